package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's IUiListener (plain stand-in, QQ is not rebuilt): the outcome of a QQ
 * request.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
