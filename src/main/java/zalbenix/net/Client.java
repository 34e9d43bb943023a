/*
 * Wraps one connected player socket: the constructor stores the socket and calls init, which opens
 * a line reader and a writer over its streams and reads a handshake line that must hold exactly
 * three whitespace-separated tokens, of which the third becomes the player's name. isAccepted
 * reports whether that handshake succeeded, so callers check it before using the client. Text
 * travels one line at a time through recvLine and sendString, while the game message methods have
 * empty bodies or return null in this class. Wins and time spent are plain counters changed by the
 * add and init methods.
 */
package zalbenix.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.StringTokenizer;

import zalbenix.Program;
import zalbenix.games.Move;

public abstract class Client {

    private String name;
    private boolean isAccepted;

    /**
     * The socket must be assigned before init runs, because init reads its streams; any I/O
     * failure there propagates out of the constructor.
     */
    public Client(Socket s) throws IOException, Exception {
        socket = s;
        init();
    }

// <editor-fold desc="public methods">
    public void sendGameStart(int cols, int rows, boolean starts) {
    }

    /**
     * Reads one line sent by the player.
     * @return the received line, or null at end of stream
     */
    public String recvLine() throws IOException {
        return inf.readLine();
    }

    public Move recvMove() {
        return null;
    }

    public void sendMove(Move move) {
    }

    public void sendString(String msg) {
        // The writer is created without auto-flush, so without this flush the line could stay
        // buffered and never reach the player.
        outf.write(msg + "\n");
        outf.flush();
    }

    public void sendErrorEnd() {
    }

    public void sendError() {
    }

    public void sendVictory() {
    }

    public void sendLoss() {
    }

    public String getName() {
        return name;
    }

    protected void setName(String name) {
        this.name = name;
    }

    protected void init() throws IOException, Exception {
        inf = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        outf = new PrintWriter(socket.getOutputStream());
        // Get program name, version and client name
        String msg = recvLine();
        // Null means the peer closed the stream before sending a handshake; the client is left
        // unaccepted instead of throwing.
        if (msg == null) {
            isAccepted = false;
            return;
        }
        StringTokenizer st = new StringTokenizer(msg);
        // For example "prog 1.0 alice" gives three tokens and the name alice, while "prog 1.0" or
        // a name containing a space is rejected.
        if (st.countTokens() != 3) {
            isAccepted = false;
            return;
        }
        st.nextToken(); // program
        st.nextToken(); // version
        setName(st.nextToken()); // name
        Program.logger.log(this, "New player " + getName());
        isAccepted = true;
    }

    public boolean isAccepted() {
        return isAccepted;
    }
// </editor-fold>

    // <editor-fold desc="ranking methods">
    public int getGamesWon() {
        return gamesWon;
    }
    
    public void addVictory() {
        gamesWon++;
    }

    public long getTimeSpent() {
        return timeSpent;
    }

    public void addTimeSpent(long time) {
        timeSpent += time;
    }
    
    public void initTimeSpent() {
        timeSpent = 0;
    }
    // </editor-fold>
    
// <editor-fold desc="private and protected properties">
    private int gamesWon = 0;
    /**
     * Starts at 0 as a field default until initTimeSpent or addTimeSpent changes it.
     */
    private long timeSpent;
    private BufferedReader inf;    
    private PrintWriter outf;    
    private Socket socket;
// </editor-fold>
}
