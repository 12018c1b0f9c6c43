package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameListener;

public abstract class BasePanel
{

	public static final int FLAG_STANDALONE = 1;
	public static final int FLAG_SIDE = 2;
	public static final int FLAG_WIDE = 4;

	public static final int MODE_ALTERNATE = 5;
	public static final int MODE_MAXIMIZED = 6;

	private static boolean desktopEnabled = true;
	private static List panels = new ArrayList();
	public static final int FLAG_HIDDEN = 1;

	public static final int SELECT_SINGLE = 1;
	public static final int SELECT_DOUBLE = 2;
	public static final int SELECT_TRIPLE = 4;

	static JDesktopPane desktop;
	private static JFrame desktopFrame;

	private static int cascadeX = 0;
	private static int cascadeY = 0;
	static BasePanel activePanel = null;

	static WindowListener deiconifyListener = new DeiconifyLayoutListener();

	private static boolean toolsVisible = true;

	/** Whether panels open maximized on the desktop (the main window's maximize toggle). */
	private static boolean openMaximized;

	public static boolean isOptionEnabled()
	{
		return openMaximized;
	}

	public static void setSynced(boolean prm_flag)
	{
		openMaximized = prm_flag;
	}

	public static boolean isDesktopEnabled()
	{
		return desktopEnabled;
	}

	protected static final Comparator frameOrder = new FrameOrderComparator();

	public BasePanel(final int flags, final ImageIcon prm_icon, final String prm_resource, final int prm_menus)
	{
		frameIcon = prm_icon;
		iconName = prm_resource;

		final MaskedMenuItem[] masked = new MaskedMenuItem[prm_menus];
		menuItems = masked;

		for (int i = 0; i < menuItems.length; i++)
		{
			masked[i] = new MaskedMenuItem(decodedStrings[15]);
		}

		boolean standalone = (flags & FLAG_STANDALONE) != 0;

		if (desktopEnabled && (!standalone))
		{
			internalFrame = new DesktopFrame(this, "", true, true, true, true);

			internalFrame.setFrameIcon(prm_icon);
			internalFrame.setVisible(false);
			internalFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			ownerFrame = desktopFrame;
			maximized = openMaximized;
		}
		else
		{
			frame = new TraversalFrame(this);
			IconLoader.setFrameIcons(frame, iconName);
			frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			ownerFrame = frame;
		}

		if (frame != null)
		{
			for (int i = 0; i < menuItems.length; i++)
			{
				menuItems[i].setText(decodedStrings[11]);
				if (!desktopEnabled)
				{
					menuItems[i].setEnabled(false);
				}
			}
		}

		((JComponent) getContentContainer()).setOpaque(true);

		panels.add(this);

		if (internalFrame != null)
		{
			internalFrame.addInternalFrameListener(frameHandler);
		}
		else
		{
			frame.addWindowListener(windowHandler);
		}

		menuListener = new ItemActionListener(this);

		for (int i = 0; i < menuItems.length; i++)
		{
			menuItems[i].addActionListener(menuListener);
		}

		if (internalFrame != null)
		{
			FocusTracker.register(internalFrame);
		}
	}

	public static void setDesktop(final JDesktopPane prm_desktop, final JFrame prm_frame)
	{
		desktop = prm_desktop;
		desktopFrame = prm_frame;
	}

	public static void cascadeAll(boolean prm_resize)
	{
		cascadeX = 0;
		cascadeY = 0;

		Collections.sort(panels, frameOrder);

		for (int i = 0; i < panels.size(); i++)
		{
			BasePanel panel = (BasePanel) panels.get(i);
			if (panel.internalFrame != null)
			{
				if (panel.transitioning)
				{
					continue;
				}
				if (panel.internalFrame.isIcon())
				{
					continue;
				}

				if (!panel.internalFrame.isMaximum() || panel.setMaximizedState(false))
				{
					if (prm_resize)
					{
						panel.defaultSize();
					}
					panel.cascade();
				}
			}
		}
	}

	public static void clearActive()
	{
		activePanel = null;
		selectTopmost();
	}

	public static void selectTopmost()
	{
		if (activePanel != null)
		{
			return;
		}

		BasePanel first = null;
		int firstIndex = 10000;
		for (int i = 0; i < panels.size(); i++)
		{

			BasePanel panel = (BasePanel) panels.get(i);
			if (panel.internalFrame != null)
			{
				if (panel.transitioning)
				{
					continue;
				}
				if (!panel.internalFrame.isIcon())
				{
					if (panel.internalFrame.isVisible())
					{
					}
					else
					{
						continue;
					}
				}
				else
				{
					continue;
				}

				int currentIndex = desktop.getIndexOf(panel.internalFrame);

				if (currentIndex < firstIndex)
				{
					firstIndex = currentIndex;
					first = panel;
				}
			}
		}

		if (first != null)
		{
			if (first.internalFrame.isSelected())
			{
				activePanel = first;
			}

			try
			{
				first.internalFrame.setSelected(true);
			}
			catch (final PropertyVetoException e)
			{
			}
		}
	}

	public static BasePanel getCurrentPanel()
	{
		return activePanel;
	}

