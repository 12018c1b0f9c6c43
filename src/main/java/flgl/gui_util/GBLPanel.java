package flgl.gui_util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * A panel that uses a GridBagLayout under the hood to help arrange components.
 */
public class GBLPanel extends JPanel
{
	/**
	 * The component should be the last in its row.
	 */
	static public final int LAST_IN_ROW = 1;
	/**
	 * The component should be stretched horizontally to fill its cell.
	 */
	static public final int FILL_HORIZONTAL = 2;
	/**
	 * The component should be stretched vertically to fill its cell.
	 */
	static public final int FILL_VERTICAL = 4;
	/**
	 * The component should be stretched horizontally and vertically to fill its cell.
	 */
	static public final int FILL_BOTH = 6;
	/**
	 * A mask for expressing the axes along which components should be enlarged to fill extra space.
	 */
	static private final int FILL_MASK = 6;
	/**
	 * The component gets a small horizontal weight, so that it receives some of any extra width.
	 */
	static public final int HOG_WIDTH = 0x08;
	/**
	 * The component gets a small vertical weight, so that it receives some of any extra height.
	 */
	static public final int HOG_HEIGHT = 0x10;
	/**
	 * The component gets small horizontal and vertical weights.
	 */
	static public final int HOG_BOTH = HOG_WIDTH | HOG_HEIGHT;
	/**
	 * The component gets a full horizontal weight, so that it receives most of any extra width.
	 */
	static public final int REALLY_HOG_WIDTH = 0x20;
	/**
	 * The component gets a full vertical weight, so that it receives most of any extra height.
	 */
	static public final int REALLY_HOG_HEIGHT = 0x40;
	/**
	 * The component gets full horizontal and vertical weights.
	 */
	static public final int REALLY_HOG_BOTH = REALLY_HOG_WIDTH | REALLY_HOG_HEIGHT;
	/**
	 * Used to mask off all of the <code>HOG_*</code> and <code>REALLY_HOG_*</code> values.
	 */
	static private final int HOG_MASK = HOG_BOTH | REALLY_HOG_BOTH;
	/**
	 * Removes the left inset of the component.
	 */
	static public final int FLUSH_LEFT = 0x80;
	/**
	 * Removes the right inset of the component.
	 */
	static public final int FLUSH_RIGHT = 0x100;
	/**
	 * Removes the left and right insets of the component.
	 */
	static public final int FLUSH_HORIZONTAL = FLUSH_LEFT | FLUSH_RIGHT;
	/**
	 * Gives the component a top inset equal to the panel's spacing.
	 */
	static public final int SPACE_TOP = 0x200;
	/**
	 * Removes the bottom inset of the component.
	 */
	static public final int FLUSH_BOTTOM = 0x400;
	/**
	 * Removes the left, right and bottom insets of the component.
	 */
	static public final int FLUSH_ALL = FLUSH_HORIZONTAL | FLUSH_BOTTOM;
	/**
	 * Double the spacing to the left to distinguish the component from the last one.  This moves the
	 * left inset to twice the magnitude of the default spacing.
	 */
	static public final int DOUBLE_SPACE_LEFT = 0x800;
	/**
	 * Used to mask off all of the <code>FLUSH_*</code> values.
	 */
	static private final int FLUSH_MASK =  (FLUSH_ALL | SPACE_TOP | DOUBLE_SPACE_LEFT);
	/**
	 * The component should be anchored to the top of its cell if extra height is available beyond its
	 * requested height.  By default it stays central.
	 */
	static public final int ANCHOR_NORTH = 0x00001000;
	/**
	 * The component should be anchored to the bottom of its cell if extra height is available beyond its
	 * requested height.  By default it stays central.
	 */
	static public final int ANCHOR_SOUTH = 0x00002000;
	/**
	 * The component should be anchored to the right of its cell if extra width is available beyond its
	 * requested width.  By default it stays central.
	 */
	static public final int ANCHOR_EAST = 0x00004000;
	/**
	 * The component should be anchored to the left of its cell if extra width is available beyond its
	 * requested width.  By default it stays central.
	 */
	static public final int ANCHOR_WEST = 0x00008000;
	/**
	 * The component should be anchored horizontally to the right and vertically to the top of its cell
	 * if extra space is available beyond its requested width and/or height.  By default it stays central.
	 */
	static public final int ANCHOR_NORTHEAST = ANCHOR_NORTH | ANCHOR_EAST;
	/**
	 * The component should be anchored horizontally to the left and vertically to the top of its cell
	 * if extra space is available beyond its requested width and/or height.  By default it stays central.
	 */
	static public final int ANCHOR_NORTHWEST = ANCHOR_NORTH | ANCHOR_WEST;
	/**
	 * The component should be anchored horizontally to the right and vertically to the bottom of
	 * its cell if extra space is available beyond its requested width and/or height.  By default it
	 * stays central.
	 */
	static public final int ANCHOR_SOUTHEAST = ANCHOR_SOUTH | ANCHOR_EAST;
	/**
	 * The component should be anchored horizontally to the left and vertically to the bottom of its
	 * cell if extra space is available beyond its requested width and/or height.  By default it stays central.
	 */
	static public final int ANCHOR_SOUTHWEST = ANCHOR_SOUTH | ANCHOR_WEST;
	/**
	 * Used to mask off all of the <code>ANCHOR_*</code> values.
	 */
	static private final int ANCHOR_MASK =  (ANCHOR_NORTH | ANCHOR_SOUTH | ANCHOR_EAST | ANCHOR_WEST);

