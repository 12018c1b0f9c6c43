package unnamed;

import com.sun.jdi.Type;
import com.sun.jdi.Value;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FallbackHandler
    extends AbstractFrameProvider
{

    @Override
    public ResolvedType resolve()
        throws RemoteThrowable
    {
        ResolvedType result = null;
        RemoteThrowable abruptCompletion = null;
        try
        {
            try
            {
                result = tryBlock.resolve();
            }
            catch(RemoteThrowable abrupt)
            {
                JdiObjectValue thrown = RemoteThrowable.getRemote(abrupt);
                if(thrown != null)
                {
                    Type thrownType = JdiSafeAccess.safeValueType((Value)JdiObjectValue.getReference(thrown));
                    boolean handled = false;
                    for(Iterator iterator = handlers.iterator(); iterator.hasNext();)
                    {
                        ContextPair context = (ContextPair)iterator.next();
                        WatchedValue wv = (WatchedValue)VariableLookup.getVariables(ContextPair.getFirstStore(context)).get(0);
                        if(ExpressionEvaluator.access$2400(evaluator, thrownType, WatchedValue.getType(wv), null))
                        {
                            handled = true;
                            evaluator.pushScope();
                            if(evaluator.localValues == null)
                                evaluator.localValues = new HashMap();
                            evaluator.localValues.put(WatchedValue.getName(wv), JdiObjectValue.getReference(thrown));
                            List scope = (List)evaluator.scopes.get(evaluator.scopes.size() - 1);
                            scope.add(WatchedValue.getName(wv));
                            try
                            {
                                result = ContextPair.getSecondStore(context).resolve();
                            }
                            catch(RemoteThrowable handlerFailure)
                            {
                                abruptCompletion = handlerFailure;
                            }
                            finally
                            {
                                evaluator.popScope();
                            }
                            break;
                        }
                    }

                    // no handler accepts the thrown type, so it propagates
                    if(!handled)
                        abruptCompletion = abrupt;
                }
                else
                {
                    abruptCompletion = abrupt;
                }
            }
        }
        finally
        {
            if(finallyBlock != null)
            {
                ResolvedType fr = finallyBlock.resolve();
                if(fr != null)
                    return fr;
            }
            if(abruptCompletion != null)
                throw abruptCompletion;
        }
        return result;
    }

    private AbstractFrameProvider tryBlock;

    public FallbackHandler(ExpressionEvaluator evaluator1, AbstractFrameProvider tryBlock, List pairs, AbstractFrameProvider finallyBlock)
    {
        super(evaluator1);
        evaluator = evaluator1;
        this.tryBlock = tryBlock;
        handlers = pairs;
        this.finallyBlock = finallyBlock;
    }

    private List handlers;
    private AbstractFrameProvider finallyBlock;
    final ExpressionEvaluator evaluator;
}
