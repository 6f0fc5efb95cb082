/*
 * Declares the getter and setter pairs that a message proxy must provide, one pair per stored
 * field, so callers can read and write message fields through this interface alone; the String
 * accessors can carry null, unlike the primitive ones.
 */
package io.realm;

/**
 * Message accessors; type and code are primitive int and read is boolean, so they always hold a value.
 */
public interface TGMessageRealmProxyInterface {
    public String realmGet$msgId();
    public void realmSet$msgId(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$sender();
    public void realmSet$sender(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public boolean realmGet$read();
    public void realmSet$read(boolean value);
    public int realmGet$code();
    public void realmSet$code(int value);
    public String realmGet$receiver();
    public void realmSet$receiver(String value);
}
