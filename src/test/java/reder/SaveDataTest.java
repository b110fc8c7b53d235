/*
 * Writes Example's graph through SaveData into a JUnit temporary folder and checks each file
 * type's output, either line by line or as parsed XGMML. It also checks how the written name gets
 * its extension, which inputs end in "halt", and that a reused SaveData writes the whole graph.
 * JUnit makes a new test instance for each test, so the n4 that the last test adds to its Example
 * does not reach the other tests.
 */
package reder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import reder.application.graph.NodeBank;
import reder.application.io.SaveData;

public class SaveDataTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Example example = new Example();

    private String path(String name) {
        return new File(folder.getRoot(), name).getPath();
    }

    // saves the example graph to graph with a new SaveData
    private File save(String fileType, String written) {
        // Progress must read "endsave". The file is then looked up under the name SaveData writes,
        // which gains an extension by type: graph.dyn for default, graph.dynn for basicNetwork,
        // graph.txt for the text lists.
        assertEquals("endsave", example.save(new SaveData(), path("graph"), fileType));
        return new File(path(written));
    }

    private List<String> lines(File file) throws Exception {
        return Files.readAllLines(file.toPath());
    }

    private Element xgmml(InputStream in) throws Exception {
        return new SAXBuilder().build(in).getRootElement();
    }

    /**
     * JDOM's getChildren with a name alone matches only elements in no namespace, so the parent's
     * own namespace is passed.
     */
    private List<?> children(Element e, String name) {
        return e.getChildren(name, e.getNamespace());
    }

    @Test
    public void defaultZipsTheXgmml() throws Exception {
        File xgmml = save("xgmml", "graph.xgmml");
        // The default type is checked to be a zip whose first entry is byte for byte the XGMML
        // file written from the same graph.
        ZipFile zip = new ZipFile(save("default", "graph.dyn"));
        ZipEntry entry = zip.entries().nextElement();
        // The buffer is sized from the entry's declared size and readFully fails if fewer bytes
        // arrive.
        byte[] xml = new byte[(int) entry.getSize()];
        new DataInputStream(zip.getInputStream(entry)).readFully(xml);
        assertEquals(new String(Files.readAllBytes(xgmml.toPath())), new String(xml));
        // Four nodes: n1, n2, n3 and the container c1, which XGMML keeps although the text lists
        // drop it.
        assertEquals(4, children(xgmml(zip.getInputStream(entry)), "node").size());
        zip.close();
    }

    @Test
    public void xgmmlHoldsViewNodesEdgesAndLegend() throws Exception {
        Element graph = xgmml(new FileInputStream(save("xgmml", "graph.xgmml")));
        // The graph's atts are checked by position, so changing the order the writer emits them
        // breaks this assert.
        Element relax = (Element) children(graph, "att").get(4);
        assertEquals("RELAX_EDGETARGET", relax.getAttributeValue("name"));
        assertEquals("1.0", relax.getAttributeValue("value"));
        List<?> nodes = children(graph, "node");
        // Nodes come out in list order, which puts c1 last at index 3 as in Example.nodes.
        assertEquals("c1", ((Element) nodes.get(3)).getAttributeValue("label"));
        // Three edges, including (2, 3), which has no partner entries, so XGMML edges come from
        // the edge list rather than from the partners.
        assertEquals(3, children(graph, "edge").size());

        // a legend's header atts come from its membership-0 entry only
        Element legend = (Element) children(graph, "legend").get(0);
        assertEquals(9, children(legend, "att").size());
        assertEquals("20.0", ((Element) children(legend, "att").get(0)).getAttributeValue("value"));
        assertEquals(2, children(legend, "member").size());

        // edge atts are written only off their defaults
        Element plain = (Element) children(graph, "edge").get(0);
        assertTrue(children(plain, "att").isEmpty());
        List<?> atts = children((Element) children(graph, "edge").get(1), "att");
        assertEquals(2, atts.size());
        // Mean weight comes before arrow length, and both are written as float text.
        assertEquals("0.5", ((Element) atts.get(0)).getAttributeValue("value"));
        assertEquals("15.0", ((Element) atts.get(1)).getAttributeValue("value"));
    }

    @Test
    public void basicNetworkListsNodesThenEdges() throws Exception {
        // #808080 is the hex of Color.gray, the default node colour; the edge rows give both
        // indices and the mean weight, 0.5 only for the second edge.
        assertEquals(Arrays.asList("node_id\talias\tshape\tsize\tcolor\tx\ty\tweight",
                "0\tn1\tELLIPSE\t20.0\t#808080\t100.0\t50.0\t0.0",
                "1\tn2\tELLIPSE\t20.0\t#808080\t200.0\t100.0\t0.0",
                "2\tn3\tELLIPSE\t20.0\t#808080\t300.0\t150.0\t0.0",
                "3\tc1\tELLIPSE\t20.0\t#808080\t0.0\t0.0\t0.0",
                "node_a\tnode_b\tweight", "0\t1\t0.0", "1\t2\t0.5", "2\t3\t0.0"),
                lines(save("basicNetwork", "graph.dynn")));
    }

    @Test
    public void adjMatrixListsPartners() throws Exception {
        // Built from the partner lists, so the edge to c1, which has no partner entries, is
        // absent.
        assertEquals(Arrays.asList("node_1\tnode_2", "n1\tn2", "n2\tn1", "n2\tn3", "n3\tn2"),
                lines(save("adjMatrix", "graph.txt")));
    }

    @Test
    public void uniqueLinksLeavesOutContainers() throws Exception {
        // Each linked pair appears once, and the edge from n3 to the container c1 is left out.
        assertEquals(Arrays.asList("node_1\tnode_2", "n1\tn2", "n2\tn3"), lines(save("uniqueLinks", "graph.txt")));
    }

    @Test
    public void nodeIDsListsPlainNodes() throws Exception {
        assertEquals(Arrays.asList("Node_ID", "n1", "n2", "n3"), lines(save("nodeIDs", "graph.txt")));
    }

    @Test
    public void clustersListsClusterIDs() throws Exception {
        // Example's i % 2 gives n1 k1, n2 k0 and n3 k1.
        assertEquals(Arrays.asList("Node_ID\tCluster_assignmet", "n1\tk1", "n2\tk0", "n3\tk1"),
                lines(save("clusters", "graph.txt")));
    }

    @Test
    public void assignmentsWriteRootAsNA() throws Exception {
        assertEquals(Arrays.asList("Node_ID\tNest_assignmet\tStatus(selected/nonselected)",
                "n1\tNA\tN", "n2\tc1\tN", "n3\tc1\tS"), lines(save("assignments", "graph.txt")));
    }

    @Test
    public void extensionRules() throws Exception {
        // Each case gives the name passed, the type and the name expected: a name with no
        // extension gets .txt, .dat, .txt, .dyn and .xgmml are kept for these types, and .csv gets
        // .txt appended.
        String[][] cases = { { "a", "nodeIDs", "a.txt" }, { "b.dat", "clusters", "b.dat" },
                { "c.txt", "basicNetwork", "c.txt" }, { "d.dyn", "default", "d.dyn" },
                { "e.xgmml", "xgmml", "e.xgmml" }, { "f.csv", "uniqueLinks", "f.csv.txt" } };
        for (String[] c : cases) {
            assertEquals("endsave", example.save(new SaveData(), path(c[0]), c[1]));
            assertTrue(c[2], new File(path(c[2])).exists());
        }
        // Exactly six entries show that each save wrote a single file and nothing else.
        assertEquals(6, folder.getRoot().list().length);
    }

    @Test
    public void haltWhenNothingCanBeWritten() throws Exception {
        for (String fileType : new String[] { "default", "nodeIDs" }) {
            // A missing parent folder halts both the zipped type and a text type.
            assertEquals("halt", example.save(new SaveData(), path("missing/graph"), fileType));
        }
        assertEquals("halt", example.save(new SaveData(), path("graph"), "pdf"));
        // A folder named taken.dyn occupies the path the default save needs, which must also halt.
        folder.newFolder("taken.dyn");
        assertEquals("halt", example.save(new SaveData(), path("taken"), "default"));
        // The halted saves did not create the missing folder.
        assertFalse(new File(path("missing")).exists());
    }

    @Test
    public void reusedSaveDataWritesWholeGraphAndReportsRunning() throws Exception {
        final SaveData saveData = new SaveData();
        final ArrayList<String> seen = new ArrayList<String>();
        // This anonymous node records the progress each time its ID is read during a save.
        example.nodes.add(new NodeBank("n4") {
            public String getNodeID() {
                seen.add(saveData.getProgress());
                return super.getNodeID();
            }
        });
        assertEquals("endsave", example.save(saveData, path("graph"), "default"));
        seen.clear();
        assertEquals("endsave", example.save(saveData, path("graph"), "nodeIDs"));
        // The first reading in the second save is "running", so a new save does not keep the
        // previous run's "endsave".
        assertEquals("running", seen.get(0));
        assertEquals(5, example.nodes.size());
        // n4 follows c1 in the list yet is written, since c1 is dropped only as a container.
        assertEquals(Arrays.asList("Node_ID", "n1", "n2", "n3", "n4"), lines(new File(path("graph.txt"))));
    }

}
