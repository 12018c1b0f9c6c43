package solsavo.viewer.presentation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import solsavo.viewer.Colors;
import solsavo.viewer.LabelHorzPosition;
import solsavo.viewer.LabelVertPosition;
import solsavo.viewer.PaintUtil;
import solsavo.viewer.Util;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.ViewerPriorityData;
import solsavo.viewer.gui.ValueDragger;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

import org.w3c.dom.Element;

/**
 * Base class for views that are a list of elements. Handles management of
 * display and selection of the elements.
 */
public abstract class BasicPresentationListView extends PresentationView {
  
  public final static int VALUE = 0, CONTAINER = 1;
	private static Color selectionColor;
	public static boolean[] nullF = new boolean[]{false};
	public static boolean[] nullFF = new boolean[]{false,false};
	public static boolean[] nullT = new boolean[]{true};
	public static boolean[] nullTT = new boolean[]{true,true};
	public static boolean[] nullTF = new boolean[]{true,false};
	public static boolean[] nullFT = new boolean[]{false,true};
	public static final int LINK_NULL = -1;
	public static final int LINK_IGNORE = -2;
	/** constant for use in flags value for constructor */
    public static final int LINKED = 1;
    /** constant for use in flags value for constructor */
    public static final int BACK_LINKS = 2;
    /** constant for use in flags value for constructor */
    public static final int HEADER = 4;
    /** constant for use in flags value for constructor */
    public static final int END_LINK_TO_START = 8;
    /** constant for use in flags value for constructor */
    public static final int START_LINK_TO_END = 16;

    ViewerInitData viewerData;
	private int itemCount;
	int selIndex = -1;
	int selType;
	private int maxVisible = 1;
	private int visibleCount = 1;
	private int offset;
	
	ViewState viewState;
	private GuiState guiState = new GuiState();
	boolean linked;
    private boolean header;
	private boolean backLinks;
    private boolean endLinkToStart;
    private boolean startLinkToEnd;
	JPanel panel;
	int originX;
	private int originY;
	PresentationElement elements;
    Value selectedValue;
	private static String[] labelTexts = new String[] {
	    decodeString(prepareChars("")), decodeString(prepareChars(""))};

	private static void initSelectionColor() {
	  selectionColor = new Color(0xc8, 0x00, 0x00);
	}


	/**
	 * Constructor for non-linked-list views.
	 */
	public BasicPresentationListView() { this( 0); }

	/**
	 * Constructor.
	 * @param flags flags that tell how linked view connects
	 */
	public BasicPresentationListView( int flags) {
		super( 12, 1, false, false);
		this.linked = (flags & LINKED) != 0;
		this.header = linked && (flags & HEADER) != 0;
		this.backLinks = linked && (flags & BACK_LINKS) != 0;
		this.endLinkToStart = linked && (flags & END_LINK_TO_START) != 0;
		this.startLinkToEnd = linked && backLinks && (flags & START_LINK_TO_END) != 0;
	}
	
	public void setLinkage( boolean startLinkToEnd, boolean endLinkToStart,
	    boolean header) {
      this.startLinkToEnd = startLinkToEnd;
      this.endLinkToStart = endLinkToStart;
      this.header = header;
    }

	public boolean hasHeader() { return header; }

	@Override
	public void build(ViewerInitData data, Element viewElem) {
		super.build(data, viewElem);
		viewerData = data;
	}

	@Override
	public JPanel createGui() {
		panel = new BasicListPanel( this, false);
		panel.setOpaque(false);
		panel.addMouseListener( new ItemSelectMouseListener( BasicPresentationListView.this));
		panel.addHierarchyBoundsListener( new AncestorBoundsListener( BasicPresentationListView.this));
		panel.addComponentListener( new ComponentResizeListener(
		                              BasicPresentationListView.this));
		
		ValueDragger.createValueDragger(panel, viewerData,
		    new BasicDragSource(this));
		return panel;
	}
  
  public void destroy() { }
	
