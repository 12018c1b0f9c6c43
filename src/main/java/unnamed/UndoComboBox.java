package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.undo.UndoManager;

/**
 * <p>A combo box that has undo capabilities on the editable JTextField. Its preferred height
 * is capped by a standard combo box shared by all instances.</p>
 */
public class UndoComboBox extends JComboBox
{

	private static String [] decodedStrings = new String[] {
		xorToString(xorToChars("")),
		xorToString(xorToChars(""))
	};

    // shared instance of a JComboBox that is used as a reference for the preferred height
    private static JComboBox sharedCombo;
    UndoManager undoManager = new UndoManager();

    static
    {
        sharedCombo = new JComboBox();
        sharedCombo.addItem("");
    }

    private boolean inLayout;

	public UndoComboBox()
    {
        setupActions();
    }

    public UndoComboBox(Object[] items)
    {
        super(items);
        setupActions();
    }

    private void setupActions()
    {
        undoManager.setLimit(1000);

        getActionMap().put(decodedStrings[1], new RedoAction3(this));

        getActionMap().put(decodedStrings[0], new UndoAction3(this));

        setupKeyBindings();
    }

    /** outside of a layout pass the size is at least the preferred size;
     during the layout the actual size is returned
     */
    public Dimension getSize() {
        Dimension size = super.getSize();
        if(inLayout)
            return size;
        Dimension preferred = super.getPreferredSize();
        if(preferred.width < size.width)
            preferred.width = size.width;
        return preferred;
    }

    public void doLayout(){
        inLayout = true;
        super.doLayout();
        inLayout = false;
    }

    /** the preferred size is what the normal combo box layout suggests, but its height
     is capped by the preferred height of a standard combo box.
     */
    public Dimension getPreferredSize() {
        Dimension myPref = super.getPreferredSize();

        Dimension standardHeight = sharedCombo.getPreferredSize();

        if(myPref.height > standardHeight.height)
            myPref.height = standardHeight.height;

        return myPref;
    }

    public void updateUI()
    {
        // detach the undo manager from the old editor component
        ComboBoxEditor editor = getEditor();
        if (editor != null)
        {
            Component editorComponent = editor.getEditorComponent();
            if (editorComponent instanceof JTextField)
            {
                JTextField textField = (JTextField) editorComponent;
                textField.getDocument().removeUndoableEditListener(undoManager);
            }
        }

        // rebind the undo actions
        super.updateUI();
        setupKeyBindings();

        // keep the shared combo box used for the preferred height in the current L&F
        sharedCombo.updateUI();
    }

	private void setupKeyBindings() {
		// attach the undo manager to the editor's document and bind the undo/redo keys
		ComboBoxEditor editor = getEditor();
		if (editor != null) {
			Component editorComponent = editor.getEditorComponent();
			if (editorComponent instanceof JTextField) {
				JTextField textField = (JTextField) editorComponent;
				textField.getDocument().removeUndoableEditListener(undoManager);
				textField.getDocument().addUndoableEditListener(undoManager);
			}
		}
		getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
			KeyStroke.getKeyStroke(KeyEvent.VK_Y, SwingWindowUtils.menuShortcutKeyMask)
			, decodedStrings[1]
		);
		getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
			KeyStroke.getKeyStroke(KeyEvent.VK_Z, SwingWindowUtils.menuShortcutKeyMask)
			, decodedStrings[0]
		);
	}

	private static char[] xorToChars(String str)
	{
		char[] chars=str.toCharArray();
		if(chars.length == 1) chars[0]^=43;
		return chars;
	}

	private static String xorToString(char[] chars)
	{
		char[] buf = chars;
		for(int i=0,len=buf.length;i<len;i++)
		{
			buf[i]^=
			(new char[] {102,110,76,38    ,43})[i%5];
		}
		return new String(buf).intern();
	}

}
