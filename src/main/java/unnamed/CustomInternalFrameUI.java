package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.IllegalComponentStateException;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.ComponentListener;
import java.awt.event.WindowFocusListener;
import java.beans.PropertyChangeListener;

import javax.swing.DefaultDesktopManager;
import javax.swing.DesktopManager;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.InternalFrameUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicInternalFrameTitlePane;

public class CustomInternalFrameUI extends InternalFrameUI
{
	private static String frameTitlePane[] = {decode(toChars("")), decode(toChars("")), decode(toChars("")),
		decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
		decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};
	ManagedFrame frame;
	private JButton closeButton;
	private DesktopFrameListener handler;
	protected MouseInputAdapter borderListener;
	protected MouseInputListener glassPaneListener;
	protected PropertyChangeListener propertyChangeListener;
	protected ComponentListener componentListener;
	protected JComponent northPane;
	protected JComponent southPane;
	protected JComponent westPane;
	protected JComponent eastPane;
	private static DesktopManager sharedDesktopManager;
	private InternalFrameListener internalFrameListener;
	protected BasicInternalFrameTitlePane titlePane;
	boolean listenersInstalled;
	Rectangle parentBounds;
	boolean maximized;
	boolean active;
	@Deprecated
	protected KeyStroke closeKeyStroke;
	private boolean resizeEnabled;
	private boolean moveEnabled;
	private JLabel iconLabel;
	private JLabel titleLabel;
	private String titleText = " ";

	public CustomInternalFrameUI(JInternalFrame jInternalFrame)
	{

	}

	public static ComponentUI createUI(JComponent jComponent)
	{
		return new CustomInternalFrameUI((JInternalFrame)jComponent);
	}

	public static ManagedFrame findFrame(Component component)
	{
		if(component instanceof ManagedFrame)
			return (ManagedFrame)component;

		for(Container container = component.getParent(); container != null; container = container.getParent())
			if(container instanceof ManagedFrame)
				return (ManagedFrame)container;

		return null;

	}

	public void installUI(JComponent jComponent)
	{
		frame = (ManagedFrame)jComponent;
		installFrameIcon();
		installFrameListeners();
		installComponents();
		installListeners();
		if (frameTitlePane[11].length() > 0) LookAndFeel.installProperty(frame, frameTitlePane[11], Boolean.TRUE);
	}

	public void uninstallUI(JComponent jComponent)
	{
		if(jComponent != frame)
			throw new IllegalComponentStateException((new StringBuilder()).append(this).append(frameTitlePane[0]).
					append(jComponent).append(frameTitlePane[1]).append(frame).append(".").toString());
		uninstallActionMaps();
		uninstallComponents();
		uninstallListeners();
		uninstallFrameIcon();
		restoreCursor();
		handler = null;
		frame = null;
	}
	
	protected void installFrameIcon()
	{
		Icon icon = frame.getFrameIcon();
		if(icon == null || (icon instanceof UIResource))
			frame.setFrameIcon((UIManager.getIcon(frameTitlePane[4])));
		Container container = frame.getContentPane();
		if(container != null && (container.getBackground() instanceof UIResource))
			container.setBackground(null);
		frame.setLayout(createLayoutManager());
		frame.setBackground(UIManager.getLookAndFeelDefaults().getColor(frameTitlePane[3]));
		LookAndFeel.installBorder(frame, frameTitlePane[2]);
		
	}

	protected void installListeners()
	{
		createInternalFrameListener();
		if(internalFrameListener != null)
			frame.addInternalFrameListener(internalFrameListener);
	}

	protected void installComponents()
	{
		setNorthPane(createNorthPane(frame));
		setSouthPane(createSouthPane(frame));
		setEastPane(createEastPane(frame));
		setWestPane(createWestPane(frame));
	}

	public void installMouseHandlers(JComponent jcomponent)
	{
		installMouseListeners(jcomponent);
	}

	protected void installFrameListeners()
	{
		borderListener = createBorderListener(frame);
		propertyChangeListener = createPropertyChangeListener();
		frame.addPropertyChangeListener(propertyChangeListener);
		if(!frame.canMaximize())
		{
			installMouseListeners(frame);
			if(frame.createPanel() != null)
				installMouseListeners(frame.createPanel());
		}
		glassPaneListener = createGlassPaneListener();
		componentListener = createComponentListener();
		if(frame.getParent() != null)
			parentBounds = frame.getParent().getBounds();
		if(frame.getParent() != null && !listenersInstalled)
		{
			frame.getParent().addComponentListener(componentListener);
			listenersInstalled = true;
		}
	}

	final WindowFocusListener getWindowFocusListener()
	{
		return getHandler();
	}

	final void refreshBorderListener()
	{
		if(active && (borderListener instanceof FrameMouseListener))
			((FrameMouseListener)borderListener).refresh();
	}

