package zalbenix.games.clobber;

import zalbenix.games.Move;

/**
 * Ein Clobber-Zug von einem Feld auf das Nachbarfeld, in 1-basierten Brettkoordinaten.
 */
public class ClobberMove extends Move {
	public ClobberMove(int fromCol, int fromRow, int toCol, int toRow) {
		this.fromCol = fromCol;
		this.fromRow = fromRow;
		this.toCol = toCol;
		this.toRow = toRow;
	}


	private int fromCol;
	private int fromRow;

	private int toCol;
	private int toRow;


	public int getFromCol() {
		return fromCol;
	}


	public int getFromRow() {
		return fromRow;
	}


	public int getToCol() {
		return toCol;
	}


	public int getToRow() {
		return toRow;
	}


	/**
	 * Column 1 prints as 'a', as on the wire: from (2,3) to (3,3) prints "Clobber move: b3-c3".
	 */
	public String toString() {
		return ("Clobber move: " + ((char)(fromCol-1+'a')) + fromRow + "-" + ((char)(toCol-1+'a')) + toRow);
	}
}
