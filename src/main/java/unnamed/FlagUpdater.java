package unnamed;

class FlagUpdater extends AbstractResolver {
    
    private int flag;
    
    public FlagUpdater(String map, int flag) {
        super(map);
        this.flag = flag;
    }
    
    @Override
    public String resolveBasic(boolean inputOrOutput, ToolDescriptor desc, ToolPathExpander exp) {
        desc.addRequiredFlags(flag);
        return null;
    }
}
