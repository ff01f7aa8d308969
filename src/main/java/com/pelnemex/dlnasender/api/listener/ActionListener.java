/*
 * Callback contract for a Cling UPnP action invocation: success, failure with an error code and
 * message, or a response carrying result values; every argument may be null.
 */
package com.pelnemex.dlnasender.api.listener;

import androidx.annotation.Nullable;

import org.fourthline.cling.model.action.ActionInvocation;

public interface ActionListener {
    void onSuccess(@Nullable ActionInvocation invocation);

    void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg);

    void onResponse(@Nullable ActionInvocation actionInvocation, @Nullable Object... results);
}
