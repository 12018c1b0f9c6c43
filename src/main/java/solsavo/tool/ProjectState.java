package solsavo.tool;

/** The state of the current project, handed to tools and kept by the program. */
public interface ProjectState {
}
