/*
 * Keeps a board of (colCount+2) by (rowCount+2) ints, which leaves room for a one-square border
 * around the playing area. It also tracks whose turn it is as BLACK (1) or WHITE (-1), flipping by
 * negation. move accepts a move only when the subclass's isLegal approves it; an illegal move
 * makes the other side the winner at once. Subclasses apply a move's effect on the squares after
 * super.move returns.
 */
package zalbenix.games;

/**
 *	Defines core game functions and handles turn automatically.
 *
 */

public abstract class Game {
	public static final int BLACK = 1;
	public static final int WHITE = -1;
	public static final int EMPTY = 0;

	private Move lastMove;
	private int colCount;
	private int rowCount;
	private int turn;
	private int[][] board;
	private int winner;
	
	public Game(int colCount, int rowCount) {
		this.colCount = colCount;
		this.rowCount = rowCount;

		initGame();
	}

	public Move getLastMove() {
		return lastMove;
	}


	public int getColCount() {
		return colCount;
	}

	
	public int getRowCount() {
		return rowCount;
	}

	
	public int getTurn() {
		return turn;
	}

	
	protected void setTurn(int value) {
		turn = value;
	}
	
	
	/**
	 * This works because BLACK is 1 and WHITE is -1; a turn of EMPTY would stay 0.
	 */
	protected void switchTurn() {
		turn = -turn;
	}
	

	public int getSqr(int col, int row) {
		return board[col][row];
	}


	protected void setSqr(int col, int row, int color) {
		board[col][row] = color;
	}


	/**
	 * The array is allocated only on the first call, with the size set by the constructor. Later
	 * calls reuse it without clearing it, so a subclass must reset its own squares.
	 */
	public void initGame() {
		if (board == null) 
			board = new int[colCount+2][rowCount+2];

		setTurn(Game.BLACK);
		winner = Game.EMPTY;
		lastMove = null;
	}
	
	
	public int getWinner() {
		return winner;
	}


	/**
	 * lastMove is recorded and the turn is flipped before any subclass applies the move. Subclass
	 * code therefore already sees the next player to move; AmazonsGame relies on this and places
	 * -getTurn().
	 */
	public boolean move(Move move) {
		if (isLegal(move)) {
			lastMove = move;
			switchTurn();
			return true;
		} else {
			winner = -getTurn();
			return false;
		}
	}
	
	
	/**
	 * Makes the side to move the loser. Judge calls this when that side's move is invalid or its
	 * time has run out.
	 */
	public void end() {
		setWinner(-getTurn());
	}
		
	public abstract boolean isLegal(Move move);
	public abstract boolean isOver();


	protected void setWinner(int value) {
		winner = value;
	}
}
