/*
 * Checks that Example.openCanvas, which appends a bank to the static MainFrame.CanvasList and then
 * runs CanvasR.gdOpen, attaches the new canvas to the bank just appended, and that the CanvasBank
 * placement calls move and resize that canvas.
 */
package reder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Dimension;
import java.awt.Rectangle;

import org.junit.Test;

import reder.application.MainFrame;
import reder.rj.CanvasBank;

public class CanvasTest {

    @Test
    public void gdOpenAttachesCanvasToNewestBank() {
        // The list is static and shared between tests, so it is cleared to make index 1 the bank
        // added by hand.
        MainFrame.CanvasList.clear();
        CanvasBank first = Example.openCanvas(100, 100);
        // A bank added without opening stays without a canvas after the next open, so gdOpen fills
        // only the newest bank.
        MainFrame.CanvasList.add(new CanvasBank(1));
        CanvasBank bank = Example.openCanvas(400, 300);
        assertEquals(new Dimension(100, 100), first.getCanvas().getSize());
        assertNull(MainFrame.CanvasList.get(1).getCanvas());
        assertEquals(new Rectangle(0, 0, 400, 300), bank.getCanvas().getBounds());
    }

    @Test
    public void placeAndResizeKeepBoundsAskedFor() {
        CanvasBank bank = Example.openCanvas(400, 300);
        bank.setXY(10, 20);
        assertEquals(new Rectangle(10, 20, 400, 300), bank.getCanvas().getBounds());
        // setSize and setBound take height before width, so setSize(200, 250) gives width 250 and
        // height 200; the Dimension form takes width first.
        bank.setSize(200, 250);
        assertEquals(new Rectangle(10, 20, 250, 200), bank.getCanvas().getBounds());
        bank.setSize(new Dimension(150, 120));
        bank.setXY(5, 6);
        assertEquals(new Rectangle(5, 6, 150, 120), bank.getCanvas().getBounds());
        bank.setBound(1, 2, 30, 40);
        assertEquals(new Rectangle(1, 2, 40, 30), bank.getCanvas().getBounds());
        assertEquals(new Rectangle(1, 2, 40, 30), new Rectangle(bank.getX(), bank.getY(), bank.getW(), bank.getH()));
    }

}
