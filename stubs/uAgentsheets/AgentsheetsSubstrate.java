// Stand-in for the uAgentsheets agent runtime, which cannot be had: written from the simulation's calls.
package uAgentsheets;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.imageio.ImageIO;

/**
 * The applet that holds the gallery, the worksheet and the registered depictions, and draws the
 * gallery on the left and the worksheet beside it, 32 px a cell. A click on a gallery cell selects
 * its agent; a click on a worksheet cell then adds a new one of the selected class there, on top.
 */
public class AgentsheetsSubstrate extends Applet
{
	static final int CELL = 32;

	public Agentsheet gallery, sheet;
	public BufferedImage[] images;
	String[] files;
	/** The depiction range [first, last] of the agent class that each depiction belongs to. */
	int[][] ranges;
	int registered;
	ActiveAgent selected;

public AgentsheetsSubstrate()
{
	addMouseListener(new MouseAdapter()
	{
		public void mousePressed(MouseEvent e)
		{
			int x = e.getX() / CELL - gallery.columns, y = e.getY() / CELL;
			if (x < 0)
			{
				List<ActiveAgent> here = gallery.agentsAt(x + gallery.columns, y);
				selected = here.isEmpty() ? null : here.get(here.size() - 1);
			}
			else if (selected != null && x < sheet.columns && y < sheet.rows)
			{
				addAgent(selected.getClass().getName(), selected.depiction, sheet, x, y);
				repaint();
			}
		}
	});
}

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
				for (int d : Arrays.stream(rows.get(y)[x].split("\\+")).mapToInt(Integer::parseInt).toArray())
					addAgent(classOf(d), d, loaded, x, y);
	sheet = loaded;
}

public Dimension getPreferredSize()
{
	return new Dimension((gallery.columns + sheet.columns) * CELL, Math.max(gallery.rows, sheet.rows) * CELL);
}

public void paint(Graphics g)
{
	draw(g, gallery, 0);
	draw(g, sheet, gallery.columns * CELL);
}

/** Draws each agent's depiction in its cell, bottom of the stack first, and the sheet's border. */
void draw(Graphics g, Agentsheet on, int left)
{
	synchronized (on)
	{
		for (ActiveAgent a : on.agents)
			g.drawImage(images[a.depiction], left + a.x * CELL, a.y * CELL, this);
	}
	g.drawRect(left, 0, on.columns * CELL - 1, on.rows * CELL - 1);
}

/** Ticks on a thread of its own until the run ends, then prints the simulation properties. */
public void start()
{
	new Thread(() ->
	{
		while (sheet.running)
		{
			sheet.tick();
			repaint();
			try
			{
				Thread.sleep(100);
			}
			catch (InterruptedException e)
			{
				return ;
			}
		}
		System.out.println(sheet.properties);
	}).start();
}

}
