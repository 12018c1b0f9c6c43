package solsavo.viewer.presentation;

abstract class BinaryNode implements ConfidenceEQ.Node {
  public ConfidenceEQ.Node left;
  public ConfidenceEQ.Node right;
  public BinaryNode(ConfidenceEQ.Node left, ConfidenceEQ.Node right) {
    this.left = left;
    this.right = right;
  }
}
