/*
 * Adds legend values to NodeBank, so a legend entry also carries a node's aliases, size, colour
 * and shape. The legend type and membership are fixed at construction; label, panel position,
 * shape, font size, spacing, border distances and orientation start at defaults and have setters.
 */
package reder.application.graph;

/**
 * An entry of a legend: membership 0 opens a legend, later entries are its members.
 * Aliases, size, colour, bend, W and H come from NodeBank.
 */
public class LegendBank extends NodeBank {

    /**
     * Entries sharing a legType form one legend: Example's two "nodecolor" entries, memberships 0
     * and 1, give SaveDataTest one legend element with two member elements.
     */
    private final String legType;
    private final int membership;
    /**
     * An empty label is the default; Example sets "score" only on its membership-0 entry.
     */
    private String labx = "";
    /**
     * Panel position and shape are free strings that no code here checks.
     */
    private String panelPosition = "bottomleft";
    private String legShape = "ELLIPSE";
    private int fontSize = 12;
    private float interSpace = 5, labxDist = 5;
    private float distBorderX = 10, distBorderY = 10;
    private boolean vertical = true;

    public LegendBank(String legType, int membership, String aliases){
        super(aliases);
        this.legType = legType;
        this.membership = membership;
    }

    public String getLegType() { return legType; }
    public int getMembership() { return membership; }
    public String getLabx() { return labx; }
    public String getPanelPosition() { return panelPosition; }
    public String getLegShape() { return legShape; }
    public int getFontSize() { return fontSize; }
    public float getInterSpace() { return interSpace; }
    public float getLabxDist() { return labxDist; }
    public float getDistBorderX() { return distBorderX; }
    public float getDistBorderY() { return distBorderY; }
    public boolean isVertical() { return vertical; }

    public void setLabx(String labx) { this.labx = labx; }
    public void setPanelPosition(String panelPosition) { this.panelPosition = panelPosition; }
    public void setLegShape(String legShape) { this.legShape = legShape; }
    public void setFontSize(int fontSize) { this.fontSize = fontSize; }
    public void setInterSpace(float interSpace) { this.interSpace = interSpace; }
    public void setLabxDist(float labxDist) { this.labxDist = labxDist; }

    /**
     * Both border distances are set together; there is no setter for only one of them.
     */
    public void setDistBorder(float distBorderX, float distBorderY) {
        this.distBorderX = distBorderX;
        this.distBorderY = distBorderY;
    }

    public void setVertical(boolean vertical) { this.vertical = vertical; }

}
