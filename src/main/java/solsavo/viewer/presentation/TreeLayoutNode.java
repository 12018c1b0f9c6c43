package solsavo.viewer.presentation;

class TreeLayoutNode {

    TreeLayoutNode() {}


    public double prelim;


    public double modifier;


    public NodeData nodeData;


    public TreeLayoutNode parent;


    public boolean hasLeftThread;


    public boolean hasRightThread;


    public TreeLayoutNode leftNeighbour;


    public TreeLayoutNode rightNeighbour;


    public TreeLayoutNode leftExtreme;


    public TreeLayoutNode rightExtreme;


    public TreeLayoutNode ancestor;


    public int siblingIndex;


    public double shift;


    public int level;

}
