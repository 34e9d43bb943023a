package zalbenix.gui;

import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import zalbenix.Program;
import zalbenix.util.Logger;
import zalbenix.util.Resources;

/**
 * Test helper: starts the program as Program.main does, on the shipped zalbenix.ini with the
 * test's own settings on top, a free port and the logs in a folder of their own, and drives the
 * form through its buttons.
 */
public class Referee {
	private static File dir;
	private static int port;

	public static MainForm start(String... settings) throws Exception {
		dir = Files.createTempDirectory("zalbenix").toFile();
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		File ini = new File(dir, "zalbenix.ini");
		Files.writeString(ini.toPath(), Files.readString(Path.of("zalbenix.ini")) + "\nBindPort=" + port
				+ "\nGame.LogFile=" + new File(dir, "game%.log") + "\nGame.PauseBetweenMoves=0\nGame.LogToConsole=0\n"
				+ String.join("\n", settings) + "\n");
		assertTrue(Program.startup());
		Program.config = new Resources(ini.getPath());
		Program.logger = new Logger(false, new File(dir, "zalbenix.log").getPath());
		SwingUtilities.invokeAndWait(() -> MainForm.getInstance().setVisible(true));
		return MainForm.getInstance();
	}

	/** Clicks the shown button with this text, in the form or the new game dialog, once it is enabled. */
	public static void click(String text) throws Exception {
		for (int i = 0; i < 500; i++) {
			for (Window w : Window.getWindows()) {
				AbstractButton b = w.isShowing() ? find(w, text) : null;
				if (b != null && b.isEnabled()) {
					SwingUtilities.invokeAndWait(b::doClick);
					return;
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no button " + text);
	}

	private static AbstractButton find(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
				return (AbstractButton) child;
			AbstractButton b = child instanceof Container ? find((Container) child, text) : null;
			if (b != null) return b;
		}
		return null;
	}

	/** Player 1's name and games won, then player 2's, as the form shows them. */
	public static List<String> fields() {
		List<String> texts = new ArrayList<>();
		for (Component c : MainForm.getInstance().pnlColor1.getParent().getComponents())
			if (c instanceof JTextComponent) texts.add(((JTextComponent) c).getText());
		return texts;
	}

	/** The colour that the swatch of player 1 or 2 paints. */
	public static Color swatch(int player) {
		JPanel p = player == 1 ? MainForm.getInstance().pnlColor1 : MainForm.getInstance().pnlColor2;
		BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		p.paint(img.getGraphics());
		return new Color(img.getRGB(10, 10));
	}

	/** Waits until the judge has played the whole series. */
	public static void finish() throws InterruptedException {
		MainForm.getInstance().judge.join(10000);
	}

	public static String log(String prefix) throws IOException {
		for (File f : dir.listFiles())
			if (f.getName().startsWith(prefix)) return Files.readString(f.toPath());
		throw new AssertionError("no log " + prefix);
	}

	/**
	 * Runs the main method of a class in a JVM of its own, on this test's class path, in the folder
	 * given, and returns its exit status, or -1 when it has not ended within 60 seconds. The
	 * output of a run that fails is printed.
	 */
	public static int launch(Class<?> main, File dir) throws Exception {
		File out = File.createTempFile("zalbenix", ".out");
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), main.getName()).directory(dir).redirectErrorStream(true)
				.redirectOutput(out).start();
		int status = p.waitFor(60, TimeUnit.SECONDS) ? p.exitValue() : -1;
		p.destroyForcibly();
		if (status != 0) System.out.print(Files.readString(out.toPath()));
		return status;
	}

	/** Connects to the server, which binds its port on a thread of its own after Start Server. */
	public static Socket connect() throws Exception {
		for (int i = 0; ; i++) {
			try {
				return new Socket("127.0.0.1", port);
			} catch (IOException ex) {
				if (i == 250) throw ex;
				Thread.sleep(20);
			}
		}
	}

	/** A player program on a real socket: sends the handshake line on connecting. */
	public static class Player {
		private final BufferedReader in;
		private final PrintWriter out;

		public Player(String hello) throws Exception {
			Socket s = connect();
			s.setSoTimeout(10000);
			in = new BufferedReader(new InputStreamReader(s.getInputStream()));
			out = new PrintWriter(s.getOutputStream(), true);
			send(hello);
		}

		public void send(String line) {
			out.println(line);
		}

		public String read() throws IOException {
			return in.readLine();
		}
	}
}
