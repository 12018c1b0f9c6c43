/*
 * Identifies one parameter position of one method by name, signature, declaring type and index, so
 * that the remembered argument texts for it can be stored and found again in hash-based maps.
 */
package unnamed;

/** Key of the remembered argument texts of one parameter of one method. */
final class CompletionCacheKey {
	private final String name;
	private final String signature;
	private final String declaringType;
	private final int index;

	CompletionCacheKey(String name, String signature, String declaringType, int index) {
		this.name = name;
		this.signature = signature;
		this.declaringType = declaringType;
		this.index = index;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof CompletionCacheKey)) {
			return false;
		}
		CompletionCacheKey k = (CompletionCacheKey) o;
		// String.valueOf turns a null field into the text "null", so two keys with null in the
		// same field compare equal instead of throwing; hashCode below uses the same conversion so
		// both agree.
		return index == k.index && String.valueOf(name).equals(String.valueOf(k.name))
				&& String.valueOf(signature).equals(String.valueOf(k.signature))
				&& String.valueOf(declaringType).equals(String.valueOf(k.declaringType));
	}

	@Override
	public int hashCode() {
		return (String.valueOf(name).hashCode() * 31 + String.valueOf(signature).hashCode()) * 31
				+ String.valueOf(declaringType).hashCode() + index;
	}
}
