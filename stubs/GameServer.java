/*
 * Stand-in for the game server (stubs/): not the real server. It listens on 127.0.0.1 at the
 * port given as its argument, reads the game's messages (command byte, 2-byte length, payload),
 * logs each one and answers it with the command and payload it received.
 * Run: java stubs/GameServer.java 15555
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class GameServer {
    public static void main(String[] args) throws Exception {
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("stand-in game server on 127.0.0.1:" + args[0]);
        while (true) {
            Socket client = server.accept();
            new Thread(() -> serve(client)).start();
        }
    }

    static void serve(Socket client) {
        String who = client.getRemoteSocketAddress().toString();
        try (Socket c = client) {
            DataInputStream in = new DataInputStream(c.getInputStream());
            DataOutputStream out = new DataOutputStream(c.getOutputStream());
            while (true) {
                byte command = in.readByte();
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                System.out.println(who + " got " + command + " \"" + new String(payload, "UTF-8") + "\"");
                out.writeByte(command);
                out.writeShort(payload.length);
                out.write(payload);
                out.flush();
            }
        } catch (Exception e) {
            System.out.println(who + " closed");
        }
    }
}