	private int spacing = 8;
	private GridBagLayout layout;
	private GridBagConstraints constraints;
	private static String errorMessage = fromXorChars(toXorChars(""));

	/**
	 * Creates a panel that uses a GridBagLayout under the hood.  When done with the panel, call finish
	 * to free some memory.
	 */
	public GBLPanel()
	{
		super(false);
		layout = new GridBagLayout();
		constraints = new GridBagConstraints();
		setLayout(layout);
	}
	
	/**
	 * Releases the layout and constraints objects.
	 */
	public void finish()
	{
		constraints = null;
		layout = null;
	}

	/**
	 * Adds a button panel--a panel with buttons that will arrange themselves in columns.  Each of the
	 * labels must be separated from the next with tilde ('~') characters.  If the defaultButton label
	 * is found, that button becomes the default button of the enclosing root pane.
	 * @param buttonLabels A series of label texts, separated by '~' characters, to be used as button labels.
	 * @param defaultButton The button label that should be treated as the default.
	 * @param flags A mask of flags for several aspects of the placement.
	 * @param buttonCallback An action listener that receives any actions happening in the buttons.
	 * @return A panel with all the buttons added.
	 */
	public ButtonPanel addButtonPanel(String buttonLabels, String defaultButton, int flags, ActionListener buttonCallback)
	{
		return addButtonPanel(buttonLabels, defaultButton, flags, LAST_IN_ROW, buttonCallback, 1);
	}

	/**
	 * Adds a button panel--a panel with buttons that will arrange themselves in columns.  Each of the
	 * labels must be separated from the next with tilde ('~') characters.  If the defaultButton label
	 * is found, that button becomes the default button of the enclosing root pane.
	 * @param buttonLabels A series of label texts, separated by '~' characters, to be used as button labels.
	 * @param defaultButton The button label that should be treated as the default.
	 * @param flags A mask of flags for several aspects of the placement.
	 * @param buttonCallback An action listener that receives any actions happening in the buttons.
	 * @param noDefaultCapable Build buttons that aren't default-capable.
	 * @return A panel with all the buttons added.
	 */
	public ButtonPanel addButtonPanel(String buttonLabels, String defaultButton, int flags, ActionListener buttonCallback, boolean noDefaultCapable)
	{
		return addButtonPanel(buttonLabels, defaultButton, flags, LAST_IN_ROW, buttonCallback, 1, noDefaultCapable);
	}

