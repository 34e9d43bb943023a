/*
 * Tests four games' rules directly, without form or sockets. Each test builds a game, asks isLegal
 * about moves that break one rule each, plays legal ones with move, and checks squares, turn,
 * winner and last move.
 */
package zalbenix.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import zalbenix.Program;
import zalbenix.games.amazons.AmazonsGame;
import zalbenix.games.amazons.AmazonsMove;
import zalbenix.games.clobber.ClobberGame;
import zalbenix.games.clobber.ClobberMove;
import zalbenix.games.corner.CornerGame;
import zalbenix.games.corner.CornerMove;
import zalbenix.games.stopgate.StopGateGame;
import zalbenix.games.stopgate.StopGateMove;
import zalbenix.util.Resources;

public class GameRulesTest {

	@Test
	public void clobberCapturesAnOrthogonalNeighbourOnly() {
		ClobberGame game = new ClobberGame(3, 3);
		// Column 0 lies off the 1-based board.
		assertFalse(game.isLegal(new ClobberMove(1, 1, 0, 1)));
		assertFalse(game.isLegal(new ClobberMove(2, 1, 1, 1)));
		assertTrue(game.move(new ClobberMove(1, 1, 2, 1)));
		// The capture emptied a1, so it is no target, and (3,2) to (2,1) is diagonal.
		assertFalse(game.isLegal(new ClobberMove(1, 2, 1, 1)));
		assertFalse(game.isLegal(new ClobberMove(3, 2, 2, 1)));
		assertTrue(game.isLegal(new ClobberMove(1, 2, 2, 2)));

		// An illegal move makes the opponent the winner and keeps the turn.
		assertFalse(game.move(new ClobberMove(3, 2, 2, 1)));
		assertEquals(Game.BLACK, game.getWinner());
		assertEquals(Game.WHITE, game.getTurn());
		// The rejected move is not stored, so the capture is still the last move.
		assertEquals("Clobber move: a1-b1", game.getLastMove().toString());
	}

	@Test
	public void stopGateBlackPlacesUpwardsAndWhiteToTheRight() {
		StopGateGame game = new StopGateGame(3, 2);
		assertTrue(game.move(new StopGateMove(0, 0)));
		// Black's piece covers (0,0) and (0,1) above it, so (0,1) is taken; white at (2,1) would
		// need column 3, off the 3-column board.
		assertFalse(game.isLegal(new StopGateMove(0, 1)));
		assertFalse(game.isLegal(new StopGateMove(2, 1)));
		assertTrue(game.move(new StopGateMove(1, 0)));
		assertEquals(Game.WHITE, game.getSqr(2, 0));
		// Only (1,1) and (2,1) stay free, side by side, so black has no vertical pair and white
		// wins.
		assertTrue(game.isOver());
		assertEquals(Game.WHITE, game.getWinner());
		assertEquals("StopGate move: 1 0", game.getLastMove().toString());
	}

	@Test
	public void amazonsMoveAndShootAlongFreeLines() {
		AmazonsGame game = new AmazonsGame();
		// These four are rejected: a target off any line, a path through the other side's amazon
		// on (1,7), moving that amazon, and an arrow onto the amazon's own target.
		assertFalse(game.isLegal(new AmazonsMove(1, 4, 3, 5, 3, 6)));
		assertFalse(game.isLegal(new AmazonsMove(1, 4, 1, 8, 1, 9)));
		assertFalse(game.isLegal(new AmazonsMove(1, 7, 1, 5, 1, 6)));
		assertFalse(game.isLegal(new AmazonsMove(1, 4, 1, 5, 1, 5)));
		// The square the amazon left is free for the arrow to pass.
		assertTrue(game.move(new AmazonsMove(1, 4, 1, 5, 1, 3)));
		assertEquals(AmazonsGame.ARROW, game.getSqr(1, 3));
		assertEquals(Game.WHITE, game.getSqr(1, 5));
	}

	@Test
	public void cornerStepsOrJumpsOverAPiece() throws Exception {
		// Program.config holds the shipped zalbenix.ini before the game is built, since Corner
		// settings such as corner.PiecesPerCol come from it.
		Program.config = new Resources("zalbenix.ini");
		CornerGame game = new CornerGame(8, 8);
		assertFalse(game.isLegal(new CornerMove(3, 3, 4, 4)));
		assertFalse(game.isLegal(new CornerMove(2, 3, 3, 3)));
		assertFalse(game.isLegal(new CornerMove(3, 1, 5, 1)));
		assertFalse(game.isLegal(new CornerMove(1, 2, 1, 5)));
		// Four squares on with a piece on the midpoint is no jump over one piece.
		assertFalse(game.isLegal(new CornerMove(1, 1, 1, 5)));
		assertFalse(game.isLegal(new CornerMove(6, 6, 6, 5)));
		// Legal moves go one square along a row or column, or two over an occupied square, as
		// (1,2) to (1,4) does over (1,3).
		assertTrue(game.isLegal(new CornerMove(3, 3, 4, 3)));
		assertTrue(game.move(new CornerMove(1, 2, 1, 4)));
		assertEquals(Game.BLACK, game.getSqr(1, 4));
		assertFalse(game.isOver());
	}
}
