/*
 * Answers download-status questions for a file path by reading its TGProcess record from the Realm
 * returned by TGAppHelper.RealmDB(), matching on FilePath and taking the first hit. Completion is
 * judged as offset plus block equal to total. Only clearRealmObject writes, and it does so inside
 * its own transaction.
 */
package com.zalriria.lyx.proto;

import android.os.Environment;

import com.zalriria.lyx.utils.TGAppHelper;
import com.zalriria.lyx.utils.TGFile;

import java.io.File;

public class TGProtoCache {
    /**
     * Joins the external storage root, then type, then endContent, using the platform separator.
     */
    public static String localPath(String type, String endContent) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + type + File.separator + endContent;
    }

    public static TGProcess fetchProcess(String path) {
        return TGAppHelper.RealmDB().where(TGProcess.class).equalTo("FilePath", path).findFirst();
    }

    /**
     * True whenever any record exists for the block's file, finished or not.
     */
    public static boolean isFetchProcess(TGMessage.TGBlock block) {
        TGProcess process = TGAppHelper.RealmDB().where(TGProcess.class).equalTo("FilePath", block.getFile()).findFirst();
        if (process == null) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * No record gives false; e.g. offset 900, block 100 and total 1000 give true.
     */
    public static boolean isEqualProcess(String path) {
        TGProcess process = TGAppHelper.RealmDB().where(TGProcess.class).equalTo("FilePath", path).findFirst();
        if (process == null) {
            return false;
        } else {
            if (process.getOffset() + process.getBlock() == process.getTotal()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * No record gives the download label. An unfinished record updated more than 10000 ms ago
     * gives the resume label; one updated within 10000 ms shows progress, e.g. offset 400, block
     * 100 and total 1000 pass 500 and 1000 to TGFile.myPercent. A finished record gives the
     * downloaded label.
     */
    public static String getDownLoadResult(final String path) {
        TGProcess process = TGAppHelper.RealmDB().where(TGProcess.class).equalTo("FilePath", path).findFirst();
        if (process == null) {
            return "下载";
        } else if (process.getOffset() + process.getBlock() != process.getTotal() && (System.currentTimeMillis() - process.getTime() > 10000)) {
            return "继续";
        } else if (process.getOffset() + process.getBlock() != process.getTotal() && (System.currentTimeMillis() - process.getTime() <= 10000)) {
            return TGFile.myPercent(process.getOffset() + process.getBlock(), process.getTotal());
        } else {
            return "已下载";
        }
    }

    public static String getDownloadSize(String path) {
        TGProcess process = TGAppHelper.RealmDB().where(TGProcess.class).equalTo("FilePath", path).findFirst();
        if (process == null) {
            return "";
        } else {
            return TGFile.transform_BtoM(process.getTotal());
        }
    }

    /**
     * The lookup runs inside the transaction, and the commit runs even when no record matched.
     */
    public static void clearRealmObject(final String path) {
        TGAppHelper.RealmDB().beginTransaction();
        TGProcess tgProcess = TGAppHelper.RealmDB().where(TGProcess.class).equalTo("FilePath", path).findFirst();
        if (tgProcess != null) {
            tgProcess.removeFromRealm();
        }
        TGAppHelper.RealmDB().commitTransaction();
    }
}
