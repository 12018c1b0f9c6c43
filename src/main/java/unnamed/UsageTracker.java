package unnamed;

import java.awt.Component;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class UsageTracker {

	private static String keyValuePairs[] = new String[] {
			xorDecode(stringToChars("")), "",
			xorDecode(stringToChars("")), "",
			xorDecode(stringToChars("")), "",
			xorDecode(stringToChars("")), "",
			xorDecode(stringToChars("")), "",
			xorDecode(stringToChars("")), "",
			xorDecode(stringToChars("")), "",
			xorDecode(stringToChars("")), "",
			xorDecode(stringToChars("")), "",
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")) };

	private static String encodedStrings[] = new String[] {
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")),
			xorDecode(stringToChars("")) };

	static {
		keyValues = new HashMap();
		for (int i = 0; i < keyValuePairs.length - 1; i += 2)
			UsageTracker.keyValues.put(keyValuePairs[i], keyValuePairs[i + 1]);

		counters = new HashMap();
		Calendar calendar = Calendar.getInstance();
		zoneOffset = calendar.get(15) + calendar.get(16);
		random = new Random();
	}

	private UsageTracker() {
	}

	public static String describeState() {
		StringBuffer stringbuffer = new StringBuffer();
		stringbuffer.append("");
		stringbuffer.append(userId);
		stringbuffer.append('\n');
		stringbuffer.append("");
		stringbuffer.append(lastTimestamp);
		stringbuffer.append('\n');
		stringbuffer.append("");
		stringbuffer.append(enabled ? "" : "");
		stringbuffer.append('\n');
		if (serverKey == null)
			stringbuffer.append("");
		else
			stringbuffer.append("")
					.append(serverKey)
					.append('\n')
					.append("")
					.append(serializeCounters())
					.append('\n');
		return stringbuffer.toString();
	}

	public static void parseState(String s) {
		boolean flag = enabled;
		for (int i = 0, j = s.length(); i < j; i++) {
			char c = s.charAt(i);
			if (c == 'a' || c == 'b' || c == 'c') {
				FrameInfo frameinfo = IntListParser.parseSigned(s, i + 1);
				if (frameinfo.isActive())
					break;
				i = frameinfo.getDepth();
				if (c == 'a')
					userId = frameinfo.getCount();
				else if (c == 'b')
					lastTimestamp = frameinfo.getTimestamp();
				else if (c == 'c' && !locked)
					enabled = frameinfo.getCount() == 1;
			} else if (c == 'd' || c == 'e') {
				int k = s.indexOf('\n', i + 1);
				if (k < 0)
					break;
				String s1 = s.substring(i + 1, k);
				if (c == 'd')
					serverKey = s1;
				else if (c == 'e')
					restoreCounters(s1);
			}
			if (i >= j || (i = s.indexOf('\n', i)) == -1)
				break;
		}

		if (enabled != flag)
			notifyListeners();
	}

	public static void countEvent(String s, int i) {
		if (!enabled)
			return;
		incrementCount("" + s, i);
	}

	public static void countMapped(String s, int i) {
		if (!enabled)
			return;
		String s1 = (String) keyValues.get(s);
		if (s1 == null) {
			System.err.println(encodedStrings[39]);
			return;
		} else {
			incrementCount(s1, i);
			return;
		}
	}

	private static int incrementCount(String s, int i) {
		char c = TokenTable.getSymbol(i);
		if (c == ' ')
			c = 'T';
		else if (c == '?')
			c = 'M';
		s = String.valueOf(c) + s;
		Integer integer = (Integer) counters.get(s);
		int j = 0;
		if (integer != null)
			j = integer.intValue();
		counters.put(s, j + 1);
		return j;
	}

	public static void flushCounters() {
		if (counters.size() == 0) {
			scheduleUpload(true);
			return;
		}
		String s = buildUploadPayload();
		counters.clear();
		if (s == null)
			return;
		Thread thread = new Thread(new DataLoadTask(s));
		thread.start();
	}

	private static String buildUploadPayload() {
		StringBuilder stringbuilder = new StringBuilder();
		stringbuilder.append(String.valueOf(userId));
		stringbuilder.append('*');
		stringbuilder.append(Labels.getText());
		stringbuilder.append(':');
		stringbuilder.append(Platform.getPlatform().getID());
		stringbuilder.append('*');
		stringbuilder.append(serializeCounters());
		try {
			return URLEncoder.encode(stringbuilder.toString(),
					encodedStrings[37]);
		} catch (UnsupportedEncodingException unsupportedencodingexception) {
			return null;
		}
	}

	private static String serializeCounters() {
		StringBuilder stringbuilder = new StringBuilder();
		for (Iterator iterator = counters.entrySet().iterator(); iterator
				.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			String s = (String) entry.getKey();
			Integer integer = (Integer) entry.getValue();
			stringbuilder.append(s);
			stringbuilder.append('*');
			stringbuilder.append(integer);
			stringbuilder.append('*');
		}

		return stringbuilder.toString();
	}

	private static void restoreCounters(String s) {
		String as[] = s.split(encodedStrings[38]);
		if (as.length > keyValues.size() * 2)
			return;
		for (int i = 0; i < as.length - 1; i += 2) {
			String s1 = as[i];
			String s2 = as[i + 1];
			try {
				int j = Integer.parseInt(s2);
				counters.put(s1, j);
			} catch (NumberFormatException numberformatexception) {
			}
		}

	}

	static boolean checkServerVersion(String s) {
		ServerInfo serverinfo = ServerInfoCache.getServerInfo();
		if (serverinfo == null)
			return false;
		String s1 = HttpUtil.fetch(encodedStrings[1], serverinfo.getHost(),
				serverinfo.getPath() + encodedStrings[2] + s, 10000, null, 0, 0xc8);
		if (s1 == null)
			return false;
		int i = 0;
		int j = s1.length();
		if (j > 0 && s1.charAt(j - 1) == '\n')
			s1 = s1.substring(0, j - 1);

		if (!s1.endsWith(encodedStrings[0]) || s1.length() == 2)
			return false;
		int k = 0;
		String s2 = s1.substring(0, s1.length() - 2);
		try {
			k = Integer.parseInt(s2);
		} catch (NumberFormatException numberformatexception) {
			k = 0;
		}
		if (userId == 0)
			userId = k;
		return true;
	}

	static void scheduleUpload(boolean flag) {
		int i = 0;
		if (!enabled) {
			if (uploadTimer != null)
				uploadTimer.cancel();
			uploadTimer = null;
			return;
		}
		if (flag)
			i = 1200000;
		else {
			// delay until the next daily slot, shifted by the local zone offset and a random part of an hour
			long l = 3600000L;
			long l1 = 24L * l;
			long l2 = zoneOffset - 5L * l;
			long l3 = System.currentTimeMillis();
			if (lastTimestamp == 0L)
				lastTimestamp = l3;
			long l4 = ((lastTimestamp + l2 + 3L * l) / l1 + 1L) * l1;
			long l5 = (long) (l4 - l3 - l2 - random.nextDouble() * (double) l);
			if (l5 < 0L)
				l5 = 0L;
			i = (int) l5;
		}
		if (uploadTimer == null)
			uploadTimer = new ActionTimer(i, new DefaultActionListener());
		else
			uploadTimer.setDelay(i);
		uploadTimer.schedule();
	}

	public static void checkActivation(Component component) {
		boolean flag = enabled;
		String s = Labels.getText();
		if (!enabled && !locked && !s.equals(serverKey)) {
			serverKey = s;
			enabled = MessageDialog.confirmWithOption(
					component,
					encodedStrings[30] + s + encodedStrings[14]
							+ encodedStrings[23] + encodedStrings[33]
							+ encodedStrings[28] + encodedStrings[21]
							+ encodedStrings[18] + encodedStrings[15]
							+ encodedStrings[13] + encodedStrings[16]
							+ encodedStrings[19] + encodedStrings[17]
							+ encodedStrings[36] + encodedStrings[26]
							+ encodedStrings[32] + encodedStrings[12]
							+ encodedStrings[34] + encodedStrings[11]
							+ encodedStrings[31] + encodedStrings[20]
							+ encodedStrings[22] + encodedStrings[25]
							+ encodedStrings[27], encodedStrings[24],
					encodedStrings[29], encodedStrings[35], false);
		}
		if (enabled)
			scheduleUpload(false);
		if (enabled != flag)
			notifyListeners();
	}

	public static void showStatus(Component component) {
		MessageDialog.showTitledNotice(
				component,
				encodedStrings[5],
				encodedStrings[4]
						+ (locked ? encodedStrings[3]
								+ (enabled ? encodedStrings[10]
										: encodedStrings[6])
								+ encodedStrings[9] + encodedStrings[8]
								+ encodedStrings[7] : ""));
	}

	public static void reset() {
		enabled = false;
		serverKey = null;
		notifyListeners();
		lastTimestamp = 0L;
		scheduleUpload(false);
	}

	public static void addListener(EventHandler eventhandler) {
		if (listeners == null)
			listeners = new ArrayList();
		listeners.add(eventhandler);
	}

	public static void removeListener(EventHandler eventhandler) {
		if (listeners == null)
			return;
		listeners.remove(eventhandler);
	}

	private static void notifyListeners() {
		if (listeners == null)
			return;
		ToggleEvent2 toggleevent2 = new ToggleEvent2(UsageTracker.class, enabled);
		EventHandler aeventhandler[] = (EventHandler[]) listeners
				.toArray(new EventHandler[0]);
		EventHandler aeventhandler1[];
		int j = (aeventhandler1 = aeventhandler).length;
		for (int i = 0; i < j; i++) {
			EventHandler eventhandler = aeventhandler1[i];
			eventhandler.handle(toggleevent2);
		}

	}

	public static void setActive(boolean flag) {
		if (enabled == flag)
			return;
		enabled = flag;
		scheduleUpload(false);
		notifyListeners();
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static boolean isLocked() {
		return locked;
	}

	public static void lock(boolean flag) {
		locked = true;
		setActive(flag);
	}

	private static char[] stringToChars(String s) {
		char ac[] = s.toCharArray();
		if (ac.length == 1)
			ac[0] ^= '\004';
		return ac;
	}

	// XORs each char with a five-char repeating key
	private static String xorDecode(char ac[]) {
		for (int i = 0, j = ac.length; i < j; i++) {
			int k;
			switch (i % 5) {
			case 0:
				k = '`';
				break;

			case 1:
				k = '\025';
				break;

			case 2:
				k = '~';
				break;

			case 3:
				k = '@';
				break;

			default:
				k = '\004';
				break;
			}
			ac[i] = (char) (ac[i] ^ k);
		}

		return (new String(ac)).intern();
	}

	private static Map keyValues;
	private static Map counters;
	private static int userId = 0;
	private static String serverKey;
	private static boolean enabled;
	private static boolean locked;
	static long lastTimestamp;
	private static ActionTimer uploadTimer;
	private static long zoneOffset;
	private static Random random;
	private static List listeners;
}