	final DesktopFrameListener getHandler()
	{
		if(handler == null)
			handler = new DesktopFrameListener(this);
		return handler;
	}

	InputMap getInputMap(int i)
	{
		if(i == 2)
			return createInputMap(i);
		else
			return null;
	}

	InputMap createInputMap(int i)
	{
		return null;
	}

	protected void uninstallFrameIcon()
	{
		if(frame.getFrameIcon() instanceof UIResource)
			frame.setFrameIcon(null);
		frame.setLayout(null);
		LookAndFeel.uninstallBorder(frame);
	}

	protected void uninstallComponents()
	{
		setNorthPane(null);
		setSouthPane(null);
		setEastPane(null);
		setWestPane(null);
		if(titlePane != null)
			;
		titlePane = null;
	}

	protected void uninstallListeners()
	{
		if(frame.getParent() != null && listenersInstalled)
		{
			frame.getParent().removeComponentListener(componentListener);
			listenersInstalled = false;
		}
		componentListener = null;
		if(glassPaneListener != null)
		{
			frame.getGlassPane().removeMouseListener(glassPaneListener);
			frame.getGlassPane().removeMouseMotionListener(glassPaneListener);
			glassPaneListener = null;
		}
		if(!frame.canMaximize())
		{
			uninstallMouseHandlers(frame);
			if(frame.createPanel() != null)
				uninstallMouseHandlers(frame.createPanel());
		}
		frame.removePropertyChangeListener(propertyChangeListener);
		propertyChangeListener = null;
		borderListener = null;
	}

	protected void uninstallActionMaps()
	{
		if(internalFrameListener != null)
			frame.removeInternalFrameListener(internalFrameListener);
		internalFrameListener = null;
		SwingUtilities.replaceUIInputMap(frame, 2, null);
		SwingUtilities.replaceUIActionMap(frame, null);
	}

	void restoreCursor()
	{
		if(active || maximized)
			return;
		Cursor cursor = Cursor.getPredefinedCursor(0);
		frame.setCursor(cursor);
		if(frame.createPanel() != null)
			frame.createPanel().setCursor(cursor);
	}

	protected LayoutManager createLayoutManager()
	{
		return getHandler();
	}

	protected PropertyChangeListener createPropertyChangeListener()
	{
		return getHandler();
	}

	public Dimension getPreferredSize(JComponent jcomponent)
	{
		if(frame == jcomponent)
			return frame.getLayout().preferredLayoutSize(jcomponent);
		else
			return new Dimension(100, 100);
	}

	public Dimension getMinimumSize(JComponent jcomponent)
	{
		if(frame == jcomponent)
			return frame.getLayout().minimumLayoutSize(jcomponent);
		else
			return new Dimension(0, 0);
	}

	public Dimension getMaximumSize(JComponent jcomponent)
	{
		return new Dimension(0x7fffffff, 0x7fffffff);
	}

	protected void replaceComponent(JComponent jcomponent, JComponent jcomponent1)
	{
		if(jcomponent != null)
		{
			uninstallMouseHandlers(jcomponent);
			frame.remove(jcomponent);
		}
		if(jcomponent1 != null)
		{
			frame.add(jcomponent1);
			installMouseListeners(jcomponent1);
		}
	}

	protected void uninstallMouseHandlers(JComponent jcomponent)
	{
		jcomponent.removeMouseListener(borderListener);
		jcomponent.removeMouseMotionListener(borderListener);
	}

	protected void installMouseListeners(JComponent jcomponent)
	{
		jcomponent.addMouseListener(borderListener);
		jcomponent.addMouseMotionListener(borderListener);
	}

	protected JComponent createNorthPane(JInternalFrame jinternalframe)
	{
		if(frame.canMaximize())
			return null;
		JPanel jpanel = new DoubleWidthPanel(this);
		jpanel.setVisible(frame.isSelected());
		jpanel.setOpaque(false);
		jpanel.setLayout(new BorderLayout());
		FileIcon icon = DialogButtons.createToolbarIcon(frameTitlePane[5]);
		closeButton = new JButton(icon);
		closeButton.setMargin(new Insets(0, 0, 0, 0));
		jpanel.add(closeButton, (frameTitlePane[7].length() == 0 ? null : frameTitlePane[7]));
		closeButton.addActionListener(new DelegatingActionListener(this));
		if(frame.isLocked())
		{
			FileIcon icon2 = DialogButtons.createToolbarIcon(frameTitlePane[8]);
			iconLabel = new JLabel(icon2);
			iconLabel.setToolTipText(frameTitlePane[6]);
			jpanel.add(iconLabel, (frameTitlePane[10].length() == 0 ? null : frameTitlePane[10]));
			new DragCursorHandler(iconLabel, new LocationResolver(this));
		}
		titleLabel = new SliderLabelPanel(titleText);
		titleLabel.setHorizontalAlignment(0);
		jpanel.add(titleLabel, (frameTitlePane[9].length() == 0 ? null : frameTitlePane[9]));
		return jpanel;
	}

