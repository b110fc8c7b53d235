/*
 * Writes the current graph, its view settings and its layout-relaxation parameters to a
 * user-chosen file in one of eight formats. inputAndGo is the entry point: it copies the caller's
 * node, edge and legend lists into static fields and stores the view and relax values in instance
 * fields. It then calls the writer whose key matches fileType. Each writer first adjusts
 * saveAddress by appending an extension when needed, and the two XML formats build a JDOM document
 * through JDomXmlWriter before writing it out. Edges refer to nodes by their index in the node
 * list, so that index also serves as the XML node id.
 */
package reder.application.io;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.jdom.Comment;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;

import reder.application.graph.EdgeBank;
import reder.application.graph.LegendBank;
import reder.application.graph.NodeBank;

/**
 * SaveData retrieves the current graph into a file in the User Hard Drive. 
 */
public class SaveData 
{	
	/**
	 * These lists are static, so every SaveData instance shares them and the save address; the
	 * constructor or dataClear on any instance resets them for all instances.
	 */
	private static ArrayList<NodeBank> NodeList;
	private static ArrayList<EdgeBank> EdgeList;
	private static ArrayList<LegendBank> LegendList;

	/**
	 * The view center and zoom are written as-is into the graph-level XML attributes by
	 * JDomXmlWriter.
	 */
	private float centroX;
	private float centroY;
	private float zoomInOut;
	/**
	 * This must be non-null before JDomXmlWriter runs, because its RGB value is read without a
	 * check; the alpha byte is masked off when it is written.
	 */
	private Color backgroundColor;
	/**
	 * This is the target path. Writers may append an extension, and the final existence check in
	 * inputAndGo reads the updated value, so a text-format path given as net is checked as
	 * net.txt.
	 */
	private static String saveAddress;
	/**
	 * Holds one of running, endsave or halt, as set by inputAndGo; the constructor sets it to
	 * running.
	 */
	private String taskProgress;

	//relax parameters
	private double edgeTarget;
	/**
	 * The relax parameters are held as double but are narrowed to float before JDomXmlWriter
	 * formats them as text.
	 */
	private double outedgeTarget;
	private double nodeSpeedBuffer;
	private double repulserad;
	private double stiffness;
	private double repelFactor;
	private double outsideRepelFactor;
	private double perimeterEffect;

	//jdom fields
	Document doc;

	/** 
	 * Constructor.
	 */
	public SaveData()
	{
		// Empty lists are created here so that dataClear can run before the first save without
		// meeting a null list.
		NodeList = new ArrayList<NodeBank>();
		EdgeList = new ArrayList<EdgeBank>();
		LegendList = new ArrayList<LegendBank>();

		saveAddress = null;
		taskProgress = "running";
	}

	/**
	 * Get the progress of the saving process.
	 * @return progress description
	 */
	public String getProgress()
	{
		return taskProgress;
	}

	/**
	 * Input the data to be saved and start the saving process.
	 * @param outputAddress storage location
	 * @param fileType format type to save the file
	 * @param outputNodes node list
	 * @param outputEdges edges list
	 * @param outputLegend legends list
	 * @param centroX current view center x-coord.
	 * @param centroY current view center y-coord.
	 * @param zoomInOut current view zoom.
	 * @param backgroundColor current background color.
	 * @param edgeTarget edge target (relax parameter).
	 * @param outedgeTarget outside edge target (relax parameter).
	 * @param stiffness stiffness in terms of inverse elasticity (relax parameter).
	 * @param repelFactor repulsion force within parents (relax parameter).
	 * @param outsideRepelFactor repulsion force beyond nodes (relax parameter).
	 * @param nodeSpeedBuffer node speed (relax parameter).
	 * @param perimeterEffect perimeter force (relax parameter).
	 * @param repulserad distance limit for nodes repeling (relax parameter).
	 */
	public void inputAndGo(String outputAddress, String fileType, ArrayList<NodeBank> outputNodes, ArrayList<EdgeBank> outputEdges, ArrayList<LegendBank> outputLegend, float centroX, float centroY, float zoomInOut,
			Color backgroundColor, double edgeTarget, double outedgeTarget, double stiffness, double repelFactor, double outsideRepelFactor, double nodeSpeedBuffer, double perimeterEffect, double repulserad)
	{
		// Only IOException and JDOMException are caught and turned into halt; any other exception
		// leaves the method while taskProgress still reads running.
		try
		{
			//clearing the variables
			this.dataClear();
			// The status is reset on each call, so an endsave or halt from the previous save does
			// not carry over into this one.
			taskProgress = "running";
			//relax fields
			this.repulserad = repulserad;
			this.edgeTarget=edgeTarget;
			this.outedgeTarget=outedgeTarget;
			this.stiffness=stiffness;
			this.repelFactor=repelFactor;
			this.outsideRepelFactor=outsideRepelFactor;
			this.nodeSpeedBuffer=nodeSpeedBuffer;
			this.perimeterEffect=perimeterEffect;
			//rest of input data
			this.backgroundColor = backgroundColor;
			this.zoomInOut = zoomInOut;
			this.centroX = centroX;
			this.centroY = centroY;
			
			// The path is stored before any writer runs; each writer reads this static value and
			// may extend it.
			saveAddress = outputAddress;

			// The lists are copied, so dataClear leaves the caller's lists as they are.
			NodeList = new ArrayList<NodeBank>(outputNodes);
			EdgeList = new ArrayList<EdgeBank>(outputEdges);
			LegendList = new ArrayList<LegendBank>(outputLegend);
			
			//file type selection
			if (fileType.equals("default"))
			{
				// Each key is tested by its own if, and at most one of them matches. An unknown
				// fileType writes nothing and still reaches endsave, so the existence check below
				// decides the final status.
				saveDefault();
			}
			if (fileType.equals("basicNetwork"))
			{
				basicNetwork();
			}
			if (fileType.equals("xgmml"))
			{
				xgmml();
			}
			if (fileType.equals("adjMatrix"))
			{
				adjMatrix();
			}
			if (fileType.equals("uniqueLinks"))
			{
				uniqueLinks();
			}
			if (fileType.equals("nodeIDs"))
			{
				nodeIDs();
			}
			if(fileType.equals("clusters")){
				clusterAssignments();
			}
			if (fileType.equals("assignments"))
			{
				nodeAssignments();
			}

			// This line is reached only when the selected writer returned normally.
			taskProgress = "endsave";
		}

		catch (IOException ioException)
		{
			taskProgress = "halt"; 
		}
		catch (JDOMException jdomException) 
		{
			taskProgress = "halt";
		}

		// The check runs after every outcome, including success. If no file exists at the possibly
		// extended path, the status becomes halt even though no exception was thrown.
		File checkFile = new File(saveAddress);
		if ( !checkFile.exists() )
		{
			taskProgress = "halt";
		}
	}

