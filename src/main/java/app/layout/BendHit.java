package app.layout;

/**
 * Receives the index of the edge segment found under the mouse.
 */
class BendHit {
	int index = -1;
}
