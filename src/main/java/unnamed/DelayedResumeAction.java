package unnamed;

class DelayedResumeAction implements AddAttempt {
    final boolean autoStepIn;
    final boolean autoResumeIn;
    final int delay;
    final BreakpointManager manager;
    private static String label;

    DelayedResumeAction(BreakpointManager manager,
                        boolean autoStepIn, boolean autoResumeIn, int delay) {
        this.manager = manager;
        this.autoStepIn = autoStepIn;
        this.autoResumeIn = autoResumeIn;
        this.delay = delay;
    }

    @Override
    public boolean attempt() {
        manager.applyStepSettings(autoStepIn, autoResumeIn, delay);
        return true;
    }

    @Override
    public String toString() {
        return label;
    }

    private static char[] decodeChars(String encoded) {
        char[] arr = encoded.toCharArray();
        if (arr.length == 1) {
            arr[0] ^= 28;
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
                    key = 69;
                    break;
                case 1:
                    key = 10;
                    break;
                case 2:
                    key = 94;
                    break;
                case 3:
                    key = 57;
                    break;
                default:
                    key = 28;
                    break;
            }
            result[i] ^= key;
        }
        return new String(result).intern();
    }

    static {
        label = decodeString(decodeChars(""));
    }
}
