package flgl.spring;

import flgl.algorithm.GraphAlgorithm;
import flgl.algorithm.GraphUpdate;
import flgl.graph.Edge;
import flgl.graph.Graph;
import flgl.graph.Node;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A class for layout implemented using a spring model.  This
 * implementation is a Newton-Raphson relaxation scheme.
 */
public class Spring implements GraphAlgorithm
{
	private static Object lock = new Object();

    /**
     * Lays out a graph using a spring model.
     */
    public String compute(Graph g, GraphUpdate update)
    {
        int i;
        int index = 0;
        double min, en;
        
	
        //initialize all of the data
        initialize(g, update, update.getHSpacing());

        //setup ideal length
        idealLength = update.getHSpacing() / 100.0;

        //setup pre-computation
        idealLengthSquared = idealLength * idealLength;

	//parameters
        double relax = idealLength * idealLength;
        int iterations = 10;
        int mini = 50;

        //relax nodes
        min = 0.0;
        for (i = 0; i < mini; i ++)
            {
				//find the node with the highest energy
                en = 0.0D;
                index = 0;
                for (int j = 0; j < nodeCount; j ++)
                {
                    double energy = computeEnergy(j);
                    if (energy > en)
                    {
                        en = energy;
                        index = j;
                    }
                }

                if (en < idealLength * idealLength && i > iterations) break;

				//start reducing energy
                int k = 0;
                while ((en > relax) && (k < iterations))
                {
                    en = relaxNode(index);
                    k ++;
                }
            }
        distances = null;
        nodes = null;

        return null;
    }

    /**
     * Initialize the data for laying out the graph.
     *
     * This function does the following operations:
     * Determine whether any node is selected.
     * Collect the visible nodes (only the selected ones if any is selected).
     * Remove the bends of the edges with an end on a collected node.
     * Give each visible edge between collected nodes a length.
     * Compute the shortest distances between all collected nodes.
     */
    private void initialize(Graph g, GraphUpdate update,
                            double minDistance)
    {
        int i;

        boolean selected = false;

        //check to see if any node is selected
        for (Node n = g.firstNode(); n != null; n = g.nextNode(n))
            {
                if (n.isVisible() && update.isSelected(n))
                {
                    selected = true;
                    break;
                }
            }

        //get an upper bound on node count
        nodeCount = g.numberOfNodes();

        //array of nodes
        nodes = new Node[nodeCount];

        Map nodeToIndex = new HashMap();
        
        i = 0;
        for (Node n = g.firstNode(); n != null; n = g.nextNode(n))
        {
            if (n.isVisible() && (!selected || update.isSelected(n)))
            {
                //associate the node's index with itself
                nodeToIndex.put(n, i);

                //keep a reference to the node w/ index 
                nodes[i] = n;

                //increment counter
                i ++;
            }
        }
	//reset the node count
	nodeCount = i;

	//setup the distances matrix
	distances = new double[nodeCount][nodeCount];
	for (int j = 0; j < nodeCount; j ++)
	    {
		distances[j][j] = 0;
		for (int k = j + 1; k < nodeCount; k ++)
		    {
			distances[j][k] = Double.MAX_VALUE;
			distances[k][j] = Double.MAX_VALUE;
		    }
	    }

	//give each edge a cost
	Iterator iter = g.getEdges();
	while (iter.hasNext())
	    {
		Edge e = (Edge)iter.next();
		Node n1 = e.getTail();
		Node n2 = e.getHead();
		Integer tailIndex = (Integer)nodeToIndex.get(n1);
		Integer headIndex = (Integer)nodeToIndex.get(n2);
		//an edge to a node that may move loses its bends, hidden ones too
		if (tailIndex != null || headIndex != null) e.removeAllBends();
		//skip hidden edges and edges whose ends are not being laid out
		if (!e.isVisible() || tailIndex == null || headIndex == null) continue;
		i = tailIndex;
		int j = headIndex;
		
		double width = n1.getWidth();
		double height = n1.getHeight();
		double dist1 = Math.sqrt(width * width + height * height);
		width = n2.getWidth();
		height = n2.getHeight();
		double dist2 = Math.sqrt(width * width + height * height);

		//add the distance between the two boxes 
		double minDist = minDistance + (dist1 / 2.0) + (dist2 / 2.0);
	    
		distances[i][j] = minDist;
		distances[j][i] = minDist;
	    }
	
	//run floyd-warshall
	for (int k = 0; k < nodeCount; k ++)
	    {
		for (int inode = 0; inode < nodeCount; inode ++)
		    {
			for (int jnode = 0; jnode < nodeCount; jnode ++)
			    {
				distances[inode][jnode] = Math.min(distances[inode][jnode],
								   distances[inode][k] + 
								   distances[k][jnode]);
			    }
		    }
	    }
    }