	public static void setDesktopEnabled(final boolean prm_flag)
	{
		if (desktopEnabled == prm_flag)
		{
			return;
		}

		desktopEnabled = prm_flag;
		for (int i = 0; i < panels.size(); i++)
		{
			BasePanel panel = (BasePanel) panels.get(i);
			if (desktopEnabled)
			{
				panel.createInternal();
			}
			else
			{
				panel.createWindow();
			}

			panel.setMenuItemsEnabled(desktopEnabled);
		}
	}

	public static String[] getTitles()
	{
		List temp = new ArrayList();
		for (int i = 0; i < panels.size(); i++)
		{
			BasePanel panel = (BasePanel) panels.get(i);
			if (panel.buildState() != null)
			{
				temp.add(panel);
			}
		}

		if (temp.size() == 0)
		{
			return null;
		}

		Collections.sort(temp, frameOrder);

		final String[] titles = new String[temp.size()];

		int ptr = 0;
		for (int i = 0; i < temp.size(); i++)
		{
			BasePanel panel = (BasePanel) temp.get(i);
			titles[ptr++] = panel.buildState().toString();
		}

		return titles;
	}

	public static BasePanel getActivePanel()
	{
		return activePanel;
	}

	static void refreshUi()
	{
		for (int i = 0; i < panels.size(); i++)
		{
			BasePanel p = (BasePanel) panels.get(i);
			p.refreshComponentTrees();
		}
	}

	public static void setToolsVisible(boolean prm_flag)
	{
		if (toolsVisible == prm_flag)
		{
			return;
		}
		toolsVisible = prm_flag;
	}

	public static boolean isToolsVisible()
	{
		return toolsVisible;
	}

	private static String titleFor(final int prm_state)
	{
		if (prm_state == SELECT_SINGLE)
		{
			return decodedStrings[5];
		}
		else if (prm_state == SELECT_DOUBLE)
		{
			return decodedStrings[0];
		}
		else
		{
			return decodedStrings[6];
		}
	}

	static int parseCommand(final String prm_title)
	{
		if (prm_title.startsWith(decodedStrings[5]))
		{
			return SELECT_SINGLE;
		}
		else if (prm_title.startsWith(decodedStrings[0]))
		{
			return SELECT_DOUBLE;
		}
		else
		{
			return SELECT_TRIPLE;
		}
	}

	private static int leftState = SELECT_SINGLE;

	public static int getLeftState()
	{
		return leftState;
	}

	public static void setLeftState(int prm_state)
	{
		leftState = prm_state;

		for (int i = 0; i < panels.size(); i++)
		{
			BasePanel panel = (BasePanel) panels.get(i);

			panel.updateToolBarVisibility();
		}
		MainFrame.getInstance().updateSideComponent();

		final String title = titleFor(prm_state);

		SwingWindowUtils.selectButtonByText(groupB, title);
	}

	private static int bottomState = SELECT_SINGLE;

	public static int getBottomState()
	{
		return bottomState;
	}

	public static void setBottomState(int prm_state)
	{
		bottomState = prm_state;

		for (int i = 0; i < panels.size(); i++)
		{
			BasePanel panel = (BasePanel) panels.get(i);
			panel.onBottomChanged();
		}

		MainFrame.getInstance().updateToolBar();

		final String title = titleFor(prm_state);

		SwingWindowUtils.selectButtonByText(groupA, title);
	}

	private static int rightState = SELECT_SINGLE;

	private static ActionContext2 iconStyle = ActionContext2.ICON;

	public static ActionContext2 getIconStyle()
	{
		return iconStyle;
	}

	public static void setIconStyle(final ActionContext2 prm_mode)
	{
		iconStyle = prm_mode;

		for (int i = 0; i < panels.size(); i++)
		{
			BasePanel panel = (BasePanel) panels.get(i);

			JToolBar tb = panel.getToolBar();
			if (tb != null)
			{
				if (tb instanceof IconToolBar)
				{
					IconToolBar itb = (IconToolBar) tb;
					itb.setDisplayMode(prm_mode);
					itb.revalidate();
				}
			}
		}

		MainFrame.getInstance().addToolBarComponent(prm_mode);

		final String title = prm_mode.getLabel();

		SwingWindowUtils.selectButtonByText(groupD, title);
	}

	public static int getRightState()
	{
		return rightState;
	}

	public static void setRightState(int prm_state)
	{
		rightState = prm_state;

		for (int i = 0; i < panels.size(); i++)
		{
			BasePanel panel = (BasePanel) panels.get(i);
			panel.reloadMenus();
		}

		MainFrame.getInstance().updateMenus();

		final String title = titleFor(prm_state);

		SwingWindowUtils.selectButtonByText(groupC, title);
	}

	private static ActionListener commonListener;

	private static ActionListener getCommonListener()
	{
		if (commonListener == null)
		{
			commonListener = new ModeActionListener();
		}
		return commonListener;
	}

	private static AutoMnemonicMenu menuA;
	private static ButtonGroup groupA;

