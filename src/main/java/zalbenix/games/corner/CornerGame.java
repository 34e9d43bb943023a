package zalbenix.games.corner;

import zalbenix.Program;
import zalbenix.games.Game;
import zalbenix.games.Move;

/**
 * Die Logik für Corner, die in der Superklasse Game umgesetzt wird.
 * Die Breite und Höhe wird über die Config ausgelesen.
 * Die Klasse ist in Spalten und Reihen eingeteilt.
 */
public class CornerGame extends Game {
	/**
	 * Array für die Richtungen in x-Richtung.
	 * Die Arrays DIR_X und DIR_Y sind dafür da, um die 4 Richtungen horizontal und vertikal in einer Schleife zu prüfen
	 */
    protected final int[] DIR_X = {0, 1, 0, -1};
    /**
	 * Array für die Richtungen in y-Richtung.
	 * Die Arrays DIR_X und DIR_Y sind dafür da, um die 4 Richtungen horizontal und vertikal in einer Schleife zu prüfen
	 */
    protected final int[] DIR_Y = {-1, 0, 1, 0};
    /**
     * Gibt die Anzahl der weißen/schwarzen Spielsteine in einer Spalte an
     */
    private int piecesPerCol;
    /**
     * Gibt die Anzahl der weißen/schwarzen Spielsteine in einer Reihe an
     */
    private int piecesPerRow;
    /**
     * Erzeugt ein neues CornerGame mit der Spielgröße aus der Config.
     */
    public CornerGame() {
        this(Program.config.getInt("ColCount"), Program.config.getInt("RowCount"));
    }
    /**
     * Erzeugt ein neues CornerGame mit colCount Spalten und rowCount Reihen.
     * @param colCount Spaltenanzahl
     * @param rowCount Reihenanzahl
     */
    public CornerGame(int colCount, int rowCount) {
        super(colCount, rowCount);
    }
    /**
     * Initialisiert des Spielbrett, indem das gesamte Spielfeld mit 0en befüllt wird, die Ecke bei (1,1) mit
     * piecesPerCol x piecesPerRow schwarzen Steinen und die gegenüberliegende Ecke mit ebenso vielen weißen Steinen.
     */
    public void initGame() {
        super.initGame();
        // The counts are reread on every initGame. The corner loops here and in isOver use
        // whatever the last init loaded.
        piecesPerCol = Program.config.getInt("corner.PiecesPerCol");
        piecesPerRow = Program.config.getInt("corner.PiecesPerRow");
        //Feld leeren
        for (int i = getColCount(); i > 0; i--)
            for (int j = getRowCount(); j > 0; j--)
                setSqr(i, j, EMPTY);
        // Ecke bei (1,1) schwarz belegen
        for (int i = 1; i <= getPiecesPerCol(); i++)
            for (int j = 1; j <= getPiecesPerRow(); j++)
                setSqr(i, j, BLACK);
        // gegenüberliegende Ecke weiß belegen
        int firstWhiteCol = getColCount() - getPiecesPerCol() + 1;
        // With 8 columns and 3 pieces per column, white starts at column 6 and covers 6..8. If
        // twice the count exceeds the board size, the blocks overlap, and white, written last,
        // takes the shared squares.
        int firstWhiteRow = getRowCount() - getPiecesPerRow() + 1;
        for (int i = firstWhiteCol; i <= getColCount(); i++)
            for (int j = firstWhiteRow; j <= getRowCount(); j++)
                setSqr(i, j, WHITE);
    }
    /**
     * Überprüft die Legalität eines Zugs im Spielfeld.
     * @param move Der auszuführende Zug
     * @return true?Zug ist legal:Zug ist nicht legal
     */
    public boolean isLegal(Move move) {
        CornerMove m = (CornerMove) move;
        // Bounds are checked before getSqr, so every read stays on the board.
        if (m.getFromCol() <= 0 || m.getFromCol() > getColCount() ||
            m.getFromRow() <= 0 || m.getFromRow() > getRowCount())
            return false;
        // Only a square holding the colour of the player to move may be moved.
        if (getSqr(m.getFromCol(), m.getFromRow()) != getTurn())
            return false;
        if (m.getToCol() <= 0 || m.getToCol() > getColCount() ||
            m.getToRow() <= 0 || m.getToRow() > getRowCount())
            return false;
        // The target square must be empty.
        if (getSqr(m.getToCol(), m.getToRow()) != EMPTY)
            return false;
        // Rejects diagonal moves. Afterwards one delta is zero, so the sum in the next check is
        // the distance along the single axis that changes.
        if (m.getFromCol() != m.getToCol() && m.getFromRow() != m.getToRow())
            return false;
        // Bewegung in Nachbarfelder
        if (Math.abs(m.getToCol() - m.getFromCol() + m.getToRow() - m.getFromRow()) == 1)
            return true;
        // Sprung über einen Stein: genau zwei Felder weit
        if (Math.abs(m.getToCol() - m.getFromCol() + m.getToRow() - m.getFromRow()) != 2)
            return false;
        // Two squares along one axis leave both sums even, so the midpoint is exact: (2,2) to
        // (2,4) gives (2,3).
        int middleCol = (m.getToCol() + m.getFromCol()) / 2;
        int middleRow = (m.getToRow() + m.getFromRow()) / 2;
        // The jumped square may hold a piece of either colour.
        if (getSqr(middleCol, middleRow) == EMPTY)
            return false;
        // Nichts ergab falsch -> korrekt
        return true;
    }
    /**
     * Überprüft, ob das Spiel vorbei ist.
     * Das ist der Fall, wenn die Startecke von Schwarz vollständig mit weißen Steinen (-1) oder
     * die Startecke von Weiß vollständig mit schwarzen Steinen (1) belegt ist.
     * @return true?Spiel ist vorbei:Spiel ist nicht vorbei
     */
    public boolean isOver() {
        // Prüfe, ob die Ecke bei (1,1) vollständig weiß ist
        boolean res = true;
        // The game is over if every square of black's start corner holds white. The breaks leave
        // both loops at the first square that is not white.
        for (int i = 1; i <= getPiecesPerCol(); i++) {
            for (int j = 1; j <= getPiecesPerRow(); j++) {
                if (getSqr(i, j) != WHITE) { res = false; break; }
            }
            if (!res) break;
        }
        if (res) return true;
        // Prüfe, ob die gegenüberliegende Ecke vollständig schwarz ist
        int firstWhiteCol = getColCount() - getPiecesPerCol() + 1;
        int firstWhiteRow = getRowCount() - getPiecesPerRow() + 1;
        // The same check for white's start corner, which must be entirely black.
        for (int i = firstWhiteCol; i <= getColCount(); i++)
            for (int j = firstWhiteRow; j <= getRowCount(); j++)
                if (getSqr(i, j) != BLACK) return false;
        return true;
    }
    /**
     * Führt den Zug im Spielfeld aus.
     * @param fromCol Spalte des Ursprungs
     * @param fromRow Reihe des Ursprungs
     * @param toCol Spalte des Ziels
     * @param toRow Reihe des Ziels
     */
    public void move(int fromCol, int fromRow, int toCol, int toRow) {
        // Writes the board without any legality check; move(Move) calls it only after
        // super.move(m) accepted the move. The mover's colour is taken as -getTurn().
        int turn = -getTurn();
        setSqr(fromCol, fromRow, EMPTY);
        setSqr(toCol, toRow, turn);
        // Whichever corner is filled, the winner recorded is the player who just moved.
        if (isOver()) setWinner(turn);
    }
    /**
	 * Führt einen Zug durch und gibt zurück, ob es problemlos geklappt hat.
	 * @param m Der Zug, der im Spielfeld ausgeführt werden soll.
	 * @return true?Zug wurde ausgeführt:Zug nicht ausgeführt.
	 */
    public boolean move(Move m) {
        // This method changes the board only when super.move(m) accepts the move; on false it
        // writes nothing.
        if (super.move(m)) {
            CornerMove move = (CornerMove) m;
            move(move.getFromCol(), move.getFromRow(), move.getToCol(), move.getToRow());
            return true;
        }
        return false;
    }
    /**
     * Gibt die Anzahl der weißen/schwarzen Spielsteine in einer Spalte zurück.
     * @return piecesPerCol
     */
    public int getPiecesPerCol() {
        return piecesPerCol;
    }
    /**
     * Gibt die Anzahl der weißen/schwarzen Spielsteine in einer Reihe zurück.
     * @return piecesPerRow
     */
    public int getPiecesPerRow() {
        return piecesPerRow;
    }
}
