/*
 * Wraps one received TGAppPackage as an EventBus event; the setter lets a subscriber replace the
 * wrapped package.
 */
package com.zalriria.lyx.proto;

public class TGMsg {
    private TGMessage.TGAppPackage msg;
    public TGMsg(TGMessage.TGAppPackage msg) {
        this.msg = msg;
    }
    public TGMessage.TGAppPackage getMsg() {
        return msg;
    }
    public void setMsg(TGMessage.TGAppPackage msg) {
        this.msg = msg;
    }
}
