package unnamed;

/**
 * The level a named settings record comes from: shipped with the program, set by the
 * administrator, set by the user, or handed in by a tool.
 */
enum AccountRole {
    SYSTEM, ADMIN, USER, TOOL
}
