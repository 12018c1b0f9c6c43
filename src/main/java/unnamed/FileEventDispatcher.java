/*
 * Keeps one static list of FileEventListener objects, shared by the whole program, and calls each
 * of them with a File whenever a fire method runs. Listeners are called in the order they were
 * added. One added twice is called twice, and removeListener drops only its first entry.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class FileEventDispatcher
{
	private static List listeners = new ArrayList();

	public FileEventDispatcher()
	{
	}

	public static void addListener(FileEventListener fileeventlistener)
	{
		listeners.add(fileeventlistener);
	}

	public static void removeListener(FileEventListener fileeventlistener)
	{
		listeners.remove(fileeventlistener);
	}

	public static void fireOpened(File file)
	{
		// Iterating a copy lets a listener add or remove listeners during the call without a
		// ConcurrentModificationException; such changes take effect from the next fire.
		Collection collection = new ArrayList(listeners);
		FileEventListener listener;
		// The loop body fetches the next listener, and then the update clause calls it.
		for (Iterator iterator = collection.iterator(); iterator.hasNext(); listener.onFileOpened(file))
			listener = (FileEventListener) iterator.next();

	}

	public static void fireClosed(File file)
	{
		Collection collection = new ArrayList(listeners);
		FileEventListener listener;
		for (Iterator iterator = collection.iterator(); iterator.hasNext(); listener.onFileDeleted(file))
			listener = (FileEventListener) iterator.next();

	}

	public static void fireSaved(File file)
	{
		Collection collection = new ArrayList(listeners);
		FileEventListener listener;
		for (Iterator iterator = collection.iterator(); iterator.hasNext(); listener.onFileClosed(file))
			listener = (FileEventListener) iterator.next();

	}
}
