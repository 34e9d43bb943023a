/*
 * Runs as a thread that plays a series of games between two clients on one shared Game. For each
 * game it tells both clients who starts, alternates conductMove calls until the game is over or a
 * move fails, sends victory and loss messages, writes the score to a separate game log and
 * refreshes the main window. Player 1 first takes the colour whose turn the game starts with.
 * Colours swap between games under auto-play or when the user picks SWITCH_COLORS. Think time is
 * measured from thinkStart, a field that conductGame and conductMove share.
 */
package zalbenix.games;

import java.awt.Color;

import zalbenix.Program;
import zalbenix.gui.MainForm;
import zalbenix.gui.NewGameDlg;
import zalbenix.net.Client;
import zalbenix.util.Logger;
import zalbenix.util.Utils;

/**
 *	Class for conducting all games between two connected players.
 *
 */

public class Judge extends Thread {
	public static String ERROR_MSG = "error";
	public static String END_MSG = "end";

	private int player1Color;
	private int player2Color;

	
	public Judge(Client player1, Client player2, Game game) {
		this.player1 = player1;
		this.player2 = player2;
		this.game = game;

		if (player1 == null || player2 == null)
			throw new NullPointerException("One of the players were not evaluated.");

		logger = new Logger(Program.config.getBoolean("Game.LogToConsole"), Program.config.getString("Game.LogFile"));
		logger.setDateTimeLogged(false);	
	}


	/**
	 * Returns false for any client not in this match, and also when Game.TimeLimit is zero or
	 * negative, which turns the limit off. The limit is in seconds but the time spent is in
	 * milliseconds, so a limit of 5 is exceeded once more than 5000 ms have been spent.
	 */
	public boolean timeExceeded(Client player) {
		if (player != player1 && player != player2) return false;

		int timeLimit = Program.config.getInt("Game.TimeLimit");
		if (timeLimit <= 0) return false;

		if (player.getTimeSpent() > timeLimit*1000) return true;
		else return false;
	}


	public Color getPlayer1Color() {
		return (player1Color == Game.WHITE? Color.WHITE : Color.BLACK);
	}
	

	public Color getPlayer2Color() {
		return (player2Color == Game.WHITE? Color.WHITE : Color.BLACK);
	}
	

	public void run() {
		int gamesPlayed = 0;
		int maxGames = Program.config.getInt("Game.Count");

		// Any turn other than WHITE, including EMPTY, counts as BLACK.
		int beginner = (game.getTurn() == Game.WHITE? Game.WHITE : Game.BLACK);
		player1Color = beginner;
		player2Color = -beginner;

		MainForm.getInstance().updateScores();

		do {
			player1.sendGameStart(game.getColCount(), game.getRowCount(), player1Color == beginner);
			player2.sendGameStart(game.getColCount(), game.getRowCount(), player2Color == beginner);

			Program.logger.log(this, "Start new game.");
			conductGame(player1Color, player2Color);

			// Only a winner equal to player 1's colour counts as player 1; any other value,
			// including EMPTY, is credited to player 2.
			int winner = (game.getWinner() == player1Color? 1 : 2);

			if (winner == 1) {
				player1.sendVictory();
				player2.sendLoss();
			} else {
				player1.sendLoss();
				player2.sendVictory();
			}
			
			logScore(winner, player1Color, player2Color);
			MainForm.getInstance().updateScores();
			
			// A Game.Count of zero or less means there is no limit; with a count of 3 the loop
			// stops right after the third game.
			if (++gamesPlayed >= maxGames	&& maxGames > 0) break;

			if (Program.config.getBoolean("Game.AutoPlay")) {
				player1Color = -player1Color;
				player2Color = -player2Color;
			} else {
				// STOP exits the whole process through shutDown. Any result other than STOP or
				// SWITCH_COLORS keeps the current colours.
				switch(NewGameDlg.showNewGameDlg(MainForm.getInstance())) {
					case NewGameDlg.STOP: 
						Program.shutDown();
						break;
					case NewGameDlg.SWITCH_COLORS:
						player1Color = -player1Color;
						player2Color = -player2Color;
						break;
				}
			}
			
			// The shared game is reset before the redraw, so the next round starts from the
			// initial position.
			game.initGame();
			MainForm.getInstance().getBoardPanel().drawBoard();
			Program.logger.log(this, "initGame");
		} while (true);
	}


