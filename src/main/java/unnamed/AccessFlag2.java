package unnamed;

/** Marks drawn over a tree icon. */
public enum AccessFlag2 {
    INACCESSIBLE, MASKED, BLENDED, OVERRIDDEN, RED_BORDER, MODIFICATION_WATCHED, ACCESS_WATCHED
}
