package unnamed;

import java.awt.Color;

/**
 * A calculator class for various PDF style values. This class is not
 * instantiated; use only the static methods.
 *
 */
public final class PdfSyntax {
    
    private static String[] strings;

    // The literals are stored masked and decoded once on class load.
    static {
        strings = new String[] {
            decode( toChars( "" ) ),
            decode( toChars( "" ) )
        };
    }
    
    private PdfSyntax() {
    } // private constructor prevents instantiation
    
    /**
     * Formats the red, green and blue components of a color as three
     * numbers ranging from 0 to 1, separated by spaces and followed by a
     * fixed suffix.
     *
     * @param color The color to convert.
     * @return  The formatted components.
     */
    public static String formatRgb( Color color ) {
        StringBuilder rgb =
                new StringBuilder();
        rgb.append( formatComponent(color.getRed()/255.0) ).append( " " );
        rgb.append( formatComponent(color.getGreen()/255.0) ).append( " " );
        rgb.append( formatComponent(color.getBlue()/255.0) );
        return rgb.append(strings[1]).toString();
    }
    
    /**
     * Formats a single color component from 0.0 to 1.0 with three decimal
     * places.
     */
    private static String formatComponent(double component) {
        if( component >= 1.0 ) {
            return "1";
        }
        if( component < 0.001 ) {
            return "0";
        }
        int i = (int)(1000 + component*1000);
        return "." + Integer.toString(i).substring(1);
    }
    
    /**
     * Writes characters as a parenthesized PDF string, escaping parentheses
     * and backslashes, and writing characters from 0 to 31 and from 128 to
     * 255 as octal codes.
     *
     * @param data The characters to write.
     * @param offset The starting offset.
     * @param length The number of characters to write.
     * @return The escaped string.
     */
    public static StringBuilder escapeBytes( char[] data, int offset, 
                                             int length ) {
        StringBuilder s = new StringBuilder( 2*length );
        s.append( '(' );
        int c2 = 0; // counts output characters so we can format the line
        for( int c1 = offset; c1 < offset+length; c1++ ) {
            char c = data[c1];
            
            // Insert a separator once the line grows too long.
            if( c2 + 5 > 70 ) {  // 5 = max size of one octet output
                s.append( strings[0] );
                c2 = 0;
            }
            
            // Escape as necessary
            if( c == '(' || c == ')' || c == '\\' ) {
                s.append( '\\');
                c2++;
            }
            
            // Append the character
            if( ((byte)0x20 <= c) && (c < 128) || 
                (c > 255) ) {
                s.append( c );
                c2++;
            }
            else {
                 s.append( "\\" +
                        (c>>6&7) + (c>>3&7) + (c&7) );
                c2 += 4; // a backslash and three octal digits
            }
        }
        s.append( ')' );
        return s;
    }
    
    /**
     * Converts a Java string to an escaped PDF string.
     */
    public static StringBuilder toPdfString( String value ) {
        char[] array = value.toCharArray();
        return escapeBytes( array, 0, array.length );
    }

    private static char[] toChars( String s ) {
        char[] chars = s.toCharArray();
        if( chars.length == 1 ) {
            chars[0] ^= 0x2e;
        }
        return chars;
    }

    private static String decode( char[] chars ) {
        for( int i = 0; i < chars.length; i++ ) {
            int key;
            switch( i % 5 ) {
                case 0:
                    key = 77;
                    break;
                case 1:
                    key = 77;
                    break;
                case 2:
                    key = 33;
                    break;
                case 3:
                    key = 37;
                    break;
                default:
                    key = 46;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String( chars ).intern();
    }
}
