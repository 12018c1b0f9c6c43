package unnamed;

class ExpressionEvaluationTask implements AddAttempt
{
    final ExpressionOptions value;
    final String expression;
    final MessageHandler notifier;
    final BreakpointManager manager;

    ExpressionEvaluationTask(BreakpointManager manager, ExpressionOptions value,
            String expression, MessageHandler notifier)
    {
        this.manager = manager;
        this.value = value;
        this.expression = expression;
        this.notifier = notifier;
    }

    public boolean attempt()
    {
        StackFrameInfo frame = manager.getCurrentStackFrame();
        if (frame == null)
            return false;

        if (manager.getWarningDetail(frame.getThread()) != null)
            return false;

        String formatted = manager.assignValue(value, expression);
        notifier.onMessage(formatted);
        return true;
    }

    public String toString()
    {
        return label;
    }

    private static String label = xorDecode(toXorChars(""));
    private static char[] toXorChars(String value)
    {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char)(chars[0] ^ 'I');
        }
        return chars;
    }

    private static String xorDecode(char[] enc)
    {
        for (int i = 0, len = enc.length; i < len; i++) {
            enc[i] = (char)(enc[i] ^ (char)(
                i % 5 == 0 ? 0x0f :
                i % 5 == 1 ? 0x59 :
                i % 5 == 2 ? 0x14 :
                i % 5 == 3 ? 0x74 :
                0x49));
        }
        return new String(enc).intern();
    }
}
