package unnamed;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

import org.aspectj.lang.JoinPoint;

/**
 * Viewport panel for one pane: a buffered canvas with a vertical scroll bar on the first grid row,
 * and a horizontal bar plus a corner button on the second. Input listeners attach to the canvas
 * and scroll bars, not to this panel.
 */
public class EditorViewport extends JPanel
    implements FocusListener, AdjustmentListener, KeyListener, MouseListener, MouseMotionListener, MouseWheelListener, ActionListener
{
	public Rectangle viewBounds;
	public int viewY;
	public int rowCount;
	public int caretRow;
	public int anchorColumn;
	public int panelWidth;
	public int panelHeight;
	protected BufferedPanel canvas;
	public JButton cornerButton;
	
    private JScrollBar verticalScrollBar;
    private JScrollBar horizontalScrollBar;
    private ColoredLineBorder border;
    private Rectangle dirtyRect;
    protected boolean autoscrolling;
    
    private int borderStep;
    private Rectangle clipBounds;
    private Rectangle dirtyBounds;
    private Rectangle blitRect;
    
    private int mouseX;
    private int mouseY;    
    private boolean autoScrolling;
    
    final DocumentProvider owner;
    
    private static final JoinPoint.StaticPart joinPoint0, joinPoint1;
	private static final JoinPoint.StaticPart joinPoint2, joinPoint3;
	private static final JoinPoint.StaticPart joinPoint4, joinPoint5;
	private static final JoinPoint.StaticPart joinPoint6, joinPoint7;
	private static final JoinPoint.StaticPart joinPoint8, joinPoint9;
	private static final JoinPoint.StaticPart joinPoint10, joinPoint11;
	private static final JoinPoint.StaticPart joinPoint12, joinPoint13;
	private static final JoinPoint.StaticPart joinPoint14, joinPoint15;
	private static final JoinPoint.StaticPart joinPoint16, joinPoint17;
	private static final JoinPoint.StaticPart joinPoint18, joinPoint19;
	private static final JoinPoint.StaticPart joinPoint20, joinPoint21;
	private static final JoinPoint.StaticPart joinPoint22, joinPoint23;
	private static final JoinPoint.StaticPart joinPoint24, joinPoint25;
	private static final JoinPoint.StaticPart joinPoint26, joinPoint27;
	private static final JoinPoint.StaticPart joinPoint28, joinPoint29;
	private static final JoinPoint.StaticPart joinPoint30, joinPoint31;
	private static final JoinPoint.StaticPart joinPoint32, joinPoint33;
	private static final JoinPoint.StaticPart joinPoint34, joinPoint35;
	private static final JoinPoint.StaticPart joinPoint36, joinPoint37;
	private static final JoinPoint.StaticPart joinPoint38, joinPoint39;
	private static final JoinPoint.StaticPart joinPoint40, joinPoint41;
	private static final JoinPoint.StaticPart joinPoint42, joinPoint43;
	private static final JoinPoint.StaticPart joinPoint44, joinPoint45;
	private static final JoinPoint.StaticPart joinPoint46, joinPoint47;
	private static final JoinPoint.StaticPart joinPoint48, joinPoint49;
	private static final JoinPoint.StaticPart joinPoint50, joinPoint51;
	private static final JoinPoint.StaticPart joinPoint52, joinPoint53;
    
	public EditorViewport(DocumentProvider owner, boolean enabled)
    {
        // Not double-buffered: drawing goes through the BufferedPanel canvas instead.
        super(false);        
        this.owner = owner;
        
        // A ThreadChecker check runs ahead of each following Swing call, each call site with its
        // own join point constant.
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint0);       
        // The view starts one grid margin down; width and height stay zero until the first paint
        // measures the canvas.
        viewBounds = new Rectangle(0, owner.gridMargin, 0, 0);        	
            
        // -1 marks "not yet measured"; paintHighlight tests panelWidth == -1 to relayout the owner
        // once, on the first sizing.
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
        
        owner.enabledFlag = enabled;
        
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint5);
        // The border starts in the panel's own background colour.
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
        this.setLayout(gbl);            
            
        canvas = new BufferedPanel(this);                                
        
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint11);
        // The canvas takes all extra space both ways. The GridBagLayout keeps its own copy of the
        // constraints, so gbc can be changed for the next component.
        add(canvas);                            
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
        // REMAINDER ends the first row after the vertical bar, so the horizontal bar and corner
        // button go on the second row.
        gbc.gridwidth = GridBagConstraints.REMAINDER; 
        
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint15);
        gbl.setConstraints(verticalScrollBar, gbc);

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint16);
        // 0 is JScrollBar.HORIZONTAL.
        horizontalScrollBar = new JScrollBar(0);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint17);
        add(horizontalScrollBar);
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
        // Zero preferred and minimum sizes let the corner button take only the cell left by the
        // two bars' thicknesses.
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
	    // Key, focus and mouse events come from the canvas, so it must be the component that
	    // receives focus.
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
	    canvas.setAutoscrolls(true);	    	 
	    
	    // Drop support exists only for dockable owners.
	    if (!owner.dockable)
	    	return;
	    	    	    
		DropTargetHandler dth = new DropTargetHandler(new ScrollDropListener(this, owner));	
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint35);
		// The DropTarget registers itself on the canvas, so no reference is kept.
		new DropTarget(canvas, dth);       		
    }   

    /**
     * Corner button. In mode 0 it switches to mode 1, or to mode 2 with Shift held. In any other
     * mode it makes this viewport the active column and returns to mode 0.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (owner.mode2 == 0)
        {
        	ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint36);
            boolean allPanes = (e.getModifiers() & InputEvent.SHIFT_MASK) != 0;

            owner.setMode(allPanes ? 2 : 1);
            return;
        }

        owner.activeColumn = this;
        owner.setMode(0);
    }  
    
    /**
     * Paints the dirty rectangle (offset by xOffset/yOffset). A positive blinkState flashes it and
     * returns. The next call sees -1, waits 50 ms, resets to 0 and paints normally. On positive
     * states other than 1 and 10 the fill uses whatever colour g already holds.
     */
    private void paintHighlight(int dirtyX, int dirtyY, int dirtyWidth, int dirtyHeight, boolean blitOnly, Graphics g, int xOffset, int yOffset)
    { 
        if (owner.blinkState > 0)
        {
            if (owner.blinkState == 1 || owner.blinkState == 10)
            {
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint37);
                g.setColor(Color.blue);
                owner.blinkState = -1;
            }

            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint38);
            g.fillRect(dirtyX + xOffset, dirtyY + yOffset, dirtyWidth, dirtyHeight);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint39);
            DocumentProvider.TOOLKIT.sync();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint40);
            canvas.repaint();
            
            return;
        }

        if (owner.blinkState < 0)
        {
            ThreadUtil.sleep(50);
            owner.blinkState = 0;
        }

        BufferedPanel view = getView();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint41);
        Dimension size = view.getSize();

        if (size.width != panelWidth || size.height != panelHeight)
        {            
            // panelWidth is set before relayout so the owner sees the measured width; height is
            // stored just after.
            if (panelWidth == -1)
            {
                panelWidth = size.width;

                owner.relayout();
            }

            panelWidth = size.width;
            panelHeight = size.height;            

            // Example: panel height 400, gridMargin 4, caretHeight 15 gives 392, rounded down to
            // 26 rows = 390. caretHeight must be non-zero here.
            viewBounds.width = panelWidth - owner.gridMargin - viewBounds.x;
            viewBounds.height = panelHeight - owner.gridMargin - owner.gridMargin;
            // Keep the visible height a whole number of rows
            viewBounds.height = (viewBounds.height / owner.caretHeight) * owner.caretHeight;

            owner.updateBackBuffer();
            owner.keepSaved = true;
            updateVerticalScrollBar();
            updateHorizontalScrollBar();

            // A pending scroll wins over a pending pane; both are cleared whichever runs.
            if (owner.scrollPending)
            {
                owner.scrollPending = false;
                owner.pendingPane = -1;
                scrollToActive();
            }
            else if (owner.pendingPane >= 0)
            {
                owner.scrollPending = false;
                owner.moveCaret(owner.pendingPane);
                owner.pendingPane = -1;
            }

            owner.notifyCaret();                        
        }

        // The font no longer matches the configured size: rebuild the layout and repaint
        if (
        	(owner.fontScheme != null) && 
        	(owner.document != null && (
        		owner.fontScheme.getSize() != (int)(owner.document.getInt(36) * owner.document.getInt(82) / 10.0 * DocumentProvider.SCALE + 0.5)) || 
        		owner.document == null && (
        			owner.fontScheme.getSize() != (int)(Settings.getUserInstance().getInt(37) * Settings.getUserInstance().getInt(82) / 10.0 * DocumentProvider.SCALE + 0.5))))
        {
            // Runs only when fontScheme is set. The target size is key 36 of the document, or key
            // 37 of the user settings when there is no document, times key 82 / 10 times SCALE,
            // rounded. Example: 12 * 10 / 10.0 * 1 + 0.5 = 12.5, giving 12.
            owner.recalculateLayout();
            owner.updateBackBuffer();
            owner.resetCarets();
            owner.repaintPanes();  
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint42);
            repaint();
            return;
        }
                         
        // Paint the visible rows, then fill the uncovered margins around them
        if (blitOnly && owner.wrapEnabled2)
        {
            // The dirty rectangle is clipped to the view. bottom is exclusive, hence bottom - 1
            // when finding the last row.
            int top = Math.max(dirtyY, viewBounds.y);
            int bottom = Math.min(dirtyY + dirtyHeight, viewBounds.y + viewBounds.height);
            
            int startRow = yToLine(top, false);
            int endRow   = yToLine(bottom - 1, false);
            int leftX = Math.max(dirtyX, owner.dirtyRange[0]);
            int right = Math.min(dirtyX + dirtyWidth, viewBounds.x + viewBounds.width);
            
            if (right > leftX)
            {
                // Rows outside 0..lineCount-1 or with a negative index are skipped.
                for (int i = startRow; i <= endRow; i++)
                    if (i >= 0 && i < owner.lineCount)
                        if (owner.wrapEnabled2)
                            if (owner.lines[i].index >= 0)
                                paintRow(i, leftX, right, g, xOffset, yOffset, top, bottom);    
            }
            
            Color background = GlyphCache.getThemeColor(0);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint43);
            g.setColor(background);
            
            // Left of padLeft is filled in the gutter colour (theme 4); from padLeft rightward,
            // uncovered space gets the background colour (theme 0).
            int padLeft = Math.max(dirtyX, owner.dirtyRange[0] + owner.gutterWidth - owner.gridMargin);
            
            // Once the last row is reached, bottom is pulled up to one row below the y of
            // historyIndexes[historyPos - 1], so the space beneath is filled as background.
            // historyPos must be at least 1 here.
            if (endRow >= owner.lineCount - 1)
            {
                int ty = lineToY(owner.historyIndexes[owner.historyPos - 1]) + owner.caretHeight;
                if (ty < bottom)
                    bottom = ty;
            }            
            
            // Each margin fill runs only when its width and height are positive: below, above,
            // right of, and left of the painted rows.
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
            
            if (padLeft > dirtyX)
            {
                Color gutter = GlyphCache.getThemeColor(4);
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
            
            // A one-pixel gutter-coloured line at viewBounds.x - gridMargin, drawn only above and
            // below the painted rows, when custom heights or current-line highlighting is on.
            int right2 = viewBounds.x - owner.gridMargin + 1;
            if ((owner.customHeights || owner.highlightCurrent) && right2 > dirtyX)
            {
                Color gutter = GlyphCache.getThemeColor(4);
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

}
