/*
 * Keeps one protobuf-over-TCP connection to the device and sends TGAppPackage messages on it. The
 * constructor sets up a blocking Netty Bootstrap whose pipeline splits incoming frames by varint32
 * length and decodes them as TGAppPackage. On the way out, it encodes messages and prefixes them
 * with their length, and it hands inbound packages to a TcpClientHandler. SendPackage connects on
 * demand through ConnectServer, then writes through the stored channel context and waits for the
 * write to finish. mConnected and mChannelContext are shared state, updated by connect,
 * channelActive, channelInactive, DisConnect and failed sends.
 */
package com.zalriria.lyx.proto;

import android.util.Log;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.oio.OioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.oio.OioSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;

public class TcpClient extends Bootstrap {

    private final String TAG = getClass().getSimpleName();
    // The dash-cam's address; the system properties lyx.deviceHost and lyx.devicePort point the app at another one.
    private int port = Integer.getInteger("lyx.devicePort", 9000);
    private String host = System.getProperty("lyx.deviceHost", "192.168.43.1");

    private Bootstrap bootstrap;
    /**
     * Set by a successful connect; cleared by channelInactive, DisConnect and failed sends.
     * ConnectServer skips reconnecting while it is true.
     */
    private boolean mConnected;
    /**
     * Context that SendPackage writes through; set after connect and again by channelActive.
     */
    private ChannelHandlerContext mChannelContext;

    public TcpClient() {
        bootstrap = new Bootstrap();
        bootstrap.channel(OioSocketChannel.class);
        bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
        // OIO is blocking I/O with one thread per channel; a connect attempt gives up after 1000
        // ms, and the socket buffers are 1024 bytes in and 15 KiB out.
        bootstrap.group(new OioEventLoopGroup());
        bootstrap.option(ChannelOption.SO_RCVBUF, 1024);
        bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 1000);
        bootstrap.option(ChannelOption.SO_SNDBUF, 15 * 1024);
        bootstrap.remoteAddress(host, port);
        bootstrap.handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel ch) throws Exception {
                // Inbound packages pass the frame decoder, then ProtobufDecoder. Outbound ones
                // pass ProtobufEncoder, then the length prepender, because outbound events travel
                // from the tail of the pipeline.
                ch.pipeline().addLast(new ProtobufVarint32FrameDecoder());
                ch.pipeline().addLast(new ProtobufDecoder(TGMessage.TGAppPackage.getDefaultInstance()));
                ch.pipeline().addLast(new ProtobufVarint32LengthFieldPrepender());
                ch.pipeline().addLast(new ProtobufEncoder());
                // Added last so it receives decoded TGAppPackage objects; the overrides keep this
                // client's connection fields in step with the channel.
                ch.pipeline().addLast(new TcpClientHandler() {
                    @Override
                    public void channelActive(ChannelHandlerContext ctx) throws Exception {
                        mChannelContext = ctx;
                    }

                    @Override
                    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
                        super.channelInactive(ctx);
                        mConnected = false;
                        ctx.close();
                    }
                });
            }
        });
    }

    /* 连接TCP设备 */
    public boolean ConnectServer() {
        // A true mConnected is trusted without probing the socket; otherwise a single connect
        // attempt decides the result.
        boolean ok = true;
        if (mConnected) {
            // already connected
            Log.d(TAG, "ConnectServer: already connected");
            ok = true;
        } else {
            // connect
            if (!connectToServer()) {
                ok = false;
            }
        }
        return ok;
    }

    /* 断开连接 */
    public void DisConnect() {
        if (mChannelContext != null) {
            mChannelContext.close();
        }
        mConnected = false;
    }

    /**
     * An interrupted wait leaves future null, which counts as a failed connect.
     */
    private boolean connectToServer() {
        ChannelFuture future = null;
        try {
            future = bootstrap.connect(host, port).await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Log.d(TAG, "connectToServer: " + e.getMessage());
        }
        mConnected = future != null && future.isSuccess();
        if (mConnected) {
            // channelActive may run after the connect future completes; the handler is last in the pipeline.
            mChannelContext = future.channel().pipeline().lastContext();
            Log.d(TAG, "connectToServer: ok");
            return true;
        } else {
            Log.d(TAG, "connectToServer: fail");
            return false;
        }
    }

    public boolean SendPackage(TGMessage.TGAppPackage pack) {
        boolean ok = false;
        if (ConnectServer()) {
            // A missing context resets mConnected, so the next call reconnects instead of failing
            // the same way.
            if (mChannelContext == null) {
                mConnected = false;
                return ok;
            }
            ChannelFuture future = null;
            try {
                // Waiting on the write blocks the calling thread until the write either completes
                // or fails.
                future = mChannelContext.writeAndFlush(pack).await();
                if (future.isSuccess()) {
                    Log.d(TAG, "SendPackage: success");
                    ok = true;
                } else {
                    Log.d(TAG, "SendPackage: fail");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                mConnected = false;
                mChannelContext.close();
                mChannelContext = null;
            }
        }
        return ok;
    }
}