	public static JMenu leftMenu()
	{
		if (menuA == null)
		{
			JMenuItem items[] = new JMenuItem[]
					{
							createRadio(decodedStrings[5], decodedStrings[2], true),
							createRadio(decodedStrings[0], decodedStrings[3], false),
							createRadio(decodedStrings[6], decodedStrings[4], false)

					};

			menuA = new AutoMnemonicMenu(65535, decodedStrings[1], '\0', null, false, items, getCommonListener());

			groupA = new ButtonGroup();
			for (int i = 0; i < items.length; i++)
			{
				groupA.add(items[i]);
			}
		}
		return menuA;
	}

	private static ShortcutRadioMenuItem createRadio(String prm_text, String prm_key, boolean prm_selected)
	{
		ShortcutRadioMenuItem item = new ShortcutRadioMenuItem(prm_text, prm_selected);
		item.setActionCommand(prm_key);
		return item;
	}

	private static AutoMnemonicMenu menuB;
	private static ButtonGroup groupB;

	public static JMenu bottomMenu()
	{
		if (menuB == null)
		{
			JMenuItem items[] = new JMenuItem[]
					{
							createRadio(decodedStrings[5], decodedStrings[19], true),
							createRadio(decodedStrings[0], decodedStrings[17], false),
							createRadio(decodedStrings[6], decodedStrings[16], false)

					};

			menuB = new AutoMnemonicMenu(65535, decodedStrings[18], '\0', null, false, items, getCommonListener());
			groupB = new ButtonGroup();
			for (int i = 0; i < items.length; i++)
			{
				groupB.add(items[i]);
			}
		}
		return menuB;
	}

	private static AutoMnemonicMenu menuC;
	private static ButtonGroup groupC;

	public static JMenu rightMenu()
	{
		if (menuC == null)
		{
			JMenuItem items[] = new JMenuItem[]
					{
							createRadio(decodedStrings[5], decodedStrings[13], true),
							createRadio(decodedStrings[0], decodedStrings[14], false)

					};

			menuC = new AutoMnemonicMenu(65535, decodedStrings[12], '\0', null, false, items, getCommonListener());
			groupC = new ButtonGroup();
			for (int i = 0; i < items.length; i++)
			{
				groupC.add(items[i]);
			}
		}
		return menuC;
	}

	private static AutoMnemonicMenu menuD;
	private static ButtonGroup groupD;

	public static JMenu modeMenu()
	{
		if (menuD == null)
		{
			JMenuItem items[] = new JMenuItem[]
					{
							new ShortcutRadioMenuItem(decodedStrings[7], true),
							new ShortcutRadioMenuItem(decodedStrings[9], false),
							new ShortcutRadioMenuItem(decodedStrings[8], false),

					};

			menuD = new AutoMnemonicMenu(65535, decodedStrings[10], '\0', null, false, items, getCommonListener());
			groupD = new ButtonGroup();
			for (int i = 0; i < items.length; i++)
			{
				groupD.add(items[i]);
			}
		}
		return menuD;
	}

	public static void updateMenuUis()
	{
		if (menuA != null)
		{
			SwingUtilities.updateComponentTreeUI(menuA);
		}
		if (menuB != null)
		{
			SwingUtilities.updateComponentTreeUI(menuB);
		}
		if (menuC != null)
		{
			SwingUtilities.updateComponentTreeUI(menuC);
		}
		if (menuD != null)
		{
			SwingUtilities.updateComponentTreeUI(menuD);
		}
	}

	protected static JFrame getDesktopFrame()
	{
		return desktopFrame;
	}

	protected static List getPanels()
	{
		return Collections.unmodifiableList(panels);
	}

	private static void setActive(BasePanel panel)
	{
		activePanel = panel;
	}

	public static void reset()
	{
		activePanel = null;
		desktop = null;
		desktopFrame = null;
		panels = null;
	}

	public static boolean isMainActive()
	{
		return activePanel instanceof DocumentFrame2;
	}

	public boolean isEnabled()
	{
		return desktopEnabled;
	}

	public void reloadMenus()
	{
		setMenus(menus);
	}

	protected Container getContainer()
	{
		if (frame != null)
		{
			return frame;
		}
		return internalFrame;
	}

	protected Container getContentContainer()
	{
		if (frame != null)
		{
			return frame.getContentPane();
		}

		return internalFrame.getContentPane();
	}

	public Container getContent()
	{
		return getContentContainer();
	}

