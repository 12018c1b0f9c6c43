package unnamed;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentFilesList {
	List entries = new ArrayList();
	Map entriesByName = new HashMap();
	ManageItemsDialog dialog;
	FileActionListener2 owner;
	File directory;

	private static String[] strings = { xorDecode(xorEncode("")), xorDecode(xorEncode("")), xorDecode(xorEncode("")),
			xorDecode(xorEncode("")) };

	public RecentFilesList(final FileActionListener2 owner, final File directory) {
		this.owner = owner;
		this.directory = directory;
		loadEntries();
	}

	@SuppressWarnings("unchecked")
	private void loadEntries() {
		if (directory == null)
			return;
		final File[] children = directory.listFiles();
		if (children == null || children.length == 0) {
			return;
		}
		Map referenceIndices = new HashMap();
		final FileBytes frh = FileUtils.readText(new File(directory, strings[3]), CharsetHelper.getCharsetE());
		if (frh.getCount() > 0) {
			final String[] lines = new String(frh.getChars(), 0, frh.getCount()).split("\n");
			for (int idx = 0; idx < lines.length; idx++) {
				referenceIndices.put(lines[idx], idx);
			}
		}
		for (int idx = 0; idx < children.length; idx++) {
			final String name = children[idx].getName();
			// Blank name parts name no workspace file, rather than every file of the folder.
			if (strings[2].length() + strings[1].length() > 0 && name.startsWith(strings[2]) && name.endsWith(strings[1])) {
				BufferedReader br = null;
				boolean unparsable = true;
				try {
					br = new BufferedReader(
							new InputStreamReader(new FileInputStream(children[idx]), CharsetHelper.getCharsetD()));
					final String str = br.readLine();
					if (str != null && str.startsWith("*")) {
						final String decoded = StringListCodec.decodeLine(str, 1, str.length());
						if (!entriesByName.containsKey(decoded)) {
							final NamedFile ref = new NamedFile(decoded, children[idx]);
							entries.add(ref);
							entriesByName.put(decoded, ref);
							unparsable = false;
						}
					}
				} catch (final FileNotFoundException e) {
				} catch (final IOException e) {
				}
				if (unparsable)
					FileUtils.deleteOrWarn(children[idx], strings[0]);
				if (br != null)
					FileUtils.closeQuietly(br);
			}
		}
		if (referenceIndices != null)
			Collections.sort(entries, new IndexedNameComparator(referenceIndices));
	}

	public void saveEntries() {
		if (directory == null)
			return;
		StringBuilder sb = new StringBuilder();
		for (int idx = 0; idx < entries.size(); idx++) {
			sb.append(((NamedFile) entries.get(idx)).getName());
			sb.append('\n');
		}
		FileUtils.writeText(new File(directory, strings[3]), CharsetHelper.getCharsetE(), false,
				sb.toString());
	}

	public void refreshDialog(final Component dialogParent) {
		final Window root = SwingWindowUtils.getVisibleRootWindow(dialogParent);
		final boolean result;
		if (dialog == null) {
			result = false;
			if (root instanceof Frame)
				dialog = new ManageItemsDialog(this, (Frame) root);
			else
				dialog = new ManageItemsDialog(this, (Dialog) root);
		} else {
			result = true;
		}
		dialog.getClippedBounds(dialogParent);
		if (result)
			dialog.dispose();
	}

	public void showDialog(final Component dialogParent) {
		final Window root = SwingWindowUtils.getVisibleRootWindow(dialogParent);

		if (dialog != null) {
			dialog.setLocationRelativeTo(dialogParent);
			dialog.setVisible(true);
			return;
		}

		final ManageItemsDialog result;
		if (root instanceof Frame)
			result = new ManageItemsDialog(this, (Frame) root);
		else
			result = new ManageItemsDialog(this, (Dialog) root);
		result.setLocationRelativeTo(dialogParent);
		result.setVisible(true);
		dialog = result;
	}

	public NamedFile[] getEntries() {
		final NamedFile[] result = new NamedFile[entries.size()];
		for (int idx = 0; idx < entries.size(); idx++) {
			NamedFile source = (NamedFile) entries.get(idx);
			result[idx] = new NamedFile(source.getName(), source.getFile());
		}
		return result;
	}

	// Only a string shorter than two characters gets its first character flipped.
	private static char[] xorEncode(final String s) {
		final char[] ch = s.toCharArray();
		if (ch.length == 1) {
			ch[0] ^= 115;
		}
		return ch;
	}

	// Applies the repeating five-value XOR key to every character.
	private static String xorDecode(final char[] ch) {
		for (int idx = 0; idx < ch.length; idx++) {
			final int mod = idx % 5;
			int code;
			switch (mod) {
			case 0:
				code = 60;
				break;
			case 1:
				code = 76;
				break;
			case 2:
				code = 125;
				break;
			case 3:
				code = 125;
				break;
			default:
				code = 115;
				break;
			}
			ch[idx] ^= code;
		}
		return new String(ch).intern();
	}
}
