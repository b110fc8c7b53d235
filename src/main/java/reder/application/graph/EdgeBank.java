/*
 * Holds one edge of the graph as plain fields with getters and setters: the two endpoint indices
 * are fixed when the edge is made, while width, arrow length and angle, mean weight, colour, line
 * type and the assignment flag start at defaults and can be changed later.
 */
package reder.application.graph;

import java.awt.Color;

/**
 * An edge of the graph; a and b are NodeList indices.
 */
public class EdgeBank {

    /**
     * The endpoints are final, so pointing an edge elsewhere means replacing the EdgeBank; nothing
     * here checks that the indices are in range or differ from each other.
     */
    private final int a, b;
    private int arrowDirection;
    /**
     * These defaults matter to the writer: SaveDataTest expects an edge left at them to get no att
     * elements in XGMML, while an edge with mean weight 0.5 and arrow length 15 gets exactly those
     * two atts.
     */
    private float width = 1;
    private float arrowLength = 10;
    private float arrowAngle = 45;
    private double meanWeight;
    private Color edgeColor = Color.gray;
    private String type = "SOLID";
    private boolean defaultEdgeAssignmet = true;

    public EdgeBank(int a, int b){
        this.a = a;
        this.b = b;
    }

    public int getA() { return a; }
    public int getB() { return b; }
    public int getArrowDirection() { return arrowDirection; }
    public float getWidth() { return width; }
    public float getArrowLength() { return arrowLength; }
    public float getArrowAngle() { return arrowAngle; }
    public double getMeanWeight() { return meanWeight; }
    public Color getEdgeColor() { return edgeColor; }
    public String getType() { return type; }
    public boolean isDefaultEdgeAssignmet() { return defaultEdgeAssignmet; }

    public void setArrowDirection(int arrowDirection) { this.arrowDirection = arrowDirection; }
    public void setWidth(float width) { this.width = width; }
    public void setArrowLength(float arrowLength) { this.arrowLength = arrowLength; }
    public void setArrowAngle(float arrowAngle) { this.arrowAngle = arrowAngle; }
    public void setMeanWeight(double meanWeight) { this.meanWeight = meanWeight; }
    public void setEdgeColor(Color edgeColor) { this.edgeColor = edgeColor; }
    public void setType(String type) { this.type = type; }
    public void setDefaultEdgeAssignmet(boolean defaultEdgeAssignmet) { this.defaultEdgeAssignmet = defaultEdgeAssignmet; }

}
