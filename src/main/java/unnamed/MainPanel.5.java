package unnamed;

import flgl.gui_util.GBLPanel;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ComponentListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import solsavo.Viewer;
import solsavo.tool.SolsaVoDialog;
import solsavo.viewer.Anchor;
import solsavo.viewer.Colors;
import solsavo.viewer.ViewerTransparency;
import solsavo.viewer.jgrdi.Scope;

public class MainPanel extends JPanel {

	/* size recorded for a view when the frame's own size is not kept */
	private static Dimension defaultSize;

	/**
	 * Maps each ValueWatch to its ComponentState.
	 */
	Map entries = new HashMap();

	/**
	 * Maps each shown view component to its ComponentState; entries are removed when the view is
	 * replaced.
	 */
	Map componentFrames = new HashMap();

	private Map buttons = new HashMap();

	boolean autoResize = true;

	boolean readOnly;

	GridSpec gridSettings = defaultStyle;

	ValueWatch activeTarget;

	private PickListener viewerListener = new ModelUpdateListener(this);

	private ProjectListener registryListener = new LaterEventDispatcher(this);

	private SelectionListener3 listener = new ModelValueListener(this);

	boolean compact;

	private ComponentListener sizeListener = new ComponentBoundsListener(this);

	String title;

	private EditorActions monitor;

	DebuggerViewCallbacks viewerManager;

	private IconLabel statusBar;

	JDesktopPane desktop;

	private static GridSpec defaultStyle;

	boolean closed;

	static boolean initialized;

	static Color backgroundColor;

	private static Comparator firstComparator;

	private static Comparator entryComparator;

	static Map cache;

	private JDialog dialog;

	private TextEntryDialog dataModel;

	private GBLPanel contentPanel;

	private JPanel topPanel;

	private GBLPanel buttonPanel;

	private ScopeEditDialog buttonEntry;

	/* resizes the frame to its preferred size, limited to a part of the screen */
	private boolean fitFrame(ScopeFrame raw, Anchor anchor) {

		// Returns false without resizing when the panel is closed or the clamped size equals the
		// current size; returns true after a resize.
		if (closed) {
			return false;
		}

		Dimension screenSize;

		screenSize = raw.getToolkit().getScreenSize();
		// The size is kept between 20x10 and a third of the screen width by half its height. On a
		// 1920x1080 screen a preferred 800x5 becomes 640x10.
		int maxWidth = screenSize.width / 3;
		int maxHeight = screenSize.height / 2;
		Dimension size = raw.getPreferredSize();
		size.width = Math.max(20, Math.min(maxWidth, size.width));
		size.height = Math.max(10, Math.min(maxHeight, size.height));

		Dimension center = raw.getSize();
		if (center.equals(size)) {
			return false;
		}

		// The changing flag is raised only while the new bounds are applied and onOpen runs, and
		// is cleared once they finish.
		raw.changing = true;
		anchor.setBounds(raw, raw.getLocation(), center, size);
		raw.revalidate();
		raw.repaint();
		raw.onOpen();
		raw.changing = false;
		return true;
	}

	private void updateTitle(String title, boolean dynamic, ValueWatch object) {

		ComponentState state;

		state = (ComponentState) entries.get(object);
		if (state == null) {
			return;
		}

		ScopeFrame raw = state.frame;
		JLabel componentName = raw.titleLabel;
		String result = state.title = title;
		state.dynamic = dynamic;

		// A null title gives the default header colour and a black label; any other title gives a
		// white header and a light gray label.
		if (result == null) {
			raw.headerColor = Colors.getBgCol();
			if (componentName != null) {
				componentName.setForeground(Color.black);
			}
			if (raw.headerPanel != null) {
				raw.headerPanel.repaint();
			}
		} else {
			raw.headerColor = Color.white;
			if (componentName != null) {
				componentName.setForeground(Color.lightGray);
			}
			if (raw.headerPanel != null) {
				raw.headerPanel.repaint();
			}
		}
		// The status panel is refreshed only for the active target.
		if (object == activeTarget) {
			updateStatusPanel();
		}
	}

	public void setLabel(String label, ValueWatch object) {
		ComponentState state = (ComponentState) entries.get(object);
		if (state == null) {
			return;
		}
		state.label = stripBacktickQuoted(label);
		if (object == activeTarget) {
			updateStatusPanel();
		}
	}

	public void setValueKind(boolean isObject, boolean expandable, ValueWatch value) {
		ComponentState state = (ComponentState) entries.get(value);
		if (state == null) {
			return;
		}
		state.isObject = isObject;
		state.expandable = expandable;
		if (state.frame != null) {
			state.frame.onOpen();
			state.frame.headerPanel.validate();
			state.frame.headerPanel.repaint();
			state.frame.setObjectKind(isObject);
		}
		updateStatus(isObject);
	}

	public void setIndicator(boolean on, ValueWatch value) {
		ComponentState state = (ComponentState) entries.get(value);
		if (state == null) {
			return;
		}
		if (state.frame != null) {
			state.frame.setIndicator(on);
		}
	}