	@Override
	public void configure() {
		if (viewState == null)
		  return;
  	if (panel == null)
  	  return;
  	Graphics g = panel.getGraphics();
  	if (g == null)
  	  return;
  	Font font = scaleFont( panel.getFont());
  	g.setFont( font);
  	FontMetrics fmets = g.getFontMetrics();
  	elements = new PresentationElement();
  	int maxLabelSize = 0;
 	int maxIndexSize = 0;
    String[] indexes = getIndexes();
    if (showVertical()) {
      int maxIndex = 9;
      if (itemCount > 9)
        maxIndex = itemCount - (header? 2: 1);
      int nChars = (int)Math.log10( maxIndex) + 1;
      String label = labelTexts[1].substring(0, Math.min( nChars, Math.min(12, labelTexts[1].length())));
      maxLabelSize = (int)Math.ceil( fmets.getStringBounds(label, g).getWidth());
      if (indexes != null)
        for (String index: indexes) {
          int indexSize = (int)Math.ceil( fmets.getStringBounds(index, g).getWidth());
          if (indexSize > maxIndexSize)
            maxIndexSize = indexSize;
        }
    } else {
      maxLabelSize = fmets.getHeight();
      if (indexes != null)
        maxIndexSize = fmets.getHeight();
    }
    if (startLinkToEnd || endLinkToStart) {
      int minSize = fmets.getHeight() / 2;
      if (maxLabelSize < minSize)
        maxLabelSize = minSize;
    }
    int leftTabsCount = 0;
    if (linked)
      leftTabsCount = backLinks? 2: 1;
    elements.configure(
          g, null, leftTabsCount, 1, null,
          null, maxLabelSize, maxIndexSize, 1 | (showVertical()? 2: 0) |
          (valuesAreObjects()? 8: 0) |
          (showSimple()? 16: 0) |
          (showEmbedded()? 32: 0),
          getElementChars()
          );
    Rectangle r = Util.getScrolledRect( panel);
    int height = r.height;
    int width = r.width;
    int linkMargin = 0;
    if (startLinkToEnd || endLinkToStart) {
      linkMargin = elements.getMargin();
      if (startLinkToEnd && endLinkToStart)
        linkMargin += elements.getLinkGap();
    }
    int vMargin = 0;
    int hMargin = 0;
    if (showVertical()) {
      vMargin = Math.max( elements.getMargin(), linkMargin);
      maxVisible = (height - 2 * (vMargin + elements.getBorder() * 2)) /
                                            elements.getElementHeight() + 4;
      offset = (r.y - vMargin - elements.getBorder() * 2) /
                                              elements.getElementHeight() - 1;
      if (offset < 0) {
        maxVisible += offset;
        offset = 0;
      }
    } else {
      hMargin = Math.max( elements.getMargin(), linkMargin);
      maxVisible = (width - 2 * (hMargin  + elements.getBorder() * 2)) /
                                      elements.getElementWidth() + 4;
      offset = (r.x - hMargin - elements.getBorder() * 2) /
                                      elements.getElementWidth() - 1;
      if (offset < 0) {
        maxVisible += offset;
        offset = 0;
      }
    }
    if (showReversed())
      offset = Math.max( 0, itemCount - offset - maxVisible); // the elements are drawn from the other end
    if (maxVisible <= 0)
      maxVisible = 1;
    visibleCount = maxVisible;
    if (visibleCount > itemCount)
      visibleCount = itemCount;
    
    if (showVertical()) {
      originX = vMargin + elements.getBorder() * 2;
      originY = linkMargin + elements.getBorder() * 2;
    } else {
      originX = hMargin + elements.getBorder() * 2;
      originY = linkMargin + elements.getBorder() * 2;
    }
    if (showVertical()) {
      viewerData.setLabelPos( null, null, null, null, null, null);
    } else {
      Rectangle firstRect = elements.getNodeRect( getElementRect(0));
      Point primRefPt = new Point( -1, firstRect.y +
                                            firstRect.height / 2);
      Point auxRefPt = new Point( firstRect.x - 1, firstRect.y +
                                            firstRect.height / 2);
      viewerData.setLabelPos( primRefPt, LabelHorzPosition.LEFT,
          LabelVertPosition.CENTER, auxRefPt, LabelHorzPosition.LEFT,
          LabelVertPosition.CENTER);
    }
    
    GuiState s = new GuiState();
    s.offset = offset;
    s.itemCount = visibleCount;
    s.selIndex = selIndex;
    s.selType = selType;
    boolean vChange = guiState == null || s.offset != guiState.offset ||
        s.itemCount > guiState.itemCount || s.selIndex != guiState.selIndex ||
        (s.selIndex >= 0 && s.selType != guiState.selType);
    guiState = s;
    
    Dimension d = new Dimension();
    if (showVertical()) {
      d.height = itemCount * elements.getElementHeight() +
          2 * (vMargin + elements.getBorder() * 2);
      d.width = elements.getElementWidth();
    } else {
      d.width = itemCount * elements.getElementWidth() +
          2 * (hMargin + elements.getBorder() * 2);
      d.height = elements.getElementHeight();
    }
    if (!d.equals( panel.getPreferredSize())) {
      panel.setPreferredSize( d);
      panel.setSize( d);
      panel.revalidate();
      panel.validate();
    }
    if (vChange)
      viewerData.update();
    g.dispose();
  }
	
