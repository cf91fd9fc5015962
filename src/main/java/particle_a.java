/*
 * Moves each particle between a solvent area and eight numbered regions and counts particles per
 * state. Each tick, tasks finds which value from 1 to 9 see((byte)4, ...) matches and passes the
 * matching on_ name to make. on routes that name to a dac_ handler, which tries crossing moves and
 * otherwise wanders. The counter's census broadcast reaches dac_census, which adds one to the
 * colour count for the particle's state.
 */
import uAgentsheets.ActiveAgent;
import uAgentsheets.Agentsheet;

public class particle_a extends ActiveAgent
{

public particle_a()
{
	super(0, 0, null);
}

public particle_a(int x, int y, Agentsheet a)
{
	super(x, y, a);
}

public synchronized void tasks()
{
	// The first matching value wins and the rest are skipped; if no value from 1 to 9 matches,
	// tasks does nothing this tick.
	if( see((byte)4, 1) )
	{
		make( (byte)(4), "on_solvent" );
		return ;
	}


	if( see((byte)4, 2) )
	{
		make( (byte)(4), "on_region_2" );
		return ;
	}


	if( see((byte)4, 3) )
	{
		make( (byte)(4), "on_region_3" );
		return ;
	}


	if( see((byte)4, 4) )
	{
		make( (byte)(4), "on_region_4" );
		return ;
	}


	// Value 6 leads to on_region_5 and value 5 to on_region_6; dac_census likewise counts 6 as
	// magenta and 5 as pink.
	if( see((byte)4, 6) )
	{
		make( (byte)(4), "on_region_5" );
		return ;
	}


	if( see((byte)4, 5) )
	{
		make( (byte)(4), "on_region_6" );
		return ;
	}


	if( see((byte)4, 7) )
	{
		make( (byte)(4), "on_region_7" );
		return ;
	}


	if( see((byte)4, 8) )
	{
		make( (byte)(4), "on_region_8" );
		return ;
	}


	if( see((byte)4, 9) )
	{
		make( (byte)(4), "on_region_9" );
		return ;
	}


}





/**
 * Each crossing needs both the seen value and a cross_chance roll. Because && short-circuits, the
 * roll happens only when see succeeds, and a failed roll falls through to the next option. All
 * handlers keep one rule: crossing onto value v sets the state whose handler wanders on v.
 * Example: seeing 11 in direction 5 sets state 2, whose tasks path reaches dac_on_region_2, which
 * calls move_randomly_on(11).
 */
public synchronized void dac_on_solvent()
{
	if( see((byte)5, 11) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		// move runs before change, so the state is rewritten after the step within the same call.
		move((byte)(5));
		change( (byte)(4), 2);
		return ;
	}


	if( see((byte)7, 14) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(7));
		change( (byte)(4), 6);
		return ;
	}


	// Reached only when no crossing succeeded; the argument is the value that crossings into this
	// state look for.
	move_randomly_on(10);
	return ;
}


public synchronized void dac_on_region_2()
{
	if( see((byte)3, 10) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(3));
		change( (byte)(4), 1);
		return ;
	}


	if( see((byte)5, 12) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(5));
		change( (byte)(4), 3);
		return ;
	}


	if( see((byte)7, 15) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(7));
		change( (byte)(4), 5);
		return ;
	}


	move_randomly_on(11);
	return ;
}


public synchronized void dac_on_region_3()
{
	if( see((byte)3, 11) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(3));
		change( (byte)(4), 2);
		return ;
	}


	if( see((byte)7, 13) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(7));
		change( (byte)(4), 4);
		return ;
	}


	move_randomly_on(12);
	return ;
}


public synchronized void dac_on_region_4()
{
	if( see((byte)1, 12) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(1));
		change( (byte)(4), 3);
		return ;
	}


	if( see((byte)3, 15) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(3));
		change( (byte)(4), 5);
		return ;
	}


	if( see((byte)7, 17) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(7));
		change( (byte)(4), 8);
		return ;
	}


	move_randomly_on(13);
	return ;
}


public synchronized void dac_on_region_5()
{
	if( see((byte)1, 10) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(1));
		change( (byte)(4), 1);
		return ;
	}


	if( see((byte)5, 15) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(5));
		change( (byte)(4), 5);
		return ;
	}


	if( see((byte)7, 16) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(7));
		change( (byte)(4), 7);
		return ;
	}


	move_randomly_on(14);
	return ;
}


