package unnamed;

public class IndexedName2 {
	int index;

	String name;
}
