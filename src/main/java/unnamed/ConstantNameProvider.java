package unnamed;

class ConstantNameProvider extends AbstractResolver {
   private String name2;

   public ConstantNameProvider(String name1) {
      super(name1);
      this.name2 = name1;
   }

   public ConstantNameProvider(String name1, String name2) {
      super(name1);
      this.name2 = name2;
   }

   @Override
   public String resolveBasic(boolean tool1, ToolDescriptor tool, ToolPathExpander tool2) {
      return this.name2;
   }
}
