/*
 * Persists the progress of one block transfer as a Realm object, looked up by FilePath in
 * TGProtoCache. Offset is where the latest block starts, Block is its length and Total is the file
 * size, so a transfer counts as finished when Offset plus Block equals Total. The time field is a
 * millisecond timestamp compared with System.currentTimeMillis. The getters and setters go through
 * the realmGet$ and realmSet$ accessors, which Realm overrides in managed objects so that values
 * reach the database; the plain fields hold data only for unmanaged copies.
 */
package com.zalriria.lyx.proto;

import io.realm.RealmObject;
import io.realm.TGProcessRealmProxyInterface;

import java.io.Serializable;

public class TGProcess extends RealmObject implements Serializable, TGProcessRealmProxyInterface {
    /**
     * TGProtoCache queries by the literal field name FilePath, so renaming this field breaks every
     * lookup.
     */
    private String FilePath;
    private int Block;
    private int offset;
    private int Total;
    private long time;
    public int getBlock() {
        return realmGet$Block();
    }
    public void setBlock(int block) {
        realmSet$Block(block);
    }
    public int getTotal() {
        return realmGet$Total();
    }
    public void setTotal(int total) {
        realmSet$Total(total);
    }
    public int getOffset() {
        return realmGet$offset();
    }
    public void setOffset(int offset) {
        realmSet$offset(offset);
    }
    public String getFilePath() {
        return realmGet$FilePath();
    }
    public void setFilePath(String filePath) {
        realmSet$FilePath(filePath);
    }
    public long getTime() {
        return realmGet$time();
    }
    public void setTime(long time) {
        realmSet$time(time);
    }
    @Override
    public int realmGet$Block() {
        return Block;
    }
    @Override
    public String realmGet$FilePath() {
        return FilePath;
    }
    @Override
    public int realmGet$Total() {
        return Total;
    }
    @Override
    public int realmGet$offset() {
        return offset;
    }
    @Override
    public long realmGet$time() {
        return time;
    }
    @Override
    public void realmSet$Block(int Block) {
        this.Block = Block;
    }
    @Override
    public void realmSet$FilePath(String FilePath) {
        this.FilePath = FilePath;
    }
    @Override
    public void realmSet$Total(int Total) {
        this.Total = Total;
    }
    @Override
    public void realmSet$offset(int offset) {
        this.offset = offset;
    }
    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }
}
