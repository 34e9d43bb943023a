package zalbenix.games.stopgate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.util.List;

import org.junit.Test;

import zalbenix.games.Game;
import zalbenix.gui.MainForm;
import zalbenix.gui.Referee;
import zalbenix.gui.Referee.Player;

public class StopGateTest {

	/** Stop server ends the program, so the games run in a JVM of their own: see main. */
	@Test
	public void gamesChosenInTheDialog() throws Exception {
		assertEquals(0, Referee.launch(StopGateTest.class, new File(".")));
	}

	/**
	 * A 2x2 board without AutoPlay: alice places the only piece and wins; after Switch colors bob
	 * places off the board, after Replay he is too slow, and Stop server ends the program with
	 * status 0. Any other end exits with 1 or 2.
	 */
	public static void main(String[] args) {
		try {
			MainForm form = Referee.start("Game=stopgate", "ColCount=2", "RowCount=2", "Game.Count=0", "Game.AutoPlay=0", "Game.TimeLimit=1");
			Referee.click("Start Server");
			Player alice = new Player("prog 1.0 alice");
			Player bob = new Player("prog 1.0 bob");
			Referee.click("Start Game");

			assertEquals("start", alice.read());
			alice.send("0 0");
			assertEquals("0 0", bob.read());
			Game game = form.getBoardPanel().getGame();
			assertEquals(Game.BLACK, game.getSqr(0, 1));
			assertEquals(StopGateGame.TOP, ((StopGateGame) game).getSqrDir(0, 1));
			Referee.click("Switch colors");
			assertEquals(List.of("alice", "1", "bob", "0"), Referee.fields());

			assertEquals("start", bob.read());
			bob.send("1 1");
			assertEquals("error", bob.read());
			assertEquals("end", alice.read());
			Referee.click("Replay");
			assertEquals(Color.WHITE, Referee.swatch(1));

			assertEquals("start", bob.read());
			Thread.sleep(1200);
			bob.send("0 0");
			assertEquals("error", bob.read());
			assertEquals("end", alice.read());
			assertTrue(Referee.log("zalbenix.log").contains("Time limit exceeded by bob"));
			Referee.click("Stop server");
			Referee.finish();
			assertFalse(form.isDisplayable());
		} catch (Throwable t) {
			t.printStackTrace();
			System.exit(1);
		}
		System.exit(2);
	}
}