	/**
	 * Clear the data used in the saving process.
	 */
	public void dataClear()
	{
		// These are SaveData's own copies, not the caller's lists.
		NodeList.clear();
		EdgeList.clear();
		LegendList.clear();
		// Only the lists and the path are reset; the view and relax fields keep their values until
		// the next inputAndGo overwrites them.
		saveAddress = null;
	} 

	/**
	 * Save a list of nodes with unique identifiers (IDs).
	 * @throws IOException
	 */
	public void nodeIDs() throws IOException 
	{
		//verifica se tem a extensao
		String[] address =  saveAddress.split("\\.");
		// The text after the last dot decides the extension: net.txt keeps its name, while net
		// becomes net.txt and net.csv becomes net.csv.txt.
		String end = address[address.length-1];
		if (! end.equals("txt") && ! end.equals("dat"))
		{
			saveAddress = saveAddress+".txt";
		}
		// FileWriter creates or truncates the file. The finally block closes it even when a write
		// fails, and the exception still propagates to inputAndGo.
		BufferedWriter out = new BufferedWriter(new FileWriter(saveAddress));
		try
		{
			out.write("Node_ID");
			out.newLine();
			// Writes one ID per line under the Node_ID header, in list order, leaving out
			// container nodes.
			for (int i = 0; i < NodeList.size(); i++) 
			{
				NodeBank nodeAccount1 = NodeList.get(i);
				if(!NodeList.get(i).isContainer()){
					String nodeID = nodeAccount1.getNodeID(); 
					out.write(nodeID); 
					out.newLine(); 
				}
			}
		}
		finally
		{
			out.close();
		}
	}

	/**
	 * Save a list of nodes with assignments (nested assignments).
	 * @throws IOException
	 */
	public void nodeAssignments() throws IOException 
	{
		//verifica se tem a extensao
		String[] address =  saveAddress.split("\\.");
		String end = address[address.length-1];
		if (! end.equals("txt") && ! end.equals("dat"))
		{
			saveAddress = saveAddress+".txt";
		}
		BufferedWriter out = new BufferedWriter(new FileWriter(saveAddress));
		try
		{
			// The output is this header plus one tab-separated row per non-container node: its ID,
			// its nested assignment and S or N.
			out.write("Node_ID\tNest_assignmet\tStatus(selected/nonselected)");
			out.newLine();
			for (int i = 0; i < NodeList.size(); i++) 
			{
				NodeBank nodeAccount1 = NodeList.get(i);
				if(!nodeAccount1.isContainer()){
					String nodeID = nodeAccount1.getNodeID(); 
					String assignment = nodeAccount1.getNestedAssignment();
					// This one sentinel assignment value is written out as NA instead of as
					// itself.
					if (assignment.equals("assignRoot_meaninglessCode1245ty890xyz"))
					{
						assignment = "NA";
					}
					// The status is S when getDestaque is true and N otherwise; for example, a
					// flagged node n1 in nest g1 produces the row n1, g1, S, separated by tabs.
					String status = "N";
					if (nodeAccount1.getDestaque())
					{
						status = "S";
					}
					out.write(nodeID+"\t"+assignment+"\t"+status); 
					out.newLine(); 
				}
			}
		}
		finally
		{
			out.close();
		}
	}

	/**
	 * Writes a table of node ID and cluster ID to a .txt or .dat path, with one tab-separated row
	 * per non-container node.
	 */
	public void clusterAssignments() throws IOException 
	{
		//verifica se tem a extensao
		String[] address =  saveAddress.split("\\.");
		String end = address[address.length-1];
		if (! end.equals("txt") && ! end.equals("dat"))
		{
			saveAddress = saveAddress+".txt";
		}
		BufferedWriter out = new BufferedWriter(new FileWriter(saveAddress));
		try
		{
			out.write("Node_ID\tCluster_assignmet");
			out.newLine();
			for (int i = 0; i < NodeList.size(); i++) 
			{
				//containers are skipped
				NodeBank nodeAccount1 = NodeList.get(i);
				if(!nodeAccount1.isContainer()){
					String nodeID = nodeAccount1.getNodeID(); 
					String clusID = nodeAccount1.getClusterID();
					out.write(nodeID+"\t"+clusID); 
					out.newLine(); 
				}
			}
		}
		finally
		{
			out.close();
		}
	}