	public abstract String getViewName();
	public abstract int getPriority( ViewerPriorityData data);
	
	/**
	 * Updates the view
	 */
	@Override
	public void updateGui() {
		super.updateGui();
		configure();
	}

	/**
	 * Updates the view with the view state supplied. The view state is the state
	 * that provides the list of numeric indexes, labels, and ElementData's for
	 * the list view. 
	 * @param origin the index of the first element to be displayed
	 * @param elements the values to be displayed
	 * @param labels the labels to be displayed, maps index to label
	 * @param totalSize the number of elements in the list
	 * @param valuesAreObjects true if the elements are objects, false if the
	 * 													elements are primitives.
	 */
	public void updateGui( int origin, ElementData[] elements, Map labels,
	                                int totalSize, boolean valuesAreObjects) {
		super.updateGui();
		ViewState state = new ViewState();
		state.origin = origin;
		state.elementCount = elements.length;
		state.elements = elements;
		state.totalCount = totalSize;
		state.labels = labels;
		viewState = state;
		if (setItemCount( totalSize) | setValuesAreObjects( valuesAreObjects))
			configure();
		panel.repaint();
	}

	/**
	 * Sets the number of elements in the list view. Returns true if this is a
	 * change to number of elements in configuration, false otherwise.
	 * @param set the number of elements in the list view
	 * @return true if changed, false otherwise
	 */
	public boolean setItemCount( int set) {
		if (itemCount == set)
			return false;
		itemCount = set;
		if (selIndex >= itemCount)
			selIndex = -1;
		
		int labelCount = (linked && header && itemCount > 0? itemCount - 1: itemCount);
		setSizeLabelText( labelTexts[0] + labelCount);
		return true;
	}

	public String[] getIndexes() {
    return null;
  }
	
