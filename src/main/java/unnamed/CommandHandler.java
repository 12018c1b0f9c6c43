package unnamed;

public interface CommandHandler {
	
	void open();
	
	void close();
	
	void flush();
	
	void write(String action, int phase, char end);
}
