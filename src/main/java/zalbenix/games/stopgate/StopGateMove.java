package zalbenix.games.stopgate;

import zalbenix.games.Move;

/**
 * The first square that a piece covers, 0-based; StopGateGame works out the second from the
 * colour on turn.
 */
public class StopGateMove extends Move {
	public StopGateMove(int col, int row) {
		this.col = col;
		this.row = row;
	}


	private int col;
	private int row;


	public int getCol() {
		return col;
	}


	public int getRow() {
		return row;
	}


	/**
	 * Prints as on the wire: (3,2) prints "StopGate move: 3 2".
	 */
	public String toString() {
		return ("StopGate move: " + col + " " + row);
	}
}
