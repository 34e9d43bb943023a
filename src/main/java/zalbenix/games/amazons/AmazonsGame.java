/*
 * Plays Amazons on a fixed 10x10 board. Squares 1 to 10 in each direction hold EMPTY, BLACK, WHITE
 * or ARROW, and a ring of BORDER values at 0 and 11 keeps neighbour lookups inside the array.
 * isLegal checks a move with two queen-line path tests. The move is applied after Game.move has
 * flipped the turn, and then the game checks whether the new side to move is stuck. White moves
 * first.
 */
package zalbenix.games.amazons;

import zalbenix.games.Game;
import zalbenix.games.Move;

/**
 *	Representation of one specific game of Amazons.
 *
 */

public class AmazonsGame extends Game {
	/**
	 * Paired entries give the eight queen directions; for example, index 0 is column -1, row -1.
	 */
	protected final int[] DIR_COL = {-1, -1, -1, 0, 0, 1, 1, 1};
	protected final int[] DIR_ROW = {-1, 0, 1, -1, 1, -1, 0, 1};

	public final static int BORDER = 2;
	public final static int ARROW = 3;


	public AmazonsGame() {
		super(10,10);
	}


	public void initGame() {
		super.initGame();

		for(int col = getColCount()+1; col >= 0; col--) {
			setSqr(col, 0, BORDER);
			setSqr(col, getRowCount()+1, BORDER);
		}

		for(int row = getRowCount()+1; row >= 0; row--) {
			setSqr(0, row, BORDER);
			setSqr(getColCount()+1, row, BORDER);
		}

		for(int col = getColCount(); col >= 1; col--)
			for(int row = getRowCount(); row >= 1; row--)
				setSqr(col, row, EMPTY);

		setSqr(1, 4, WHITE);
		setSqr(4, 1, WHITE);
		setSqr(7, 1, WHITE);
		setSqr(10, 4, WHITE);
  
		setSqr(1, 7, BLACK);
		setSqr(4, 10, BLACK);
		setSqr(7, 10, BLACK);
		setSqr(10, 7, BLACK);
  
		setTurn(WHITE);
	}


	/**
	 * The side to move is stuck when none of its amazons has an empty neighbour in any of the
	 * eight directions. The border ring keeps col+DIR_COL and row+DIR_ROW within 0 to 11.
	 */
	public boolean isOver() {
		int turn = getTurn();

		for (int col = getColCount(); col >= 1; col--)
			for(int row = getRowCount(); row >= 1; row--)
				if (getSqr(col,row) == turn)
					for (int d = 0; d < DIR_COL.length; d++)
						if (getSqr(col + DIR_COL[d],row + DIR_ROW[d]) == EMPTY)
							return false;
		
		return true;
	}


	/**
	 * This runs after the turn flip, so -getTurn() is the colour that just moved. If the opponent
	 * now has no empty neighbour, the mover wins.
	 */
	private void move(int fromCol, int fromRow, int toCol, int toRow, int arrowCol, int arrowRow) {
		int amazon = -getTurn();

		setSqr(fromCol,fromRow,EMPTY);
		setSqr(toCol,toRow,amazon);
		setSqr(arrowCol,arrowRow,ARROW);
    
		if (isOver())	setWinner(amazon);
	}

  
	public boolean move(Move move) {
		if (super.move(move)) {
			AmazonsMove m = (AmazonsMove)move;
			move(m.getFromCol(),m.getFromRow(),m.getToCol(),m.getToRow(),m.getArrowCol(),m.getArrowRow());
			return true;
		} else return false;
	}


	public boolean isLegal(Move move) {
		AmazonsMove m = (AmazonsMove)move;
		if (getSqr(m.getFromCol(),m.getFromRow()) != getTurn()) return false;
		if (!this.isLegalPath(m.getFromCol(), m.getFromRow(), m.getToCol(), m.getToRow())) return false;
		// The from square is passed as neutral because the amazon has left it even though the
		// board still shows it there. An arrow shot through or onto the starting square is
		// therefore accepted.
		if (!this.isLegalPath(m.getToCol(), m.getToRow(), m.getArrowCol(), m.getArrowRow(), m.getFromCol(), m.getFromRow())) return false;
		return true;
	}

 
	private boolean isOnBoard(int column, int row) {
		if (1 <= row && row <= getRowCount() && 1 <= column && column <= getColCount()) 
			return true;
		else return false;
	}


	/**
	 * The square -1,-1 is never on the board, so no square is treated as neutral.
	 */
	private boolean isLegalPath(int startColumn, int startRow, int endColumn, int endRow) {
		return isLegalPath(startColumn, startRow, endColumn, endRow, -1, -1);
	}


	private int sign(int a) {
		if (a > 0) return 1;
		if (a < 0) return -1;
		return 0;
	}


	private boolean isLegalPath(int startColumn, int startRow,
					 int endColumn, int endRow,
					 int neutralColumn, int neutralRow) {
		if (!isOnBoard(startColumn, startRow)) return false;
		if (!isOnBoard(endColumn, endRow)) return false;

		if (startColumn == endColumn && startRow == endRow) return false;
	
		int d_column = endColumn - startColumn;
		int d_row = endRow - startRow;
		int dir_column = this.sign(d_column);
		int dir_row = this.sign(d_row);
		int length = Math.max(Math.abs(d_column), Math.abs(d_row));
	
		// Only straight or diagonal lines pass, and length is the larger of the two distances.
		// From (1,4) to (4,7) the length is 3, and three steps of (1,1) land on the end. From
		// (1,4) to (3,7) they land on (4,7), so that move is rejected. Every square after the
		// start, up to and including the end, must be empty unless it is the neutral square.
		if ((startColumn + dir_column * length == endColumn)	&& (startRow + dir_row * length == endRow)) 
			for (int i = 1; i <= length; i++) {
				int cur_column = startColumn + dir_column * i;
				int cur_row = startRow + dir_row * i;
				if (getSqr(cur_column, cur_row) != EMPTY)
					if (cur_column != neutralColumn || cur_row != neutralRow)
						return false;
			}
		else return false;
	
		return true;
	}
}
