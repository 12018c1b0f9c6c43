package unnamed;

public class FilteredValue extends AbstractFrameProvider {

    private String name;
    private AbstractFrameProvider wrapped;
    final ExpressionEvaluator evaluator;
    
    public FilteredValue(ExpressionEvaluator evaluator, String name, AbstractFrameProvider node) 
    {
        super(evaluator);
        this.evaluator = evaluator;
        this.name = name;
        this.wrapped = node;
        
        if (wrapped instanceof FallbackSearch) {
          FallbackSearch.
          _access$1102((FallbackSearch)wrapped, name);
        }
    }
    
    @Override
    public ResolvedType resolve() throws RemoteThrowable {
        ResolvedType ret = wrapped.resolve();
        if (ret instanceof NamedRenderer
            && name.equals(((NamedRenderer)ret).getName())) 
        {return null;}
        return ret;
        
    }
    
}
