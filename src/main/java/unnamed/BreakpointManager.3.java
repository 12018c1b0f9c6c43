package unnamed;
import com.sun.jdi.Bootstrap;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.Locatable;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.VirtualMachineManager;
import com.sun.jdi.connect.AttachingConnector;
import com.sun.jdi.connect.Connector;
import com.sun.jdi.connect.Transport;
import com.sun.jdi.request.ClassPrepareRequest;
import com.sun.jdi.request.EventRequest;
import com.sun.jdi.request.EventRequestManager;
import com.sun.jdi.request.ThreadDeathRequest;
import com.sun.jdi.request.ThreadStartRequest;

import java.awt.Component;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

public class BreakpointManager implements DebuggerViewCallbacks, FileChooserBridge, ExecutionHost, ComponentActionListener {
	private static boolean stepping;
	
	static int stepDepth;
	
	static Method cachedMethod;
	
	/** lock guarding the recent-entry maps */
	private static Object lockObject;
	
	private boolean connected;
	
	/** the virtual machine, or null if not connected */
	VirtualMachine vm;
	
	/** manager for requesting events from the VM */
	private EventRequestManager requestManager;
	DebugPanel eventListener;
	
	/** suspend counters keyed by ThreadReference */
	private Map fieldCache = new HashMap();
	
	/** suspend reasons keyed by ThreadReference */
	private Map methodCache = new HashMap();
	
	private boolean active2;
	
	private boolean periodicUpdates;
	
	private boolean active;
	
	/** class prepare events have been requested */
	boolean classPrepareRequested;
	
	/** actions run once class prepare events are enabled */
	List pendingActions = new ArrayList();
	
	private Map stepRequests;
	
	private Map stepCounts;
	
	private int nextRequestId2 = 1;
	
	private BaseValueNode defaultHandler = new EmptyTypeLabelProvider(this, null);
	
	private Map classRequests;
	
	private Map stepRequests2;
	
	private Map monitorRequests;
	
	private Map fieldInfo;
	
	private Map classHandlers;
	
	private Map classMemberKeys;
	
	private int activeRequests;
	
	private int activeEvents;
	
	Object eventLock;
	
	LinkedList pendingTasks;
	
	LinkedList deferredTasks;
	
	private CompileTask classFilter;
	
	private StructureDefinition currentSourceLocation;
	
	private static String[] stringTable;
	
	public BreakpointManager(VirtualMachine machine, DebugPanel listener, boolean isConnected, StructureDefinition structure, CompileTask verifierClass) {
		defaultHandler.init(ApplicabilityKind.MARKER, false, false, false, null, null, null, null, null, false, null, null, AccessLevel.CLASS);
		
		classRequests = new HashMap();
		fieldInfo = new HashMap();
		classHandlers = new HashMap();
		classMemberKeys = new HashMap();
		
		monitorRequests = new HashMap();
		stepRequests2 = new HashMap();
		
		activeRequests = 0;
		activeEvents = 0;
		eventLock = new Object();
		pendingTasks = new LinkedList();
		deferredTasks = new LinkedList();
		
		connected = isConnected;
		nextRequestId2 = 1;
		active = false;
		vm = machine;
		eventListener = listener;
		currentSourceLocation = structure;
		classFilter = verifierClass;
		stepRequests = new HashMap();
		stepCounts = new HashMap();
	}
	
	/**
	 * Checks whether a locatable lies in one particular class.
	 */
	static boolean isTargetLocation(Locatable locatable) {
		// A null locatable is never in the class.
		if (locatable == null) {
			return false;
		}
		return JdiSafeAccess.safeLocationClassName(locatable).equals(stringTable[100]);
	}
	
	/**
	 * Checks whether a locatable lies in a class whose name starts with one
	 * particular prefix.
	 */
	static boolean isFilteredLocation(Locatable locatable) {
		if (locatable == null) {
			return false;
		}
		return JdiSafeAccess.safeLocationClassName(locatable).startsWith(stringTable[55]);
	}
	
