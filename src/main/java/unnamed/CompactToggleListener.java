package unnamed;

/** State of a timed step toggle: off, armed, or tripped by the first stop. */
enum CompactToggleListener {
	OFF, SET, TRIPPED
}
