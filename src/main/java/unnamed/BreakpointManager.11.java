package unnamed;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.PathSearchingVirtualMachine;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.request.EventRequestManager;

import java.awt.Component;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import solsavo.viewer.jgrdi.ValueAndType;

public class BreakpointManager implements DebuggerViewCallbacks, FileChooserBridge, ExecutionHost, ComponentActionListener {
	private static boolean initialized;
	private static boolean breakOnExit;

	private static Comparator threadComparator;

	private static final boolean DEBUG = false;
	private static final int DEFAULT_LEVEL = 1;
	static Method cachedMethod;

	private static Object lock;

	private static long nextRequestId;

	private static final int FLAG_NONE = 1;

	public static final int MODE_EXTENDED = 2;

	private static final int CHECK_INTERVAL_MS = 1000;
	private boolean refreshing = false;

	private boolean closed = false;
	VirtualMachine vm;
	private EventRequestManager requestManager;
	List frames = new ArrayList();
	private Set expandedNames = new HashSet();
	private boolean dirty;
	int currentIndex = -1;
	private boolean hasSelection;
	private String currentSelection;
	DebugPanel actionPanel;
	Enableable enableState = new FlagCondition(this);
	private ListenerRegistry closeListeners = new ListenerRegistry();
	private ListenerRegistry eventListeners = new ListenerRegistry();
	private ListenerRegistry viewListeners = new ListenerRegistry();
	private ListenerRegistry stateListeners = new ListenerRegistry();
	private ListenerRegistry selectionListeners = new ListenerRegistry();
	private ListenerRegistry expansionListeners = new ListenerRegistry();
	private ListenerRegistry valueListeners = new ListenerRegistry();
	private boolean changesPending = false;
	private Map nameCounters;
	private Object valuesLock = new Object();
	private List pendingRequests2;
	private Map watchByName;
	CompletionHistory watchLog = new CompletionHistory();
	private boolean disposed;
	boolean ignoreEvents;
	private boolean evaluating;
	private boolean frozen;
	private List pendingRequests = new ArrayList();
	Object eventLock;
	LinkedList pendingTasks;
	LinkedList deferredTasks;
	boolean stopRequested;
	private Thread workerThread;
	private long lastCheckTime;
	private boolean resumeNeeded;
	boolean finished;
	private static String[] messages;

	/**
	 * Empty class path entries are skipped. A VM that does not search paths gets only a message.
	 */
	final String describeClassPath() {
		if (vm == null)
			return messages[227];

		if (!(vm instanceof PathSearchingVirtualMachine))
			return messages[229];

		PathSearchingVirtualMachine vm2 = (PathSearchingVirtualMachine) vm;
		StringBuilder sb = new StringBuilder();
		sb.append(messages[228] + vm2.baseDirectory() + "\n");

		List cpList = vm2.classPath();
		sb.append(messages[225]);
		Iterator it = cpList.iterator();
		while (it.hasNext()) {
			String entry = (String) it.next();
			if (entry.length() == 0)
				continue;

			sb.append(messages[230] + entry + "\n");
		}

		List bootCpList = vm2.bootClassPath();
		sb.append(messages[226]);
		it = bootCpList.iterator();
		while (it.hasNext()) {
			String entry = (String) it.next();
			if (entry.length() == 0)
				continue;

			sb.append(messages[230] + entry + "\n");
		}

		return sb.toString();
	}

	@Override
	public void refresh() {
		// Each call starts another minimum-priority thread. It is named from messages[0].
		workerThread = new Thread(new EventPump(this), messages[0]);
		workerThread.setPriority(Thread.MIN_PRIORITY);
		workerThread.start();
	}

	private void requestStop() {
		stopRequested = true;
	}

	@Override
	public void reset() {
		showPopup(messages[137], null, null, 0, 0, 0);
	}

	@Override
	public void selectItem(String line) {
		enqueueTask(new OpenFileAction(this, line));
	}

	@Override
	public void addEntry(String name, ItemsProvider loader, Object data, List attrs) {
		enqueueTask(new BreakpointLoadTask(this, name, loader, data, attrs));
	}

