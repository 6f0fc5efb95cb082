/*
 * A plain holder filled through its setters; pos can be set but is never read here.
 */
package com.zalriria.lyx.model;

/**
 * A file on the dash-cam's SD card: its name, and its row in the list.
 */
public class DownLoadFile {
    private String data;
    private int pos;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
