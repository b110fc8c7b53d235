/*
 * Stand-in for the GDInterface class of JavaGD, R's Java graphics device, whose Java classes ship
 * only inside R's JavaGD package. It holds what this project calls and draws nothing.
 */
package org.rosuda.javaGD;

import java.awt.Component;

public abstract class GDInterface {

    // the device's canvas, set by gdOpen
    public Component c;

    public abstract void gdOpen(double w, double h);

}
