package zalbenix.games.clobber;

import java.awt.Color;
import java.awt.Graphics;

import zalbenix.games.Game;
import zalbenix.gui.Board;

public class ClobberBoard extends Board {
	private static final long serialVersionUID = -8949073140227817199L;

	public ClobberBoard(Game game) {
		super(game);
	}

	/**
	 * Zeichnet das Feld neu.
	 * Ändere diese Methode in abgeleiteten Klassen, um das Feld anders darzustellen.
	 */	
	@Override
	public void drawBoard() {
		Graphics g = getGraphics();
		if (g != null) {
			drawBoard(g);
			g.dispose();
		}
	}

	/**
	 * Zeichnet das Feld neu.
	 * Ändere diese Methode in abgeleiteten Klassen, um das Feld anders darzustellen.
	 * @param g Graphikobjekt, das zum Neuzeichnen benutzt wird.
	 */	
	@Override
	protected void drawBoard(Graphics g) {
		// Breite und Hoehe der Felder berechnen
		if (getGame() == null) return;
		// Division binds before the minus, so 400 px over 8 columns gives 50-1=49. The grid then
		// spans 392 px, and its last line stays inside the panel.
		int sqrW = getWidth() / getGame().getColCount()-1;
		int sqrH = getHeight() / getGame().getRowCount()-1;
		// Hintergrund
		g.setColor(new Color(128,64,0));
		g.fillRect(0, 0, getWidth()-1, getHeight()-1);

		// letzten Zug hervorheben
		g.setColor(Color.GRAY);
		ClobberMove move = (ClobberMove) getGame().getLastMove();
		if (move != null) {
			// Columns are 1-based and row 1 is drawn at the bottom, hence the -1 and the
			// rowCount-row flip.
			g.fillRect((move.getFromCol()-1)*sqrW, (getGame().getRowCount()-move.getFromRow())*sqrH, sqrW, sqrH);
			g.fillRect((move.getToCol()-1)*sqrW, (getGame().getRowCount()-move.getToRow())*sqrH, sqrW, sqrH);
		}

		// Linien zeichnen
		g.setColor(Color.BLACK);
		for (int i = getGame().getColCount(); i >= 0; i--) {
			g.drawLine(i*sqrW, 0, i*sqrW, getGame().getRowCount()*sqrH);
		}
		for (int i = getGame().getRowCount(); i >= 0; i--) {
			g.drawLine(0, i*sqrH, getGame().getColCount()*sqrW, i*sqrH);
		}
		// Steine zeichnen
		for (int i = getGame().getColCount()-1; i >= 0; i--) {
			for (int j = getGame().getRowCount()-1; j >= 0; j--) {
				// j counts screen rows from the top, and rowCount-j turns it back into a board
				// row. Value 1 is drawn black and any other nonzero value white.
				if (getGame().getSqr(i+1, getGame().getRowCount()-j) != Game.EMPTY) {
					g.setColor(getGame().getSqr(i+1, getGame().getRowCount()-j) == Game.BLACK ? Color.BLACK : Color.WHITE);
					g.fillOval(i*sqrW+1, j*sqrH+1, sqrW-2, sqrH-2);
				}
			}
		}
	}
}
