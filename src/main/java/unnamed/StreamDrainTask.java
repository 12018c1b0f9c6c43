package unnamed;

import java.io.OutputStream;
import java.nio.charset.Charset;

class StreamDrainTask implements Runnable
{
    final OutputStream stream;
    final Charset charset;
    final StreamPumper pumper;
    
    StreamDrainTask(StreamPumper owner, OutputStream stream, Charset charset)
    {
        this.pumper = owner;
        this.stream = stream;
        this.charset = charset;
    }
    
    @Override
    public void run()
    {
      pumper.drain(stream, charset);
    }
}
