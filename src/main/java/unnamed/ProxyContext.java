package unnamed;

final class ProxyContext {

	private DocumentProvider owner;
	private Settings nodeSource;
	private String name;
	private FileSink sink;
	
	private ProxyContext(DocumentProvider documentprovider, Settings node, String name, FileSink sink) {
		super();
	      owner = documentprovider;
	      nodeSource = node;
	      this.name = name;
	      this.sink = sink;
	}
}
