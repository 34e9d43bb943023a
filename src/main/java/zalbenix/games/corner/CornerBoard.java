package zalbenix.games.corner;

import java.awt.Color;
import java.awt.Graphics;

import zalbenix.games.Game;
import zalbenix.gui.Board;

/**
 * Diese Klasse präsentiert die Spielfeldgröße und die gemachten Züge auf der Oberfläche.
 */
public class CornerBoard extends Board {
	private static final long serialVersionUID = 8956548014343997315L;
	/**
	 * Erzeugt ein neues CornerBoard für das übergebene Spiel.
	 * @param game Das darzustellende Spiel.
	 */
	public CornerBoard(Game game) {
		super(game);
	}
	/**
	 * Zeichnet auf der Oberfläche das Spielbrett unter Berücksichtung der gemachten Züge neu.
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
	 * Zeichnet auf der Oberfläche das Spielbrett unter Berücksichtung der gemachten Züge neu.
	 * @param g Graphics-Instanz der Oberfläche
	 */
	@Override
	protected void drawBoard(Graphics g) {
		// Breite und Hoehe der Felder berechnen
		if (getGame() == null) return;
		// Division binds before the minus, so 400 px over 8 columns gives 50-1=49. The grid spans
		// 392 px, and its outer line stays inside the panel.
		int sqrW = getWidth() / getGame().getColCount()-1;
		int sqrH = getHeight() / getGame().getRowCount()-1;
		// Hintergrund
		g.setColor(new Color(128,64,0));
		g.fillRect(0, 0, getWidth()-1, getHeight()-1);

		// letzten Zug hervorheben
		g.setColor(Color.GRAY);
		CornerMove move = (CornerMove) getGame().getLastMove();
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
				// rowCount-j maps a screen row back to a board row. Value 1 is drawn black and any
				// other nonzero value white.
				if (getGame().getSqr(i+1, getGame().getRowCount()-j) != Game.EMPTY) {
					g.setColor(getGame().getSqr(i+1, getGame().getRowCount()-j) == Game.BLACK ? Color.BLACK : Color.WHITE);
					// The 1 px offset and 2 px shrink keep each piece inside its grid lines.
					g.fillOval(i*sqrW+1, j*sqrH+1, sqrW-2, sqrH-2);
				}
			}
		}
	}
}
