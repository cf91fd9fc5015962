// Stand-in for the uAgentsheets agent runtime, which cannot be had: written from the simulation's calls.
package uAgentsheets;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * An agent in one cell of its sheet, shown by its depiction. Directions number the 3x3 block
 * around the agent row by row: 0 1 2 above, 3 left, 4 the agent itself, 5 right, 6 7 8 below.
 */
public class ActiveAgent
{
	static final Random random = new Random();

	public int x, y, depiction;
	public Agentsheet sheet;

public ActiveAgent(int x, int y, Agentsheet sheet)
{
	this.x = x;
	this.y = y;
	this.sheet = sheet;
}

public void tasks()
{
	return ;
}

public void on(String aName)
{
	return ;
}

/** The agent itself for 4, else the agents in the cell that way, bottom first. */
List<ActiveAgent> those(int dir)
{
	return dir == 4 ? List.of(this) : sheet.agentsAt(x + dir % 3 - 1, y + dir / 3 - 1);
}

public boolean see(byte dir, int d)
{
	return those(dir).stream().anyMatch(a -> a.depiction == d);
}

public void make(byte dir, String message)
{
	for (ActiveAgent a : those(dir))
		a.on(message);
}

public void change(byte dir, int d)
{
	for (ActiveAgent a : those(dir))
		a.depiction = d;
}

public void move(byte dir)
{
	sheet.put(this, x + dir % 3 - 1, y + dir / 3 - 1);
}

public void move_randomly_on(int d)
{
	List<Byte> ways = new ArrayList<>();
	for (byte dir = 0; dir < 9; dir++)
		if (dir != 4 && see(dir, d))
			ways.add(dir);
	if (!ways.isEmpty())
		move(ways.get(random.nextInt(ways.size())));
}

public boolean percent_chance(float p)
{
	return random.nextFloat() * 100 < p;
}

public float getProperty(String name)
{
	return sheet.properties.getOrDefault(name, 0f);
}

/** "@name" names a simulation property. */
public void set(String name, float value)
{
	sheet.properties.put(name.substring(1), value);
}

/** Compares a with b by operator 0 <, 1 <=, 2 =, 3 >=, 4 >, 5 not equal. */
public boolean test(float a, byte op, float b)
{
	return new boolean[] { a < b, a <= b, a == b, a >= b, a > b, a != b }[op];
}

/** The tick under way finishes, and no further tick starts. */
public void stopSimulation()
{
	sheet.running = false;
}

public void broadcast(String className, String message)
{
	for (ActiveAgent a : new ArrayList<>(sheet.agents))
		if (a.getClass().getName().equals(className))
			a.on(message);
}

}
