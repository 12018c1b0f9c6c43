package flgl.graph;

import flgl.gui_util.OutlineColor;
import flgl.util.DDimension;
import flgl.util.DDimension3;
import flgl.util.DPoint;
import flgl.util.DPoint3;
import flgl.util.Matrix44;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;

import javax.swing.UIManager;

public class Node {

    private static Node.GlobalProperties defaultProperties;
    private static Color defaultColor;
    public static final int BELOW = 0;
    public static final int IN = 1;
    public static final int CENTER = 2;
    private static final int FLAG_ONE = 1;
    private static final int FLAG_TWO = 2;
    public static final int RESIZE = 1;
    public static final int RESCALE = 2;
    public static final int MOVE = 4;
    public static final int DELETE = 8;
    public static final int EDIT_LABEL = 16;
    public static final int ALL = 31;
    private Node.GlobalProperties properties;
    private IntSet children;
    private Font font;
    private Color background;
    private Color foreground;
    private Color textColor;
    private double posX;
    private double posY;
    private double posZ;
    private DPoint3 savedPosition;
    private DDimension3 savedBounds;
    private double width;
    private double height;
    private double depth;
    private boolean hidden;
    private boolean temporarilyHidden;
    private String[] labelLines;
    private int labelPosition;
    private int hMargin = 5;
    private int vMargin = 5;
    private boolean dummy;
    private int index;
    private int nodeId;
    private boolean hasId;
    public Object data;
    public int[] labelFontProperties;
    private int allowedActions;
    private static String[] strings;


    public Node(Node.GlobalProperties properties) {
        this.allowedActions = 31;
        if (properties == null) {
            if (defaultProperties == null) {
                defaultProperties = new NodeGlobalProperties();
            }

            this.properties = defaultProperties;
        } else {
            this.properties = properties;
        }

        this.posX = this.posY = this.posZ = 0.0D;
        this.width = this.height = 1.0D;
        this.depth = 0.0D;
        this.labelLines = new String[0];
        this.dummy = false;
        this.hasId = false;
        this.allowedActions = this.properties.getAllowedActions();
        this.index = -1;
        this.children = new IntSet();
    }

    public Node(boolean dummy, Node.GlobalProperties properties) {
        this(properties);
        this.dummy = dummy;
        if(dummy) {
            this.width = this.height = 0.0D;
        }

    }

    public Node(GMLobject gml, Node.GlobalProperties properties) {
        this(properties);
        GMLobject fontEntry;
        Double doubleValue;
        GMLobject shapeObject;
        if((shapeObject = gml.getGMLSubObject(strings[21], 3, false)) != null) {
            GMLobject positionObject;
            if((positionObject = shapeObject.getGMLSubObject(strings[17], 3, false)) != null) {
                if((doubleValue = (Double)positionObject.getValue("", 1)) != null) {
                    this.posX = doubleValue.doubleValue();
                }

                if((doubleValue = (Double)positionObject.getValue("", 1)) != null) {
                    this.posY = doubleValue.doubleValue();
                }

                if((doubleValue = (Double)positionObject.getValue("", 1)) != null) {
                    this.posZ = doubleValue.doubleValue();
                }

                Integer colorValue;
                if((colorValue = (Integer)shapeObject.getValue(strings[22], 0)) != null) {
                    this.background = new Color(colorValue.intValue());
                }

                if((colorValue = (Integer)shapeObject.getValue(strings[23], 0)) != null) {
                    this.foreground = new Color(colorValue.intValue());
                }

                if((colorValue = (Integer)shapeObject.getValue(strings[20], 0)) != null) {
                    this.textColor = new Color(colorValue.intValue());
                }
            }

            if((doubleValue = (Double)shapeObject.getValue(strings[26], 1)) != null) {
                this.width = doubleValue.doubleValue();
            }

            if((doubleValue = (Double)shapeObject.getValue(strings[24], 1)) != null) {
                this.height = doubleValue.doubleValue();
            }

            if((doubleValue = (Double)shapeObject.getValue(strings[25], 1)) != null) {
                this.depth = doubleValue.doubleValue();
            }
        }

        String label;
        if((label = (String)gml.getValue(strings[6], 2)) != null) {
            this.setLabel(label);
        }

        ArrayList fontStyles = new ArrayList();

        for(fontEntry = gml.getGMLSubObject(strings[16], 3, false); fontEntry != null; fontEntry = gml.getNextGMLSubObject()) {
            Object entryValue;
            if((entryValue = fontEntry.getValue()) instanceof Integer) {
                fontStyles.add((Integer)entryValue);
            }
        }

        if(fontStyles.size() > 0) {
            this.labelFontProperties = new int[fontStyles.size()];

            for(int i = 0; i < fontStyles.size(); ++i) {
                this.labelFontProperties[i] = ((Integer)fontStyles.get(i)).intValue();
            }
        }

        Integer intValue;
        if((intValue = (Integer)gml.getValue(strings[11], 0)) != null) {
            this.hasId = true;
            this.nodeId = intValue.intValue();
        }

        if((intValue = (Integer)gml.getValue(strings[13], 0)) != null) {
            int flags = intValue.intValue();
            // bit 2 marks a dummy node, bit 1 a hidden one
            this.dummy = (flags & 2) != 0;
            this.hidden = (flags & 1) != 0;
        }

        String positionName;
        if((positionName = (String)gml.getValue(strings[12], 2)) != null) {
            if(positionName.length() > 0) {
                if(positionName.charAt(0) != 105 && positionName.charAt(0) != 73) {
                    if(positionName.charAt(0) == 99 || positionName.charAt(0) == 67) {
                        this.labelPosition = 2;
                    }
                } else {
                    this.labelPosition = 1;
                }
            } else {
                this.labelPosition = 0;
            }
        }

    }

