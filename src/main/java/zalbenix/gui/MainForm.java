/*
 * Main window of a game server: one shared frame with the game board in the centre, Start Server
 * and Start Game buttons below, and a status strip above showing both players' names, colours and
 * games won. Start Server opens the network server on the configured address and port. Once
 * setPlayerNames has two names, Start Game builds a Judge from the server's first two clients and
 * the board's game, then starts it. The colour swatches read the judge field, and updateScores
 * compares the shown counts with the clients' counts.
 */
package zalbenix.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import zalbenix.Program;
import zalbenix.games.Judge;
import zalbenix.net.Server;

public class MainForm extends JFrame implements ActionListener {

	private static MainForm instance;

	/**
	 * Created on the first call and returned on every later one.
	 */
	public static MainForm getInstance() {
		if (instance == null)
			instance = new MainForm();
		return instance;
	}
	private static final long serialVersionUID = -2685760790902340031L;

	private Server server;

	Judge judge;
	
	public void setPlayerNames(String player1, String player2) {
		txtPlayer1.setText(player1 == null ? "" : player1);
		txtPlayer2.setText(player2 == null ? "" : player2);
		// Start Game is enabled only when both names are known; a null name is shown as blank.
		btnStartGame.setEnabled(player1 != null && player2 != null);
	}
	
	// shows the new scores and marks the player who just won in bold
	public void updateScores() {
		// The fields must hold numbers, which startGame sets to "0"; before that, their empty text
		// would make parseInt throw.
		int gamesWon1 = Integer.parseInt(txtGamesWon1.getText());
		int gamesWon2 = Integer.parseInt(txtGamesWon2.getText());
		Font font = txtGamesWon1.getFont();
		// A count that differs from the client's is the one that just went up. For example, shown
		// 2 against the client's 3: the field becomes 3 and player 1 turns bold, while an
		// unchanged player is reset to plain.
		if (gamesWon1 != server.getClient(0).getGamesWon()) {
			txtGamesWon1.setText(Integer.toString(server.getClient(0).getGamesWon()));
			txtPlayer1.setFont(new Font(font.getName(), Font.BOLD, font.getSize()));
			txtGamesWon1.setFont(new Font(font.getName(), Font.BOLD, font.getSize()));
		}
		else {
			txtPlayer1.setFont(new Font(font.getName(), Font.PLAIN, font.getSize()));
			txtGamesWon1.setFont(new Font(font.getName(), Font.PLAIN, font.getSize()));
		}
		if (gamesWon2 != server.getClient(1).getGamesWon()) {
			txtGamesWon2.setText(Integer.toString(server.getClient(1).getGamesWon()));
			txtPlayer2.setFont(new Font(font.getName(), Font.BOLD, font.getSize()));
			txtGamesWon2.setFont(new Font(font.getName(), Font.BOLD, font.getSize()));
		}
		else {
			txtPlayer2.setFont(new Font(font.getName(), Font.PLAIN, font.getSize()));
			txtGamesWon2.setFont(new Font(font.getName(), Font.PLAIN, font.getSize()));
		}
		// The swatches are repainted so they pick up the current judge's colours.
		pnlColor1.repaint();
		pnlColor2.repaint();
	}
		
	private Board pnlBoard;
	public Board getBoardPanel() {
		return pnlBoard;
	}
	
	private JPanel pnlButtons;
	private JButton btnStartServer;
	private JButton btnStartGame;
	
	private JPanel pnlStatus;
	private JLabel lblPlayer1;
	JPanel pnlColor1;
	private JTextField txtPlayer1;
	private JLabel lblGamesWon1;
	private JTextField txtGamesWon1;
	private JLabel lblPlayer2;
	JPanel pnlColor2;
	private JTextField txtPlayer2;
	private JLabel lblGamesWon2;
	private JTextField txtGamesWon2;
	
	protected MainForm() throws HeadlessException {
		super("ZalbeNix");
		initControls();
	}
	
