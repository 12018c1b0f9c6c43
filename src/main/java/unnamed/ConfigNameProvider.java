package unnamed;

class ConfigNameProvider extends AbstractResolver {

	private EchoMode config;
	
	public ConfigNameProvider( String pattern, EchoMode config ) {
		super( pattern );
		this.config = config;
	}

	/**
	 * Sets the configuration on the tool descriptor.
	 * 
	 * @param desc the ToolDescriptor to configure
	 * @param expander the ToolPathExpander
	 * @return null
	 **/
	@Override
	public String resolveBasic( boolean multi, ToolDescriptor desc, ToolPathExpander expander ) {
		ToolDescriptor._access$502(desc, config);
		return null;
	}

}
