package unnamed;

class ConfigNameProvider extends AbstractResolver {

	private Config config;
	
	public ConfigNameProvider( String pattern, Config config ) {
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
		desc.config = config;
		return null;
	}

}
