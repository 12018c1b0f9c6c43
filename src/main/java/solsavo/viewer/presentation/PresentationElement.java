package solsavo.viewer.presentation;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;
import java.util.ArrayList;
import java.util.List;

import solsavo.viewer.PaintUtil;
import solsavo.viewer.Sizes;
import solsavo.viewer.Util;
import solsavo.viewer.jgrdi.Value;

/**
 * Locates and paints an object element.
 */
public class PresentationElement
{
    public static final int NODE_LABELS = 0x1;
    public static final int VERTICAL = 0x2;
    public static final int TREE = 0x4;
    public static final int VALUES_ARE_OBJECTS = 0x8;
    public static final int SIMPLE = 0x10;
    public static final int EMBEDDED = 0x20;
    public static final int ROUND = 0x40;
    public static final int UP = 0x80;
    public static final int HASH_ARRAY_ELEMENT = 0x100;
    public static final int REVERSED = 0x200;

    public static final int CONTAINER_ITEM = -1;
    public static final int NO_ITEM = -2;

    public static final int FI_OBJECT = 1;
    public static final int FI_PRIMITIVE = 2;
    public static final int FI_ERROR = 3;

    public static final int ADT_OBJECT = 0;
    public static final int ADT_PRIMITIVE = 1;
    public static final int ADT_GENERAL = 2;

    public static final int NO_SEL = -1;
    public static final int ARRAY_SEL = -2;

    public interface FieldInfo
    {
        /**
         * Returns the field name.
         */
        String getName();

        /**
         * Returns the text of the field.
         */
        String getText();

        /**
         * Returns an <code>FI_</code> constant to indicate whether the
         * field is an object, a primitive, or is broken in some way.
         */
        int getType();

        /**
         * Returns whether the field is a null reference.
         */
        boolean isNull();
    };

    public interface ArrayElementInfo
    {
        /**
         * Returns the element label text.
         */
        String getText();

        /**
         * Returns the original value.
         */
        Value getValue();

        /**
         * Returns the original value used for the node.
         */
        Value getNodeValue();
    }

    public interface ArrayInfo
    {
        /**
         * Returns the field name.
         */
        String getFieldName();

        /**
         * Returns the original field value.
         */
        Value getFieldValue();

        /**
         * Returns an <code>ADT_</code> constant to indicate whether the
         * array is a collection of objects, a collection of primitives,
         * or is of a general type.
         */
        int getType();

        ArrayElementInfo[] getElementData();

        /**
         * Returns whether the last element stands for more data that
         * is not shown.
         */
        boolean isContinued();
    };

    private int leadingOffset;
    private int outerMargin;
    private int nodeWidth;
    private int nodeHeight;
    private int elementWidth;
    private int elementHeight;

    private int linkCount;
    private int valueCount;
    private int labelWidth;

    private int fontHeight;
    private int fontAscent;
    private int margin;
    private int border;
    private int edge;
    private int thinEdge;
    private int squareLength;
    private int squareSpace;
    private int arrowHeadWidth;
    private int arrowLength;

    private int valueWidth;
    private int valueHeight;
    private int fieldWidth;
    private int fieldNodeHeight;
    private int[] fieldLabelX;  // relative to edge of object element
    private int[] fieldValueX;  // relative to edge of object element

    // Array area
    private int arrayHeight;
    private int arrayElementWidth;
    private int arrayLabelWidth;
    private String arrayName;
    private String[] elementTexts;

    private boolean vertical;
    private boolean reversed;
    private boolean up;
    private boolean tree;
    private boolean valuesAreObjects;
    private boolean simple;
    private boolean embedded;
    private boolean round;
    private boolean hashArrayElement;

    private Point[] valuePoints;
    private Point2D.Double[] valueCenters;
    private Point2D.Double[] linkPoints;
    private List connectorRects;

    private int arrayType;
    private boolean arrayContinued;

    private int triangleSize;
    private Color triangleColor = new Color(0, 100, 0);

    private int fieldsWidth;

    private static String continuationText;

    public PresentationElement()
    {
    }

