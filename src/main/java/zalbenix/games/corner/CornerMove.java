package zalbenix.games.corner;

import zalbenix.games.Move;

/**
 * Ein Corner-Zug, ein Schritt oder ein Sprung, in 1-basierten Brettkoordinaten.
 */
public class CornerMove extends Move {
	public CornerMove(int fromCol, int fromRow, int toCol, int toRow) {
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
	 * Column 1 prints as 'a': from (1,1) to (1,3) prints "Corner move: a1-a3".
	 */
	public String toString() {
		return ("Corner move: " + ((char)(fromCol-1+'a')) + fromRow + "-" + ((char)(toCol-1+'a')) + toRow);
	}
}
