/*
 * Lists the files in one folder on a remote device, downloads them block by block, opens finished
 * downloads and deletes files. Each request is built on a background thread and sent through one
 * shared TcpClient; replies come back as TGMsg events on the main thread and are routed by name in
 * onEventMainThread to getData, the adapter or a progress update. The lists list and strList are
 * parallel, with index i of each naming the same file. Handler message 1 repeats the list request
 * and message 3 reports a failed download and redraws the rows.
 */
package com.zalriria.lyx.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.model.DownLoadFile;
import com.zalriria.lyx.proto.TGMessage;
import com.zalriria.lyx.proto.TGMsg;
import com.zalriria.lyx.proto.TGProtoCache;
import com.zalriria.lyx.proto.TcpClient;
import com.zalriria.lyx.ui.view.DoubleButtonDialog;
import com.zalriria.lyx.utils.PreferenceUtil;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGFile;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>Title:DownloadFileActivity  </p>
 * 下载文件页面
 */
public class DownloadFileActivity extends BackableTitleBarActivity {

    private static String TAG = DownloadFileActivity.class.getSimpleName();
    /**
     * One of "n_picture", "n_video", "c_picture" or "c_video" from the intent extra; any other
     * value, including the default "", selects no folder, so nothing is requested.
     */
    private String mType = "";
    /**
     * Created only when a g3.file.list reply arrives, so it is null before the first successful
     * list reply.
     */
    private FileAdapter fileAdapter;
    /**
     * Read back from the list view, so it is null until an adapter has been set; each user fetches
     * it again when it is null.
     */
    private BaseAdapter adapter;
    public static final String TYPE = "type";
    private ListView mListView;
    /**
     * Row data shown by the adapter; the adapter holds this same object, not a copy.
     */
    private List<DownLoadFile> list;
    /**
     * Bare file names kept in the same order as list, so a name found here gives the row index for
     * a progress reply.
     */
    private List<String> strList;
    /**
     * Shared by every background send thread in this activity.
     */
    private TcpClient tcpClient = new TcpClient();
    /**
     * Row chosen by the last long press or confirmed download; delete replies remove this index.
     */
    private int pos = -1;
    /**
     * Full remote path shared by getView and the download click; getView rewrites it for every row
     * it binds, so the click handler builds it again before use.
     */
    private String FilePath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        // With no extras or no "type" entry, mType stays "" and no list is requested.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (null != bundle.getString(TYPE)) {
                mType = bundle.getString(TYPE);
            }
        }
        // The check stops a second registration of the same instance.
        if (!EventBus.getDefault().isRegistered(DownloadFileActivity.this)) {
            EventBus.getDefault().register(DownloadFileActivity.this);
        }
        //初始化 proto调用次数
        PreferenceUtil.putInt(this, "pref_proto_info", "pref_key_proto_count", 1);
        // Both lists exist before the first request, because replies append to them.
        list = new ArrayList<>();
        strList = new ArrayList<>();
        mListView = (ListView) findViewById(R.id.fileListView);
        adapter = (BaseAdapter) mListView.getAdapter();
        // The folder for each type is fixed; the same choice is repeated in the handler, getView,
        // the download click and the delete dialog.
        if ("n_picture".equals(mType))
            ReadFile("/mnt/external_sdio/okl_driverlogger/picture/");

        else if ("n_video".equals(mType))
            ReadFile("/mnt/external_sdio/okl_driverlogger/video/");

        else if ("c_picture".equals(mType))
            ReadFile("/mnt/external_sdio/okl_driverlogger/crash_picture/");

        else if ("c_video".equals(mType))
            ReadFile("/mnt/external_sdio/okl_driverlogger/crash_video/");

        //长按删除
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
                showDelDialog(pos);
                // Returning false leaves the long press unconsumed.
                return false;
            }

        });
        App.getInstance().addActivity(DownloadFileActivity.this);
    }

    /**
     * Created with the activity on the main thread, so messages sent from the background send
     * threads are handled there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Repeats the list request for the current folder; ReadFile's counter ends the
                // loop after the fourth request.
                case 1:
                    if ("n_picture".equals(mType)) {
                        ReadFile("/mnt/external_sdio/okl_driverlogger/picture/");
                    } else if ("n_video".equals(mType)) {
                        ReadFile("/mnt/external_sdio/okl_driverlogger/video/");
                    } else if ("c_picture".equals(mType)) {
                        ReadFile("/mnt/external_sdio/okl_driverlogger/crash_picture/");
                    } else if ("c_video".equals(mType)) {
                        ReadFile("/mnt/external_sdio/okl_driverlogger/crash_video/");
                    }
                    break;
                // Download failure: a toast, then a redraw so each row reloads its button text
                // from the cache.
                case 3:
                    TGAppHelper.showShortToast("下载文件失败,请重试!");
                    if (null == adapter) {

                        adapter = (BaseAdapter) mListView.getAdapter();
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    String getTitleText() {
        return getResources().getString(R.string.file_display);
    }

    /**
     * 解析 protocal 包
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TGMsg msg) throws InvalidProtocolBufferException {
        // Reply names are compared ignoring case; names not matched here are ignored.
        if (msg.getMsg().getName().equalsIgnoreCase("g3.file.list")) {

            // getData appends the parsed names to list and returns that same list, so a new
            // adapter is built over the shared list on each list reply.
            fileAdapter = new FileAdapter(DownloadFileActivity.this, getData(msg.getMsg()));
            mListView.setAdapter(fileAdapter);
            dismissLoadingDialog();
        } else if (msg.getMsg().getName().equalsIgnoreCase("g3.file.delete")) {
            dismissLoadingDialog();
            // Both parallel lists drop the same index so they stay aligned; the index is the one
            // saved by the long press.
            list.remove(pos);
            strList.remove(pos);
            fileAdapter.notifyDataSetChanged();

        } else if (msg.getMsg().getName().equalsIgnoreCase("g3.file.get"))
            getData(msg.getMsg());

        else if (msg.getMsg().getName().equalsIgnoreCase("g3.block.upload")) {

            // A code of 0 means success; any other code sends handler message 3.
            TGMessage.TGResponse response = TGMessage.TGResponse.parseFrom(msg.getMsg().getData());
            if (response.getCode() == 0) {
                TGMessage.TGBlock block = TGMessage.TGBlock.parseFrom(response.getData());
                // Keeps the text after the last '/': "/dir/a.mp4" gives "/a.mp4" and then "a.mp4",
                // which matches the names stored in strList.
                String cutPath = block.getFile().substring(block.getFile().lastIndexOf("/")).substring(1, block.getFile().substring(block.getFile().lastIndexOf("/")).length());
                // Progress for a file that is not in the current list is dropped.
                if (strList.indexOf(cutPath) != -1) {

                    // Progress is (offset + block) over total; with offset 1,048,576, block
                    // 1,048,576 and total 3,000,000 the percent text comes from 2,097,152 of
                    // 3,000,000.
                    fileAdapter.updateOne(mListView, strList.indexOf(cutPath), TGFile.myPercent(block.getProcess().getOffset() + block.getProcess().getBlock(), block.getProcess().getTotal()), TGFile.transform_BtoM(block.getProcess().getTotal()));

                    // When the last block arrives, a full redraw lets getView read the finished
                    // state from the cache and show the view button.
                    if (block.getProcess().getOffset() + block.getProcess().getBlock() == block.getProcess().getTotal()) {

                        if (null == adapter) {

                            adapter = (BaseAdapter) mListView.getAdapter();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {

                Message message = handler.obtainMessage();
                message.what = 3;
                message.sendToTarget();
            }
        }
    }


    /**
     * 回传 response 消息
     */
    private List<DownLoadFile> getData(TGMessage.TGAppPackage msg) throws InvalidProtocolBufferException {
        // Both reply kinds handled here wrap their payload in a TGResponse, so it is parsed once
        // for both.
        TGMessage.TGResponse response = TGMessage.TGResponse.parseFrom(msg.getData());

        switch (msg.getName()) {
            case "g3.file.list":
                //返回文件夹的所有文件列表
                if (response.getCode() != 0) {
                    // A failed list reply asks the handler to read the list again. This counts
                    // against the four-request cap in ReadFile.
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.sendToTarget();
                } else {
                    dismissLoadingDialog();
                    TGMessage.TGFileList fileList = TGMessage.TGFileList.parseFrom(response.getData());
                    // Walks the reply from last to first, so a reply of [a, b, c] appends rows c,
                    // b, a.
                    for (int i = fileList.getFileList().size() - 1; i >= 0; i--) {
                        // Empty names are skipped in both lists together, which keeps their
                        // indexes aligned.
                        if (!fileList.getFileList().get(i).equalsIgnoreCase("")) {
                            DownLoadFile loadFile = new DownLoadFile();
                            loadFile.setData(fileList.getFileList().get(i));
                            loadFile.setPos(1);
                            list.add(loadFile);
                            strList.add(fileList.getFileList().get(i));
                        }
                    }
                }
                break;
            case "g3.file.get":
                //请求下载文件 获得文件路径和大小
                if (response.getCode() == 0) {
                    TGMessage.TGFileInfo fileInfo = TGMessage.TGFileInfo.parseFrom(response.getData());
                    // The reply gives the remote path and size, and the download starts from
                    // offset 0.
                    requestFile(fileInfo.getFile(), fileInfo.getSize(), 0);
                } else {

                    Message message = handler.obtainMessage();
                    message.what = 3;
                    message.sendToTarget();
                }
                break;

        }

        // Always the activity's own list object, whatever the reply name.
        return list;
    }


    /**
     * Binds each file name to a row holding its name, a download button whose text and size come
     * from TGProtoCache, and a view button for finished local copies.
     */
    class FileAdapter extends BaseAdapter {
        private Context context;
        private List<DownLoadFile> list;

        public FileAdapter(Context context, List<DownLoadFile> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply the positions.
            return position;
        }

        /**
         * 往textView里添加内容
         *
         * @param mlistview mlistview对象
         * @param position  position位置
         * @param text      要添加的文本内容
         * @param sizeText  大小
         */
        public void updateOne(ListView mlistview, int position, String text, String sizeText) {
            int firstVisiblePosition = mlistview.getFirstVisiblePosition();
            // getChildAt counts only visible rows, so the position is shifted by the first visible
            // one: position 7 with first visible 5 reads child 2.
            View view = mlistview.getChildAt(position - firstVisiblePosition);
            // 条目不在可见区域时没有对应的 View
            if (view == null) {
                return;
            }
            // The download button is used through its TextView type, which a Button extends.
            TextView mTextView = (TextView) view.findViewById(R.id.downloadBt);
            mTextView.setText(text);

            TextView mSize = (TextView) view.findViewById(R.id.txt_size);
            mSize.setVisibility(View.VISIBLE);
            mSize.setText(sizeText);

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each row gets
            // fresh texts and listeners.
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_list, null);
            final TextView mTextView = (TextView) view.findViewById(R.id.textView);

            final Button mDownload = (Button) view.findViewById(R.id.downloadBt);
            // Sets the shared FilePath to this row's remote path; the cache lookups below and the
            // view-button check use it.
            if ("n_picture".equals(mType)) {
                FilePath = "/mnt/external_sdio/okl_driverlogger/picture/" + list.get(position).getData();
            } else if ("n_video".equals(mType)) {
                FilePath = "/mnt/external_sdio/okl_driverlogger/video/" + list.get(position).getData();
            } else if ("c_picture".equals(mType)) {
                FilePath = "/mnt/external_sdio/okl_driverlogger/crash_picture/" + list.get(position).getData();
            } else if ("c_video".equals(mType)) {
                FilePath = "/mnt/external_sdio/okl_driverlogger/crash_video/" + list.get(position).getData();
            }

            mDownload.setText(TGProtoCache.getDownLoadResult(FilePath));

            final TextView mSize = (TextView) view.findViewById(R.id.txt_size);
            // The size label stays at its layout default unless the cache holds non-empty size
            // text for this path.
            if (!"".equals(TGProtoCache.getDownloadSize(FilePath))) {
                mSize.setVisibility(View.VISIBLE);
                mSize.setText(TGProtoCache.getDownloadSize(FilePath));
            }

            mDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the labels "下载" and "继续" open the confirmation; any other label, such
                    // as "等候中..", makes the click do nothing.
                    if ("下载".equals(mDownload.getText()) || "继续".equals(mDownload.getText())) {
                        DoubleButtonDialog dialog = new DoubleButtonDialog(context);
                        dialog.showDialog("是否" + mDownload.getText() + "本文件?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                // The row is saved and the path rebuilt, because getView for other
                                // rows may have changed FilePath since this row was bound.
                                pos = position;
                                if ("n_picture".equals(mType)) {
                                    FilePath = "/mnt/external_sdio/okl_driverlogger/picture/" + list.get(position).getData();
                                } else if ("n_video".equals(mType)) {
                                    FilePath = "/mnt/external_sdio/okl_driverlogger/video/" + list.get(position).getData();
                                } else if ("c_picture".equals(mType)) {
                                    FilePath = "/mnt/external_sdio/okl_driverlogger/crash_picture/" + list.get(position).getData();
                                } else if ("c_video".equals(mType)) {
                                    FilePath = "/mnt/external_sdio/okl_driverlogger/crash_video/" + list.get(position).getData();
                                }
                                //数据库中不存在
                                if (null == TGProtoCache.fetchProcess(FilePath))
                                    GetFile(FilePath);
                                    //数据库中存在并且已下载完成
                                else if (TGProtoCache.fetchProcess(FilePath).getOffset() + TGProtoCache.fetchProcess(FilePath).getBlock() == TGProtoCache.fetchProcess(FilePath).getTotal()) {
                                } else {
                                    // Resumes after the last cached block: cached offset 1,048,576
                                    // with block 1,048,576 asks for data from offset 2,097,152 of
                                    // the same total.
                                    requestFile(TGProtoCache.fetchProcess(FilePath).getFilePath(), TGProtoCache.fetchProcess(FilePath).getTotal(), TGProtoCache.fetchProcess(FilePath).getOffset() + TGProtoCache.fetchProcess(FilePath).getBlock());
                                }

                                // The label changes to "等候中.." in all three branches, which also
                                // stops further clicks on this button from opening the dialog.
                                mDownload.setText("等候中..");
                            }
                        });
                    }
                }
            });


            //按钮
            final Button mLook = (Button) view.findViewById(R.id.button);

            mTextView.setText(list.get(position).getData());

            // The view button shows only when a local copy exists in either local folder and the
            // cache reports equal progress for this row's path.
            if (TGFile.fileIsExists(TGProtoCache.localPath("lyx_picture", list.get(position).getData()))
                    || TGFile.fileIsExists(TGProtoCache.localPath("lyx_video", list.get(position).getData()))) {
                if (TGProtoCache.isEqualProcess(FilePath))
                    mLook.setVisibility(View.VISIBLE);
                else
                    mLook.setVisibility(View.INVISIBLE);
            } else {
                mLook.setVisibility(View.INVISIBLE);
            }

            mLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The viewer is chosen by whether the name contains ".jpg" or ".mp4"; other
                    // names do nothing.
                    if (list.get(position).getData().contains(".jpg")) {
                        Intent intent = new Intent(context, ShowPictureActivity.class);
                        intent.putExtra("url", TGProtoCache.localPath("lyx_picture", list.get(position).getData()));
                        context.startActivity(intent);
                    } else if (list.get(position).getData().contains(".mp4")) {
                        Intent intent = new Intent(context, ViewPlayLocalActivity.class);
                        intent.putExtra("url", TGProtoCache.localPath("lyx_video", list.get(position).getData()));
                        context.startActivity(intent);
                    }

                }
            });

            return view;
        }
    }


    /**
     * 删除文件列表
     */
    private void deletefile(final String filePath) {

        // Sent off the main thread; the g3.file.delete reply is what removes the row.
        new Thread(new Runnable() {
            @Override
            public void run() {
                TGMessage.TGFile file = TGMessage.TGFile.newBuilder()
                        .setFile(filePath)
                        .build();
                // The checksum covers only the serialized TGFile payload, not the whole package.
                int crc = getCrc(file.toByteArray());
                TGMessage.TGAppPackage message = TGMessage.TGAppPackage.newBuilder()
                        .setSeq(1)
                        .setName("g3.file.delete")
                        .setData(file.toByteString())
                        .setCrc(crc)
                        .build();
                if (tcpClient.SendPackage(message)) {
                    //发送消息成功
                    Log.d(TAG, "run: send ok");

                } else {
                    //发送消息失败
                    Log.d(TAG, "run: send fail");
                    // A failed send drops the connection and closes the loading dialog; no handler
                    // message is posted, so the row stays in the list.
                    tcpClient.DisConnect();
                    dismissLoadingDialog();
                }
            }
        }).start();
    }


    /**
     * 读取文件列表
     */
    private void ReadFile(final String path) {

        // This caps list requests per screen opening. onCreate resets the counter to 1, and each
        // call raises it, so only four requests go out (1→2 … 4→5). After that the loading dialog
        // is just closed, which ends the retry loop driven by handler message 1.
        int count = PreferenceUtil.getInt(this, "pref_proto_info", "pref_key_proto_count", 0);
        // count starts at 1 after onCreate; with a default of 0 when the key is missing, up to
        // five requests could go out.
        if (count > 4) {
            dismissLoadingDialog();

        } else {
            count++;
            PreferenceUtil.putInt(this, "pref_proto_info", "pref_key_proto_count", count);
            // The dialog is closed by the list reply, by the cap above, or on a later failed
            // attempt.
            showLoadingDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    TGMessage.TGFile file = TGMessage.TGFile.newBuilder()
                            .setFile(path)
                            .build();
                    int crc = getCrc(file.toByteArray());
                    TGMessage.TGAppPackage message = TGMessage.TGAppPackage.newBuilder()
                            .setSeq(1)
                            .setName("g3.file.list")
                            .setData(file.toByteString())
                            .setCrc(crc)
                            .build();

                    //发送消息
                    if (tcpClient.SendPackage(message)) {
                        Log.d(TAG, "run: send ok");

                    } else {
                        Log.d(TAG, "run: send fail");
                        tcpClient.DisConnect();
                        // A failed send posts message 1, which calls ReadFile again for the same
                        // folder.
                        Message message1 = handler.obtainMessage();
                        message1.what = 1;
                        message1.sendToTarget();
                    }

                }
            }).start();
        }
    }


    /**
     * 请求文件 返回文件名称及文件大小
     *
     * @param filePath 文件路径
     */
    private void GetFile(final String filePath) {

        // The g3.file.get reply is handled in getData, which starts the block requests.
        new Thread(new Runnable() {
            @Override
            public void run() {
                TGMessage.TGFile file = TGMessage.TGFile.newBuilder()
                        .setFile(filePath)
                        .build();
                int crc = getCrc(file.toByteArray());
                TGMessage.TGAppPackage message = TGMessage.TGAppPackage.newBuilder()
                        .setSeq(1)
                        .setName("g3.file.get")
                        .setData(file.toByteString())
                        .setCrc(crc)
                        .build();
                if (tcpClient.SendPackage(message)) {
                    //发送消息成功
                    Log.d(TAG, "GetFile run: send ok");

                } else {
                    //发送消息失败
                    Log.d(TAG, "GetFile run: send fail");
                    tcpClient.DisConnect();
                    dismissLoadingDialog();

                    // Message 3 shows the failure toast and redraws the rows.
                    Message msg = handler.obtainMessage();
                    msg.what = 3;
                    msg.sendToTarget();

                }
            }
        }).start();
    }

    /**
     * 请求下载文件
     */
    private void requestFile(final String filePath, final int total, final int offset) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each request asks for at most 1 MiB of what remains. With total 3,000,000 and
                // offset 0 the block is 1,048,576, and with total 500 and offset 200 it is 300.
                // Progress counts as complete only when offset + block equals total.
                final int MAX_BUFFER = 1024 * 1024;
                // block is never more than MAX_BUFFER and is 0 when offset equals total.
                int block;
                if (total - offset >= MAX_BUFFER) {
                    block = MAX_BUFFER;
                } else {
                    block = total - offset;
                }
                TGMessage.TGBlockRequest.Builder blockRequest = TGMessage.TGBlockRequest.newBuilder();
                // total, offset and block travel together so each progress reply can be matched to
                // its row and checked for completion.
                TGMessage.Process process = TGMessage.Process.newBuilder().setTotal(total).setOffset(offset).setBlock(block).build();
                blockRequest.setFile(filePath).setProcess(process).build();
                // The checksum is taken over the serialized block request, the same bytes placed
                // in the package data.
                int crc = getCrc(blockRequest.build().toByteArray());
                TGMessage.TGAppPackage message = TGMessage.TGAppPackage.newBuilder()
                        .setSeq(1)
                        .setName("g3.block.upload")
                        .setData(blockRequest.build().toByteString())
                        .setCrc(crc)
                        .build();
                if (tcpClient.SendPackage(message)) {
                    //发送消息成功
                    Log.d(TAG, "requestFile run: send ok");

                } else {
                    //发送消息失败
                    Log.d(TAG, "requestFile run: send fail");
                    tcpClient.DisConnect();

                    Message msg = handler.obtainMessage();
                    msg.what = 3;
                    msg.sendToTarget();


                }
            }
        }).start();
    }


    /**
     * 弹出删除框删除对应的数据
     *
     * @param pos 列表位置
     */
    public void showDelDialog(final int pos) {

        // On confirm, three steps run for the row: a remote delete request, removal of the local
        // copy from "lyx_picture" or "lyx_video", and clearing the cached progress for the remote
        // path. Crash types share local folders with normal types. The success toast appears right
        // after the request is started, before any reply, and the parameter pos, not the field,
        // selects the row.
        new AlertDialog.Builder(DownloadFileActivity.this).setTitle("系统提示").setIcon(android.R.drawable.ic_dialog_info).setMessage("您是否要删除文件？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if ("n_picture".equals(mType)) {
                    deletefile("/mnt/external_sdio/okl_driverlogger/picture/" + list.get(pos).getData());
                    TGFile.deleteLocFile("lyx_picture" + File.separator + list.get(pos).getData());
                    TGProtoCache.clearRealmObject("/mnt/external_sdio/okl_driverlogger/picture/" + list.get(pos).getData());
                } else if ("n_video".equals(mType)) {
                    deletefile("/mnt/external_sdio/okl_driverlogger/video/" + list.get(pos).getData());
                    TGFile.deleteLocFile("lyx_video" + File.separator + list.get(pos).getData());
                    TGProtoCache.clearRealmObject("/mnt/external_sdio/okl_driverlogger/video/" + list.get(pos).getData());
                } else if ("c_picture".equals(mType)) {
                    deletefile("/mnt/external_sdio/okl_driverlogger/crash_picture/" + list.get(pos).getData());
                    TGFile.deleteLocFile("lyx_picture" + File.separator + list.get(pos).getData());
                    TGProtoCache.clearRealmObject("/mnt/external_sdio/okl_driverlogger/crash_picture/" + list.get(pos).getData());
                } else if ("c_video".equals(mType)) {
                    deletefile("/mnt/external_sdio/okl_driverlogger/crash_video/" + list.get(pos).getData());
                    TGFile.deleteLocFile("lyx_video" + File.separator + list.get(pos).getData());
                    TGProtoCache.clearRealmObject("/mnt/external_sdio/okl_driverlogger/crash_video/" + list.get(pos).getData());
                }
                TGAppHelper.showShortToast("删除文件成功！");

            }
        }).setNegativeButton("取消", null).show();
    }

    public void setBtnValue(Button btn) {

        // Clears the button's label.
        btn.setText("");
    }

    /**
     * XOR of every byte folded into one byte: {0x01, 0x03} gives 0x02 and an empty array gives 0.
     * Widening the byte to int keeps the sign, so 0x80 returns -128.
     */
    public static int getCrc(byte[] data) {
        byte crc = 0;
        for (int i = 0; i < data.length; i++) {
            crc = (byte) (data[i] ^ crc);
        }
        return crc;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, EventBus no longer delivers replies to this destroyed activity.
        EventBus.getDefault().unregister(DownloadFileActivity.this);
    }
}
