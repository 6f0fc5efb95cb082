/*
 * Builds an explicit Intent for an activity class, copies in optional extras, and starts it either
 * directly with flags or for a result. Every overload ends in the four-argument startActivity or
 * the five-argument startActivityForResult, and both use the private intent builder.
 */
package com.zalriria.lyx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ContextUtil {

    public static void startActivity(Context ctx, Class<?> cls) {
        startActivity(ctx, cls, null, 0);
    }

    public static void startActivity(Context ctx, Class<?> cls, Bundle extras) {
        startActivity(ctx, cls, extras, 0);
    }

    public static void startActivity(Context ctx, Class<?> cls, Bundle extras, int flags) {
        // addFlags ORs the flags into the Intent, so the default of 0 leaves the Intent unchanged.
        ctx.startActivity(intent(ctx, cls, extras).addFlags(flags));
    }

    public static void startActivityForResult(Activity act, Class<?> cls, int requestCode) {
        startActivityForResult(act, cls, requestCode, null);
    }

    public static void startActivityForResult(Activity act, Class<?> cls, int requestCode, Bundle extras) {
        act.startActivityForResult(intent(act, cls, extras), requestCode);
    }

    private static Intent intent(Context ctx, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(ctx, cls);
        // A null bundle is skipped, so callers may pass null when there are no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
