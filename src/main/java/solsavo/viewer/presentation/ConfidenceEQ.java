package solsavo.viewer.presentation;

public class ConfidenceEQ {
		public static Node getConst(double value) {
				return new ConstantNode(value);
		}
		public static Node getVar(int tableIndex, boolean positiveAxis) {
				return new TableLookupNode(tableIndex, positiveAxis);
		}
		public static Node add(Node a, Node b) {
				return new AddNode(a, b);
		}
		public static Node sub(Node a, Node b) {
				return new DifferenceNode(a, b);
		}
		public static Node mul(Node a, Node b) {
				return new ProductNode(a, b);
		}
		public static Node addConstMulVar(Node a, double cb, int vc, boolean vcPositive) {
				return add(a, mul(getConst(cb), getVar(vc, vcPositive)));
		}
		public interface Node {
				public double eval();
		}
}
