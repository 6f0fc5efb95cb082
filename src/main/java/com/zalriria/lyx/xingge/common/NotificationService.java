/*
 * Stores received push messages in one SQLite table through a single shared helper. save inserts a
 * row built from an XGNotification, and delete removes a row by its id. getCount counts all rows.
 * getScrollData reads one page back into XGNotification objects by column position, so it depends
 * on the column order the table was created with.
 */
package com.zalriria.lyx.xingge.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalriria.lyx.xingge.po.XGNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * The push messages received, kept in a local database, newest first.
 */
public class NotificationService extends SQLiteOpenHelper {

    private static final String TABLE = "notification";
    /**
     * Shared by getInstance and built from the application context, so it never holds an activity.
     */
    private static NotificationService sInstance;

    private NotificationService(Context context) {
        super(context, "XGNotification.db", null, 1);
    }

    /**
     * synchronized so that two threads cannot both see null and create two helpers over the same
     * database file.
     */
    public static synchronized NotificationService getInstance(Context ctx) {
        if (sInstance == null) {
            sInstance = new NotificationService(ctx.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // getScrollData's positions 0 to 7 depend on this column order, because SELECT * returns
        // columns in it.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, title TEXT,"
                + " content TEXT, activity TEXT, notificationActionType INTEGER, update_time TEXT, type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(XGNotification notification) {
        ContentValues values = new ContentValues();
        values.put("msg_id", notification.getMsg_id());
        values.put("title", notification.getTitle());
        values.put("content", notification.getContent());
        values.put("activity", notification.getActivity());
        values.put("notificationActionType", notification.getNotificationActionType());
        values.put("update_time", notification.getUpdate_time());
        values.put("type", notification.getType());
        // id is not set, so the database assigns the next AUTOINCREMENT value; the object's own id
        // is ignored.
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void delete(int id) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }

    public int getCount() {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE, null)) {
            // COUNT(*) always gives exactly one row, which holds 0 for an empty table.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** One page of messages, newest first; an empty msgId takes every message. */
    public List<XGNotification> getScrollData(int currentPage, int lineSize, String msgId) {
        List<XGNotification> page = new ArrayList<XGNotification>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM " + TABLE
                        + " WHERE ? = '' OR msg_id = ? ORDER BY id DESC LIMIT ? OFFSET ?",
                new String[]{msgId, msgId, String.valueOf(lineSize), String.valueOf((currentPage - 1) * lineSize)})) {
            while (c.moveToNext()) {
                page.add(new XGNotification(c.getInt(0), c.getLong(1), c.getString(2), c.getString(3), c.getString(4),
                        c.getInt(5), c.getString(6), c.getInt(7)));
            }
        }
        return page;
    }
}
