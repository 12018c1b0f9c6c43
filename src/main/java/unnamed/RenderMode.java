package unnamed;

/** How a slope pattern is drawn: as its outline (DRAW) or filled to the left edge. */
public enum RenderMode {
	DRAW
}
