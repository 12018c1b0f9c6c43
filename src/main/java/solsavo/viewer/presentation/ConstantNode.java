package solsavo.viewer.presentation;

class ConstantNode implements ConfidenceEQ.Node {

    /** A constant value this node always returns */
    private double value;


    /**
     * Constructor
     * 
     * @param value the constant value this node always returns
     */
    public ConstantNode(double value) {
        this.value = value;
    }


    /**
     * Implementation of ConfidenceEQ.Node#eval
     * @see ConfidenceEQ.Node#eval
     */
    public double eval() {
        return value;
    }
}
