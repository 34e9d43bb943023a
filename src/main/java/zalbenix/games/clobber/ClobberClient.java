package zalbenix.games.clobber;

import java.io.IOException;
import java.net.Socket;
import java.util.StringTokenizer;

import zalbenix.games.Move;
import zalbenix.net.Client;
import zalbenix.util.ExceptionHandler;

/**
 * Die Client-Klasse für Clobber.
 * Diese Klasse interpretiert die Strings der gegnerischen Spieler und erzeugt die richtigen Spielzüge,
 * um diese an den GameController weiterzuleiten.
 */
public class ClobberClient extends Client {
	/**
	 * Erzeugt einen neuen ClobberClient mit Socket s.
	 * @param s Socket
	 * @throws IOException
	 * @throws Exception
	 */
    public ClobberClient(Socket s) throws IOException, Exception {
        super(s);
    }
	/**
	 * Interpretiert den String des Gegners und erstellt einen Move dazu.
	 * @return Der Move, in dem die räumlichen Informationen der Koordinaten enthalten sind.
	 */
    public Move recvMove() {
        try {
            StringTokenizer st = new StringTokenizer(recvLine());
            // Only the first character of the column token counts, with 'a' as column 1, so "b 3 c
            // 3" becomes a move from (2,3) to (3,3).
            int fromCol = st.nextToken().charAt(0) - 'a' + 1;
            int fromRow = Integer.parseInt(st.nextToken());
            int toCol = st.nextToken().charAt(0) - 'a' + 1;
            int toRow = Integer.parseInt(st.nextToken());
            return new ClobberMove(fromCol, fromRow, toCol, toRow);
        } catch (Exception ex) {
            // A short or malformed line, or a failed read, ends here and yields null instead of a
            // move.
            ExceptionHandler.handleException("", ex);
            return null;
        }
    }
    /**
     * Sendet den Zug m an den Gegner in Textform.
     * @param m Der zu sendende Zug
     */
    public void sendMove(Move m) {
        ClobberMove move = (ClobberMove) m;
        sendMove(move.getFromCol(), move.getFromRow(), move.getToCol(), move.getToRow());
    }
    /**
     * Sendet den Zug aus Ursprung und Ziel in Textform an den Gegner.
     * @param fromCol Ursprung Spalte
     * @param fromRow Ursprung Reihe
     * @param toCol Ziel Spalte
     * @param toRow Ziel Reihe
     */
    private void sendMove(int fromCol, int fromRow, int toCol, int toRow) {
        // This is the inverse of recvMove: column 1 is written as 'a', giving for example "a 1 b
        // 1".
        sendString(new StringBuffer().append((char)('a'+fromCol-1)).append(" ").append(fromRow).append(
                " ").append((char)('a'+toCol-1)).append(" ").append(toRow).toString());
    }
    /**
     * Sendet cols (Spaltenanzahl), rows (Reihenanzahl) und starts (ob der Spieler beginnt).
     * @param cols Spaltenanzahl
     * @param rows Reihenanzahl
     * @param starts Ob der Spieler beginnt
     */
    public void sendGameStart(int cols, int rows, boolean starts) {
        // The start flag travels as 1 or 0, so a starting player on an 8x8 board gets "8 8 1".
        sendString(new StringBuffer().append(cols).append(" ").append(rows).append(" ").append(starts ? 1 : 0).toString());
    }
}
