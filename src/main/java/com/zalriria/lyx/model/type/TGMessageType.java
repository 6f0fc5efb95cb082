/*
 * Turns an integer message-type code into a Chinese display label, using the code constants
 * declared at the end of the class.
 */
package com.zalriria.lyx.model.type;

public class TGMessageType {

    /**
     * Codes are matched against the case constants; e.g. 4 yields the driving-track label, while 9
     * or any negative code falls to the default other-message label.
     */
    public static String getNoticeType(int type) {
        String typeStr = "";
        switch (type) {
            case CUSTOM:
                typeStr = "普通消息";
                break;
            case COLLISION:
                typeStr = "碰撞消息";
                break;
            case CAPTURE:
                typeStr = "抓拍消息";
                break;
            case VIOLATION:
                typeStr = "违章消息";
                break;
            case TRACK:
                typeStr = "行车轨迹";
                break;
            case FAULT:
                typeStr = "故障消息";
                break;
            case MEMBER:
                typeStr = "预约信息";
                break;
            default:
                typeStr = "其他消息";
                break;
        }
        return typeStr;
    }
    /**
     * Codes are consecutive from 0x00 to 0x06; a new code needs its own case above or it shows the
     * default label.
     */
    public static final int CUSTOM		= 0x00;
    public static final int COLLISION	= 0x01;
    public static final int CAPTURE		= 0x02;
    public static final int VIOLATION	= 0x03;
    public static final int TRACK		= 0x04;
    public static final int FAULT		= 0x05;
    public static final int MEMBER      = 0x06;
}
