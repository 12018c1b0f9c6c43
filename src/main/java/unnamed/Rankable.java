package unnamed;

/**
 * A name found in an expression, with where it stands in the expression's text; names sort
 * by rank.
 */
interface Rankable {
	String getName();

	int getStart();

	int getEnd();

	int getRank();
}
