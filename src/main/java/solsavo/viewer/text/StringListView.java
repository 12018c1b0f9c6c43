package solsavo.viewer.text;

import flgl.gui_util.GBLPanel;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;

import solsavo.viewer.Util;
import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerRoot;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.ViewerValueData;
import solsavo.viewer.gui.ViewIcons;
import solsavo.viewer.jgrdi.DebugContext;

import unnamed.CollapsibleSeparator;

/**
 * Abstract base class for viewers that present a scrolling list of
 * strings.  Derived classes implement the update method to supply the
 * text of the requested rows and the size of the underlying data.
 */
public abstract class StringListView extends ViewerRoot {
	
	/**
	 * <code>ListModel</code> which is associated with the underlying
	 * list.
	 * 
	 * @see javax.swing.ListModel
	 */
	public static class LM extends AbstractListModel {

		private List items;
		private int offset;
		private int count;

		/**
		 * Returned for rows outside the currently loaded range.
		 */
		private static String placeholder = decodeString(decodeChars(""));

		public Object getElementAt(int index) {
			if ((index - offset) < 0) {
				return placeholder;
			}
			if ((index - offset) >= items.size()) {
				return placeholder;				
			}
			return items.get(index - offset);
		}

		public int getSize() {
			return count;
		}

		public void updated(int total) {
			fireContentsChanged(this, offset, offset + total);
		}

		private static char[] decodeChars(String data) {
			char[] chars = data.toCharArray(); 
			if (chars.length == 1) chars[0] ^= 0x49;
			return chars;         
		}

		private static String decodeString(char[] chars) {
			for (int n = 0, l = chars.length; n < l; n++) { 
				switch(n % 5) { 
					case 0: chars[n] ^= 76; break; 
					case 1: chars[n] ^= 46; break; 
					case 2: chars[n] ^= 38; break; 
					case 3: chars[n] ^= 126; break; 
					default: chars[n] ^= 73;
				} 
			} 
			return new String(chars).intern();
		}

	}
	
	/**
	 * Provides access to the computed <code>Border</code>.
	 * 
	 * @return the computed <code>Border</code>
	 * 
	 * @see javax.swing.border.CompoundBorder
	 */
	static Border getCompoundBorder() {
		if (compoundBorder == null) {
			compoundBorder = BorderFactory.createCompoundBorder(BorderFactory
				.createEtchedBorder(), BorderFactory.createEmptyBorder(2, 2, 2, 2));
		}
		return compoundBorder;
	}
	
	@Override
	public void buildGui(final JPanel panel) {
		buildList(panel);
		buildControls();
	}
	
	/**
	 * Builds the controls on the window.
	 */
	private void buildControls() {
		GBLPanel gui = new GBLPanel();
		JToolBar toolgui = new JToolBar();
		gui.add(toolgui, 1411);
        toolgui.setMargin(new Insets(0, 0, 0, 0));
        toolgui.setFloatable(false);
		
		JComponent additionalControls = buildHiddenToolBar();		
		gui.add(additionalControls, 1411);		
		buildButtons(additionalControls);
		
		for (int i = 0; i < buttons.length; i++) {
			toolgui.add(buttons[i]);
		}
		separator = new CollapsibleSeparator();
		separator.setVisible(false);
		toolgui.add(separator);
		
		levelLabel = new JLabel(labels[6]);
		toolgui.add(levelLabel);
		
		controls = gui;
		getVIData().setControls(controls);
	}

	
	/**
	 * Creates and initializes the items list and adds it to the given panel.
	 * 
	 * @param contents {@code JPanel} to assign the GUI elements to
	 */
	private void buildList(final JPanel contents) {
		model = new LM();
		model.count = 1;
		model.offset = 0;					
		model.items = new ArrayList();
        			
		list = new FixedBorderList(this, model);
		list.setOpaque(true);
		
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.addListSelectionListener(new ListSelectionChangeListener(this));
		
		contents.setLayout(new BorderLayout());
		contents.add(list, labels[5].length() == 0 ? null : labels[5]);
		
		contents.addComponentListener(new ComponentResizeListener(this));
		contents.addHierarchyBoundsListener(new ListViewAncestorListener(this, contents));
	}

