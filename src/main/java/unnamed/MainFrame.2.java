package unnamed;

import java.io.File;
import java.net.URI;
import java.text.NumberFormat;
import java.util.Date;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class MainFrame extends JFrame implements ProjectListener2 {

	static MainFrame instance;

	private static UIManager.LookAndFeelInfo lookAndFeelInfo;
	private static String[] lookAndFeelNames;
	private static String defaultLookAndFeel;
	private static String currentLookAndFeel;
	private static final int MAX_RECENT = 25;

	static String[] cachedStrings;
	static int[] charsetCodes;

	private static FileFilter fileFilter;

	private static NumberFormat numberFormat;
	private static Date buildDate;

	private static URI baseUri;
	private static String cachedConfig;
	private static PathAliasRegistry settingsStore;
	private static boolean busy2;
	private static RegexLineFilter handler;
	private static String[] stringTable;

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

	static {
		try {
			Factory classClassFactory = new Factory("", Class.forName(""));
			ajc$tjp_0 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDefaultCloseOperation-awb-int:-arg0:--void-"),
							2689);
			ajc$tjp_1 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.Box-int:-arg0:--"),
							1497);
			ajc$tjp_2 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.Box-java.awt.Component:-arg0:--java.awt.Component-"),
							2852);
			ajc$tjp_3 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.Box-java.awt.Component:-arg0:--java.awt.Component-"),
							1859);
			ajc$tjp_4 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.Box-java.awt.Component:-arg0:--java.awt.Component-"),
							3007);
			ajc$tjp_5 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.Box-boolean:-arg0:--void-"),
							2455);
			ajc$tjp_6 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-gtb-java.awt.event.ActionListener:-arg0:--void-"),
							4118);
			ajc$tjp_7 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-gtb-java.awt.event.ActionListener:-arg0:--void-"),
							1682);
			ajc$tjp_8 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-gtb-java.awt.event.ActionListener:-arg0:--void-"),
							3164);
			ajc$tjp_9 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getContentPane-awb----java.awt.Container-"),
							1807);
			ajc$tjp_10 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLayout-javax.swing.JComponent-java.awt.LayoutManager:-arg0:--void-"),
							1470);
			ajc$tjp_11 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JPanel-boolean:-arg0:--"),
							4059);
			ajc$tjp_12 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.BorderLayout----"),
							711);
			ajc$tjp_13 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLayout-javax.swing.JPanel-java.awt.LayoutManager:-arg0:--void-"),
							711);
			ajc$tjp_14 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JComponent-java.awt.Component:-arg0:--java.awt.Component-"),
							3173);
			ajc$tjp_15 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JSplitPane-int:-arg0:--"),
							2749);
			ajc$tjp_16 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setResizeWeight-javax.swing.JSplitPane-double:-arg0:--void-"),
							3284);
			ajc$tjp_17 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setOneTouchExpandable-javax.swing.JSplitPane-boolean:-arg0:--void-"),
							2515);
			ajc$tjp_18 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:-arg0:--java.awt.Component-"),
							3562);
			ajc$tjp_19 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDesktopManager-javax.swing.JDesktopPane-javax.swing.DesktopManager:-arg0:--void-"),
							2054);
			ajc$tjp_20 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("11-putClientProperty-javax.swing.JDesktopPane-java.lang.Object:java.lang.Object:-arg0:arg1:--void-"),
							3573);
			ajc$tjp_21 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("11-putClientProperty-javax.swing.JDesktopPane-java.lang.Object:java.lang.Object:-arg0:arg1:--void-"),
							4075);
			ajc$tjp_22 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getToolkit-awb----java.awt.Toolkit-"),
							4210);
			ajc$tjp_23 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("401-getScreenSize-java.awt.Toolkit---java.awt.HeadlessException:-java.awt.Dimension-"),
							4210);
			ajc$tjp_24 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JSplitPane-int:-arg0:--"),
							2295);
			ajc$tjp_25 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setOneTouchExpandable-javax.swing.JSplitPane-boolean:-arg0:--void-"),
							2192);
			ajc$tjp_26 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"),
							862);
			ajc$tjp_27 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setMinimumSize-javax.swing.JTabbedPane-java.awt.Dimension:-arg0:--void-"),
							862);
			ajc$tjp_28 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLeftComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							1472);
			ajc$tjp_29 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setRightComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							756);
			ajc$tjp_30 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setTopComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							274);
			ajc$tjp_31 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
							818);
			ajc$tjp_32 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
							995);
			ajc$tjp_33 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
							1213);
			ajc$tjp_34 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
							1532);
			ajc$tjp_35 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addChangeListener-javax.swing.JTabbedPane-javax.swing.event.ChangeListener:-arg0:--void-"),
							213);
			ajc$tjp_36 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"),
							3130);
			ajc$tjp_37 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setMinimumSize-javax.swing.JTabbedPane-java.awt.Dimension:-arg0:--void-"),
							3130);
			ajc$tjp_38 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-htb-java.lang.String:-arg0:--void-"),
							930);
			ajc$tjp_39 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setActionCommand-htb-java.lang.String:-arg0:--void-"),
							3766);
			ajc$tjp_40 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-htb-java.awt.event.ActionListener:-arg0:--void-"),
							3962);
			ajc$tjp_41 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-htb-boolean:-arg0:--void-"),
							958);
			ajc$tjp_42 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							634);
			ajc$tjp_43 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-s0b-java.lang.String:-arg0:--void-"),
							2976);
			ajc$tjp_44 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setActionCommand-s0b-java.lang.String:-arg0:--void-"),
							914);
			ajc$tjp_45 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-s0b-java.awt.event.ActionListener:-arg0:--void-"),
							899);
			ajc$tjp_46 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							1299);
			ajc$tjp_47 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-s0b-java.lang.String:-arg0:--void-"),
							1416);
			ajc$tjp_48 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setActionCommand-s0b-java.lang.String:-arg0:--void-"),
							3156);
			ajc$tjp_49 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-s0b-java.awt.event.ActionListener:-arg0:--void-"),
							547);
			ajc$tjp_50 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							2397);
			ajc$tjp_51 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-s0b-java.lang.String:-arg0:--void-"),
							323);
			ajc$tjp_52 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setActionCommand-s0b-java.lang.String:-arg0:--void-"),
							1357);
			ajc$tjp_53 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-s0b-boolean:-arg0:--void-"),
							18);
			ajc$tjp_54 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-s0b-java.awt.event.ActionListener:-arg0:--void-"),
							3622);
			ajc$tjp_55 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							4169);
			ajc$tjp_56 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							3249);
			ajc$tjp_57 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JPanel-boolean:-arg0:--"),
							1592);
			ajc$tjp_58 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.BorderLayout----"),
							3744);
			ajc$tjp_59 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLayout-javax.swing.JPanel-java.awt.LayoutManager:-arg0:--void-"),
							3744);
			ajc$tjp_60 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							3855);
			ajc$tjp_61 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
							3459);
			ajc$tjp_62 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setBottomComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							279);
			ajc$tjp_63 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"),
							2061);
			ajc$tjp_64 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSize-awb-java.awt.Dimension:-arg0:--void-"),
							2061);
			ajc$tjp_65 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							3308);
			ajc$tjp_66 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-validate-awb----void-"),
							3383);
			ajc$tjp_67 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("21-addWindowListener-awb-java.awt.event.WindowListener:-arg0:--void-"),
							205);
			ajc$tjp_68 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig(
											"1--java.awt.dnd.DropTarget-java.awt.Component:java.awt.dnd.DropTargetListener:-arg0:arg1:-java.awt.HeadlessException:-"),
							863);
			ajc$tjp_69 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig(
											"1--java.awt.dnd.DropTarget-java.awt.Component:java.awt.dnd.DropTargetListener:-arg0:arg1:-java.awt.HeadlessException:-"),
							3048);
			ajc$tjp_70 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.JFrame-boolean:-arg0:--void-"),
							3112);
			ajc$tjp_71 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-dispose-javax.swing.JFrame----void-"),
							813);
			ajc$tjp_72 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JComponent-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
							2651);
			ajc$tjp_73 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							1556);
			ajc$tjp_74 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-awb-boolean:-arg0:--void-"),
							4186);
			ajc$tjp_75 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItemCount-javax.swing.JMenu----int-"),
							578);
			ajc$tjp_76 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItem-javax.swing.JMenu-int:-arg0:--javax.swing.JMenuItem-"),
							319);
			ajc$tjp_77 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-insert-javax.swing.JMenu-javax.swing.JMenuItem:int:-arg0:arg1:--javax.swing.JMenuItem-"),
							2849);
			ajc$tjp_78 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-exb-java.awt.event.ActionListener:-arg0:--void-"),
							2158);
			ajc$tjp_79 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItemCount-javax.swing.JMenu----int-"),
							1254);
			ajc$tjp_80 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JMenu-int:-arg0:--void-"),
							2205);
			ajc$tjp_81 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItemCount-javax.swing.JMenu----int-"),
							3394);
			ajc$tjp_82 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItem-javax.swing.JMenu-int:-arg0:--javax.swing.JMenuItem-"),
							1105);
			ajc$tjp_83 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JMenu-int:-arg0:--void-"),
							3701);
			ajc$tjp_84 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-removeActionListener-exb-java.awt.event.ActionListener:-arg0:--void-"),
							1446);
			ajc$tjp_85 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItemCount-javax.swing.JMenu----int-"),
							2824);
			ajc$tjp_86 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItem-javax.swing.JMenu-int:-arg0:--javax.swing.JMenuItem-"),
							3523);
			ajc$tjp_87 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JMenu-int:-arg0:--void-"),
							2184);
			ajc$tjp_88 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JMenu-javax.swing.JMenuItem:-arg0:--javax.swing.JMenuItem-"),
							2224);
			ajc$tjp_89 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JTree----void-"),
							132);
			ajc$tjp_90 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSize-javax.swing.JDesktopPane----java.awt.Dimension-"),
							501);
			ajc$tjp_91 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDefaultCloseOperation-cwb-int:-arg0:--void-"),
							2144);
			ajc$tjp_92 = classClassFactory
					.makeSJP("method-call",
							classClassFactory.makeMethodSig("1-getX-awb----int-"),
							905);
			ajc$tjp_93 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getY-awb----int-"),
					905);
			ajc$tjp_94 = classClassFactory.makeSJP(
					"method-call",
					classClassFactory
							.makeMethodSig("1-setLocation-cwb-int:int:-arg0:arg1:--void-"),
					905);
			ajc$tjp_95 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setTitle-cwb-java.lang.String:-arg0:--void-"),
							3413);
			ajc$tjp_96 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("21-setState-cwb-int:-arg0:--void-"),
							1073);
			ajc$tjp_97 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-cwb-boolean:-arg0:--void-"),
							25);
			ajc$tjp_98 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getInsets-javax.swing.JSplitPane----java.awt.Insets-"),
							2047);
			ajc$tjp_99 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastDividerLocation-javax.swing.JSplitPane----int-"),
							1955);
			ajc$tjp_100 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUI-javax.swing.JSplitPane----javax.swing.plaf.SplitPaneUI-"),
							3931);
			ajc$tjp_101 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("401-getDividerLocation-javax.swing.plaf.SplitPaneUI-javax.swing.JSplitPane:-arg0:--int-"),
							3931);
			ajc$tjp_102 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getHeight-javax.swing.JSplitPane----int-"),
							1976);
			ajc$tjp_103 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getDividerSize-javax.swing.JSplitPane----int-"),
							1976);
			ajc$tjp_104 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							4026);
			ajc$tjp_105 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLastDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							1607);
			ajc$tjp_106 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUI-javax.swing.JSplitPane----javax.swing.plaf.SplitPaneUI-"),
							1825);
			ajc$tjp_107 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("9-getInstalledLookAndFeels-javax.swing.UIManager----[Ljavax.swing.UIManager$LookAndFeelInfo;-"),
							2606);
			ajc$tjp_108 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getClassName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							4194);
			ajc$tjp_109 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							2424);
			ajc$tjp_110 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							1055);
			ajc$tjp_111 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("9-getInstalledLookAndFeels-javax.swing.UIManager----[Ljavax.swing.UIManager$LookAndFeelInfo;-"),
							90);
			ajc$tjp_112 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							3743);
			ajc$tjp_113 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("29-getDefaultToolkit-java.awt.Toolkit----java.awt.Toolkit-"),
							760);
			ajc$tjp_114 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("31-getDesktopProperty-java.awt.Toolkit-java.lang.String:-arg0:--java.lang.Object-"),
							760);
			ajc$tjp_115 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-dragOver-bmb-java.awt.dnd.DropTargetDragEvent:-arg0:--void-"),
							1525);
			ajc$tjp_116 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-drop-bmb-java.awt.dnd.DropTargetDropEvent:-arg0:--void-"),
							1820);
			ajc$tjp_117 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getExtendedState-awb----int-"),
							2806);
			ajc$tjp_118 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getWidth-awb----int-"),
					964);
			ajc$tjp_119 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSize-awb-int:int:-arg0:arg1:--void-"),
							3553);
			ajc$tjp_120 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-validate-awb----void-"), 4021);
			ajc$tjp_121 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.JFrame-boolean:-arg0:--void-"),
							3301);
			ajc$tjp_122 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JTree$DynamicUtilTreeNode-java.lang.Object:java.lang.Object:-arg0:arg1:--"),
							1406);
			ajc$tjp_123 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("21-addKeyListener-javax.swing.JTree-java.awt.event.KeyListener:-arg0:--void-"),
							809);
			ajc$tjp_124 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setRowHeight-javax.swing.JTree-int:-arg0:--void-"),
							1977);
			ajc$tjp_125 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setRootVisible-javax.swing.JTree-boolean:-arg0:--void-"),
							3745);
			ajc$tjp_126 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setShowsRootHandles-javax.swing.JTree-boolean:-arg0:--void-"),
							3510);
			ajc$tjp_127 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCellRenderer-javax.swing.JTree-javax.swing.tree.TreeCellRenderer:-arg0:--void-"),
							474);
			ajc$tjp_128 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("21-addMouseListener-javax.swing.JTree-java.awt.event.MouseListener:-arg0:--void-"),
							1281);
			ajc$tjp_129 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("21-addKeyListener-javax.swing.JTree-java.awt.event.KeyListener:-arg0:--void-"),
							703);
			ajc$tjp_130 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig(
											"1--java.awt.dnd.DropTarget-java.awt.Component:java.awt.dnd.DropTargetListener:-arg0:arg1:-java.awt.HeadlessException:-"),
							3393);
			ajc$tjp_131 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTreeSelectionListener-javax.swing.JTree-javax.swing.event.TreeSelectionListener:-arg0:--void-"),
							1981);
			ajc$tjp_132 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JScrollPane-java.awt.Component:-arg0:--"),
							665);
			ajc$tjp_133 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"),
							282);
			ajc$tjp_134 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setPreferredSize-javax.swing.JScrollPane-java.awt.Dimension:-arg0:--void-"),
							282);
			ajc$tjp_135 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JSplitPane-int:-arg0:--"),
							2738);
			ajc$tjp_136 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setResizeWeight-javax.swing.JSplitPane-double:-arg0:--void-"),
							2812);
			ajc$tjp_137 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setOneTouchExpandable-javax.swing.JSplitPane-boolean:-arg0:--void-"),
							1794);
			ajc$tjp_138 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setTopComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							3789);
			ajc$tjp_139 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JPanel----"),
							147);
			ajc$tjp_140 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.BorderLayout----"),
							3637);
			ajc$tjp_141 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLayout-javax.swing.JPanel-java.awt.LayoutManager:-arg0:--void-"),
							3637);
			ajc$tjp_142 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"),
							2958);
			ajc$tjp_143 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"),
							277);
			ajc$tjp_144 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"),
							994);
			ajc$tjp_145 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"),
							359);
			ajc$tjp_146 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"),
							4189);
			ajc$tjp_147 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"),
							710);
			ajc$tjp_148 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"),
							3451);
			ajc$tjp_149 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
							2204);
			ajc$tjp_150 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
							243);
			ajc$tjp_151 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.BorderLayout----"),
							2871);
			ajc$tjp_152 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLayout-javax.swing.JPanel-java.awt.LayoutManager:-arg0:--void-"),
							2871);
			ajc$tjp_153 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JLabel-java.lang.String:-arg0:--"),
							59);
			ajc$tjp_154 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setHorizontalAlignment-javax.swing.JLabel-int:-arg0:--void-"),
							285);
			ajc$tjp_155 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
							1699);
			ajc$tjp_156 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
							3664);
			ajc$tjp_157 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setBottomComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							797);
			ajc$tjp_158 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
							3390);
			ajc$tjp_159 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
							4137);
			ajc$tjp_160 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
							3340);
			ajc$tjp_161 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
							320);
			ajc$tjp_162 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JScrollPane-java.awt.Component:-arg0:--"),
							3078);
			ajc$tjp_163 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"),
							2734);
			ajc$tjp_164 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setPreferredSize-javax.swing.JScrollPane-java.awt.Dimension:-arg0:--void-"),
							2734);
			ajc$tjp_165 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setHorizontalScrollBarPolicy-javax.swing.JScrollPane-int:-arg0:--void-"),
							2392);
			ajc$tjp_166 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							1805);
			ajc$tjp_167 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-reload-javax.swing.tree.DefaultTreeModel-javax.swing.tree.TreeNode:-arg0:--void-"),
							1805);
			ajc$tjp_168 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-repaint-pxb----void-"),
					1396);
			ajc$tjp_169 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							1124);
			ajc$tjp_170 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getRoot-javax.swing.tree.DefaultTreeModel----java.lang.Object-"),
							459);
			ajc$tjp_171 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setUserObject-javax.swing.JTree$DynamicUtilTreeNode-java.lang.Object:-arg0:--void-"),
							610);
			ajc$tjp_172 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-nodeChanged-javax.swing.tree.DefaultTreeModel-javax.swing.tree.TreeNode:-arg0:--void-"),
							1463);
			ajc$tjp_173 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getChildCount-javax.swing.JTree$DynamicUtilTreeNode----int-"),
							2278);
			ajc$tjp_174 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getChildAt-javax.swing.JTree$DynamicUtilTreeNode-int:-arg0:--javax.swing.tree.TreeNode-"),
							4019);
			ajc$tjp_175 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3712);
			ajc$tjp_176 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JTree$DynamicUtilTreeNode-java.lang.Object:java.lang.Object:-arg0:arg1:--"),
							177);
			ajc$tjp_177 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-insertNodeInto-javax.swing.tree.DefaultTreeModel-javax.swing.tree.MutableTreeNode:javax.swing.tree.MutableTreeNode:int:-arg0:arg1:arg2:--void-"),
							177);
			ajc$tjp_178 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-removeNodeFromParent-javax.swing.tree.DefaultTreeModel-javax.swing.tree.MutableTreeNode:-arg0:--void-"),
							1617);
			ajc$tjp_179 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JTree$DynamicUtilTreeNode-java.lang.Object:java.lang.Object:-arg0:arg1:--"),
							1678);
			ajc$tjp_180 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-insertNodeInto-javax.swing.tree.DefaultTreeModel-javax.swing.tree.MutableTreeNode:javax.swing.tree.MutableTreeNode:int:-arg0:arg1:arg2:--void-"),
							3733);
			ajc$tjp_181 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.tree.TreePath-[Ljava.lang.Object;:-arg0:--"),
							645);
			ajc$tjp_182 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-expandPath-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--void-"),
							645);
			ajc$tjp_183 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getChildCount-javax.swing.JTree$DynamicUtilTreeNode----int-"),
							2763);
			ajc$tjp_184 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JTree$DynamicUtilTreeNode-java.lang.Object:java.lang.Object:-arg0:arg1:--"),
							3881);
			ajc$tjp_185 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JTree$DynamicUtilTreeNode-javax.swing.tree.MutableTreeNode:-arg0:--void-"),
							3881);
			ajc$tjp_186 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JTree$DynamicUtilTreeNode-int:-arg0:--void-"),
							1069);
			ajc$tjp_187 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-reload-javax.swing.tree.DefaultTreeModel-javax.swing.tree.TreeNode:-arg0:--void-"),
							1666);
			ajc$tjp_188 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-removeNodeFromParent-javax.swing.tree.DefaultTreeModel-javax.swing.tree.MutableTreeNode:-arg0:--void-"),
							652);
			ajc$tjp_189 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JTree$DynamicUtilTreeNode-java.lang.Object:java.lang.Object:-arg0:arg1:--"),
							1855);
			ajc$tjp_190 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-insertNodeInto-javax.swing.tree.DefaultTreeModel-javax.swing.tree.MutableTreeNode:javax.swing.tree.MutableTreeNode:int:-arg0:arg1:arg2:--void-"),
							2004);
			ajc$tjp_191 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.tree.TreePath-[Ljava.lang.Object;:-arg0:--"),
							757);
			ajc$tjp_192 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-expandPath-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--void-"),
							757);
			ajc$tjp_193 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getChildCount-javax.swing.JTree$DynamicUtilTreeNode----int-"),
							3632);
			ajc$tjp_194 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JTree$DynamicUtilTreeNode-java.lang.Object:java.lang.Object:-arg0:arg1:--"),
							3335);
			ajc$tjp_195 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JTree$DynamicUtilTreeNode-javax.swing.tree.MutableTreeNode:-arg0:--void-"),
							3335);
			ajc$tjp_196 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JTree$DynamicUtilTreeNode-int:-arg0:--void-"),
							880);
			ajc$tjp_197 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-reload-javax.swing.tree.DefaultTreeModel-javax.swing.tree.TreeNode:-arg0:--void-"),
							877);
			ajc$tjp_198 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-removeNodeFromParent-javax.swing.tree.DefaultTreeModel-javax.swing.tree.MutableTreeNode:-arg0:--void-"),
							2442);
			ajc$tjp_199 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-repaint-pxb----void-"),
					2260);
			ajc$tjp_200 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-setTitle-awb-java.lang.String:-arg0:--void-"),
					1598);
			ajc$tjp_201 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-setTitle-awb-java.lang.String:-arg0:--void-"),
					1008);
			ajc$tjp_202 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-setTitle-awb-java.lang.String:-arg0:--void-"),
					2404);
			ajc$tjp_203 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItemCount-javax.swing.JMenu----int-"),
							985);
			ajc$tjp_204 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItem-javax.swing.JMenu-int:-arg0:--javax.swing.JMenuItem-"),
							2261);
			ajc$tjp_205 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setText-dxb-java.lang.String:-arg0:--void-"),
							3382);
			ajc$tjp_206 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-dxb-boolean:-arg0:--void-"),
							3628);
			ajc$tjp_207 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JMenu-int:-arg0:--void-"),
							146);
			ajc$tjp_208 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getMenuComponentCount-javax.swing.JMenu----int-"),
							413);
			ajc$tjp_209 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getMenuComponent-javax.swing.JMenu-int:-arg0:--java.awt.Component-"),
							1718);
			ajc$tjp_210 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-javax.swing.JMenuItem-java.awt.event.ActionListener:-arg0:--void-"),
							2696);
			ajc$tjp_211 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JMenu-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							3303);
			ajc$tjp_212 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-java.awt.Component-boolean:-arg0:--void-"),
							3402);
			ajc$tjp_213 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-removeAll-xwb----void-"), 1465);
			ajc$tjp_214 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-removeAll-xwb----void-"), 3169);
			ajc$tjp_215 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-java.awt.Component-boolean:-arg0:--void-"),
							3475);
			ajc$tjp_216 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-java.awt.Component-boolean:-arg0:--void-"),
							281);
			ajc$tjp_217 = classClassFactory
					.makeSJP("method-call",
							classClassFactory.makeMethodSig("1-getText-bxb----java.lang.String-"),
							3497);
			ajc$tjp_218 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setText-bxb-java.lang.String:-arg0:--void-"),
							1301);
			ajc$tjp_219 = classClassFactory
					.makeSJP("method-call",
							classClassFactory.makeMethodSig("1-getText-bxb----java.lang.String-"),
							1791);
			ajc$tjp_220 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setText-bxb-java.lang.String:-arg0:--void-"),
							747);
			ajc$tjp_221 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							3746);
			ajc$tjp_222 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isLeaf-javax.swing.JTree$DynamicUtilTreeNode----boolean-"),
							3050);
			ajc$tjp_223 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							1819);
			ajc$tjp_224 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							4028);
			ajc$tjp_225 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathCount-javax.swing.tree.TreePath----int-"),
							1931);
			ajc$tjp_226 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							1944);
			ajc$tjp_227 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							344);
			ajc$tjp_228 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathForLocation-javax.swing.JTree-int:int:-arg0:arg1:--javax.swing.tree.TreePath-"),
							3742);
			ajc$tjp_229 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
							2112);
			ajc$tjp_230 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isPathSelected-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--boolean-"),
							1914);
			ajc$tjp_231 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							3972);
			ajc$tjp_232 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSelectionPaths-javax.swing.JTree----[Ljavax.swing.tree.TreePath;-"),
							906);
			ajc$tjp_233 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							1628);
			ajc$tjp_234 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3259);
			ajc$tjp_235 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							3734);
			ajc$tjp_236 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3734);
			ajc$tjp_237 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3518);
			ajc$tjp_238 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3385);
			ajc$tjp_239 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
							1645);
			ajc$tjp_240 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-bxb-boolean:-arg0:--void-"),
							1095);
			ajc$tjp_241 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-bxb-boolean:-arg0:--void-"),
							1386);
			ajc$tjp_242 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
							1798);
			ajc$tjp_243 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							2044);
			ajc$tjp_244 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							1664);
			ajc$tjp_245 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
							3283);
			ajc$tjp_246 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-awb-boolean:-arg0:--void-"),
							71);
			ajc$tjp_247 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-dispose-javax.swing.JDialog----void-"),
							776);
			ajc$tjp_248 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-dispose-javax.swing.JDialog----void-"),
							3270);
			ajc$tjp_249 = classClassFactory
					.makeSJP("constructor-call", classClassFactory
							.makeConstructorSig("1--javax.swing.JMenuBar----"),
							523);
			ajc$tjp_250 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLayout-javax.swing.JMenuBar-java.awt.LayoutManager:-arg0:--void-"),
							3588);
			ajc$tjp_251 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setJMenuBar-awb-javax.swing.JMenuBar:-arg0:--void-"),
							3040);
			ajc$tjp_252 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-cxb-java.awt.event.ActionListener:-arg0:--void-"),
							3906);
			ajc$tjp_253 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-javax.swing.JMenu-boolean:-arg0:--void-"),
							425);
			ajc$tjp_254 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-addSeparator-wwb----void-"),
							3155);
			ajc$tjp_255 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-getLookAndFeel-javax.swing.UIManager----javax.swing.LookAndFeel-"),
							3828);
			ajc$tjp_256 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("9-getInstalledLookAndFeels-javax.swing.UIManager----[Ljavax.swing.UIManager$LookAndFeelInfo;-"),
							1877);
			ajc$tjp_257 = classClassFactory
					.makeSJP("constructor-call", classClassFactory
							.makeConstructorSig("1--javax.swing.ButtonGroup----"),
							1986);
			ajc$tjp_258 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getClassName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							1013);
			ajc$tjp_259 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							636);
			ajc$tjp_260 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setName-javax.swing.JMenuItem-java.lang.String:-arg0:--void-"),
							1491);
			ajc$tjp_261 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.ButtonGroup-javax.swing.AbstractButton:-arg0:--void-"),
							2715);
			ajc$tjp_262 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setName-javax.swing.JMenuItem-java.lang.String:-arg0:--void-"),
							522);
			ajc$tjp_263 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.ButtonGroup-javax.swing.AbstractButton:-arg0:--void-"),
							3095);
			ajc$tjp_264 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSelection-javax.swing.ButtonGroup----javax.swing.ButtonModel-"),
							3609);
			ajc$tjp_265 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-wwb-javax.swing.JMenuItem:-arg0:--javax.swing.JMenuItem-"),
							2118);
			ajc$tjp_266 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-wwb-javax.swing.JMenuItem:-arg0:--javax.swing.JMenuItem-"),
							2119);
			ajc$tjp_267 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-wwb-javax.swing.JMenuItem:-arg0:--javax.swing.JMenuItem-"),
							540);
			ajc$tjp_268 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getMenuComponentCount-wwb----int-"),
							3429);
			ajc$tjp_269 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getMenuComponentCount-wwb----int-"),
							526);
			ajc$tjp_270 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-rtb-boolean:-arg0:--void-"),
							2781);
			ajc$tjp_271 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getPopupMenu-wwb----javax.swing.JPopupMenu-"),
							4071);
			ajc$tjp_272 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getPopupMenu-wwb----javax.swing.JPopupMenu-"),
							1297);
			ajc$tjp_273 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getParent-cxb----java.awt.Container-"),
							1862);
			ajc$tjp_274 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-wwb-javax.swing.JMenuItem:-arg0:--void-"),
							1167);
			ajc$tjp_275 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getParent-cxb----java.awt.Container-"),
							1012);
			ajc$tjp_276 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-wwb-javax.swing.JMenuItem:-arg0:--void-"),
							3541);
			ajc$tjp_277 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getItemCount-wwb----int-"), 3784);
			ajc$tjp_278 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-wwb-boolean:-arg0:--void-"),
							3784);
			ajc$tjp_279 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSelection-javax.swing.ButtonGroup----javax.swing.ButtonModel-"),
							3093);
			ajc$tjp_280 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-javax.swing.ButtonGroup-javax.swing.ButtonModel:boolean:-arg0:arg1:--void-"),
							3961);
			ajc$tjp_281 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"),
							3822);
			ajc$tjp_282 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSource-java.awt.event.ActionEvent----java.lang.Object-"),
							1484);
			ajc$tjp_283 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isSelected-javax.swing.AbstractButton----boolean-"),
							2329);
			ajc$tjp_284 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-cwb-boolean:-arg0:--void-"),
							355);
			ajc$tjp_285 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSelectionPaths-javax.swing.JTree----[Ljavax.swing.tree.TreePath;-"),
							1629);
			ajc$tjp_286 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-rtb-boolean:-arg0:--void-"),
							2743);
			ajc$tjp_287 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JTree----void-"),
							3996);
			ajc$tjp_288 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-qvb-boolean:-arg0:--void-"),
							1117);
			ajc$tjp_289 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							2469);
			ajc$tjp_290 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getSelectedComponent-javax.swing.JTabbedPane----java.awt.Component-"),
							1018);
			ajc$tjp_291 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addChoosableFileFilter-tvb-javax.swing.filechooser.FileFilter:-arg0:--void-"),
							3614);
			ajc$tjp_292 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-tvb-java.io.File:-arg0:--void-"),
							3281);
			ajc$tjp_293 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setFileFilter-tvb-javax.swing.filechooser.FileFilter:-arg0:--void-"),
							1560);
			ajc$tjp_294 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-tvb-java.awt.event.ActionListener:-arg0:--void-"),
							3005);
			ajc$tjp_295 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDialogTitle-tvb-java.lang.String:-arg0:--void-"),
							2367);
			ajc$tjp_296 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getRootPane-awb----javax.swing.JRootPane-"),
							2151);
			ajc$tjp_297 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-revalidate-javax.swing.JRootPane----void-"),
							2151);
			ajc$tjp_298 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-rtb-boolean:-arg0:--void-"),
							722);
			ajc$tjp_299 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-s0b-boolean:-arg0:--void-"),
							3689);
			ajc$tjp_300 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JTabbedPane-java.awt.Component:-arg0:--void-"),
							1934);
			ajc$tjp_301 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JFrame---java.awt.HeadlessException:-"),
							1203);
			ajc$tjp_302 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDefaultCloseOperation-javax.swing.JFrame-int:-arg0:--void-"),
							4184);
			ajc$tjp_303 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getToolkit-awb----java.awt.Toolkit-"),
							2498);
			ajc$tjp_304 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("401-getScreenSize-java.awt.Toolkit---java.awt.HeadlessException:-java.awt.Dimension-"),
							2498);
			ajc$tjp_305 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-isShowing-javax.swing.JTabbedPane----boolean-"),
							4066);
			ajc$tjp_306 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getHeight-javax.swing.JSplitPane----int-"),
							3456);
			ajc$tjp_307 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getLocation-awb----java.awt.Point-"),
							1450);
			ajc$tjp_308 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getDividerLocation-javax.swing.JSplitPane----int-"),
							1294);
			ajc$tjp_309 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLeftComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							2959);
			ajc$tjp_310 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getContentPane-javax.swing.JFrame----java.awt.Container-"),
							3621);
			ajc$tjp_311 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-add-java.awt.Container-java.awt.Component:-arg0:--java.awt.Component-"),
							3621);
			ajc$tjp_312 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setTopComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							2079);
			ajc$tjp_313 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setBottomComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							556);
			ajc$tjp_314 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JPanel-java.awt.Component:-arg0:--void-"),
							454);
			ajc$tjp_315 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:-arg0:--java.awt.Component-"),
							955);
			ajc$tjp_316 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getWidth-awb----int-"),
					340);
			ajc$tjp_317 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getHeight-awb----int-"),
					340);
			ajc$tjp_318 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSize-awb-int:int:-arg0:arg1:--void-"),
							340);
			ajc$tjp_319 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"),
							1211);
			ajc$tjp_320 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSize-awb-java.awt.Dimension:-arg0:--void-"),
							1211);
			ajc$tjp_321 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-validate-awb----void-"), 3686);
			ajc$tjp_322 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-pack-javax.swing.JFrame----void-"),
							3804);
			ajc$tjp_323 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getWidth-javax.swing.JTabbedPane----int-"),
							3538);
			ajc$tjp_324 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSize-javax.swing.JFrame-int:int:-arg0:arg1:--void-"),
							3882);
			ajc$tjp_325 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getHeight-awb----int-"),
					2279);
			ajc$tjp_326 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLocation-javax.swing.JFrame-java.awt.Point:-arg0:--void-"),
							136);
			ajc$tjp_327 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.JFrame-boolean:-arg0:--void-"),
							141);
			ajc$tjp_328 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JPanel-java.awt.Component:-arg0:--void-"),
							2333);
			ajc$tjp_329 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:-arg0:--java.awt.Component-"),
							1152);
			ajc$tjp_330 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
							1558);
			ajc$tjp_331 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getContentPane-javax.swing.JFrame----java.awt.Container-"),
							222);
			ajc$tjp_332 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-remove-java.awt.Container-java.awt.Component:-arg0:--void-"),
							222);
			ajc$tjp_333 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getWidth-javax.swing.JFrame----int-"),
							975);
			ajc$tjp_334 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getHeight-javax.swing.JFrame----int-"),
							1257);
			ajc$tjp_335 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLeftComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							1620);
			ajc$tjp_336 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setTopComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							2241);
			ajc$tjp_337 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setBottomComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							608);
			ajc$tjp_338 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getWidth-awb----int-"),
					4162);
			ajc$tjp_339 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getHeight-awb----int-"),
					4162);
			ajc$tjp_340 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSize-awb-int:int:-arg0:arg1:--void-"),
							4162);
			ajc$tjp_341 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-validate-awb----void-"), 2453);
			ajc$tjp_342 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							3197);
			ajc$tjp_343 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.JFrame-boolean:-arg0:--void-"),
							1375);
			ajc$tjp_344 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							903);
			ajc$tjp_345 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-validate-awb----void-"), 3442);
			ajc$tjp_346 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getHeight-javax.swing.JSplitPane----int-"),
							3224);
			ajc$tjp_347 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							3224);
			ajc$tjp_348 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-validate-awb----void-"), 1951);
			ajc$tjp_349 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-getLookAndFeel-javax.swing.UIManager----javax.swing.LookAndFeel-"),
							3860);
			ajc$tjp_350 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("9-setLookAndFeel-javax.swing.UIManager-java.lang.String:-arg0:-java.lang.ClassNotFoundException:java.lang.InstantiationException:java.lang.IllegalAccessException:javax.swing.UnsupportedLookAndFeelException:-void-"),
							3061);
			ajc$tjp_351 = classClassFactory
					.makeSJP("constructor-call", classClassFactory
							.makeConstructorSig("1--javax.swing.JFileChooser----"),
							3656);
			ajc$tjp_352 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("401-getName-javax.swing.LookAndFeel----java.lang.String-"),
							2208);
			ajc$tjp_353 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getClassName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							2868);
			ajc$tjp_354 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							2868);
			ajc$tjp_355 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getClassName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							2671);
			ajc$tjp_356 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							2671);
			ajc$tjp_357 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-tvb-java.io.File:-arg0:--void-"),
							733);
			ajc$tjp_358 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-tvb-java.awt.event.ActionListener:-arg0:--void-"),
							1460);
			ajc$tjp_359 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-zvb-java.io.File:-arg0:--void-"),
							3178);
			ajc$tjp_360 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-zvb-java.io.File:-arg0:--void-"),
							3552);
			ajc$tjp_361 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-zvb-java.awt.event.ActionListener:-arg0:--void-"),
							366);
			ajc$tjp_362 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							1774);
			ajc$tjp_363 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("601-getRoot-javax.swing.tree.TreeModel----java.lang.Object-"),
							1774);
			ajc$tjp_364 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JTree$DynamicUtilTreeNode-java.lang.Object:java.lang.Object:-arg0:arg1:--"),
							3439);
			ajc$tjp_365 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JTree$DynamicUtilTreeNode-javax.swing.tree.MutableTreeNode:-arg0:--void-"),
							3719);
			ajc$tjp_366 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.tree.TreePath-[Ljava.lang.Object;:-arg0:--"),
							1589);
			ajc$tjp_367 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-expandPath-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--void-"),
							1589);
			ajc$tjp_368 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.tree.TreePath-[Ljava.lang.Object;:-arg0:--"),
							2716);
			ajc$tjp_369 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-collapsePath-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--void-"),
							2716);
			ajc$tjp_370 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							2347);
			ajc$tjp_371 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isLeaf-javax.swing.JTree$DynamicUtilTreeNode----boolean-"),
							2618);
			ajc$tjp_372 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathCount-javax.swing.tree.TreePath----int-"),
							2618);
			ajc$tjp_373 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3918);
			ajc$tjp_374 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							655);
			ajc$tjp_375 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							4156);
			ajc$tjp_376 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							1261);
			ajc$tjp_377 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							1261);
			ajc$tjp_378 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							4081);
			ajc$tjp_379 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							434);
			ajc$tjp_380 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isLeaf-javax.swing.JTree$DynamicUtilTreeNode----boolean-"),
							1570);
			ajc$tjp_381 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathCount-javax.swing.tree.TreePath----int-"),
							1570);
			ajc$tjp_382 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3662);
			ajc$tjp_383 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							1913);
			ajc$tjp_384 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							642);
			ajc$tjp_385 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							298);
			ajc$tjp_386 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							2648);
			ajc$tjp_387 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isLeaf-javax.swing.JTree$DynamicUtilTreeNode----boolean-"),
							1419);
			ajc$tjp_388 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathCount-javax.swing.tree.TreePath----int-"),
							1419);
			ajc$tjp_389 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							2621);
			ajc$tjp_390 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							31);
			ajc$tjp_391 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3496);
			ajc$tjp_392 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							3258);
			ajc$tjp_393 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3258);
			ajc$tjp_394 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3886);
			ajc$tjp_395 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							3279);
			ajc$tjp_396 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isLeaf-javax.swing.JTree$DynamicUtilTreeNode----boolean-"),
							1790);
			ajc$tjp_397 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathCount-javax.swing.tree.TreePath----int-"),
							1790);
			ajc$tjp_398 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							2038);
			ajc$tjp_399 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							3008);
			ajc$tjp_400 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3797);
			ajc$tjp_401 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							2041);
			ajc$tjp_402 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							52);
			ajc$tjp_403 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-nodeChanged-javax.swing.tree.DefaultTreeModel-javax.swing.tree.TreeNode:-arg0:--void-"),
							52);
			ajc$tjp_404 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JTree----void-"),
							3234);
			ajc$tjp_405 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							898);
			ajc$tjp_406 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-removeNodeFromParent-javax.swing.tree.DefaultTreeModel-javax.swing.tree.MutableTreeNode:-arg0:--void-"),
							898);
			ajc$tjp_407 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							4146);
			ajc$tjp_408 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-removeNodeFromParent-javax.swing.tree.DefaultTreeModel-javax.swing.tree.MutableTreeNode:-arg0:--void-"),
							4146);
			ajc$tjp_409 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-pack-bvb----void-"),
					1452);
			ajc$tjp_410 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-isVisible-bvb----boolean-"),
					2525);
			ajc$tjp_411 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-pack-bvb----void-"),
					1011);
			ajc$tjp_412 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLocationRelativeTo-bvb-java.awt.Component:-arg0:--void-"),
							1845);
			ajc$tjp_413 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-bvb-boolean:-arg0:--void-"),
							3646);
			ajc$tjp_414 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setMultiSelectionEnabled-wvb-boolean:-arg0:--void-"),
							3020);
			ajc$tjp_415 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-wvb-java.io.File:-arg0:--void-"),
							881);
			ajc$tjp_416 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-wvb-java.awt.event.ActionListener:-arg0:--void-"),
							1040);
			ajc$tjp_417 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("401-accept-javax.swing.filechooser.FileFilter-java.io.File:-arg0:--boolean-"),
							1);
			ajc$tjp_418 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setFileSelectionMode-tvb-int:-arg0:--void-"),
							1421);
			ajc$tjp_419 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setMultiSelectionEnabled-tvb-boolean:-arg0:--void-"),
							2739);
			ajc$tjp_420 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-tvb-java.io.File:-arg0:--void-"),
							3016);
			ajc$tjp_421 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-tvb-java.awt.event.ActionListener:-arg0:--void-"),
							1876);
			ajc$tjp_422 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSelectedFiles-tvb----[Ljava.io.File;-"),
							4052);
			ajc$tjp_423 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getFileFilter-tvb----javax.swing.filechooser.FileFilter-"),
							3411);
			ajc$tjp_424 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-vvb-java.io.File:-arg0:--void-"),
							2304);
			ajc$tjp_425 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-vvb-java.awt.event.ActionListener:-arg0:--void-"),
							3515);
			ajc$tjp_426 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSelectedFiles-vvb----[Ljava.io.File;-"),
							1098);
			ajc$tjp_427 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setModal-javax.swing.JDialog-boolean:-arg0:--void-"),
							2058);
			ajc$tjp_428 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("11-setAlwaysOnTop-javax.swing.JDialog-boolean:-arg0:-java.lang.SecurityException:-void-"),
							988);
			ajc$tjp_429 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-tvb-java.io.File:-arg0:--void-"),
							2280);
			ajc$tjp_430 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setFileFilter-tvb-javax.swing.filechooser.FileFilter:-arg0:--void-"),
							3722);
			ajc$tjp_431 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-tvb-java.awt.event.ActionListener:-arg0:--void-"),
							2905);
			ajc$tjp_432 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.JDialog-boolean:-arg0:--void-"),
							307);
			ajc$tjp_433 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-dispose-javax.swing.JDialog----void-"),
							2481);
			ajc$tjp_434 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setModal-javax.swing.JDialog-boolean:-arg0:--void-"),
							1710);
			ajc$tjp_435 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("11-setAlwaysOnTop-javax.swing.JDialog-boolean:-arg0:-java.lang.SecurityException:-void-"),
							4061);
			ajc$tjp_436 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-tvb-java.io.File:-arg0:--void-"),
							2071);
			ajc$tjp_437 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-tvb-java.awt.event.ActionListener:-arg0:--void-"),
							1550);
			ajc$tjp_438 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.JDialog-boolean:-arg0:--void-"),
							2779);
			ajc$tjp_439 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-dispose-javax.swing.JDialog----void-"),
							2109);
			ajc$tjp_440 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getFileFilter-vvb----javax.swing.filechooser.FileFilter-"),
							3471);
			ajc$tjp_441 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-wwb-javax.swing.JMenuItem:-arg0:--javax.swing.JMenuItem-"),
							4083);
			ajc$tjp_442 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-javax.swing.JMenuItem-java.awt.event.ActionListener:-arg0:--void-"),
							3039);
			ajc$tjp_443 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-removeActionListener-exb-java.awt.event.ActionListener:-arg0:--void-"),
							2269);
			ajc$tjp_444 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isShowing-javax.swing.JTree----boolean-"),
							3183);
			ajc$tjp_445 = classClassFactory
					.makeSJP("method-call",
							classClassFactory.makeMethodSig("1-getRowCount-javax.swing.JTree----int-"),
							2630);
			ajc$tjp_446 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathForRow-javax.swing.JTree-int:-arg0:--javax.swing.tree.TreePath-"),
							4151);
			ajc$tjp_447 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							2030);
			ajc$tjp_448 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.tree.DefaultMutableTreeNode----java.lang.Object-"),
							1950);
			ajc$tjp_449 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getRowBounds-javax.swing.JTree-int:-arg0:--java.awt.Rectangle-"),
							2252);
			ajc$tjp_450 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JTree-java.awt.Rectangle:-arg0:--void-"),
							2252);
			ajc$tjp_451 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
							3080);
			ajc$tjp_452 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
							708);
			ajc$tjp_453 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
							4202);
			ajc$tjp_454 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
							1363);
			ajc$tjp_455 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
							1271);
			ajc$tjp_456 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							723);
			ajc$tjp_457 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							1230);
			ajc$tjp_458 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathCount-javax.swing.tree.TreePath----int-"),
							1799);
			ajc$tjp_459 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							2543);
			ajc$tjp_460 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							2929);
			ajc$tjp_461 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-pvb-boolean:-arg0:--void-"),
							1231);
			ajc$tjp_462 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isVisible-myb----boolean-"),
							2800);
			ajc$tjp_463 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-requestFocus-myb----void-"), 947);
			ajc$tjp_464 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-getLookAndFeel-javax.swing.UIManager----javax.swing.LookAndFeel-"),
							801);
			ajc$tjp_465 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getClassName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							586);
			ajc$tjp_466 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getClassName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							653);
			ajc$tjp_467 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							653);
			ajc$tjp_468 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getClassName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							1110);
			ajc$tjp_469 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getExtendedState-awb----int-"),
							1283);
			ajc$tjp_470 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getWidth-awb----int-"),
					1179);
			ajc$tjp_471 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getHeight-awb----int-"),
					3863);
			ajc$tjp_472 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getDividerLocation-javax.swing.JSplitPane----int-"),
							2617);
			ajc$tjp_473 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getDividerLocation-javax.swing.JSplitPane----int-"),
							2935);
			ajc$tjp_474 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getWidth-javax.swing.JFrame----int-"),
							725);
			ajc$tjp_475 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getHeight-javax.swing.JFrame----int-"),
							725);
			ajc$tjp_476 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							1367);
			ajc$tjp_477 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							2410);
			ajc$tjp_478 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							4171);
			ajc$tjp_479 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-rtb-boolean:-arg0:--void-"),
							2316);
			ajc$tjp_480 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							1884);
			ajc$tjp_481 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							3028);
			ajc$tjp_482 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							2506);
			ajc$tjp_483 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							2125);
			ajc$tjp_484 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-getLookAndFeel-javax.swing.UIManager----javax.swing.LookAndFeel-"),
							2637);
			ajc$tjp_485 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("29-getDefaultToolkit-java.awt.Toolkit----java.awt.Toolkit-"),
							1631);
			ajc$tjp_486 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("401-getScreenSize-java.awt.Toolkit---java.awt.HeadlessException:-java.awt.Dimension-"),
							1631);
			ajc$tjp_487 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSize-awb-int:int:-arg0:arg1:--void-"),
							928);
			ajc$tjp_488 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-validate-awb----void-"), 1588);
			ajc$tjp_489 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getX-awb----int-"),
					3190);
			ajc$tjp_490 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getY-awb----int-"),
					2016);
			ajc$tjp_491 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLocation-javax.swing.JFrame-int:int:-arg0:arg1:--void-"),
							4072);
			ajc$tjp_492 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-validate-awb----void-"), 1061);
			ajc$tjp_493 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							2612);
			ajc$tjp_494 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							3489);
			ajc$tjp_495 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSize-javax.swing.JFrame-int:int:-arg0:arg1:--void-"),
							3213);
			ajc$tjp_496 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setExtendedState-awb-int:-arg0:--void-"),
							1225);
			ajc$tjp_497 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-isVisible-awb----boolean-"),
							202);
			ajc$tjp_498 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-isVisible-awb----boolean-"),
							212);
			ajc$tjp_499 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-isVisible-awb----boolean-"),
							742);
			ajc$tjp_500 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-isVisible-awb----boolean-"),
							194);
			ajc$tjp_501 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-isVisible-awb----boolean-"),
							3225);
			ajc$tjp_502 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							2589);
			ajc$tjp_503 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-s0b-boolean:-arg0:--void-"),
							1175);
			ajc$tjp_504 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-toFront-awb----void-"), 2604);
			ajc$tjp_505 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getSelectedComponent-javax.swing.JTabbedPane----java.awt.Component-"),
							1333);
			ajc$tjp_506 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-requestFocus-myb----void-"), 3469);
			ajc$tjp_507 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-requestFocus-lyb----void-"), 4009);
			ajc$tjp_508 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelectedComponent-javax.swing.JTabbedPane-java.awt.Component:-arg0:--void-"),
							1423);
			ajc$tjp_509 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelectedComponent-javax.swing.JTabbedPane-java.awt.Component:-arg0:--void-"),
							561);
			ajc$tjp_510 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getContentPane-awb----java.awt.Container-"),
							979);
			ajc$tjp_511 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-java.awt.Container-boolean:-arg0:--void-"),
							979);
			ajc$tjp_512 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getContentPane-awb----java.awt.Container-"),
							1958);
			ajc$tjp_513 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-java.awt.Container-boolean:-arg0:--void-"),
							1958);
			ajc$tjp_514 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItemCount-javax.swing.JMenu----int-"),
							2704);
			ajc$tjp_515 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItem-javax.swing.JMenu-int:-arg0:--javax.swing.JMenuItem-"),
							354);
			ajc$tjp_516 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JMenu-javax.swing.JMenuItem:-arg0:--javax.swing.JMenuItem-"),
							2199);
			ajc$tjp_517 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-javax.swing.JMenuItem-java.awt.event.ActionListener:-arg0:--void-"),
							46);
			ajc$tjp_518 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							4201);
			ajc$tjp_519 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							709);
			ajc$tjp_520 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							1024);
			ajc$tjp_521 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							1424);
			ajc$tjp_522 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							91);
			ajc$tjp_523 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							3542);
			ajc$tjp_524 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							2473);
			ajc$tjp_525 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							1315);
			ajc$tjp_526 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							1078);
			ajc$tjp_527 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							3175);
			ajc$tjp_528 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							3549);
			ajc$tjp_529 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							3603);
			ajc$tjp_530 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							3399);
			ajc$tjp_531 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							2305);
			ajc$tjp_532 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							2155);
			ajc$tjp_533 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							1041);
			ajc$tjp_534 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							2491);
			ajc$tjp_535 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							1369);
			ajc$tjp_536 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							1159);
			ajc$tjp_537 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							2802);
			ajc$tjp_538 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isVisible-yub----boolean-"),
							1512);
			ajc$tjp_539 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-yub-boolean:-arg0:--void-"),
							1170);
			ajc$tjp_540 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("29-getDefaultToolkit-java.awt.Toolkit----java.awt.Toolkit-"),
							2709);
			ajc$tjp_541 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("401-getScreenResolution-java.awt.Toolkit---java.awt.HeadlessException:-int-"),
							2709);
			ajc$tjp_542 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-setVisible-pvb-boolean:-arg0:--void-"),
							3773);
			ajc$tjp_543 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getMenuComponentCount-wwb----int-"),
							2510);
			ajc$tjp_544 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-wwb-int:-arg0:--void-"),
							1672);
			ajc$tjp_545 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-javax.swing.JMenuItem-java.awt.event.ActionListener:-arg0:--void-"),
							2955);
			ajc$tjp_546 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-insert-wwb-javax.swing.JMenuItem:int:-arg0:arg1:--javax.swing.JMenuItem-"),
							2586);
			ajc$tjp_547 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getSelectedIndex-javax.swing.JTabbedPane----int-"),
							337);
			ajc$tjp_548 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-indexOfComponent-javax.swing.JTabbedPane-java.awt.Component:-arg0:--int-"),
							1966);
			ajc$tjp_549 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getSelectedIndex-javax.swing.JTabbedPane----int-"),
							2554);
			ajc$tjp_550 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelectedIndex-javax.swing.JTabbedPane-int:-arg0:--void-"),
							626);
			ajc$tjp_551 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JTabbedPane-java.awt.Component:-arg0:--void-"),
							1789);
			ajc$tjp_552 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelectedIndex-javax.swing.JTabbedPane-int:-arg0:--void-"),
							144);
			ajc$tjp_553 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getSelectedIndex-javax.swing.JTabbedPane----int-"),
							1208);
			ajc$tjp_554 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-insertTab-javax.swing.JTabbedPane-java.lang.String:javax.swing.Icon:java.awt.Component:java.lang.String:int:-arg0:arg1:arg2:arg3:arg4:--void-"),
							1989);
			ajc$tjp_555 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelectedIndex-javax.swing.JTabbedPane-int:-arg0:--void-"),
							421);
			ajc$tjp_556 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							1307);
			ajc$tjp_557 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-s0b-boolean:-arg0:--void-"),
							2001);
			ajc$tjp_558 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getDividerLocation-javax.swing.JSplitPane----int-"),
							4145);
			ajc$tjp_559 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getDividerLocation-javax.swing.JSplitPane----int-"),
							3487);
			ajc$tjp_560 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setTopComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							2762);
			ajc$tjp_561 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setRightComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							731);
			ajc$tjp_562 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JPanel-java.awt.Component:-arg0:--void-"),
							3568);
			ajc$tjp_563 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setTopComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							3041);
			ajc$tjp_564 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setRightComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							706);
			ajc$tjp_565 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:-arg0:--java.awt.Component-"),
							1373);
			ajc$tjp_566 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JPanel-java.awt.Component:-arg0:--void-"),
							3944);
			ajc$tjp_567 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setTopComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							2432);
			ajc$tjp_568 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setRightComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							865);
			ajc$tjp_569 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:-arg0:--java.awt.Component-"),
							2477);
			ajc$tjp_570 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-validate-awb----void-"), 1526);
			ajc$tjp_571 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							1084);
			ajc$tjp_572 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							1003);
			ajc$tjp_573 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							2247);
			ajc$tjp_574 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-s0b-boolean:-arg0:--void-"),
							3547);
			ajc$tjp_575 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							3525);
			ajc$tjp_576 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getRoot-javax.swing.tree.DefaultTreeModel----java.lang.Object-"),
							3132);
			ajc$tjp_577 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getChildCount-javax.swing.tree.DefaultTreeModel-java.lang.Object:-arg0:--int-"),
							3930);
			ajc$tjp_578 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getChild-javax.swing.tree.DefaultTreeModel-java.lang.Object:int:-arg0:arg1:--java.lang.Object-"),
							4143);
			ajc$tjp_579 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							164);
			ajc$tjp_580 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							1696);
			ajc$tjp_581 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("601-getRoot-javax.swing.tree.TreeModel----java.lang.Object-"),
							950);
			ajc$tjp_582 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.tree.TreePath-java.lang.Object:-arg0:--"),
							390);
			ajc$tjp_583 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getExpandedDescendants-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--java.util.Enumeration-"),
							390);
			ajc$tjp_584 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-reload-javax.swing.tree.DefaultTreeModel-javax.swing.tree.TreeNode:-arg0:--void-"),
							984);
			ajc$tjp_585 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-expandPath-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--void-"),
							3498);
			ajc$tjp_586 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							1088);
			ajc$tjp_587 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getPathToRoot-javax.swing.tree.DefaultTreeModel-javax.swing.tree.TreeNode:-arg0:--[Ljavax.swing.tree.TreeNode;-"),
							1088);
			ajc$tjp_588 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getBounds-javax.swing.JTree----java.awt.Rectangle-"),
							3994);
			ajc$tjp_589 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-scrollRectToVisible-javax.swing.JTree-java.awt.Rectangle:-arg0:--void-"),
							3360);
			ajc$tjp_590 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							4127);
			ajc$tjp_591 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getChildCount-javax.swing.tree.DefaultTreeModel-java.lang.Object:-arg0:--int-"),
							2283);
			ajc$tjp_592 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getChild-javax.swing.tree.DefaultTreeModel-java.lang.Object:int:-arg0:arg1:--java.lang.Object-"),
							3888);
			ajc$tjp_593 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.tree.TreePath-[Ljava.lang.Object;:-arg0:--"),
							3581);
			ajc$tjp_594 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathBounds-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--java.awt.Rectangle-"),
							4141);
			ajc$tjp_595 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-pathByAddingChild-javax.swing.tree.TreePath-java.lang.Object:-arg0:--javax.swing.tree.TreePath-"),
							1731);
			ajc$tjp_596 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathBounds-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--java.awt.Rectangle-"),
							3956);
			ajc$tjp_597 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-union-java.awt.Rectangle-java.awt.Rectangle:-arg0:--java.awt.Rectangle-"),
							2451);
			ajc$tjp_598 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getVisibleRect-javax.swing.JTree----java.awt.Rectangle-"),
							2505);
			ajc$tjp_599 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-intersects-java.awt.Rectangle-java.awt.Rectangle:-arg0:--boolean-"),
							1475);
			ajc$tjp_600 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.tree.TreePath-[Ljava.lang.Object;:-arg0:--"),
							2319);
			ajc$tjp_601 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-scrollPathToVisible-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--void-"),
							1443);
			ajc$tjp_602 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							927);
			ajc$tjp_603 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("601-getRoot-javax.swing.tree.TreeModel----java.lang.Object-"),
							3290);
			ajc$tjp_604 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("601-getChildCount-javax.swing.tree.TreeModel-java.lang.Object:-arg0:--int-"),
							491);
			ajc$tjp_605 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setText-javax.swing.JLabel-java.lang.String:-arg0:--void-"),
							1764);
			ajc$tjp_606 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setText-javax.swing.JLabel-java.lang.String:-arg0:--void-"),
							1316);
			ajc$tjp_607 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSource-java.awt.event.ActionEvent----java.lang.Object-"),
							3106);
			ajc$tjp_608 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getInvoker-javax.swing.JPopupMenu----java.awt.Component-"),
							832);
			ajc$tjp_609 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getParent-java.awt.Component----java.awt.Container-"),
							3245);
			ajc$tjp_610 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSource-java.awt.event.ActionEvent----java.lang.Object-"),
							185);
			ajc$tjp_611 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getInvoker-javax.swing.JPopupMenu----java.awt.Component-"),
							1028);
			ajc$tjp_612 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getParent-java.awt.Component----java.awt.Container-"),
							3260);
			ajc$tjp_613 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-removeAll-javax.swing.JMenu----void-"),
							2766);
			ajc$tjp_614 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItemCount-javax.swing.JMenu----int-"),
							2787);
			ajc$tjp_615 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItem-javax.swing.JMenu-int:-arg0:--javax.swing.JMenuItem-"),
							2292);
			ajc$tjp_616 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-removeActionListener-exb-java.awt.event.ActionListener:-arg0:--void-"),
							1444);
			ajc$tjp_617 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JMenu-int:-arg0:--void-"),
							1595);
			ajc$tjp_618 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-setVisible-javax.swing.JMenu-boolean:-arg0:--void-"),
							1338);
			ajc$tjp_619 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-exb-java.awt.event.ActionListener:-arg0:--void-"),
							2277);
			ajc$tjp_620 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JMenu-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							1049);
			ajc$tjp_621 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JMenu-javax.swing.JMenuItem:-arg0:--javax.swing.JMenuItem-"),
							3895);
			ajc$tjp_622 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-exb-boolean:-arg0:--void-"),
							982);
			ajc$tjp_623 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-exb-java.awt.event.ActionListener:-arg0:--void-"),
							2591);
			ajc$tjp_624 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-exb-boolean:-arg0:--void-"),
							2065);
			ajc$tjp_625 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JMenu-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							2254);
			ajc$tjp_626 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getRowCount-javax.swing.JTree----int-"),
							2577);
			ajc$tjp_627 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathForRow-javax.swing.JTree-int:-arg0:--javax.swing.tree.TreePath-"),
							264);
			ajc$tjp_628 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							264);
			ajc$tjp_629 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.tree.DefaultMutableTreeNode----java.lang.Object-"),
							2962);
			ajc$tjp_630 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-scrollRowToVisible-javax.swing.JTree-int:-arg0:--void-"),
							915);
			ajc$tjp_631 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("21-setState-rtb-boolean:-arg0:--void-"),
							2222);
			ajc$tjp_632 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("21-setState-rtb-boolean:-arg0:--void-"),
							2803);
			ajc$tjp_633 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("21-setState-rtb-boolean:-arg0:--void-"),
							794);
			ajc$tjp_634 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-xvb-java.io.File:-arg0:--void-"),
							1695);
			ajc$tjp_635 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLocationRelativeTo-tub-java.awt.Component:-arg0:--void-"),
							1469);
			ajc$tjp_636 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-tub-boolean:-arg0:--void-"),
							382);
			ajc$tjp_637 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JPanel-java.awt.Component:-arg0:--void-"),
							3767);
			ajc$tjp_638 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
							3433);
			ajc$tjp_639 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-revalidate-javax.swing.JPanel----void-"),
							248);
			ajc$tjp_640 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JPanel----void-"),
							585);
			ajc$tjp_641 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.JToolBar-boolean:-arg0:--void-"),
							3667);
			ajc$tjp_642 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-updateUI-javax.swing.JToolBar----void-"),
							247);
			ajc$tjp_643 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JComponent-java.awt.Component:-arg0:--void-"),
							51);
			ajc$tjp_644 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-updateUI-javax.swing.JToolBar----void-"),
							3244);
			ajc$tjp_645 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-setOrientation-javax.swing.JToolBar-int:-arg0:--void-"),
							3813);
			ajc$tjp_646 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JComponent-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
							887);
			ajc$tjp_647 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-revalidate-javax.swing.JComponent----void-"),
							3405);
			ajc$tjp_648 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JComponent----void-"),
							1253);
			ajc$tjp_649 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.Box-boolean:-arg0:--void-"),
							2461);
			ajc$tjp_650 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.Box-boolean:-arg0:--void-"),
							1656);
			ajc$tjp_651 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getJMenuBar-awb----javax.swing.JMenuBar-"),
							1575);
			ajc$tjp_652 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-revalidate-javax.swing.JMenuBar----void-"),
							3336);
			ajc$tjp_653 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getJMenuBar-awb----javax.swing.JMenuBar-"),
							2713);
			ajc$tjp_654 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-removeAll-javax.swing.JMenuBar----void-"),
							3937);
			ajc$tjp_655 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getText-javax.swing.JMenu----java.lang.String-"),
							3831);
			ajc$tjp_656 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JMenuBar-javax.swing.JMenu:-arg0:--javax.swing.JMenu-"),
							3798);
			ajc$tjp_657 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getJMenuBar-awb----javax.swing.JMenuBar-"),
							660);
			ajc$tjp_658 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JMenuBar-java.awt.Component:-arg0:--java.awt.Component-"),
							660);
			ajc$tjp_659 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-revalidate-javax.swing.JMenuBar----void-"),
							1711);
			ajc$tjp_660 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JMenuBar----void-"),
							2335);
			ajc$tjp_661 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getMenuComponentCount-javax.swing.JMenu----int-"),
							181);
			ajc$tjp_662 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getMenuComponent-javax.swing.JMenu-int:-arg0:--java.awt.Component-"),
							3928);
			ajc$tjp_663 = classClassFactory
					.makeSJP("method-call",
							classClassFactory.makeMethodSig("1-getText-ywb----java.lang.String-"),
							810);
			ajc$tjp_664 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-getMnemonic-ywb----int-"), 3691);
			ajc$tjp_665 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setMnemonic-javax.swing.JMenu-int:-arg0:--void-"),
							3691);
			ajc$tjp_666 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JMenu-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							1286);
			ajc$tjp_667 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JTree----void-"),
							3255);
			ajc$tjp_668 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JTree----void-"),
							1580);
			ajc$tjp_669 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSelectionPath-javax.swing.JTree----javax.swing.tree.TreePath-"),
							1202);
			ajc$tjp_670 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							3389);
			ajc$tjp_671 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3389);
			ajc$tjp_672 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JTree----void-"),
							92);
			ajc$tjp_673 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-htb-boolean:-arg0:--void-"),
							16);
			ajc$tjp_674 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-revalidate-b1b----void-"), 47);
			ajc$tjp_675 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-b1b-boolean:-arg0:--void-"),
							3074);
			ajc$tjp_676 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-flgl.gui_util.GBLPanel-boolean:-arg0:--void-"),
							2677);
			ajc$tjp_677 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-htb-boolean:-arg0:--void-"),
							3455);
			ajc$tjp_678 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getMenuComponentCount-wwb----int-"),
							278);
			ajc$tjp_679 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-wwb-int:-arg0:--void-"),
							4054);
			ajc$tjp_680 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-wwb-javax.swing.JMenuItem:-arg0:--javax.swing.JMenuItem-"),
							3647);
			ajc$tjp_681 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-b1b-java.awt.Component:-arg0:--void-"),
							1278);
			ajc$tjp_682 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"),
							150);
			ajc$tjp_683 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-itb-boolean:-arg0:--void-"),
							356);
			ajc$tjp_684 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-b1b-java.awt.Component:-arg0:--void-"),
							587);
			ajc$tjp_685 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"),
							2998);
			ajc$tjp_686 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-itb-boolean:-arg0:--void-"),
							2542);
			ajc$tjp_687 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-itb-java.awt.event.ActionListener:-arg0:--void-"),
							3417);
			ajc$tjp_688 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-itb-java.awt.event.ActionListener:-arg0:--void-"),
							3226);
			ajc$tjp_689 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-itb-java.awt.event.ActionListener:-arg0:--void-"),
							2413);
			ajc$tjp_690 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-itb-java.awt.event.ActionListener:-arg0:--void-"),
							3387);
			ajc$tjp_691 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-itb-java.awt.event.ActionListener:-arg0:--void-"),
							240);
			ajc$tjp_692 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-itb-java.awt.event.ActionListener:-arg0:--void-"),
							1131);
			ajc$tjp_693 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-itb-boolean:-arg0:--void-"),
							4005);
			ajc$tjp_694 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-itb-boolean:-arg0:--void-"),
							1927);
			ajc$tjp_695 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-itb-boolean:-arg0:--void-"),
							270);
			ajc$tjp_696 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-itb-boolean:-arg0:--void-"),
							766);
			ajc$tjp_697 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-itb-boolean:-arg0:--void-"),
							414);
			ajc$tjp_698 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-itb-boolean:-arg0:--void-"),
							557);
			ajc$tjp_699 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-itb-java.lang.String:-arg0:--void-"),
							2169);
			ajc$tjp_700 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-itb-java.lang.String:-arg0:--void-"),
							124);
			ajc$tjp_701 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-itb-java.lang.String:-arg0:--void-"),
							3546);
			ajc$tjp_702 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-itb-java.lang.String:-arg0:--void-"),
							2136);
			ajc$tjp_703 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-itb-java.lang.String:-arg0:--void-"),
							226);
			ajc$tjp_704 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-itb-java.lang.String:-arg0:--void-"),
							3354);
			ajc$tjp_705 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							614);
			ajc$tjp_706 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-isLeaf-javax.swing.tree.DefaultTreeModel-java.lang.Object:-arg0:--boolean-"),
							69);
			ajc$tjp_707 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-nodeChanged-javax.swing.tree.DefaultTreeModel-javax.swing.tree.TreeNode:-arg0:--void-"),
							1776);
			ajc$tjp_708 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getChildCount-javax.swing.tree.DefaultTreeModel-java.lang.Object:-arg0:--int-"),
							2322);
			ajc$tjp_709 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getChild-javax.swing.tree.DefaultTreeModel-java.lang.Object:int:-arg0:arg1:--java.lang.Object-"),
							346);
			ajc$tjp_710 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getContentPane-awb----java.awt.Container-"),
							677);
			ajc$tjp_711 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-java.awt.Container-boolean:-arg0:--void-"),
							677);
			ajc$tjp_712 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getContentPane-awb----java.awt.Container-"),
							2425);
			ajc$tjp_713 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-java.awt.Container-boolean:-arg0:--void-"),
							2425);
			ajc$tjp_714 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setModal-javax.swing.JDialog-boolean:-arg0:--void-"),
							1534);
			ajc$tjp_715 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("11-setAlwaysOnTop-javax.swing.JDialog-boolean:-arg0:-java.lang.SecurityException:-void-"),
							2687);
			ajc$tjp_716 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-svb-java.io.File:-arg0:--void-"),
							3215);
			ajc$tjp_717 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDialogTitle-svb-java.lang.String:-arg0:--void-"),
							3263);
			ajc$tjp_718 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setFileSelectionMode-svb-int:-arg0:--void-"),
							49);
			ajc$tjp_719 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-svb-java.awt.event.ActionListener:-arg0:--void-"),
							848);
			ajc$tjp_720 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getClassName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							3650);
			stringTable = new String[]{decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")),
					decode(toChars("")), decode(toChars("")), decode(toChars(""))};
			ScalePreferences preferences = ScalePreferences.getInstance();
			int smallest = 3;
			int largest = 8;
			int preferred = 7;
			if (preferences.getMode() == 1) {
				int level = preferences.getLevel();
				if (level > smallest) {
					preferred = level;
				}
				if (preferred > largest) {
					preferred = largest;
				}
			}
			// entries run from the largest value down to the smallest
			lookAndFeelNames = new String[largest - smallest + 1];
			int value = largest;
			int index = 0;
			while (value >= smallest) {
				lookAndFeelNames[index] = decode(toChars("")) + value + decode(toChars(""));
				if (value == preferred) {
					defaultLookAndFeel = lookAndFeelNames[index];
				}
				value--;
				index++;
			}
			currentLookAndFeel = decode(toChars(""));
			cachedStrings = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars(""))};
			charsetCodes = new int[]{0, 1, 2};
			fileFilter = new ExtensionFileFilter(decode(toChars("")), decode(toChars("")));
			numberFormat = NumberFormat.getNumberInstance();
			numberFormat.setGroupingUsed(true);
			buildDate = new Date();
			baseUri = UriHelper.resolve(AppLocation.getBase(), decode(toChars("")));
			cachedConfig = decode(toChars("")) + (DisplayOrder.isReversed() ? stringTable[392] : stringTable[393]) + decode(toChars(""))
					+ (DisplayOrder.isReversed() ? stringTable[393] : stringTable[392]) + decode(toChars("")) + 1 + decode(toChars(""));
			UIManager.LookAndFeelInfo info = findLookAndFeelInfo();
			if (info != null) {
				StringBuilder builder = new StringBuilder().append(cachedConfig).append("");
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_720);
				cachedConfig = builder.append(info.getClassName()).append("\n").toString();
			}
			cachedConfig = cachedConfig + decode(toChars(""));
			settingsStore = PathAliasRegistry.getInstance();
			if (new File(System.getProperty(decode(toChars(""))), decode(toChars(""))).exists()) {
				busy2 = true;
			}
			handler = new RegexLineFilter(null);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

}
