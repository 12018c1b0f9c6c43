package unnamed;

import app.layout.Layout;
import app.layout.LayoutDoubleClickObserver;
import app.layout.LayoutSelectionObserver;
import flgl.graph.Graph;
import flgl.graph.Node;
import flgl.util.DPoint;
import java.awt.Color;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Panel showing a class graph layout. The bits of viewFlags select which classes become nodes and
 * which nodes and edge styles are shown. The panel also accepts file lists dropped onto it.
 */
public class GraphLayoutPanel extends BasePanel
 		implements ActionListener, DropTargetListener,
 					LayoutDoubleClickObserver, LayoutSelectionObserver,
 					Layout.PopupObserver, ComponentActionListener {

	private static final int DEFAULT_FLAG_MASK = 0x010000000;

	// edge style indices
	private static final int EDGE_JAVA_CALL = 0;
	private static final int EDGE_OTHER_CALL = 1;
	private static final int EDGE_MAIN_CALL = 2;
	private static final int EDGE_STATIC_USE = 3;

	static NamedColor[] itemRenderers;
	static LegendEntry[] edgeStyles;
	private int viewFlags;
	Layout layout;
	private DPoint anchorPoint;
	int visibleMask;
	EdgeActionHandler edgeActionHandler;
	private static String[] strings;

	// Reads one class file from the stream; returns an error message, or null.
	private String readClassFile(DataInputStream in, Map stringHash,
			List keyList, int depth, RelativeFile flowEdge,
			RelativeFile flowWeight, RelativeFile sourceFile, DataHeader header) {
		try {
			int magic = in.readInt();
			// Every class file starts with 0xCAFEBABE. Any other value returns an error message
			// before anything else is read.
			if (magic != 0xcafebabe) {
				return strings[0x8a];
			}
			// The minor and major version are read only to advance the stream.
			in.readUnsignedShort();
			in.readUnsignedShort();
			// Valid constant pool indices run from 1 to count - 1, so every pool scan below starts
			// at 1.
			int count = in.readUnsignedShort();
			ValueHolder3[] constants = new ValueHolder3[count];
			ClassFileParser.readConstantPool(in, constants);

			// This is the access_flags field. In the class-file format, 0x0001 marks a public
			// class and 0x200 an interface. The higher bits OR-ed in later are this code's own
			// markers.
			long timestamp = in.readUnsignedShort();
			int thisClass = in.readUnsignedShort();
			int superClass = in.readUnsignedShort();
			boolean isParent = false;

			String thisClassName = ClassFileParser.getClassName(constants,
					superClass);
			if (depth == 2 && DataHeader.getThisClassName(header).equals(
					thisClassName)) {
				isParent = true;
			}

			String className = ClassFileParser.getUtf8(constants,
					ClassFileParser.getRefIndex(constants, thisClass)).replace(
					'/', '.');

			FlowNodeData currentNode = null;
			// Depth 0 records the node and returns. Depth 1 builds entries for the class's
			// references. Any other depth only looks for references matching the header's member.
			if (depth == 0) {
				currentNode = (FlowNodeData) stringHash.get(className);
				if (currentNode == null) {
					currentNode = new FlowNodeData();
				}

				currentNode.timestamp = timestamp;
				currentNode.label = className;
				currentNode.inputEdge = flowEdge;
				currentNode.hasInput = (flowEdge != null)
						&& flowEdge.getName().endsWith(strings[0x61]);
				currentNode.outputEdge = flowWeight;
				currentNode.weight = flowWeight.lastModified();
				currentNode.lastEdge = sourceFile;
				currentNode.lastWeight = (sourceFile == null) ? 0L
						: sourceFile.lastModified();
				currentNode.visited = true;
				currentNode.attributes.clear();

				if ((currentNode.timestamp & 0x200L) == 0L) {
					// These are the interface, field and method counts. All three must be zero to
					// mark the class as empty (0x1000). Short-circuiting can leave the stream
					// mid-class, which is harmless only because this branch returns without
					// reading further.
					if ((in.readUnsignedShort() == 0)
							&& (in.readUnsignedShort() == 0)
							&& (in.readUnsignedShort() == 0)) {
						currentNode.timestamp |= 0x1000L;
					}
				}

				if (thisClassName.startsWith(strings[0x89])
						|| thisClassName.startsWith(strings[0x7d])) {
					if (thisClassName.equals(strings[0x81])
							|| thisClassName.equals(strings[0x85])) {
						currentNode.timestamp |= 0x80000L;
					} else {
						currentNode.timestamp |= 0x200000L;
					}

					if (thisClassName.equals(strings[0x83])) {
						currentNode.timestamp |= 0x10000L;
					} else {
						currentNode.timestamp |= 0x20000L;
					}
				}

				stringHash.put(className, currentNode);

				return null;
			} else if (depth == 1) {
				currentNode = (FlowNodeData) stringHash.get(className);
				if (currentNode == null) {
					return strings[0x7e] + className + strings[0x86];
				} else if (!shouldKeep(currentNode)) {
					return null;
				} else if (superClass > 0) {
					String superClassName = ClassFileParser.getClassName(
							constants, superClass);
					addEntry(superClassName, className,
							(1 << 24), 0, stringHash,
							keyList);
				}
			}

			// This is the interface count. Interface indices are two bytes each, so the count is
			// doubled when skipping them.
			int methodCount = in.readUnsignedShort();

			Map memberPool = null;
			Set methodRefList = null;
			Map crossLinks = null;

			if (depth != 1) {
				if (DataHeader.getStoredModified(header) > 0L) {
					if ((flowEdge != null)
							&& flowEdge.getName().endsWith(strings[0x62])
							&& (DataHeader.getStoredModified(header) < flowEdge
									.lastModified())) {
						MainFrame.printToConsoleFlush(strings[0x80]
								+ flowEdge.getPath() + strings[0x84]
								+ strings[0x7c], null, 3);
					} else if (DataHeader.getStoredModified(header) != flowWeight
							.lastModified()) {
						MainFrame.printToConsoleFlush(strings[0x80]
								+ flowWeight.getPath() + strings[0x84]
								+ strings[0x7c], null, 3);
					}
				}

				// Both indices are reset to -1 so a match from a previously read class is never
				// taken as found.
				DataHeader.setSelfIndex(header, -1);
				DataHeader.setSuperIndex(header, -1);

				for (int j = 1; j < count; j++) {
					if (ClassFileParser.isMemberRef(constants, j)) {
						SizedPosition refInfo = (SizedPosition) constants[j];
						int classRef = refInfo.getWidth();
						boolean isOurClass = false;
						if (isParent && (classRef == thisClass)) {
							isOurClass = true;
						} else if (!ClassFileParser.getClassName(constants,
								classRef).equals(
								DataHeader.getThisClassName(header))) {
							continue;
						}

						IntPair nameInfo = ClassFileParser.getNameAndType(
								constants, refInfo.getHeight());
						String name = ClassFileParser.getUtf8(constants,
								nameInfo.getFirst());
						String descriptor = ClassFileParser.getUtf8(constants,
								nameInfo.getSecond());

						if (name.equals(DataHeader.getMemberName(header))
								&& descriptor.equals(DataHeader
										.getMemberDescriptor(header))) {
							if (isOurClass) {
								DataHeader.setSuperIndex(header, j);
							} else {
								DataHeader.setSelfIndex(header, j);
							}

							// A non-parent class needs only its self index. A parent needs both
							// indices before the scan can stop early.
							if (((!isParent) && (DataHeader.getSelfIndex(header) >= 0))
									|| (isParent
											&& (DataHeader.getSelfIndex(header) >= 0) && (DataHeader
											.getSuperIndex(header) >= 0))) {
								break;
							}
						}
					}
				}

				if (DataHeader.getFoundIndex(header) != -1) {
					if ((!isParent) && (DataHeader.getSelfIndex(header) < 0)) {
						return null;
					} else if (isParent
							&& (DataHeader.getSelfIndex(header) < 0)
							&& (DataHeader.getSuperIndex(header) < 0)) {
						return null;
					}
				}

				skipMembers(in, methodCount * 2);
			} else {
				// Entries for interfaces get type 0 when this class is itself an interface, and
				// type 1 otherwise.
				int defaultFlags = ((currentNode.timestamp & 0x200L) != 0L) ? 0
						: 1;
				for (int j = 0; j < methodCount; j++) {
					String methodOwner = ClassFileParser.getClassName(
							constants, in.readUnsignedShort());
					addEntry(methodOwner, className,
							(1 << 25), (defaultFlags), stringHash, keyList);
				}

				memberPool = new HashMap();
				methodRefList = new HashSet();
				for (int j = 1; j < count; j++) {
					// Tag 7 is a class constant.
					if ((j != thisClass) && (constants[j] != null)
							&& (constants[j].getValue() == 7)) {
						String refClassName = ClassFileParser.getClassName(
								constants, j);

						// memberPool keeps one entry per referenced class, so a class that appears
						// in several constants is added once.
						if (!refClassName.equals(className)
								&& ((ParsedEntry) memberPool
										.get(refClassName)) == null) {
							ParsedEntry tempEntry = addEntry(refClassName,
									className, (1 << 26), 2,
									stringHash, keyList);
							if (tempEntry != null) {
								memberPool.put(refClassName, tempEntry);
								methodRefList.add(refClassName);
							}
						}
					}
				}

				crossLinks = new HashMap();
				for (int j = 1; j < count; j++) {
					if (ClassFileParser.isMemberRef(constants, j)) {
						SizedPosition refInfo = (SizedPosition) constants[j];
						int classRef = refInfo.getWidth();

						// References made through this class are credited to the superclass. They
						// are keyed by name-and-type index, so repeated references to the same
						// member collapse into one.
						boolean isOurClass = classRef == thisClass;
						if (isOurClass) {
							classRef = superClass;
						}
						String refClassName = ClassFileParser.getClassName(
								constants, classRef);

						IntPair nameInfo = ClassFileParser.getNameAndType(
								constants, refInfo.getHeight());
						String name = ClassFileParser.getUtf8(constants,
								nameInfo.getFirst());
						String descriptor = ClassFileParser.getUtf8(constants,
								nameInfo.getSecond());

						ConfigEntry tempMember = new ConfigEntry(this,
								name, descriptor, refClassName);
						if (isOurClass) {
							crossLinks.put(nameInfo.getSecond(), tempMember);
						} else {
							ParsedEntry mainEntry = (ParsedEntry) memberPool
									.get(refClassName);
							if (mainEntry != null) {
								mainEntry.tags.add(tempMember);
							}
						}
					}
				}

				currentNode.parents = new ArrayList();
			}

			int fieldCount = in.readUnsignedShort();
			List fieldList = null;
			if (currentNode != null) {
				fieldList = currentNode.parents;
			}

			loadEdges(in, fieldCount, constants, className, fieldList,
					crossLinks, header);

			methodCount = in.readUnsignedShort();
			Map tagGroups = null;
			if (currentNode != null) {
				tagGroups = currentNode.attributes;
			}

			loadEdgesWithLinks(in, methodCount, constants, className, fieldList,
					crossLinks, tagGroups, header);

			if (depth != 1) {
				return null;
			}

			HashSet classNames = new HashSet();
			// fieldList is non-null here: reaching this point requires depth 1, and that branch
			// already returned if currentNode was null.
			for (int j = 0; j < fieldList.size(); j++) {
				ConfigEntry member = (ConfigEntry) fieldList.get(j);

				String memberName = ConfigEntry.nameOf(member);
				collectClassNames(memberName, 0, memberName.length(),
						classNames);

				if (((ConfigEntry.isMethod(member)) && ConfigEntry
						.descriptorOf(member).equals(strings[0x82]))
						&& memberName.equals(strings[0x87])
						&& ((ConfigEntry.modifiersOf(member) & 0x9) == 9)) {
					currentNode.timestamp |= 0x40000L;
				}
			}

			List classNameList = new ArrayList(classNames);
			for (int j = 0; j < classNameList.size(); j++) {
				String refClassName = (String) classNameList.get(j);

				if (!refClassName.equals(className)
						&& !methodRefList.contains(refClassName)
						&& ((ParsedEntry) memberPool.get(className)) == null) {
					addEntry(refClassName, className,
							(1 << 26), 2, stringHash,
							keyList);
				}
			}

			if (crossLinks.size() > 0) {
				ParsedEntry mainEntry = (ParsedEntry) memberPool
						.get(thisClassName);
				if (mainEntry == null) {
					String superClassName = ClassFileParser.getClassName(
							constants, superClass);
					mainEntry = addEntry(superClassName, className,
							(1 << 26), 2, stringHash,
							keyList);
				}

				if (mainEntry != null) {
					Iterator value_names_itr = crossLinks.values().iterator();
					for (; value_names_itr.hasNext();) {
						ConfigEntry tempMember = (ConfigEntry) value_names_itr
								.next();
						// A member may already have been attached by the member-reference scan, so
						// duplicates are skipped.
						if (!mainEntry.tags.contains(tempMember)) {
							mainEntry.tags.add(tempMember);
						}
					}

				}
			}

			int attrCount = in.readUnsignedShort();
			// A one-element array serves as an out-parameter. Attribute reading stops at the first
			// one that yields a signature.
			String[] signatureList = new String[1];

			for (int j = 0; j < attrCount; j++) {
				readSignature(in, constants, null, null, null, null,
						signatureList);
				if (signatureList[0] != null) {
					break;
				}
			}

			if (signatureList[0] != null) {
				currentNode.description = signatureList[0];
			}

			// A generic class signature begins with '<'. The tooltip lists only the parameter
			// names, for example "<K", separator, "V>".
			if (signatureList[0] != null && signatureList[0].startsWith("<")) {
				ClassSignature classSignature = ClassSignature
						.parse(signatureList[0]);
				List typeParams = null;
				if (classSignature != null) {
					typeParams = classSignature.getTypeParameters();
				}

				if (typeParams != null) {
					StringBuilder typeParamList = new StringBuilder("<");
					for (int j = 0; j < typeParams.size(); j++) {
						if (j > 0) {
							typeParamList.append(strings[0x7f]);
						}
						typeParamList
								.append(((TypeParameter) typeParams.get(j))
										.getName());
					}

					typeParamList.append(">");
					currentNode.tooltip = typeParamList.toString();
					currentNode.children = typeParams;

					return null;
				}
			}

			return null;
		} catch (ArrayIndexOutOfBoundsException e) {
			return strings[0x7a];
		} catch (IOException e) {
			return strings[0x7b] + e.getMessage() + "]";
		} catch (ClassCastException e) {
			return strings[0x88];
		} catch (ReaderException e) {
			return strings[0x88];
		}
	}

	/**
	 * Creates a placeholder node for a class not yet seen, but only while viewFlag is enabled and
	 * the label is included. The placeholder's flags 1048576 equal 0x100000, the external-class
	 * marker tested below. Returns null whenever the class is filtered out.
	 */
	private ParsedEntry addEntry(String label, String tooltip, int viewFlag,
			int type, Map inputMap, List outputList) {
		FlowNodeData tempData = (FlowNodeData) inputMap.get(label);
		if ((tempData == null) && ((viewFlags & viewFlag) != 0)
				&& isIncluded(label)) {
			tempData = new FlowNodeData();
			tempData.timestamp = 1048576L;
			tempData.closed = true;
			tempData.label = label;
			inputMap.put(label, tempData);
		}

		if ((tempData == null) || !shouldKeep(tempData)) {
			return null;
		} else if (((tempData.timestamp & 0x100000L) != 0) && (viewFlags & viewFlag) == 0) {
			return null;
		}

		tempData.closed = true;

		ParsedEntry tempEntry = new ParsedEntry(null);
		tempEntry.index = type;
		tempEntry.label = label;
		tempEntry.value = tooltip;
		tempEntry.tags = new ArrayList();

		outputList.add(tempEntry);
		return tempEntry;
	}

	/**
	 * Bit 29 decides whether classes marked empty (0x1000) are kept.
	 */
	private boolean shouldKeep(FlowNodeData candidate) {
		if (!isIncluded(candidate.label)) {
			return false;
		} else if (((viewFlags & (1 << 29)) == 0)
				&& ((candidate.timestamp & 0x1000L) != 0)) {
			return false;
		}

		return true;
	}

	/**
	 * Labels starting with '<' are always included. Labels starting with '[' (array types) are
	 * never included.
	 */
	private boolean isIncluded(String label) {
		if (label.startsWith("<")) {
			return true;
		} else if ((viewFlags & 0x8000000) == 0) {
			if (JdiTypeUtil.isReservedName(label)) {
				return false;
			}
		} else if (((viewFlags & (1 << 28)) == 0) && label.equals(strings[0x20])) {
			return false;
		}

		if (label.startsWith("[")) {
			return false;
		}

		return true;
	}

	/**
	 * Edge styles map to view bits 0→16, 1→18, 2→17 and 3→19. The hidden states must be set before
	 * computeVisibility, which reads isVisible.
	 */
	private void updateVisibility(boolean needsUpdate) {
		Graph currentGraph = layout.getGraph();

		for (Node curNode = currentGraph.firstNode(); curNode != null; curNode = currentGraph
				.nextNode(curNode)) {
			curNode.setTemporarilyHidden(isHiddenNode(curNode));
		}

		Iterator edge_itr = currentGraph.getEdges();
		for (; edge_itr.hasNext();) {
			StyledGraphEdge tempEdge = (StyledGraphEdge) edge_itr.next();
			int edgeStyle = tempEdge.getStyleIndex();

			if (edgeStyle == EDGE_JAVA_CALL) {
				tempEdge.setTemporarilyHidden((viewFlags & (1 << 16)) == 0);
			} else if (edgeStyle == EDGE_STATIC_USE) {
				tempEdge.setTemporarilyHidden((viewFlags & (1 << 19)) == 0);
			} else if (edgeStyle == EDGE_OTHER_CALL) {
				tempEdge.setTemporarilyHidden((viewFlags & (1 << 18)) == 0);
			} else if (edgeStyle == EDGE_MAIN_CALL) {
				tempEdge.setTemporarilyHidden((viewFlags & (1 << 17)) == 0);
			}
		}

		computeVisibility();
		if (needsUpdate) {
			layout.paintLayout(null, null);
		}
	}

	private boolean isHiddenNode(Node currentNode) {
		String fullLabel = currentNode.getLabel();
		String itemLabel = fullLabel;

		// Character 10 is a newline. Only the label's first line is tested.
		int colonCount = fullLabel.indexOf(10);
		if (colonCount >= 0) {
			itemLabel = fullLabel.substring(0, colonCount);
		}

		// With bit 1 off, every name containing '$' is hidden. With bit 0 off, only names whose
		// '$' is followed by a digit 1 to 9, such as Outer$1, are hidden.
		if (((viewFlags & (1 << 1)) == 0) && (itemLabel.indexOf('$') >= 0)) {
			return true;
		} else if ((viewFlags & (1 << 0)) == 0) {
			int dashCount = itemLabel.indexOf('$');
			if ((dashCount >= 0) && (dashCount < itemLabel.length() - 1)) {
				char nextChar = itemLabel.charAt(dashCount + 1);
				if (('1' <= nextChar) && (nextChar <= '9')) {
					return true;
				}
			}
		}

		FlowNodeData tempData = GmlShapeNode.getFlowData((GmlShapeNode) currentNode);
		if (tempData.hasInput && ((viewFlags & (1 << 7)) == 0)) {
			return true;
		} else if (((tempData.timestamp & 0x100000L) != 0)) {
			if ((viewFlags & (1 << 6)) == 0) {
				return true;
			} else {
				return false;
			}
		} else if (((viewFlags & (1 << 2)) == 0)
				&& ((tempData.timestamp & 1) != 0)) {
			return true;
		} else if (((viewFlags & (1 << 3)) == 0)
				&& ((tempData.timestamp & 1) == 0)) {
			return true;
		} else if (((viewFlags & (1 << 5)) == 0)
				&& ((tempData.timestamp & 0x200L) != 0)) {
			return true;
		} else if (((viewFlags & (1 << 4)) == 0)
				&& ((tempData.timestamp & 0x200L) == 0)) {
			return true;
		}

		return false;
	}

	/**
	 * Bits 0 to 5 record which of the first six item colours a visible node uses. Bit 8 + style
	 * records a visible edge style, so style 3 sets bit 11. itemRenderers must therefore hold at
	 * least six entries.
	 */
	public void computeVisibility() {
		visibleMask = 0;
		Graph currentGraph = layout.getGraph();

		for (Node curNode = currentGraph.firstNode(); curNode != null; curNode = currentGraph
				.nextNode(curNode)) {
			if (!curNode.isVisible()) {
				continue;
			}
			Color nodeColor = curNode.getBackground();

			int styleNum = -1;
			for (int j = 0; j <= 5; j++) {
				
				Color standardColor = itemRenderers[j].color;
				
				if (nodeColor.equals(standardColor)) {
					styleNum = j;
					break;
				}
			}
			if (styleNum >= 0) {
				visibleMask |= (1 << styleNum);
			}
		}

		Iterator edge_itr = currentGraph.getEdges();
		for (; edge_itr.hasNext();) {
			StyledGraphEdge tempEdge = (StyledGraphEdge) edge_itr.next();
			if (!tempEdge.isVisible()) {
				continue;
			}

			int edgeStyle = tempEdge.getStyleIndex();
			if ((edgeStyle < 0) || (edgeStyle >= edgeStyles.length)) {
				continue;
			}
			visibleMask |= (1 << (edgeStyle + 8));
		}

	}

	/**
	 * Only file lists offered for copying are accepted. Everything else is rejected.
	 */
	private void acceptDragIfFiles(DropTargetDragEvent evt) {
		DataFlavor[] testFlavors = new DataFlavor[] { DataFlavor.javaFileListFlavor };

		if (evt.isDataFlavorSupported(testFlavors[0])) {
			if ((evt.getSourceActions() & DnDConstants.ACTION_COPY) != 0) {
				evt.acceptDrag(DnDConstants.ACTION_COPY);
				return;
			}
		}

		evt.rejectDrag();
	}

	public void dragEnter(DropTargetDragEvent evt) {
		acceptDragIfFiles(evt);
	}

	public void dragOver(DropTargetDragEvent evt) {
		acceptDragIfFiles(evt);
	}

	public void dropActionChanged(DropTargetDragEvent evt) {
		acceptDragIfFiles(evt);
	}

	public void dragExit(DropTargetEvent evt) {
		// ignore
	}

	public void drop(DropTargetDropEvent evt) {
		DataFlavor[] testFlavors = new DataFlavor[] { DataFlavor.javaFileListFlavor };

		if (evt.isDataFlavorSupported(testFlavors[0])) {

			if ((evt.getSourceActions() & DnDConstants.ACTION_COPY) != 0) {

				evt.acceptDrop(DnDConstants.ACTION_COPY);
				List result = readDroppedFiles(evt);

				// If the dropped files cannot be read, the drop is reported as failed and no nodes
				// are added.
				if (result == null) {

					evt.dropComplete(false);

					return;
				} else {

					evt.dropComplete(true);
				}

				Point tempPoint = evt.getLocation();
				// anchorPoint is set in layout coordinates only while the two following calls run,
				// then cleared.
				anchorPoint = layout.fromScreenPosition(tempPoint.x,
						tempPoint.y, null);

				fireNodesAdded(result);
				fireStateChanged(true);

				anchorPoint = null;

				return;
			}
		}

		evt.rejectDrop();
	}

	public void selectionsChanged(boolean updateBfms) {
		refreshDetails(2);
	}

}
