package unnamed;

/** A source of the tool actions shown for a project. */
public interface ActionProvider {
}
