/*
 * Presents one scrollable, editable view of a DocumentProvider's lines: a panel with an
 * offscreen-buffered canvas, two scroll bars and a corner button. Key, mouse, wheel, focus and
 * scroll-bar events on it become caret moves, selections, edits and scrolls on the shared editor
 * object. Painting draws each visible line into the shared offscreen image at the theme scale and
 * then copies the visible slice to the screen. Scrolling changes topLine or scrollX, moves the
 * pixels already on screen with scrollRegion and repaints only the strips left uncovered. Pixel,
 * screen-row and column conversions (yToLine, lineToY, columnAt, columnAtX) all read topLine,
 * viewBounds and each line's row start, so those must be current before any of them is called.
 */
package unnamed;

import flgl.gui_util.PopupTest;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listens to its own canvas, both scroll bars and the corner button; the canvas, not this panel,
 * gets focus, keys and mouse events. Every ThreadChecker call in the class passes the static join
 * point prepared for the Swing call that follows it.
 */
public class EditorViewport extends JPanel implements FocusListener, AdjustmentListener, KeyListener, MouseListener, MouseMotionListener, MouseWheelListener, ActionListener {
    /**
     * Text area in canvas pixels. x is the total width of the gutter and number columns
     * (updateTextBounds), y is gridMargin, and width and height are recomputed whenever the canvas
     * size changes; height is kept a whole number of rows.
     */
    public Rectangle viewBounds;
    /**
     * Index into editor.lines of the first visible line; scrollLinesInternal keeps it between 0
     * and lineCount - 1.
     */
    public int topLine;
    /**
     * When zero or above, the line index that paintLine shows in place of the top visible row,
     * with a dashed edge, so a block start or matching bracket above the view can be seen; -1 when
     * none.
     */
    public int viewY;
    /**
     * Counterpart of viewY for the last visible row: a line index below the view shown in that
     * row's place, or -1.
     */
    public int rowCount;
    /**
     * caretRow and anchorColumn record the line and column under the pointer when mouseMoved finds
     * a character whose attribute has bit 0x200; clearMarks(true) sets both back to -1.
     */
    public int caretRow;
    /**
     * The horizontal scroll offset of the text, zero or below: the negated value of the horizontal
     * scroll bar.
     */
    public int scrollX;
    public int anchorColumn;
    /**
     * Last measured canvas width and height; paintHighlight compares them with the canvas size on
     * every call and redoes the layout when either differs.
     */
    public int panelWidth;
    public int panelHeight;
    protected BufferedPanel canvas;
    /**
     * A zero-sized button in the cell where the two scroll bars meet; its clicks reach
     * actionPerformed.
     */
    public JButton cornerButton;
    private JScrollBar horizontalScrollBar;
    private JScrollBar verticalScrollBar;
    /**
     * Two-pixel line border whose colour shows focus: a contrasting colour when focused, the panel
     * background (so invisible) when not.
     */
    private ColoredLineBorder border;
    /**
     * Scratch rectangle reused by each repaintRect call so painting allocates nothing; clipBounds,
     * dirtyBounds and blitRect below are reused the same way by scrollRegion.
     */
    private Rectangle dirtyRect;
    /**
     * While true, mouse presses, drags and moves do not take focus or call focusGained.
     */
    protected boolean autoscrolling;
    /**
     * Which border side paintComponent queues next: 0 idle, then 1 to 4 as top, left, bottom and
     * right are repainted in turn.
     */
    private int borderStep;
    /**
     * Alt-code state: 1 to 4 while digits are being collected, -1 right after a code was entered,
     * 0 otherwise. keyTyped ignores characters whenever it is not 0, so the digit keys themselves
     * are not typed.
     */
    private int colStart;
    /**
     * Decimal value of the Alt-code digits collected so far; the first digit resets it.
     */
    private int charCodeValue;
    private Rectangle clipBounds;
    private Rectangle dirtyBounds;
    private Rectangle blitRect;
    /**
     * Set while scrollLinesInternal runs, so an adjustment event fired by the scroll-bar update it
     * makes cannot start a second nested scroll.
     */
    private boolean busy;
    /**
     * Set when a popup menu was opened on a press, so mouseReleased does not open it a second
     * time.
     */
    protected boolean dirty;
    /**
     * Last pointer position on the canvas, -1 when the pointer has left; Ctrl and Alt presses use
     * it to refresh the cursor without a mouse event.
     */
    private int mouseX;
    private int mouseY;
    private boolean autoScrolling;
    /**
     * Caret blink timer, created on first need by startRepeat and stopped by dispose.
     */
    private Timer blinkTimer;
    protected boolean focused;
    /**
     * paintLine draws the caret only while this is true; startRepeat and restartRepeat set it back
     * to true.
     */
    boolean caretVisible = true;
    final DocumentProvider editor;

    /**
     * Static descriptions of each Swing call site guarded by ThreadChecker, one per call, all
     * built in the static initializer at the end of the class.
     */
    private static final JoinPoint.StaticPart joinPoint0;
    private static final JoinPoint.StaticPart joinPoint1;
    private static final JoinPoint.StaticPart joinPoint2;
    private static final JoinPoint.StaticPart joinPoint3;
    private static final JoinPoint.StaticPart joinPoint4;
    private static final JoinPoint.StaticPart joinPoint5;
    private static final JoinPoint.StaticPart joinPoint6;
    private static final JoinPoint.StaticPart joinPoint7;
    private static final JoinPoint.StaticPart joinPoint8;
    private static final JoinPoint.StaticPart joinPoint9;
    private static final JoinPoint.StaticPart joinPoint10;
    private static final JoinPoint.StaticPart joinPoint11;
    private static final JoinPoint.StaticPart joinPoint12;
    private static final JoinPoint.StaticPart joinPoint13;
    private static final JoinPoint.StaticPart joinPoint14;
    private static final JoinPoint.StaticPart joinPoint15;
    private static final JoinPoint.StaticPart joinPoint16;
    private static final JoinPoint.StaticPart joinPoint17;
    private static final JoinPoint.StaticPart joinPoint18;
    private static final JoinPoint.StaticPart joinPoint19;
    private static final JoinPoint.StaticPart joinPoint20;
    private static final JoinPoint.StaticPart joinPoint21;
    private static final JoinPoint.StaticPart joinPoint22;
    private static final JoinPoint.StaticPart joinPoint23;
    private static final JoinPoint.StaticPart joinPoint24;
    private static final JoinPoint.StaticPart joinPoint25;
    private static final JoinPoint.StaticPart joinPoint26;
    private static final JoinPoint.StaticPart joinPoint27;
    private static final JoinPoint.StaticPart joinPoint28;
    private static final JoinPoint.StaticPart joinPoint29;
    private static final JoinPoint.StaticPart joinPoint30;
    private static final JoinPoint.StaticPart joinPoint31;
    private static final JoinPoint.StaticPart joinPoint32;
    private static final JoinPoint.StaticPart joinPoint33;
    private static final JoinPoint.StaticPart joinPoint34;
    private static final JoinPoint.StaticPart joinPoint35;
    private static final JoinPoint.StaticPart joinPoint36;
    private static final JoinPoint.StaticPart joinPoint37;
    private static final JoinPoint.StaticPart joinPoint38;
    private static final JoinPoint.StaticPart joinPoint39;
    private static final JoinPoint.StaticPart joinPoint40;
    private static final JoinPoint.StaticPart joinPoint41;
    private static final JoinPoint.StaticPart joinPoint42;
    private static final JoinPoint.StaticPart joinPoint43;
    private static final JoinPoint.StaticPart joinPoint44;
    private static final JoinPoint.StaticPart joinPoint45;
    private static final JoinPoint.StaticPart joinPoint46;
    private static final JoinPoint.StaticPart joinPoint47;
    private static final JoinPoint.StaticPart joinPoint48;
    private static final JoinPoint.StaticPart joinPoint49;
    private static final JoinPoint.StaticPart joinPoint50;
    private static final JoinPoint.StaticPart joinPoint51;
    private static final JoinPoint.StaticPart joinPoint52;
    private static final JoinPoint.StaticPart joinPoint53;

	/**
	 * Builds the panel: canvas and vertical bar on the first GridBagLayout row, horizontal bar and
	 * corner button on the second. enabled is stored on the editor. No drop target is installed
	 * for an editor that is not dockable.
	 */
	public EditorViewport(DocumentProvider editor, boolean enabled)
    {
        // JPanel(false) turns off Swing double buffering for this panel; the canvas paints through
        // the shared offscreen image.
        super(false);        
        this.editor = editor;
        
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint0);       
        // Width and height stay zero until the first paint measures the canvas.
        viewBounds = new Rectangle(0, editor.gridMargin, 0, 0);        	
            
        // -1 marks "not yet measured"; paintHighlight relayouts the editor on the first sizing, as
        // on each new width.
        viewY = -1;
        rowCount = -1;
        caretRow = -1;
        anchorColumn = -1;
        panelWidth = -1;
        panelHeight = -1;       
        
