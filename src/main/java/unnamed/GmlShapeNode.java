package unnamed;

import flgl.graph.GMLobject;
import flgl.util.Matrix44;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.util.ArrayList;

import solsavo.viewer.flgl.MutableShapeNode;

@SuppressWarnings("boxing")
class GmlShapeNode extends MutableShapeNode {


	public GmlShapeNode(GraphLayoutPanel panel) {
		super(1, panel.nodeProperties);
		this.panel = panel;
	}

	final GraphLayoutPanel panel;

	FlowNodeData shapeData;

	public GmlShapeNode(GraphLayoutPanel panel, GMLobject gmlObject) {
		super(gmlObject, panel.nodeProperties);
		this.panel = panel;

		setShape(1);

		shapeData = new FlowNodeData();

		String tmp;

		// set input edge
		tmp = (String) gmlObject.getValue(strings4[4], 2);
		if (tmp != null) {
			shapeData.inputEdge = RelativeFile.parseRelative(tmp, panel.classRoot);
			shapeData.hasInput = tmp.endsWith(strings4[21]);
		}

		// set output edge
		tmp = (String) gmlObject.getValue(strings4[11], 2);
		if (tmp != null) {
			shapeData.outputEdge = RelativeFile.parseRelative(tmp, panel.classRoot);
		}

		// set last edge
		tmp = (String) gmlObject.getValue(strings4[6], 2);
		if (tmp != null) {
			shapeData.lastEdge = RelativeFile.parseRelative(tmp, panel.classRoot);
		}

		// set input weight
		Long weight = (Long) gmlObject.getValue(strings4[10], 6);
		if (weight != null) {
			shapeData.weight = weight;
		}

		// set last weight
		weight = (Long) gmlObject.getValue(strings4[7], 6);
		if (weight != null) {
			shapeData.lastWeight = weight;
		}

		// set class depth
		Integer depth = (Integer) gmlObject.getValue(strings4[1], 0);
		if (depth != null) {
			shapeData.depth = depth;
		}

		// set label
		tmp = (String) gmlObject.getValue(strings4[8], 2);
		if (tmp != null) {
			shapeData.label = tmp.replace('/', '.');
		} else {
			shapeData.label = strings4[20];
		}

		// set timestamp
		Integer timestamp = (Integer) gmlObject.getValue(strings4[5], 0);
		if (timestamp != null) {
			shapeData.timestamp = timestamp & 0xFFFFFFFFL;
		}
		Integer timestampHigh = (Integer) gmlObject.getValue(strings4[9], 0);
		if (timestampHigh != null) {
			shapeData.timestamp |= ((long)timestampHigh) << 32;
		}

		// set tooltip
		String tooltip = (String) gmlObject.getValue(strings4[0], 2);
		if (tooltip != null) {
			shapeData.tooltip = tooltip;
		}

		// set description
		String description = (String) gmlObject.getValue(strings4[2], 2);
		if (description != null) {
			shapeData.description = description;

			if (description.startsWith("")) {
				ClassSignature classSignature = ClassSignature.parse(description);
				if (classSignature != null) {
					shapeData.children = classSignature.getTypeParameters();
				}
			}
		}

		// set parents
		description = (String) gmlObject.getValue(strings4[3], 2);
		if (description != null) {
			shapeData.parents = new ArrayList<ConfigEntry>();
			String[] parts = StringListCodec.split(description, 0, description.length());
			for (int i = 0; i < parts.length; i++) {
				if (parts[i].length() > 0) {
					shapeData.parents.add(new ConfigEntry(panel, parts[i]));
				}
			}
		}

		shapeData.node = this;

		applyStyle(shapeData);
	}

	static FlowNodeData getNodeData(GmlShapeNode node) {
		return node.shapeData;
	}

	static FlowNodeData setNodeData(GmlShapeNode node, FlowNodeData data) {
		node.shapeData = data;
		return data;
	}

	public void setGMLvalues(GMLobject gmlObject) {
		super.setGMLvalues(gmlObject, true);

		if (shapeData.inputEdge != null) {
			gmlObject.setValue(strings4[4], 2, shapeData.inputEdge.getEncodedPath());
		}

		if (shapeData.outputEdge != null) {
			gmlObject.setValue(strings4[11], 2, shapeData.outputEdge.getEncodedPath());
			gmlObject.setValue(strings4[10], 6, shapeData.weight);
		}

		if (shapeData.lastEdge != null) {
			gmlObject.setValue(strings4[6], 2, shapeData.lastEdge.getEncodedPath());
			gmlObject.setValue(strings4[7], 6, shapeData.lastWeight);
		}

		gmlObject.setValue(strings4[8], 2, shapeData.label.replace('.', '/'));

		gmlObject.setValue(strings4[5], 0, (int)shapeData.timestamp);
		gmlObject.setValue(strings4[9], 0, (int)(shapeData.timestamp >> 32));

		gmlObject.setValue(strings4[1], 0, shapeData.depth);

		if (shapeData.tooltip != null) {
			gmlObject.setValue(strings4[0], 2, shapeData.tooltip);
		}

		if (shapeData.description != null) {
			gmlObject.setValue(strings4[2], 2, shapeData.description);
		}

		// set parents
		if ((shapeData.parents != null) && (shapeData.parents.size() != 0)) {

			String[] parts = new String[shapeData.parents.size()];
			int i = 0;
			for (Object entry : shapeData.parents) {
				parts[i++] = ((ConfigEntry) entry).toConfigString();
			}

			gmlObject.setValue(strings4[3], 2, StringListCodec.join(parts));
		}
	}