	@Override
	public void updateRow(String title, int line, boolean isGhost) {
		enqueueTask(new UpdateRowAction(this, title, line, isGhost));
	}

	@Override
	public void applyLayout(boolean sourceChanged, boolean caretMoved, int type) {
		enqueueTask(new DelayedResumeAction(this, sourceChanged, caretMoved, type));

	}

	@Override
	public void collapseAll() {
		enqueueTask(new DismissAction(this));
	}

	@Override
	public void addPanel(String name, Component panel) {
		enqueueTask(new ExpressionLocator(this, name, panel));
	}

	/**
	 * Returns a message when there is no frame or the thread has a warning, and null once a result
	 * has been handed on. A parenthesized value without a reference is returned as its text.
	 */
	@Override
	public String inspectSelected(String code, Component linkedPanel) {
		StackFrameInfo frame = getCurrentStackFrame();
		if (frame == null)
			return messages[158];

		String msg = getWarningDetail(frame.getThread());
		if (msg != null)
			return messages[165] + msg;

		ValueInfo info = ExpressionCompiler.compile(null, code,
				frame, vm, this, null, null, null, false, false,
				EnumSet.of(EvalOption.FORCE_CLASS_LOADING), null, null,
				enableState, messages[26]);

		if (info.value instanceof ParenthesizedValue) {
			ParenthesizedValue pv = (ParenthesizedValue) info.value;
			ObjectReference ref = pv.getReference();
			if (ref == null) {
				return pv.getText();
			}

			// Expressions that yield an object reference in parentheses go down the reference
			// path, with no value passed.
			handleInvokeResult(false, false, false, null, info.type, ref, messages[166], null, linkedPanel);
			return null;
		}

		handleInvokeResult(true, false, false, info.value, info.type, null, messages[166], null, linkedPanel);

		return null;
	}

	@Override
	public void openDialog(String name, boolean includePrimitiveMembers,
			boolean includePrimitives, FrameVisitor visitor) {
		enqueueTask(new ExpressionTask(this, name, includePrimitiveMembers,
				includePrimitives, visitor));

	}

	@Override
	public void selectRow(int control) {
		enqueueTask(new DelayedCheck(this, control));
	}

	@Override
	public void setLabel(String label, int column) {
		enqueueTask(new ClassLinkAction(this, label, column));
	}

	@Override
	public void handleEvent(SelectableItem item) {
		enqueueTask(new SelectItemAction(this, item));
	}

	@Override
	public void insertItems(List newItems, int insertAt) {
		enqueueTask(new FrameSelectTask(this, newItems, insertAt));
	}

	@Override
	public void copyNode(TreeNodeModel foundByName, TreeNodeModel newNode,
			ActionCallback optionalCallback, boolean markAddedNodeAsSelected,
			boolean forceRemoveAndReAdd) {
		enqueueTask(new NodeRefreshTask(this, foundByName, newNode, optionalCallback,
				markAddedNodeAsSelected, forceRemoveAndReAdd));

	}

	@Override
	public void setProperty(String name, NodeVisitor valueSetter) {
		enqueueTask(new EvaluateCommand(this, name, valueSetter));
	}

	@Override
	public void applyFlags(ExpressionOptions options, boolean makeOn,
			boolean immediate, boolean recurse) {
		enqueueTask(new ValueToggleAction(this, options, makeOn, immediate,
				recurse));

	}

	@Override
	public void assignName(ExpressionOptions options, String newName,
			MessageHandler optionalHandler) {
		enqueueTask(new ExpressionEvaluationTask(this, options, newName,
				optionalHandler));

	}

	@Override
	public void showTooltip(Component c, ExpressionOptions options,
			String attributeName) {
		enqueueTask(new DeferredSave(this, c, options, attributeName));
	}

	@Override
	public void showDetails(Component c, ExpressionOptions options,
			String attributeName) {
		enqueueTask(new ValueUpdater(this, c, options, attributeName));
	}

	@Override
	public void showValueTip(Component c, ValueAndType options,
			String attributeName) {
		enqueueTask(new ValueRunnable(this, c, options, attributeName));
	}

	@Override
	public void showHistory(Component c, ExpressionOptions options,
			String attributeName) {
		enqueueTask(new DeferredDispatch(this, c, options, attributeName));
	}

