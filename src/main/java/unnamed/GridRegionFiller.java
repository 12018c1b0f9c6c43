package unnamed;

public class GridRegionFiller implements MatrixVisitor {


    private byte xIndex;
    private byte yIndex;
    private byte heightIndex;
    
    public GridRegionFiller(byte xIndex, byte yIndex, byte heightIndex){
        this.xIndex = xIndex;
        this.yIndex = yIndex;
        this.heightIndex = heightIndex;
    }
    
    public void apply(boolean[][] layoutGrid, Canvas model) {

        int left = model.columnLeft(xIndex);
        int modelRight = left + model.columnWidth();
        int top = model.rowTop(yIndex);
        GeometryUtil.fillRect(layoutGrid,
            left,
            top,
            modelRight - left,
            model.rowTop(heightIndex) + model.rowHeight() - top);
    }


    
}
