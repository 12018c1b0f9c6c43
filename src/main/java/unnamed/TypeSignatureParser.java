package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TypeSignatureParser
{
    public static final int FLAG_FULL_NAMES = 1;
    public static final int FLAG_NO_CAPTURES = 2;
    public static final int FLAG_TRIM_ARRAY = 4;
    private static final int FLAG_RESERVED = 8;
    private static String[] strings;
    
    public TypeSignatureParser() {
        super();
    }
    
    public static int parseType(final String argument, int n, final int n2, final String s, final StringBuilder sb, final StringBuilder sb2, final boolean b, List<TypeParameter> parameterNamesFor, int n3) {
        final int start = n;
        if (n >= n2) {
            return n;
        }
        if (n == 0 && argument.charAt(n) == '|') {
            appendString(sb, sb2, argument.substring(n + 1));
            return n2;
        }
        switch (n3 & 0xA) {
            case 2: {
                if (argument.charAt(n) != '(') {
                    appendString(sb, sb2, s);
                    return n2;
                }
                break;
            }
        }
        if (argument.charAt(n) == '<') {
            final IndexedItems parseTypeArgs = parseTypeArgs(argument, n);
            if (parseTypeArgs == null) {
                appendString(sb, sb2, TypeSignatureParser.strings[15]);
                System.err.println(TypeSignatureParser.strings[2] + argument + TypeSignatureParser.strings[8] + argument.substring(start) + TypeSignatureParser.strings[8] + argument.substring(n) + TypeSignatureParser.strings[8] + sb);
            }
            else {
                n = parseTypeArgs.getIndex();
                if (parameterNamesFor == null) {
                    parameterNamesFor = parseTypeArgs.getItems();
                }
                else {
                    final List<TypeParameter> old = parameterNamesFor;
                    parameterNamesFor = new ArrayList<TypeParameter>(parseTypeArgs.getItems());
                    parameterNamesFor.addAll(old);
                }
            }
        }
        final int n4 = n3 | 0x8;
        if (argument.charAt(n) == '(') {
            StringBuilder sb3 = null;
            if (sb != null) {
                sb3 = new StringBuilder();
            }
            StringBuilder sb4 = null;
            if (sb2 != null) {
                sb4 = new StringBuilder();
            }
            appendChar(sb3, sb4, '(');
            ++n;
            boolean b2 = true;
            while (n < n2 && argument.charAt(n) != ')') {
                if (!b2) {
                    appendString(sb3, sb4, TypeSignatureParser.strings[25]);
                }
                n = parseType(argument, n, n2, null, sb3, sb4, false, parameterNamesFor, n4);
                b2 = false;
            }
            if (++n >= n2) {
                return n;
            }
            if ((n4 & 0x4) != 0x0) {
                if (sb3 != null && sb3.length() > 2 && sb3.substring(sb3.length() - 2).equals(TypeSignatureParser.strings[4])) {
                    sb3.setLength(sb3.length() - 2);
                    sb3.append(TypeSignatureParser.strings[7]);
                }
                if (sb4 != null && sb4.length() > 2 && sb4.substring(sb4.length() - 2).equals(TypeSignatureParser.strings[4])) {
                    sb4.setLength(sb4.length() - 2);
                    sb4.append(TypeSignatureParser.strings[7]);
                }
            }
            appendChar(sb3, sb4, ')');
            if (b) {
                appendString(sb, sb2, s);
            }
            else if ((n4 & 0x2) == 0x0) {
                parseType(argument, n, n2, s, sb, sb2, false, parameterNamesFor, n4);
            }
            else if (sb != null && s != null) {
                sb.append(s);
            }
            if (sb != null) {
                sb.append(sb3);
            }
            if (sb2 != null) {
                sb2.append(sb4);
            }
            return n2;
        }
        // each leading '[' adds one array dimension
        int n5 = 0;
        while (n < n2 && argument.charAt(n) == '[') {
            ++n5;
            ++n;
        }
        if (n >= n2) {
            appendString(sb, sb2, TypeSignatureParser.strings[14]);
            System.err.println(TypeSignatureParser.strings[6] + argument + TypeSignatureParser.strings[8] + argument.substring(start) + TypeSignatureParser.strings[8] + argument.substring(n) + TypeSignatureParser.strings[8] + sb);
            return n;
        }
        switch (argument.charAt(n)) {
            case '*': {
                appendString(sb, sb2, "");
                break;
            }
            case 'C': {
                appendString(sb, sb2, TypeSignatureParser.strings[19]);
                break;
            }
            case 'B': {
                appendString(sb, sb2, TypeSignatureParser.strings[23]);
                break;
            }
            case 'D': {
                appendString(sb, sb2, TypeSignatureParser.strings[20]);
                break;
            }
            case 'F': {
                appendString(sb, sb2, TypeSignatureParser.strings[10]);
                break;
            }
            case 'I': {
                appendString(sb, sb2, TypeSignatureParser.strings[16]);
                break;
            }
            case 'J': {
                appendString(sb, sb2, TypeSignatureParser.strings[13]);
                break;
            }
            case 'L': {
                while (true) {
                    int n6 = argument.indexOf(59, n);
                    final int index = argument.indexOf(60, n);
                    if (index >= 0 && index < n6) {
                        n6 = index;
                    }
                    if (n6 < 0) {
                        appendString(sb, sb2, TypeSignatureParser.strings[5]);
                        System.err.println(TypeSignatureParser.strings[9] + argument + TypeSignatureParser.strings[8] + argument.substring(start) + TypeSignatureParser.strings[8] + argument.substring(n) + TypeSignatureParser.strings[8] + sb);
                        return n2;
                    }
                    final String replace = argument.substring(n + 1, n6).replace('/', '.');
                    if (sb != null) {
                        sb.append(replace);
                    }
                    if (sb2 != null) {
                        sb2.append(simpleName(replace));
                    }
                    n = n6;
                    if (argument.charAt(n) == '<') {
                        StringBuilder sb5;
                        if ((n4 & 0x2) == 0x0) {
                            sb5 = sb;
                        }
                        else {
                            sb5 = null;
                        }
                        appendChar(sb5, sb2, '<');
                        ++n;
                        boolean b3 = true;
                        while (n < n2 && argument.charAt(n) != '>') {
                            if (!b3) {
                                appendString(sb5, sb2, TypeSignatureParser.strings[25]);
                            }
                            n = parseType(argument, n, n2, null, sb5, sb2, false, parameterNamesFor, n4);
                            b3 = false;
                        }
                        if (n >= n2 || argument.charAt(n) != '>') {
                            appendString(sb5, sb2, TypeSignatureParser.strings[0]);
                            System.err.println(TypeSignatureParser.strings[22] + argument + TypeSignatureParser.strings[8] + argument.substring(start) + TypeSignatureParser.strings[8] + argument.substring(n) + TypeSignatureParser.strings[8] + sb);
                            return n2;
                        }
                        appendChar(sb5, sb2, '>');
                        ++n;
                    }
                    if (n >= n2 || argument.charAt(n) == ';') {
                        break;
                    }
                    // '.' introduces a nested class name
                    if (argument.charAt(n) != '.') {
                        appendString(sb, sb2, TypeSignatureParser.strings[15]);
                        return n2;
                    }
                    appendChar(sb, sb2, '$');
                }
                break;
            }
            case 'S': {
                appendString(sb, sb2, TypeSignatureParser.strings[12]);
                break;
            }
            case 'T': {
                final int index2 = argument.indexOf(59, n);
                if (index2 < 0) {
                    appendString(sb, sb2, TypeSignatureParser.strings[1]);
                    System.err.println(TypeSignatureParser.strings[17] + argument + TypeSignatureParser.strings[8] + argument.substring(start) + TypeSignatureParser.strings[8] + argument.substring(n) + TypeSignatureParser.strings[8] + sb);
                    return n2;
                }
                String s2 = argument.substring(n + 1, index2);
                final String s3 = s2;
                if (parameterNamesFor != null) {
                    for (int i = 0; i < parameterNamesFor.size(); ++i) {
                        final TypeParameter typeParameter = parameterNamesFor.get(i);
                        if (typeParameter.getName().equals(s3)) {
                            if ((n4 & 0x1) != 0x0) {
                                s2 = s3 + "" + typeParameter.getBound();
                                break;
                            }
                            s2 = typeParameter.getBound();
                            break;
                        }
                    }
                }
                if (sb != null) {
                    sb.append(s2);
                }
                if (sb2 != null) {
                    sb2.append(s3);
                }
                n = index2;
                break;
            }
            case 'V': {
                appendString(sb, sb2, TypeSignatureParser.strings[11]);
                break;
            }
            case 'Z': {
                appendString(sb, sb2, TypeSignatureParser.strings[3]);
                break;
            }
            case '+':
            case '-': {
                if (argument.charAt(n) == '+') {
                    ++n;
                    appendString(sb, sb2, TypeSignatureParser.strings[24]);
                }
                else if (argument.charAt(n) == '-') {
                    ++n;
                    appendString(sb, sb2, TypeSignatureParser.strings[18]);
                }
                n = parseType(argument, n, n2, null, sb, sb2, false, parameterNamesFor, n4);
                return n;
            }
            default: {
                appendString(sb, sb2, TypeSignatureParser.strings[21]);
                System.err.println(TypeSignatureParser.strings[26] + argument + TypeSignatureParser.strings[8] + argument.substring(start) + TypeSignatureParser.strings[8] + argument.substring(n) + TypeSignatureParser.strings[8] + sb);
                break;
            }
        }
        if (sb != null || sb2 != null) {
            for (int j = 0; j < n5; ++j) {
                appendString(sb, sb2, TypeSignatureParser.strings[4]);
            }
        }
        if (s != null) {
            appendString(sb, sb2, " ");
            appendString(sb, sb2, s);
        }
        return n + 1;
    }
    
    private static void appendChar(final StringBuilder sb, final StringBuilder sb2, final char c) {
        if (sb != null) {
            sb.append(c);
        }
        if (sb2 != null) {
            sb2.append(c);
        }
    }
    
    private static void appendString(final StringBuilder sb, final StringBuilder sb2, final String str) {
        if (sb != null) {
            sb.append(str);
        }
        if (sb2 != null) {
            sb2.append(str);
        }
    }
    
    private static String simpleName(final String s) {
        final int lastIndex = s.lastIndexOf(46);
        if (lastIndex >= 0) {
            return s.substring(lastIndex + 1);
        }
        return s;
    }
    
    public static IndexedItems parseTypeArgs(final String s, final int n) {
        int n2 = n;
        if (s.charAt(n2) != '<') {
            return null;
        }
        int n3 = 1;
        int n4 = n2 + 1;
        for (int length = s.length(); n4 < length && n3 > 0; ++n4) {
            final char char1;
            if ((char1 = s.charAt(n4)) == '<') {
                ++n3;
            }
            else if (char1 == '>') {
                --n3;
            }
        }
        if (n3 != 0) {
            return null;
        }
        final ClassSignature parse = ClassSignature.parse(s.substring(n2, n4) + "");
        if (parse == null) {
            return new IndexedItems(n4, null);
        }
        return new IndexedItems(n4, parse.getTypeParameters());
    }
    
    // string table decoding: XOR with a repeating five-char key
    private static char[] decodeChars(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            final char[] array = charArray;
            final int n = 0;
            array[n] ^= '\u0007';
        }
        return charArray;
    }
    
    private static String decodeString(final char[] array) {
        for (int length = array.length, i = 0; i < length; ++i) {
            char c2;
            switch (i % 5) {
                case 0: {
                    c2 = '\\';
                    break;
                }
                case 1: {
                    c2 = '|';
                    break;
                }
                case 2: {
                    c2 = 'X';
                    break;
                }
                case 3: {
                    c2 = 'w';
                    break;
                }
                default: {
                    c2 = '\u0007';
                    break;
                }
            }
            final char c = c2;
            final char[] array2 = array;
            final int n = i;
            array2[n] ^= c;
        }
        return new String(array).intern();
    }
    
    static {
        TypeSignatureParser.strings = new String[] { decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
                decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
                decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
                decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
                decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
                decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
                decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")) };
    }
}