	protected void setMenus(final List prm_list)
	{
		menus = prm_list;
		if (menus == null)
		{
			return;
		}

		if (internalFrame == null)
		{
			JMenuBar bar = frame.getJMenuBar();
			if (bar == null)
			{
				bar = new JMenuBar();
				frame.setJMenuBar(bar);
			}
			else
			{
				bar.removeAll();
			}

			for (int i = 0; i < prm_list.size(); i++)
			{
				if (prm_list.get(i) instanceof JMenu)
				{
					JMenu menu = (JMenu) prm_list.get(i);
					AutoMnemonicMenu.applyMaskToMenu(menu, SELECT_DOUBLE);
					bar.add(menu);
				}
			}
			AutoMnemonicMenu.applyMaskToBar(bar, SELECT_DOUBLE);
		}
		else
		{
			if (rightState == SELECT_DOUBLE)
			{
				JMenuBar bar = internalFrame.getJMenuBar();
				if (bar == null)
				{
					bar = new JMenuBar();
					internalFrame.setJMenuBar(bar);
				}
				else
				{
					bar.removeAll();
				}

				for (int i = 0; i < prm_list.size(); i++)
				{
					if (prm_list.get(i) instanceof JMenu)
					{
						JMenu menu = (JMenu) prm_list.get(i);
						AutoMnemonicMenu.applyMaskToMenu(menu, SELECT_TRIPLE);
						bar.add(menu);
					}
				}
				AutoMnemonicMenu.applyMaskToBar(bar, SELECT_TRIPLE);
			}
			else
			{
				internalFrame.setJMenuBar(null);
			}
		}
	}

	protected void updateToolBarMode()
	{
		JToolBar tb = getToolBar();
		if (tb != null)
		{
			if (tb instanceof IconToolBar)
			{
				int col;
				if (frame != null)
				{
					col = SELECT_DOUBLE;
				}
				else
				{
					if (bottomState == SELECT_DOUBLE)
					{
						col = SELECT_TRIPLE;
					}
					else
					{
						col = SELECT_SINGLE;
					}
				}
				IconToolBar itb = (IconToolBar) tb;
				itb.refreshChildrenByMask(col);
			}
		}
	}

	protected Dimension getDesktopSize(final boolean prm_min)
	{
		if (internalFrame != null)
		{
			final Dimension ret = desktop.getSize();
			if (prm_min)
			{
				final Dimension max = Toolkit.getDefaultToolkit().getScreenSize();
				if (max.width < ret.width)
				{
					ret.width = max.width;
				}
				if (max.height < ret.height)
				{
					ret.height = max.height;
				}
			}
			return ret;
		}
		else
		{
			Dimension ret = Toolkit.getDefaultToolkit().getScreenSize();
			return ret;
		}
	}

	public boolean fitOnScreen()
	{
		boolean ret = false;
		Point location = getContainer().getLocation();
		Dimension desktopSize = getDesktopSize(false);

		Container panel = getContainer();
		Dimension size = panel.getSize();

		if (size.width <= 0 || size.height <= 0)
		{
			pack();
			size = panel.getSize();
		}
		if (size.width > desktopSize.width || size.height > desktopSize.height)
		{
			getContainer().setSize(Math.min(size.width, desktopSize.width), Math.min(size.height, desktopSize.height));
			size = getContainer().getSize();
		}

		int margin = 10;
		if (location.y > desktopSize.height - margin || location.x + size.width < margin || location.x > desktopSize.width - margin)
		{
			cascade();
			ret = true;
		}
		else if (location.y < 0)
		{
			getContainer().setLocation(location.x, 0);
			ret = true;
		}
		return ret;
	}

	protected void cascade()
	{
		final Dimension desktopSize = getDesktopSize(false);

		final Container con = getContainer();

		final Dimension panelSize = con.getSize();

		int xIx = desktopSize.width - panelSize.width;
		if (xIx <= 0)
		{
			xIx = 1;
		}
		int yIx = desktopSize.height - panelSize.height;
		if (yIx <= 0)
		{
			yIx = 1;
		}

		getContainer().setLocation(cascadeX % xIx, cascadeY % yIx);

		Font font = getContentContainer().getFont();
		int fontSize = 2 * font.getSize();

		cascadeX += fontSize;
		cascadeY += fontSize;

		if (cascadeX < 0)
		{
			cascadeX = 0;
		}
		if (cascadeY < 0)
		{
			cascadeY = 0;
		}
	}

	protected void defaultSize()
	{
		final Dimension desktopSize = getDesktopSize(true);

		int xSize, ySize;

		if (internalFrame == null)
		{
			xSize = desktopSize.width / 2;
			ySize = desktopSize.height / 2;
		}
		else
		{
			xSize = desktopSize.width * 3 / 4;
			ySize = desktopSize.height * 3 / 4;
		}

		Dimension min = getContainer().getMinimumSize();

		if (xSize < min.width)
		{
			xSize = min.width;
		}
		if (ySize < min.height)
		{
			ySize = min.height;
		}

		getContainer().setSize(xSize, ySize);
	}

	protected void applyIcon(boolean prm_icon)
	{
		if (internalFrame.getDesktopPane() == null)
		{
			pendingIcon = prm_icon;
		}
		else
		{
			pendingIcon = false;
			try
			{
				internalFrame.setIcon(prm_icon);
			}
			catch (final PropertyVetoException e)
			{
			}
		}
	}

