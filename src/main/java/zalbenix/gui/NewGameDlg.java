/*
 * Modal question asked between games: switch colours and continue, replay, or stop the server.
 * showNewGameDlg blocks in setVisible(true) until a button hides the dialog, then returns the
 * choice as one of the int constants.
 */
package zalbenix.gui;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class NewGameDlg extends Dialog implements ActionListener {

	public static final int NONE = 0;
	public static final int STOP = 1;
	public static final int CONTINUE = 2;
	public static final int SWITCH_COLORS = 3;
	
	private static NewGameDlg instance;
	/**
	 * One dialog is reused, so the parent passed on the first call is kept for all later ones.
	 */
	public static int showNewGameDlg(Frame parent) {
		if (instance == null)
			instance = new NewGameDlg(parent);
		instance.setVisible(true);
		return instance.getResult();
	}

	private static final long serialVersionUID = -1895893932866363030L;
	/**
	 * Not reset between showings, so it holds the last button pressed; it is NONE only until the
	 * first press.
	 */
	private int result;
	
	public int getResult() {
		return result;
	}

	private JLabel lblQuestion;
	private JPanel pnlButtons;
	private JButton btnSwitch;
	private JButton btnReplay;
	private JButton btnStop;

	private NewGameDlg(Frame parent) {
		super(parent, true);
		this.result = NONE;
		initControls();
	}

	public void actionPerformed(ActionEvent e) {
		if (btnSwitch == e.getSource()) {
			result = SWITCH_COLORS;
		} else if (btnReplay == e.getSource()) {
			result = CONTINUE;
		} else if (btnStop == e.getSource()) {
			result = STOP;
		}
		setVisible(false);
	}

	protected void initControls() {
		setLayout(new BorderLayout());
		lblQuestion = new JLabel("Switch colors and continue, replay or shut down the server?");
		add(lblQuestion, BorderLayout.CENTER);
		
		pnlButtons = new JPanel();
		add(pnlButtons, BorderLayout.SOUTH);
		
		btnSwitch = new JButton("Switch colors");
		pnlButtons.add(btnSwitch);
		btnSwitch.addActionListener(this);
		
		btnReplay = new JButton("Replay");
		pnlButtons.add(btnReplay);
		btnReplay.addActionListener(this);
		
		btnStop = new JButton("Stop server");
		pnlButtons.add(btnStop);
		btnStop.addActionListener(this);

		// pack sizes the dialog to fit the question label and the button row.
		pack();
	}
}
