package unnamed;

/** Represents a program version. */
class Version implements Comparable {
	private int major;
	private int minor;
	private int patch;
	private int build;
	
	public Version ( String versionStr ) {
		major = PackedInt.decodeInt(versionStr, 0);	
		patch = PackedInt.decodeInt(versionStr, 4);	
		minor = PackedInt.decodeInt(versionStr, 8);	
		build = PackedInt.decodeInt(versionStr, 12);	
	}
	public Version ( int major, int patch, int minor, int build ) {
		this.major = major;
		this.patch = patch;
		this.minor = minor;
		this.build = build;
		
	}
	public boolean isValid () {
		return major >= 0 && minor >= 0 && patch >= 0;
	}
	public int compareFields( Version v ) {
		int comp = major != v.major ? (major < v.major ? -1 : 1) : 0;
		if (comp == 0) {
			comp = minor != v.minor ? (minor < v.minor ? -1 : 1) : 0;
			if (comp == 0) {
				comp = patch != v.patch ? (patch < v.patch ? -1 : 1) : 0;
				if (comp == 0) {
					comp = build != v.build ? (build < v.build ? -1 : 1) : 0;
				}
			}
		}
		return comp;
	}
	@Override
	public boolean equals( Object o ) {
		if (!(o instanceof Version)) return false;
		Version v = (Version)o;
		
		return major == v.major && minor == v.minor && patch == v.patch && build == v.build;
	}
	@Override
	public int hashCode () {
		return major * 28390281 + minor * 29833 + patch * 2321 + build;
	}
	public int compareTo(Object o) {
		return compareFields( (Version)o );
	}
}
