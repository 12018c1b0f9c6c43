package unnamed;

public interface PixelSink {

    public void fillRow(int[] values, int offsetY);

    public void setColor(int color);

    public void flush();

    public void setStyle(int style);

    public void fillRect(int x, int y, int width, int height);

    public void reset();

}
