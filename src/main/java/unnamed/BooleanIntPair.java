package unnamed;

final class BooleanIntPair {

	boolean flag;

	int count;

	BooleanIntPair(boolean flag, int count) {
		this.flag = flag;
		this.count = count;
	}
}