	protected void initControls() {

		setSize(400, 460);
		getContentPane().setLayout(new BorderLayout());
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		pnlBoard = Program.getNewGameBoard();
		getContentPane().add(pnlBoard, BorderLayout.CENTER);

		pnlButtons = new JPanel();
		getContentPane().add(pnlButtons, BorderLayout.SOUTH);
		
		btnStartServer = new JButton("Start Server");
		pnlButtons.add(btnStartServer);
		btnStartServer.addActionListener(this);
		
		btnStartGame = new JButton("Start Game");
		pnlButtons.add(btnStartGame);
		btnStartGame.addActionListener(this);
		btnStartGame.setEnabled(false);
		
		pnlStatus = new JPanel();
		getContentPane().add(pnlStatus, BorderLayout.NORTH);
		// With no layout manager, each control is placed by hand where the previous one ends. For
		// player 1, the label is at x 8, the swatch at 68, the name at 88, the games-won label at
		// 196 and its count from 276 to 376, inside the 400-pixel frame. The preferred height of
		// 40 holds the two 20-pixel rows.
		pnlStatus.setLayout(null);
		pnlStatus.setPreferredSize(new Dimension(getWidth(), 40));
		
		lblPlayer1 = new JLabel("Player 1: ");
		pnlStatus.add(lblPlayer1);
		lblPlayer1.setLocation(8, 0);
		lblPlayer1.setSize(60, 20);

		pnlColor1 = new JPanel() {
			private static final long serialVersionUID = -6397696341442050929L;

			public void paint(Graphics g) {
				super.paint(g);
				// Until a game starts there is no judge, and the swatch shows only its default
				// background.
				if (judge != null) {
					g.setColor(judge.getPlayer1Color());
					g.fillRect(0, 0, pnlColor1.getWidth(), pnlColor1.getHeight());
				}
			}
		};
		pnlColor1.setLocation(lblPlayer1.getX() + lblPlayer1.getWidth(), lblPlayer1.getY());
		pnlColor1.setSize(20, 20);
		pnlStatus.add(pnlColor1);
		
		txtPlayer1 = new JTextField();
		pnlStatus.add(txtPlayer1);
		txtPlayer1.setEditable(false);
		txtPlayer1.setLocation(pnlColor1.getX() + pnlColor1.getWidth(), pnlColor1.getY());
		txtPlayer1.setSize(100, 20);

		lblGamesWon1 = new JLabel("Games Won: ");
		pnlStatus.add(lblGamesWon1);
		lblGamesWon1.setLocation(txtPlayer1.getX() + txtPlayer1.getWidth() + 8, txtPlayer1.getY());
		lblGamesWon1.setSize(80, 20);

		txtGamesWon1 = new JTextField();
		pnlStatus.add(txtGamesWon1);
		txtGamesWon1.setEditable(false);
		txtGamesWon1.setLocation(lblGamesWon1.getX() + lblGamesWon1.getWidth(), lblGamesWon1.getY());
		txtGamesWon1.setSize(100, 20);
		
		lblPlayer2 = new JLabel("Player 2: ");
		pnlStatus.add(lblPlayer2);
		lblPlayer2.setLocation(8, 20);
		lblPlayer2.setSize(60, 20);

		pnlColor2 = new JPanel() {
			private static final long serialVersionUID = 5800354679290442220L;

			public void paint(Graphics g) {
				super.paint(g);
				if (judge != null) {
					g.setColor(judge.getPlayer2Color());
					g.fillRect(0, 0, pnlColor2.getWidth(), pnlColor2.getHeight());
				}
			}
		};
		pnlColor2.setLocation(lblPlayer2.getX() + lblPlayer2.getWidth(), lblPlayer2.getY());
		pnlColor2.setSize(20, 20);
		pnlStatus.add(pnlColor2);
		
		txtPlayer2 = new JTextField();
		pnlStatus.add(txtPlayer2);
		txtPlayer2.setEditable(false);
		txtPlayer2.setLocation(pnlColor2.getX() + pnlColor2.getWidth(), pnlColor2.getY());
		txtPlayer2.setSize(100, 20);

		lblGamesWon2 = new JLabel("Games Won: ");
		pnlStatus.add(lblGamesWon2);
		lblGamesWon2.setLocation(txtPlayer2.getX() + txtPlayer2.getWidth() + 8, txtPlayer2.getY());
		lblGamesWon2.setSize(80, 20);

		txtGamesWon2 = new JTextField();
		pnlStatus.add(txtGamesWon2);
		txtGamesWon2.setEditable(false);
		txtGamesWon2.setLocation(lblGamesWon2.getX() + lblGamesWon2.getWidth(), lblGamesWon2.getY());
		txtGamesWon2.setSize(100, 20);
	}

	public void actionPerformed(ActionEvent e) {
		if (btnStartServer.equals(e.getSource()))
			startServer();
		else if (btnStartGame.equals(e.getSource()))
			startGame();
	}

	private void startServer() {
		server = new Server(Program.config.getString("BindIP"), Program.config.getInt("BindPort"));
		server.start();
		// The button is disabled afterwards, so only one server is started from this window.
		btnStartServer.setEnabled(false);
	}

	private void startGame() {
		txtGamesWon1.setText("0");
		txtGamesWon2.setText("0");
		// Expects the server to have been started and to hold clients 0 and 1. The win counts are
		// reset first so updateScores can parse them.
		judge = new Judge(server.getClient(0), server.getClient(1), pnlBoard.getGame());
		judge.start();
		btnStartGame.setEnabled(false);
	}
}