	/** True when either isTargetLocation or isFilteredLocation holds. */
	static boolean isSkippedLocation(Locatable locatable) {
		if (locatable == null) {
			return false;
		}
		// The class name is fetched once and tested against both conditions.
		String cName = JdiSafeAccess.safeLocationClassName(locatable);
		return cName.equals(stringTable[100]) || cName.startsWith(stringTable[55]);
	}
	
	/**
	 * Moves an entry to the front of the recent list kept for a key. Keys are
	 * evicted oldest first once more than 25 are tracked, and each list keeps
	 * at most 10 entries.
	 *
	 * @param  cacheMap Map from key to its list of recent entries.
	 * @param  classCache Keys in the order they were added.
	 * @param  cacheKey Key whose list is updated.
	 * @param  messageId Entry to move to the front.
	 */
	private static void addRecentEntry(Map cacheMap, LinkedList classCache, Object cacheKey, String messageId) {
		synchronized (lockObject) {
			// Eviction is checked before any insert, so up to 26 keys can be tracked after a call.
			// It also runs on calls that only reorder an existing key, dropping the oldest key
			// each time.
			if (classCache.size() > 25) {
				cacheMap.remove(classCache.remove());
			}
			List messageList = (List) cacheMap.get(cacheKey);
			if (messageList == null) {
				messageList = new ArrayList();
				messageList.add(messageId);
				cacheMap.put(cacheKey, messageList);
				classCache.add(cacheKey);
				return;
			}
			// Removing before the insert at index 0 keeps each entry at most once per list. The
			// trim then drops the oldest entry when the list grows to 11.
			messageList.remove(messageId);
			messageList.add(0, messageId);
			if (messageList.size() > 10) {
				messageList.remove(messageList.size() - 1);
			}
		}
	}
	
	/**
	 * Builds a generic signature from a type name and its type arguments,
	 * keeping any array suffix of the name at the end.
	 *
	 * @param  sig Type name, possibly with an array suffix.
	 * @param  generics Type arguments.
	 *
	 * @return Formatted signature String.
	 */
	private static String formatGenericSignature(String sig, String[] generics) {
		int arrayStart = sig.indexOf('[');
		String arrayPortion = null;
		String newSig = sig;
		
		if (arrayStart >= 0) {
			arrayPortion = sig.substring(arrayStart);
			newSig = sig.substring(0, arrayStart);
		}
		// The leading '|' marks the generic form, and unwrapSignature recognizes it by that
		// prefix. For example, "Map[]" with two arguments gives "|Map<" + first + separator +
		// second + ">[]".
		StringBuilder sb = new StringBuilder("|" + newSig + "<");
		for (int i = 0; i < generics.length; i++) {
			if (i > 0) {
				sb.append(stringTable[18]);
			}
			sb.append(generics[i]);
		}
		sb.append(">");
		if (arrayPortion != null) {
			sb.append(arrayPortion);
		}
		return sb.toString();
	}
	
