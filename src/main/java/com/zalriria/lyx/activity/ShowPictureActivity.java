/*
 * Reads the "url" extra once in onCreate. A value starting with "http" is downloaded with
 * AsyncHttpClient behind the loading dialog and then decoded from bytes. Any other value is
 * decoded as a local file path. The activity registers itself with App after the load has started.
 */
package com.zalriria.lyx.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.zalriria.lyx.App;

import org.apache.http.Header;

/**
 * Shows one picture, full screen: the local file or http URL of the "url" extra.
 */
public class ShowPictureActivity extends BaseActivity {

    private ImageView mImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageView = new ImageView(this);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(mImageView);
        String url = getIntent().getStringExtra("url");
        // Any string beginning with "http", https included, takes the network branch.
        if (url.startsWith("http")) {
            showLoadingDialog();
            new AsyncHttpClient().get(url, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                    dismissLoadingDialog();
                    // decodeByteArray returns null when the body is not an image, and then the
                    // view stays empty.
                    mImageView.setImageBitmap(BitmapFactory.decodeByteArray(body, 0, body.length));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                    // On failure only the dialog closes; the view stays blank and nothing is shown
                    // to the user.
                    dismissLoadingDialog();
                }
            });
        } else {
            mImageView.setImageBitmap(BitmapFactory.decodeFile(url));
        }
        App.getInstance().addActivity(this);
    }
}
