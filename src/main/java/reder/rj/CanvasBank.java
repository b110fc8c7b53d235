/*
 * Holds one GDCanvas under a fixed ID and caches its position and size, so each setter updates
 * both the cached fields and the canvas bounds. addCanvas must run before any setter, because the
 * setters call methods on canvas.
 */
package reder.rj;

import java.awt.Canvas;
import java.awt.Dimension;

import org.rosuda.javaGD.GDCanvas;

public class CanvasBank {

    private final int canvasID;

    public GDCanvas canvas;

    private int x, y;
    private int h, w;

    public CanvasBank(int canvasID){
        this.canvasID = canvasID;
        canvas = null;
    }

    /**
     * Starts the cache from the canvas's current bounds.
     */
    public void addCanvas(GDCanvas c){
        canvas = c;
        x = canvas.getX();
        y = canvas.getY();
        h = canvas.getHeight();
        w = canvas.getWidth();
    }

    public int getCanvasID(){ return canvasID; }

    public Canvas getCanvas(){
        return canvas;
    }

    /**
     * Arguments come as height before width, but setBounds takes width before height, so the order
     * is swapped here.
     */
    public void setBound(int x, int y, int h, int w) {
        this.x = x;
        this.y = y;
        this.h = h;
        this.w = w;
        canvas.setBounds(x, y, w, h);
    }

    public void setSize(int h, int w) {
        this.h = h;
        this.w = w;
        canvas.setBounds(x, y, w, h);
    }

    /**
     * Keeps the cached x and y.
     */
    public void setSize(Dimension d) {
        canvas.setSize(d);
        h = d.height;
        w = d.width;
    }

    public void setXY(int x, int y) {
        this.x = x;
        this.y = y;
        canvas.setBounds(x, y, w, h);
    }

    public int getX(){
        return x;
    }

    public int getY() { return y;  }

    public int getW() { return w; }

    public int getH() { return h; }

}
