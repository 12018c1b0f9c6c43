package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A dotted name as written in an expression, such as a.b.C: its parts with their positions. What
 * the name stands for (variable, field, type or package) is decided when it is resolved.
 */
public class SyntaxNode {
	/** The parts, each a PairedSource: its text, its own position and that of the name up to it. */
	final List parts = new ArrayList();
	/** Where the whole name stands. */
	Point2 position;
	/** The name as written between backticks, or null. */
	String rawName;
	/** Where the backticked name stands, or null. */
	Point2 namePos;

	public SyntaxNode(String name, Point2 position) {
		this.position = position.copy();
		parts.add(new PairedSource(name, this.position, null));
	}

	/** Adds a part after a dot. */
	public void add(String name, Point2 namePosition) {
		position = Point2.combineXY(position, namePosition);
		parts.add(new PairedSource(name, namePosition.copy(), position));
	}

	public int size() {
		return parts.size();
	}

	public String nameAt(int index) {
		return ((PairedSource) parts.get(index)).key;
	}

	/** The parts before the given one, joined with dots. */
	public String prefixText(int index) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < index; i++) {
			if (i > 0) {
				text.append('.');
			}
			text.append(nameAt(i));
		}
		return text.toString();
	}

	@Override
	public String toString() {
		return prefixText(parts.size());
	}

	static Point2 positionOf(SyntaxNode node) {
		return node.position;
	}
}