	/**
	 * Adds a button panel--a panel with buttons that will arrange themselves in columns.  Each of the
	 * labels must be separated from the next with tilde ('~') characters.  If the defaultButton label
	 * is found, that button becomes the default button of the enclosing root pane.
	 * @param buttonLabels A series of label texts, separated by '~' characters, to be used as button labels.
	 * @param defaultButton The button label that should be treated as the default.
	 * @param flags A mask of flags for several aspects of the placement.
	 * @param gridwidth The grid width used when the panel is not the last in its row.
	 * @param buttonCallback An action listener that receives any actions happening in the buttons.
	 * @return A panel with all the buttons added.
	 */
	public ButtonPanel addButtonPanel(String buttonLabels, String defaultButton, int flags, int gridwidth, ActionListener buttonCallback)
	{
		return addButtonPanel(buttonLabels, defaultButton, flags, gridwidth, buttonCallback, 1);
	}

	/**
	 * Adds a button panel--a panel with buttons that will arrange themselves in columns.  Each of the
	 * labels must be separated from the next with tilde ('~') characters.  If the defaultButton label
	 * is found, that button becomes the default button of the enclosing root pane.
	 * @param buttonLabels A series of label texts, separated by '~' characters, to be used as button labels.
	 * @param defaultButton The button label that should be treated as the default.
	 * @param flags A mask of flags for several aspects of the placement.
	 * @param gridwidth The grid width used when the panel is not the last in its row.
	 * @param buttonCallback An action listener that receives any actions happening in the buttons.
	 * @param noDefaultCapable Build buttons that aren't default-capable.
	 * @return A panel with all the buttons added.
	 */
	public ButtonPanel addButtonPanel(String buttonLabels, String defaultButton, int flags, int gridwidth, ActionListener buttonCallback, boolean noDefaultCapable)
	{
		return addButtonPanel(buttonLabels, defaultButton, flags, gridwidth, buttonCallback, 1, noDefaultCapable);
	}

	/**
	 * Adds a button panel--a panel with buttons that will arrange themselves in columns.  Each of the
	 * labels must be separated from the next with tilde ('~') characters.  If the defaultButton label
	 * is found, that button becomes the default button of the enclosing root pane.
	 * @param buttonLabels A series of label texts, separated by '~' characters, to be used as button labels.
	 * @param defaultButton The button label that should be treated as the default.
	 * @param flags A mask of flags for several aspects of the placement.
	 * @param gridwidth The grid width used when the panel is not the last in its row.
	 * @param buttonCallback An action listener that receives any actions happening in the buttons.
	 * @param minimumColumns The minimum number of columns the panel uses.
	 * @return A panel with all the buttons added.
	 */
	public ButtonPanel addButtonPanel(String buttonLabels, String defaultButton, int flags, int gridwidth, ActionListener buttonCallback, int minimumColumns)
	{
		return addButtonPanel(buttonLabels, defaultButton, flags, gridwidth, buttonCallback, minimumColumns, false);
	}

	/**
	 * Adds a button panel--a panel with buttons that will arrange themselves in columns.  Each of the
	 * labels must be separated from the next with tilde ('~') characters.  If the defaultButton label
	 * is found, that button becomes the default button of the enclosing root pane.
	 * @param buttonLabels A series of label texts, separated by '~' characters, to be used as button labels.
	 * @param defaultButton The button label that should be treated as the default.
	 * @param flags A mask of flags for several aspects of the placement.
	 * @param gridwidth The grid width used when the panel is not the last in its row.
	 * @param buttonCallback An action listener that receives any actions happening in the buttons.
	 * @param minimumColumns The minimum number of columns the panel uses.
	 * @param noDefaultCapable Build buttons that aren't default-capable.
	 * @return A panel with all the buttons added.
	 */
	public ButtonPanel addButtonPanel(String buttonLabels, String defaultButton, int flags, int gridwidth, ActionListener buttonCallback, int minimumColumns, boolean noDefaultCapable)
	{
		int pos = 0, nextPos;

		ButtonPanel panel = new ButtonPanel(spacing, minimumColumns);
		JButton button, def = null;
		String label;

		while (pos < buttonLabels.length())
		{
			nextPos = buttonLabels.indexOf('~', pos);
			if (nextPos == -1) nextPos = buttonLabels.length();
			label = buttonLabels.substring(pos, nextPos);
			button = new JButton(label);
			if (noDefaultCapable)
				button.setDefaultCapable(false);
			if (defaultButton != null && label.equals(defaultButton)) def = button;
			panel.add(button);
			pos = nextPos + 1;
			if (buttonCallback != null) button.addActionListener(buttonCallback);
		}
		setFlags(flags, gridwidth, true);
		layout.setConstraints(panel, constraints);
		add(panel);
		if (def != null)
		{
			JRootPane pane = (JRootPane)SwingUtilities.getAncestorOfClass(JRootPane.class, this);
			if (pane == null)
			{
				System.err.println(GBLPanel.errorMessage);
				Thread.dumpStack();
			}
			else
				pane.setDefaultButton(def);
		}
		return panel;
	}

