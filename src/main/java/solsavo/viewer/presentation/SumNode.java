package solsavo.viewer.presentation;

class SumNode extends BinaryNode {
  public SumNode(ConfidenceEQ.Node left, ConfidenceEQ.Node right) {
    super(left, right);
  }
  public double eval() {
    return left.eval()+right.eval();
  }
}
