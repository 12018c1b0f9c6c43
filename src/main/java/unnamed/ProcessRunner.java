package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class ProcessRunner
{
  /**
   * Execute a command line prog with timeout
   * @param cmdArgs the command and arguments to run
   * @param timeout in milliseconds; throw InterruptedException if the command hasn't completed within this time
   * @param cmdOutputTrimLen the maximum number of bytes kept from each of stdout and stderr
   * @param cmdOutput (output param) if not null, receives the command output read before the command
   *  exits or the timeout passes
   * @return the return code of the command.
   * @throws InterruptedException if the command times out
   * @throws IOException if the command cannot be started
   */
  public static int execWithTimeout( final String[] cmdArgs, final long timeout, final int cmdOutputTrimLen,
                                     final String[] cmdOutput ) throws InterruptedException, IOException
  {
    Process p = Runtime.getRuntime().exec( cmdArgs );
    final int[] returnCode = new int[1];
    final boolean[] hasTimedOut = new boolean[1];
    if( cmdOutput != null )
    {
      cmdOutput[0] = readOutput( p, cmdOutputTrimLen, timeout );
    }

    ProcessExitWaiter waiter = new ProcessExitWaiter( returnCode, p, hasTimedOut );

    Thread t = new Thread( waiter );
    t.start();
    try
    {
      t.join( timeout );
    }
    catch( InterruptedException e )
    {
    }

    if( t.isAlive() )
    {
      p.destroy();
      t.interrupt();
      throw new InterruptedException();
    }
    if( hasTimedOut[0] )
    {
      throw new InterruptedException();
    }
    return returnCode[0];
  }

  // Reads the output from the process, keeping at most execOutputTrimLen bytes of each stream.
  public static String readOutput( Process p, int execOutputTrimLen, long timeout )
  {
    InputStream stdout = p.getInputStream();
    InputStream stderr = p.getErrorStream();
    byte[] outBuf = new byte[execOutputTrimLen];
    int outLen = 0;
    byte[] errBuf = new byte[execOutputTrimLen];
    int errLen = 0;
    byte[] buf = new byte[100];
    boolean procDied = false;
    boolean hadIOException = false;
    long started = System.currentTimeMillis();

    while( !procDied )
    {
      try
      {
        p.exitValue();
        procDied = true;
      }
      catch( IllegalThreadStateException e )
      {
      }
      try
      {
        int avail = stdout.available();
        if( avail > 0 )
        {
          if( outLen < outBuf.length )
          {
            outLen += stdout.read( outBuf, outLen, Math.min( avail, outBuf.length - outLen ) );
          }
          else
          {
            stdout.read( buf, 0, Math.min( avail, buf.length ) );
          }
        }
        int availErr = stderr.available();
        if( availErr > 0 )
        {
          if( errLen < errBuf.length )
          {
            errLen += stderr.read( errBuf, errLen, Math.min( availErr, errBuf.length - errLen ) );
          }
          else
          {
            stderr.read( buf, 0, Math.min( availErr, buf.length ) );
          }
        }
        if( !procDied && (avail == 0) && (availErr == 0) )
        {
          ThreadUtil.sleep( 10 );
        }
        // stop reading and return the current output on a timeout
        if( timeout > 0 && System.currentTimeMillis() - started > timeout )
        {
          break;
        }
      }
      catch( IOException e )
      {
        hadIOException = true;
      }
    }
    if( hadIOException )
    {
      return "";
    }
    else
    {
      Charset charset = Charset.defaultCharset();
      try
      {
        return new String( outBuf, 0, outLen, charset.name() )
                .concat( new String( errBuf, 0, errLen, charset.name() ) );
      }
      catch( UnsupportedEncodingException e )
      {
        return "";
      }
    }
  }

  // Just drain the streams so that the process can write stuff to them
  public static void drainStreams( Process p )
  {
    InputStream stdout = p.getInputStream();
    InputStream stderr = p.getErrorStream();
    byte[] buf = new byte[1000];
    boolean procDied = false;

    while( !procDied )
    {
      try
      {
        p.exitValue();
        procDied = true;
      }
      catch( IllegalThreadStateException e )
      {
      }
      try
      {
        int avail = stdout.available();
        if( avail > 0 )
        {
          stdout.read( buf, 0, Math.min( avail, buf.length ) );
        }
        int availErr = stderr.available();
        if( availErr > 0 )
        {
          stderr.read( buf, 0, Math.min( availErr, buf.length ) );
        }
        if( !procDied && (avail == 0) && (availErr == 0) )
        {
          ThreadUtil.sleep( 10 );
        }
      }
      catch( IOException e )
      {
      }
    }
  }
}