	protected JComponent createSouthPane(JInternalFrame jinternalframe)
	{
		return null;
	}

	protected JComponent createWestPane(JInternalFrame jinternalframe)
	{
		return null;
	}

	protected JComponent createEastPane(JInternalFrame jinternalframe)
	{
		return null;
	}

	protected MouseInputAdapter createBorderListener(JInternalFrame jinternalframe)
	{
		return new FrameMouseListener(this);
	}

	protected void createInternalFrameListener()
	{
		internalFrameListener = getHandler();
	}

	protected final boolean isResizeEnabled()
	{
		return resizeEnabled;
	}

	protected final void setResizeEnabled(boolean flag)
	{
		resizeEnabled = flag;
	}

	public final boolean isMoveEnabled()
	{
		return moveEnabled;
	}

	protected final void setMoveEnabled(boolean flag)
	{
		moveEnabled = flag;
	}

	protected void installKeyboardActions()
	{
		InputMap inputmap = getInputMap(2);
		SwingUtilities.replaceUIInputMap(frame, 2, inputmap);
	}

	protected void uninstallKeyboardActions()
	{
	}

	public JComponent getNorthPane()
	{
		return northPane;
	}

	public void setNorthPane(JComponent jcomponent)
	{
		if(northPane != null && (northPane instanceof BasicInternalFrameTitlePane))
			;
		replaceComponent(northPane, jcomponent);
		northPane = jcomponent;
		if(jcomponent instanceof BasicInternalFrameTitlePane)
			titlePane = (BasicInternalFrameTitlePane)jcomponent;
	}

	public JComponent getSouthPane()
	{
		return southPane;
	}

	public void setSouthPane(JComponent jcomponent)
	{
		southPane = jcomponent;
	}

	public JComponent getWestPane()
	{
		return westPane;
	}

	public void setWestPane(JComponent jcomponent)
	{
		westPane = jcomponent;
	}

	public JComponent getEastPane()
	{
		return eastPane;
	}

	public void setEastPane(JComponent jcomponent)
	{
		eastPane = jcomponent;
	}

	protected DesktopManager getDesktopManager()
	{
		if(frame.getDesktopPane() != null && frame.getDesktopPane().getDesktopManager() != null)
			return frame.getDesktopPane().getDesktopManager();
		if(sharedDesktopManager == null)
			sharedDesktopManager = createDesktopManager();
		return sharedDesktopManager;
	}

	protected DesktopManager createDesktopManager()
	{
		return new DefaultDesktopManager();
	}

	protected void performClose(JInternalFrame jinternalframe)
	{
		getDesktopManager().closeFrame(jinternalframe);
	}

	protected void performMaximize(JInternalFrame jinternalframe)
	{
		getDesktopManager().maximizeFrame(jinternalframe);
	}

	protected void performMinimize(JInternalFrame jinternalframe)
	{
		if(!jinternalframe.isIcon())
			;
		getDesktopManager().minimizeFrame(jinternalframe);
	}

	protected void performIconify(JInternalFrame jinternalframe)
	{
		getDesktopManager().iconifyFrame(jinternalframe);
	}

	protected void performDeiconify(JInternalFrame jinternalframe)
	{
		if(!jinternalframe.isMaximum())
			;
		getDesktopManager().deiconifyFrame(jinternalframe);
	}

	protected void performActivate(JInternalFrame jinternalframe)
	{
		getDesktopManager().activateFrame(jinternalframe);
	}

	protected void performDeactivate(JInternalFrame jinternalframe)
	{
		getDesktopManager().deactivateFrame(jinternalframe);
	}

	protected ComponentListener createComponentListener()
	{
		return getHandler();
	}

	protected MouseInputListener createGlassPaneListener()
	{
		return new MouseEventForwarder(this);
	}

	public void setTitleIcon(Icon icon)
	{
		if(iconLabel != null)
			iconLabel.setIcon(icon);
		
	}

	public void setTitle(String title)
	{
		titleText = title;
		if(titleText.length() == 0)
			titleText = " ";
		if(titleLabel != null)
		{
			titleLabel.setText(titleText);
			getNorthPane().revalidate();
			getNorthPane().repaint();
		}
	}

	// First step of unmasking a stored string literal.
	private static char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length == 1)
			chars[0] ^= 0x2b;
		return chars;
	}

	// Second step: XOR each character with a key that cycles every five positions.
	private static String decode(char[] chars)
	{
		for(int i = 0; i < chars.length; i++)
		{
			int key;
			switch(i % 5)
			{
			case 0:
				key = 104;
				break;
			case 1:
				key = 33;
				break;
			case 2:
				key = 30;
				break;
			case 3:
				key = 37;
				break;
			default:
				key = 43;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
