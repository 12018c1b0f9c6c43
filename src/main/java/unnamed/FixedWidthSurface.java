package unnamed;

public class FixedWidthSurface extends ValueHolder3 {
   public FixedWidthSurface() {
      super(8);
   }
}