        border = new ColoredLineBorder(2);             
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint1);
        dirtyRect = new Rectangle(); 
        
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint2);
        clipBounds = new Rectangle();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint3);
        dirtyBounds = new Rectangle();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint4);
        blitRect = new Rectangle();
        
        mouseX = mouseY = -1;          
        autoScrolling = true;
        
        // The enabled flag lives on the editor, not on this view.
        editor.enabledFlag = enabled;
        
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint5);
        // Starting with the background colour keeps the border invisible until focusGained calls
        // updateBorder.
        border.setLineColor(getBackground());
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint6);
        this.setBorder(border);
        
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint7);
        setOpaque(true);
        
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint8);
        GridBagLayout gbl = new GridBagLayout();    
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint9);
        GridBagConstraints gbc = new GridBagConstraints();

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint10);
        // GridBagLayout.setConstraints stores a copy of the constraints, so the one gbc object can
        // be changed and reused for each component below.
        this.setLayout(gbl);            
            
        canvas = new BufferedPanel(this);                                
        
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint11);
        add(canvas);                            
        // The canvas takes all spare space in both directions.
        gbc.weightx = 1;
        gbc.weighty = 1;          
        gbc.fill = GridBagConstraints.BOTH; 
        
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint12);
        gbl.setConstraints(canvas, gbc);
        
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint13);
        verticalScrollBar = new JScrollBar();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint14);
        add(verticalScrollBar);
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.VERTICAL; 
        // REMAINDER ends the first row after the vertical bar, so the horizontal bar starts the
        // second row.
        gbc.gridwidth = GridBagConstraints.REMAINDER; 
        
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint15);
        gbl.setConstraints(verticalScrollBar, gbc);

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint16);
        // Orientation 0 is JScrollBar.HORIZONTAL.
        horizontalScrollBar = new JScrollBar(0);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint17);
        add(horizontalScrollBar);
        // The horizontal bar stretches across under the canvas only; gridwidth 1 leaves the last
        // cell of the row for the corner button.
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL; 
        
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint18);
        gbl.setConstraints(horizontalScrollBar, gbc);
        
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint19);
        cornerButton = new JButton();        
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.BOTH;
        
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint20);
        // Zero preferred and minimum sizes let the button shrink to whatever corner cell the two
        // scroll bars leave.
        Dimension preferredSize = new Dimension(0, 0);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint21);
        cornerButton.setPreferredSize(preferredSize);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint22);
        Dimension minimumSize = new Dimension(0, 0);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint23);
        cornerButton.setMinimumSize(minimumSize);
       
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint24);
        cornerButton.addActionListener(this);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint25);
        add(cornerButton);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint26);
        gbl.setConstraints(cornerButton, gbc);  
        
	    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint27);
	    // Focus, key and mouse listeners go on the canvas, because the canvas is the component
	    // that receives focus and input.
	    canvas.addFocusListener(this);
	    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint28);
	    canvas.addKeyListener(this);
	    
	    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint29);
	    horizontalScrollBar.addAdjustmentListener(this);
	    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint30);
	    verticalScrollBar.addAdjustmentListener(this);

	    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint31);
	    canvas.addMouseListener(this);
	    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint32);
	    canvas.addMouseMotionListener(this);
	    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint33);
	    canvas.addMouseWheelListener(this);	    

	    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint34);
	    // With autoscrolls on, Swing sends synthetic drag events while a button is held outside
	    // the canvas, and mouseDragged uses them to scroll the view.
	    canvas.setAutoscrolls(true);	    	 
	    
	    if (!editor.dockable)
	    	return;
	    	    	    
		// The drop listener gets both this view and the editor, so drops can scroll this view.
		DropTargetHandler dth = new DropTargetHandler(new ScrollDropListener(this, editor));	
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint35);
		new DropTarget(canvas, dth);       		
    }   

    /**
     * Corner-button handler. When editor.mode2 is 0 it sets mode 2 if Shift was held and mode 1
     * otherwise; in any other mode it makes this view the focused one and sets mode 0.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (editor.mode2 == 0)
        {
        	ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint36);
            boolean allPanes = (e.getModifiers() & InputEvent.SHIFT_MASK) != 0;

            editor.setMode(allPanes ? 2 : 1);
            return;
        }

        editor.focusedView = this;
        editor.setMode(0);
    }  
    
    /**
     * Paints the canvas region (dirtyX, dirtyY, dirtyWidth, dirtyHeight) into g, shifted by
     * xOffset and yOffset so the same code can paint onto the canvas or straight onto the
     * top-level window. It first handles a blink flash, a size change and a font change; rows are
     * painted only when blitOnly and wrapEnabled2 are both true.
     */
    void paintHighlight(int dirtyX, int dirtyY, int dirtyWidth, int dirtyHeight, boolean blitOnly, Graphics g, int xOffset, int yOffset)
    { 
        // A positive blinkState turns this call into a flash: the dirty area is filled (in blue
        // for states 1 and 10, which then become -1), the screen is synced and a repaint is
        // queued. The next call sees -1, waits 50 ms, resets the state to 0 and paints normally.
        if (editor.blinkState > 0)
        {
            if (editor.blinkState == 1 || editor.blinkState == 10)
            {
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint37);
                g.setColor(Color.blue);
                editor.blinkState = -1;
            }

            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint38);
            g.fillRect(dirtyX + xOffset, dirtyY + yOffset, dirtyWidth, dirtyHeight);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint39);
            DocumentProvider.TOOLKIT.sync();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint40);
            canvas.repaint();
            
            return;
        }

        if (editor.blinkState < 0)
        {
            ThreadUtil.sleep(50);
            editor.blinkState = 0;
        }

        // A size change is detected here rather than in a resize listener, so the first paint also
        // performs the first layout.
        BufferedPanel view = getView();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint41);
        Dimension size = view.getSize();

        if (size.width != panelWidth || size.height != panelHeight)
        {            
            // panelWidth is set before relayout so the editor sees the measured width; height is
            // stored just after. A new width lays the text out again (word wrap rewraps at it).
            if (size.width != panelWidth)
            {
                panelWidth = size.width;

                editor.relayout();
            }

            panelWidth = size.width;
            panelHeight = size.height;            

            // Example: panel height 400, gridMargin 4, lineHeight 15 gives 392, rounded down to
            // 26 rows = 390. lineHeight must be non-zero here.
            viewBounds.width = panelWidth - editor.gridMargin - viewBounds.x;
            viewBounds.height = panelHeight - editor.gridMargin - editor.gridMargin;
            // Keep the visible height a whole number of rows
            viewBounds.height = (viewBounds.height / editor.lineHeight) * editor.lineHeight;

            // keepSaved becoming true enables both scroll-bar updates and mouse handling, which
            // return early until the view has been measured once.
            editor.updateBackBuffer();
            editor.keepSaved = true;
            updateVerticalScrollBar();
            updateHorizontalScrollBar();

            // A pending scroll to the selection takes priority over a pending caret move; both
            // pending values are cleared whichever runs.
            if (editor.scrollPending)
            {
                editor.scrollPending = false;
                editor.pendingPane = -1;
                scrollToActive();
            }
            else if (editor.pendingPane >= 0)
            {
                editor.scrollPending = false;
                editor.moveCaret(editor.pendingPane);
                editor.pendingPane = -1;
            }

            editor.notifyCaret();                        
        }

        // The font no longer matches the configured size: rebuild the layout and repaint
        if ((editor.fontScheme != null) && editor.fontScheme.getSize() != editor.configuredFontSize())
        {
            // Runs only when fontScheme is set. The target size is key 36 of a file's own settings,
            // or key 37 of the user settings for a console, times key 82 / 10 times SCALE,
            // rounded. Example: 12 * 10 / 10.0 * 1 + 0.5 = 12.5, giving 12.
            editor.recalculateLayout();
            editor.updateBackBuffer();
            editor.resetCarets();
            editor.repaintPanes();  
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint42);
            repaint();
            return;
        }
                         
        // Paint the visible rows, then fill the uncovered margins around them
        if (blitOnly && editor.wrapEnabled2)
        {
            // The dirty band clipped to the text area's rows; rows outside it are left to the
            // margin fills further down.
            int top = Math.max(dirtyY, viewBounds.y);
            int bottom = Math.min(dirtyY + dirtyHeight, viewBounds.y + viewBounds.height);
            
            // yToLine without clamping may return -1 or lineCount for y outside the text, which is
            // why each row index is range-checked before painting.
            int startRow = yToLine(top, false);
            int endRow   = yToLine(bottom - 1, false);
            // The left edge starts at dirtyRange[0], left of the text, so paintLine also paints
            // the gutter part of each row it is given.
            int leftX = Math.max(dirtyX, editor.dirtyRange[0]);
            int right = Math.min(dirtyX + dirtyWidth, viewBounds.x + viewBounds.width);
            
            if (right > leftX)
            {
                for (int i = startRow; i <= endRow; i++)
                    if (i >= 0 && i < editor.lineCount)
                        if (editor.wrapEnabled2)
                            if (ParserState.getRowStart(editor.lines[i]) >= 0)
                                paintLine(i, leftX, right, g, xOffset, yOffset, top, bottom);    
            }
            
            Color background = ColorPalette.getThemeColor(0);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint43);
            g.setColor(background);
            
            // Left edge of the background fill: the gutter end less gridMargin, or the dirty left
            // edge if that lies further right.
            int padLeft = Math.max(dirtyX, editor.dirtyRange[0] + editor.gutterWidth - editor.gridMargin);
            
            // When the last line is in view, bottom moves up to the lower edge of the last screen
            // row, so the area under the text gets the background fill below.
            if (endRow >= editor.lineCount - 1)
            {
                int ty = lineToY(editor.historyIndexes[editor.historyPos - 1]) + editor.lineHeight;
                if (ty < bottom)
                    bottom = ty;
            }            
            
            // The two fills below and above the painted rows cover the dirty area from padLeft to
            // its right edge.
            if (bottom < dirtyY + dirtyHeight)
                if (dirtyWidth - (padLeft - dirtyX) > 0)
                {
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint44);
                    g.fillRect(padLeft + xOffset, bottom + yOffset, dirtyWidth - (padLeft - dirtyX), dirtyY + dirtyHeight - bottom);            
                }
            
            if (top > dirtyY)
                if (dirtyWidth - (padLeft - dirtyX) > 0)
                {
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint45);
                    g.fillRect(padLeft + xOffset, dirtyY + yOffset, dirtyWidth - (padLeft - dirtyX), top - dirtyY);
                }
		
			// The strip right of the painted rows and the strip between padLeft and the row
			// painting's left edge are filled at row height.
			if (right < dirtyX + dirtyWidth)
			{
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint46);
                g.fillRect(right + xOffset, top + yOffset, dirtyX + dirtyWidth - right, bottom - top);            
			}
            
            if (leftX > padLeft)
            {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint47);
                g.fillRect(padLeft + xOffset, top + yOffset, leftX - padLeft, bottom - top);            
            }
            
            // Left of padLeft the dirty area lies in the gutter, so the parts above and below the
            // rows get the gutter colour.
            if (padLeft > dirtyX)
            {
                Color gutter = ColorPalette.getThemeColor(4);
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint48);
                g.setColor(gutter);

                if (bottom < dirtyY + dirtyHeight)
                {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint49);
                    g.fillRect(dirtyX + xOffset, bottom + yOffset, padLeft - dirtyX, dirtyY + dirtyHeight - bottom);
                }
                if (top > dirtyY)
                {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint50);
                    g.fillRect(dirtyX + xOffset, dirtyY + yOffset, padLeft - dirtyX, top - dirtyY);
                }
            }
            
            // A one-pixel gutter-coloured line at viewBounds.x - gutterGap, drawn only above and
            // below the painted rows, when custom heights or current-line highlighting is on.
            int right2 = viewBounds.x - editor.gutterGap + 1;
            // Without line or source numbers the separator is not drawn, and nothing is drawn when
            // right2 lies left of the dirty area.
            if ((editor.showSourceNumbers || editor.showLineNumbers) && right2 > dirtyX)
            {
                Color gutter = ColorPalette.getThemeColor(4);
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint51);
                g.setColor(gutter);

                if (bottom < dirtyY + dirtyHeight)
                {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint52);
                    g.fillRect(right2 + xOffset - 1, bottom + yOffset, 1, dirtyY + dirtyHeight - bottom);
                }
                if (top > dirtyY)
                {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint53);
                    g.fillRect(right2 + xOffset - 1, dirtyY + yOffset, 1, top - dirtyY);
                }
            }
        }
    }

	/**
	 * Paints one line into the offscreen buffer and copies the visible part to the target graphics.
	 */
	protected void paintLine(int line, int xFrom, int xTo, Graphics target, int offsetX, int offsetY, int clipTop, int clipBottom)
	{
		// The offscreen image is drawn at scale times the logical size; the final drawImage calls
		// map scaled source pixels back to logical destination pixels. For example, at scale 2 a
		// 16-pixel row occupies 32 rows of the image.
		int lineIndex = line;
		int startX = xFrom;
		int endX = xTo;
		int col = 0;
		int drawX = 0;
		int marked = 0;
		// Keeps the unclamped start, so the gutter strip from here up to viewBounds.x can be
		// painted after the text.
		int origStartX = startX;

		// Text never paints left of the text area; the gutter part is handled after the text, from
		// origStartX.
		if (startX < viewBounds.x)
		{
			startX = viewBounds.x;
		}

		Theme.apply((Graphics2D) DocumentProvider.offscreenGraphics, editor.fontScheme.getHints());
		int scale = Theme.getScale();
		Graphics buffer = DocumentProvider.offscreenGraphics;
		Color background = ColorPalette.getThemeColor(0);
		int markTop = 0;
		int markBottom = 0;
		// The screen row comes from the line as asked, before lineIndex may be swapped for viewY
		// or rowCount, so a substituted line is drawn in the original line's place.
		int displayRow = ParserState.getRowStart(editor.lines[lineIndex]);

		// the first and last visible rows may show another line in their place
		if (lineIndex == topLine && viewY >= 0)
		{
			lineIndex = viewY;
			markTop = 1;
		}
		else if (rowCount >= 0 && lineIndex == getLastVisibleLine())
		{
			lineIndex = rowCount;
			markBottom = 1;
		}

		ParserState textLine = editor.lines[lineIndex];
		// Rows are counted from the first visible line. For example, displayRow 12, first row 10
		// and lineHeight 16 give viewBounds.y + 32.
		int rowY = viewBounds.y + (displayRow - ParserState.getRowStart(editor.lines[topLine])) * editor.lineHeight;
		// Each line is rendered at the top of the offscreen image (y 0) and later copied to rowY.
		int top = 0;

		// Nothing is drawn when the row misses the clip band vertically or the requested x range
		// misses the text area.
		if (rowY + editor.lineHeight >= clipTop && rowY <= clipBottom && endX >= editor.gutterX[0] && startX <= viewBounds.x + viewBounds.width)
		{
			int style = 0;
			int textTop = top + editor.lineSpacing / 2;
			int halfCharWidth = editor.charWidth / 2;
			buffer.setColor(background);
			int fillHeight = editor.lineHeight * scale;
			// The extra half character width clears room for a glyph that overhangs the last
			// visible character.
			buffer.fillRect(startX * scale, top * scale, (endX - startX + halfCharWidth) * scale, fillHeight);
			int selStart = -1;
			int selEnd = -1;
			int selInitial = -1;

			// Selection columns for this line: a middle line is selected from 0 through length +
			// 1, the end that covers its line break, while the first and last lines use the
			// selection's own columns. Column mode uses the columns on every line, and a line with
			// expanded text is selected whole.
			if (editor.hasSelection() && lineIndex <= editor.selEndLine && lineIndex >= editor.selStartLine)
			{
				selInitial = 0;

				if (lineIndex != editor.selStartLine && !editor.columnMode)
				{
					selStart = 0;
				}
				else
				{
					selStart = editor.selStartCol;
				}

				if (lineIndex != editor.selEndLine && !editor.columnMode)
				{
					selEnd = textLine.length + 1;
				}
				else
				{
					selEnd = editor.selEndCol;
				}

				if (!editor.columnMode && ParserState.getExpanded(textLine) != null)
				{
					selStart = 0;
					selEnd = ParserState.getExpandedLength(textLine) + 1;
				}
			}

			int length = textLine.length;
			char[] chars = textLine.textBuffer;
			char[] attrs = textLine.nameBuffer;

			// When a line has an expanded form, that text and its attributes are painted instead
			// of the raw buffers, and its length bounds the loop.
			if (ParserState.getExpanded(textLine) != null)
			{
				length = ParserState.getExpandedLength(textLine);
				chars = ParserState.getExpandedText(textLine);
				attrs = ParserState.getExpandedFlags(textLine);
			}

			int foldMarker = 0;

			// foldMarker is set when this line has flag bit 1 and the next line has an expanded
			// form; characters with attribute bit 1 then draw the replacement glyph instead of
			// their own.
			if ((ParserState.getFlags(textLine) & 1) != 0 && lineIndex < editor.lineCount - 1 && ParserState.getExpanded(editor.lines[lineIndex + 1]) != null)
			{
				foldMarker = 1;
			}

			int isPrimaryMark = editor.primaryMarkLine == lineIndex ? 1 : 0;
			int isSecondaryMark = editor.secondaryMarkLine == lineIndex ? 1 : 0;
			int isMarked = editor.markedLines != null && editor.markedLines.contains(Integer.valueOf(lineIndex)) ? 1 : 0;
			// Any of the primary mark, secondary mark or marked-line set makes the line
			// highlighted, which gives it a tinted bar and a dotted frame.
			int highlighted = isPrimaryMark == 0 && isSecondaryMark == 0 && isMarked == 0 ? 0 : 1;
			boolean invert = ColorPalette.isDarkTheme();
			int currentStyle = -1;
			int cursorWidth = -1;
			int cursorX = 0;
			int textHeight = editor.fontScheme.getTextHeight() / scale;
			int ascent = editor.fontScheme.getAscent();
			int pastEnd = 0;
			int rightLimit = viewBounds.x + viewBounds.width;
			// Size in pixels of one dot of the frames and dashes; for example, a lineHeight of 16
			// gives 1, 30 gives 2 and 60 gives 3.
			int dot = editor.lineHeight / 30 + 1;
			Color selectionColor = ColorPalette.getThemeColor(5);
			Color highlightColor = ColorPalette.getThemeColor(6);

			// pass 0 paints backgrounds and glyphs, pass 1 paints the text runs
			for (int pass = 0; pass < 2; pass++)
			{
				// Pass 0 fills every run's background before pass 1 draws any text, so no
				// background fill is painted over glyphs already drawn. Both passes walk the same
				// characters and rebuild the same runs.
				Color runColor = ColorPalette.getGlyphColor(0);
				Color lastColor = null;
				int runMarked = 0;
				int runOpen = 0;
				int lastBracket = 0;
				int runBracket = 0;
				currentStyle = -1;
				int runLength = 0;
				int selPhase = selInitial;
				int runX = 0;
				int runStyle = style;
				pastEnd = 0;
				drawX = scrollX + viewBounds.x;
				buffer.setColor(background);

				// The loop stops once drawX reaches endX, after painting one more character so a
				// glyph crossing the right edge is drawn whole.
				for (col = 0; col < length && (drawX < endX || pastEnd != 0); col++)
				{
					// Attribute bits: 0x200 marks a control character, 0x20 markup hidden when
					// hideMarkup is on, 0x400 a marked character, and the low five bits the syntax
					// index used for colour and style.
					char attr = attrs[col];
					int control = (attr & 0x200) != 0 ? 1 : 0;
					int hidden = editor.hideMarkup && control == 0 && (attr & 0x20) != 0 ? 1 : 0;
					marked = (attr & 0x400) != 0 ? 1 : 0;
					int controlFlag = control != 0 ? 1 : 0;
					int syntaxIndex = control != 0 ? 0 : attr & 0x1f;
					Color charColor = ColorPalette.getGlyphColor(syntaxIndex);
					style = control != 0 ? 0 : ColorPalette.getSizeEntry(syntaxIndex);
					// isBracket is set for the highlighted bracket and for its match.
					int isBracket = lineIndex == editor.bracketLine && col == editor.bracketOffset || lineIndex == editor.matchLine && col == editor.matchOffset ? 1 : 0;
					char ch = chars[col];
					// Kind 2 gets its width from editor.tabWidth at its offset from the line
					// start; kind 0 is copied into the run; kind 1 becomes six characters from
					// ColorPalette.getHexCell; kinds with bit 4 (control characters) are drawn as
					// single glyphs.
					int kind = editor.fontScheme.classify(ch, style) + controlFlag * 4;
					int width;

					if (hidden != 0)
					{
						width = 0;
					}
					else if (kind == 2)
					{
						// Measured from the line start, not the scrolled screen position, so tab
						// stops do not move when the view scrolls sideways.
						int relX = drawX - scrollX - viewBounds.x;
						width = editor.tabWidth(style, relX);
					}
					else
					{
						width = editor.fontScheme.charWidth(controlFlag, chars[col], style);
					}

					// Characters ending left of startX (with half a character of slack) are not
					// drawn but still advance drawX, so later characters keep their positions.
					if (drawX + width + editor.charWidth / 2 > startX)
					{
						// selPhase is -1 when the line has no selection, then 0 before it, 1
						// inside and 2 after. Clearing lastColor at each change forces a new run
						// at the boundary. selEnd itself is inside the selection, because the
						// phase ends only at a column past it.
						int prevPhase = selPhase;

						if (selPhase == 0 && col >= selStart)
						{
							selPhase = 1;
							lastColor = null;
						}

						if (selPhase == 1 && col > selEnd)
						{
							selPhase = 2;
							lastColor = null;
						}

						// a new run starts when the look changes or the buffer is full
						if (runOpen == 0 || lastColor != charColor || runMarked != marked || runLength + 6 > 100 || kind == 2 || (kind & 4) != 0
								|| lastBracket != isBracket)
						{
							if (runOpen != 0)
							{
								// Selection and bracket emphasis cancel each other out: a bracket
								// inside a selection is drawn like plain text. For example,
								// prevPhase 1 and runBracket 1 give 0.
								int emphasized = (prevPhase == 1 ? 1 : 0) != runBracket ? 1 : 0;

								if (emphasized == 0 && runMarked == 0 && highlighted == 0)
								{
									buffer.setColor(runColor);
								}
								else
								{
									if (pass == 0)
									{
										if (emphasized == 0 && runMarked == 0)
										{
											buffer.setColor(highlightColor);
										}
										else if (invert)
										{
											buffer.setColor(runColor);
										}
										else
										{
											buffer.setColor(selectionColor);
										}

										// A marked run's bar stops 2 * dot short of the text
										// bottom, leaving a gap that separates it from the mark
										// drawn under glyphs.
										int barHeight = textHeight - (runMarked != 0 && emphasized == 0 ? 2 * dot : 0);
										buffer.fillRect(runX * scale, textTop * scale, (drawX - runX) * scale, barHeight * scale);
									}

									// On a dark theme, emphasized or marked text is drawn in the
									// background colour over a bar in the run colour, inverting
									// it.
									if (invert && (emphasized != 0 || runMarked != 0))
									{
										buffer.setColor(background);
									}
									else
									{
										buffer.setColor(runColor);
									}
								}

								// The font is changed only in the text pass and only when the
								// style differs from the last one set.
								if (currentStyle != runStyle && pass == 1)
								{
									Font font = editor.fontScheme.getFont(runStyle);
									buffer.setFont(font);
									currentStyle = runStyle;
								}

								if (pass == 1)
								{
									drawText((Graphics2D) buffer, runStyle, DocumentProvider.charBuffer, 0, runLength, runX * scale, (textTop + ascent) * scale, scale);
								}
							}

							// The character that triggered the flush becomes the first of the new
							// run.
							runX = drawX;
							runOpen = 1;
							runLength = 0;
							runColor = charColor;
							runStyle = style;
							runBracket = isBracket;

							// A tab draws no text: pass 0 only fills its background bar when
							// needed, and the run is closed so the next character starts a fresh
							// one.
							if (kind == 2)
							{
								int selected = selPhase == 1 ? 1 : 0;

								if (pass == 0 && (selected != 0 || marked != 0 || highlighted != 0))
								{
									if (selected == 0 && marked == 0)
									{
										buffer.setColor(highlightColor);
									}
									else if (invert)
									{
										buffer.setColor(charColor);
									}
									else
									{
										buffer.setColor(selectionColor);
									}

									int barHeight = textHeight - (marked != 0 && selected == 0 ? 2 * dot : 0);
									buffer.fillRect(drawX * scale, textTop * scale, width * scale, barHeight * scale);
								}

								runOpen = 0;
							}
							else if ((kind & 4) != 0)
							{
								if (pass == 0)
								{
									char glyph = ch;

									if (foldMarker != 0 && (attr & 1) != 0)
									{
										glyph = '\u00cf';
									}

									int selected = selPhase == 1 ? 1 : 0;
									GlyphStyle glyphStyle;

									if (selected == 0 && marked == 0)
									{
										if (highlighted != 0)
										{
											glyphStyle = GlyphStyle.DEBUG;
										}
										else
										{
											glyphStyle = GlyphStyle.NORMAL;
										}
									}
									else
									{
										glyphStyle = GlyphStyle.HIGHLIGHT;
									}

									editor.fontScheme.drawGlyph(buffer, glyph, drawX * scale, top * scale, glyphStyle);

									// A marked but unselected glyph gets a two-pixel line near the
									// bottom of the text.
									if (marked != 0 && selected == 0)
									{
										buffer.fillRect(drawX * scale, (textTop + textHeight - 2 * dot) * scale, width * scale, 2 * scale);
									}
								}

								runOpen = 0;
							}
						}

						// These values are compared with the next character's to decide whether
						// its run continues.
						lastColor = charColor;
						runMarked = marked;
						lastBracket = isBracket;

						// Hidden markup has zero width and adds nothing to the run.
						if (hidden == 0)
						{
							if (kind == 0)
							{
								DocumentProvider.charBuffer[runLength++] = chars[col];
							}
							else if (kind == 1)
							{
								char[] escaped = ColorPalette.getHexCell(chars[col]);

								for (int k = 0; k < 6; k++)
								{
									DocumentProvider.charBuffer[runLength++] = escaped[k];
								}
							}
						}
					}

					// The caret position is recorded even for characters left of startX, because
					// the caret may be drawn over one of them.
					if (lineIndex == editor.caretLine && col == editor.caretColumn)
					{
						cursorX = drawX;
						cursorWidth = width;
					}

					drawX += width;

					// paint one character past the visible end, then stop
					if (pastEnd == 0 && drawX >= endX)
					{
						pastEnd = 1;
					}
					else if (pastEnd != 0)
					{
						break;
					}
				}

				// Flushes the run still open when the loop ends, by the same colour rules as a
				// flush inside the loop.
				if (runOpen != 0)
				{
					int emphasized = (selPhase == 1 ? 1 : 0) != runBracket ? 1 : 0;

					if (emphasized == 0 && marked == 0 && highlighted == 0)
					{
						buffer.setColor(runColor);
					}
					else
					{
						if (pass == 0)
						{
							if (emphasized == 0 && marked == 0)
							{
								buffer.setColor(highlightColor);
							}
							else if (invert)
							{
								buffer.setColor(runColor);
							}
							else
							{
								buffer.setColor(selectionColor);
							}

							int barHeight = textHeight - (marked != 0 && emphasized == 0 ? 2 * dot : 0);
							buffer.fillRect(runX * scale, textTop * scale, (drawX - runX) * scale, barHeight * scale);
						}

						if (invert && (emphasized != 0 || marked != 0))
						{
							buffer.setColor(background);
						}
						else
						{
							buffer.setColor(runColor);
						}
					}

					if (currentStyle != runStyle && pass == 1)
					{
						Font font = editor.fontScheme.getFont(runStyle);
						buffer.setFont(font);
						currentStyle = runStyle;
					}

					if (pass == 1)
					{
						drawText((Graphics2D) buffer, runStyle, DocumentProvider.charBuffer, 0, runLength, runX * scale, (textTop + ascent) * scale, scale);
					}
				}

				int inSelection = selPhase > -1 ? 1 : 0;

				// the cell after the last character
				if (pass == 0 && col == length && (highlighted != 0 || inSelection != 0 && col >= selStart && col <= selEnd))
				{
					if (inSelection != 0 && col >= selStart && col <= selEnd)
					{
						if (invert)
						{
							Color selColor = ColorPalette.getGlyphColor(0);
							buffer.setColor(selColor);
						}
						else
						{
							buffer.setColor(selectionColor);
						}
					}
					else
					{
						buffer.setColor(highlightColor);
					}

					int cellWidth = editor.charWidth * scale;
					buffer.fillRect(drawX * scale, textTop * scale, cellWidth, textHeight * scale);
				}

				// rightLimit moves in to one cell past the text end, so a highlight frame ends at
				// the line's end and not at the view's edge.
				if (pass == 0 && col == length && drawX + editor.charWidth < rightLimit)
				{
					rightLimit = drawX + editor.charWidth;
				}
			}

			// A caret past the last character gets a standard charWidth cell.
			if (lineIndex == editor.caretLine && col == editor.caretColumn)
			{
				cursorX = drawX;
				cursorWidth = editor.charWidth;
			}

			if (cursorWidth > 0 && caretVisible)
			{
				editor.drawCursor(buffer, cursorX * scale, top * scale, cursorWidth * scale, editor.lineHeight * scale);
			}

			// Vertical clipping of the copy. For example, rowY 90, clipTop 100 and lineHeight 16
			// give srcY 10, height 6 and destY 100.
			int destY = rowY;
			int height = editor.lineHeight;
			int srcY = 0;

			if (destY < clipTop)
			{
				srcY = clipTop - destY;
				height -= srcY;
				destY = clipTop;
			}

			if (destY + height > clipBottom)
			{
				height = clipBottom - destY;
			}

			if (height > 0)
			{
				// When a character past endX was painted, the copy widens by half a character to
				// include its overhang, unless that would pass the text area's right edge.
				if (pastEnd != 0)
				{
					endX += halfCharWidth;

					if (endX > viewBounds.x + viewBounds.width)
					{
						endX -= halfCharWidth;
					}
				}

				// dotted frame around a highlighted line
				if (highlighted != 0)
				{
					// Black dots first, then white ones shifted by one dot, so the frame shows on
					// any background. The top and bottom edges are dotted, the left edge only when
					// the view's left edge is inside the copied range, and the right edge at
					// rightLimit.
					for (int shade = 0; shade < 2; shade++)
					{
						if (shade == 0)
						{
							Color black = Color.black;
							buffer.setColor(black);
						}
						else
						{
							Color white = Color.white;
							buffer.setColor(white);
						}

						for (int dotX = viewBounds.x + dot + (shade == 1 ? dot : 0); dotX + dot < rightLimit - dot && dotX < endX; dotX += 2 * dot)
						{
							if (dotX + dot >= startX)
							{
								buffer.fillRect(dotX * scale, 0, dot * scale, dot * scale);
								int bottomY = (editor.lineHeight - dot) * scale;
								buffer.fillRect(dotX * scale, bottomY, dot * scale, dot * scale);
							}
						}

						if (viewBounds.x + dot > startX)
						{
							for (int dotY = dot + (shade == 1 ? dot : 0); dotY + dot < editor.lineHeight - dot; dotY += 2 * dot)
							{
								int leftX = viewBounds.x * scale;
								buffer.fillRect(leftX, dotY * scale, dot * scale, dot * scale);
							}
						}

						if (rightLimit - dot < endX)
						{
							for (int dotY = dot + (shade == 1 ? dot : 0); dotY + dot < editor.lineHeight - dot; dotY += 2 * dot)
							{
								buffer.fillRect((rightLimit - dot) * scale, dotY * scale, dot * scale, dot * scale);
							}
						}
					}
				}

				// dotted box from the given column to the right edge
				if (editor.boxLine == lineIndex && !editor.boxHidden)
				{
					// lineAtY returns the pixel x of the given column's left edge, so the box
					// starts one dot left of boxCol.
					int boxLeft = lineAtY(editor.boxLine, editor.boxCol) - dot;
					// The right edge is in scrolled coordinates and extends by extraWidth less the
					// fontScheme edge width.
					int boxRight = scrollX + viewBounds.x + viewBounds.width + editor.extraWidth - editor.fontScheme.getEdgeWidth() - dot;

					for (int shade = 0; shade < 2; shade++)
					{
						if (shade == 0)
						{
							Color black = Color.black;
							buffer.setColor(black);
						}
						else
						{
							Color white = Color.white;
							buffer.setColor(white);
						}

						for (int dotX = boxLeft + (shade == 1 ? dot : 0); dotX + dot < boxRight - dot && dotX < endX; dotX += 2 * dot)
						{
							if (dotX + dot >= startX)
							{
								buffer.fillRect(dotX * scale, 0, dot * scale, dot * scale);
								int bottomY = (editor.lineHeight - dot) * scale;
								buffer.fillRect(dotX * scale, bottomY, dot * scale, dot * scale);
							}
						}

						if (boxLeft + dot > startX)
						{
							for (int dotY = dot + (shade == 1 ? dot : 0); dotY + dot < editor.lineHeight - dot; dotY += 2 * dot)
							{
								buffer.fillRect(boxLeft * scale, dotY * scale, dot * scale, dot * scale);
							}
						}

						if (boxRight - dot < endX)
						{
							for (int dotY = dot + (shade == 1 ? dot : 0); dotY + dot < editor.lineHeight - dot; dotY += 2 * dot)
							{
								buffer.fillRect((boxRight - dot) * scale, dotY * scale, dot * scale, dot * scale);
							}
						}
					}
				}

				// dashed edge on a replaced first or last row
				if (markTop != 0 || markBottom != 0)
				{
					// A substituted top row gets dashes along its bottom edge and a substituted
					// bottom row along its top edge, marking where it meets the real rows. Dashes
					// are 3 dots long on a 12-dot period; the red set is offset by 6 dots.
					int dashY = markTop != 0 ? editor.lineHeight - dot : 0;

					for (int shade = 0; shade < 2; shade++)
					{
						if (shade == 0)
						{
							// Black is used when any colour channel of the background is 128 or
							// more, otherwise white.
							if ((background.getRGB() & 0x808080) != 0)
							{
								Color black = Color.black;
								buffer.setColor(black);
							}
							else
							{
								Color white = Color.white;
								buffer.setColor(white);
							}
						}
						else
						{
							Color red = Color.red;
							buffer.setColor(red);
						}

						for (int dashX = origStartX + (shade == 1 ? dot * 6 : 0); dashX < endX; dashX += 12 * dot)
						{
							if (dashX + 3 * dot >= startX)
							{
								buffer.fillRect(dashX * scale, dashY * scale, dot * 3 * scale, dot * scale);
							}
						}
					}
				}

				// Copies the text part of the row, from startX to endX, out of the scaled image.
				Image image = DocumentProvider.offscreenImage;
				target.drawImage(image, startX + offsetX, destY + offsetY, endX + offsetX, destY + height + offsetY, startX * scale, srcY * scale, endX * scale,
						(srcY + height) * scale, null);
			}

			// gutter left of the text
			if (origStartX < startX)
			{
				buffer.setColor(background);
				int gutterHeight = editor.lineHeight * scale;
				buffer.fillRect(origStartX * scale, top * scale, (startX - origStartX) * scale, gutterHeight);
				Color gutterColor = ColorPalette.getThemeColor(4);
				buffer.setColor(gutterColor);

				// Line flag bit 2 draws a bookmark in the first gutter cell, otherwise a plain
				// gutter-coloured cell. Flag bit 4 draws a status in the second cell: BAD when bit
				// 8 is also set, UNKNOWN when bit 0x10 is, KNOWN otherwise.
				if ((ParserState.getFlags(textLine) & 2) != 0)
				{
					editor.fontScheme.drawBookmark(buffer, editor.gutterX[0] * scale, top * scale);
				}
				else
				{
					int cellX = editor.gutterX[0] * scale;
					int cellWidth = editor.paneSizes[0] * scale;
					int cellHeight = editor.lineHeight * scale;
					buffer.fillRect(cellX, top * scale, cellWidth, cellHeight);
				}

				if ((ParserState.getFlags(textLine) & 4) != 0)
				{
					LineStatus status;

					if ((ParserState.getFlags(textLine) & 8) != 0)
					{
						status = LineStatus.BAD;
					}
					else if ((ParserState.getFlags(textLine) & 0x10) != 0)
					{
						status = LineStatus.UNKNOWN;
					}
					else
					{
						status = LineStatus.KNOWN;
					}

					editor.fontScheme.drawStatus(buffer, editor.gutterX[1] * scale, top * scale, status);
				}
				else
				{
					int cellX = editor.gutterX[1] * scale;
					int cellWidth = editor.paneSizes[1] * scale;
					int cellHeight = editor.lineHeight * scale;
					buffer.fillRect(cellX, top * scale, cellWidth, cellHeight);
				}

				if (isPrimaryMark != 0)
				{
					editor.fontScheme.drawPrimaryMark(buffer, editor.gutterX[1] * scale, top * scale);
				}

				if (isSecondaryMark != 0)
				{
					editor.fontScheme.drawSecondaryMark(buffer, editor.gutterX[1] * scale, top * scale);
				}

				// numberX is the right edge for source numbers; it moves left by lineNumberWidth
				// when line numbers are shown, so source numbers sit in a column left of them. For
				// example, viewBounds.x 80, gutterGap 4 and lineNumberWidth 30 end line numbers at
				// 74 and source numbers at 44.
				int numberX = viewBounds.x;

				if (editor.showLineNumbers || editor.showSourceNumbers)
				{
					Color numberColor = ColorPalette.getThemeColor(7);
					buffer.setColor(numberColor);

					// currentStyle still holds the last font set by the text pass, so font 0 is
					// set again only when needed.
					if (currentStyle != 0)
					{
						Font font = editor.fontScheme.getFont(0);
						buffer.setFont(font);
					}
				}

				if (editor.showLineNumbers)
				{
					// Rows with flag bit 1 continue the line above and get no number; only a
					// line's first row is numbered.
					if ((ParserState.getFlags(textLine) & 1) == 0)
					{
						// Stored numbers count from 0; a stored value of -1 or below gives no
						// number.
						int number = ParserState.getLineNumber(textLine) + 1;

						if (number > 0)
						{
							String s = Integer.toString(number);
							FontMetrics fontMetrics = buffer.getFontMetrics();
							int stringWidth = fontMetrics.stringWidth(s);
							int textX = (viewBounds.x - editor.gutterGap - editor.gutterGap / 2) * scale - stringWidth;
							int textY = (textTop + editor.fontScheme.getBaseline(0)) * scale;
							buffer.drawString(s, textX, textY);
						}
					}

					numberX -= editor.lineNumberWidth;
				}

				if (editor.showSourceNumbers)
				{
					int number = ParserState.getSourceLine(textLine) + 1;

					// The original number is shown as it is, without adding 1; any value of 0 or
					// below prints as "-".
					if (editor.useOriginalNumbers)
					{
						number = ParserState.getOriginalLine(textLine);
					}

					if ((ParserState.getFlags(textLine) & 1) == 0)
					{
						String s;

						if (number > 0)
						{
							s = Integer.toString(number);
						}
						else
						{
							s = "-";
						}

						FontMetrics fontMetrics = buffer.getFontMetrics();
						int stringWidth = fontMetrics.stringWidth(s);
						int textX = (numberX - editor.gutterGap - editor.gutterGap / 2) * scale - stringWidth;
						int textY = (textTop + editor.fontScheme.getBaseline(0)) * scale;
						buffer.drawString(s, textX, textY);
					}
				}

				if (editor.showLineNumbers || editor.showSourceNumbers)
				{
					Color separatorColor = ColorPalette.getThemeColor(4);
					buffer.setColor(separatorColor);
					int separatorX = (viewBounds.x - editor.gutterGap) * scale;
					int separatorHeight = editor.lineHeight * scale;
					buffer.fillRect(separatorX, top * scale, 1 * scale, separatorHeight);
				}

				if (markTop != 0 || markBottom != 0)
				{
					int dashY = markTop != 0 ? editor.lineHeight - dot : 0;

					for (int shade = 0; shade < 2; shade++)
					{
						if (shade == 0)
						{
							if ((background.getRGB() & 0x808080) != 0)
							{
								Color black = Color.black;
								buffer.setColor(black);
							}
							else
							{
								Color white = Color.white;
								buffer.setColor(white);
							}
						}
						else
						{
							Color red = Color.red;
							buffer.setColor(red);
						}

						// These dashes fill only the gutter part, from origStartX up to where the
						// text part's dashes begin.
						for (int dashX = origStartX + (shade == 1 ? dot * 6 : 0); dashX < startX; dashX += 12 * dot)
						{
							buffer.fillRect(dashX * scale, dashY * scale, dot * 3 * scale, dot * scale);
						}
					}
				}

				Image image = DocumentProvider.offscreenImage;
				target.drawImage(image, origStartX + offsetX, destY + offsetY, startX + offsetX, destY + height + offsetY, origStartX * scale, srcY * scale, startX * scale,
						(srcY + height) * scale, null);
			}

			return;
		}
	}

	/**
	 * Shift+Tab without a multi-line selection. It walks the caret's line, counting screen columns
	 * with tabs expanded, and remembers the last index where the column equals cellWidth or
	 * cellWidth plus a multiple of cellHeight. The caret then jumps there, or to 0 if no such stop
	 * lies before it. For example, with cellWidth 4, cellHeight 8 and plain text, a caret at 10
	 * moves to 4 and one at 3 moves to 0.
	 */
	private void alignCaretToColumn()
	{
		int screenCol = 0;

		int offset = 0;

		for (int i = 0; i < editor.caretColumn; i++)
		{
			// The test runs before the character at i is counted, so the index recorded is the one
			// that starts at that screen column.
			if (screenCol == editor.cellWidth
				|| screenCol > editor.cellWidth &&
				(screenCol - editor.cellWidth) % editor.cellHeight == 0)
			{
				offset = i;
			}

			if (editor.lines[editor.caretLine].textBuffer[i] == '\t')
			{
				screenCol += editor.tabWidthAt(screenCol);
			}
			else
			{
				screenCol++;
			}
		}

		// The caret is hidden during the move and shown again after, so it is not painted at its
		// old place.
		editor.showCaret(false);

		editor.setCaretAt(editor.caretLine,offset);
		editor.anchorColumn = editor.caretColumn;
		scrollToCaret();

		editor.clearSelection();
		editor.setUpdating(false);
		editor.showCaret(true);
		editor.notifyCursor();
	}

	protected void typeChar(char ch, boolean insideMacro)
	{
		// Typing goes through the editor with this view as the target, so the editor can repaint
		// and scroll this view.
		editor.insertCharacter(this,ch,insideMacro);
	}

	/**
	 * Inserts a newline at the current navigation cursor position.
	 * If text was selected, it will be removed.
	 */
	protected boolean insertNewline(boolean smartIndent)
	{
		// Lines with a pending state are not split, nor is a read-only text, and nothing is changed.
		if (ParserState.getPending(editor.lines[editor.caretLine]) != null || editor.isLocked(2))
			return false;

		resetMarks();
		clearBracketHighlight();

		// Whether a selection was deleted is passed to recordEdit, so undo can restore it with the
		// newline.
		boolean multipleSelectionDeleted = editor.deleteSelection();

		// When getDepth for this line equals editor.foldLevel (the content width
		// updateHorizontalScrollBar uses), updateMaxWidth is called at the end to recompute it.
		boolean updateWidth = ParserState.getDepth(editor.lines[editor.caretLine])
			== editor.foldLevel;

		int oldCaretPos = editor.caretColumn;
		int oldCaretLine = editor.caretLine;

		ParserState line = editor.lines[editor.caretLine];
		// Characters from the caret to the line end move to the new line.
		int restLength = line.length - editor.caretColumn;

		// After this call lines[caretLine + 1] is the new line; its result decides below whether
		// rows are blitted down or the whole layout refreshed.
		boolean layoutChanged = editor.tryMergeRows(editor.caretLine,1);

		ParserState newLineSegment = editor.lines[editor.caretLine + 1];

		ParserState.setMode(newLineSegment,ParserState.getMode(line));

		// on a wrapped line's later row the indent is the line's own, read from its first row; read
		// before a split at the row's start moves the row's flag on
		boolean laterRow = (ParserState.getFlags(line) & 1) != 0;
		ParserState indentRow = laterRow ? editor.lines[editor.firstRowOf(editor.caretLine)] : line;
		int indentColumn = laterRow ? indentRow.length : editor.caretColumn;

		// A line split at column 0 moves its whole text down, so its flags (bit 0 and the gutter
		// marks) move with it, as text put in at a line's start takes them.
		if (editor.caretColumn == 0)
		{
			ParserState.orFlags(newLineSegment,ParserState.getFlags(line));
			ParserState.andFlags(line,0);
			ParserState.invalidate(line);
		}

		// A minimum indent taken from TokenTable for the document's selected index; origin is
		// raised to it further down.
		int prepositionFromTable = 0;

		if (editor.document != null)
		{
			prepositionFromTable = TokenTable.getWeight(editor.document.getSelectedIndex());
		}

		int indentEnd = 0;
		int pos = 0;
		int origin = 0;

		// Leading characters with attribute bit 0x200 form the line's prefix. m counts them and
		// origin ends just past the last displayable one; only those up to origin are copied to
		// the new line as display characters.
		if (editor.indentWrapped)
		{
			int offset;
			for (offset = 0; offset < indentRow.length; offset++)
			{
				if ((indentRow.nameBuffer[offset] & 0x200) == 0)
				{
					break;
				}
				else if (DocumentProvider.isDisplayable(indentRow.textBuffer[offset]))
				{
					origin = offset + 1;
				}
			}

			int m = offset;

			// Full indent copying is on when document option 6 differs from smartIndent
			// (Shift+Enter flips it); it is off while the editor is not ready, and after a
			// backslash in a group E document.
			boolean expandTabs = editor.document != null && editor.document.getBoolean(6) != smartIndent;

			if (!editor.ready)
				expandTabs = false;

			if (expandTabs && editor.caretColumn >= m && editor.caretColumn > 0
				&& line.textBuffer[editor.caretColumn - 1] == '\\'
				&& TokenTable.isGroupE(editor.document.getSelectedIndex()))
				expandTabs = false;

			// Rounds origin up to a multiple of 3 when that stays inside the prefix; for example,
			// origin 4 with m 8 becomes 6, while origin 7 with m 8 stays 7.
			if (origin % 3 != 0)
			{
				int needed = 3 - origin % 3;
				if (origin + needed <= m)
					origin += needed;
			}

			if (origin < prepositionFromTable)
				origin = prepositionFromTable;

			indentEnd = expandTabs ? m : origin;
			pos = indentEnd;

			// The indent never extends past the caret (or, on a later row, past the first row's
			// length), so splitting inside the leading whitespace indents only up to the split.
			if (indentColumn < indentEnd)
			{
				indentEnd = indentColumn;
				pos = indentColumn;
			}
			else
			{
				// Whitespace after the prefix is added as screen columns: 1 per space, and up to
				// the next tab stop per tab.
				if (expandTabs && indentColumn > m
					&& (indentRow.textBuffer[m] == ' '
					|| indentRow.textBuffer[m] == '\t'))
				{
					indentEnd = m;

					for (int i = indentEnd; i < indentColumn; i++)
					{
						if ((indentRow.textBuffer[i] != '\t') && (indentRow.textBuffer[i] != ' '))
							break;
						if (indentRow.textBuffer[i] == ' ')
							indentEnd++;
						else
							indentEnd += editor.tabWidthAt(indentEnd);
					}
				}
			}
		}

		// The length is set before the buffers are filled, to give the new line room for the
		// indent and the tail; it is set again below once the real count is known.
		editor.setLineLength(newLineSegment,restLength + indentEnd);

		for (int i = 0; i < pos; i++)
		{
			if (i < origin && (indentRow.nameBuffer[i] & 0x200) != 0)
			{
				char symbol = DocumentProvider.toDisplayChar(indentRow.textBuffer[i]);

				if (symbol == 0)
				{
					symbol = '\u00cf';
				}

				newLineSegment.textBuffer[i] = symbol;

				// Copied prefix attributes keep all bits except 0x8 and 0x10.
				newLineSegment.nameBuffer[i] = (char)(indentRow.nameBuffer[i] & 0xffe7);
			}
			else
			{
				newLineSegment.textBuffer[i] = ' ';
				newLineSegment.nameBuffer[i] = 0;
			}
		}

		int dstPtr = pos;
		int idx = pos;

		// idx counts screen columns and dstPtr characters. With useTabs false, each whole tab stop
		// becomes one tab and the remainder spaces; with it true, spaces only. For example,
		// indentEnd 9 with stops every 4 gives tab, tab, space: three characters for 9 columns.
		while (idx < indentEnd)
		{
			newLineSegment.nameBuffer[dstPtr] = 0;

			if (!editor.useTabs)
			{
				int nextCol = idx + editor.tabWidthAt(idx);

				if (nextCol <= indentEnd)
				{
					newLineSegment.textBuffer[dstPtr] = '\t';
					idx = nextCol;
				}
				else
				{
					newLineSegment.textBuffer[dstPtr] = ' ';
					idx++;
				}
			}
			else
			{
				newLineSegment.textBuffer[dstPtr] = ' ';
				idx++;
			}

			dstPtr++;
		}

		for (int i = 0; i < restLength; i++)
		{
			newLineSegment.textBuffer[dstPtr + i] = line.textBuffer[editor.caretColumn + i];
			newLineSegment.nameBuffer[dstPtr + i] = line.nameBuffer[editor.caretColumn + i];
		}

		editor.setLineLength(newLineSegment,restLength + dstPtr);
		editor.setLineLength(line,line.length - restLength);

		// When the layout did not change, the rows below the insertion are blitted down one
		// lineHeight instead of being repainted, and the gutter as well when the editor is busy.
		if (!layoutChanged)
		{
			int yInsert = lineToY(editor.caretLine + 1);
			int heightH = panelHeight - (yInsert + editor.lineHeight);

			if (yInsert > 0 && heightH > 0)
			{
				scrollRegion(0,yInsert,panelWidth,heightH,0,editor.lineHeight,false);

				if (editor.isBusy())
				{
					scrollRegion(editor.dirtyRange[0],yInsert,editor.gutterWidth,heightH,
						0,editor.lineHeight,true);
				}
			}
		}

		// A pending state moves to the new line along with the text after the caret.
		if (ParserState.getPending(line) != null)
		{
			ParserState.setPending(newLineSegment,ParserState.getPending(line));
			ParserState.setPending(line,null);
		}

		// The caret lands on the first character of the moved text, after the new indent.
		editor.caretLine++;
		editor.caretColumn = dstPtr;
		editor.anchorColumn = editor.caretColumn;

		if (layoutChanged)
		{
			editor.refreshLine(true);
		}
		else
		{
			editor.refreshRowRange(editor.caretLine - 1,editor.caretLine,true);

			if (editor.showLineNumbers || editor.showSourceNumbers)
			{
				editor.showLineFrom(editor.caretLine);
			}
		}

		// The recorded edit ends one column before the caret, or at the end of the previous line
		// when the caret is at column 0.
		int undoLine = editor.caretLine;
		int undoCol = editor.caretColumn - 1;
		if (undoCol < 0)
		{
			if (undoLine-- != 0)
				undoCol = editor.lines[undoLine].length;
		}

		editor.recordEdit(oldCaretLine,oldCaretPos,undoLine,undoCol,
			multipleSelectionDeleted ? 2 : 0,2,false,null);

		scrollToCaret();

		editor.resetCarets();
		editor.notifyCursor();

		// Both the new line and the one it was split from get their caret rows updated.
		editor.setCaretRow(editor.caretLine,false);
		editor.setCaretRow(editor.caretLine - 1,false);

		if (updateWidth)
		{
			editor.updateMaxWidth();
		}

		editor.setUpdating(true);

		return true;
	}

	/**
	 * Moves up one page.
	 */
	protected void pageUp()
	{
		// The caret and the view each move by the number of lines that stepRows gives for pageStep
		// screen rows, which updateVerticalScrollBar sets to the visible row count minus one. The
		// caret goes back to anchorColumn, limited to the new line's length, or to 0 on a pending
		// line.
		editor.caretLine += editor.stepRows(editor.caretLine,-editor.pageStep);

		int deltaScreen = editor.stepRows(topLine,-editor.pageStep);

		editor.caretColumn = editor.anchorColumn;

		if (editor.caretColumn > editor.lines[editor.caretLine].length)
			editor.caretColumn = editor.lines[editor.caretLine].length;

		if (ParserState.getPending(editor.lines[editor.caretLine]) != null)
			editor.caretColumn = 0;

		scrollByLines(deltaScreen,true,false);
	}

	/**
	 * Mirror of pageUp with a positive step.
	 */
	protected void pageDown()
	{
		editor.caretLine += editor.stepRows(editor.caretLine, editor.pageStep);

		int deltaScreen = editor.stepRows(topLine, editor.pageStep);

		editor.caretColumn = editor.anchorColumn;

		if (editor.caretColumn > editor.lines[editor.caretLine].length)
		{
			editor.caretColumn = editor.lines[editor.caretLine].length;
		}

		if (ParserState.getPending(editor.lines[editor.caretLine]) != null)
		{
			editor.caretColumn = 0;
		}

		scrollByLines(deltaScreen, true, false);
	}

	protected void moveToDocumentStart(boolean moveTo)
	{
		editor.caretColumn = 0;

		if (moveTo)
		{
			editor.caretLine = 0;

			scrollByLines(-topLine,true,false);
		}

		editor.anchorColumn = editor.caretColumn;
	}

	/**
	 * End goes to the end of the current line; with Ctrl it first goes to the editor's last row
	 * and scrolls it into view. On a line with a pending state nothing moves.
	 */
	protected void moveToDocumentEnd(boolean moveTo)
	{
		if (ParserState.getPending(editor.lines[editor.caretLine]) != null)
		{
			return;
		}

		if (moveTo)
		{
			editor.caretLine = editor.lastRowIndex();

			scrollTo(lineAtY(editor.caretLine,0),
				ParserState.getRowStart(editor.lines[editor.caretLine]),
				lineAtYClamped(editor.caretLine,0));
		}

		editor.caretColumn = editor.lines[editor.caretLine].length;
		editor.anchorColumn = editor.caretColumn;
	}

	/**
	 * Backspace handler. A pending line stops it; when deleteRange(3) reports true it returns at
	 * once without scrolling; otherwise, when tryMoveLine succeeds and the text is not locked,
	 * lines are merged, then the caret is brought into view.
	 */
	private void deleteAtLineStart()
	{
		if (ParserState.getPending(editor.lines[editor.caretLine]) != null)
		{
			return;
		}

		if (editor.deleteRange(3))
		{
			return;
		}

		if (editor.tryMoveLine(false,true)
			&& !editor.isLocked(3))
		{
			editor.mergeLines(false);
		}

		scrollToCaret();
		editor.notifyCursor();
	}

	/**
	 * Top pixel of a line: viewBounds.y plus the pixel distance from topLine, negative for lines
	 * above the view.
	 */
	int lineToY(int line)
	{
		return viewBounds.y + editor.pixelOffsetBetween(topLine,line);
	}

	private int getLineTopOffset()
	{
		return ParserState.getRowHeight(editor.lines[topLine]);
	}

	// Counts the continuation rows directly above and including the top line.
	private int countContinuationRows()
	{
		int row;

		for (row = topLine; row >= 0
			&& (ParserState.getFlags(editor.lines[row]) & 1) != 0; row--)
		{
		}

		return topLine - row;
	}

	/**
	 * Recomputes the text area after the number columns or the gutter change: x is the widths of
	 * the shown number columns plus the gutter, and width and height fill the rest of the last
	 * measured size.
	 */
	void updateTextBounds()
	{
		if (editor.showLineNumbers && editor.showSourceNumbers)
		{
			viewBounds.x = editor.lineNumberWidth + editor.footerWidth;
		}
		else if (editor.showLineNumbers)
		{
			viewBounds.x = editor.lineNumberWidth;
		}
		else if (editor.showSourceNumbers)
		{
			viewBounds.x = editor.footerWidth;
		}
		else
		{
			viewBounds.x = 0;
		}

		viewBounds.x += editor.gutterWidth;

		viewBounds.width = panelWidth - editor.gridMargin - viewBounds.x;
		// whole rows of the font now set, as a resize keeps them
		viewBounds.height = (panelHeight - editor.gridMargin - editor.gridMargin) / editor.lineHeight * editor.lineHeight;
	}

	/**
	 * Moves the pixels of source rectangle (x, y, w, h) by (newX, newY) and repaints what the move
	 * leaves uncovered. For example, scrolling down 3 rows of 16 pixels calls it with y 48 and
	 * newY -48: everything below 48 moves up and the bottom 48 pixels are repainted.
	 */
	private void scrollRegion(int x, int y, int w, int h, int newX, int newY, boolean includeGutter)
	{
		if (!isShowing())
			return;

		clipBounds.setBounds(x,y,w,h);

		// dirtyBounds becomes the visible part of the text area (or of text plus gutter when
		// includeGutter is true).
		getView().computeVisibleRect(dirtyBounds);

		int finalX = viewBounds.x;
		int finalWidth = viewBounds.width;

		if (includeGutter)
		{
			finalX = editor.dirtyRange[0];
			finalWidth += viewBounds.x - editor.dirtyRange[0];
		}

		SwingUtilities.computeIntersection(finalX,viewBounds.y,finalWidth,
			viewBounds.height,dirtyBounds);

		// clipBounds becomes the part of the source whose destination lands in the visible area.
		SwingUtilities.computeIntersection(dirtyBounds.x - newX,dirtyBounds.y - newY,dirtyBounds.width,
			dirtyBounds.height,clipBounds);

		// blitRect is the part of clipBounds whose source is also visible, so it can be copied;
		// the rest must be repainted.
		blitRect.setBounds(clipBounds);
		SwingUtilities.computeIntersection(dirtyBounds.x,dirtyBounds.y,
			dirtyBounds.width,dirtyBounds.height,blitRect);

		if (blitRect.width > 0 && blitRect.height > 0)
		{
			// For the topmost frame the pixels are copied on the window's own graphics, converted
			// to window coordinates; otherwise the destination is simply painted again at once.
			if (editor.isTopmostFrame())
			{
				Component top = getTopLevelAncestor();

				Point bufferPos = getView().getLocationOnScreen();
				Point topPos = top.getLocationOnScreen();
				Graphics g = top.getGraphics();
				int sx = blitRect.x + bufferPos.x - topPos.x;
				int sy = blitRect.y + bufferPos.y - topPos.y;
				g.copyArea(sx,sy,blitRect.width,blitRect.height,newX,newY);
				g.dispose();

				DocumentProvider.TOOLKIT.sync();
				canvas.resizing = true;
				// The canvas is marked as resizing, with lastResizeTime set to Long.MAX_VALUE when
				// the top window is visible and to the current time otherwise.
				canvas.lastResizeTime = DocumentProvider.isComponentVisible(top) ? Long.MAX_VALUE :
							System.currentTimeMillis();
			}
			else
			{
				canvas.paintImmediately(blitRect.x + newX, blitRect.y + newY,
					blitRect.width, blitRect.height);
			}

			// Repaints the strip above or below the copied area, then the strip left or right of
			// it, all at their destination positions.
			if (clipBounds.y < blitRect.y)
			{
				repaintRect(clipBounds.x + newX, clipBounds.y + newY,
					clipBounds.width, Math.min(clipBounds.height,
					blitRect.y - clipBounds.y), 0, false);
			}
			else if (clipBounds.height > blitRect.height)
			{
				repaintRect(clipBounds.x + newX, blitRect.y + blitRect.height + newY, clipBounds.width,
					Math.min(clipBounds.height, clipBounds.height - blitRect.height),
					0, false);
			}

			if (clipBounds.x < blitRect.x)
			{
				repaintRect(clipBounds.x + newX, blitRect.y + newY,
					Math.min(clipBounds.width, blitRect.x - clipBounds.x),
						 blitRect.height, 0, false);
			}
			else if (clipBounds.width > blitRect.width)
			{
				repaintRect(blitRect.x + blitRect.width + newX, blitRect.y + newY,
					Math.min(clipBounds.width, clipBounds.width - blitRect.width),
						 blitRect.height, 0, false);
			}
		}
		else
		{
			repaintRect(clipBounds.x + newX, clipBounds.y + newY, clipBounds.width,
				clipBounds.height, 0, false);
		}

		editor.setUpdating(true);
	}

	/**
	 * After a scroll, repaints the anchor row, the focus row and each in-range line of
	 * extraMatches, one row each, so their decorations are drawn at the new positions.
	 */
	private void repaintMarkedLines()
	{
		if (editor.anchorRow >= 0)
			repaintLines(editor.anchorRow,editor.anchorRow,false);
		if (editor.focusRow >= 0)
			repaintLines(editor.focusRow,editor.focusRow,false);
		if (editor.extraMatches != null)
		{
			for (int lineNo : editor.extraMatches)
			{
				if (lineNo >= 0 && lineNo < editor.lineCount)
					repaintLines(lineNo,lineNo,false);
			}
		}
	}

	/**
	 * Converts a y co-ordinate in the text area component to a line.
	 * @param y The y co-ordinate
	 * @param clamp If false, return -1 above the first line and the line
	 * count below the last one; if true, clamp to the nearest line
	 */
	protected int yToLine(int y, boolean clamp)
	{
		if (editor.lineHeight == 0)
			return 0;

		// Rounded down, so a y above viewBounds.y maps to the row above the top row.
		int relativeY = y - viewBounds.y;

		// historyIndexes maps screen rows to line indexes, and historyPos is the number of screen
		// rows. For example, a top row start of 10, viewBounds.y 4, lineHeight 16 and y 40 give
		// screen row 12.
		int screenLine = ParserState.getRowStart(editor.lines[topLine])
			+ Math.floorDiv(relativeY, editor.lineHeight);

		if (screenLine < 0)
		{
			if (!clamp)
				return -1;

			screenLine = 0;
		}
		else if (screenLine >= editor.historyPos)
		{
			if (!clamp)
				return editor.lineCount;

			screenLine = editor.historyPos - 1;
		}

		int line = editor.historyIndexes[screenLine];

		if (line < 0 || line >= editor.lineCount)
		{
			editor.resetState(false, true);
			line = 0;
		}

		return line;
	}

	/**
	 * Like yToLine, but adds the number of screen lines by which y lies
	 * above the first or below the last screen line.
	 */
	protected int yToLineClamped(int y)
	{
		if (editor.lineHeight == 0)
			return 0;

		// Plain division rounds toward zero, so a y less than one row above viewBounds.y still
		// maps to the top row. The overshoot is added to the line index, so a y two rows below the
		// last screen row gives the last row's line plus 2.
		int overshoot = 0;

		int relativeY = y - viewBounds.y;

		int screenLine = ParserState.getRowStart(editor.lines[topLine])
			+ relativeY / editor.lineHeight;

		if (screenLine < 0)
		{
			overshoot = screenLine;
			screenLine = 0;
		}
		else if (screenLine >= editor.historyPos)
		{
			overshoot = screenLine - (editor.historyPos - 1);
			screenLine = editor.historyPos - 1;
		}

		int lineNo = editor.historyIndexes[screenLine];

		if (lineNo < 0 || lineNo >= editor.lineCount)
		{
			editor.resetState(false, true);
			lineNo = 0;
		}

		return lineNo + overshoot;
	}

	/**
	 * The y used is the top of the last whole row plus 1. For example, viewBounds.y 4, height 390
	 * and lineHeight 15 give y 380, screen row 25 below the top row.
	 */
	int getLastVisibleLine()
	{
		return yToLine(viewBounds.y + viewBounds.height - editor.lineHeight + 1,true);
	}

	private int getLastVisibleLineLenient()
	{
		return yToLineClamped(viewBounds.y + viewBounds.height - editor.lineHeight + 1);
	}

	/**
	 * The span is clipped to the text area's rows and runs from dirtyRange[0], so the gutter is
	 * repainted too; mode 0 lets it pass the text area's left edge.
	 */
	void repaintLines(int startLine, int endLine, boolean impose)
	{
		int y = lineToY(startLine);
		int yEnd = lineToY(endLine) + editor.lineHeight;

		if (y < viewBounds.y)
		{
			y = viewBounds.y;
		}

		if (yEnd >= viewBounds.y + viewBounds.height)
		{
			yEnd = viewBounds.y + viewBounds.height;
		}

		if (yEnd - y <= 0)
			return;
			
		int initialX = editor.dirtyRange[0];

		repaintRect(initialX,y,
			viewBounds.width + viewBounds.x - initialX,
			yEnd - y, 0, impose);
	}

	/**
	 * Repaints columns startColumn through endColumn of one line, widened by three quarters of the
	 * font height to cover overhanging glyphs. For example, fontHeight 16 adds 6 pixels on each
	 * side. An endColumn more than one past the end runs to the text area's right edge, and mode 1
	 * clips the result to the text area.
	 */
	void repaintRange(int line, int startColumn, int endColumn, boolean impose)
	{
		int y = lineToY(line);
		int yEnd = y + editor.lineHeight;

		int startX = lineAtY(line,startColumn);
		int endX;

		ParserState segment = editor.lines[line];

		if (endColumn > ((ParserState.getPending(segment) != null)
			? ParserState.getPendingLength(segment) : segment.length) + 1)
		{
			endX = viewBounds.x + viewBounds.width;
		}
		else
		{
			endX = lineAtY(line,endColumn) + lineAtYClamped(line,endColumn);
		}

		int slop = editor.fontHeight * 3/4;

		repaintRect(startX - slop / 2,y,
			endX - startX + slop,
			yEnd - y, 1, impose);
	}

	/**
	 * Updates the vertical scroll bar.
	 */
	void updateVerticalScrollBar()
	{
		if (!editor.wrapEnabled2)
			return;
	
		// Returns early until the first sizing has set keepSaved.
		if (!editor.keepSaved)
			return;

		int step;

		if (editor.lineHeight == 0)
			step = 0;
		else
			step = viewBounds.height / editor.lineHeight - 1;

		if (step < 1)
			step = 1;

		int viewSize = step + 1;

		int range = editor.historyPos + step;

		// The bar value is the screen row at the top of the view, clamped into range.
		int value = lineAtYBounded(viewBounds.y,true);

		if (range < 1)
			range = 1;

		if (viewSize > range)
			viewSize = range;

		verticalScrollBar.setValues(value,viewSize,0,range);

		verticalScrollBar.setBlockIncrement(step);

		editor.pageStep = step;
	}

	/**
	 * Works in pixels. The extent is about the view width, and the range is editor.foldLevel plus
	 * one step. minScrollX is the lowest scrollX allowed. For example, width 600, character width
	 * 8 and foldLevel 1000 give step 592, extent 600, range 1592 and minScrollX -992; the block
	 * increment is quartered to 148 because 5 steps exceed the range.
	 */
	void updateHorizontalScrollBar()
	{
		if (editor.fontScheme == null)
			return;
	
		if (!editor.wrapEnabled2)
			return;
	
		if (!editor.keepSaved)
			return;

		int fontWidth = editor.fontScheme.getCharWidth();

		int step = viewBounds.width - fontWidth;
		if (step < fontWidth)
			step = fontWidth;

		int viewSize = step + fontWidth;

		int range = editor.foldLevel + step;

		int value = -scrollX;

		if (range < fontWidth)
			range = fontWidth;

		if (viewSize > range)
			viewSize = range;

		int blockIncrement = step;

		if (blockIncrement * 5 > range)
			blockIncrement /= 4;

		if (blockIncrement < fontWidth)
			blockIncrement = fontWidth;

		editor.minScrollX = -(range - viewSize);

		// The bar value is -scrollX clamped to the bar's range.
		if (value < 0)
			value = 0;
		if (value > range - viewSize)
			value = range - viewSize;

		horizontalScrollBar.setValues(value,viewSize,0,range);

		horizontalScrollBar.setBlockIncrement(blockIncrement);
		horizontalScrollBar.setUnitIncrement(fontWidth);
	}

	protected void scrollByLines(int deltaScreen, boolean updateVerticalScrollBar, boolean notifyCursor)
	{
		scrollLinesInternal(deltaScreen,updateVerticalScrollBar,notifyCursor,true);
	}

	/**
	 * deltaScreen is a change in line index; callers get it from stepRows. topLine is clamped to
	 * the lines, the pixels move by the real pixel distance, and the caret and cursor are notified
	 * only when topLine actually changed.
	 */
	private void scrollLinesInternal(int deltaScreen, boolean updateVerticalScrollBar, boolean notifyCursor, boolean scrolling)
	{
		if (deltaScreen == 0)
			return;

		// busy drops a nested call, such as one made by an adjustment event fired while the scroll
		// bar is updated.
		if (busy)
			return;

		busy = true;

		resetMarks();
		clearBracketHighlight();

		int oldTop = topLine;

		topLine += deltaScreen;
		if (topLine < 0)
			topLine = 0;
		if (topLine >= editor.lineCount)
			topLine = editor.lineCount - 1;

		int delta = editor.pixelOffsetBetween(oldTop,topLine);

		// A content shift of delta pixels is drawn as a move by -delta, gutter included; with
		// wrapEnabled2 off no pixels are moved.
		if (editor.wrapEnabled2)
			scrollRegion(0,delta,panelWidth,panelHeight,0,-delta,true);

		if (topLine != oldTop)
		{
			if (notifyCursor)
			{
				editor.notifyCursor();
			}

			if (scrolling)
			{
				editor.notifyCaret();
			}
		}

		if (updateVerticalScrollBar)
			this.updateVerticalScrollBar();

		busy = false;
	}

  /**
   * Draws one character at a time, advancing by scaleX times the font scheme's width, so glyphs
   * land at the same positions the layout and hit tests compute rather than at the font's own
   * advances.
   */
  private void drawText(Graphics2D g, int attr, char[] text, int start, int count, int x, int y, int scaleX) {
    for(int i = 0; i < count; i++) {
      g.drawChars(text, start + i, 1, x, y);
      x += scaleX * editor.fontScheme.charWidth(text[start + i], attr);
    }
  }
  
  /**
   * Repaints one character cell (line, row is its column) when the caret is enabled and blinking
   * on, and the cell touches the text area.
   */
  void repaintPosition(int line, int row) {
    if (!editor.caretEnabled || !editor.caretBlinkOn)
      return;
    int x = lineAtY(line, row);
    int y = lineToY(line);
    int width = lineAtYClamped(line, row);
    if (intersectsBounds(x, y, width))
      repaintRect(x, y, width, editor.lineHeight, 1, false);
  }
  
  /**
   * Repaints a canvas rectangle. Nothing happens when incrementalRepaint is off or the canvas is
   * not showing. mode 1 clips the rectangle to the text area; mode 0 also allows the gutter.
   */
  void repaintRect(int x, int y, int w, int h, int mode, boolean skipDirectPaint) {
    if (!editor.incrementalRepaint)
      return;
    if (!isShowing())
      return;
    getView().computeVisibleRect(dirtyRect);
    SwingUtilities.computeIntersection(x, y, w, h, dirtyRect);
    if (mode == 1)
      SwingUtilities.computeIntersection(
        viewBounds.x,
        viewBounds.y,
        viewBounds.width,
        viewBounds.height,
        dirtyRect);
    if (dirtyRect.width <= 0 || dirtyRect.height <= 0)
      return;
    // Direct path: unless skipDirectPaint is set, when the editor allows it and this view has
    // focus, paints straight onto the top-level window through paintHighlight, with the clip and
    // offsets of the canvas in that window. It is skipped when the overlay fully covers the area.
    if (!skipDirectPaint && editor.canPaintDirectly() && focused) {
      if (editor.overlay != null && editor.overlay.getBounds().contains(SwingUtilities.convertRectangle(getView(), dirtyRect, editor.overlay.getParent())))
        return;
      Component topLevel = getTopLevelAncestor();
      Point viewPos = getView().getLocationOnScreen();
      Point windowPos = topLevel.getLocationOnScreen();
      Graphics g = topLevel.getGraphics();
      int dstX = viewPos.x - windowPos.x;
      int dstY = viewPos.y - windowPos.y;
      g.clipRect(dirtyRect.x + dstX, dirtyRect.y + dstY, dirtyRect.width, dirtyRect.height);
      paintHighlight(dirtyRect.x, dirtyRect.y, dirtyRect.width, dirtyRect.height, true, g, dstX, dstY);
      g.dispose();
      DocumentProvider.TOOLKIT.sync();
    } else if (BufferedPanel.isPainting(canvas))
      canvas.repaint(dirtyRect.x, dirtyRect.y, dirtyRect.width, dirtyRect.height);
    else
      canvas.paintImmediately(dirtyRect.x, dirtyRect.y, dirtyRect.width, dirtyRect.height);
  }
  
  void repaintAll() {
    repaintRect(0, 0, panelWidth, panelHeight, 0, false);
  }
  
  /**
   * Repaints a lineHeight-wide column starting at the second gutter cell's x, over the full canvas
   * height.
   */
  private void repaintLine() {
    repaintRect(editor.gutterX[1], 0, editor.lineHeight, panelHeight, 0, false);
  }
  
  public BufferedPanel getView() { return canvas; }
  
  /**
   * True when a lineHeight-tall span at (x, y) of width w overlaps the text area; touching an edge
   * counts.
   */
  private boolean intersectsBounds(int x, int y, int w) {
    if (y > viewBounds.y + viewBounds.height)
      return false;
    if (y + editor.lineHeight < viewBounds.y)
      return false;
    if (x > viewBounds.x + viewBounds.width)
      return false;
    return x + w >= viewBounds.x;
  }
  
  /**
   * Also called with null from key and mouse handlers to refresh focus state; the event is not
   * read. The blink timer starts unless options are ignored.
   */
  public void focusGained(FocusEvent e) {
    editor.focusedView = this;
    focused = true;
    updateBorder();
    editor.viewFocused();
    if (editor.blinkCaret)
      startRepeat(!DocumentProvider.optionsIgnored);
  }
  
  /**
   * Bracket and block marks belong to the focused view, so they are cleared; the caret stops
   * blinking.
   */
  public void focusLost(FocusEvent e) {
    clearBracketHighlight();
    resetMarks();
    focused = false;
    updateBorder();
    startRepeat(false);
  }
  
  /**
   * The focused colour is black when any background channel is 128 or more, otherwise white. With
   * incremental repaint only the top strip is repainted here, and paintComponent chains the other
   * sides.
   */
  protected void updateBorder() {
    if (border == null)
      return;
    
    if (focused) {
      if ((getBackground().getRGB() & 0x808080) != 0)
        border.setLineColor(Color.black);
      else
        border.setLineColor(Color.white);
    } else
      border.setLineColor(getBackground());
    if (!isShowing())
      return;
    if (editor.incrementalRepaint) {
      int thickness = border.getThickness();
      borderStep = 1;
      repaint(0, 0, getWidth(), thickness);
    } else
      repaint();
  }
  
  @Override
  public void updateUI() {
    super.updateUI();
    updateBorder();
  }
  
  // Repaints the border one side per paint pass
  @Override
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (borderStep <= 0)
      return;
    int thickness = border.getThickness();
    borderStep += 1;
    if (borderStep == 2)
      repaint(0, 0, thickness, getHeight());
    else if (borderStep == 3)
      repaint(0, getHeight() - thickness, getWidth(), thickness);
    else if (borderStep == 4)
      repaint(getWidth() - thickness, 0, thickness, getHeight());
    else
      borderStep = 0;
  }
  
  /**
   * Key-press dispatcher: modifier keys first, then Alt digit codes, then navigation, editing and
   * special keys. Handled keys are consumed so they do not reach other listeners.
   */
  public void keyPressed(KeyEvent e) {
    int     keyCode = e.getKeyCode();
    int     modifiers = e.getModifiers();
    boolean shift = (modifiers & KeyEvent.SHIFT_MASK) != 0;
    boolean control = (modifiers & KeyEvent.CTRL_MASK) != 0;
    boolean alt = (modifiers & KeyEvent.ALT_MASK) != 0;
    
    // A bare Shift press only updates selection state; a Control press also refreshes the cursor below.
    if (keyCode == KeyEvent.VK_SHIFT) {
      editor.updateSelection(true, control);
      return;
    }
    // No return after a Control press, so the cursor refresh below still runs.
    if (keyCode == KeyEvent.VK_CONTROL) {
      editor.updateSelection(shift, true);
    }
    
    if (keyCode == KeyEvent.VK_ESCAPE && editor.selectionSaved) {
      editor.restoreSavedSelection();
      return;
    }
    
    // A Control or Alt press refreshes the mouse cursor for the new modifiers.
    if (keyCode == KeyEvent.VK_CONTROL || keyCode == KeyEvent.VK_ALT) {
      updateCursor(mouseX, mouseY, modifiers);
      e.consume();
      return;
    }
    
    editor.clearPendingRepaint();

    char key = e.getKeyChar();
    // A key arriving before focusGained (for instance right after a programmatic focus change)
    // still sets up focus state first.
    if (!focused)
      focusGained(null);
    // Alt + five digits enters a character by its code
    if (alt && (key >= '0' && key <= '9')) {
      if (colStart == -1)
        colStart = 0;
      charCodeValue *= (colStart == 0 ? 0 : 10);
      charCodeValue += (int)(key - '0');
      colStart += 1;

      if (colStart == 5) {
        boolean momentary = false;
        if (charCodeValue > 80000) {
          charCodeValue -= 80000;
          momentary = true;
        }
        key = (char)charCodeValue;
        if (key == '\n' || key == '\r') // a CR splits the line, as a pasted one does
          insertNewline(false);
        else 
          typeChar(key, momentary);
        colStart = -1;
      }
      e.consume();
      return;
    }
    
    // Any other key ends Alt-code collection, which also lets keyTyped accept characters again.
    colStart = 0;
    switch (keyCode) {
      case KeyEvent.VK_PAGE_DOWN:
      case KeyEvent.VK_PAGE_UP:
      case KeyEvent.VK_HOME:
      case KeyEvent.VK_END:
      case KeyEvent.VK_LEFT:
      case KeyEvent.VK_RIGHT:
      case KeyEvent.VK_DOWN:
      case KeyEvent.VK_UP:
        // Alt with these keys is left to other handlers.
        if (alt)
          break;
        
        // Skip this event if the same key press is already queued again
        KeyEvent nextPressEvent = (KeyEvent)getToolkit().getSystemEventQueue().peekEvent(KeyEvent.KEY_PRESSED);
        if (nextPressEvent != null) {
          int nextKey = nextPressEvent.getKeyCode();
          int nextModifiers = nextPressEvent.getModifiers();
          if (nextKey == keyCode && nextModifiers == modifiers)
            break;
        }
        
        // With Shift, the first move fixes the selection anchor at the caret; later moves keep
        // that anchor.
        if (shift) {
          editor.layoutMode = 0;
          if (editor.anchorLine == -1) {
            editor.anchorLine = editor.caretLine;
            editor.selStartIndex = editor.caretColumn;
            editor.focusLine = -1;
          }
        }
        
        editor.showCaret(false);

        boolean moveRight = false;
        switch (keyCode) {
          case KeyEvent.VK_PAGE_UP:
            pageUp();
            break;
          case KeyEvent.VK_PAGE_DOWN:
            pageDown();
            break;
          case KeyEvent.VK_HOME:
            moveToDocumentStart(control);
            break;
          case KeyEvent.VK_END:
            moveToDocumentEnd(control);
            break;
          case KeyEvent.VK_LEFT:
            editor.moveCaretLeft(control, false);
            break;
          case KeyEvent.VK_RIGHT:
            editor.moveCaretRight(control);
            moveRight = true;
            break;
          case KeyEvent.VK_UP:
            editor.moveCaretUp(control);
            break;
          case KeyEvent.VK_DOWN:
            editor.moveCaretDown(control, false);
            break;
          default:
            break;
        }
          
        // The caret is scrolled into view before the selection is extended or cleared.
        scrollToCaret();
        if (shift) {
          editor.extendSelection(moveRight);
        } else
          editor.clearSelection();
        editor.setUpdating(false);
        editor.showCaret(true);
  
        editor.notifyCursor();
        e.consume();
        break;
      case KeyEvent.VK_DELETE:
        {
          // Delete with any modifier does nothing, as it does on a pending or locked line and at a
          // line end that would join a pending line.
          if (modifiers != 0)
            break;
          
          if (ParserState.getPending(editor.lines[editor.caretLine]) != null 
           || editor.isLocked(4))
            break;
            
          if (editor.caretColumn == editor.lines[editor.caretLine].length 
           && editor.caretLine + 1 < editor.lineCount 
           && ParserState.getPending(editor.lines[editor.caretLine + 1]) != null)
            break;
          editor.deleteRange(4);
          editor.notifyCursor();
        }   
        break;
      case KeyEvent.VK_BACK_SPACE:
        deleteAtLineStart();
        break;
      case KeyEvent.VK_ENTER:
        insertNewline(shift);
        e.consume();
        break;
      case KeyEvent.VK_TAB:
        // a selection over more than one file line (not rows of one wrapped line) is indented; one
        // that takes a line's break ends in the next line, as one up to the next line's start does
        if (editor.hasSelection() && editor.lines[editor.selStartLine].sourceLine != editor.lines[editor.selEndCol >= editor.lines[editor.selEndLine].length
            && editor.selEndLine + 1 < editor.lineCount ? editor.selEndLine + 1 : editor.selEndLine].sourceLine) {
          if (shift)
            editor.unindentSelection();
          else
            editor.indentSelection();
          e.consume();
          break;
        }
        if (shift) 
          alignCaretToColumn();
        else
          insertTab();
        e.consume();
        break;
      case KeyEvent.VK_INSERT:
        if (modifiers != 0)
          break;
        // Insert toggles selectionPending and mirrors it in bit 0 of editor.flags before listeners
        // are told.
        editor.selectionPending = !editor.selectionPending;
        editor.showCaret(true);
        if (editor.selectionPending)
          editor.flags |= 1;
        else
          editor.flags &= 0xfffe;
        editor.fireModeChanged();
        break;
      case KeyEvent.VK_UNDO:
        editor.undo();
        break;
      case KeyEvent.VK_COPY:
        editor.copyToClipboard();
        break;
      case KeyEvent.VK_PASTE:
        editor.pasteFromClipboard(shift);
        break;
      case KeyEvent.VK_FIND:
        editor.canCut();
        break;
      case KeyEvent.VK_CUT:
        editor.cutIfPossible();
        break;
      case KeyEvent.VK_F15:
        {
          // Ctrl-free F15 calls reset on each command target in order.
          if (editor.commandTargets == null)
            break;
          for(int i = 0; i < editor.commandTargets.size(); i++) {
            CommandTarget target = (CommandTarget)editor.commandTargets.get(i);
            target.reset();
          }
          break;
        }
    }
  }
  
  /**
   * Accepts a typed character only when no Alt code is being entered, it is printable (not below
   * 32 or 127), and it is not a shortcut. The mask 14 covers Ctrl, Meta and Alt: with Ctrl or Meta
   * and no Alt the key is dropped, and with Alt an ASCII letter or digit is dropped while other
   * characters are typed.
   */
  public void keyTyped(KeyEvent e) {
    if (colStart != 0)
      return;
    
    char key = e.getKeyChar();
    if (key < 32 || key == 127)
      return;
    if ((e.getModifiers() & 14) != 0) {
      if ((e.getModifiers() & KeyEvent.ALT_MASK) == 0)
        return;
      if ((key >= 'a' && key <= 'z') || (key >= 'A' && key <= 'Z') 
       || (key >= '0' && key <= '9'))
        return;
    }
    
    typeChar(key, false);
  }
  
  /**
   * Releasing Shift or Control updates the selection state, Control or Alt refreshes the pointer
   * cursor, and releasing Control clears any bracket or block marks.
   */
  public void keyReleased(KeyEvent e) {
    int     keyCode = e.getKeyCode();
    int     modifiers = e.getModifiers();
    boolean shift = (modifiers & KeyEvent.SHIFT_MASK) != 0;
    boolean control = (modifiers & KeyEvent.CTRL_MASK) != 0;

    if (keyCode == KeyEvent.VK_SHIFT)
      editor.updateSelection(false, control);
    if (keyCode == KeyEvent.VK_CONTROL)
      editor.updateSelection(shift, false);
    if (keyCode == KeyEvent.VK_CONTROL || keyCode == KeyEvent.VK_ALT) {
      updateCursor(mouseX, mouseY, e.getModifiers());
    }
    if (keyCode == KeyEvent.VK_CONTROL && (editor.bracketLine >= 0 || editor.matchLine >= 0)) {
      clearBracketHighlight();
      resetMarks();
    }
  }
  
  /**
   * With expandTabs off a literal tab is typed; otherwise the caret's screen column is found and
   * editor.hashRange is given the width to the next tab stop. For example, after "ab" plus a tab,
   * with stops every 4, the column is 4.
   */
  protected void insertTab() {
    if (!editor.expandTabs) {
      typeChar('\t', false);
      return;
    }
    
    boolean extend = editor.insertsInFront();
    ParserState line = editor.lines[editor.caretLine];
    if (ParserState.getPending(line) != null)
      return;

    // Calculate the display column for the caret position
    int col = 0;
    for (int i = 0; i < editor.caretColumn; i++)
      if (line.textBuffer[i] == '\t')
        col += editor.tabWidthAt(col);
      else
        col++;

    // Width up to the next tab stop
    int tabWidth = editor.tabWidthAt(col);
    editor.hashRange(editor.tabFill, null, tabWidth,
      editor.caretLine, editor.caretColumn, 1 | (extend ? 8 : 16), 1);
  }

  /**
   * Scroll-bar handler. An event whose value no longer matches the bar's current value is stale
   * and ignored. Marks are cleared first because their rows move.
   */
  public void adjustmentValueChanged(AdjustmentEvent e) {
    Object obj = e.getSource();

    int value = e.getValue();
    clearBracketHighlight();
    resetMarks();

    if (obj == verticalScrollBar) {
      if (verticalScrollBar.getValue() != value)
        return;
      // The vertical value is a screen row; it is limited to the table and turned into a line
      // index. The bar is not updated again because it already shows this value.
      if (value >= editor.historyIndexes.length) {
        value = editor.historyIndexes.length - 1;
      }

      scrollByLines(editor.historyIndexes[value] - topLine, false, true);
    }
    else if (obj == horizontalScrollBar) {
      if (horizontalScrollBar.getValue() != value) return;
      int oldOffset = scrollX;
      // scrollX holds the negated bar value, so it is zero or below, and delta is the pixel
      // shift to apply to the marked region.
      scrollX = -value;
      int delta = scrollX - oldOffset;

      if ((delta != 0) && (editor.wrapEnabled2)) {
        scrollRegion(viewBounds.x - delta, 0, viewBounds.width, panelHeight, delta, 0, false);

        repaintMarkedLines();
      }
    }
  }

  /**
   * Only clicks in the gutter left of the text are handled here: region 0 or 1 calls the editor's
   * primary or secondary gutter action for the clicked line and refreshes the cursor.
   */
  public void mouseClicked(MouseEvent e)
  {
    if (!editor.keepSaved)
      return;
    int x = e.getX();
    int y = e.getY();
    int modifiers = e.getModifiers();
    // 1 = left, 2 = middle, 3 = right button
    int button = (modifiers & 0x4) == 0 ? (modifiers & 0x8) == 0 ? 1 : 2 : 3;

    if (x < viewBounds.x) {
      int region = hitTestRegion(x, y, modifiers);
      if (region == 0) {
        editor.gutterClickPrimary(yToLine(y, true));
        handleMouse(e);
      } else if (region == 1) {
        editor.gutterClickSecondary(yToLine(y, true));
        handleMouse(e);
      }
    }
  }

  /**
   * Press handler: takes focus, opens a popup on a popup trigger, works out the button and click
   * count, then sets the anchor, extends the selection or moves the caret.
   */
  public void mousePressed(MouseEvent e) {
    editor.clearPendingRepaint();

    if (!editor.keepSaved) {
      return;
    }
    if ((editor.focusOnMouse) && (!autoscrolling))
    {
    if (canvas.hasFocus()) {
      focusGained(null);
    } else if (canvas.requestFocusInWindow()) {
      focusGained(null);
    }
    }

    int x = e.getX();
    int y = e.getY();
    int popupEnabled = DocumentProvider.popupEnabled && editor.popupMenu != null ? 1 : 0;
    // On platforms where the popup trigger comes with the release, the press is ignored and
    // mouseReleased opens the menu.
    if ((popupEnabled != 0) && 
      (PopupTest.releaseIsPopupTrigger(e))) {
      return;
    }
    if ((popupEnabled != 0) && 
      (PopupTest.isPopupTrigger(e))) {
      dirty = true;
      editor.showPopupMenu(x, y);
      return;
    }

    int modifiers = e.getModifiers();
    // 1 = left, 2 = middle, 3 = right button; shift turns left into 2, ctrl turns left/middle into 3
    int button = (modifiers & 0x4) == 0 ? (modifiers & 0x8) == 0 ? 1 : 2 : 3;

    if ((button == 1) && ((modifiers & 0x1) != 0)) {
      button = 2;
    }

    if (((button == 1) || (button == 2)) && (
      (modifiers & 0x2) != 0)) {
      button = 3;
    }

    // layoutMode counts extra clicks: 0 single, 1 double, 2 triple. After an action that raised
    // layoutCost, the count starts again from it; for example, layoutCost 2 and a third click give
    // 0, a single click. A count below the cost resets the cost.
    editor.layoutMode = (e.getClickCount() - 1);
    if (editor.layoutMode >= editor.layoutCost)
      editor.layoutMode -= editor.layoutCost;
    else {
      editor.layoutCost = 0;
    }

    // A press on a gutter cell is left to mouseClicked; a left press elsewhere in the gutter
    // selects by whole lines (mode 2).
    if (x < viewBounds.x) {
      int region = hitTestRegion(x, y, modifiers);
      if (region >= 0)
        return;
      if (button == 1) {
        editor.layoutMode = 2;
      }
    }

    // Right presses add 10 so they stay apart from click counts; counts above 3 fall back to a
    // single click.
    if (button == 3)
      editor.layoutMode += 10;
    else if (editor.layoutMode > 3) {
      editor.layoutMode = 0;
    }

    if ((button == 1) && (editor.layoutMode == 0)) {
      editor.clearSelection();

      int pressLine = yToLine(y, true);
      int pressColumn = columnAtX(x, pressLine, true);

      if (ParserState.getPending(editor.lines[pressLine]) != null)
        pressColumn = 0;
      boolean afterLineEnd = false;
      // A press past the middle of the cell after a line's last character sets only a focus point;
      // the anchor is set when a drag starts, so a plain click there selects nothing.
      if (pressColumn == editor.lines[pressLine].length) {
        afterLineEnd = x >= lineAtY(pressLine, pressColumn) + lineAtYClamped(pressLine, pressColumn) / 2;
      }

      if (afterLineEnd)
      {
        editor.focusLine = pressLine; editor.focusColumn = pressColumn;
        editor.anchorLine = -1;
      } else {
        editor.anchorLine = pressLine; editor.selStartIndex = pressColumn;
        editor.focusLine = -1;
      }

    }

    int line = yToLine(y, true);
    int column = columnAtX(x, line, true);

    // Shift-click (button 2) extends the selection from the anchor, or from the caret when no
    // anchor is set.
    if (button == 2) {
      // With no anchor (after typing, or a click past a line's end) the selection starts at the caret.
      if (editor.anchorLine < 0) {
        editor.anchorLine = editor.caretLine; editor.selStartIndex = editor.caretColumn;
      }
      // Extending back onto the anchor itself leaves no selection, but keeps the anchor and moves
      // the caret there.
      if (((line == editor.anchorLine) || (editor.columnMode)) && (column == editor.selStartIndex)) {
        int savedLine = editor.anchorLine;
        int savedColumn = editor.selStartIndex;
        editor.clearSelection();
        editor.anchorLine = savedLine; editor.selStartIndex = savedColumn;
        editor.showCaret(false);
        editor.caretLine = line; editor.caretColumn = column;
        editor.anchorColumn = editor.caretColumn;
        editor.showCaret(true);
        editor.notifyCursor();
        return;
      }
      // Selection ends are inclusive columns, so when the pointer lies after the anchor the end
      // moves back one, to the character before the pointer. At the line end it stays when x is
      // past half the width fontScheme.charWidth(87, 0) reports, so the line break is included.
      boolean pastAnchorLine = (!editor.columnMode) && (line > editor.anchorLine);
      boolean pastAnchorColumn = ((editor.columnMode) || (line == editor.anchorLine)) && (column > editor.selStartIndex);
      if ((pastAnchorLine || pastAnchorColumn) && (
        (column != editor.lines[line].length) || (x <= lineAtY(line, column) + editor.fontScheme.charWidth(87, 0) / 2))) {
        column--;
      }

      // At the very start of the text the end column is not allowed to become -1.
      if ((line == 0) && (column < 0)) {
        column = 0;
      }
      editor.selectTo(line, column, x < viewBounds.x);
    }

    if (editor.layoutMode > 0) {
      // A double click on a character with attribute bit 0x200 toggles the fold of a pending line
      // or opens the marked text; either raises layoutCost by 2, so a following click counts as a
      // new single click.
      if ((editor.layoutMode == 1) && (button == 1) && ((editor.lines[line].nameBuffer[column] & 0x200) != 0)) {
        if (ParserState.getPending(editor.lines[line]) != null) {
          editor.toggleFoldAt(line, false, true, editor.lineCount - 1, false, 13);
        }
        else
          editor.openMarkedText(line, column, true, true);
        editor.layoutCost += 2;
      } else if ((editor.layoutMode == 1) && (ParserState.getPending(editor.lines[line]) != null) && (button == 1))
      {
        editor.toggleFoldAt(line, false, true, editor.lineCount - 1, false, 13);
        editor.layoutCost += 2;
      } else if (editor.layoutMode >= 10) {
        // a right press's collapsed selection is none (a select of its one place takes the character there)
        editor.clearSelection();
      } else {
        editor.select(line, column, line, column, true);
      }
    }

    // A single left click moves the caret and tells the editor about the move when moveCaret
    // reports that one happened.
    if ((button == 1) && (editor.layoutMode == 0)) {
      int oldLine = editor.caretLine;
      int oldColumn = editor.caretColumn;
      int targetColumn = column;
      if (ParserState.getPending(editor.lines[line]) != null) {
        targetColumn = 0;
      }
      if (editor.moveCaret(line, targetColumn)) {
        editor.caretMoved(false, oldLine, oldColumn);
        editor.showCaret(true);
        editor.notifyCursor();
      }
      editor.anchorColumn = editor.caretColumn;
    }

    if (editor.layoutMode == 0) {
      scrollToCaret();
      editor.notifyCursor();
    }
  }

  /**
   * Drag handler: extends the selection from the anchor to the pointer, then scrolls when the
   * pointer is past an edge of the text area. Drags are processed only while a drag event is not
   * already queued.
   */
  public void mouseDragged(MouseEvent e)
  {
    int y = e.getY();
    int line = yToLine(y, true);
    int x = e.getX();
    int column = columnAtX(x, line, true);

    // Right-button drags with mode above 10 just track a collapsed selection (none) and skip the
    // checks below.
    if (editor.layoutMode > 10) {
      editor.clearSelection();
      return;
    }

    mouseX = x; mouseY = y;

    if (!editor.keepSaved) {
      return;
    }
    if ((editor.popupMenu != null) && (editor.popupMenu.isVisible())) {
      return;
    }
    canvas.setCursor(Cursor.getDefaultCursor());

    editor.clearPendingRepaint();

    int modifiers = 0;
    // skip this event when a newer drag event (506) from the same source is already queued
    EventQueue eventQueue = DocumentProvider.TOOLKIT.getSystemEventQueue();
    AWTEvent pendingEvent = eventQueue.peekEvent(506);
    if ((pendingEvent != null) && 
      (pendingEvent.getSource() == e.getSource())) {
      return;
    }

    if ((editor.focusOnMouse) && (!autoscrolling))
    {
    if (canvas.hasFocus()) {
      focusGained(null);
    } else if (canvas.requestFocusInWindow()) {
      focusGained(null);
    }
    }

    if ((editor.anchorLine == -1) && (editor.focusLine == -1)) {
      return;
    }

    modifiers = e.getModifiers();
    int button = (modifiers & 0x4) == 0 ? (modifiers & 0x8) == 0 ? 1 : 2 : 3;

    if ((button == 1) && 
      ((modifiers & 0x1) != 0)) {
      button = 2;
    }

    // A press past a line end set only a focus point; the first drag away from it turns that point
    // into the anchor.
    if (editor.anchorLine == -1) {
      if ((line == editor.focusLine) && (column == editor.focusColumn)) {
        return;
      }

      editor.anchorLine = editor.focusLine;
      editor.selStartIndex = editor.focusColumn;
      editor.focusLine = -1;
    }

    boolean wrapped = false;
    // Dragging past the middle of the cell after a line's end moves the end to column 0 of the
    // next line; wrapped is set, so the column then becomes -1, an inclusive end just before that
    // line's first character, which takes in the line break.
    if ((!editor.columnMode) && (editor.layoutMode != 2) && (column == editor.lines[line].length) && (line < editor.lineCount - 1) && (x >= lineAtY(line, column) + lineAtYClamped(line, column) / 2))
    {
      line++; column = 0; wrapped = true; }
    // back at the anchor a plain drag selects nothing; a word or line selection stays, and so
    // does the line break before an anchor at a line's start
    if ((editor.layoutMode != 1) && (editor.layoutMode != 2) && (!wrapped || (ParserState.getFlags(editor.lines[line]) & 1) != 0) && 
      (((line == editor.anchorLine) || (editor.columnMode)) && (column == editor.selStartIndex))) {
      int savedLine = editor.anchorLine;
      int savedColumn = editor.selStartIndex;
      editor.clearSelection();
      editor.anchorLine = savedLine; editor.selStartIndex = savedColumn;
      editor.showCaret(false);
      editor.moveCaret(line, column);
      editor.anchorColumn = editor.caretColumn;
      editor.showCaret(true);
      editor.notifyCursor();
      // past an edge, the view follows onto the anchor as onto any other row
      scrollToCaret();
      return;
    }

    if (wrapped)
      column--;
    else {
      boolean pastAnchorLine = (!editor.columnMode) && (line > editor.anchorLine);
      boolean pastAnchorColumn = ((editor.columnMode) || (line == editor.anchorLine)) && (column > editor.selStartIndex);
      if ((pastAnchorLine || pastAnchorColumn) && (
        (column != editor.lines[line].length) || (x <= lineAtY(line, column) + editor.fontScheme.charWidth(87, 0) / 2))) {
        column--;
      }
    }

    // Dragging downward into the gutter ends the selection at the end of the previous line, not
    // inside the line under the pointer; a drag by whole lines takes that line, as in the text.
    if ((editor.layoutMode != 2) && (line > editor.anchorLine) && (x < viewBounds.x) && (line > 0)) {
      line--; column = editor.lines[line].length;
    }

    // On a pending line the end moves to column 0 when it lies before the anchor, or else forward
    // over the following lines with negative row starts and to the end of the last of them.
    if (ParserState.getPending(editor.lines[line]) != null)
    {
      if ((line <= editor.anchorLine) && ((line != editor.anchorLine) || (column < editor.selStartIndex)))
      {
        column = 0;
      }
      else
      {
        for (; (line + 1 < editor.lineCount) && (ParserState.getRowStart(editor.lines[(line + 1)]) < 0); line++);
        column = editor.lines[line].length;
      }

    }

    editor.select(editor.anchorLine, editor.selStartIndex, line, column, false);

    if ((editor.popupMenu != null) && (DocumentProvider.popupEnabled) && (editor.popupMenu.isVisible())) {
      return;
    }
    // Above the text, the view steps up one row per lineHeight the pointer is past the top, plus
    // one; below it, the same count is added past the last visible row, limited to the last screen
    // row.
    if (y < viewBounds.y) {
      int lineNumber = ParserState.getRowStart(editor.lines[topLine]);
      if (lineNumber > 0) {
        // One line per lineHeight past the text's top edge, plus one, so the row under the
        // pointer comes into view; for example, y = -20 with viewBounds.y 2 and lineHeight 16
        // steps 2 lines. The result is clamped to 0 above and to historyPos - 1 below.
        int step = (viewBounds.y - y - 1) / editor.lineHeight + 1;
        if ((lineNumber -= step) < 0) lineNumber = 0;
        scrollTo(viewBounds.x, lineNumber, 1);
      }
    }
    if (y >= viewBounds.y + viewBounds.height) {
      int lineNumber = ParserState.getRowStart(editor.lines[getLastVisibleLine()]);
      if (lineNumber < editor.historyPos) {
        lineNumber += (y - viewBounds.y - viewBounds.height) / editor.lineHeight + 1;
        if (lineNumber >= editor.historyPos) lineNumber = editor.historyPos - 1;
        scrollTo(viewBounds.x, lineNumber, 1);
      }
    }

    // Left of the canvas, the view scrolls left by the pointer's distance past the edge, but never
    // past scrollX 0.
    if ((x < 0) && (scrollX < 0))
    {
      // The offset is clamped to 0 so the view never scrolls right of its origin; for example,
      // scrollX -50 and x -20 give -30.
      int offset = scrollX - x;
      if (offset > 0) offset = 0;
      scrollTo(viewBounds.x + scrollX - offset, ParserState.getRowStart(editor.lines[topLine]), 1);
    }

    // Right of the canvas, the view scrolls right by the pointer's distance past the edge, limited
    // by editor.minScrollX.
    if ((x > panelWidth) && (scrollX > editor.minScrollX))
    {
      int offset = scrollX - (x - panelWidth);
      if (offset < editor.minScrollX) offset = editor.minScrollX;
      scrollTo(viewBounds.x + viewBounds.width - panelWidth + scrollX - offset + panelWidth - 2, ParserState.getRowStart(editor.lines[topLine]), 1);
    }
  }

  /**
   * Pointer-move handler: refreshes the cursor, then, while the canvas has focus, shows the block
   * for a character with attribute bit 0x200 under the pointer, or the bracket match when Ctrl is
   * held or user setting 9 is on.
   */
  public void mouseMoved(MouseEvent e)
  {
    mouseX = e.getX(); mouseY = e.getY();

    if ((editor.popupMenu != null) && (editor.popupMenu.isVisible())) {
      return;
    }
    boolean hasFocus = canvas.hasFocus();
    if ((!autoscrolling) && (hasFocus))
      focusGained(null);
    int x = e.getX();
    int y = e.getY();

    int modifiers = e.getModifiers();

    updateCursor(x, y, modifiers);

    if (!canvas.hasFocus()) {
      return;
    }

    int line = yToLine(y, true);
    int column = columnAtX(x, line, false);

    boolean shift = (modifiers & 0x1) != 0;
    boolean ctrl = (modifiers & 0x2) != 0;

    // Over such a character, findMatchingBlock shows the block's far end; the line and column are
    // kept in caretRow and anchorColumn.
    if (column < editor.lines[line].length && (editor.lines[line].nameBuffer[column] & 0x200) != 0) {
      clearBracketHighlight();
      if (!findMatchingBlock(line, column, shift, ctrl)) {
        resetMarks();
      }
      caretRow = line;
      anchorColumn = column;
      return;
    }

    boolean clearMarks = true;
    boolean matchBrackets = ctrl;
    if (!matchBrackets) {
      matchBrackets = Settings.getUserInstance().getBoolean(9);
    }

    // Past a line's end its buffer's slot may still hold a character the line has lost.
    if (matchBrackets && column < editor.lines[line].length) {
      char ch = editor.lines[line].textBuffer[column];
      if ((ch == '(') || (ch == ')') || (ch == '{') || (ch == '}') || (ch == '[') || (ch == ']'))
      {
        int tokenType = editor.lines[line].nameBuffer[column] & 0x1F;
        // Brackets whose token type is 1 or 3 are not matched, like those scanForMatch skips; the
        // existing highlight is cleared instead.
        if ((tokenType == 1) || (tokenType == 3)) {
          clearMarks = true;
        }
        else
        {
          clearMarks = false;
          // A new search runs only when the pointer moves to a different bracket; without Ctrl it
          // goes through the delay timer.
          if ((line != editor.bracketLine) || (column != editor.bracketOffset)) {
            clearBracketHighlight();
            resetMarks();
            scanForMatch(line, column, ch, !ctrl);
          }
        }
      }
    }

    if (clearMarks) {
      clearBracketHighlight();
      resetMarks();
    }
  }

  /**
   * Scroll type 0 is MouseWheelEvent.WHEEL_UNIT_SCROLL and 1 is WHEEL_BLOCK_SCROLL; block
   * scrolling moves wheelBlockLines rows per notch. Both convert rows to a line delta with
   * stepRows.
   */
  public void mouseWheelMoved(MouseWheelEvent event) {
    if (event.getScrollType() == 0) {
      int unitsToScroll = event.getUnitsToScroll();
      scrollByLines(editor.stepRows(topLine, unitsToScroll), true, true);
    }
    else if (event.getScrollType() == 1) {
      int clicks = event.getWheelRotation();
      scrollByLines(editor.stepRows(topLine, clicks * editor.wheelBlockLines), true, true);
    }
  }

  /**
   * Over a gutter cell the cursor reflects that cell and line; elsewhere in the gutter it is the
   * font scheme's gutter cursor, and over the text the default one.
   */
  protected void updateCursor(int mx, int my, int mod) {
    int region = hitTestRegion(mx, my, mod);
    if (region >= 0) {
      int line = yToLine(my, true);
      Cursor cursor = cursorFor(line, region);
      if (cursor != null) {
        canvas.setCursor(cursor);
      }
    } else if ((mx >= 0) && (mx < viewBounds.x) && (editor.fontScheme != null)) {
      Cursor cursor = editor.fontScheme.getGutterCursor();
      if (cursor != null)
        canvas.setCursor(cursor);
    }
    else
    {
      Cursor cursor = Cursor.getDefaultCursor();
      if (cursor != null)
        canvas.setCursor(cursor);
    }
  }

	/**
	 * Returns which gutter cell is hit: -1 outside the gutter, for a y with no line or with no
	 * font scheme. The third argument holds modifiers: bit 8 selects cell 0 and bit 2 (Ctrl) cell
	 * 1 wherever x is in the gutter; without them the cell is chosen by x within gutterX and
	 * paneSizes.
	 */
	protected int hitTestRegion(int col, int right, int row) {
		int lineIdx;
		if (col < 0 || col >= viewBounds.x || editor.fontScheme == null)
			return -1;
		lineIdx = yToLine(right, false);
		if (lineIdx < 0 || lineIdx >= editor.lineCount)
			return -1;
		if ((row & 8) != 0)
			return 0;
		if ((row & 2) != 0)
			return 1;
		if ((row & 8) != 0)
			return 0;
		for (int i = 0; i < 2; i++) {
			if (col >= editor.gutterX[i] && col < editor.gutterX[i] + editor.paneSizes[i])
				return i;
		}
		return -1;
	}

	/**
	 * Continuation rows (flag bit 1) get the default cursor. Otherwise the line's flags are tested
	 * against DocumentProvider.columnWidths for this cell, and a set bit picks the alternate
	 * cursor.
	 */
	private Cursor cursorFor(int lineIdx, int toggle) {
		if ((ParserState.getFlags(editor.lines[lineIdx]) & 1) == 0 && editor.fontScheme != null) {
			int flag = ((ParserState.getFlags(editor.lines[lineIdx]) & DocumentProvider.columnWidths[toggle]) == 0 ? 0 : 1);
			Cursor cursor = null;
			if (toggle == 0)
				cursor = flag != 0 ? editor.fontScheme.getOkCursorAlt() : editor.fontScheme.getOkCursor();
			else if (toggle == 1)
				cursor = flag != 0 ? editor.fontScheme.getErrorCursorAlt() : editor.fontScheme.getErrorCursor();
			return cursor;
		}
		return Cursor.getDefaultCursor();
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void handleMouse(MouseEvent e) {
		int col = e.getX();
		int row = e.getY();
		updateCursor(col, row, e.getModifiers());
	}

	public void mouseExited(MouseEvent e) {
		mouseX = -1;
		mouseY = -1;
		updateCursor(-1, -1, 0);
	}

	/**
	 * Popup triggers that arrive on release open the menu here, unless the press already opened
	 * it.
	 */
	public void mouseReleased(MouseEvent e) {
		mouseX = e.getX();
		mouseY = e.getY();
		if (!editor.keepSaved)
			return;
		if (DocumentProvider.popupEnabled && editor.popupMenu != null && PopupTest.isPopupTrigger(e) && !dirty) {
			editor.showPopupMenu(e.getX(), e.getY());
			return;
		}
		handleMouse(e);
		if (editor.selStartLine == -1) {
			editor.selStartLine = -1;
			editor.selEndLine = -1;
		}
	}

	public void resetMarks() {
		clearMarks(true);
	}

	/**
	 * Removing a substituted edge row repaints that row so the real line shows again; clearAnchor
	 * also forgets the hovered block position.
	 */
	public void clearMarks(boolean clearAnchor) {
		if (viewY >= 0) {
			viewY = -1;
			repaintLines(topLine, topLine, false);
		}
		if (rowCount >= 0) {
			rowCount = -1;
			int lineIdx = getLastVisibleLine();
			repaintLines(lineIdx, lineIdx, false);
		}
		if (clearAnchor) {
			caretRow = -1;
			anchorColumn = -1;
		}
	}

	/**
	 * Finds the far end of a block for the column near scanFrom. It starts two columns right,
	 * steps left to the nearest column with any of flag bits 60, and gives up unless that
	 * attribute passes DocumentProvider.isSpaceChar. Downward, an end below the last visible line
	 * is stored in rowCount; upward, a start above the top line in viewY. Each change repaints the
	 * edge row it affects. Returns true when a mark is shown.
	 */
	private boolean findMatchingBlock(int lineIdx, int scanFrom, boolean isMatch, boolean setMatch) {
		int last;
		if (!DocumentProvider.dropEnabled)
			return false;
		ParserState state = editor.lines[lineIdx];
		int idx = scanFrom;
		if ((idx += 2) > state.length)
			idx = state.length;
		else if (editor.getFlagBits(state, idx, 4) == 0 || editor.getFlagBits(state, idx, 8) != 0)
			--idx;
		while (idx >= 0 && editor.getFlagBits(state, idx, 60) == 0)
			--idx;
		if (idx < 0 || !DocumentProvider.isSpaceChar(state.nameBuffer[idx]))
			return false;
		boolean newSetMatch = setMatch;
		int lvl = getLastVisibleLine();
		if (lineIdx < lvl) {
			int i;
			// Walks down while the next line is long enough and the flag bits allow the block to
			// continue; isMatch relaxes the tests on bits 32 and 16.
			for (i = lineIdx; i < editor.lineCount - 1 && editor.lines[i + 1].length > idx && editor.getFlagBitsAt(i, idx, 8) == 0 && (isMatch || editor.getFlagBitsAt(i + 1, idx, 32) != 0) && (isMatch || editor.getFlagBitsAt(i, idx, 16) == 0); ++i)
				;
			if (DocumentProvider.hasBits(editor.lines[i].textBuffer[idx], 16))
				newSetMatch = !setMatch;
			if (i > lvl && newSetMatch) {
				if (rowCount != i) {
					if (viewY >= 0) {
						viewY = -1;
						repaintLines(topLine, topLine, false);
					}
					rowCount = i;
					repaintLines(lvl, lvl, false);
				}
				return true;
			}
		}
		if (newSetMatch)
			return false;
		if (lineIdx <= topLine)
			return false;
		if (editor.getFlagBits(state, idx, 4) != 0)
			return false;
		if (editor.getFlagBits(state, idx, 16) != 0 && !isMatch)
			return false;
		// The upward walk mirrors the downward one; a run of lines whose bits at the column are
		// exactly 4 extends it further.
		for (last = lineIdx; last > 0 && editor.lines[last - 1].length > idx && editor.getFlagBitsAt(last, idx, 4) == 0 && editor.getFlagBitsAt(last - 1, idx, 32) != 0 && (isMatch || editor.getFlagBitsAt(last, idx, 16) == 0); --last)
			;
		if (editor.getFlagBitsAt(last, idx, 20) == 0)
			return false;
		boolean foldedContinuation = false;
		while (last > 0 && editor.lines[last - 1].length > idx && editor.getFlagBitsAt(last - 1, idx, 60) == 4) {
			--last;
			foldedContinuation = true;
		}
		if (foldedContinuation && (ParserState.getFlags(editor.lines[last]) & 1) != 0)
			++last;
		if (last < topLine) {
			if (last == viewY)
				return true;
			if (rowCount >= 0) {
				rowCount = -1;
				repaintLines(lvl, lvl, false);
			}
			viewY = last;
			repaintLines(topLine, topLine, false);
			return true;
		} else if (!isMatch)
			return findMatchingBlock(lineIdx, scanFrom, true, setMatch);
		return false;
	}

	/**
	 * The stored lines are cleared before their rows are invalidated, so the repaint draws them
	 * without emphasis; the offsets are kept.
	 */
	public void clearBracketHighlight() {
		int oldLine = editor.bracketLine;
		int oldMatchLine = editor.matchLine;
		editor.bracketLine = -1;
		editor.matchLine = -1;
		if (oldLine >= 0 && oldLine < editor.lineCount)
			editor.invalidateRows(oldLine, editor.bracketOffset, editor.bracketOffset);
		if (oldMatchLine >= 0 && oldMatchLine < editor.lineCount)
			editor.invalidateRows(oldMatchLine, editor.matchOffset, editor.matchOffset);
	}

	/**
	 * Scans character by character from the bracket, across line ends, for its partner: forward
	 * for an opening bracket, backward for a closing one. Depth starts at 1 with the bracket
	 * itself. For example, from column 0 of "(a(b))" the match is at column 5. Characters with bit
	 * 0x200 or token type 1 or 3, and positions outside a line, are skipped.
	 */
	private void scanForMatch(int lineIdx, int offset, char ch, boolean animate) {
		int line = lineIdx;
		int off = offset;
		editor.bracketLine = line;
		editor.bracketOffset = off;
		int step;
		char closing;
		if (ch != ')' && ch != '}' && ch != ']') {
			step = 1;
			// ASCII places ')' one after '(' and '}' and ']' two after '{' and '['.
			closing = (char) (ch + (ch == '(' ? 1 : 2));
		} else {
			step = -1;
			closing = (char) (ch - (ch == ')' ? 1 : 2));
		}
		int depth = 0;
		boolean found = false;
		while (true) {
			char nameChar;
			if (off < editor.lines[line].length && off >= 0)
				nameChar = editor.lines[line].nameBuffer[off];
			else
				nameChar = '\u0200';
			int type = nameChar & 31;
			if ((nameChar & 512) == 0 && type != 1 && type != 3) {
				char ch2 = editor.lines[line].textBuffer[off];
				if (ch2 == ch)
					++depth;
				else if (ch2 == closing && --depth == 0) {
					found = true;
					break;
				}
			}
			if (step > 0) {
				++off;
				if (off < editor.lines[line].length)
					continue;
				if (line < editor.lineCount - 1) {
					++line;
					off = 0;
					continue;
				}
			} else {
				--off;
				if (off >= 0)
					continue;
				if (line > 0) {
					--line;
					off = editor.lines[line].length - 1;
					continue;
				}
			}
			break;
		}
		if (found) {
			editor.matchLine = line;
			editor.matchOffset = off;
		} else
			editor.matchLine = -1;
		// Without delay the marks show at once; otherwise a 250 ms timer, created on first use and
		// shared through the editor, is scheduled to show them.
		if (!animate) {
			refreshBracketMarks();
			return;
		}
		if (editor.factoryControl == null)
			editor.factoryControl = new ActionTimer(250, new ActionForwarder4(this));
		editor.factoryControl.schedule();
	}

	private void refreshBracketMarks() {
		// An off-screen match is stored in viewY when it is above the top line, or in rowCount
		// when it is below the last visible line. The matching edge row is then repainted to show
		// it.
		if (editor.matchLine >= 0) {
			int lvl;
			// The off-screen mark is set only when the bracket itself is inside the view.
			if (editor.matchLine < topLine && editor.bracketLine > topLine) {
				viewY = editor.matchLine;
				repaintLines(topLine, topLine, false);
			} else if (editor.matchLine > (lvl = getLastVisibleLine()) && editor.bracketLine < lvl) {
				rowCount = editor.matchLine;
				repaintLines(lvl, lvl, false);
			}
		}
		if (editor.bracketLine >= 0)
			editor.invalidateRows(editor.bracketLine, editor.bracketOffset, editor.bracketOffset);
		if (editor.matchLine >= 0)
			editor.invalidateRows(editor.matchLine, editor.matchOffset, editor.matchOffset);
	}

	/**
	 * Returns a screen row, not a line index. With clamp false it returns -1 above the first row
	 * and lineCount past the last.
	 */
	private int lineAtYBounded(int y, boolean clamp) {
		if (editor.lineHeight == 0)
			return -1;
		// Integer division by row height. With viewBounds.y 10, lineHeight 16 and y 50, the
		// result is 40 / 16 = 2 rows below the top line.
		int col = (y - viewBounds.y) / editor.lineHeight;
		int lineIdx = ParserState.getRowStart(editor.lines[topLine]) + col;
		if (lineIdx < 0) {
			if (clamp)
				lineIdx = 0;
			else
				return -1;
		} else if (lineIdx >= editor.historyPos)
			if (clamp)
				lineIdx = editor.historyPos - 1;
			else
				return editor.lineCount;
		return lineIdx;
	}

	/**
	 * lineAtY(line, column) returns the pixel x of the column's left edge; lineAtYClamped returns
	 * that column's width in pixels.
	 */
	int lineAtY(int y, int col2) {
		return columnAt(y, col2, false);
	}

	int lineAtYClamped(int y, int col2) {
		return columnAt(y, col2, true);
	}

	/**
	 * Walks the line adding character widths (tabs by position, hidden markup as 0). With snap it
	 * returns the width of column x, and a non-tab column returns at once since its width does not
	 * depend on position; without it returns the column's left pixel. Past the end the width is
	 * the one charWidth(87, 0) gives. For example, 8-pixel characters, scrollX 0 and viewBounds.x
	 * 40 put column 3 at 64.
	 */
	private int columnAt(int y, int x, boolean snap) {
		if (editor.fontScheme == null)
			return 0;
		ParserState state = editor.lines[y];
		int localX = state.length;
		char[] textBuf = state.textBuffer;
		char[] nameBuf = state.nameBuffer;
		if (ParserState.getExpanded(state) != null) {
			localX = ParserState.getExpandedLength(state);
			textBuf = ParserState.getExpandedText(state);
			nameBuf = ParserState.getExpandedFlags(state);
		}
		if (snap) {
			if (x < 0)
				return 0;
			if (x >= localX)
				return editor.fontScheme.charWidth(87, 0);
			char ch = nameBuf[x];
			boolean tabChar = (ch & 512) != 0;
			if (editor.hideMarkup && !tabChar && (ch & 32) != 0)
				return 0;
			int type = ch & 31;
			boolean tabChar2 = tabChar;
			int slot = (tabChar2 ? 0 : (ColorPalette.getSizeEntry(type)));
			if (editor.fontScheme.classify(textBuf[x], slot) + (tabChar2 ? 1 : 0) * 4 != 2)
				return editor.fontScheme.charWidth(tabChar2 ? 1 : 0, textBuf[x], slot);
		}
		int lineLeft = scrollX;
		int col = 0;
		for (int p = 0; p <= x; ++p) {
			lineLeft += col;
			if (p >= localX) {
				col = editor.fontScheme.charWidth(87, 0);
				break;
			}
			char ch = nameBuf[p];
			boolean tabChar = (ch & 512) != 0;
			if (!editor.hideMarkup || tabChar || (ch & 32) == 0) {
				int type = ch & 31;
				boolean tabChar2 = tabChar;
				int slot = (tabChar2 ? 0 : (ColorPalette.getSizeEntry(type)));
				if (editor.fontScheme.classify(textBuf[p], slot) + (tabChar2 ? 1 : 0) * 4 == 2)
					col = editor.tabWidth(slot, lineLeft - scrollX);
				else
					col = editor.fontScheme.charWidth(tabChar2 ? 1 : 0, textBuf[p], slot);
			} else
				col = 0;
		}
		return snap ? col : lineLeft + viewBounds.x;
	}

	/**
	 * Inverse of columnAt. With snap the result rounds to the nearest character boundary, for
	 * caret placement; without it the result is the character containing x. For example, 8-pixel
	 * characters and x 21 into the text give 3 with snap and 2 without.
	 */
	protected int columnAtX(int x, int lineIdx, boolean snap) {
		if (editor.fontScheme == null)
			return 0;
		int target = x - viewBounds.x;
		ParserState state = editor.lines[lineIdx];
		int lineLeft = scrollX;
		int col = 0;
		int p;
		for (p = 0; p < state.length && lineLeft + col < target; ++p) {
			lineLeft += col;
			char ch = state.nameBuffer[p];
			boolean tabChar = (ch & 512) != 0;
			if (!editor.hideMarkup || tabChar || (ch & 32) == 0) {
				int type = ch & 31;
				boolean tabChar2 = tabChar;
				int slot = (tabChar2 ? 0 : (ColorPalette.getSizeEntry(type)));
				if (editor.fontScheme.classify(state.textBuffer[p], slot) + (tabChar2 ? 1 : 0) * 4 == 2)
					col = editor.tabWidth(slot, lineLeft - scrollX);
				else
					col = editor.fontScheme.charWidth(tabChar2 ? 1 : 0, state.textBuffer[p], slot);
			} else
				col = 0;
		}
		if (p <= 0)
			return 0;
		if ((snap && (target - lineLeft) * 2 <= col) || (!snap && target - lineLeft <= col))
			--p;
		return p;
	}

	/**
	 * Passes the caret's pixel x, screen row and cell width, so both the row and the whole cell
	 * are scrolled into view.
	 */
	protected void scrollToCaret() {
		scrollTo(lineAtY(editor.caretLine, editor.caretColumn), ParserState.getRowStart(editor.lines[editor.caretLine]), lineAtYClamped(editor.caretLine, editor.caretColumn));
	}

	/**
	 * Before the first sizing the scroll cannot be computed, so needsRefresh asks for it later.
	 */
	void scrollToActive() {
		if (editor.selStartLine == -1)
			return;
		if (editor.keepSaved)
			scrollTo(lineAtY(editor.selStartLine, editor.selStartCol), ParserState.getRowStart(editor.lines[editor.selStartLine]), lineAtYClamped(editor.selStartLine, editor.selStartCol));
		else
			editor.needsRefresh = true;
	}

	private void scrollTo(int dx, int dy, int endX) {
		scrollToPosition(dx, dy, endX, false);
	}

	/**
	 * Scrolls just enough for a cell at pixel px, screen row py and width ex to be visible;
	 * allowPartial adds half of scrollMargin rows of context. For example, viewBounds.x 40, width
	 * 500, px 560 and ex 8 give a column shift of -29.
	 */
	void scrollToPosition(int px, int py, int ex, boolean allowPartial) {
		clearBracketHighlight();
		resetMarks();
		int lineDelta = 0;
		int colDelta = 0;
		if (px < viewBounds.x)
			colDelta = viewBounds.x - px;
		else if (px + ex > viewBounds.x + viewBounds.width - 1)
			colDelta = viewBounds.x + viewBounds.width - px - ex - 1;
		int top = ParserState.getRowStart(editor.lines[topLine]);
		int bottom = ParserState.getRowStart(editor.lines[getLastVisibleLine()]);
		if (py < top) {
			lineDelta = py - top;
			if (allowPartial)
				lineDelta -= editor.scrollMargin / 2;
		} else if (py > bottom) {
			lineDelta = py - bottom;
			if (allowPartial)
				lineDelta += editor.scrollMargin / 2;
		}
		int lineDeltaChanged = 0;
		if (colDelta != 0 || lineDelta != 0) {
			// The pixel shift assumes every row is lineHeight tall.
			lineDeltaChanged = lineDelta * editor.lineHeight;
			topLine += editor.stepRows(topLine, lineDelta);
			scrollX += colDelta;
			if (editor.wrapEnabled2) {
				scrollRegion(-colDelta, lineDeltaChanged, panelWidth, panelHeight, colDelta, -lineDeltaChanged, false);
				if (lineDelta != 0 && (editor.showLineNumbers || editor.showSourceNumbers || editor.isBusy()))
					scrollRegion(editor.dirtyRange[0], lineDeltaChanged, viewBounds.x - editor.dirtyRange[0], panelHeight, 0, -lineDeltaChanged, true);
				repaintMarkedLines();
			}
		}
		if (lineDeltaChanged != 0) {
			updateVerticalScrollBar();
		}
		if (colDelta != 0) {
			updateHorizontalScrollBar();
		}
		editor.notifyCaret();
	}

	/**
	 * Stops the blink timer, detaches every canvas listener and cancels the canvas ticker when one
	 * exists.
	 */
	public void dispose() {
		if (blinkTimer != null)
			blinkTimer.stop();

		canvas.removeFocusListener(this);
		canvas.removeKeyListener(this);
		canvas.removeMouseListener(this);
		canvas.removeMouseMotionListener(this);
		canvas.removeMouseWheelListener(this);
		if (canvas.ticker != null) {
			canvas.ticker.cancel();
		}
	}

	/**
	 * With repaint true the blink timer, built on first use at the caret blink rate from
	 * SwingWindowUtils, starts; with false it stops. Either way the caret is shown and its cell
	 * repainted. Nothing happens when autoRepeatEnabled is off.
	 */
	private void startRepeat(boolean repaint) {
		if (!editor.autoRepeatEnabled)
			return;
		if (blinkTimer == null && repaint) {
			int delay = SwingWindowUtils.getCaretBlinkRate();
			blinkTimer = new Timer(delay, new ToggleActionListener2(this));
		}
		if (repaint)
			blinkTimer.start();
		else if (blinkTimer != null)
			blinkTimer.stop();
		caretVisible = true;
		repaintPosition(editor.caretLine, editor.caretColumn);
	}

	/**
	 * Restarts the blink cycle with the caret shown, for example after a caret move, so it does
	 * not vanish mid-move; isStart repaints its cell when it had been hidden.
	 */
	void restartRepeat(boolean isStart) {
		if (blinkTimer != null && blinkTimer.isRunning()) {
			boolean wasVisible = caretVisible;
			caretVisible = true;
			if (!wasVisible && isStart)
				repaintPosition(editor.caretLine, editor.caretColumn);
			blinkTimer.restart();
		}
	}

    static {
        // Any failure while building the join points is rethrown as ExceptionInInitializerError,
        // so the class fails to load instead of running with missing values.
        try {
            Factory factory = new Factory("EditorViewport.java", EditorViewport.class);
            joinPoint0 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.Rectangle-int:int:int:int:-arg0:arg1:arg2:arg3:--"), 0);
            joinPoint1 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.Rectangle------"), 0);
            joinPoint2 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.Rectangle------"), 0);
            joinPoint3 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.Rectangle------"), 0);
            joinPoint4 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.Rectangle------"), 0);
            joinPoint5 = factory.makeSJP("method-call", factory.makeMethodSig("1-getBackground-javax.swing.JComponent----java.awt.Color-"), 0);
            joinPoint6 = factory.makeSJP("method-call", factory.makeMethodSig("1-setBorder-javax.swing.JComponent-javax.swing.border.Border:-arg0:--void-"), 0);
            joinPoint7 = factory.makeSJP("method-call", factory.makeMethodSig("1-setOpaque-javax.swing.JComponent-boolean:-arg0:--void-"), 0);
            joinPoint8 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.GridBagLayout------"), 0);
            joinPoint9 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.GridBagConstraints------"), 0);
            joinPoint10 = factory.makeSJP("method-call", factory.makeMethodSig("1-setLayout-java.awt.Container-java.awt.LayoutManager:-arg0:--void-"), 0);
            joinPoint11 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-java.awt.Container-java.awt.Component:-arg0:--java.awt.Component-"), 0);
            joinPoint12 = factory.makeSJP("method-call", factory.makeMethodSig("1-setConstraints-java.awt.GridBagLayout-java.awt.Component:java.awt.GridBagConstraints:-arg0:arg1:--void-"), 0);
            joinPoint13 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JScrollBar------"), 0);
            joinPoint14 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-java.awt.Container-java.awt.Component:-arg0:--java.awt.Component-"), 0);
            joinPoint15 = factory.makeSJP("method-call", factory.makeMethodSig("1-setConstraints-java.awt.GridBagLayout-java.awt.Component:java.awt.GridBagConstraints:-arg0:arg1:--void-"), 0);
            joinPoint16 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JScrollBar-int:-arg0:--"), 0);
            joinPoint17 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-java.awt.Container-java.awt.Component:-arg0:--java.awt.Component-"), 0);
            joinPoint18 = factory.makeSJP("method-call", factory.makeMethodSig("1-setConstraints-java.awt.GridBagLayout-java.awt.Component:java.awt.GridBagConstraints:-arg0:arg1:--void-"), 0);
            joinPoint19 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JButton------"), 0);
            joinPoint20 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"), 0);
            joinPoint21 = factory.makeSJP("method-call", factory.makeMethodSig("1-setPreferredSize-javax.swing.JComponent-java.awt.Dimension:-arg0:--void-"), 0);
            joinPoint22 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"), 0);
            joinPoint23 = factory.makeSJP("method-call", factory.makeMethodSig("1-setMinimumSize-javax.swing.JComponent-java.awt.Dimension:-arg0:--void-"), 0);
            joinPoint24 = factory.makeSJP("method-call", factory.makeMethodSig("1-addActionListener-javax.swing.AbstractButton-java.awt.event.ActionListener:-arg0:--void-"), 0);
            joinPoint25 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-java.awt.Container-java.awt.Component:-arg0:--java.awt.Component-"), 0);
            joinPoint26 = factory.makeSJP("method-call", factory.makeMethodSig("1-setConstraints-java.awt.GridBagLayout-java.awt.Component:java.awt.GridBagConstraints:-arg0:arg1:--void-"), 0);
            joinPoint27 = factory.makeSJP("method-call", factory.makeMethodSig("1-addFocusListener-java.awt.Component-java.awt.event.FocusListener:-arg0:--void-"), 0);
            joinPoint28 = factory.makeSJP("method-call", factory.makeMethodSig("1-addKeyListener-java.awt.Component-java.awt.event.KeyListener:-arg0:--void-"), 0);
            joinPoint29 = factory.makeSJP("method-call", factory.makeMethodSig("1-addAdjustmentListener-javax.swing.JScrollBar-java.awt.event.AdjustmentListener:-arg0:--void-"), 0);
            joinPoint30 = factory.makeSJP("method-call", factory.makeMethodSig("1-addAdjustmentListener-javax.swing.JScrollBar-java.awt.event.AdjustmentListener:-arg0:--void-"), 0);
            joinPoint31 = factory.makeSJP("method-call", factory.makeMethodSig("1-addMouseListener-java.awt.Component-java.awt.event.MouseListener:-arg0:--void-"), 0);
            joinPoint32 = factory.makeSJP("method-call", factory.makeMethodSig("1-addMouseMotionListener-java.awt.Component-java.awt.event.MouseMotionListener:-arg0:--void-"), 0);
            joinPoint33 = factory.makeSJP("method-call", factory.makeMethodSig("1-addMouseWheelListener-java.awt.Component-java.awt.event.MouseWheelListener:-arg0:--void-"), 0);
            joinPoint34 = factory.makeSJP("method-call", factory.makeMethodSig("1-setAutoscrolls-javax.swing.JComponent-boolean:-arg0:--void-"), 0);
            joinPoint35 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.dnd.DropTarget-java.awt.Component:java.awt.dnd.DropTargetListener:-arg0:arg1:--"), 0);
            joinPoint36 = factory.makeSJP("method-call", factory.makeMethodSig("1-getModifiers-java.awt.event.ActionEvent----int-"), 0);
            joinPoint37 = factory.makeSJP("method-call", factory.makeMethodSig("1-setColor-java.awt.Graphics-java.awt.Color:-arg0:--void-"), 0);
            joinPoint38 = factory.makeSJP("method-call", factory.makeMethodSig("1-fillRect-java.awt.Graphics-int:int:int:int:-arg0:arg1:arg2:arg3:--void-"), 0);
            joinPoint39 = factory.makeSJP("method-call", factory.makeMethodSig("1-sync-java.awt.Toolkit----void-"), 0);
            joinPoint40 = factory.makeSJP("method-call", factory.makeMethodSig("1-repaint-java.awt.Component----void-"), 0);
            joinPoint41 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSize-java.awt.Component----java.awt.Dimension-"), 0);
            joinPoint42 = factory.makeSJP("method-call", factory.makeMethodSig("1-repaint-java.awt.Component----void-"), 0);
            joinPoint43 = factory.makeSJP("method-call", factory.makeMethodSig("1-setColor-java.awt.Graphics-java.awt.Color:-arg0:--void-"), 0);
            joinPoint44 = factory.makeSJP("method-call", factory.makeMethodSig("1-fillRect-java.awt.Graphics-int:int:int:int:-arg0:arg1:arg2:arg3:--void-"), 0);
            joinPoint45 = factory.makeSJP("method-call", factory.makeMethodSig("1-fillRect-java.awt.Graphics-int:int:int:int:-arg0:arg1:arg2:arg3:--void-"), 0);
            joinPoint46 = factory.makeSJP("method-call", factory.makeMethodSig("1-fillRect-java.awt.Graphics-int:int:int:int:-arg0:arg1:arg2:arg3:--void-"), 0);
            joinPoint47 = factory.makeSJP("method-call", factory.makeMethodSig("1-fillRect-java.awt.Graphics-int:int:int:int:-arg0:arg1:arg2:arg3:--void-"), 0);
            joinPoint48 = factory.makeSJP("method-call", factory.makeMethodSig("1-setColor-java.awt.Graphics-java.awt.Color:-arg0:--void-"), 0);
            joinPoint49 = factory.makeSJP("method-call", factory.makeMethodSig("1-fillRect-java.awt.Graphics-int:int:int:int:-arg0:arg1:arg2:arg3:--void-"), 0);
            joinPoint50 = factory.makeSJP("method-call", factory.makeMethodSig("1-fillRect-java.awt.Graphics-int:int:int:int:-arg0:arg1:arg2:arg3:--void-"), 0);
            joinPoint51 = factory.makeSJP("method-call", factory.makeMethodSig("1-setColor-java.awt.Graphics-java.awt.Color:-arg0:--void-"), 0);
            joinPoint52 = factory.makeSJP("method-call", factory.makeMethodSig("1-fillRect-java.awt.Graphics-int:int:int:int:-arg0:arg1:arg2:arg3:--void-"), 0);
            joinPoint53 = factory.makeSJP("method-call", factory.makeMethodSig("1-fillRect-java.awt.Graphics-int:int:int:int:-arg0:arg1:arg2:arg3:--void-"), 0);
        } catch (Throwable thrown) {
            throw new ExceptionInInitializerError(thrown);
        }
    }
}
