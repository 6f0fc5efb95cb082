/*
 * Lists picture file names for a ListView, each row showing a compressed thumbnail loaded from the
 * lyx_picture folder on external storage next to the name. A delete mode, switched by setFlag,
 * shows a checkbox on each row whose state lives in the caller-supplied checkList, indexed by row
 * position. setList must be called before rows are drawn in delete mode, because getView reads
 * checkList whenever the flag is on. updateOne changes the checkbox of one visible row directly.
 */
package com.zalriria.lyx.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalriria.lyx.R;
import com.zalriria.lyx.utils.TGPicture;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends BaseAdapter {
    private LayoutInflater myInflater = null;
    private Context context;
    private boolean deleteFlag;
    /**
     * File names relative to the lyx_picture folder; an entry's index here is also its index in
     * checkList.
     */
    List<String> list;
    /**
     * One flag per entry of list, supplied and filled by setList and updated when a row's checkbox
     * changes.
     */
    private ArrayList<Boolean> checkList;

    public PictureAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        myInflater = LayoutInflater.from(this.context);
        deleteFlag = false;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call; convertView is not used, so each call also loads
        // the bitmap from disk again.
        View view = myInflater.inflate(R.layout.item_picture, null);
        ImageView mDownImg = (ImageView) view.findViewById(R.id.down_img);
        // For an entry "a.jpg" this builds the external storage root, then /lyx_picture/a.jpg.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "lyx_picture" + File.separator
                + list.get(position);
        mDownImg.setImageBitmap(TGPicture.getCompLocalBitmap(path));
        TextView mContent = (TextView) view.findViewById(R.id.content_view);
        mContent.setText(list.get(position));
        LinearLayout mCheckLayout = (LinearLayout) view
                .findViewById(R.id.check_linear);
        // Only ever made visible here; with the flag off the layout keeps whatever visibility
        // item_picture gives it.
        if (deleteFlag) {
            mCheckLayout.setVisibility(View.VISIBLE);
        }
        CheckBox mCheck = (CheckBox) view.findViewById(R.id.delete_check);
        if (deleteFlag) {
            mCheck.setVisibility(View.VISIBLE);
            // Set before the listener is attached, so restoring the stored value does not write
            // back into checkList.
            mCheck.setChecked(checkList.get(position));
        } else {
            mCheck.setVisibility(View.GONE);
        }
        mCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is the row index captured when this row was built, so the change is
                // recorded for that entry.
                checkList.set(position, isChecked);
            }

        });
        return view;
    }

    public void setFlag(boolean flag) {
        this.deleteFlag = flag;
    }

    public boolean getFlag() {
        return this.deleteFlag;
    }

    /**
     * Appends one false per current entry of list; an empty list passed in ends up with exactly
     * list.size() flags, while values already in it stay at the front.
     */
    public void setList(ArrayList<Boolean> checkList) {
        this.checkList = checkList;
        for (int i = 0; i < list.size(); i++) {
            this.checkList.add(false);
        }
    }

    public void updateOne(ListView listView, int position, boolean checked) {
        // getChildAt counts only rows on screen, so the adapter position is shifted by the first
        // visible one: position 12 with first visible 10 gives child 2.
        int visiblePosition = listView.getFirstVisiblePosition();
        View view = listView.getChildAt(position - visiblePosition);
        CheckBox check = (CheckBox) view.findViewById(R.id.delete_check);
        check.setChecked(checked);
    }
}
