package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

public class HistoryEditorPane extends JEditorPane {

	private static final int MAX_HISTORY_SIZE = 20;

	// records the previously visited pages
	private List/*<UrlKey>*/ history;
	private List/*<ElementUrlHolder>*/ frameHistory;
	private int historyIndex, frameHistoryIndex;

	// the text offset to restore for the
	// page being loaded (-1 for none)
	int pendingCaretPosition = -1;

	// records whether the page was loaded
	// with a fragment reference
	boolean fragmentChanged;

	// records whether any page has been
	// loaded yet
	private boolean firstLoad = true;
	// terms to highlight in the loaded page
	List/*<String>*/ searchTerms;
	// the colors used for the various search terms
	private Color[] highlightColors = new Color[] {
		Color.green, Color.cyan, Color.orange, Color.yellow
	};

	// most recent result of search
	private String lastSearchText;

	// used to suppress the return of any page
	// via getPage() call while a page is loading
	private boolean suppressPage;

	// external listeners to be notified of page changes
	private List/*<StateListener>*/ pageListeners;
	// external listeners to be notified of back/forward
	// state changes
	private List/*<UpdateListener>*/ stateListeners;

	// record the last history state in order
	// to minimize firing updates
	private boolean lastCanGoBack;
	private boolean lastCanGoForward;

	// flag to indicate whether currently
	// re-loading last page on error in loadPageSafely()
	// (useful to prevent recursive failures)
	private boolean restoringFrame;

	private static boolean loggedError;

	public HistoryEditorPane(boolean shouldRecordHistory) {
		if(shouldRecordHistory) {
			// keep track of page visits and navigation actions
			// so that forward/back navigation works properly
			history = new ArrayList();
			frameHistory = new ArrayList();
		}
		setEditable(false);
		java.beans.PropertyChangeListener listener =
				new RepaintOnChangeListener(this);
		addPropertyChangeListener(decodedStrings[13], listener);
		if(shouldRecordHistory) {
			addHyperlinkListener(new HyperlinkActivationListener(this));
		}
	}

	// indexOfDocument() recursively looks for the given
	// document in the component hierarchy
	private static int indexOfDocument(Component comp,
			Document doc) {
		boolean found = false;
		if(comp instanceof JEditorPane) {
			found = true;
			JEditorPane pane = (JEditorPane)comp;
			if(doc.equals(pane.getDocument())) {
				return 0;
			}
		}
		if(comp instanceof Container) {
			Container parent = (Container)comp;
			int i, count = parent.getComponentCount();
			for(i=0; i<count; ++i) {
				int result = indexOfDocument(parent.getComponent(i), doc);
				if(result >= 0) {
					return result + (found ? 1 : 0);
				}
			}
		}
		return -1;
	}

	private static Element findFrameElement(HTMLDocument doc, String frameName) {
		// can't traverse elements efficiently
		ElementIterator iter = new ElementIterator(doc);
		for(;;) {
			Element elem = iter.next();
			if(elem == null) {
				return elem;
			}
			AttributeSet attrSet = elem.getAttributes();
			if(attrSet.getAttribute(StyleConstants.NameAttribute) != HTML.Tag.FRAME) {
				continue;
			}
			String name = (String)attrSet.getAttribute(HTML.Attribute.NAME);
			if(name == null) {
				continue;
			}
			if(name.equals(frameName)) {
				return elem;
			}
		}
	}

	// collectPanes recursively traverses component
	// hierarchy to do what its name suggests
	private static void collectPanes(
			Component comp, List/* <JEditorPane> */ list) {
		if(comp instanceof JEditorPane) {
			list.add((JEditorPane)comp);
		}
		if(comp instanceof Container) {
			Container parent = (Container)comp;
			int i, count = parent.getComponentCount();
			for(i=0; i<count; ++i) {
				collectPanes(parent.getComponent(i), list);
			}
		}
	}

