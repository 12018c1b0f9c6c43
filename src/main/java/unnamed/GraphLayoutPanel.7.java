package unnamed;

import app.layout.Layout;
import app.layout.LayoutDoubleClickObserver;
import app.layout.LayoutSelectionObserver;
import flgl.graph.Edge;
import flgl.graph.Node;
import flgl.graph.NodeGlobalProperties;
import flgl.spring.Spring;
import flgl.util.DPoint;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import solsavo.viewer.flgl.TreeAlgorithm;

public class GraphLayoutPanel extends BasePanel implements ActionListener, DropTargetListener, LayoutDoubleClickObserver, LayoutSelectionObserver, Layout.PopupObserver, ComponentActionListener {
   private static final int DEFAULT_FLAG_MASK = 0x10000000;

   /**
    * Comparator for sorting the node list.
    */
   private static Comparator nodeComparator;

   Project document;

   private int viewFlags;

   private boolean dirty;

   int flags;

   File classRoot;

   Layout layout;

   private MaskedMenuItem2[] primaryToggles;

   private MaskedMenuItem2[] layoutActions;

   JList nodeList2;

   Node selectedNode;

   NodeGlobalProperties nodeProperties;

   private DPoint anchorPoint;

   Map attributeMap;  // values are FlowNodeData.

   private static String[] strings;

   /**
    * Stores the given flags and sets the GUI menu items to indicate them.
    *
    * @param updateFlags the flags to indicate.
    */
   private void applyFlags(int updateFlags) {
      // Bit 0x80 drives both the antialiased text and the fourth layout action, so it is applied
      // before the menu check and still takes effect when no menu exists.
      this.flags = updateFlags;
      nodeProperties.setAntialiasedText((flags & 0x80) != 0);

      // A null primaryToggles means the menu items are not built yet; only the flags and the
      // antialiasing are stored then, and layoutActions is never read.
      if (primaryToggles == null) {
         return;
      }

      primaryToggles[0].setSelected((flags & 1) != 0);
      primaryToggles[1].setSelected((flags & 2) != 0);
      primaryToggles[2].setSelected((flags & 4) != 0);
      primaryToggles[3].setSelected((flags & 8) != 0);

      if (selectedNode != null) {
         // Clearing bit 1 hides the selected node, and setting it shows the node again.
         selectedNode.setTemporarilyHidden((flags & 1) == 0);
      }

      layoutActions[0].setSelected((flags & 0x10) != 0);
      layoutActions[1].setSelected((flags & 0x20) != 0);
      layoutActions[2].setSelected((flags & 0x40) != 0);
      layoutActions[3].setSelected((flags & 0x80) != 0);
   }

   /**
    * Repopulates the data model from the given class roots.
    *
    * @param classRoots the class roots to read.
    * @param attributes Map of FlowNodeData keyed by class name.
    * @param edges      list that receives the edge entries.
    * @param allNodes   if true, keep every node; otherwise drop the nodes that were not found.
    * @return true if any class source was found.
    */
   private boolean refreshNodes(Collection classRoots, Map attributes, List edges,
                                boolean allNodes) {
      // reset all visited and closed flags
      resetNodeFlags();

      List roots = collectClassFiles(classRoots, classRoot, document);
      boolean foundAny = roots.size() > 0;

      // first iteration: load every class source.
      for (int i = 0; i < roots.size(); i++) {
         ClassSource cfinfo = (ClassSource) roots.get(i);

         this.loadClassFile(cfinfo, attributes, edges, null, null, 0);
      }
      if (!allNodes) {
         Iterator iter = attributes.entrySet().iterator();

         while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String name = (String) entry.getKey();
            FlowNodeData nodeEdit = (FlowNodeData) entry.getValue();

            // After the first pass a node not visited by any class source is marked with bit
            // 0x100000. The assignment clears every other timestamp bit, and the later build-state
            // pass skips nodes carrying this bit.
            if (nodeEdit.visited == false && (nodeEdit.timestamp & 0x100000L) == 0L) {
               nodeEdit.timestamp = 0x100000L;
            }
         }
      }

