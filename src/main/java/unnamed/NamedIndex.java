package unnamed;

class NamedIndex {
	public String name;
	public int index;
	public NamedIndex(String n, int i) { this.name = n; this.index = i; }
}