	void handleHyperlink(HyperlinkEvent ev) {
		if(ev instanceof HTMLFrameHyperlinkEvent) {
			JEditorPane pane = (JEditorPane)ev.getSource();
			HTMLDocument doc = (HTMLDocument)pane.getDocument();
			HTMLFrameHyperlinkEvent frameEv = (HTMLFrameHyperlinkEvent)ev;
			String target = frameEv.getTarget();
			Element elem;
			if(target.equals(decodedStrings[3])) {
				elem = frameEv.getSourceElement();
			} else if(target.equals(decodedStrings[2])) {
				Element source = frameEv.getSourceElement();
				elem = source.getParentElement();
			} else {
				elem = findFrameElement(doc, frameEv.getTarget());
			}
			if(elem == null) {
				return;
			}
			AttributeSet attrSet = elem.getAttributes().copyAttributes();
			Object attrVal = attrSet.getAttribute(HTML.Attribute.SRC);
			URL oldUrl = null;
			try {
				oldUrl = new URL(doc.getBase(), (String)attrVal);
			} catch(MalformedURLException exc) {
			}
			recordFrameNavigation(elem, oldUrl, frameEv.getURL());
			doc.processHTMLFrameHyperlinkEvent(frameEv);
			if(history != null) {
				fireStateChanged();
			}
			highlightMatches(true, false, false, false, false);
		} else {
			URL url = ev.getURL();
			if(url == null) {
				return;
			}
			loadPageSafely(url, null, true, false, -1);
		}
	}

	@Override
	protected EditorKit createDefaultEditorKit() {
		return new StyledDocumentKit();
	}

	// the following convenience methods are
	// to keep track of navigation/viewing info

	// currentViewOffset() takes the location
	// of the viewport's origin on the page,
	// converts it to the text offset used by
	// modelToView and returns it.
	private int currentViewOffset() {
		Container viewport = getParent();
		if(!(viewport instanceof JViewport)) {
			return -1;
		}
		Point viewPos = ((JViewport)viewport).getViewPosition();
		int offset = viewToModel(viewPos);
		return offset;
	}

	// saveViewOffset() looks up the history
	// entry corresponding to the current page and
	// updates its viewOffset that represents
	// the viewport origin location as text offset
	private void saveViewOffset() {
		if(historyIndex > 0) {
			UrlKey entry =
					(UrlKey)history.get(historyIndex-1);
			URL currentUrl = super.getPage();
			if((currentUrl != null) && entry.sameDocument(currentUrl)) {
				entry.viewOffset = currentViewOffset();
			}
		}
	}

	// scrollToOffset() takes a view offset
	// (as returned by currentViewOffset())
	// and scrolls to its corresponding location
	void scrollToOffset(int offset) {
		if(offset < 0) {
			return;
		}
		Container viewport = getParent();
		if(!(viewport instanceof JViewport)) {
			return;
		}
		try {
			Rectangle bounds = modelToView(offset);
			if(bounds != null) {
				((JViewport)viewport).setViewPosition(new Point(0, bounds.y));
				setCaretPosition(offset);
			}
		} catch(BadLocationException exc) {
		} catch(IllegalArgumentException exc) {
		}
	}

	@Override
	public void setPage(URL url) throws IOException {
		boolean shouldRecordHistory = true;
		loadUrl(url, shouldRecordHistory, false);
	}

