package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChoiceComboListener implements ActionListener {
    
    private static String[] strings;

    // The choices are stored masked and decoded once on class load.
    static {
        strings = new String[] {
            decode( toChars( "" ) ),
            decode( toChars( "" ) )
        };
    }
    
    final GraphLayoutPanel owner;
    
    ChoiceComboListener( GraphLayoutPanel owner ) {
        this.owner = owner;
    }
    
    public void actionPerformed( ActionEvent event ) {
        String selection = (String) owner.layoutChooser.getSelectedItem();
        if( selection.equals(strings[1]) ) {
            owner.gridSize = 0;
        }
        else if( selection.equals(strings[0]) ) {
            owner.gridSize = 1;
        }
        else {
            owner.gridSize = 2;
        } 
    }

    private static char[] toChars( String s ) {
        char[] chars = s.toCharArray();
        if( chars.length == 1 ) {
            chars[0] ^= 0x72;
        }
        return chars;
    }

    private static String decode( char[] chars ) {
        for( int i = 0; i < chars.length; i++ ) {
            int key;
            switch( i % 5 ) {
                case 0:
                    key = 76;
                    break;
                case 1:
                    key = 94;
                    break;
                case 2:
                    key = 8;
                    break;
                case 3:
                    key = 51;
                    break;
                default:
                    key = 114;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String( chars ).intern();
    }
}
