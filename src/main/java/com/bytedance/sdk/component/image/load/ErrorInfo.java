/*
 * Holds one failure's numeric code, message and optional cause; ImageTask.notifyError builds one
 * and keeps it on the task.
 */
package com.bytedance.sdk.component.image.load;

public class ErrorInfo {

    /**
     错误码
     */
    public int code;
    public String message;
    /**
     异常
     */
    public Throwable cause;

    public ErrorInfo(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }
}