	/**
	 * Converts a nice type name (com.example.SomeClass[][]) to a more
	 * esoteric (JNI) signature ([[Lcom/example/SomeClass;).
	 *
	 * @param  niceTypeName Non-blank typename, fully-qualified with .
	 * @param  useNiceTypeForReturn Keep a non-array class name as written
	 * instead of converting it to a signature.
	 *
	 * @return Valid JNI signature.
	 */
	private static String toSignatureName(String niceTypeName, boolean useNiceTypeForReturn) {
		String typeName = niceTypeName;
		int indexBracket;
		int arrayCount = 0;
		String arrayPartNiceTypeName;
		
		// Blanks and tabs are removed first so that "int [ ]" becomes "int[]" and the dimension
		// count below sees only bracket pairs.
		if ((typeName.indexOf(' ') >= 0) || (typeName.indexOf('\t') >= 0)) {
			char[] temp = new char[typeName.length()];
			int j = 0;
			for (int i = 0; i < typeName.length(); i++) {
				char c = typeName.charAt(i);
				if ((c != ' ') && (c != '\t')) {
					temp[j++] = c;
				}
			}
			typeName = new String(temp, 0, j);
		}
		
		/* Remove the array portion of the typeName. */
		indexBracket = typeName.indexOf('[');
		if (indexBracket >= 0) {
			arrayPartNiceTypeName = typeName.substring(0, indexBracket);
		} else {
			arrayPartNiceTypeName = typeName;
		}
		
		String codedName;
		
		/* count dimensions of array */
		if (indexBracket >= 0) {
			// Each array dimension is taken to be a two-character "[]" running to the end of the
			// name. For example, "int[][]" has its bracket at 3 and length 7, so (7 - 3) / 2 = 2
			// dimensions.
			arrayCount = (typeName.length() - indexBracket) / 2;
		}
		
		/* Transform the leading part */
		codedName = JdiTypeUtil.getPrimitiveTypeName(arrayPartNiceTypeName);
		if (codedName != null) {
			arrayPartNiceTypeName = codedName;
		} else if (!useNiceTypeForReturn) {
			arrayPartNiceTypeName = arrayPartNiceTypeName.replace('.', '/');
		}
		
		/* Build the string buffer */
		StringBuilder buf = new StringBuilder();
		if (arrayCount > 0) {
			for (int n = 0; n < arrayCount; n++) {
				buf.append('[');
			}
			// A primitive code is appended bare, while a class name is wrapped as L...; so
			// "java.lang.String[]" becomes "[Ljava/lang/String;". For arrays the wrap happens even
			// when useNiceTypeForReturn kept the dots.
			if (codedName != null) {
				buf.append(arrayPartNiceTypeName);
			} else {
				buf.append('L' + arrayPartNiceTypeName + ';');
			}
		} else {
			if (codedName != null) {
				buf.append(arrayPartNiceTypeName);
			} else if (useNiceTypeForReturn) {
				buf.append(arrayPartNiceTypeName);
			} else {
				buf.append('L' + arrayPartNiceTypeName + ';');
			}
		}
		
		return buf.toString();
	}
	
	/**
	 * Scans the entire superinterface hierarchy for the specified interface,
	 * collecting the full names of each entry in the hierarchy (as seen by
	 * VirtualMachine).
	 *
	 * @param interfaceRef Interface reference whose hierarchy we're collecting.
	 * @param siblingList Set which collects the full names of the interfaces.
	 * @param fieldValue Suffix appended to each collected name.
	 */
	private static void collectSupertypes(InterfaceType interfaceRef, Set siblingList, String fieldValue) {
		// The suffix is appended to every collected name. The Set keeps each name once, but an
		// interface reached along several paths is still walked once per path.
		siblingList.add(JdiSafeAccess.safeTypeName(interfaceRef) + fieldValue);
		List interfaceList = JdiSafeAccess.safeSuperinterfaces(interfaceRef);
		if (interfaceList == null) {
			return;
		}
		for (int i = 0; i < interfaceList.size(); i++) {
			collectSupertypes((InterfaceType) interfaceList.get(i), siblingList, fieldValue);
		}
	}
	
	private static void invokeOnUi(StringListener stringListener, String message) {
		SwingUtilities.invokeLater(new MessageRunnable(stringListener, message));
	}
	
