package app.layout;

import flgl.graph.Edge;
import flgl.graph.Node;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.Iterator;

import javax.swing.JOptionPane;

/**
 * This class copies and pastes selections in and out of the system clipboard.
 * When an instance of this class is created it has to be attached to the current
 * layout.
 */

public class CCPU {

  static DataFlavor flavor;

  private Layout layout;

  /**
   * Creates a clipboard handler.
   */
  public CCPU(Layout layout) {
    this.layout = layout;
  }

	/**
	 * Copies the selection to the clipboard.
	 */
  public void copySelected() {
    Node[] sel = layout.getSelectedNodes();
    Node[] nodes = new Node[sel.length];

    // Copy nodes

    for (int a = 0; a < sel.length; a++) {
      Node n = sel[a].copyNode();
      sel[a].data = n;
      nodes[a] = n;
    }

    // Count edges in selection to paste

    int c = 0;
    for (Iterator it = layout.getGraph().getEdges(); it.hasNext();) {
      Edge e = (Edge) it.next();
      if (layout.isSelected(e.getTail()) && layout.isSelected(e.getHead()))
        c++;
    }

    // Copy edges, pointing to the copied nodes

    Edge edges[] = new Edge[c];
    c = 0;
    for (Iterator it = layout.getGraph().getEdges(); it.hasNext();) {
      Edge e = (Edge) it.next();
      if (layout.isSelected(e.getTail()) && layout.isSelected(e.getHead())) {
        Edge ne = e.copyEdge((Node) e.getTail().data, (Node) e.getHead().data);

        edges[c++] = ne;
      }
    }

    ClipboardData cd=new ClipboardData();
    cd.nodes = nodes;
    cd.edges = edges;

    // Add clipboard data to clipboard

    ObjectTransferable trans = new ObjectTransferable(cd);

    try {
      Clipboard cp = Toolkit.getDefaultToolkit().getSystemClipboard();
      cp.setContents(trans, trans);
    }
    catch (IllegalStateException e) {
      JOptionPane.showMessageDialog(
              null, strings[0],
              strings[1],
              JOptionPane.ERROR_MESSAGE);
    }
  }

	/** Array of strings. */
	private static String strings[];

 /**
   * Paste selected nodes into current layout.
   * 
   * @return 'true' if paste was successful
   */
  public boolean paste() {
    layout.unselectItems();

    Object cd = null;
    Transferable data = null;
    try {
      Clipboard sc = Toolkit.getDefaultToolkit().getSystemClipboard();
      data = sc.getContents(this);
    }
    catch (IllegalStateException e) {
      JOptionPane.showMessageDialog(
              null, strings[2],
              strings[1],
              JOptionPane.ERROR_MESSAGE);
    }

    if (data != null) {
      try {
        cd = (ClipboardData) data.getTransferData(flavor);
      }
      catch (Exception e) {
        // no clipboard data of this kind
      }
    }

    if (cd == null)
      return false;

    ClipboardData cldata = (ClipboardData) cd;
    if (cldata.nodes == null || cldata.nodes.length == 0)
      return false;

    double sh = 10 / layout.getScale(null);

    // Add nodes to layout

    for (int a = 0; a < cldata.nodes.length; a++) {
      Node n = cldata.nodes[a].copyNode();
      cldata.nodes[a].data = n;
      n.move(sh, sh);
      layout.addNode(n);
      layout.setNodeSelected(n, true);
      cldata.nodes[a].data = n;
    }

    // Add edges to layout

    if (cldata.edges == null || cldata.edges.length == 0)
      return true;

    for (int a = 0; a < cldata.edges.length; a++) {
      Edge e = cldata.edges[a];
      Edge ne = e.copyEdge((Node) e.getTail().data, (Node) e.getHead().data);

      ne.move(sh, sh);
      layout.addEdge(ne);
    }

    return true;
  }

	// Class to wrap clipboard object
	static class ClipboardData {
		public Node nodes[];
		public Edge edges[];
	}

	// Cryptosystem for strings

	private static char[] toXorChars(String s) {
		char[] c;
		c = s.toCharArray();
		if (c.length == 1)
			c[0] ^= '\u0052';
		return c;
	}

	private static String decodeString(char[] c) {
		for (int i = 0, m = c.length; i < m; i++) {
			int g = '\u0052';
			switch (i % 5)
				{
					case 0 :
						g = '\u000b';
						break;
					case 1 :
						g = '\u003a';
						break;
					case 2 :
						g = '\u0005';
						break;
					case 3 :
						g = '\u0053';
						break;
					case 4 :
						g = '\u0052';
						break;
				}
			c[i] = (char) (c[i] ^ g);
		}
		return new String(c).intern();
  }

  static {
		strings = new String[] {
								decodeString(
										toXorChars("")),
								decodeString(
										toXorChars("")),
								decodeString(
										toXorChars("")),
  };
		flavor =
		new DataFlavor(ClipboardData.class,decodeString(toXorChars("")));
  }

}
