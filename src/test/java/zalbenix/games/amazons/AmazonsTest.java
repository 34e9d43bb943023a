package zalbenix.games.amazons;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import zalbenix.games.Game;
import zalbenix.gui.MainForm;
import zalbenix.gui.Referee;
import zalbenix.gui.Referee.Player;

public class AmazonsTest {

	/**
	 * White (alice) herds her amazons into the two lower corners and both sides shoot arrows
	 * around them, until white cannot move after black's fourth move.
	 */
	@Test
	public void blackWinsWhenWhiteIsWalledIn() throws Exception {
		MainForm form = Referee.start("Game=amazons", "Game.Count=1");
		Referee.click("Start Server");
		Player alice = new Player("prog 1.0 alice");
		Player bob = new Player("prog 1.0 bob");
		Referee.click("Start Game");
		assertEquals("start", alice.read());

		String[] moves = { "0 3 0 0 0 1", "0 6 0 2 1 1", "3 0 1 0 2 1", "3 9 3 1 2 0",
				"6 0 8 0 7 1", "3 1 6 1 7 0", "9 3 9 0 8 1", "9 6 9 2 9 1" };
		for (int i = 0; i < moves.length; i++) {
			(i % 2 == 0 ? alice : bob).send(moves[i]);
			assertEquals(moves[i], (i % 2 == 0 ? bob : alice).read());
		}
		Referee.finish();

		Game game = form.getBoardPanel().getGame();
		assertEquals(AmazonsGame.ARROW, game.getSqr(10, 2));
		assertEquals(Game.BLACK, game.getSqr(10, 3));
		assertEquals(Game.BLACK, game.getWinner());
		assertEquals(List.of("alice", "0", "bob", "1"), Referee.fields());
	}
}