	/**
	 * Builds and returns the initially hidden tool bar with the size panel
	 * and its button.
	 * 
	 * @return the hidden tool bar
	 */
	private JComponent buildHiddenToolBar() {
		JComponent additionalControls = new JToolBar();
		((JToolBar) additionalControls).setMargin(new Insets(0, 0, 0, 0));
		((JToolBar) additionalControls).setFloatable(false);
		StringListSizedPanel size = new StringListSizedPanel(this, 8);			
        ((JToolBar) additionalControls).add(size);
		JButton goButton = new JButton(labels[0]);
		((JToolBar) additionalControls).add(goButton);
		goButton.addActionListener(new GotoFieldActionListener(this, size));
		((JToolBar) additionalControls).addSeparator();
		additionalControls.setVisible(false);
		return additionalControls;
	}

	private void buildButtons(JComponent additionalControls) {
		ScrollActionListener listener = new ScrollActionListener(this, additionalControls);
		for (int i = 0; i < buttons.length; i++) {
			AbstractButton button;
			if (buttonLevels[i] == 0) {
				button = new HiddenAwareToggleButton(ViewIcons.getIcon(iconNames[i]));
			} else {
				button = new CollapsibleButton(ViewIcons.getIcon(iconNames[i]), buttonLevels[i]);
			}
		    button.setMargin(new Insets(0, 0, 0, 0)); 
		    button.setBorder(getCompoundBorder());
		    button.setToolTipText(tooltips[i]);
			button.setVisible(false);
			button.setEnabled(false);
			button.addActionListener(listener);
			buttons[i] = button;
		}
	}

	private JToggleButton buildToggleButton() {
		JToggleButton toggleButton = new BorderedToggleButton(this);			
		toggleButton.setMargin(new Insets(0, 0, 0, 0));
		toggleButton.setBorder(getCompoundBorder());
		toggleButton.setToolTipText(labels[2]);
		toggleButton.addActionListener(new ToggleTooltipListener(this, toggleButton));
		toggleButton.setIcon(ViewIcons.getIcon(labels[1]));
		toggleButton.setSelectedIcon(ViewIcons.getIcon(labels[3]));
		toggleButton.setRolloverEnabled(false);
		return toggleButton;
	}      

	public void destroy() {
	}
	
	private LM model;
	
	JList list;
	
	private void setLevel(int level) {
		if (this.level != level || model.count != level) {
			this.level = level;
			model.count = this.level;
			updateButtonVisibility();
			levelLabel.setText(labels[4] + this.level);
		}
	}

	private JComponent controls;

	private ViewStateHolder pendingUpdate;
	
	private static Border compoundBorder;

