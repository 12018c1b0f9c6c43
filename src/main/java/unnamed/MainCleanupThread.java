package unnamed;

class MainCleanupThread extends Thread {
public void run() {
	if (Main.startupLock != null) FileUtils.deleteOrWarn(Main.startupLock,strings[1]);
	if (Main.secondaryLock != null) FileUtils.deleteOrWarn(Main.secondaryLock,strings[0]);
}
private static String[] strings = {xorToString(toXorChars("")),xorToString(toXorChars(""))};
private static char[] toXorChars(String s) {
    char[] c = s.toCharArray();
    if (c.length == 1) c[0] ^= 0x50;
    return c;
}
private static String xorToString(char[] c) {
    for (int i = 0, n = c.length; i < n; i++) {
        char m;
        switch (i % 5) {
        case 0:
            m = 106 ; break;
        case 1:
            m = 106 ; break;
        case 2:
            m = 33 ; break;
        case 3:
            m = 111 ; break;
        default:
            m = 80 ; break;
        }
        c[i] = (char) (c[i] ^ m);
    }
    return new String(c).intern();
}
}
