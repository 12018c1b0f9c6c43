package solsavo.viewer.presentation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;

import solsavo.viewer.Colors;
import solsavo.viewer.LabelHorzPosition;
import solsavo.viewer.LabelVertPosition;
import solsavo.viewer.PaintUtil;
import solsavo.viewer.Util;
import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerPriorityData;
import solsavo.viewer.ViewerRoot;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.ViewerValueData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

/** A view that displays the text for a value in a single centered box.
*/
public abstract class PresentationNodeView extends ViewerRoot
{
/** the element supplying edge, border and height metrics */
private PresentationElement element;
/** the view's recommended size in the main panel */
private Dimension mainSize;
/** the size of the box drawn for the value */
private Dimension nodeSize;
/** the current state of this view */
private TextState state;
/** two fixed strings measured to bound the view widths */
private static String[] data;

/** Constructs an uninitialized node view. */
public PresentationNodeView()
	{
	// call superclass constructor with main panel flag off
	super(false);
	}

/** Called when this view is being deleted or replaced. Nothing needs to be cleaned up here.
*/
public void destroy()
	{
	}

/** Returns the name identifying this view type.
*  @return this view's name
*/
public abstract String getViewName();

/** Returns this view's priority regarding being selected as the default view for some value - a higher
*   number indicates a higher priority.
*  @param priorityData this view's priority info
*  @return this view's priority - a higher number indicates a higher priority
*/
public abstract int getPriority(ViewerPriorityData priorityData);

/** Updates this view's state from the current value data.
*  @param valueData the node value data that the state is being updated for
*  @param updateData the update data
*  @param context the context the new data was obtained in
*  @exception ViewerException if an error occurs during the update process
*/
@Override
public void updateState(ViewerValueData valueData, ViewerUpdateData updateData, DebugContext context)
				throws ViewerException
	{
	// build 'state' data object from value data
	TextState state = new TextState();
	Value value = valueData.getValue();
	state.name = Util.encodeString(getDisplayText(value, context), true);
	boolean primitive = value.isPrimitive();
	state.enabled = primitive;
	// save new view state info
	this.state = state;
	}

/** Constructs and returns the text to display in the main view.
*  @param value the value to construct the display text for
*  @param context a context that can be used to get values that may be in the encompassed value
*  @return the display text representing the specified value
*  @exception ViewerException if an error occurs during the update process 
*/
public abstract String getDisplayText(Value value, DebugContext context) throws ViewerException;

/** Configures for the current value by measuring the text and computing the view sizes.
*/
@Override
public void configure()
	{
	// if there is no state yet, nothing to configure
	TextState state = this.state;
	if (state == null)
		return;
	// get a Graphics for measuring text
	JPanel mainPanel = getMainPanel();
	Graphics graphicsNoft = mainPanel.getGraphics();
	// if the panel has no graphics yet, text can't be measured
	if (graphicsNoft == null)
		return;
	// adjust the graphics mode to improve text appearance
	PaintUtil.prepareGraphics((Graphics2D) graphicsNoft);
	// get a bold version of the font for setting element info
	Font font = mainPanel.getFont();
	Font boldFont = font.deriveFont(Font.BOLD, font.getSize());
	graphicsNoft.setFont(boldFont);
	// create a PresentationElement to use to set font info
	element = new PresentationElement();
	element.configure(graphicsNoft, null, 0, 1, null, null, 0, 0, 0x110, 100);
	// determine the needed size to hold this view's text with a bit of padding
	FontMetrics fontMetrics = graphicsNoft.getFontMetrics();
	int width1 = fontMetrics.stringWidth(state.name), width2 = fontMetrics.stringWidth(data[0]);
	int oneEdge = element.getEdge() + element.getBorder();
	int width = Math.max(width1, width2) + 2 + oneEdge * 2;
	// done with graphics for now so can free its resources
	graphicsNoft.dispose();
	// create a box using this width and a height that fits one line of text
	int height = element.getFieldNodeHeight();
	nodeSize = new Dimension(width, height);
	// the main size is no wider than needed for the second measuring string
	int width3 = Math.min(width, fontMetrics.stringWidth(data[1]) + 2 + oneEdge * 2);
	Dimension mainSize = new Dimension(width3, element.getFieldNodeHeight());
	// reposition label indicators
	positionLabels();
	// if the main panel size changed, let container lay out components
	if (!mainSize.equals(this.mainSize))
		{
		this.mainSize = mainSize;
		mainPanel.revalidate();
		mainPanel.validate();
		}
	}

/** Computes the positions and anchor points for the label indicators relative to the main panel.
*/
final void positionLabels()
	{
	// position 0,0 is upper left corner of this view; labels go at the vertical center, one just left
	//   of the view and one just left of the box
	JPanel mainPanel = getMainPanel();
	int width1 = Math.max((mainPanel.getWidth() - nodeSize.width) / 2, 0), height1 = mainPanel.getHeight() / 2;
	Point srcPoint = new Point(-1, height1),
				destPoint = new Point(width1 - 1, height1);
	getVIData().setLabelPos(srcPoint, LabelHorzPosition.LEFT, LabelVertPosition.CENTER, destPoint,
				LabelHorzPosition.LEFT, LabelVertPosition.CENTER);
	}

/** Paints the contents of this view.
*  @param g2d the Graphics2D to paint with
*  @param mainPanel the component to paint on
*/
@Override
public void paintMainView(Graphics2D g2d, JPanel mainPanel)
	{
	// if nothing to paint, abort
	TextState state = this.state;
	if (state == null)
		return;
	// if configuring has not been done, nothing to paint
	if (element == null)
		return;
	// adjust the graphics mode to improve text appearance
	PaintUtil.prepareGraphics(g2d);
	int width = mainPanel.getWidth(), height = mainPanel.getHeight();
	// get a bold version of the font to use for drawing
	Font font = mainPanel.getFont();
	Font boldFont = font.deriveFont(Font.BOLD, font.getSize());
	g2d.setFont(boldFont);
	// create the rectangle for the box, adjusting its size to fit the area if needed
	Rectangle rectangle = new Rectangle(nodeSize);
	if (width < rectangle.width)
		rectangle.width = width;
	else if (width > rectangle.width)
		rectangle.x = (width - rectangle.width) / 2;
	if (height < rectangle.height)
		rectangle.height = height;
	else if (height > rectangle.height)
		rectangle.y = (height - rectangle.height) / 2;
	// display a background rectangle using a different color, depending on whether the value is primitive
	Color bgColor = state.enabled ? Colors.getBgCol() : Colors.getObjCol();
	g2d.setColor(bgColor);
	g2d.fill(rectangle);
	// draw the box outline and text in black
	g2d.setColor(Color.black);
	PaintUtil.drawRect(g2d, rectangle, element.getThinEdge());
	String text = state.name;
	// (check just in case)
	if (text == null)
		text = "";
	// chop the text to fit inside the box
	int width3 = rectangle.width - (element.getBorder() + element.getEdge()) * 2;
	text = Util.encodeString(text, true);
	text = Util.chopText(text, g2d, width3);
	// paint the (possibly chopped) text
	PaintUtil.drawCenteredText(text, g2d, rectangle);
	}

/** Returns this view's (recommended) size in the main panel.
*  @return this view's main display size
*/
@Override
public Dimension getMainSize()
	{
	return mainSize;
	}

/** Creates this view's gui.
*  @param mainPanel the main panel this view can display its data in
*/
@Override
public void buildGui(JPanel mainPanel)
	{
	// set up a listener to update any label indicators when the main panel changes size
	NodeViewResizeListener listener = new NodeViewResizeListener(this);
	mainPanel.addComponentListener(listener);
	}

static
	{
	// set up two fixed strings measured to bound the view widths
	data = new String[2];
	String text = "";
	char[] charText = toXorChars(text);
	text = decodeXorString(charText);
	data[0] = text;
	text = "";
	charText = toXorChars(text);
	text = decodeXorString(charText);
	data[1] = text;
	}


/** A listener that informs the node view when the main panel changes size. */
class NodeViewResizeListener extends ComponentAdapter
{
/** the viewer this listener belongs to */
private PresentationNodeView pnView;

/** Constructs a resize listener for the specified view.
*  @param pnView the presentation viewer this listener belongs to
*/
NodeViewResizeListener(PresentationNodeView pnView)
	{
	// save params
	this.pnView = pnView;
	}

/** Called when the main panel changes size.
*  @param e the indicator of what happened
*/
public void componentResized(ComponentEvent e)
	{
	// position the labels for this view
	pnView.positionLabels();
	}
}


/** The text currently being displayed by the view plus other information needed by the paint method. */
static class TextState
{
/** the text being displayed */
String name;
/** true if the value is a primitive, which selects the background color instead of the object color */
boolean enabled;
}

    private static char[] toXorChars(String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 37);
        }
        return charArray;
    }

    private static String decodeXorString(char[] buffer) {
        char[] decoded = buffer;
        int position = 0;
        int length = decoded.length;
        while (true) {
            int limit = length;
            if (limit <= position) {
                break;
            }
            char[] target = decoded;
            int slot = position;
            char c = (char) (target[slot] ^ ((char) (position % 5 == 0 ? '!' : position % 5 == 1 ? ':' : position % 5 == 2 ? 'J' : position % 5 == 3 ? 24 : '%')));
            target[slot] = c;
            position++;
            length = limit;
        }
        return new String(decoded).intern();
    }
}
