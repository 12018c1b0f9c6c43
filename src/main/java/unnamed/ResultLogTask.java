package unnamed;

class ResultLogTask implements Runnable
{
    final String result;
    private static String header = decryptString(toXorChars(""));

        ResultLogTask(final String result) {
                this.result = result;
        }
        

        public void run() {
                MainFrame.printToConsoleFlush(ResultLogTask.header + this.result + "\n", null, 0);
        }
        
    private static char[] toXorChars(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            final int n = 0;
            charArray[n] ^= 'u';
        }
        return charArray;
    }
    
    // Decodes the stored text by XOR with a repeating five-character key.
    private static String decryptString(final char[] array) {
        int i = 0;
        char[] array2 = array;
        for (int length = array2.length; length > i; ++i) {
            array2[i] ^= "\u0012\u0001fUu".charAt(i % 5);
        }
        return new String(array2).intern();
    }

}
