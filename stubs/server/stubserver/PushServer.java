/*
 * Stand-in for the push server of cn.ralrotra.push.TuisongService, which cannot be had (JDK only).
 * TCP frames: hand(1) version(2) cmdId(2) randomId(2) md5(32 hex of the body) time(4) length(2) body.
 * It answers the app's register (cmd 1, body: UTF app id, UTF login string) with a token (hand 2, same
 * randomId, body: UTF token), and sends the notices it holds (hand 3, cmd 3, body: int scId, int softId,
 * long newLastId, UTF content, int zhuiType, int zhuiId) to each registered connection.
 * Start: java stubserver.PushServer [port]   (the app's settings push_host/push_port point at it).
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushServer {

    public static final int DEFAULT_PORT = 18425;
    static final short CMD_REGISTER = 1;
    static final short CMD_NOTICE = 3;

    private final ServerSocket socket;
    private final List<DataOutputStream> clients = new CopyOnWriteArrayList<>();
    private final List<byte[]> notices = new ArrayList<>();
    /** The tokens handed out, one a registered connection, with the login string it came with. */
    public final List<String> registered = new CopyOnWriteArrayList<>();
    private short nextId = 1;

    public PushServer(int port) throws IOException {
        socket = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::accept, "push-server");
        t.setDaemon(true);
        t.start();
    }

    /** Holds a notice and sends it to every registered connection (and to those that register later). */
    public synchronized void notice(int scId, int softId, long newLastId, String content, int zhuiType, int zhuiId)
            throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(body);
        out.writeInt(scId);
        out.writeInt(softId);
        out.writeLong(newLastId);
        out.writeUTF(content);
        out.writeInt(zhuiType);
        out.writeInt(zhuiId);
        byte[] frame = frame((byte) 3, CMD_NOTICE, nextId++, body.toByteArray());
        notices.add(frame);
        for (DataOutputStream c : clients) {
            write(c, frame);
        }
    }

    public void close() throws IOException {
        socket.close();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                Thread t = new Thread(() -> serve(s), "push-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket conn = s) {
            DataInputStream in = new DataInputStream(conn.getInputStream());
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            while (true) {
                byte hand = in.readByte();
                in.readShort();
                short cmd = in.readShort();
                short randomId = in.readShort();
                in.readFully(new byte[32 + 4]);
                byte[] body = new byte[in.readShort()];
                in.readFully(body);
                if (hand == 1 && cmd == CMD_REGISTER) {
                    DataInputStream b = new DataInputStream(new java.io.ByteArrayInputStream(body));
                    String appId = b.readUTF();
                    String login = b.readUTF();
                    String token = appId + "-" + Integer.toHexString((login + registered.size()).hashCode());
                    registered.add(token + " " + login);
                    ByteArrayOutputStream reply = new ByteArrayOutputStream();
                    new DataOutputStream(reply).writeUTF(token);
                    write(out, frame((byte) 2, CMD_REGISTER, randomId, reply.toByteArray()));
                    synchronized (this) {
                        for (byte[] n : notices) {
                            write(out, n);
                        }
                        clients.add(out);
                    }
                }
            }
        } catch (IOException e) {
            // the connection ended
        }
    }

    private static void write(DataOutputStream out, byte[] frame) {
        try {
            synchronized (out) {
                out.write(frame);
                out.flush();
            }
        } catch (IOException e) {
            // a closed connection drops the frame
        }
    }

    static byte[] frame(byte hand, short cmd, short randomId, byte[] body) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(frame);
        out.writeByte(hand);
        out.writeShort(1);
        out.writeShort(cmd);
        out.writeShort(randomId);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
                hex.append(String.format("%02x", b));
            }
            out.write(hex.toString().getBytes("US-ASCII"));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        out.writeInt((int) (System.currentTimeMillis() / 1000));
        out.writeShort(body.length);
        out.write(body);
        return frame.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        new PushServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("push server on 127.0.0.1:" + (args.length > 0 ? args[0] : DEFAULT_PORT));
        Thread.currentThread().join();
    }
}
