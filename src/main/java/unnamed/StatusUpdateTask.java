package unnamed;

class StatusUpdateTask implements Runnable {

	final ExpandableRow row;
	final ModelUpdateListener listener;
	final DebuggerViewCallbacks callbacks;

	StatusUpdateTask(ModelUpdateListener listener,
			DebuggerViewCallbacks callbacks, ExpandableRow row) {
		super();
		this.listener = listener;
		this.callbacks = callbacks;
		this.row = row;
	}

	public void run() {
		if (callbacks != listener.owner.scene) {
			return;
		}

		listener.owner.title = null;
		if (row.isEditable()) {
			listener.owner.title = messages[0];
		} else if (row.isExpanded()) {
			listener.owner.title = messages[1];
		}
		listener.owner.updateStatusPanel();

	}

	private static String[] messages;
	static {
		messages = new String[2];
		messages[0]=xorDecode(toXorChars(""));
		messages[1]=xorDecode(toXorChars(""));
	}
	private static char[] toXorChars(String orgStr) {
		char[] buf = orgStr.toCharArray();
		if(buf.length == 1) buf[0]^=109;
		return buf;
	}

	private static String xorDecode(char[] buf) {
	
			for(int i = 0,len = buf.length;i < len;i++) {
			buf[i] = (char)(buf[i] ^ (i % 5 == 0?25:i % 5 == 1?6:i % 5 == 2?40:i % 5 == 3?68:109));
		}
		return new String(buf).intern();
	}
}
