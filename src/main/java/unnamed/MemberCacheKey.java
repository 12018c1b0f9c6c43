package unnamed;

/** Key of the remembered argument texts of one parameter of a named member. */
final class MemberCacheKey {
	private final String name;
	private final int index;

	MemberCacheKey(String name, int index) {
		this.name = name;
		this.index = index;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof MemberCacheKey)) {
			return false;
		}
		MemberCacheKey k = (MemberCacheKey) o;
		return index == k.index && name.equals(k.name);
	}

	@Override
	public int hashCode() {
		return name.hashCode() * 31 + index;
	}
}
