/*
 * Runs the simulation without a window: each test builds it from a worksheet string through init
 * and then loadWorksheet, calls tick on its sheet directly instead of using the applet's thread,
 * and checks agent classes, depictions, columns and the simulation properties.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.StringReader;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import uAgentsheets.ActiveAgent;
import uAgentsheets.Agentsheet;

public class SimulationTest
{

/**
 * loadWorksheet finds each depiction's class among the gallery agents and registered depiction
 * ranges, so it is called after init.
 */
static __mysimulation__ start(String worksheet)
{
	__mysimulation__ simulation = new __mysimulation__();
	simulation.init();
	simulation.loadWorksheet(new StringReader(worksheet));
	return simulation;
}

static ActiveAgent particle(Agentsheet sheet)
{
	// Throws NoSuchElementException when the sheet holds no particle_a agent.
	return sheet.agents.stream().filter(a -> a instanceof particle_a).findFirst().get();
}

/** Class and depiction of each agent in cell (x, 0), bottom first. */
static String cell(Agentsheet sheet, int x)
{
	return sheet.agentsAt(x, 0).stream().map(a -> a.getClass().getName() + " " + a.depiction).collect(Collectors.joining(", "));
}

@Test
public void start()
{
	__mysimulation__ simulation = start("0 10+1 19");
	assertEquals(20, simulation.images.length);
	for (Object image : simulation.images)
		assertNotNull(image);
	assertEquals("counter 0", cell(simulation.sheet, 0));
	assertEquals("solvent 10, particle_a 1", cell(simulation.sheet, 1));
	assertEquals("solvent 19", cell(simulation.sheet, 2));
}

@Test
public void crossing()
{
	// cross_chance is set to 100 here and to 0 below so that the outcome of a single tick is fixed
	// despite the random draws.
	Agentsheet sheet = start("cross_chance = 100\n10+1 11").sheet;
	sheet.tick();
	// Comparing one list means a failure reports both the column and the depiction together.
	assertEquals(List.of(1, 2), List.of(particle(sheet).x, particle(sheet).depiction));

	sheet = start("cross_chance = 0\n10+1 11").sheet;
	sheet.tick();
	assertEquals(List.of(0, 1), List.of(particle(sheet).x, particle(sheet).depiction));

	sheet = start("cross_chance = 100\n14+6 15").sheet;
	sheet.tick();
	assertEquals(List.of(1, 5), List.of(particle(sheet).x, particle(sheet).depiction));
}

@Test
public void censusAndStop()
{
	Agentsheet sheet = start("run_length = 2\ncross_chance = 0\n0 10+1 11+2 14+6").sheet;
	while (sheet.running)
		sheet.tick();
	assertEquals("{cross_chance=0.0, cyan_count=1.0, dark_gray_count=0.0, green_count=1.0, light_gray_count=0.0, "
		+ "magenta_count=1.0, orange_count=0.0, pink_count=0.0, red_count=0.0, run_length=2.0, ticks=2.0, total_count=3.0, "
		+ "yellow_count=0.0}", sheet.properties.toString());

	sheet = start("0").sheet;
	int ticks = 0;
	// Tracing the loop: while running is true, ticks goes from 0 to 1 and one tick runs. Once
	// running turns false, && stops before ticks++, so ticks ends at 1. The cap of 5 ends a run
	// that never stops.
	while (sheet.running && ticks++ < 5)
		sheet.tick();
	assertEquals(1, ticks);
	// The ticks property is either absent or zero, so no tick counted itself.
	assertEquals(0f, sheet.properties.getOrDefault("ticks", 0f));
}

}