	public void setVisible(boolean prm_visible)
	{
		if (frame != null)
		{
			frame.setVisible(prm_visible);
		}
		else
		{
			if (prm_visible)
			{
				if (internalFrame.getDesktopPane() == null)
				{
					desktop.add(internalFrame);
				}

				if (maximized)
				{
					setMaximizedState(true);
				}

				boolean active = pendingIcon;
				if (pendingIcon)
				{
					boolean max = DesktopFrame.getWasMaximized(internalFrame);
					applyIcon(true);
					DesktopFrame.setWasMaximized(internalFrame, max);
				}
				internalFrame.setVisible(true);
				internalFrame.validate();

				if (!active)
				{
					internalFrame.toFront();

					try
					{
						internalFrame.setSelected(true);
					}
					catch (final PropertyVetoException e)
					{
					}
				}
				else
				{
					internalFrame.toBack();
				}

			}
			else
			{
				desktop.getDesktopManager().closeFrame(internalFrame);
				internalFrame.setVisible(false);
			}
		}
	}

	/** Takes the desktop frame off the desktop, where a window goes into a frame of its own or is closed. */
	private void closeOnDesktop()
	{
		// its UI takes its listener off the desktop only while the frame is on it
		internalFrame.getUI().uninstallUI(internalFrame);
		// nor deselects it there now: the desktop lets go of it as its selected frame here
		desktop.getDesktopManager().deactivateFrame(internalFrame);
		desktop.getDesktopManager().closeFrame(internalFrame);
	}

	public void bringToFront()
	{
		if (frame != null)
		{
			frame.toFront();
		}
		else
		{
			internalFrame.toFront();

			try
			{
				internalFrame.setSelected(true);
			}
			catch (final PropertyVetoException e)
			{
			}
		}
	}

	public void sendToBack()
	{
		if (frame != null)
		{
			frame.toBack();
		}
		else
		{
			internalFrame.toBack();

			try
			{
				internalFrame.setSelected(false);
			}
			catch (final PropertyVetoException e)
			{
			}
			selectTopmost();
		}
	}

	public void activate()
	{
		boolean front = false;
		if (internalFrame != null)
		{
			JDesktopPane pane = internalFrame.getDesktopPane();
			if (pane.getPosition(internalFrame) != 0)
			{
				front = true;
			}
		}

		if (front)
		{
			bringToFront();
		}
		else
		{
			sendToBack();
		}
	}

	public void setMenuItemsEnabled(final boolean prm_flag)
	{
		for (int i = 0; i < menuItems.length; i++)
		{
			menuItems[i].setEnabled(desktopEnabled);
		}
	}

	public void createInternal()
	{
		if (internalFrame != null)
		{
			return;
		}

		boolean visible = frame.isVisible();

		for (int i = 0; i < menuItems.length; i++)
		{
			menuItems[i].setText(decodedStrings[15]);
		}

		internalFrame = new DesktopFrame(this, "", true, true, true, true);

		internalFrame.setFrameIcon(frameIcon);
		internalFrame.setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);

		internalFrame.setContentPane(frame.getContentPane());
		internalFrame.addInternalFrameListener(frameHandler);

		frame.setJMenuBar(null);

		ownerFrame = desktopFrame;

		// maximised in its own frame, it has the screen's bounds: it comes back maximised, its own frame's size kept
		boolean frameMaximized = (frame.getExtendedState() & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH;
		maximized |= frameMaximized;

		if (maximized)
		{
			if (normalSize == null)
			{
				Dimension size = desktop.getSize();
				size.width *= 2;
				size.width /= 3;

				size.height *= 2;
				size.height /= 3;

				internalFrame.applySize(size);

			}
			else
			{
				internalFrame.applySize(normalSize);
			}
		}
		else
		{
			if (normalSize == null)
			{
				internalFrame.applySize(frame.getSize());
			}
			else
			{
				internalFrame.applySize(normalSize);
			}
		}

		if (!frameMaximized)
		{
			savedSize = frame.getSize();
		}

		if (maximized)
		{
			if (savedLocation == null)
			{
				internalFrame.setLocation(0, 0);
			}
			else
			{
				internalFrame.setLocation(savedLocation);
			}
		}
		else
		{
			Point pointA = frame.getLocation();
			Point pointB = SwingWindowUtils.getAbsoluteLocation(desktop);
			int x = pointA.x - pointB.x;
			int y = pointA.y - pointB.y;
			internalFrame.setLocation(x, y);
		}

		internalFrame.setTitle(frame.getTitle());
		internalFrame.validate();
		desktop.add(internalFrame);

		boolean wasIcon = frame.getState() == Frame.ICONIFIED;

		if (activePanel == this)
		{
			unregister();
		}
		frame.setContentPane(new JLabel());
		frame.removeWindowListener(windowHandler);
		frame.dispose();
		frame = null;

		reloadMenus();
		onBottomChanged();
		updateToolBarVisibility();

		fitOnScreen();

		if (maximized)
		{
			setMaximizedState(true);
		}

		if (wasIcon)
		{
			applyIcon(true);
		}

		if (visible)
		{
			setVisible(true);
		}

		FocusTracker.register(internalFrame);
	}

