package unnamed;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URI;
import java.util.EnumSet;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class FrameWindow implements ToolItem
{
  private Frame frame;
  private String label;
  private int savedState = -1;
  private URI iconUri;
  private ScalableImageIcon iconCache;

  public FrameWindow(Frame frame, String label, URI uri)
  {
    this.frame = frame;
    this.label = label;
    this.iconUri = uri;
  }

  public void setState(ItemState state)
  {
    if (state == ItemState.NORMAL) {
      frame.setExtendedState(Frame.NORMAL);
    } else 
    if (state == ItemState.MAXIMIZED) {
      frame.setExtendedState(Frame.NORMAL | Frame.MAXIMIZED_BOTH);
    } else 
    if (state == ItemState.ICONIFIED) {
      frame.setState(Frame.ICONIFIED);
    }
  }

  public EnumSet getFlags()
  {
    EnumSet return_value = EnumSet.of(ItemState.NORMAL);

    Toolkit toolkit = Toolkit.getDefaultToolkit();

    if (toolkit.isFrameStateSupported(Frame.ICONIFIED))
      return_value.add(ItemState.ICONIFIED);
    
    if (toolkit.isFrameStateSupported(Frame.MAXIMIZED_BOTH))
      return_value.add(ItemState.MAXIMIZED);

    return return_value;
  }

  public ItemState getState()
  {
    int flags = frame.getExtendedState();

    // minimised from maximised, the maximised bits stay beside the iconified one
    if ((flags & Frame.ICONIFIED) != 0)
      return ItemState.ICONIFIED;
    else
    if ((flags & Frame.MAXIMIZED_BOTH ) == Frame.MAXIMIZED_BOTH)
      return ItemState.MAXIMIZED;
    else
      return ItemState.NORMAL;
  }

  public Icon createIcon(int width, int height, Icon icon /*ignored*/)
  {
    if (iconUri != null) {
      if (iconCache == null)
        iconCache = ScalableImageIcon.fromUri(iconUri);
      iconCache.setHeight(height);
      return iconCache;
    }

    Image image = frame.getIconImage();

    if (image == null)
      return null;

    int imageWidth = image.getWidth(null);
    int imageHeight = image.getHeight(null);

    int repeat = 1;

    int newHeight = height;

    if (imageHeight >= 1 && newHeight/imageHeight > 0) {
      repeat = newHeight / imageHeight;
      newHeight = repeat * imageHeight;
    }

    if (imageWidth < 1 || imageHeight < 1) {
      imageWidth = 1;
      imageHeight = 1;
    }

    int newWidth = imageWidth * newHeight / imageHeight;

    image = image.getScaledInstance(newWidth, newHeight, Image.SCALE_SMOOTH);

    return new ImageIcon(image);
  }

  public boolean isVisible()
  {
    return false;
  }

  public int getCount()
  {
    return savedState;
  }

  public void setCount(int count)
  {
    savedState = count;
  }

  public void close()
  {
    return;
  }

  public String getLabel()
  {
    return label;
  }

  public String getTooltip()
  {
    return frame.getTitle();
  }

  public void setLabel(String label)
  {
    this.label = label;
  }

  public void refresh()
  {
    frame.setVisible(false);
  }

  public void reset()
  {
    frame.setState(Frame.NORMAL);
    frame.toFront();
  }

}
