package com.zalriria.lyx.utils;

import java.util.Locale;

public class TGFile {

    /** done of total as a whole percentage, "0%" while the total is unknown. */
    public static String myPercent(int done, int total) {
        return (total == 0 ? 0 : (int) (done * 100L / total)) + "%";
    }

    /** Bytes as megabytes, two decimals: "1.23M". */
    public static String transform_BtoM(int bytes) {
        return String.format(Locale.US, "%.2fM", bytes / 1048576.0);
    }
}
