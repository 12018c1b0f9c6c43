package unnamed;

class FlagUpdater extends AbstractResolver {
    
    private int flag;
    
    public FlagUpdater(String map, int flag) {
        super(map);
        this.flag = flag;
    }
    
    @Override
    public String resolveBasic(boolean inputOrOutput, ToolDescriptor desc, ToolPathExpander exp) {
        ToolDescriptor._access$676(desc, flag);
        return null;
    }
}
