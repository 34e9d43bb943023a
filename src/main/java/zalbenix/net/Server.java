/*
 * Runs as a background thread that binds a server socket and accepts connections until it holds
 * two accepted clients, then closes the listener. Each socket is turned into a client by
 * Program.getNewClient; a client whose handshake fails has its socket closed and does not take a
 * seat. After each accepted client the main form's player names are updated while holding the
 * form's monitor. Any exception is passed to ExceptionHandler and ends the loop, and the finally
 * block closes the listener in both cases.
 */
package zalbenix.net;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import zalbenix.Program;
import zalbenix.gui.MainForm;
import zalbenix.util.ExceptionHandler;

/**
 * Handles the network connectivity.
 */

public class Server extends Thread {
    public Server(String ipAddress, int port) {
        ip = ipAddress;
        this.port = port;
        clients = new ArrayList<>();
    }
    
    public void run() {
        Program.logger.log(this, "Server started");
		try {
            bindSocket();
            // Rejected attempts do not raise the count, so the loop ends after exactly two
            // accepted clients.
            while (clients.size() < 2) {
                Socket socket = server.accept();
                Client client = Program.getNewClient(socket);
                if (!client.isAccepted()) {
                    Program.logger.log(this, "Invalid connection attempt: unknown client.");
                    socket.close();
                    continue;
                }
                clients.add(client);
                synchronized (MainForm.getInstance()) {
                    // After the first accept this passes the first name and null; after the second
                    // it passes both names.
                    MainForm.getInstance().setPlayerNames(clients.size() < 1 ? null : clients.get(0).getName(),
                            clients.size() < 2 ? null : clients.get(1).getName());
                }
            }
		} catch (IOException ex) {
            ExceptionHandler.handleException("", ex);
        } catch (Exception ex) {
            ExceptionHandler.handleException("", ex);
        } finally {
            // Frees the port once both seats are taken or the thread ends on an error.
            try {
                if (server != null) server.close();
            } catch (IOException ex) {
                ExceptionHandler.handleException("", ex);
            }
        }
    }
    
    /**
     * Returns a connected client by its index.
     * @param id index of the client
     * @return Client object, or null if the index is out of range
     */
    public Client getClient(int id) {
        // Out-of-range indexes, including any index before a client has connected, give null
        // instead of throwing.
        if (id < 0 || id >= clients.size()) return null;
        return clients.get(id);
    }
    
	private void bindSocket() throws IOException {
		server = new ServerSocket();
		InetSocketAddress addr;
		// Without an address the socket binds to the wildcard address, listening on every local
		// interface at the given port.
		if (ip == null || ip.isEmpty()) addr = new InetSocketAddress(port);
		else addr = new InetSocketAddress(ip, port);
		server.bind(addr);
	}

    private List<Client> clients;
    private String ip;
    private int port;
	private ServerSocket server;
}