	private void updateStatus(boolean value) {
		if (statusBar == null) {
			return;
		}
		if (value) {
			statusBar.updateIcon(TreeNodeIcon.forKindColorFlags(
					IconKind.OBJECT, 10,
					KindColors.colorOf(ApplicabilityKind.NOT_APPLICABLE),
					EnumSet.noneOf(AccessFlag2.class)));
		} else {
			statusBar.updateIcon(TreeNodeIcon.forKindColorFlags(
					IconKind.PRIMITIVE, 10,
					KindColors
							.colorOf(ApplicabilityKind.NOT_APPLICABLE),
					EnumSet.noneOf(AccessFlag2.class)));
		}
	}

	public void dispose() {
		// Every watch is detached before the map is cleared, and the value listener is removed
		// last.
		for (Iterator i = entries.keySet().iterator(); i.hasNext();) {
			detach((ValueWatch) i.next());
		}
		entries.clear();
		ValueEvents.removeListener(listener);
	}

	private void attachView(ValueWatch value, boolean resize) {
		ComponentState state = value == null ? null
				: (ComponentState) entries.get(value);
		if (state == null) {
			return;
		}
		Item frame = value == null ? null : value.getActiveView();
		JComponent raw = frame == null ? null
				: frame.getDisplay().getMainComponent();
		JComponent rowHeader = frame == null ? null
				: frame.getDisplay().getRowHeader();
		JComponent colHeader = frame == null ? null
				: frame.getDisplay().getColumnHeader();
		int subSelect = frame == null ? 0
				: frame.getDisplay().getViewIndex();
		ScopeFrame component = value == null ? null : state.frame;
		JComponent current = value == null ? null : state.view;
		String id = value == null ? null : state.deliveredHint;

		// Work is done only when the displayed component has changed; for the same component this
		// only revalidates, and only when resize is set.
		if (raw != current) {

			if (current != null) {
				current.removeComponentListener(sizeListener);
				componentFrames.remove(current);
				if (!closed) {
					// The outgoing view's size is stored under its old hint, so going back to the
					// same viewer and view index restores it. defaultSize is stored instead when
					// the frame's size is not kept or there is no frame.
					Dimension size = state.onClose
							|| component == null ? defaultSize
									: component.getSize();
					state.requestedSizes.put(id, size);
				}
			}
			state.view = raw;
			// With no view the placeholder is shown, both headers are cleared, and the method
			// returns before any size listener is added.
			if (raw == null) {
				state.empty = true;
				JScrollPane scroller = state.scrollPane;
				JComponent anchor = state.placeholder;
				scroller.setViewportView(anchor);
				state.scrollPane.setRowHeader(null);
				state.scrollPane.setColumnHeader(null);
				if (component != null) {
					component.onOpen();
					component.updateSelected(component.isSelected(), false);
				}
				return;
			}
			state.empty = false;
			state.scrollPane.setViewportView(raw);
			JScrollPane scroller = state.scrollPane;

			scroller.setRowHeaderView(rowHeader);
			if (rowHeader != null) {
				state.scrollPane.getRowHeader().setOpaque(false);
			}
			state.scrollPane.setColumnHeaderView(colHeader);
			if (colHeader != null) {
				state.scrollPane.getColumnHeader().setOpaque(false);
			}
			Viewer viewer = frame.getViewer();
			// The hint is the viewer class name followed by the view index, for example a class
			// name plus 2 gives that name ending in "2".
			state.deliveredHint = viewer == null ? null
					: viewer.getClass().getName() + subSelect;
			Dimension size = (Dimension) state.requestedSizes
					.get(state.deliveredHint);
			if (size != null) {
				// A stored negative width means the size is not kept for this viewer; such a size
				// is never applied below.
				state.onClose = size.width < 0;
			} else if (!component.onClose) {
				state.onClose = true;
			}

			if (size != null && size.width >= 0) {

				component.setSize(size);
			}

			// A pending show is done once, after the view is in place, and the flag is cleared
			// first so it does not repeat.
			if (state.visible) {
				state.visible = false;
				component.setOpening(true);

				component.setVisible(true);
				component.setOpening(false);
			}

			componentFrames.put(raw, state);
			component.onClose = false;
			if (current == null && component != null) {

				component.validate();
			}
			if (component != null) {
				component.onOpen();
				component.updateSelected(component.isSelected(), false);
				if (component.isTransparent()
						&& raw instanceof ViewerTransparency) {
					((ViewerTransparency) raw)
							.setViewerTransparent(true);
				}
			}
			// The size listener is removed from the old view above and added to the new one here,
			// so only the current view carries it.
			raw.addComponentListener(sizeListener);
		} else if (resize && component != null) {

			component.getRootPane().revalidate();
		}
	}

