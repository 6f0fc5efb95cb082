/*
 * Handles packages arriving from the device in both transfer directions. For an uploaded block, it
 * unwraps a TGResponse holding a TGBlock and appends the block's bytes to a local picture or video
 * file. It then notifies the UI through TGGlobal.handler and the EventBus, and requests the next
 * block until offset plus block reaches total. For a download request, it reads the requested
 * range of a file under the public Downloads folder and replies with a TGResponse carrying either
 * the block or an error code. Every other package is only posted to the EventBus. Replies carry
 * seq 1 and an XOR checksum from getCrc.
 */
package com.zalriria.lyx.proto;

import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.Log;

import com.zalriria.lyx.utils.TGGlobal;
import com.google.protobuf.ByteString;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.greenrobot.eventbus.EventBus;

/**
 * channelRead is overridden directly, so SimpleChannelInboundHandler never calls channelRead0 and
 * does not release messages for this handler.
 */
public class TcpClientHandler extends SimpleChannelInboundHandler<Object> {

    private final String TAG = TcpClientHandler.class.getSimpleName();
    /**
     * Reset from each upload block's name; a name containing neither picture nor video keeps the
     * previous block's values.
     */
    private File dir;
    private File file;

    /**
     * Reader: Read Message
     **/
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        TGMessage.TGAppPackage pack = (TGMessage.TGAppPackage) msg;
        Log.d(TAG, pack.getName());
        if (pack.getName().equalsIgnoreCase(G3Protocol.BLOCK_UPLOAD)) {
            // There are two layers: the package data is a TGResponse, and the response data is the
            // TGBlock.
            TGMessage.TGResponse response = TGMessage.TGResponse.parseFrom(pack.getData());
            TGMessage.TGBlock block = TGMessage.TGBlock.parseFrom(response.getData());
            Log.i(TAG, "getData: offset:" + block.getProcess().getOffset() + ",block:"
                + block.getProcess().getBlock() + ",total:"
                + block.getProcess().getTotal());

            // With storage unmounted, nothing is written or announced, but the next block is still
            // requested below.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Picture is tested first, so a name containing both words is stored as a picture.
                if (block.getFile().contains("picture")) {
                    dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + G3Protocol.LYX_PICTURE);
                } else if (block.getFile().contains("video")) {
                    dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + G3Protocol.LYX_VIDEO);
                }
                if (!dir.exists()) {
                    dir.mkdir();
                }

                if (block.getFile().contains("picture")) {
                    // Keeps the 16 characters that come before the last 4 of the remote name, then
                    // adds .jpg or .mp4; e.g. for a 30-character name the substring is characters
                    // 10 to 25. Names shorter than 20 characters make substring throw.
                    file = new File(dir, block.getFile().substring(block.getFile().length() - 20,
                        block.getFile().length() - 4) + ".jpg");
                } else if (block.getFile().contains("video")) {
                    file = new File(dir, block.getFile().substring(block.getFile().length() - 20,
                        block.getFile().length() - 4) + ".mp4");
                }

                // a name that leads out of the folder is not written
                if (isInsideDir(dir, file)) {
                    // The file is opened in append mode, so blocks must arrive in order, and data
                    // left from an earlier run under the same name stays in front.
                    FileOutputStream writer = new FileOutputStream(file, true);
                    writer.write(block.getData().toByteArray());
                    writer.close();
                }

                // The receiver of TGGlobal.handler gets what 1 with the TGBlock under the key
                // tgblock; this is sent before the EventBus event.
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putSerializable("tgblock", block);
                message.setData(bundle);
                message.what = 1;
                TGGlobal.handler.sendMessage(message);

                EventBus.getDefault().post(new TGMsg(pack));
            }

            // request the next block until the whole file is received
            if (block.getProcess().getOffset() + block.getProcess().getBlock() != block
                .getProcess().getTotal()) {
                // The next request starts at offset plus block and keeps the same block size; e.g.
                // offset 0, block 4096 and total 10000 ask for offset 4096.
                TGMessage.TGBlockRequest.Builder blockBuilder = TGMessage.TGBlockRequest
                    .newBuilder();
                TGMessage.Process process;
                process = TGMessage.Process.newBuilder()
                    .setTotal(block.getProcess().getTotal())
                    .setOffset(block.getProcess().getOffset() + block.getProcess().getBlock())
                    .setBlock(block.getProcess().getBlock()).build();
                blockBuilder.setFile(block.getFile()).setProcess(process).build();
                int crc = getCrc(blockBuilder.build().toByteArray());
                TGMessage.TGAppPackage pkg = TGMessage.TGAppPackage.newBuilder()
                    .setSeq(1)
                    .setName("g3.block.upload")
                    .setData(blockBuilder.build().toByteString())
                    .setCrc(crc).build();
                ChannelFuture future = ctx.writeAndFlush(pkg).await();
                if (!future.isSuccess()) {
                    Log.i(TAG, "send fail");
                }
            }
        } else if (pack.getName().equalsIgnoreCase(G3Protocol.BLOCK_DOWNLOAD)) {
            // Here the device asks for a slice of a file under the public Downloads folder, named
            // relative to that folder.
            TGMessage.TGBlockRequest blockRequest = TGMessage.TGBlockRequest.parseFrom(pack
                .getData());
            Log.i(TAG, "getData: offset:" + blockRequest.getProcess().getOffset() + ",block:"
                + blockRequest.getProcess().getBlock() + ",total:"
                + blockRequest.getProcess().getTotal() + ",file:"
                + blockRequest.getFile());
            TGMessage.TGBlock tgBlock;
            TGMessage.Process process;
            TGMessage.TGResponse.Builder responseBuilder = TGMessage.TGResponse.newBuilder();
            File downloadDir = new File(Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DOWNLOADS);
            File file = new File(Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DOWNLOADS + File.separator + blockRequest.getFile());
            // The containment check runs before the existence check, so a path leading outside
            // Downloads gets the same permission error as an unreadable file.
            if (!isInsideDir(downloadDir, file)) {
                responseBuilder.setCode(-1).setMsg("权限不足,禁止访问");
            } else if (!file.exists()) {
                responseBuilder.setCode(-1).setMsg("文件不存在");
            } else {
                if (!file.canRead()) {
                    responseBuilder.setCode(-1).setMsg("权限不足,禁止访问");
                } else {
                    RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
                    int file_len = (int) randomAccessFile.length();
                    // Block sets the buffer size; e.g. offset 8192 and block 4096 on a 10000-byte
                    // file read 1808 bytes, which are reported as the block length with total
                    // 10000.
                    if (blockRequest.getProcess().getBlock() > 0
                        && blockRequest.getProcess().getOffset() >= 0) {
                        byte[] buf = new byte[blockRequest.getProcess().getBlock()];
                        randomAccessFile.seek(blockRequest.getProcess().getOffset());
                        // At or past end of file, read returns -1; Math.max below keeps the data
                        // empty while the reported block stays -1.
                        int len = randomAccessFile.read(buf);
                        process = TGMessage.Process.newBuilder()
                            .setBlock(len)
                            .setOffset(blockRequest.getProcess().getOffset()).setTotal(file_len)
                            .build();
                        tgBlock = TGMessage.TGBlock.newBuilder()
                            .setFile(blockRequest.getFile())
                            .setProcess(process).setData(ByteString.copyFrom(buf, 0, Math.max(len, 0))).build();
                        responseBuilder.setCode(0).setMsg("正常传输").setData(tgBlock.toByteString())
                            .build();
                    } else {
                        responseBuilder.setCode(-1).setMsg("请求参数错误");
                    }
                    randomAccessFile.close();
                }
            }
            // An error response is sent too, with code -1 and no data, so each handled request
            // gets one reply.
            int crc = getCrc(responseBuilder.build().toByteArray());
            TGMessage.TGAppPackage pkg = TGMessage.TGAppPackage.newBuilder()
                .setSeq(1)
                .setName(G3Protocol.BLOCK_DOWNLOAD)
                .setData(responseBuilder.build().toByteString())
                .setCrc(crc).build();
            ChannelFuture future = ctx.writeAndFlush(pkg).await();
            if (!future.isSuccess()) {
                Log.i(TAG, "send fail");
            }

            EventBus.getDefault().post(new TGMsg(pack));
        } else {
            EventBus.getDefault().post(new TGMsg(pack));
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext channelHandlerContext, Object msg)
        throws Exception {
    }

    /**
     * Closing fires channelInactive, which in TcpClient's subclass clears its connected flag.
     */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        Log.d(TAG, "exceptionCaught: ");
        Log.e(TAG, cause.getMessage());
        ctx.close();
    }

    /**
     * Canonical paths resolve .. segments and symbolic links before the comparison. The trailing
     * separator stops a sibling folder whose name merely starts with the same text from matching,
     * and the folder itself returns false.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.startsWith(prefix);
    }

    // XOR checksum over all bytes
    public static int getCrc(byte[] buf) {
        byte crc = 0x00;
        for (int i = 0; i < buf.length; i++) {
            crc ^= buf[i];
        }
        // The XOR is kept in a byte, so the returned int is sign-extended into the range -128 to
        // 127; e.g. bytes 0x0F and 0xF0 give 0xFF, returned as -1, and an empty array gives 0.
        return crc;
    }
}
