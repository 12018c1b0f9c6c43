package unnamed;

import java.awt.Component;
import java.util.List;

class DeferredMethodInvoker
    implements Runnable
{

    DeferredMethodInvoker(BreakpointManager breakpointManager, Component component, List methods, InvokeType invokeType, Object target, String methodSignature, String cookie, 
            ContextLabel paramInfo[], int arrayOffset, ContextLabel paramOptional[], int typeOffset)
    {
        manager = breakpointManager;
        locationRef = component;
        methodDataList = methods;this.invokeType = invokeType;this.invokerObject = target;baseName = methodSignature;this.tn = cookie;accessContextLabels = paramInfo;dai = arrayOffset;typeLabels = paramOptional;this.dti = typeOffset;
    }

    public void run()
    {
        if(manager.actionPanel == null)
            return;
        new InvocationPickerDialog(locationRef, methodDataList, invokeType, manager, invokerObject, baseName, tn, accessContextLabels, dai, typeLabels, dti, manager.actionPanel);
        manager.scheduleRefresh();
    }

    final BreakpointManager manager;
    final Component locationRef;
    final List methodDataList;
    final InvokeType invokeType;
    final Object invokerObject;
    final String baseName;
    final String tn;
    final ContextLabel accessContextLabels[];
    final int dai;
    final ContextLabel typeLabels[];
    final int dti;
}
