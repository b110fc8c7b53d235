package reder.application;

import java.util.ArrayList;

import reder.rj.CanvasBank;

/**
 * The part of the main window that the R canvases use; the window itself is not here.
 */
public class MainFrame {

    // banks of R canvases, newest last
    public static ArrayList<CanvasBank> CanvasList = new ArrayList<CanvasBank>();

}
