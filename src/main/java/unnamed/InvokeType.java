package unnamed;

enum InvokeType {
	CONSTRUCTOR, METHOD, STATIC_METHOD
}
