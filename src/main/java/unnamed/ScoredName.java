package unnamed;

class ScoredName implements Comparable
{
	private String name;
	private String label;
	private double score;

	private ScoredName() {
	}

	ScoredName(Object marker) {
		this();
	}

	static String getName(ScoredName n) {
		return n.name;
	}

	static String getLabel(ScoredName n) {
		return n.label;
	}

	static double getScore(ScoredName n) {
		return n.score;
	}

	static void setName(ScoredName n, String name) {
		n.name = name;
	}

	static void setLabel(ScoredName n, String label) {
		n.label = label;
	}

	static void setScore(ScoredName n, double score) {
		n.score = score;
	}

	public int compareByScore(final ScoredName n) {
		if (this.score > n.score) {
			return -1;
		}
		if (this.score < n.score) {
			return 1;
		}
		int compare = this.name.compareTo(n.name);
		if (compare != 0) {
			return compare;
		}
		compare = this.label.compareTo(n.label);
		return compare;
	}

	@Override
	public boolean equals(final Object o) {
		if (!(o instanceof ScoredName)) {
			return false;
		}
		final ScoredName n = (ScoredName)o;
		return this.score == n.score && this.name.equals(n.name) && this.label.equals(n.label);
	}

	@Override
	public int hashCode() {
		return (int)(this.score * 283981.0) + this.name.hashCode() + this.label.hashCode();
	}

	public int compareTo(final Object o) {
		return this.compareByScore((ScoredName)o);
	}
}
