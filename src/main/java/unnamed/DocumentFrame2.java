package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import solsavo.viewer.jgrdi.Scope;
import solsavo.viewer.jgrdi.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DocumentFrame2
   extends BasePanel
{
   // Masked UI strings, unmasked once when the class is loaded
   private static String[] labels = {
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) ), unmask( toChars( "" ) ), unmask( toChars( "" ) ),
      unmask( toChars( "" ) )
   };

   private static Set openFrames = new HashSet();
   private static PathAliasRegistry registry = PathAliasRegistry.getInstance();

   // Shared components for the status bar
   private static GBLPanel statusPanel;
   private static JLabel pageStatusLabel;
   private static JLabel pageStatusLabelAlt;
   private static JLabel pageStatusDetail;

   private static FileFilter documentFilter = new ExtensionFileFilter( FileNames.getFileExtension(), 
      unmask( toChars( "" ) ) + FileNames.getFileExtension() + ")" );

   static Map openDocuments = new HashMap();
   private static int untitledCount = 1;
   private static final int LIMIT = 100;

   static CustomFileChooser sharedOpenDialog;

   // Components
   private JPanel mainPanel;
   MainPanel editorPanel;
   private String title;
   private JLabel statusLabel;
   private JLabel statusLabelAlt;
   private JLabel messageLabel;
   private IconToolBar toolBar;
   private ToggleButton subviewerToggle;
   private ToggleButton alwaysOnTopToggle;
   ToggleButton subviewerButton;
   private JToolBar statusToolBar;
   private MaskedMenuItem2 alwaysOnTopItem;
   MaskedMenuItem2 wrapItem;
   private MaskedMenuItem2 zoomInItem;
   private MaskedMenuItem2 zoomOutItem;
   private AutoMnemonicMenu viewMenu;
   private List toolButtons;
   private List extraButtons;
   private AutoMnemonicMenu recentMenu;
   private JToolBar.Separator toolBarSeparator;
   private JPanel extraPanel;
   private int viewMenuBaseCount;

   // Dialogs
   CustomFileChooser openDialog;
   CustomFileChooser saveDialog;
   private List explicitFiles;
   private List defaultFiles;
   private List activeFiles;

   CustomFileChooser saveAsDialog;

   // State
   private FlatToolButton recentButton;
   String displayPath;  // may not be an actual File
   File file;           // null while the document is untitled
   private File canonicalFile;
   private boolean dirty;

   // Document options
   private boolean readOnly;
   boolean hidden;
   Object pendingAction; // read by SubViewerBinding.isReady; no action of the window is held yet

   // Listeners
   private ActionListener actionListener = 
      new ActionForwarder2( this );
   private ActionListener recentListener = 
      new CommandActionListener4( this );
   private ArrayCallback menuListener =
      new ForwardingSelectionListener( this );
   private ProjectListener2 themeListener = 
      new NoOpUpdater( this );

   public DocumentFrame2( final DebuggerViewCallbacks dc,
      ExpressionOptions op, final Value v, final String expr,
      final String packageName, final Scope memberScope,
      Document xmlDoc )
   {
      super( 1, DialogButtons.createToolbarIcon(
         op == null && v == null && expr == null ? 
            labels[88] : labels[86] ), 
         op == null && v == null && expr == null ? 
            labels[87] : labels[91],
         1 );
      if ( frame != null )
      {
         frame.setAlwaysOnTop( true );
      }
      readOnly = op != null || v != null || expr != null;
      editorPanel = new MainPanel(
         dc, false, readOnly, createStatusListener() );

      // Assemble the components:
      getContent().setLayout( new BorderLayout() );
      mainPanel = new JPanel();
      mainPanel.setLayout( new BorderLayout() );
      mainPanel.add( editorPanel, (labels[90].length() == 0 ? null : labels[90]) );
      getContent().add( mainPanel, (labels[90].length() == 0 ? null : labels[90]) );

      buildToolBar(); // Create the status tool bar
      getContent().add( statusToolBar, (labels[89].length() == 0 ? null : labels[89]) );

      if ( !readOnly )
      {
         setMenus( createMenus() );
         initToolBarButtons();
         updateToolBar();
      }

      pack();
      defaultSize();
      cascade();
      setVisible( true );

      if ( op != null || v != null || expr != null )
      {
         editorPanel.loadDocument( dc, op, v, expr, packageName,
            memberScope, null, new Point( 10, 30 ),
            xmlDoc );
      }
      openFrames.add( this );
      getContainer().validate();
      LookAndFeelUpdater.addUpdatable( themeListener );
      setFile( (File)null );
      if ( maximized )
      {
         setMaximizedState( true );
      }
   }

   public DocumentFrame2( final DebuggerViewCallbacks dc, int flags, String fileName, int initialTab )
   {
      super( flags, DialogButtons.createToolbarIcon( labels[88] ),
         labels[87], 1 );
      getPageSource().setCount( initialTab );
      if ( frame != null )
      {
         frame.setAlwaysOnTop( true );
      }
      readOnly = false;
      editorPanel = new MainPanel(
         dc, false, readOnly, createStatusListener() );
      getContent().setLayout( new BorderLayout() );
      mainPanel = new JPanel();
      mainPanel.setLayout( new BorderLayout() );
      mainPanel.add( editorPanel, (labels[90].length() == 0 ? null : labels[90]) );
      getContent().add( mainPanel, (labels[90].length() == 0 ? null : labels[90]) );

      buildToolBar(); // Create the status tool bar
      getContent().add( statusToolBar, (labels[89].length() == 0 ? null : labels[89]) );

      if ( !readOnly )
      {
         setMenus( createMenus() );
         initToolBarButtons();
         updateToolBar();
      }

      pack();
      if ( fileName != null )
      {
         setBounds( fileName );
         fitOnScreen();
         setVisible( true );
      }
      else
      {
         defaultSize();
         cascade();
         setVisible( true );
      }

      openFrames.add( this );
      getContainer().validate();
      LookAndFeelUpdater.addUpdatable( themeListener );
      setFile( (File)null );
   }

   private static void initStatusLabels()
   {
      statusPanel = new GBLPanel();
      LookAndFeelUpdater.addComponent( statusPanel );
      pageStatusLabel = new BlendedColorLabel( " ", 
         Color.blue, Color.green );
      pageStatusLabel.setBorder( null ); 
      pageStatusLabel.setVisible( false );
      pageStatusLabelAlt = new BlendedColorLabel( 
         labels[1], Color.blue, Color.green );
      pageStatusLabelAlt.setBorder( null ); 
      pageStatusLabelAlt.setVisible( false );
      pageStatusDetail = new TruncatingLabel( " " );
      pageStatusDetail.setBorder( null ); 
      pageStatusDetail.setVisible( false );
      statusPanel.add( pageStatusLabel, 1176 );
      statusPanel.add( pageStatusLabelAlt, 1048 );
      statusPanel.add( pageStatusDetail, 1304 );
      statusPanel.finish();
   }

   public static DocumentFrame2 open( DebuggerViewCallbacks dc, File file,
      boolean allowMissing, Component errorComponent, List outputFiles )
   {
      DocumentFrame2 existing = file == null ? null : (DocumentFrame2)openDocuments.get( canonicalOf( file ) );
      if ( existing != null )
      {
         existing.setIconState( false );
         existing.activate();
         return existing;
      }
      DocumentFrame2 frame = new DocumentFrame2( dc, null, null, null, null, null, null );
      if ( file != null )
      {
         if ( allowMissing && !file.exists() )
         {
            frame.setFile( file );
         }
         else if ( !frame.loadFile( file, errorComponent ) )
         {
            frame.onLoadFailed();
            return null;
         }
      }
      if ( outputFiles != null && outputFiles.size() > 0 )
      {
         frame.explicitFiles = outputFiles;
      }
      frame.registerWindow( true );
      return frame;
   }

   // Static method to load a file and optionally place it in a specific state
   public static DocumentFrame2 openWithFlags( DebuggerViewCallbacks dc, 
      File file, Component errorComponent, int flags, String fileName, int initialTab )
   {
      int miscFlags = ( flags & 4 ) != 0 ? 1 : 0;

      DocumentFrame2 frame = new DocumentFrame2( dc, miscFlags, fileName, initialTab );

      if ( ( flags & 8 ) != 0 )
      {
         frame.setMaximizedState( true );
      }
      if ( ( flags & 1 ) != 0 )
      {
         frame.setIconState( true );
      }
      if ( ( flags & 2 ) != 0 )
      {
         frame.setVisible( false );
      }
      frame.registerWindow( true );
      if ( file != null )
      {
         if ( ! file.exists() )
         {
            frame.setFile( file );
         }
         else if ( !frame.loadFile( file, errorComponent ) )
         {
            frame.onLoadFailed();
            return null;
         }
      }
      return frame;
   }

   public static void refreshAll( DebuggerViewCallbacks viewer ) 
   {
      // make sure the "openFrames" array is not added to while executing the loop
      DocumentFrame2[] tempDocFrames = 
         (DocumentFrame2[])openFrames.toArray( new DocumentFrame2[0] );

      for (int i = 0; i < tempDocFrames.length; i++)
      {
         DocumentFrame2 frame = tempDocFrames[i];
         frame.editorPanel.setViewerManager(viewer);
         if ( viewer != null ) {
            frame.defaultFiles = 
               FileNames.collectSearchRoots( MainFrame.getInstance().getCurrentContext(),
                  MainFrame.getInstance().getCurrentFragment() );
         }
      }
   }

   public static boolean canCloseAll(
      boolean canDiscard, Component warnComponent )
   {
      DocumentFrame2[] tempDocFrames = 
         (DocumentFrame2[])openFrames.toArray( new DocumentFrame2[0] );
      boolean failed = false;
      boolean hadUntitled = false;
      for ( int i = 0; i < tempDocFrames.length; i++ )
      {
         DocumentFrame2 uf = tempDocFrames[i];
         if ( uf.readOnly || ( canDiscard && !uf.dirty ) )
         {
            continue;
         }
         if ( uf.file == null )
         {
            // Don't save Untitled files...
            hadUntitled = true;
            failed = true;
            continue;
         }
         if ( !uf.saveToFile() )
         {
            failed = true;
         }
      }
      if ( hadUntitled )
      {
         MessageDialog.showWarning( warnComponent, labels[100] );
      }
      return !failed;
   }

   public static boolean isOpen( File fileToCheck )
   {
      return openDocuments.containsKey( canonicalOf( fileToCheck ) );
   }

   public static File canonicalOf( File f )
   {
      try
      {
         return f.getCanonicalFile();
      }
      catch ( IOException e )
      {
         // Just use original file.
         return f;
      }
   }

   public static boolean allSaved()
   {
      DocumentFrame2[] tempDocFrames = 
         (DocumentFrame2[])openFrames.toArray( new DocumentFrame2[0] );
      for ( int i = 0; i < tempDocFrames.length; i++ )
      {
         DocumentFrame2 uf = tempDocFrames[i];
         if ( !uf.isSaved() )
         {
            return false;
         }
      }
      return true;
   }

   public String getKey()
   {
      return file != null ? file.getAbsolutePath() : displayPath;
   }

   public void onActivation( boolean active )
   {
      if ( active )
      {
         refreshStatusLabels();
      }
   }

   public static JFrame getFocusedFrame() 
   {
      for ( Iterator it = openFrames.iterator(); it.hasNext(); )
      {
         DocumentFrame2 uf = (DocumentFrame2)it.next();
         if ( !uf.readOnly && uf.frame != null && uf.frame.isFocused() )
         {
            return uf.frame;
         }
      }
      return null;
   }

   private EditorActions createStatusListener()
   {
      return new SubViewerBinding( this );
   }

   private JComponent buildToolBar() 
   {
      statusLabel = new BlendedColorLabel( " ", 
         Color.blue, Color.green );
      statusLabel.setBackground( Color.red );
      statusLabel.setBorder( null ); 
      statusLabel.setVisible( false );
      statusLabelAlt = new BlendedColorLabel( 
         labels[1], Color.blue, Color.green );
      statusLabelAlt.setBorder( null ); 
      statusLabelAlt.setVisible( false );

      statusToolBar = new JToolBar();
      statusToolBar.setMargin( new Insets( 0,0,0,0 ) );
      updateToolBarVisibility();
      subviewerToggle = DialogButtons.createEscapeEnterButton( statusLabel );
      subviewerToggle.setSelected( frame == null );
      if ( !isEnabled() )
      {
         SwingWindowUtils.setEnabledAndVisible( subviewerToggle, false );
      }
      subviewerToggle.addActionListener( actionListener );
      alwaysOnTopToggle =
         DialogButtons.createAlwaysOnTopButton(
            statusLabel );
      alwaysOnTopToggle.setSelected( true );
      alwaysOnTopToggle.setVisible( frame != null );
      alwaysOnTopToggle.addActionListener( actionListener );

      messageLabel = new TruncatingLabel( " " );
      messageLabel.setBorder( null ); 
      messageLabel.setVisible( false );

      statusToolBar.add( subviewerToggle );
      statusToolBar.add( alwaysOnTopToggle );    

      subviewerButton = new ToolTipToggle(
         this,
         TreeNodeIcon.forKind( IconKind.HIDE_SUBVIEWER, 10, 0 ), 
         TreeNodeIcon.forKind( IconKind.SHOW_SUBVIEWER, 10, 0 ), 
         statusLabel );
      subviewerButton.setToolTipText( "" );
      subviewerButton.setActionCommand(labels[33]);
      subviewerButton.addActionListener( actionListener );
      statusToolBar.add( subviewerButton );

      statusToolBar.add( new JLabel( " " ) );
      statusToolBar.add( statusLabel );
      statusToolBar.add( new JLabel( " " ) );
      statusToolBar.add( statusLabelAlt );
      statusToolBar.add( new JLabel( " " ) );
      statusToolBar.add( messageLabel );

      return statusToolBar;
   }

   public boolean loadFile( File file, Component errorDialogParent )
   {
      String[] errorWrapper = new String[1];
      Node docNode = XmlUtil.parseXml(file, errorWrapper);
      if ( docNode == null )
      {
         MessageDialog.showWarning( errorDialogParent, labels[30] +
            errorWrapper[0] );
         return false;
      }
      String absPath = file.getAbsolutePath();

      // See if it's already open:
      DocumentFrame2 df = (DocumentFrame2)openDocuments.get( canonicalOf( file ) );
      if (  df != null ) 
      {
         String warnString = labels[25];
         if (  df.displayPath.equals( absPath ) )
         {
            warnString += file + labels[29] + labels[26];
         }
         else
         {
            warnString += absPath + labels[24] +
               labels[22] + df.displayPath + labels[27] + 
               labels[26];
         }
         if ( MessageDialog.confirmWithText( errorDialogParent, warnString, labels[28] ) )
         {
            df.focusOrShow( true );
            return false;
         }
         file = null;
      }

      if ( !confirmDiscard( false ) )
      {
         return false;
      }

      // Read it in:
      try
      {
         editorPanel.readXML( docNode, LIMIT );
         Element element = XmlUtil.getChild(
            ( (Document)docNode ).getDocumentElement(),
            labels[23], false );
         if ( element != null )
         {
            int childW = XmlUtil.getChildInteger(
               element, "", true );
            int childH = XmlUtil.getChildInteger(
               element, "", true );

            getContainer().setSize( childW, childH );
         }
      }
      catch ( ConfigException jf )
      {
         MessageDialog.showWarning( errorDialogParent, labels[30] +
            jf.getMessage() );
         return false;
      }

      // All is OK.
      setFile( file );
      setDirty( false );
      return true;
   }

   private void onLoadFailed()
   {
      close( false );
   }

   public void registerWindow( boolean noOp )
   {
      if ( noOp )
      {
         register();
      }
      else
      {
         unregister();
      }
      if ( noOp )
      {
         MainFrame.getInstance().addMenuItem( title, this, getPageSource() );
      }
      else
      {
         MainFrame.getInstance().removeMenuItem( this, getPageSource() );
      }
   }

   /**
    * Asks what to do with unsaved changes. If canSave is true and the
    * document has a file, save, discard and cancel are offered; otherwise
    * only discard or cancel.
    * 
    * @param canSave whether saving is offered.
    * @return whether to proceed.
    */
   public boolean confirmDiscard( boolean canSave )
   {
      if ( readOnly || !dirty )
      {
         return true;
      }
      SaveChoice decision;

      if ( file != null && canSave )
      {
         decision = MessageDialog.askSaveDiscard( ownerFrame,
            labels[101], labels[102] );
      }
      else
      {
         decision = MessageDialog.confirm( ownerFrame, labels[101] ) ? 
            SaveChoice.DISCARD : SaveChoice.CANCEL;
      }
      if ( decision == SaveChoice.SAVE )
      {
         return saveToFile();
      }
      else if ( decision == SaveChoice.DISCARD )
      {
         return true;
      }
      return false;
   }

   // local methods:
   public boolean isSaved()
   {
      // Read only and non dirty are considered to be "saved"
      return readOnly || !dirty;
   }

   @Override
   public String getTitle()
   {
      return title;
   }

   public void close( boolean confirm )
   {
      if ( confirm && !confirmDiscard( true ) )
      {
         return;
      }
      getContainer().transferFocus();
      if ( getActivePanel() == this )
      {
         unregister();
      }
      super.release();
      closeDialogs();
      LookAndFeelUpdater.removeUpdatable( themeListener );
      MainFrame.getInstance().getPreferences().removeListener( menuListener );
      MainFrame.getInstance().removeMenuItem( this, getPageSource() );
      if ( toolButtons != null )
      {
         MainFrame.getInstance().getStatusModel().unregisterList( toolButtons );
      }
      if ( extraButtons != null )
      {
         MainFrame.getInstance().getStatusModel().unregisterList( extraButtons );
      }
      if ( extraPanel != null )
      {
         MainFrame.getInstance().getStatusModel().unregisterComponent( extraPanel );
      }
      if ( recentMenu != null )
      {
         MainFrame.getInstance().getStatusModel().removeMenu( recentMenu );
      }
      editorPanel.dispose();
      openFrames.remove( this );
      if ( canonicalFile != null )
      {
         openDocuments.remove( canonicalFile );
      }
      super.clearListeners();
      MainFrame.getInstance().getStatusModel().maybeRefresh();
   }

   @Override
   protected void defaultSize()
   {
      final int width1 ;
      final int height1 ;
      // Lay out window, on-screen:
      final Dimension screenSize = getDesktopSize( true );
      if ( readOnly )
      {
         width1 = screenSize.width * 1 / 3;
         height1 = screenSize.height * 1 / 2;
      }
      else
      {
         width1 = screenSize.width * 1 / 2;
         height1 = screenSize.height * 1 / 2;
      }

      // Make sure it isn't smaller than the minimums!
      Dimension minimumSize = getContainer().getMinimumSize();
      final int width = width1 < minimumSize.width ? minimumSize.width : width1;
      final int height = height1 < minimumSize.height ? minimumSize.height : height1;
      getContainer().setSize( width, height );
   }

   @Override
   protected void onClose()
   {
      close( true );
   }

   @Override
   public void updateToolBarVisibility()
   {
      statusToolBar.setVisible( canShowLeft() );
   }

   @Override
   protected JComponent getSideComponent()
   {
      if ( statusPanel == null )
      {
         initStatusLabels();
      }
      return statusPanel; 
   }

   final void updateStatus( String errorStr, 
   String optimalStr, boolean isOptimal )
   {
      if ( errorStr == null )
      {
         messageLabel.setVisible( false );
      }
      else
      {
         messageLabel.setText( errorStr );
         messageLabel.setVisible( true );
      }
      if ( optimalStr == null )
      {
         statusLabel.setVisible( false );
         statusLabelAlt.setVisible( false );
      }
      else
      {
         statusLabel.setText( optimalStr );
         statusLabel.setVisible( true );
         statusLabelAlt.setVisible( isOptimal );
      }
      statusLabel.getParent().validate();
      if ( getActivePanel() == this )
      {
         refreshStatusLabels();
      }
   }

   public void refreshStatusLabels()
   {
      if ( statusPanel == null )
      {
         initStatusLabels();
      }
      pageStatusDetail.setVisible( messageLabel.isVisible() );
      pageStatusDetail.setText( messageLabel.getText() );
      pageStatusLabel.setVisible( statusLabel.isVisible() );
      pageStatusLabel.setText( statusLabel.getText() );
      pageStatusLabelAlt.setVisible( 
         statusLabelAlt.isVisible() );
      pageStatusLabel.getParent().validate();
   }

   @Override
   public void onBottomChanged()
   {
      super.onBottomChanged();
      updateToolBar();
   }

   @Override
   public void setMenuItemsEnabled( boolean noOp )
   {
      super.setMenuItemsEnabled( noOp );
      SwingWindowUtils.setEnabledAndVisible( subviewerToggle, noOp );
   }

   @Override
   public void createInternal()
   {
      if ( internalFrame != null )
      {
         return;
      }
      closeDialogs();
      if ( alwaysOnTopToggle != null )
      {
         alwaysOnTopToggle.setVisible( false );
      }
      if ( alwaysOnTopItem != null )
      {
         SwingWindowUtils.setEnabledAndVisible( alwaysOnTopItem, false );
      }
      if ( subviewerToggle != null )
      {
         subviewerToggle.setSelected( true );
      }
      super.createInternal();
      editorPanel.refresh();
   }

   @Override
   public void createWindow()
   {
      if ( frame != null )
      {
         return;
      }
      closeDialogs();
      if ( alwaysOnTopToggle != null )
      {
         alwaysOnTopToggle.setVisible( true );
      }
      if ( alwaysOnTopItem != null )
      {
         SwingWindowUtils.setEnabledAndVisible( alwaysOnTopItem, true );
      }
      super.createWindow();
      frame.setAlwaysOnTop( true );
      if ( alwaysOnTopToggle != null )
      {
         alwaysOnTopToggle.setSelected( frame.isAlwaysOnTop() );
      }
      if ( alwaysOnTopItem != null )
      {
         alwaysOnTopItem.setSelected( frame.isAlwaysOnTop() );
      }
      if ( subviewerToggle != null )
      {
         subviewerToggle.setSelected( false );
      }
      ( (JComponent)getContent() ).revalidate();
      editorPanel.refresh();
   }

   private List createMenus()
   {
      List menus = new ArrayList();
      final int exitKey = Platform.isMac() ? 79 : 81;

      AutoMnemonicMenu fileMenuItems = new AutoMnemonicMenu( 
         65535, labels[46], 'F', null, false,
         new Object[] {
            new MenuHeader( labels[74], 'w' ), 
            new MaskedMenuItem( 65535, labels[78] ),
            new MaskedMenuItem( 65535, labels[63] ),
            new MaskedMenuItem( 3, labels[17], 'p', null, 0, 0, null ), 
            new MaskedMenuItem( 1, labels[55], 'y', null, 0, 0, null ),
            new MaskedMenuItem( 65535, labels[73], 'l', null, exitKey,
               SwingWindowUtils.menuShortcutKeyMask, null ),
            new MaskedMenuItem( 1, labels[53], 'o', null, 0, 0, null ),
            null,
            new MaskedMenuItem( 65535, labels[20], '\0', null, 83,
               SwingWindowUtils.menuShortcutKeyMask, null ),
            new MaskedMenuItem( labels[59] ),
            new MaskedMenuItem( 65535, labels[56], '\0', null, 83,
               SwingWindowUtils.menuShortcutKeyMask | 1, null ),
            new MaskedMenuItem( 1, labels[35] ),
            new MaskedSeparator( 1 ),
            new MenuHeader( labels[36] ),
            new MenuHeader( labels[41] ),
            null,
            menuItems[0],
            labels[79],
            new MaskedMenuItem( 1, labels[84], 'x', null, 0, 0, null ) }, actionListener );
      menuItems[0].removeActionListener( actionListener );
      menus.add( fileMenuItems );
      menus.add( new AutoMnemonicMenu( 
         65535, labels[70], 'E', null, false,
         new Object[] { new MaskedMenuItem( 65535, labels[50] ), 
            new MaskedMenuItem( 65535, labels[66] ), 
            new MaskedMenuItem( 65535, labels[52] ), 
            new MaskedMenuItem( 1, labels[45] )
         }, actionListener ) );
      final boolean onTop = 
         ( frame == null ? false : frame.isAlwaysOnTop() );
      alwaysOnTopItem = new MaskedMenuItem2( labels[76], 'w', onTop );
      SwingWindowUtils.setEnabledAndVisible( alwaysOnTopItem, frame != null );
      zoomInItem = new MaskedMenuItem2( labels[44], editorPanel.isAutoResize() );
      zoomOutItem = new MaskedMenuItem2( labels[83], editorPanel.isReadOnly() );
      AutoMnemonicMenu zoomMenu = new AutoMnemonicMenu( 65535, labels[40], '\0', null, false,
         new Object[] { zoomInItem, zoomOutItem, labels[65] }, actionListener );
      AutoMnemonicMenu framesMenu = new AutoMnemonicMenu( 65535, labels[60], '\0', null, false,
         new Object[] { new MaskedMenuItem( labels[51] ), new MaskedMenuItem( labels[75] ) },
         actionListener );
      wrapItem = new MaskedMenuItem2( labels[49], editorPanel.isShowTests() );
      String shortcutPrefix = Platform.isMac() ? labels[81] : "^";
      menus.add( new AutoMnemonicMenu(
         65535, labels[39], 'V', null, false, new Object[] {
            new MaskedMenuItem2( labels[47], true ),
            wrapItem,
            zoomMenu,
            framesMenu,
            new MaskedSeparator( 1 ),
            new MenuHeader( labels[68] ),
            new MenuHeader( labels[72] ),
            new MenuHeader( labels[42] ),
            new MenuHeader( labels[69] ),
            alwaysOnTopItem
         }, actionListener ) );

      recentMenu = MainFrame.getInstance().getStatusModel().createMenu();
      menus.add( recentMenu );

      menus.add( new MenuHeader( labels[57] ) );
      menus.add( new MenuHeader( labels[67] ) );
      menus.add( new MenuHeader( labels[38] ) );
      menus.add( new MenuHeader( labels[48] ) );

      viewMenu = new AutoMnemonicMenu(
         65535, labels[82], 'H', null, false, new Object[] {
            new MaskedMenuItem( 65535, labels[64], '\0', null, 112, 0, labels[85] ),
            new MaskedMenuItem( labels[77], labels[62] ),
            new MaskedMenuItem( labels[61], labels[71] ),
            new MaskedMenuItem( labels[80], labels[54] )
         }, recentListener );
      menus.add( viewMenu );
      viewMenu.addItem( labels[58], actionListener );
      viewMenu.addItem( labels[37], actionListener );
      viewMenuBaseCount = viewMenu.getMenuComponentCount();
      viewMenu.addItem( labels[43], actionListener );
      setRecentFiles( MainFrame.getInstance().getPreferences().getEntries() );
      MainFrame.getInstance().getPreferences().addListener( menuListener );

      return menus;
   }

   public void setRecentFiles( NamePair[] recentNodes )
   {
      int oldCount = viewMenu.getMenuComponentCount();
      for ( int i = viewMenuBaseCount; i < oldCount - 1; i++ )
      {
         viewMenu.remove( viewMenuBaseCount );
      }
      for ( int i = 0; i < recentNodes.length; i++ )
      {
         JMenuItem mi = new MaskedMenuItem( recentNodes[i].getName(), recentNodes[i].getValue() );
         mi.addActionListener( recentListener );
         viewMenu.insert( mi, viewMenuBaseCount + i );
      }
   }

   private void showOpenDialog()
   {
      if ( openDialog != null && openDialog.getDialog().getOwner() != ownerFrame )
      {
         // Non-modal, so may have opened from a different window...
         openDialog.getDialog().dispose();
         openDialog = null;
      }
      if ( openDialog == null )
      {
         // Create the Open dialog:
         openDialog = new CustomFileChooser(
            ChooserMode.OPEN, ownerFrame, labels[0], EnumSet.noneOf( ChooserFlag.class ) );
         openDialog.addChoosableFileFilter( documentFilter );
         openDialog.buildCustomPanel();
         openDialog.setFileFilter(
            documentFilter );
         openDialog.setCurrentDirectory( defaultDirectory() );
         openDialog.addActionListener( new FileApproveListener2( this ) );
      }
      openDialog.setDialogVisible( true );
   }

   private void showSharedOpenDialog()
   {
      if ( sharedOpenDialog == null )
      {
         // Create the Open dialog:
         sharedOpenDialog = new CustomFileChooser(
            ChooserMode.OPEN, MainFrame.getInstance(), labels[0], EnumSet.noneOf( ChooserFlag.class ) );
         sharedOpenDialog.addChoosableFileFilter( documentFilter );
         sharedOpenDialog.buildCustomPanel();
         sharedOpenDialog.setFileFilter(
            documentFilter );
         sharedOpenDialog.setCurrentDirectory( defaultDirectory() );
         sharedOpenDialog.addActionListener( new SelectFileListener( this ) );
      }
      sharedOpenDialog.setDialogVisible( true );
   }

   private void showSaveDialog()
   {
      if ( saveDialog != null &&
         saveDialog.getDialog().getOwner() != ownerFrame )
      {
         // Non-modal, so may have opened from a different window...
         saveDialog.getDialog().dispose();
         saveDialog = null;
      }
      if ( saveDialog == null )
      {
         saveDialog = new CustomFileChooser(
            ChooserMode.SAVE, ownerFrame, labels[0], EnumSet.noneOf( ChooserFlag.class ) );
         saveDialog.addChoosableFileFilter( documentFilter );
         saveDialog.buildCustomPanel();
         saveDialog.setFileFilter(
            documentFilter );

         saveDialog.addActionListener( new FileApproveListener3( this ) );
      }

      if ( explicitFiles != null )
      {
         activeFiles = explicitFiles;
      }
      else
      {
         if (editorPanel.getViewerManager() == null)
         {
            activeFiles = defaultFiles;
         }
         else
         {
            activeFiles = FileNames.collectSearchRoots( MainFrame.getInstance().getCurrentContext(), MainFrame.getInstance().getCurrentFragment() );
         }
      }

      // Suggest a file name immediately:
      if ( activeFiles != null && activeFiles.size() > 0 )
      {
         OutputFileSpec firstSpec = (OutputFileSpec)activeFiles.get( 0 );
         saveDialog.setCurrentDirectory( firstSpec.getDirectory() );
         saveDialog.setSelectedFile( FileNames.nextAvailableFile( firstSpec ) );
      }
      else if ( file != null )
      {
         File parent = file.getParentFile();
         if ( parent != null )
         {
            saveDialog.setCurrentDirectory( parent );
         }
      }
      else
      {
         File curDir = SelectedFileHolder.getFile();
         saveDialog.setCurrentDirectory( curDir );
         String prefix = FileNames.getDefaultPrefix();
         int n = 1;
         File fil = new File( curDir, prefix + FileNames.getFileExtension() );
         while ( fil.exists() )
         {
            n++;
            fil = new File( curDir, prefix + "." + n + FileNames.getFileExtension() );
         }
         saveDialog.setSelectedFile( fil );
      }

      saveDialog.setDialogVisible( true );
   }

   final boolean checkSaveLocation( File target, Component parent )
   {
      if ( activeFiles != null && activeFiles.size() != 0
         && !FileNames.acceptsFile( activeFiles, target ) )
      {
         String source = editorPanel.getViewerManager() == null ? labels[9] : labels[12];
         return !MessageDialog.confirmWithText( parent, labels[11] + source + labels[8]
            + labels[7] + FileNames.describeLocations( activeFiles ) + ".", labels[10] );
      }
      return true;
   }

   private void showSaveAsDialog()
   {
      if ( saveAsDialog != null &&
         saveAsDialog.getDialog().getOwner() != ownerFrame )
      {
         // Non-modal, so may have opened from a different window...
         saveAsDialog.getDialog().dispose();
         saveAsDialog = null;
      }
      if ( saveAsDialog == null )
      {
         saveAsDialog = new CustomFileChooser( ChooserMode.SAVE, ownerFrame, labels[0], EnumSet.noneOf( ChooserFlag.class ) );
         saveAsDialog.addChoosableFileFilter( documentFilter );
         saveAsDialog.buildCustomPanel();
         saveAsDialog.setFileFilter( documentFilter );
         if ( file != null )
         {
            File curDir = file.getParentFile();
            if ( curDir != null )
            {
               saveAsDialog.setCurrentDirectory( curDir );
            }
         }
         else
         {
            saveAsDialog.setCurrentDirectory( defaultDirectory() );
         }
         saveAsDialog.addActionListener( new FileChooserApproveListener3( this ) );
      }
      saveAsDialog.setDialogTitle( labels[32] + displayPath + labels[31] );
      saveAsDialog.setDialogVisible( true );
   }

   boolean saveToFile()
   {
      String contents = computeContent();
      if ( contents == null )
      {
         return false;
      }
      boolean fileExists = file.exists();
      String errorMessage = FileUtils.writeText( 
         file, CharsetHelper.getCharsetE(), false, contents );
      if ( errorMessage != null )
      {
         MessageDialog.showWarning( saveDialog, labels[98] + errorMessage );
         return false;
      }
      setDirty( false );
      if ( !fileExists )
      {
         FileEventDispatcher.fireOpened( file );
      }
      return true;
   }

   private File defaultDirectory()
   {
      if ( file != null )
      {
         File parent = file.getParentFile();
         if ( parent != null )
         {
            return parent;
         }
      }
      Project context = MainFrame.getInstance().getCurrentContext();
      if ( context != null ) 
      {
         List files = FileNames.collectSearchRoots( context, null );
         if ( files.size() > 0 )
         {
            return ((OutputFileSpec)files.get( 0 )).getDirectory();
         }
      }
      return MainFrame.getInstance().getCurrentFile();
   }

   void setFile( File fileToUse )
   {
      if ( fileToUse == null && readOnly )
      {
         updateTitle();
         return;
      }
      
      if ( canonicalFile != null )
      {
         openDocuments.remove( canonicalFile );
      }
      String newDisplayPath;
      if ( fileToUse == null )
      {
         file = null;
         canonicalFile = null;
         newDisplayPath = labels[34] + untitledCount + "]";
         untitledCount += 1;
      }
      else
      {
         newDisplayPath = fileToUse.getAbsolutePath();
         file = fileToUse;
         try
         {
            canonicalFile = file.getCanonicalFile();
         }
         catch ( IOException e )
         {
            canonicalFile = file;  // fallback.
         }
      }
      displayPath = newDisplayPath;
      if ( file != null )
      {
         openDocuments.put( canonicalFile, this );
      }
      enableRecent();
      updateTitle();
   }

   /**
    * Marks or clears the document's unsaved changes and updates the title.
    * @param value true if there are unsaved changes.
    */
   final void setDirty( boolean value )
   {
      if ( value == dirty )
      {
         return;
      }
      dirty = value;
      updateTitle();
   }

   private void updateTitle()
   {
      String prefix;
      if ( readOnly )
      {
         prefix = labels[4];
         title = labels[2];
      }
      else
      {
         prefix = computeTitlePrefix() + labels[6];
         final String dirtyStr = dirty ? labels[5] : "";
         final String fileStr = file != null ? file.getName() + dirtyStr : displayPath + dirtyStr;
         title = labels[3] + fileStr + ">";
      }
      setTitle( prefix );
      MainFrame.getInstance().updateRecentItem( title, this, getPageSource() );
   }

   private String computeTitlePrefix()
   {
      String prefix = "";
      final String msg = dirty ? labels[5] : prefix;
      final String fileStr = FileUtils.buildTitle( displayPath, file, msg, null );
      return fileStr;
   }

   private void closeDialogs()
   {
      if ( openDialog != null )
      {
         openDialog.getDialog().dispose();
         openDialog = null;
      }
      if ( saveDialog != null )
      {
         saveDialog.getDialog().dispose();
         saveDialog = null;
      }
      if ( saveAsDialog != null )
      {
         saveAsDialog.getDialog().dispose();
         saveAsDialog = null;
      }
      editorPanel.closeDialog(); 
   }

   // Handle Actions triggered:
   void handleAction( ActionEvent event )
   {
      final String command = event.getActionCommand();
      final AbstractButton toggle = event.getSource() instanceof AbstractButton ?
         (AbstractButton)event.getSource() : null;
      final boolean setOn = toggle != null && toggle.isSelected();
      if ( command.equals( labels[17] ) &&
         internalFrame == null )
      {
         showOpenDialog();
      }
      else if ( command.equals( labels[20] ) )
      {
         if ( file == null )
         {
            showSaveDialog();
         }
         else
         {
            saveToFile();
         }
      }
      else if ( command.equals( labels[59] ) )
      {
         showSaveDialog();
      }
      else if ( command.equals( labels[56] ) )
      {
         showSaveAsDialog();
      }
      else if ( command.equals( labels[14] ) )
      {
         if ( file != null )
         {
            MainFrame.getInstance().selectFile( file );
         }
      }
      else if ( command.equals( labels[63] ) )
      {
         if ( confirmDiscard( false ) )
         {
            editorPanel.clearAll();
         }
      }
      else if ( command.equals( labels[73] ) )
      {
         close( true );
      }
      else if ( command.equalsIgnoreCase( labels[96] ) )
      {
         if ( frame == null ) {
            return;
         } else if ( frame.isAlwaysOnTop() == setOn ) {
            return;
         }
         frame.setAlwaysOnTop( setOn );
         if (alwaysOnTopToggle.isSelected() != setOn) {
            alwaysOnTopToggle.setSelected( setOn );
         }
         if ( alwaysOnTopItem != null )
         {
            if (alwaysOnTopItem.isSelected() != setOn) {
               alwaysOnTopItem.setSelected( setOn );
            }
         }
      }
      else if ( command.equals( labels[95] ) )
      {
         MainFrame.getInstance().handleAction( event );
      }
      else if ( command.equals( labels[50] ) )
      {
         editorPanel.showNavigator();
      }
      else if ( command.equals( labels[66] ) )
      {
         editorPanel.showOutline();
      }
      else if ( command.equals( labels[52] ) )
      {
         editorPanel.showRenameDialog();
      }
      else if ( command.equals( labels[44] ) )
      {
         if ( editorPanel.isAutoResize() == setOn )
         {
            return;
         }
         setDirty( true );
         editorPanel.setAutoResize( setOn );
      }
      else if ( command.equals( labels[83] ) )
      {
         if ( editorPanel.isReadOnly() == setOn )
         {
            return;
         }
         setDirty( true );
         editorPanel.setReadOnly( setOn );
         editorPanel.repaint();
      }
      else if ( command.equals( labels[65] ) )
      {
         EditDialogs.showEditDialog( ownerFrame, editorPanel.getType(),
            labels[92], LIMIT, new ImbListener( this ) );
      }
      else if ( command.equals( labels[51] ) )
      {
         editorPanel.setAllFrames( true );
      }
      else if ( command.equals( labels[75] ) )
      {
         editorPanel.setAllFrames( false );
      }
      else if ( command.equals( labels[47] ) )
      {
         setExtraButtonsVisible( setOn );
      }
      else if ( command.equals( labels[49] ) )
      {
         editorPanel.setShowTests( setOn );
      }
      else if ( command.startsWith( labels[93] ) )
      {
         new DocumentFrame2( editorPanel.getViewerManager(), null, null, null, null, null, null ).registerWindow( true );
      }
      else if ( command.equals( labels[97] ) )
      {
         if ( internalFrame != null )
         {
            createWindow();
         }
      }
      else if ( command.equals( labels[94] ) )
      {
         if ( internalFrame == null )
         {
            createInternal();
         }
      }
      else if ( command.equals( labels[33] ) )
      {
         editorPanel.setAutoScroll( ! setOn );
      }
      else if ( !command.equals( "" ) )
      {
         MainFrame.getInstance().handleAction( event );
      }
   }

   @Override
   protected JToolBar getToolBar()
   {
      return toolBar;
   }

   private void initToolBarButtons()
   {
      toolBar = DialogButtons.createDefaultPair();
      toolBar.setDisplayMode( getIconStyle() );

      recentButton = new ConditionalItem( this, labels[14], labels[15],
         DialogButtons.createToolbarIcon( labels[16] ), 0 );

      toolBar.addButtons( new AbstractButton[] {
         new FlatToolButton( labels[17], labels[19], 
            DialogButtons.createToolbarIcon( labels[13] ), 0 ),
         new FlatToolButton( labels[20], labels[21],
            DialogButtons.createToolbarIcon( labels[18] ), 0 ),
         recentButton,
      }, actionListener );
      toolButtons = MainFrame.getInstance().getStatusModel().createPanelButtons( new DialogSource( this ) );
      toolBar.addSpacer();
      for (JComponent toolButton : (List<JComponent>) toolButtons) {
         toolBar.add( toolButton );
      }

      toolBar.addSpacer();
      extraPanel = MainFrame.getInstance().getStatusModel().createSliderPanel();
      toolBar.add( extraPanel );

      toolBarSeparator = IconToolBar.createSeparator();
      toolBar.add( toolBarSeparator );

      extraButtons = MainFrame.getInstance().getStatusModel().buildToolItems( true );
      for (JComponent extraButton : (List<JComponent>) extraButtons) {
         toolBar.add( extraButton );
      }

      setExtraButtonsVisible( true );
   }

   public void setExtraButtonsVisible( boolean setOn )
   {
      for (JComponent extraButton : (List<JComponent>) extraButtons) {
         if ( extraButton != null )
         {
            extraButton.setVisible( setOn );
         }
      }
      toolBarSeparator.setVisible( setOn );
      toolBar.validate();
   }

   private void enableRecent()
   {
      recentButton.setEnabled( true );
   }

   public void updateToolBar()
   {
      if ( toolBar == null )
      {
         return;
      }
      int layout = getBottomState();
      if ( internalFrame != null && layout == 1 )
      {
         mainPanel.remove( toolBar );
      }
      else if ( mainPanel != null && ( !mainPanel.isAncestorOf( toolBar ) ) )
      {
         toolBar.updateUI();
         toolBar.setOrientation( JToolBar.HORIZONTAL );
         mainPanel.add( toolBar, (labels[99].length() == 0 ? null : labels[99]) );
      }
      updateToolBarMode();
      toolBar.setVisible( canShowBottom() );
   }

   public File getFile()
   {
      return file;
   }

   final String computeContent()
   {
       Document doc;
       try {
           doc = DocumentBuilderFactory.
               newInstance().newDocumentBuilder().newDocument();
       } catch (ParserConfigurationException e) {
           return null;
       }
       Element root = editorPanel.toXML(doc);
       Element windowXml = doc.createElement(labels[23]);
       Dimension size = getContainer().getSize();
       XmlUtil.appendTextElement(doc, windowXml, "",
           String.valueOf(size.width));
       XmlUtil.appendTextElement(doc, windowXml, "",
           String.valueOf(size.height));
       root.appendChild(windowXml);
       doc.appendChild(root);
       XmlUtil.removeLocationAttributes(doc);
       return XmlUtil.toXmlString(
           doc, 2, true, new String[1]);
   }

   public boolean allowsSaving()
   {
      return true;
   }

    @Override
    protected StringBuilder buildState() {
       if ( file == null )
       {
          return null;
       }  // unsaved stuff
       final StringBuilder cfgBuilder = new StringBuilder();
       cfgBuilder.append( "-" );
       cfgBuilder.append( !isContainerVisible() ? "2" : ( isIconified() ? "1" : "0" ) );
       cfgBuilder.append( frame == null ? '0' : '1' );
       cfgBuilder.append( internalFrame != null && internalFrame.isMaximum()
          || internalFrame == null && maximized ? '1' : '0' );
       cfgBuilder.append( frame != null && frame.isAlwaysOnTop() ? "1" : "0" );
       cfgBuilder.append( getBounds() );
       cfgBuilder.append( PackedInt.encodeInt( getPageSource().getCount() ) );
       cfgBuilder.append( '\n' );
       cfgBuilder.append( registry.compressPath( file.getAbsolutePath() ) );
       return cfgBuilder;
    }

   private static char[] toChars( String s )
   {
      char[] chars = s.toCharArray();
      if ( chars.length == 1 )
      {
         chars[0] ^= 0x6a;
      }
      return chars;
   }

   // XORs each character with a repeating five-value key
   private static String unmask( char[] chars )
   {
      for ( int i = 0; i < chars.length; i++ )
      {
         int key;
         switch ( i % 5 )
         {
            case 0:
               key = 64;
               break;
            case 1:
               key = 55;
               break;
            case 2:
               key = 75;
               break;
            case 3:
               key = 98;
               break;
            default:
               key = 106;
               break;
         }
         chars[i] = (char)( chars[i] ^ key );
      }
      return new String( chars ).intern();
   }

}
