/*
 * An agent with no per-tick behaviour: tasks returns at once, and on routes only tasks to it,
 * passing other names to ActiveAgent.on.
 */
import uAgentsheets.ActiveAgent;
import uAgentsheets.Agentsheet;

public class solvent extends ActiveAgent
{

public solvent()
{
	super(0, 0, null);
}

public solvent(int x, int y, Agentsheet a)
{
	super(x, y, a);
}

public synchronized void tasks()
{
	return ;
}

public synchronized void on(String aName)
{
	if( aName.compareTo("tasks") == 0)
	{
		tasks();
		return ;
	}

	super.on(aName);
}

};
