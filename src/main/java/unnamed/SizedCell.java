package unnamed;

class SizedCell extends Option {
  public int width;
  public int height;
  public SizedCell(String posKey, int fontSize, int w, int h, char type, int sizeClass, int index) {
    super('i', posKey, type, sizeClass, index, fontSize);
    width = w;
    height = h;
  }
}