	/**
	 * Save adjacency matrix.
	 * @throws IOException
	 */
	public void adjMatrix() throws IOException 
	{
		//verifica se tem a extensao
		String[] address =  saveAddress.split("\\.");
		String end = address[address.length-1];
		if (! end.equals("txt") && ! end.equals("dat"))
		{
			saveAddress = saveAddress+".txt";
		}
		BufferedWriter out = new BufferedWriter(new FileWriter(saveAddress));
		try
		{
			// The output is a list of pairs rather than a grid, with one row per partner entry of
			// each non-container node.
			out.write("node_1\tnode_2");
			out.newLine();
			for (int i = 0; i < NodeList.size(); i++) 
			{
				NodeBank nodeAccount1 = NodeList.get(i);
				if(!nodeAccount1.isContainer()){
					//se tem relacao, olha quais parceiros
					ArrayList<Integer> parceiros = nodeAccount1.getParceiros();
					// Partner values are used as indices into NodeList, so they must be in range.
					// Each node writes from its own partner list, so when two nodes list each
					// other the pair appears once in each direction.
					for (int j = 0; j < parceiros.size(); j++) {
						NodeBank nodeAccount2 = NodeList.get(parceiros.get(j));
						// Pairs whose partner is a container are dropped, just as rows for
						// container nodes themselves are skipped above.
						if(!nodeAccount2.isContainer()){
							out.write(nodeAccount1.getNodeID() + "\t" + nodeAccount2.getNodeID());
							out.newLine();
						}
					}
				}
			}
		}
		finally
		{
			out.close();
		}
	}

	/**
	 * Writes one node-ID pair per edge-list entry and skips edges that touch a container; because
	 * it reads EdgeList, each stored edge gives at most one row.
	 */
	public void uniqueLinks() throws IOException 
	{
		//verifica se tem a extensao
		String[] address =  saveAddress.split("\\.");
		String end = address[address.length-1];
		if (! end.equals("txt") && ! end.equals("dat"))
		{
			saveAddress = saveAddress+".txt";
		}
		BufferedWriter out = new BufferedWriter(new FileWriter(saveAddress));
		try
		{
			out.write("node_1\tnode_2");
			out.newLine();
			for (int i = 0; i < EdgeList.size(); i++) {
				EdgeBank edgeAccount  = EdgeList.get(i);
				// Edge endpoints are NodeList indices, and they are translated here into node IDs.
				int a = edgeAccount.getA();
				int b = edgeAccount.getB();
				if(!NodeList.get(a).isContainer() && !NodeList.get(b).isContainer()){
					String nodeA = NodeList.get(a).getNodeID();
					String nodeB = NodeList.get(b).getNodeID();
					out.write(nodeA + "\t" + nodeB);
					out.newLine();
				}
			}
		}
		finally
		{
			out.close();
		}
	}

	public void xgmml() throws IOException, JDOMException
	{
		System.gc();
		// The document is built from the fields set by inputAndGo before the path is adjusted and
		// the file is opened.
		JDomXmlWriter();

		//verifica se tem a extensao
		String [] address =  saveAddress.split("\\.");
		String end = address[address.length-1];
		// Only .xgmml is accepted here, so net.xml becomes net.xml.xgmml.
		if (! end.equals("xgmml"))
		{
			saveAddress = saveAddress+".xgmml";
		}

		// cria o outputter do jdom
		org.jdom.output.Format formato = org.jdom.output.Format.getPrettyFormat();
		org.jdom.output.XMLOutputter outputter = new org.jdom.output.XMLOutputter(formato);
		// The XML goes straight to the target file; if the outputter throws, the writer is still
		// closed in finally.
		BufferedWriter out = new BufferedWriter(new FileWriter(saveAddress));
		try
		{
			// salva o conteudo do doc
			outputter.output(doc, out);
		}
		finally
		{
			//fecha
			out.close();
		}
		System.gc();
	}

	/**
	 * Save using standard format.
	 * @throws JDOMException
	 * @throws IOException
	 */
	public void saveDefault() throws JDOMException, IOException {	
		System.gc();
		// Produces the same XML as xgmml, but stores it in a zip archive at a path ending in .dyn.
		JDomXmlWriter();

		//verifica se tem a extensao
		String [] address =  saveAddress.split("\\.");
		String end = address[address.length-1];
		if (! end.equals("dyn"))
		{
			saveAddress = saveAddress+".dyn";
		}

		// cria o outputter do jdom
		org.jdom.output.Format formato = org.jdom.output.Format.getPrettyFormat();
		org.jdom.output.XMLOutputter outputter = new org.jdom.output.XMLOutputter(formato);
		// the xml is written to a temp file, then zipped into saveAddress
		File tempFile = File.createTempFile("datadyn",".tmp");
		// The temp file is created in the system temp directory. On both the success and the
		// failure path it is only marked for deletion when the JVM exits.
		BufferedWriter out = new BufferedWriter(new FileWriter(tempFile));
		try
		{
			// salva o conteudo do doc
			outputter.output(doc, out);
		}
		finally
		{
			//fecha
			out.close();
		}

		FileInputStream fin = null;
		FileOutputStream fout = null;
		try {
			fin = new FileInputStream(tempFile.getAbsolutePath());
			fout = new FileOutputStream(saveAddress);
			ZipOutputStream zout = new ZipOutputStream(fout);
			// NO_COMPRESSION stores the XML uncompressed inside the zip.
			zout.setLevel(Deflater.NO_COMPRESSION);
			zout.setComment("Archive created by RedeR v1.0");
			// The single entry is named after the temp file's absolute path, so the entry name
			// changes from one save to the next.
			ZipEntry ze = new ZipEntry(tempFile.getAbsolutePath());
			zout.putNextEntry(ze);
			int BUFSIZ = 2048;
			byte[] inbuf = new byte[BUFSIZ];
			// Copies in 2048-byte chunks until read returns -1; n holds the count actually read,
			// so the last partial chunk is written at its exact length.
			for (int n; (n = fin.read(inbuf)) != -1; )
				zout.write(inbuf, 0, n);
			// fin and zout are closed and set to null here, and closing zout finishes the archive.
			// finally then closes fout again, which has no effect on a stream that is already
			// closed.
			fin.close();
			fin = null;
			zout.close();
			zout = null;
		} catch (IOException e) {
			// The finally block still closes the streams; inputAndGo then reports halt.
			tempFile.deleteOnExit();
			// The exception is rethrown so that inputAndGo sets halt.
			throw e;
		}
		finally {
			try {
				if (fin != null) fin.close();
				if (fout != null) fout.close();
			} catch (IOException e2) {
				// Errors raised while closing are only printed, so they never replace an exception
				// that is already propagating.
				System.err.println(e2);
			}
		}
		tempFile.deleteOnExit();			
		System.gc();
	}

