// Stand-in for the Vitamio player (io.vov.vitamio), which is not served: it needs its native codecs.
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {
    /** There are no codecs to unpack here, so it is always ready. */
    public static boolean isInitialized(Context context) {
        return true;
    }
}