	@Override
	public String getDisplayText(ExpressionOptions item) {
		return lookup(((DebugSymbol) item).getFallbackName(), null);
	}

	// Builds a unique identifier-like name from the given names, numbered
	// after the names already in use.
	public String lookup(String shortName, String internalName) {
		boolean isVar = true;
		String baseName;
		if (internalName == null) {
			baseName = shortName;
			// When the messages[144] prefix matches, the first ten characters are dropped.
			if (baseName.startsWith(messages[144]))
				baseName = baseName.substring(10);

		} else if (internalName.startsWith(shortName)
				&& internalName.substring(shortName.length()).matches(
						messages[146])) {
			baseName = shortName;
			int value = Integer
					.valueOf(internalName.substring(shortName.length() + 1));
			nameCounters.put(baseName, value);
		} else {
			baseName = internalName;
			int value = 0;
			Pattern p = Pattern.compile(messages[145]);
			Matcher m = p.matcher(baseName);
			// When the pattern matches, the text from the start of group 1 is parsed as the
			// counter and cut from the base. Such names are not variables, so no underscore goes
			// between base and number.
			if (m.matches()) {
				int index = m.start(1);
				baseName = baseName.substring(0, index);
				value = Integer.valueOf(internalName.substring(index));
				isVar = false;
			}

			nameCounters.put(baseName, value);
		}

		// Copies identifier characters in place, collapsing each run of other characters into one
		// underscore. For example, "my value!" becomes "my_value_", and the trailing underscore is
		// then dropped for variables. If that base has no count yet and the prefix check above
		// does not apply, the result is "my_value_1".
		char[] charArray = baseName.toCharArray();
		int j = 0;
		boolean instr = false;
		for (int i = 0; i < charArray.length; ++i) {
			if ((i == 0 && Character.isJavaIdentifierStart(charArray[i]))
					|| (i > 0 && Character.isJavaIdentifierPart(charArray[i]))) {
				charArray[j++] = charArray[i];
				if (i == 0) // local vars must start with lowercase
					charArray[i] = Character.toLowerCase(charArray[i]);

				instr = false;
			} else {
				if (!instr) {
					charArray[j++] = '_';
				}

				instr = true;
			}

			// The check comes after the copy, so at most 26 characters are kept.
			if (j > 25) // max identifier length
				break;
		}

		// A variable name never ends in an underscore, because one is added before the number.
		if (isVar) {
			if (charArray[j - 1] == '_')
				--j;

		}

		String name = new String(charArray, 0, j);
		if (nameCounters == null)
			nameCounters = new HashMap();

		Integer level = (Integer) nameCounters.get(name);
		int value = (level == null) ? 1 : level.intValue() + 1;
		String key = name + (isVar ? "_" : "");
		// isValidName is true when the name is already a registered watch, so this loop stops at
		// the first number not in use. Numbers start one above the last recorded count for this
		// base name.
		for (; isValidName(key + value); ++value) {
			;
		}

		// Records the number just handed out, so the next call for the same base name starts above
		// it even if this name is never registered.
		nameCounters.put(name, value);

		return key + value;
	}

	public boolean isValidName(String newName) {
		boolean yes;
		synchronized (valuesLock) {
			yes = (watchByName != null && watchByName.containsKey(newName));
		}

		return yes;
	}

	/**
	 * Returns null when code is a Java identifier, otherwise a message. Positions are 1-based, so
	 * "a-b" reports its '-' at position 2.
	 */
	public String normalizeName(String code) {
		if (code.length() == 0)
			return messages[6];

		if (!Character.isJavaIdentifierStart(code.charAt(0)))
			return messages[9] + code + messages[5] + messages[3]
					+ code.charAt(0) + messages[4];

		for (int i = 1; i < code.length(); i++)
			if (!Character.isJavaIdentifierPart(code.charAt(i)))
				return messages[9]
						+ code
						+ messages[7]
						+ messages[8]
						+ code.charAt(i) + messages[2] + (i + 1)
						+ messages[10];
		return null;
	}