    public static void initColors(Color color) {
        defaultColor = OutlineColor.outlineColor(color);
    }

    public static void setDefaultColor(Color color) {
        defaultColor = color;
    }

    public static Color getDefaultColor() {
        return defaultColor;
    }

    public void setLabelFontProperties(int[] properties) {
        this.labelFontProperties = properties == null?null:(int[])properties.clone();
    }

    public int[] getLabelFontProperties() {
        return this.labelFontProperties == null?null:(int[])this.labelFontProperties.clone();
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public void setTemporarilyHidden(boolean temporarilyHidden) {
        this.temporarilyHidden = temporarilyHidden;
    }

    public boolean isTemporarilyHidden() {
        return this.temporarilyHidden;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public Font getFont() {
        if(this.font == null) {
            Font uiFont;
            if((uiFont = UIManager.getFont(strings[1])) == null) {
                return new Font(strings[2], 0, 12);
            } else {
                return uiFont.deriveFont(12.0F);
            }
        } else {
            return this.font;
        }
    }

    public void setBackground(Color background) {
        this.background = background;
    }

    public Color getBackground() {
        return this.background;
    }

    public int searchNextChild(int child) {
        return this.children.searchNext(child);
    }

    public void setGMLvalues(GMLobject gml) {
        this.setGMLvalues(gml, false);
    }

    public void setGMLvalues(GMLobject gml, boolean positionOnly) {
        gml.setValue(strings[13], 0, (this.dummy?2:0) | (this.hidden?1:0));
        int i = 0;
        if(!positionOnly) {
            String positionName;
            if(this.labelPosition == 1) {
                positionName = strings[4];
            } else if(this.labelPosition == 2) {
                positionName = strings[17];
            } else {
                positionName = strings[3];
            }

            gml.setValue(strings[12], 2, positionName);
            gml.setValue(strings[5], 1, this.depth);
            gml.setValue(strings[10], 1, this.height);
            gml.setValue(strings[7], 1, this.width);
        }

        gml.setValue(strings[14], 1, this.posZ);
        gml.setValue(strings[15], 1, this.posY);
        gml.setValue(strings[9], 1, this.posX);
        GMLobject fontObject;
        if(!positionOnly) {
            if(this.background != null) {
                gml.setValue(strings[19], 0, this.background.getRGB());
            }

            if(this.foreground != null) {
                gml.setValue(strings[8], 0, this.foreground.getRGB());
            }

            if(this.textColor != null) {
                gml.setValue(strings[18], 0, this.textColor.getRGB());
            }

            gml.setValue(strings[6], 2, this.getLabel());
            if(this.labelFontProperties != null && this.labelFontProperties.length > 0) {
                fontObject = new GMLobject(strings[16], 3);
                gml.addObjectToEnd(fontObject);

                for(i = 0; i < this.labelFontProperties.length; ++i) {
                    fontObject.addObjectToEnd(new GMLobject(Integer.toString(this.labelFontProperties[i]), 0));
                }
            }
        }

        gml.setValue(strings[11], 0, this.nodeId);
    }

    public void setID(int id) {
        this.hasId = true;
        this.nodeId = id;
    }

    public Integer getIdObject() {
        return !this.hasId?null:Integer.valueOf(this.nodeId);
    }

    public int getId() {
        return this.nodeId;
    }

    public void setPosition(double x, double y) {
        this.posX = x;
        this.posY = y;
    }

    public void setPosition(DPoint point) {
        this.posX = point.x;
        this.posY = point.y;
    }

    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public void setPosition(DPoint3 point) {
        this.posX = point.x;
        this.posY = point.y;
        this.posZ = point.z;
    }

    public void move(double dx, double dy) {
        this.posX += dx;
        this.posY += dy;
    }

    public DPoint getPosition() {
        return new DPoint(this.posX, this.posY);
    }

    public void getPosition(DPoint point) {
        point.move(this.posX, this.posY);
    }

    public double getX() {
        return this.posX;
    }

    public void setX(double x) {
        this.posX = x;
    }

    public double getY() {
        return this.posY;
    }

    public void setY(double y) {
        this.posY = y;
    }

    public double getZ() {
        return this.posZ;
    }

    public void setZ(double z) {
        this.posZ = z;
    }

    public DPoint3 getPosition3() {
        return new DPoint3(this.posX, this.posY, this.posZ);
    }

    public void getPosition3(DPoint3 point) {
        point.move(this.posX, this.posY, this.posZ);
    }

    public void setBoundingBox(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return this.width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return this.height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getDepth() {
        return this.depth;
    }

    public void setDepth(double depth) {
        this.depth = depth;
    }

    public void setBoundingBox(DDimension dimension) {
        this.width = dimension.width;
        this.height = dimension.height;
    }

    public DDimension getBoundingBox() {
        return new DDimension(this.width, this.height);
    }

    public void getBoundingBox(DDimension dimension) {
        dimension.setTo(this.width, this.height);
    }

    public void setBoundingBox(double width, double height, double depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    public void setBoundingBox(DDimension3 dimension) {
        this.width = dimension.width;
        this.height = dimension.height;
        this.depth = dimension.depth;
    }

    public DDimension3 getBoundingBox3() {
        return new DDimension3(this.width, this.height, this.depth);
    }

    public void getBoundingBox3(DDimension3 dimension) {
        dimension.setTo(this.width, this.height, this.depth);
    }

    public void setLabel(String label) {
        int lineCount = 0;
        int length = label.length();

        int pos;
        for(pos = 0; pos < length; ++pos) {
            if(label.charAt(pos) == 10) {
                ++lineCount;
            }
        }

        if(length > 0) {
            ++lineCount;
        }

        this.labelLines = new String[lineCount];
        if(length != 0) {
            int lineIndex = 0;
            int lineStart = 0;

            for(pos = 0; pos <= length; ++pos) {
                if(pos == length || label.charAt(pos) == 10) {
                    char[] chars = new char[pos - lineStart];
                    int count = 0;

                    for(int i = lineStart; i < pos; ++i) {
                        chars[count++] = label.charAt(i);
                    }

                    this.labelLines[lineIndex++] = new String(chars, 0, count);
                    lineStart = pos + 1;
                }
            }

            if(this.labelLines[lineCount - 1] == null) {
                this.labelLines[lineCount - 1] = "";
            }

        }
    }

    public String getLabel() {
        if(this.labelLines.length > 0) {
            int capacity = 0;

            int i;
            for(i = 0; i < this.labelLines.length; ++i) {
                capacity += this.labelLines[i].length() + 2;
            }

            StringBuilder builder = new StringBuilder(capacity);

            for(i = 0; i < this.labelLines.length; ++i) {
                builder.append(this.labelLines[i]);
                if(i < this.labelLines.length - 1) {
                    builder.append("\n");
                }
            }

            return builder.toString();
        } else {
            return "";
        }
    }

    public void setChild(int child) {
        this.children.includeElement(child);
    }

    public void clearChild(int child) {
        this.children.removeElement(child);
    }

    public IntSet getChildren() {
        return new IntSet(this.children);
    }

    public int firstChild() {
        return this.children.first();
    }

    public int nextChild() {
        return this.children.next();
    }

    public int getIndex() {
        return this.index;
    }

    void setIndex(int index) {
        this.index = index;
    }

    public boolean hasChild(int child) {
        return this.children.isElement(child);
    }

    public boolean hasChild(Node node) {
        return this.children.isElement(node.index);
    }

    public int numberOfChildren() {
        return this.children.numberOfElements();
    }

    public Node copyNode() {
        Node copy = new Node(this.properties);
        copy.copyAttributes(this);
        return copy;
    }

    public void copyAttributes(Node other) {
        this.posX = other.posX;
        this.posY = other.posY;
        this.posZ = other.posZ;
        this.width = other.width;
        this.height = other.height;
        this.depth = other.depth;
        this.dummy = other.dummy;
        this.hidden = other.hidden;
        this.font = other.font;
        this.background = other.background;
        this.foreground = other.foreground;
        this.textColor = other.textColor;
        int lineCount = other.labelLines.length;
        this.labelLines = new String[lineCount];

        for(int i = 0; i < lineCount; ++i) {
            this.labelLines[i] = other.labelLines[i];
        }

        this.labelPosition = other.labelPosition;
        this.labelFontProperties = other.labelFontProperties;
    }

    public boolean intersects(DPoint3 min, DPoint3 max) {
        double halfWidth = this.width / 2.0D;
        if(!(this.posX + halfWidth < min.x) && !(this.posX - halfWidth > max.x)) {
            double halfHeight = this.height / 2.0D;
            return !(this.posY + halfHeight < min.y) && !(this.posY - halfHeight > max.y);
        } else {
            return false;
        }
    }

    public boolean intersects(DPoint3 min, DPoint3 max, Matrix44 matrix) {
        DPoint3 center = new DPoint3(this.posX, this.posY, this.posZ);
        center.transform(matrix);
        double scaleX = matrix.scalex;
        double scaleY = matrix.scaley;
        double halfWidth = this.width * scaleX / 2.0D;
        if(!(center.x + halfWidth < min.x) && !(center.x - halfWidth > max.x)) {
            double halfHeight = this.height * scaleY / 2.0D;
            return !(center.y + halfHeight < min.y) && !(center.y - halfHeight > max.y);
        } else {
            return false;
        }
    }

    public void draw(Component component, Graphics2D graphics, Matrix44 matrix, int detail) {
        double scaleX = matrix.scalex;
        double scaleY = matrix.scaley;
        this.scaleBounds(matrix, graphics);
        DPoint3 center = new DPoint3(this.posX, this.posY, this.posZ);
        center.transform(matrix);
        double left = center.x - this.width * scaleX / 2.0D;
        double top = center.y - this.height * scaleY / 2.0D;
        double boxWidth = this.width * scaleX;
        double boxHeight = this.height * scaleY;
        this.drawNode(component, graphics, left, top, boxWidth, boxHeight, detail);
        if(detail > 0) {
            Font oldFont = graphics.getFont();
            this.drawLabel(component, graphics, left, top, boxWidth, boxHeight, matrix, detail);
            graphics.setFont(oldFont);
        }
    }

    public void drawNode(Component component, Graphics2D graphics, double left, double top, double boxWidth, double boxHeight, int detail) {
    }

    public void drawLabel(Component component, Graphics2D graphics, double left, double top, double boxWidth, double boxHeight, Matrix44 matrix, int detail) {
        if(this.properties.useDefaultLabel() || this.labelLines.length != 0) {
            double centerX = left + boxWidth / 2.0D;
            double centerY = top + boxHeight / 2.0D;
            int centerXInt = (int)centerX;
            int centerYInt = (int)centerY;
            int heightInt = (int)boxHeight;
            if(heightInt < 1) {
                heightInt = 1;
            }

            Color textColor = this.getTextColor();
            graphics.setColor(textColor);
            Object oldHint = graphics.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, this.properties.useAntialiasedText()?RenderingHints.VALUE_ANTIALIAS_ON:
                                                                        RenderingHints.VALUE_ANTIALIAS_OFF);
            DDimension labelSize;
            labelSize = this.measureLabel(graphics, matrix);
            double textX = (double)centerXInt - labelSize.width / 2.0D;
            Font labelFont = matrix.scaledFont(this.getFont());
            int baseStyle = labelFont.getStyle();
            int currentStyle = 0;
            if(this.labelFontProperties != null && this.labelFontProperties.length > 0) {
                currentStyle = baseStyle | this.labelFontProperties[0];
                labelFont = labelFont.deriveFont(currentStyle);
            }

            FontMetrics metrics = graphics.getFontMetrics(labelFont);
            double lineY;
            double textY;
            if(this.labelPosition != 0) {
                if(this.labelLines.length > 0) {
                    lineY = (double)centerYInt - labelSize.height / 2.0D;
                    lineY += metrics.getHeight();
                } else {
                    lineY = (double)centerYInt + metrics.getHeight() / 2.0D;
                }

                textY = lineY - metrics.getDescent();
            } else {
                // label placed below the node
                textY = (double)centerYInt + (double)heightInt / 2.0D + metrics.getAscent() + 1.0D;
            }

            graphics.setFont(labelFont);
            if(this.labelLines.length == 0) {
                String defaultLabel = strings[0] + this.nodeId;
                graphics.drawString(defaultLabel, (int)textX, (int)textY);
            } else {
                for(int i = 0; i < this.labelLines.length; ++i) {
                    if(this.labelFontProperties != null) {
                        int lineStyle = baseStyle;
                        if(this.labelFontProperties.length > i) {
                            lineStyle = baseStyle | this.labelFontProperties[i];
                        }

                        if(lineStyle != currentStyle) {
                            currentStyle = lineStyle;
                            labelFont = labelFont.deriveFont(currentStyle);
                            graphics.setFont(labelFont);
                        }
                    }

                    String line = this.labelLines[i];
                    graphics.drawString(line, (int)textX, (int)textY);
                    textY += (double)metrics.getHeight();
                }
            }

            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHint);
        }

    }

    public DPoint3 intersectWithLineTo(DPoint3 target, boolean flag, Matrix44 matrix, Graphics2D graphics, int detail) {
        DPoint3 center = new DPoint3(this.posX, this.posY, this.posZ);
        center.transform(matrix);
        double scaleX = matrix.scalex;
        double scaleY = matrix.scaley;
        double left = center.x - this.width * scaleX / 2.0D;
        double top = center.y - this.height * scaleY / 2.0D;
        double z = center.z;
        double boxWidth = this.width * scaleX;
        double boxHeight = this.height * scaleY;
        if(this.dummy) {
            return new DPoint3(left + boxWidth / 2.0D, top + boxHeight / 2.0D, z);
        } else {
            if(graphics != null) {
                this.scaleBounds(matrix, graphics);
            }

            return this.edgeIntersection(target, graphics, left, top, z, boxWidth, boxHeight, flag, matrix, detail);
        }
    }

    public DPoint3 edgeIntersection(DPoint3 target, Graphics graphics, double left, double top, double z, double boxWidth, double boxHeight, boolean flag, Matrix44 matrix, int detail) {
        return new DPoint3(left, top, z);
    }

    private DDimension measureLabel(Graphics graphics, Matrix44 matrix) {
        Font labelFont = matrix.scaledFont(this.getFont());
        FontMetrics metrics = graphics.getFontMetrics(labelFont);
        int baseStyle = labelFont.getStyle();
        int currentStyle = 0;
        if(this.labelLines.length > 0) {
            double totalHeight = 0.0D;
            double maxWidth = 0.0D;
            for(int i = 0; i < this.labelLines.length; ++i) {
                if(this.labelFontProperties != null) {
                    int lineStyle = baseStyle;
                    if(this.labelFontProperties.length > i) {
                        lineStyle = baseStyle | this.labelFontProperties[i];
                    }

                    if(lineStyle != currentStyle) {
                        currentStyle = lineStyle;
                        labelFont = labelFont.deriveFont(currentStyle);
                        metrics = graphics.getFontMetrics(labelFont);
                    }
                }

                totalHeight += (double)metrics.getHeight();
                int lineWidth = (int)(metrics.getStringBounds(this.labelLines[i], graphics).getWidth() + 0.5D);
                if(lineWidth > maxWidth) {
                    maxWidth = lineWidth;
                }
            }

            return new DDimension(maxWidth, totalHeight);
        } else {
            double lineHeight = (double)metrics.getHeight();
            double labelWidth = (double)(int)(metrics.getStringBounds(strings[0] + this.nodeId, graphics).getWidth() + 0.5D);
            return new DDimension(labelWidth, lineHeight);
        }
    }

    public void saveState() {
        this.savedPosition = new DPoint3(this.posX, this.posY, this.posZ);
        this.savedBounds = new DDimension3(this.width, this.height, this.depth);
    }

    public void slide(Matrix44 backTransform, Matrix44 forwardTransform, int dx, int dy) {
        if(this.savedPosition != null) {
            DPoint3 point = new DPoint3(this.savedPosition);
            point.transform(forwardTransform);
            point.x += (double)dx;
            point.y += (double)dy;
            point.transform(backTransform);
            this.posX = point.x;
            this.posY = point.y;
            this.posZ = point.z;
        }
    }

    public void scale(double scaleX, double scaleY, double scaleZ) {
        if(this.savedBounds != null) {
            this.width = scaleX * this.savedBounds.width;
            this.height = scaleY * this.savedBounds.height;
            this.depth = scaleZ * this.savedBounds.depth;
        }
    }

    public void setLabelPosition(int labelPosition) {
        this.labelPosition = labelPosition;
    }

    public int getLabelPosition() {
        return this.labelPosition;
    }

    public boolean isVisible() {
        return !this.hidden && !this.temporarilyHidden;
    }

    public void scaleBounds(Matrix44 matrix, Graphics2D graphics) {
        if(this.labelPosition == 1) {
            if(graphics != null) {
                double scaleX = matrix.scalex;
                double scaleY = matrix.scaley;
                Object oldHint = null;
                oldHint = graphics.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
                graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, this.properties.useAntialiasedText()?RenderingHints.VALUE_ANTIALIAS_ON:
                                                                            RenderingHints.VALUE_ANTIALIAS_OFF);
                DDimension labelSize;
                labelSize = this.measureLabel(graphics, matrix);
                graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHint);
                DDimension fitted;
                fitted = this.fitToLabel(labelSize.width, labelSize.height);
                fitted.width += (double)(this.hMargin * 2) * scaleX;
                fitted.height += (double)(this.vMargin * 2) * scaleY;
                this.width = fitted.width / scaleX;
                this.height = fitted.height / scaleY;
            }
        }
    }

