package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

class Latin1Encoder  extends CharsetEncoder {
    Latin1Encoder(CustomCharset cs,Charset cs1, float f, float f1) {
        super(cs1, f, f1);
        outer=cs;
    }

    @Override
    protected CoderResult encodeLoop(CharBuffer cb, ByteBuffer bb) {
        for (;;) {
            if (!cb.hasRemaining()) {
                return CoderResult.UNDERFLOW;
            }
            if (!bb.hasRemaining()) {
                return CoderResult.OVERFLOW;
            }
            char c = cb.get();
            if (c > 0xFF) {
                cb.position(cb.position() - 1);
                return CoderResult.unmappableForLength(1);
            }
            bb.put((byte) c);
        }
    }

    final CustomCharset outer;
}
