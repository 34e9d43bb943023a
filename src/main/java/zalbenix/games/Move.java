package zalbenix.games;

/**
 *	Class representing one specific move in a game,
 *	containing everything needed to repeat the move.
 *
 */

public abstract  class Move {
}
