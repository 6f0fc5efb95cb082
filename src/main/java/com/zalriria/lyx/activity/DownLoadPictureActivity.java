/*
 * Lists picture files from the lyx_picture folder on external storage, sorted by name in
 * descending order, and lets the user open one or select several for deletion. A long press turns
 * on selection mode in the adapter and shows the delete icon plus the "全选" and "取消" buttons. In
 * that mode, taps toggle entries of checkList instead of opening ShowPictureActivity. Deletion
 * removes the chosen files and their TGProtoCache entries, then getAllFiles reloads dataList and
 * hands a new checkList to the adapter. dataList and checkList are read by the same list position.
 */
package com.zalriria.lyx.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.adapter.PictureAdapter;
import com.zalriria.lyx.proto.TGProtoCache;
import com.zalriria.lyx.ui.view.SimpleTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DownLoadPictureActivity extends BackableTitleBarActivity {

    private ListView body_list;
    private List<String> dataList = new ArrayList<String>();
    private PictureAdapter adapter;
    private ImageView delete_image;
    private File root;
    private String path;
    private ArrayList<Boolean> checkList;
    private SimpleTitleBar mTitleBar;

    @Override
    String getTitleText() {
        return "已下载图片";
    }

    @Override
    protected void onTitleBarCreated(SimpleTitleBar titleBar) {
        super.onTitleBarCreated(titleBar);
        mTitleBar=titleBar;
        mTitleBar.getRightSecondButton().setTextColor(getResources().getColor(R.color.tab_text_selector));
        mTitleBar.getRightSecondButton().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mTitleBar.getRightButton().setTextColor(getResources().getColor(R.color.tab_text_selector));
        mTitleBar.getRightButton().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mTitleBar.setOnRightSecondButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving selection mode blanks the button texts, turns the adapter flag off and
                // clears every check, so the next selection starts empty.
                mTitleBar.getRightSecondButton().setText("");
                mTitleBar.getRightButton().setText("");
                adapter.setFlag(false);
                adapter.notifyDataSetChanged();
                delete_image.setVisibility(View.GONE);
                for (int i=0;i<checkList.size();i++){
                    checkList.set(i,false);
                }
            }
        });

        mTitleBar.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select all works only in selection mode; otherwise the button does nothing.
                if (adapter.getFlag()) {
                    for (int i=0;i<checkList.size();i++){
                        checkList.set(i,true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load_picture);
        // path ends with a separator, so file names can be appended directly, as the delete
        // handler does.
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "lyx_picture" + File.separator;
        root = new File(path);

        delete_image = (ImageView) findViewById(R.id.delete_image);
        body_list = (ListView) findViewById(R.id.body_list);
        adapter = new PictureAdapter(this, dataList);
        body_list.setAdapter(adapter);
        body_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter.getFlag()) {
                    // Only the tapped row is redrawn, through updateOne, rather than the whole
                    // list.
                    if (checkList.get(position)) {
                        checkList.set(position, false);
                        adapter.updateOne(body_list, position, false);
                    } else {
                        checkList.set(position, true);
                        adapter.updateOne(body_list, position, true);
                    }
                } else {
                    Intent intent = new Intent(DownLoadPictureActivity.this, ShowPictureActivity.class);
                    // The extra holds the full file path, built from the same folder as path.
                    intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "lyx_picture" + File.separator + dataList.get(position));
                    startActivity(intent);
                }
            }
        });
        body_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so no item click follows it.
                adapter.setFlag(true);
                adapter.notifyDataSetChanged();
                mTitleBar.setRightButtonText("全选");
                mTitleBar.setRightSecondButtonText("取消");
                delete_image.setVisibility(View.VISIBLE);
                return true;
            }
        });
        delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked paths are gathered before the dialog opens, so the count shown and
                // the files deleted come from the same list.
                final List<String> deleteList = new ArrayList<String>();
                for (int i = 0; i < checkList.size(); i++) {
                    if (checkList.get(i)) {
                        deleteList.add(path +dataList.get(i));
                    }
                }
                new AlertDialog.Builder(DownLoadPictureActivity.this).setTitle("系统提示").setMessage("您确定要删除" + deleteList.size() + "张图片？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (int i = 0; i < deleteList.size(); i++) {
                            deleteLocFile(deleteList.get(i));
                            // 取出不含目录的文件名
                            String cutPath=deleteList.get(i).substring(deleteList.get(i).lastIndexOf("/")).substring(1,deleteList.get(i).substring(deleteList.get(i).lastIndexOf("/")).length());
                            // For example, ".../lyx_picture/a.jpg" gives "a.jpg". That name is
                            // cleared from the cache under both device picture folders.
                            TGProtoCache.clearRealmObject("/mnt/external_sdio/okl_driverlogger/picture/"+cutPath);
                            TGProtoCache.clearRealmObject("/mnt/external_sdio/okl_driverlogger/crash_picture/"+cutPath);
                        }
                        // Reloading rebuilds dataList and checkList from disk, so positions match
                        // the remaining files.
                        getAllFiles(root);
                    }
                }).setNegativeButton("取消", null).create().show();
            }
        });
        getAllFiles(root);
        App.getInstance().addActivity(this);
    }

    /**
     * 删除单张图片
     */
    public static void deleteLocFile(String path) {
        File file = new File(path);
        // A path with no file behind it is skipped without notice.
        if (file.exists()) {
            file.delete();
        }
    }

    /*
     * 查找所有照片路径
     */
    private void getAllFiles(File root) {
        // A new checkList is made on each call and given to the adapter at the end. The handlers
        // read this field, so they see the new list after a reload.
        checkList = new ArrayList<Boolean>();
        dataList.clear();
        File files[] = root.listFiles();
        // listFiles returns null when root is missing or not a directory, which leaves the list
        // empty.
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    getAllFiles(f);
                } else {
                    dataList.add(f.getName());
                }
            }
        }
        Collections.sort(dataList, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                // Names compare by the text between the first character and the last four, with
                // hyphens removed, in reverse. For example, "p12-35.jpg" gives "1235" and sorts
                // before "p12-34.jpg", which gives "1234". A name of four characters or fewer
                // compares equal to any other.
                int flag = 0;
                if (rhs.length() > 4 && lhs.length() > 4) {
                    flag = rhs.substring(1, rhs.length() - 4).replace("-", "").compareTo(lhs.substring(1, lhs.length() - 4).replace("-", ""));
                }
                return flag;
            }
        });
        adapter.setList(checkList);
        adapter.notifyDataSetChanged();
    }
}
