package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.EnumSet;
import java.util.EventObject;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import solsavo.tool.SolsaVoDialog;

public class HelpFrame extends JFrame {
	HistoryEditorPane mainPane;
	FlatToolButton viewButton;
	FlatToolButton sourceButton;
	JTextField searchField;

	private JTabbedPane tabbedPane;
	private JLabel statusLabel;
	transient Map weakCache = new WeakHashMap();
	private JSplitPane splitPane;
	URI baseUri;
	private String pageTitle;
	private transient ToolItem pageContext;
	private boolean sidebarExpanded = true;
	CustomFileChooser fileChooser;
	JDialog optionsDialog;
	private ActionListener actionListener;
	ToggleButton statusButton;
	CheckMenuItem alwaysOnTopItem;

	public HelpFrame(URI uri, URL url, String title, String context)
			throws MalformedURLException {
		this.actionListener = new Service(this);
		this.baseUri = uri;
		this.pageTitle = title;
		URI dataUri = AppDirectories.getDataUri();
		this.pageContext = new FrameWindow(this, '<' + pageTitle + '>',
				UriResolver.resolve(dataUri, context));

		boolean hasTabs = baseUri != null;
		JMenuBar menuBar = new JMenuBar();
		AppMenu fileMenu = new AppMenu(MAXIMUM_CHAR, strings[9], 'F', null,
				false, strings[30], actionListener);
		menuBar.add(fileMenu);
		AppMenu editMenu = new AppMenu(MAXIMUM_CHAR, strings[28], 'E',
				null, false, strings[23], actionListener);
		menuBar.add(editMenu);
		alwaysOnTopItem = new CheckMenuItem(strings[29], 'w', isAlwaysOnTop());
		AppMenu viewMenu = new AppMenu(MAXIMUM_CHAR, strings[19], 'V', null,
				false, new Object[] { strings[27], alwaysOnTopItem },
				actionListener);
		menuBar.add(viewMenu);
		setJMenuBar(menuBar);
		getContentPane().add(createToolBar(), (strings[21].length() == 0 ? null : strings[21]));

		HistoryEditorPane searchPane = null;
		HistoryEditorPane docPane = null;
		if (hasTabs) {
			splitPane = new JSplitPane();
			splitPane.setOneTouchExpandable(true);
			getContentPane().add(splitPane, (strings[3].length() == 0 ? null : strings[3]));

			tabbedPane = new JTabbedPane();
			searchPane = new HistoryEditorPane(false);
			docPane = new HistoryEditorPane(false);
		}
		mainPane = createMainPane();

		LinkHoverListener navigationListener = new LinkHoverListener(this);
		HoverListener hoverListener = new HoverListener(this);
		ImagePane diagramPanel = null;
		if (hasTabs) {
			diagramPanel = createPreviewPane(UriResolver.resolve(baseUri,
					strings[20]));

			LinkListener pageListener = new LinkListener(this);
			searchPane.addHyperlinkListener(pageListener);
			docPane.addHyperlinkListener(pageListener);
			searchPane.addHyperlinkListener(navigationListener);
			docPane.addHyperlinkListener(navigationListener);
			searchPane.addMouseListener(hoverListener);
			docPane.addMouseListener(hoverListener);
		}
		mainPane.addHyperlinkListener(navigationListener);
		mainPane.addMouseListener(hoverListener);
		if (hasTabs) {
			tabbedPane.add(strings[10], new JScrollPane(searchPane));
			tabbedPane.add(strings[25], new JScrollPane(docPane));
			tabbedPane.add(strings[26], diagramPanel);
			splitPane.setLeftComponent(tabbedPane);
		}

		JScrollPane mainScroller = new JScrollPane(mainPane);
		if (hasTabs) {
			splitPane.setRightComponent(mainScroller);
		} else {
			getContentPane().add(mainScroller);
		}

		Toolkit toolkit = getToolkit();
		Dimension screensize = toolkit.getScreenSize();
		int width = screensize.width * 3 / 4;
		int height = screensize.height * 2 / 3;
		setSize(width, height);
		if (hasTabs) {
			splitPane.setDividerLocation(screensize.width * 3 / 16);
			URL url1 = UriResolver.resolve(baseUri, strings[22]).toURL();
			URL url2 = UriResolver.resolve(baseUri, strings[18]).toURL();
			searchPane.searchAndLoad(url1, null, false);
			docPane.searchAndLoad(url2, null, false);
		}

		JPanel statusPanel = new JPanel(false);
		statusPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		statusLabel = new JLabel(" ");
		statusButton = DialogButtons
				.createAlwaysOnTopButton(statusLabel);
		statusButton.addActionListener(actionListener);
		statusPanel.add(statusButton);
		statusPanel.add(statusLabel);
		getContentPane().add(statusPanel, (strings[24].length() == 0 ? null : strings[24]));

		SwingUtilities.invokeLater(new StartUrlTask(this, url));
	}

	static HistoryEditorPane sourcePane(EventObject object) {
		if (object.getSource() instanceof HistoryEditorPane) {
			return ((HistoryEditorPane) object.getSource());
		}
		return null;
	}

