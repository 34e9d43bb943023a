package zalbenix.games.clobber;

import zalbenix.Program;
import zalbenix.games.Game;
import zalbenix.games.Move;

/**
 * Diese Klasse wird genutzt, um die Logik für clobber umzusetzen.
 * Die Brettgröße wird aus der config gelesen.
 */
public class ClobberGame extends Game {
	/**
	 * Array für die Richtungen, in x-Richtung, für Überprüfungen auf dem Feld, ob Steine unterschiedlicher Farbe aneinanderliegen
	 * Die Arrays DIR_X und DIR_Y sind dafür da, um die 4 Richtungen horizontal und vertikal in einer Schleife zu prüfen
	 */
	protected final int[] DIR_X = {0, 1, 0, -1}; 
	/**
	 * Array für die Richtungen, in y-Richtung, für Überprüfungen auf dem Feld, ob Steine unterschiedlicher Farbe aneinanderliegen
	 * Die Arrays DIR_X und DIR_Y sind dafür da, um die 4 Richtungen horizontal und vertikal in einer Schleife zu prüfen
	 */
	protected final int[] DIR_Y = {-1, 0, 1, 0};
	/**
	 * Erzeugt ein neues ClobberGame, dessen Brettgröße aus der config ausgelesen werden kann.
	 */
	public ClobberGame() {
		this(Program.config.getInt("ColCount"), Program.config.getInt("RowCount"));
	}
	/**
	 * Erzeugt ein neues ClobberGame mit colCount Spalten und rowCount Reihen.
	 * @param colCount Spaltenanzahl
	 * @param rowCount Reihenanzahl
	 */
	public ClobberGame(int colCount, int rowCount) {
		super(colCount, rowCount);
	}
	/**
	 * Initialisiert des Spielbrett, indem der Rand mit 0 gefüllt wird und das innere Brett mit
	 * weißen (-1) und schwarzen (1) Spielsteinen im Schachbrettmuster.
	 */
	@Override
	public void initGame() {
		super.initGame();
		// Rand mit 0 belegen
		for (int col = getColCount()+1; col >= 0; col--) {
			setSqr(col, 0, EMPTY);
			setSqr(col, getRowCount()+1, EMPTY);
		}
		for (int row = getRowCount()+1; row >= 0; row--) {
			setSqr(0, row, EMPTY);
			setSqr(getColCount()+1, row, EMPTY);
		}
		// Steine im Schachbrettmuster setzen
		for (int col = getColCount(); col > 0; col--) {
			for (int row = getRowCount(); row > 0; row--) {
				// + binds tighter than &, so this tests whether col+row is even. (1,1) is black
				// (1) and (1,2) is white (-1).
				setSqr(col, row, (col+row&1)==0 ? BLACK : WHITE);
			}
		}
	}
	/**
	 * Überprüft, ob das Spiel vorbei ist.
	 * Das ist der Fall, wenn auf dem Spielfeld kein Stein der Farbe 1 neben einem der Farbe -1 liegt.
	 * @return true?Spiel ist vorbei:Spiel ist nicht vorbei
	 */
	@Override
	public boolean isOver() {
		// The game ends only when no black piece touches a white one orthogonally; any such pair
		// keeps it running.
		for (int col = getColCount(); col > 0; col--) {
			for (int row = getRowCount(); row > 0; row--) {
				for (int d = DIR_X.length-1; d >= 0; d--) {
					// The product is negative only for a 1 next to a -1; empty and border squares
					// give 0.
					if (getSqr(col, row)*getSqr(col+DIR_X[d], row+DIR_Y[d]) < 0)
						return false;
				}
			}
		}
		return true;
	}
	/**
	 * Führt den Zug im Spielfeld aus.
	 * @param fromCol Spalte des Ursprungs
	 * @param fromRow Reihe des Ursprungs
	 * @param toCol Spalte des Ziels
	 * @param toRow Reihe des Ziels
	 */
	private void move(int fromCol, int fromRow, int toCol, int toRow) {
		int turn = -getTurn();
		setSqr(fromCol, fromRow, EMPTY);
		setSqr(toCol, toRow, turn);
		// The player who made the last capture becomes the winner.
		if (isOver()) { setWinner(turn); }
	}
	/**
	 * Führt einen Zug durch und gibt zurück, ob es problemlos geklappt hat.
	 * @param m Der Zug, der im Spielfeld ausgeführt werden soll.
	 * @return true?Zug wurde ausgeführt:Zug nicht ausgeführt.
	 */
	public boolean move(Move m) {
		if (super.move(m)) {
			ClobberMove move = (ClobberMove) m;
			move(move.getFromCol(), move.getFromRow(), move.getToCol(), move.getToRow());
			return true;
		}
		return false;
	}
	/**
	 * Überprüft, ob der Zug legal ist.
	 * @param move Der Zug, der überprüft werden soll
	 * @return true?Zug ist legal:Zug ist nicht legal
	 */
	public boolean isLegal(Move move) {
		ClobberMove m = (ClobberMove) move;
		// Bounds come first, so short-circuiting keeps getSqr on the board. The target must hold
		// an opposing piece exactly one orthogonal step away; a diagonal step gives distance 2.
		return m.getFromCol() > 0 && m.getFromCol() <= getColCount() && 
			   m.getFromRow() > 0 && m.getFromRow() <= getRowCount() && 
			   m.getToCol() > 0 && m.getToCol() <= getColCount() && 
			   m.getToRow() > 0 && m.getToRow() <= getRowCount() && 
			   getSqr(m.getFromCol(), m.getFromRow()) == getTurn() &&
			   getSqr(m.getToCol(), m.getToRow()) == -getTurn() &&
			   Math.abs(m.getFromCol() - m.getToCol()) + Math.abs(m.getFromRow() - m.getToRow()) == 1;
	}
}