	@Override
	public void renameExpression(String newName, ExpressionOptions codeModel) {
		DebugSymbol item = (DebugSymbol) codeModel;
		BaseValueNode dsv = item.getOwner();
		enqueueTask(new DeferredAddTask(this, newName, dsv));

	}

	@Override
	public void removeExpression(ExpressionOptions name) {
		BaseValueNode owner = ((DebugSymbol) name).getOwner();
		enqueueTask(new ValueCallback(this, owner));
	}

	@Override
	public void clearAll() {
		enqueueTask(new ForwardAction(this));
	}

	public void addWatchValue(Type type, Value value, final String name) {
		ValueItem item = new ValueItem(this, value, type, name);
		registerWatch(item, name);
	}

	private void registerWatch(ValueItem item, final String name) {
		boolean enabled = false;
		item.init(ApplicabilityKind.NOT_APPLICABLE, enabled, false, enabled,
				null, null, null, null, null, false, null, null,
				AccessLevel.CLASS);

		// Collection is disabled for as long as the value is held as a watch. Every path that
		// drops a watch (unregisterWatch, removeAllWatches, setWatchValue) enables it again, so
		// these calls must stay balanced.
		if (item.value instanceof ObjectReference) {
			JdiSafeAccess.safeDisableCollection((ObjectReference) item.value);
		}

		// pendingRequests2 and watchByName are created together, so a null pendingRequests2 means
		// no watch was ever added. The lookup methods rely on this.
		synchronized (valuesLock) {
			if (pendingRequests2 == null) {
				pendingRequests2 = new ArrayList();
				watchByName = new HashMap();
			}

			pendingRequests2.add(item);
			watchByName.put(name, item);
		}

		watchLog.addSecondary(item.model.getTitle(), name);
		fireValueAdded(item.model);
	}

	private void unregisterWatch(ValueItem item) {
		if (pendingRequests2 == null)
			return;

		// Only the item currently mapped to its name is removed. A second call, or a call with an
		// item that has been replaced, does nothing, so collection is never re-enabled twice.
		if (item != (ValueItem) watchByName.get(item.name))
			return; // make sure idempotent

		if (item.value instanceof ObjectReference) {
			JdiSafeAccess.safeEnableCollection((ObjectReference) item.value);
		}

		synchronized (valuesLock) {
			pendingRequests2.remove(item);
			watchByName.remove(item.name);
		}

		watchLog.removeSecondary(
				item.model.getTitle(), item.name);
		List watches = new ArrayList();
		watches.add(item.model);
		fireValuesRemoved(watches);
	}

	final void removeAllWatches() {
		if (pendingRequests2 == null)
			return;

		List watches = new ArrayList();
		synchronized (valuesLock) {
			Iterator it = pendingRequests2.iterator();
			while (it.hasNext()) {
				ValueItem vi = (ValueItem) it.next();

				if (vi.value instanceof ObjectReference)
					JdiSafeAccess.safeEnableCollection((ObjectReference) vi.value);

				watches.add(vi.model);
			}

			pendingRequests2.clear();
			watchByName.clear();
		}

		watchLog.clearSecondary();

		fireValuesRemoved(watches);
	}

	@Override
	public void setModel(ContextHandler handler) {
		enqueueTask(new ContextNotifier(this, handler));
	}

	@Override
	public void evaluateDirect(String expressionText, NodeVisitor handler) {
		VariableNameNode expr = new VariableNameNode(this, expressionText);
		// The node is built and handed to the handler directly rather than queued.
		boolean initiallyEnabled = false;
		expr.init(ApplicabilityKind.NOT_APPLICABLE, initiallyEnabled, false,
				initiallyEnabled, null, null, null, null, null, false, null,
				null, AccessLevel.CLASS);
		handler.visit(expr.model);
	}

	/**
	 * Returns null when no watch has this name.
	 */
	@Override
	public TypedValue getWatchedValue(String name) {
		if (pendingRequests2 == null)
			return null;

		ValueItem item = (ValueItem) watchByName.get(name);
		if (item == null)
			return null;

		Type type = item.resolveType();
		return new TypedValue(item.value, type);
	}

