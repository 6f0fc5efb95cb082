/*
 * Receives each request's outcome; TGHttpClient passes data as a String or null.
 */
package com.zalriria.lyx.http;

public interface TGResponseHandler<T> {

    /**
     * 数据请求结束处理
     * @param status 请求结果
     * @param message 请求结果描述
     * @param data Json结果数据
     */
    void onComplete(int status , String message, T data);
}
