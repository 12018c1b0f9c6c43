package unnamed;

public interface MatrixVisitor {

	void apply(boolean[][] matrix, Canvas canvas);
}
