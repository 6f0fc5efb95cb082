/*
 * Decodes a local image at a reduced power-of-two scale for thumbnails.
 */
package com.zalriria.lyx.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class TGPicture {

    /** A thumbnail of a local picture, about 200 pixels on its longer side; null when it can't be read. */
    public static Bitmap getCompLocalBitmap(String absolutePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(absolutePath, options);
        int sample = 1;
        // The sample doubles while halving once more still leaves at least 200. For 1600 px it
        // goes 2, 4, 8, and 1600/16=100 stops it, giving 200 px; for 1000 px it stops at 4, giving
        // 250 px. An unreadable file reports -1 and keeps the sample at 1.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 200) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(absolutePath, options);
    }
}
