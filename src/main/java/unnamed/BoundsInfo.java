package unnamed;

import org.w3c.dom.Document;

import solsavo.viewer.ViewerInitData;
import solsavo.viewer.jgrdi.Scope;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;

/**
 * What is dragged out of a value view, a tree or a note: either a value (by its expression, or
 * by value once the expression is cleared) with the view's layout, or the text of a note.
 */
public class BoundsInfo {
	private DebuggerViewCallbacks callbacks;
	private ExpressionOptions options;
	private Value value;
	private Type type;
	private String expression;
	private String name;
	private Scope scope;
	private String viewerClass;
	private Document document;
	private boolean note;
	private String noteText;
	private boolean notePinned;

	public BoundsInfo(DebuggerViewCallbacks callbacks, Value value, Type type, String expression,
			String name, Scope scope, String viewerClass, Document document) {
		this.callbacks = callbacks;
		this.value = value;
		this.type = type;
		this.expression = expression;
		this.name = name;
		this.scope = scope;
		this.viewerClass = viewerClass;
		this.document = document;
	}

	public BoundsInfo(ViewerInitData init, Value value, Type type, String expression, String name,
			Scope scope, String viewerClass) {
		this(((ExpressionViewerInit) init).getModel(), value, type, expression, name, scope,
				viewerClass, null);
	}

	public BoundsInfo(DebuggerViewCallbacks callbacks, ExpressionOptions options, String expression,
			String name, Scope scope) {
		this.callbacks = callbacks;
		this.options = options;
		this.expression = expression;
		this.name = name;
		this.scope = scope;
	}

	public BoundsInfo(String noteText, boolean pinned) {
		note = true;
		this.noteText = noteText;
		notePinned = pinned;
	}

	public DebuggerViewCallbacks getCallbacks() {
		return callbacks;
	}

	public ExpressionOptions getOptions() {
		return options;
	}

	public Value getValue() {
		return value;
	}

	/** The expression the value is dragged by, or null when it goes by value. */
	public String getTarget() {
		return expression;
	}

	/** Makes the drop a copy by value. */
	public void clearTarget() {
		expression = null;
	}

	public Scope getScope() {
		return scope;
	}

	public String getViewerClass() {
		return viewerClass;
	}

	public Document getDocument() {
		return document;
	}

	public boolean isNote() {
		return note;
	}

	public String getNoteText() {
		return noteText;
	}

	public boolean isNotePinned() {
		return notePinned;
	}

	public String getText() {
		if (note) {
			return noteText;
		}
		return name != null ? name : expression;
	}
}
