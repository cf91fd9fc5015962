// Stand-in for the uAgentsheets agent runtime, which cannot be had: written from the simulation's calls.
package uAgentsheets;

import java.applet.Applet;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.imageio.ImageIO;

/** The applet that holds the gallery, the worksheet and the registered depictions. */
public class AgentsheetsSubstrate extends Applet
{
	public Agentsheet gallery, sheet;
	public BufferedImage[] images;
	String[] files;
	/** The depiction range [first, last] of the agent class that each depiction belongs to. */
	int[][] ranges;
	int registered;

public void initializeApplet(int galleryColumns, int galleryRows, int columns, int rows)
{
	gallery = new Agentsheet(galleryColumns, galleryRows);
	sheet = new Agentsheet(columns, rows);
}

public void setDepictArraySize(int n)
{
	images = new BufferedImage[n];
	files = new String[n];
	ranges = new int[n][];
	registered = 0;
}

/** The depiction's index is its place in the registration order; flags is not used. */
public void registerDepiction(String file, int first, int last, byte flags)
{
	files[registered] = file;
	ranges[registered++] = new int[] { first, last };
}

/** Loads the registered images from the classpath. */
public void registrationComplete()
{
	try
	{
		for (int i = 0; i < registered; i++)
			images[i] = ImageIO.read(AgentsheetsSubstrate.class.getResource("/" + files[i]));
	}
	catch (IOException e)
	{
		throw new UncheckedIOException(e);
	}
}

public void addGalleryAgent(String className, int x, int y, int depiction)
{
	addAgent(className, depiction, gallery, x, y);
}

/** Makes an agent of that class, shown by that depiction, on top of cell (x, y) of the sheet. */
void addAgent(String className, int depiction, Agentsheet on, int x, int y)
{
	try
	{
		ActiveAgent a = (ActiveAgent)Class.forName(className).getConstructor(int.class, int.class, Agentsheet.class).newInstance(x, y, on);
		a.depiction = depiction;
		on.put(a, x, y);
	}
	catch (ReflectiveOperationException e)
	{
		throw new IllegalArgumentException(className, e);
	}
}

/** The class of the gallery agent whose depiction lies in the registered range of depiction d. */
String classOf(int d)
{
	for (ActiveAgent g : gallery.agents)
		if (g.depiction >= ranges[d][0] && g.depiction <= ranges[d][1])
			return g.getClass().getName();
	throw new IllegalArgumentException("no gallery agent for depiction " + d);
}

/**
 * Puts the worksheet in the text in place of the current one. A line "name = value" sets a
 * simulation property; every other non-blank line is a row of cells separated by blanks, each "."
 * when empty, else the depictions of its agents joined by "+", bottom first.
 */
public void loadWorksheet(Reader text)
{
	Map<String, Float> properties = new TreeMap<>();
	List<String[]> rows = new ArrayList<>();
	for (String line : new BufferedReader(text).lines().map(String::trim).filter(l -> !l.isEmpty()).toList())
	{
		String[] property = line.split("=");
		if (property.length == 2)
			properties.put(property[0].trim(), Float.parseFloat(property[1].trim()));
		else
			rows.add(line.split("\\s+"));
	}
	Agentsheet loaded = new Agentsheet(rows.stream().mapToInt(r -> r.length).max().orElse(0), rows.size());
	loaded.properties.putAll(properties);
	for (int y = 0; y < rows.size(); y++)
		for (int x = 0; x < rows.get(y).length; x++)
			if (!rows.get(y)[x].equals("."))
				for (String d : rows.get(y)[x].split("\\+"))
					addAgent(classOf(Integer.parseInt(d)), Integer.parseInt(d), loaded, x, y);
	sheet = loaded;
}

}