	final void paintList( JPanel panel, Graphics g) {
	    if (elements == null)
	      return;
	    ViewState state = viewState;
	    if (state == null)
	      return;
	    if (state.totalCount < visibleCount)
	      return;
	    if (selectionColor == null)
	      initSelectionColor();
	    Graphics2D g2 = (Graphics2D)g;
	    PaintUtil.prepareGraphics(g2);
	    int panelWidth = this.panel.getWidth();
	    Font font = scaleFont( this.panel.getFont());
	    g2.setFont( font);
	    int wItem = state.origin - 1;
	    int nextLabelIndex = state.totalCount;
	    if (state.labels != null) {
	      for (; wItem >= 0; wItem--)
	        if (state.labels.containsKey(wItem))
	          break;
	      for (nextLabelIndex = state.origin; nextLabelIndex < itemCount; nextLabelIndex++)
	        if (state.labels.containsKey(nextLabelIndex))
	          break;
	    }
		for (int i = state.origin; i < state.origin + state.elementCount &&
                               i < state.totalCount; i++) {
			ElementData element = state.elements[i - state.origin];
			boolean selected = i == selIndex && selType == CONTAINER;
			boolean valueViewUp = i == selIndex && selType == VALUE;
			Color textColor = Color.black;
			if (element.highlighted)
				textColor = Color.red;
			String index;
			if (linked)
			  index = i == 0 && header? "-":
			    String.valueOf(header? i - 1: i);
			else
			  index = String.valueOf(i);
			Color bgColor = Colors.getBgCol( ! element.disabled);
			Color fgColor = Colors.getObjCol( ! element.disabled);

			Rectangle r = getElementRect( i);
			String label = null;
			int maxSpace = 0;
			if (i == nextLabelIndex) {
			  label = (String)state.labels.get(i);
			  int under = r.x + r.width / 2;
			  maxSpace = Math.min( under, panelWidth - under);
			  if (! showVertical() && wItem >= 0) {
                Rectangle wItemRect = getElementRect( wItem);
                maxSpace = Math.min( maxSpace, under - (
                        wItemRect.x + wItemRect.width / 2));
			  }
              wItem = nextLabelIndex;
              nextLabelIndex++;
              for (; nextLabelIndex < itemCount; nextLabelIndex++)
                if (state.labels.containsKey(nextLabelIndex))
                  break;
              if (! showVertical() && nextLabelIndex < itemCount) {
                    Rectangle oneAfter = getElementRect( nextLabelIndex);
                    maxSpace = Math.min( maxSpace, Math.max( 0, oneAfter.x +
                      oneAfter.width/2) - under);
              }
			}
			int labelPixelOffset = maxSpace - elements.getEdge();
			labelPixelOffset *= 2;

			boolean[] endHack = null;
			if (backLinks) {
			  boolean hack0 = false, hackLast = false;
			  if (i == 0 && startLinkToEnd == false)
			    hack0 = true;
			  if (i == state.totalCount - 1 && endLinkToStart == false)
			    hackLast = true;
			  endHack = hackLast? (hack0? nullTT: nullTF):
			                      (hack0? nullFT: nullFF);
			} else
			  endHack = i < state.totalCount - 1 || endLinkToStart ?
			                                            nullF : nullT;
			
			elements.paintElement( g2, r, bgColor, fgColor, selectionColor, selected,
				valueViewUp, ! element.expandable, element.text, textColor,
				                     endHack, index, label, labelPixelOffset);
		}

		if (! valuesAreObjects() &&
		                       selIndex >= state.origin &&
			                   selIndex < state.origin + state.elementCount)
			elements.paintSelectedNodeBorder( g2,
					                         getElementRect( selIndex), selectionColor);
		// paint links on top of elements
		
		Rectangle lastRect = getElementRect( state.origin);
		Rectangle r = getElementRect( state.origin - 1);
		Rectangle firstRect = null;
		Color clipStyle = Color.black;
        g2.setColor( clipStyle);
	    double horzLinkLineLength = startLinkToEnd? elements.getLinkGap(): 0;
	    double planeOffset = elements.getEdge() +
	        (elements.getEdge() % 2 == 0? 0: 0.5);
	    double sideDecision = showVertical()?
	        lastRect.x - horzLinkLineLength + planeOffset:
	        lastRect.getMaxY() + horzLinkLineLength - planeOffset; 
	    double sideLine = showVertical()? lastRect.x + planeOffset:
	        lastRect.getMaxY() - planeOffset; 
	    double fudgeFactor = elements.getEdge() / 2.0;
	    for (int i = state.origin; i < state.origin + state.elementCount &&
	                               i < state.totalCount; i++) {
	      ElementData element = state.elements[i - state.origin];
	      firstRect = r;
          r = lastRect;
		  lastRect = getElementRect( i + 1);
		  if (linked && i + 1 < state.origin + state.elementCount) {
			// line to next element
			Point2D.Double p1 = elements.getRightLinkSource( r);
			Rectangle nextr = elements.getNodeRect( lastRect);
			if (i < itemCount - 1) {
			  if (showVertical())
			    PaintUtil.drawVertArrow( g2, p1.x, p1.y, nextr.y, elements.getEdge(),
			                      elements.getArrowHeadWidth());
			  else
			    PaintUtil.drawHorzArrow( g2, p1.y, p1.x, nextr.x, elements.getEdge(),
			                            elements.getArrowHeadWidth());
			}		  
		  }
          if (linked && backLinks && i > state.origin) {
            // line back to previous element
            Point2D.Double p1 = elements.getLeftLinkSource( r);
            Rectangle nextr = elements.getNodeRect( firstRect);
            if (i > 0) {
              if (showVertical())
                PaintUtil.drawVertArrow( g2, p1.x, p1.y, nextr.getMaxY(),
                  elements.getEdge(), elements.getArrowHeadWidth());
              else
                PaintUtil.drawHorzArrow( g2, p1.y, p1.x, nextr.getMaxX(),
                  elements.getEdge(), elements.getArrowHeadWidth());
            }           
          }
          if (endLinkToStart) {
            if (showVertical()) {
              if (i == 0) {
                Point2D.Double p1 = elements.getRightLinkSource( r);
                Rectangle nextr = elements.getNodeRect( r);
                double jogY = r.y - elements.getMargin() -
                    horzLinkLineLength + planeOffset;
                PaintUtil.drawVertArrow( g2, p1.x, jogY, nextr.y, elements.getEdge(),
                                          elements.getArrowHeadWidth());
                PaintUtil.drawHorzLine(g2, jogY, sideDecision - fudgeFactor, p1.x +
                                   fudgeFactor, elements.getEdge());
                PaintUtil.drawVertLine( g2, sideDecision, jogY, r.getMaxY(),
                    elements.getEdge());
              } else if (i == state.totalCount - 1) {
                Point2D.Double p1 = elements.getRightLinkSource( r);
                double jogY = r.getMaxY() + elements.getMargin() +
                    horzLinkLineLength - planeOffset; 
                PaintUtil.drawVertLine( g2, p1.x, p1.y, jogY, elements.getEdge());
                PaintUtil.drawHorzLine( g2, jogY, sideDecision - fudgeFactor,
                                          p1.x + fudgeFactor, elements.getEdge());
                PaintUtil.drawVertLine( g2, sideDecision, r.y, jogY,
                    elements.getEdge());
              } else {
                double jogY = r.y;
                PaintUtil.drawVertLine( g2, sideDecision, jogY, r.getMaxY(),
                    elements.getEdge());
              }
            } else {
              if (i == 0) {
                Point2D.Double p1 = elements.getRightLinkSource( r);
                Rectangle nextr = elements.getNodeRect( r);
                double jogX = r.x - elements.getMargin() -
                    horzLinkLineLength + planeOffset;
                PaintUtil.drawHorzArrow( g2, p1.y, jogX, nextr.x, elements.getEdge(),
                                          elements.getArrowHeadWidth());
                PaintUtil.drawVertLine(g2, jogX, p1.y - fudgeFactor,
                    sideDecision + fudgeFactor, elements.getEdge());
                PaintUtil.drawHorzLine( g2, sideDecision, jogX, r.getMaxX(),
                    elements.getEdge());
              } else if (i == state.totalCount - 1) {
                Point2D.Double p1 = elements.getRightLinkSource( r);
                double jogX = r.getMaxX() + elements.getMargin() +
                    horzLinkLineLength - planeOffset;
                PaintUtil.drawHorzLine( g2, p1.y, p1.x, jogX, elements.getEdge());
                PaintUtil.drawVertLine( g2, jogX, p1.y - fudgeFactor,
                    sideDecision + fudgeFactor, elements.getEdge());
                PaintUtil.drawHorzLine( g2, sideDecision, r.x, jogX, elements.getEdge());
              } else {
                double jogX = r.x;
                PaintUtil.drawHorzLine( g2, sideDecision, jogX, r.getMaxX(),
                    elements.getEdge());
              }
            }
          }
          if (startLinkToEnd) {
            if (showVertical()) {
              if (i == 0) {
                Point2D.Double p1 = elements.getLeftLinkSource( r);
                double jogY = r.y - elements.getMargin() + planeOffset;
                PaintUtil.drawVertLine( g2, p1.x, jogY, p1.y, elements.getEdge());
                PaintUtil.drawHorzLine( g2, jogY, sideLine - fudgeFactor,
                                                p1.x + fudgeFactor, elements.getEdge());
                PaintUtil.drawVertLine( g2, sideLine, jogY, r.getMaxY(),
                                                                elements.getEdge());
              } else if (i == state.totalCount - 1) {
                Point2D.Double p1 = elements.getLeftLinkSource( r);
                Rectangle nextr = elements.getNodeRect( r);
                double jogY = r.getMaxY() + elements.getMargin() -
                                                planeOffset;
                PaintUtil.drawVertArrow( g2, p1.x, jogY, nextr.getMaxY(),
                                          elements.getEdge(), elements.getArrowHeadWidth());
                PaintUtil.drawHorzLine( g2, jogY, sideLine - fudgeFactor,
                                                p1.x + fudgeFactor, elements.getEdge());
                PaintUtil.drawVertLine( g2, sideLine, r.y, jogY,
                                                                elements.getEdge());
              } else {
                double jogY = r.y;
                PaintUtil.drawVertLine( g2, sideLine, jogY, r.getMaxY(),
                                                                elements.getEdge());
              }
            } else {
              if (i == 0) {
                Point2D.Double p1 = elements.getLeftLinkSource( r);
                double jogX = r.x - elements.getMargin() + planeOffset;
                PaintUtil.drawHorzLine( g2, p1.y, jogX, p1.x, elements.getEdge());
                PaintUtil.drawVertLine( g2, jogX, p1.y - fudgeFactor,
                                sideLine + fudgeFactor, elements.getEdge());
                PaintUtil.drawHorzLine( g2, sideLine, jogX, r.getMaxX(),
                                                                elements.getEdge());
              } else if (i == state.totalCount - 1) {
                Point2D.Double p1 = elements.getLeftLinkSource( r);
                Rectangle nextr = elements.getNodeRect( r);
                double jogX = r.getMaxX() + elements.getMargin() -
                                                                planeOffset;
                PaintUtil.drawHorzArrow( g2, p1.y, jogX, nextr.getMaxX(),
                                          elements.getEdge(), elements.getArrowHeadWidth());
                PaintUtil.drawVertLine( g2, jogX, p1.y - fudgeFactor,
                                sideLine + fudgeFactor, elements.getEdge());
                PaintUtil.drawHorzLine( g2, sideLine, r.x, jogX,
                                                                elements.getEdge());
              } else {
                double jogX = r.x;
                PaintUtil.drawHorzLine( g2, sideLine, jogX, r.getMaxX(),
                                                                elements.getEdge());
              }
            }
          }
		}
	}

