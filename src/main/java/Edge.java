/**
 * Connection between two nodes.
 */
public final class Edge {

    /**
     * These default Nodes are always replaced by the constructor's arguments, even null ones.
     */
    public Node from = new Node();

    public Node to = new Node();

    public Edge(Node from, Node to) {
        this.from = from;
        this.to = to;
    }   

}
