package unnamed;

final class AccessorBridge {
   private String name;
   private int count;

   private AccessorBridge() {
   }

   AccessorBridge(AccessBridge bridge) {
      this();
   }

   static String getName(AccessorBridge bridge) {
      return bridge.name;
   }

   static int getCount(AccessorBridge bridge) {
      return bridge.count;
   }

   static String _access$502(AccessorBridge bridge, String name) {
      bridge.name = name;
      return name;
   }

   static int _access$702(AccessorBridge bridge, int count) {
      bridge.count = count;
      return count;
   }
}