	/**
	 * Get the rectangle of the screen space for an element at a specified index of
	 * the list of data.
	 * @param index the index of an element in the list being presented
	 * @return the rectangle of screen space for that element
	 */
	Rectangle getElementRect( int index) {
	  int displayIndex = index - offset;
	  if (showVertical()) {
	    int y;
	    if (showReversed())
	      y = originX + ((itemCount - 1) - index) * elements.getElementHeight();
	    else
	      y = originX + index * elements.getElementHeight();
	    return new Rectangle( originY, y,
	        elements.getElementWidth(), elements.getElementHeight());
	  }
	  int x;
	  if (showReversed())
	    x = originX + ((itemCount - 1) - index) * elements.getElementWidth();
	  else
	    x = originX + index * elements.getElementWidth();
	  return new Rectangle( x, originY,
	      elements.getElementWidth(), elements.getElementHeight());
    }

	/**
	 * Updates the view
	 */
	public void updateView() {
		if (panel != null)
			panel.repaint();
	}

	/**
	 * Schedules scrolling of the view to the element at the specified index.
	 * @param index the index of the element to be made visible
	 */
	public void center(int index) {
		SwingUtilities.invokeLater( new ScrollToItemTask(this, index));
	}

	/**
	 * Selects an element by index of the list.
	 * @param index the index of the selection
	 * @param type the type of selection
	 */
	public void setSelection(int index, int type) {
		selIndex = index;
		selType = linked? type: VALUE;
		configure();
	}
	
