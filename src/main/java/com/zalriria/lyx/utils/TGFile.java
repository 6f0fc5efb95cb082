/*
 * Small file helpers: percentage and megabyte text for progress display, checks for existence and
 * deletion, and a recursive listing of files.
 */
package com.zalriria.lyx.utils;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TGFile {

    /** done of total as a whole percentage, "0%" while the total is unknown. */
    public static String myPercent(int done, int total) {
        // done is widened to long before the multiply so that large byte counts do not overflow; 3
        // of 8 gives 300/8=37 after truncation, so the result is "37%".
        return (total == 0 ? 0 : (int) (done * 100L / total)) + "%";
    }

    /** Bytes as megabytes, two decimals: "1.23M". */
    public static String transform_BtoM(int bytes) {
        // 1048576 is 1024*1024, so 1572864 bytes give "1.50M"; Locale.US keeps a point as the
        // decimal mark.
        return String.format(Locale.US, "%.2fM", bytes / 1048576.0);
    }

    public static boolean fileIsExists(String absolutePath) {
        return new File(absolutePath).exists();
    }

    /** Deletes a file given by its path under the external storage. */
    public static boolean deleteLocFile(String relativePath) {
        return new File(Environment.getExternalStorageDirectory(), relativePath).delete();
    }

    /** Every file under the folder, empty when there is no folder. */
    public static List<File> getAllFiles(File dir) {
        List<File> files = new ArrayList<File>();
        File[] children = dir.listFiles();
        // listFiles returns null for a path that is not a readable folder. Folders are walked but
        // never added; only files are added.
        for (File child : children == null ? new File[0] : children) {
            if (child.isDirectory()) {
                files.addAll(getAllFiles(child));
            } else {
                files.add(child);
            }
        }
        return files;
    }
}
