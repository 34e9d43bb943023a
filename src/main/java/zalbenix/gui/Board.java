/*
 * Abstract Swing panel tied to one Game that leaves all drawing to subclasses. Swing repaints go
 * through paintComponent, and drawBoard() lets callers redraw at once.
 */
package zalbenix.gui;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

import zalbenix.games.Game;

public abstract class Board extends JPanel {

	private static final long serialVersionUID = -3635543197502742467L;

	public Board(Game game) {
		super();
		setMinimumSize(new Dimension(100, 100));
		this.game = game;
		drawBoard();
	}
	
	private Game game;

	public Game getGame() {
		return game;
	}
	
	public abstract void drawBoard();
	protected abstract void drawBoard(Graphics g);
	
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		drawBoard(g);
	}
}
