/*
 * Holds one graph node as plain fields with getters and setters for SaveData to write. The ID is
 * fixed at construction and the alias starts equal to it. The partner list is returned live, so
 * callers such as Example.link add indices to it directly. setGroup and setSpot set their flag to
 * true along with the related values, and no method sets either flag back to false.
 */
package reder.application.graph;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;

/**
 * A node of the graph, with the values SaveData writes.
 */
public class NodeBank {

    /**
     * In SaveDataTest the nodeIDs, clusters and assignments files print this ID, while
     * basicNetwork prints the node's list index in the node_id column and the alias beside it.
     */
    private final String nodeID;
    private String aliases;
    // a new node is in the root
    private String nestedAssignment = "assignRoot_meaninglessCode1245ty890xyz";
    /**
     * Left at "NA" unless set; Example sets "k" plus i % 2, so n1 gets k1 and n2 gets k0.
     */
    private String clusterID = "NA";
    private String nodeShape = "ELLIPSE";
    private String nodeLineType = "SOLID";
    private String groupComponets = "";

    /**
     * All flags start false; container marks a node that is left out of the nodeIDs and
     * uniqueLinks output in SaveDataTest.
     */
    private boolean container, containerHided, containerTransparent, nodeContainerAnchored;
    private boolean group, nodeGradient, spot, destaque;

    /**
     * Position starts at 0, so Example's c1, never placed, is written with x and y of 0.0.
     */
    private float x, y;
    private float w = 20, h = 20;
    private float nodeBend, nodeSize = 1, nodeLineWidth = 1, fontX, fontY;
    /**
     * Weight starts at 0.0, which is the weight column basicNetwork prints for every node of
     * Example.
     */
    private double nodeWeight, relativeSize, spotEffect, spotRange;
    private int spotDirection, groupCompNumber;

    private Color trueNodeColor = Color.gray;
    private Color nodeLineColor = Color.black;
    private Color nodeFontColor = Color.black;
    private Font font = new Font("SansSerif", Font.PLAIN, 12);

    // NodeList indices of the nodes this one links to
    private ArrayList<Integer> parceiros = new ArrayList<Integer>();

    public NodeBank(String nodeID){
        this.nodeID = nodeID;
        aliases = nodeID;
    }

    public String getNodeID() { return nodeID; }
    public String getAliases() { return aliases; }
    public String getNestedAssignment() { return nestedAssignment; }
    public String getClusterID() { return clusterID; }
    public String getNodeShape() { return nodeShape; }
    public String getNodeLineType() { return nodeLineType; }
    public String getGroupComponets() { return groupComponets; }

    public boolean isContainer() { return container; }
    public boolean isContainerHided() { return containerHided; }
    public boolean isContainerTransparent() { return containerTransparent; }
    public boolean isNodeContainerAnchored() { return nodeContainerAnchored; }
    public boolean isGroup() { return group; }
    public boolean isNodeGradient() { return nodeGradient; }
    public boolean isSpot() { return spot; }
    /**
     * A true value is written as S in the assignments status column and false as N; Example sets
     * it only on n3.
     */
    public boolean getDestaque() { return destaque; }

    public float getXtoSave() { return x; }
    public float getYtoSave() { return y; }
    public float getW() { return w; }
    public float getH() { return h; }
    public float getNodeBend() { return nodeBend; }
    public float getNodeSize() { return nodeSize; }
    public float getNodeLineWidth() { return nodeLineWidth; }
    public float getFontX() { return fontX; }
    public float getFontY() { return fontY; }

    public double getNodeWeight() { return nodeWeight; }
    public double getRelativeSize() { return relativeSize; }
    public double getSpotEffect() { return spotEffect; }
    public double getSpotRange() { return spotRange; }
    public int getSpotDirection() { return spotDirection; }
    public int getGroupCompNumber() { return groupCompNumber; }

    public Color getTrueNodeColor() { return trueNodeColor; }
    public Color getNodeLineColor() { return nodeLineColor; }
    public Color getNodeFontColor() { return nodeFontColor; }
    public Font getFont() { return font; }

    public ArrayList<Integer> getParceiros() { return parceiros; }

    public void setAliases(String aliases) { this.aliases = aliases; }
    public void setNestedAssignment(String nestedAssignment) { this.nestedAssignment = nestedAssignment; }
    public void setClusterID(String clusterID) { this.clusterID = clusterID; }
    public void setNodeShape(String nodeShape) { this.nodeShape = nodeShape; }
    public void setNodeLineType(String nodeLineType) { this.nodeLineType = nodeLineType; }

    public void setContainer(boolean container) { this.container = container; }
    public void setContainerHided(boolean containerHided) { this.containerHided = containerHided; }
    public void setContainerTransparent(boolean containerTransparent) { this.containerTransparent = containerTransparent; }
    public void setNodeContainerAnchored(boolean anchored) { nodeContainerAnchored = anchored; }
    public void setNodeGradient(boolean nodeGradient) { this.nodeGradient = nodeGradient; }
    public void setDestaque(boolean destaque) { this.destaque = destaque; }

    /**
     * Sets the components string and count together and turns group on.
     */
    public void setGroup(String groupComponets, int groupCompNumber) {
        group = true;
        this.groupComponets = groupComponets;
        this.groupCompNumber = groupCompNumber;
    }

    /**
     * Effect, range and direction are set together and spot is turned on.
     */
    public void setSpot(double spotEffect, double spotRange, int spotDirection) {
        spot = true;
        this.spotEffect = spotEffect;
        this.spotRange = spotRange;
        this.spotDirection = spotDirection;
    }

    public void setXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Height comes before width: Example's container.setSize(300, 400) gives h 300 and w 400.
     */
    public void setSize(float h, float w) {
        this.h = h;
        this.w = w;
    }

    /**
     * Sets both font offsets at once; they start at 0.
     */
    public void setFontXY(float fontX, float fontY) {
        this.fontX = fontX;
        this.fontY = fontY;
    }

    public void setNodeBend(float nodeBend) { this.nodeBend = nodeBend; }
    public void setNodeSize(float nodeSize) { this.nodeSize = nodeSize; }
    public void setNodeLineWidth(float nodeLineWidth) { this.nodeLineWidth = nodeLineWidth; }
    public void setNodeWeight(double nodeWeight) { this.nodeWeight = nodeWeight; }
    public void setRelativeSize(double relativeSize) { this.relativeSize = relativeSize; }

    public void setTrueNodeColor(Color trueNodeColor) { this.trueNodeColor = trueNodeColor; }
    public void setNodeLineColor(Color nodeLineColor) { this.nodeLineColor = nodeLineColor; }
    public void setNodeFontColor(Color nodeFontColor) { this.nodeFontColor = nodeFontColor; }
    public void setFont(Font font) { this.font = font; }

}
