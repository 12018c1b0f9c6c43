package solsavo.viewer.presentation;

class DifferenceNode extends BinaryNode {


    /**
     * Constructor
     * 
     * @param left the left operand
     * @param right the right operand
     */
    public DifferenceNode(ConfidenceEQ.Node left, ConfidenceEQ.Node right) {
        super(left, right);
    }


    /**
     * Implementation of ConfidenceEQ.Node#eval
     * @see ConfidenceEQ.Node#eval
     */
    public double eval() {
        return left.eval() - right.eval();
    }
}
