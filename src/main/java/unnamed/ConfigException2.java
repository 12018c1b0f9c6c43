package unnamed;

public class ConfigException2 extends Error
{
    private static String prefix = xorDecode(toXorChars(""));

    public ConfigException2(String message)
    {
        super(prefix + message);
    }

    private static char[] toXorChars(String source) {
	char[] list = source.toCharArray();
	if (list.length == 1) {
		list[0] = (char) (list[0] ^ 92);
	}
	return list;
   }
    
    private static String xorDecode(char[] encoded) {
 	for(int i = 0, key = 92, decodedLength = encoded.length; i < decodedLength; key = (char) (key ^ encoded[i++])) {
 		switch (i % 5) {
 		case 0:
 			key = 87;
 			break;
 		case 1:
 			key = 96;
 			break;
 		case 2:
 			key = 119;
 			break;
 		case 3:
 			key = 11;
 			break;
 		case 4:
 			key = 92;
 			break;
 		}
 		encoded[i] = (char) (encoded[i] ^ key);
 	}
 	return new String(encoded).intern();
    } 
}
