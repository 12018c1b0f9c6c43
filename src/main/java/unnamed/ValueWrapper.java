package unnamed;

public class ValueWrapper extends AbstractFrameProvider {
   private CachedTypeSymbol delegate;
   final ExpressionEvaluator owner;

   public ValueWrapper(ExpressionEvaluator owner, CachedTypeSymbol expressionValue) {
      super(owner);
      this.owner = owner;
      this.delegate = expressionValue;
   }

   @Override
   public ResolvedType resolve() throws RemoteThrowable {
      TypedValueSource vs = null;
      if(this.delegate != null) {
         vs = this.delegate.getValue();
      }

      return new ObjectValueHolder(this.owner, vs);
   }
}
