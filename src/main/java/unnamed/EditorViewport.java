package unnamed;

import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.Timer;

import org.aspectj.lang.JoinPoint;

/**
 * A Swing panel that is its own listener for focus, scroll bar adjustment, key, mouse, mouse
 * motion, mouse wheel and action events. Swing delivers all of these callbacks on the event
 * dispatch thread, so handlers that touch only this panel's fields run one at a time and never
 * overlap one another.
 */
public class EditorViewport extends JPanel implements FocusListener, AdjustmentListener, KeyListener, MouseListener, MouseMotionListener, MouseWheelListener, ActionListener {
    /**
     * This is a mutable java.awt.Rectangle in a public field. Any holder of the reference can
     * change its x, y, width or height in place, and reassigning the field does not notify the
     * panel.
     */
    public Rectangle viewBounds;
    /**
     * This and the other public int fields below can be written from any class with no check on
     * range. Code that reads them should not assume they agree with one another.
     */
    public int topLine;
    public int viewY;
    public int rowCount;
    public int caretRow;
    public int anchorColumn;
    public int anchorRow;
    public int panelWidth;
    public int panelHeight;
    protected BufferedPanel canvas;
    /**
     * The button is public, so outside code can add listeners to it or replace it entirely.
     */
    public JButton cornerButton;
    /**
     * The two scroll bars fire AdjustmentEvents, and this panel can receive them as an
     * AdjustmentListener. A JScrollBar fires these events repeatedly during a drag as well as once
     * at the end of it.
     */
    private JScrollBar horizontalScrollBar;
    private JScrollBar verticalScrollBar;
    private ColoredLineBorder border;
    private Rectangle dirtyRect;
    /**
     * This flag is separate from the private autoScrolling field below, and the two names differ
     * only in letter case. Changing one does not change the other, so check which one a given
     * piece of code reads.
     */
    protected boolean autoscrolling;
    private int borderStep;
    private int colStart;
    private int charCodeValue;
    private Rectangle clipBounds;
    private Rectangle dirtyBounds;
    private Rectangle blitRect;
    /**
     * This is a plain boolean with no synchronization. It works as a guard only while every reader
     * and writer runs on the same thread.
     */
    private boolean busy;
    protected boolean dirty;
    private int mouseX;
    private int mouseY;
    /**
     * This flag is separate from the protected autoscrolling field above, and the two names differ
     * only in letter case.
     */
    private boolean autoScrolling;
    /**
     * A javax.swing.Timer delivers its ticks as ActionEvents on the event dispatch thread. This
     * class implements ActionListener, so it can be the target of those ticks, and a tick never
     * runs at the same moment as a key or mouse callback.
     */
    private Timer repeatTimer;
    /**
     * Because the field is final, every constructor must assign it exactly once, and it cannot be
     * changed afterwards. Its access is package-private, so other classes in this package can read
     * it directly.
     */
    final DocumentProvider documentProvider;

