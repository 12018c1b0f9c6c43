package unnamed;

public final class ValueResolver extends CachedTypeSymbol {
   private String name;
   private AbstractNamedNode source;
   private boolean useOriginal;
   final ExpressionEvaluator owner;

   private ValueResolver(ExpressionEvaluator owner, AbstractNamedNode source, String name, boolean useOriginal, Point2 errorToken) {
      super(owner, errorToken);
      this.owner = owner;
      this.name = name;
      this.source = source;
      this.useOriginal = useOriginal;
      this.setType(this.source.getType());
   }

   @Override
   public TypedValueSource computeValue() throws RemoteThrowable {
      ValueHandler vh = this.source.resolveEntry(true);
      TypedValueSource original = ExpressionEvaluator.access$1600(this.owner, vh.handler);
      AbstractMirrorFactory dwv = (AbstractMirrorFactory)ExpressionEvaluator.access$4300(this.owner, original, new IntegerLiteralValue(this.owner, 1), this.name);
      dwv = (AbstractMirrorFactory) ExpressionEvaluator.access$4400(this.owner, dwv, this.source.getType());
      Object tempvs;
      if(vh.handler instanceof JdiObjectValue) {
         tempvs = dwv.createObjectValue();
      } else {
         tempvs = dwv;
      }

      vh.apply(((TypedValueSource)tempvs).getValue());
      return this.useOriginal?original:(TypedValueSource)tempvs;
   }

   @Override
   public boolean computeCacheable() {
      return false;
   }

   @Override
   public boolean isOptional() {
      return true;
   }

   // Lets other classes reach the private constructor.
   ValueResolver(ExpressionEvaluator owner, AbstractNamedNode source, String name, boolean useOriginal, Point2 errorToken, FieldSearchImpl marker) {
      this(owner, source, name, useOriginal, errorToken);
   }
}
