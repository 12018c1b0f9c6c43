package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * Listener for the filter field, the toggle buttons and the buttons of the
 * CustomFileChooser.
 *
 */
class FileChooserActionListener4 implements ActionListener {
    private static String[] strings;

    // The action commands are stored masked and decoded once on class load.
    static {
        strings = new String[] {
            decode( toChars( "" ) ),
            decode( toChars( "" ) ),
            decode( toChars( "" ) ),
            decode( toChars( "" ) ),
            decode( toChars( "" ) )
        };
    }

    final CustomFileChooser owner;
    
    FileChooserActionListener4( CustomFileChooser owner ) {
    	this.owner = owner;
    }

    public void actionPerformed( ActionEvent e ) {
        String action = e.getActionCommand();
        Object source = e.getSource();
        
        if( source instanceof JTextField ) {
    		owner.extensionFilter.setPatterns2( ((JTextField) source).getText() );
    		owner.setFileFilter( owner.extensionFilter );
    		owner.rescanCurrentDirectory();
    		owner.repaint();
    	}
        else if( source instanceof JToggleButton ) {
        	JToggleButton button = (JToggleButton) e.getSource();
            boolean selected = button.isSelected();
            
            if( action.equals(strings[1]) ) {
            	owner.setFileHidingEnabled(!selected);
            }
            else if( action.equals(strings[0]) ) {
            	owner.stayUp = selected;
            }
        }
        else if( source instanceof JButton ) {
            if( action.equals( strings[3] ) ) {
                owner.rescanCurrentDirectory();
            }
        	else if( action.equals( strings[2] ) ) {
                owner.setCurrentDirectory( SelectedFileHolder.getFile() );
            }
            else if( action.equals( strings[4] ) ) {
                CustomFileChooser.access$500(owner, strings[4]);
            }
        }
    }

    private static char[] toChars( String s ) {
        char[] chars = s.toCharArray();
        if( chars.length == 1 ) {
            chars[0] ^= 0x22;
        }
        return chars;
    }

    private static String decode( char[] chars ) {
        for( int i = 0; i < chars.length; i++ ) {
            int key;
            switch( i % 5 ) {
                case 0:
                    key = 73;
                    break;
                case 1:
                    key = 87;
                    break;
                case 2:
                    key = 88;
                    break;
                case 3:
                    key = 109;
                    break;
                default:
                    key = 34;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String( chars ).intern();
    }
}