    public void configure(Graphics g, String[] exportedNames,
        int numLinks, int numValues, List fields, ArrayInfo arrayInfo,
        int specWidth, int fieldsWidth, int eltFlags, int intCellWidth)
    {
        vertical = (eltFlags & VERTICAL) != 0;
        reversed = (eltFlags & REVERSED) != 0;
        tree = (eltFlags & TREE) != 0;
        up = ((eltFlags & UP) != 0) || reversed;
        valuesAreObjects = (eltFlags & VALUES_ARE_OBJECTS) != 0;
        simple = (eltFlags & SIMPLE) != 0;
        embedded = (numValues > 0) && ((eltFlags & EMBEDDED) != 0);
        round = (eltFlags & ROUND) != 0;
        hashArrayElement = (eltFlags & HASH_ARRAY_ELEMENT) != 0;

        if(arrayInfo == null) {
            arrayName = null;
            elementTexts = null;
        }
        else {
            arrayName = arrayInfo.getFieldName();
            arrayType = arrayInfo.getType();
            arrayContinued = arrayInfo.isContinued();

            ArrayElementInfo[] arrayElements = arrayInfo.getElementData();
            elementTexts = new String[arrayElements.length];
            for(int i = 0; i < arrayElements.length; i++) {
                elementTexts[i] = arrayElements[i].getText();
            }
        }

        linkCount = numLinks;
        linkPoints = new Point2D.Double[linkCount];
        connectorRects = new ArrayList();

        valueCount = numValues;
        valuePoints = new Point[valueCount];
        valueCenters = new Point2D.Double[valueCount];
        leadingOffset = specWidth;

        FontMetrics fontMetrics = g.getFontMetrics();
        fontAscent = fontMetrics.getAscent();
        fontHeight = fontMetrics.getHeight();

        triangleSize = (fontHeight + 2)/4;

        //
        // Init size variables.
        //
        edge = Sizes.getThickEdge(fontHeight);

        if(tree) {
            arrowLength = Math.max(fontHeight*2/3, edge*3);
        }
        else {
            arrowLength = Math.max(fontHeight, edge*4);
        }

        margin = fontHeight*3/8;
        if(margin*2 < arrowLength) {
            margin = (arrowLength + 1)/2;
        }

        border = Sizes.getNarrowBorder(fontHeight);

        if(vertical && (leadingOffset > 0)) {
            leadingOffset += margin/2 + border;
        }

        outerMargin = leadingOffset + fieldsWidth;

        if((fieldsWidth > 0) && vertical) {
            outerMargin += border*2 + triangleSize;
        }
        else {
            outerMargin += triangleSize;
        }

        thinEdge = Sizes.getThinEdge(fontHeight);
        squareLength = Sizes.getNullSquare(fontHeight);
        squareSpace = Sizes.getLaunchSquare(fontHeight);
        arrowHeadWidth = Sizes.getArrowHeadWidth(fontHeight);

        int interiorWidth = intCellWidth*fontMetrics.stringWidth("0")/10;
        valueWidth = interiorWidth + (edge + border)*2 + 1;
        fieldWidth = (valueWidth/2)*2 + edge%2;

        if(round) {
            int roundFieldHeight = interiorWidth + edge*2 + 1;
            valueWidth = Math.min((int)Math.ceil(2.0*Math.sqrt(
                roundFieldHeight*roundFieldHeight/4.0 +
                fontHeight*fontHeight/4.0)), valueWidth);
        }

        valueWidth = (valueWidth/2)*2 + edge%2;

        if(round) {
            valueHeight = valueWidth;
        }
        else {
            if(hashArrayElement) {
                valueWidth = 0;
                valueHeight = 0;
            }
            else {
                valueHeight = (fontHeight + border*2 + edge*2 + 1)/2*2 +
                    (tree && (!vertical) && embedded?
                    thinEdge%2:edge%2);
            }
        }

        fieldNodeHeight = (fontHeight + border*2 + edge*2 + 1)/2*2 + edge%2;

        if(arrayInfo != null) {
            arrayElementWidth = fieldWidth;
            arrayHeight = fieldNodeHeight;

            if(arrayType == ADT_OBJECT) {
                arrayElementWidth += 2*edge + 2*border;
                arrayHeight += 2*edge + 2*border;
            }

            if(arrayName != null) {
                Rectangle2D bounds = fontMetrics.getStringBounds(arrayName, g);
                arrayLabelWidth = (int)(bounds.getWidth() + 0.5) + border;
            }
            else {
                arrayLabelWidth = 0;
            }
        }

        int xOffset = embedded && valuesAreObjects?(border + edge):0;

        int valueSpaceDelta;

        if(!valuesAreObjects) {
            valueSpaceDelta = -2*edge + (simple?0:thinEdge);
        }
        else if(vertical || embedded) {
             if(embedded && !simple) {
                 valueSpaceDelta = border*2 + thinEdge;
             }
             else {
                valueSpaceDelta = border;
             }
        }
        else {
             valueSpaceDelta = border*4;
        }

        if(!embedded && !simple && (valueSpaceDelta%2 != thinEdge%2)) {
            valueSpaceDelta += 1;
        }

        // Vertical node with no links; extra space for extended node
        if(vertical && (linkCount == 0) && !embedded) {
            xOffset = (valueCount > 1? 2*valueSpaceDelta: border);
        }

        //
        // Main algorithm begins here.
        //

        int squareSpaceDelta;

        if(valueCount == 0) {
            if(tree || vertical || (linkCount != 2)) {
                squareSpaceDelta = 2*border;
            }
            else {
                // horizontal non-tree node with two links and no values
                squareSpaceDelta = border;
            }
        }
        else if(!embedded &&
            ((linkCount == 0) ||
                (vertical && simple && (linkCount == 1)) ||
                (!vertical && (linkCount == 1)) ||
                (!vertical && simple && (valueCount == 1)) ||
                (tree && !vertical && (valueCount == 1)))) {
            squareSpaceDelta = 2*border;
        }
        else {
            squareSpaceDelta = border;
        }

        int linkSpaceDelta = squareLength + squareSpaceDelta*2 + thinEdge;

        double labelX = -1;

        double placementSeparation = edge + squareSpaceDelta + squareLength/2.;

        //
        // Calculate the node height.
        //
        int spanHeight;
        if(valueCount == 0) {
            // thinEdge fixes delta which is set to include an extra thinEdge.
            spanHeight = linkSpaceDelta - thinEdge + edge*2;
        }
        else {
            if(vertical && hashArrayElement) {
                spanHeight = intCellWidth;
            }
            else {
                spanHeight = valueHeight + 2*xOffset +
                    (valueCount - 1)*(valueHeight + valueSpaceDelta);
            }
        }

        int valueSpanWidth = valueWidth + 2*xOffset;

        for(int i = 0; i < linkCount; i++) {
            linkPoints[i] = new Point2D.Double();  // default
        }

        if(valueCount > 0) {
            valuePoints[0] = new Point();
        }

        if(round) {
            // Branch to the round case.

            nodeWidth = valueWidth + 2*xOffset;
            nodeHeight =  valueHeight + 2*xOffset;

            valuePoints[0] = new Point(xOffset, xOffset);

            double arcRadius = (nodeWidth - edge)/2.;
            double arcAngle = Math.PI/4;
            double startAngle = (vertical? -Math.PI/2: 0) - arcAngle/2;
            double angleIncrement = arcAngle/(linkCount - 1);

            for(int i = 0; i < linkCount; i++) {
                double angle = startAngle + i*angleIncrement;

                int vertSign = ((vertical & reversed)? -1: 1);
                int horzSign = ((!vertical & reversed)? -1: 1);

                linkPoints[i] = new Point2D.Double(
                    nodeWidth/2. +
                        (horzSign*arcRadius*Math.cos(angle)),
                    nodeHeight/2. -
                        (vertSign*arcRadius*Math.sin(angle)));
            }

            labelX = valuePoints[0].x + valueWidth/2.;
        }
        else if(vertical) {
            // Branch to the vertical case.

            if(embedded) {
                if(simple) {
                    int linkSpanWidth = (valueSpanWidth - linkCount*edge)/
                        (linkCount + 1);

                    if(linkSpanWidth < (2*border)) {
                        linkSpanWidth = 2*border;
                    }

                    if(((linkCount%2) == 0) && (linkSpanWidth%2 != edge%2)) {
                        linkSpanWidth++;
                    }

                    nodeWidth = linkCount*edge + (linkCount + 1)*linkSpanWidth;
                    valueWidth = nodeWidth - 2*xOffset;
                    nodeHeight = spanHeight;

                    valuePoints[0] = new Point(xOffset, xOffset);

                    //
                    // vertical simple embedded
                    //
                    for(int i = 0; i < linkCount; i++) {
                        linkPoints[i] = new Point2D.Double(
                            linkSpanWidth + edge/2. + i*(linkSpanWidth + edge),
                            (up? edge/2.: nodeHeight - edge/2.));
                    }

                    // special case for two links

                    if(!tree && (linkCount == 2)) {
                        if(up) {
                            linkPoints[0].y = nodeHeight - edge/2.;
                        }
                        else {
                            double tempX = linkPoints[0].x;
                            linkPoints[0].x = linkPoints[1].x;
                            linkPoints[1].x = tempX;
                            linkPoints[1].y = edge/2.;
                        }
                    }
                }
                else if(tree) {
                    //
                    // vertical complex embedded tree
                    //
                    int linkSpanWidth =
                        (valueSpanWidth - 2*edge - (linkCount - 1)*thinEdge)/
                            (linkCount*2);

                    if(linkSpanWidth < border) {
                        linkSpanWidth = border;
                    }

                    nodeWidth = 2*edge + (linkCount - 1)*thinEdge +
                        linkCount*(linkSpanWidth*2 + squareLength);
                    valueWidth = nodeWidth - 2*xOffset;
                    nodeHeight = spanHeight + linkSpaceDelta;

                    valuePoints[0] = new Point(xOffset,
                        reversed? linkSpaceDelta + xOffset: xOffset);

                    // horizontal;
                    connectorRects.add(new Rectangle(edge,
                        (reversed? linkSpaceDelta: nodeHeight - edge -
                            linkSpaceDelta), nodeWidth - edge - edge,
                        thinEdge));

                    int linkX = edge + linkSpanWidth;

                    for(int i = 0; i < linkCount; i++) {
                        linkPoints[i] = new Point2D.Double(
                            linkX + squareLength/2.,
                            reversed? placementSeparation:
                                nodeHeight - placementSeparation);

                        if(i < linkCount - 1) {
                            connectorRects.add(new Rectangle(
                                linkX + squareLength + linkSpanWidth,
                                (reversed? 0:
                                    nodeHeight - edge - linkSpaceDelta),
                                thinEdge, linkSpaceDelta));
                        }

                        linkX += linkSpanWidth*2 + thinEdge + squareLength;
                    }
                }
                else {
                    //
                    // vertical complex embedded non-tree
                    //
                    nodeWidth = valueSpanWidth + linkSpaceDelta*linkCount;
                    nodeHeight = spanHeight;

                    int orig = 0;

                    if(linkCount > 0) {
                        orig = linkSpaceDelta;
                    }

                    valuePoints[0] = new Point(orig + xOffset, xOffset);

                    if(linkCount == 2) {
                        if(up) {
                            linkPoints[0] =
                                new Point2D.Double(placementSeparation,
                                nodeHeight - placementSeparation);

                            linkPoints[1] =
                                new Point2D.Double(
                                nodeWidth - placementSeparation,
                                placementSeparation);
                        }
                        else {
                            linkPoints[0] =
                                new Point2D.Double(
                                nodeWidth - placementSeparation,
                                nodeHeight - placementSeparation);
                            linkPoints[1] =
                                new Point2D.Double(placementSeparation,
                                placementSeparation);
                        }
                    }
                    else if(linkCount == 1) {
                        linkPoints[0] =
                            new Point2D.Double(placementSeparation,
                                (up? placementSeparation:
                                nodeHeight - placementSeparation));
                    }
                }

                labelX = valuePoints[0].x + valueWidth/2.;
            }
            else {
                //
                // vertical non-embedded
                //
                if(simple) {
                    int linkSpanWidth;

                    if(linkCount == 0) {
                        linkSpanWidth = squareSpaceDelta*2 + edge*2 +
                            squareLength;
                    }
                    else {
                        linkSpanWidth = edge + (squareLength - edge)/2 +
                            squareSpaceDelta;
                    }

                    if(((linkCount%2) == 0) && (linkSpanWidth%2 != edge%2)) {
                        linkSpanWidth++;
                    }

                    nodeWidth = linkCount*edge + (linkCount + 1)*linkSpanWidth;
                    nodeHeight = spanHeight;

                    for(int i = 0; i < linkCount; i++) {
                        linkPoints[i] = new Point2D.Double(
                            linkSpanWidth + edge/2. + i*(linkSpanWidth + edge),
                            (up?edge/2.:nodeHeight - edge/2.));
                    }

                    // special case for two links

                    if(!tree && (linkCount == 2)) {
                        if(up) {
                            linkPoints[0].y = nodeHeight - edge/2.;
                        }
                        else {
                            double tempX = linkPoints[0].x;
                            linkPoints[0].x = linkPoints[1].x;
                            linkPoints[1].x = tempX;
                            linkPoints[1].y = edge/2.;
                        }
                    }

                    labelX = nodeWidth/2.;
                }
                else if(tree) {
                    //
                    // vertical complex non-embedded tree
                    //
                    nodeWidth = linkCount*linkSpaceDelta + 2*edge - thinEdge;
                    nodeHeight = spanHeight + linkSpaceDelta;

                    labelX = nodeWidth - placementSeparation;

                    // horizontal;
                    connectorRects.add(new Rectangle(edge,
                        (reversed? linkSpaceDelta:
                            nodeHeight - edge - linkSpaceDelta),
                        nodeWidth - edge - edge, thinEdge));

                    for(int i = 1; i < valueCount; i++) {
                        connectorRects.add(new Rectangle(edge,
                            (reversed? linkSpaceDelta: 0) + xOffset +
                            i*valueHeight + (i - 1)*valueSpaceDelta + (valueSpaceDelta - thinEdge)/2,
                            nodeWidth - edge - edge, thinEdge));
                    }

                    for(int i = 0; i < linkCount; i++) {
                        linkPoints[i] = new Point2D.Double(
                            placementSeparation + i*linkSpaceDelta,
                            reversed?placementSeparation:
                            nodeHeight - placementSeparation);

                        if(i > 0) {
                            connectorRects.add(
                                new Rectangle(
                                edge - thinEdge + i*linkSpaceDelta,
                                (reversed? 0: nodeHeight - edge - linkSpaceDelta),
                                thinEdge, linkSpaceDelta));
                        }
                    }
                }
                else {
                    //
                    // vertical complex non-embedded non-tree
                    //
                    nodeWidth = (linkCount +
                        (valueCount > 0?1:0))*linkSpaceDelta -
                        thinEdge + 2*edge;
                    nodeHeight = spanHeight;

                    if(linkCount == 2) {
                        if(up) {
                            linkPoints[0] =
                                new Point2D.Double(placementSeparation,
                                nodeHeight - placementSeparation);

                            linkPoints[1] =
                                new Point2D.Double(placementSeparation +
                                linkSpaceDelta, placementSeparation);
                        }
                        else {
                            linkPoints[0] =
                                new Point2D.Double(placementSeparation +
                                linkSpaceDelta, nodeHeight - placementSeparation);
                            linkPoints[1] =
                                new Point2D.Double(placementSeparation,
                                placementSeparation);
                        }
                    }
                    else if(linkCount == 1) {
                        linkPoints[0] =
                            new Point2D.Double(placementSeparation,
                                (up? placementSeparation:
                                nodeHeight - placementSeparation));
                    }

                    labelX = nodeWidth - placementSeparation;

                    // vertical dots between the links;
                    for(int i = 0; i < linkCount; i++) {
                        connectorRects.add(
                            new Rectangle((linkSpaceDelta*(i + 1)) +
                                edge - thinEdge, edge, thinEdge,
                                nodeHeight - 2*edge));
                    }

                    // horizontal lines between the values;
                    int lineX = linkCount*linkSpaceDelta + edge;
                    for(int i = 1; i < valueCount; i++) {
                        connectorRects.add(
                            new Rectangle(lineX,
                                xOffset + i*valueHeight + (i - 1)*valueSpaceDelta +
                                (valueSpaceDelta - thinEdge)/2,
                                nodeWidth - lineX - edge, thinEdge));
                    }
                }

                if(valueCount > 0) {
                    valuePoints[0] = new Point(nodeWidth + arrowLength,
                        tree && reversed && !simple?
                        linkSpaceDelta + xOffset: xOffset);
                }
            }
        }
        else {
            // Branch to the horizontal case.

            if(embedded) {
                // horizontal embedded
                nodeWidth = valueSpanWidth;
                if(!simple) {
                    if(tree) {
                        nodeWidth += linkSpaceDelta;
                    }
                    else {
                        nodeWidth += linkSpaceDelta*linkCount;
                    }
                }

                nodeHeight = spanHeight;

                int orig = 0;

                if(!simple && !tree) {
                    if(linkCount == 2) {
                        orig = linkSpaceDelta;
                    }
                }

                if(reversed) {
                    valuePoints[0] =
                        new Point(nodeWidth - (orig + xOffset + valueWidth),
                        xOffset);
                }
                else {
                    valuePoints[0] = new Point(orig + xOffset, xOffset);
                }

                labelX = valuePoints[0].x + valueWidth/2.;
            }
            else {
                if(!simple && tree) {
                    // horizontal complex non-embedded tree
                    nodeWidth = valueCount*linkSpaceDelta + edge*2 - thinEdge;
                    nodeHeight = (linkCount + 1)*linkSpaceDelta +
                        edge*2 - thinEdge;

                    valuePoints[0] = new Point(
                        (nodeWidth - valueWidth)/2,
                        -(arrowLength +
                        valueCount*valueHeight +
                        (valueCount - 1)*valueSpaceDelta));
                }
                else {
                    // horizontal non-embedded non-tree or simple
                    int linkSpanWidth;

                    if(linkCount == 0) {
                        linkSpanWidth = squareSpaceDelta*2 + edge*2 +
                            squareLength;
                    }
                    else {
                        linkSpanWidth = edge +
                            ((squareLength - edge)/2) + squareSpaceDelta;
                    }

                    if(((linkCount%2) == 0) && (linkSpanWidth%2 != edge%2)) {
                        linkSpanWidth++;
                    }

                    if(simple) {
                        nodeHeight = linkCount*edge + (linkCount + 1)*linkSpanWidth;
                    }
                    else if(linkCount < 2) {
                        nodeHeight = linkSpaceDelta + 2*edge - thinEdge;
                    }
                    else {
                        // leave room for two squares and a line
                        nodeHeight = 2*edge + 4*border + 2*squareLength +
                            thinEdge;

                        // fix to ensure even distribution
                        if(nodeHeight%2 != squareLength%2) {
                            nodeHeight ++;
                        }
                    }

                    if(linkCount == 0) {
                        int horzSeparation;

                        if(hashArrayElement) {
                            horzSeparation = 0;
                            nodeWidth = intCellWidth;
                        }
                        else if(valueCount == 0) {
                            // thinEdge fixes delta set to include an extra thinEdge.
                            horzSeparation = 0;
                            nodeWidth = linkSpaceDelta - thinEdge + edge*2;
                        }
                        else if(simple) {
                            horzSeparation =
                                (valueWidth + border*4 - edge*2 - valueCount*squareLength)/
                                    (valueCount + 1);
                            nodeWidth = edge*2 + squareLength*valueCount +
                                (horzSeparation*(valueCount + 1));
                        }
                        else {
                            // thinEdge fixes delta which is set to include an extra thinEdge.
                            horzSeparation =
                                (valueWidth + border*4 - edge*2 -
                                valueCount*squareLength - (valueCount - 1)*thinEdge)/
                                    (valueCount*2);

                            nodeWidth = edge*2 + squareLength*valueCount +
                                thinEdge*(valueCount - 1) + (horzSeparation*(valueCount*2));
                        }

                        int distance = edge + horzSeparation;
                        for(int i = 0; i < valueCount; i++) {
                            valueCenters[i] = new Point2D.Double(
                                distance + squareLength/2., nodeHeight/2.);

                            if(simple) {
                                distance += horzSeparation + squareLength;
                            }
                            else {
                                if(i < valueCount - 1) {
                                    connectorRects.add(new Rectangle(
                                        distance + squareLength + horzSeparation,
                                        edge, thinEdge, nodeHeight - edge - edge));
                                }
                                distance += horzSeparation*2 + squareLength + thinEdge;
                            }
                        }

                        valueWidth = nodeWidth - border*4;
                    }
                    else if(simple) {
                        if(valueCount == 0) {
                            // thinEdge fixes delta set to include an extra thinEdge.
                            nodeWidth = linkSpaceDelta - thinEdge + edge*2;
                        }
                        else {
                            nodeWidth = edge*2 + valueCount*squareLength +
                                (valueCount + 1)*squareSpaceDelta;
                        }
                    }
                    else {
                        int count = valueCount + linkCount;
                        nodeWidth = edge*2 + count*(squareLength +
                            squareSpaceDelta*2) + (count - 1)*thinEdge;
                    }

                    if(valueCount > 0) {
                        valuePoints[0] = new Point(
                            (nodeWidth - valueWidth)/2,
                            (hashArrayElement)?
                            (margin - arrowLength):
                            -(arrowLength +
                            valueCount*valueHeight +
                            (valueCount - 1)*valueSpaceDelta));
                    }
                }
            }

            if((embedded && !tree) || simple) {
                //
                // horizontal embedded non-tree or simple
                //
                int verticalSpacing = (nodeHeight - edge*linkCount)/
                    (linkCount + 1);

                // The leftover space goes to the middle gap, or is split
                // between both ends for an odd number of links.
                int remaining = nodeHeight -
                    (verticalSpacing + edge)*linkCount;
                boolean adjustedMiddle = ((linkCount > 1) &&
                    ((linkCount & 1) == 1));

                if(adjustedMiddle) {
                    remaining /= 2;
                }

                int linkY = adjustedMiddle?remaining:verticalSpacing;

                for(int i = 0; i < linkCount; i++) {
                    double relX =
                        !tree && (i == 1) ?
                         (simple? edge/2.: placementSeparation):
                        (simple? (nodeWidth - edge/2.):
                         (nodeWidth - placementSeparation));

                    if(reversed) {
                        linkPoints[tree?(linkCount - 1 - i):i] =
                            new Point2D.Double(nodeWidth - relX,
                            linkY + edge/2.);
                    }
                    else {
                        linkPoints[tree?(linkCount - 1 - i):i] =
                            new Point2D.Double(relX, linkY + edge/2.);
                    }

                    linkY += edge + (!adjustedMiddle && (i == linkCount/2 - 1)?
                        remaining:verticalSpacing);
                }

                if(reversed && !tree && (linkCount == 2)) {
                    Point2D.Double temp = linkPoints[1];
                    linkPoints[1] = linkPoints[0];
                    linkPoints[0] = temp;
                }
            }
            else if(embedded && tree) {
                //
                // horizontal complex embedded tree
                //

                int extra = nodeHeight - edge*2 - linkCount*
                    squareLength - (thinEdge)*(linkCount - 1);
                int verticalSpacing = extra/(linkCount*2);
                int midShift = (extra - (verticalSpacing*(linkCount - 1)*2))/2;
                int linkY = nodeHeight - edge - verticalSpacing;

               for(int i = 0; i < linkCount; i++) {
                    linkPoints[i] = new Point2D.Double(
                        reversed?placementSeparation:
                        nodeWidth - placementSeparation,
                        linkY - squareLength/2.);

                    linkY = linkY - (squareLength + thinEdge +
                        (i == (linkCount - 1)/2? midShift:verticalSpacing));

                    if(i < linkCount - 1) {
                        connectorRects.add(
                            new Rectangle(reversed?edge:(nodeWidth - edge -
                                linkSpaceDelta), linkY, linkSpaceDelta, thinEdge));
                    }

                    linkY = linkY - (i == (linkCount - 2)/2?
                        midShift:verticalSpacing);
                }
            }
            else if(!embedded && tree) {
                //
                // horizontal complex non-embedded tree
                //
                for(int i = 0; i < linkCount; i++) {
                    linkPoints[i] = new Point2D.Double(
                        reversed?placementSeparation:
                        nodeWidth - placementSeparation,
                        nodeHeight - placementSeparation - i*linkSpaceDelta);

                    connectorRects.add(
                        new Rectangle(0,
                            nodeHeight - edge - linkSpaceDelta*(i + 1), nodeWidth,
                            thinEdge));
                }
            }
            else {
                //
                // horizontal complex non-embedded non-tree
                //

                if(linkCount == 1) {
                    if(reversed) {
                        linkPoints[0] = new Point2D.Double(placementSeparation,
                            placementSeparation);
                    }
                    else {
                        linkPoints[0] = new Point2D.Double(
                            nodeWidth - placementSeparation, placementSeparation);
                    }
                }
                else if(linkCount == 2) {
                    if(reversed) {
                        linkPoints[0] =
                            new Point2D.Double(nodeWidth - placementSeparation,
                            nodeHeight - placementSeparation);

                        linkPoints[1] =
                            new Point2D.Double(placementSeparation,
                            placementSeparation);
                    }
                    else {
                        linkPoints[0] =
                            new Point2D.Double(nodeWidth - placementSeparation,
                            placementSeparation);
                        linkPoints[1] =
                            new Point2D.Double(placementSeparation,
                            nodeHeight - placementSeparation);
                    }
                }

                if(linkCount > 0) {
                    for(int i = 1; i < linkCount + valueCount; i++) {
                        if(reversed) {
                            connectorRects.add(
                                // dots;
                                new Rectangle(
                                nodeWidth - (linkSpaceDelta*i + edge), edge, thinEdge,
                                    nodeHeight - edge - edge));
                        }
                        else {
                            connectorRects.add(
                                // dots;
                                new Rectangle(
                                (linkSpaceDelta*i) - thinEdge + edge, edge, thinEdge,
                                    nodeHeight - edge - edge));
                        }
                    }
                }
            }
        }

        for(int i = 1; i < valueCount; i++) {
            valuePoints[i] = new Point(valuePoints[0].x,
                valuePoints[0].y + i*(valueSpaceDelta + valueHeight));
        }

        if(vertical || embedded || (linkCount > 0)) {
            for(int i = 0; i < valueCount; i++) {
                //
                // Set valueCenters.
                //
                    if(vertical || embedded) {
                        valueCenters[i] =
                            new Point2D.Double(
                            Math.floor(labelX) + (edge%2)/2.,
                            Math.floor(valuePoints[i].y + valueHeight/2.) +
                                (edge%2)/2.);
                    }
                else if(!vertical && !embedded) {
                    if(tree && !simple) {
                        valueCenters[i] = new Point2D.Double(
                            placementSeparation + i*linkSpaceDelta,
                            placementSeparation);

                        if(i > 0) {
                            connectorRects.add(new Rectangle(
                                edge + i*linkSpaceDelta - thinEdge, edge, thinEdge,
                                linkSpaceDelta));
                        }
                    }
                    else {
                        int linkPlacementDelta;

                        if(simple) {
                            linkPlacementDelta = squareSpaceDelta + squareLength;
                        }
                        else {
                            linkPlacementDelta = squareSpaceDelta*2 + squareLength +
                                thinEdge;
                        }

                        double xCoord;
                        if(!simple && (linkCount == 2)) {
                            xCoord = edge + squareSpaceDelta
                                + squareLength/2. + linkPlacementDelta;
                        }
                        else {
                            xCoord = edge + squareSpaceDelta
                                + squareLength/2.;
                        }

                        if(reversed) {
                            valueCenters[i] = new Point2D.Double(nodeWidth -
                                (xCoord + i*linkPlacementDelta), nodeHeight/2.);
                        }
                        else {
                            valueCenters[i] = new Point2D.Double(
                                xCoord + i*linkPlacementDelta, nodeHeight/2.);
                        }
                    }
                }
            }
        }

        // Widens valueWidth when the value squares reach beyond it, and
        // moves the value nodes so they stay centered.

        if(!vertical && !embedded) {
            double nodeCenterX =  nodeWidth/2.;

            double maxAdjust = 0;
            for(int i = 0; i < valueCount; i++) {
                maxAdjust = Math.max(maxAdjust,
                    Math.abs(valueCenters[i].x - nodeCenterX));
            }

            int reverseAdjust = ((int)maxAdjust)*2 + squareLength;
            if(reverseAdjust > valueWidth) {
                double adjust = (reverseAdjust - valueWidth)/2.;
                valueWidth = reverseAdjust;

                for(int i = 0; i < valueCount; i++) {
                    valuePoints[i].x -= adjust;
                }
            }
        }

        int connectorInset = xOffset - edge;

        if(!simple && embedded && (valueCount > 0)) {
            if(valuePoints[0].x - xOffset > 0) {
                connectorRects.add(new Rectangle(
                    valuePoints[0].x - connectorInset - thinEdge,
                    valuePoints[0].y - connectorInset, thinEdge, connectorInset*2 +
                    valueSpaceDelta*(valueCount - 1) + valueHeight*valueCount));
            }

            if(valuePoints[0].x + valueWidth + xOffset < nodeWidth) {
                connectorRects.add(new Rectangle(
                    valuePoints[0].x + valueWidth + connectorInset, valuePoints[0].y -
                    connectorInset,
                    thinEdge, connectorInset*2 + valueSpaceDelta*(valueCount - 1) +
                    valueHeight*valueCount));
            }

            for(int i = 1; i < valueCount; i++) {
                connectorRects.add(new Rectangle(valuePoints[i].x - connectorInset,
                    valuePoints[i].y -  (valueSpaceDelta + thinEdge)/2,
                    valueWidth + connectorInset*2, thinEdge));
            }
        }

        if(valueCount == 0) {
            valueWidth = 0;
        }

        // Calculate element width.
        int labelAreaWidth = (tree && !round? margin*2: 0);

        if(vertical) {
            if(hashArrayElement) {
                elementWidth = nodeWidth + margin + outerMargin + arrowLength -
                    margin;
            }
            else {
                elementWidth = nodeWidth + margin*2 + outerMargin;
                if(!embedded && (valueCount > 0)) {
                    elementWidth += valueWidth + arrowLength;
                }
            }
        }
        else {
            if(linkCount == 0) {
                    elementWidth = nodeWidth - edge;
            }
            else {
                elementWidth = Math.max(nodeWidth, valueWidth) +
                    margin*2 + labelAreaWidth;
            }
        }

        if(vertical) {
            if(linkCount == 0) {
                elementHeight = nodeHeight - edge;
            }
            else {
                elementHeight = nodeHeight + margin*2 + labelAreaWidth;
            }
        }
        else {
            if(hashArrayElement) {
                elementHeight = nodeHeight + margin + outerMargin + arrowLength -
                    margin;
            }
            else {
                elementHeight = nodeHeight + margin*2 + outerMargin;

                if(!embedded && (valueCount > 0)) {
                    elementHeight +=  arrowLength + valueHeight*valueCount +
                        valueSpaceDelta*(valueCount - 1);
                }
            }
        }

        //
        // Set label bounds.
        //
        labelWidth = 0;

        if(exportedNames != null) {
            for(int i = 0; i < exportedNames.length; i++) {
                Rectangle2D newBounds =
                    fontMetrics.getStringBounds(exportedNames[i], g);

                if(newBounds.getWidth() > labelWidth) {
                    labelWidth = ((int)Math.ceil(newBounds.getWidth()));
                }
            }
        }

        //
        // Set field label and value offsets.
        //
        if((fields != null) && (fields.size() > 0)) {
            fieldLabelX = new int[fields.size()];
            fieldValueX = new int[fields.size()];
            int nextX = margin;

            for(int i = 0; i < fields.size(); i++) {
                FieldInfo field = (FieldInfo)fields.get(i);
                fieldLabelX[i] = nextX;
                Rectangle2D bounds;
                bounds = fontMetrics.getStringBounds(field.getName(), g);
                int valueX = (int)(nextX + (bounds.getWidth() + margin/2.));

                if(field.getText() != null) {
                    fieldValueX[i] = valueX;
                    nextX = valueX + fieldWidth;
                }
                else {
                    fieldValueX[i] = -1;
                    nextX = valueX + (squareLength + border*2 + thinEdge);
                }

                nextX += margin;
            }

            this.fieldsWidth = nextX;
        }
        else {
            fieldLabelX = null;
            fieldValueX = null;
        }
    }

