package unnamed;

/** How a parse ended. */
public enum ParseResult {
	SUCCESS, ABORT, PARSER_STACK_OVERFLOW, PARSE_ERROR_AT_EOF, PARSE_ERROR_BEFORE_EOF
}
