package zalbenix.games.corner;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import zalbenix.games.Game;
import zalbenix.gui.MainForm;
import zalbenix.gui.Referee;
import zalbenix.gui.Referee.Player;

public class CornerTest {

	/**
	 * On a 3x1 board with one piece a side, black steps next to white, and white jumps over it
	 * into black's corner and wins.
	 */
	@Test
	public void whiteJumpsIntoBlacksCorner() throws Exception {
		MainForm form = Referee.start("Game=corner", "ColCount=3", "RowCount=1", "corner.PiecesPerCol=1",
				"corner.PiecesPerRow=1", "Game.Count=1");
		Referee.click("Start Server");
		Player alice = new Player("prog 1.0 alice");
		Player bob = new Player("prog 1.0 bob");
		Referee.click("Start Game");
		assertEquals("3 1 1 1 start", alice.read());
		assertEquals("3 1 1 1 ", bob.read());

		alice.send("1 1 2 1");
		assertEquals("1 1 2 1", bob.read());
		bob.send("3 1 1 1");
		assertEquals("3 1 1 1", alice.read());
		Referee.finish();

		Game game = form.getBoardPanel().getGame();
		assertEquals(Game.WHITE, game.getSqr(1, 1));
		assertEquals(Game.WHITE, game.getWinner());
		assertEquals("Corner move: c1-a1", game.getLastMove().toString());
		assertEquals(List.of("alice", "0", "bob", "1"), Referee.fields());
	}
}