    /**
     * In AspectJ, a JoinPoint.StaticPart describes the unchanging parts of a join point, such as
     * its kind, signature and source location. One instance is shared by every execution of that
     * join point, which is why these are static fields rather than per-call objects. Since they
     * are static final, each must be assigned exactly once in a static initializer before the
     * class is first used.
     */
    private static final JoinPoint.StaticPart joinPoint0;
    private static final JoinPoint.StaticPart joinPoint1;
    private static final JoinPoint.StaticPart joinPoint2;
    private static final JoinPoint.StaticPart joinPoint3;
    private static final JoinPoint.StaticPart joinPoint4;
    private static final JoinPoint.StaticPart joinPoint5;
    private static final JoinPoint.StaticPart joinPoint6;
    private static final JoinPoint.StaticPart joinPoint7;
    private static final JoinPoint.StaticPart joinPoint8;
    private static final JoinPoint.StaticPart joinPoint9;
    private static final JoinPoint.StaticPart joinPoint10;
    private static final JoinPoint.StaticPart joinPoint11;
    private static final JoinPoint.StaticPart joinPoint12;
    private static final JoinPoint.StaticPart joinPoint13;
    private static final JoinPoint.StaticPart joinPoint14;
    private static final JoinPoint.StaticPart joinPoint15;
    private static final JoinPoint.StaticPart joinPoint16;
    private static final JoinPoint.StaticPart joinPoint17;
    private static final JoinPoint.StaticPart joinPoint18;
    private static final JoinPoint.StaticPart joinPoint19;
    private static final JoinPoint.StaticPart joinPoint20;
    private static final JoinPoint.StaticPart joinPoint21;
    private static final JoinPoint.StaticPart joinPoint22;
    private static final JoinPoint.StaticPart joinPoint23;
    private static final JoinPoint.StaticPart joinPoint24;
    private static final JoinPoint.StaticPart joinPoint25;
    private static final JoinPoint.StaticPart joinPoint26;
    private static final JoinPoint.StaticPart joinPoint27;
    private static final JoinPoint.StaticPart joinPoint28;
    private static final JoinPoint.StaticPart joinPoint29;
    private static final JoinPoint.StaticPart joinPoint30;
    private static final JoinPoint.StaticPart joinPoint31;
    private static final JoinPoint.StaticPart joinPoint32;
    private static final JoinPoint.StaticPart joinPoint33;
    private static final JoinPoint.StaticPart joinPoint34;
    private static final JoinPoint.StaticPart joinPoint35;
    private static final JoinPoint.StaticPart joinPoint36;
    private static final JoinPoint.StaticPart joinPoint37;
    private static final JoinPoint.StaticPart joinPoint38;
    private static final JoinPoint.StaticPart joinPoint39;
    private static final JoinPoint.StaticPart joinPoint40;
    private static final JoinPoint.StaticPart joinPoint41;
    private static final JoinPoint.StaticPart joinPoint42;
    private static final JoinPoint.StaticPart joinPoint43;
    private static final JoinPoint.StaticPart joinPoint44;
    private static final JoinPoint.StaticPart joinPoint45;
    private static final JoinPoint.StaticPart joinPoint46;
    private static final JoinPoint.StaticPart joinPoint47;
    private static final JoinPoint.StaticPart joinPoint48;
    private static final JoinPoint.StaticPart joinPoint49;
    private static final JoinPoint.StaticPart joinPoint50;
    private static final JoinPoint.StaticPart joinPoint51;
    private static final JoinPoint.StaticPart joinPoint52;
    private static final JoinPoint.StaticPart joinPoint53;
    private static final JoinPoint.StaticPart joinPoint54;
    private static final JoinPoint.StaticPart joinPoint55;
    private static final JoinPoint.StaticPart joinPoint56;
    private static final JoinPoint.StaticPart joinPoint57;
    private static final JoinPoint.StaticPart joinPoint58;
    private static final JoinPoint.StaticPart joinPoint59;
    private static final JoinPoint.StaticPart joinPoint60;
    private static final JoinPoint.StaticPart joinPoint61;
    private static final JoinPoint.StaticPart joinPoint62;
    private static final JoinPoint.StaticPart joinPoint63;
    private static final JoinPoint.StaticPart joinPoint64;
    private static final JoinPoint.StaticPart joinPoint65;
    private static final JoinPoint.StaticPart joinPoint66;
    private static final JoinPoint.StaticPart joinPoint67;
    private static final JoinPoint.StaticPart joinPoint68;
    private static final JoinPoint.StaticPart joinPoint69;
    private static final JoinPoint.StaticPart joinPoint70;
    private static final JoinPoint.StaticPart joinPoint71;
    private static final JoinPoint.StaticPart joinPoint72;
    private static final JoinPoint.StaticPart joinPoint73;
    private static final JoinPoint.StaticPart joinPoint74;
    private static final JoinPoint.StaticPart joinPoint75;
    private static final JoinPoint.StaticPart joinPoint76;
    private static final JoinPoint.StaticPart joinPoint77;
    private static final JoinPoint.StaticPart joinPoint78;
    private static final JoinPoint.StaticPart joinPoint79;
    private static final JoinPoint.StaticPart joinPoint80;
    private static final JoinPoint.StaticPart joinPoint81;
    private static final JoinPoint.StaticPart joinPoint82;
    private static final JoinPoint.StaticPart joinPoint83;
    private static final JoinPoint.StaticPart joinPoint84;
    private static final JoinPoint.StaticPart joinPoint85;
    private static final JoinPoint.StaticPart joinPoint86;
    private static final JoinPoint.StaticPart joinPoint87;
    private static final JoinPoint.StaticPart joinPoint88;
    private static final JoinPoint.StaticPart joinPoint89;
    private static final JoinPoint.StaticPart joinPoint90;
    private static final JoinPoint.StaticPart joinPoint91;
    private static final JoinPoint.StaticPart joinPoint92;
    private static final JoinPoint.StaticPart joinPoint93;
    private static final JoinPoint.StaticPart joinPoint94;
    private static final JoinPoint.StaticPart joinPoint95;
    private static final JoinPoint.StaticPart joinPoint96;
    private static final JoinPoint.StaticPart joinPoint97;
    private static final JoinPoint.StaticPart joinPoint98;
    private static final JoinPoint.StaticPart joinPoint99;
    private static final JoinPoint.StaticPart joinPoint100;
    private static final JoinPoint.StaticPart joinPoint101;
    private static final JoinPoint.StaticPart joinPoint102;
    private static final JoinPoint.StaticPart joinPoint103;
    private static final JoinPoint.StaticPart joinPoint104;
    private static final JoinPoint.StaticPart joinPoint105;
    private static final JoinPoint.StaticPart joinPoint106;
    private static final JoinPoint.StaticPart joinPoint107;
    private static final JoinPoint.StaticPart joinPoint108;
    private static final JoinPoint.StaticPart joinPoint109;
    private static final JoinPoint.StaticPart joinPoint110;
    private static final JoinPoint.StaticPart joinPoint111;
    private static final JoinPoint.StaticPart joinPoint112;
    private static final JoinPoint.StaticPart joinPoint113;
    private static final JoinPoint.StaticPart joinPoint114;
    private static final JoinPoint.StaticPart joinPoint115;
    private static final JoinPoint.StaticPart joinPoint116;
    private static final JoinPoint.StaticPart joinPoint117;
    private static final JoinPoint.StaticPart joinPoint118;
    private static final JoinPoint.StaticPart joinPoint119;
    private static final JoinPoint.StaticPart joinPoint120;
    private static final JoinPoint.StaticPart joinPoint121;
    private static final JoinPoint.StaticPart joinPoint122;
    private static final JoinPoint.StaticPart joinPoint123;
    private static final JoinPoint.StaticPart joinPoint124;
    private static final JoinPoint.StaticPart joinPoint125;
    private static final JoinPoint.StaticPart joinPoint126;
    private static final JoinPoint.StaticPart joinPoint127;
    private static final JoinPoint.StaticPart joinPoint128;
    private static final JoinPoint.StaticPart joinPoint129;
    private static final JoinPoint.StaticPart joinPoint130;
    private static final JoinPoint.StaticPart joinPoint131;
    private static final JoinPoint.StaticPart joinPoint132;
    private static final JoinPoint.StaticPart joinPoint133;
    private static final JoinPoint.StaticPart joinPoint134;
    private static final JoinPoint.StaticPart joinPoint135;
    private static final JoinPoint.StaticPart joinPoint136;
    private static final JoinPoint.StaticPart joinPoint137;
    private static final JoinPoint.StaticPart joinPoint138;
    private static final JoinPoint.StaticPart joinPoint139;
    private static final JoinPoint.StaticPart joinPoint140;
    private static final JoinPoint.StaticPart joinPoint141;
    private static final JoinPoint.StaticPart joinPoint142;
    private static final JoinPoint.StaticPart joinPoint143;
    private static final JoinPoint.StaticPart joinPoint144;
    private static final JoinPoint.StaticPart joinPoint145;
    private static final JoinPoint.StaticPart joinPoint146;
    private static final JoinPoint.StaticPart joinPoint147;
    private static final JoinPoint.StaticPart joinPoint148;
    private static final JoinPoint.StaticPart joinPoint149;
    private static final JoinPoint.StaticPart joinPoint150;
    private static final JoinPoint.StaticPart joinPoint151;
    private static final JoinPoint.StaticPart joinPoint152;
    private static final JoinPoint.StaticPart joinPoint153;
    private static final JoinPoint.StaticPart joinPoint154;
    private static final JoinPoint.StaticPart joinPoint155;
    private static final JoinPoint.StaticPart joinPoint156;
    private static final JoinPoint.StaticPart joinPoint157;
    private static final JoinPoint.StaticPart joinPoint158;
    private static final JoinPoint.StaticPart joinPoint159;
    private static final JoinPoint.StaticPart joinPoint160;
    private static final JoinPoint.StaticPart joinPoint161;
    private static final JoinPoint.StaticPart joinPoint162;
    private static final JoinPoint.StaticPart joinPoint163;
    private static final JoinPoint.StaticPart joinPoint164;
    private static final JoinPoint.StaticPart joinPoint165;
    private static final JoinPoint.StaticPart joinPoint166;
    private static final JoinPoint.StaticPart joinPoint167;
    private static final JoinPoint.StaticPart joinPoint168;
    private static final JoinPoint.StaticPart joinPoint169;
    private static final JoinPoint.StaticPart joinPoint170;
    private static final JoinPoint.StaticPart joinPoint171;
    private static final JoinPoint.StaticPart joinPoint172;
    private static final JoinPoint.StaticPart joinPoint173;
    private static final JoinPoint.StaticPart joinPoint174;
    private static final JoinPoint.StaticPart joinPoint175;
    private static final JoinPoint.StaticPart joinPoint176;
    private static final JoinPoint.StaticPart joinPoint177;
    private static final JoinPoint.StaticPart joinPoint178;
    private static final JoinPoint.StaticPart joinPoint179;
    private static final JoinPoint.StaticPart joinPoint180;
    private static final JoinPoint.StaticPart joinPoint181;
    private static final JoinPoint.StaticPart joinPoint182;
    private static final JoinPoint.StaticPart joinPoint183;
    private static final JoinPoint.StaticPart joinPoint184;
    private static final JoinPoint.StaticPart joinPoint185;
    private static final JoinPoint.StaticPart joinPoint186;
    private static final JoinPoint.StaticPart joinPoint187;
    private static final JoinPoint.StaticPart joinPoint188;
    private static final JoinPoint.StaticPart joinPoint189;
    private static final JoinPoint.StaticPart joinPoint190;
    private static final JoinPoint.StaticPart joinPoint191;
    private static final JoinPoint.StaticPart joinPoint192;
    private static final JoinPoint.StaticPart joinPoint193;
    private static final JoinPoint.StaticPart joinPoint194;
    private static final JoinPoint.StaticPart joinPoint195;
    private static final JoinPoint.StaticPart joinPoint196;
    private static final JoinPoint.StaticPart joinPoint197;
    private static final JoinPoint.StaticPart joinPoint198;
    private static final JoinPoint.StaticPart joinPoint199;
    private static final JoinPoint.StaticPart joinPoint200;
    private static final JoinPoint.StaticPart joinPoint201;
    private static final JoinPoint.StaticPart joinPoint202;
    private static final JoinPoint.StaticPart joinPoint203;
    private static final JoinPoint.StaticPart joinPoint204;
    private static final JoinPoint.StaticPart joinPoint205;
    private static final JoinPoint.StaticPart joinPoint206;
    private static final JoinPoint.StaticPart joinPoint207;
    private static final JoinPoint.StaticPart joinPoint208;
    private static final JoinPoint.StaticPart joinPoint209;
    private static final JoinPoint.StaticPart joinPoint210;
    private static final JoinPoint.StaticPart joinPoint211;
    private static final JoinPoint.StaticPart joinPoint212;
    private static final JoinPoint.StaticPart joinPoint213;
    private static final JoinPoint.StaticPart joinPoint214;
    private static final JoinPoint.StaticPart joinPoint215;
    private static final JoinPoint.StaticPart joinPoint216;
    private static final JoinPoint.StaticPart joinPoint217;
    private static final JoinPoint.StaticPart joinPoint218;
    private static final JoinPoint.StaticPart joinPoint219;
    private static final JoinPoint.StaticPart joinPoint220;
    private static final JoinPoint.StaticPart joinPoint221;
    private static final JoinPoint.StaticPart joinPoint222;
    private static final JoinPoint.StaticPart joinPoint223;
    private static final JoinPoint.StaticPart joinPoint224;
    private static final JoinPoint.StaticPart joinPoint225;
    private static final JoinPoint.StaticPart joinPoint226;
    private static final JoinPoint.StaticPart joinPoint227;
    private static final JoinPoint.StaticPart joinPoint228;
    private static final JoinPoint.StaticPart joinPoint229;
    private static final JoinPoint.StaticPart joinPoint230;
    private static final JoinPoint.StaticPart joinPoint231;
    private static final JoinPoint.StaticPart joinPoint232;
    private static final JoinPoint.StaticPart joinPoint233;
    private static final JoinPoint.StaticPart joinPoint234;
    private static final JoinPoint.StaticPart joinPoint235;
    private static final JoinPoint.StaticPart joinPoint236;
    private static final JoinPoint.StaticPart joinPoint237;
    private static final JoinPoint.StaticPart joinPoint238;
    private static final JoinPoint.StaticPart joinPoint239;
    private static final JoinPoint.StaticPart joinPoint240;
    private static final JoinPoint.StaticPart joinPoint241;
    private static final JoinPoint.StaticPart joinPoint242;
    private static final JoinPoint.StaticPart joinPoint243;
    private static final JoinPoint.StaticPart joinPoint244;
    private static final JoinPoint.StaticPart joinPoint245;
    private static final JoinPoint.StaticPart joinPoint246;
    private static final JoinPoint.StaticPart joinPoint247;
    private static final JoinPoint.StaticPart joinPoint248;
    private static final JoinPoint.StaticPart joinPoint249;
    private static final JoinPoint.StaticPart joinPoint250;
    private static final JoinPoint.StaticPart joinPoint251;
    private static final JoinPoint.StaticPart joinPoint252;
    private static final JoinPoint.StaticPart joinPoint253;
    private static final JoinPoint.StaticPart joinPoint254;
    private static final JoinPoint.StaticPart joinPoint255;
    private static final JoinPoint.StaticPart joinPoint256;
    private static final JoinPoint.StaticPart joinPoint257;
}