	/**
	 * Extracts the type arguments of a generic signature, following nested
	 * parts joined by '.' up to the closing ';'.
	 *
	 * @param  typeTemplate Signature to parse.
	 * @param  gList Passed on to the type parser.
	 *
	 * @return The type arguments of the last parameterized part, or null if
	 * there are none or the signature is malformed.
	 */
	private static List parseTypeArguments(String typeTemplate, List gList) {
		int startIndex;
		if (typeTemplate == null) {
			return null;
		}
		int siglen = typeTemplate.length();
		
		startIndex = 0;
		do {
			int openIndex = typeTemplate.indexOf('<', startIndex);
			if (openIndex < 0) {
				return null;
			}
			startIndex = openIndex + 1;
			List brokenSignature = new ArrayList();
			// parseType must return an index past the type it read, otherwise this loop never
			// ends.
			while ((startIndex < siglen) && (typeTemplate.charAt(startIndex) != '>')) {
				StringBuilder type = new StringBuilder();
				startIndex = TypeSignatureParser.parseType(typeTemplate, startIndex, siglen, null, type, null, false, gList, 0);
				brokenSignature.add(type.toString());
			}
			// Hitting the end of the string before '>' means the argument list is unclosed.
			if ((startIndex >= siglen) || (typeTemplate.charAt(startIndex) != '>')) {
				return null;
			}
			startIndex++;
			// A '>' at the very end with no ';' after it counts as malformed.
			if (startIndex >= siglen) {
				return null;
			}
			// A ';' ends the signature, and a '.' starts a nested part whose arguments replace the
			// earlier ones. Any other character returns null. An empty "<>;" yields an empty list,
			// not null.
			if (typeTemplate.charAt(startIndex) == ';') {
				return brokenSignature;
			}
		} while (typeTemplate.charAt(startIndex) == '.');
		return null;
	}
	
	/**
	 * Removes one array level from a signature, or the last two characters
	 * from a generic form.
	 *
	 * @param signature Signature String to unwrap.
	 *
	 * @return The unwrapped signature, or null if it is neither form.
	 */
	static String unwrapSignature(String signature) {
		if (signature == null) {
			return null;
		}
		if (signature.startsWith("[")) {
			// Drops one dimension, so "[[I" becomes "[I".
			return signature.substring(1);
		} else if (signature.startsWith("|") && signature.endsWith(stringTable[13])) {
			// strip off generic
			return signature.substring(0, signature.length() - 2);
		}
		return null;
	}
	
	private static void showOnComponent(Component parentComponent, String message) {
		SwingUtilities.invokeLater(new ErrorMessageRunner(parentComponent, message));
	}
	
	/**
	 * Confirms that the specified string is a valid identifier.
	 *
	 * @param  nodeText String to test for validity
	 *
	 * @return Returns null when the string is a valid identifier.
	 * Otherwise returns a string describing why the identifier is invalid.
	 */
	public static String validateIdentifier(String nodeText) {
		// The empty case is checked first so charAt(0) below is in range. A null argument is not
		// handled.
		if (nodeText.length() == 0) {
			return stringTable[187];
		} else if (!Character.isJavaIdentifierStart(nodeText.charAt(0))) {
			return stringTable[186] + nodeText.charAt(0) + stringTable[4];
		} else {
			for (int i = 1; i < nodeText.length(); i++) {
				if (!Character.isJavaIdentifierPart(nodeText.charAt(i))) {
					// The position in the message is 1-based. For example, in "ab-c" the '-' at
					// index 2 is reported as 3.
					return stringTable[185] + nodeText.charAt(i) + stringTable[2] + (i + 1) + stringTable[10];
				}
			}
		}
		return null;
	}
	
	private static void postMessage(String message) {
		SwingUtilities.invokeLater(new MessageDisplayTask(message));
	}
	
	private static void postError(String message) {
		SwingUtilities.invokeLater(new ShowMessageRunnable(message));
	}
	
	/**
	 * Suspends the thread and increments its suspend counter.
	 *
	 * @param  threadRef Thread to suspend.
	 */
	private void suspendThread(ThreadReference threadRef) {
		try {
			threadRef.suspend();
		} catch (ObjectCollectedException e) {
			return;
		} catch (VMDisconnectedException e) {
			return;
		} catch (VMOutOfMemoryException e) {
			return;
		}
		// The counter only moves after the suspend succeeded. A thread with no registered counter
		// is still suspended but not counted.
		Counter counter = (Counter) fieldCache.get(threadRef);
		if (counter == null) {
			return;
		}
		counter.increment();
	}
	
