package unnamed;

final class ProxyContext {

	DocumentProvider owner;
	Settings nodeSource;
	String name;
	FileSink sink;
	
	ProxyContext(DocumentProvider documentprovider, Settings node, String name, FileSink sink) {
		super();
	      owner = documentprovider;
	      nodeSource = node;
	      this.name = name;
	      this.sink = sink;
	}
}
