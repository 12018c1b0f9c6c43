package unnamed;

interface IndexListener {
	void onIndex( int numIndex );
}
