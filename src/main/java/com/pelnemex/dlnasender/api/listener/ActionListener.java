package com.pelnemex.dlnasender.api.listener;

import androidx.annotation.k0;

import org.fourthline.cling.model.action.ActionInvocation;

/**
 * Callbacks for a Cling ActionInvocation; a failure carries an error code and message.
 */
public interface ActionListener {
    void onSuccess(@k0 ActionInvocation invocation);

    void onFailure(@k0 ActionInvocation invocation, int errorCode, @k0 String errorMsg);

    void onResponse(@k0 ActionInvocation actionInvocation, @k0 Object... results);
}
