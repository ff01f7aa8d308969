package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's UiError (plain stand-in, QQ is not rebuilt): why a QQ request failed.
 */
public class UiError {
    public int errorCode;
    public String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