	/**
	 * Adds a simple button box of buttons laid out along one axis.  Each of
	 * the labels must be separated from the next with tilde ('~') characters.
	 * @param buttonLabels A series of label texts, separated by '~' characters, to be used as button labels.
	 * @param orientation The orientation of the buttons.
	 * @param buttonCallback A listener to receive button events.
	 * @param posFlags Position flags to indicate size handling for the button box.
	 * @return a button box with all the buttons added.
	 */
	public ButtonBox addButtonBox(String buttonLabels, int orientation, ActionListener buttonCallback, int posFlags)
	{
		return addButtonBox(buttonLabels, orientation, buttonCallback, posFlags, orientation == BoxLayout.Y_AXIS);
	}

	/**
	 * Adds a simple button box of buttons laid out along one axis.  Each of
	 * the labels must be separated from the next with tilde ('~') characters.
	 * @param buttonLabels A series of label texts, separated by '~' characters, to be used as button labels.
	 * @param orientation The orientation of the buttons.
	 * @param buttonCallback A listener to receive button events.
	 * @param posFlags Position flags to indicate size handling for the button box.
	 * @param noDefaultCapable Build buttons that aren't default-capable.
	 * @return a button box with all the buttons added.
	 */
	public ButtonBox addButtonBox(String buttonLabels, int orientation, ActionListener buttonCallback, int posFlags, boolean noDefaultCapable)
	{
		int pos = 0, nextPos;

		ButtonBox panel = new ButtonBox(orientation);
		JButton button;
		String label;

		while (pos < buttonLabels.length())
		{
			nextPos = buttonLabels.indexOf('~', pos);
			if (nextPos == -1) nextPos = buttonLabels.length();
			label = buttonLabels.substring(pos, nextPos);
			button = new JButton(label);
			if (noDefaultCapable)
				button.setDefaultCapable(false);
			// Let the buttons stretch to fill the box.
			button.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
			panel.add(button);
			pos = nextPos + 1;
			if (buttonCallback != null) button.addActionListener(buttonCallback);
		}
		return (ButtonBox)add(panel, posFlags);
	}

	/**
	 * Adds a label to the panel as the next row.
	 * @param label The label text.
	 * @param posFlags Flags for the vertical and horizontal alignment characteristics.
	 * @return The label added to the panel.
	 */
	public JLabel addLabel(String label, int posFlags)
	{
		JLabel lab = new JLabel(label);
		return (JLabel)add(lab, posFlags);
	}
	
	/**
	 * Adds a label to the panel with the given grid width.
	 * @param label The label text.
	 * @param posFlags Flags for the vertical and horizontal alignment characteristics.
	 * @param gridWidth The grid width used when the label is not the last in its row.
	 * @return The label added to the panel.
	 */
	public JLabel addLabel(String label, int posFlags, int gridWidth)
	{
		return (JLabel)add(new JLabel(label), posFlags, gridWidth);
	}

