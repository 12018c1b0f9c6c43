package unnamed;

import java.io.File;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An editor whose rows may name a file and a line, as compiler and run messages do: those names
 * are links (Hit.LINK), shown with the hand cursor, and a click on one opens the file at the line
 * (FileLocator).
 */
public class ActionGroup extends DocumentProvider {
	/** Numbers the rows' file settings (FileSettings), two per row. */
	static int serialCounter;

	/**
	 * "path.ext:line", "path.ext(line):" (as some compilers print it; a call's number, Thread.sleep(100), is none) or
	 * "path.ext, line" (a quote may close the name before the comma, as in a Python traceback), with an optional
	 * ":column"; an absolute path that starts
	 * the row, as javac prints the paths it is given, may hold spaces, parentheses, apostrophes, commas and quotes,
	 * and so may a relative one before javac's ":line: " (not gcc's "In file included from name:line:"), a name
	 * a Python traceback puts between quotes and one that ends a row of gcc's include chain.
	 */
	static final Pattern LOCATION = Pattern.compile("(^(?:[A-Za-z]:)?[\\\\/][^:\\t]*[^\\s:\".]\\.[A-Za-z0-9]+(?=:\\d)"
			+ "|^(?=[^\\s:])[^:\\t]*[^\\s:\".]\\.[A-Za-z0-9]+(?=:\\d+:(?:\\d+:)?\\s)"
			+ "|(?<=\")[^\"\\t]*[^\\s:\".]\\.[A-Za-z0-9]+(?=\", line )"
			+ "|(?<=^In file included from |^ {17}from )[^:\\t]*[^\\s:\".]\\.[A-Za-z0-9]+(?=:\\d+[:,]$)"
			+ "|(?<![^\\s:()\"',])(?:[A-Za-z]:)?[^\\s:()\"',]*[^\\s:()\"',.]\\.[A-Za-z0-9]+)(?::|\\((?=\\d{1,9}(?:,\\d{1,9})?\\) ?:)|\"?, line )(\\d{1,9})(?::(\\d{1,9}))?");

	Hit[] hits;
	/** Where relative file names of messages are looked for (the run's working folder, then this folder), and the project and charset of them. */
	File workDirectory;
	File baseDirectory;
	Project project;
	Charset charset;

	public ActionGroup(Settings document, boolean enabled) {
		super(document, enabled);
	}

	protected EditorViewport createHandler() {
		return new HandCursorRowListener(this, enabledFlag);
	}

	public int getRowCount() {
		return lineCount;
	}

	/** Finds the links of every row, in the text of its line (word wrap may split a link over rows). */
	protected void linesChanged() {
		// The super constructor numbers the first line before this class's fields are set.
		if (hits == null) {
			hits = new Hit[0];
		}
		if (hits.length < lineCount) {
			Hit[] grown = new Hit[Math.max(lineCount, hits.length * 2)];
			System.arraycopy(hits, 0, grown, 0, hits.length);
			hits = grown;
		}
		for (int first = 0, last; first < lineCount; first = last + 1) {
			last = lastRowOf(first);
			// a line whose rows' texts are the ones last looked at keeps its links (each output looked at every row anew)
			boolean same = true;
			for (int i = first; i <= last && same; i++) {
				same = hits[i] != null && hits[i].text != null
						&& java.util.Arrays.equals(hits[i].text, 0, hits[i].text.length, lines[i].textBuffer, 0, lines[i].length);
			}
			if (same) {
				continue;
			}
			StringBuilder text = new StringBuilder();
			for (int i = first; i <= last; i++) {
				ParserState line = lines[i];
				Hit hit = hits[i];
				if (hit == null) {
					hit = new Hit();
					hits[i] = hit;
				}
				hit.text = java.util.Arrays.copyOf(line.textBuffer, line.length);
				if (hit.flags.length < line.length + 1) {
					hit.flags = new char[line.length + 1];
				} else {
					java.util.Arrays.fill(hit.flags, (char) 0);
				}
				text.append(line.textBuffer, 0, line.length);
			}
			Matcher m = LOCATION.matcher(text);
			while (m.find()) {
				for (int c = m.start(), i = first, start = 0; c < m.end(); c++) {
					while (c >= start + lines[i].length) {
						start += lines[i++].length;
					}
					hits[i].flags[c - start] = (char) Hit.LINK;
				}
			}
		}
	}

	/** Whether a click at a column of a row is not on a link, so the row does nothing with it. */
	boolean isHandled(int line, int column) {
		if (line < 0 || line >= lineCount || hits[line] == null || column >= hits[line].flags.length) {
			return true;
		}
		return (hits[line].flags[column] & 0x1f) != Hit.LINK;
	}

	/** Opens the file and line the first link reaching a row names, read in the row's whole line. */
	DocumentFrame handleAt(int line, int view) {
		return handleAt(line, view, 0);
	}

	/** Opens the file and line the first link reaching a row at or after a column of it (the one clicked) names. */
	DocumentFrame handleAt(int line, int view, int from) {
		// word wrap may split a link over rows
		StringBuilder text = new StringBuilder();
		int rowStart = 0;
		for (int r = firstRowOf(line); r <= lastRowOf(line); r++) {
			if (r == line) {
				rowStart = text.length();
			}
			text.append(getLine(r));
		}
		int at = rowStart + from;
		Matcher m = LOCATION.matcher(text);
		do {
			if (!m.find()) {
				return null;
			}
		} while (m.end() <= rowStart || m.end() < at);
		int number = Integer.parseInt(m.group(2));
		int column = m.group(3) == null ? 0 : Integer.parseInt(m.group(3));
		String name = m.group(1);
		File dir = workDirectory != null && new File(workDirectory, name).isFile() ? workDirectory : baseDirectory;
		File here = dir == null ? null : new File(dir, name);
		if (here != null && !new File(name).isAbsolute() && here.isFile()) {
			name = here.getAbsolutePath();
		}
		return FileLocator.locateFileWithFlags(name, baseDirectory, number, column, -1, -1, true, false, 0L, project,
				charset);
	}
}
