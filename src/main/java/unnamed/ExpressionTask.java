package unnamed;

class ExpressionTask implements AddAttempt
{
    final BreakpointManager manager;
    final String expression;
    final boolean accessCheck;
    final boolean storeInput;
    final FrameVisitor notifier;
    private static String label;

    ExpressionTask(final BreakpointManager ui, final String expression, final boolean processVariables, final boolean debugWindow, final FrameVisitor engine) {
        this.manager = ui;
        this.expression = expression;
        this.accessCheck = processVariables;
        this.storeInput = debugWindow;
        this.notifier = engine;
    }

    public boolean attempt() {
        final StackFrameInfo f = this.manager.getCurrentStackFrame();
        if (f == null) {
            return false;
        }
        if (this.manager.getWarningDetail(f.getThread()) != null) {
            return false;
        }
        final DebugEvent e = this.manager.evaluateContinued(this.expression, this.accessCheck, this.storeInput);
        this.notifier.visit(e, this.manager);
        return true;
    }

    @Override
    public String toString() {
        return ExpressionTask.label;
    }
    static {
        label = decodeString(decodeChars(""));
    }
    private static char[] decodeChars(final String password) {
        final char[] c = password.toCharArray();
        if (c.length == 1) {
            final char[] array = c;
            final int n = 0;
            array[n] ^= '|';
        }
        return c;
    }
    private static String decodeString(final char[] c) {
        for (int i = 0, length = c.length; i < length; ++i) {
            final char[] array = c;
            final int n = i;
            array[n] ^= ((i % 5 == 0) ? '2' : ((i % 5 == 1) ? '+' : ((i % 5 == 2) ? '{' : ((i % 5 == 3) ? '0' : '|'))));
        }
        return new String(c).intern();
    }
}