	@Override
	public String setWatchValue(String name, Value newValue) {
		if (pendingRequests2 == null)
			 {
				return messages[48] + name + messages[49];
			}

		ValueItem watchItem = (ValueItem) watchByName.get(name);
		if (watchItem == null)
			 {
				return messages[48] + name
						+ messages[49];
			}

		// A null new value counts as a change only if the old value was non-null. Returns null on
		// success, or a message when no watch has that name.
		boolean markChanged;
		if (newValue == null)
			markChanged = watchItem.value != null;
		else
			markChanged = !JdiSafeAccess.safeNanAwareEquals(newValue,
					watchItem.value);

		// The old reference must be released before the field is overwritten, or it stays pinned
		// with nothing left to release it.
		if (watchItem.value instanceof ObjectReference)
			JdiSafeAccess.safeEnableCollection((ObjectReference) watchItem.value);

		watchItem.value = newValue;
		if (watchItem.value instanceof ObjectReference)
			JdiSafeAccess.safeDisableCollection((ObjectReference) watchItem.value);

		boolean enabled = false;
		watchItem.init(ApplicabilityKind.NOT_APPLICABLE, enabled, false,
				markChanged, null, null, null, null, null, false, null, null,
				AccessLevel.CLASS);

		// Only a changed value is activated. Listeners are told in either case.
		if (markChanged) {
			watchItem.activate();
		}

		fireValueChanged(watchItem.model);

		return null;
	}

	@Override
	public ListLookup getStack() {
		return watchLog;

	}

	@Override
	public void showPopup(String plainText, Object data, Component pinnedTo,
			int x, int y, int alignment) {
		enqueueTask(new DeferredEdit(this, plainText, data, pinnedTo, x, y,
				alignment));

	}

	@Override
	public void setBusy(boolean enabled) {
		frozen = enabled;
	}

	/**
	 * Both queues are guarded by the pendingTasks monitor. The worker is woken through eventLock
	 * after the add, so it sees the task when it wakes.
	 */
	private void enqueueTask(AddAttempt task) {
		synchronized (pendingTasks) {
			pendingTasks.add(task);
		}

		synchronized (eventLock) {
			eventLock.notify();
		}
	}

	/**
	 * deferredTasks is also guarded by the pendingTasks monitor, so one lock covers both queues.
	 */
	private void enqueueDeferred(AddAttempt task) {
		synchronized (pendingTasks) {
			deferredTasks.add(task);
		}

		synchronized (eventLock) {
			eventLock.notify();
		}
	}

	@Override
	public void addWatch(ProjectListener wl) {
		closeListeners.addListener(wl);
	}

	@Override
	public void removeWatch(ProjectListener wl) {
		closeListeners.removeListener(wl);
	}

	private void fireResumed() {
		if (ignoreEvents)
			return;

		List wl = closeListeners.getListeners();
		if (wl.size() == 0)
			return;

		TaggedNode event = new TaggedNode(this,
				pendingRequests != null && pendingRequests.size() > 0, null);
		Iterator it = wl.iterator();
		while (it.hasNext()) {
			ProjectListener l = (ProjectListener) it.next();
			l.onClose(event);
		}
	}

	/**
	 * The disposed flag makes this run only once. Watches are removed, and their references
	 * released, before listeners hear of it. Unlike the other notifiers, this one ignores
	 * ignoreEvents.
	 */
	final void fireDisconnected() {
		if (disposed)
			return;

		disposed = true;
		removeAllWatches();
		resumeNeeded = false;
		finished = false;
		notifyListeners();
		List wl = closeListeners.getListeners();
		if (wl.size() == 0)
			return;

		TaggedNode event = new TaggedNode(this,
				pendingRequests != null && pendingRequests.size() > 0, null);
		Iterator it = wl.iterator();
		while (it.hasNext()) {
			ProjectListener l = (ProjectListener) it.next();
			l.onOpen(event);
		}
	}

	private void fireSuspendedAt(String className) {
		if (ignoreEvents)
			return;

		List wl = closeListeners.getListeners();
		if (wl.size() == 0)
			return;

		TaggedNode event = new TaggedNode(this,
				pendingRequests != null && pendingRequests.size() > 0,
				className);
		Iterator it = wl.iterator();
		while (it.hasNext()) {
			ProjectListener l = (ProjectListener) it.next();
			l.onChange(event);
		}
	}

