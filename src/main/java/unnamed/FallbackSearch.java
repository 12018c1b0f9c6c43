package unnamed;

public final class FallbackSearch extends AbstractFrameProvider
{
    private CachedTypeSymbol condition;
    private AbstractFrameProvider primary;
    private boolean waitForCondition;
    private AbstractFrameProvider preferred;
    private AbstractFrameProvider fallback;
    private boolean scoped;
    private String excludedName;
    final ExpressionEvaluator evaluator;

    private FallbackSearch(ExpressionEvaluator expressionevaluator, CachedTypeSymbol cachedtypesymbol, AbstractFrameProvider basicresolver, boolean flag, AbstractFrameProvider basicresolver1, AbstractFrameProvider basicresolver2, boolean flag1)
    {
        super(expressionevaluator);
        evaluator = expressionevaluator;
        condition = cachedtypesymbol;
        primary = basicresolver;
        waitForCondition = flag;
        preferred = basicresolver1;
        fallback = basicresolver2;
        scoped = flag1;
    }

    @Override
    public ResolvedType resolve()
        throws RemoteThrowable
    {
        if(scoped)
            evaluator.pushScope();
        try
        {
            if(preferred != null)
            {
                ResolvedType resolvedtype = preferred.resolve();
                if(resolvedtype != null)
                    return resolvedtype;
            }
            do
            {
                if(evaluator.abortChecker.isEnabled())
                    throw new RemoteThrowable(evaluator, errorText);
                if(waitForCondition && condition != null && !BooleanSetting.isValue((BooleanSetting)ExpressionEvaluator.access$1600(evaluator, condition.getValue())))
                    return null;
                ResolvedType resolvedtype1 = primary.resolve();
                if(resolvedtype1 != null)
                {
                    if(resolvedtype1 instanceof NamedRenderer)
                    {
                        String s = ((NamedRenderer)resolvedtype1).getName();
                        if(s == null)
                            return null;
                        return resolvedtype1;
                    }
                    if(resolvedtype1 instanceof StringVariable)
                    {
                        String s1 = ((StringVariable)resolvedtype1).getName();
                        if(s1 != null && !s1.equals(excludedName))
                            return resolvedtype1;
                    } else
                    {
                        return resolvedtype1;
                    }
                }
                if(fallback != null)
                {
                    ResolvedType resolvedtype2 = fallback.resolve();
                    if(resolvedtype2 != null)
                        return resolvedtype2;
                }
            } while(waitForCondition || condition == null || BooleanSetting.isValue((BooleanSetting)ExpressionEvaluator.access$1600(evaluator, condition.getValue())));
            return null;
        }
        finally
        {
            if(scoped)
                evaluator.popScope();
        }
    }

    static String setExcludedName(FallbackSearch search, String name)
    {
        search.excludedName = name;
        return name;
    }

    FallbackSearch(ExpressionEvaluator expressionevaluator, CachedTypeSymbol cachedtypesymbol, AbstractFrameProvider basicresolver, boolean flag, AbstractFrameProvider basicresolver1, AbstractFrameProvider basicresolver2, boolean flag1, FieldSearchImpl fieldsearchimpl)
    {
        this(expressionevaluator, cachedtypesymbol, basicresolver, flag, basicresolver1, basicresolver2, flag1);
    }
    /** Sets the label of the loop, which a break or continue with that label ends. */
    static String _access$1102(FallbackSearch loop, String name) {
        return loop.excludedName = name;
    }

    private static String errorText = xorDecode(toXorChars(""));
    private static char[] toXorChars(String source) {
     	char[] list = source.toCharArray();
     	if (list.length == 1) {
     		list[0] = (char) (list[0] ^ 121);
     	}
     	return list;
	 }
	    
	private static String xorDecode(char[] encoded) {
     	for(int i = 0, key = 121, decodedLength = encoded.length; i < decodedLength; key = (char) (key ^ encoded[i++])) {
     		switch (i % 5) {
     		case 0:
     			key = 71;
     			break;
     		case 1:
     			key = 78;
     			break;
     		case 2:
     			key = 98;
     			break;
     		case 3:
     			key = 86;
     			break;
     		case 4:
     			key = 121;
     			break;
     		}
     		encoded[i] = (char) (encoded[i] ^ key);
     	}
     	return new String(encoded).intern();
	 }
}
