package unnamed;

class EntryData {
   
   public EntryData(long modified, String name, int flags) {
		this.time = modified;
      this.label = name;
      this.size = flags;
   }
   
   private static final int FLAG_ONE = 0x1;
   private static final int FLAG_TWO = 0x2; 
   private static final int FLAG_FOUR = 0x4;
      
	long time;
   String label;
   private int size;
   
   static long getTime(EntryData entry) {
      return entry.time;
   }
   
   static String getLabel(EntryData entry) {
      return entry.label;
   }
   
   static int getSize(EntryData entry) {
      return entry.size;
   }
}