    /**
     * Returns the width of the fields.
     */
    public int getFieldsWidth()
    {
        if(fieldValueX == null) {
            return 0;
        }

        return fieldsWidth;
    }

    public int getItemContainingPoint(Rectangle objectBounds,
        boolean isChoice, int x, int y)
    {
        return getItemContainingPoint(objectBounds,
            new boolean[] { isChoice }, x, y);
    }

    public int getItemContainingPoint(Rectangle objectBounds,
        boolean[] choices, int x, int y)
    {
        for(int i = 0; i < valueCount; i++) {
            boolean checkSquare = (choices[i] || !simple);

            if(valuesAreObjects) {
                if(!choices[i]) {
                    RectangularShape objectShape =
                        getObjectNodeShape(objectBounds, i);

                    if(objectShape.contains(x, y)) {
                       return i;
                    }
                }

                if(checkSquare) {
                    Rectangle2D.Double squarePoint = getSquareRect(objectBounds, i);

                    if(squarePoint.contains(x, y)) {
                        return i;
                    }
                }
            }
        }

        RectangularShape nodeShape = (RectangularShape)getNodeShape(objectBounds);

        if(nodeShape.contains(x, y)) {
            return CONTAINER_ITEM;
        }

        return NO_ITEM;
    }

    public int getArrayElementContainingPoint(int x, int y)
    {
        int startY = margin;
        if((elementTexts == null) || (y < startY) || (y > startY + arrayHeight)) {
            return -1;
        }

        int startX = margin + arrayLabelWidth;

        if(x < startX) {
            return -1;
        }

        int index = (x - startX)/(arrayElementWidth - edge);

        if(index < elementTexts.length - (arrayContinued?1:0)) {
            return index;
        }

        return -1;
    }

