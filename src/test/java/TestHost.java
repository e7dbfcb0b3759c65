import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

/**
 * Starts MicroEmulator once, so lcdui, RMS and sockets work in the tests, and opens a server
 * socket that echoes the game's messages.
 */
final class TestHost {
    private static boolean started;

    static synchronized void start() {
        // Synchronized with this flag, so several test classes start the emulator only once.
        if (!started) {
            org.microemu.app.Headless.main(new String[0]);
            started = true;
        }
    }

    /** Waits up to 10 s for Console to print text; true when it did. */
    static boolean printed(String text) throws InterruptedException {
        for (int i = 0; i < 1000 && !Console.lines.contains(text); i++) {
            Thread.sleep(10);
        }
        return Console.lines.contains(text);
    }

    /** A server on 127.0.0.1 that records "command payload" of each message and echoes it. */
    static ServerSocket echo(final Vector received) throws Exception {
        // Port 0 lets the system pick a free port, and binding to loopback keeps the server local.
        final ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        new Thread() {
            public void run() {
                try {
                    // Only one client is ever accepted; a second connection is never answered.
                    Socket client = server.accept();
                    DataInputStream in = new DataInputStream(client.getInputStream());
                    DataOutputStream out = new DataOutputStream(client.getOutputStream());
                    while (true) {
                        byte command = in.readByte();
                        // The length is unsigned, 0 to 65535, and a zero length gives an empty
                        // payload that is still echoed.
                        byte[] payload = new byte[in.readUnsignedShort()];
                        in.readFully(payload);
                        // This uses the platform default charset, unlike the UTF-8 that GameServer
                        // logs with.
                        received.addElement(command + " " + new String(payload));
                        out.writeByte(command);
                        out.writeShort(payload.length);
                        out.write(payload);
                    }
                } catch (Exception e) {
                }
            }
        }.start();
        return server;
    }
}
