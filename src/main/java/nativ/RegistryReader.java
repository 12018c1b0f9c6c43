package nativ;

/** Provides an interface to the Windows registry.
 */
public final class RegistryReader {

    private RegistryReader() {
    }

    /** Reads a registry value.  '/' or '\' separates path elements;
     * the hive name is the first element; the key is everything between the
     * first and last separators; the value name is the last element.
     * @param pathName hive name then key name then value name
     */
    public static String readRegistry(String pathName)
            throws RegistryKeyException {
        int hiveNameEnd = pathName.indexOf('/');
        // Backslashes also separate elements
        int hiveNameEnd2 = pathName.indexOf('\\');
        if (hiveNameEnd2 >= 0 && hiveNameEnd2 < hiveNameEnd || (hiveNameEnd < 0)) {
            hiveNameEnd = hiveNameEnd2;
        }
        if (hiveNameEnd < 0) {
            throw new RegistryKeyException(encodedStrings[5]);
            
        }

        int valueNameStart = pathName.lastIndexOf('/');
        int valueNameStart2 = pathName.lastIndexOf('\\');
        if (valueNameStart2 >= 0 && valueNameStart2 > valueNameStart || (valueNameStart < 0)) {
            valueNameStart = valueNameStart2;
        }
        if (valueNameStart <= hiveNameEnd) {
            throw new RegistryKeyException(encodedStrings[6]);
        }
        String hiveName = pathName.substring(0, hiveNameEnd);
        try {
            RegistryHive hive = Enum.valueOf(RegistryHive.class, hiveName);
            String keyName = pathName.substring(hiveNameEnd + 1, valueNameStart);
            String valueName = pathName.substring(valueNameStart + 1);

            String retVal = readRegistryString(hive, keyName, valueName);
            return retVal;
        } catch (IllegalArgumentException e) {
            throw new RegistryKeyException("" + hiveName
                    + encodedStrings[7]);
        }
    }

    /**
     * Reads a registry value
     * 
     * @throws RegistryKeyException
     */
    public static String readRegistryString(RegistryHive hive, String keyName,
            String valueName)
            throws RegistryKeyException {

        if (!NativeLoader.isLoaded()) {
            throw new RegistryKeyException(encodedStrings[4]);
        }
        String retVal = W32NativeDeclarations.getRegStringValueX(hive.getValue(),
                keyName, valueName);
        if (retVal.length() < 1) {
            // Empty reply from native code
            throw new RegistryKeyException(encodedStrings[3]);
        }
        if (retVal.charAt(0) == 'o') {
            return retVal.substring(1);
        } else if (retVal.charAt(0) == 'X') {
            throw new RegistryKeyException(retVal.substring(1));
        } else {
            throw new RegistryKeyException(encodedStrings[1]);
        }
    }

    /**
     * returns the stringname of the idx'th child of the registry key
     * @throws RegistryValueException
     * @throws RegistryKeyException 
     */
    public static String readRegistryChild(RegistryHive hive, String name,
            int idx) throws RegistryValueException, RegistryKeyException {
        if (!NativeLoader.isLoaded()) {
            throw new RegistryKeyException(encodedStrings[4]);
        }
        String retVal = W32NativeDeclarations.getRegChildX(hive.getValue(), name,
                idx);
        if (retVal.length() < 1) {
            // Empty reply from native code
            throw new RegistryKeyException(encodedStrings[3]);
        }
        if (retVal.charAt(0) == 'o') {
            return retVal.substring(1);
        } else if (retVal.charAt(0) == 'X') {
            if (retVal.length() == 1) {
                throw new RegistryValueException(encodedStrings[2] + idx
                        + encodedStrings[0]
                        + hive + " " + name); 
            }
            throw new RegistryKeyException(retVal.substring(1));
        } else {
            throw new RegistryKeyException(encodedStrings[1]);
        }
    }

    private static String[] encodedStrings = new String[8];
    static {
        encodedStrings[0] = decodeString(decodeChars(""));
        encodedStrings[1] = decodeString(decodeChars(""));
        encodedStrings[2] = decodeString(decodeChars(""));
        encodedStrings[3] = decodeString(decodeChars(""));
        encodedStrings[4] = decodeString(decodeChars(""));
        encodedStrings[5] = decodeString(decodeChars(""));
        encodedStrings[6] = decodeString(decodeChars(""));
        encodedStrings[7] = decodeString(decodeChars(""));
    }

    private static char[] decodeChars(String arg) {
        char[] chars = arg.toCharArray();
        // Strings shorter than two characters get an extra XOR
        if (chars.length == 1) {
            chars[0] ^= 58;
        }
        return chars;
    }

    private static String decodeString(char[] str) {
        int MAGIC = 58;
        char[] retVal = str;
        for (int x = 0; x < retVal.length; ++x) {
            retVal[x] ^= (x % 5 == 0) ? 97 : (x % 5 == 1) ? 36 : (x % 5 == 2) ? 20
                    : (x % 5 == 3) ? 105 : MAGIC;
        }
        return new String(retVal).intern();
    }

}