	private void fireResumedAt(String className) {
		if (ignoreEvents)
			return;

		List wl = closeListeners.getListeners();
		if (wl.size() == 0)
			return;

		TaggedNode event = new TaggedNode(this,
				pendingRequests != null && pendingRequests.size() > 0,
				className);
		Iterator it = wl.iterator();
		while (it.hasNext()) {
			ProjectListener l = (ProjectListener) it.next();
			l.onSelect(event);
		}
	}

	@Override
	public void addFilter(StateListener2 filterModel) {
		eventListeners.addListener(filterModel);
	}

	@Override
	public void removeFilter(StateListener2 filterModel) {
		eventListeners.removeListener(filterModel);
	}

	private void dispatchEvents() {
		// The check time is updated even when events are ignored or no filter is registered.
		lastCheckTime = System.currentTimeMillis();

		if (ignoreEvents)
			return;

		List statusFilters = eventListeners.getListeners();

		if (statusFilters.size() == 0)
			return;

		CachedContextProvider dc = new CachedContextProvider(this, this);
		Iterator filtersIt = statusFilters.iterator();
		while (filtersIt.hasNext()) {
			StateListener2 statusFilter = (StateListener2) filtersIt.next();
			statusFilter.stateChanged(dc);
		}
	}

	private void dispatchFilteredEvents() {
		lastCheckTime = System.currentTimeMillis();

		if (ignoreEvents)
			return;

		List statusFilters = eventListeners.getListeners();

		if (statusFilters.size() == 0)
			return;

		// The context provider is built only once a filter agrees to proceed, and it is shared by
		// all later filters.
		CachedContextProvider dc = null;
		Iterator filtersIt = statusFilters.iterator();
		while (filtersIt.hasNext()) {
			StateListener2 statusFilter = (StateListener2) filtersIt.next();

			if (!statusFilter.canProceed())
				continue;

			if (dc == null)
				dc = new CachedContextProvider(this, this);

			statusFilter.stateChanged(dc);
		}
	}

	@Override
	public void addMonitor(MessageListener monitor) {
		viewListeners.addListener(monitor);
	}

	@Override
	public void removeMonitor(MessageListener monitor) {
		viewListeners.removeListener(monitor);
	}

	@Override
	public void addHandler(BreakListener handler) {
		stateListeners.addListener(handler);
	}

	@Override
	public void removeHandler(BreakListener handler) {
		stateListeners.removeListener(handler);
	}

	private void fireChanged(TreeNodeModel model, Collection removedNodes,
			SelectableItem anchor, EventKind changeType) {
		if (ignoreEvents)
			return;

		List eventListeners = viewListeners.getListeners();
		if (eventListeners.size() == 0)
			return;

		ValueEntry2 event = new ValueEntry2(this, model, removedNodes, anchor,
				changeType, finished);

		Iterator it = eventListeners.iterator();
		while (it.hasNext()) {
			MessageListener listener = (MessageListener) it.next();
			listener.onEvent(event);
		}
	}

	@Override
	public void addObserver(ThreadEventListener obs) {
		selectionListeners.addListener(obs);
	}

	@Override
	public void removeObserver(ThreadEventListener obs) {
		selectionListeners.removeListener(obs);
	}