	private void loadUrl(URL url, boolean shouldRecordHistory, boolean searchPerformed)
			throws IOException {
		if(!loggedError && !decodedStrings[6].equals(url.getProtocol())) {
			String path = url.getPath();
			if((path.indexOf(decodedStrings[7]) < 0) ||
					(path.indexOf(decodedStrings[10]) < 0)) {
				MessageDialog.showInformation(this, decodedStrings[9]);
				loggedError = true;
			}
		}
		if(shouldRecordHistory) {
			// if the view has changed, record the new offset
			// for the current page in the backwards direction
			saveViewOffset();
		}
		URL lastPage = super.getPage();
		if(!firstLoad) {
			String fragment = url.getRef();
			if((!suppressPage && ((lastPage == null) || url.sameFile(lastPage))) ||
					((fragment == null) || decodedStrings[12].equals(fragment))) {
				fragmentChanged = false;
			} else {
				fragmentChanged = true;
			}
		}
		firstLoad = false;
		// a page loaded in the background (an HTML page shown) fails there unseen: open it here first
		if((getPage() == null) || !getPage().sameFile(url)) {
			url.openStream().close();
		}
		try {
			super.setPage(url);
		} catch(RuntimeException exc) {
			// replace error message with more friendly IOException
			if((exc instanceof IllegalArgumentException) ||
					exc.getClass().getName().equals(decodedStrings[5])) {
				String stackStr = StackTraceFormatter.formatStackTrace(exc);
				if(stackStr.indexOf(decodedStrings[8]) >= 0) {
					if(stackStr.indexOf(decodedStrings[4]) >= 0) {
						throw new IOException(decodedStrings[11]+exc);
					}
				}
			}
			throw exc;
		}
		if((lastPage != null) && lastPage.sameFile(url) && (url.getRef() == null)) {
			// JEditorPane keeps the page's address with the reference before for the file shown again
			getDocument().putProperty(Document.StreamDescriptionProperty, url);
		}
		if(history != null) {
			if(!restoringFrame) {
				frameHistory.clear();
				frameHistoryIndex = 0;
			}
		}
		if(shouldRecordHistory && (history != null)) {
			UrlKey entry = new UrlKey(url, -1);
			// check that page to be added is different from previous
			if((historyIndex <= 0) || !((UrlKey)history.get(historyIndex-1)).url.toString().equals(url.toString())) {
				if(historyIndex < history.size()) {
					// replaces current page when jumping backwards
					// then navigating by hyperlink
					history.set(historyIndex, entry);
					// ensure no page is forward of the new one
					int i;
					for(i=history.size()-1; i>historyIndex; --i) {
						history.remove(i);
					}
				} else {
					history.add(entry);
					if(historyIndex >= MAX_HISTORY_SIZE) {
						// only history of MAX_HISTORY_SIZE pages can
						// be saved in order to minimize memory requirements
						history.remove(0);
						--historyIndex;
					}
				}
				++historyIndex;
			}
		}
		// update history state regardless of whether location changed
		if(history != null) {
			fireStateChanged();
		}
		if(!restoringFrame &&
				((lastPage == null) || !url.toString().equals(lastPage.toString()))) {
			firePageListeners(url);
		}
		highlightMatches(true, false, false, searchPerformed, false);
	}

	@Override
	public void paint(Graphics g) {
		Rectangle clip = null;
		if(fragmentChanged) {
			// paint into a single pixel only, then
			// cover the pane below
			clip = g.getClipBounds();
			g.setClip(-getX(), -getY(), 1, 1);
		}
		boolean didError = true;
		try {
			super.paint(g);
			didError = false;
		} catch(Error exc) {
			if(exc.getClass().getName().equals(decodedStrings[1])) {
				exc.printStackTrace();

			} else {
				throw exc;
			}
		} catch(Exception exc) {
			exc.printStackTrace();
		}
		if(didError) {
			// try once more
			try {
				super.paint(g);
			} catch(Error exc) {
				if(exc.getClass().getName().equals(decodedStrings[1])) {
					exc.printStackTrace();

				} else {
					throw exc;
				}
			} catch(Exception exc) {
				exc.printStackTrace();
			}
		}
		if(!fragmentChanged) {
			return;
		}
		g.setColor(Color.white);
		g.setClip(clip);
		g.fillRect(-getX(), -getY(), getWidth(), getHeight());
	}

	@Override
	public URL getPage() {
		if(!suppressPage) {
			return super.getPage();
		} else {
			return null;
		}
	}

	public void goBack() {
		if(frameHistoryIndex > 0) {
			navigateFrameHistory(true);
			return;
		}
		if(historyIndex <= 1) {
			return;
		}
		// before we leave this page, record the current view location
		saveViewOffset();
		--historyIndex;
		UrlKey entry = (UrlKey)history.get(historyIndex-1);
		// a page that can't be shown leaves the history on the page still shown
		if(!loadPageSafely(entry.url, null, false, false, entry.viewOffset)) {
			++historyIndex;
			fireStateChanged();
		}
	}

