/*
 * Lists the video files under the lyx_video folder on external storage and lets the user play one
 * or delete several. A long press on any row puts the shared VideoAdapter into selection mode and
 * shows the select-all and cancel title buttons and the delete icon. In that mode a tap toggles
 * the row's entry in checkList instead of opening the player. The delete icon collects the checked
 * names, asks for confirmation, removes the files and their cached records, and rescans through
 * getAllFiles. getAllFiles rebuilds and re-sorts dataList and checkList.
 */
package com.zalriria.lyx.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.adapter.VideoAdapter;
import com.zalriria.lyx.proto.TGProtoCache;
import com.zalriria.lyx.ui.view.SimpleTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The title bar comes from BackableTitleBarActivity; this class supplies the title text and wires
 * the two right-hand buttons once the bar exists.
 */
public class DownLoadVideoActivity extends BackableTitleBarActivity {
    private SimpleTitleBar mTitleBar;

    @Override
    String getTitleText() {

        return "已下载视频";
    }

    @Override
    protected void onTitleBarCreated(SimpleTitleBar titleBar) {
        super.onTitleBarCreated(titleBar);

        // Kept so the list listeners in onCreate can set the button labels later.
        mTitleBar = titleBar;
        mTitleBar.getRightSecondButton().setTextColor(getResources().getColor(R.color.tab_text_selector));
        mTitleBar.getRightSecondButton().setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        mTitleBar.getRightButton().setTextColor(getResources().getColor(R.color.tab_text_selector));
        mTitleBar.getRightButton().setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);

        mTitleBar.setOnRightSecondButtonClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancel leaves selection mode by blanking both labels, hiding the delete icon and
                // clearing every check, so the next selection starts from none.
                mTitleBar.getRightSecondButton().setText("");
                mTitleBar.getRightButton().setText("");
                adapter.setFlag(false);
                adapter.notifyDataSetChanged();
                delete_image.setVisibility(View.GONE);
                for(int i=0;i<checkList.size();i++){
                    checkList.set(i,false);
                }
            }
        });
        mTitleBar.setOnRightButtonClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Select all acts only in selection mode; outside it the button has no text and
                // taps on it do nothing.
                if(adapter.getFlag()){
                    for(int i=0;i<checkList.size();i++){
                        checkList.set(i,true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private ListView body_list;
    private File root;
    private VideoAdapter adapter;
    /**
     * Holds file names, not full paths, in display order. The adapter shares this list, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<String> dataList = new ArrayList<>();
    private String path;
    /**
     * One flag per row, indexed like dataList; replaced on each rescan and handed to the adapter.
     */
    private ArrayList<Boolean> checkList;
    private ImageView delete_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load_video);
        // Ends with a separator, so a file name can be appended directly to form a full path.
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "lyx_video" +File.separator;
        root = new File(path);
        delete_image = (ImageView)findViewById(R.id.delete_image);
        body_list = (ListView)findViewById(R.id.body_list);
        adapter = new VideoAdapter(this,dataList);
        body_list.setAdapter(adapter);
        body_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // In selection mode a tap flips the row's flag and redraws only that row through
                // updateOne.
                if(adapter.getFlag()){
                    if(checkList.get(position)){
                        checkList.set(position,false);
                        adapter.updateOne(body_list,position,false);
                    }else{
                        checkList.set(position,true);
                        adapter.updateOne(body_list,position,true);
                    }
                }else{
                    // Builds the same value as path plus the name; the player receives it in the
                    // "url" extra.
                    String videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "lyx_video" +File.separator+dataList.get(position);
                    Intent intent = new Intent(DownLoadVideoActivity.this, ViewPlayLocalActivity.class);
                    intent.putExtra("url", videoPath);
                    startActivity(intent);
                }
            }
        });

        body_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                adapter.setFlag(true);
                adapter.notifyDataSetChanged();
                mTitleBar.setRightButtonText("全选");
                mTitleBar.setRightSecondButtonText("取消");
                delete_image.setVisibility(View.VISIBLE);
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });

        delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<String> deleteList = new ArrayList<String>();
                // Full paths of checked rows are gathered before the dialog opens, so the count in
                // the message matches what the confirm button deletes.
                for(int i=0;i<checkList.size();i++){
                    if(checkList.get(i)){
                        deleteList.add(path+dataList.get(i));
                    }
                }

                AlertDialog dialog = new AlertDialog.Builder(DownLoadVideoActivity.this).setTitle("系统提示").setMessage("您确定要删除"+deleteList.size() +"个视频？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for(int i=0;i<deleteList.size();i++){
                            deleteLocFile(deleteList.get(i));

                            //删除realm缓存视频信息
                            String cutPath = deleteList.get(i).substring(deleteList.get(i).lastIndexOf("/")).substring(1, deleteList.get(i).substring(deleteList.get(i).lastIndexOf("/")).length());
                            // cutPath is the text after the last slash, so
                            // ".../lyx_video/clip.mp4" gives "clip.mp4". Each name is cleared
                            // under both the video and crash_video prefixes.
                            TGProtoCache.clearRealmObject("/mnt/external_sdio/okl_driverlogger/video/" + cutPath);
                            TGProtoCache.clearRealmObject("/mnt/external_sdio/okl_driverlogger/crash_video/" + cutPath);
                        }
                        // Rescanning drops the removed names from dataList, checkList and the list
                        // view.
                        getAllFiles(root);
                    }
                }).setNegativeButton("取消", null).create();
                dialog.show();
            }
        });
        getAllFiles(root);
        App.getInstance().addActivity(this);
    }

    /**
     * 删除单个本地文件
     *
     * @param filePath
     */
    public static void deleteLocFile(String filePath) {
        File file = new File(filePath);
        // The exists check skips files that are already gone; the result of delete is not
        // examined.
        if (file.exists()) file.delete();
    }

    /**
     * Recurses into subfolders and adds only plain file names. listFiles returns null for a
     * missing or unreadable folder, and then nothing is added.
     */
    private void getAllFiles(File root){
        checkList = new ArrayList<Boolean>();
        dataList.clear();
        File[] files = root.listFiles();
        if(files!=null){
            for(File f:files){
                if(f.isDirectory()){
                    getAllFiles(f);
                }else{
                    //普通文件，将文件名加入列表
                    dataList.add(f.getName());
                }
            }
        }
        //按文件名倒序排序（忽略首字符、扩展名和"-"）
        Collections.sort(dataList, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                int flag = 0;
                if(rhs.length() > 4 && lhs.length() > 4){

                    // Sorts in descending order, ignoring the first character, the last four
                    // characters and any hyphens. For example, "v12-3.mp4" compares as "123" and
                    // "v45-6.mp4" compares as "456", so the second comes first. When either name
                    // has four characters or fewer, the pair compares equal.
                    flag= rhs.substring(1,rhs.length()-4).replace("-","").compareTo(lhs.substring(1,lhs.length()-4).replace("-",""));
                }


                return flag;
            }
        });
        // The adapter reads the selection state from this new list.
        adapter.setList(checkList);
        adapter.notifyDataSetChanged();
    }
}