    /**
     * Computes the gradient and hessian of the objective function
     * at a particular node.
     *
     * This code is a bit more complex than one might expect, because
     * the standard spring model
     * cannot be used directly.  Otherwise, any two points positioned
     * in the same location would stay there forever (i.e. the partial
     * derivatives would be non-zero, but would be zero in the
     * numerical calculation).  To stop this, an artificial
     * delta value is added in.
     */
    private double computeGradient(int index)
    {
	//reset values
	gradX = 0.0;
	gradY = 0.0;
	hessXX = 0.0;
	hessXY = 0.0;
	hessYX = 0.0;
	hessYY = 0.0;

	//iterate over connected nodes
	for (int i = 0; i < nodeCount; i ++)
	    {
		if ((i != index) && (distances[index][i] != Double.MAX_VALUE))
		    {
			double dx = nodes[index].getX() - nodes[i].getX();
			double dy = nodes[index].getY() - nodes[i].getY();
			double dist2 = (dx * dx) + (dy * dy);
			double dist = Math.sqrt(dist2);

			//workaround for certain pathological cases.  the
			//problem here is that at very small distances, dist2
			//gets close to zero, and we get huge values.  so, we
			//do some heuristics to avoid those values
			if (dist2 < idealLengthSquared)
			    {
				if (Math.abs(dx) < Math.abs(dy))
				    {
					if (dx == 0) dx = idealLength;
					else dx = idealLength * dx / (Math.abs(dx));
				    }
				else
				    {
					if (dy == 0) dy = idealLength;
					else dy = idealLength * dy / (Math.abs(dy));
				    }
				dist = Math.sqrt((dx * dx) + (dy * dy));
			    }
			
			gradX += dx - (distances[index][i] * dx / dist);
			gradY += dy - (distances[index][i] * dy / dist);

			hessXX +=  1 - (distances[index][i] * dy * dy) / (dist * dist * dist);
			hessXY += (distances[index][i] * dx * dy) / (dist * dist * dist);
			hessYX += (distances[index][i] * dy * dx) / (dist * dist * dist);
			hessYY += 1 - (distances[index][i] * dx * dx) / (dist * dist * dist);
		    }
	    }

	//return the total energy
	return ((gradX * gradX) + (gradY * gradY));
    }

    /**
     * Computes the energy directly from the gradient
     */
    private double computeEnergy(int index)
    {
	gradX = 0.0;
	gradY = 0.0;

	//get node position
	double x1 = nodes[index].getX();
	double y1 = nodes[index].getY();

	//iterate over connected nodes
	for (int i = 0; i < nodeCount; i ++)
	    {
		if ((i != index) && (distances[index][i] != Double.MAX_VALUE))
		    {
			double dx = x1 - nodes[i].getX();
			double dy = y1 - nodes[i].getY();
			double dist2 = (dx * dx) + (dy * dy);
			double dist = Math.sqrt(dist2);

			//workaround for certain pathological cases.  the
			//problem here is that at very small distances, dist2
			//gets close to zero, and we get huge values.  so, we
			//do some heuristics to avoid those values

			if (dist2 < idealLengthSquared)
			    {
				if (Math.abs(dx) < Math.abs(dy))
				    {
					if (dx == 0) dx = idealLength;
					else dx = idealLength * dx / (Math.abs(dx));
				    }
				else
				    {
					if (dy == 0) dy = idealLength;
					else dy = idealLength * dy / (Math.abs(dy));
				    }
				dist = Math.sqrt((dx * dx) + (dy * dy));
			    }
			
			gradX += dx - ((distances[index][i] * dx) / dist);
			gradY += dy - ((distances[index][i] * dy) / dist);
		    }
	    }

	//return the total energy
	return ((gradX * gradX) + (gradY * gradY));
    }

    /**
     * This is the core code of the algorithm.  It takes
     * a node and moves it to minimize the overall energy
     * of the system (based on positions of connected nodes).
     */
    private double relaxNode(int index)
    {
	double x1 = nodes[index].getX();
	double y1 = nodes[index].getY();

	//get current energy before doing step
	double oldEn = computeGradient(index);
	
	//compute values necessary for newton-raphson relaxation
	double det = (hessXX * hessYY) - (hessXY * hessYX);

	//if our determinant has gotten too small, it probably
	//won't do!
	double minDet = 0.001D;
	if (Math.abs(det) < minDet)
	    {
		if (det == 0) det = minDet;
		else det = minDet * det / (Math.abs(det));
	    }
	//find displacements that optimally reduce the energy
	double dy = ((gradX * hessYX) - (hessXX * gradY)) / det;
	double dx = ((hessXY * gradY) - (gradX * hessYY)) / det;

	//update place
	nodes[index].setPosition(x1 + dx, y1 + dy);
	
	//return energy
	return oldEn;
    }

    /**
     * The number of nodes being laid out.
     */
    private int nodeCount;

    /**
     * The nodes themselves.
     */
    private Node[] nodes;
    
    /**
     * Storage for the distances between nodes.
     */
    private double[][] distances;

    /**
     * Values for the gradient and hessian.
     */
    private double gradX, gradY;
    private double hessXX, hessXY;
    private double hessYX, hessYY;

    /**
     * Ideal length of an edge
     */
    private double idealLength;

    /**
     * Precomputed ideal length squared
     */
    private double idealLengthSquared;
}