	// notifies the observers only when frames, frame index, frame state or
	// thread title changed
	private void updateSelection(List newFrames, int newFrameIndex,
			boolean hasFrames2, String currentThreadTitle2) {
		if (ignoreEvents)
			return;

		// frames is replaced only when a new list is given. A null list keeps the old frames and
		// never counts as a change.
		boolean isChanged = newFrames != null && !frames.equals(newFrames);
		if (newFrames != null)
			frames = newFrames;

		boolean isThreadChanged;
		if (currentSelection == null) {
			isThreadChanged = currentThreadTitle2 != null;
		} else {
			isThreadChanged = !currentSelection.equals(currentThreadTitle2);
		}

		if (!isChanged && newFrameIndex == currentIndex
				&& hasFrames2 == hasSelection && !isThreadChanged)
			return;

		currentIndex = newFrameIndex;
		hasSelection = hasFrames2;
		currentSelection = currentThreadTitle2;
		// Actions are enabled only with a selection, a non-negative index, a non-empty frame list
		// and an available selected frame.
		boolean enabled = hasFrames2 && currentIndex >= 0 && frames.size() > 0
				&& !((StackFrameInfo2) frames.get(currentIndex)).isUnavailable();

		actionPanel.handleFlag(enabled);

		List observers = selectionListeners.getListeners();
		int size = observers.size();
		if (size == 0)
			return;

		// Observers get a read-only view of the current frames.
		DropEvent event = new DropEvent(this,
				Collections.unmodifiableList(frames), currentIndex,
				hasSelection, isChanged, currentSelection);
		for (Iterator it = observers.iterator(); it.hasNext();) {
			ThreadEventListener obs = (ThreadEventListener) it.next();
			obs.onThreadEvent(event);
		}
	}

	@Override
	public void addCallback(EventHandler2 listener) {
		expansionListeners.addListener(listener);
	}

	@Override
	public void removeCallback(EventHandler2 listener) {
		expansionListeners.removeListener(listener);
	}

	/**
	 * changesPending is cleared only after listeners have been told. With no listeners, it stays
	 * set for the next call.
	 */
	private void fireExpansionChanged(boolean doForce) {
		if (ignoreEvents)
			return;

		List listeners = expansionListeners.getListeners();
		if (listeners.size() == 0)
			return;

		ScanOptions options = new ScanOptions(this, expandedNames, doForce,
				changesPending);
		Iterator it = listeners.iterator();
		while (it.hasNext()) {
			EventHandler2 listener = (EventHandler2) it.next();
			listener.handle(options);
		}

		changesPending = false;
	}

	@Override
	public void addRecorder(PropertyListener recorder) {
		valueListeners.addListener(recorder);
	}

	@Override
	public void removeRecorder(PropertyListener recorder) {
		valueListeners.removeListener(recorder);
	}

	private void fireValueAdded(ExpressionOptions item) {
		if (ignoreEvents)
			return;

		List recorders = valueListeners.getListeners();
		if (recorders.size() == 0)
			return;

		List modelList = new ArrayList();
		modelList.add(item);
		ValueListHolder changes = new ValueListHolder(this,
				Collections.unmodifiableList(modelList));
		Iterator it = recorders.iterator();
		while (it.hasNext()) {
			PropertyListener recorder = (PropertyListener) it.next();
			recorder.onAdded(changes);
		}
	}

	private void fireValueChanged(ExpressionOptions item) {
		if (ignoreEvents)
			return;

		// Value changes are not reported while an evaluation is running.
		if (evaluating)
			return;

		List recorders = valueListeners.getListeners();
		if (recorders.size() == 0)
			return;

		List modelList = new ArrayList();
		modelList.add(item);
		ValueListHolder changes = new ValueListHolder(this,
				Collections.unmodifiableList(modelList));
		Iterator it = recorders.iterator();
		while (it.hasNext()) {
			PropertyListener recorder = (PropertyListener) it.next();
			recorder.onRemoved(changes);
		}
	}

	/**
	 * Not gated by ignoreEvents. refreshWatchers runs only when at least one recorder is
	 * registered.
	 */
	private void fireValuesRemoved(List removed) {
		List recorders = valueListeners.getListeners();
		if (recorders.size() == 0)
			return;

		ValueListHolder changes = new ValueListHolder(this,
				Collections.unmodifiableList(removed));
		Iterator it = recorders.iterator();
		while (it.hasNext()) {
			PropertyListener recorder = (PropertyListener) it.next();
			recorder.onChanged(changes);
		}

		refreshWatchers();

	}

	@Override
	public solsavo.viewer.jgrdi.Value evaluateValue(ExpressionOptions item) {
		BaseValueNode node = ((DebugSymbol) item).getOwner();
		Value v = node.value;
		return new JdiValue(v);
	}

	@Override
	public solsavo.viewer.jgrdi.Type resolveType(ExpressionOptions item) {
		BaseValueNode node = ((DebugSymbol) item).getOwner();
		Type t = node.declaredTypeOf();
		return new NativeTypeWrapper(t);
	}

