package unnamed;

/** How an arc pattern is drawn: its outline, its inside, or what lies outside it. */
public enum Style {
	DRAW, INSIDE, OUTSIDE
}