	public void goForward() {
		if(frameHistoryIndex < frameHistory.size()) {
			navigateFrameHistory(false);
			return;
		}
		if(historyIndex >= history.size()) {
			return;
		}
		// before we leave this page, record the current view location
		saveViewOffset();
		++historyIndex;
		UrlKey entry = (UrlKey)history.get(historyIndex-1);
		if(!loadPageSafely(entry.url, null, false, false, entry.viewOffset)) {
			--historyIndex;
			fireStateChanged();
		}
	}

	public void reload() {
		if(historyIndex == 0) {
			return;
		}
		URL current = super.getPage();
		loadPageSafely(current, null, false, true, currentViewOffset());
	}

	public boolean searchAndLoad(URL url, List /*<String>*/ searchTerms,
			boolean suppressPage) {
		return loadPageSafely(url, searchTerms, true, suppressPage, -1);
	}

	// loads the page, restoring the previous one on failure
	private boolean loadPageSafely(URL page, List searchTerms,
			boolean shouldRecordHistory, boolean suppressPage, int caretPosition) {
		if(page == null) {
			return false;
		}
		Document shown = getDocument();
		try {
			pendingCaretPosition = caretPosition;
			this.searchTerms = searchTerms;
			if(suppressPage) {
				this.suppressPage = true;
			}
			loadUrl(page, shouldRecordHistory, searchTerms != null);
			this.suppressPage = false;
		} catch(IOException exc) {
			this.suppressPage = false;
			fragmentChanged = false;
			MessageDialog.showWarning(this, decodedStrings[14]+exc.getMessage());
			// a page that failed before replacing the one shown leaves it as it is (loaded again, it scrolled to its reference)
			if(!restoringFrame && (getDocument() != shown)) {
				restoringFrame = true;
				URL oldUrl = super.getPage();
				loadPageSafely(oldUrl, null, false, false, -1);
				restoringFrame = false;
			}
			return false;
		} catch(RuntimeException exc) {
			this.suppressPage = false;
			throw exc;
		}
		return true;
	}

	private void recordFrameNavigation(Element source, URL previous, URL current) {
		if((current == null) || (previous == null)) {
			return;
		}
		// ensure page is different
		if(current.toString().equals(previous.toString())) {
			return;
		}
		ElementUrlHolder entry = new ElementUrlHolder();
		entry.first = source;
		entry.second = previous;
		entry.third = current;
		if(frameHistoryIndex > 0) {
			ElementUrlHolder last = (ElementUrlHolder)
					frameHistory.get(frameHistoryIndex-1);
			if(last.equals(entry)) {
				return;
			}
		}
		Document doc = source.getDocument();
		if((doc == null) || (indexOfDocument(this, doc) > 1)) {
			// the document is no longer shown or belongs to a nested frame
			return;
		}
		if(frameHistoryIndex < frameHistory.size()) {
			// replaces current page when jumping backwards
			// then navigating by hyperlink
			frameHistory.set(frameHistoryIndex, entry);
			// ensure no page is forward of the new one
			int i;
			for(i=frameHistory.size()-1; i>frameHistoryIndex; --i) {
				frameHistory.remove(i);
			}
		} else {
			frameHistory.add(entry);
			if(frameHistoryIndex >= MAX_HISTORY_SIZE) {
				// only history of MAX_HISTORY_SIZE pages can
				// be saved in order to minimize memory requirements
				frameHistory.remove(0);
				--frameHistoryIndex;
			}
		}
		++frameHistoryIndex;
		// truncate top-level history below current index
		int i;
		for(i=history.size()-1; i>=historyIndex; --i) {
			history.remove(i);
		}
	}

