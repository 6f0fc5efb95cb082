/*
 * Shows the pictures of one record, fetched from TGCollisionCache by uuid: the first front .jpg
 * url and the first back .jpg url, so at most two. Each picture is loaded from ImageFileCache or
 * over HTTP. A gesture detector on the image view does three things: horizontal flings switch
 * pictures, a double tap opens ShowPictureActivity, and a single tap hides or shows the title bar.
 * position is the shared index into picPathArray, read by loading, sharing and gestures. The
 * delete button removes the record after a confirm dialog, and the title bar's right button shares
 * the current url after its own dialog.
 */
package com.zalriria.lyx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalriria.lyx.App;
import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGCollisionCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGPicture;
import com.zalriria.lyx.ui.view.DoubleButtonDialog;
import com.zalriria.lyx.ui.view.SimpleTitleBar;
import com.zalriria.lyx.utils.ImageFileCache;
import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.WeiXinUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class PictureActivity extends BackableTitleBarActivity {

  /**
   * Value 1 hides the framework's Activity.RESULT_OK (-1) inside this class, so setResult after a
   * delete passes 1.
   */
  public static final int RESULT_OK = 1;
  /**
   * Keys the TGPicture lookup and, together with id, the delete request; both come from the
   * extras.
   */
  private String uuid;
  private String id;
  /**
   * Replaced on each getImag call; the HTTP callback saves into whichever instance was current
   * when that load started.
   */
  private ImageFileCache imgFileCache;

  private ImageButton mDelete;
  /**
   * 对应显示事故车辆的图片的Uuid
   */
  public static final String EXTRA_PICTURE_UUID = "extra_picture_uuid";
  public static final String EXTRA_PICTURE_ID   = "extra_picture_id";

  public static final String EXTRA_PICTURE_TYPE = "extra_picture_type";


  private int type;
  private ImageView        ivBitmap;
  private TextView         tvTotalBitmap;//图片总数
  DoubleButtonDialog       shareDialog;
  private TextView         tvPositionBitmap;//第几张
  /**
   * Holds at most two urls, front before back; it stays null when the picture has none, which
   * turns off flings, double tap and sharing.
   */
  private String[]         picPathArray;
  /**
   * Index of the shown picture, 0 or 1 in practice; gestures change it before calling getImag.
   */
  private int              position;
  private TGPicture        picture;
  private GestureDetector  mGestureDetector;
  /**
   * Flipped by each single tap to track whether the title bar is gone.
   */
  private boolean          isTitleBarHide;
  private SimpleTitleBar   titleBar;
  private RelativeLayout   rlBottom;
  /**
   * Edge length in pixels of the square thumbnail attached to a share.
   */
  private static final int THUMB_SIZE = 150;
  //微信支持分享到朋友圈的最低版本
  private static final int TIMELINE_SUPPORTED_SDK_INT = 0x21020001;


  @Override
  protected boolean restoreExtras(Bundle extra) {
    // Restores only when the uuid key is present; a missing id then reads as null and a missing
    // type as 0.
    boolean restore = extra != null && extra.containsKey(EXTRA_PICTURE_UUID);
    if (restore) {
      uuid = extra.getString(EXTRA_PICTURE_UUID);
      id = extra.getString(EXTRA_PICTURE_ID);
      type = extra.getInt(EXTRA_PICTURE_TYPE);
    }
    return restore;
  }


  @Override
  protected void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    setContentView(R.layout.activity_video_picture_frame);

    // The saved state is read only when the intent overload returns false.
    if (!restoreExtras(this.getIntent())) {
      restoreExtras(savedInstance);
    }

    ivBitmap = (ImageView) findViewById(R.id.photographview);

    tvTotalBitmap = (TextView) findViewById(R.id.totalTxt);
    tvPositionBitmap = (TextView) findViewById(R.id.positionTxt);

    int totalCount;

    // When no picture is cached under uuid, nothing is shown and no touch handling is set up, but
    // the delete button still works.
    picture = TGCollisionCache.shareInstance.getPicture(uuid);

    if (picture != null) {

      // The list has 0, 1 or 2 entries; for an empty list picPathArray stays null.
      List<String> mlist = getPicList(picture);
      if (mlist != null && mlist.size() > 0) {
        picPathArray = getPicList(picture).toArray(new String[mlist.size()]);
      }


      if (picPathArray != null && picPathArray.length > 0) {
        totalCount = picPathArray.length;
        tvTotalBitmap.setText(totalCount + "");

        position = 0;

        // The position label is filled in only when this load finishes, from the cache branch or
        // the HTTP callback.
        getImag(picPathArray[position]);

      }

      mGestureDetector = new GestureDetector(this, new MyOnGestureListener());
      // Returning true consumes ACTION_DOWN, so the view keeps delivering the rest of the gesture;
      // without that the detector would never see flings or taps.
      ivBitmap.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          mGestureDetector.onTouchEvent(event);
          return true;
        }
      });

    }

    rlBottom = (RelativeLayout) findViewById(R.id.layout_bottom);
    // The bottom layout starts invisible, and nothing in this class makes it visible again.
    rlBottom.setVisibility(View.INVISIBLE);
    mDelete = (ImageButton) findViewById(R.id.delete_btn);
    mDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        final DoubleButtonDialog dialog = new DoubleButtonDialog(PictureActivity.this);
        dialog.showDialog("删除图片.是否确定?", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            showLoadingDialog();
            // Deletes by both id and uuid. Status 0 sets the result and closes the screen; any
            // other status shows the server message and keeps the screen open.
            TGCollisionCache.shareInstance.collisionDel(id, uuid, new TGResponseHandler() {
              @Override
              public void onComplete(int status, String message, Object response) {
                if (status == 0) {
                  TGAppHelper.showShortToast("删除成功!");
                  PictureActivity.this.setResult(RESULT_OK);
                  PictureActivity.this.finish();
                } else {
                  TGAppHelper.showShortToast(message);
                }
                PictureActivity.this.dismissLoadingDialog();
              }
            });
          }
        });
      }
    });
    // Registers the screen with App.
    App.getInstance().addActivity(this);
  }



  /**
   * 加载图片缓存
   */
  public void getImag(String url) {

    // A null url only toasts and clears the loading dialog; the image and labels stay as they
    // were.
    if (url == null) {
      Toast.makeText(this, "图片地址为null", Toast.LENGTH_SHORT).show();
      dismissLoadingDialog();
      return;
    }
    try {
      imgFileCache = new ImageFileCache();
      // On a cache hit the bitmap is read twice, once to test and once to show, with no network
      // call.
      if (imgFileCache.getBitmap(url) != null) {
        ivBitmap.setImageBitmap(imgFileCache.getBitmap(url));
        tvPositionBitmap.setText((position + 1) + "");
        dismissLoadingDialog();
      } else {
        AsyncHttpClient client = new AsyncHttpClient();
        // Five-second timeout for the download.
        client.setTimeout(5000);
        client.get(url, new AsyncHttpResponseHandler() {
          @Override
          public void onSuccess(int status, Header[] header, byte[] body) {
            // Only a 200 response that decodes as an image is shown; the rotated bitmap is what goes
            // into the cache, so a cached picture shows the same way.
            Bitmap bitmap = status == 200 ? BitmapFactory.decodeByteArray(body, 0, body.length) : null;
            if (bitmap != null) {
              int degree = readPicDegree(bitmap);
              Bitmap rotated = rotateBitmap(degree, bitmap);
              ivBitmap.setImageBitmap(rotated);
              imgFileCache.saveBitmap(rotated, url);
              tvPositionBitmap.setText((position + 1) + "");
              dismissLoadingDialog();
            }
          }

          @Override
          public void onFailure(int status, Header[] header, byte[] body, Throwable e) {
            e.printStackTrace();
            // On failure the label still shows the new index while the previous bitmap stays on
            // screen.
            tvPositionBitmap.setText((position + 1) + "");
            dismissLoadingDialog();
          }
        });

      }
    } catch (OutOfMemoryError error) {
      error.printStackTrace();
    }
  }

  /**
   * 将图片翻转
   *
   * @param angle  旋转的角度
   * @param bitmap 原始图片
   * @return 旋转后图片
   */
  public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
    //使用一个矩阵Matrix对象，同样使用它的postRotate参数为旋转的角度。
    Matrix matrix = new Matrix();
    // postRotate turns about the origin; createBitmap then fits the output to the rotated bounds,
    // so turning a 600x800 bitmap by 90 gives 800x600.
    matrix.postRotate(angle);
    // Passing true filters while transforming, which smooths the rotated pixels.
    Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    return bm;
  }

  /**
   * 获取图片旋转的角度
   *
   * @param bitmap 原始图片
   * @return 旋转的角度
   */
  public static int readPicDegree(Bitmap bitmap) {
    // Decides from pixel sizes alone: 800x600 gives 0, while 600x800 and squares such as 500x500
    // give 90.
    int angle = 0;
    //竖图旋转90度，横图不旋转
    if (bitmap.getHeight() < bitmap.getWidth()) {
      angle = 0;
    } else {
      angle = 90;
    }
    return angle;
  }

  @Override
  protected void onTitleBarCreated(SimpleTitleBar titleBar) {
    super.onTitleBarCreated(titleBar);
    // Kept so that gestures can change the title text and hide or show the bar.
    this.titleBar = titleBar;
    titleBar.setRightButtonText("分享");
    titleBar.getRightButton().setTextColor(Color.GRAY);
    titleBar.getRightButton().setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
    titleBar.setOnRightButtonClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Shares the url of the picture currently shown, when there is one.
        if (picPathArray != null && picPathArray.length > 0) {
          doShare(picPathArray[position]);
        }
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  String getTitleText() {
    // The title starts on the front-photo string; onFling switches between the front and back
    // titles.
    return getString(R.string.title_query_front_photograph);
  }

  /**
   * 获取图片数据源
   */
  public List<String> getPicList(TGPicture picture) {
    // Collects up to three front and three back urls that end in the case-sensitive ".jpg", then
    // keeps only the first of each group. Example: front_2 "a.jpg", back_1 "b.png" and back_2
    // "c.jpg" give [a.jpg, c.jpg]. With no front match, the back url sits at index 0.
    List<String> picFrontStrList = new ArrayList<String>();
    List<String> picBackStrList = new ArrayList<String>();
    List<String> picStrList = null;


    // A null picture returns null instead of an empty list; callers test for both.
    if (picture == null) {
      return null;
    }

    picStrList = new ArrayList<String>();
    if (picture.getFront_1() != null && picture.getFront_1().endsWith(".jpg")) {
      picFrontStrList.add(picture.getFront_1());
    }
    if (picture.getFront_2() != null && picture.getFront_2().endsWith(".jpg")) {
      picFrontStrList.add(picture.getFront_2());
    }
    if (picture.getFront_3() != null && picture.getFront_3().endsWith(".jpg")) {
      picFrontStrList.add(picture.getFront_3());
    }
    if (picture.getBack_1() != null && picture.getBack_1().endsWith(".jpg")) {
      picBackStrList.add(picture.getBack_1());
    }
    if (picture.getBack_2() != null && picture.getBack_2().endsWith(".jpg")) {
      picBackStrList.add(picture.getBack_2());
    }
    if (picture.getBack_3() != null && picture.getBack_3().endsWith(".jpg")) {
      picBackStrList.add(picture.getBack_3());
    }
    // The front url is added first, so when both exist it is at index 0 and the back url at index
    // 1.
    if (picFrontStrList.size() > 0) {
      picStrList.add(picFrontStrList.get(0));
    }
    if (picBackStrList.size() > 0) {
      picStrList.add(picBackStrList.get(0));
    }
    return picStrList;
  }

  public void doShare(final String url) {
    shareDialog = new DoubleButtonDialog(this);
    this.shareDialog.showDialog("确认分享图片到朋友圈?", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Checks that the messaging app is installed by its package name before any API call.
        boolean installed = new WeiXinUtil(PictureActivity.this).isInstallWx("com.tencent.mm");
        if (!installed) {
          Toast.makeText(PictureActivity.this, "\n weixin app is not installed", Toast.LENGTH_SHORT).show();
          return;
        }
        int wxSdkVersion = App.getIWXAPI().getWXAppSupportAPI();
        if (wxSdkVersion < TIMELINE_SUPPORTED_SDK_INT) {
          Toast.makeText(PictureActivity.this, "wxSdkVersion = " + Integer.toHexString(wxSdkVersion) + "\ntimeline not supported",
              Toast.LENGTH_LONG
          ).show();
        } else {
          // Shares a webpage link whose address is the picture url; the image bytes are not sent.
          WXWebpageObject webpage = new WXWebpageObject();
          webpage.webpageUrl = url;
          WXMediaMessage msg = new WXMediaMessage(webpage);
          msg.title = "利宜行";
          msg.description = "WebPage Description WebPage Description";
          Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_app);
          // Scales the launcher icon to 150x150; the source is recycled right after, so only
          // thumbBmp may be used from here on.
          Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
          thumb.recycle();
          msg.thumbData = WeiXinUtil.bmpToByteArray(thumbBmp, true);
          SendMessageToWX.Req req = new SendMessageToWX.Req();
          // Tags the request "webpage" followed by the current milliseconds.
          req.transaction = buildTransaction("webpage");
          req.message = msg;
          // Targets the timeline scene rather than a single chat.
          req.scene = SendMessageToWX.Req.WXSceneTimeline;
          App.getIWXAPI().sendReq(req);
        }
      }
    });

  }

  private String buildTransaction(final String type) {
    // A null type gives only the millisecond count; otherwise the type is the prefix.
    return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
  }

  /**
   * Inner listener that reads and moves the activity's position and picPathArray.
   */
  class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * 在屏幕上滑动
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      if (picPathArray == null) {
        return false;
      }
      // Needs more than 120 pixels of horizontal travel. Start x minus end x above 120 is a
      // leftward fling and moves forward; below -120 moves back. Velocity and vertical travel are
      // ignored.
      if (e1.getX() - e2.getX() > 120) {
        if (position < picPathArray.length - 1 && position >= 0) {
          position++;
          getImag(picPathArray[position]);
          // With two pictures, going forward always lands on the back picture, so the title shows
          // the back-photo text.
          titleBar.getTitle().setText(R.string.title_query_back_photograph);
          return true;
        }
      } else if (e1.getX() - e2.getX() < -120 && position > 0) {
        if (picPathArray.length > 1) {
          if ((position < picPathArray.length)) {
            position--;
            getImag(picPathArray[position]);
            titleBar.getTitle().setText(R.string.title_query_front_photograph);
            return true;
          }
        }
      }
      return false;
    }

    /**
     * onDoubleTap是我们要监听的确认的双击后执行的方法
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
      //双击后我们启动ShowPictureActivity来显示内容，并且传值给它
      if (picPathArray == null) {
        return false;
      }
      // Opens the full view with the current url under the "url" key; false leaves the event
      // unconsumed.
      Intent intent = new Intent(PictureActivity.this, ShowPictureActivity.class);
      intent.putExtra("url", picPathArray[position]);
      startActivity(intent);
      return false;
    }

    /**
     * 在屏幕上点击
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {

      // Each confirmed single tap toggles the title bar between GONE and VISIBLE.
      if (!isTitleBarHide) {
        titleBar.setVisibility(View.GONE);
        isTitleBarHide = true;
      } else {
        titleBar.setVisibility(View.VISIBLE);
        isTitleBarHide = false;
      }
      return false;
    }

  }




}
