// Stand-in for the dash-cam (a device that can't be had here): a TCP server on loopback speaking
// the camera's protocol, varint32-framed TGAppPackage messages, on as many connections at once as
// the app opens. It answers the G3 commands from its own state and serves the media files of a
// folder given at its start (subfolders picture, video, crash_picture, crash_video).
package dashcam;

import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.zalriria.lyx.proto.TGMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class DashCamServer {
    /** Where the camera keeps its media; the app names the folders under it. */
    static final String SDCARD = "/mnt/external_sdio/okl_driverlogger/";
    /** How much of a firmware file the camera asks the app for at a time. */
    static final int UPDATE_CHUNK = 64 * 1024;

    private final ServerSocket server;
    private final Thread acceptor;
    private final List<Socket> connections = new ArrayList<Socket>();
    private final File media;
    private TGMessage.TGDeviceInfo deviceInfo;
    private TGMessage.TGSensitivity sensitivity = TGMessage.TGSensitivity.newBuilder()
            .setHNormal(2000).setVNormal(2000).setHNormalCnt(2).setVNormalCnt(2)
            .setHSleep(1000).setVSleep(1000).setHSleepCnt(1).setVSleepCnt(1).build();
    private TGMessage.TGParam param = TGMessage.TGParam.newBuilder().setAgps(1).setRecordSound(1).build();
    /** The firmware the app is sending, and how much of it has come. */
    private TGMessage.TGSystemUpdate update;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    /** Starts on 127.0.0.1 (port 0 picks a free one) as the camera with that IMEI. */
    public DashCamServer(int port, String imei, File media) throws IOException {
        this.media = media;
        this.deviceInfo = TGMessage.TGDeviceInfo.newBuilder().setApp("G3-1.0.0").setImei(imei).setDvr("2.0")
                .setProxy("1.1").setIccid("89860000000000000001").setObd("3.0").setObdid("OBD001")
                .setLocation(TGMessage.TGLocation.newBuilder().setLat(31.272737).setLon(120.743591))
                .setGsensor(TGMessage.TGGsensor.newBuilder().setGx(3).setGy(-2).setGz(1000))
                .setBatVoltage(12.6).setEngineSpeed(800).build();
        server = new ServerSocket();
        // a camera started again takes the same port at once
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        acceptor = new Thread(this::accept, "dashcam");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Stops listening and drops the connections, as a camera switched off. */
    public void stop() throws IOException {
        server.close();
        // the port is let go only once the thread waiting in accept has left it
        try {
            acceptor.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (connections) {
            for (Socket socket : connections) {
                socket.close();
            }
        }
    }

    /** The firmware that has fully arrived, or null. */
    public synchronized String installedUpdate() {
        return update != null && received.size() == update.getSize() ? update.getVersion() : null;
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                synchronized (connections) {
                    connections.add(socket);
                }
                Thread connection = new Thread(() -> serve(socket), "dashcam-connection");
                connection.setDaemon(true);
                connection.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            TGMessage.TGAppPackage request;
            while ((request = TGMessage.TGAppPackage.parseDelimitedFrom(in)) != null) {
                for (TGMessage.TGAppPackage reply : answer(request)) {
                    reply.writeDelimitedTo(out);
                }
                out.flush();
            }
        } catch (IOException e) {
            // the app or the camera closed the connection
        } finally {
            synchronized (connections) {
                connections.remove(socket);
            }
        }
    }

    /** The packages the camera sends back for a request, none or more. */
    private List<TGMessage.TGAppPackage> answer(TGMessage.TGAppPackage request) throws IOException {
        List<TGMessage.TGAppPackage> replies = new ArrayList<TGMessage.TGAppPackage>();
        if (request.getName().equals("g3.system.update")) {
            synchronized (this) {
                update = TGMessage.TGSystemUpdate.parseFrom(request.getData());
                received.reset();
                // the camera takes the update, then pulls the file from the app
                replies.add(reply("g3.update", 0, "", null));
                replies.add(nextUpdateRequest());
            }
        } else {
            TGMessage.TGAppPackage reply = answerOne(request);
            if (reply != null) {
                replies.add(reply);
            }
        }
        return replies;
    }

    private synchronized TGMessage.TGAppPackage answerOne(TGMessage.TGAppPackage request) throws IOException {
        ByteString data = request.getData();
        switch (request.getName()) {
            case "g3.device":
                return reply("g3.device", 0, "", deviceInfo);
            case "g3.sensitivity.get":
                return reply("g3.sensitivity.get", 0, "", sensitivity);
            case "g3.sensitivity.set":
                sensitivity = TGMessage.TGSensitivity.parseFrom(data);
                return reply("g3.sensitivity.set", 0, "", null);
            case "g3.param.get":
                return reply("g3.param.get", 0, "", param);
            case "g3.param.set":
                // only the parameter that is sent changes
                param = param.toBuilder().mergeFrom(TGMessage.TGParam.parseFrom(data)).build();
                return reply("g3.param.set", 0, "", null);
            case "g3.sdcard.format":
                for (String folder : new String[]{"picture", "video", "crash_picture", "crash_video"}) {
                    File[] files = new File(media, folder).listFiles();
                    for (File f : files == null ? new File[0] : files) {
                        f.delete();
                    }
                }
                return reply("g3.sdcard.format", 0, "", null);
            case "g3.file.list": {
                TGMessage.TGFileList.Builder list = TGMessage.TGFileList.newBuilder();
                File[] files = local(TGMessage.TGFile.parseFrom(data).getFile()).listFiles();
                if (files == null) {
                    return reply("g3.file.list", -1, "目录不存在", null);
                }
                java.util.Arrays.sort(files);
                for (File f : files) {
                    list.addFile(f.getName());
                }
                return reply("g3.file.list", 0, "", list.build());
            }
            case "g3.file.get": {
                String path = TGMessage.TGFile.parseFrom(data).getFile();
                File f = local(path);
                if (!f.isFile()) {
                    return reply("g3.file.get", -1, "文件不存在", null);
                }
                return reply("g3.file.get", 0, "", TGMessage.TGFileInfo.newBuilder().setFile(path).setSize((int) f.length()).build());
            }
            case "g3.block.upload":
                return upload(TGMessage.TGBlockRequest.parseFrom(data));
            case "g3.file.delete":
                local(TGMessage.TGFile.parseFrom(data).getFile()).delete();
                return reply("g3.file.delete", 0, "", null);
            case "g3.block.download":
                return download(TGMessage.TGResponse.parseFrom(data));
            default:
                return reply(request.getName(), -1, "不支持的命令", null);
        }
    }

    /** One block of a media file: as much as was asked, but no more than remains. */
    private TGMessage.TGAppPackage upload(TGMessage.TGBlockRequest request) throws IOException {
        File f = local(request.getFile());
        if (!f.isFile()) {
            return reply("g3.block.upload", -1, "文件不存在", TGMessage.TGBlock.getDefaultInstance());
        }
        int total = (int) f.length();
        int offset = request.getProcess().getOffset();
        int block = Math.max(0, Math.min(request.getProcess().getBlock(), total - offset));
        byte[] bytes = new byte[block];
        try (RandomAccessFile file = new RandomAccessFile(f, "r")) {
            file.seek(offset);
            file.readFully(bytes);
        }
        TGMessage.TGBlock answer = TGMessage.TGBlock.newBuilder().setFile(request.getFile())
                .setProcess(TGMessage.Process.newBuilder().setTotal(total).setOffset(offset).setBlock(block))
                .setData(ByteString.copyFrom(bytes)).build();
        return reply("g3.block.upload", 0, "", answer);
    }

    /** A block of the firmware from the app; the request for the next one, until it is whole. */
    private TGMessage.TGAppPackage download(TGMessage.TGResponse response) throws IOException {
        if (update == null || response.getCode() != 0) {
            return null;
        }
        TGMessage.TGBlock block = TGMessage.TGBlock.parseFrom(response.getData());
        block.getData().writeTo(received);
        return received.size() < update.getSize() ? nextUpdateRequest() : null;
    }

    private TGMessage.TGAppPackage nextUpdateRequest() {
        TGMessage.TGBlockRequest request = TGMessage.TGBlockRequest.newBuilder().setFile(update.getFile())
                .setProcess(TGMessage.Process.newBuilder().setTotal(update.getSize()).setOffset(received.size())
                        .setBlock(Math.min(UPDATE_CHUNK, update.getSize() - received.size()))).build();
        return pack("g3.block.download", request.toByteString());
    }

    private File local(String devicePath) {
        return new File(media, devicePath.startsWith(SDCARD) ? devicePath.substring(SDCARD.length()) : devicePath);
    }

    private static TGMessage.TGAppPackage reply(String name, int code, String msg, Message data) {
        TGMessage.TGResponse.Builder response = TGMessage.TGResponse.newBuilder().setCode(code).setMsg(msg);
        if (data != null) {
            response.setData(data.toByteString());
        }
        return pack(name, response.build().toByteString());
    }

    private static TGMessage.TGAppPackage pack(String name, ByteString data) {
        byte crc = 0;
        for (byte b : data.toByteArray()) {
            crc ^= b;
        }
        return TGMessage.TGAppPackage.newBuilder().setSeq(1).setName(name).setData(data).setCrc(crc).build();
    }
}
