package unnamed;

class ShortPropertyTableImpl implements ShortMetrics {
    
    public boolean accepts(final short codePoint) {
        return PropertyTables.acceptsTable[codePoint];
    }
    
    public double dimensionOf(final short codePoint) {
        return PropertyTables.widthTable[codePoint];
    }
    
    public double leadingOf(final short codePoint) {
        return PropertyTables.heightTable[codePoint];
    }
}