	private IconToolBar createToolBar() {
		IconToolBar toolbar = DialogButtons.createDefaultPair();
		viewButton = new FlatToolButton(strings[13], strings[16], DialogButtons
				.createToolbarIcon(strings[15]));
		sourceButton = new FlatToolButton(strings[14], strings[12],
				DialogButtons.createToolbarIcon(strings[11]));
		// no history yet: the pane reports only changes from this state (EnabledStateListener)
		viewButton.setEnabled(false);
		sourceButton.setEnabled(false);
		toolbar.addButtons(new AbstractButton[] { viewButton, sourceButton },
				new ModeListener(this));
		toolbar.addSeparator();
		searchField = new UndoableTextField("", 20);
		searchField.addActionListener(new UrlFieldActionListener(this));
		toolbar.add(searchField);
		return toolbar;
	}

	public HistoryEditorPane createMainPane() {
		HistoryEditorPane htmlPane = new HistoryEditorPane(true);
		AlwaysVisibleCaret viewCaret = new AlwaysVisibleCaret(this);
		htmlPane.setCaret(viewCaret);
		htmlPane.getCaret().setSelectionVisible(true);
		htmlPane.addStateListener(new EnabledStateListener(this));
		htmlPane.addPageListener(new TextFieldUpdater(this));
		return htmlPane;
	}

	private ImagePane createPreviewPane(URI uri) throws MalformedURLException {
		ResourceSource resourceSource;
		if (uri.getScheme().equals(strings[17])) {
			resourceSource = new ResourceSource(
					new File(uri).getAbsolutePath(), false);
		} else {
			URL url = uri.toURL();
			resourceSource = new ResourceSource(url);
		}
		ImagePane imagePane = new ImagePane(resourceSource);
		imagePane.setMinimumSize(new Dimension(0, 0));
		imagePane.addImageListener(new UriOpenListener(this));
		return imagePane;
	}

	final void openFileDialog() {
		if (fileChooser == null) {
			fileChooser = new CustomFileChooser(ChooserMode.OPEN, this,
					strings[9], EnumSet.noneOf(ChooserOption.class));
			ExtensionFileFilter2 filter = new ExtensionFileFilter2(strings[8]);
			fileChooser.addChoosableFileFilter(filter);
			fileChooser.setFileFilter(filter);
			fileChooser.buildCustomPanel();
			fileChooser.addActionListener(new OpenFileListener2(this));
		}
		fileChooser.setDialogVisible(true);
	}

	public void showOptionsDialog() {
		if (optionsDialog == null) {
			optionsDialog = new SolsaVoDialog(this, strings[4]);
			GBLPanel gblPanel = new GBLPanel();
			optionsDialog.getContentPane().add(gblPanel, (strings[3].length() == 0 ? null : strings[3]));

			gblPanel.addLabel(strings[2], 33280);

			UndoableTextField searchField = new UndoableTextField(20);
			gblPanel.add(searchField, 33419);

			JCheckBox enableThread = new JCheckBox(strings[6]);
			gblPanel.add(enableThread, 33803);

			JCheckBox checkBox = new JCheckBox(strings[1]);
			gblPanel.add(checkBox, 33803);

			JPanel spacer = new JPanel(false);
			gblPanel.add(spacer, 1055);

			gblPanel.addButtonPanel(strings[5],
					strings[0], 513,
					new FindActionListener(this, searchField, checkBox,
							enableThread));

			gblPanel.finish();
			optionsDialog.pack();
			optionsDialog.setLocationRelativeTo(this);
		}
		optionsDialog.setVisible(true);
	}

	public boolean loadPage(URL url) {
		if (url == null)
			return true;
		return mainPane.searchAndLoad(url, null, false);
	}

	public boolean reloadPage(URL url) {
		if (url == null)
			return true;
		return mainPane.searchAndLoad(url, null, true);
	}

	public void showResultsTab() {
		tabbedPane.setSelectedIndex(tabbedPane.indexOfTab(strings[10]));
	}

	public void setSidebarExpanded(boolean sidebarExpanded) {
		if (splitPane == null || sidebarExpanded == this.sidebarExpanded)
			return;
		if (!sidebarExpanded) {
			splitPane.setDividerLocation(0);
		} else {
			splitPane.setDividerLocation(.25d);
		}
		this.sidebarExpanded = sidebarExpanded;
	}

	@Override
	public void setVisible(boolean show) {
		super.setVisible(show);
		if (show) {
			MainFrame.getInstance().addMenuItem(
					strings[7] + pageTitle + '>', this,
					pageContext);
		} else {
			MainFrame.getInstance().removeMenuItem(this, pageContext);
		}
	}

	void setStatusText(String text) {
		statusLabel.setText(text);
	}

	final void clearStatusText() {
		statusLabel.setText(" ");
	}

	// Strings

	private static String[] strings;
	private static final int MAXIMUM_CHAR = '\uffff';

	static {
		strings = new String[] {
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), };
		JEditorPane
				.registerEditorKitForContentType(
						xorDecode(toXorChars("")),
						StyledHtmlEditorKit.class.getName(),
						StyledHtmlEditorKit.class.getClassLoader());
		JEditorPane
				.registerEditorKitForContentType(xorDecode(toXorChars("")),
						StyledDocumentKit.class.getName(),
						StyledDocumentKit.class.getClassLoader());
	}

	private static char[] toXorChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length == 1) {
			// Strings shorter than two characters get an extra mask.
			chars[0] ^= 'l';
		}
		return chars;
	}

	private static String xorDecode(char[] chars) {
		// Applies a repeating five-value XOR mask.
		for (int i = 0, length = chars.length; i < length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 0x4d;
				break;
			case 1:
				mask = 0x1a;
				break;
			case 2:
				mask = 0x59;
				break;
			case 3:
				mask = 0x7f;
				break;
			default:
				mask = 0x6c;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
}
