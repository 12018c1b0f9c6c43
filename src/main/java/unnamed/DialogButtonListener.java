package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogButtonListener implements ActionListener {
    
    private static String[] strings;

    // The action commands are stored masked and decoded once on class load.
    static {
        strings = new String[] {
            decode( toChars( "" ) ),
            decode( toChars( "" ) ),
            decode( toChars( "" ) ),
            decode( toChars( "" ) ),
            decode( toChars( "" ) ),
            decode( toChars( "" ) ),
            decode( toChars( "" ) )
        };
    }
    
    final ArchiveBuilderDialog owner;
    
    DialogButtonListener( ArchiveBuilderDialog owner ) {
        this.owner = owner;
    }
    
    public void actionPerformed( ActionEvent event ) {
        String action = event.getActionCommand();
        
        if( action.equals( strings[1] ) ) {
            owner.setVisible( false );
        }
        else if( action.equals( strings[0] ) ) {
            owner.showFileChooser();
        }
        else if( action.equals( strings[6] ) ) {
            owner.removeSelectedFiles();
        }        
        else if( action.equals( strings[3] ) || 
                 action.equals( strings[5] ) ) {
            owner.build();
        }
        else if( action.equals( strings[4] ) ) {
            owner.jarPathField.hideChooser();
            owner.nextPage();
        }
        else if( action.equals( strings[2] ) ) {
            owner.cardLayout.previous( owner.getContentPane() );
            owner.getRootPane().setDefaultButton( owner.nextButton );
            owner.nextButton.requestFocusInWindow();
        }
    }

    private static char[] toChars( String s ) {
        char[] chars = s.toCharArray();
        if( chars.length == 1 ) {
            chars[0] ^= 0x3e;
        }
        return chars;
    }

    private static String decode( char[] chars ) {
        for( int i = 0; i < chars.length; i++ ) {
            int key;
            switch( i % 5 ) {
                case 0:
                    key = 56;
                    break;
                case 1:
                    key = 29;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 28;
                    break;
                default:
                    key = 62;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String( chars ).intern();
    }
}
