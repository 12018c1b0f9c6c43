package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * Copies text from a reader to an output stream (for example a program's standard input) in the
 * stream's character set; StreamDrainTask runs the copy on its own thread.
 */
class StreamPumper {
    private final Reader source;

    StreamPumper(Reader source) {
        this.source = source;
    }

    /** Copies until the reader ends or the stream fails, flushing after each chunk read. */
    void drain(OutputStream stream, Charset charset) {
        Writer writer = new OutputStreamWriter(stream, charset);
        char[] buffer = new char[4096];
        try {
            int count;
            while ((count = source.read(buffer)) >= 0) {
                writer.write(buffer, 0, count);
                writer.flush();
            }
        } catch (IOException e) {
            // the program ended or closed its input
        }
    }
}
