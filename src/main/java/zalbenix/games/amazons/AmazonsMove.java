/*
 * Holds one Amazons move as three 1-based squares: where an amazon starts, where it lands and
 * where it shoots its arrow. toString shows them in chess-style notation with columns as letters.
 */
package zalbenix.games.amazons;

import zalbenix.games.Move;

public class AmazonsMove extends Move {
	public AmazonsMove(int fromCol, int fromRow, int toCol, int toRow, int arrowCol, int arrowRow) {
		this.fromCol = fromCol;
		this.fromRow = fromRow;
		this.toCol = toCol;
		this.toRow = toRow;
		this.arrowCol = arrowCol;
		this.arrowRow = arrowRow;
	}
	
	
	private int fromCol;
	private int fromRow;
	
	private int toCol;
	private int toRow;

	private int arrowRow;
	private int arrowCol;

	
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
	

	public int getArrowRow() {
		return arrowRow;
	}
	

	public int getArrowCol() {
		return arrowCol;
	}
	

	/**
	 * Column 1 becomes 'a', so a move from (1,4) to (4,4) with the arrow at (4,7) prints as
	 * "Amazons move: a4-d4/d7".
	 */
	public String toString() {
		return ("Amazons move: " + ((char)(fromCol-1+'a')) + fromRow + "-" + ((char)(toCol-1+'a')) + toRow + "/" + ((char)(arrowCol-1+'a')) + arrowRow);
	}
}
