/*
 * Checks through PackageManager whether a package is installed, and turns bitmaps into PNG bytes.
 */
package com.zalriria.lyx.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WeiXinUtil {

    private final Context mContext;

    public WeiXinUtil(Context context) {
        this.mContext = context;
    }

    public boolean isInstallWx(String packageName) {
        try {
            // Only the lookup's success matters: a missing package throws NameNotFoundException,
            // which becomes false.
            mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The bitmap as PNG bytes; needRecycle frees the bitmap afterwards. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 is ignored; the bytes are written out before recycle
        // frees the bitmap's pixels.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
