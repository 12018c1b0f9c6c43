package unnamed;

class LabelValuePair {
	public LabelValuePair(String label, String value) {
		this.label = label;
		this.value = value;
	}
	
	public String getValue() {
		return value;
	}
	
	public String toString() {
		return label;
	}
	
	private String label;
	private String value;
}