      // second iteration: load the class sources again.
      for (int i = 0; i < roots.size(); i++) {
         ClassSource cfinfo = (ClassSource) roots.get(i);

         // While dirty, archive sources (names ending in strings[97], which loadClassFile opens as
         // a JarFile) are read only in the first pass.
         if (dirty && cfinfo.sourceRoot.getName().endsWith(strings[97])) {
            // skipped in the second pass.
         } else {
            loadClassFile(cfinfo, attributes, edges, null, null, 1);
         }
      }
      if (!allNodes) {
         // The keys are copied first because entries are removed from attributes inside the loop,
         // which would break a live iterator over the key set.
         List attributesList = new ArrayList(attributes.keySet());

         for (int i = 0; i < attributesList.size(); i++) {
            String name = (String) attributesList.get(i);
            FlowNodeData nodeEdit = (FlowNodeData) attributes.get(name);

            // A node survives only if it was visited or closed and shouldKeep accepts it. While
            // dirty, an unclosed node with an input file is also dropped. Dropped nodes leave the
            // layout as well as the map.
            if ((nodeEdit.closed || nodeEdit.visited)
               && shouldKeep(nodeEdit) && !(dirty && !nodeEdit.closed && nodeEdit.hasInput)) {
               // keep the node.
            } else {
               if (nodeEdit.node != null) {
                  layout.removeNode(nodeEdit.node);
               }
               attributes.remove(name);
            }
         }
      }

      // third iteration: resolve the entries of each edge against its source node.
      for (int i = 0; i < edges.size(); i++) {
         ParsedEntry edge = (ParsedEntry) edges.get(i);
         FlowNodeData attachNode = (FlowNodeData) attributes.get(edge.label);

         if (attachNode == null) {
            continue;
         }
         Iterator iter = edge.tags.iterator();

         while (iter.hasNext()) {
            ConfigEntry plan = (ConfigEntry) iter.next();
            // Entries are matched by name and type joined with one space; an entry with no match
            // in the source node stays unresolved.
            ConfigEntry found = (ConfigEntry) attachNode.attributes.get(ConfigEntry.getName(plan) + " " + ConfigEntry.getType(plan));

            if (found != null) {
               ConfigEntry.setResolved(plan, found);
            }
         }
      }

      // fourth iteration: determine the build state of each node.

      Map openFiles = DocumentFrame.getOpenFiles();

      Iterator iter = attributes.entrySet().iterator();

      while (iter.hasNext()) {
         Map.Entry entry = (Map.Entry) iter.next();
         String name = (String) entry.getKey();
         FlowNodeData nodeEdit = (FlowNodeData) entry.getValue();

         // Depth codes: 0 up to date, 1 source open or modified since the last build, 2 a
         // dependency was modified, 3 built against a modified file, 4 a dependency was built
         // against a modified file. Only 0, 1 and 3 are set here.
         nodeEdit.depth = 0;
         File hasJava = nodeEdit.inputEdge;
         if ((hasJava != null
            && (nodeEdit.timestamp & 0x100000L) == 0L
            && hasJava.getName().endsWith(strings[98])
         )) {
            if (openFiles.containsKey(hasJava)) {
               // a file is open.

               nodeEdit.depth = 1;
               continue;
            }
            // The time to compare against is lastWeight when lastEdge exists, otherwise weight.
            // For example, a source modified at 2000 against lastWeight 1500 gets depth 1.
            long lastUnbuiltAgainst = nodeEdit.lastEdge != null
               ? nodeEdit.lastWeight : nodeEdit.weight;
            if (hasJava.lastModified() > lastUnbuiltAgainst) {
               // a file has been newly modified.

               nodeEdit.depth = 1;
            } else if (nodeEdit.lastEdge != null && nodeEdit.lastWeight > nodeEdit.weight) {
               // built against a modified file.

               nodeEdit.depth = 3;
            } else {
               nodeEdit.depth = 0;
            }
         } else {
            nodeEdit.depth = 0;
         }
      }

