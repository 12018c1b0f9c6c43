package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JTree;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class LookAndFeelUpdater
{

    private static List updatables;
    private static List components;
    private static final JoinPoint.StaticPart getFramesPoint;
    private static final JoinPoint.StaticPart validatePoint;
    private static final JoinPoint.StaticPart getOwnedWindowsPoint;
    private static final JoinPoint.StaticPart updateUiPoint;
    private static final JoinPoint.StaticPart getMenuComponentsPoint;
    private static final JoinPoint.StaticPart getComponentsPoint;
    private static final JoinPoint.StaticPart treeUpdateUiPoint;
    private static final JoinPoint.StaticPart setRowHeightPoint;
    private static final JoinPoint.StaticPart fallbackUpdateUiPoint;

    static 
    {
        try
        {
            Factory factory = new Factory("", LookAndFeelUpdater.class);
            getFramesPoint = factory.makeSJP("method-call", factory.makeMethodSig("9-getFrames-java.awt.Frame----[Ljava.awt.Frame;-"), 0);
            validatePoint = factory.makeSJP("method-call", factory.makeMethodSig("1-validate-java.awt.Window----void-"), 44);
            getOwnedWindowsPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-getOwnedWindows-java.awt.Window----[Ljava.awt.Window;-"), 33);
            updateUiPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-updateUI-javax.swing.JComponent----void-"), 41);
            getMenuComponentsPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-getMenuComponents-javax.swing.JMenu----[Ljava.awt.Component;-"), 11);
            getComponentsPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-getComponents-java.awt.Container----[Ljava.awt.Component;-"), 13);
            treeUpdateUiPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-updateUI-javax.swing.JComponent----void-"), 19);
            setRowHeightPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-setRowHeight-javax.swing.JTree-int:-arg0:--void-"), 38);
            fallbackUpdateUiPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-updateUI-javax.swing.JComponent----void-"), 18);
            updatables = new ArrayList();
            components = new ArrayList();
        }
        catch(Throwable throwable)
        {
          throw sneakyThrow(throwable);
        }
    }

    private LookAndFeelUpdater()
    {
    }

    public static void addUpdatable(ProjectListener2 updatable)
    {
        updatables.add(updatable);
    }

    public static void removeUpdatable(ProjectListener2 updatable)
    {
        updatables.remove(updatable);
    }

    public static void addComponent(Component component)
    {
        components.add(component);
    }

    public static void removeComponent(Component component)
    {
        components.remove(component);
    }

    public static void updateAll()
    {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getFramesPoint);
        java.awt.Frame aframe[] = Frame.getFrames();
        for(int i = 0; i < aframe.length; i++)
            updateWindow(aframe[i]);

        for(int j = 0; j < updatables.size(); j++)
        {
            ProjectListener2 updatable = (ProjectListener2)updatables.get(j);
            updatable.updateUI();
        }

        for(int l = 0; l < components.size(); l++)
            updateComponent((Component)components.get(l));

    }

    private static void updateWindow(Window window)
    {
        updateComponent(window);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(validatePoint);
        window.validate();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getOwnedWindowsPoint);
        java.awt.Window awindow[] = window.getOwnedWindows();
        for(int i = 0; i < awindow.length; i++)
            updateWindow(awindow[i]);

    }

    private static void updateComponent(Component component)
    {
        Component acomponent[] = null;
        if(component instanceof ProjectListener2)
        {
            ProjectListener2 updatable = (ProjectListener2)component;
            updatable.updateUI();
        }
        if(component instanceof JComponent)
        {
            JComponent jcomponent = (JComponent)component;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(updateUiPoint);
            jcomponent.updateUI();
        }
        if(component instanceof JMenu)
        {
            JMenu jmenu = (JMenu)component;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getMenuComponentsPoint);
            acomponent = jmenu.getMenuComponents();
        } else
        if(component instanceof Container)
        {
            Container container = (Container)component;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getComponentsPoint);
            acomponent = container.getComponents();
        }
        if(acomponent != null)
        {
            for(int i = 0; i < acomponent.length; i++)
                updateComponent(acomponent[i]);

        }
        if(component instanceof JTree)
        {
            JComponent jcomponent1 = (JComponent)component;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(treeUpdateUiPoint);
            jcomponent1.updateUI();
            JTree jtree = (JTree)component;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(setRowHeightPoint);
            jtree.setRowHeight(0);
        } else
        if(component instanceof JComponent)
        {
            JComponent jcomponent2 = (JComponent)component;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(fallbackUpdateUiPoint);
            jcomponent2.updateUI();
        }
    }

    private static <closing extends Throwable> RuntimeException sneakyThrow(Throwable throwable)
        throws closing
    {
       throw (closing)throwable;
    }
}
