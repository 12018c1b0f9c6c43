package solsavo.viewer;

/** Marks a viewer component whose host shows it without scroll bars. */
public interface NoScroll {
}