/**
 * Four crossing options are tried in the order written; when several are seen, earlier ones get
 * the first cross_chance roll.
 */
public synchronized void dac_on_region_6()
{
	if( see((byte)3, 14) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(3));
		change( (byte)(4), 6);
		return ;
	}


	if( see((byte)7, 18) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(7));
		change( (byte)(4), 9);
		return ;
	}


	if( see((byte)5, 13) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(5));
		change( (byte)(4), 4);
		return ;
	}


	if( see((byte)1, 11) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(1));
		change( (byte)(4), 2);
		return ;
	}


	move_randomly_on(15);
	return ;
}


public synchronized void dac_on_region_7()
{
	if( see((byte)1, 14) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(1));
		change( (byte)(4), 6);
		return ;
	}


	if( see((byte)5, 18) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(5));
		change( (byte)(4), 9);
		return ;
	}


	move_randomly_on(16);
	return ;
}


public synchronized void dac_on_region_8()
{
	if( see((byte)1, 13) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(1));
		change( (byte)(4), 4);
		return ;
	}


	if( see((byte)3, 18) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(3));
		change( (byte)(4), 9);
		return ;
	}


	move_randomly_on(17);
	return ;
}


public synchronized void dac_on_region_9()
{
	if( see((byte)3, 16) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(3));
		change( (byte)(4), 7);
		return ;
	}


	if( see((byte)1, 15) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(1));
		change( (byte)(4), 5);
		return ;
	}


	if( see((byte)5, 17) &&
		percent_chance(getProperty("cross_chance" )) )
	{
		move((byte)(5));
		change( (byte)(4), 8);
		return ;
	}


	move_randomly_on(18);
	return ;
}


/**
 * The else-if chain makes each particle add to exactly one count, or to none if no value from 1 to
 * 9 matches. counter zeroes these counts each tick before its broadcast.
 */
public synchronized void dac_census()
{
	if( see((byte)4, 1) )
	{
		set("@cyan_count" , getProperty("cyan_count" ) + 1) ;
	}
	else
	if( see((byte)4, 2) )
	{
		set("@green_count" , getProperty("green_count" ) + 1) ;
	}
	else
	if( see((byte)4, 3) )
	{
		set("@yellow_count" , getProperty("yellow_count" ) + 1) ;
	}
	else
	if( see((byte)4, 4) )
	{
		set("@orange_count" , getProperty("orange_count" ) + 1) ;
	}
	else
	if( see((byte)4, 7) )
	{
		set("@red_count" , getProperty("red_count" ) + 1) ;
	}
	else
	if( see((byte)4, 6) )
	{
		set("@magenta_count" , getProperty("magenta_count" ) + 1) ;
	}
	else
	if( see((byte)4, 5) )
	{
		set("@pink_count" , getProperty("pink_count" ) + 1) ;
	}
	else
	if( see((byte)4, 8) )
	{
		set("@light_gray_count" , getProperty("light_gray_count" ) + 1) ;
	}
	else
	if( see((byte)4, 9) )
	{
		set("@dark_gray_count" , getProperty("dark_gray_count" ) + 1) ;
	}

}


/**
 * Dispatches by exact name match; the names are distinct, so the order of checks does not change
 * the result, and unknown names go to ActiveAgent.on.
 */
public synchronized void on(String aName)
{
	if( aName.compareTo("on_solvent") == 0)
	{
		dac_on_solvent();
		return ;
	}


	if( aName.compareTo("census") == 0)
	{
		dac_census();
		return ;
	}


	if( aName.compareTo("on_region_9") == 0)
	{
		dac_on_region_9();
		return ;
	}


	if( aName.compareTo("tasks") == 0)
	{
		tasks();
		return ;
	}


	if( aName.compareTo("on_region_8") == 0)
	{
		dac_on_region_8();
		return ;
	}


	if( aName.compareTo("on_region_7") == 0)
	{
		dac_on_region_7();
		return ;
	}


	if( aName.compareTo("on_region_6") == 0)
	{
		dac_on_region_6();
		return ;
	}


	if( aName.compareTo("on_region_5") == 0)
	{
		dac_on_region_5();
		return ;
	}


	if( aName.compareTo("on_region_4") == 0)
	{
		dac_on_region_4();
		return ;
	}


	if( aName.compareTo("on_region_3") == 0)
	{
		dac_on_region_3();
		return ;
	}


	if( aName.compareTo("on_region_2") == 0)
	{
		dac_on_region_2();
		return ;
	}

	super.on(aName);
}

};
