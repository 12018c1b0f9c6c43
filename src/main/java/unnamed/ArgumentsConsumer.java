package unnamed;

public interface ArgumentsConsumer {
	void consume(String[] args);
}