	public void createWindow()
	{

		if (frame != null)
		{
			return;
		}

		FocusTracker.unregister(internalFrame);

		for (int i = 0; i < menuItems.length; i++)
		{
			menuItems[i].setText(decodedStrings[11]);
		}

		maximized = internalFrame.isMaximum();

		final boolean wasVisible = internalFrame.isVisible();

		frame = new TraversalFrame(this);
		frame.addWindowListener(windowHandler);
		IconLoader.setFrameIcons(frame, iconName);

		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.setContentPane(internalFrame.getContentPane());

		Window windowA = SwingUtilities.getWindowAncestor(desktop);
		if (windowA != null)
		{
			frame.setAlwaysOnTop(windowA.isAlwaysOnTop());
		}

		ownerFrame = frame;

		if (maximized)
		{
			if (savedSize != null)
			{
				frame.setSize(savedSize);
			}
			else
			{
				frame.setSize(internalFrame.getSize());
			}
		}
		else
		{
			if (savedSize != null)
			{
				frame.setSize(savedSize);
			}
			else
			{
				frame.setSize(internalFrame.getNormalSize());
			}
		}

		normalSize = internalFrame.getNormalSize();

		final Point desktopPos = SwingWindowUtils.getAbsoluteLocation(desktop);
		if (maximized)
		{
			int x = desktopPos.x + 10;
			int y = desktopPos.y + 10;
			frame.setLocation(x, y);
			savedLocation = internalFrame.getNormalLocation();
		}
		else
		{
			Point frameLoc = internalFrame.getNormalLocation();

			int x = frameLoc.x + desktopPos.x;
			int y = frameLoc.y + desktopPos.y;
			frame.setLocation(x, y);
		}

		frame.setTitle(internalFrame.getTitle());

		frame.validate();

		frame.setState(internalFrame.isIcon() ? Frame.ICONIFIED : Frame.NORMAL);

		applyIcon(false);

		internalFrame.setContentPane(new JLabel());
		transitioning = true;
		closeOnDesktop();
		try
		{
			internalFrame.dispose();
		}
		catch (final NullPointerException e)
		{
		}

		transitioning = false;
		internalFrame.removeInternalFrameListener(frameHandler);
		internalFrame = null;

		reloadMenus();
		onBottomChanged();
		updateToolBarVisibility();

		if (wasVisible)
		{
			setVisible(true);
		}

	}

	public void setIconState(final boolean prm_icon)
	{
		if (frame != null)
		{
			frame.setState(prm_icon ? Frame.ICONIFIED : Frame.NORMAL);
		}
		else
		{
			applyIcon(prm_icon);
		}
	}

	public void maximize()
	{
		if (frame != null)
		{
			frame.setExtendedState(Frame.MAXIMIZED_BOTH);
		}
		else
		{
			try
			{
				// minimised from maximised, a desktop window is still maximum: setMaximum alone does nothing
				internalFrame.setIcon(false);
				internalFrame.setMaximum(true);
			}
			catch (final PropertyVetoException e)
			{
			}
		}
	}

	public void restore()
	{
		if (frame != null)
		{
			frame.setExtendedState(Frame.NORMAL);
		}
		else
		{
			try
			{
				internalFrame.setIcon(false);
				internalFrame.setMaximum(false);
			}
			catch (final PropertyVetoException e)
			{
			}
		}
	}

	public boolean isIconified()
	{
		if (frame != null)
		{
			return frame.getState() == Frame.ICONIFIED;
		}
		else
		{
			return internalFrame.isIcon();
		}
	}

	public int getExtendedState()
	{
		if (frame != null)
		{
			return frame.getExtendedState();
		}
		else
		{
			// minimised from maximised, a desktop window is still maximum
			if (internalFrame.isIcon())
			{
				return Frame.ICONIFIED;
			}
			else if (internalFrame.isMaximum())
			{
				return Frame.MAXIMIZED_BOTH;
			}
			else
			{
				return Frame.NORMAL;
			}
		}
	}

	public int getSupportedStates()
	{
		int ret = 0;
		if (frame != null)
		{
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			if (toolkit.isFrameStateSupported(Frame.ICONIFIED))
			{
				ret += Frame.ICONIFIED;
			}

			if (toolkit.isFrameStateSupported(Frame.MAXIMIZED_BOTH))
			{
				ret += Frame.MAXIMIZED_BOTH;
			}
		}
		else
		{
			if (internalFrame.isIconifiable())
			{
				ret += Frame.ICONIFIED;
			}
			if (internalFrame.isMaximizable())
			{
				ret += Frame.MAXIMIZED_BOTH;
			}
		}
		return ret;
	}

	public void setTitle(String prm_title)
	{
		if (frame != null)
		{
			frame.setTitle(prm_title);
		}
		else
		{
			internalFrame.setTitle(prm_title);
		}

		if (activePanel == this)
		{
			MainFrame.getInstance().setSidebarDocument(this, modified);
		}
	}

