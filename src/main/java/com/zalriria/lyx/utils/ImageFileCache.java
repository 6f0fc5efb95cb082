/*
 * Maps each URL to a file in the cache folder named from the URL's hash code, writes bitmaps there
 * as JPEG and decodes them back from that file.
 */
package com.zalriria.lyx.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures downloaded before, kept as files in the app's cache folder, one per URL.
 */
public class ImageFileCache {

    private File file(String url) {
        // Equal URLs always give the same name; a negative hash gives eight hex digits, so -1
        // gives img_ffffffff.
        return new File(TGAppHelper.getContext().getCacheDir(), "img_" + Integer.toHexString(url.hashCode()));
    }

    /** The picture saved for the URL, or null. */
    public Bitmap getBitmap(String url) {
        File f = file(url);
        return f.isFile() ? BitmapFactory.decodeFile(f.getAbsolutePath()) : null;
    }

    public void saveBitmap(Bitmap bm, String url) {
        try (FileOutputStream out = new FileOutputStream(file(url))) {
            // Quality 90 of 100; JPEG keeps no transparency.
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            TGLog.error("ImageFileCache", e.getMessage());
        }
    }
}
