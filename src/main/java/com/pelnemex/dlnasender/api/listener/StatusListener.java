/*
 * Callback for a task's status code and message, and for keyed data changes.
 */
package com.pelnemex.dlnasender.api.listener;

public interface StatusListener {
    void onStatus(String taskId, int status, String msg);
    void onDataChanged(String key, Object data);
}
