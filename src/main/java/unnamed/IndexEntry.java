package unnamed;

/**
 * A record of the index cache: its offset and size in the data file, the length reserved for it
 * there, and the position of its line in the index file. Entries sort by offset.
 */
class IndexEntry implements Comparable {
	private int offset;
	private int length;
	private int size;
	private int dataOffset;
	
	public IndexEntry ( String line ) {
		offset = PackedInt.decodeInt(line, 0);	
		size = PackedInt.decodeInt(line, 4);	
		length = PackedInt.decodeInt(line, 8);	
		dataOffset = PackedInt.decodeInt(line, 12);	
	}
	public IndexEntry ( int offset, int size, int length, int dataOffset ) {
		this.offset = offset;
		this.size = size;
		this.length = length;
		this.dataOffset = dataOffset;
		
	}
	public boolean isValid () {
		return offset >= 0 && length >= 0 && size >= 0;
	}
	public int compareFields( IndexEntry v ) {
		int comp = offset != v.offset ? (offset < v.offset ? -1 : 1) : 0;
		if (comp == 0) {
			comp = length != v.length ? (length < v.length ? -1 : 1) : 0;
			if (comp == 0) {
				comp = size != v.size ? (size < v.size ? -1 : 1) : 0;
				if (comp == 0) {
					comp = dataOffset != v.dataOffset ? (dataOffset < v.dataOffset ? -1 : 1) : 0;
				}
			}
		}
		return comp;
	}
	@Override
	public boolean equals( Object o ) {
		if (!(o instanceof IndexEntry)) return false;
		IndexEntry v = (IndexEntry)o;
		
		return offset == v.offset && length == v.length && size == v.size && dataOffset == v.dataOffset;
	}
	@Override
	public int hashCode () {
		return offset * 28390281 + length * 29833 + size * 2321 + dataOffset;
	}
	public int compareTo(Object o) {
		return compareFields( (IndexEntry)o );
	}

	static int getOffset(IndexEntry entry) {
		return entry.offset;
	}

	static int getSize(IndexEntry entry) {
		return entry.size;
	}

	static int getLength(IndexEntry entry) {
		return entry.length;
	}

	static int getDataOffset(IndexEntry entry) {
		return entry.dataOffset;
	}

	static void setSize(IndexEntry entry, int size) {
		entry.size = size;
	}

	static void setLength(IndexEntry entry, int length) {
		entry.length = length;
	}

	static void setDataOffset(IndexEntry entry, int dataOffset) {
		entry.dataOffset = dataOffset;
	}

	/** Moves the entry towards the front when a record before it is removed. */
	static void reduceOffset(IndexEntry entry, int amount) {
		entry.offset -= amount;
	}
}
