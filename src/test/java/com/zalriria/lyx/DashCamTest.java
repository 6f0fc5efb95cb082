/*
 * Drives the app's dash-cam protocol end to end against the dash-cam that
 * AppStartTest.startStandIns starts. Requests go out through TcpClient. Every reply the app
 * decodes is posted on EventBus as a TGMsg, which onEvent copies into a blocking queue that the
 * tests poll with a 5 s limit. Registering in setUp and unregistering in tearDown confines that
 * queue to one test. The last test skips the network and hands blocks straight to
 * TGGlobal.handler, to check how kept progress becomes the download button's label.
 */
package com.zalriria.lyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.google.protobuf.ByteString;
import com.zalriria.lyx.proto.TGMessage;
import com.zalriria.lyx.proto.TGMsg;
import com.zalriria.lyx.proto.TGProtoCache;
import com.zalriria.lyx.proto.TcpClient;
import com.zalriria.lyx.proto.TcpClientHandler;
import com.zalriria.lyx.utils.TGGlobal;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Packages to the dash-cam stand-in through TcpClient, answers back through TcpClientHandler. */
@RunWith(RobolectricTestRunner.class)
public class DashCamTest {

    /**
     * EventBus fills this queue and the test thread drains it, so a thread-safe queue is needed. A
     * poll that times out returns null, and the getName that follows then throws a
     * NullPointerException.
     */
    private final LinkedBlockingQueue<TGMessage.TGAppPackage> received = new LinkedBlockingQueue<TGMessage.TGAppPackage>();

    @Subscribe
    public void onEvent(TGMsg msg) {
        received.add(msg.getMsg());
    }

    @Before
    public void setUp() throws Exception {
        AppStartTest.startStandIns();
        // The app first uses TGGlobal on the main thread, at login, so its handler runs there.
        assertNotNull(TGGlobal.handler);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Without unregistering, this instance would keep taking replies that belong to later
        // tests.
        EventBus.getDefault().unregister(this);
    }

    /** A request as the screens build one. */
    private static TGMessage.TGAppPackage pack(String name, ByteString data) {
        // The sequence is fixed at 1. The CRC is computed by TcpClientHandler's helper over the
        // very bytes placed in data, so CRC and payload always agree.
        return TGMessage.TGAppPackage.newBuilder().setSeq(1).setName(name).setData(data)
                .setCrc(TcpClientHandler.getCrc(data.toByteArray())).build();
    }

    @Test
    public void aParameterSetIsReadBack() throws Exception {
        TcpClient client = new TcpClient();
        // Only the true return is checked here; the dash-cam's answer arrives later through the
        // queue.
        assertTrue(client.SendPackage(pack("g3.param.set", TGMessage.TGParam.newBuilder().setRecordSound(0).build().toByteString())));
        assertEquals("g3.param.set", received.poll(5, TimeUnit.SECONDS).getName());
        client.SendPackage(pack("g3.param.get", TGMessage.TGOptional.newBuilder().setMsg("get info").build().toByteString()));
        TGMessage.TGAppPackage reply = received.poll(5, TimeUnit.SECONDS);
        assertEquals("g3.param.get", reply.getName());
        // The get reply nests twice: the package data parses as a TGResponse, whose own data
        // parses as the TGParam. A recordSound of 0 shows the earlier set reached the dash-cam,
        // while agps keeps the dash-cam's value of 1.
        TGMessage.TGParam param = TGMessage.TGParam.parseFrom(TGMessage.TGResponse.parseFrom(reply.getData()).getData());
        assertEquals(0, param.getRecordSound());
        assertEquals(1, param.getAgps());
        client.DisConnect();
    }

