package unnamed;

public class FixedWidthSurface extends BaseLabel2 {
   public FixedWidthSurface() {
      super(8);
   }
}
