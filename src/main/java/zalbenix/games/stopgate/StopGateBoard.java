/*
 * Paints a two-player placement game on a Swing panel: a brown background, a grid with row 0 at
 * the bottom, a gray highlight over the two squares of the last move, then each piece as one
 * rectangle covering its two squares. All state is read from the StopGateGame held by Board:
 * getSqr gives a square's owner, and getSqrDir gives which half of a piece the square is.
 */
package zalbenix.games.stopgate;

import java.awt.Color;
import java.awt.Graphics;

import zalbenix.games.Game;
import zalbenix.gui.Board;

public class StopGateBoard extends Board {

	private static final long serialVersionUID = -3421009180044713501L;

	public StopGateBoard(Game game) {
		super(game);
	}

	/**
	 * Draws outside the Swing paint cycle. getGraphics returns null while the panel is not
	 * displayable, and then nothing is drawn.
	 */
	public void drawBoard() {
		Graphics g = getGraphics();
		if (g != null) {
			drawBoard(g);
			g.dispose();
		}
	}
	
	protected void drawBoard(Graphics g) {
		
		StopGateGame game = (StopGateGame) getGame();
		
		if (game == null)
			return;
		
		// Each square is one pixel narrower than an even split, and the leftover space is centred.
		// For example, width 400 with 8 columns gives sqrW 49 and dW (400 - 392) / 2 = 4.
		int sqrW = getWidth() / game.getColCount() - 1;
		int sqrH = getHeight() / game.getRowCount() - 1;
		int dW = (getWidth() - game.getColCount() * sqrW) / 2;
		int dH = (getHeight() - game.getRowCount() * sqrH) / 2;
		int x, y;
		
		g.setColor(new Color(128, 64, 0));
		g.fillRect(0, 0, getWidth() - 1, getHeight() - 1);

		// highlight the two squares covered by the last move
		g.setColor(Color.GRAY);
		StopGateMove move = (StopGateMove) getGame().getLastMove();
		if (move != null) {
			g.fillRect(dW + move.getCol() * sqrW, dH + (getGame().getRowCount() - move.getRow() - 1) * sqrH, sqrW, sqrH);
			if (game.getSqrDir(move.getCol(), move.getRow()) == StopGateGame.BOTTOM) {
				g.fillRect(dW + move.getCol() * sqrW, dH + (getGame().getRowCount() - move.getRow() - 2) * sqrH, sqrW, sqrH);
			}
			else {
				g.fillRect(dW + (move.getCol() + 1) * sqrW, dH + (getGame().getRowCount() - move.getRow() - 1) * sqrH, sqrW, sqrH);
			}
		}
		
		g.setColor(Color.BLACK);
		for (int i = game.getColCount(); i >= 0; i--)
			g.drawLine(dW + i * sqrW, dH, dW + i * sqrW, dH + getGame().getRowCount() * sqrH);
		for (int i = game.getRowCount(); i >= 0; i--)
			g.drawLine(dW, dH + i * sqrH, dW + getGame().getColCount() * sqrW, dH + i * sqrH);

		// each piece is drawn once, from its first square
		for (int col = game.getColCount() - 1; col >= 0; col--)
		for (int row = game.getRowCount() - 1; row >= 0; row--) {
			// Black pieces are vertical and white ones horizontal. Each piece is drawn from its
			// BOTTOM or LEFT square as a rectangle almost two squares tall or wide, inset by a
			// tenth of a square plus 2 pixels.
			if (game.getSqr(col, row) == Game.BLACK && game.getSqrDir(col, row) == StopGateGame.BOTTOM) {
				g.setColor(Color.BLACK);
				x = dW + col * sqrW + sqrW / 10 + 2;
				y = dH + (game.getRowCount() - row - 2) * sqrH + sqrH / 10 + 2;
				g.fillRect(x, y, 4 * sqrW / 5 - 2, 9 * sqrH / 5 - 2);
			}
			else if (game.getSqr(col, row) == Game.WHITE && game.getSqrDir(col, row) == StopGateGame.LEFT) {
				g.setColor(Color.WHITE);
				x = dW + col * sqrW + sqrW / 10 + 2;
				y = dH + (game.getRowCount() - row - 1) * sqrH + sqrH / 10 + 2;
				g.fillRect(x, y, 9 * sqrW / 5 - 2, 4 * sqrH / 5 - 2);
			}
		}
	}
}
