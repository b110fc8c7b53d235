package reder;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;

import reder.application.MainFrame;
import reder.application.graph.EdgeBank;
import reder.application.graph.LegendBank;
import reder.application.graph.NodeBank;
import reder.application.io.SaveData;
import reder.rj.CanvasBank;
import reder.rj.CanvasR;

/**
 * Saves a small graph in each file type into the folder given, then opens an R canvas as R's
 * JavaGD device would and places it through its bank.
 */
public class Example {

    private static final String[] FILE_TYPES = { "default", "xgmml", "basicNetwork", "adjMatrix",
            "uniqueLinks", "nodeIDs", "clusters", "assignments" };

    public ArrayList<NodeBank> nodes = new ArrayList<NodeBank>();
    public ArrayList<EdgeBank> edges = new ArrayList<EdgeBank>();
    public ArrayList<LegendBank> legends = new ArrayList<LegendBank>();

    /**
     * Nodes n1 (in the root), n2 and n3 (selected) in container c1, n1-n2 and n2-n3 linked,
     * and a nodecolor legend.
     */
    public Example() {
        for (int i = 1; i <= 3; i++) {
            NodeBank node = new NodeBank("n" + i);
            node.setXY(100 * i, 50 * i);
            node.setClusterID("k" + (i % 2));
            if (i > 1) node.setNestedAssignment("c1");
            nodes.add(node);
        }
        nodes.get(2).setDestaque(true);
        NodeBank container = new NodeBank("c1");
        container.setContainer(true);
        container.setRelativeSize(0.5);
        container.setSize(300, 400);
        nodes.add(container);

        link(0, 1);
        link(1, 2);
        edges.get(1).setMeanWeight(0.5);
        edges.get(1).setArrowLength(15);
        edges.add(new EdgeBank(2, 3));

        LegendBank low = new LegendBank("nodecolor", 0, "low");
        low.setTrueNodeColor(Color.blue);
        low.setLabx("score");
        legends.add(low);
        LegendBank high = new LegendBank("nodecolor", 1, "high");
        high.setTrueNodeColor(Color.red);
        high.setNodeSize(2);
        legends.add(high);
    }

    private void link(int a, int b) {
        edges.add(new EdgeBank(a, b));
        nodes.get(a).getParceiros().add(b);
        nodes.get(b).getParceiros().add(a);
    }

    public String save(SaveData saveData, String path, String fileType) {
        saveData.inputAndGo(path, fileType, nodes, edges, legends, 0, 0, 1, Color.white,
                1, 2, 3, 4, 5, 6, 7, 8);
        return saveData.getProgress();
    }

    /**
     * What the viewer and R's JavaGD do to open a canvas of w x h.
     */
    public static CanvasBank openCanvas(double w, double h) {
        CanvasBank bank = new CanvasBank(MainFrame.CanvasList.size());
        MainFrame.CanvasList.add(bank);
        new CanvasR().gdOpen(w, h);
        return bank;
    }

    public static void main(String[] args) {
        Example example = new Example();
        SaveData saveData = new SaveData();
        new File(args[0]).mkdirs();
        for (String fileType : FILE_TYPES) {
            String path = new File(args[0], fileType).getPath();
            System.out.println(path + " " + example.save(saveData, path, fileType));
        }

        CanvasBank bank = openCanvas(400, 300);
        bank.setXY(10, 20);
        bank.setSize(200, 250);
        System.out.println("canvas " + bank.getCanvasID() + ": " + bank.getCanvas().getBounds());
    }

}
