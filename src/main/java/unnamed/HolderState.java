package unnamed;

class HolderState
{
	private HolderState(){}

	private long offset;
	private ItemGroup source;
}
