/*
 * Converts between the 1-based squares of AmazonsMove and a line of six space-separated 0-based
 * integers: the from column and row, the destination column and row, and the arrow column and row.
 * The start, end and error notices are sent as the single words start, end and error.
 */
package zalbenix.games.amazons;

import java.io.IOException;
import java.net.Socket;
import java.util.StringTokenizer;

import zalbenix.games.Move;
import zalbenix.net.Client;
import zalbenix.util.ExceptionHandler;

/**
 *	Client used for communication with players.
 *
 */

public class AmazonsClient extends Client {
	public AmazonsClient(Socket socket) throws IOException,Exception {
		super(socket);
	}


	/**
	 * Adds 1 to each number read, so "0 3 3 3 3 6" becomes from (1,4) to (4,4) with the arrow at
	 * (4,7). A bad number, too few tokens or a failed read goes to the exception handler and
	 * returns null, which Judge counts as a losing move.
	 */
	public Move recvMove() {
		try {
			StringTokenizer st = new StringTokenizer(recvLine());
			int fromCol = Integer.parseInt(st.nextToken())+1;
			int fromRow = Integer.parseInt(st.nextToken())+1;
			int toCol = Integer.parseInt(st.nextToken())+1;
			int toRow = Integer.parseInt(st.nextToken())+1;
			int arrowCol = Integer.parseInt(st.nextToken())+1;
			int arrowRow = Integer.parseInt(st.nextToken())+1;

			return new AmazonsMove(fromCol,fromRow,toCol,toRow,arrowCol,arrowRow);
		} catch(Exception ex) {
			ExceptionHandler.handleException("", ex);
			return null;
		}
	}


	public void sendMove(Move move) {
		AmazonsMove m = (AmazonsMove)move;
		this.sendMove(m.getFromCol()-1,m.getFromRow()-1,m.getToCol()-1,m.getToRow()-1,m.getArrowCol()-1,m.getArrowRow()-1);
	}


	private void sendMove(int fromCol, int fromRow, int toCol, int toRow, int arrowCol, int arrowRow) {
		sendString(fromCol + " " + fromRow + " " + toCol + " " + toRow + " " + arrowCol + " " + arrowRow);
  	}

	
	/**
	 * Only the starting player gets a message, and the board size is not sent. The other player
	 * receives nothing until the opponent's first move is forwarded to it.
	 */
	public void sendGameStart(int cols, int rows, boolean starts) {
		if (starts) {
			this.sendString("start");
		}
	}


	public void sendErrorEnd() {
		this.sendString("end");
	}


	public void sendError() {
	  this.sendString("error");
	}
}