	@Override
	public ExpressionOptions createExpression(
			solsavo.viewer.jgrdi.Value value,
			solsavo.viewer.jgrdi.Type declaredType,
			ComboOption type,
			String textToParse, boolean topLevel) {
		Value v = (Value) value.getNativeValue();
		Type t = (Type) declaredType.getNativeType();
		ExpressionValueNode valueNode = new ExpressionValueNode(this, v, t, "",
				textToParse, topLevel);
		boolean enabled = false;
		// The node's kind is taken from the given VariableInfo's type and owner.
		VariableInfo vi = (VariableInfo) type;
		valueNode.init(ApplicabilityKind.NOT_APPLICABLE, enabled, false,
				enabled, null, null, null, null, null, false, null,
				vi.getType(), vi.getOwner());

		return valueNode.model;
	}

	@Override
	public void setExpressionValue(ExpressionOptions item,
			solsavo.viewer.jgrdi.Value v,
			solsavo.viewer.jgrdi.Type t, ComboOption valueNodeType) {
		ExpressionValueNode node = (ExpressionValueNode) ((DebugSymbol) item)
				.getOwner();
		// Both native values are replaced before init runs again with the new kind.
		node.value = (Value) v.getNativeValue();
		node.declaredType = (Type) t.getNativeType();
		boolean enabled = false;
		VariableInfo vi = (VariableInfo) valueNodeType;
		node.init(ApplicabilityKind.NOT_APPLICABLE, enabled, false, enabled,
				null, null, null, null, null, false, null, vi.getType(),
				vi.getOwner());
	}

	@Override
	public Enableable getValueFormatter() {
		return enableState;
	}

	/**
	 * Does nothing until requestManager is set. A null value takes the declared type as its
	 * runtime type.
	 */
	private void showValueDialog(Component linkedPanel, ExpressionOptions item,
			String titleMaybe, boolean withParentheses) {
		if (requestManager == null)
			return;

		BaseValueNode node = ((DebugSymbol) item).getOwner();
		Value v = node.value;
		ReferenceType declaredType = (ReferenceType) node.resolveType();
		ReferenceType runtimeType;
		if (v == null)
			runtimeType = declaredType;
		else
			runtimeType = (ReferenceType) JdiSafeAccess.safeValueType(v);

		showValueWithType(linkedPanel, v, runtimeType, declaredType,
				node.children, titleMaybe, withParentheses);
	}

	/**
	 * Only object references are shown. A missing value, a primitive or null is ignored.
	 */
	private void showValueAndType(Component linkedPanel,
			ValueAndType valueAndType, String titleMaybe,
			boolean withParentheses) {
		if (requestManager == null)
			return;

		solsavo.viewer.jgrdi.Value w = valueAndType.getValue();
		if (w == null)
			return;

		Value v = (Value) w.getNativeValue();
		if (v != null && v instanceof ObjectReference) {
			solsavo.viewer.jgrdi.Type wt = valueAndType.getDeclaredType();
			ReferenceType declaredType = (ReferenceType) wt.getNativeType();
			ReferenceType runtimeType = (ReferenceType) JdiSafeAccess
					.safeValueType(v);
			showValueWithType(linkedPanel, v, runtimeType, declaredType, null,
					titleMaybe, withParentheses);
		}
	}

	private void showValueWithType(Component linkedPanel, Value v,
			ReferenceType runtimeType, ReferenceType declaredType,
			List children, String titleMaybe, boolean withParentheses) {
		String title = titleMaybe;
		// Without a given title, a null value is titled by its runtime type, and any other value
		// by messages[1] plus its declared type.
		if (title == null) {
			if (v == null)
				title = JdiSafeAccess.safeTypeName(runtimeType);
			else
				title = messages[1]
						+ JdiSafeAccess.safeTypeName(declaredType);
		}

		// The parentheses choice is passed as 1 or 0. A non-null result is an error shown on the
		// panel.
		String errorMsg = collectMethodChoices(v, runtimeType, declaredType,
				withParentheses ? 1 : 0, title, children, linkedPanel);
		if (errorMsg != null)
			showOnComponent(linkedPanel, errorMsg);
	}

}
