/*
 * Holds the board rules: the player to move covers two empty adjacent squares, vertically for
 * BLACK and horizontally for WHITE, and a player who leaves the opponent no legal placement wins.
 * Besides the owner kept by Game, pieceDir records which half of a piece each square is, which the
 * board uses for drawing. initGame must run before getSqrDir.
 */
package zalbenix.games.stopgate;

import zalbenix.Program;
import zalbenix.games.Game;
import zalbenix.games.Move;

public class StopGateGame extends Game {

	public static final int NONE = 0;
	public static final int BOTTOM = 1;
	public static final int RIGHT = 2;
	public static final int TOP = 3;
	public static final int LEFT = 4;
	
	private int[][] pieceDir;

	public StopGateGame() {
		this(Program.config.getInt("ColCount"), Program.config.getInt("RowCount"));
	}

	public StopGateGame(int colCount, int rowCount) {
		super(colCount, rowCount);
	}

	private void move(int col, int row) {
		// the turn has already passed to the other player
		int turn = -getTurn();
		int col2 = col + (turn == BLACK ? 0 : 1);
		// For BLACK, col2 equals col, so row2 is row + 1; for WHITE, col2 is col + 1, so row2
		// equals row. For example, (2, 3) also covers (2, 4) for BLACK or (3, 3) for WHITE.
		int row2 = row + 1 - col2 + col;
		setSqr(col, row, turn);
		setSqr(col2, row2, turn);
		pieceDir[col][row] = turn == BLACK ? BOTTOM : LEFT;
		pieceDir[col2][row2] = turn == BLACK ? TOP : RIGHT;
		// isOver tests moves for the side now to move, so the player who just moved is the winner.
		if (isOver())
			setWinner(turn);
	}

	public boolean move(Move move) {
		if(super.move(move)) {
			StopGateMove m = (StopGateMove) move;
			move(m.getCol(), m.getRow());
			return true;
		}else
			return false;
	}

	public boolean isLegal(Move move) {
		StopGateMove m = (StopGateMove) move;
		int col1 = m.getCol();
		int row1 = m.getRow();
		// player 1 places vertical pieces, player 2 horizontal ones
		int col2 = col1 + (getTurn() == BLACK ? 0 : 1);
		int row2 = row1 + 1 - col2 + col1;
		if (col1 >= 0 && row1 >= 0 && col2 < getColCount() && row2 < getRowCount() && getSqr(col1, row1) == EMPTY && getSqr(col2, row2) == EMPTY)
			return true;
		else
			return false;
	}

	public boolean isOver() {
		for (int col = getColCount() - 1; col >= 0; col--)
		for (int row = getRowCount() - 1; row >= 0; row--) {
			if (isLegal(new StopGateMove(col, row)))
				return false;
		}
		return true;
	}

	public int getSqrDir(int col, int row) {
		return pieceDir[col][row];
	}

	public void initGame() {
		super.initGame();
		if (pieceDir == null)
			pieceDir = new int[getColCount()][getRowCount()];
		for (int i = getColCount() - 1; i >= 0; i--)
		for (int j = getRowCount() - 1; j >= 0; j--) {
			pieceDir[i][j] = NONE;
			setSqr(i, j, EMPTY);
		}
	}
}
