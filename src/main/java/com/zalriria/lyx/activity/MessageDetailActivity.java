/*
 * Shows one message in detail, using values carried in the launching Intent's extras: title,
 * content, update time, a type turned into text by TGMessageType.getNoticeType, and a URL when the
 * action type calls for it. It reports its start and stop to XGPushManager from onResume and
 * onPause.
 */
package com.zalriria.lyx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.model.type.TGMessageType;
import com.tencent.android.tpush.XGPushManager;

public class MessageDetailActivity extends BackableTitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_msginfo);
        Bundle xgnotification;
        // Expects the extras bundle to be present. A missing "type" reads as 0 through getInt, and
        // missing strings show as "null" after their label.
        xgnotification = getIntent().getExtras();

        TextView mTitle = (TextView) findViewById(R.id.title);
        mTitle.setText("标题：" + xgnotification.getString("title"));
        TextView mContent = (TextView) findViewById(R.id.content);
        mContent.setText("内容: " + "\n" + xgnotification.getString("content"));
        TextView mUpdatetime = (TextView) findViewById(R.id.update_time);
        mUpdatetime.setText("时间：" + xgnotification.getString("update_time"));
        TextView msgType = (TextView) findViewById(R.id.msg_type);
        msgType.setText("类型：" + TGMessageType.getNoticeType(xgnotification.getInt("type")));

        TextView textViewActivityType = (TextView) findViewById(R.id.activityType);
        TextView textViewContent = (TextView) findViewById(R.id.activityContent);
        int notificationActionType = xgnotification.getInt("notificationActionType", 0);
        // Action type 2 is the only case that shows the "activity" extra as a URL; a missing
        // action type defaults to 0 and hides the label.
        if (notificationActionType == 2) {
            textViewActivityType.setText("URL：");
            textViewContent.setText(xgnotification.getString("activity"));
        } else {
            textViewActivityType.setVisibility(View.GONE);
        }

        App.getInstance().addActivity(this);
    }

    @Override
    String getTitleText() {
        return "消息详情";
    }

    @Override
    public void onResume() {
        super.onResume();
        XGPushManager.onActivityStarted(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        XGPushManager.onActivityStoped(this);
    }

}
