package solsavo.viewer.presentation;

class TableLookupNode implements ConfidenceEQ.Node {


    /**
     * Constructor
     * 
     * @param i             table index
     * @param useFirstTable true if first table should be used, false if second
     */
    public TableLookupNode(int i, boolean useFirstTable) {
        this.index = i;
        this.useFirstTable = useFirstTable;
    }


    /**
     * Implementation of ConfidenceEQ.Node#eval
     * @see ConfidenceEQ.Node#eval
     */
    public double eval() {
        return ( (this.useFirstTable) ?
                LinkNameHints.baseWeights[this.index] : LinkNameHints.matchWeights[this.index] );
    }


    private int index;


    // which table to use
    private boolean useFirstTable;

}
