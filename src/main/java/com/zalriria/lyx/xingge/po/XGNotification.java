/*
 * One stored push message, as written to or read from the notification table; its values are set
 * in the constructor and only read after that.
 */
package com.zalriria.lyx.xingge.po;

/**
 * A push message kept on the phone.
 */
public class XGNotification {
    /**
     * Row id that the database assigns; new messages pass 0 because save does not write it.
     */
    private int id;
    private long msg_id;
    private String title;
    private String content;
    private String activity;
    private int notificationActionType;
    private String update_time;
    /**
     * The "type" value of the message's custom content, 0 when there was none.
     */
    private int type;

    public XGNotification(int id, long msg_id, String title, String content, String activity,
                          int notificationActionType, String update_time, int type) {
        this.id = id;
        // Held as a long to match the id the push message carries, and stored in an INTEGER
        // column.
        this.msg_id = msg_id;
        this.title = title;
        this.content = content;
        this.activity = activity;
        this.notificationActionType = notificationActionType;
        this.update_time = update_time;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public long getMsg_id() {
        return msg_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getActivity() {
        return activity;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public int getType() {
        return type;
    }
}