	/**
	 * Adds an empty spacer to the panel with the given flags.  These
	 * flags can be used just like those for labels, buttons, etc., such
	 * as to stretch the panel out to the right edge.
	 * @param posFlags Flags for the layout characteristics desired (use global flags).
	 * @return The panel that was added, for optional further manipulation.
	 */
	public JPanel addSpacer(int posFlags)
	{
		JPanel spacer = new JPanel(false);
		spacer.setPreferredSize(new Dimension(0, 0));
		spacer.setMinimumSize(new Dimension(0, 0));
		return (JPanel)add(spacer, posFlags | FLUSH_ALL | FILL_BOTH);
	}

	/**
	 * Adds a button with the given listener to the panel.
	 * @param label The button label.
	 * @param posFlags Flags for the layout characteristics desired.
	 * @param buttonListener The listener for button activations.
	 * @return The button added to the panel, if another listener needs to be added.
	 */
	public JButton addButton(String label, int posFlags, ActionListener buttonListener)
	{
		JButton button = new JButton(label);

		button.addActionListener(buttonListener);
		return (JButton)add(button, posFlags);
	}

	/**
	 * Add a check box with the given label and initial state to the panel.
	 * @param label The box's label.
	 * @param posFlags Flags for the layout characteristics desired.
	 * @param initialState Whether the checkbox should start selected (true) or deselected (false).
	 * @param checkBoxListener The listener for box state changes.
	 * @return The checkbox added to the panel, if another listener needs to be added.
	 */
	public JCheckBox addCheckBox(String label, int posFlags, boolean initialState, ItemListener checkBoxListener)
	{
		JCheckBox checkBox = new JCheckBox(label, initialState);

		checkBox.addItemListener(checkBoxListener);
		return (JCheckBox)add(checkBox, posFlags);
	}

	/**
	 * Add a check box with the given label and initial state to the panel.
	 * Whether it's selected is the responsibility of the caller.
	 * @param label The box's label.
	 * @param posFlags Flags for the layout characteristics desired
	 * @param initialState Whether the checkbox should start selected (true) or deselected (false).
	 * @return The checkbox that was added.
	 */
	public JCheckBox addCheckBox(String label, int posFlags, boolean initialState)
	{
		return (JCheckBox)add(new JCheckBox(label, initialState), posFlags);
	}

	/**
	 * Add a component, using the set positions.  If the component is actually a container, it is
	 * caller's responsibility to set the layout appropriately.
	 * @param c The component to add.
	 * @param posFlags A set of flags that positions the component appropriately for the layout.
	 * @return The component that was added, for optional further manipulation.
	 */
	@Override
	public Component add(Component c, int posFlags)
	{
		return add(c, posFlags, LAST_IN_ROW);
	}
	
	/**
	 * Add a component that depends only on the current constraints.
	 * @param c The component to add to the panel.
	 * @return The component that was added.
	 */
	public Component addConstrained(Component c)
	{
		layout.setConstraints(c, constraints);
		add(c);
		return c;
	}

	/**
	 * Add a component, using the set positions and the horizontal grid position.  If the component is actually a container, it is
	 * caller's responsibility to set the layout appropriately.
	 * @param c The component to add.
	 * @param posFlags A set of flags that positions the component appropriately for the layout.
	 * @param flowFlags The grid width used when the component is not the last in its row.
	 * @param xPos The horizontal position for the component--this is the GridBagConstraints gridx item.
	 * @return The component that was added, for optional further manipulation.
	 */
	public Component add(Component c, int posFlags, int flowFlags, int xPos)
	{
		this.constraints.gridx = xPos;
		c = add(c, posFlags, flowFlags);
		this.constraints.gridx = GridBagConstraints.RELATIVE;
		return c;
	}

	/**
	 * Add a component with the given horizontal weight.  The vertical weight is set to 1.0E-8, and the
	 * flags do not change these weights.
	 * @param c The component to add to the panel.
	 * @param positionFlags The position flags to describe how the component is to be treated.
	 * @param weight The horizontal weight for the component.
	 * @return The component that was added.
	 */
	public Component add(Component c, int positionFlags, double weight)
	{
		this.constraints.weightx = weight;
		this.constraints.weighty = 1.0E-8;
		setFlags(positionFlags, LAST_IN_ROW, false);
		layout.setConstraints(c, constraints);
		add(c);
		return c;
	}

