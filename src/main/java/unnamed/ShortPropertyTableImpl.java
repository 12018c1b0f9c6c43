package unnamed;

class ShortPropertyTableImpl implements ShortMetrics {
    
    public boolean accepts(final short codePoint) {
        return PropertyTables.acceptsTable[codePoint];
    }
    
    public double getWidth(final short codePoint) {
        return PropertyTables.widthTable[codePoint];
    }
    
    public double getHeight(final short codePoint) {
        return PropertyTables.heightTable[codePoint];
    }
}
