/*
 * Drives the run each tick. It stops the simulation once ticks passes the test against run_length.
 * Otherwise it advances ticks, totals the nine colour counts, zeroes them and broadcasts census so
 * that the particle_a agents refill them.
 */
import uAgentsheets.ActiveAgent;
import uAgentsheets.Agentsheet;

public class counter extends ActiveAgent
{

public counter()
{
	super(0, 0, null);
}

public counter(int x, int y, Agentsheet a)
{
	super(x, y, a);
}

public synchronized void tasks()
{
{
// This check comes before ticks is incremented, so the stopping tick neither advances ticks nor
// reports a total.
if ( test(getProperty("ticks" ), (byte)3, getProperty("run_length" )) )
	{
	stopSimulation();
	return ;
	}
else	{
	set("@ticks" , getProperty("ticks" ) + 1) ;
	set("@total_count" , getProperty("cyan_count" ) + getProperty("green_count" ) + getProperty("yellow_count" ) + getProperty("orange_count" ) + getProperty("red_count" ) + getProperty("magenta_count" ) + getProperty("pink_count" ) + getProperty("light_gray_count" ) + getProperty("dark_gray_count" )) ;
	set("@cyan_count" , 0) ;
	set("@green_count" , 0) ;
	set("@yellow_count" , 0) ;
	set("@orange_count" , 0) ;
	set("@red_count" , 0) ;
	set("@magenta_count" , 0) ;
	set("@pink_count" , 0) ;
	set("@light_gray_count" , 0) ;
	set("@dark_gray_count" , 0) ;
	// The total above reads the counts before they are zeroed, so it reports what was gathered
	// since the previous reset.
	broadcast("particle_a", "census" ) ;
	return ;
	}
}
}

public synchronized void on(String aName)
{
	if( aName.compareTo("tasks") == 0)
	{
		tasks();
		return ;
	}

	// Names other than tasks go to ActiveAgent.on; a null name throws from compareTo.
	super.on(aName);
}

};
