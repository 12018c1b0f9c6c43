package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The files the program ships and the user adds for the languages it knows, grouped by language:
 * each file falls in the group of the language its name resolves to (TokenTable through the
 * lookup the main frame passes).
 */
public class MenuGroup {
	private static final Map groups = new HashMap();

	private MenuGroup() {
	}

	/** Adds the files a URL names: every file of a local folder, or the one file. */
	public static void loadFromUrl(URL url, StringIndexLookup lookup) {
		if ("file".equals(url.getProtocol())) {
			try {
				File file = new File(url.toURI());
				if (file.isDirectory()) {
					loadFromDirectory(file, lookup);
					return;
				}
			} catch (URISyntaxException | IllegalArgumentException e) {
				// not a plain local path: taken as one file below
			}
		}
		add(url, url.getPath(), lookup);
	}

	/** Adds the files of a folder, in name order. */
	public static void loadFromDirectory(File directory, StringIndexLookup lookup) {
		File[] files = directory.listFiles();
		if (files == null) {
			return;
		}
		Arrays.sort(files);
		for (int i = 0; i < files.length; i++) {
			if (!files[i].isFile()) {
				continue;
			}
			try {
				add(files[i].toURI().toURL(), files[i].getName(), lookup);
			} catch (MalformedURLException e) {
				// a file without a URL form is left out
			}
		}
	}

	private static synchronized void add(URL url, String name, StringIndexLookup lookup) {
		Integer language = Integer.valueOf(lookup.lookupIndex(name));
		List group = (List) groups.get(language);
		if (group == null) {
			group = new ArrayList();
			groups.put(language, group);
		}
		if (!group.contains(url)) {
			group.add(url);
		}
	}
}