	private void navigateFrameHistory(boolean goBack) {
		ElementUrlHolder entry;
		URL page;
		if(goBack) {
			if(frameHistoryIndex <= 0) {
				return;
			}
			--frameHistoryIndex;
			entry = (ElementUrlHolder)frameHistory.get(frameHistoryIndex);
			page = entry.second;
		} else {
			if(frameHistoryIndex >= frameHistory.size()) {
				return;
			}
			++frameHistoryIndex;
			entry = (ElementUrlHolder)frameHistory.get(frameHistoryIndex-1);
			page = entry.third;
		}
		// mimic default frame behavior when page is retrieved
		HTMLFrameHyperlinkEvent frameEv =
				new HTMLFrameHyperlinkEvent(this, HyperlinkEvent.EventType.ACTIVATED,
						page, entry.first, decodedStrings[3]);
		HTMLDocument doc = (HTMLDocument)getDocument();
		doc.processHTMLFrameHyperlinkEvent(frameEv);
		if(history != null) {
			fireStateChanged();
		}
		highlightMatches(true, false, false, false, false);
	}

	public void addPageListener(StateListener listener) {
		if(pageListeners == null) {
			pageListeners = new ArrayList();
		}
		pageListeners.add(listener);
	}

	public void removePageListener(StateListener listener) {
		if(pageListeners == null) {
			return;
		}
		pageListeners.remove(listener);
	}

	private void firePageListeners(URL page) {
		if(pageListeners == null) {
			return;
		}
		StateListener[] copy = (StateListener[])
				pageListeners.toArray(new StateListener[0]);
		UrlEvent ev = new UrlEvent(this, page);
		for(StateListener l: copy) {
			l.onStateChanged(ev);
		}
	}

	public void addStateListener(UpdateListener l) {
		if(stateListeners == null) {
			stateListeners = new ArrayList();
		}
		stateListeners.add(l);
	}

	public void removeStateListener(UpdateListener l) {
		if(stateListeners == null) {
			return;
		}
		stateListeners.remove(l);
	}

	private void fireStateChanged() {
		if((canGoBack() == lastCanGoBack) && (canGoForward() == lastCanGoForward)) {
			// no new history state changes
			return;
		}
		lastCanGoBack = canGoBack();
		lastCanGoForward = canGoForward();
		if(stateListeners == null) {
			return;
		}
		UpdateListener[] copy = (UpdateListener[])
				stateListeners.toArray(new UpdateListener[0]);
		HistoryStateEvent ev = new HistoryStateEvent(this);
		for(UpdateListener l: copy) {
			l.onUpdate(ev);
		}
	}

	public boolean canGoBack() {
		return (historyIndex > 1) || (frameHistoryIndex > 0);
	}

	public boolean canGoForward() {
		return (historyIndex < history.size()) ||
				(frameHistoryIndex < frameHistory.size());
	}

	boolean highlightMatches(boolean sequential,
			boolean matchCase, boolean reverse,
			boolean placeInitialCaret, boolean placeFinalCaret) {
		lastSearchText = null;
		List/*<JEditorPane>*/ list = new ArrayList();
		collectPanes(this, list);
		int firstSelected = -1, lastCaret = -1;
		int firstUnselected = -1, first = -1;
		JEditorPane pane;
		JEditorPane initPane = null, finPane = null;
		JEditorPane nosPane = null, anyPane = null;
		Component focused = getFocusedComponent();
		for(JEditorPane item: (List<JEditorPane>)list) {
			boolean focus = item.equals(focused),
				hasSel = item.getSelectionStart() < item.getSelectionEnd(),
				hasCar = item.getCaretPosition() > 0;
			int curSelected = highlightInPane(item,
					sequential, matchCase, reverse, placeInitialCaret);
			if((curSelected != -1) && focus) {
				firstUnselected = curSelected;
				nosPane = item;
			}
			if((curSelected != -1) && hasSel) {
				firstSelected = curSelected;
				initPane = item;
			}
			if((curSelected != -1) && hasCar) {
				lastCaret = curSelected;
				finPane = item;
			}
			if(curSelected != -1) {
				first = curSelected;
				anyPane = item;
			}
		}
		int curSelected = first;
		pane = anyPane;
		if(lastCaret >= 0) {
			curSelected = lastCaret;
			pane = finPane;
		}
		if(firstSelected >= 0) {
			curSelected = firstSelected;
			pane = initPane;
		}
		if(firstUnselected >= 0) {
			curSelected = firstUnselected;
			pane = nosPane;
		}
		if(placeFinalCaret && (curSelected != -1) &&
				(searchTerms != null) && (searchTerms.size() != 0)) {
			pane.setCaretPosition(curSelected);
			String searchText = (String)searchTerms.get(0);
			// as highlightInPane matched it: without a trailing "<"
			int length = searchText.length() - ((sequential && searchText.endsWith("<")) ? 1 : 0);
			pane.moveCaretPosition(curSelected+length);
			pane.requestFocusInWindow();
		}
		return curSelected != -1;
	}

