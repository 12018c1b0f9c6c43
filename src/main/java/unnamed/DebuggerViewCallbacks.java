package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.util.List;

import solsavo.Viewer;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Scope;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;
import solsavo.viewer.jgrdi.ValueAndType;

public interface DebuggerViewCallbacks {
	int FIRST_KIND = 0, SECOND_KIND = 1, THIRD_KIND = 2, FOURTH_KIND = 0, FIFTH_KIND = 1, SIXTH_KIND = 2, SEVENTH_KIND = 0, EIGHTH_KIND = 1;
	void refresh();
	/** Marks the views for the running event loop to refresh (ProjectEventHandler: a line went to the program). */
	void refreshState();
	void reset();
	void showPopup(String title, Object handler, Component view, int mouseX, int mouseY, int popupType);
	void setBusy(boolean setting);
	void addEntry(String type, ItemsProvider containerNode, Object value, List parseData);
	void selectItem(String path);
	void updateRow(String path, int rowIndex, boolean restoreSelection);
	void handleEvent(SelectableItem itemId);
	void insertItems(List itemList, int position);
	List  getItems();
	String formatValue(Object itemId);
	String getTitle();
	int  getCount();
	void close();
	ViewerContext[] findVariables(final Object searchArgument,
								  final String searchCategory,
								  boolean isBlocking,
								  final String progressTitle,
								  boolean isCaseSensitive,
								  ViewerOptions findEventListener,
								  Scope scope);
	boolean isSameValue(Object firstItem, Object secondItem);
	List expandValue(Value value, Type debugType);
	void applyLayout(boolean horizontal, boolean additionalFlag, int position);
	void collapseAll();
	void selectRow(int row);
	void setLabel(String text, int type);
	boolean isReady2();
	boolean handleError(Throwable e);
	boolean isLoading();
	void scrollToRow(int row);
	void updateView(Viewer parent, Value selector, DebugContext previous, ViewerUpdateData changeEvent);
	List  compareTypes(Type searchedType, Type sourceType);
	void evaluate(String settingName, boolean settingStatus, boolean interactive, FrameVisitor callback);
	void addPanel(String filePath, Component viewComponent);
	void setModel(ContextHandler model);
	Value evaluateValue(ExpressionOptions expressionInfo);
	Type resolveType(ExpressionOptions expressionInfo);
	ExpressionOptions createExpression(Value debugProxy, Type debugType, ComboOption comboOption, String operandText, boolean putOnWatch);
	void setExpressionValue(final ExpressionOptions expressionInfo,
							 final Value replacementValue,
							 final Type wantedLikeType,
							 final ComboOption availableConversions);
	void addBreakpoint(MessageHandler handler);
	void addWatch(ProjectListener handler);
	void removeWatch(ProjectListener handler);
	void addFilter(StateListener2 handler);
	void removeFilter(StateListener2 handler);
	void addMonitor(MessageListener handler);
	void removeMonitor(MessageListener handler);
	void addHandler(BreakListener handler);
	void removeHandler(BreakListener handler);
	void addObserver(ThreadEventListener handler);
	void removeObserver(ThreadEventListener handler);
	void addCallback(EventHandler2 handler);
	void removeCallback(EventHandler2 handler);
	void addTracker(PickListener handler);
	void removeTracker(PickListener handler);
	void addRecorder(PropertyListener handler);
	void removeRecorder(PropertyListener handler);
	ExpressionOptions getCurrentExpression();
	void setProperty(String name, NodeVisitor treeNode);
	void showNode(TreeNodeModel nodeToPaste, boolean select);
	void copyNode(TreeNodeModel treeNode1, TreeNodeModel treeNode2, NodePairHandler firstNodeRequestedHandler, boolean includeChildren, boolean select);
	void applyFlags(ExpressionOptions expressionInfo, boolean callbacks, boolean filters, boolean isSelected);
	void evaluate(ExpressionOptions expressionInfo, String text, MessageHandler clickHandler);
	void invokeWith(Component itemListUI, ExpressionOptions expressionInfo, String namespaceName);
	void showValueTip(Component dataView, ValueAndType constraint, String defaultValue);
	void createWith(Component itemListUI, ExpressionOptions expressionInfo, String namespaceName);
	void createArrayWith(Component itemListUI, ExpressionOptions expressionInfo, String namespaceName);
	String getDisplayText(ExpressionOptions expressionInfo);
	boolean isValidName(String name);
	String normalizeName(String name);
	void renameExpression(String newName, ExpressionOptions oldName);
	void removeExpression(ExpressionOptions expressionInfo);
	void clearAll();
	ListLookup getStack();
	Scope getScope();
	void showSearchDialog(String title, String[] suggestions, boolean isCaseSensitive, StringListener validationVisitor, Component itemListUI);
	void attachView(Component type);
	void detachView(Component type);
	void repaintView(Component component);
	String formatAssignment(ExpressionOptions expressionInfo, Value value);
	void selectTab(String e);
	void showMenuAt(BoundsInfo itemCoords, Point absolutePoint);
	void runLater(Runnable run);
	boolean isDirty();
	boolean isLocked();
	boolean isRunning();
	void stop();
}
