/*
 * Carries the game's text protocol over the client socket: a move travels as one line "col row",
 * and control messages are single words.
 */
package zalbenix.games.stopgate;

import java.io.IOException;
import java.net.Socket;
import java.util.StringTokenizer;

import zalbenix.games.Move;
import zalbenix.net.Client;
import zalbenix.util.ExceptionHandler;

public class StopGateClient extends Client {

	public StopGateClient(Socket socket) throws IOException, Exception {
		super(socket);
	}

	/**
	 * Only the starting player is told; cols and rows are not sent.
	 */
	public void sendGameStart(int cols, int rows, boolean starts) {
		if (starts)
			sendString("start");
	}

	public void sendErrorEnd() {
		sendString("end");
	}

	public void sendError() {
		sendString("error");	
	}

	/**
	 * A missing token or a non-number goes to the exception handler, and the method returns null.
	 */
	public Move recvMove() {
		try {
			StringTokenizer st = new StringTokenizer(recvLine());
			int col = Integer.parseInt(st.nextToken());
			int row = Integer.parseInt(st.nextToken());
			return new StopGateMove(col, row);
		}catch(Exception ex)
		{
			ExceptionHandler.handleException("", ex);
			return null;
		}
	}

	public void sendMove(Move move) {
		StopGateMove m = (StopGateMove) move;
		sendString(new StringBuffer(String.valueOf(m.getCol())).append(" ").append(m.getRow()).toString());
		
	}

}
