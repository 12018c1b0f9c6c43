package unnamed;

class ClassEntry2 {


    public byte[] bytes;
    
    public int[] indices;

    public boolean readOnly;
    public boolean compressed;
    
    public ClassEntry2(byte[] array, int[] indices, boolean compressed) {
        this.bytes = array;
        this.indices = indices;
        this.compressed = compressed;
    }
    
    /** Estimate the size of this entry */
    public int estimateSize() {
        return 20 + bytes.length + 4 * indices.length;
    }

}
