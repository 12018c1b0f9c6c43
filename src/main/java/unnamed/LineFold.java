package unnamed;

/**
 * The fold a line stands for while the lines below it are folded away (ParserState.getPending);
 * the editor offers no folding yet, so none is made.
 */
class LineFold {
}