    @Test
    public void aFileIsDownloadedBlockByBlock() throws Exception {
        String name = "20251214120000_B.jpg";
        // 1536 KiB is 1572864 bytes, which is more than one 1048576-byte block. The i * 31 pattern
        // makes bytes at different offsets differ, so a block written at the wrong offset fails
        // the array comparison.
        byte[] content = new byte[1536 * 1024];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (i * 31);
        }
        File onCamera = new File(AppStartTest.dashCamMedia(), "crash_picture/" + name);
        Files.write(onCamera.toPath(), content);
        try {
            // The dash-cam's path for the file just written into its crash_picture folder.
            String path = "/mnt/external_sdio/okl_driverlogger/crash_picture/" + name;
            // The first request asks for offset 0 and min(1572864, 1048576) = 1048576 bytes.
            TGMessage.Process process = TGMessage.Process.newBuilder().setTotal(content.length).setOffset(0)
                    .setBlock(Math.min(content.length, 1048576)).build();
            new TcpClient().SendPackage(pack("g3.block.upload",
                    TGMessage.TGBlockRequest.newBuilder().setFile(path).setProcess(process).build().toByteString()));
            // Two g3.block.upload replies are expected for the 1.5 MiB file.
            assertEquals("g3.block.upload", received.poll(5, TimeUnit.SECONDS).getName());
            assertEquals("g3.block.upload", received.poll(5, TimeUnit.SECONDS).getName());
            // Runs the work still queued on the main looper, so the phone-side file and the kept
            // progress are complete before they are checked.
            shadowOf(Looper.getMainLooper()).idle();

            File onPhone = new File(Environment.getExternalStorageDirectory(), "lyx_picture/20251214120000_B.jpg");
            assertEquals(content.length, onPhone.length());
            assertTrue(java.util.Arrays.equals(content, Files.readAllBytes(onPhone.toPath())));
            assertEquals("已下载", TGProtoCache.getDownLoadResult(path));
        } finally {
            // The dash-cam's file is removed even when an assertion fails, so it does not appear
            // in other tests' file lists.
            onCamera.delete();
        }
    }

    /** A received block, kept as TcpClientHandler hands it to TGGlobal. */
    private static void received(String path, int offset, int block, int total) {
        // The TGBlock goes into the Bundle under the tgblock key. The Message is given straight to
        // handleMessage, so it is handled synchronously on the test thread without passing through
        // the looper.
        android.os.Bundle data = new android.os.Bundle();
        data.putSerializable("tgblock", TGMessage.TGBlock.newBuilder().setFile(path)
                .setProcess(TGMessage.Process.newBuilder().setOffset(offset).setBlock(block).setTotal(total)).build());
        android.os.Message message = new android.os.Message();
        message.what = TGGlobal.UPLOAD;
        message.setData(data);
        TGGlobal.handler.handleMessage(message);
    }

    /** What a file's download button offers from its kept progress: download, the percentage, resume after 10 s, done. */
    @Test
    public void progressRules() throws Exception {
        String path = "/mnt/external_sdio/okl_driverlogger/video/20251214100000_F.mp4";
        // No progress is kept yet for this path.
        assertEquals("下载", TGProtoCache.getDownLoadResult(path));
        received(path, 0, 1048576, 3145728);
        // 1048576 of 3145728 bytes is one third, shown as 33% with the fraction dropped. 3145728
        // bytes is 3 × 1048576, shown as 3.00M.
        assertEquals("33%", TGProtoCache.getDownLoadResult(path));
        assertEquals("3.00M", TGProtoCache.getDownloadSize(path));
        // Kept progress lives in Realm, so changing its time needs a write transaction. Setting it
        // 11 s back makes it older than the 10 s limit, and the label turns to 继续.
        com.zalriria.lyx.utils.TGAppHelper.RealmDB().beginTransaction();
        TGProtoCache.fetchProcess(path).setTime(System.currentTimeMillis() - 11000);
        com.zalriria.lyx.utils.TGAppHelper.RealmDB().commitTransaction();
        assertEquals("继续", TGProtoCache.getDownLoadResult(path));
        received(path, 1048576, 1048576, 3145728);
        // The second block updates the single TGProcess record for the path instead of adding
        // another one.
        assertEquals(1, com.zalriria.lyx.utils.TGAppHelper.RealmDB().where(com.zalriria.lyx.proto.TGProcess.class).findAll().size());
        // Offset 2097152 plus block 1048576 reaches the total of 3145728, so the download counts
        // as finished.
        received(path, 2097152, 1048576, 3145728);
        assertEquals("已下载", TGProtoCache.getDownLoadResult(path));
        assertTrue(TGProtoCache.isEqualProcess(path));
    }
}