	//method to write a XGMML graph file.
	public void JDomXmlWriter()
	{
		// cria o doc do jdom
		doc = new Document();
		// doc is rebuilt from scratch on each call. It reads the static lists and the instance
		// fields, so inputAndGo must have filled them first.
		doc.addContent(new Comment("Graph File Generated for RedeR v1.0"));
		// coloca a root do doc
		Namespace ns = Namespace.getNamespace("http://www.cs.rpi.edu/XGMML");
		Element graph = new Element("graph", ns);
		graph.setAttribute("label", "Network");
		graph.setAttribute("directed", "1");
		doc.setRootElement(graph);

		// 1) salva a cor do fundo 
		Element att = new Element("att", ns);
		att.setAttribute("type", "real");
		att.setAttribute("name", "backgroundColor");
		// The mask drops the alpha byte: for Color(255,0,0), getRGB gives 0xFFFF0000, which masks
		// to 0xFF0000 and is written as #ff0000.
		String background = "#"+Integer.toHexString(backgroundColor.getRGB() & 0xffffff);
		att.setAttribute("value", background);
		graph.addContent(att);

		// 2) Zoom in out
		att = new Element("att", ns);
		att.setAttribute("type", "real");
		att.setAttribute("name", "GRAPH_VIEW_ZOOM");
		att.setAttribute("value", Float.toString(zoomInOut));
		graph.addContent(att);

		//3) coloca o centro x do graph (para fixar o centro na tela)
		att = new Element("att", ns);
		att.setAttribute("type", "real");
		att.setAttribute("name", "GRAPH_VIEW_CENTER_X");
		att.setAttribute("value", Float.toString(centroX));
		graph.addContent(att);

		// 4) coloca o centro y do graph (para fixar o centro na tela)
		att = new Element("att", ns);
		att.setAttribute("type", "real");
		att.setAttribute("name", "GRAPH_VIEW_CENTER_Y");
		att.setAttribute("value", Float.toString(centroY));
		graph.addContent(att);

		//relax parameters
		//5
		att = new Element("att", ns);
		att.setAttribute("type", "real");
		att.setAttribute("name", "RELAX_EDGETARGET");
		// Each relax value is cast to float before formatting, so the text shows float precision.
		att.setAttribute("value",Float.toString((float)edgeTarget));
		graph.addContent(att);
		//6
		att = new Element("att", ns);
		att.setAttribute("type", "real");
		att.setAttribute("name", "RELAX_OUTEDGETARGET");
		att.setAttribute("value",Float.toString((float)outedgeTarget));
		graph.addContent(att);
		//7
		att = new Element("att", ns);
		att.setAttribute("type", "real");
		att.setAttribute("name", "RELAX_STIFFNESS");
		att.setAttribute("value",Float.toString((float)stiffness));
		graph.addContent(att);
		//8
		att = new Element("att", ns);
		att.setAttribute("type", "real");
		att.setAttribute("name", "RELAX_REPEL");
		att.setAttribute("value",Float.toString((float)repelFactor));
		graph.addContent(att);
		//9
		att = new Element("att", ns);
		att.setAttribute("type", "real");
		att.setAttribute("name", "RELAX_REPULSERAD");
		att.setAttribute("value",Float.toString((float)repulserad));
		graph.addContent(att);
		//10
		att = new Element("att", ns);
		att.setAttribute("type", "real");
		att.setAttribute("name", "RELAX_OUTREPEL");
		att.setAttribute("value",Float.toString((float)outsideRepelFactor));
		graph.addContent(att);
		//11
		att = new Element("att", ns);
		att.setAttribute("type", "real");
		att.setAttribute("name", "RELAX_PERIMETEREFFECT");
		att.setAttribute("value",Float.toString((float)perimeterEffect));
		graph.addContent(att);
		//12
		att = new Element("att", ns);
		att.setAttribute("type", "real");
		att.setAttribute("name", "RELAX_SPEED");
		att.setAttribute("value",Float.toString((float)nodeSpeedBuffer));
		graph.addContent(att);

		//legenda 
		Element leg = new Element("legend", ns);
		// for para cada legenda 
		for(int i = 0; i < LegendList.size(); i++){
			// Each string starts as the literal text null, which marks the attribute as unused;
			// only strings that were changed below are written as attributes.
			String valuevec 		= "null";
			String aliasvec 		= "null";
			String size 			= "null";
			String bend 			= "null";
			String col				= "null";
			String intersp 			= "null";
			String ftsize			= "null";
			String labx				= "null";
			String labxdist			= "null";
			String position			= "null";
			String legDistX			= "null";
			String legDistY			= "null";
			String isver			= "null";
			String edgelen			= "null";
			LegendBank legAccount = LegendList.get(i);
			// tipo da legenda
			String legtype = legAccount.getLegType();
			// An entry with membership 0 opens a new legend element and carries the legend's
			// settings. Later entries with any other membership only add a member to the most
			// recent legend element.
			if(legAccount.getMembership() == 0){
				leg = new Element("legend", ns);
				leg.setAttribute("legtype", legtype);
				graph.addContent(leg);
			}

			// Which settings get filled depends on legtype. A legtype outside the three groups
			// leaves every string as null, so the only output is a member whose label and text are
			// both null.
			if(legtype.equals("edgewidth") || legtype.equals("nodesize")){
				// For size-based legends the member text is the scaled size; for example,
				// getNodeSize 1.5 gives 30.0.
				valuevec= Float.toString(legAccount.getNodeSize()*20);
				aliasvec = legAccount.getAliases();
				col		 = "#" + Integer.toHexString(legAccount.getTrueNodeColor().getRGB() & 0xffffff);
				intersp	 = Float.toString(legAccount.getInterSpace());
				ftsize	 = Integer.toString(legAccount.getFontSize());
				labx 	 = legAccount.getLabx();
				labxdist = Float.toString(legAccount.getLabxDist());
				position = legAccount.getPanelPosition();
				legDistX = Float.toString(legAccount.getDistBorderX());
				legDistY = Float.toString(legAccount.getDistBorderY());
				isver 	 = Boolean.toString(legAccount.isVertical());
				// For edgewidth, the edge length is taken from getW when the legend is vertical
				// and from getH otherwise.
				if(legtype.equals("edgewidth")){
					//dado de altura ou largura esta definindo o tamanho!
					if(legAccount.isVertical()){
						edgelen = Float.toString(legAccount.getW());
					}else{
						edgelen = Float.toString(legAccount.getH());
					}
				}
			}else if (legtype.equals("nodecolor") || legtype.equals("edgecolor")){
				// Color legends store the color itself as the member text and keep size and bend
				// as attributes.
				valuevec= "#" + Integer.toHexString(legAccount.getTrueNodeColor().getRGB() & 0xffffff);
				aliasvec = legAccount.getAliases();
				size	 = Float.toString(legAccount.getNodeSize()*20);
				bend	 = Float.toString(legAccount.getNodeBend());
				ftsize	 = Integer.toString(legAccount.getFontSize());
				labx 	 = legAccount.getLabx();
				labxdist = Float.toString(legAccount.getLabxDist());
				position = legAccount.getPanelPosition();
				legDistX = Float.toString(legAccount.getDistBorderX());
				legDistY = Float.toString(legAccount.getDistBorderY());
				isver 	 = Boolean.toString(legAccount.isVertical());
			}else if (legtype.equals("nodeshape") || legtype.equals("edgeshape")){
				// Shape legends store the shape string as the member text.
				valuevec= legAccount.getLegShape();
				aliasvec = legAccount.getAliases();
				col		 = "#" + Integer.toHexString(legAccount.getTrueNodeColor().getRGB() & 0xffffff);
				size	 = Float.toString(legAccount.getNodeSize()*20);
				intersp	 = Float.toString(legAccount.getInterSpace());
				ftsize	 = Integer.toString(legAccount.getFontSize());
				labx 	 = legAccount.getLabx();
				labxdist = Float.toString(legAccount.getLabxDist());
				position = legAccount.getPanelPosition();
				legDistX = Float.toString(legAccount.getDistBorderX());
				legDistY = Float.toString(legAccount.getDistBorderY());
				isver 	 = Boolean.toString(legAccount.isVertical());
			}

			// Attributes are added only for the opening entry of each legend, so each one appears
			// once per legend element.
			if(!size.equals("null") && legAccount.getMembership() == 0)
			{
				att = new Element("att", ns);
				att.setAttribute("type", "float");
				att.setAttribute("name", "size");
				att.setAttribute("value", size);
				leg.addContent(att);
			}
			if(!bend.equals("null") && legAccount.getMembership() == 0)
			{
				att = new Element("att", ns);
				att.setAttribute("type", "float");
				att.setAttribute("name", "bend");
				att.setAttribute("value", bend);
				leg.addContent(att);
			}
			if(!col.equals("null") && legAccount.getMembership() == 0)
			{
				att = new Element("att", ns);
				att.setAttribute("type", "hexadecimal");
				att.setAttribute("name", "color");
				att.setAttribute("value", col);
				leg.addContent(att);
			}
			if(!intersp.equals("null") && legAccount.getMembership() == 0)
			{
				att = new Element("att", ns);
				att.setAttribute("type", "float");
				att.setAttribute("name", "intersp");
				att.setAttribute("value", intersp);
				leg.addContent(att);
			}
			if(!ftsize.equals("null") && legAccount.getMembership() == 0)
			{
				att = new Element("att", ns);
				att.setAttribute("type", "float");
				att.setAttribute("name", "ftsize");
				att.setAttribute("value", ftsize);
				leg.addContent(att);
			}
			if(!labx.equals("null") && legAccount.getMembership() == 0)
			{
				att = new Element("att", ns);
				att.setAttribute("type", "float");
				att.setAttribute("name", "labx");
				att.setAttribute("value", labx);
				leg.addContent(att);
			}
			if(!labxdist.equals("null") && legAccount.getMembership() == 0)
			{
				att = new Element("att", ns);
				att.setAttribute("type", "float");
				att.setAttribute("name", "labxdist");
				att.setAttribute("value", labxdist);
				leg.addContent(att);
			}	
			if(!position.equals("null") && legAccount.getMembership() == 0)
			{
				att = new Element("att", ns);
				att.setAttribute("type", "float");
				att.setAttribute("name", "position");
				att.setAttribute("value", position);
				leg.addContent(att);
			}		
			if(!legDistX.equals("null") && legAccount.getMembership() == 0)
			{
				att = new Element("att", ns);
				att.setAttribute("type", "float");
				att.setAttribute("name", "legdx");
				att.setAttribute("value", legDistX);
				leg.addContent(att);
			}		
			if(!legDistY.equals("null") && legAccount.getMembership() == 0)
			{
				att = new Element("att", ns);
				att.setAttribute("type", "float");
				att.setAttribute("name", "legdy");
				att.setAttribute("value", legDistY);
				leg.addContent(att);
			}
			if(!isver.equals("null") && legAccount.getMembership() == 0)
			{
				att = new Element("att", ns);
				att.setAttribute("type", "boolean");
				att.setAttribute("name", "vertical");
				att.setAttribute("value", isver);
				leg.addContent(att);
			}
			if(!edgelen.equals("null") && legAccount.getMembership() == 0)
			{
				att = new Element("att", ns);
				att.setAttribute("type", "boolean");
				att.setAttribute("name", "edgelen");
				att.setAttribute("value", edgelen);
				leg.addContent(att);
			}

			//dados
			Element member = new Element("member", ns);
			// Every entry, whatever its membership, appends one member element whose label is the
			// alias and whose text is the value.
			member.setAttribute("label", aliasvec);
			// dados do membro x. valuevec
			member.addContent(valuevec);
			leg.addContent(member);
		}

		// for para cada nodo 
		for(int i = 0; i < NodeList.size(); i++){
			// nod = nodo
			NodeBank nodeAccount = NodeList.get(i);

			String label = nodeAccount.getNodeID();
			// The XML id is the list index, which matches the source and target values written for
			// edges below.
			String id = Integer.toString(i);
			// nodes atributo
			String alias = nodeAccount.getAliases();
			String strX = Float.toString(nodeAccount.getXtoSave());
			String strY = Float.toString(nodeAccount.getYtoSave());

			String strW = Float.toString(nodeAccount.getW());
			String strH = Float.toString(nodeAccount.getH());
			String bend = Float.toString(nodeAccount.getNodeBend());
			// The stored size is scaled by 20, the same factor used for legends and in
			// basicNetwork.
			String size = Float.toString(nodeAccount.getNodeSize()*20);
			String nodeShape = nodeAccount.getNodeShape();

			String nodeLineType = nodeAccount.getNodeLineType();

			String nodeColor = "#" + Integer.toHexString(nodeAccount.getTrueNodeColor().getRGB() & 0xffffff);

			String lineSize = Float.toString(nodeAccount.getNodeLineWidth());
			String lineColor = "#" + Integer.toHexString(nodeAccount.getNodeLineColor().getRGB() & 0xffffff);

			String fontName = nodeAccount.getFont().getFontName();
			String fontStyle = Integer.toString(nodeAccount.getFont().getStyle());
			String fontSize = Integer.toString(nodeAccount.getFont().getSize());
			//generate a unique string with the font parameters!
			String font = fontName+"-"+fontStyle+"-"+fontSize ;
			String fontColor = "#" + Integer.toHexString(nodeAccount.getNodeFontColor().getRGB() & 0xffffff);

			String weight = Double.toString(nodeAccount.getNodeWeight());

			String fontXposition = Float.toString(nodeAccount.getFontX());	
			String fontYposition = Float.toString(nodeAccount.getFontY());	
			//definindo o nodo
			//node
			Element node = new Element("node", ns);
			//detalhe nodo
			node.setAttribute("label", label);// nome do nodo; field2
			node.setAttribute("id", id);
			//att data
			graph.addContent(node);	

			//testando para transformacao do node em grupo
			//field2
			//define quais elementos compota o grupo...

			String groupComponets =  nodeAccount.getGroupComponets();
			String groupCompNumber = Integer.toString(nodeAccount.getGroupCompNumber());

			// Only group nodes carry the group and componets attributes.
			if(nodeAccount.isGroup()){
				att = new Element("att", ns);
				att.setAttribute("type", "integer");
				att.setAttribute("name", "group");
				att.setAttribute("value", groupComponets);
				//att data
				node.addContent(att);

				//defines the number of components o the group...
				att = new Element("att", ns);
				att.setAttribute("type", "integer");
				att.setAttribute("name", "componets");
				att.setAttribute("value", groupCompNumber);
				node.addContent(att);
			}

			// The relative size is scaled by 100, so 0.5 is written as 50.0.
			String relativeSize = Double.toString(nodeAccount.getRelativeSize()*100);

			boolean anchored ;
			boolean hided ;
			boolean transparent ;

			// Only containers get these attributes: relative size, a three-letter status and the
			// line type.
			if(nodeAccount.isContainer()){
				//definindo o grau relativo (tamanho) do container
				att = new Element("att", ns);
				att.setAttribute("type", "double");
				att.setAttribute("name", "container.rsize");
				att.setAttribute("value", relativeSize);
				node.addContent(att);

				anchored = nodeAccount.isNodeContainerAnchored();
				hided  = nodeAccount.isContainerHided();
				transparent = nodeAccount.isContainerTransparent();
				//combinacoes containers (atributos)
				if(anchored == true && hided == true && transparent == true){
					att = new Element("att", ns);
					att.setAttribute("type", "double");
					att.setAttribute("name", "container.status");
					att.setAttribute("value", "TTT");
					node.addContent(att);
				}
				else if(anchored == true && hided == false && transparent == true){
					att = new Element("att", ns);
					att.setAttribute("type", "double");
					att.setAttribute("name", "container.status");
					att.setAttribute("value", "TFT");
					node.addContent(att);
				}
				else if(anchored == false && hided == true && transparent == true){
					att = new Element("att", ns);
					att.setAttribute("type", "double");
					att.setAttribute("name", "container.status");
					att.setAttribute("value", "FTT");
					node.addContent(att);
				}
				else if(anchored == false && hided == false && transparent == true){
					att = new Element("att", ns);
					att.setAttribute("type", "double");
					att.setAttribute("name", "container.status");
					att.setAttribute("value", "FFT");
					node.addContent(att);
				}
				else if(anchored == true && hided == true && transparent == false){
					att = new Element("att", ns);
					att.setAttribute("type", "double");
					att.setAttribute("name", "container.status");
					att.setAttribute("value", "TTF");
					node.addContent(att);
				}
				else if(anchored == true && hided == false && transparent == false){
					att = new Element("att", ns);
					att.setAttribute("type", "double");
					att.setAttribute("name", "container.status");
					att.setAttribute("value", "TFF");
					node.addContent(att);
				}
				else if(anchored == false && hided == true && transparent == false){
					att = new Element("att", ns);
					att.setAttribute("type", "double");
					att.setAttribute("name", "container.status");
					att.setAttribute("value", "FTF");
					node.addContent(att);
				}
				else if(anchored == false && hided == false && transparent == false){
					att = new Element("att", ns);
					att.setAttribute("type", "double");
					att.setAttribute("name", "container.status");
					att.setAttribute("value", "FFF");
					node.addContent(att);
				}	

				//field3
				//tipo de linha do container
				att = new Element("att", ns);
				att.setAttribute("type", "string");
				att.setAttribute("name", "line.type");
				att.setAttribute("value", nodeLineType);
				node.addContent(att);
			}

			// gradient
			if(nodeAccount.isNodeGradient() == true){
				att = new Element("att", ns);
				att.setAttribute("type", "boolean");
				att.setAttribute("name", "gradient");
				att.setAttribute("value", "true");
				node.addContent(att);
			}
			// spot
			if(nodeAccount.isSpot() == true){
				att = new Element("att", ns);
				att.setAttribute("type", "boolean");
				att.setAttribute("name", "spot");
				att.setAttribute("value", "true");
				node.addContent(att);

				//spot effect	
				att = new Element("att", ns);
				att.setAttribute("type", "double");
				att.setAttribute("name", "spoteffect");
				att.setAttribute("value", Double.toString(nodeAccount.getSpotEffect()));
				node.addContent(att);

				//spot range	
				att = new Element("att", ns);
				att.setAttribute("type", "double");
				att.setAttribute("name", "spotrange");
				att.setAttribute("value", Double.toString(nodeAccount.getSpotRange()));
				node.addContent(att);

				//spot direction
				att = new Element("att", ns);
				att.setAttribute("type", "integer");
				att.setAttribute("name", "spotdirection");
				att.setAttribute("value", Integer.toString(nodeAccount.getSpotDirection()));
				node.addContent(att);
			}

			// 1
			att = new Element("att", ns);
			att.setAttribute("type", "string");
			att.setAttribute("name", "alias");
			att.setAttribute("value", alias);
			node.addContent(att);

			// 2
			att = new Element("att", ns);
			att.setAttribute("type", "float");
			att.setAttribute("name", "node.bend");
			att.setAttribute("value", bend);
			node.addContent(att);

			// 3
			att = new Element("att", ns);
			att.setAttribute("type", "float");
			att.setAttribute("name", "node.size");
			att.setAttribute("value", size);
			node.addContent(att);

			// 4
			att = new Element("att", ns);
			att.setAttribute("type", "hexadecimal");
			att.setAttribute("name", "node.labelColor");
			att.setAttribute("value", fontColor);
			node.addContent(att);

			// 5
			att = new Element("att", ns);
			att.setAttribute("type", "string");
			att.setAttribute("name", "node.font");
			att.setAttribute("value", font);
			node.addContent(att);

			// 6
			att = new Element("att", ns);
			att.setAttribute("type", "double");
			att.setAttribute("name", "node.weight");
			att.setAttribute("value", weight);
			node.addContent(att);

			// 7
			att = new Element("att", ns);
			att.setAttribute("type", "float");
			att.setAttribute("name", "font.x.position");
			att.setAttribute("value", fontXposition);
			node.addContent(att);

			// 8
			att = new Element("att", ns);
			att.setAttribute("type", "float");
			att.setAttribute("name", "font.y.position");
			att.setAttribute("value", fontYposition);
			node.addContent(att);

			// 9
			att = new Element("att", ns);
			att.setAttribute("type", "string");
			att.setAttribute("name", "node.shape");
			// Shape names other than the four listed map to ellipse, while the graphics element
			// below keeps the raw shape name.
			String type = "ellipse";
			if(nodeShape.equals("RECTANGLE")) type = "rectangle";
			if(nodeShape.equals("ROUNDED_RECTANGLE")) type = "roundrect";
			if(nodeShape.equals("TRIANGLE")) type = "triangle";
			if(nodeShape.equals("DIAMOND")) type = "diamond";

			att.setAttribute("value", type);
			node.addContent(att);

			//anchored node?
			if(nodeAccount.isNodeContainerAnchored()){
				att = new Element("att", ns);
				att.setAttribute("type", "boolean");
				att.setAttribute("name", "anchored");
				att.setAttribute("value", "true");
				node.addContent(att);
			}

			// graphics
			Element nodeAttribute = new Element("graphics", ns);
			nodeAttribute.setAttribute("type", nodeShape);// essa informacao repete !!!
			nodeAttribute.setAttribute("h", strH);// altura
			nodeAttribute.setAttribute("w", strW);// largura
			nodeAttribute.setAttribute("x", strX);
			nodeAttribute.setAttribute("y", strY);

			// salva a cor do nodo
			nodeAttribute.setAttribute("fill", nodeColor); 
			nodeAttribute.setAttribute("width", lineSize);
			nodeAttribute.setAttribute("outline", lineColor);
			node.addContent(nodeAttribute);			
		}

		// for para cada EDGE 
		for(int i = 0; i < EdgeList.size(); i++){
			EdgeBank edgeAccount = EdgeList.get(i);

			String label = Integer.toString(i);		
			// Source and target are the edge's NodeList indices, which equal the node ids written
			// above.
			String source = Integer.toString(edgeAccount.getA());
			String target = Integer.toString(edgeAccount.getB());
			String direction = Integer.toString(edgeAccount.getArrowDirection());
			String width = Float.toString(edgeAccount.getWidth());

			String edgeColor = "#" + Integer.toHexString(edgeAccount.getEdgeColor().getRGB() & 0xffffff);
			String lineType = edgeAccount.getType();

			//edges
			Element edge = new Element("edge", ns);
			//detalhe edge
			edge.setAttribute("label", label);
			edge.setAttribute("source", source);
			edge.setAttribute("target", target);
			edge.setAttribute("direction", direction);
			//edge wrapper
			graph.addContent(edge);	

			// 1) weight
			if(edgeAccount.getMeanWeight() != 0){		
				String weight = Double.toString(edgeAccount.getMeanWeight());
				Element edgeAttribute = new Element("att", ns);
				edgeAttribute.setAttribute("type", "double");
				edgeAttribute.setAttribute("name", "weight");
				edgeAttribute.setAttribute("value", weight);
				edge.addContent(edgeAttribute);

			}
			
			// 2) para setas coloca tamanho do triangulo
			if(edgeAccount.getArrowLength() != 10){		
				String arrowlen = Float.toString(edgeAccount.getArrowLength());
				Element edgeAttribute = new Element("att", ns);
				edgeAttribute.setAttribute("type", "float");
				edgeAttribute.setAttribute("name", "arrowlength");
				edgeAttribute.setAttribute("value", arrowlen);
				//attributte
				edge.addContent(edgeAttribute);

			}
			
			// 3) para setas coloca angulo
			if(edgeAccount.getArrowAngle() != 45){		
				String arrowangle = Float.toString(edgeAccount.getArrowAngle());
				Element edgeAttribute = new Element("att", ns);
				edgeAttribute.setAttribute("type", "float");
				edgeAttribute.setAttribute("name", "arrowangle");
				edgeAttribute.setAttribute("value", arrowangle);
				//attributte
				edge.addContent(edgeAttribute);

			}	
			
			//4) nesting type
			if(!edgeAccount.isDefaultEdgeAssignmet()){		
				Element edgeAttribute = new Element("att", ns);
				edgeAttribute.setAttribute("type", "boolean");
				edgeAttribute.setAttribute("name", "defaultnesting");
				edgeAttribute.setAttribute("value", "false");
				// att data - if default we do not need to fill it
				edge.addContent(edgeAttribute);

			}
			
			//5) graphics
			Element edgeAttribute = new Element("graphics", ns);
			edgeAttribute.setAttribute("width", width); 
			edgeAttribute.setAttribute("fill", edgeColor);
			edgeAttribute.setAttribute("edgeLineType", lineType);// essa informacao repete !!!
			edge.addContent(edgeAttribute);

		}// close for 
	}

