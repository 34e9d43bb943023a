/*
 * Reads a settings file once at startup, then builds the board view and the network client for
 * whichever game the "Game" key names. Any value other than stopgate, amazons or corner falls back
 * to Clobber. startup has to succeed before main shows the window, because both factory methods
 * read config, which stays null until startup loads it. shutDown disposes the window and then ends
 * the process.
 */
package zalbenix;

import java.io.IOException;
import java.net.Socket;

import javax.swing.UIManager;

import zalbenix.games.amazons.AmazonsBoard;
import zalbenix.games.amazons.AmazonsClient;
import zalbenix.games.amazons.AmazonsGame;
import zalbenix.games.clobber.ClobberBoard;
import zalbenix.games.clobber.ClobberClient;
import zalbenix.games.clobber.ClobberGame;
import zalbenix.games.corner.CornerBoard;
import zalbenix.games.corner.CornerClient;
import zalbenix.games.corner.CornerGame;
import zalbenix.games.stopgate.StopGateBoard;
import zalbenix.games.stopgate.StopGateClient;
import zalbenix.games.stopgate.StopGateGame;
import zalbenix.gui.Board;
import zalbenix.gui.MainForm;
import zalbenix.net.Client;
import zalbenix.util.ExceptionHandler;
import zalbenix.util.Logger;
import zalbenix.util.Resources;

public class Program {
	public static boolean DEBUG = false;
	public static Resources config;
	private static String configFile = "zalbenix.ini";
	public static Logger logger;
	private static String logFile = "zalbenix.log";


	/**
	 * ColCount and RowCount are passed only to the StopGate and Clobber games; the Amazons and
	 * Corner games are built with no size arguments, so these keys do not affect them.
	 */
	public static Board getNewGameBoard() {
		int cols = config.getInt("ColCount");
		int rows = config.getInt("RowCount");
		String s = config.getString("Game");

		if (s.equals("stopgate"))
			return new StopGateBoard(new StopGateGame(cols,rows));
		else if (s.equals("amazons"))
			return new AmazonsBoard(new AmazonsGame());
		else if (s.equals("corner"))
			return new CornerBoard(new CornerGame());
		else
			return new ClobberBoard(new ClobberGame(cols,rows));
	}


	/**
	 * Branches on the same Game key, with the same values and in the same order, as
	 * getNewGameBoard, so for one configuration the client and the board belong to the same game.
	 */
	public static Client getNewClient(Socket socket) throws IOException,Exception {
		String s = config.getString("Game");
		if (s.equals("stopgate"))
			return new StopGateClient(socket);
		else if (s.equals("amazons"))
			return new AmazonsClient(socket);
		else if (s.equals("corner"))
			return new CornerClient(socket);
		else
			return new ClobberClient(socket);
	}

	
	/**
	 * An exception from the logger, the look and feel or the settings file makes this return
	 * false, and any field set after the failing step stays null.
	 */
	public static boolean startup() {
		try {
			logger = new Logger(true, logFile);
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			config = new Resources(configFile);
		} catch(Exception ex) {
			ExceptionHandler.handleException("", ex);
			return false;
		}
		return true;
	}


	public static void shutDown() {
		MainForm.getInstance().dispose();
		System.exit(0);
	}


	/**
	 * When startup fails the window is never shown and main simply returns.
	 */
	public static void main(String[] args) {
		if (!startup()) {
			ExceptionHandler.handleException("Startup failed!",null);
			return;
		}
		MainForm.getInstance().setVisible(true);
	}

}
