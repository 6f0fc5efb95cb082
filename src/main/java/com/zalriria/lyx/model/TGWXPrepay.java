/*
 * A read-only holder; the four strings come back exactly as set, timeStamp included as text, with
 * no conversion here.
 */
package com.zalriria.lyx.model;

/**
 * 微信预付订单: what WeChat Pay needs to pay an order.
 */
public class TGWXPrepay {
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
