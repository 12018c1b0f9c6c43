package unnamed;

class IntPair2 {
	public int first, second;
}
