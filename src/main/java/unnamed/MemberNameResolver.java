package unnamed;

class MemberNameResolver extends AbstractResolver {
    MemberNameResolver(final String s) {
            super(s);
    }


    @Override
    public String resolveBasic(final boolean b, final ToolDescriptor toolDescriptor, final ToolPathExpander toolPathExpander) {
        return b ? null : toolPathExpander.home;
    }

}
