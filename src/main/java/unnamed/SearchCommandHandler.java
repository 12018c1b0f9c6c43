package unnamed;

class SearchCommandHandler implements ResultCallback {

	final DocumentFrame documentFrame;
	

	SearchCommandHandler(DocumentFrame documentFrame0) {
		documentFrame = documentFrame0;
	}

	@Override
	public void onResult(FindPanel findPanel, String command) {
		if (command.equals(strings[4])) {
			MainFrame.showHelp(strings[0], DocumentFrame.activeWindowHandler);
			return;
		}
		// Build the search flags from the panel settings
		int flags = 0;
		ScopeType scope = findPanel.getScopeType();
		if (scope == ScopeType.TOKENS)
			flags |= 2;
		else if (scope == ScopeType.STRINGS)
			flags |= 4;
		else if (scope == ScopeType.COMMENTS)
			flags |= 8;
		FoldMode foldMode = findPanel.getFoldMode();
		if (foldMode == FoldMode.SKIP)
			flags |= 0x100;
		else if (foldMode == FoldMode.UNFOLD)
			flags |= 0x80;
		flags += findPanel.isOptionSelected() ? 0 : 64;
		SearchType searchType = findPanel.getSearchType();
		if (searchType == SearchType.REG_EXPR)
			flags += 512;
		char[] findText = findPanel.getFindText().toCharArray();
		if (!command.equals(strings[8]) && findText.length == 0) {
			MessageDialog.showWarning(documentFrame.dialogParent, strings[6]);
		} else if (command.equals(strings[9])) {
			documentFrame.editor.findNext(findText, flags);
		} else if (command.equals(strings[10])) {
			documentFrame.editor.findNext(findText, flags + 1);
		} else if (command.startsWith(strings[8])) {
			char[] replText = findPanel.getReplaceText().toCharArray();
			if (command.equals(strings[8])) {
				documentFrame.editor.replaceSelection(replText, replText.length);
			} else if (command.equals(strings[7])) {
				documentFrame.editor.replaceAll(findText, findText.length, replText, replText.length, flags);
			} else if (command.equals(strings[2])) {
				if (!documentFrame.editor.replaceNext(findText, findText.length, replText, replText.length, flags))
					MessageDialog.showWarning(documentFrame.dialogParent, strings[3]);
			} else if (command.equals(strings[11])) {
				documentFrame.editor.replaceSelection(replText, replText.length);
				documentFrame.editor.findNext(findText, flags);
			}
		} else if (command.equals(strings[1])) {
			documentFrame.editor.findAll(findText, findText.length, flags);
		} else if (command.equals(strings[5])) {
			documentFrame.editor.clearSearch();
		}
	}

	@Override
	public boolean isDone() {
		return documentFrame.editor.isSearchDone();
	}

	private static String strings[];
	static {
		strings = new String[] {
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars(""))
		};
	}

	// First step of decoding the string constants
	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 5;
		return chars;
	}

	// XORs each char with a key cycling over five values
	private static String decodeXor(char[] chars) {
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 59;
				break;
			case 1:
				key = 6;
				break;
			case 2:
				key = 126;
				break;
			case 3:
				key = 109;
				break;
			default:
				key = 5;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}
}
