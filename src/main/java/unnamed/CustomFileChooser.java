package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.EnumSet;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.FileChooserUI;
import javax.swing.plaf.basic.BasicDirectoryModel;
import javax.swing.plaf.basic.BasicFileChooserUI;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CustomFileChooser extends JFileChooser {

	private JDialog dialog;
	private GBLPanel panel;
	private JTextField pathField;
	JLabel messageLabel;
	long messageTime;

	boolean noParent;
	private JComboBox filterCombo;
	boolean stayUp;
	ExtensionFileFilter2 extensionFilter;
	private String defaultFilter;
	private boolean updatingFilters;
	boolean updatingAccessory;

	private ActionListener buttonListener = new FileChooserActionListener4(this);

	// Encoded strings, decoded at class initialization
	private static String[] strings;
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
	private static final JoinPoint.StaticPart ajc$tjp_72;
	private static final JoinPoint.StaticPart ajc$tjp_73;
	private static final JoinPoint.StaticPart ajc$tjp_74;
	private static final JoinPoint.StaticPart ajc$tjp_75;
	private static final JoinPoint.StaticPart ajc$tjp_76;
	private static final JoinPoint.StaticPart ajc$tjp_77;
	private static final JoinPoint.StaticPart ajc$tjp_78;
	private static final JoinPoint.StaticPart ajc$tjp_79;
	private static final JoinPoint.StaticPart ajc$tjp_80;
	private static final JoinPoint.StaticPart ajc$tjp_81;
	private static final JoinPoint.StaticPart ajc$tjp_82;
	private static final JoinPoint.StaticPart ajc$tjp_83;
	private static final JoinPoint.StaticPart ajc$tjp_84;
	private static final JoinPoint.StaticPart ajc$tjp_85;
	private static final JoinPoint.StaticPart ajc$tjp_86;
	private static final JoinPoint.StaticPart ajc$tjp_87;
	private static final JoinPoint.StaticPart ajc$tjp_88;
	private static final JoinPoint.StaticPart ajc$tjp_89;
	private static final JoinPoint.StaticPart ajc$tjp_90;
	private static final JoinPoint.StaticPart ajc$tjp_91;
	private static final JoinPoint.StaticPart ajc$tjp_92;
	private static final JoinPoint.StaticPart ajc$tjp_93;
	private static final JoinPoint.StaticPart ajc$tjp_94;
	private static final JoinPoint.StaticPart ajc$tjp_95;
	private static final JoinPoint.StaticPart ajc$tjp_96;
	private static final JoinPoint.StaticPart ajc$tjp_97;
	private static final JoinPoint.StaticPart ajc$tjp_98;
	private static final JoinPoint.StaticPart ajc$tjp_99;
	private static final JoinPoint.StaticPart ajc$tjp_100;
	private static final JoinPoint.StaticPart ajc$tjp_101;
	private static final JoinPoint.StaticPart ajc$tjp_102;
	private static final JoinPoint.StaticPart ajc$tjp_103;
	private static final JoinPoint.StaticPart ajc$tjp_104;
	private static final JoinPoint.StaticPart ajc$tjp_105;
	private static final JoinPoint.StaticPart ajc$tjp_106;
	private static final JoinPoint.StaticPart ajc$tjp_107;
	private static final JoinPoint.StaticPart ajc$tjp_108;
	private static final JoinPoint.StaticPart ajc$tjp_109;
	private static final JoinPoint.StaticPart ajc$tjp_110;
	private static final JoinPoint.StaticPart ajc$tjp_111;
	private static final JoinPoint.StaticPart ajc$tjp_112;
	private static final JoinPoint.StaticPart ajc$tjp_113;
	private static final JoinPoint.StaticPart ajc$tjp_114;
	private static final JoinPoint.StaticPart ajc$tjp_115;
	private static final JoinPoint.StaticPart ajc$tjp_116;
	static final JoinPoint.StaticPart ajc$tjp_117;

	static {
		try {
			Factory factory = new Factory("", CustomFileChooser.class);
			ajc$tjp_0 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getParent-java.awt.Component----java.awt.Container-"), 195);
			ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-setDialogType-svb-int:-arg0:--void-"),
					261);
			ajc$tjp_10 = factory.makeSJP("constructor-call",
					factory.makeConstructorSig("1--java.awt.Insets-int:int:int:int:-arg0:arg1:arg2:arg3:--"), 186);
			ajc$tjp_100 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setSelectedItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"),
					298);
			ajc$tjp_101 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-addItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"), 124);
			ajc$tjp_102 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-addItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"), 175);
			ajc$tjp_103 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setSelectedItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"),
					207);
			ajc$tjp_104 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setFont-svb-java.awt.Font:-arg0:--void-"), 168);
			ajc$tjp_105 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getMaximumRowCount-javax.swing.JComboBox----int-"), 99);
			ajc$tjp_106 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setMaximumRowCount-javax.swing.JComboBox-int:-arg0:--void-"), 73);
			ajc$tjp_107 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getComponents-javax.swing.JComponent----[Ljava.awt.Component;-"), 309);
			ajc$tjp_108 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getCurrentDirectory-svb----java.io.File-"), 280);
			ajc$tjp_109 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setText-javax.swing.JTextField-java.lang.String:-arg0:--void-"), 160);
			ajc$tjp_11 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setMargin-javax.swing.JToggleButton-java.awt.Insets:-arg0:--void-"), 186);
			ajc$tjp_110 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-isMultiSelectionEnabled-svb----boolean-"), 200);
			ajc$tjp_111 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getSelectedFiles-svb----[Ljava.io.File;-"), 263);
			ajc$tjp_112 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setCurrentDirectory-svb-java.io.File:-arg0:--void-"), 60);
			ajc$tjp_113 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getText-javax.swing.AbstractButton----java.lang.String-"), 104);
			ajc$tjp_114 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setText-javax.swing.AbstractButton-java.lang.String:-arg0:--void-"), 90);
			ajc$tjp_115 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getComponents-java.awt.Container----[Ljava.awt.Component;-"), 226);
			ajc$tjp_116 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setText-javax.swing.JLabel-java.lang.String:-arg0:--void-"), 36);
			ajc$tjp_117 = factory.makeSJP("method-call",
					factory.makeMethodSig("4-fireActionPerformed-svb-java.lang.String:-arg0:--void-"), 167);
			ajc$tjp_12 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-addActionListener-javax.swing.JToggleButton-java.awt.event.ActionListener:-arg0:--void-"),
					112);
			ajc$tjp_13 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
					107);
			ajc$tjp_14 = factory.makeSJP("constructor-call",
					factory.makeConstructorSig("1--javax.swing.JToggleButton-javax.swing.Icon:boolean:-arg0:arg1:--"),
					151);
			ajc$tjp_15 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setActionCommand-javax.swing.JToggleButton-java.lang.String:-arg0:--void-"),
					165);
			ajc$tjp_16 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setToolTipText-javax.swing.JToggleButton-java.lang.String:-arg0:--void-"),
					150);
			ajc$tjp_17 = factory.makeSJP("constructor-call",
					factory.makeConstructorSig("1--java.awt.Insets-int:int:int:int:-arg0:arg1:arg2:arg3:--"), 97);
			ajc$tjp_18 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setMargin-javax.swing.JToggleButton-java.awt.Insets:-arg0:--void-"), 97);
			ajc$tjp_19 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-addActionListener-javax.swing.JToggleButton-java.awt.event.ActionListener:-arg0:--void-"),
					37);
			ajc$tjp_2 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setFileHidingEnabled-svb-boolean:-arg0:--void-"), 279);
			ajc$tjp_20 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
					78);
			ajc$tjp_21 = factory.makeSJP("constructor-call",
					factory.makeConstructorSig("1--javax.swing.JButton-javax.swing.Icon:-arg0:--"), 5);
			ajc$tjp_22 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setToolTipText-javax.swing.JButton-java.lang.String:-arg0:--void-"), 131);
			ajc$tjp_23 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setActionCommand-javax.swing.JButton-java.lang.String:-arg0:--void-"), 307);
			ajc$tjp_24 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-addActionListener-javax.swing.JButton-java.awt.event.ActionListener:-arg0:--void-"),
					184);
			ajc$tjp_25 = factory.makeSJP("constructor-call",
					factory.makeConstructorSig("1--java.awt.Insets-int:int:int:int:-arg0:arg1:arg2:arg3:--"), 68);
			ajc$tjp_26 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setMargin-javax.swing.JButton-java.awt.Insets:-arg0:--void-"), 68);
			ajc$tjp_27 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
					38);
			ajc$tjp_28 = factory.makeSJP("constructor-call",
					factory.makeConstructorSig("1--javax.swing.JButton-javax.swing.Icon:-arg0:--"), 148);
			ajc$tjp_29 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setToolTipText-javax.swing.JButton-java.lang.String:-arg0:--void-"), 85);
			ajc$tjp_3 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setCurrentDirectory-svb-java.io.File:-arg0:--void-"), 169);
			ajc$tjp_30 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setActionCommand-javax.swing.JButton-java.lang.String:-arg0:--void-"), 215);
			ajc$tjp_31 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-addActionListener-javax.swing.JButton-java.awt.event.ActionListener:-arg0:--void-"),
					140);
			ajc$tjp_32 = factory.makeSJP("constructor-call",
					factory.makeConstructorSig("1--java.awt.Insets-int:int:int:int:-arg0:arg1:arg2:arg3:--"), 289);
			ajc$tjp_33 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setMargin-javax.swing.JButton-java.awt.Insets:-arg0:--void-"), 289);
			ajc$tjp_34 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
					147);
			ajc$tjp_35 = factory.makeSJP("constructor-call",
					factory.makeConstructorSig("1--javax.swing.JPanel-boolean:-arg0:--"), 177);
			ajc$tjp_36 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
					177);
			ajc$tjp_37 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
					156);
			ajc$tjp_38 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setBorder-javax.swing.JScrollPane-javax.swing.border.Border:-arg0:--void-"),
					288);
			ajc$tjp_39 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setHorizontalScrollBarPolicy-javax.swing.JScrollPane-int:-arg0:--void-"),
					180);
			ajc$tjp_4 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setApproveButtonText-svb-java.lang.String:-arg0:--void-"), 41);
			ajc$tjp_40 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setAccessory-svb-javax.swing.JComponent:-arg0:--void-"), 25);
			ajc$tjp_41 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getContentPane-javax.swing.JDialog----java.awt.Container-"), 34);
			ajc$tjp_42 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.BorderLayout----"),
					70);
			ajc$tjp_43 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setLayout-java.awt.Container-java.awt.LayoutManager:-arg0:--void-"), 70);
			ajc$tjp_44 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-java.awt.Container-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
					318);
			ajc$tjp_45 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setToolTipText-javax.swing.JTextField-java.lang.String:-arg0:--void-"),
					278);
			ajc$tjp_46 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setEditable-javax.swing.JTextField-boolean:-arg0:--void-"), 143);
			ajc$tjp_47 = factory.makeSJP("method-call",
					factory.makeMethodSig("9-createLoweredBevelBorder-javax.swing.BorderFactory----javax.swing.border.Border-"),
					319);
			ajc$tjp_48 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setBorder-javax.swing.JTextField-javax.swing.border.Border:-arg0:--void-"),
					319);
			ajc$tjp_49 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-java.awt.Container-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
					9);
			ajc$tjp_5 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setApproveButtonMnemonic-svb-char:-arg0:--void-"), 221);
			ajc$tjp_50 = factory.makeSJP("constructor-call",
					factory.makeConstructorSig("1--javax.swing.JLabel-java.lang.String:-arg0:--"), 136);
			ajc$tjp_51 = factory.makeSJP("method-call",
					factory.makeMethodSig("9-createLoweredBevelBorder-javax.swing.BorderFactory----javax.swing.border.Border-"),
					67);
			ajc$tjp_52 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setBorder-javax.swing.JLabel-javax.swing.border.Border:-arg0:--void-"), 67);
			ajc$tjp_53 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-java.awt.Container-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
					267);
			ajc$tjp_54 = factory.makeSJP("method-call",
					factory.makeMethodSig("21-addMouseMotionListener-svb-java.awt.event.MouseMotionListener:-arg0:--void-"),
					40);
			ajc$tjp_55 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getCurrentDirectory-svb----java.io.File-"), 250);
			ajc$tjp_56 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-isTraversable-svb-java.io.File:-arg0:--boolean-"), 108);
			ajc$tjp_57 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getItemCount-javax.swing.JComboBox----int-"), 118);
			ajc$tjp_58 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-removeAllItems-javax.swing.JComboBox----void-"), 271);
			ajc$tjp_59 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-addItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"), 157);
			ajc$tjp_6 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setApproveButtonToolTipText-svb-java.lang.String:-arg0:--void-"), 87);
			ajc$tjp_60 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setSelectedItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"),
					179);
			ajc$tjp_61 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
					153);
			ajc$tjp_62 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
					293);
			ajc$tjp_63 = factory.makeSJP("method-call",
					factory.makeMethodSig("21-addActionListener-javax.swing.JTextField-java.awt.event.ActionListener:-arg0:--void-"),
					82);
			ajc$tjp_64 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getAccessory-svb----javax.swing.JComponent-"), 239);
			ajc$tjp_65 = factory.makeSJP("constructor-call",
					factory.makeConstructorSig("1--javax.swing.JPanel-boolean:-arg0:--"), 105);
			ajc$tjp_66 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setAccessory-svb-javax.swing.JComponent:-arg0:--void-"), 105);
			ajc$tjp_67 = factory.makeSJP("method-call", factory.makeMethodSig("1-pack-javax.swing.JDialog----void-"),
					13);
			ajc$tjp_68 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getAccessory-svb----javax.swing.JComponent-"), 273);
			ajc$tjp_69 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getSize-javax.swing.JComponent----java.awt.Dimension-"), 273);
			ajc$tjp_7 = factory.makeSJP("constructor-call",
					factory.makeConstructorSig("1--javax.swing.JToggleButton-javax.swing.Icon:boolean:-arg0:arg1:--"),
					232);
			ajc$tjp_70 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getSize-javax.swing.JDialog----java.awt.Dimension-"), 27);
			ajc$tjp_71 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setAccessory-svb-javax.swing.JComponent:-arg0:--void-"), 0);
			ajc$tjp_72 = factory.makeSJP("method-call", factory.makeMethodSig("1-pack-javax.swing.JDialog----void-"),
					199);
			ajc$tjp_73 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getPreferredSize-javax.swing.JComponent----java.awt.Dimension-"), 223);
			ajc$tjp_74 = factory.makeSJP("method-call", factory.makeMethodSig("1-getWidth-javax.swing.JDialog----int-"),
					161);
			ajc$tjp_75 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setSize-javax.swing.JDialog-java.awt.Dimension:-arg0:--void-"), 17);
			ajc$tjp_76 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-addChoosableFileFilter-svb-javax.swing.filechooser.FileFilter:-arg0:--void-"),
					260);
			ajc$tjp_77 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setVisible-javax.swing.JDialog-boolean:-arg0:--void-"), 272);
			ajc$tjp_78 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-isVisible-javax.swing.JDialog----boolean-"), 214);
			ajc$tjp_79 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-isModal-javax.swing.JDialog----boolean-"), 228);
			ajc$tjp_8 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setActionCommand-javax.swing.JToggleButton-java.lang.String:-arg0:--void-"),
					251);
			ajc$tjp_80 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setVisible-javax.swing.JDialog-boolean:-arg0:--void-"), 15);
			ajc$tjp_81 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setModal-javax.swing.JDialog-boolean:-arg0:--void-"), 265);
			ajc$tjp_82 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setVisible-javax.swing.JDialog-boolean:-arg0:--void-"), 300);
			ajc$tjp_83 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setTitle-javax.swing.JDialog-java.lang.String:-arg0:--void-"), 84);
			ajc$tjp_84 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setVisible-javax.swing.JDialog-boolean:-arg0:--void-"), 222);
			ajc$tjp_85 = factory.makeSJP("method-call", factory.makeMethodSig("1-getFont-svb----java.awt.Font-"), 103);
			ajc$tjp_86 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getFontMetrics-svb-java.awt.Font:-arg0:--java.awt.FontMetrics-"), 58);
			ajc$tjp_87 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getHeight-java.awt.FontMetrics----int-"), 58);
			ajc$tjp_88 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getUI-svb----javax.swing.plaf.FileChooserUI-"), 48);
			ajc$tjp_89 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getModel-javax.swing.plaf.basic.BasicFileChooserUI----javax.swing.plaf.basic.BasicDirectoryModel-"),
					231);
			ajc$tjp_9 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setToolTipText-javax.swing.JToggleButton-java.lang.String:-arg0:--void-"),
					122);
			ajc$tjp_90 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-validateFileCache-javax.swing.plaf.basic.BasicDirectoryModel----void-"),
					231);
			ajc$tjp_91 = factory.makeSJP("method-call", factory.makeMethodSig("1-getFileSelectionMode-svb----int-"), 71);
			ajc$tjp_92 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getSelectedItem-javax.swing.JComboBox----java.lang.Object-"), 77);
			ajc$tjp_93 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-getItemCount-javax.swing.JComboBox----int-"), 211);
			ajc$tjp_94 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-removeAllItems-javax.swing.JComboBox----void-"), 114);
			ajc$tjp_95 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-addItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"), 94);
			ajc$tjp_96 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-addItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"), 12);
			ajc$tjp_97 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setSelectedItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"),
					128);
			ajc$tjp_98 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-addItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"), 75);
			ajc$tjp_99 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-addItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"), 6);

			strings = new String[] { decryptString(xorToChars("")), decryptString(xorToChars("")),
					decryptString(xorToChars("")), decryptString(xorToChars("")), decryptString(xorToChars("")),
					decryptString(xorToChars("")), decryptString(xorToChars("")), decryptString(xorToChars("")),
					decryptString(xorToChars("")), decryptString(xorToChars("")), decryptString(xorToChars("")),
					decryptString(xorToChars("")), decryptString(xorToChars("")), decryptString(xorToChars("")),
					decryptString(xorToChars("")), decryptString(xorToChars("")), decryptString(xorToChars("")),
					decryptString(xorToChars("")), decryptString(xorToChars("")), decryptString(xorToChars("")),
					decryptString(xorToChars("")), decryptString(xorToChars("")), decryptString(xorToChars("")),
					decryptString(xorToChars("")), decryptString(xorToChars("")), decryptString(xorToChars("")),
					decryptString(xorToChars("")), decryptString(xorToChars("")), decryptString(xorToChars("")) };
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public CustomFileChooser(ChooserMode mode, Component component, String subject) {
		this(mode, component, subject, EnumSet.noneOf(ChooserFlag.class));
	}

	public CustomFileChooser(ChooserMode mode, Component component, String subject, EnumSet flags) {
		this(mode, component, subject, flags, (String) null);
	}

	public CustomFileChooser(ChooserMode mode, Component component, String subject, EnumSet flags,
			String defaultFilter) {
		this(component,
				ChooserMode.getTitleSuffix(mode) == null ? ChooserMode.getTitle(mode)
						: ChooserMode.getTitle(mode) + subject + ChooserMode.getTitleSuffix(mode),
				flags, defaultFilter, ChooserMode.getApproveText(mode), ChooserMode.getApproveMnemonic(mode),
				ChooserMode.getApproveToolTip(mode), (String) null, ChooserMode.isShowFilterCombo(mode));
	}

	public CustomFileChooser(Component component, String title, EnumSet flags, String defaultFilter,
			String approveText, char approveMnemonic, String approveToolTip, String cancelText,
			boolean showFilterCombo) {
		// walk up to the enclosing frame or dialog, which becomes the owner of our dialog
		Component owner;
		for (owner = component; owner != null && !(owner instanceof Frame)
				&& !(owner instanceof Dialog); owner = owner.getParent()) {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		}

		this.noParent = owner == null;
		this.defaultFilter = defaultFilter;

		boolean wideLayout = true;
		boolean hasPinButton = flags.contains(ChooserFlag.STAYUP_PIN);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
		this.setDialogType(2);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
		this.setFileHidingEnabled(true);
		String startPath = SystemProperties.get(strings[13]);
		File startDirectory = new File(startPath);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
		this.setCurrentDirectory(startDirectory);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
		this.setApproveButtonText(approveText);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
		this.setApproveButtonMnemonic(approveMnemonic);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
		this.setApproveButtonToolTipText(approveToolTip);
		if (cancelText != null) {
			this.renameCancelButton(cancelText);
		}

		if (owner != null && !(owner instanceof Frame)) {
			this.dialog = new PackingDialog(this, (Dialog) owner, title, false);
		} else {
			this.dialog = new PackingDialog(this, (Frame) owner, title, false);
		}

		GBLPanel buttonPanel = new GBLPanel();
		FileIcon icon = DialogButtons.createToolbarIcon(strings[22]);
		boolean selected = false;
		FileIcon toggleIcon = icon;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
		JToggleButton toggleButton = new JToggleButton(toggleIcon, selected);
		String text = strings[9];
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
		toggleButton.setActionCommand(text);
		text = strings[19];
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
		toggleButton.setToolTipText(text);
		int right = 0;
		int bottom = 0;
		int left = 0;
		int top = 0;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_10);
		Insets margin = new Insets(top, left, bottom, right);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_11);
		toggleButton.setMargin(margin);
		ActionListener listener = this.buttonListener;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_12);
		toggleButton.addActionListener(listener);
		int extraFlag = wideLayout ? 1024 : 0;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_13);
		buttonPanel.add(toggleButton, wideLayout ? 1304 : 25);
		if (hasPinButton) {
			icon = DialogButtons.createToolbarIcon(strings[26]);
			selected = false;
			toggleIcon = icon;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_14);
			toggleButton = new JToggleButton(toggleIcon, selected);
			text = strings[17];
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_15);
			toggleButton.setActionCommand(text);
			text = strings[20];
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_16);
			toggleButton.setToolTipText(text);
			int pinRight = 0;
			int pinBottom = 0;
			int pinLeft = 0;
			int pinTop = 0;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_17);
			margin = new Insets(pinTop, pinLeft, pinBottom, pinRight);
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_18);
			toggleButton.setMargin(margin);
			listener = this.buttonListener;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_19);
			toggleButton.addActionListener(listener);
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_20);
			buttonPanel.add(toggleButton, wideLayout ? 1432 : 1049);
		}

		FileIcon firstButtonIcon = DialogButtons.createToolbarIcon(strings[11]);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_21);
		JButton button = new JButton(firstButtonIcon);
		String buttonText = strings[18];
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_22);
		button.setToolTipText(buttonText);
		buttonText = strings[23];
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_23);
		button.setActionCommand(buttonText);
		ActionListener buttonListener = this.buttonListener;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_24);
		button.addActionListener(buttonListener);
		int buttonRight = 0;
		int buttonBottom = 0;
		int buttonLeft = 0;
		int buttonTop = 0;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_25);
		Insets buttonMargin = new Insets(buttonTop, buttonLeft, buttonBottom, buttonRight);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_26);
		button.setMargin(buttonMargin);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_27);
		buttonPanel.add(button, wideLayout ? 1432 : 25);
		FileIcon secondButtonIcon = DialogButtons.createToolbarIcon(strings[14]);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_28);
		button = new JButton(secondButtonIcon);
		String secondButtonText = strings[15];
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_29);
		button.setToolTipText(secondButtonText);
		secondButtonText = strings[24];
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_30);
		button.setActionCommand(secondButtonText);
		buttonListener = this.buttonListener;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_31);
		button.addActionListener(buttonListener);
		int secondRight = 0;
		int secondBottom = 0;
		int secondLeft = 0;
		int secondTop = 0;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_32);
		buttonMargin = new Insets(secondTop, secondLeft, secondBottom, secondRight);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_33);
		button.setMargin(buttonMargin);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_34);
		buttonPanel.add(button, wideLayout ? 1176 : 25);
		if (wideLayout) {
			boolean hasHelpButton = flags.contains(ChooserFlag.HELP_BUTTON);
			boolean doubleBuffered = false;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_35);
			JPanel filler = new JPanel(doubleBuffered);
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_36);
			buttonPanel.add(filler, (hasHelpButton ? 0 : 1) | 32 | 16 | 128);
			if (hasHelpButton) {
				buttonPanel.addButton(strings[25], 1049, this.buttonListener);
			}
		}

		if (showFilterCombo) {
			buttonPanel.addLabel(strings[21], 34329);
			this.filterCombo = new EditablePane();
			this.setDefaultFilter(this.defaultFilter);
			JComboBox combo = this.filterCombo;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_37);
			buttonPanel.add(combo, 32793);
		}

		this.panel = buttonPanel;
		JScrollPane scrollPane = new BorderlessScrollPane(this, buttonPanel);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_38);
		scrollPane.setBorder((Border) null);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_39);
		scrollPane.setHorizontalScrollBarPolicy(31);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_40);
		this.setAccessory(scrollPane);
		JDialog ownDialog = this.dialog;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_41);
		Container contentPane = ownDialog.getContentPane();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_42);
		BorderLayout layout = new BorderLayout();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_43);
		contentPane.setLayout(layout);
		String constraint = strings[16];
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_44);
		contentPane.add(this, (constraint.length() == 0 ? null : constraint));
		this.pathField = new OverflowTooltip(this);
		JTextField field = this.pathField;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_45);
		field.setToolTipText("");
		field = this.pathField;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_46);
		field.setEditable(false);
		this.updatePathField();
		field = this.pathField;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_47);
		Border fieldBorder = BorderFactory.createLoweredBevelBorder();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_48);
		field.setBorder(fieldBorder);
		field = this.pathField;
		constraint = strings[10];
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_49);
		contentPane.add(field, (constraint.length() == 0 ? null : constraint));
		if (flags.contains(ChooserFlag.SHOW_MESSAGE_BAR)) {
			String initialText = " ";
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_50);
			this.messageLabel = new JLabel(initialText);
			JLabel label = this.messageLabel;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_51);
			Border labelBorder = BorderFactory.createLoweredBevelBorder();
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_52);
			label.setBorder(labelBorder);
			label = this.messageLabel;
			constraint = strings[12];
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_53);
			contentPane.add(label, (constraint.length() == 0 ? null : constraint));
			StatusLabelClearer clearer = new StatusLabelClearer(this);
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_54);
			this.addMouseMotionListener(clearer);
		}

	}

	@Override
	public void setCurrentDirectory(File directory) {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_55);
		File previous = this.getCurrentDirectory();
		if (previous != null && previous.equals(directory)) {
			return;
		} else {
			File target = directory;

			try {
				if (target != null) {
					target = directory.getCanonicalFile();
				}
			} catch (IOException e) {
			}

			if (Platform.isWindows() && target != null && target.getName().endsWith(strings[5])) {
				String resolved = ShortcutResolver.resolveShortcutPath(target.getAbsolutePath());
				String message = null;
				if (resolved == null) {
					message = strings[2];
				} else {
					File resolvedFile = new File(resolved);
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_56);
					if (this.isTraversable(resolvedFile)) {
						target = resolvedFile;
					} else if (resolvedFile.exists()) {
						message = strings[1] + resolvedFile.getAbsolutePath() + strings[6];
					} else {
						message = strings[1] + resolvedFile.getAbsolutePath() + strings[4];
					}
				}

				if (message != null) {
					MessageDialog.showWarning(this, message);

					// switch to the file system root first so the view is refreshed when restoring
					File root;
					File parent;
					for (root = new File(SystemProperties.get(strings[3])); (parent = root.getParentFile()) != null; root = parent) {
					}

					super.setCurrentDirectory(root);
					if (previous != null) {
						super.setCurrentDirectory(previous);
					}

					return;
				}
			}

			super.setCurrentDirectory(target);
			if (this.pathField != null) {
				this.updatePathField();
			}

		}
	}

	public boolean isStayUp() {
		return this.stayUp;
	}

	public GBLPanel getPanel() {
		return this.panel;
	}

	public void setDefaultFilter(String filter) {
		JComboBox combo = this.filterCombo;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_57);
		if (combo.getItemCount() > 0) {
			combo = this.filterCombo;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_58);
			combo.removeAllItems();
		}

		this.defaultFilter = filter;
		if (this.defaultFilter != null) {
			combo = this.filterCombo;
			String item = this.defaultFilter;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_59);
			combo.addItem(item);
			combo = this.filterCombo;
			item = this.defaultFilter;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_60);
			combo.setSelectedItem(item);
		}

	}

	public void buildCustomPanel() {
		GBLPanel customPanel = this.getPanel();
		JComponent spacer = SwingWindowUtils.createEmptyPanel();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_61);
		customPanel.add(spacer, 457);
		customPanel.addLabel(strings[0], 33817);
		JTextField field = new UndoableTextField();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_62);
		customPanel.add(field, 33819);
		this.extensionFilter = new ExtensionFileFilter2("", true);
		this.addFilterSilently(this.extensionFilter);
		ActionListener listener = this.buttonListener;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_63);
		field.addActionListener(listener);
		customPanel.finish();
	}

	void resizeAccessoryDialog() {
		this.updatingAccessory = true;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_64);
		JComponent accessory = this.getAccessory();
		boolean doubleBuffered = false;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_65);
		JPanel placeholder = new JPanel(doubleBuffered);
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_66);
		this.setAccessory(placeholder);
		JDialog dlg = this.dialog;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_67);
		dlg.pack();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_68);
		JComponent placeholderAccessory = this.getAccessory();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_69);
		Dimension placeholderSize = placeholderAccessory.getSize();
		dlg = this.dialog;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_70);
		Dimension dialogSize = dlg.getSize();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_71);
		this.setAccessory(accessory);
		dlg = this.dialog;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_72);
		dlg.pack();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_73);
		Dimension preferredSize = accessory.getPreferredSize();
		if (preferredSize.height > placeholderSize.height) {
			dialogSize.height += preferredSize.height - placeholderSize.height;
			dlg = this.dialog;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_74);
			dialogSize.width = dlg.getWidth();
			dlg = this.dialog;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_75);
			dlg.setSize(dialogSize);
		}

		this.updatingAccessory = false;
	}

	public void addFilterSilently(FileFilter filter) {
		this.updatingFilters = true;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_76);
		this.addChoosableFileFilter(filter);
		this.updatingFilters = false;
	}

	public void setDialogVisible(boolean visible) {
		JDialog dlg = this.dialog;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_77);
		dlg.setVisible(visible);
	}

	public boolean setModalKeepVisible(boolean modal) {
		JDialog dlg = this.dialog;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_78);
		boolean visible = dlg.isVisible();
		dlg = this.dialog;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_79);
		if (dlg.isModal() == modal) {
			return visible;
		}
		// modality can only be changed while hidden
		if (visible) {
			dlg = this.dialog;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_80);
			dlg.setVisible(false);
		}
		dlg = this.dialog;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_81);
		dlg.setModal(modal);
		if (visible) {
			dlg = this.dialog;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_82);
			dlg.setVisible(true);
		}
		return visible;
	}

	@Override
	public void setDialogTitle(String title) {
		JDialog dlg = this.dialog;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_83);
		dlg.setTitle(title);
	}

	@Override
	public void cancelSelection() {
		super.cancelSelection();
		JDialog dlg = this.dialog;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_84);
		dlg.setVisible(false);
	}

	public JDialog getDialog() {
		return this.dialog;
	}

	@Override
	public Icon getIcon(File file) {
		if (file == null) {
			return null;
		} else {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_85);
			Font font = this.getFont();
			int size;
			if (font == null) {
				size = 16;
			} else {
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_86);
				FontMetrics metrics = this.getFontMetrics(font);
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_87);
				size = metrics.getHeight();
			}

			return TreeNodeIcon.forFile(file, size);
		}
	}

	@Override
	public String getName(File file) {
		if (file == null) {
			return strings[7];
		} else {
			String name = null;

			try {
				name = super.getName(file);
			} catch (NullPointerException e) {
				name = file.getName();
			}

			if (Project.isFileInProject(file)) {
				name = name + strings[8];
			}

			return name;
		}
	}

	@Override
	public String getTypeDescription(File file) {
		String description = null;

		try {
			description = super.getTypeDescription(file);
		} catch (NullPointerException e) {
			description = "";
		}

		return description;
	}

	@Override
	public void rescanCurrentDirectory() {
		ResourceIndexCache.clearCaches();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_88);
		FileChooserUI ui = this.getUI();
		if (ui != null && ui instanceof BasicFileChooserUI) {
			BasicFileChooserUI basicUi = (BasicFileChooserUI) ui;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_89);
			BasicDirectoryModel model = basicUi.getModel();
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_90);
			model.validateFileCache();
		}

		super.rescanCurrentDirectory();
	}

	@Override
	public File getSelectedFile() {
		File selected = super.getSelectedFile();
		if (selected != null) {
			File parent = selected.getParentFile();
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_91);
			if (this.getFileSelectionMode() == 2 && parent != null && parent.getName().equals(selected.getName())
					&& !selected.exists() && parent.exists()) {
				selected = parent;
			}
		}

		// append the extension chosen in the combo box when the name has none
		if (selected != null && this.filterCombo != null) {
			if (selected.getName().indexOf(46) != -1) {
				return selected;
			} else {
				JComboBox combo = this.filterCombo;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_92);
				String extension = (String) combo.getSelectedItem();
				return extension == null || !extension.startsWith(".") ? selected
						: new File(selected.getPath() + extension);
			}
		} else {
			return selected;
		}
	}

	@Override
	public void setFileFilter(FileFilter filter) {
		if (this.updatingFilters) {
			return;
		}

		this.populateFilterCombo(filter);
		super.setFileFilter(filter);
	}

	private void populateFilterCombo(FileFilter filter) {
		if (this.filterCombo == null || this.defaultFilter != null) {
			return;
		}

		JComboBox combo = this.filterCombo;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_93);
		if (combo.getItemCount() > 0) {
			combo = this.filterCombo;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_94);
			combo.removeAllItems();
		}

		if (filter instanceof ExtensionFileFilter) {
			combo = this.filterCombo;
			String item = strings[27];
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_95);
			combo.addItem(item);
			String extension = ((ExtensionFileFilter) filter).getExtension();
			combo = this.filterCombo;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_96);
			combo.addItem(extension);
			combo = this.filterCombo;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_97);
			combo.setSelectedItem(extension);
		} else {
			combo = this.filterCombo;
			String item = strings[27];
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_98);
			combo.addItem(item);
		}

		if (filter instanceof ExtensionFileFilter2) {
			ExtensionFileFilter2 patternFilter = (ExtensionFileFilter2) filter;
			int count = patternFilter.getPatternCount();

			for (int i = 0; i < count; ++i) {
				String pattern = patternFilter.getPattern(i);
				combo = this.filterCombo;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_99);
				combo.addItem(pattern);
				if (i == 0) {
					combo = this.filterCombo;
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_100);
					combo.setSelectedItem(pattern);
				}
			}
		} else if (filter instanceof FileTypeFilter) {
			String[] extensions = ((FileTypeFilter) filter).getExtensions();
			if (extensions.length == 0) {
				combo = this.filterCombo;
				String item = strings[27];
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_101);
				combo.addItem(item);
			} else {
				for (int i = 0; i < extensions.length; ++i) {
					String item = "." + extensions[i];
					combo = this.filterCombo;
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_102);
					combo.addItem(item);
					if (i == 0) {
						combo = this.filterCombo;
						ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_103);
						combo.setSelectedItem(item);
					}
				}
			}
		}

	}

	@Override
	public void updateUI() {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_104);
		this.setFont((Font) null);
		super.updateUI();
		this.enlargeComboBoxes(this);
	}

	private void enlargeComboBoxes(Component component) {
		if (!(component instanceof JComponent)) {
			return;
		} else {
			JComponent jComponent = (JComponent) component;
			if (jComponent instanceof JComboBox) {
				JComboBox box = (JComboBox) jComponent;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_105);
				if (box.getMaximumRowCount() < 10) {
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_106);
					box.setMaximumRowCount(10);
				}
			}

			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_107);
			Component[] children = jComponent.getComponents();

			for (int i = 0; i < children.length; ++i) {
				this.enlargeComboBoxes(children[i]);
			}

		}
	}

	private void updatePathField() {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_108);
		File directory = this.getCurrentDirectory();
		String text = !FileSystemUtil.isFileSystemFile(directory) ? FileSystemUtil.getDisplayName(directory)
				: directory.getPath();
		JTextField field = this.pathField;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_109);
		field.setText(text);
	}

	@Override
	public void approveSelection() {
		// approving a shortcut to a directory navigates into that directory instead
		if (Platform.isWindows()) {
			File file = null;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_110);
			if (this.isMultiSelectionEnabled()) {
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_111);
				File[] files = this.getSelectedFiles();
				if (files.length == 1) {
					file = files[0];
				}
			} else {
				file = super.getSelectedFile();
			}

			if (file != null && file.getName().endsWith(strings[5])) {
				String resolved = ShortcutResolver.resolveShortcutPath(file.getAbsolutePath());
				if (resolved != null) {
					File target = new File(resolved);
					if (SafeFiles.isRealDirectory(target)) {
						ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_112);
						this.setCurrentDirectory(target);
						return;
					}
				}
			}
		}

		super.approveSelection();
	}

	public void renameCancelButton(String text) {
		this.replaceButtonLabel(this, text);
	}

	private boolean replaceButtonLabel(Component component, String text) {
		if (component instanceof AbstractButton) {
			String label = strings[28];
			AbstractButton button = (AbstractButton) component;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_113);
			if (label.equals(button.getText())) {
				button = (AbstractButton) component;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_114);
				button.setText(text);
				return true;
			}
		}

		if (!(component instanceof Container)) {
			return false;
		} else {
			Container container = (Container) component;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_115);
			Component[] children = container.getComponents();

			for (int i = 0; i < children.length; ++i) {
				if (this.replaceButtonLabel(children[i], text)) {
					return true;
				}
			}

			return false;
		}
	}

	public void showMessage(String message) {
		if (this.messageLabel == null) {
			return;
		} else {
			JLabel label = this.messageLabel;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_116);
			label.setText(message);
			this.messageTime = System.currentTimeMillis();
		}
	}

	@Override
	public void setSelectedFile(File file) {
		super.setSelectedFile((File) null);
		super.setSelectedFile(file);
	}

	static void access$200(CustomFileChooser chooser) {
		chooser.resizeAccessoryDialog();
	}

	static void access$500(CustomFileChooser chooser, String command) {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_117);
		chooser.fireActionPerformed(command);
	}

	// Decoding of the encoded string table
	private static char[] xorToChars(String s) {
		char[] buf = s.toCharArray();
		if (buf.length == 1) buf[0] ^= 45;
		return buf;
	}

	private static String decryptString(char[] buf) {
		for (int length = buf.length, i = 0; length > i; ++i) {
			char key;
			switch (i % 5) {
				case 0:  key = 113; break;
				case 1:  key = 55;  break;
				case 2:  key = 74;  break;
				case 3:  key = 11;  break;
				default: key = 45;  break;
			}
			buf[i] ^= key;
		}
		return new String(buf).intern();
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
