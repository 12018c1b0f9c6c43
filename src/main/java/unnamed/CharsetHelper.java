package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.MalformedInputException;
import java.nio.charset.UnmappableCharacterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CharsetHelper
{
    private static String[] strings = { decodeString(toXorChars("")),
                                        decodeString(toXorChars("")),
                                        decodeString(toXorChars("")),
                                        decodeString(toXorChars("")),
                                        decodeString(toXorChars("")),
                                        decodeString(toXorChars("")),
                                        decodeString(toXorChars("")),
                                        decodeString(toXorChars("")),
                                        decodeString(toXorChars("")),
                                        decodeString(toXorChars("")),
                                        decodeString(toXorChars("")),
                                        decodeString(toXorChars("")) };

    private static CustomCharset charsetRegistry = new CustomCharset();
    private static Charset[] extraCharsets =
             new Charset[] { charsetRegistry,
                             new VariantCharset(false),
                             new VariantCharset(true) };

    private static Charset basicCharset;
    private static Charset markedCharset;
    private static Charset littleEndian16Charset;
    private static Charset bigEndian16Charset;
    private static Charset littleEndian32Charset;
    private static boolean littleEndian32Loaded;
    private static Charset bigEndian32Charset;
    private static boolean bigEndian32Loaded;
    private static Charset alternateCharset;

    private static List charsetList;

    // Table of byte order marks by charset name.
    private static Map bomTable = new HashMap();

    static
    {
        bomTable.put(strings[6],
                     new byte[] { });
        bomTable.put(strings[7],
                     new byte[] { });
        bomTable.put(strings[11],
                     new byte[] { });
        bomTable.put(strings[8],
                     new byte[] { });
        bomTable.put(strings[10],
                     new byte[] { });

        bomTable.put(decodeString(toXorChars("")),
                     new byte[] { });
        bomTable.put(decodeString(toXorChars("")),
                     new byte[] { });
        bomTable.put(decodeString(toXorChars("")),
                     new byte[] { });
        bomTable.put(decodeString(toXorChars("")),
                     new byte[] { });
        bomTable.put(decodeString(toXorChars("")),
                     new byte[] { });
    }

    /**
     * Encode the given characters to byte buffer.
     *
     * @param  chars   the array containing the characters to encode.
     * @param  off     the starting position.
     * @param  len     the number of characters to encode.
     * @param  cs      character set used for encoding.
     * @throws CodedException
     *                 Failed to encode the given section of the arrays to the
     *                 byte array (char encoding error).
     * @throws NullPointerException
     *                 cs is null
     */
    public static ByteBuffer encode(char[] chars, int off, int len,
                                    Charset cs)
        throws CodedException
    {
        CharsetEncoder coder = cs.newEncoder();
        CharBuffer charBuffer = CharBuffer.wrap(chars, off, len);
        try
        {
            return coder.encode(charBuffer);
        }
        catch (MalformedInputException mie)
        {

        }
        catch (UnmappableCharacterException uce)
        {

        }
        catch (CharacterCodingException cce)
        {

        }

        String msg = strings[3] + cs.name() + "";
        int offset = -1;
        coder.reset();
        for (int i = off, n; i < off + len; i += n)
            if (!coder.canEncode(new String(chars, i, n = Character.charCount(Character.codePointAt(chars, i, off + len)))))
            {
                offset = i;
                break;
            }

        throw new CodedException(msg, offset);
    }

    /**
     * Decode the given bytes to a char buffer.
     *
     * @param  a    the bytes that will be decoded.
     * @param  off  the starting position.
     * @param  len  the end position.
     * @param  cs   character set used for decoding.
     * @throws CodedException
     *              Failed to decode the given section of the array
     *              (char decoding error).
     */
    public static DecoderState decode(byte[] a, int off, int len, Charset cs)
        throws CodedException
    {
        DecoderState state = new DecoderState();
        String name = cs.name();
        // by default, inc off. no bom -> skip 0 bytes.
        int incrOffset = off;

        byte[] bom = getBom(cs);
        if (bom != null
            && (len - incrOffset) >= bom.length)
        {
            boolean equals = true;
            for (int i = 0; i < bom.length; ++i)
                if (a[off + i] != bom[i])
                {
                    equals = false;
                    break;
                }

            if (equals)
            {
                DecoderState.setBom(state, true);
                incrOffset += bom.length;
            }
        }

        // Others that have BOM, but aren't in the bom table.
        else if (name.equals(strings[1]))
        {
            if (len - incrOffset >= 2)
            {
                if (a[off] == -2 // fe
                    && a[off + 1] == -1) // ff
                {
                    DecoderState.setBom(state, true);
                    DecoderState.setCharset(state, getBigEndian16Charset());
                }
                else if (a[off] == -1 // ff
                         && a[off + 1] == -2) // fe
                {
                    DecoderState.setBom(state, true);
                    DecoderState.setCharset(state, getLittleEndian16Charset());
                }
                else
                {
                    // default is big endian
                    DecoderState.setCharset(state, getBigEndian16Charset());
                }
            }
        }
        else if (name.equals(strings[2])
                 && len - incrOffset >= 4)
        {
            if (a[off] == 0
                && a[off + 1] == 0
                && a[off + 2] == -2 // fe
                && a[off + 3] == -1) // ff
            {
                DecoderState.setBom(state, true);
                DecoderState.setCharset(state, getBigEndian32Charset());
            }
            else if (a[off] == -1
                     && a[off + 1] == -2
                     && a[off + 2] == 0
                     && a[off + 3] == 0)
            {
                DecoderState.setBom(state, true);
                DecoderState.setCharset(state, getLittleEndian32Charset());
            }
            else
            {
                // default is big endian
                DecoderState.setCharset(state, getBigEndian32Charset());
            }
        }

        CharsetDecoder decoder = cs.newDecoder();
        ByteBuffer buffer = ByteBuffer.wrap(a,
                                            incrOffset,
                                            len - incrOffset);
        try
        {
            DecoderState.setCharBuf(state, decoder.decode(buffer));
            return state;
        }
        catch (MalformedInputException mie)
        {

        }
        catch (UnmappableCharacterException uce)
        {

        }
        catch (CharacterCodingException cce)
        {

        }

        String msg = strings[0] + cs.name() + "";
        throw new CodedException(msg, -1);
    }

    public static List charsetList()
    {
        if (charsetList == null)
        {
            List list = new ArrayList();

            list.add(new CharsetChoice(null)); // default
            for (Iterator i = Charset.availableCharsets().values().iterator();
                 i.hasNext(); )
            {
                Charset charset = (Charset) i.next();
                if (charset.canEncode())
                    list.add(new CharsetChoice(charset));
            }

            for (int i = 0; i < extraCharsets.length; i++)
            {
                Charset charset = extraCharsets[i];
                list.add(new CharsetChoice(charset));
            }

            charsetList = Collections.unmodifiableList(list);
        }

        return charsetList;
    }

    public static Charset getBasicCharset()
    {
        if (basicCharset == null)
            basicCharset = Charset.forName(strings[5]);
        return basicCharset;
    }

    public static Charset getMarkedCharset()
    {
        if (markedCharset == null)
            markedCharset = Charset.forName(strings[6]);
        return markedCharset;
    }

    public static Charset getLittleEndian16Charset()
    {
        if (littleEndian16Charset == null)
            littleEndian16Charset = Charset.forName(strings[11]);
        return littleEndian16Charset;
    }

    public static Charset getBigEndian16Charset()
    {
        if (bigEndian16Charset == null)
            bigEndian16Charset = Charset.forName(strings[7]);
        return bigEndian16Charset;
    }

    public static Charset getLittleEndian32Charset()
    {
        if (!littleEndian32Loaded)
        {
            littleEndian32Loaded = true;
            littleEndian32Charset = Charset.forName(strings[10]);
        }
        return littleEndian32Charset;
    }

    public static Charset getBigEndian32Charset()
    {
        if (!bigEndian32Loaded)
        {
            bigEndian32Loaded = true;
            bigEndian32Charset = Charset.forName(strings[8]);
        }
        return bigEndian32Charset;
    }

    public static Charset getAlternateCharset()
    {
        if (alternateCharset == null)
            alternateCharset = Charset.forName(strings[4]);
        return alternateCharset;
    }

    public static Charset lookupCharset(String name)
    {
        if (name.startsWith(strings[9]))
            // check against our charsets
            for (int i = 0; i < extraCharsets.length; ++i)
                if (extraCharsets[i].name().equals(name))
                    return extraCharsets[i];

        // not one of ours
        return Charset.forName(name);
    }

    /** The charset of the program's own files (settings, lists, caches): UTF-8 everywhere. */
    public static Charset getCharsetE()
    {
        return StandardCharsets.UTF_8;
    }

    /** The charset of files shared with other programs on this machine: its default one. */
    public static Charset getCharsetD()
    {
        return Charset.defaultCharset();
    }

    /** The one-byte charset of exports that must keep every byte: ISO Latin-1. */
    public static Charset getCharsetL()
    {
        return StandardCharsets.ISO_8859_1;
    }

    public static Charset getDefaultCharset()
    {
        return Charset.defaultCharset();
    }

    public static CustomCharset getRegistry()
    {
        return charsetRegistry;
    }

    public static byte[] getBom(Charset charset)
    {
        return (byte[]) bomTable.get(charset.name());
    }

    private static char[] toXorChars(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
        {
            int val = chars.length == 1 ? chars[0] : 0;
            val ^= 0x70;
            chars[0] = (char) val;
        }

        return chars;
    }

    private static String decodeString(char[] chars)
    {
        char[] k = chars;
        for (int i = 0, len = k.length; i < len; ++i)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 86;
                    break;
                case 1:
                    key = 125;
                    break;
                case 2:
                    key = 113;
                    break;
                case 3:
                    key = 23;
                    break;
                default:
                    key = 112;
                    break;
            }
            k[i] ^= key;
        }
        return new String(k).intern();
    }
}
