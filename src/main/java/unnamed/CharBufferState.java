package unnamed;

class CharBufferState {

	char[] chars;
	int offset;
	int count;
	
	CharBufferState() {
	}
	
}
