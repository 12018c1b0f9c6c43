package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExpressionEvaluator
{
	private static MethodLookup fieldSearchLookup;
	private static MethodLookup nestedTypeLookup;
	static List classNames;
	private static List classList;
	private Map declaredTypesByName;
	private static String[] messages;
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_5;
	private static final JoinPoint.StaticPart ajc$tjp_6;
	private static final JoinPoint.StaticPart ajc$tjp_7;
	private static final JoinPoint.StaticPart ajc$tjp_8;
	private static final JoinPoint.StaticPart ajc$tjp_9;
	private static final JoinPoint.StaticPart ajc$tjp_10;
	private static final JoinPoint.StaticPart ajc$tjp_11;
	private static final JoinPoint.StaticPart ajc$tjp_12;
	private static final JoinPoint.StaticPart ajc$tjp_13;
	private static final JoinPoint.StaticPart ajc$tjp_14;
	private static final JoinPoint.StaticPart ajc$tjp_15;
	private static final JoinPoint.StaticPart ajc$tjp_16;
	private static final JoinPoint.StaticPart ajc$tjp_17;
	private static final JoinPoint.StaticPart ajc$tjp_18;
	private static final JoinPoint.StaticPart ajc$tjp_19;
	private static final JoinPoint.StaticPart ajc$tjp_20;
	private static final JoinPoint.StaticPart ajc$tjp_21;
	private static final JoinPoint.StaticPart ajc$tjp_22;
	private static final JoinPoint.StaticPart ajc$tjp_23;
	private static final JoinPoint.StaticPart ajc$tjp_24;
	private static final JoinPoint.StaticPart ajc$tjp_25;
	private static final JoinPoint.StaticPart ajc$tjp_26;
	private static final JoinPoint.StaticPart ajc$tjp_27;
	private static final JoinPoint.StaticPart ajc$tjp_28;
	private static final JoinPoint.StaticPart ajc$tjp_29;
	private static final JoinPoint.StaticPart ajc$tjp_30;
	private static final JoinPoint.StaticPart ajc$tjp_31;
	private static final JoinPoint.StaticPart ajc$tjp_32;
	private static final JoinPoint.StaticPart ajc$tjp_33;
	private static final JoinPoint.StaticPart ajc$tjp_34;
	private static final JoinPoint.StaticPart ajc$tjp_35;
	private static final JoinPoint.StaticPart ajc$tjp_36;
	private static final JoinPoint.StaticPart ajc$tjp_37;
	private static final JoinPoint.StaticPart ajc$tjp_38;
	private static final JoinPoint.StaticPart ajc$tjp_39;
	private static final JoinPoint.StaticPart ajc$tjp_40;
	private static final JoinPoint.StaticPart ajc$tjp_41;
	private static final JoinPoint.StaticPart ajc$tjp_42;
	private static final JoinPoint.StaticPart ajc$tjp_43;
	private static final JoinPoint.StaticPart ajc$tjp_44;
	private static final JoinPoint.StaticPart ajc$tjp_45;
	private static final JoinPoint.StaticPart ajc$tjp_46;
	private static final JoinPoint.StaticPart ajc$tjp_47;
	private static final JoinPoint.StaticPart ajc$tjp_48;
	private static final JoinPoint.StaticPart ajc$tjp_49;
	private static final JoinPoint.StaticPart ajc$tjp_50;
	private static final JoinPoint.StaticPart ajc$tjp_51;
	private static final JoinPoint.StaticPart ajc$tjp_52;
	private static final JoinPoint.StaticPart ajc$tjp_53;
	private static final JoinPoint.StaticPart ajc$tjp_54;
	private static final JoinPoint.StaticPart ajc$tjp_55;
	private static final JoinPoint.StaticPart ajc$tjp_56;
	private static final JoinPoint.StaticPart ajc$tjp_57;
	private static final JoinPoint.StaticPart ajc$tjp_58;
	private static final JoinPoint.StaticPart ajc$tjp_59;
	private static final JoinPoint.StaticPart ajc$tjp_60;
	private static final JoinPoint.StaticPart ajc$tjp_61;
	private static final JoinPoint.StaticPart ajc$tjp_62;
	private static final JoinPoint.StaticPart ajc$tjp_63;
	private static final JoinPoint.StaticPart ajc$tjp_64;
	private static final JoinPoint.StaticPart ajc$tjp_65;
	private static final JoinPoint.StaticPart ajc$tjp_66;
	private static final JoinPoint.StaticPart ajc$tjp_67;
	private static final JoinPoint.StaticPart ajc$tjp_68;
	private static final JoinPoint.StaticPart ajc$tjp_69;
	private static final JoinPoint.StaticPart ajc$tjp_70;
	private static final JoinPoint.StaticPart ajc$tjp_71;

	// Join point descriptors for the woven JDI calls, the decoded message table and the lookups
	static
	{
		try {
			Factory factory = new Factory("", Class.forName(""));
			ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.ReferenceType----java.lang.String-"), 456);
			ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.Type----java.lang.String-"), 1245);
			ajc$tjp_10 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ArrayReference-int:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 881);
			ajc$tjp_100 = factory.makeSJP("method-call", factory.makeMethodSig("601-isVarArgs-com.sun.jdi.Method----boolean-"), 146);
			ajc$tjp_101 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 678);
			ajc$tjp_102 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 888);
			ajc$tjp_103 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 1185);
			ajc$tjp_104 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 967);
			ajc$tjp_105 = factory.makeSJP("method-call", factory.makeMethodSig("601-isPrivate-com.sun.jdi.Accessible----boolean-"), 2561);
			ajc$tjp_106 = factory.makeSJP("method-call", factory.makeMethodSig(""), 1477);
			ajc$tjp_107 = factory.makeSJP("method-call", factory.makeMethodSig(""), 1477);
			ajc$tjp_108 = factory.makeSJP("method-call", factory.makeMethodSig("601-variablesByName-com.sun.jdi.Method-java.lang.String:-arg0:-com.sun.jdi.AbsentInformationException:-java.util.List-"), 1477);
			ajc$tjp_109 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 1881);
			ajc$tjp_11 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ArrayReference-int:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 1649);
			ajc$tjp_110 = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypes-com.sun.jdi.Method---com.sun.jdi.ClassNotLoadedException:-java.util.List-"), 1396);
			ajc$tjp_111 = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypeNames-com.sun.jdi.Method----java.util.List-"), 2555);
			ajc$tjp_112 = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypes-com.sun.jdi.Method---com.sun.jdi.ClassNotLoadedException:-java.util.List-"), 1093);
			ajc$tjp_113 = factory.makeSJP("method-call", factory.makeMethodSig("1-className-com.sun.jdi.ClassNotLoadedException----java.lang.String-"), 2363);
			ajc$tjp_114 = factory.makeSJP("method-call", factory.makeMethodSig("601-isVarArgs-com.sun.jdi.Method----boolean-"), 2065);
			ajc$tjp_115 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.BooleanValue----boolean-"), 1254);
			ajc$tjp_116 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.ByteValue----byte-"), 2870);
			ajc$tjp_117 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.CharValue----char-"), 410);
			ajc$tjp_118 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.DoubleValue----double-"), 2675);
			ajc$tjp_119 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.FloatValue----float-"), 2019);
			ajc$tjp_12 = factory.makeSJP("method-call", factory.makeMethodSig("601-version-com.sun.jdi.VirtualMachine----java.lang.String-"), 1315);
			ajc$tjp_120 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.IntegerValue----int-"), 1569);
			ajc$tjp_121 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.LongValue----long-"), 746);
			ajc$tjp_122 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.ShortValue----short-"), 1076);
			ajc$tjp_123 = factory.makeSJP("method-call", factory.makeMethodSig("601-isPublic-com.sun.jdi.Accessible----boolean-"), 2745);
			ajc$tjp_124 = factory.makeSJP("method-call", factory.makeMethodSig("601-isPrivate-com.sun.jdi.Accessible----boolean-"), 2776);
			ajc$tjp_125 = factory.makeSJP("method-call", factory.makeMethodSig("601-isPackagePrivate-com.sun.jdi.Accessible----boolean-"), 2342);
			ajc$tjp_126 = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypeNames-com.sun.jdi.Method----java.util.List-"), 307);
			ajc$tjp_127 = factory.makeSJP("method-call", factory.makeMethodSig("601-interfaces-com.sun.jdi.ClassType----java.util.List-"), 2027);
			ajc$tjp_128 = factory.makeSJP("method-call", factory.makeMethodSig("601-superinterfaces-com.sun.jdi.InterfaceType----java.util.List-"), 360);
			ajc$tjp_13 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--com.sun.jdi.StringReference-"), 1485);
			ajc$tjp_14 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 2024);
			ajc$tjp_15 = factory.makeSJP("method-call", factory.makeMethodSig(""), 1973);
			ajc$tjp_16 = factory.makeSJP("method-call", factory.makeMethodSig(""), 2202);
			ajc$tjp_17 = factory.makeSJP("method-call", factory.makeMethodSig(""), 1142);
			ajc$tjp_18 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ReferenceType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 869);
			ajc$tjp_19 = factory.makeSJP("method-call", factory.makeMethodSig("601-fields-com.sun.jdi.ReferenceType----java.util.List-"), 1427);
			ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("601-visibleVariableByName-com.sun.jdi.StackFrame-java.lang.String:-arg0:-com.sun.jdi.AbsentInformationException:-com.sun.jdi.LocalVariable-"), 2168);
			ajc$tjp_20 = factory.makeSJP("method-call", factory.makeMethodSig("601-methodsByName-com.sun.jdi.ReferenceType-java.lang.String:-arg0:--java.util.List-"), 495);
			ajc$tjp_21 = factory.makeSJP("method-call", factory.makeMethodSig("601-visibleFields-com.sun.jdi.ReferenceType----java.util.List-"), 922);
			ajc$tjp_22 = factory.makeSJP("method-call", factory.makeMethodSig("601-referenceType-com.sun.jdi.ObjectReference----com.sun.jdi.ReferenceType-"), 217);
			ajc$tjp_23 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.Type----java.lang.String-"), 200);
			ajc$tjp_24 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.TypeComponent----com.sun.jdi.ReferenceType-"), 2597);
			ajc$tjp_25 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.TypeComponent----com.sun.jdi.ReferenceType-"), 319);
			ajc$tjp_26 = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypeNames-com.sun.jdi.Method----java.util.List-"), 1625);
			ajc$tjp_27 = factory.makeSJP("method-call", factory.makeMethodSig("601-isConstructor-com.sun.jdi.Method----boolean-"), 1194);
			ajc$tjp_28 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.ReferenceType----boolean-"), 1260);
			ajc$tjp_29 = factory.makeSJP("method-call", factory.makeMethodSig("601-isVarArgs-com.sun.jdi.Method----boolean-"), 2497);
			ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 1686);
			ajc$tjp_30 = factory.makeSJP("method-call", factory.makeMethodSig("601-isConstructor-com.sun.jdi.Method----boolean-"), 2653);
			ajc$tjp_31 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.TypeComponent----java.lang.String-"), 1426);
			ajc$tjp_32 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.TypeComponent----java.lang.String-"), 2787);
			ajc$tjp_33 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.ReferenceType----java.lang.String-"), 1791);
			ajc$tjp_34 = factory.makeSJP("method-call", factory.makeMethodSig("601-signature-com.sun.jdi.Type----java.lang.String-"), 2799);
			ajc$tjp_35 = factory.makeSJP("method-call", factory.makeMethodSig("601-signature-com.sun.jdi.Type----java.lang.String-"), 518);
			ajc$tjp_36 = factory.makeSJP("method-call", factory.makeMethodSig("601-componentType-com.sun.jdi.ArrayType---com.sun.jdi.ClassNotLoadedException:-com.sun.jdi.Type-"), 1497);
			ajc$tjp_37 = factory.makeSJP("method-call", factory.makeMethodSig("601-componentTypeName-com.sun.jdi.ArrayType----java.lang.String-"), 179);
			ajc$tjp_38 = factory.makeSJP("method-call", factory.makeMethodSig("601-componentType-com.sun.jdi.ArrayType---com.sun.jdi.ClassNotLoadedException:-com.sun.jdi.Type-"), 175);
			ajc$tjp_39 = factory.makeSJP("method-call", factory.makeMethodSig("1-className-com.sun.jdi.ClassNotLoadedException----java.lang.String-"), 1760);
			ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--com.sun.jdi.StringReference-"), 2871);
			ajc$tjp_40 = factory.makeSJP("method-call", factory.makeMethodSig("1-className-com.sun.jdi.ClassNotLoadedException----java.lang.String-"), 885);
			ajc$tjp_41 = factory.makeSJP("method-call", factory.makeMethodSig("601-superclass-com.sun.jdi.ClassType----com.sun.jdi.ClassType-"), 1080);
			ajc$tjp_42 = factory.makeSJP("method-call", factory.makeMethodSig("601-superinterfaces-com.sun.jdi.InterfaceType----java.util.List-"), 423);
			ajc$tjp_43 = factory.makeSJP("method-call", factory.makeMethodSig("601-superinterfaces-com.sun.jdi.InterfaceType----java.util.List-"), 373);
			ajc$tjp_44 = factory.makeSJP("method-call", factory.makeMethodSig("601-allInterfaces-com.sun.jdi.ClassType----java.util.List-"), 233);
			ajc$tjp_45 = factory.makeSJP("method-call", factory.makeMethodSig("601-allInterfaces-com.sun.jdi.ClassType----java.util.List-"), 1591);
			ajc$tjp_46 = factory.makeSJP("method-call", factory.makeMethodSig("601-isFinal-com.sun.jdi.ReferenceType----boolean-"), 2128);
			ajc$tjp_47 = factory.makeSJP("method-call", factory.makeMethodSig("601-isFinal-com.sun.jdi.ReferenceType----boolean-"), 1878);
			ajc$tjp_48 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-byte:-arg0:--com.sun.jdi.ByteValue-"), 2791);
			ajc$tjp_49 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-char:-arg0:--com.sun.jdi.CharValue-"), 2018);
			ajc$tjp_5 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-int:-arg0:--com.sun.jdi.IntegerValue-"), 2431);
			ajc$tjp_50 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-double:-arg0:--com.sun.jdi.DoubleValue-"), 2898);
			ajc$tjp_51 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-float:-arg0:--com.sun.jdi.FloatValue-"), 145);
			ajc$tjp_52 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-int:-arg0:--com.sun.jdi.IntegerValue-"), 1866);
			ajc$tjp_53 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-long:-arg0:--com.sun.jdi.LongValue-"), 1420);
			ajc$tjp_54 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-short:-arg0:--com.sun.jdi.ShortValue-"), 1967);
			ajc$tjp_55 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-boolean:-arg0:--com.sun.jdi.BooleanValue-"), 2613);
			ajc$tjp_56 = factory.makeSJP("method-call", factory.makeMethodSig(""), 2356);
			ajc$tjp_57 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.StringReference----java.lang.String-"), 2030);
			ajc$tjp_58 = factory.makeSJP("method-call", factory.makeMethodSig("601-suspendCount-com.sun.jdi.ThreadReference----int-"), 475);
			ajc$tjp_59 = factory.makeSJP("method-call", factory.makeMethodSig("601-allThreads-com.sun.jdi.VirtualMachine----java.util.List-"), 2811);
			ajc$tjp_6 = factory.makeSJP("method-call", factory.makeMethodSig("601-isEnum-com.sun.jdi.ClassType----boolean-"), 1538);
			ajc$tjp_60 = factory.makeSJP("method-call", factory.makeMethodSig("601-isPrepared-com.sun.jdi.ReferenceType----boolean-"), 1927);
			ajc$tjp_61 = factory.makeSJP("method-call", factory.makeMethodSig("601-fields-com.sun.jdi.ReferenceType----java.util.List-"), 2203);
			ajc$tjp_62 = factory.makeSJP("method-call", factory.makeMethodSig("601-classesByName-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--java.util.List-"), 962);
			ajc$tjp_63 = factory.makeSJP("method-call", factory.makeMethodSig("601-isPrepared-com.sun.jdi.ReferenceType----boolean-"), 2028);
			ajc$tjp_64 = factory.makeSJP("method-call", factory.makeMethodSig("601-classesByName-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--java.util.List-"), 1146);
			ajc$tjp_65 = factory.makeSJP("method-call", factory.makeMethodSig("601-classObject-com.sun.jdi.ReferenceType----com.sun.jdi.ClassObjectReference-"), 1092);
			ajc$tjp_66 = factory.makeSJP("method-call", factory.makeMethodSig(""), 356);
			ajc$tjp_67 = factory.makeSJP("method-call", factory.makeMethodSig("601-newInstance-com.sun.jdi.ArrayType-int:-arg0:--com.sun.jdi.ArrayReference-"), 2247);
			ajc$tjp_68 = factory.makeSJP("method-call", factory.makeMethodSig("601-isConstructor-com.sun.jdi.Method----boolean-"), 2565);
			ajc$tjp_69 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Method----boolean-"), 2565);
			ajc$tjp_7 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 2002);
			ajc$tjp_70 = factory.makeSJP("method-call", factory.makeMethodSig("601-isConstructor-com.sun.jdi.Method----boolean-"), 1832);
			ajc$tjp_71 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 2891);
			ajc$tjp_72 = factory.makeSJP("method-call", factory.makeMethodSig("601-newInstance-com.sun.jdi.ClassType-com.sun.jdi.ThreadReference:com.sun.jdi.Method:java.util.List:int:-arg0:arg1:arg2:arg3:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:com.sun.jdi.IncompatibleThreadStateException:com.sun.jdi.InvocationException:-com.sun.jdi.ObjectReference-"), 1719);
			ajc$tjp_73 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Method----boolean-"), 422);
			ajc$tjp_74 = factory.makeSJP("method-call", factory.makeMethodSig("601-invokeMethod-com.sun.jdi.ObjectReference-com.sun.jdi.ThreadReference:com.sun.jdi.Method:java.util.List:int:-arg0:arg1:arg2:arg3:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:com.sun.jdi.IncompatibleThreadStateException:com.sun.jdi.InvocationException:-com.sun.jdi.Value-"), 1755);
			ajc$tjp_75 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 803);
			ajc$tjp_76 = factory.makeSJP("method-call", factory.makeMethodSig("601-invokeMethod-com.sun.jdi.ClassType-com.sun.jdi.ThreadReference:com.sun.jdi.Method:java.util.List:int:-arg0:arg1:arg2:arg3:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:com.sun.jdi.IncompatibleThreadStateException:com.sun.jdi.InvocationException:-com.sun.jdi.Value-"), 2013);
			ajc$tjp_77 = factory.makeSJP("method-call", factory.makeMethodSig("601-suspend-com.sun.jdi.ThreadReference----void-"), 553);
			ajc$tjp_78 = factory.makeSJP("method-call", factory.makeMethodSig("601-resume-com.sun.jdi.VirtualMachine----void-"), 2369);
			ajc$tjp_79 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.InvalidTypeException----java.lang.String-"), 459);
			ajc$tjp_8 = factory.makeSJP("method-call", factory.makeMethodSig("601-isPublic-com.sun.jdi.Field----boolean-"), 2002);
			ajc$tjp_80 = factory.makeSJP("method-call", factory.makeMethodSig("1-className-com.sun.jdi.ClassNotLoadedException----java.lang.String-"), 1329);
			ajc$tjp_81 = factory.makeSJP("method-call", factory.makeMethodSig("1-exception-com.sun.jdi.InvocationException----com.sun.jdi.ObjectReference-"), 1659);
			ajc$tjp_82 = factory.makeSJP("method-call", factory.makeMethodSig("601-suspend-com.sun.jdi.ThreadReference----void-"), 562);
			ajc$tjp_83 = factory.makeSJP("method-call", factory.makeMethodSig("601-resume-com.sun.jdi.VirtualMachine----void-"), 638);
			ajc$tjp_84 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.ReferenceType----boolean-"), 2064);
			ajc$tjp_85 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.ReferenceType----boolean-"), 1346);
			ajc$tjp_86 = factory.makeSJP("method-call", factory.makeMethodSig("601-isEnum-com.sun.jdi.ClassType----boolean-"), 149);
			ajc$tjp_87 = factory.makeSJP("method-call", factory.makeMethodSig("601-isAbstract-com.sun.jdi.ReferenceType----boolean-"), 703);
			ajc$tjp_88 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Method----boolean-"), 2833);
			ajc$tjp_89 = factory.makeSJP("method-call", factory.makeMethodSig("601-isSynthetic-com.sun.jdi.Method----boolean-"), 2129);
			ajc$tjp_9 = factory.makeSJP("method-call", factory.makeMethodSig("601-isEnum-com.sun.jdi.ClassType----boolean-"), 158);
			ajc$tjp_90 = factory.makeSJP("method-call", factory.makeMethodSig("601-isSynthetic-com.sun.jdi.Method----boolean-"), 2129);
			ajc$tjp_91 = factory.makeSJP("method-call", factory.makeMethodSig("601-isAbstract-com.sun.jdi.Method----boolean-"), 1670);
			ajc$tjp_92 = factory.makeSJP("method-call", factory.makeMethodSig("601-isAbstract-com.sun.jdi.Method----boolean-"), 1670);
			ajc$tjp_93 = factory.makeSJP("method-call", factory.makeMethodSig("601-isAbstract-com.sun.jdi.Method----boolean-"), 1850);
			ajc$tjp_94 = factory.makeSJP("method-call", factory.makeMethodSig("601-signature-com.sun.jdi.Method----java.lang.String-"), 617);
			ajc$tjp_95 = factory.makeSJP("method-call", factory.makeMethodSig("601-signature-com.sun.jdi.Method----java.lang.String-"), 1412);
			ajc$tjp_96 = factory.makeSJP("method-call", factory.makeMethodSig("601-isVarArgs-com.sun.jdi.Method----boolean-"), 1181);
			ajc$tjp_97 = factory.makeSJP("method-call", factory.makeMethodSig("601-methodsByName-com.sun.jdi.ReferenceType-java.lang.String:-arg0:--java.util.List-"), 2750);
			ajc$tjp_98 = factory.makeSJP("method-call", factory.makeMethodSig("601-isVarArgs-com.sun.jdi.Method----boolean-"), 1115);
			ajc$tjp_99 = factory.makeSJP("method-call", factory.makeMethodSig("601-isVarArgs-com.sun.jdi.Method----boolean-"), 901);
			messages = new String[] {unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars(""))};
			fieldSearchLookup = new FieldSearchImpl();
			nestedTypeLookup = new NestedTypeResolver();
			classNames = new ArrayList<>();
			classList = new ArrayList<>();
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}
}