	public int highlightInPane(JEditorPane pane,
			boolean sequential, boolean matchCase, boolean reverse, boolean placeCaret) {
		Document doc = pane.getDocument();
		if(!(doc instanceof DefaultStyledDocument)) {
			return -1;
		}
		int length = doc.getLength();
		SimpleAttributeSet attrSet = new SimpleAttributeSet();
		if(placeCaret) {
			// reset highlight color
			StyleConstants.setBackground(attrSet, Color.white);
			try {
				((DefaultStyledDocument)doc).setCharacterAttributes(0,
						length, attrSet, false);
			} catch(NullPointerException exc) {
				// may be non-fatal
			}
		}
		if((searchTerms == null) || (searchTerms.size() == 0)) {
			return -1;
		}
		int initialCaretPosition = pane.getCaretPosition();
		int firstBefore = -1, first = -1;
		String text = null;
		try {
			text = doc.getText(0, length);
		} catch(BadLocationException exc) {
			return -1;
		}
		if(!matchCase) {
			text = text.toLowerCase();
		}
		int index;
		for(index=0; index<searchTerms.size(); ++index) {
			Color color = highlightColors[index % highlightColors.length];
			StyleConstants.setBackground(attrSet, color);
			String searchText = (String)searchTerms.get(index);
			if(!matchCase) {
				searchText = searchText.toLowerCase();
			}
			int endBoundaryChar = 0;
			if(sequential) {
				// a trailing "<" disables the check for
				// a word boundary after the match
				if(searchText.endsWith("<")) {
					endBoundaryChar = 1;
					searchText = searchText.substring(0, searchText.length()-1);
				}
			}
			int length2 = searchText.length();
			if(length2 == 0) {
				// the empty word ("<" alone) is found nowhere: the search would not move on
				continue;
			}
			int position;
			if(!reverse) {
				if(!placeCaret) {
					position = initialCaretPosition;
				} else {
					position = 0;
				}
			} else {
				if(!placeCaret) {
					position = initialCaretPosition-length2-1;
				} else {
					position = length-1;
				}
			}
			boolean wrapped = false;
			for(;;) {
				candidate: {
					boolean eof;
					if(!reverse) {
						eof = position >= length;
						if(!eof) {
							position = text.indexOf(searchText, position);
							eof = position < 0;
						}
						if(eof) {
							// wrap the search around once
							// unless highlighting all matches
							if(!placeCaret && !wrapped) {
								position = -length2;
								wrapped = true;
								break candidate;
							}
							break;
						}
					} else {
						eof = position < 0;
						if(!eof) {
							position = text.lastIndexOf(searchText, position);
							eof = position < 0;
						}
						if(eof) {
							// wrap the search around once
							// unless highlighting all matches
							if(!placeCaret && !wrapped) {
								position = length+1;
								wrapped = true;
								break candidate;
							}
							break;
						}
					}
					if(sequential && (position > 0)) {
						char letterBefore = text.charAt(position-1);
						if(Character.isLetterOrDigit(letterBefore) ||
								(letterBefore == '+') || (letterBefore == '-') ||
								(letterBefore == '/') || (letterBefore == '_') ||
								(letterBefore == '.')) {
							// search failed because this match
							// does not begin on a word boundary
							// (preceded by a letter or digit)
							break candidate;
						}
					}
					if(sequential && (endBoundaryChar == 0) && (position+length2 < length)) {
						char letterAfter = text.charAt(position+length2);
						if(Character.isLetterOrDigit(letterAfter) ||
								(letterAfter == '+') || (letterAfter == '-') ||
								(letterAfter == '/') || (letterAfter == '_')) {
							// search failed because this match
							// does not end at a word boundary
							// (followed by a letter or digit)
							break candidate;
						}
					}
					if((reverse ? (position < initialCaretPosition) : (position >= initialCaretPosition)) && (firstBefore == -1)) {
						firstBefore = position;
					}
					if(first == -1) {
						first = position;
					}
					if(!placeCaret) {
						break;
					}
					((DefaultStyledDocument)doc).setCharacterAttributes(
							position, length2, attrSet, false);
				}
				position += reverse ? -length2 : length2;
			}
		}
		if(firstBefore == -1) {
			firstBefore = first;
		}
		return firstBefore;
	}

