// Stand-in for SmartImageView (com.loopj.android.image), which is not served: an ImageView that
// loads its picture from a URL, through loopj's AsyncHttpClient.
package com.loopj.android.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public class SmartImageView extends ImageView {
    private static final AsyncHttpClient CLIENT = new AsyncHttpClient();

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the picture at the URL once it has come; an empty URL shows nothing. */
    public void setImageUrl(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        // Nothing is cached or cancelled here; the library caches pictures and cancels a view's
        // earlier load.
        CLIENT.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                setImageBitmap(BitmapFactory.decodeByteArray(body, 0, body.length));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
            }
        });
    }
}
