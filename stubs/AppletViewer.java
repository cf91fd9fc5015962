// Stand-in for an applet viewer, which the JDK no longer has: it does the host's part for __mysimulation__.
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileReader;

public class AppletViewer
{

/** Starts the simulation in a window, on the worksheet file args[0] where one is given. */
public static void main(String[] args) throws Exception
{
	__mysimulation__ applet = new __mysimulation__();
	applet.init();
	if (args.length > 0)
		try (FileReader worksheet = new FileReader(args[0]))
		{
			applet.loadWorksheet(worksheet);
		}
	Frame frame = new Frame("__mysimulation__");
	frame.add(applet);
	frame.addWindowListener(new WindowAdapter()
	{
		public void windowClosing(WindowEvent e)
		{
			System.exit(0);
		}
	});
	frame.pack();
	frame.setVisible(true);
	applet.start();
}

}
