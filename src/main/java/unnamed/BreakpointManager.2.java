package unnamed;
import com.sun.jdi.StackFrame;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import solsavo.viewer.ViewerCreateData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BreakpointManager
  implements VMEventOutputTarget, FileChooserResponseHandler, DebuggerPopupActionTarget, JTableCellReadOnlyMap
{

	private static boolean initialized;
	private static boolean breakOnExit;
	private static Comparator threadComparator;
	static Method cachedMethod;
	static FieldComparator eventDispatcher;
	private static Comparator frameComparator;
	private static Object lock;
	private static Map cacheMap;
	private static Map nameHintCache;
	private static LinkedList pendingQueue;
	private static LinkedList historyQueue;
	private static Map memberHintCache;
	private static LinkedList listBuffer;
	private static String defaultTable[][];
	private static Map packageHintCache;
	private static Class argumentClasses[];
	private static String messages[];
	private static final JoinPoint.StaticPart callSite0;
	private static final JoinPoint.StaticPart callSite1;
	private static final JoinPoint.StaticPart callSite2;
	private static final JoinPoint.StaticPart callSite3;
	private static final JoinPoint.StaticPart callSite4;
	private static final JoinPoint.StaticPart callSite5;
	private static final JoinPoint.StaticPart callSite6;
	private static final JoinPoint.StaticPart callSite7;
	private static final JoinPoint.StaticPart callSite8;
	private static final JoinPoint.StaticPart callSite9;
	private static final JoinPoint.StaticPart callSite10;
	private static final JoinPoint.StaticPart callSite11;
	private static final JoinPoint.StaticPart callSite12;
	private static final JoinPoint.StaticPart callSite13;
	private static final JoinPoint.StaticPart callSite14;
	private static final JoinPoint.StaticPart callSite15;
	private static final JoinPoint.StaticPart callSite16;
	private static final JoinPoint.StaticPart callSite17;
	private static final JoinPoint.StaticPart callSite18;
	private static final JoinPoint.StaticPart callSite19;
	private static final JoinPoint.StaticPart callSite20;
	private static final JoinPoint.StaticPart callSite21;
	private static final JoinPoint.StaticPart callSite22;
	private static final JoinPoint.StaticPart callSite23;
	private static final JoinPoint.StaticPart callSite24;
	private static final JoinPoint.StaticPart callSite25;
	private static final JoinPoint.StaticPart callSite26;
	private static final JoinPoint.StaticPart callSite27;
	private static final JoinPoint.StaticPart callSite28;
	private static final JoinPoint.StaticPart callSite29;
	private static final JoinPoint.StaticPart callSite30;
	private static final JoinPoint.StaticPart callSite31;
	private static final JoinPoint.StaticPart callSite32;
	private static final JoinPoint.StaticPart callSite33;
	private static final JoinPoint.StaticPart callSite34;
	private static final JoinPoint.StaticPart callSite35;
	private static final JoinPoint.StaticPart callSite36;
	private static final JoinPoint.StaticPart callSite37;
	private static final JoinPoint.StaticPart callSite38;
	private static final JoinPoint.StaticPart callSite39;
	private static final JoinPoint.StaticPart callSite40;
	private static final JoinPoint.StaticPart callSite41;
	private static final JoinPoint.StaticPart callSite42;
	private static final JoinPoint.StaticPart callSite43;
	private static final JoinPoint.StaticPart callSite44;
	private static final JoinPoint.StaticPart callSite45;
	private static final JoinPoint.StaticPart callSite46;
	private static final JoinPoint.StaticPart callSite47;
	private static final JoinPoint.StaticPart callSite48;
	private static final JoinPoint.StaticPart callSite49;
	private static final JoinPoint.StaticPart callSite50;
	private static final JoinPoint.StaticPart callSite51;
	private static final JoinPoint.StaticPart callSite52;
	private static final JoinPoint.StaticPart callSite53;
	private static final JoinPoint.StaticPart callSite54;
	private static final JoinPoint.StaticPart callSite55;
	private static final JoinPoint.StaticPart callSite56;
	private static final JoinPoint.StaticPart callSite57;
	private static final JoinPoint.StaticPart callSite58;
	private static final JoinPoint.StaticPart callSite59;
	private static final JoinPoint.StaticPart callSite60;
	private static final JoinPoint.StaticPart callSite61;
	private static final JoinPoint.StaticPart callSite62;
	private static final JoinPoint.StaticPart callSite63;
	private static final JoinPoint.StaticPart callSite64;
	private static final JoinPoint.StaticPart callSite65;
	private static final JoinPoint.StaticPart callSite66;
	private static final JoinPoint.StaticPart callSite67;


	static 
	{
		try
		{
			Factory factory = new Factory("tk.java", Class.forName(""));
			callSite0 = factory.makeSJP("method-call", factory.makeMethodSig("601-suspend-com.sun.jdi.ThreadReference----void-"), 2587);
			callSite1 = factory.makeSJP("method-call", factory.makeMethodSig("601-resume-com.sun.jdi.ThreadReference----void-"), 1518);
			callSite10 = factory.makeSJP("method-call", factory.makeMethodSig("601-attachingConnectors-com.sun.jdi.VirtualMachineManager----java.util.List-"), 880);
			callSite100 = factory.makeSJP("method-call", factory.makeMethodSig("601-createBreakpointRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.Location:-arg0:--com.sun.jdi.request.BreakpointRequest-"), 733);
			callSite101 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.BreakpointRequest-boolean:-arg0:--void-"), 594);
			callSite102 = factory.makeSJP("method-call", factory.makeMethodSig("601-lineNumber-com.sun.jdi.Location----int-"), 2379);
			callSite103 = factory.makeSJP("method-call", factory.makeMethodSig("601-createBreakpointRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.Location:-arg0:--com.sun.jdi.request.BreakpointRequest-"), 1695);
			callSite104 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.BreakpointRequest-boolean:-arg0:--void-"), 3016);
			callSite105 = factory.makeSJP("method-call", factory.makeMethodSig("601-nestedTypes-com.sun.jdi.ReferenceType----java.util.List-"), 1190);
			callSite106 = factory.makeSJP("method-call", factory.makeMethodSig("601-breakpointRequests-com.sun.jdi.request.EventRequestManager----java.util.List-"), 1978);
			callSite107 = factory.makeSJP("method-call", factory.makeMethodSig("601-location-com.sun.jdi.request.BreakpointRequest----com.sun.jdi.Location-"), 1018);
			callSite108 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Location----com.sun.jdi.ReferenceType-"), 1571);
			callSite109 = factory.makeSJP("method-call", factory.makeMethodSig("601-lineNumber-com.sun.jdi.Location----int-"), 1957);
			callSite11 = factory.makeSJP("method-call", factory.makeMethodSig("601-transport-com.sun.jdi.connect.Connector----com.sun.jdi.connect.Transport-"), 2169);
			callSite110 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.Field----java.lang.String-"), 3357);
			callSite111 = factory.makeSJP("method-call", factory.makeMethodSig("601-createModificationWatchpointRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.Field:-arg0:--com.sun.jdi.request.ModificationWatchpointRequest-"), 2055);
			callSite112 = factory.makeSJP("method-call", factory.makeMethodSig("601-enable-com.sun.jdi.request.WatchpointRequest----void-"), 2272);
			callSite113 = factory.makeSJP("method-call", factory.makeMethodSig("601-createAccessWatchpointRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.Field:-arg0:--com.sun.jdi.request.AccessWatchpointRequest-"), 63);
			callSite114 = factory.makeSJP("method-call", factory.makeMethodSig("601-enable-com.sun.jdi.request.WatchpointRequest----void-"), 38);
			callSite115 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.StackFrame-com.sun.jdi.LocalVariable:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 568);
			callSite116 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.StackFrame-com.sun.jdi.LocalVariable:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 3356);
			callSite117 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 1135);
			callSite118 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 510);
			callSite119 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ObjectReference-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 671);
			callSite12 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.connect.Transport----java.lang.String-"), 2169);
			callSite120 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 1657);
			callSite121 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 1746);
			callSite122 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ObjectReference-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 3619);
			callSite123 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ArrayReference-int:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 2476);
			callSite124 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ArrayReference-int:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 1482);
			callSite125 = factory.makeSJP("method-call", factory.makeMethodSig("1-className-com.sun.jdi.ClassNotLoadedException----java.lang.String-"), 1731);
			callSite126 = factory.makeSJP("method-call", factory.makeMethodSig("601-isPrepared-com.sun.jdi.ReferenceType----boolean-"), 1165);
			callSite127 = factory.makeSJP("method-call", factory.makeMethodSig("601-methodsByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--java.util.List-"), 2403);
			callSite128 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Method----boolean-"), 2084);
			callSite129 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--com.sun.jdi.StringReference-"), 472);
			callSite13 = factory.makeSJP("method-call", factory.makeMethodSig("601-defaultArguments-com.sun.jdi.connect.Connector----java.util.Map-"), 1684);
			callSite130 = factory.makeSJP("method-call", factory.makeMethodSig("601-invokeMethod-com.sun.jdi.ClassType-com.sun.jdi.ThreadReference:com.sun.jdi.Method:java.util.List:int:-arg0:arg1:arg2:arg3:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:com.sun.jdi.IncompatibleThreadStateException:com.sun.jdi.InvocationException:-com.sun.jdi.Value-"), 283);
			callSite131 = factory.makeSJP("method-call", factory.makeMethodSig("601-newInstance-com.sun.jdi.ArrayType-int:-arg0:--com.sun.jdi.ArrayReference-"), 3082);
			callSite132 = factory.makeSJP("method-call", factory.makeMethodSig("601-exit-com.sun.jdi.VirtualMachine-int:-arg0:--void-"), 3426);
			callSite133 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 3814);
			callSite134 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-long:-arg0:--com.sun.jdi.LongValue-"), 2179);
			callSite135 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 2179);
			callSite136 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 3410);
			callSite137 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--com.sun.jdi.StringReference-"), 1821);
			callSite138 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 1821);
			callSite139 = factory.makeSJP("method-call", factory.makeMethodSig("601-isConstructor-com.sun.jdi.Method----boolean-"), 2747);
			callSite14 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.connect.Connector$Argument-java.lang.String:-arg0:--void-"), 2928);
			callSite140 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 2165);
			callSite141 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.Method----java.lang.String-"), 1892);
			callSite142 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--com.sun.jdi.StringReference-"), 1892);
			callSite143 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 1892);
			callSite144 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 2696);
			callSite145 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 371);
			callSite146 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 738);
			callSite147 = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypeNames-com.sun.jdi.Method----java.util.List-"), 313);
			callSite148 = factory.makeSJP("method-call", factory.makeMethodSig("601-newInstance-com.sun.jdi.ArrayType-int:-arg0:--com.sun.jdi.ArrayReference-"), 1217);
			callSite149 = factory.makeSJP("method-call", factory.makeMethodSig("601-signature-com.sun.jdi.Type----java.lang.String-"), 2437);
			callSite15 = factory.makeSJP("method-call", factory.makeMethodSig("601-isValid-com.sun.jdi.connect.Connector$Argument-java.lang.String:-arg0:--boolean-"), 378);
			callSite150 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--com.sun.jdi.StringReference-"), 2437);
			callSite151 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ArrayReference-int:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 2437);
			callSite152 = factory.makeSJP("method-call", factory.makeMethodSig("601-signature-com.sun.jdi.Type----java.lang.String-"), 962);
			callSite153 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--com.sun.jdi.StringReference-"), 962);
			callSite154 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ArrayReference-int:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 962);
			callSite155 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--com.sun.jdi.StringReference-"), 134);
			callSite156 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ArrayReference-int:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 134);
			callSite157 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 2014);
			callSite158 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 3889);
			callSite159 = factory.makeSJP("method-call", factory.makeMethodSig("601-newInstance-com.sun.jdi.ArrayType-int:-arg0:--com.sun.jdi.ArrayReference-"), 2630);
			callSite16 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.connect.Connector$Argument-java.lang.String:-arg0:--void-"), 59);
			callSite160 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ArrayReference-int:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 3672);
			callSite161 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--com.sun.jdi.StringReference-"), 1872);
			callSite162 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ArrayReference-int:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 1872);
			callSite163 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 3606);
			callSite164 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 1549);
			callSite165 = factory.makeSJP("method-call", factory.makeMethodSig("601-resume-com.sun.jdi.ThreadReference----void-"), 1899);
			callSite166 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 1971);
			callSite167 = factory.makeSJP("method-call", factory.makeMethodSig(""), 1393);
			callSite168 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.LongValue----long-"), 1393);
			callSite169 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 1047);
			callSite17 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.connect.Connector$Argument-java.lang.String:-arg0:--void-"), 62);
			callSite170 = factory.makeSJP("method-call", factory.makeMethodSig(""), 1923);
			callSite171 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.StringReference----java.lang.String-"), 1791);
			callSite172 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 3060);
			callSite173 = factory.makeSJP("method-call", factory.makeMethodSig(""), 53);
			callSite174 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 949);
			callSite175 = factory.makeSJP("method-call", factory.makeMethodSig(""), 3216);
			callSite176 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 924);
			callSite177 = factory.makeSJP("method-call", factory.makeMethodSig(""), 78);
			callSite178 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.BooleanValue----boolean-"), 78);
			callSite179 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 2147);
			callSite18 = factory.makeSJP("method-call", factory.makeMethodSig("601-transport-com.sun.jdi.connect.AttachingConnector----com.sun.jdi.connect.Transport-"), 2301);
			callSite180 = factory.makeSJP("method-call", factory.makeMethodSig(""), 2980);
			callSite181 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.StringReference----java.lang.String-"), 3797);
			callSite182 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 1440);
			callSite183 = factory.makeSJP("method-call", factory.makeMethodSig(""), 1593);
			callSite184 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 1491);
			callSite185 = factory.makeSJP("method-call", factory.makeMethodSig(""), 3681);
			callSite186 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.ClassNotPreparedException----java.lang.String-"), 3162);
			callSite187 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.ObjectCollectedException----java.lang.String-"), 2918);
			callSite188 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.VMDisconnectedException----java.lang.String-"), 3278);
			callSite189 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.VMOutOfMemoryException----java.lang.String-"), 1200);
			callSite19 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.connect.Transport----java.lang.String-"), 2301);
			callSite190 = factory.makeSJP("method-call", factory.makeMethodSig("601-virtualMachine-com.sun.jdi.ThreadReference----com.sun.jdi.VirtualMachine-"), 3013);
			callSite191 = factory.makeSJP("method-call", factory.makeMethodSig("601-allThreads-com.sun.jdi.VirtualMachine----java.util.List-"), 830);
			callSite192 = factory.makeSJP("method-call", factory.makeMethodSig("601-baseDirectory-com.sun.jdi.PathSearchingVirtualMachine----java.lang.String-"), 2497);
			callSite193 = factory.makeSJP("method-call", factory.makeMethodSig("601-classPath-com.sun.jdi.PathSearchingVirtualMachine----java.util.List-"), 2695);
			callSite194 = factory.makeSJP("method-call", factory.makeMethodSig("601-bootClassPath-com.sun.jdi.PathSearchingVirtualMachine----java.util.List-"), 1790);
			callSite195 = factory.makeSJP("method-call", factory.makeMethodSig("601-isAbstract-com.sun.jdi.ReferenceType----boolean-"), 1851);
			callSite196 = factory.makeSJP("method-call", factory.makeMethodSig("601-methods-com.sun.jdi.ReferenceType----java.util.List-"), 3886);
			callSite197 = factory.makeSJP("method-call", factory.makeMethodSig("601-allMethods-com.sun.jdi.ReferenceType----java.util.List-"), 3886);
			callSite198 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStaticInitializer-com.sun.jdi.Method----boolean-"), 3632);
			callSite199 = factory.makeSJP("method-call", factory.makeMethodSig("601-isConstructor-com.sun.jdi.Method----boolean-"), 3373);
			callSite2 = factory.makeSJP("method-call", factory.makeMethodSig("601-suspend-com.sun.jdi.ThreadReference----void-"), 1576);
			callSite20 = factory.makeSJP("method-call", factory.makeMethodSig("601-eventRequestManager-com.sun.jdi.VirtualMachine----com.sun.jdi.request.EventRequestManager-"), 3635);
			callSite200 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Method----boolean-"), 1360);
			callSite201 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.Method----java.lang.String-"), 92);
			callSite202 = factory.makeSJP("method-call", factory.makeMethodSig("601-signature-com.sun.jdi.Method----java.lang.String-"), 92);
			callSite203 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.ClassNotPreparedException----java.lang.String-"), 1795);
			callSite204 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.ObjectCollectedException----java.lang.String-"), 19);
			callSite205 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.VMDisconnectedException----java.lang.String-"), 3699);
			callSite206 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.VMOutOfMemoryException----java.lang.String-"), 573);
			callSite207 = factory.makeSJP("method-call", factory.makeMethodSig("601-isConstructor-com.sun.jdi.Method----boolean-"), 459);
			callSite208 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.Method----java.lang.String-"), 104);
			callSite209 = factory.makeSJP("method-call", factory.makeMethodSig("601-isAbstract-com.sun.jdi.Method----boolean-"), 2392);
			callSite21 = factory.makeSJP("method-call", factory.makeMethodSig("601-createThreadStartRequest-com.sun.jdi.request.EventRequestManager----com.sun.jdi.request.ThreadStartRequest-"), 1003);
			callSite210 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.Method----java.lang.String-"), 3310);
			callSite211 = factory.makeSJP("method-call", factory.makeMethodSig("601-signature-com.sun.jdi.Method----java.lang.String-"), 2095);
			callSite212 = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypeNames-com.sun.jdi.Method----java.util.List-"), 115);
			callSite213 = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypes-com.sun.jdi.Method---com.sun.jdi.ClassNotLoadedException:-java.util.List-"), 2701);
			callSite214 = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypes-com.sun.jdi.Method---com.sun.jdi.ClassNotLoadedException:-java.util.List-"), 953);
			callSite215 = factory.makeSJP("method-call", factory.makeMethodSig("1-className-com.sun.jdi.ClassNotLoadedException----java.lang.String-"), 392);
			callSite216 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 2310);
			callSite217 = factory.makeSJP("method-call", factory.makeMethodSig("601-newInstance-com.sun.jdi.ClassType-com.sun.jdi.ThreadReference:com.sun.jdi.Method:java.util.List:int:-arg0:arg1:arg2:arg3:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:com.sun.jdi.IncompatibleThreadStateException:com.sun.jdi.InvocationException:-com.sun.jdi.ObjectReference-"), 2237);
			callSite218 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Method----boolean-"), 3675);
			callSite219 = factory.makeSJP("method-call", factory.makeMethodSig("601-invokeMethod-com.sun.jdi.ObjectReference-com.sun.jdi.ThreadReference:com.sun.jdi.Method:java.util.List:int:-arg0:arg1:arg2:arg3:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:com.sun.jdi.IncompatibleThreadStateException:com.sun.jdi.InvocationException:-com.sun.jdi.Value-"), 2445);
			callSite22 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.ThreadStartRequest-boolean:-arg0:--void-"), 1956);
			callSite220 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 872);
			callSite221 = factory.makeSJP("method-call", factory.makeMethodSig("601-invokeMethod-com.sun.jdi.ClassType-com.sun.jdi.ThreadReference:com.sun.jdi.Method:java.util.List:int:-arg0:arg1:arg2:arg3:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:com.sun.jdi.IncompatibleThreadStateException:com.sun.jdi.InvocationException:-com.sun.jdi.Value-"), 814);
			callSite222 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.InvalidTypeException----java.lang.String-"), 784);
			callSite223 = factory.makeSJP("method-call", factory.makeMethodSig("1-className-com.sun.jdi.ClassNotLoadedException----java.lang.String-"), 1406);
			callSite224 = factory.makeSJP("method-call", factory.makeMethodSig("1-exception-com.sun.jdi.InvocationException----com.sun.jdi.ObjectReference-"), 2785);
			callSite225 = factory.makeSJP("method-call", factory.makeMethodSig("601-methodsByName-com.sun.jdi.ReferenceType-java.lang.String:java.lang.String:-arg0:arg1:--java.util.List-"), 3631);
			callSite226 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 946);
			callSite227 = factory.makeSJP("method-call", factory.makeMethodSig("601-allLineLocations-com.sun.jdi.Method---com.sun.jdi.AbsentInformationException:-java.util.List-"), 2560);
			callSite228 = factory.makeSJP("method-call", factory.makeMethodSig("601-lineNumber-com.sun.jdi.Location----int-"), 2238);
			callSite229 = factory.makeSJP("method-call", factory.makeMethodSig("601-createBreakpointRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.Location:-arg0:--com.sun.jdi.request.BreakpointRequest-"), 2877);
			callSite23 = factory.makeSJP("method-call", factory.makeMethodSig("601-createThreadDeathRequest-com.sun.jdi.request.EventRequestManager----com.sun.jdi.request.ThreadDeathRequest-"), 2085);
			callSite230 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.BreakpointRequest-boolean:-arg0:--void-"), 3652);
			callSite231 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ReferenceType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 40);
			callSite232 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 1286);
			callSite233 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ReferenceType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 3740);
			callSite234 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 1376);
			callSite235 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-boolean:-arg0:--com.sun.jdi.BooleanValue-"), 1198);
			callSite236 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 1198);
			callSite237 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 416);
			callSite238 = factory.makeSJP("method-call", factory.makeMethodSig("601-allLineLocations-com.sun.jdi.Method---com.sun.jdi.AbsentInformationException:-java.util.List-"), 1000);
			callSite239 = factory.makeSJP("method-call", factory.makeMethodSig("601-createBreakpointRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.Location:-arg0:--com.sun.jdi.request.BreakpointRequest-"), 1625);
			callSite24 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.ThreadDeathRequest-boolean:-arg0:--void-"), 390);
			callSite240 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.BreakpointRequest-boolean:-arg0:--void-"), 673);
			callSite241 = factory.makeSJP("method-call", factory.makeMethodSig(""), 2129);
			callSite242 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.BooleanValue----boolean-"), 2129);
			callSite243 = factory.makeSJP("method-call", factory.makeMethodSig("601-visibleVariables-com.sun.jdi.StackFrame---com.sun.jdi.AbsentInformationException:-java.util.List-"), 893);
			callSite244 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.LocalVariable----java.lang.String-"), 3249);
			callSite245 = factory.makeSJP("method-call", factory.makeMethodSig(""), 3830);
			callSite25 = factory.makeSJP("method-call", factory.makeMethodSig("601-createClassPrepareRequest-com.sun.jdi.request.EventRequestManager----com.sun.jdi.request.ClassPrepareRequest-"), 797);
			callSite26 = factory.makeSJP("method-call", factory.makeMethodSig("601-addClassExclusionFilter-com.sun.jdi.request.ClassPrepareRequest-java.lang.String:-arg0:--void-"), 2250);
			callSite27 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.ClassPrepareRequest-boolean:-arg0:--void-"), 3154);
			callSite28 = factory.makeSJP("method-call", factory.makeMethodSig("601-eventQueue-com.sun.jdi.VirtualMachine----com.sun.jdi.event.EventQueue-"), 2748);
			callSite29 = factory.makeSJP("method-call", factory.makeMethodSig("601-remove-com.sun.jdi.event.EventQueue-long:-arg0:-java.lang.InterruptedException:-com.sun.jdi.event.EventSet-"), 69);
			callSite3 = factory.makeSJP("method-call", factory.makeMethodSig("601-resume-com.sun.jdi.VirtualMachine----void-"), 2044);
			callSite30 = factory.makeSJP("method-call", factory.makeMethodSig("601-eventIterator-com.sun.jdi.event.EventSet----com.sun.jdi.event.EventIterator-"), 3371);
			callSite31 = factory.makeSJP("method-call", factory.makeMethodSig("601-hasNext-com.sun.jdi.event.EventIterator----boolean-"), 3789);
			callSite32 = factory.makeSJP("method-call", factory.makeMethodSig("601-nextEvent-com.sun.jdi.event.EventIterator----com.sun.jdi.event.Event-"), 1310);
			callSite33 = factory.makeSJP("method-call", factory.makeMethodSig("601-resume-com.sun.jdi.event.EventSet----void-"), 1021);
			callSite34 = factory.makeSJP("method-call", factory.makeMethodSig("601-thread-com.sun.jdi.event.BreakpointEvent----com.sun.jdi.ThreadReference-"), 1588);
			callSite35 = factory.makeSJP("method-call", factory.makeMethodSig("601-request-com.sun.jdi.event.Event----com.sun.jdi.request.EventRequest-"), 1925);
			callSite36 = factory.makeSJP("method-call", factory.makeMethodSig("601-request-com.sun.jdi.event.Event----com.sun.jdi.request.EventRequest-"), 748);
			callSite37 = factory.makeSJP("method-call", factory.makeMethodSig("601-request-com.sun.jdi.event.Event----com.sun.jdi.request.EventRequest-"), 1996);
			callSite38 = factory.makeSJP("method-call", factory.makeMethodSig("601-request-com.sun.jdi.event.Event----com.sun.jdi.request.EventRequest-"), 3486);
			callSite39 = factory.makeSJP("method-call", factory.makeMethodSig("601-request-com.sun.jdi.event.Event----com.sun.jdi.request.EventRequest-"), 379);
			callSite4 = factory.makeSJP("method-call", factory.makeMethodSig("601-suspend-com.sun.jdi.VirtualMachine----void-"), 3014);
			callSite40 = factory.makeSJP("method-call", factory.makeMethodSig("601-disable-com.sun.jdi.request.StepRequest----void-"), 1455);
			callSite41 = factory.makeSJP("method-call", factory.makeMethodSig("601-field-com.sun.jdi.event.WatchpointEvent----com.sun.jdi.Field-"), 3836);
			callSite42 = factory.makeSJP("method-call", factory.makeMethodSig("601-object-com.sun.jdi.event.WatchpointEvent----com.sun.jdi.ObjectReference-"), 1419);
			callSite43 = factory.makeSJP("method-call", factory.makeMethodSig("601-request-com.sun.jdi.event.Event----com.sun.jdi.request.EventRequest-"), 652);
			callSite44 = factory.makeSJP("method-call", factory.makeMethodSig("601-thread-com.sun.jdi.event.WatchpointEvent----com.sun.jdi.ThreadReference-"), 1289);
			callSite45 = factory.makeSJP("method-call", factory.makeMethodSig("601-thread-com.sun.jdi.event.StepEvent----com.sun.jdi.ThreadReference-"), 2007);
			callSite46 = factory.makeSJP("method-call", factory.makeMethodSig("601-thread-com.sun.jdi.event.ThreadStartEvent----com.sun.jdi.ThreadReference-"), 2417);
			callSite47 = factory.makeSJP("method-call", factory.makeMethodSig("601-thread-com.sun.jdi.event.ThreadDeathEvent----com.sun.jdi.ThreadReference-"), 2992);
			callSite48 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-boolean:-arg0:--com.sun.jdi.BooleanValue-"), 2780);
			callSite49 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 2780);
			callSite5 = factory.makeSJP("method-call", factory.makeMethodSig("601-allThreads-com.sun.jdi.VirtualMachine----java.util.List-"), 3253);
			callSite50 = factory.makeSJP("method-call", factory.makeMethodSig("601-referenceType-com.sun.jdi.event.ClassPrepareEvent----com.sun.jdi.ReferenceType-"), 3855);
			callSite51 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 27);
			callSite52 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 3872);
			callSite53 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 3676);
			callSite54 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 3193);
			callSite55 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 3160);
			callSite56 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 1428);
			callSite57 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 1794);
			callSite58 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 1314);
			callSite59 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 2738);
			callSite6 = factory.makeSJP("method-call", factory.makeMethodSig("601-topLevelThreadGroups-com.sun.jdi.VirtualMachine----java.util.List-"), 1036);
			callSite60 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 354);
			callSite61 = factory.makeSJP("method-call", factory.makeMethodSig("601-allLineLocations-com.sun.jdi.Method---com.sun.jdi.AbsentInformationException:-java.util.List-"), 251);
			callSite62 = factory.makeSJP("method-call", factory.makeMethodSig("601-createBreakpointRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.Location:-arg0:--com.sun.jdi.request.BreakpointRequest-"), 1857);
			callSite63 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.BreakpointRequest-boolean:-arg0:--void-"), 1192);
			callSite64 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 3275);
			callSite65 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 3415);
			callSite66 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 1362);
			callSite67 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 153);
			callSite68 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 987);
			callSite69 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 548);
			callSite7 = factory.makeSJP("method-call", factory.makeMethodSig("601-deleteEventRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.request.EventRequest:-arg0:--void-"), 1964);
			callSite70 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 2824);
			callSite71 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 1852);
			callSite72 = factory.makeSJP("method-call", factory.makeMethodSig("601-allLineLocations-com.sun.jdi.Method---com.sun.jdi.AbsentInformationException:-java.util.List-"), 1431);
			callSite73 = factory.makeSJP("method-call", factory.makeMethodSig("601-createBreakpointRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.Location:-arg0:--com.sun.jdi.request.BreakpointRequest-"), 2826);
			callSite74 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.BreakpointRequest-boolean:-arg0:--void-"), 3263);
			callSite75 = factory.makeSJP("method-call", factory.makeMethodSig("601-createStepRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.ThreadReference:int:int:-arg0:arg1:arg2:--com.sun.jdi.request.StepRequest-"), 2578);
			callSite76 = factory.makeSJP("method-call", factory.makeMethodSig("601-addClassExclusionFilter-com.sun.jdi.request.StepRequest-java.lang.String:-arg0:--void-"), 2426);
			callSite77 = factory.makeSJP("method-call", factory.makeMethodSig("601-addClassExclusionFilter-com.sun.jdi.request.StepRequest-java.lang.String:-arg0:--void-"), 396);
			callSite78 = factory.makeSJP("method-call", factory.makeMethodSig("601-addClassExclusionFilter-com.sun.jdi.request.StepRequest-java.lang.String:-arg0:--void-"), 2592);
			callSite79 = factory.makeSJP("method-call", factory.makeMethodSig("601-addCountFilter-com.sun.jdi.request.StepRequest-int:-arg0:--void-"), 162);
			callSite8 = factory.makeSJP("method-call", factory.makeMethodSig("601-classesByName-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--java.util.List-"), 3509);
			callSite80 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.StepRequest-boolean:-arg0:--void-"), 638);
			callSite81 = factory.makeSJP("method-call", factory.makeMethodSig("601-frame-com.sun.jdi.ThreadReference-int:-arg0:-com.sun.jdi.IncompatibleThreadStateException:-com.sun.jdi.StackFrame-"), 2374);
			callSite82 = factory.makeSJP("method-call", factory.makeMethodSig("601-frame-com.sun.jdi.ThreadReference-int:-arg0:-com.sun.jdi.IncompatibleThreadStateException:-com.sun.jdi.StackFrame-"), 2795);
			callSite83 = factory.makeSJP("method-call", factory.makeMethodSig("601-frame-com.sun.jdi.ThreadReference-int:-arg0:-com.sun.jdi.IncompatibleThreadStateException:-com.sun.jdi.StackFrame-"), 3335);
			callSite84 = factory.makeSJP("method-call", factory.makeMethodSig("601-frame-com.sun.jdi.ThreadReference-int:-arg0:-com.sun.jdi.IncompatibleThreadStateException:-com.sun.jdi.StackFrame-"), 3411);
			callSite85 = factory.makeSJP("method-call", factory.makeMethodSig("601-frame-com.sun.jdi.ThreadReference-int:-arg0:-com.sun.jdi.IncompatibleThreadStateException:-com.sun.jdi.StackFrame-"), 339);
			callSite86 = factory.makeSJP("method-call", factory.makeMethodSig("601-frame-com.sun.jdi.ThreadReference-int:-arg0:-com.sun.jdi.IncompatibleThreadStateException:-com.sun.jdi.StackFrame-"), 2093);
			callSite87 = factory.makeSJP("method-call", factory.makeMethodSig("601-frame-com.sun.jdi.ThreadReference-int:-arg0:-com.sun.jdi.IncompatibleThreadStateException:-com.sun.jdi.StackFrame-"), 2241);
			callSite88 = factory.makeSJP("method-call", factory.makeMethodSig("601-frame-com.sun.jdi.ThreadReference-int:-arg0:-com.sun.jdi.IncompatibleThreadStateException:-com.sun.jdi.StackFrame-"), 2338);
			callSite89 = factory.makeSJP("method-call", factory.makeMethodSig("601-frame-com.sun.jdi.ThreadReference-int:-arg0:-com.sun.jdi.IncompatibleThreadStateException:-com.sun.jdi.StackFrame-"), 912);
			callSite9 = factory.makeSJP("method-call", factory.makeMethodSig("29-virtualMachineManager-com.sun.jdi.Bootstrap----com.sun.jdi.VirtualMachineManager-"), 880);
			callSite90 = factory.makeSJP("method-call", factory.makeMethodSig("601-isPrivate-com.sun.jdi.Field----boolean-"), 3441);
			callSite91 = factory.makeSJP("method-call", factory.makeMethodSig("601-isEnabled-com.sun.jdi.request.StepRequest----boolean-"), 1775);
			callSite92 = factory.makeSJP("method-call", factory.makeMethodSig("601-allLineLocations-com.sun.jdi.ReferenceType---com.sun.jdi.AbsentInformationException:-java.util.List-"), 2793);
			callSite93 = factory.makeSJP("method-call", factory.makeMethodSig("601-lineNumber-com.sun.jdi.Location----int-"), 3252);
			callSite94 = factory.makeSJP("method-call", factory.makeMethodSig("601-createBreakpointRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.Location:-arg0:--com.sun.jdi.request.BreakpointRequest-"), 2730);
			callSite95 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.BreakpointRequest-boolean:-arg0:--void-"), 1683);
			callSite96 = factory.makeSJP("method-call", factory.makeMethodSig("601-allLineLocations-com.sun.jdi.ReferenceType---com.sun.jdi.AbsentInformationException:-java.util.List-"), 3289);
			callSite97 = factory.makeSJP("method-call", factory.makeMethodSig("601-lineNumber-com.sun.jdi.Location----int-"), 690);
			callSite98 = factory.makeSJP("method-call", factory.makeMethodSig("601-lineNumber-com.sun.jdi.Location----int-"), 2412);
			callSite99 = factory.makeSJP("method-call", factory.makeMethodSig("601-lineNumber-com.sun.jdi.Location----int-"), 2491);

			messages = new String[]
			{
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars(""))
			};

			String p = System.getProperty(unscrambleString(scrambleChars("")));
			initialized = p.startsWith(unscrambleString(scrambleChars("")));
			breakOnExit = p.startsWith(unscrambleString(scrambleChars("")));
			threadComparator = new MethodComparator();
			
			try
			{
				cachedMethod = StackFrame.class.getMethod(unscrambleString(scrambleChars("")), (Class[]) null);
			}
			catch(Exception e) { }
			
			eventDispatcher = new FieldComparator(0);
			frameComparator = new TypeComparator();
			
			lock = new Object();
			cacheMap = new HashMap();
			nameHintCache = new HashMap();
			pendingQueue = new LinkedList();
			historyQueue = new LinkedList();
			memberHintCache = new HashMap();
			listBuffer = new LinkedList();
			
			defaultTable = new String[][]
			{
				new String[] {unscrambleString(scrambleChars("")), unscrambleString(scrambleChars(""))}, 
				new String[] {unscrambleString(scrambleChars("")), unscrambleString(scrambleChars(""))}, 
				new String[] {unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars(""))}, 
				new String[] {unscrambleString(scrambleChars("")), "0"}, 
				new String[] {unscrambleString(scrambleChars("")), unscrambleString(scrambleChars(""))}, 
				new String[] {unscrambleString(scrambleChars("")), unscrambleString(scrambleChars(""))}, 
				new String[] {unscrambleString(scrambleChars("")), unscrambleString(scrambleChars(""))}, 
				new String[] {unscrambleString(scrambleChars("")), "0"}, 
				new String[] {unscrambleString(scrambleChars("")), "0"}, 
				new String[] {unscrambleString(scrambleChars("")), "0"}
			};
	                
			packageHintCache = new HashMap();
			
			// key is the first entry of each row, value the remaining entries
			for(int i = 0; i < defaultTable.length; i++)
			{
				String arr[] = defaultTable[i];
				String name = arr[0];
				List list = new ArrayList(arr.length - 1);

				for(int j = 1; j < arr.length; j++)
				  list.add(arr[j]);

				packageHintCache.put(name, list);
			}	
			
			argumentClasses = new Class[] { ViewerCreateData.class };

		} 
		catch(Throwable ace)
		{
			throw rethrow(ace);
		}
	}
}
