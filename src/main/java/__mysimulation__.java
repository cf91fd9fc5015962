/*
 * Sets up the simulation applet by registering twenty depiction images in three groups, then
 * placing three agents in the gallery. init keeps a fixed order: applet setup, sizing the
 * depiction array, registration, completion, and only then gallery placement.
 */
import uAgentsheets.AgentsheetsSubstrate;

/*** SIMULATION CLASS **************************************************

	Simulation class: registers the depictions and fills the gallery.

***************************************************************************/

public class __mysimulation__ extends AgentsheetsSubstrate
{
	
public void init()
{
	// applet level init
	initializeApplet(1,10,8,8);

	// depictions to register
	setDepictArraySize(20);
	// The array size of 20 matches the twenty registerDepiction calls below.
	registerDepiction("counter.gif", 0, 0, (byte)(0));
	// Each group's pair of numbers spans as many values as the group has images: nine for 1 to 9,
	// ten for 10 to 19, one for 0 to 0.
	registerDepiction("particle_a.gif", 1, 9, (byte)(0));
	registerDepiction("on_green.gif", 1, 9, (byte)(0));
	registerDepiction("on_yellow.gif", 1, 9, (byte)(0));
	registerDepiction("on_gold.gif", 1, 9, (byte)(0));
	registerDepiction("on_pink.gif", 1, 9, (byte)(0));
	registerDepiction("on_magenta.gif", 1, 9, (byte)(0));
	registerDepiction("on_red.gif", 1, 9, (byte)(0));
	registerDepiction("on_gray.gif", 1, 9, (byte)(0));
	registerDepiction("on_dark.gif", 1, 9, (byte)(0));
	registerDepiction("solvent.gif", 10, 19, (byte)(0));
	registerDepiction("region_2.gif", 10, 19, (byte)(0));
	registerDepiction("region_3.gif", 10, 19, (byte)(0));
	registerDepiction("region_4.gif", 10, 19, (byte)(0));
	registerDepiction("region_5.gif", 10, 19, (byte)(0));
	registerDepiction("region_6.gif", 10, 19, (byte)(0));
	registerDepiction("region_7.gif", 10, 19, (byte)(0));
	registerDepiction("region_8.gif", 10, 19, (byte)(0));
	registerDepiction("region_9.gif", 10, 19, (byte)(0));
	registerDepiction("barrier.gif", 10, 19, (byte)(0));

	// finish registration
  registrationComplete();
  
  // paint the gallery
	addGalleryAgent("solvent", 0, 0, 10);
	// The last argument equals the first number of that agent's depiction group: 10 for solvent, 1
	// for particle_a, 0 for counter.
	addGalleryAgent("particle_a", 0, 1, 1);
	addGalleryAgent("counter", 0, 2, 0);
}

};
