/*
 * Paints an Amazons position in Swing: checkered squares, the three squares of the last move
 * shaded grey, grid lines, amazons as black or white discs and arrows as crosses. Each square is
 * sized to the smaller of the panel's width and height divided by the square count, so the squares
 * stay square. Game rows count upward from the bottom, so game row r is drawn at screen row
 * rowCount - r.
 */
package zalbenix.games.amazons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import zalbenix.games.Game;
import zalbenix.gui.Board;

public class AmazonsBoard extends Board {
	final Color DARK_SQUARE = new Color(209,139,71);
	final Color LIGHT_SQUARE = new Color(255,206,158);
	final Stroke ARROW_STROKE = new BasicStroke(3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	

	public AmazonsBoard(Game game) {
		super(game);
	}

	
	/**
	 * Draws straight onto the component's Graphics outside of paint. When getGraphics returns
	 * null, nothing is drawn.
	 */
	public void drawBoard()	{
		Graphics g = this.getGraphics();
		if (g != null) {
			drawBoard(g);
			g.dispose();
		}
	}


	protected void drawBoard(Graphics g)	{
		Graphics2D g2 = (Graphics2D)g;

		if (getGame() == null) return;

		// For example, a 500 by 400 panel with 10 columns and 10 rows gives 49 and 39, so each
		// square is 39 pixels.
		int sqrW = getWidth() / getGame().getColCount() - 1;
		int sqrH = getHeight() / getGame().getRowCount() - 1;
		int sqrS = Math.min(sqrW, sqrH);
		
		sqrW = sqrS; sqrH = sqrS;
		
		int boardX = 0;
		// boardY is the pixel position of the board's bottom edge, and game row r (counting from
		// 1) has its top at boardY - r*sqrS.
		int boardY = getGame().getRowCount() * sqrS;
		
		g2.setColor(new Color(128,64,0));	
		g2.fillRect(0, 0, getWidth()-1, getHeight()-1);
		
		// squares
		for (int col = getGame().getColCount()-1; col >= 0; col--)
			for (int row = getGame().getRowCount()-1; row >= 0; row--) {
				// col and row are 0-based here.
				if ((col+row)%2 == 0)
					g2.setColor(DARK_SQUARE);
				else g2.setColor(LIGHT_SQUARE);
				g2.fillRect(boardX + col * sqrS, boardY - (row + 1) * sqrS, sqrS, sqrS);
			}
	    
		g2.setColor(Color.GRAY);
		AmazonsMove move = (AmazonsMove)getGame().getLastMove();

		if (move != null) {
			// Move coordinates are 1-based game squares, and game row r has its pixel top at
			// (rowCount - r) * sqrH; on a 10-row board, row 10 is drawn at the top.
			g2.fillRect((move.getFromCol()-1)*sqrW, (getGame().getRowCount()-move.getFromRow())*sqrH, sqrW, sqrH);
			g2.fillRect((move.getToCol()-1)*sqrW, (getGame().getRowCount()-move.getToRow())*sqrH, sqrW, sqrH);
			g2.fillRect((move.getArrowCol()-1)*sqrW, (getGame().getRowCount()-move.getArrowRow())*sqrH, sqrW, sqrH);
		}

		// grid lines
		g2.setColor(Color.BLACK);
		for (int i = getGame().getColCount(); i >= 0; i--)
			g2.drawLine(i*sqrW, 0, i*sqrW, getGame().getRowCount()*sqrH);

		for (int i = getGame().getColCount(); i >= 0; i--)
			g2.drawLine(0, i*sqrH, getGame().getColCount()*sqrW, i*sqrH);

		// pieces
		for (int col = getGame().getColCount()-1; col >= 0; col--)
			for(int row = getGame().getRowCount()-1; row >= 0; row--) {
				// Screen row index row is game row rowCount - row, and col is game column col + 1,
				// which skips the border.
				if (getGame().getSqr(col+1, getGame().getRowCount()-row) != Game.EMPTY) {
					int sqr = getGame().getSqr(col+1, getGame().getRowCount()-row);

					// Any other non-empty value, such as an arrow, is skipped here; arrows are
					// drawn as crosses in the next loop.
					if (sqr == Game.BLACK) 
						g2.setColor(Color.BLACK);
					else if (sqr == Game.WHITE)
						g2.setColor(Color.WHITE);
					else continue;

					g2.fillOval(col*sqrW+1, row*sqrH+1, sqrW-2, sqrH-2);
				}
			}

		// arrows
		for (int col = getGame().getColCount(); col >= 1; col--)
			for (int row = getGame().getRowCount(); row >= 1; row--) {
				int sqrX = boardX + (col-1)*sqrS;
				int sqrY = boardY - (row)*sqrS;

				switch (getGame().getSqr(col, row)) {
					case AmazonsGame.ARROW:
						drawArrow(g2, sqrX, sqrY, sqrS); break;
				}
			}
	}


	/**
	 * Draws an X set in by a third of the square on each side. The previous stroke is restored
	 * afterwards so later drawing is not thickened.
	 */
	private void drawArrow(Graphics2D g2, int sqrX, int sqrY, int sqrS) {
		int space = sqrS/3;
		Stroke old_stroke = g2.getStroke();

		g2.setStroke(ARROW_STROKE);
		g2.setColor(Color.BLACK);

		g2.drawLine(sqrX+space, sqrY+space, sqrX + sqrS-space, sqrY + sqrS-space);
		g2.drawLine(sqrX+space, sqrY + sqrS-space, sqrX + sqrS-space, sqrY+space);

		g2.setStroke(old_stroke);
	}


	static final private long serialVersionUID = -8949073140227817999L;
	
}
