package unnamed;

    class ValueToggleAction implements AddAttempt
    {
        final ExpressionOptions val$value;
        final boolean val$on;
        final boolean val$all;
        final boolean val$modification;
        final BreakpointManager manager;
        static final int mask[] = { 41, 17, 72, 64, 6 };
        private static String label = decodeString(decodeChars(""));

        ValueToggleAction(final BreakpointManager manager,
                          final ExpressionOptions value,
                          final boolean on,
                          final boolean all,
                          final boolean modification)
        {
            this.manager = manager;
            val$value = value;
            val$on = on;
            val$all = all;
            val$modification = modification;
        }

        @Override
        public boolean attempt()
        {
            manager.setWatchpoint(val$value, val$on, val$all, val$modification);
            return true;
        }

        @Override
        public String toString()
        { return label; }

        private static char[] decodeChars(String s)
        {
            char[] c = s.toCharArray();
            if (c.length == 1) c[0] ^= 6;
            return c;
        }

        private static String decodeString(char[] c)
        {
            for (int i = 0, len = c.length; i < len; i++)
                c[i] ^= mask[i%5];
            return new String(c).intern();
        }
    }
