package unnamed;

/** State of a conditional section while a command is expanded. */
enum ConditionState {
    TRUE, FALSE, EVAL
}
