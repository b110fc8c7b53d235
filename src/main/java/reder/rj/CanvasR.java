/*
 * Opens an R graphics device as a GDCanvas and attaches it to the last CanvasBank in the shared
 * list.
 */
package reder.rj;

import org.rosuda.javaGD.GDCanvas;
import org.rosuda.javaGD.GDInterface;

import reder.application.MainFrame;

public class CanvasR extends GDInterface {

    @Override
    public void gdOpen(double w, double h) {
        c = new GDCanvas(w, h);
        //把创建的画布加入到画布仓库链表中
        int index = MainFrame.CanvasList.size() - 1;
        MainFrame.CanvasList.get(index).addCanvas((GDCanvas)c);
    }
}