	/**
	 * Resumes the thread and decrements its suspend counter, dropping its
	 * suspend reason once the counter reaches zero.
	 *
	 * @param  threadRef Thread to resume.
	 */
	private void resumeThread(ThreadReference threadRef) {
		try {
			threadRef.resume();
		} catch (ObjectCollectedException e) {
			return;
		} catch (VMDisconnectedException e) {
			return;
		} catch (VMOutOfMemoryException e) {
			return;
		}
		// The reason is dropped only when the count returns to zero, so it stays while nested
		// suspends remain.
		Counter counter = (Counter) fieldCache.get(threadRef);
		if (counter == null) {
			return;
		}
		counter.decrement();
		if (counter.getValue() == 0) {
			methodCache.remove(threadRef);
		}
	}
	
	/**
	 * Gets the reason that the specified thread was suspended.
	 *
	 * @param threadRef ThreadReference which is suspended.
	 *
	 * @return The recorded reason, or NOT_SUSPENDED_BY_EVENT if none.
	 */
	private SuspendReason getSuspendReason(ThreadReference threadRef) {
		SuspendReason status = (SuspendReason) methodCache.get(threadRef);
		if (status == null) {
			return SuspendReason.NOT_SUSPENDED_BY_EVENT;
		} else {
			return status;
		}
	}
	
	/**
	 * Sets the reason for suspension on the indicated thread, if it is
	 * currently suspended.
	 *
	 * @param  threadRef Thread which is suspendable.
	 * @param  reason Reason to record.
	 */
	private void setSuspendReason(ThreadReference threadRef, SuspendReason reason) {
		Counter count = (Counter) fieldCache.get(threadRef);
		// A reason is stored only while the thread's counted suspends are at least 1.
		if ((count == null) || (count.getValue() < 1)) {
			return;
		}
		methodCache.put(threadRef, reason);
	}
	
	/**
	 * Suspends the thread, then resumes the VM.
	 *
	 * @param  threadRef Thread to suspend.
	 */
	private void suspendThreadQuietly(ThreadReference threadRef) {
		try {
			// JDI keeps a suspend count per thread, and vm.resume lowers each thread's count by
			// one. The extra suspend here therefore leaves this thread stopped when the whole VM
			// had been suspended before, while the others run. This suspend is not counted in
			// fieldCache.
			threadRef.suspend();
		} catch (ObjectCollectedException e) {
		} catch (VMDisconnectedException e) {
		} catch (VMOutOfMemoryException e) {
		}
		resumeVm();
	}
	
	/**
	 * Runs the VirtualMachine.
	 */
	final void resumeVm() {
		if (vm == null) {
			return;
		}
		
		try {
			vm.resume();
		} catch (VMDisconnectedException e) {
			/* ignore this exception */
		} catch (VMOutOfMemoryException e) {
			/* ignore this */
		}
	}
	
	/**
	 * Suspends the execution of the VM.
	 *
	 * @return true => the VM is suspended now.  false => trouble.
	 */
	final boolean suspendVm() {
		if (vm == null) {
			return false;
		}
		
		try {
			vm.suspend();
		} catch (VMDisconnectedException e) {
			return false;
		} catch (VMOutOfMemoryException e) {
			return false;
		}
		return true;
	}
	
	/**
	 * Returns the list of threads in the VM, or an empty list.
	 */
	final List getAllThreads() {
		if (vm == null) {
			// A fresh empty list is returned so callers can iterate without a null check. The same
			// applies to the other lookups below.
			return new ArrayList(0);
		}
		
		try {
			return vm.allThreads();
		} catch (ObjectCollectedException e) {
			return new ArrayList(0);
		} catch (VMDisconnectedException e) {
			return new ArrayList(0);
		} catch (VMOutOfMemoryException e) {
			return new ArrayList(0);
		}
	}
	
