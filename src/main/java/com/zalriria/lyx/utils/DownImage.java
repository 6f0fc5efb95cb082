/*
 * Each loadImage call starts its own thread, which reads the fixed URL's stream and decodes it
 * into a BitmapDrawable. The result goes to a Handler bound to the main looper, so the callback
 * runs on the main thread whichever thread called loadImage. Any exception is logged and becomes a
 * null result.
 */
package com.zalriria.lyx.utils;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a picture off the main thread and hands it over on the main thread; null when it
 * can't be had.
 */
public class DownImage {

    public interface ImageCallBack {
        void getDrawable(Drawable drawable);
    }

    private final String mImageUrl;

    public DownImage(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public void loadImage(final ImageCallBack cb) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Drawable drawable = null;
                try (InputStream in = new URL(mImageUrl).openStream()) {
                    drawable = new BitmapDrawable(TGAppHelper.getContext().getResources(), in);
                    // A BitmapDrawable is built even when decoding fails, and then it holds a null
                    // bitmap; that case becomes null for the callback.
                    if (((BitmapDrawable) drawable).getBitmap() == null) {
                        drawable = null;
                    }
                } catch (Exception e) {
                    TGLog.error("DownImage", mImageUrl + ": " + e.getMessage());
                }
                // The value is copied to a final local because the inner Runnable can only capture
                // effectively final values.
                final Drawable result = drawable;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.getDrawable(result);
                    }
                });
            }
        }).start();
    }
}
