/*
 * Plays a two-game Clobber series through the real form, server and sockets, then checks the
 * board, scores, swatches and both logs.
 */
package zalbenix.games.clobber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

import zalbenix.games.Game;
import zalbenix.gui.MainForm;
import zalbenix.gui.Referee;
import zalbenix.gui.Referee.Player;

public class ClobberTest {

	/**
	 * Two games on a 2x1 board with AutoPlay: alice sends a line that is no move and loses, then
	 * the colours swap and bob captures.
	 */
	@Test
	public void seriesOfTwoGamesOverSockets() throws Exception {
		MainForm form = Referee.start("Game=clobber", "ColCount=2", "RowCount=1", "Game.Count=2", "Game.AutoPlay=1");
		Referee.click("Start Server");
		// Neither a connection that closes at once nor one whose hello is no "prog" handshake
		// takes a player's place: alice and bob still fill the fields.
		Referee.connect().close();
		new Player("hello");
		Player alice = new Player("prog 1.0 alice");
		Player bob = new Player("prog 1.0 bob");
		Referee.click("Start Game");
		assertEquals(List.of("alice", "0", "bob", "0"), Referee.fields());

		// The start line holds columns, rows, then 1 for the side that moves first: alice in game
		// one, bob in game two.
		assertEquals("2 1 1", alice.read());
		assertEquals("2 1 0", bob.read());
		// "zz" is no move, so alice loses game one, and bob gets no line for it.
		alice.send("zz");

		assertEquals("2 1 0", alice.read());
		assertEquals("2 1 1", bob.read());
		bob.send("a 1 b 1");
		assertEquals("a 1 b 1", alice.read());
		Referee.finish();

		Game game = form.getBoardPanel().getGame();
		assertEquals(Game.BLACK, game.getSqr(2, 1));
		assertEquals(Game.BLACK, game.getWinner());
		assertEquals(List.of("alice", "0", "bob", "2"), Referee.fields());
		assertEquals(Color.WHITE, Referee.swatch(1));
		assertEquals(Color.BLACK, Referee.swatch(2));
		assertTrue(Referee.log("zalbenix.log").contains("Score - alice 0 : 2 bob"));
		Calendar c = Calendar.getInstance();
		// Calendar months count from 0, hence the +1; the game log is found by today's year, month
		// and day.
		String moves = Referee.log("game" + c.get(Calendar.YEAR) + (c.get(Calendar.MONTH) + 1) + c.get(Calendar.DAY_OF_MONTH));
		assertTrue(moves.contains("1. bob\nClobber move: a1-b1\n"));
		assertTrue(moves.contains("Player bob (black) won."));
	}
}
