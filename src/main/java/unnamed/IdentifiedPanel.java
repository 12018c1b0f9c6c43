package unnamed;

import javax.swing.JPanel;

/** Panel with a generated id as its label.
 *  Its string form is the owning panel's document.
 */
public class IdentifiedPanel extends JPanel implements Labeled {
    /** ID given to this panel */
    private String id=salt+(GraphLayoutPanel.instanceCount++);
    /** Owning graph panel */
    final GraphLayoutPanel graph;

    /** Creates a panel for the given graph panel */
    public IdentifiedPanel(GraphLayoutPanel doc) {
        super(false);
        graph=doc;
    }

    /** Returns the id of this panel */
    @Override public String getLabel() { return id; }

    /** Return a string listed in the outer viewer */
    @Override public String toString() { return graph.document.toString(); }
    
    /** Turns a string into chars; a string shorter than two chars gets its first char xored */
    private static char[] tmp(String value) {
        char[] ret=value.toCharArray();
        if ( ret.length == 1 )
            ret[0]^=33;
        return ret;
    }
    
    /** To decode a xor string into a string (interned) */
    private static String tmp(char[] value) {
        int i=0,j=value.length;
        for ( ; j>i; i++) {
            char c=value[i];
            switch ( i % 5 ) {
                case 0 : value[i]=(char)(c ^ '8'); break;
                case 1 : value[i]=(char)(c ^ 'E'); break;
                case 2 : value[i]=(char)(c ^ 127); break;
                case 3 : value[i]=(char)(c ^ '1'); break;
                default: value[i]=(char)(c ^ '!'); break;
            }
        }
        return new String(value).intern();
    }

    // Prefix of the panel ids
    private static String salt=tmp(tmp(""));
}