	/**
	 * Add a component with the given position flags and grid width.
	 * @param c The component to add.
	 * @param posFlags The position flags for this component.
	 * @param flowFlags The grid width used when the component is not the last in its row.
	 * @return This component.
	 */
	public Component add(Component c, int posFlags, int flowFlags)
	{
		setFlags(posFlags, flowFlags, true);
		layout.setConstraints(c, constraints);
		add(c);
		return c;
	}

	/*
	 * Reset the flags appropriately.
	 */
	public void setFlags(int flagValue)
	{
		setFlags(flagValue, LAST_IN_ROW, true);
	}
	
	public void setFlags(int flagValue, int gridwidth, boolean setDefaultWeights)
	{
		// Set the insets, weights, fill, anchor and grid width from the flags.
		Insets insets = this.constraints.insets;

		insets.left = this.spacing;
		insets.right = this.spacing;
		insets.bottom = this.spacing;
		insets.top = 0;
		if ((flagValue & FLUSH_MASK) != 0)
		{
			if ((flagValue & FLUSH_LEFT) != 0) insets.left = 0;
			if ((flagValue & FLUSH_RIGHT) != 0) insets.right = 0;
			if ((flagValue & FLUSH_BOTTOM) != 0) insets.bottom = 0;
			if ((flagValue & SPACE_TOP) != 0) insets.top = this.spacing;
			if ((flagValue & DOUBLE_SPACE_LEFT) != 0) insets.left = spacing + spacing;  
		}

		// Set the default weights, then the ones requested by the flags.
		if (setDefaultWeights)
		{
			this.constraints.weightx = 1.0E-8;
			this.constraints.weighty = 1.0E-8;
			if ((flagValue & HOG_MASK) != 0)
			{
				if ((flagValue & HOG_WIDTH) != 0)
					this.constraints.weightx = .0001;
				if ((flagValue & HOG_HEIGHT) != 0)
					this.constraints.weighty = .0001;
				if ((flagValue & REALLY_HOG_WIDTH) != 0)
					this.constraints.weightx = 1.0;
				if ((flagValue & REALLY_HOG_HEIGHT) != 0)
					this.constraints.weighty = 1.0;
			}
		}

		this.constraints.fill = GridBagConstraints.NONE;
		if ((flagValue & FILL_MASK) != 0)
		{
			if ((flagValue & FILL_MASK) == FILL_BOTH)
				this.constraints.fill = GridBagConstraints.BOTH;
			else if ((flagValue & FILL_HORIZONTAL) != 0)
				this.constraints.fill = GridBagConstraints.HORIZONTAL;
			else if ((flagValue & FILL_VERTICAL) != 0)
				this.constraints.fill = GridBagConstraints.VERTICAL;
		}
		this.constraints.anchor = GridBagConstraints.CENTER;
		if ((flagValue & ANCHOR_MASK) != 0)
		{
			if ((flagValue & ANCHOR_NORTHEAST) == ANCHOR_NORTHEAST)
				this.constraints.anchor = GridBagConstraints.NORTHEAST;
			else if ((flagValue & ANCHOR_NORTHWEST) == ANCHOR_NORTHWEST)
				this.constraints.anchor = GridBagConstraints.NORTHWEST;
			else if ((flagValue & ANCHOR_SOUTHEAST) == ANCHOR_SOUTHEAST)
				this.constraints.anchor = GridBagConstraints.SOUTHEAST;
			else if ((flagValue & ANCHOR_SOUTHWEST) == ANCHOR_SOUTHWEST)
				this.constraints.anchor = GridBagConstraints.SOUTHWEST;
			else if ((flagValue & ANCHOR_NORTH) != 0)
				this.constraints.anchor = GridBagConstraints.NORTH;
			else if ((flagValue & ANCHOR_SOUTH) != 0)
				this.constraints.anchor = GridBagConstraints.SOUTH;
			else if ((flagValue & ANCHOR_EAST) != 0)
				this.constraints.anchor = GridBagConstraints.EAST;
			else if ((flagValue & ANCHOR_WEST) != 0)
				this.constraints.anchor = GridBagConstraints.WEST;
		}
		if ((flagValue & GBLPanel.LAST_IN_ROW) != 0) // REMAINDER makes the component the last in its row.
		{
			this.constraints.gridwidth = GridBagConstraints.REMAINDER;
		}
		else
		{
			this.constraints.gridwidth = gridwidth;
		}
	}

