package zalbenix.games.corner;

import java.io.IOException;
import java.net.Socket;
import java.util.StringTokenizer;

import zalbenix.Program;
import zalbenix.games.Move;
import zalbenix.net.Client;
import zalbenix.util.ExceptionHandler;

/**
 * Die Client-Klasse für Corner.
 * Diese Klasse interpretiert die Strings der gegnerischen Spieler und erzeugt die richtigen Spielzüge,
 * um diese an den GameController weiterzuleiten.
 */
public class CornerClient extends Client {
	/**
	 * Erzeugt einen neuen CornerClient mit Socket s.
	 * @param s Socket
	 * @throws IOException
	 * @throws Exception
	 */
    public CornerClient(Socket s) throws IOException, Exception {
        super(s);
    }
	/**
	 * Interpretiert den String des Gegners und erstellt einen Move dazu.
	 * @return Der Move, in dem die räumlichen Informationen der Koordinaten enthalten sind.
	 */
    public Move recvMove() {
        try {
            StringTokenizer st = new StringTokenizer(recvLine());
            // Columns arrive as plain numbers, so "1 1 1 3" is a move from (1,1) to (1,3).
            int fromCol = Integer.parseInt(st.nextToken());
            int fromRow = Integer.parseInt(st.nextToken());
            int toCol = Integer.parseInt(st.nextToken());
            int toRow = Integer.parseInt(st.nextToken());
            return new CornerMove(fromCol, fromRow, toCol, toRow);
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
        CornerMove move = (CornerMove) m;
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
        // Writes the four numbers space-separated in the same order that recvMove reads them back.
        sendString(new StringBuffer().append(fromCol).append(" ").append(fromRow).append(
                " ").append(toCol).append(" ").append(toRow).toString());
    }
    /**
     * Sendet cols (Spaltenanzahl), rows (Reihenanzahl), die Steine pro Spalte und Reihe
     * und ob der Spieler beginnt.
     * @param cols Spaltenanzahl
     * @param rows Reihenanzahl
     * @param starts Ob der Spieler beginnt
     */
    public void sendGameStart(int cols, int rows, boolean starts) {
        // These are the same config keys CornerGame.initGame reads. The peer's corner size
        // therefore matches the server board only while the config holds the same values at both
        // reads.
        int piecesPerCol = Program.config.getInt("corner.PiecesPerCol");
        int piecesPerRow = Program.config.getInt("corner.PiecesPerRow");
        // A starting player gets, for example, "8 8 3 3 start". The other player gets the same
        // numbers followed by a trailing space and nothing else.
        sendString(new StringBuffer().append(cols).append(" ").append(rows).append(" ").append(
                piecesPerCol).append(" ").append(piecesPerRow).append(" ").append(starts?"start":"").toString());
    }
    /**
     * Sendet die Nachricht "end".
     */
    public void sendErrorEnd() {
        sendString("end");
    }
    /**
     * Sendet die Nachricht "error".
     */
    public void sendError() {
        sendString("error");
    }
}
