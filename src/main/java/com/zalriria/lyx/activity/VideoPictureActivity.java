/*
 * Shows one collision record's pictures and lets the user switch to its videos, delete the record
 * or share an item to the WeChat timeline. The collision uuid, server id and type come in as
 * extras and are used to fetch a TGPicture and a TGCollision from TGCollisionCache; at most one
 * front and one back .jpg become the swipeable picPathArray. getImag loads each path from
 * ImageFileCache or over HTTP, turning portrait images upright before showing and caching them.
 * The fling, double-tap and single-tap handlers, the picture/video tabs and the share button all
 * read the shared position index and picPathArray, so position must stay a valid index into that
 * array.
 */
package com.zalriria.lyx.activity;

import android.app.AlertDialog;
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zalriria.lyx.App;
import com.zalriria.lyx.AppConfig;
import com.zalriria.lyx.R;
import com.zalriria.lyx.cache.TGCollisionCache;
import com.zalriria.lyx.http.TGResponseHandler;
import com.zalriria.lyx.model.TGCollision;
import com.zalriria.lyx.model.TGPicture;
import com.zalriria.lyx.model.TGVideo;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class VideoPictureActivity extends BackableTitleBarActivity{
	
	public static final String EXTRA_PICTURE_UUID = "extra_picture_uuid";
	public static final String EXTRA_PICTURE_ID = "extra_picture_id";
	public static final String EXTRA_PICTURE_TYPE = "extra_picture_type";
	/**
	 * This value is 1, unlike Activity.RESULT_OK (-1), so a caller checking the delete result must
	 * compare against this constant.
	 */
	public static final int RESULT_OK = 1;
	private TGCollision collision;
	private TGPicture picture;
	private TextView tvTotalBitmap,tvPositionBitmap;
	private ImageView ivBitmap,mPlayImg;
	private RelativeLayout  rlPicture,rlVideo,rlBottom;
	private int position;
	private String[] picPathArray;
	private Button mPicture,mVideo;
	private List<String> mVideoUri;
	private ImageButton mDelete;
	private SimpleTitleBar titleBar;
	/**
	 * Side length in pixels of the square thumbnail attached to a timeline share.
	 */
	private static final int THUMB_SIZE = 150;
	DoubleButtonDialog shareDialog;
	private ImageFileCache imgFileCache;
	private GestureDetector mGestureDetector;
	/**
	 * Tracks whether a single tap has hidden the title bar; it is reset to false each time the bar
	 * is created.
	 */
	private boolean isTitleBarHide;
	/**
	 * Collision type from the extras; getInt yields 0 when the key is absent.
	 */
	private int type;
	private String uuid,id;
	
	@Override
    protected boolean restoreExtras(Bundle extra) {
        // Extras count only if the uuid key is present; id and type are then read from the same
        // bundle without their own check.
        if (extra != null && extra.containsKey(EXTRA_PICTURE_UUID)) {
        	uuid = extra.getString(EXTRA_PICTURE_UUID);
        	id = extra.getString(EXTRA_PICTURE_ID);
        	type = extra.getInt(EXTRA_PICTURE_TYPE);
            return true;
        }
        return false;
    }
	 
	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		setContentView(R.layout.activity_video_picture_frame);
		
		// The launch intent wins; the saved bundle is read only when the intent lacks the uuid.
		if(!restoreExtras(getIntent())){
			restoreExtras(savedInstance);
		}
		ivBitmap = (ImageView)findViewById(R.id.photographview);
		tvTotalBitmap = (TextView)findViewById(R.id.totalTxt);
		tvPositionBitmap = (TextView)findViewById(R.id.positionTxt);
		rlBottom = (RelativeLayout)findViewById(R.id.layout_bottom);
		
		picture = TGCollisionCache.shareInstance.getPicture(uuid);
		if(picture != null){
			// Entry 0 is the first front picture and entry 1 the first back picture, so the list
			// has zero to two paths.
			List<String> list = getPicList(picture);
			if(list != null && list.size() > 0){
				picPathArray= getPicList(picture).toArray(new String[list.size()]);
			}
			// With no usable .jpg path picPathArray stays null, the counters stay blank and no
			// image is requested.
			if(picPathArray!= null && picPathArray.length > 0){
				tvTotalBitmap.setText((picPathArray.length)+ "");
				position = 0;
				getImag(picPathArray[position]);
			}
			mGestureDetector = new GestureDetector(this, new MyOnGestureListener());  
			// The listener returns true so the ImageView keeps receiving the rest of each gesture
			// after ACTION_DOWN; otherwise flings and taps would never reach the detector.
			ivBitmap.setOnTouchListener(new OnTouchListener() {  
				   public boolean onTouch(View v, MotionEvent event) {  
				     mGestureDetector.onTouchEvent(event);  
				     return true;  
				    }  
				  });
		}
		collision = TGCollisionCache.shareInstance.getTGCollision(uuid);
		if(collision != null){
			// getVideoList gives null only when the collision has no TGVideo at all; an empty list
			// still leaves the bottom bar visible.
			mVideoUri = getVideoList(collision.getVideo());
			if( mVideoUri == null){
				rlBottom.setVisibility(View.INVISIBLE);
			}
		}
		mPlayImg = (ImageView)findViewById(R.id.play_img);
		mPlayImg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only monitor and driving collisions may play video, and the chooser opens only
				// when at least one .mp4 path exists; those types with no path do nothing, while
				// every other type just shows the toast.
				if(type == AppConfig.collisionType.COLLISION_MONITOR || type == AppConfig.collisionType.COLLISION_DRIVING){
					if(collision != null && mVideoUri != null && mVideoUri.size()>0){
						videoSelect();
					}
				}else{
					TGAppHelper.showShortToast("暂无视频！！！");
				}
			}
		});
		// Capture collisions never show the bottom bar, even when a video object exists.
		if(collision != null && collision.getCollisionType() == AppConfig.collisionType.COLLISION_CAPTURE){
			rlBottom.setVisibility(View.INVISIBLE);
		}
		rlPicture = (RelativeLayout)findViewById(R.id.picture_layout);
		rlVideo = (RelativeLayout)findViewById(R.id.video_layout);
		setPictrueOrVideo();
		mDelete = (ImageButton)findViewById(R.id.delete_btn);
		mDelete.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final DoubleButtonDialog dialog = new DoubleButtonDialog(VideoPictureActivity.this);
				dialog.showDialog("删除是把视频和图片一起删掉.是否确定?", new OnClickListener(){
					@Override
					public void onClick(View v) {
						showLoadingDialog();
						// The delete request sends both the server id and the uuid; the loading
						// dialog stays up until the callback runs.
						TGCollisionCache.shareInstance.collisionDel(id,uuid,new TGResponseHandler() {

								@Override
								public void onComplete(int statusCode,
										String message, Object result) {
									// A status of 0 means success: the result is set before
									// finish() so the caller sees it.
									if(statusCode == 0){
										TGAppHelper.showShortToast("删除成功!");
										setResult(RESULT_OK);
										finish();
									}else{
										TGAppHelper.showShortToast(message);
									}
									// Dismissed on both branches so a failed delete does not leave
									// the spinner showing.
									dismissLoadingDialog();
								}
						});
						
					}
				});
				}});
		App.getInstance().addActivity(this);
		}
		
	/**
	 * Starts with the picture tab highlighted; each tab swaps the two backgrounds and text colours
	 * and shows only its own layout.
	 */
	private void setPictrueOrVideo() {
		mPicture = (Button)findViewById(R.id.picture_btn);
		mPicture.setBackgroundResource(R.drawable.shape_half_left_p);
		mPicture.setTextColor(getResources().getColor(R.color.black));
		mPicture.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Index 0 is the front picture and 1 the back picture, matching the order built by
				// getPicList.
				if(position == 0){
					titleBar.getTitle().setText(R.string.title_query_front_photograph);
				}else{
					titleBar.getTitle().setText(R.string.title_query_back_photograph);
				}
				mPicture.setBackgroundResource(R.drawable.shape_half_left_p);
				mPicture.setTextColor(getResources().getColor(R.color.black));
				mVideo.setBackgroundResource(R.drawable.shape_half_right_n);
				mVideo.setTextColor(getResources().getColor(R.color.gray));
				rlVideo.setVisibility(View.INVISIBLE);
				rlPicture.setVisibility(View.VISIBLE);
				
			}
		});
		mVideo = (Button)findViewById(R.id.video_btn);
		mVideo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				titleBar.getTitle().setText("监控视频");
				mPicture.setBackgroundResource(R.drawable.shape_half_left_n);
				mPicture.setTextColor(getResources().getColor(R.color.gray));
				mVideo.setBackgroundResource(R.drawable.shape_half_right_p);
				mVideo.setTextColor(getResources().getColor(R.color.black));
				rlPicture.setVisibility(View.INVISIBLE);
				rlVideo.setVisibility(View.VISIBLE);
			}
		});
	}
	
	/**
	 * Each call builds a fresh ImageFileCache; a cached bitmap is shown at once, otherwise an
	 * async GET fetches the bytes and the callbacks update the view.
	 */
	public void getImag(final String path){
		if(path == null){
			Toast.makeText(VideoPictureActivity.this, "图片地址为null", Toast.LENGTH_SHORT).show();
			dismissLoadingDialog();
			return;
		}
		try {
			 imgFileCache = new ImageFileCache();
			 if(imgFileCache.getBitmap(path) != null){
				 ivBitmap.setImageBitmap(imgFileCache.getBitmap(path));
				 tvPositionBitmap.setText((position + 1) + "");
				 dismissLoadingDialog();
			 }else{
			 	AsyncHttpClient client = new AsyncHttpClient();
			 	// Timeout is in milliseconds, so a server that does not answer within 5 seconds
			 	// ends in onFailure.
			 	client.setTimeout(5000);
			 	client.get(path,new AsyncHttpResponseHandler() {
			 		@Override
			 		public void onSuccess(int statusCode, Header[] headers,
			 				final byte[] bytes) {
			 			// Only a status 200 body that decodes as an image is shown. Anything else still
			 			// dismisses the loading dialog.
			 			Bitmap bitmap = statusCode == 200 ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
			 			if(bitmap != null){
			 				bitmap = rotateBitmap(readPicDegree(bitmap), bitmap);
			 		        ivBitmap.setImageBitmap(bitmap);
			 		        
			 		        // The cache receives the bitmap as shown.
			 		        imgFileCache.saveBitmap(bitmap,path);
			 		        tvPositionBitmap.setText((position + 1) + "");
			 			}
			 			dismissLoadingDialog();
			 		}
			 		@Override
			 		public void onFailure(int statusCode, Header[] headers,
			 				byte[] bytes, Throwable throwable) {
			 			throwable.printStackTrace();
			 			// The counter still advances so it matches position even when the image
			 			// cannot be loaded.
			 			tvPositionBitmap.setText((position + 1) + "");
			 			dismissLoadingDialog();
			 		}
			 	});
			 	}
		} catch (OutOfMemoryError e) {
			  e.printStackTrace();
			}
	}
	
	/**
	 * Rotates by angle degrees with filtering; for a 1000x600 bitmap and angle 90, the result is
	 * 600x1000.
	 */
	public static Bitmap rotateBitmap(int angle,Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		Bitmap bm = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
		return bm;
	}
	
	// Landscape bitmaps stay as they are, all others are turned by 90 degrees
	public static int readPicDegree(Bitmap bitmap){
		int width = bitmap.getHeight();
		int height = bitmap.getWidth();
		int degree = 0;
		if(width < height){
			degree = 0;
		}else{
			degree = 90;
		}
		return degree;
	}
	
	@Override
	protected void onTitleBarCreated(SimpleTitleBar titleBar) {
		super.onTitleBarCreated(titleBar);
		int titleResId = R.string.title_query_front_photograph;
		titleBar.setTitle(titleResId);
		this.titleBar = titleBar;
		isTitleBarHide = false;
		titleBar.setRightButtonText("分享");
		titleBar.getRightButton().setTextColor(Color.GRAY);
		titleBar.getRightButton().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		titleBar.setOnRightButtonClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Shares the picture now shown when the picture tab is visible, otherwise the
				// first video path.
				if(rlPicture.getVisibility() == View.VISIBLE){
					if(picPathArray != null && picPathArray.length > 0){
						doShare(picPathArray[position],"图片");
					}
				}else{
					if(mVideoUri != null && mVideoUri.size()>0){
						doShare(mVideoUri.get(0),"视频");
					}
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
		return getString(R.string.title_query_photograph);
	}

    /**
     * Only non-null paths ending in ".jpg" are kept. For example, front_1 null, front_2 "a.jpg",
     * back_1 "b.png", back_2 "c.jpg" gives ["a.jpg", "c.jpg"].
     */
    public List<String> getPicList(TGPicture picture){
    	if(picture == null){
    		return null;
    	}
    	List<String> front = new ArrayList<String>();
    	List<String> back = new ArrayList<String>();
    	List<String> list = new ArrayList<String>();
    	if(picture.getFront_1() != null && picture.getFront_1().endsWith(".jpg")){
    		front.add(picture.getFront_1());
    	}
    	if(picture.getFront_2() != null && picture.getFront_2().endsWith(".jpg")){
    		front.add(picture.getFront_2());
    	}
    	if(picture.getFront_3() != null && picture.getFront_3().endsWith(".jpg")){
    		front.add(picture.getFront_3());
    	}
    	if(picture.getBack_1() != null && picture.getBack_1().endsWith(".jpg")){
    		back.add(picture.getBack_1());
    	}
    	if(picture.getBack_2() != null && picture.getBack_2().endsWith(".jpg")){
    		back.add(picture.getBack_2());
    	}
    	if(picture.getBack_3() != null && picture.getBack_3().endsWith(".jpg")){
    		back.add(picture.getBack_3());
    	}
    	
    	// Only the first match of each side is used, so later front or back pictures are never
    	// shown.
    	if(front.size() > 0){
    		list.add(front.get(0));
    	}
    	if(back.size() >0){
    		list.add(back.get(0));
    	}
    	return list;
    }
    
    /**
     * Keeps front_1 then back_1 when they end in ".mp4", so index 0 is the front video when it
     * exists; if only back_1 matches, it becomes index 0.
     */
    public List<String> getVideoList(TGVideo video){
    	if(video == null){
    		return null;
    	}
    	List<String> list = new ArrayList<String>();
       	if(video.getFront_1() != null && video.getFront_1().endsWith(".mp4")){
       		list.add(video.getFront_1());
       	}
       	if(video.getBack_1() != null && video.getBack_1().endsWith(".mp4")){
       		list.add(video.getBack_1());
       	}
    	return list;
    }
    
    private void videoSelect(){
    	// The dialog is shown before its window is changed, so the custom layout set below
    	// replaces the default AlertDialog content.
    	final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);  
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION); 
        window.setBackgroundDrawableResource(android.R.color.transparent);  
        window.setContentView(R.layout.dialog_capture); 
        window.setGravity(Gravity.CENTER);
        TextView txt = (TextView)window.findViewById(R.id.remind_txt);
        txt.setText("若您未购买双路车管家,将无法录制后路视频");
        ListView mListView = (ListView) window.findViewById(R.id.listView);
		SimpleAdapter adapter = new SimpleAdapter(this, getData(),
				R.layout.item_textview, new String[] { "content" },
				new int[] { R.id.text });
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Item positions follow getData: 0 front video, 1 back video, 2 cancel.
				if (position == 0) {
					Intent intent = new Intent(App.getInstance(),
							ViewPlayLocalActivity.class);
					intent.putExtra("url", mVideoUri.get(0));
					startActivity(intent);
				} else if (position == 1) {
					// With a single video there is no back path at index 1; returning here keeps
					// the chooser open.
					if(mVideoUri.size() == 1){
						Toast.makeText(VideoPictureActivity.this, "未发现后路视频!", Toast.LENGTH_SHORT).show();
						return;
					}
					Intent intent = new Intent(App.getInstance(),
							ViewPlayLocalActivity.class);
					intent.putExtra("url", mVideoUri.get(1));
					startActivity(intent);
				} else if (position == 2) {
					dlg.cancel();
				}
				// Every other path closes the chooser, including after starting playback.
				dlg.cancel();
			}
		});
    }
	
	/**
	 * Rows use the "content" key that the SimpleAdapter maps to R.id.text; their order fixes the
	 * positions used in videoSelect.
	 */
	private List<Map<String, String>> getData() {
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		Map<String, String> map = new HashMap<String, String>();
		map.put("content", "前路视频");
		data.add(map);
		map = new HashMap<String, String>();
		map.put("content", "后路视频");
		data.add(map);
		map = new HashMap<String, String>();
		map.put("content", "取消");
		data.add(map);
		return data;
	}
	
	 /**
	  * The url is sent as a web page link, not as image or video data; type only fills in the
	  * confirmation text.
	  */
	 public void doShare(final String url, String type){
		shareDialog = new DoubleButtonDialog(this);
		shareDialog.showDialog("确认分享" + type + "到朋友圈?",new OnClickListener() {
			@Override
			public void onClick(View v) {
				WeiXinUtil weiXinUtil = new WeiXinUtil(VideoPictureActivity.this);
				boolean isWeiXinInstalled = weiXinUtil.isInstallWx("com.tencent.mm");
				// Stops with a toast when the WeChat package is not installed, so the SDK call
				// below runs only when the app exists.
				if(true != isWeiXinInstalled) {
					Toast.makeText(VideoPictureActivity.this, 
							"\n weixin app is not installed", Toast.LENGTH_SHORT).show();
				}
				else {
					int wxSdkVersion = App.getIWXAPI().getWXAppSupportAPI();
					// lowest WeChat API level that supports sharing to the timeline
					if(wxSdkVersion < 553779201) {
						Toast.makeText(VideoPictureActivity.this, 
								"wxSdkVersion = " + Integer.toHexString(wxSdkVersion) + "\ntimeline not supported", Toast.LENGTH_LONG).show();
					}
					else {
						WXWebpageObject webpage = new WXWebpageObject();
						webpage.webpageUrl = url;
						WXMediaMessage msg = new WXMediaMessage(webpage);
						msg.title = "利宜行";
						msg.description = "WebPage Description WebPage Description";
						
						// The app icon is scaled to THUMB_SIZE square, and the full-size source is
						// recycled once the copy exists.
						Bitmap thumb = BitmapFactory.decodeResource(VideoPictureActivity.this.getResources(), R.drawable.ic_app);
						Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
						thumb.recycle();
						
						msg.thumbData = WeiXinUtil.bmpToByteArray(thumbBmp, true);
						
						SendMessageToWX.Req req = new SendMessageToWX.Req();
						req.transaction = buildTransaction("webpage");
						req.message = msg;
						// The timeline scene posts to the user's public feed instead of a chat.
						req.scene = SendMessageToWX.Req.WXSceneTimeline;
						App.getIWXAPI().sendReq(req);
					}
				}
			}
		});
	}
	
	/**
	 * Appends the current time in milliseconds to the type, so each share request gets a distinct
	 * transaction id.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
	
	class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {  
		  
	   public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,  
	     float velocityY) {  
	    if (picPathArray == null) return false;
	    // A leftward drag of more than 120 pixels, such as x from 400 to 250, moves to the next
	    // picture; a rightward drag of more than 120 pixels moves back.
	    if (e1.getX() - e2.getX() > 120){  
	    	if (position < picPathArray.length -1 && position >= 0) {
    			position ++;
    			getImag(picPathArray[position]);
    			titleBar.getTitle().setText(R.string.title_query_back_photograph);
    			return true;
	    	}
	    } else if (e1.getX() - e2.getX() < -120) {
	    	// Going back is allowed only from index 1 or above, which with at most two pictures
	    	// always lands on the front image.
	    	if (position > 0 && picPathArray.length > 1 && position < picPathArray.length) {
    			position --;
    			getImag(picPathArray[position]);
    			titleBar.getTitle().setText(R.string.title_query_front_photograph);
    			return true;
	    	}
	    } 
	    return false;
	   } 
	   
	   /**
	    * Double tap opens the current picture in ShowPictureActivity.
	    */
	   public boolean onDoubleTap(MotionEvent e) {
		   if(picPathArray == null) return false;
		   Intent intent = new Intent(VideoPictureActivity.this, ShowPictureActivity.class);
		   intent.putExtra("url", picPathArray[position]);
		   startActivity(intent);
		return false;
	   }
	  
	   /**
	    * Each confirmed single tap toggles the title bar between GONE and VISIBLE.
	    */
	   public boolean onSingleTapConfirmed(MotionEvent e) {
		   	if(!isTitleBarHide){
		   		titleBar.setVisibility(View.GONE);
		   		isTitleBarHide = true;
		   	}else{
		   		titleBar.setVisibility(View.VISIBLE);
		   		isTitleBarHide = false;
		   	}
		   return false;
	   }
	  }
	}
