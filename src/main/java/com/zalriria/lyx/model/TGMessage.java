/*
 * Represents one vehicle message as a Realm object keyed by msgId. It holds title, content, date
 * and sender strings, an int type, an int code, a read flag and the receiver's device id. All
 * fields are private and reached through getters and setters that call realmGet$ and realmSet$, so
 * a managed Realm proxy overriding those methods reads and writes the stored row.
 */
package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.TGMessageRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * 车辆消息
 */
public class TGMessage extends RealmObject implements TGMessageRealmProxyInterface {

    /**
     * As the primary key, msgId must be unique: a second message with the same msgId cannot be
     * stored as a separate row.
     */
    @PrimaryKey
    private String msgId;
    private String title;
    private String content;
    /**
     * date is a String here, unlike the long timestamps in the other models, so ordering messages
     * by it compares text rather than time.
     */
    private String date;
    private String sender;
    /**
     * TGMessageType defines 0 to 5 for custom, collision, capture, violation, track and fault, but
     * nothing in this class checks type against those values.
     */
    private int type;
    /**
     * read defaults to false, so a newly created message counts as unread until setRead(true) is
     * called.
     */
    private boolean read;
    /**
     * code is an int kept apart from type and is not checked against any list here.
     */
    private int code;
    private String receiver;//设备标识

    public String getMsgId() {
        return realmGet$msgId();
    }

    public void setMsgId(String msgId) {
        realmSet$msgId(msgId);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    public String getSender() {
        return realmGet$sender();
    }

    public void setSender(String sender) {
        realmSet$sender(sender);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public boolean isRead() {
        return realmGet$read();
    }

    public void setRead(boolean read) {
        realmSet$read(read);
    }

    public int getCode() {
        return realmGet$code();
    }

    public void setCode(int code) {
        realmSet$code(code);
    }

    public String getReceiver() {
        return realmGet$receiver();
    }

    public void setReceiver(String receiver) {
        realmSet$receiver(receiver);
    }

    @Override
    public int realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$msgId() {
        return msgId;
    }

    @Override
    public boolean realmGet$read() {
        return read;
    }

    @Override
    public String realmGet$receiver() {
        return receiver;
    }

    @Override
    public String realmGet$sender() {
        return sender;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$code(int code) {
        this.code = code;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$msgId(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public void realmSet$read(boolean read) {
        this.read = read;
    }

    @Override
    public void realmSet$receiver(String receiver) {
        this.receiver = receiver;
    }

    @Override
    public void realmSet$sender(String sender) {
        this.sender = sender;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