      // set all of the latest time stamps.
      iter = attributes.entrySet().iterator();

      while (iter.hasNext()) {
         Map.Entry entry = (Map.Entry) iter.next();
         String name = (String) entry.getKey();
         FlowNodeData nodeEdit = (FlowNodeData) entry.getValue();

         if (nodeEdit.depth == 1) {
            // a file has been newly modified.

            nodeEdit.cost = Long.MAX_VALUE;
         } else {
            File hasJava = nodeEdit.inputEdge;

            if (hasJava != null) {
               nodeEdit.cost = hasJava.lastModified();
            } else {
               nodeEdit.cost = 0L;
            }
         }
         nodeEdit.selected = (nodeEdit.depth == 3);
      }

      // propagate the latest time stamps.

      // keep propagating the rebuild status until there is no change.
      boolean changed;

      // Fixed-point loop over edges from label to value. Cost only grows to values already
      // present, and selected only turns from false to true, so the loop ends even on cyclic
      // graphs.
      do {
         changed = false;
         for (int i = 0; i < edges.size(); i++) {
            ParsedEntry edge = (ParsedEntry) edges.get(i);
            FlowNodeData from = (FlowNodeData) attributes.get(edge.label);
            FlowNodeData to = (FlowNodeData) attributes.get(edge.value);

            if (from == null || to == null) {
               continue;
            }
            if (from.cost > to.cost) {
               to.cost = from.cost;
               changed = true;
            }
            if (from.selected && !to.selected) {
               to.selected = true;
               changed = true;
            }
         }
      }
      while (changed);

      iter = attributes.entrySet().iterator();

