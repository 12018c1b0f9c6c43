package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SettingsDialog extends AbstractOptionsDialog {
    public JComboBox modeBox;
    public JTabbedPane tabs;
    public JTabbedPane subTabs;
    public JComponent basicPage;
    public JComponent advancedPage;
    public JComponent scrollPage;
    public JComponent timingPage;
    public JComponent tabPage;
    public JComponent simplePage;
    public JComponent extraPage;
    public FileListPanel selectionController;
    public CardLayout cardLayout;
    public JPanel cardPanel;
    public ViewTabbedPane[] itemPanels = new ViewTabbedPane[Settings.languageCount];
    public ListOwner[] cellPanels = new ListOwner[Settings.languageCount];
    private AntialiasedRenderer[] fontButtons = new AntialiasedRenderer[4];
    private boolean updatingFonts;
    private Color[] colors = {Color.orange, Color.green, Color.yellow, Color.blue, Color.magenta, Color.white};
    private ColorSwatchPanel[] colorButtons = new ColorSwatchPanel[colors.length];
    private boolean updatingColors;
    final Settings preferences;
    /** The sample text of the four font buttons. */
    private static String[] fontSamples = { "AaBbYyZz 0123", "AaBbYyZz 0123", "AaBbYyZz 0123", "AaBbYyZz 0123" };

    /** Told when the card of another language is shown. */
    interface CardListener {
        void cardShown(JPanel card);
    }

    /** Shows the effect of the current values. */
    interface Preview {
        void update(Settings values);
    }

    /** Observers of the dialog; the program itself sets none. */
    public CardListener cardListener;
    public ChangeListener stateListener;
    public Preview preview;
    private static String[] labels;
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
    private static final JoinPoint.StaticPart ajc$tjp_117;
    private static final JoinPoint.StaticPart ajc$tjp_118;
    private static final JoinPoint.StaticPart ajc$tjp_119;
    private static final JoinPoint.StaticPart ajc$tjp_120;
    private static final JoinPoint.StaticPart ajc$tjp_121;
    private static final JoinPoint.StaticPart ajc$tjp_122;

    static {
        try {
            Factory factory = new Factory("", SettingsDialog.class);
            ajc$tjp_0 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    216);
            ajc$tjp_1 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    43);
            ajc$tjp_10 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
                    177);
            ajc$tjp_100 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    174);
            ajc$tjp_101 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    303);
            ajc$tjp_102 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    77);
            ajc$tjp_103 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addItemListener-vtb-java.awt.event.ItemListener:-arg0:--void-"), 332);
            ajc$tjp_104 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addItemListener-qtb-java.awt.event.ItemListener:-arg0:--void-"), 238);
            ajc$tjp_105 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    250);
            ajc$tjp_106 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    102);
            ajc$tjp_107 = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--javax.swing.JPanel-boolean:-arg0:--"), 301);
            ajc$tjp_108 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    301);
            ajc$tjp_109 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    257);
            ajc$tjp_11 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
                    3);
            ajc$tjp_110 = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--javax.swing.JPanel-boolean:-arg0:--"), 8);
            ajc$tjp_111 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    8);
            ajc$tjp_112 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    228);
            ajc$tjp_113 = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--javax.swing.JLabel-java.lang.String:-arg0:--"), 7);
            ajc$tjp_114 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    67);
            ajc$tjp_115 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addChangeListener-javax.swing.JSlider-javax.swing.event.ChangeListener:-arg0:--void-"),
                    256);
            ajc$tjp_116 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    227);
            ajc$tjp_117 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    219);
            ajc$tjp_118 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getSelectedIndex-javax.swing.JComboBox----int-"), 16);
            ajc$tjp_119 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getSelectedIndex-javax.swing.JComboBox----int-"), 305);
            ajc$tjp_12 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
                    49);
            ajc$tjp_120 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setSelectedIndex-javax.swing.JComboBox-int:-arg0:--void-"), 42);
            ajc$tjp_121 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-show-java.awt.CardLayout-java.awt.Container:java.lang.String:-arg0:arg1:--void-"),
                    151);
            ajc$tjp_122 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getSelectedIndex-javax.swing.JComboBox----int-"), 144);
            ajc$tjp_13 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
                    136);
            ajc$tjp_14 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    1);
            ajc$tjp_15 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getContentPane-gvb----java.awt.Container-"), 207);
            ajc$tjp_16 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-java.awt.Container-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
                    207);
            ajc$tjp_17 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setSelectedComponent-javax.swing.JTabbedPane-java.awt.Component:-arg0:--void-"),
                    46);
            ajc$tjp_18 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setSelectedComponent-javax.swing.JTabbedPane-java.awt.Component:-arg0:--void-"),
                    330);
            ajc$tjp_19 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setSelectedComponent-javax.swing.JTabbedPane-java.awt.Component:-arg0:--void-"),
                    33);
            ajc$tjp_2 = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--javax.swing.JTabbedPane----"), 155);
            ajc$tjp_20 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setSelectedComponent-javax.swing.JTabbedPane-java.awt.Component:-arg0:--void-"),
                    39);
            ajc$tjp_21 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setSelectedComponent-javax.swing.JTabbedPane-java.awt.Component:-arg0:--void-"),
                    129);
            ajc$tjp_22 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setSelectedComponent-javax.swing.JTabbedPane-java.awt.Component:-arg0:--void-"),
                    84);
            ajc$tjp_23 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setSelectedComponent-javax.swing.JTabbedPane-java.awt.Component:-arg0:--void-"),
                    215);
            ajc$tjp_24 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addItem-javax.swing.JComboBox-java.lang.Object:-arg0:--void-"), 100);
            ajc$tjp_25 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    85);
            ajc$tjp_26 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    37);
            ajc$tjp_27 = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--javax.swing.JPanel-boolean:-arg0:--"), 88);
            ajc$tjp_28 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.CardLayout----"),
                    190);
            ajc$tjp_29 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setLayout-javax.swing.JPanel-java.awt.LayoutManager:-arg0:--void-"), 9);
            ajc$tjp_3 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
                    348);
            ajc$tjp_30 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addItemListener-javax.swing.JComboBox-java.awt.event.ItemListener:-arg0:--void-"),
                    266);
            ajc$tjp_31 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
                    218);
            ajc$tjp_32 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    345);
            ajc$tjp_33 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    29);
            ajc$tjp_34 = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--javax.swing.JPanel-boolean:-arg0:--"), 27);
            ajc$tjp_35 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    27);
            ajc$tjp_36 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    123);
            ajc$tjp_37 = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--javax.swing.JScrollPane-java.awt.Component:-arg0:--"), 252);
            ajc$tjp_38 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    252);
            ajc$tjp_39 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    122);
            ajc$tjp_4 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
                    162);
            ajc$tjp_40 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    214);
            ajc$tjp_41 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    242);
            ajc$tjp_42 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    22);
            ajc$tjp_43 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.BorderLayout----"),
                    188);
            ajc$tjp_44 = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--javax.swing.JPanel-java.awt.LayoutManager:-arg0:--"), 188);
            ajc$tjp_45 = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--javax.swing.JTabbedPane----"), 308);
            ajc$tjp_46 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:-arg0:--java.awt.Component-"),
                    116);
            ajc$tjp_47 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    63);
            ajc$tjp_48 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    333);
            ajc$tjp_49 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
                    152);
            ajc$tjp_5 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
                    119);
            ajc$tjp_50 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    321);
            ajc$tjp_51 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    57);
            ajc$tjp_52 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
                    79);
            ajc$tjp_53 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    0);
            ajc$tjp_54 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    213);
            ajc$tjp_55 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
                    52);
            ajc$tjp_56 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    40);
            ajc$tjp_57 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    175);
            ajc$tjp_58 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    320);
            ajc$tjp_59 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    291);
            ajc$tjp_6 = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--javax.swing.JScrollPane-java.awt.Component:-arg0:--"), 336);
            ajc$tjp_60 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    124);
            ajc$tjp_61 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    150);
            ajc$tjp_62 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    159);
            ajc$tjp_63 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    18);
            ajc$tjp_64 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    75);
            ajc$tjp_65 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    95);
            ajc$tjp_66 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    335);
            ajc$tjp_67 = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--javax.swing.JPanel-boolean:-arg0:--"), 184);
            ajc$tjp_68 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    184);
            ajc$tjp_69 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    328);
            ajc$tjp_7 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setBorder-javax.swing.JComponent-javax.swing.border.Border:-arg0:--void-"),
                    323);
            ajc$tjp_70 = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--javax.swing.JLabel-java.lang.String:-arg0:--"), 339);
            ajc$tjp_71 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    120);
            ajc$tjp_72 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addChangeListener-javax.swing.JSlider-javax.swing.event.ChangeListener:-arg0:--void-"),
                    342);
            ajc$tjp_73 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    117);
            ajc$tjp_74 = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--javax.swing.JPanel-boolean:-arg0:--"), 338);
            ajc$tjp_75 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    338);
            ajc$tjp_76 = factory.makeSJP("method-call", factory.makeMethodSig("1-getFont-h0b----java.awt.Font-"), 280);
            ajc$tjp_77 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSize-java.awt.Font----int-"), 280);
            ajc$tjp_78 = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--java.awt.Font-java.lang.String:int:int:-arg0:arg1:arg2:--"), 280);
            ajc$tjp_79 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setFont-h0b-java.awt.Font:-arg0:--void-"), 280);
            ajc$tjp_8 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
                    25);
            ajc$tjp_80 = factory.makeSJP("method-call", factory.makeMethodSig("1-repaint-h0b----void-"), 306);
            ajc$tjp_81 = factory.makeSJP("method-call", factory.makeMethodSig("1-getParent-h0b----java.awt.Container-"),
                    141);
            ajc$tjp_82 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getParent-java.awt.Container----java.awt.Container-"), 141);
            ajc$tjp_83 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getParent-java.awt.Container----java.awt.Container-"), 141);
            ajc$tjp_84 = factory.makeSJP("method-call", factory.makeMethodSig("1-validate-java.awt.Container----void-"),
                    141);
            ajc$tjp_85 = factory.makeSJP("method-call", factory.makeMethodSig("1-repaint-ryb----void-"), 26);
            ajc$tjp_86 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    112);
            ajc$tjp_87 = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--javax.swing.JLabel-java.lang.String:-arg0:--"), 64);
            ajc$tjp_88 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    146);
            ajc$tjp_89 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addChangeListener-javax.swing.JSlider-javax.swing.event.ChangeListener:-arg0:--void-"),
                    258);
            ajc$tjp_9 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
                    53);
            ajc$tjp_90 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addChangeListener-javax.swing.JSlider-javax.swing.event.ChangeListener:-arg0:--void-"),
                    322);
            ajc$tjp_91 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    275);
            ajc$tjp_92 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    326);
            ajc$tjp_93 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    220);
            ajc$tjp_94 = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--javax.swing.JPanel-boolean:-arg0:--"), 249);
            ajc$tjp_95 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    249);
            ajc$tjp_96 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    169);
            ajc$tjp_97 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    300);
            ajc$tjp_98 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    302);
            ajc$tjp_99 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    74);
            labels = new String[]{unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
                    unscramble(toScrambledChars(""))};
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public SettingsDialog(Settings preferences, JFrame frame) {
        super(preferences, frame);
        this.preferences = preferences;
        setDoublePack(true);
        GBLPanel panel = new GBLPanel();
        ValueCheckBox trueEditor = new ValueCheckBox(true);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        panel.add(trueEditor, 33536);
        panel.addLabel(labels[12], 33280);
        ValueCheckBox falseEditor = new ValueCheckBox(false);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
        panel.add(falseEditor, 33536);
        panel.addLabel(labels[14], 32779);

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
        tabs = new JTabbedPane();
        basicPage = createBasicPanel();
        JTabbedPane tabPane = tabs;
        String basicTitle = labels[7];
        JComponent basic = basicPage;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
        tabPane.addTab(basicTitle, basic);
        advancedPage = createSliderPanel();
        tabPane = tabs;
        basicTitle = labels[10];
        basic = advancedPage;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
        tabPane.addTab(basicTitle, basic);
        if (preferences.isEditable()) {
            timingPage = createTimingPanel();
            tabPane = tabs;
            basicTitle = labels[6];
            basic = timingPage;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
            tabPane.addTab(basicTitle, basic);
        }
        if (preferences.isSecondary()) {
            JPanel panel1 = createColorPanel();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
            scrollPage = new JScrollPane(panel1);
            basic = scrollPage;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
            basic.setBorder(null);
            tabPane = tabs;
            basicTitle = labels[1];
            basic = scrollPage;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
            tabPane.addTab(basicTitle, basic);
        } else {
            simplePage = createFontPanel();
            tabPane = tabs;
            basicTitle = labels[8];
            basic = simplePage;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
            tabPane.addTab(basicTitle, basic);
        }

        if (preferences.isEditable() || preferences.isPreferencesMode()) {
            tabPane = tabs;
            basicTitle = labels[13];
            basic = createAdvancedPanel();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_10);
            tabPane.addTab(basicTitle, basic);
            tabPage = createTabbedSettings(preferences.isPreferencesMode());
            tabPane = tabs;
            basicTitle = labels[9];
            basic = tabPage;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_11);
            tabPane.addTab(basicTitle, basic);
        }

        if (preferences.isEditable()) {
            tabPane = tabs;
            basicTitle = labels[5];
            basic = createExtraPanel();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_12);
            tabPane.addTab(basicTitle, basic);
        }

        if (preferences.isPreferencesMode()) {
            tabPane = tabs;
            basicTitle = labels[11];
            basic = createSimplePanel();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_13);
            tabPane.addTab(basicTitle, basic);
        }
        tabPane = tabs;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_14);
        panel.add(tabPane, 33895);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_15);
        Container contentPane = getContentPane();
        basicTitle = labels[2];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_16);
        contentPane.add(panel, basicTitle.length() == 0 ? null : basicTitle);
        panel.addButtonPanel(labels[3], labels[4], 515, this);
        panel.finish();
    }

    /** The event the state listener gets when a record list's selection settles. */
    static ChangeEvent getState(SettingsDialog dialog) {
        return new ChangeEvent(dialog);
    }

    /** The values the preview shows. */
    static Settings snapshotOf(SettingsDialog dialog) {
        return dialog.preferences;
    }

    public void selectBasicTab() {
        JTabbedPane tabPane = tabs;
        JComponent basic = basicPage;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_17);
        tabPane.setSelectedComponent(basic);
    }

    public void selectAdvancedTab() {
        JTabbedPane tabPane = tabs;
        JComponent basic = advancedPage;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_18);
        tabPane.setSelectedComponent(basic);
    }

    public void selectScrollTab() {
        JTabbedPane tabPane = tabs;
        // the page in the colour page's place: the font page where a level has no colour page
        JComponent basic = scrollPage != null ? scrollPage : simplePage;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_19);
        tabPane.setSelectedComponent(basic);
    }

    public void selectTimingTab() {
        JTabbedPane tabPane = tabs;
        JComponent basic = timingPage;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_20);
        tabPane.setSelectedComponent(basic);
    }

    public void selectTabPage() {
        JTabbedPane tabPane = tabs;
        JComponent basic = tabPage;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_21);
        tabPane.setSelectedComponent(basic);
    }

    public void selectExtraTab() {
        JTabbedPane tabPane = tabs;
        JComponent basic = tabPage;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_22);
        tabPane.setSelectedComponent(basic);
        JTabbedPane subTabPane = subTabs;
        JComponent extra = extraPage;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_23);
        subTabPane.setSelectedComponent(extra);
    }

    @Override
    public void initSizedEditor(int i, int i1, int i2) {
        Object o = null;
        if (Settings.stringOptions[i].type == 3) {
            IndexedValueEditor indexedEditor = new IndexedValueEditor(this, i2, false, i1);
            gridCells[i1][i] = new ValueCheckBox(indexedEditor);
        } else {
            super.initSizedEditor(i, i1, i2);
        }
    }

    @Override
    public void applyOverrides() {
        super.applyOverrides();
        applyFonts();
    }

    public JPanel createBasicPanel() {
        GBLPanel panel = new GBLPanel();
        panel.addLabel(labels[32], 33296);
        modeBox = new ClassComboBox();
        for (int i = 0; i < Settings.languageCount; i++) {
            JComboBox box = modeBox;
            String typeName = TokenTable.getTypeName(i);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_24);
            box.addItem(typeName);
        }
        JComboBox box = modeBox;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_25);
        panel.add(box, 33433);
        JPanel cardHolder = createCardPanel(modeBox);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_26);
        panel.add(cardHolder, 34279);
        panel.finish();
        return panel;
    }

    public void showCell(String s, int i) {
        preferences.applyBoxes(s, gridCells[i]);
    }

    public JPanel createCardPanel(JComboBox box) {
        boolean doubleBuffered = false;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_27);
        cardPanel = new JPanel(doubleBuffered);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_28);
        cardLayout = new CardLayout();
        JPanel panel = cardPanel;
        CardLayout layout = cardLayout;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_29);
        panel.setLayout(layout);
        CardPanelAction action = new CardPanelAction(this, cardPanel, cardLayout);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_30);
        box.addItemListener(action);
        for (int i = 0; i < Settings.languageCount; i++) {
            itemPanels[i] = new ViewTabbedPane(this, i);
            JPanel panel1 = cardPanel;
            ViewTabbedPane itemPanel = itemPanels[i];
            String typeName = TokenTable.getTypeName(i);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_31);
            panel1.add(itemPanel, typeName);
        }
        return cardPanel;
    }

    public JPanel createItemPanel(int i) {
        GBLPanel panel = new GBLPanel();
        panel.addLabel(labels[25], 523);
        this.initEditor(49, i);
        JComponent component = this.gridCells[i][49].getEditorComponent();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_32);
        panel.add(component, 33034);
        ValueCheckBox editor = this.gridCells[i][49];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_33);
        panel.add(editor, 32897);
        boolean doubleBuffered = false;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_34);
        JPanel spacer = new JPanel(doubleBuffered);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_35);
        panel.add(spacer, 1433);
        panel.finish();
        return panel;
    }

    public JPanel createScrollItemPanel(int i) {
        GBLPanel panel = new GBLPanel();
        panel.addLabel(labels[37], 523);
        panel.addLabel(Settings.stringOptions[48].label, 34048);
        this.initEditor(48, i);
        ValueCheckBox editor = this.gridCells[i][48];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_36);
        panel.add(editor, 33929);
        JComponent component1 = this.gridCells[i][48].getEditorComponent();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_37);
        JScrollPane pane = new JScrollPane(component1);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_38);
        panel.add(pane, 32799);
        panel.finish();
        return panel;
    }

    public JPanel createAdvancedPanel() {
        GBLPanel panel = new GBLPanel();
        NoteLabel note1 = new NoteLabel(labels[23]);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_39);
        panel.add(note1, 523);
        NoteLabel note2 = new NoteLabel(labels[24]);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_40);
        panel.add(note2, 11);
        panel.addLabel(Settings.options[88].label, 34048);
        initFieldCell(88);
        ValueCheckBox editor = cells[88];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_41);
        panel.add(editor, 33929);
        ListScrollPanel scroll = new ListScrollPanel(cells[88].getEditorComponent());
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_42);
        panel.add(scroll, 32799);
        panel.finish();
        return panel;
    }

    public JComponent createTabbedSettings(boolean z) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_43);
        BorderLayout layout = new BorderLayout();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_44);
        JPanel panel = new JPanel(layout);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_45);
        subTabs = new JTabbedPane();
        JTabbedPane subPane = subTabs;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_46);
        panel.add(subPane);
        GBLPanel panel1 = new GBLPanel();
        String s;
        if (z) {
            s = labels[19];
        } else {
            s = labels[17];
        }
        NoteLabel note1 = new NoteLabel(s);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_47);
        panel1.add(note1, 523);
        initFieldCell(89);
        JComponent component2 = cells[89].getEditorComponent();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_48);
        panel1.add(component2, 32799);
        panel1.finish();
        JTabbedPane subPane1 = subTabs;
        String s1 = labels[20];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_49);
        subPane1.addTab(s1, panel1);
        GBLPanel panel2 = new GBLPanel();
        String s2;
        if (z) {
            s2 = labels[21];
        } else {
            s2 = labels[16];
        }
        NoteLabel note2 = new NoteLabel(s2);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_50);
        panel2.add(note2, 523);
        initFieldCell(90);
        selectionController = (FileListPanel) cells[90].getEditorComponent();
        JComponent component5 = cells[90].getEditorComponent();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_51);
        panel2.add(component5, 32799);
        panel2.finish();
        JTabbedPane subPane2 = subTabs;
        String s3 = labels[18];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_52);
        subPane2.addTab(s3, panel2);
        if (!z) {
            GBLPanel panel3 = new GBLPanel();
            String s4 = labels[22];
            NoteLabel note3 = new NoteLabel(s4);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_53);
            panel3.add(note3, 523);
            initFieldCell(91);
            JComponent component8 = cells[91].getEditorComponent();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_54);
            panel3.add(component8, 32799);
            panel3.finish();
            JTabbedPane subPane3 = subTabs;
            String s5 = labels[15];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_55);
            subPane3.addTab(s5, panel3);
            extraPage = panel3;
        }
        return panel;
    }

    public JComponent createSimplePanel() {
        GBLPanel panel = new GBLPanel();
        int i = 92;
        for (; i <= 100; i++) {
            initFieldCell(i);
            panel.addLabel(Settings.options[i].label, 0x4100 | ((i == 92) ? 512 : 0));
            JComponent component = cells[i].getEditorComponent();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_56);
            panel.add(component, 0x8a | ((i == 92) ? 512 : 0));
            ValueCheckBox editor = cells[i];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_57);
            panel.add(editor, 0x81 | ((i == 92) ? 512 : 0));
        }
        panel.addSpacer(25);
        panel.finish();
        return panel;
    }

    public JComponent createExtraPanel() {
        GBLPanel panel = new GBLPanel();
        int i = 101;
        initFieldCell(i);
        panel.addLabel(Settings.options[i].label, 34305);
        JComponent component = cells[i].getEditorComponent();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_58);
        panel.add(component, 10);
        ValueCheckBox editor1 = cells[i];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_59);
        panel.add(editor1, 129);

        i = 102;
        initFieldCell(i);
        panel.addLabel(Settings.options[i].label, 34305);
        JComponent component3 = cells[i].getEditorComponent();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_60);
        panel.add(component3, 10);
        ValueCheckBox editor2 = cells[i];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_61);
        panel.add(editor2, 129);
        panel.addSpacer(25);
        panel.finish();
        return panel;
    }

    @Override
    public void loadSelections() {
        if (cellPanels == null) {
            return;
        }
        for (int i = 0; i < cellPanels.length; i++) {
            if (cellPanels[i] != null) {
                cellPanels[i].loadSelection();
            }
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        for (int i = 0; i < Settings.languageCount; i++) {
            Settings.removeIndexListener(cellPanels[i]);
        }
    }

    public JComponent createCodePanel(int i) {
        GBLPanel panel = new GBLPanel();
        initSizedEditor(55, i, 10);
        int i1 = 512;
        if (preferences.isPreferencesMode()) {
            panel.addLabel(Settings.stringOptions[55].label, 17152);
            panel.add(gridCells[i][55].getEditorComponent(), 33674, 3);
            ValueCheckBox editor = gridCells[i][55];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_62);
            panel.add(editor, 17025);
            i1 = 0;
        }
        panel.addLabel("", 0x4500 | i1);
        panel.addLabel(labels[30], 0x480 | i1, 2);
        panel.addLabel(labels[31], 0x481 | i1);
        for (int i2 = 0; i2 < Settings.codeSet.length; i2++) {
            // Offsets 28 and 38 are only shown for types that enable them
            if (!TokenTable.isGroupF(i)) {
                if (Settings.codeSet[i2] == 0x1C) {
                    continue;
                }
                if (Settings.codeSet[i2] == 0x26) {
                    continue;
                }
            }

            int i3 = (i2 < Settings.codeSet.length - 1) ? 1024 : 0;
            panel.addLabel(Settings.codeStrings[i2], 0x4100 | i3);
            int i4 = Settings.codeSet[i2];
            initSizedEditor(i4 + 3, i, 10);
            JComponent component = gridCells[i][i4 + 3].getEditorComponent();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_63);
            panel.add(component, 0x818a | i3);
            ValueCheckBox editor = gridCells[i][i4 + 3];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_64);
            panel.add(editor, 0x4080 | i3);
            initSizedEditor(i4 + 4, i, 10);
            JComponent component3 = gridCells[i][i4 + 4].getEditorComponent();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_65);
            panel.add(component3, 0x818a | i3);
            ValueCheckBox editor2 = gridCells[i][i4 + 4];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_66);
            panel.add(editor2, 0x4081 | i3);
        }
        boolean doubleBuffered = false;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_67);
        JPanel spacer = new JPanel(doubleBuffered);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_68);
        panel.add(spacer, 1439);
        panel.finish();
        return panel;
    }

    public JPanel createSliderPanel() {
        GBLPanel panel = new GBLPanel();

        addRowRange(panel, 0, 10, true, null);

        GBLPanel panel1 = new GBLPanel();
        panel1.addLabel(Settings.options[38].label, 34048);
        initEditorCell(38);
        JComponent component = cells[38].getEditorComponent();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_69);
        panel1.add(component, 34058);
        String s = String.valueOf(((SizedCell) Settings.options[38]).width);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_70);
        JLabel label1 = new JLabel(s);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_71);
        panel1.add(label1, 33921);
        JSlider slider = (JSlider) cells[38].getEditorComponent();
        LabelUpdater updater = new LabelUpdater(label1);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_72);
        slider.addChangeListener(updater);
        panel1.finish();
        panel.add(panel1, 16770, 6);
        ValueCheckBox editor = cells[38];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_73);
        panel.add(editor, 32897);
        boolean doubleBuffered = false;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_74);
        JPanel spacer = new JPanel(doubleBuffered);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_75);
        panel.add(spacer, 1439);
        panel.finish();
        return panel;
    }

    public void applyFonts() {
        if (updatingFonts || cells[87] == null) {
            return;
        }
        String fontName = (String) ((EditableValue) cells[87].getEditorComponent()).getValue3();
        boolean antialias = ((BitValue) ((CheckBoxEditor) cells[19].getEditorComponent()).getValue3()).value;
        for (int i = 0; i < 4; i++) {
            fontButtons[i].antialias = antialias;
            AntialiasedRenderer button = fontButtons[i];
            AntialiasedRenderer button2 = fontButtons[i];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_76);
            Font font = button2.getFont();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_77);
            int size = font.getSize();
            int style = ((i & 1) != 0 ? Font.BOLD : 0) | ((i & 2) != 0 ? Font.ITALIC : 0);
            String fontFamily = fontName;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_78);
            Font font1 = new Font(fontFamily, style, size);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_79);
            button.setFont(font1);
            AntialiasedRenderer button3 = fontButtons[i];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_80);
            button3.repaint();
        }
        AntialiasedRenderer button = fontButtons[0];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_81);
        Container parent = button.getParent();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_82);
        Container parent1 = parent.getParent();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_83);
        Container parent2 = parent1.getParent();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_84);
        parent2.validate();
    }

    public void applyColors() {
        if (updatingColors || cells[63] == null) {
            return;
        }
        Integer integer = (Integer) ((EditableValue) cells[63].getEditorComponent()).getValue3();
        for (int i = 0; i < colorButtons.length; i++) {
            colorButtons[i].setBlendMode(integer);
            ColorSwatchPanel swatch = colorButtons[i];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_85);
            swatch.repaint();
        }
    }

    public JPanel createTimingPanel() {
        GBLPanel panel = new GBLPanel();

        panel.addLabel(labels[34], 34313);
        addRowRange(panel, 40, 54, false, null);

        addRowRange(panel, 61, 63, false, null);

        panel.addLabel(labels[33], 34313);
        addRowRange(panel, 54, 61, false, null);

        GBLPanel panel1 = new GBLPanel();
        panel1.addLabel(Settings.options[63].label, 34048);
        initEditorCell(63);
        JComponent component = cells[63].getEditorComponent();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_86);
        panel1.add(component, 34058);
        String s = String.valueOf(((SizedCell) Settings.options[63]).width);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_87);
        JLabel label3 = new JLabel(s);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_88);
        panel1.add(label3, 33921);
        JSlider slider2 = (JSlider) cells[63].getEditorComponent();
        LabelUpdater updater = new LabelUpdater(label3, false);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_89);
        slider2.addChangeListener(updater);
        JSlider slider3 = (JSlider) cells[63].getEditorComponent();
        StateChangeListener handler = new StateChangeListener(this);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_90);
        slider3.addChangeListener(handler);
        panel.add(panel1, 1930, 5, 0);
        ValueCheckBox editor = cells[63];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_91);
        panel.add(editor, 34433);
        panel1.finish();
        GBLPanel panel2 = new GBLPanel();
        panel2.addLabel(labels[35], 1536);
        for (int i = 0; i < colors.length; i++) {
            ColorSwatchPanel[] swatches = colorButtons;
            ColorSwatchPanel swatch = new ColorSwatchPanel(colors[i]);
            int i1 = i == colors.length - 1 ? 1 : 0;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_92);
            swatches[i] = (ColorSwatchPanel) panel2.add(swatch, i1 | 0x4000 | 8 | 2 | 0x80 | 0x400 | 0x200);
        }
        panel2.finish();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_93);
        panel.add(panel2, 34185);
        boolean doubleBuffered = false;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_94);
        JPanel spacer = new JPanel(doubleBuffered);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_95);
        panel.add(spacer, 1433);
        panel.finish();
        return panel;
    }

    public JPanel createColorPanel() {
        GBLPanel panel = new GBLPanel();
        GBLPanel panel1 = new GBLPanel();
        addSliderRow(82, panel1, true, true);
        panel1.finish();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_96);
        panel.add(panel1, 16771);

        panel.addLabel(labels[26], 34313);
        addRowRange(panel, 64, 75, false, null);
        panel.addLabel(labels[28], 33801);
        addRowRange(panel, 75, 82, false, null);
        GBLPanel panel2 = new GBLPanel();
        panel2.addLabel(Settings.options[87].label, 17936);
        initFieldCell(87);
        JComponent component1 = cells[87].getEditorComponent();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_97);
        panel2.add(component1, 18402);
        ValueCheckBox editor1 = cells[87];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_98);
        panel2.add(editor1, 18064);
        initLabelCell(19);
        JComponent component4 = cells[19].getEditorComponent();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_99);
        panel2.add(component4, 17816);
        ValueCheckBox editor2 = cells[19];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_100);
        panel2.add(editor2, 17553);
        GBLPanel panel3 = new GBLPanel();
        panel3.addLabel(labels[27], 1536);
        for (int i = 0; i < 4; i++) {
            AntialiasedRenderer[] buttons = fontButtons;
            AntialiasedRenderer button = new AntialiasedRenderer(this, fontSamples[i]);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_101);
            buttons[i] = (AntialiasedRenderer) panel3.add(button, (i == 3 ? 1 : 0) | 0x4000 | 8 | 2 | 0x80 | 0x400 | 0x200);
        }
        panel3.finish();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_102);
        panel2.add(panel3, 395);
        CheckBoxItemListener listener = new CheckBoxItemListener(this);
        AutoCompleteComboBox fontChoice = (AutoCompleteComboBox) cells[87].getEditorComponent();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_103);
        fontChoice.addItemListener(listener);
        CheckBoxEditor antialiasBox = (CheckBoxEditor) cells[19].getEditorComponent();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_104);
        antialiasBox.addItemListener(listener);
        panel2.finish();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_105);
        panel.add(panel2, 16771);
        GBLPanel panel4 = new GBLPanel();
        addSliderRow(36, panel4, false, true);
        addSliderRow(37, panel4, false, true);
        panel4.finish();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_106);
        panel.add(panel4, 16771);
        boolean doubleBuffered = false;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_107);
        JPanel spacer = new JPanel(doubleBuffered);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_108);
        panel.add(spacer, 1433);
        panel.finish();
        return panel;
    }

    public JPanel createFontPanel() {
        GBLPanel panel = new GBLPanel();
        NoteLabel note = new NoteLabel(labels[29]);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_109);
        panel.add(note, 523);
        addSliderRow(36, panel, false, true);
        boolean doubleBuffered = false;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_110);
        JPanel spacer = new JPanel(doubleBuffered);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_111);
        panel.add(spacer, 31);
        panel.finish();
        return panel;
    }

    public void addSliderRow(int i, GBLPanel panel, boolean z, boolean z1) {
        GBLPanel panel1 = new GBLPanel();
        panel1.addLabel(Settings.options[i].label, 34048);
        initEditorCell(i);
        JComponent component = cells[i].getEditorComponent();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_112);
        panel1.add(component, 34058);
        String s = String.valueOf(((SizedCell) Settings.options[i]).width);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_113);
        JLabel label1 = new JLabel(s);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_114);
        panel1.add(label1, 33921);
        JSlider slider = (JSlider) cells[i].getEditorComponent();
        LabelUpdater updater = new LabelUpdater(label1, z);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_115);
        slider.addChangeListener(updater);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_116);
        panel.add(panel1, 1930);
        ValueCheckBox editor = cells[i];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_117);
        panel.add(editor, (z1 ? 1 : 0) | 0x8000 | 0x80 | 0x400 | 0x200);
        panel1.finish();
    }

    @Override
    public void commit() {
        Settings prefs = preferences;
        JComboBox box = modeBox;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_118);
        prefs.selectedIndex = box.getSelectedIndex();
        super.commit();
    }

    @Override
    public boolean isModified() {
        if (super.isModified()) {
            return true;
        }
        if (!preferences.isEditable() && !preferences.isPreferencesMode()) {
            JComboBox box = modeBox;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_119);
            return box.getSelectedIndex() != preferences.selectedIndex;
        }
        return false;
    }

    @Override
    public void resetValues(boolean z) {
        if (z && modeBox != null) {
            JComboBox box = modeBox;
            int i = preferences.selectedIndex;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_120);
            box.setSelectedIndex(i);
            CardLayout layout = cardLayout;
            JPanel panel = cardPanel;
            String typeName = TokenTable.getTypeName(preferences.selectedIndex);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_121);
            layout.show(panel, typeName);
        }
        updatingFonts = true;
        updatingColors = true;
        super.resetValues(z);
        updatingFonts = false;
        updatingColors = false;
        applyFonts();
        applyColors();
    }

    @Override
    public void applyChanges() {
        preferences.refreshValues(1);
    }

    @Override
    public void onAccept() {
        MainFrame.getInstance();
        MainFrame.showHelp(labels[36], this);
    }

    private boolean isSelectedTypeWithText() {
        if (!preferences.isPreferencesMode()) {
            return false;
        }
        JComboBox box = modeBox;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_122);
        int selectedIndex = box.getSelectedIndex();
        String s = (String) ((EditableValue) gridCells[selectedIndex][52].getEditorComponent()).getValue3();
        return s != null && s.indexOf(labels[0]) >= 0;
    }

    private static char[] toScrambledChars(String s) {
        char[] cs = s.toCharArray();
        if (cs.length == 1) cs[0] ^= 35;
        return cs;
    }

    private static String unscramble(char[] cs) {
        int length = cs.length;
        char[] cs1 = cs;
        for (int i = 0; (length = length) > i; i++) {
            char[] cs2 = cs1;
            int i1 = i;
            char c = cs2[i1];
            int i2;
            switch (i % 5) {
                case 0:
                    i2 = 7;
                    break;
                case 1:
                    i2 = 9;
                    break;
                case 2:
                    i2 = 39;
                    break;
                case 3:
                    i2 = 28;
                    break;
                default:
                    i2 = 35;
                    break;
            }
            cs2[i1] = (char) (c ^ i2);
        }
        return new String(cs1).intern();
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
