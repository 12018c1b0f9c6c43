package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MenuInternalFrame extends ManagedFrame
{

    private TooltipPopup owner;
    private boolean ready;
    private boolean highlighted2;
    private JPopupMenu popupMenu;
    private InternalFrameListener frameListener;
    final MainPanel mainPanel;
    private static String strings[];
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

    static
    {
        try
        {
            Factory factory = new Factory("", MenuInternalFrame.class);
            ajc$tjp_0 = factory.makeSJP("method-call",
                    factory.makeMethodSig("4-setRootPane-fwb-javax.swing.JRootPane:-arg0:--void-"), 16);
            ajc$tjp_1 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getContentPane-fwb----java.awt.Container-"), 25);
            ajc$tjp_10 = factory.makeSJP("method-call", factory.makeMethodSig("1-getHeight-javax.swing.JLabel----int-"),
                    20);
            ajc$tjp_11 = factory.makeSJP("method-call",
                    factory.makeMethodSig("9-convertPoint-javax.swing.SwingUtilities-java.awt.Component:int:int:java.awt.Component:-arg0:arg1:arg2:arg3:--java.awt.Point-"),
                    20);
            ajc$tjp_12 = factory.makeSJP("method-call", factory.makeMethodSig("1-getHeight-fwb----int-"), 34);
            ajc$tjp_13 = factory.makeSJP("method-call", factory.makeMethodSig("1-getWidth-fwb----int-"), 34);
            ajc$tjp_14 = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--java.awt.Insets-int:int:int:int:-arg0:arg1:arg2:arg3:--"), 34);
            ajc$tjp_15 = factory.makeSJP("method-call",
                    factory.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
                    1);
            ajc$tjp_2 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setOpaque-javax.swing.JComponent-boolean:-arg0:--void-"), 25);
            ajc$tjp_3 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addInternalFrameListener-fwb-javax.swing.event.InternalFrameListener:-arg0:--void-"),
                    23);
            ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("1-repaint-fwb----void-"), 30);
            ajc$tjp_5 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getSource-java.awt.event.ActionEvent----java.lang.Object-"), 13);
            ajc$tjp_6 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getSize-java.awt.Component----java.awt.Dimension-"), 3);
            ajc$tjp_7 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-show-javax.swing.JPopupMenu-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
                    31);
            ajc$tjp_8 = factory.makeSJP("method-call",
                    factory.makeMethodSig("9-convertPoint-javax.swing.SwingUtilities-java.awt.Component:int:int:java.awt.Component:-arg0:arg1:arg2:arg3:--java.awt.Point-"),
                    27);
            ajc$tjp_9 = factory.makeSJP("method-call", factory.makeMethodSig("1-getWidth-javax.swing.JLabel----int-"),
                    20);
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    public MenuInternalFrame(MainPanel mainpanel, TooltipPopup dimensionitem)
    {
        super(mainpanel);
        mainPanel = mainpanel;
        frameListener = new InternalFrameCloseAdapter(this);
        owner = dimensionitem;
        Object obj = new OpaqueRootPane(this, mainpanel);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        setRootPane(((javax.swing.JRootPane) (obj)));
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
        obj = (JComponent)getContentPane();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
        ((JComponent) (obj)).setOpaque(false);
        obj = frameListener;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
        addInternalFrameListener(((javax.swing.event.InternalFrameListener) (obj)));
        popupMenu = new TargetPopupMenu(new Object[] {
            strings[1], getPinItem(), strings[0]
        }, new WindowActionListener(this, mainpanel));
    }

    public void setReady(boolean flag)
    {
        ready = flag;
    }

    @Override
    public void setHighlighted(boolean flag)
    {
        if(highlighted2 == flag)
        {
            return;
        } else
        {
            highlighted2 = flag;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
            repaint();
            return;
        }
    }

    @Override
    public boolean isHighlighted()
    {
        return highlighted2;
    }

    @Override
    public void onAction(ActionEvent actionevent)
    {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
        Component component = (Component)actionevent.getSource();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
        Dimension dimension = component.getSize();
        JPopupMenu jpopupmenu = popupMenu;
        int i = dimension.height;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
        jpopupmenu.show(component, 0, i);
    }

    @Override
    public Insets getPadding()
    {
        Object obj = owner.label;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
        obj = SwingUtilities.convertPoint(((java.awt.Component) (obj)), 0, 0, this);
        JLabel jlabel = owner.label;
        JLabel jlabel1 = owner.label;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
        int i = jlabel1.getWidth();
        JLabel jlabel2 = owner.label;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_10);
        int j = jlabel2.getHeight();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_11);
        Point point = SwingUtilities.convertPoint(jlabel, i, j, this);
        i = ((Point) (obj)).y;
        j = ((Point) (obj)).x;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_12);
        int k = getHeight() - point.y;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_13);
        int l = getWidth() - point.x;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_14);
        return new Insets(i, j, k, l);
    }

    @Override
    public GridSpec getTarget()
    {
        if(!mainPanel.autoResize)
            return null;
        else
            return mainPanel.gridSettings;
    }

    @Override
    public BoundsInfo createInfo()
    {
        return new BoundsInfo(owner.text, isPinned());
    }

    @Override
    public boolean isLocked()
    {
        return true;
    }

    @Override
    public void updateUI()
    {
        super.updateUI();
        getFrameUi().setTitleIcon(DialogButtons.createToolbarIcon(strings[2]));
        // updateUI runs from the superclass constructor before the popup exists
        if(popupMenu != null)
        {
            JPopupMenu jpopupmenu = popupMenu;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_15);
            SwingUtilities.updateComponentTreeUI(jpopupmenu);
        }
    }

    static TooltipPopup getOwner(MenuInternalFrame menuinternalframe)
    {
        return menuinternalframe.owner;
    }

    private static char[] toKeyChars(String s)
    {
        char ac[] = s.toCharArray();
        if(ac.length == 1)
            ac[0] ^= 100;
        return ac;
    }

    // XORs each character with a key chosen by its position
    private static String decode(char ac[])
    {
        for(int i = 0; i < ac.length; i++)
        {
            char c = ac[i];
            int key;
            switch(i % 5)
            {
            case 0:
                key = 40;
                break;

            case 1:
                key = 46;
                break;

            case 2:
                key = 47;
                break;

            case 3:
                key = 89;
                break;

            default:
                key = 100;
                break;
            }
            ac[i] = (char)(c ^ key);
        }
        return (new String(ac)).intern();
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    static 
    {
        String as1[] = new String[3];
        as1[0] = decode(toKeyChars(""));
        as1[1] = decode(toKeyChars(""));
        as1[2] = decode(toKeyChars(""));
        strings = as1;
    }
}
