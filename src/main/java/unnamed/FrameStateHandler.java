package unnamed;

import java.awt.Image;
import java.util.EnumSet;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FrameStateHandler implements ToolItem {

    final BasePanel owner;

    private int cachedState;
    private final static JoinPoint.StaticPart iconWidthCall;
    private final static JoinPoint.StaticPart iconHeightCall;
    private final static JoinPoint.StaticPart getImageCall;
    private final static JoinPoint.StaticPart scaledInstanceCall;
    private final static JoinPoint.StaticPart newIconCall;

    FrameStateHandler(BasePanel owner) {
        super();
        this.owner = owner;
        cachedState = -1;
    }

    public void setState(ItemState state) {
        if (state == ItemState.NORMAL) {
            owner.restore();
        } else if (state == ItemState.MAXIMIZED) {
            owner.maximize();
        } else if (state == ItemState.ICONIFIED) {
            owner.setIconState(true);
        }
    }

    public ItemState getState() {
        int state = owner.getExtendedState();
        if ((state & 1) != 0) return ItemState.ICONIFIED; // minimised from maximised, the maximised bits stay
        else if ((state & 6) == 6) return ItemState.MAXIMIZED;
        else return ItemState.NORMAL;
    }

    public EnumSet getFlags() {
        int state = owner.getSupportedStates();
        EnumSet flags = EnumSet.of(ItemState.NORMAL);
        if ((state & 1) != 0) flags.add(ItemState.ICONIFIED);
        if ((state & 6) == 6) {
            flags.add(ItemState.MAXIMIZED);
        }
        return flags;
    }

    public Icon createIcon(int position, int height, Icon oldIcon) {
        if (owner.frameIcon == null) return null;
        else if (oldIcon != null && oldIcon instanceof ScalableImageIcon) {
            ((ScalableImageIcon) oldIcon).setHeight(height);
        } else if (owner.frameIcon instanceof FileIcon) {
            oldIcon = ScalableImageIcon.fromUri(((FileIcon) owner.frameIcon).getUri());
            ((ScalableImageIcon) oldIcon).setHeight(height);
        } else {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(iconWidthCall);
            int w = (owner.frameIcon).getIconWidth();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(iconHeightCall);
            int h2 = (owner.frameIcon).getIconHeight();
            //round the height down to a multiple of the icon height
            if (h2 >= 1) {
                int factors = height / h2;
                if (factors > 0) height = h2 * factors;
            }
            w = w * height / h2;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getImageCall);
            Image image = (owner.frameIcon).getImage();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(scaledInstanceCall);
            image = image.getScaledInstance(w, height, Image.SCALE_SMOOTH);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(newIconCall);
            oldIcon = new ImageIcon(image);
        }

        return oldIcon;
    }

    public String getLabel() {
        return owner.getTitle();
    }

    public String getTooltip() {
        return owner.getKey();
    }

    public void refresh() {
        owner.onClose();
    }

    public void reset() {
        owner.reopen();
    }

    public boolean isVisible() {
        return owner.isModified();
    }

    public int getCount() {
        return cachedState;
    }

    public void setCount(int newCount) {
        cachedState = newCount;
    }

    public void close() {
        if (owner.internalFrame != null) owner.bringToFront();
    }

    static {
        try {
            Factory factory = new Factory("y6.java", FrameStateHandler.class);
            iconWidthCall = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getIconWidth-javax.swing.ImageIcon----int-"), 2);
            iconHeightCall = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getIconHeight-javax.swing.ImageIcon----int-"), 47);
            getImageCall = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getImage-javax.swing.ImageIcon----java.awt.Image-"), 11);
            scaledInstanceCall = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getScaledInstance-java.awt.Image-int:int:int:-arg0:arg1" +
                            ":arg2:--java.awt.Image-"), 11);
            newIconCall = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--javax.swing.ImageIcon-java.awt.Image:-arg0:--"),
                    11);
        } catch (Throwable throwable) {
            throw FrameStateHandler.rethrowUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }
}
