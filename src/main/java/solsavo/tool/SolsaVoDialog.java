package solsavo.tool;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import unnamed.SwingWindowUtils;

/** A JDialog that closes on escape and stays within the usable screen area. */
public class SolsaVoDialog extends JDialog {

	private boolean doublePack;
	private boolean firstPack = true;
	
	public SolsaVoDialog(Dialog owner) {
		super(owner);
		jgdInit();
	}
	
	public SolsaVoDialog(Frame owner) {
		super(owner);
		jgdInit();
	}

	public SolsaVoDialog(Dialog owner, boolean modal) {
		super(owner, modal);
		jgdInit();
	}
	
	public SolsaVoDialog(Frame owner, boolean modal) {
		super(owner, modal);
		jgdInit();
	}

	public SolsaVoDialog(Dialog owner, String title) {
		super(owner, title);
		jgdInit();
	}
	
	public SolsaVoDialog(Frame owner, String title) {
		super(owner, title);
		jgdInit();
	}
	
	public SolsaVoDialog(Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
		jgdInit();
	}
	
	public SolsaVoDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		jgdInit();
	}
	
	public static SolsaVoDialog createDialog(
			Component parentComponent, boolean modal) 
	{
		Window parent;
		
		if (parentComponent instanceof Window)
			parent = (Window)parentComponent;
		else
			parent = SwingUtilities.getWindowAncestor(parentComponent);
		
		SolsaVoDialog result;
		
		// A parent window that is neither a Frame nor a Dialog cannot be passed to a JDialog
		// constructor here, so that dialog gets no owner. A null parent also lands in the final
		// branch as a null Frame.
		if (parent != null && !(parent instanceof Frame)) {
			if (parent instanceof Dialog)
				result = new SolsaVoDialog((Dialog)parent, modal);
			else
				result = new SolsaVoDialog((Frame)null, modal);
		} else
			result = new SolsaVoDialog((Frame)parent, modal);
		
		return result;
	}
	
	/**
	 * With a null parentArea this returns true at the first visible modal dialog it finds.
	 * Otherwise it raises every visible modal that overlaps the area and reports whether any were
	 * found.
	 */
	public static boolean checkModal(final Rectangle parentArea) {
		// check if we have any modal windows
		
		Frame[] frames = Frame.getFrames();
		List<Window> containerList = new ArrayList<Window>(frames.length);
		
		for (int i = 0; i < frames.length; ++i) {
			containerList.add(frames[i]);
		}
		
		boolean foundModal = false;
		
		// walk all frames and their owned windows looking for modals
		
		for (int i = 0; i < containerList.size(); ++i) {
			Window container = containerList.get(i);
			
			if (container instanceof Dialog) {
				if (((Dialog)container).isModal() && ((Dialog)container).isVisible()) {
					if (parentArea != null) {
						Rectangle modalBounds = container.getBounds();
						if (parentArea.intersects(modalBounds)) {
							// bring the modal to the front
							container.toFront();
						}
					}
					if (parentArea == null)
						return true;
					foundModal = true;
				}
			}
			
			// Owned windows are appended to the list being walked, so the walk covers every
			// descendant. The index loop re-reads size() each pass; an iterator over a growing
			// list would fail.
			Window[] children = container.getOwnedWindows();
			for (int j = 0; j < children.length; ++j) {
				containerList.add(children[j]);
			}
		}
		
		return foundModal;
	}
	
	/**
	 * Each step shifts the rectangle into the parent's parent coordinates and intersects it with
	 * the parent's bounds. For example, (10,10,50,50) in a panel at (0,20,40,40) becomes
	 * (10,30,30,30).
	 */
	static final Rectangle getClippedBounds(Component comp) {
		Rectangle b = comp.getBounds();
		
		// A window's bounds are already on the screen.
		if (comp instanceof Window) {
			// can't clip frames or dialogs since they don't have parents
			return b;
		}
		
		Container parent = comp.getParent();
		
		while (parent != null) {
			Rectangle pb = parent.getBounds();
			// clip against the parent; the result is stored in pb
			SwingUtilities.computeIntersection(
					b.x + pb.x, b.y + pb.y, b.width, b.height, pb);
			b = pb;
			// Stopping at the window leaves the result in screen coordinates.
			if (parent instanceof Window) {
				break;
			}
			parent = parent.getParent();
		}
		
		return b;
	}
	
	@Override
	public void setLocationRelativeTo(Component parent) {
		
		// locate the window at the center of its parent window
		
		Container parentContainer = null;
		if (parent != null) {
			if (parent instanceof Window || parent instanceof Applet) {
				parentContainer = (Container)parent;
			} else {
				Container p = parent.getParent();
				while (p != null) {
					if (p instanceof Window || p instanceof Applet) {
						parentContainer = p;
						break;
					}
					p = p.getParent();
				}
			}
		}
		
		if (parentContainer == null) {
			// center the dialog on the screen
			Dimension size = getSize();
			Rectangle screenBounds = getUsableScreenBounds();
			int x = screenBounds.x + (screenBounds.width - size.width) / 2;
			int y = screenBounds.y + (screenBounds.height - size.height) / 2;
			setLocation(x, y);
			
		} else {
			// center the new location over the parent area
		
			Rectangle clippedParentBounds = getClippedBounds(parent);
			Rectangle b = getBounds();
			// Shift binds looser than minus, so this halves the size difference. A parent at x=100
			// and 800 wide with a 300-wide dialog gives x=350.
			int x = clippedParentBounds.x + (clippedParentBounds.width - b.width >> 1);
			int y = clippedParentBounds.y + (clippedParentBounds.height - b.height >> 1);
		
			/* don't position us off the screen!!! */
			Rectangle screenBounds = getUsableScreenBounds();
			// Bottom and right are clamped first, then left and top at 0. When the dialog is
			// larger than the screen, its top-left corner therefore stays visible.
			if (y + b.height > screenBounds.y + screenBounds.height) {
				y = screenBounds.y + screenBounds.height - b.height;
			}
			if (x + b.width > screenBounds.x + screenBounds.width) {
				x = screenBounds.x + screenBounds.width - b.width;
			}
		
			if (x < 0)
				x = 0;
			if (y < 0)
				y = 0;
		
			setLocation(x, y);
		}
	}
	
	@Override
	public void setVisible(boolean visible) {
		// The dialog is shown before checkModal runs, so an overlapping modal is raised above it.
		super.setVisible(visible);
		
		// when showing a non-modal dialog, bring any visible modal dialog
		// it overlaps back to the front
		
		if (visible && !isModal()) 
			checkModal(getBounds());
		
		// when a modal dialog closes, refresh the owner's always on top state
		
		if (!visible && isModal()) {
			SwingWindowUtils.refreshAlwaysOnTop(this.getOwner());
		}
	}
	
	public void setDoublePack(boolean doublePack) {
		this.doublePack = doublePack;
	}
	
	@Override
	public void pack() {
		super.pack();
		
		// sometimes we need to do this multiple times
		
		if (doublePack)
			super.pack();
		
		/* put a max on the size!!! */
		Rectangle usableArea = getUsableScreenBounds();
		int height = getHeight();
		int width = getWidth();
		
		// The size is only ever reduced, down to the usable screen area. The location is left
		// unchanged.
		if (height > usableArea.height || width > usableArea.width) {
			if (height > usableArea.height)
				height = usableArea.height;
			if (width > usableArea.width)
				width = usableArea.width;
			setSize(width, height);
		}
		
		// The default button gets focus only on the first pack, so later repacks do not move
		// focus.
		if (!firstPack) {
			return;
		}
		
		firstPack = false;
		
		// when the dialog is first packed we set the focus
		//  on the default button if there is one...
		
		JRootPane rootPane = this.getRootPane();
		if (rootPane == null)
			return;
		
		JButton button = rootPane.getDefaultButton();
		if (button == null)
			return;
		
		button.requestFocusInWindow();
	}
	
	@Override
	public Dimension getMinimumSize() {
		// Reports a zero minimum size whatever the content holds.
		return new Dimension(0, 0);
	}
	
	/**
	 * Called from every constructor. WHEN_IN_FOCUSED_WINDOW lets escape close the dialog from any
	 * focused child. Always-on-top follows only the modality set at construction; calling setModal
	 * later does not change it.
	 */
	public void jgdInit() {
		// register a function to handle the escape key

		KeyStroke escape = KeyStroke.getKeyStroke(
				KeyEvent.VK_ESCAPE, 0);
		
		ActionListener actionListener = new CloseDialogListener(this);
		
		JRootPane rootPane = this.getRootPane();
		
		rootPane.registerKeyboardAction(actionListener, escape, JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		if (this.isModal()) {
			// ensure we stay always on top
			
			this.setAlwaysOnTop(true);
		}
	}
	
	/**
	 * Screen insets remove taskbars and menu bars. A 1920x1080 screen with a 40 pixel bottom bar
	 * gives a usable height of 1040.
	 */
	private Rectangle getUsableScreenBounds() {
		// this below is to compensate for other windows servers that use hidden
		//  shortcut menus where the "useful" screen area is less than the full area
		
		GraphicsConfiguration graphicsConfiguration = getGraphicsConfiguration();
		Rectangle screenBounds =  graphicsConfiguration.getBounds();
		Toolkit toolkit = getToolkit();
		Insets screenInsets = toolkit.getScreenInsets(graphicsConfiguration);
		screenBounds.y += screenInsets.top;
		screenBounds.height -= screenInsets.bottom + screenInsets.top;
		screenBounds.x += screenInsets.left;
		screenBounds.width -= screenInsets.right + screenInsets.left;
		return screenBounds;
	}
}