	/**
	 * Get the spacing that is currently used for all components.
	 * @return The component spacing for the panel.
	 */
	public int getSpacing()
	{
		return this.spacing;
	}

	/**
	 * Set the spacing to be used for all the other components.
	 * @param newSpacing The new spacing for the panel.
	 */
	public void setSpacing(int newSpacing)
	{
		this.spacing = newSpacing;
	}

	/**
	 * Set the GridBagConstraints for the grid height to use from here on out.
	 * @param height The new height for subsequent components.
	 */
	public void setGridHeight(int height)
	{
		this.constraints.gridheight = height;
	}

	/**
	 * Multiply the Y-weight by this value.
	 * @param factor The factor by which to multiply the current Y-weight.
	 */
	public void mulWeightY(double factor)
	{
		this.constraints.weighty *= factor;
	}

	static private char[] toXorChars(String array)
	{
		char [] used = array.toCharArray();
		if (used.length == 1) used[0] ^= ',';
		return used;
	}
	
    private static String fromXorChars(char [] array)
    {
		for (int walk = 0; walk < array.length; walk++)
			array[walk] ^= walk % 5 == 0 ? '~' : (walk % 5 == 1) ? 27 : (walk % 5 == 2) ? 9 : (walk % 5 == 3) ? 34 : (',');
		return new String(array).intern();
    }

	/**
	 * The button panel holds multiple buttons arranged in columns, with the provided
	 * spacing between them.
	 */
	static public class ButtonPanel extends JPanel
	{
		int spacing  = 8;
		int columns;

		/**
		 * Creates a button panel with the requested spacing.
		 * @param buttonSpacing The spacing between the buttons in the panel.
		 * @param desiredColumns The minimum number of columns to use in the display.
		 */
		public ButtonPanel(int buttonSpacing, int desiredColumns)
		{
			this.spacing = buttonSpacing;
			this.columns = desiredColumns;
			setLayout(new ButtonPanelLayout());
		}

		/**
		 * Get the button spacing for this panel.
		 * @return The button spacing (in pixels).
		 */
		public int getSpacing()
		{
			return this.spacing;
		}

		/**
		 * Set the button panel's spacing.
		 * @param newSpacing The new spacing between the buttons.
		 */
		public void setSpacing(int newSpacing)
		{
			this.spacing = newSpacing;
		}

		/**
		 * Gets the button that has the given label from this panel.
		 * @param label The label to check
		 * @return The button with the label, or null if there's no such labeled button.
		 */
		public JButton getButton(String label)
		{
			Component [] comps = getComponents();
			for (int walk = 0; walk < comps.length; walk++)
				if (comps[walk] instanceof JButton && ((JButton)comps[walk]).getText().equals(label))
					return (JButton)comps[walk];
			return null;
		}

		/**
		 * Set all of the Button components of this panel to enabled or disabled, depending on the
		 * sent state.
		 * @param enable Whether the buttons should be enabled.
		 */
		public void setButtonsEnabled(boolean enable)
		{
			Component [] comps = getComponents();
			for (int walk = 0; walk < comps.length; walk++)
				if (comps[walk] instanceof JButton)
					((JButton)comps[walk]).setEnabled(enable);
		}
	}

