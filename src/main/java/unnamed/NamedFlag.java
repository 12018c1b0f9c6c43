package unnamed;

class NamedFlag {
	protected String name;
	protected boolean enabled = true;
	
	private NamedFlag() {}
	
	// properties
	
	public String getName() {return name;}
	public boolean isEnabled() {return enabled;}

	// NamedFlag
	NamedFlag(ResultLogTask peer) {
		this();
	}
}
