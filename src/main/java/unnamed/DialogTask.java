package unnamed;

class DialogTask implements Runnable {
	final String value;
	final MessageDialogHandler owner;
	private static String prefix = decode("");

	DialogTask(MessageDialogHandler owner, String value) {
		this.owner = owner;
		this.value = value;
	}

	public void run() {
		if (this.value == null) {
			this.owner.dialog.dispose();
		} else {
			MessageDialog.showWarning(this.owner.dialog, prefix + this.value);
			this.owner.dialog.setEnabled(true);
		}

	}

	// Reverses the XOR obfuscation applied to the string constant.
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 34;
		}

		int length = chars.length;
		int i = 0;

		while(length > i) {
			chars[i] = (char)(chars[i] ^ switch(i % 5) {
			case 0 -> 72;
			case 1 -> 45;
			case 2 -> 29;
			case 3 -> 127;
			default -> 34;
			});
			++i;
			length = chars.length;
		}

		return (new String(chars)).intern();
	}
}
