/*
 * Stand-in for the GDCanvas class of JavaGD, R's Java graphics device, whose Java classes ship
 * only inside R's JavaGD package. A plain canvas of the size asked for; it draws nothing.
 */
package org.rosuda.javaGD;

import java.awt.Canvas;

public class GDCanvas extends Canvas {

    public GDCanvas(double w, double h) {
        setSize((int) w, (int) h);
    }

}