      while (iter.hasNext()) {
         Map.Entry entry = (Map.Entry) iter.next();
         String name = (String) entry.getKey();
         FlowNodeData nodeEdit = (FlowNodeData) entry.getValue();

         // Only nodes still at depth 0 are reclassified. Depth 2 is checked before 4, so a node
         // that qualifies for both gets depth 2.
         if (nodeEdit.depth != 0) {
            continue;
         }
         long lastBuiltAgainst = nodeEdit.lastEdge != null
            ? nodeEdit.lastWeight : nodeEdit.weight;
         if (nodeEdit.cost > lastBuiltAgainst) {
            // a dependency was modified.

            nodeEdit.depth = 2;
            continue;
         }
         if (nodeEdit.selected) {
            // a dependency was built against a modified file.

            nodeEdit.depth = 4;
            continue;
         }
      }
      return foundAny;
   }

   /**
    * Resets the visited and closed flags of all the nodes.
    */
   private void resetNodeFlags() {
      Iterator loaded = this.attributeMap.values().iterator();

      while (loaded.hasNext()) {
         FlowNodeData edge = (FlowNodeData) loaded.next();

         edge.visited = false;
         edge.closed = false;
      }
   }

   /**
    * Adds nodes and edges to reflect the provided data model.
    *
    * @param attributes Map of attributes created by refreshNodes()
    * @param edges      list of edge entries created by refreshNodes()
    * @return count of nodes added.
    */
   private int buildGraph(Map attributes, List edges) {
      // mark each edge selected when its head node was visited.
      Iterator edgeIterator = layout.getGraph().getEdges();

      // Edges whose head node was visited are marked here. addEdge unmarks the ones it keeps, and
      // the edges still marked at the end are removed. Edges into unvisited nodes are never
      // marked, so they stay.
      while (edgeIterator.hasNext()) {
         StyledGraphEdge gmlEdge = (StyledGraphEdge) edgeIterator.next();
         FlowNodeData nodeEdit = GmlShapeNode.getNodeData((GmlShapeNode) gmlEdge.getHead());

         gmlEdge.setSelected(nodeEdit.visited);
      }
      DPoint center;

      if (this.anchorPoint != null) {
         center = this.anchorPoint;
      } else {
         center = this.layout.fromFractionalPosition(0.5, 0.5, null);
      }
      int added = 0;

      // layout whatever doesn't have a position already and add it.
      Set fileNames = attributes.keySet();
      List sortedNames = new ArrayList(fileNames);

      Collections.sort(sortedNames);

      int count = sortedNames.size();
      FlowNodeData[] nodes = new FlowNodeData[count];

      for (int i = 0; i < count; i++) {
         String name = (String) sortedNames.get(i);
         FlowNodeData nodeEdit = (FlowNodeData) attributes.get(name);

         nodes[i] = nodeEdit;

         if (nodeEdit.parents != null) {
            Collections.sort(nodeEdit.parents);
         }

         GmlShapeNode node;

         if (nodeEdit.node != null) {
            node = (GmlShapeNode) nodeEdit.node;
         } else {
            node = new GmlShapeNode(this);
            added++;
         }
         boolean hidden = node.isTemporarilyHidden();

         node.applyStyle(nodeEdit);
         if (nodeEdit.node != null) {
            if (hidden && !isHiddenNode(node)) {
               // A node that was hidden and is shown again is repositioned like a new node. New
               // nodes go on a diagonal centered on center: with count 4, i from 0 to 3 gives
               // offsets -2, -1, 0 and 1.
               node.setPosition(center.x + i - (double) count / 2, center.y
                  + i - (double) count / 2);
               layout.setNodeSelected(node, true);
            }
         } else {
            node.setPosition(center.x + i - (double) count / 2, center.y + i
               - (double) count / 2);
            this.layout.addNode(node);
            layout.setNodeSelected(node, true);
            nodeEdit.node = node;
            GmlShapeNode.setNodeData(node, nodeEdit);
         }
      }

      // add the nodes in order to the node list control.
      DefaultListModel model = (DefaultListModel) nodeList2.getModel();

      model.clear();
      Arrays.sort(nodes, nodeComparator);
      // The model is sized first so the sorted nodes can be set by index. strings[0] then goes
      // after the last node, only when the selected node is visible.
      model.setSize(nodes.length);
      for (int i = 0; i < count; i++) {
         FlowNodeData nodeEdit = nodes[i];

         model.set(i, nodeEdit);
      }
      if (selectedNode != null && selectedNode.isVisible()) {
         model.addElement(strings[0]);
      }

      // create the edges.
      Map nodesWithEdge = new HashMap();
      Iterator iter;

      // first create the edges of kind 2, which carry their entries.
      iter = edges.iterator();
      while (iter.hasNext()) {
         ParsedEntry edge = (ParsedEntry) iter.next();

         if (edge.index == 2) {
            FlowNodeData from = (FlowNodeData) attributes.get(edge.label);
            FlowNodeData to = (FlowNodeData) attributes.get(edge.value);

            if (from != null && to != null) {
               Node fromNode = from.node;
               Node toNode = to.node;

               int style = 3;
               String fromLabel = from.label;
               String toLabel = to.label;
               int dot1 = fromLabel.lastIndexOf('$');

               // Style 2 marks an edge between a nested class and its directly enclosing class,
               // such as "A$B" and "A". Any other kind-2 edge gets style 3.
               if (dot1 >= 0 && toLabel.equals(fromLabel.substring(0, dot1))) {
                  style = 2;
               } else {
                  int dot2 = toLabel.lastIndexOf('$');

                  if (dot2 >= 0
                     && fromLabel.equals(toLabel.substring(0, dot2))) {
                     style = 2;
                  }
               }

               StyledGraphEdge outerPlan = new StyledGraphEdge(this, fromNode, toNode, style, edge.tags);
               // Tail index in the high 32 bits and head index in the low 32 bits; keys stay
               // distinct only while both indices are non-negative.
               Object key = ((long) fromNode.getIndex() << 32) + toNode.getIndex();

               nodesWithEdge.put(key, outerPlan);
            }
         }
      }

      // then the edges of kind 0, keeping the entries of any edge they replace.
      iter = edges.iterator();

      while (iter.hasNext()) {
         ParsedEntry edge = (ParsedEntry) iter.next();

         if (edge.index == 0) {
            FlowNodeData from = (FlowNodeData) attributes.get(edge.label);
            FlowNodeData to = (FlowNodeData) attributes.get(edge.value);

            if (from != null && to != null) {
               Node fromNode = from.node;
               Node toNode = to.node;

               StyledGraphEdge outerPlan = new StyledGraphEdge(this, fromNode, toNode, 0, null);
               Object key = ((long) fromNode.getIndex() << 32) + toNode.getIndex();
               StyledGraphEdge existingEdge = (StyledGraphEdge) nodesWithEdge.get(key);

               if (existingEdge != null) {
                  // Kind 0 replaces a kind-2 edge for the same node pair but keeps its entries.
                  // Kind 1, added next, replaces either the same way, so per pair the order of
                  // precedence is kind 1, then 0, then 2.
                  StyledGraphEdge.setTags(outerPlan, StyledGraphEdge.getTags(existingEdge));
               }
               nodesWithEdge.put(key, outerPlan);
            }
         }
      }

      // then the edges of kind 1, keeping the entries of any edge they replace.
      iter = edges.iterator();
      while (iter.hasNext()) {
         ParsedEntry edge = (ParsedEntry) iter.next();

         if (edge.index == 1) {
            FlowNodeData from = (FlowNodeData) attributes.get(edge.label);
            FlowNodeData to = (FlowNodeData) attributes.get(edge.value);

            if (from != null && to != null) {
               Node fromNode = from.node;
               Node toNode = to.node;

               StyledGraphEdge outerPlan = new StyledGraphEdge(this, fromNode, toNode, 1, null);
               Object key = ((long) fromNode.getIndex() << 32) + toNode.getIndex();
               StyledGraphEdge existingEdge = (StyledGraphEdge) nodesWithEdge.get(key);

               if (existingEdge != null) {
                  StyledGraphEdge.setTags(outerPlan, StyledGraphEdge.getTags(existingEdge));
               }
               nodesWithEdge.put(key, outerPlan);
            }
         }
      }

      // finally add the edges.
      iter = nodesWithEdge.values().iterator();

      while (iter.hasNext()) {
         StyledGraphEdge outerPlan = (StyledGraphEdge) iter.next();

         // Only edges that came from kind 2, directly or through replacement, carry entries; the
         // others have null.
         if (StyledGraphEdge.getTags(outerPlan) != null) {
            Collections.sort(StyledGraphEdge.getTags(outerPlan));
         }

         addEdge(outerPlan);
      }

      // remove the edges still marked, which were not replaced.
      edgeIterator = layout.getGraph().getEdges();

      List oldEdge = new ArrayList();

      while (edgeIterator.hasNext()) {
         StyledGraphEdge gmlEdge = (StyledGraphEdge) edgeIterator.next();

         if (gmlEdge.isSelected()) {
            oldEdge.add(gmlEdge);
         }
      }
      for (int i = 0; i < oldEdge.size(); i++) {
         this.layout.removeEdge((Edge) oldEdge.get(i));
      }
      return added;
   }

   /**
    * Keeps an existing edge of the same style, giving it the new edge's entries;
    * otherwise adds the new edge.
    *
    * @param outerPlan the edge to add.
    */
   private void addEdge(StyledGraphEdge outerPlan) {
      int from = outerPlan.getTail().getIndex();
      int to = outerPlan.getHead().getIndex();
      Edge[] edges = layout.getGraph().getEdges(from, to);

      for (int i = 0; i < edges.length; i++) {
         if (edges[i] instanceof StyledGraphEdge) {
            StyledGraphEdge gmlEdge = (StyledGraphEdge) edges[i];

            // Only an edge of the same style counts as a duplicate. An edge of another style
            // between the same nodes is left to replaceEdge.
            if (gmlEdge.getStyleIndex() == outerPlan.getStyleIndex()) {
               // Unmarking keeps the edge from the removal sweep at the end of buildGraph.
               gmlEdge.setSelected(false); // keep this edge.
               StyledGraphEdge.setTags(gmlEdge, StyledGraphEdge.getTags(outerPlan));  // transfer the entries
               return;
            }
         }
      }

      // not a duplicate, so simply add.
      this.layout.replaceEdge(outerPlan);
   }

   /**
    * Applies the spring layout to the nodes and edges.
    */
   private void applySpringLayout() {
      layout.setHSpacing(20.0);
      layout.setVSpacing(20.0);
      layout.applyAlgorithm(new Spring());
   }

   /**
    * Applies the tree layout in direction 'r' to the nodes and edges.
    *
    * @param singleTree passed on to the tree layout as its mode.
    */
   private void applyRightTreeLayout(boolean singleTree) {
      layout.setHSpacing(30.0);
      layout.setVSpacing(30.0);
      applyTreeLayout('r', singleTree);
   }

   /**
    * Applies the tree layout in direction 'd' to the nodes and edges.
    *
    * @param singleTree passed on to the tree layout as its mode.
    */
   private void applyDownTreeLayout(boolean singleTree) {
      layout.setHSpacing(30.0);
      layout.setVSpacing(30.0);
      applyTreeLayout('d', singleTree);
   }

   /**
    * Applies the tree layout to the nodes and edges.
    *
    * @param side       'r' if horizontal, or 'd' if vertical.
    * @param singleTree if false and a node is selected, the user is asked how to lay out.
    */
   private void applyTreeLayout(char side, boolean singleTree) {
      int mode = singleTree ? 1 : 0;

      // The dialog appears only when the mode was not forced and a node is selected. Any choice
      // other than 2 switches to mode 1, and choice 1 also selects the attached nodes.
      if (!singleTree && layout.getSelectedNode() != null) {
         int choice = MessageDialog.showConfirm(
            topBasePanelLevel(), strings[139], strings[141], strings[140],
            strings[142]).getChoice();

         if (choice != 2) {
            mode = 1;
         }

         if (choice == 1) {
            layout.selectAttached(2, true);
         }
      }
      int backup = viewFlags;

      // mask the view flags while the tree layout is applied.
      viewFlags &= 0x100ff;
      updateVisibility(false);

      TreeAlgorithm algorithm = new TreeAlgorithm(side);

      algorithm.setMode(mode);
      layout.applyAlgorithm(algorithm);

      // restore the view flags.
      viewFlags = backup;
      updateVisibility(true);
   }

   /**
    * Reads all relevant information from a class file or a Java archive.
    *
    * @param sources       the class source to read.
    * @param infoMap       stores details of each class loaded.
    * @param parsedEntries stores details of each class relation.
    * @param nestedIn      the class to read from an archive, or null to read all of its classes.
    * @param documentPane  if null, errors are also printed to the console.
    * @param recurseCount  the pass, 0 or 1.
    * @return the error message, or null if none.
    */
   private String loadClassFile(ClassSource sources, Map infoMap,
                                List parsedEntries, String nestedIn, DataHeader documentPane, int recurseCount) {
      RelativeFile jarFile = sources.classFile;
      RelativeFile outContainer = sources.baseFile;
      RelativeFile sourceContainer = sources.sourceRoot;

      // open the jar file (Java archive) if this is one.
      if (jarFile.getName().endsWith(strings[97])) {
         String jarEntryHere = null;
         if (nestedIn != null) {
            // A dotted class name becomes an archive entry path, for example "p.Q" becomes "p/Q"
            // followed by strings[96].
            String entryName = nestedIn.replace('.', '/');

            jarEntryHere = entryName + strings[96];
         }
         JarFile jar;

         try {
            jar = new JarFile(jarFile);
         } catch (IOException e) {
            String errorText = strings[202] + jarFile.getPath()
                  + strings[204] + e.getMessage();

            if (documentPane == null) {
               MainFrame.printToConsoleFlush(errorText + "\n", null, 3);
            }
            return errorText;
         }
         boolean found = false;
         boolean nested = false;
         Enumeration entries = jar.entries();

         while (entries.hasMoreElements()) {
            JarEntry entry = (JarEntry) entries.nextElement();
            String entryName = entry.getName();

            // With no class requested, every entry ending in strings[96] is read. An entry whose
            // stream cannot be opened is skipped and does not count as found.
            if (entryName.endsWith(strings[96]) && (jarEntryHere == null || entryName.equals(jarEntryHere))) {
               DataInputStream stream = null;

               try {
                  stream = new DataInputStream(jar.getInputStream(entry));
               } catch (IOException e) {
                  continue;
               }
               nested = true;

               String errorText = readClassFile(stream, infoMap, parsedEntries, recurseCount, sourceContainer, jarFile, outContainer, documentPane);

               if (errorText != null) {
                  // note the entry and JAR names.
                  errorText = strings[214] + entryName + strings[210]
                        + jarFile.getPath() + strings[206] + errorText;
               }
               if (errorText != null && documentPane == null) {
                  MainFrame.printToConsoleFlush(errorText + "\n", null, 3);
               }
               // found becomes true once any entry reads without error; later failures do not
               // clear it.
               found |= errorText == null;
               FileUtils.closeQuietly(stream);
               if (jarEntryHere != null) {
                  break; // only the requested entry is read.
               }
            }
         }
         FileUtils.closeQuietly(jar);

         String errorText = null;

         // When a documentPane is given and the requested entry was absent, the message is printed
         // even though documentPane is not null. Otherwise an error is reported only when no entry
         // read cleanly.
         if (documentPane != null && nested == false) {
            errorText = strings[213] + nestedIn + strings[212]
                  + strings[205] + jarFile.getPath() + strings[203];
            MainFrame.printToConsoleFlush(errorText + "\n", null, 3);
         } else if (!found) {
            errorText = strings[209] + jarFile.getPath() + strings[203];
            if (documentPane == null) {
               MainFrame.printToConsoleFlush(errorText + "\n", null, 3);
            }
         }
         return errorText;
      }

      // open the class file.
      DataInputStream stream = null;

      try {
         stream = new DataInputStream(new FileInputStream(jarFile));
      } catch (FileNotFoundException e) {
         // A missing class file in pass 0 still yields a placeholder node for a known class. An
         // existing entry is reused with its entries cleared, its times are zero, timestamp is 512
         // for library sources and 0 otherwise, and the node counts as visited.
         if (recurseCount == 0 && sources.qualifiedName != null) {
            FlowNodeData nodeEdit = (FlowNodeData) infoMap.get(sources.qualifiedName);

            if (nodeEdit == null) {
               nodeEdit = new FlowNodeData();
            }
            nodeEdit.timestamp = sources.inLibrary ? 512L : 0L;

            nodeEdit.label = sources.qualifiedName;
            nodeEdit.inputEdge = sourceContainer;
            nodeEdit.hasInput = sourceContainer != null
                  && sourceContainer.getName().endsWith(strings[208]);
            nodeEdit.outputEdge = jarFile;
            nodeEdit.weight = 0L;
            nodeEdit.lastEdge = outContainer;
            nodeEdit.lastWeight = 0L;
            nodeEdit.visited = true;
            nodeEdit.attributes.clear();
            infoMap.put(sources.qualifiedName, nodeEdit);
            return null;
         }
         if (sources.qualifiedName == null) {
            String errorText = strings[128] + jarFile.getPath()
                  + strings[211];

            if (documentPane == null) {
               MainFrame.printToConsoleFlush(errorText + "\n", null, 3);
            }
            return errorText;
         }
         // In pass 1 a missing file with a known class name is silently ignored.
         return null;
      }
      String errorText = readClassFile(stream, infoMap, parsedEntries, recurseCount, sourceContainer, jarFile, outContainer, documentPane);

      if (errorText != null) {
         errorText = strings[207] + jarFile.getPath() + strings[206]
               + errorText;
      }
      if (errorText != null && documentPane == null) {
         MainFrame.printToConsoleFlush(errorText + "\n", null, 3);
      }
      FileUtils.closeQuietly(stream);
      return errorText;
   }

}