	public GuiState getGuiState() {
      return guiState;
    }

	/**
	 * Returns true if the list is linked, false if it is not.
	 * @return true if the list is linked, false if it is not
	 */
	public boolean showLinked() { return linked; }

    @Override
    public boolean noSimpleForPrimitives() { return ! showLinked(); }

    @Override
    public void setSelectionViewValue( int debugState, Value valueParam,
                                         DebugContext context, String section,
                                         String var, boolean get) {
      selectedValue = valueParam;
      super.setSelectionViewValue( debugState, valueParam, context, section, var, get);
    }

    /**
	 * Returns the scrollable unit increment for the current arrangement and size
	 * of the elements in the list.
	 * @return the scrollable unit increment for the current arrangement and size
	 * 			of the elements in the list view.
	 */
	@Override
	public int getScrollableUnitIncrement( Rectangle visibleRect,
											 int orientation,
											 int direction)
	{
		if (elements == null)
			return 1;
		if (orientation == SwingConstants.VERTICAL) {
			if (! showVertical())
				return Math.max( 1, elements.getElementHeight() / 2);
			int start = originX;
			int size = elements.getElementHeight();
			if (direction < 0) {
				int incr = ((visibleRect.y - start - 1) % size + size) % size + 1;
				return incr;
			}
			return size - ((visibleRect.y - start) % size + size) % size;
		}
    	if (showVertical())
    		return Math.max( 1, elements.getElementHeight() / 2);

		int start = originX;
		int size = elements.getElementWidth();
		if (direction < 0) {
			int incr = ((visibleRect.x - start - 1) % size + size) % size + 1;
			return incr;
		}
		return size - ((visibleRect.x - start) % size + size) % size;
	}

