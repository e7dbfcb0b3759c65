import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * One message to or from the game server: a command byte and a payload, sent as the command
 * byte, a 2-byte length and the payload.
 */
public final class Buffer {
    public static final byte HELLO = (byte) 0xE5;
    /** Payload "map zone": go there. */
    public static final byte PLACE = 20;
    /** Payload: the ping's number. */
    public static final byte PING = 21;

    public final byte command;
    public final byte[] payload;

    public Buffer(byte command) {
        // An empty payload is sent with length 0.
        this(command, new byte[0]);
    }

    public Buffer(byte command, byte[] payload) {
        this.command = command;
        this.payload = payload;
    }

    public Buffer(byte command, String text) {
        // Uses the platform's default charset, the same one text() decodes with.
        this(command, text.getBytes());
    }

    public final String text() {
        return new String(payload);
    }

    public final void write(DataOutputStream out) throws IOException {
        out.writeByte(command);
        // The payload must be at most 65535 bytes; writeShort keeps only the low 16 bits.
        out.writeShort(payload.length);
        out.write(payload);
        out.flush();
    }

    public static Buffer read(DataInputStream in) throws IOException {
        byte command = in.readByte();
        // The length is read unsigned, 0 to 65535, matching write.
        byte[] payload = new byte[in.readUnsignedShort()];
        // Blocks until the whole payload arrives; throws EOFException if the stream ends first.
        in.readFully(payload);
        return new Buffer(command, payload);
    }

    /** Queues a message for a writer thread; null tells the writer to end. */
    public static void put(Vector queue, Buffer message) {
        synchronized (queue) {
            queue.addElement(message);
            // Wakes the writer blocked in sendAll.
            queue.notifyAll();
        }
    }

    /** Sends the queued messages until the null one or a write failure. */
    public static void sendAll(Vector queue, DataOutputStream out) {
        try {
            while (true) {
                Buffer message;
                synchronized (queue) {
                    while (queue.isEmpty()) {
                        queue.wait();
                    }
                    // The head is only peeked here and removed after it has been written.
                    message = (Buffer) queue.elementAt(0);
                }
                // null stays in the queue, so a later sendAll on the same queue ends at once.
                if (message == null) {
                    return;
                }
                message.write(out);
                queue.removeElement(message);
            }
        } catch (Exception e) {
        }
    }
}