	/**
	 * Save using simple format (basic network info.).
	 * @throws IOException
	 */
	public void basicNetwork() throws IOException 
	{
		//verifica se tem a extensao
		String [] address =  saveAddress.split("\\.");
		String end = address[address.length-1];
		// Any path not ending in txt or dat gets .dynn appended, so net.txt is kept as it is and
		// net becomes net.dynn.
		if (! end.equals("txt") && ! end.equals("dat"))
		{
			saveAddress = saveAddress+".dynn";
		}
		
		BufferedWriter out = new BufferedWriter(new FileWriter(saveAddress));
		try
		{
			// One file holds two tables: a node table, followed by a second header line and an
			// edge table.
			out.write("node_id\talias\tshape\tsize\tcolor\tx\ty\tweight");
			out.newLine();
			// Unlike the other text writers, this one includes container nodes.
			for (int i = 0; i < NodeList.size(); i++) 
			{
				NodeBank nodeAccount = NodeList.get(i);
				String nodeID = nodeAccount.getNodeID(); 
				String shape = nodeAccount.getNodeShape();
				// Size is scaled by 20 and rounded to one decimal place, while coordinates and
				// weight are rounded to two.
				float size = round(nodeAccount.getNodeSize()*20,1);
				String nodeColor = "#" + Integer.toHexString(nodeAccount.getTrueNodeColor().getRGB() & 0xffffff);
				double nodeWeight = round(nodeAccount.getNodeWeight(),2);
				float x = round(nodeAccount.getXtoSave(),2);
				float y = round(nodeAccount.getYtoSave(),2);
				// The first value is the list index i, followed by the node ID; the edge table
				// below refers to nodes by this index.
				out.write(i+"\t"+nodeID+"\t"+shape+"\t"+size+"\t"+nodeColor+"\t"+x+"\t"+y+"\t"+nodeWeight);
				out.newLine();
			}
			out.write("node_a\tnode_b\tweight");
			out.newLine();
			for (int i = 0; i < EdgeList.size(); i++) 
			{
				EdgeBank edgeAccount = EdgeList.get(i);
				int a = edgeAccount.getA();
				int b = edgeAccount.getB();
				double edgeWeight = round(EdgeList.get(i).getMeanWeight(),2);
				// a and b are the same list indices that appear in the first column of the node
				// table.
				out.write(a+"\t"+b+"\t"+edgeWeight);
				out.newLine();
			}
		}
		finally
		{
			out.close();
		}
	}

	/**
	 * @param val value to be rounded
	 * @param places precision or number of decimal digits
	 * @return adjusted value
	 */
	public static float round(float val, int places)
	{
		// Rounds through the double overload and narrows the result back to float; for example,
		// 2.456f with 2 places gives 2.46f.
		return (float)round((double)val,places);
	}
	/**
	 * @param val value to be rounded
	 * @param places precision or number of decimal digits
	 * @return adjusted value
	 */
	public static double round(double val, int places)
	{
		// Scales by 10^places, rounds to the nearest long with halves going up, then scales back:
		// 3.14159 with 2 places becomes 314.159, then 314, then 3.14. If the scaled value falls
		// outside the long range, Math.round clamps it.
		long factor = (long)Math.pow(10,places);

		val = val * factor;

		long tmp = Math.round(val);

		return (double)tmp / factor;
	}


}