	/**
	 * Gets the toplevel thread groups in the VM, or an empty list.
	 */
	private List getThreadGroups() {
		if (vm == null) {
			return new ArrayList(0);
		}
		
		try {
			return vm.topLevelThreadGroups();
		} catch (ObjectCollectedException e) {
			return new ArrayList(0);
		} catch (VMDisconnectedException e) {
			return new ArrayList(0);
		} catch (VMOutOfMemoryException e) {
			return new ArrayList(0);
		}
	}
	
	/**
	 * Deletes all the indicated requests.
	 *
	 * @param requestList List of EventRequest objects
	 */
	private void deleteRequests(List requestList) {
		for (int i = 0; i < requestList.size(); i++) {
			deleteRequest((EventRequest) requestList.get(i));
		}
	}
	
	/**
	 * Deletes one request from the VM.
	 *
	 * @param  eventRequest EventRequest to remove.
	 */
	private void deleteRequest(EventRequest eventRequest) {
		// Before enableThreadEvents has succeeded, deleting a request is a silent no-op.
		if (requestManager == null) {
			return;
		}
		try {
			requestManager.deleteEventRequest(eventRequest);
		} catch (VMDisconnectedException e) {
			/* ignore exception */
		} catch (VMOutOfMemoryException e) {
			/* ignore exception */
		}
	}
	
	/**
	 * Safely returns the classes by the specified name, or an empty list.
	 *
	 * @param  className
	 */
	private List findClassesByName(String className) {
		if ((vm == null) || (className == null)) {
			return new ArrayList(0);
		}
		try {
			return vm.classesByName(className);
		} catch (VMDisconnectedException e) {
			return new ArrayList(0);
		} catch (VMOutOfMemoryException e) {
			return new ArrayList(0);
		}
	}
	
	/**
	 * Attaches to a running VM through the attaching connector whose transport
	 * has the given name. The attempt runs in its own thread and is abandoned
	 * after 10 seconds.
	 *
	 * @param  protocol	transport name
	 * @param  address	transport address
	 */
	public void attach(String protocol, String address) throws AttachException {
		VirtualMachineManager vmMgr = Bootstrap.virtualMachineManager();
		List connectors = null;
		connectors = vmMgr.attachingConnectors();
		// Locate the attaching connector for the requested transport
		Connector connector = null;
		Iterator iter = connectors.iterator();
		while (iter.hasNext()) {
			Connector c = (Connector) iter.next();
			// The first connector whose transport name matches is used.
			if (c.transport().name().equals(protocol)) {
				connector = c;
				break;
			}
		}
		if (connector == null) {
			throw new AttachException(stringTable[213] + protocol + stringTable[208] + stringTable[203] + stringTable[220]);
		}
		// Get the default arguments for connectors, and override as necessary.
		Map arguments = connector.defaultArguments();
		// The key of the address argument differs between the transports.
		String addressKey = null;
		// addressKey stays null for any transport name other than these two.
		if (protocol.equals(stringTable[202])) {
			addressKey = stringTable[206];
		} else if (protocol.equals(stringTable[219])) {
			addressKey = stringTable[217];
		}
		Connector.Argument attributes = (Connector.Argument) arguments.get(addressKey);
		if (attributes == null) {
			throw new AttachException(stringTable[207] + protocol + stringTable[216] + stringTable[205] + addressKey + stringTable[214]);
		}
		attributes.setValue(address);
		attributes = (Connector.Argument) arguments.get(stringTable[201]);
		if (attributes != null) {
			// The value is set only if the argument accepts it, and the default is kept otherwise.
			if (attributes.isValid(stringTable[218])) {
				attributes.setValue(stringTable[218]);
			}
		}
		// stepDepth is sampled before the attach, and the warning below appears only if it changed
		// during the attempt and exceeds 1 on Windows.
		int preSizeOriginal = BreakpointManager.stepDepth;
		AttachingConnector ac = (AttachingConnector) connector;
		attributes = (Connector.Argument) arguments.get(stringTable[215]);
		if (attributes != null) {
			attributes.setValue(stringTable[209]);
		}
		VMAttachThread connectThread = new VMAttachThread(ac, arguments);
		try {
			connectThread.start();
			// The wait is bounded at 10000 ms. An interrupt ends the wait early and falls through
			// to the liveness check.
			connectThread.join(10000); // 10 seconds
		} catch (InterruptedException e) {
		}
		if (connectThread.isAlive()) {
			// Any Throwable from tearing down the stalled thread is swallowed, so the timeout
			// error is what the caller sees.
			try {
				connectThread.disconnect();
				ThreadUtil.stopThread(connectThread);
			} catch (Throwable e) {}
			throw new AttachException(stringTable[211]);
		}
		if (preSizeOriginal != BreakpointManager.stepDepth) {
			if (BreakpointManager.stepDepth > 1 && Platform.isWindows()) {
				String cMsg = stringTable[212];
				Transport t = ((AttachingConnector) connector).transport();
				if (t.name().equals(stringTable[219])) {
					cMsg += stringTable[210];
				} else {
					cMsg += stringTable[204];
				}
				MessageDialog.showWarning(null, cMsg);
			}
		}
		// This check comes after the warning, so the warning can appear even when the attach then
		// fails.
		if (connectThread.errorMessage() != null) {
			throw new AttachException(connectThread.errorMessage());
		}
		// vm is replaced only when the attach thread finished in time without an error message.
		vm = connectThread.virtualMachine(); // Use the thread's property to get the VM
	}
	
