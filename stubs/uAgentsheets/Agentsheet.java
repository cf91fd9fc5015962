// Stand-in for the uAgentsheets agent runtime, which cannot be had: written from the simulation's calls.
package uAgentsheets;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A worksheet of columns x rows cells, its simulation properties and whether the run goes on. */
public class Agentsheet
{
	public final int columns, rows;
	/** Every agent; of those in one cell, the one added or moved last is on top. */
	public final List<ActiveAgent> agents = new ArrayList<>();
	public final Map<String, Float> properties = new TreeMap<>();
	public boolean running = true;

public Agentsheet(int columns, int rows)
{
	this.columns = columns;
	this.rows = rows;
}

/** The agents in cell (x, y), bottom of the stack first; none off the sheet. */
public synchronized List<ActiveAgent> agentsAt(int x, int y)
{
	List<ActiveAgent> found = new ArrayList<>();
	for (ActiveAgent a : agents)
		if (a.x == x && a.y == y)
			found.add(a);
	return found;
}

/** Puts the agent on top of cell (x, y). */
public synchronized void put(ActiveAgent a, int x, int y)
{
	agents.remove(a);
	a.x = x;
	a.y = y;
	agents.add(a);
}

/** Sends "tasks" once to every agent that is on the sheet as the tick starts. */
public synchronized void tick()
{
	for (ActiveAgent a : new ArrayList<>(agents))
		a.on("tasks");
}

}