    public DDimension fitToLabel(double labelWidth, double labelHeight) {
        return new DDimension(labelWidth, labelHeight);
    }

    public void setForeground(Color foreground) {
        this.foreground = foreground;
    }

    public Color getForeground() {
        return this.foreground == null?defaultColor:this.foreground;
    }

    public void setTextColor(Color textColor) {
        this.textColor = textColor;
    }

    public Color getTextColor() {
        return this.textColor != null?this.textColor:(this.background != null && this.labelPosition != 0?OutlineColor.outlineColor(this.background):defaultColor);
    }

    public void setAllowedActions(int actions) {
        this.allowedActions = actions;
    }

    public void allowActions(int actions) {
        this.allowedActions |= actions;
    }

    public void disallowActions(int actions) {
        this.allowedActions &= 31 - actions;
    }

    public int getAllowedActions() {
        return this.allowedActions;
    }

    public boolean areAllowed(int actions) {
        return (this.allowedActions & actions) == actions;
    }

    public void setHMargin(int hMargin) {
        this.hMargin = hMargin;
    }

    public void setVMargin(int vMargin) {
        this.vMargin = vMargin;
    }

    public int getHMargin() {
        return this.hMargin;
    }

    public int getVMargin() {
        return this.vMargin;
    }

    public boolean isDummyNode() {
        return this.dummy;
    }

    // first step of decoding the string table
    private static char[] toXorChars(String text) {
        char[] chars = text.toCharArray();
        if(chars.length == 1) {
            chars[0] ^= 89;
        }

        return chars;
    }

    // second step: XOR with a repeating five-character key
    private static String decodeString(char[] input) {
        char[] chars;
        int length = (chars = input).length;

        for(int i = 0; length > i; ++i) {
            int pos = i;
            char[] target;
            char current = (target = chars)[pos];

            char key;
            switch(i % 5) {
                case 0:
                    key = 112;
                    break;
                case 1:
                    key = 47;
                    break;
                case 2:
                    key = 4;
                    break;
                case 3:
                    key = 61;
                    break;
                default:
                    key = 89;
            }

            target[pos] = (char)(current ^ key);
        }

        return (new String(chars)).intern();
    }

    static {
        strings = new String[]{decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars(""))};
    }

    public interface GlobalProperties {
        boolean useDefaultLabel();

        boolean useAntialiasedText();

        int getAllowedActions();
    }
}