	/**
	 * Gets the event request manager, enables thread start and death
	 * requests, and registers a suspend counter for every current thread.
	 * If the VM is gone, the request manager is left null.
	 */
	final void enableThreadEvents() {
		try {
			requestManager = vm.eventRequestManager();
			
			ThreadStartRequest threadStartRequest = requestManager.createThreadStartRequest();
			threadStartRequest.setEnabled(true);
			ThreadDeathRequest tdr = requestManager.createThreadDeathRequest();
			tdr.setEnabled(true);
		} catch (VMDisconnectedException e) {
			// With requestManager left null, deleteRequest and enableClassPrepare do nothing.
			requestManager = null;
			return;
		} catch (VMOutOfMemoryException e) {
			requestManager = null;
			return;
		}
		
		// Only threads present at this point get a counter. For any thread without one,
		// suspendThread and resumeThread skip counting, and setSuspendReason records nothing.
		List tList = getAllThreads();
		int i = 0;
		Iterator iter = tList.iterator();
		while (iter.hasNext()) {
			fieldCache.put(iter.next(), new Counter());
		}
		
		periodicUpdates = true;
		active2 = true;
		// Cleared so that the next enableClassPrepare call creates a new class prepare request.
		classPrepareRequested = false;
	}
	
	/**
	 * Enables class prepare events once, excluding the classes the listener
	 * names, then runs and clears the pending actions.
	 */
	final void enableClassPrepare() {
		if (classPrepareRequested) {
			return;
		}
		// The flag is set before the null and failure checks. If the request manager is missing or
		// the VM fails here, the pending actions are not run and later calls return at once.
		classPrepareRequested = true;
		
		if (requestManager == null) {
			return;
		}
		
		try {
			ClassPrepareRequest classPrepareRequest = requestManager.createClassPrepareRequest();
			List excludeList = eventListener.getOtherTokens();
			Iterator iter = excludeList.iterator();
			while (iter.hasNext()) {
				classPrepareRequest.addClassExclusionFilter((String) iter.next());
			}
			classPrepareRequest.setEnabled(true);
		} catch (VMDisconnectedException e) {
			return;
		} catch (VMOutOfMemoryException e) {
			return;
		}
		// Actions run in the order they were queued. The list is cleared only after all have run,
		// so an action that throws leaves every action still queued.
		Iterator iter = pendingActions.iterator();
		while (iter.hasNext()) {
			DesugarAnonymousClasses nextInQueue = (DesugarAnonymousClasses) iter.next();
			nextInQueue.attempt();
		}
		pendingActions.clear();
	}
}
