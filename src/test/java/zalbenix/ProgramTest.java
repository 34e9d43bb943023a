/*
 * Runs Program.main in this JVM, where the working folder's zalbenix.ini must bring up the form
 * with an 8-column Clobber board, and in its own JVM in an empty folder, where startup fails into
 * the log and the exit status is 0.
 */
package zalbenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;

import zalbenix.games.clobber.ClobberBoard;
import zalbenix.gui.MainForm;
import zalbenix.gui.Referee;

public class ProgramTest {

	@Test
	public void mainShowsTheBoardOfTheGameInTheIni() throws Exception {
		Program.main(new String[0]);
		// Queues an empty task, so event-thread work that main queued earlier runs before the
		// checks.
		SwingUtilities.invokeAndWait(() -> { });
		MainForm form = MainForm.getInstance();
		assertTrue(form.isShowing());
		assertEquals("ZalbeNix", form.getTitle());
		assertTrue(form.getBoardPanel() instanceof ClobberBoard);
		assertEquals(8, form.getBoardPanel().getGame().getColCount());
	}

	/** Started where there is no zalbenix.ini, the program logs why and ends without a window. */
	@Test
	public void mainWithoutIniLogsAndReturns() throws Exception {
		File dir = Files.createTempDirectory("zalbenix").toFile();
		assertEquals(0, Referee.launch(Program.class, dir));
		assertTrue(Files.readString(new File(dir, "zalbenix.log").toPath()).contains("Error: Startup failed!"));
	}
}
