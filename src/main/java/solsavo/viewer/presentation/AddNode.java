/*
 * Evaluates to the sum of its left and right subexpressions' values.
 */
package solsavo.viewer.presentation;

class AddNode extends BinaryNode {
  public AddNode(ConfidenceEQ.Node left, ConfidenceEQ.Node right) {
    super(left, right);
  }
  public double eval() {
    return left.eval()+right.eval();
  }
}
