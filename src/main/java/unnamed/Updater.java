package unnamed;

/** Brings one control of the debug panel in line with the panel's settings. */
interface Updater {
	void update();
}