	private List getSelected() {
		List selected = new ArrayList();
		for (Iterator i = entries.entrySet().iterator(); i
				.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			ComponentState state = (ComponentState) entry.getValue();
			ScopeFrame frame = state.frame;
			// Frames that are marked count as selected too.
			if (frame != null && (frame.isSelected()
					|| frame.isMarked())) {
				selected.add(entry.getKey());
			}
		}
		return selected;
	}

	final void showDialog() {

		if (closed) {
			return;
		}

		// The dialog is created once, but packed again on every show.
		if (dialog == null) {
			dialog = SolsaVoDialog.createDialog(this, false);
			dialog.getContentPane().add(contentPanel);
			updateTitle();
		}

		dialog.pack();

		/* place the dialog just above the selected frame, if there is one */
		JInternalFrame selectedFrame = desktop.getSelectedFrame();
		if (selectedFrame != null) {
			Point point = selectedFrame.getLocationOnScreen();
			Dimension dp = selectedFrame.getSize();
			Dimension dd = dialog.getSize();
			// Centres the dialog horizontally over the selected frame, with its bottom edge on the
			// frame's top. A frame at (100, 300) that is 400 wide and a 200x80 dialog give (200,
			// 220).
			dialog.setLocation(point.x + (dp.width - dd.width) / 2,
					point.y - dd.height);
		} else {
			dialog.setLocationRelativeTo(this);
		}

		dialog.setVisible(true);
	}

	private void setButtonsEnabled(boolean state) {
		for (Iterator i = buttons.values().iterator(); i
				.hasNext();) {
			ScopeEditDialog entry = (ScopeEditDialog) i.next();
			if (entry.viewator != null) {
				entry.viewator.setEnabled(state);
			}
		}
		if (buttonEntry != null) {
			buttonEntry.viewator.setEnabled(state);
		}
	}

	final void runTest(String label, ValueWatch entry2) {
		Scope.Test test = (Scope.Test) cache.get(label);
		entry2.setScopeTest(test);
		entry2.scheduleRefresh();
	}

	private void detach(ValueWatch value) {
		if (!value.hasExpression()) {
			value.getHost().selectTab(value.getName2());
		}
		value.refreshViews();
	}

	public void setAllFrames(boolean state) {

		for (Iterator i = entries.values().iterator(); i
				.hasNext();) {
			ComponentState entry = (ComponentState) i.next();
			entry.frame.setLocked(state);
		}
	}

	final void refreshMonitor() {
		if (monitor != null) {
			monitor.close();
		}
	}

	public boolean isAutoResize() {
		return autoResize;
	}

	public void setAutoResize(boolean flag) {
		autoResize = flag;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean flag) {
		readOnly = flag;
	}

	public GridSpec getType() {
		return gridSettings;
	}

	public void setType(GridSpec type) {
		gridSettings = type;
	}

	/**
	 * @return the viewer manager in use, null if none.
	 */
	public DebuggerViewCallbacks getViewerManager() {
		return viewerManager;
	}

	public void setViewerManager(DebuggerViewCallbacks appViewer) {
		// Listeners are removed only when changing from a manager to none.
		if (appViewer == null && viewerManager != null) {
			viewerManager.removeTracker(viewerListener);
			viewerManager.removeWatch(registryListener);
			title = null;
			updateStatusPanel();
		}
		viewerManager = appViewer;
		if (viewerManager == null) {
			if (dialog != null) {
				dialog.setVisible(false);
			}
			// The entries are copied to an array first, so the loop does not run over the map
			// while removeFrameFor is called.
			Map.Entry entries[] = (Map.Entry[]) this.entries
					.entrySet()
					.toArray(new Map.Entry[0]);
			for (int i = 0; i < entries.length; i++) {
				ValueWatch value = (ValueWatch) entries[i]
						.getKey();
				ComponentState entry = (ComponentState) entries[i]
						.getValue();
				// Watches without an expression lose their frame; the others stay but lose their
				// host.
				if (value.hasNoExpression()) {
					removeFrameFor(value);
				} else {
					value.setHost((DebuggerViewCallbacks) null);
					if (entry.frame != null) {
						entry.frame.setFirstItemEnabled(false);
					}
				}
			}
			if (closed && !compact) {
				monitor.reset();
			}
		} else {
			Map.Entry entries[] = (Map.Entry[]) this.entries
					.entrySet()
					.toArray(new Map.Entry[0]);
			for (int i = 0; i < entries.length; i++) {
				ComponentState entry = (ComponentState) entries[i]
						.getValue();
				if (!entry.onClose && entry.frame != null) {
					entry.frame.onClose = true;
				}
				((ValueWatch) entries[i].getKey())
						.setHost(appViewer);
				if (entry.frame != null) {
					entry.frame.setFirstItemEnabled(true);
				}
			}
			appViewer.addTracker(viewerListener);
			appViewer.addWatch(registryListener);
		}
		updateStatusText();
		if (desktop != null) {
			desktop.repaint();
		}
		// Buttons are enabled or disabled later on the event thread, after this update.
		SwingUtilities.invokeLater(new EnableScopeButtonsTask(
				this, appViewer != null));
	}

}