	/**
	 * Texts, icon names and the list's layout constraint used by the controls.
	 */
	private static String labels[] = {
		decodeString(decodeChars("")),       
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))
	};

	/**
	 * Icon names for the toolbar buttons.
	 */
	private static String[] iconNames = {		
		decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
		decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
		decodeString(decodeChars("")),
	};
	
	/**
	 * Tooltips for the toolbar buttons.
	 */
	private static String[] tooltips = {
		decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
		decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
	    decodeString(decodeChars("")),
		decodeString(decodeChars("")),
	};
	
	/**
	 * Zero for a plain toggle button, otherwise the level given to a
	 * collapsible button.
	 */
	private static int buttonLevels[] = {};

	/**
	 * Minimum level at which each button is shown and enabled.
	 */
	private static int levelThresholds[] = {};
	
	/**
	 * The index of the first row to be displayed.
	 */
	int firstRow;

    private JLabel levelLabel;

    int level;
	
	/**
	 * The approximate number of visible rows, estimated on the basis
	 * of the viewport and cell height.
	 */
	int visibleRows;

	{
	    visibleRows = 10;
	}

	/**
	 * The selected index passed to the update method; initially -1.
	 */
	int anchor;

	{
	    anchor = -1;
	}

	private AbstractButton[] buttons = new AbstractButton[buttonLevels.length];

	private JToolBar.Separator separator;
	
	/**
	 * Creates a <code>StringListView</code>.
	 */
	public StringListView() {
		super(true);
	}

	/**
	 * Recomputes the first and number of visible rows from the viewport
	 * and requests an update when more rows are needed or the first row
	 * changed.
	 */
	@Override
	public void configure() {
        if (pendingUpdate == null) {
            return;
        }
        Rectangle rect = Util.getScrolledRect(list);
        if (rect == null) {
            // disregard for now
            return;
        }
        int viewportHeight = rect.height;
        int cellHeight;
        if (list.getModel().getSize() == 0) {
            // just assume 1 for now
            cellHeight = 1;
        } else {
            cellHeight = list.getCellBounds(0, 0).height;
        }
        if (cellHeight < 1) {
            cellHeight = 1;
        }
        int oldVisibleRows = visibleRows;
        visibleRows = (viewportHeight + cellHeight - 1) / cellHeight + 1;
        if (visibleRows <= 0) {
            visibleRows = 1;
        }
        int oldFirstRow = firstRow;
        firstRow = rect.y / cellHeight;
        if (visibleRows > oldVisibleRows || oldFirstRow != firstRow) {
            getVIData().update();
        }
	}	

	/**
	 * Updates the level and, if the stored data matches the rows
	 * currently shown, the list model.
	 * 
	 * @param indexes start index and number of rows of the stored data
	 * @param labels  individual string label data
	 * @param count the size of the underlying data object 
	 */
	private void $update(int[] indexes, String[] labels, int count) {
		setLevel(count);
        if (indexes[0] != firstRow || indexes[1] < visibleRows) {
            // data not big enough - wait for update
            return;
        }
		model.offset = indexes[0];
		if (model.items.size() < labels.length) {
			// expand capacity
		    model.items = new ArrayList(labels.length);
		}
		// copy in the new labels, using a space in place of null or
		// empty strings
		model.items.clear();
		for (int i = 0; i < labels.length; i++) {
			String s = labels[i];
			if (s == null || s.length() == 0) {
				s = " ";
			}
			model.items.add(s);
		}
		model.updated(labels.length);
	}
	
	/**
	 * Fills {@code labels} with the text of the requested rows and
	 * returns the size of the underlying data.
	 * 
	 * @param data overall data with which the instance is to be updated
	 * @param updateData update data for the current update
	 * @param debugContext debugging context for the current update
	 * @param startIndex the index of the first requested row
	 * @param endIndex the number of requested rows
	 * @param selected selected index in the list
	 * @param labels an initially blank array of String objects to which 
	 *        should be assigned the updated information
	 * @param title an initially blank array of String objects to which
	 *        the list title should be assigned
	 * @return the size of the underlying data
	 */
	public abstract int update(ViewerValueData data, ViewerUpdateData updateData, DebugContext debugContext, int startIndex, int endIndex, 
			int selected, String[] labels, String[] title) throws ViewerException;

	/**
	 * Fetches the text for the currently visible rows and stores it for
	 * the next GUI update.
	 * 
	 * @param data overall data with which the instance is to be updated
	 * @param updateData update data for the current update
	 * @param debugContext debugging context for the current update
	 * @throws ViewerException
	 */
	@Override
	public void updateState(ViewerValueData data, ViewerUpdateData updateData, DebugContext debugContext) throws ViewerException {
		int startIndex = firstRow;
		int endIndex = visibleRows;
		String[] labels = new String[endIndex];
		String[] title = new String[1];
		int count = update(data, updateData, debugContext, startIndex, endIndex, anchor, labels, title);
		ViewStateHolder viewState = new ViewStateHolder();
		viewState.startIndex = startIndex;
		viewState.endIndex = endIndex;
		viewState.labels = labels;
		viewState.count = count;
		pendingUpdate = viewState;  
	}
	
	
	@Override
	public void updateGui() {
		ViewStateHolder viewState = pendingUpdate;
		if (viewState == null) {
		    return;
		}
		$update(new int[] { viewState.startIndex, viewState.endIndex }, viewState.labels, viewState.count);
	}
	
	/**
	 * Shows and enables the buttons depending on the current level (size of the object).
	 */
	private void updateButtonVisibility() {
		boolean old = false;
		for (int i = 0; i < buttons.length; i++) {
			boolean visible = level >= levelThresholds[i];
			old |= visible;
			buttons[i].setVisible(visible);
			buttons[i].setEnabled(visible);
		}
		separator.setVisible(old);
	}

	/**
	 * Gets the list component.
	 */
    public JComponent getItemList() {
        return list;
    }

    /**
     * Gets a component representing any additional controls over and
     * above the ones supplied natively.
     * 
     * @return any additional controls over and
     * above the ones supplied natively
     */
    protected JComponent getAdditionalControls() {
        return null;
    }

	private static char[] decodeChars(String data) {
        char[] chars = data.toCharArray(); 
        if (chars.length == 1) chars[0] ^= 4;
        return chars;         
    }

	private static String decodeString(char[] chars) {
        for (int n = 0, l = chars.length; n < l; n++) { 
          switch(n % 5) { 
            case 0: chars[n] ^= 111; break; 
            case 1: chars[n] ^= 70; break; 
            case 2: chars[n] ^= 5; break; 
            case 3: chars[n] ^= 81; break; 
            default: chars[n] ^= 4;
          } 
        } 
        return new String(chars).intern();
    } 

}
