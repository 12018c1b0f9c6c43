package unnamed;

import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Queue;

public class QueuedMessages {
	public boolean echoEnabled = true;
	public boolean wrapEnabled = true;
	
	/*
	 * Contains FileInfos of messages to be displayed in console.
	 * The element with the 0th index is the next message to
	 * be removed (i.e., FIFO).
	 */
	private Queue queue = new LinkedList();
	
	/**
	 * Add another message.
	 * Relatively synchronized to allow multiple access
	 * to be safe across multiple threads.
	 * 
	 * @param msg Message to be queued
	 */
	public synchronized void enqueue(String msg, Charset charset) {
		queue.add(new FileInfo(msg, charset, 0, false));
	}
	
	/**
	 * Add another message.
	 * Relatively synchronized to allow multiple access
	 * to be safe across multiple threads.
	 * 
	 * @param msg Message to be queued
	 * @param pid may be zero
	 */
	public synchronized void enqueue(String msg, Charset charset, int pid, boolean guaranteedEdt) {
		queue.add(new FileInfo(msg, charset, pid, guaranteedEdt));
	}
	
	/**
	 * Removes the element with the 0th index, which is
	 * the message that was inserted least recently.
	 * 
	 * @return The least recent queued message, if available.
	 */
	public synchronized FileInfo dequeue() {
		try {
			return (FileInfo)queue.remove();
		} catch (NoSuchElementException e) {
			return null;
		}
	}

	public synchronized void clear() {
		queue.clear();
	}
}