	protected void release()
	{
		if (internalFrame != null)
		{
			FocusTracker.unregister(internalFrame);
		}

		panels.remove(this);

		if (frame != null)
		{
			frame.setContentPane(new JLabel());
			frame.setJMenuBar(null);
			if (activePanel == this)
			{
				unregister();
			}
			frame.removeWindowListener(windowHandler);
			frame.dispose();
			frame = null;
			// the window still selected on the desktop is the active one: no activation comes for it
			JInternalFrame selected = activePanel == null && desktop != null ? desktop.getSelectedFrame() : null;
			for (int i = 0; selected != null && i < panels.size(); i++)
			{
				if (((BasePanel) panels.get(i)).internalFrame == selected)
				{
					((BasePanel) panels.get(i)).register();
				}
			}
		}
		else
		{
			{
				internalFrame.setVisible(false);
				internalFrame.setContentPane(new JLabel());
				internalFrame.setJMenuBar(null);
				transitioning = true;
				closeOnDesktop();
				desktop.remove(internalFrame);
				internalFrame.removeInternalFrameListener(frameHandler);
				try
				{
					internalFrame.dispose();
				}
				catch (final NullPointerException e)
				{
				}
				transitioning = false;
			}

			internalFrame = null;
		}
	}

	public void pack()
	{
		if (internalFrame != null)
		{
			internalFrame.pack();
		}
		else
		{
			frame.pack();
		}
	}

	public void focusOrShow(boolean prm_adjust)
	{
		boolean icon = isIconified();
		setIconState(false);

		if (prm_adjust && internalFrame != null)
		{
			fitOnScreen();
		}

		boolean selected = isSelectedInternal();

		if (icon || internalFrame == null || !selected)
		{
			bringToFront();
		}
		else if (activePanel != this)
		{
			// still the desktop's selected frame after a window in its own frame was active: no activation comes
			register();
		}
		else if (getFocusComponent() != null)
		{
			// already the active window: no activation comes to put the focus back in it
			getFocusComponent().requestFocus();
		}
	}

	public void toBackIfInternal()
	{
		if (internalFrame != null)
		{
			sendToBack();
		}
	}

	ImageIcon frameIcon;
	private String iconName;

	private ActionListener menuListener;

	boolean modified;

	FocusTraversalPolicy focusPolicy = new HostFocusPolicy(this);

	protected TraversalFrame frame;
	protected DesktopFrame internalFrame;
	protected JFrame ownerFrame;
	protected boolean transitioning;
	protected JMenuItem[] menuItems;
	protected boolean maximized;
	private Dimension normalSize;
	private Dimension savedSize;
	private Point savedLocation;
	private boolean pendingIcon;

	protected List menus;

	private WindowListener windowHandler = new WindowCloseListener3(this);

	private InternalFrameListener frameHandler = new FrameStateListener(this);

	private Project project;
	private ToolItem pageSource = new FrameStateHandler(this);

	private static String[] decodedStrings;

	private static char[] toChars(String text)
	{
		char xor = (char) 106;
		char[] chars = text.toCharArray();
		if (chars.length == 1)
		{
			chars[0] ^= xor;
		}
		return chars;
	}

	// XOR-decodes with a repeating five-value key.
	private static String decodeString(char[] chars)
	{
		int bound = chars.length;
		char[] array = chars;
		int i = 0;
		while (i < bound)
		{
			int key;
			int which = i % 5;
			switch (which)
			{
			case 0:
				key = 88;
				break;
			case 1:
				key = 8;
				break;
			case 2:
				key = 109;
				break;
			case 3:
				key = 61;
				break;
			default:
				key = 106;
				break;
			}
			array[i] ^= (char) key;
			i++;
		}
		return new String(array).intern();
	}

	static
	{
		decodedStrings = new String[]
				{

						decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
						decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
						decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
						decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars(""))
				};

