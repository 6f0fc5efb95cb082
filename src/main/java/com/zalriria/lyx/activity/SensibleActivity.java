/*
 * Lets the user read and change four sensitivity values on a connected device over TCP. initView
 * sends a "g3.sensitivity.get" package on a worker thread, and replies come back as TGMsg events
 * on the main thread. setData either fills the four fields from the reply or, on an error code,
 * posts message 1 to the handler, which requests the values again. The submit button checks the
 * ranges and then sends "g3.sensitivity.set". Its reply posts 2 (success toast, then finish) or 3
 * (failure toast). A failed send disconnects the client and posts 1 for the get request or 3 for
 * the set request.
 */
package com.zalriria.lyx.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.proto.TGMessage;
import com.zalriria.lyx.proto.TGMsg;
import com.zalriria.lyx.proto.TcpClient;
import com.zalriria.lyx.utils.TGAppHelper;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//灵敏度设置
public class SensibleActivity extends BackableTitleBarActivity implements View.OnClickListener {

    private TextView mText;
    /**
     * The dri_* fields are checked with isDriveScope and sent as HNormal/VNormal, and the stop_*
     * fields are checked with isStopScope and sent as HSleep/VSleep.
     */
    private EditText dri_hori_txt, dri_vert_txt, stop_hori_txt, stop_vert_txt;
    private ImageButton mSubmit_IB;
    /**
     * One client per activity instance; both worker threads send through it and disconnect it when
     * a send fails.
     */
    private TcpClient tcpClient = new TcpClient();
    private static String TAG = SensibleActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensible);
        // Registering before initView starts the get request means the subscriber already exists
        // when the reply event is posted; EventBus drops plain events that have no subscriber.
        EventBus.getDefault().register(this);
        initView();
        App.getInstance().addActivity(this);
    }
    @Override
    String getTitleText() {
        return getResources().getString(R.string.device_syn_sensible);
    }

    private void initView(){
        mText = (TextView) findViewById(R.id.text);
        mText.setText("注意:\n" +
                "500以下:设置灵敏度太低，引起频繁误报，消耗流量!\n" +
                "3000以上:灵敏度太高，导致无法唤醒!\n" +
                "推荐值:行车2000,停车1000!");
        dri_hori_txt = (EditText) findViewById(R.id.dri_hori_txt);
        dri_vert_txt = (EditText) findViewById(R.id.dri_vert_txt);
        stop_hori_txt = (EditText) findViewById(R.id.stop_hori_txt);
        stop_vert_txt = (EditText) findViewById(R.id.stop_vert_txt);
        // Called once the four fields are found, because the reply handled in setData writes into
        // them.
        getSensitivity();
        mSubmit_IB = (ImageButton) findViewById(R.id.submit_IB);
        mSubmit_IB.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All four fields must be non-blank after trimming, otherwise the "enter acceleration"
        // toast is shown and nothing is sent.
        if(dri_hori_txt.getText().toString().trim().length()!=0
                && dri_vert_txt.getText().toString().trim().length()!=0
                && stop_hori_txt.getText().toString().trim().length()!=0
                && stop_vert_txt.getText().toString().trim().length()!=0 ){
            // The checks run in field order, and only the first failing field gets a toast;
            // setSensitivity runs only when all four pass.
            if(!isDriveScope(dri_hori_txt)){
                Toast.makeText(this, "请确定行车状态下,水平方向加速度是否在1000-5000内!", Toast.LENGTH_SHORT).show();
            }else if(!isDriveScope(dri_vert_txt)){
                Toast.makeText(this, "请确定行车状态下,垂直方向加速度是否在1000-5000内!", Toast.LENGTH_SHORT).show();
            }else if(!isStopScope(stop_hori_txt)){
                Toast.makeText(this, "请确定停车状态下,水平方向加速度是否在600-5000内!", Toast.LENGTH_SHORT).show();
            }else if(!isStopScope(stop_vert_txt)){
                Toast.makeText(this, "请确定停车状态下,垂直方向加速度是否在600-5000内!", Toast.LENGTH_SHORT).show();
            }else {
                setSensitivity();
            }
        }else{
            Toast.makeText(this, "请输入加速度！", Toast.LENGTH_SHORT).show();
        }


    }

    //行车状态取值是否在1000-5000内
    public boolean isDriveScope(EditText editText) {
        // Both bounds are inclusive: 1000 and 5000 pass, 999 and 5001 fail.
        if(1000<=Integer.parseInt(editText.getText().toString().trim())&&Integer.parseInt(editText.getText().toString().trim())<=5000){
            return true;
        }
        return false;

    }
    //停车状态取值是否在600-5000内
    public boolean isStopScope(EditText editText) {
        // Same as isDriveScope but with a lower bound of 600, so 600 passes and 599 fails.
        if(600<=Integer.parseInt(editText.getText().toString().trim())&&Integer.parseInt(editText.getText().toString().trim())<=5000){
            return true;
        }
        return false;

    }

    //判定输入是否为数字
    private boolean isNumber(EditText editText) {
        // The star lets the pattern match zero characters, so an empty or blank field also counts
        // as a number; otherwise every trimmed character must be an ASCII digit.
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(editText.getText().toString().trim());
        if (m.matches() ) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * The send runs on its own thread because Android does not allow network I/O on the main
     * thread.
     */
    private void getSensitivity(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                TGMessage.TGOptional optional = TGMessage.TGOptional.newBuilder().setMsg("get sensitivity").build();
                // The CRC covers only the serialized inner payload, and the same bytes go into
                // setData below.
                int crc = getCrc(optional.toByteArray());
                TGMessage.TGAppPackage pkg = TGMessage.TGAppPackage.newBuilder().setSeq(1).setName("g3.sensitivity.get")
                        .setData(optional.toByteString()).setCrc(crc).build();
                if (tcpClient.SendPackage(pkg)) {
                    Log.d(TAG, "run: send ok");
                } else {
                    Log.d(TAG, "run: send fail");
                    // Posting what=1 makes the handler call getSensitivity again, so a failed send
                    // is retried on a new thread each time.
                    tcpClient.DisConnect();
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.sendToTarget();
                }
            }
        }).start();
    }
    private void setSensitivity(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The four values come from the text fields, parsed as decimal ints; the count
                // fields are fixed at 2 for the normal pair and 1 for the sleep pair.
                TGMessage.TGSensitivity sensitivity = TGMessage.TGSensitivity.newBuilder()
                        .setHNormal(Integer.parseInt(dri_hori_txt.getText().toString().trim()))
                        .setVNormal(Integer.parseInt(dri_vert_txt.getText().toString().trim()))
                        .setHNormalCnt(2)
                        .setVNormalCnt(2)
                        .setHSleep(Integer.parseInt(stop_hori_txt.getText().toString().trim()))
                        .setVSleep(Integer.parseInt(stop_vert_txt.getText().toString().trim()))
                        .setVSleepCnt(1)
                        .setHSleepCnt(1)
                        .build();
                int crc = getCrc(sensitivity.toByteArray());
                TGMessage.TGAppPackage pkg = TGMessage.TGAppPackage.newBuilder().setSeq(1).setName("g3.sensitivity.set")
                        .setData(sensitivity.toByteString()).setCrc(crc).build();

                if (tcpClient.SendPackage(pkg)) {
                    Log.d(TAG, "run: send ok");
                } else {
                    Log.d(TAG, "run: send fail");
                    tcpClient.DisConnect();
                    Message msg = handler.obtainMessage();
                    // what=3 shows the failure toast; the activity stays open.
                    msg.what = 3;
                    msg.sendToTarget();
                }
            }
        }).start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop unregisters, so coming back after a stop must register again; onCreate covers the
        // first start, and this keeps each register matched by one unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TGMsg msg) {
        try {
            // Only the two sensitivity replies are handled; other package names are ignored, and a
            // payload that fails to parse is only printed.
            if (msg.getMsg().getName().equalsIgnoreCase("g3.sensitivity.get") || msg.getMsg().getName().equalsIgnoreCase("g3.sensitivity.set")) {
                setData(msg.getMsg());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
    private void setData(TGMessage.TGAppPackage msg) throws InvalidProtocolBufferException {
        // Both reply types wrap their result in TGResponse; for a get, its data field holds a
        // serialized TGSensitivity.
        TGMessage.TGResponse response = TGMessage.TGResponse.parseFrom(msg.getData());
        switch (msg.getName()) {
            case "g3.sensitivity.get": {
                // A nonzero code posts what=1, which sends the get request again.
                if(response.getCode()!=0){
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.sendToTarget();
                }else{
                    TGMessage.TGSensitivity sensitivity = TGMessage.TGSensitivity.parseFrom(response.getData());
                    // Each int is shown as decimal text and replaces whatever the user had typed.
                    dri_hori_txt.setText(String.valueOf(sensitivity.getHNormal()));
                    dri_vert_txt.setText(String.valueOf(sensitivity.getVNormal()));
                    stop_hori_txt.setText(String.valueOf(sensitivity.getHSleep()));
                    stop_vert_txt.setText(String.valueOf(sensitivity.getVSleep()));
                }
            }
            break;
            case "g3.sensitivity.set": {
                // Code 0 queues the success toast and then closes the page; the toast is still
                // shown because it is posted to the main looper.
                if(response.getCode()==0){
                    Message message = handler.obtainMessage();
                    message.what = 2;
                    message.sendToTarget();
                    finish();
                }else{
                    Message message = handler.obtainMessage();
                    message.what = 3;
                    message.sendToTarget();
                }
            }
            break;
        }
    }

    /**
     * Created during construction on the main thread, so handleMessage runs on the main looper;
     * the worker threads post here to reach the UI.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    getSensitivity();
                }
                break;
                case 2: {
                    TGAppHelper.showShortToast("设置灵敏度成功!");
                }
                break;
                case 3: {
                    TGAppHelper.showShortToast("设置灵敏度失败,请重试!");
                }
                break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * XORs every byte into a single byte, which is sign-extended to an int on return. For example,
     * {0x01, 0x03} gives 2, {0x80} gives -128, and an empty array gives 0.
     */
    public static int getCrc(byte[] data) {
        byte crc = 0;
        for (int i = 0; i < data.length; i++) {
            crc ^= data[i];
        }

        return crc;
    }

}