	/**
	 * Data to be presented in the view.
	 */
	public static class ElementData {

		private String text;
		boolean expandable;
		private boolean highlighted;
	    private boolean disabled;
	    private Value key;
        private Value value;

		public ElementData( String text,
							 boolean highlighted, boolean disabled,
                             Value key, Value value)
		{
			this.text = text;
			this.expandable = value != null && value.isObject() && ! value.isNull();
			this.highlighted = highlighted;
			this.disabled = disabled;
            this.key = key;
			this.value = value;
		}
	}

	/**
	 * State of the displayed list view.
	 */
	public static class GuiState {
	  private int offset;
		private int itemCount = 10;
		private int selIndex = -1, selType;

		public int getOffset() { return offset; }
		public int getItemCount() { return itemCount; }
		public int getSelIndex() { return selIndex; }
		public int getSelType() { return selType; }
	}
	
	private static char[] prepareChars( String data) {
	  char[] retVal = data.toCharArray();
	  if (retVal.length == 1)
        retVal[0] ^= 0x1d;
	  return retVal;
	}

    private static String decodeString(char[] array) {
        for (int i = 0, size = array.length; i < size; i++)
            array[i] ^= (i % 5 == 0? '\u0015': i % 5 == 1? '.':
                    i % 5 == 2? 'D': i % 5 == 3? '\u007f': '\u001d');
        return new String(array).intern();
    }
}