	public String searchText(String searchText, boolean sequential,
			boolean matchCase, boolean reverse) {
		boolean placeInitialCaret = !searchText.equals(this.lastSearchText);
		searchTerms = new ArrayList(1);
		searchTerms.add(searchText);
		boolean result = highlightMatches(sequential, matchCase, reverse,
				placeInitialCaret, true);
		String message = null;
		if(!result) {
			message = decodedStrings[0];
		}
		lastSearchText = searchText;
		return message;
	}

	private Component getFocusedComponent() {
		Window w = SwingUtilities.getWindowAncestor(this);
		if(w == null) {
			return null;
		}
		return w.getMostRecentFocusOwner();
	}

	public void copySelection() {
		List/*<JEditorPane>*/ list = new ArrayList();
		collectPanes(this, list);
		JEditorPane lastWithSelection = null;
		Component focused = getFocusedComponent();
		for(JEditorPane item: (List<JEditorPane>)list) {
			boolean hasSel = item.getSelectionStart() < item.getSelectionEnd();
			if(item.equals(focused) && hasSel) {
				item.copy();
				return;
			}
			if(hasSel) {
				lastWithSelection = item;
			}
		}
		if(lastWithSelection != null) {
			lastWithSelection.copy();
		}
	}

	public void selectAllInFocus() {
		List/*<JEditorPane>*/ list = new ArrayList();
		collectPanes(this, list);
		JEditorPane 	initPane = null,
						finPane = null,
						anyPane = null;
		Component focused = getFocusedComponent();
		for(JEditorPane item: (List<JEditorPane>)list) {
			if(item.equals(focused)) {
				item.selectAll();
				item.requestFocusInWindow();
				return;
			}
			boolean hasSel = item.getSelectionStart() < item.getSelectionEnd(),
				hasCar = item.getCaretPosition() > 0;
			if(hasSel) {
				initPane = item;
			}
			if(hasCar) {
				finPane = item;
			}
			anyPane = item;
		}
		JEditorPane praPane = anyPane;
		if(finPane != null) {
			praPane = finPane;
		}
		if(initPane != null) {
			praPane = initPane;
		}
		praPane.selectAll();
		praPane.requestFocusInWindow();
	}

	private static char[] toXorChars(String string) {
		char[] chars = string.toCharArray();
		if(chars.length == 1) {
			chars[0] = (char)(chars[0] ^ 4);
		}
		return chars;
	}

	private static String xorToString(char[] chars) {
		int i, length = chars.length;
		for(i=0; i<length; ++i) {
			int xorFlag;
			switch(i % 5) {
			case 0:
				xorFlag = 0x32;
				break;
			case 1:
				xorFlag = 0x42;
				break;
			case 2:
				xorFlag = 0x55;
				break;
			case 3:
				xorFlag = 0x18;
				break;
			case 4:
			default:
				xorFlag = 0x004;
			}
			chars[i] = (char)(chars[i] ^ xorFlag);
		}
		String string = new String(chars);
		return string.intern();
	}

	// string table decoded at class initialization
	private static final String[] decodedStrings = new String[] {
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
    };

}
