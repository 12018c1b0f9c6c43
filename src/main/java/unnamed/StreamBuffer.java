package unnamed;

class StreamBuffer
{
    private TextCursor reader;
    private char buffer[];
    private int position;
    private int mark;
    private int limit;
    private boolean eof;

    private StreamBuffer()
    {
    }

    static TextCursor getReader(StreamBuffer streambuffer)
    {
        return streambuffer.reader;
    }

    StreamBuffer(AccessMarker marker)
    {
        this();
    }

    static char[] _access$2702(StreamBuffer streambuffer, char buffer[])
    {
        streambuffer.buffer = buffer;
        return buffer;
    }

    static int _access$2802(StreamBuffer streambuffer, int position)
    {
        streambuffer.position = position;
        return position;
    }

    static int _access$2902(StreamBuffer streambuffer, int limit)
    {
        streambuffer.limit = limit;
        return limit;
    }

    static int _access$3002(StreamBuffer streambuffer, int mark)
    {
        streambuffer.mark = mark;
        return mark;
    }

    static TextCursor _access$2102(StreamBuffer streambuffer, TextCursor reader)
    {
        streambuffer.reader = reader;
        return reader;
    }

    static boolean _access$3102(StreamBuffer streambuffer, boolean eof)
    {
        streambuffer.eof = eof;
        return eof;
    }

    static char[] getBuffer(StreamBuffer streambuffer)
    {
        return streambuffer.buffer;
    }

    static int getPosition(StreamBuffer streambuffer)
    {
        return streambuffer.position;
    }

    static int getLimit(StreamBuffer streambuffer)
    {
        return streambuffer.limit;
    }

    static int getMark(StreamBuffer streambuffer)
    {
        return streambuffer.mark;
    }

    static boolean isEof(StreamBuffer streambuffer)
    {
        return streambuffer.eof;
    }

}