	private long thinkStart = 0;
	private int movesMade = 0;
	private Game game;
	private Logger logger;
	private Client player1;
	private Client player2;


	/**
	 * Charges the player the time from thinkStart until its move arrives. The limit is checked
	 * before legality, so even a legal move loses if it comes too late. A false return means
	 * game.end has already set the winner, and conductGame stops.
	 */
	private boolean conductMove(Client playerOnTurn, Client playerNotOnTurn) {
		Move move = playerOnTurn.recvMove();
		playerOnTurn.addTimeSpent(System.currentTimeMillis() - thinkStart);

		Program.logger.log(this, move + " by " + playerOnTurn.getName() + " on " + playerOnTurn.getTimeSpent());

		if (timeExceeded(playerOnTurn)) {
			Program.logger.log(this, "Time limit exceeded by " + playerOnTurn.getName());
			game.end();
			playerOnTurn.sendError();
			playerNotOnTurn.sendErrorEnd();

			Utils.sleep(Program.config.getInt("Game.PauseBetweenMoves"));

			return false;
		}

		if (Program.config.getBoolean("Game.LogMoves")) {
			logger.log(++movesMade + ". " + playerOnTurn.getName());
			logger.log(String.valueOf(move));
			logger.log("Time: " + playerOnTurn.getTimeSpent() + "ms");
			logger.addLine();
		}

		// A line the client could not read gives a null move, which loses like an illegal one.
		if (move != null && game.move(move)) {
			// The board is redrawn, the pause taken and the move forwarded before thinkStart is
			// reset, so neither the pause nor the send counts against the next player.
			MainForm.getInstance().getBoardPanel().drawBoard();
			Utils.sleep(Program.config.getInt("Game.PauseBetweenMoves"));
			playerNotOnTurn.sendMove(move);
			thinkStart = System.currentTimeMillis();
			return true;
		} else {
			Program.logger.log(this, "Invalid move from " + playerOnTurn.getName());
			game.end();
			playerOnTurn.sendError();
			playerNotOnTurn.sendErrorEnd();

			Utils.sleep(Program.config.getInt("Game.PauseBetweenMoves"));

			return false;
		}
	}



	/**
	 * Each pass of the loop can play one move for each side. isOver is checked again before every
	 * move because the move just made may have ended the game. When conductMove returns false the
	 * method returns at once, and the winner stays as game.end set it.
	 */
	private void conductGame(int player1Color, int player2Color) {
		player1.initTimeSpent();
		player2.initTimeSpent();
		thinkStart = System.currentTimeMillis();
		movesMade = 0;

		do {
			if (game.isOver()) break;
			
			if (game.getTurn() == player1Color && !game.isOver())	if (!conductMove(player1, player2)) return;

			if (game.getTurn() == player2Color && !game.isOver()) {
				if (!conductMove(player2, player1)) return;
			}
		} while (true);

	}


	/**
	 * The victory is added to the winning client before the totals are logged, so the counts
	 * printed include this game.
	 */
	private void logScore(int winner, int player1Color, int player2Color) {
		logger.addSeparator();

		String color;

		if (winner == 1) {
			player1.addVictory();
			color = (player1Color == Game.BLACK? "black" : "white");
			logger.log("Player " + player1.getName() + " (" + color + ") won.");
		} else if (winner == 2) {
			player2.addVictory();
			color = (player2Color == Game.BLACK? "black" : "white");
			logger.log("Player " + player2.getName() + " (" + color + ") won.");
		}

		logger.log(player1.getName() + " has won " + player1.getGamesWon() + " game(s).");
		logger.log(player2.getName() + " has won " + player2.getGamesWon() + " game(s).");
 		logger.addSeparator();
		logger.addLine();

		Program.logger.log((winner == 1? player1 : player2).getName() + " has won the game.");
		Program.logger.log("Score - " + player1.getName() + " " + player1.getGamesWon() + " : " + player2.getGamesWon() + " " + player2.getName());
	}
}