    public boolean arrayHandleContainsPoint(int x, int y)
    {
        int startY = margin;
        int border = edge + thinEdge + 1;
        if((y < (startY - border)) || (y > (startY + arrayHeight + border))) {
            return false;
        }

        startY += arrayHeight;
        int startX = margin + arrayLabelWidth;
        int endX = startX + (elementTexts.length -
            (arrayContinued?1:0))*(arrayElementWidth - edge) + edge;

        if((x < (startX - border)) || (x > (endX + border))) {
            return false;
        }

        if((y > (margin)) && (y < (startY)) && (x > (startX)) && (x < (endX))) {
            return false;
        }

        return true;
    }

    public int getFieldContainingPoint(int x, int y)
    {
        int startY = getArrayAreaHeight() + margin;

        if((fieldValueX == null) || (y < startY) ||
            (y > startY + fieldNodeHeight)) {
            return -1;
        }

        for(int i = 0; i < fieldValueX.length; i++) {
            if(fieldValueX[i] < 0) {
                continue;
            }

            if((x >= fieldValueX[i]) && (x <= fieldValueX[i] + fieldWidth)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Gets the node bounding rectangle.
     *
     * @param objectBounds the bounds of the entire object
     */
    public Rectangle getNodeRect(Rectangle objectBounds)
    {
        if(vertical) {
            return new Rectangle(objectBounds.x + margin + outerMargin,
                objectBounds.y + (elementHeight - nodeHeight)/2,
                nodeWidth, nodeHeight);
        }

        return new Rectangle(
            objectBounds.x + (elementWidth - nodeWidth)/2,
            objectBounds.y + (hashArrayElement?0:margin) + (embedded ||
                (valueCount == 0)?0: -valuePoints[0].y),
            nodeWidth, nodeHeight);
    }

    public RectangularShape getNodeShape(Rectangle objectBounds)
    {
        return (RectangularShape)toShape(getNodeRect(objectBounds), 0);
    }

    private RectangularShape toShape(Rectangle rect, int objIndex)
    {
        if(round) {
            return new Ellipse2D.Double(rect.x + edge/2., rect.y + edge/2.,
                rect.width - edge, rect.height - edge);
        }

        return (RectangularShape)rect;
    }

    public Rectangle getValueNodeRect(Rectangle bounds, int index)
    {
        Rectangle nodeRect = getNodeRect(bounds);
        return new Rectangle(nodeRect.x + valuePoints[index].x,
            nodeRect.y + valuePoints[index].y,
            valueWidth, valueHeight);
    }

    public RectangularShape getObjectNodeShape(Rectangle bounds,
        int objIndex)
    {
        return toShape(getValueNodeRect(bounds, objIndex), objIndex);
    }

    public Rectangle2D.Double getSquareRect(Rectangle bounds, int objIndex)
    {
        Rectangle nodeRect = getNodeRect(bounds);
        return new Rectangle2D.Double(nodeRect.x +
            valueCenters[objIndex].x - squareLength/2.,
            nodeRect.y + valueCenters[objIndex].y - squareLength/2.,
            squareLength, squareLength);
    }

    public Point2D.Double getRightLinkSource(Rectangle bounds) {
        Rectangle nodeRect= getNodeRect(bounds);
        int linkIndex = (!tree && (!reversed || (linkCount != 2))?
            0:1);

        return new Point2D.Double(
            nodeRect.x + linkPoints[linkIndex].x,
            nodeRect.y + linkPoints[linkIndex].y);
    }

    public Point2D.Double getLeftLinkSource(Rectangle bounds) {
        Rectangle nodeRect= getNodeRect(bounds);
        int linkIndex = (!tree && (!reversed || (linkCount != 2))?
            1:0);

        return new Point2D.Double(
            nodeRect.x + linkPoints[linkIndex].x,
            nodeRect.y + linkPoints[linkIndex].y);
    }

    public double getLinkGap()
    {
        int linkGap = (valueHeight + 1)/3;

        if(linkGap < edge*2) {
            linkGap = edge*2;
        }

        return linkGap;
    }

    public void paintElement(Graphics2D g, Rectangle bounds,
        Color selectColor, Color forceColor, Color objectColor,
        boolean objOption, boolean option, boolean isReference,
        String inspectedFieldText, Color inspectedFieldTextColor,
        boolean showLinkMarks[], String title, String sourceLabel,
        int availableWidth)
    {
        paintElement(g, bounds, selectColor, new Color[] { forceColor },
            objectColor, objOption, new boolean[] { option },
            new boolean[] { isReference }, new String[] { inspectedFieldText },
            new Color[] { inspectedFieldTextColor }, showLinkMarks,
            title, sourceLabel, availableWidth);
    }

    public void paintElement(Graphics2D g, Rectangle bounds,
        Color fillColor, Color[] forceColors, Color objectColor,
        boolean objOption, boolean[] options, boolean[] references,
        String[] labels, Color[] inspectedFieldTextColors,
        boolean showLinkMarks[], String title, String sourceLabel,
        int availableWidth)
    {
        if(!valuesAreObjects) {
            objOption = options[0];
        }

        g.setColor(fillColor);
        Rectangle nodeRect = getNodeRect(bounds);

        RectangularShape nodeShape = toShape(nodeRect, 0);
        g.fill(nodeShape);

        //
        // Fill the dots.
        //
        g.setColor(Color.black);   // do border later if necessary
        for(int i = 0; i < connectorRects.size(); i++) {
            Rectangle rect = (Rectangle)connectorRects.get(i);
            g.fillRect(nodeRect.x + rect.x, nodeRect.y + rect.y,
                rect.width, rect.height);
        }

        //
        // Set border color.
        //
        Color borderColor;
        if(objOption) {
            borderColor = objectColor;
        }
        else {
            borderColor = Color.black;
        }

        g.setColor(borderColor);

        if(round) {
            g.draw(nodeShape);
        }
        else {
            PaintUtil.drawRect(g, nodeRect, edge);
        }

        //
        // Draw border if necessary.
        //
        if(objOption) {
            g.setColor(Color.black);

            if(round) {
                PaintUtil.outlineEllipse(g, nodeShape, edge, thinEdge);
            }
            else {
                PaintUtil.outlineRect(g, nodeRect, edge, thinEdge);
            }
        }

        //
        // Paint the values.
        //
        for(int i = 0; i < valueCount; i++) {
            Rectangle objectRect;
            objectRect = getValueNodeRect(bounds, i);

            if(valuesAreObjects && !references[i]) {
                RectangularShape objectShape = toShape(objectRect, i);

                g.setColor(forceColors[i]);
                g.fill(objectShape);

                g.setColor(options[i]?objectColor:Color.black);

                if(round) {
                    g.draw(objectShape);
                }
                else {
                    PaintUtil.drawRect(g, objectRect, edge);
                }

                if(options[i]) {
                    g.setColor(Color.black);

                    if(round) {
                        PaintUtil.outlineEllipse(g, objectShape, edge, thinEdge);
                    }
                    else {
                        PaintUtil.outlineRect(g, objectRect, edge, thinEdge);
                    }
                }

                g.setColor(Color.black);
            }

            if(valuesAreObjects && references[i]) {
                //
                // Fill launch square.
                //
                g.setColor(Color.black);
                Rectangle2D.Double squareRect = getSquareRect(bounds, i);

                if(!embedded || references[i]) {
                    if(options[i]) {
                        g.setColor(objectColor);
                    }

                    g.fill(squareRect);

                    if(options[i]) {
                        g.setColor(Color.black);
                    }
                }
            }

            if(valuesAreObjects && !embedded && !references[i]) {
                Rectangle2D.Double squareRect = getSquareRect(bounds, i);
                if(vertical) {
                    PaintUtil.drawHorzArrow(g, squareRect.getCenterY(),
                        (simple? nodeRect.getMaxX(): squareRect.getCenterX()),
                        objectRect.getMinX(), edge, arrowHeadWidth);
                }
                else {
                    PaintUtil.drawVertArrow(g, squareRect.getCenterX(),
                        (simple? nodeRect.getMinY(): squareRect.getCenterY()),
                        objectRect.getMaxY(), edge, arrowHeadWidth);
                }
            }
        }

        g.setColor(Color.black);

        //
        // Fill in the marked launch squares.
        //
        if(!simple && (linkCount > 0)) {
            if(linkCount == 2) {
                if(showLinkMarks[1]) {
                    Point2D.Double leftLinkSource = getLeftLinkSource(bounds);
                    g.fill(new Rectangle2D.Double(
                        leftLinkSource.x - squareLength/2.,
                        leftLinkSource.y - squareLength/2.,
                        squareLength, squareLength));
                }
            }

            if(showLinkMarks[0]) {
                Point2D.Double rightLinkSource = getRightLinkSource(bounds);
                g.fill(new Rectangle2D.Double(
                    rightLinkSource.x - squareLength/2.,
                    rightLinkSource.y - squareLength/2.,
                    squareLength, squareLength));
            }
        }

        //
        // Display the name if necessary.
        //
        if(title != null) {
            FontMetrics fontMetrics = g.getFontMetrics();
            String text;

            if(vertical) {
                int height = nodeHeight;
                Rectangle2D bounds2 = fontMetrics.getStringBounds(title, g);
                text = title;
                g.drawString(text,
                    (int)(nodeRect.x - bounds2.getWidth() - border),
                    (int)(nodeRect.getCenterY() + fontAscent/2.));
            }
            else {
                int maxWidth = Math.max(valueWidth, nodeWidth) - border;
                text = Util.chopText(Util.encodeString(title, true), g, maxWidth);
                Rectangle2D bounds2 = fontMetrics.getStringBounds(text, g);

                g.drawString(text,
                    nodeRect.x + (nodeRect.width - (int)bounds2.getWidth())/2,
                    (int)nodeRect.getMaxY() + fontAscent + border);
            }
        }

        //
        // Paint the source info label if necessary.
        //

        if(sourceLabel != null) {
            FontMetrics fontMetrics = g.getFontMetrics();
            String text;

            if(vertical) {
                int ypos = (int)nodeRect.getCenterY();
                int triangleDelta = nodeRect.x - leadingOffset +
                    margin/2 - border;
                g.setColor(triangleColor);
                PaintUtil.drawHorzTriangle(g, ypos, triangleDelta,
                    triangleSize, true);

                g.setColor(Color.black);

                text = sourceLabel;
                Rectangle2D bounds2 = fontMetrics.getStringBounds(text, g);
                g.drawString(text,
                    (int)(triangleDelta - triangleSize*2 - border -
                        bounds2.getWidth()),
                    (int)(nodeRect.getCenterY() + fontAscent/2.));
            }
            else {
                int xpos = (int)nodeRect.getCenterX();
                int ypos = (int)nodeRect.getMaxY() + fontHeight +
                    border;
                g.setColor(triangleColor);
                PaintUtil.drawVertTriangle(g, xpos, ypos,
                    triangleSize, true);

                g.setColor(Color.black);

                text = Util.chopTextLeft(Util.encodeString(sourceLabel, true),
                    g, availableWidth);
                Rectangle2D bounds2 = fontMetrics.getStringBounds(text, g);
                g.drawString(text,
                    nodeRect.x + (nodeRect.width - (int)bounds2.getWidth())/2,
                    ypos + triangleSize*2 + fontAscent);
            }
        }

        //
        // Paint value labels if necessary.
        //
        for(int i = 0; i < valueCount; i++) {
            Rectangle objectRect = getValueNodeRect(bounds, i);
            String inspectedFieldText = labels[i];

            //
            // Fill in button text if needed.
            //
            if(inspectedFieldText != null) {
                g.setColor(inspectedFieldTextColors[i]);

                PaintUtil.drawCenteredText(Util.chopText(
                    Util.encodeString(inspectedFieldText, true), g,
                    objectRect.width - (border + edge)*2),
                    g, objectRect);

                g.setColor(Color.black);
            }
        }
    }

    public void paintHashArrayElement(Graphics2D g, Rectangle bounds,
        Color fillColor, Color objectColor, boolean objOption, boolean option,
        String title, Rectangle keyRect, Rectangle valueRect)
    {
        g.setColor(fillColor);
        Rectangle nodeRect = getNodeRect(bounds);

        RectangularShape nodeShape = toShape(nodeRect, 0);
        g.fill(nodeShape);

        //
        // Set border color.
        //
        Color borderColor;
        if(objOption) {
            borderColor = objectColor;
        }
        else {
            borderColor = Color.black;
        }

        g.setColor(borderColor);
        PaintUtil.drawRect(g, nodeRect, edge);

        if(objOption) {
            g.setColor(Color.black);
            PaintUtil.outlineRect(g, nodeRect, edge, thinEdge);
        }

        g.setColor(Color.black);

        Rectangle2D.Double squareRect = getSquareRect(bounds, 0);

        Point2D.Double launchSource = new Point2D.Double(
            squareRect.getCenterX(),
            squareRect.getCenterY());

        if(vertical) {
            launchSource.y = keyRect.y + keyRect.height/2 + (edge%2)/2.;
            squareRect.y = launchSource.y - squareLength/2.;
        }
        else {
            launchSource.x = keyRect.x + keyRect.width/2 + (edge%2)/2.;
            squareRect.x = launchSource.x - squareLength/2.;
        }

        if(option) {
            g.fill(squareRect);
        }

        if(!option) {
            if(vertical) {
                PaintUtil.drawArrow(g,
                    (simple? nodeRect.getMaxX(): launchSource.x),
                    launchSource.y,
                    valueRect.x,
                    valueRect.y + valueRect.height/2 + (edge%2)/2.,
                    edge,
                    arrowHeadWidth);
            }
            else {
                PaintUtil.drawArrow(g, launchSource.x,
                    (simple? nodeRect.y: launchSource.y),
                    valueRect.x + valueRect.width/2 + (edge%2)/2.,
                    valueRect.getMaxY(),
                    edge,
                    arrowHeadWidth);
            }
        }

        //
        // Display the name if necessary.
        //
        if(title !=  null) {
            FontMetrics fontMetrics = g.getFontMetrics();
            String text;

            if(vertical) {
                int height = nodeHeight;
                Rectangle2D bounds2 = fontMetrics.getStringBounds(title, g);
                text = title;
                g.drawString(text,
                    (int)(nodeRect.x - bounds2.getWidth() - border),
                    (int)(nodeRect.getCenterY() + fontAscent/2.));
            }
            else {
                int maxWidth = Math.max(valueWidth, nodeWidth);
                text = Util.chopText(Util.encodeString(title, true), g, maxWidth);
                Rectangle2D bounds2 = fontMetrics.getStringBounds(text, g);

                g.drawString(text,
                    nodeRect.x + (nodeRect.width - (int)bounds2.getWidth())/2,
                    (int)nodeRect.getMaxY() + fontAscent + border);
            }
        }
    }

    public void paintSelectedNodeBorder(Graphics2D g,
        Rectangle bounds, Color objectColor)
    {
        Rectangle nodeRect = getNodeRect(bounds);
        RectangularShape nodeShape;

        if(round) {
            nodeShape = new Ellipse2D.Double(nodeRect.x + edge/2., nodeRect.y + edge/2.,
                nodeRect.width - edge, nodeRect.height - edge);
        }
        else {
            nodeShape = (RectangularShape)nodeRect;
        }

        g.setColor(objectColor);

        if(round) {
            g.draw(nodeShape);
        }
        else {
            PaintUtil.drawRect(g, nodeRect, edge);
        }

        //
        // Draw border.
        //
        g.setColor(Color.black);

        if(round) {
            PaintUtil.outlineEllipse(g, nodeShape, edge, thinEdge);
        }
        else {
            PaintUtil.outlineRect(g, nodeRect, edge, thinEdge);
        }
    }

    /**
     * Paints the fields.
     *
     * @param fields list of type <code>FieldInfo</code>
     */
    public double[] paintFields(Graphics2D g, List fields,
        Color objectForceColor, Color primitiveForceColor,
        int inspectedFieldIndex, Color highlightColor)
    {
        double[] fieldArrowYPositions = new double[fields.size()];

        FontMetrics fontMetrics = g.getFontMetrics();

        int baseY = getArrayAreaHeight() + margin;
        int textY = baseY + fontAscent + edge + border;
        Rectangle fieldRect = new Rectangle(0, baseY,
            fieldWidth, fieldNodeHeight);
        int squareY = baseY + fieldNodeHeight/2 - border - thinEdge;

        for(int i = 0; i < fields.size(); i++) {
            FieldInfo field = (FieldInfo)fields.get(i);

            //
            // Paint the field name.
            //
            Rectangle2D bounds = fontMetrics.getStringBounds(field.getName(), g);
            g.setColor(Color.black);

            g.drawString(field.getName(), fieldLabelX[i], textY);

            String text = field.getText();
            if(text != null) {
                fieldArrowYPositions[i] = fieldValueX[i] + fieldWidth/2;
                switch(field.getType()) {
                case FI_OBJECT:
                    g.setColor(objectForceColor);
                    break;
                case FI_PRIMITIVE:
                    g.setColor(primitiveForceColor);
                    break;
                case FI_ERROR:
                default:
                    g.setColor(Color.red);
                    break;
                }

                // Paint the field box.
                fieldRect.x = fieldValueX[i];
                g.fill(fieldRect);

                // Paint the field border.
                boolean inspected = (i == inspectedFieldIndex);
                Color borderColor = (inspected?
                    highlightColor: Color.black);
                g.setColor(borderColor);
                PaintUtil.drawRect(g, fieldRect, edge);

                if(inspected) {
                    g.setColor(Color.black);
                    PaintUtil.outlineRect(g, fieldRect, edge, thinEdge);
                }

                // Write the field text.
                String choppedText = Util.chopText(Util.encodeString(
                    text, true), g,
                    fieldWidth - (border + edge)*2);
                PaintUtil.drawCenteredText(choppedText, g, fieldRect);
            }
            else {
                int fieldNullX = fieldLabelX[i] +
                    (int)bounds.getWidth() + margin/2;
                fieldArrowYPositions[i] = fieldNullX + squareSpace/2.;

                // Paint the launch square.
                g.setColor(primitiveForceColor);
                g.fillRect(fieldNullX, squareY, squareSpace, squareSpace);

                // Paint the border.
                g.setColor(Color.black);
                PaintUtil.drawRect(g, fieldNullX, squareY,
                    squareSpace, squareSpace, thinEdge);

                // Paint the target square.
                if(field.isNull()) {
                    g.fillRect(fieldNullX + (thinEdge + border),
                        squareY + thinEdge + border,
                        squareLength, squareLength);
                }
            }
        }

        return fieldArrowYPositions;
    }

    public void paintSquare(Graphics2D g, Color forceColor,
        double centerX, double centerY, boolean paintInner)
    {
        g.setColor(forceColor);
        g.fillRect((int)(centerX - squareSpace/2.),
            (int)(centerY - squareSpace/2.), squareSpace, squareSpace);

        g.setColor(Color.black);
        PaintUtil.drawRect(g, (int)(centerX - squareSpace/2.),
            (int)(centerY - squareSpace/2.), squareSpace, squareSpace, thinEdge);

        if(paintInner) {
            g.fillRect((int)(centerX - squareLength/2.),
                (int)(centerY - squareLength/2.), squareLength, squareLength);
        }
    }

    public int getFieldTextYPos()
    {
        return margin + getArrayAreaHeight() + fontAscent + edge + border;
    }

    public double getFieldArrowYPos()
    {
        return getArrayAreaHeight() + margin + (fieldNodeHeight/2 +
            squareLength/2.);
    }

    /**
     * Returns the space to the right of the label text or
     * the right edge of the label text when the coordinate system
     * is at the leftmost edge of the area in which labels are painted.
     */
    public int getLabelRightOffset()
    {
        return margin/2 + labelWidth;
    }

    public boolean noLabels()
    {
        return labelWidth == 0;
    }

    public int getSquareSpace()
    {
        return squareSpace;
    }

    public int getFontHeight()
    {
        return fontHeight;
    }

    public int getFieldsAreaHeight()
    {
        if((fieldValueX == null) || (fieldValueX.length == 0)) {
            return 0;
        }

        return fieldNodeHeight + margin;
    }

    public int getFieldNodeHeight()
    {
        return fieldNodeHeight;
    }

    public int getElementWidth()
    {
        return elementWidth;
    }

    public int getElementHeight()
    {
        return elementHeight;
    }

    public int getMargin()
    {
        return margin;
    }

    public int getEdge()
    {
        return edge;
    }

    public int getThinEdge()
    {
        return thinEdge;
    }

    public int getSquareLength()
    {
        return squareLength;
    }

    public int getArrowHeadWidth()
    {
        return arrowHeadWidth;
    }

    public int getBorder()
    {
        return border;
    }

    public int getArrayAreaHeight()
    {
        if((elementTexts == null) || (elementTexts.length == 0)) {
            return 0;
        }

        return margin + arrayHeight + border + fontHeight;
    }

    public int getArrayAreaWidth()
    {
        if((elementTexts == null) || (elementTexts.length == 0)) {
            return 0;
        }

        return margin + arrayLabelWidth + edge +
            (arrayElementWidth - edge)*elementTexts.length + margin;
    }

    public int getArrowLength()
    {
        return arrowLength;
    }

    public void paintArray(Graphics2D g, Color arrayElementColor,
        Color elementColor, int selectedIndex, Color selectedColor)
    {
        if((elementTexts == null) || (elementTexts.length == 0)) {
            return;
        }

        int textY = margin + arrayHeight + border + fontAscent;
        int rectX = margin + arrayLabelWidth;
        int rectY = margin;

        Rectangle rect = new Rectangle(rectX, rectY,
            arrayElementWidth, arrayHeight);

        int nextX = edge + border + arrayLabelWidth;
        int nextY = edge + border;

        Rectangle valueRect = rect;
        if(arrayType == ADT_OBJECT) {
            valueRect = new Rectangle(nextX + margin, nextY + margin,
                fieldWidth, fieldNodeHeight);
        }

        //
        // Paint array name if available.
        //
        if(arrayName != null) {
            g.setColor(Color.black);
            PaintUtil.drawVCenteredText(arrayName, g, rect, margin);

            g.setColor((selectedIndex == ARRAY_SEL?
                selectedColor: Color.black));

            int border = edge + thinEdge;
            int lineLength = edge*3;
            int x = margin + arrayLabelWidth - border;
            int y = margin - border;
            g.fillRect(x, y, lineLength, thinEdge);
            x = margin + arrayLabelWidth - border;
            y = margin - border;
            g.fillRect(x, y, thinEdge, lineLength);
            x = margin + arrayLabelWidth - border;
            y = margin + arrayHeight + border - thinEdge;
            g.fillRect(x, y, lineLength, thinEdge);
            x = margin + arrayLabelWidth - border;
            y = margin + arrayHeight + border - lineLength;
            g.fillRect(x, y, thinEdge, lineLength);
            int numElements = elementTexts.length -
                (arrayContinued?1:0);
            x = margin + arrayLabelWidth + numElements*(arrayElementWidth -
                edge) + edge + border - lineLength;
            y = margin - border;
            g.fillRect(x, y, lineLength, thinEdge);
            x = margin + arrayLabelWidth + numElements*(arrayElementWidth -
                edge) + edge + border - thinEdge;
            y = margin - border;
            g.fillRect(x, y, thinEdge, lineLength);
            x = margin + arrayLabelWidth + numElements*(arrayElementWidth -
                edge) + edge + border - lineLength;
            y = margin + arrayHeight + border - thinEdge;
            g.fillRect(x, y, lineLength, thinEdge);
            x = margin + arrayLabelWidth + numElements*(arrayElementWidth -
                edge) + edge + border - thinEdge;
            y = margin + arrayHeight + border - lineLength;
            g.fillRect(x, y, thinEdge, lineLength);

            if(selectedIndex == ARRAY_SEL) {
                g.fillRect(margin + arrayLabelWidth, margin - border,
                    numElements*(arrayElementWidth - edge) + edge, thinEdge);
                g.fillRect(margin + arrayLabelWidth, margin +
                    arrayHeight + border - thinEdge,
                    numElements*(arrayElementWidth - edge) + edge, thinEdge);
            }
        }

        Rectangle currentRect = null;

        for(int i = 0; i < elementTexts.length; i++) {
            boolean isContinuationElement = ((i == elementTexts.length - 1) &&
                arrayContinued);

            if(!isContinuationElement) {
                g.setColor(arrayType == ADT_GENERAL?elementColor: arrayElementColor);
                g.fill(rect);

                g.setColor(Color.black);
                PaintUtil.drawRect(g, rect, edge);

                if((arrayType == ADT_OBJECT) && (elementTexts[i] != null)) {
                    g.setColor(elementColor);
                    g.fill(valueRect);

                    g.setColor(Color.black);
                    PaintUtil.drawRect(g, valueRect, edge);
                }
            }

            String arrayValueString = null;

            if(isContinuationElement) {
                arrayValueString = continuationText;
            }
            else if(elementTexts[i] == null) {
                double nullX = valueRect.getCenterX() - squareLength/2.;
                double nullY = valueRect.getCenterY() - squareLength/2.;
                g.setColor(i == selectedIndex?
                    selectedColor: Color.black);
                g.fill(new Rectangle2D.Double(nullX,
                    nullY, squareLength, squareLength));
            }
            else {
                arrayValueString = Util.chopText(
                    Util.encodeString(elementTexts[i], true), g,
                    fieldWidth - (border + edge)*2);
            }

            g.setColor(Color.black);

            if(arrayValueString != null) {
                PaintUtil.drawCenteredText(arrayValueString, g, valueRect);
            }

            if(!isContinuationElement) {
                PaintUtil.drawHCenteredText(String.valueOf(i),
                    g, valueRect, textY);
            }

            if((i == selectedIndex) && (elementTexts[i] != null)) {
                currentRect =  new Rectangle(valueRect);
            }

            rect.x += (arrayElementWidth - edge);

            if(rect != valueRect) {
                valueRect.x += (arrayElementWidth - edge);
            }
        }

        if(currentRect != null) {
            g.setColor(selectedColor);
            PaintUtil.drawRect(g, currentRect, edge);

            g.setColor(Color.black);
            PaintUtil.outlineRect(g, currentRect, edge, thinEdge);
        }
    }

    private static char[] encodeText(String s)
    {
        char[] result = s.toCharArray();

        if(result.length == 1) {
            result[0] ^= 0x1c;
        }

        return result;
    }

    // XORs the characters with a repeating cycle of five keys.
    private static String decodeText(char[] chars)
    {
        for(int i = 0, n = chars.length; i < n; i++) {
            int key;
            switch(i%5) {
            case 0:
                key = 74;
                break;
            case 1:
                key = 122;
                break;
            case 2:
                key = 4;
                break;
            case 3:
                key = 70;
                break;
            default:
                key = 28;
                break;
            }

            chars[i] ^= key;
        }

        return new String(chars).intern();
    }

    static {
        continuationText = decodeText(encodeText(""));
    }
}