		LookAndFeelUpdater.addUpdatable(new UiUpdater());
	}

	public boolean canShowLeft()
	{
		if (leftState == SELECT_TRIPLE)
		{
			return false;
		}

		if (internalFrame != null)
		{
			if (leftState == SELECT_DOUBLE)
			{
				return true;
			}
			return false;
		}
		else
		{
			return true;
		}
	}

	public boolean canShowBottom()
	{
		if (bottomState == SELECT_TRIPLE)
		{
			return false;
		}
		if (internalFrame != null)
		{
			if (bottomState == SELECT_DOUBLE)
			{
				return true;
			}
			return false;
		}
		return true;
	}

	protected StringBuilder buildState()
	{
		return null;
	}

	public abstract void onActivation(boolean prm_active);

	protected boolean isModified()
	{
		return modified;
	}

	public void clearListeners()
	{
		frameHandler = null;
		windowHandler = null;

		for (int i = 0; i < menuItems.length; i++)
		{
			menuItems[i].removeActionListener(menuListener);
		}
		menuListener = null;
	}

	protected Component getFocusComponent()
	{
		return null;
	}

	protected JComponent getSideComponent()
	{
		return null;
	}

	public void onBottomChanged()
	{
	}

	public void updateToolBarVisibility()
	{
	}

	public void restoreDisplay()
	{
		this.setIconState(true);
		if (internalFrame != null)
		{
			DesktopFrame.setWasMaximized(internalFrame, true);
		}
	}

	public boolean isRestorable()
	{
		if (internalFrame != null)
		{
			if (internalFrame.isIcon())
			{
				if (DesktopFrame.getWasMaximized(internalFrame))
				{
					return true;
				}

			}
		}
		return false;
	}

	protected JToolBar getToolBar()
	{
		return null;
	}

	protected void refreshComponentTrees()
	{
		if (menus != null)
		{
			for (int i = 0; i < menus.size(); i++)
			{
				JMenu menu = (JMenu) menus.get(i);
				SwingUtilities.updateComponentTreeUI(menu);
			}
		}

		JToolBar tb = getToolBar();
		if (tb != null)
		{
			SwingUtilities.updateComponentTreeUI(tb);
		}
	}

	protected void registerAccelerators(ActionListener prm_listener)
	{
		JComponent content = (JComponent) getContentContainer();
		for (int i = 0; i < menus.size(); i++)
		{
			registerAccelerator(content, prm_listener, (JMenuItem) menus.get(i));
		}
	}

	// Binds the item's accelerator on the content pane, then walks submenus.
	private void registerAccelerator(JComponent prm_component, ActionListener prm_listener, JMenuItem prm_item)
	{
		KeyStroke accelerator = prm_item.getAccelerator();
		if (accelerator != null)
		{
			InputMap inputMap = prm_component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
			ActionMap actionMap = prm_component.getActionMap();
			String command = prm_item.getActionCommand();
			MenuItemAction action = new MenuItemAction(this, prm_item, command, prm_listener);
			inputMap.put(accelerator, action);
			actionMap.put(action, action);
		}

		if (!(prm_item instanceof JMenu))
		{
			return;
		}

		JMenu menu = (JMenu) prm_item;
		int count = menu.getMenuComponentCount();
		for (int i = 0; i < count; i++)
		{
			Component child = menu.getMenuComponent(i);
			if (child instanceof JMenuItem)
			{
				registerAccelerator(prm_component, prm_listener, (JMenuItem) child);
			}
		}
	}

	protected Project getProject()
	{
		return project;
	}

	protected void setProject(Project prm_project)
	{
		if (project == prm_project)
		{
			return;
		}
		project = prm_project;
		if (activePanel == this)
		{
			MainFrame.getInstance().setProject(project);
		}
	}

	protected void onOpen()
	{
	}

	protected void onClose()
	{
	}

	protected void register()
	{
		if (activePanel != null && activePanel != this)
		{
			// no deactivation came for it (a window in a frame of its own became active)
			activePanel.unregister();
		}
		setActive(this);

		MainFrame.getInstance().refreshMenu(pageSource);
		MainFrame.getInstance().setDocument(this);
		onActivation(true);
	}

	protected void unregister()
	{
		setActive((BasePanel) null);
		MainFrame.getInstance().refreshMenu(pageSource);
		MainFrame.getInstance().setDocument((BasePanel) null);
	}

	protected boolean setMaximizedState(boolean prm_max)
	{
		if (internalFrame != null)
		{
			if (internalFrame.getDesktopPane() != null)
			{
				maximized = false;
				try
				{
					internalFrame.setMaximum(prm_max);
					return true;
				}
				catch (final PropertyVetoException e)
				{
					return false;
				}
			}
		}
		maximized = prm_max;
		return true;
	}

	public boolean isContainerVisible()
	{
		return getContainer().isVisible();
	}

	public void reopen()
	{
		boolean adjust = true;
		focusOrShow(adjust);
	}

	public Dimension getSize()
	{
		if (frame != null)
		{
			return frame.getSize();
		}
		else
		{
			return internalFrame.getNormalSize();
		}
	}

	public void setSize(Dimension prm_size)
	{
		if (frame != null)
		{
			frame.setSize(prm_size);
		}
		else
		{
			internalFrame.applySize(prm_size);
		}
	}

	public void setSize(int prm_width, int prm_height)
	{
		if (frame != null)
		{
			frame.setSize(prm_width, prm_height);
		}
		else
		{
			internalFrame.applySize(prm_width, prm_height);
		}
	}

	public Icon getIcon()
	{
		return frameIcon;
	}

	public String getTitle()
	{
		if (frame != null)
		{
			return frame.getTitle();
		}
		else if (internalFrame != null)
		{
			return internalFrame.getTitle();
		}
		else
		{
			return "";
		}
	}

	public boolean isSelectedInternal()
	{
		return internalFrame != null && internalFrame.isSelected();
	}

	public ToolItem getPageSource()
	{
		return pageSource;
	}

	public abstract String getKey();

	public boolean hasSidebar()
	{
		return false;
	}

	public void setLocation(Point prm_location)
	{
		if (frame != null)
		{
			frame.setLocation(prm_location);
		}
	}

	public String getBounds()
	{
		if (frame != null)
		{
			return PackedInt.encode16(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight());
		}
		Rectangle rect = internalFrame.getNormalBounds();
		return PackedInt.encode16(rect.x, rect.y, rect.width, rect.height);
	}

	public void setBounds(String prm_rect)
	{
		Component c = frame;
		if (c == null)
		{
			c = internalFrame;
		}
		int x = PackedInt.decodeInt(prm_rect, 0);
		int y = PackedInt.decodeInt(prm_rect, 4);
		int w = PackedInt.decodeInt(prm_rect, 8);
		int h = PackedInt.decodeInt(prm_rect, 12);
		c.setBounds(x, y, w, h);
	}

}
