package unnamed;

/** An entry of the stack frame list of a suspended thread. */
interface FrameEntry {
}