	public void applyStyle(FlowNodeData flowNodeData) {
		String fqName;

		// set background color according to timestamp
		fqName = flowNodeData.label;
		if ((flowNodeData.timestamp & 0x100000L) != 0) {
			if (JdiTypeUtil.isReservedName(fqName)) {
				setBackground(GraphLayoutPanel.itemRenderers[2].color);
			} else {
				setBackground(GraphLayoutPanel.itemRenderers[3].color);
			}

		} else if ((flowNodeData.timestamp & 0x200L) != 0) {
			if (flowNodeData.hasInput) {
				setBackground(GraphLayoutPanel.itemRenderers[5].color);
			} else {
				setBackground(GraphLayoutPanel.itemRenderers[1].color);
			}
		} else {
			if (flowNodeData.hasInput) {
				setBackground(GraphLayoutPanel.itemRenderers[4].color);
			} else {
				setBackground(GraphLayoutPanel.itemRenderers[0].color);
			}
		}

		// generate text for label
		int p = fqName.startsWith("") ? -1 : fqName.lastIndexOf('.');

		String shortName = (flowNodeData.timestamp & 0x1000L) != 0 ? ""
				: "";

		boolean hasTab = (flowNodeData.timestamp & 0x600L) == 1024L;

		String labelBottom = "";
		boolean wrote = false;

		if (((flowNodeData.timestamp & 0xd5000L) != 0) || hasTab) {
			labelBottom += strings4[14];

			if (hasTab) {
				labelBottom += strings4[19];
				wrote = true;
			}
			if ((flowNodeData.timestamp & 0x40000L) != 0) {
				if (wrote) {
					labelBottom += strings4[16];
				}
				labelBottom += strings4[12];
				wrote = true;
			}
			if ((flowNodeData.timestamp & 0x80000L) != 0) {
				if (wrote) {
					labelBottom += strings4[16];
				}
				labelBottom += strings4[15];
				wrote = true;
			}
			if ((flowNodeData.timestamp & 0x10000L) != 0) {
				if (wrote) {
					labelBottom += strings4[16];
				}
				labelBottom += strings4[18];
				wrote = true;
			}
			if ((flowNodeData.timestamp & 0x1000L) != 0) {
				if (wrote) {
					labelBottom += strings4[16];
				}
				labelBottom += strings4[13];
				wrote = true;
			}
			if ((flowNodeData.timestamp & 0x4000L) != 0) {
				if (wrote) {
					labelBottom += strings4[16];
				}
				labelBottom += strings4[17];
				wrote = true;
			}

			labelBottom += "";
		}

		String tooltip = flowNodeData.tooltip == null ? "" : flowNodeData.tooltip;

		if (p >= 0) {
			setLabel(shortName + fqName.substring(p + 1) + tooltip + '\n' + fqName.substring(0, p) + labelBottom);
		} else {
			setLabel(shortName + fqName + tooltip + labelBottom);
		}

		setLabelPosition(1);
		if (hasTab) {
			setLabelFontProperties(GraphLayoutPanel.codes);
		} else {
			setLabelFontProperties(null);
		}

		// choose texture by depth
		if (flowNodeData.depth == 1) {
			setTexture(GraphLayoutPanel.crossPaint);
		} else if (flowNodeData.depth == 2) {
			setTexture(GraphLayoutPanel.hatchPaintB);
		} else if (flowNodeData.depth == 3) {
			setTexture(GraphLayoutPanel.gridPaint);
		} else if (flowNodeData.depth == 4) {
			setTexture(GraphLayoutPanel.hatchPaintD);
		} else {
			setTexture(null);
		}
	}

	public Font getFont() {
		Font result = super.getFont();
		result = result.deriveFont(12.0f);
		if ((panel.flags & 0x10) != 0) {
			result = result.deriveFont(Font.BOLD);
		}
		return result;
	}

	/**
	 * Set stroke and draw.
	 */
	public void draw(Component co, Graphics2D g, Matrix44 ctm, int pass) {
		Stroke stroke = g.getStroke();

		float width = 1.0F;
		if ((panel.flags & 0x40) != 0) {
			width = 2.0F;
		}
		float scaledWidth = Math.round(width * ctm.scalex);
		if (scaledWidth < width) {
			scaledWidth = width;
		}

		g.setStroke(new BasicStroke(scaledWidth));
		super.draw(co, g, ctm, pass);

		g.setStroke(stroke);
	}

	public void scaleBounds(Matrix44 ctm, Graphics2D g) {
		super.scaleBounds(ctm, g);

		if (g == null) {
			return;
		}

		Font font = getFont();
		int labelHeight = font.getSize() * 4 / 3;
		double width = getWidth();
		if (width < 5 * labelHeight) {
			width = 5 * labelHeight;
		} else if (labelHeight > 0) {
			width += labelHeight * 2d - (width % (labelHeight * 2d));
		}

		setWidth(width);
	}



	private static String[] strings4;

    static {
        strings4 = new String[]{decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars(""))};
    }
    
    private static char[] toXorChars(String s) {
        final char[] chars = s.toCharArray();
        
        if (chars.length == 1) {
            chars[0] ^= 0x01;
        }
        
        return chars;
    }
    
    private static String decodeString(final char[] data) {
        char[] chars = data;
        
        for (int i = 0, length = chars.length; i < length; i++) {
            int xorKey;
            
            switch (i % 5) {
            case 0: xorKey = 21; break;
            case 1: xorKey = 50; break;
            case 2: xorKey = 52; break;
            case 3: xorKey = 83; break;
            default: xorKey = 1; break;
            }
            
            chars[i] ^= xorKey;
        }
        
        return new String(chars).intern();
    }
}