	private static class ButtonPanelLayout
	implements LayoutManager
	{
		/**
		 * Lay out the buttons of the container in rows of equally sized cells.
		 * @param parent The container to lay out: the ButtonPanel.
		 */
		public void layoutContainer(Container parent)
		{
			Component [] comps = parent.getComponents();
			int compWidth = 0;
			int compHeight = 0;
			int compY = 0;
			int compX = 0;
			int compSpacingX;
			int compSpacingY;
			int columns;
			int nextX;
			int width = parent.getWidth();
			int rows;
			ButtonPanel container = (ButtonPanel)parent;
			int minimumColumns = container.columns;

			// Find the largest preferred button size.
			Dimension largest = largestSize(comps);
			compWidth = largest.width;
			compHeight = largest.height;
			compSpacingX = compWidth + container.spacing;
			compSpacingY = compHeight + container.spacing;
			columns = Math.max(width / compSpacingX, minimumColumns);
			rows = (comps.length + columns - 1) / columns;
			for (int walk = 0; walk < comps.length; walk++)
			{
				comps[walk].setBounds(compX, compY, compSpacingX - container.spacing, compSpacingY - container.spacing);
				nextX = compX + compSpacingX;
				if ((nextX + compWidth) > width)
				{
					compY += compSpacingY;
					compX = 0;
				}
				else compX = nextX;
			}
			parent.setMinimumSize(new Dimension(compWidth * columns + container.spacing * (columns + 1),
														compHeight * rows + container.spacing * (rows + 1)));
		}

		/**
		 * Add a component to the container--ignored here.
		 * @param contName The name of the component, ignored.
		 * @param comp The component that got added, ignored.
		 */
		public void addLayoutComponent(String contName, Component comp)
		{
		}

		/**
		 * Minimum size for the panel: one row of the buttons with spacing.
		 * @param parent The container being laid out.
		 */
		public Dimension minimumLayoutSize(Container parent)
		{
			ButtonPanel container = (ButtonPanel)parent;
			Component [] comps = parent.getComponents();
			// every button is laid out at the largest one's size
			Dimension largest = largestSize(comps);
			return new Dimension(largest.width * comps.length + container.spacing * (comps.length + 1),
										largest.height + container.spacing * 2);
		}

		/** The largest preferred width and height among the buttons. */
		private Dimension largestSize(Component [] comps)
		{
			Dimension largest = new Dimension();
			for (int walk = 0; walk < comps.length; walk++)
			{
				largest.width = Math.max(largest.width, comps[walk].getPreferredSize().width);
				largest.height = Math.max(largest.height, comps[walk].getPreferredSize().height);
			}
			return largest;
		}

		/**
		 * Preferred size for the panel: the minimum size widened by a tenth, and doubled in
		 * height if it does not fit in the width of the parent's parent.
		 * @param parent The container being laid out.
		 */
		public Dimension preferredLayoutSize(Container parent)
		{
			Dimension minSize = minimumLayoutSize(parent);
			return new Dimension(minSize.width + minSize.width / 10,
										minSize.width <= parent.getParent().getWidth() ? minSize.height : minSize.height * 2);
		}

		/**
		 * Remove a component from the panel--ignored here.
		 * @param comp The component that got removed, ignored.
		 */
		public void removeLayoutComponent(Component comp)
		{
		}
	}

	/**
	 * The button box holds multiple buttons laid out along one axis with a BoxLayout.
	 */
	static public class ButtonBox extends JPanel
	{
		/**
		 * Creates a button box laid out along the given axis.
		 * @param buttonStyle The BoxLayout axis of the box.
		 */
		public ButtonBox(int buttonStyle)
		{
			setLayout(new BoxLayout(this, buttonStyle));
		}

		/**
		 * Gets the button that has the given label from this panel.
		 * @param label The label to check
		 * @return The button with the label, or null if there's no such labeled button.
		 */
		public JButton getButton(String label)
		{
			Component [] comps = getComponents();
			for (int walk = 0; walk < comps.length; walk++)
				if (comps[walk] instanceof JButton && ((JButton)comps[walk]).getText().equals(label))
					return (JButton)comps[walk];
			return null;
		}

		/**
		 * Set all of the Button components of this panel to enabled or disabled, depending on the
		 * sent state.
		 * @param enable Whether the buttons should be enabled.
		 */
		public void setButtonsEnabled(boolean enable)
		{
			Component [] comps = getComponents();
			for (int walk = 0; walk < comps.length; walk++)
				if (comps[walk] instanceof JButton)
					((JButton)comps[walk]).setEnabled(enable);
		}
	}
}
