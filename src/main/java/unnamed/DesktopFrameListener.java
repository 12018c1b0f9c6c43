package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JInternalFrame;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.basic.BasicInternalFrameTitlePane;

class DesktopFrameListener implements ComponentListener, InternalFrameListener, LayoutManager, MouseInputListener, PropertyChangeListener, WindowFocusListener, SwingConstants {
	final CustomInternalFrameUI ui;
	private static String[] strings;

	static {
		strings = new String[]{decode(toChars("")), decode(toChars("")),
				decode(toChars("")), decode(toChars("")), decode(toChars("")),
				decode(toChars("")), decode(toChars("")),
				decode(toChars("")), decode(toChars(""))};
	}

	DesktopFrameListener(CustomInternalFrameUI ui) {
		super();
		this.ui = ui;
	}
 	public void windowGainedFocus(WindowEvent e) {
	}
	public void windowLostFocus(WindowEvent e) {
		ui.refreshBorderListener();
	}
	public void componentResized(ComponentEvent ev) {
		Rectangle b = ((Component)ev.getSource()).getBounds();
		JInternalFrame.JDesktopIcon icon = null;
		if(ui.frame != null) {
			icon = ui.frame.getDesktopIcon();
			if(ui.frame.isMaximum()) {
				ui.frame.setBounds(0, 0, b.width, b.height);
			}
		}
		if(icon != null) {
			Rectangle r = icon.getBounds();
			icon.setBounds(r.x, (r.y + (b.height - ui.parentBounds.height)), r.width, r.height);
		}
		if(!ui.parentBounds.equals(b)) {
			ui.parentBounds = b;
		}
		if(ui.frame != null) {
			ui.frame.validate();
		}
	}
	public void componentMoved(ComponentEvent e) {
	}
	public void componentShown(ComponentEvent e) {
	}
	public void componentHidden(ComponentEvent e) {
	}
	public void internalFrameClosed(InternalFrameEvent e) {
		ui.frame.removeInternalFrameListener(ui.getHandler());
	}
	public void internalFrameActivated(InternalFrameEvent e) {
		if(!ui.isResizeEnabled()) {
			ui.setResizeEnabled(true);
			ui.installKeyboardActions();
			ui.uninstallKeyboardActions();
		}
		if(ui.isResizeEnabled()){
			ui.setMoveEnabled(true);
		}
		if(ui.northPane != null){
			ui.northPane.setVisible(true);
		}
	}
	public void internalFrameDeactivated(InternalFrameEvent e) {
		ui.setMoveEnabled(false);
		if(ui.northPane != null){
			ui.northPane.setVisible(false);
		}
	}
	public void internalFrameClosing(InternalFrameEvent e) {}
	public void internalFrameOpened(InternalFrameEvent e) {}
	public void internalFrameIconified(InternalFrameEvent e) {}
	public void internalFrameDeiconified(InternalFrameEvent e) {}
	public void addLayoutComponent(String name, Component c) {}
	public void removeLayoutComponent(Component c) {}
	public Dimension preferredLayoutSize(Container c) {
		Dimension cd, md;
		Insets i = ui.frame.getInsets();
		cd = ui.frame.getRootPane().getPreferredSize();
		md = new Dimension(cd);
		md.width += i.left + i.right;
		md.height += i.top + i.bottom;
		if(ui.getNorthPane() != null) {
			cd = ui.getNorthPane().getPreferredSize();
			md.width = Math.max(cd.width, md.width);
			md.height += cd.height;
		}
		if(ui.getSouthPane() != null) {
			cd = ui.getSouthPane().getPreferredSize();
			md.width = Math.max(cd.width, md.width);
			md.height += cd.height;
		}
		if(ui.getEastPane() != null) {
			cd = ui.getEastPane().getPreferredSize();
			md.width += cd.width;
			md.height = Math.max(cd.height, md.height);
		}
		if(ui.getWestPane() != null) {
			cd = ui.getWestPane().getPreferredSize();
			md.width += cd.width;
			md.height = Math.max(cd.height, md.height);
		}
		return md;
	}
	public Dimension minimumLayoutSize(Container c) {
		Dimension md = new Dimension();
		if(ui.getNorthPane() != null && (ui.getNorthPane() instanceof BasicInternalFrameTitlePane)) {
			Dimension cd = ui.getNorthPane().getMinimumSize();
			md = new Dimension(cd);
		}
		Insets i = ui.frame.getInsets();
		md.width += i.left + i.right;
		md.height += i.top + i.bottom;
		return md;
	}
	public void layoutContainer(Container c) {
		Insets i = ui.frame.getInsets();
		int y = i.top;
		int x = i.left;
		int w = ui.frame.getWidth() - i.left - i.right;
		int h = ui.frame.getHeight() - i.top - i.bottom;
		Dimension d;
		if(ui.getNorthPane() != null) {
			d = ui.getNorthPane().getPreferredSize();
			ui.getNorthPane().setBounds(x, y, w, d.height);
			y += d.height; h -= d.height;
		}
		if(ui.getSouthPane() != null) {
			d = ui.getSouthPane().getPreferredSize();
			ui.getSouthPane().setBounds(x, (ui.frame.getHeight() - i.bottom - d.height), w, d.height); h -= d.height;
		}
		if(ui.getWestPane() != null) {
			d = ui.getWestPane().getPreferredSize();
			ui.getWestPane().setBounds(x, y, d.width, h); x += d.width; w -= d.width;
		}
		if(ui.getEastPane() != null) {
			d = ui.getEastPane().getPreferredSize();
			ui.getEastPane().setBounds((x + w - d.width), y, d.width, h); w -= d.width;
		}
		if(ui.frame.getRootPane() != null) {
			ui.frame.getRootPane().setBounds(x, y, w , h);
		}	
	}
	public void mousePressed(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseMoved(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mouseClicked(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void mouseDragged(MouseEvent e) {}
	public void propertyChange(PropertyChangeEvent e) {
		String propName = e.getPropertyName();
		JInternalFrame f = (JInternalFrame) e.getSource();
		Object newValue = e.getNewValue();
		Object oldValue = e.getOldValue();
		if(strings[3] == propName) {
			if(Boolean.TRUE.equals(newValue)) {
				ui.refreshBorderListener();
				if(ui.frame.getParent() != null && ui.listenersInstalled) {
					ui.frame.getParent().removeComponentListener(ui.componentListener);
				}
				ui.performClose(f);
			}
		}
		else if(strings[6] == propName) {
			if(Boolean.TRUE.equals(newValue)) {
				ui.performMaximize(f);
			}
			else {
				ui.performMinimize(f);
			}
		}
		else if(strings[2] == propName) {
			if(Boolean.TRUE.equals(newValue)) {
				ui.performIconify(f);
			}
			else {
				ui.performDeiconify(f);
			}
		}
		else if(strings[8] == propName) {
			if(Boolean.TRUE.equals(newValue) && Boolean.FALSE.equals(oldValue)) {
				ui.performActivate(f);
			}
			else if(Boolean.FALSE.equals(newValue) && Boolean.TRUE.equals(oldValue)) { 
				ui.performDeactivate(f);
			}
		}
		else if(propName.equals(strings[5])) {
			if(newValue == null) {
				ui.refreshBorderListener();
			}
			if(ui.frame.getParent() != null) {
				ui.parentBounds = f.getParent().getBounds();
			}
			else {
				ui.parentBounds = null;
			}
			if(ui.frame.getParent() != null && !ui.listenersInstalled) {
				f.getParent().addComponentListener(ui.componentListener);
				ui.listenersInstalled = true;
			}
			else if(newValue == null && ui.listenersInstalled) {
				if(f.getParent() != null) {
					f.getParent().removeComponentListener(ui.componentListener);
				}
				ui.listenersInstalled = false;
			}

		}
		else if(strings[1] == propName ||
				propName.equals(strings[4]) ||
				propName.equals(strings[7]) ||
				propName.equals(strings[0])) {
			Dimension iconSize = ui.frame.getMinimumSize();
			Dimension size = ui.frame.getSize();
			if(iconSize.width > size.width) {
				ui.frame.setSize(iconSize.width, size.height);
			}		
		}
	}

	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 0x23;
		}
		return chars;
	}

	// XORs each character with a repeating five-value key and interns the result
	private static String decode(char[] chars) {
		int length = chars.length;
		for(int i = 0; i < length; i++) {
			int key;
			switch(i % 5) {
				case 0:
					key = 107;
					break;
				case 1:
					key = 113;
					break;
				case 2:
					key = 75;
					break;
				case 3:
					key = 29;
					break;
				default:
					key = 35;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
