package unnamed;

import java.awt.Point;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import solsavo.Viewer;
import solsavo.viewer.LabelHorzPosition;
import solsavo.viewer.LabelVertPosition;
import solsavo.viewer.ViewerException;
import solsavo.viewer.gui.SubViewer;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Scope;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;
import solsavo.viewer.jgrdi.ValueAndType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ValueWatch {
	private static Map viewClassCache;
	private Value value;
	private Type type;
	private String typeName = blankText;
	private String description;
	private boolean objectFlag;
	private boolean nullFlag;
	private boolean needsParen;
	private boolean canEdit;
	private ExpressionOptions valueKey;
	private Value fallbackValue;
	private String pendingChoiceName;
	boolean disposed;
	boolean initial = true;
	String expression;
	DebuggerViewCallbacks host;
	Scope scope;
	private Scope.Test scopeTest = Scope.Test.getDefault();
	String message;
	private boolean showingMessage;
	private boolean viewLocked;
	private boolean useNamedView;
	String name;
	private Map typeViewClasses = new HashMap();
	List views = new ArrayList();
	Item activeView;
	private String activeViewClass;
	private boolean keepSelection;
	List choices = new ArrayList();
	TypedEntry selectedChoice;
	private boolean hasObjectValue;
	private ListenerRegistry listeners = new ListenerRegistry();
	private String savedViewClass;
	private Element savedViewXml;
	private java.lang.Object lock = new java.lang.Object();
	private ViewerPriorityEntry evalEnv;
	private StateListener2 hostListener = new AutoUpdateBridge(this);
	private ViewerOptions valueListener = new ViewerChangeListener(this);
	private ImageLoadListener layoutListener = new ForwardingListener(this);
	private static String[] strings;
	
	public ValueWatch(DebuggerViewCallbacks host, ExpressionOptions key, Value value, String expression, Scope scope, boolean allowEdits, boolean useNamedView, String instantName, ViewerPriorityEntry evalEnv, String viewClassName) {
		valueKey = key;
		fallbackValue = value;
		this.expression = expression;
		this.scope = (this.expression == null ? null : scope);
		canEdit = allowEdits;
		this.useNamedView = useNamedView;
		name = (this.expression == null ? instantName : this.expression);
		this.evalEnv = evalEnv;
		savedViewClass = viewClassName;
		if (host != null) {
			setHost(host);
		} else {
			showMessage((String)strings[11], false);
		}

		updateLabel(null);
	}

	public ValueWatch(DebuggerViewCallbacks host, Element element, Map scopesById, ViewerPriorityEntry evalEnv, Scope.Test scopeTest, ExpressionOptions key, Value fallbackValue, String dynamicName, String choiceName) throws ConfigException {
		valueKey = key;
		this.fallbackValue = fallbackValue;
		pendingChoiceName = choiceName;
		this.evalEnv = evalEnv;
		if (scopeTest != null) {
			this.scopeTest = scopeTest;
		}

		if (dynamicName == null) {
			expression = XmlUtil.getChildText(element, (String)strings[6], true);
			name = expression;
		} else {
			name = dynamicName;
		}

		Integer scopeIndex = XmlUtil.getChildInteger(element, (String)strings[8], false);
		if (scopeIndex != null && this.expression != null) {
			scope = ((Scope)scopesById.get(scopeIndex));
			if (scope == null) throw new ConfigException((String)strings[9] + scopeIndex + (String)strings[10]);
		}

		savedViewClass = XmlUtil.getChildText(element, (String)strings[7], false);
		savedViewXml = XmlUtil.getChild(element, (String)strings[1], false);
		if (host != null) {
			setHost(host);
		} else {
			showMessage((String)strings[11], false);
		}

		updateLabel(null);
	}

	public void saveToXml(Document document, Element parent, Map scopeIndexes) {
		if (scope != null) {
			Integer scopeIndex = (Integer)scopeIndexes.get(scope);
			if (scopeIndex != null) XmlUtil.appendTextElement(document, parent, (String)strings[8], scopeIndex.toString());
		}

		if (expression != null) XmlUtil.appendTextElement(document, parent, (String)strings[6], expression);

		Item liveView = activeView;
		if (liveView != null && (viewLocked || savedViewClass == null)) {
			XmlUtil.appendTextElement(document, parent, (String)strings[7], liveView.viewerContext.viewer.getClass().getName());

			Element viewerNode = document.createElement((String)strings[1]);
			if (liveView.viewerContext.viewer.toXML(document, viewerNode)) parent.appendChild(viewerNode);
		} else if (savedViewClass != null) {
			XmlUtil.appendTextElement(document, parent, (String)strings[7], savedViewClass);
			if (savedViewXml != null) parent.appendChild(document.importNode(savedViewXml, true));
		}
	}

	public boolean hasExpression() {
		return expression != null;
	}

	public boolean canEdit() {
		return canEdit;
	}

	public String getName() {
		return name;
	}

	public void scheduleRefresh() {
		DebuggerViewCallbacks host = this.host;
		if (host == null) return;
		host.setModel(new DebugContextForwarder(this));
	}

	public void evaluate(DebugContext ctx) {
		if (ctx == null) return;

		if (initial && (valueKey != null || fallbackValue != null)) {
			DebuggerViewCallbacks host = this.host;
			if (host == null) return;
			Value loaded;
			Type loadedType;
			if (valueKey != null) {
				loaded = host.evaluateValue(valueKey);
				loadedType = host.resolveType(valueKey);
			} else {
				loaded = fallbackValue;
				loadedType = fallbackValue.getType(ctx);
			}
			synchronized (lock) {
				value = loaded;
				type = loadedType;
				updateLabel(ctx);
			}
			updateObjectFlag();
			value.disableCollection();
			valueKey = null;
			fallbackValue = null;
		}

		boolean changed = false;
		if (expression != null) {
			if (scope != null && !scope.includes(ctx.getContextScope(), scopeTest)) {
				showMessage((String)strings[5], initial);
			} else {
				try {
					ValueAndType result = ctx.evaluate(expression, null, null);
					changed = valueChanged(result.getValue(), result.getDeclaredType(), initial == false, ctx);
					showMessage(null, initial);
					needsParen = result.getNeedParen();
				} catch (ViewerException failure) {
					changed = false;
					showMessage(failure.getMessage(), initial);
				}

			}
		} else if (initial) {
			notifyMessage(message);
		}

		if (initial || changed) {
			resolveChoices(ctx);
			rebuildViews(ctx);
		}

		if (activeView != null) updateViewer(activeView.viewerContext.viewer, false, true, ctx);

		initial = false;
	}

	public void update(boolean scroll, Value newValue, Type newType, DebugContext ctx) {
		Type nextType = newType;
		if (nextType == null && newValue != null) {
			nextType = newValue.getType(ctx);
		}

		boolean changed = valueChanged(newValue, nextType, initial == false, ctx);
		if (initial || changed) {
			resolveChoices(ctx);
			rebuildViews(ctx);
			if (initial) notifyMessage(message);
		}

		if (activeView != null) updateViewer(activeView.viewerContext.viewer, scroll, true, ctx);

		initial = false;
	}

	private boolean valueChanged(Value newValue, Type newType, boolean compare, DebugContext ctx) {
		Value previousValue = value;
		Type previousType = type;

		synchronized (lock) {
			value = newValue;
			type = newType;
			updateLabel(ctx);
		}

		updateObjectFlag();

		if (previousValue != null) previousValue.enableCollection();
		if (value != null) value.disableCollection();

		if (compare) {
			if ((value == null) != (previousValue == null)) return true;
			return value != null && !value.getType(ctx).equals(previousValue.getType(ctx)) || type != null && !type.equals(previousType);
		} else {
			return false;
		}
	}

	final void syncLayout() {
		Item liveView = activeView;
		if (liveView == null) return;

		Point defaultSize = liveView.getData().getLabelPoint(false);
		LabelHorzPosition defaultAnchorX = null;
		LabelVertPosition defaultAnchorY = null;
		if (defaultSize != null) {
			defaultAnchorX = liveView.getData().getLabelHorzPosition(false);
			defaultAnchorY = liveView.getData().getLabelVertPosition(false);
		}

		// unchanged when the location and both anchors match the stored ones
		boolean defaultSame = false;
		compareDefault: {
			if (defaultSize != null || liveView.point != null) {
				if (defaultSize == null) break compareDefault;
				Point storedSize = liveView.point;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(firstCheckPoint);
				if (!defaultSize.equals(storedSize)) break compareDefault;
			}
			defaultSame = defaultAnchorX == liveView.horzPosition && defaultAnchorY == liveView.vertPosition;
		}

		Point hoverSize = liveView.getData().getLabelPoint(true);
		LabelHorzPosition hoverAnchorX = null;
		LabelVertPosition hoverAnchorY = null;
		if (hoverSize != null) {
			hoverAnchorX = liveView.getData().getLabelHorzPosition(true);
			hoverAnchorY = liveView.getData().getLabelVertPosition(true);
		}

		boolean hoverSame = false;
		compareHover: {
			if (hoverSize != null || liveView.altPoint != null) {
				if (hoverSize == null) break compareHover;
				Point storedSize = liveView.altPoint;
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(secondCheckPoint);
				if (!hoverSize.equals(storedSize)) break compareHover;
			}
			hoverSame = hoverAnchorX == liveView.altHorzPosition && hoverAnchorY == liveView.altVertPosition;
		}

		if (defaultSame && hoverSame) return;

		liveView.point = defaultSize;
		liveView.horzPosition = defaultAnchorX;
		liveView.vertPosition = defaultAnchorY;
		liveView.altPoint = hoverSize;
		liveView.altHorzPosition = hoverAnchorX;
		liveView.altVertPosition = hoverAnchorY;

		List registeredListeners = listeners.getListeners();
		if (registeredListeners.size() == 0) return;

		StateEvent summary = new StateEvent(this, false, null, hasObjectValue);
		for (Iterator i = registeredListeners.iterator(); i.hasNext(); ((ElementListener)i.next()).onMoved(summary));
	}

	private void updateLabel(DebugContext ctx) {
		String nextName;
		if (ctx == null) {
			nextName = this.name;
			if (initial) nextName = this.name + strings[4];
			typeName = blankText;
		} else if (value != null) {
			Type contextType = type;
			if (selectedChoice != null) {
				contextType = selectedChoice.getType();
			}
			nextName = value.getDescription(name, contextType, null);
			typeName = value.getType(ctx).getName(ctx);
		} else {
			nextName = name;
			typeName = blankText;
		}

		if (activeView != null) nextName = nextName + strings[3] + activeView.name + strings[2];
		if (nextName == null && description != null || nextName != null && !nextName.equals(description)) {
			description = nextName;
			notifyDescription();
		}

		boolean nextIsObject = ctx != null && value != null && value.isObject();
		boolean nextIsNull = ctx != null && value != null && value.isNull();
		if (objectFlag != nextIsObject || nullFlag != nextIsNull) {
			objectFlag = nextIsObject;
			nullFlag = nextIsNull;
			notifyFlags();
		}
	}

	public String getDescription() {
		return description;
	}

	public boolean isObject() {
		return objectFlag;
	}

	public boolean isNull() {
		return nullFlag;
	}

	void resolveChoices(DebugContext ctx) {
		DebuggerViewCallbacks host = this.host;
		if (host == null) return;

		choices = host.expandValue(value, type);
		if (!choices.contains(selectedChoice)) selectedChoice = null;

		if (pendingChoiceName != null) {
			Iterator choiceIterator = choices.iterator();
			while (choiceIterator.hasNext()) {
				TypedEntry candidate = (TypedEntry)choiceIterator.next();
				if (candidate.getName().equals(pendingChoiceName)) {
					selectedChoice = candidate;
					break;
				}
			}

			pendingChoiceName = null;
		}

		if (selectedChoice == null) {
			Iterator choiceIterator = choices.iterator();
			while (choiceIterator.hasNext()) {
				TypedEntry candidate = (TypedEntry)choiceIterator.next();
				if (candidate.isValid()) {
					selectedChoice = candidate;
					break;
				}
			}

			notifyChoices(true);
			updateLabel(ctx);
		} else {
			notifyChoices(true);
			updateLabel(ctx);
		}
	}

	private void showMessage(String nextMessage, boolean immediate) {
		if (nextMessage == null) {
			if (message == null) {
				if (immediate) notifyMessage(null);
				return;
			}

			message = null;
			showingMessage = false;
			notifyMessage(null);
			return;
		}

		String cleaned = nextMessage;
		if (nextMessage.length() > 1 && nextMessage.startsWith("") && nextMessage.endsWith("")) cleaned = nextMessage.substring(1, nextMessage.length() - 1);
		String wrapped2 = (String)strings[0] + cleaned;
		if (!wrapped2.endsWith("")) wrapped2 = wrapped2 + "";

		boolean previousMessageState = showingMessage;
		showingMessage = value != null && !initial;
		if (previousMessageState != showingMessage || !wrapped2.equals(message)) {
			message = wrapped2;
			notifyMessage(message);
		} else if (immediate) {
			notifyMessage(wrapped2);
		}
	}

	void updateViewer(Viewer target, boolean scrollToTop, boolean isMove, DebugContext ctx) {
		DebuggerViewCallbacks host = this.host;
		if (host == null) return;
		if (value == null) return;

		Type effectiveType;
		if (selectedChoice != null) {
			effectiveType = selectedChoice.getType();
		} else {
			effectiveType = type;
		}

		ValueData valueInfo = new ValueData(value, type, effectiveType);
		AnimationUpdateData updateInfo = new AnimationUpdateData(scrollToTop, isMove);
		try {
			target.update(valueInfo, updateInfo, ctx);
			host.updateView(target, value, ctx, updateInfo);
			return;
		} catch (ViewerException failure) {
			failure.printStackTrace();
			notifyError(failure.getMessage());
		}
	}

	void rebuildViews(DebugContext ctx) {
		DebuggerViewCallbacks host = this.host;
		if (host == null) return;

		boolean createdFirstSet = views.size() == 0;
		Map existingByClass = new HashMap();
		Item selectedExisting = null;

		for (Iterator viewIterator = views.iterator(); viewIterator.hasNext(); ) {
			Item liveView = (Item)viewIterator.next();
			existingByClass.put(liveView.viewerContext.viewer.getClass(), liveView);
			if (activeView.viewerContext == liveView.viewerContext) selectedExisting = liveView;
		}

		views = new ArrayList();
		String displayedViewName = (String)strings[12];
		if (viewLocked && value != null && value.isNull()) {
			captureViewXml();
			viewLocked = false;
		}

		setActiveView(null, false, null, null);
		Class lockedRendererClass = null;
		boolean previousViewLocked = viewLocked;
		if (useNamedView) {
			viewLocked = true;
		} else if (value != null) {
			String valueTypeName = value.getType(ctx).getName(ctx);
			if (!value.isNull()) viewLocked = true;

			lockedRendererClass = (Class)typeViewClasses.get(valueTypeName);
			if (lockedRendererClass == null) lockedRendererClass = (Class)viewClassCache.get(valueTypeName);
		}

		ViewerContext[] contexts = host.findVariables(value, expression, needsParen, name, canEdit, valueListener, scope);
		int preservedIndex = -1;
		int preferredIndex = -1;
		int savedViewIndex = -1;
		int savedXmlIndex = -1;
		Set usedViewNames = new HashSet();

		if (contexts != null && contexts.length > 0) {
			for (int i = 0; i < contexts.length; ++i) {
				try {
					String candidateName = contexts[i].viewer.getViewName();
					String baseName = candidateName;
					int suffix = 2;
					while (usedViewNames.contains(candidateName)) {
						candidateName = baseName + "" + suffix++ + "";
					}

					usedViewNames.add(candidateName);
					Item existing = (Item)existingByClass.remove(contexts[i].viewer.getClass());
					Item nextViewItem;
					if (existing != null) {
						contexts[i] = existing.viewerContext;
						nextViewItem = new Item(candidateName, contexts[i]);
						if (existing.ready) {
							nextViewItem.ready = true;
						}

						if (selectedExisting == existing && !keepSelection) preservedIndex = i;
					} else {
						nextViewItem = new Item(candidateName, contexts[i]);
					}

					nextViewItem.anchor = nextViewItem.getData().getAnchor();
					views.add(nextViewItem);

					if (useNamedView) {
						if (nextViewItem.name.equals(displayedViewName)) preferredIndex = i;
					} else if (lockedRendererClass != null && lockedRendererClass.equals(contexts[i].viewer.getClass())) {
						preferredIndex = i;
					}

					if (savedViewClass != null && savedViewClass.equals(contexts[i].viewer.getClass().getName())) {
						savedViewIndex = i;
						savedXmlIndex = i;
					}
				} catch (Throwable failure) {
					StringWriter trace = new StringWriter();
					failure.printStackTrace(new PrintWriter(trace));
					String message = trace.toString();
					if (message.length() > 2000) message = message.substring(0, 2000) + (String)strings[13];
					notifyError((String)strings[14] + message);
					// left out of views: the viewers after it move up, so that contexts and views keep one index
					List kept = new ArrayList(java.util.Arrays.asList(contexts));
					kept.remove(i--);
					contexts = (ViewerContext[])kept.toArray(new ViewerContext[kept.size()]);
				}
			}

			Iterator leftoverIterator = existingByClass.values().iterator();
			while (leftoverIterator.hasNext()) {
				Item leftover = (Item)leftoverIterator.next();
				if (leftover.ready) {
					leftover.viewerContext.viewer.destroy();
					SubViewer.releaseAll(leftover.viewerContext.viewer);
				}
			}

			evalEnv.setValue(value);
			evalEnv.setDebugContext(ctx);
			if (preservedIndex >= 0 && contexts[preservedIndex].viewer.getPriority(evalEnv) == -2147483648) {
				preservedIndex = -1;
				preferredIndex = -1;
			}

			int highestPriorityIndex = -1;
			int highestPriority = 0;
			if (savedViewIndex < 0 && preferredIndex < 0 && (preservedIndex < 0 || !previousViewLocked)) {
				for (int i = 0; i < contexts.length; ++i) {
					int priority = contexts[i].viewer.getPriority(evalEnv);
					if (highestPriority < priority) {
						highestPriorityIndex = i;
						highestPriority = priority;
					}
				}
			}

			evalEnv.setValue(null);
			evalEnv.setDebugContext(null);

			int activeIndex;
			if (savedViewIndex >= 0) {
				activeIndex = savedViewIndex;
			} else if (preservedIndex >= 0 && previousViewLocked) {
				activeIndex = preservedIndex;
			} else if (preferredIndex >= 0) {
				keepSelection = !createdFirstSet;
				activeIndex = preferredIndex;
			} else if (highestPriorityIndex >= 0) {
				keepSelection = !createdFirstSet;
				activeIndex = highestPriorityIndex;
			} else {
				keepSelection = !createdFirstSet;
				activeIndex = 0;
			}

			if (views.size() > 0) {
				setActiveView((Item)views.get(activeIndex), false, ctx, savedXmlIndex == activeIndex ? savedViewXml : null);
				if (!viewLocked && !((Item)views.get(activeIndex)).name.equals(displayedViewName)) viewLocked = true;
				if (viewLocked) {
					savedViewClass = null;
					savedViewXml = null;
				}
			}
		}

		notifyViews(true);
		updateLabel(ctx);
	}

	void setActiveView(Item next, boolean scrollToTop, DebugContext ctx, Element preferredXml) {
		if (activeView != null) activeView.getData().removeListener(layoutListener);

		activeView = next;
		if (activeView == null) {
			activeViewClass = null;
			return;
		}

		ViewerContext nextContext = next.viewerContext;
		activeViewClass = nextContext.viewer.getClass().getName();
		activeView.getData().addListener(layoutListener);
		if (scrollToTop) keepSelection = false;

		if (!next.ready) {
			next.ready = true;
			ExpressionViewerInit initContext = nextContext.context;
			nextContext.viewer.build(initContext, preferredXml);
			UsageTracker.countMapped((String)strings[15], 3);
			if (nextContext.viewer.getViewName().endsWith((String)strings[16])) UsageTracker.countMapped((String)strings[17], 3);
		} else {
			SwingUtilities.invokeLater(new MainRefresher(this));
		}

		if (scrollToTop && value != null) {
			String rememberedType = value.getType(ctx).getName(ctx);
			Class rememberedViewerClass = activeView.viewerContext.viewer.getClass();
			typeViewClasses.put(rememberedType, rememberedViewerClass);
			viewClassCache.put(rememberedType, rememberedViewerClass);
		}

	}

	public void addListener(ElementListener listener) {
		listeners.addListener(listener);
		DebuggerViewCallbacks host = this.host;
		if (host == null) return;
		host.setModel(new DebugListener(this));
	}

	public void removeListener(ElementListener listener) {
		listeners.removeListener(listener);
	}

	final void notifyRefresh() {
		List registeredListeners = listeners.getListeners();
		if (registeredListeners.size() == 0) return;

		StateEvent summary = new StateEvent(this, false, null, hasObjectValue);
		for (Iterator i = registeredListeners.iterator(); i.hasNext(); ((ElementListener)i.next()).onCreated(summary));
	}

	final void notifyRemoved() {
		List registeredListeners = listeners.getListeners();
		if (registeredListeners.size() == 0) return;

		StateEvent summary = new StateEvent(this, false, null, hasObjectValue);
		for (Iterator i = registeredListeners.iterator(); i.hasNext(); ((ElementListener)i.next()).onRefreshed(summary));
	}

	void notifyChoices(boolean scrollToTop) {
		List registeredListeners = listeners.getListeners();
		if (registeredListeners.size() == 0) return;

		StateEvent summary = new StateEvent(this, scrollToTop, null, hasObjectValue);
		for (Iterator i = registeredListeners.iterator(); i.hasNext(); ((ElementListener)i.next()).onDeleted(summary));
	}

	private void updateObjectFlag() {
		boolean nextHasObjectValue = value != null && !value.isNull() && value.isObject();
		if (hasObjectValue == nextHasObjectValue) return;
		hasObjectValue = nextHasObjectValue;
		notifyObjectFlag();
	}

	final void notifyObjectFlag() {
		List registeredListeners = listeners.getListeners();
		if (registeredListeners.size() == 0) return;

		StateEvent summary = new StateEvent(this, false, null, hasObjectValue);
		for (Iterator i = registeredListeners.iterator(); i.hasNext(); ((ElementListener)i.next()).onExpanded(summary));
	}

	private void notifyDescription() {
		List registeredListeners = listeners.getListeners();
		if (registeredListeners.size() == 0) return;

		StateEvent summary = new StateEvent(this, false, null, hasObjectValue);
		for (Iterator i = registeredListeners.iterator(); i.hasNext(); ((ElementListener)i.next()).onCollapsed(summary));
	}

	private void notifyFlags() {
		List registeredListeners = listeners.getListeners();
		if (registeredListeners.size() == 0) return;

		StateEvent summary = new StateEvent(this, false, null, hasObjectValue);
		for (Iterator i = registeredListeners.iterator(); i.hasNext(); ((ElementListener)i.next()).onRenamed(summary));
	}

	void notifyViews(boolean scrollToTop) {
		List registeredListeners = listeners.getListeners();
		if (registeredListeners.size() == 0) return;

		StateEvent summary = new StateEvent(this, scrollToTop, null, hasObjectValue);
		for (Iterator i = registeredListeners.iterator(); i.hasNext(); ((ElementListener)i.next()).onChanged(summary));
	}

	void notifyMessage(String text) {
		List registeredListeners = listeners.getListeners();
		if (registeredListeners.size() == 0) return;

		StateEvent summary = new StateEvent(this, false, text, hasObjectValue);
		for (Iterator i = registeredListeners.iterator(); i.hasNext(); ((ElementListener)i.next()).onSelected(summary));
	}

	private void notifyError(String text) {
		List registeredListeners = listeners.getListeners();
		if (registeredListeners.size() == 0) return;

		StateEvent summary = new StateEvent(this, false, text, hasObjectValue);
		for (Iterator i = registeredListeners.iterator(); i.hasNext(); ((ElementListener)i.next()).onDeselected(summary));
	}

	public List getChoices() {
		List snapshot = new ArrayList();
		snapshot.addAll(choices);
		return snapshot;
	}

	public TypedEntry getSelectedChoice() {
		return selectedChoice;
	}

	public void selectChoice(TypedEntry choice) {
		DebuggerViewCallbacks host = this.host;
		if (host == null) return;
		host.setModel(new ChoiceSelector(this, choice));
	}

	public List getViews() {
		List snapshot = new ArrayList();
		snapshot.addAll(views);
		return snapshot;
	}

	public Item getActiveView() {
		return activeView;
	}

	public void activateView(Item next) {
		DebuggerViewCallbacks host = this.host;
		if (host == null) return;
		host.setModel(new ViewerUpdateListener(this, next));
	}

	public boolean isShowingMessage() {
		return showingMessage;
	}

	public void refreshViews() {
		DebuggerViewCallbacks host = this.host;
		if (host == null) return;
		host.setModel(new DebugContextAdapter(this));
	}

	public void dispose() {
		if (disposed) return;

		Iterator viewIterator = views.iterator();
		while (viewIterator.hasNext()) {
			Item liveView = (Item)viewIterator.next();
			if (liveView.ready) {
				Viewer nativeViewer = liveView.viewerContext.viewer;
				host.runLater(new DestroyViewerTask(this, nativeViewer));
			}
		}

		if (host != null) {
			if (value != null) {
				Value trackedValue = value;
				host.runLater(new EnableCollectionTask(this, trackedValue));
			}

			host.removeFilter(hostListener);
		}

		host = null;
		synchronized (lock) {
			value = null;
			type = null;
			typeName = blankText;
		}

		updateObjectFlag();
		valueKey = null;
		disposed = true;
	}

	public ValueAndType getValueAndType() {
		synchronized (lock) {
			return new ValueAndType(value, type);
		}
	}

	public void drawValue(JComponent target) {
		if (!hasObjectValue) return;
		host.showValueTip(target, getValueAndType(), MainPanel.stripBacktickQuoted(name));
	}

	public DebuggerViewCallbacks getHost() {
		return host;
	}

	public boolean isObjectFlag() {
		return hasObjectValue;
	}

	public Scope getScope() {
		return scope;
	}

	public boolean hasNoExpression() {
		return expression == null;
	}

	private void captureViewXml() {
		Item liveView = activeView;
		if (liveView == null) return;
		savedViewClass = liveView.viewerContext.viewer.getClass().getName();

		Document doc = null;

		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException ignore) {
			// ignore
		}

		if (doc != null) {
			Element viewerNode = doc.createElement((String)strings[1]);
			if (liveView.viewerContext.viewer.toXML(doc, viewerNode)) savedViewXml = viewerNode;
		}

	}

	public void setHost(DebuggerViewCallbacks nextHost) {
		if (host != null) {
			host.removeFilter(hostListener);
			if (nextHost == null) captureViewXml();
		}

		host = nextHost;
		if (host != null) {
			host.addFilter(hostListener);
			scheduleRefresh();
		} else {
			value = null;
			type = null;
			typeName = blankText;
			valueKey = null;
			fallbackValue = null;
			initial = true;
			showingMessage = false;
			viewLocked = false;
			views = new ArrayList();
			if (activeView != null) savedViewClass = activeView.viewerContext.viewer.getClass().getName();

			setActiveView(null, false, null, null);
			choices = new ArrayList();
			selectedChoice = null;
			hasObjectValue = false;
			notifyChoices(true);
			notifyViews(true);
			notifyObjectFlag();
			notifyRefresh();
			showMessage((String)strings[11], false);
			updateLabel(null);
		}

	}

	public String getMessage() {
		return message;
	}

	public BoundsInfo createSnapshot(Document doc) {
		synchronized (lock) {
			return new BoundsInfo(host, value, type, expression, name, scope, activeViewClass, doc);
		}
	}

	public void setScopeTest(Scope.Test test) {
		scopeTest = test;
	}

	public Scope.Test getScopeTest() {
		return scopeTest;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String nextExpression, Scope nextScope) {
		DebuggerViewCallbacks host = this.host;
		if (host == null) {
			expression = nextExpression;
			name = expression;
			scope = nextScope;
			return;
		}

		host.setModel(new ExpressionUpdateListener(this, nextExpression, nextScope));
	}

	public void setScope(Scope nextScope) {
		DebuggerViewCallbacks host = this.host;
		if (host == null) {
			scope = nextScope;
			return;
		}

		host.setModel(new DebugScopeListener(this, nextScope));
	}

	static void access$400(ValueWatch watch, Viewer target, boolean scrollToTop, boolean isMove, DebugContext ctx) {
		watch.updateViewer(target, scrollToTop, isMove, ctx);
	}

	static void access$1900(ValueWatch watch, boolean scrollToTop) {
		watch.notifyChoices(scrollToTop);
	}

	static void access$2000(ValueWatch watch, boolean scrollToTop) {
		watch.notifyViews(scrollToTop);
	}

	static void access$2300(ValueWatch watch, String text) {
		watch.notifyMessage(text);
	}

	static void access$2600(ValueWatch watch, DebugContext ctx) {
		watch.updateLabel(ctx);
	}

	static void access$2800(ValueWatch watch, Item next, boolean scrollToTop, DebugContext ctx, Element preferredXml) {
		watch.setActiveView(next, scrollToTop, ctx, preferredXml);
	}

	private static char[] toChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 1) chars[0] = (char)(chars[0] ^ 0x31);
		return chars;
	}

	// XOR with a five-value rotating key
	private static String fromChars(char[] chars) {
		for (int i = 0; i < (chars).length; ++i) (chars)[i] = (char)((chars)[i] ^ switch (i % 5) {
			case 0 -> 63;
			case 1 -> 76;
			case 2 -> 86;
			case 3 -> 12;
			default -> 49;
		});

		return new String((chars)).intern();
	}

	public static String blankText;

	private static final JoinPoint.StaticPart firstCheckPoint;

	private static final JoinPoint.StaticPart secondCheckPoint;

	static {
		try {
			Factory aFactory = new Factory("", ValueWatch.class);
			firstCheckPoint = aFactory.makeSJP("", aFactory.makeMethodSig(""), 256);
			secondCheckPoint = aFactory.makeSJP("", aFactory.makeMethodSig(""), 244);
			strings = new String[]{fromChars(toChars("")), fromChars(toChars("")), fromChars(toChars("")), fromChars(toChars("")),
					fromChars(toChars("")), fromChars(toChars("")), fromChars(toChars("")),
					fromChars(toChars("")), fromChars(toChars("")), fromChars(toChars("")),
					fromChars(toChars("")),
					fromChars(toChars("")), fromChars(toChars("")), fromChars(toChars("")),
					fromChars(toChars("")), fromChars(toChars("")),
					fromChars(toChars("")), fromChars(toChars(""))};
			viewClassCache = new HashMap();
			blankText = "";
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}

	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T)t;
		
	}

}
