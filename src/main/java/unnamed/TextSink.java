/*
 * Declares a text output that can be opened, written, flushed and closed.
 */
package unnamed;

public interface TextSink {
	
	void open();
	
	void close();
	
	void flush();
	
	void write(String action, int phase, char end);
}
