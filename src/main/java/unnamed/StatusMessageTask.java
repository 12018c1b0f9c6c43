package unnamed;

class StatusMessageTask implements Runnable {
    final BreakpointManager manager;
    final String description;
    private static String[] strings;

    StatusMessageTask(BreakpointManager manager, String description) {
        this.manager = manager;
        this.description = description;
    }

    @Override
    public void run() {
        TextDialog.show(MainFrame.getInstance(),
                strings[0] + description, strings[1]);
    }

    private static char[] decodeChars(String encoded) {
        char[] arr = encoded.toCharArray();
        if (arr.length == 1) {
            arr[0] ^= 83;
        }
        return arr;
    }

    @SuppressWarnings("unused")
    private static String decodeString(char[] arr) {
        int len = arr.length;
        char[] result = arr;
        for (int i = 0; i < len; ++i) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 1;
                    break;
                case 1:
                    key = 47;
                    break;
                case 2:
                    key = 70;
                    break;
                case 3:
                    key = 37;
                    break;
                default:
                    key = 83;
                    break;
            }
            result[i] ^= key;
        }
        return new String(result).intern();
    }

    static {
        strings = new String[]{
                decodeString(decodeChars("")),
                decodeString(decodeChars(""))
        };
    }
}
