/*
 * A process-wide registry maps a message code (what) to the Handlers that listen for it and fans
 * each sent message out to all of them. Handlers are held through weak references, so registering
 * does not keep a handler alive. Cleared references are purged during register and unregister
 * scans and are skipped while sending. One lock guards the shared map, so callers on different
 * threads may register, unregister and send. The message-building send methods end in
 * dispatchMessage, while the empty-message methods post directly through each handler.
 */
package com.evterio.zhaoqing.utils;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MessageDispatcher {

    /**
     * Created on the first registration and null until then. Every reader treats null as nothing
     * registered.
     */
    private static SparseArray<List<WeakReference<Handler>>> handlersByWhat;
    /**
     * Guards handlersByWhat and every list stored in it.
     */
    private static final Object LOCK = new Object();

    public static void register(int what, Handler handler) {
        addHandler(what, handler, false);
    }

    /**
     * Adds handler under what unless it is already listed, and purges cleared references during
     * the scan. With isOverride true, each other live handler met before a match is removed; for
     * example, A and B registered for 5 followed by addHandler(5, C, true) leaves only C.
     */
    public static void addHandler(int what, Handler handler, boolean isOverride) {
        // A null handler is ignored without any error.
        if (handler == null) {
            return;
        }
        synchronized (LOCK) {
            if (handlersByWhat == null) {
                handlersByWhat = new SparseArray<>();
            }

            List<WeakReference<Handler>> references = handlersByWhat.get(what);
            if (references == null) {
                references = new ArrayList<>();
                handlersByWhat.put(what, references);
            }

            Iterator<WeakReference<Handler>> iterator = references.iterator();
            while (iterator.hasNext()) {
                Handler h = iterator.next().get();
                if (h == null) {
                    iterator.remove();
                } else if (h == handler) {
                    // When the same instance is already present, the method returns without adding
                    // a duplicate. With isOverride, the entries scanned before it have already
                    // been removed and the entries after it stay.
                    return;
                } else if (isOverride) {
                    iterator.remove();
                }
            }

            // New entries go at the end, so handlers for a code are sent to in registration order.
            references.add(new WeakReference<>(handler));
        }
    }

    public static void registerAll(int[] messages, Handler handler) {
        for (int message : messages) {
            register(message, handler);
        }
    }

    public static void registerAllWithOverride(int[] messages, Handler handler, boolean isOverride) {
        for (int message : messages) {
            addHandler(message, handler, isOverride);
        }
    }

    /**
     * Cancels pending messages with this code on every live registered handler, including messages
     * queued on those handlers without going through this class. Returns false only when the code
     * has no list.
     */
    public static boolean removeMessages(int what) {
        synchronized (LOCK) {
            if (handlersByWhat == null) {
                return false;
            }
            List<WeakReference<Handler>> references = handlersByWhat.get(what);
            if (references == null) {
                return false;
            }
            for (WeakReference<Handler> reference : references) {
                Handler handler = reference.get();
                if (handler != null) {
                    handler.removeMessages(what);
                }
            }
            return true;
        }
    }

    public static boolean sendEmptyMessage(int what) {
        return sendEmptyMessageDelayed(what, 0);
    }

    /**
     * Each live handler creates its own empty message with the same delay. Returns true whenever a
     * list exists, even if every reference in it has been cleared.
     */
    public static boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        synchronized (LOCK) {
            if (handlersByWhat == null) {
                return false;
            }
            List<WeakReference<Handler>> references = handlersByWhat.get(what);
            if (references == null) {
                return false;
            }
            for (WeakReference<Handler> reference : references) {
                Handler handler = reference.get();
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(what, delayMillis);
                }
            }
            return true;
        }
    }

    public static boolean sendEmptyMessageImmediately(int what) {
        return MessageDispatcher.sendEmptyMessage(what);
    }

    public static boolean sendMessage(int what, int arg1) {
        return sendMessageWithDelay(what, arg1, 0, null, 0);
    }

    public static boolean sendMessageWithArg2(int what, int arg1, int arg2) {
        return sendMessageWithDelay(what, arg1, arg2, null, 0);
    }

    public static boolean sendMessageWithArgs(int what, int arg1, int arg2, Object obj) {
        return sendMessageWithDelay(what, arg1, arg2, obj, 0);
    }

    public static boolean sendMessageWithObj(int what, int arg, Object obj) {
        return sendMessageWithDelay(what, arg, 0, obj, 0);
    }

    public static boolean sendObjMessage(int what, Object obj) {
        return sendMessageWithDelay(what, 0, 0, obj, 0);
    }

    public static boolean sendMessageObject(Message message) {
        return dispatchMessage(message, 0);
    }

    /**
     * Message.obtain takes a Message from the global pool. Here it serves only as a template that
     * dispatchMessage copies for each handler.
     */
    public static boolean sendMessageWithDelay(int what, int arg1, int arg2, Object obj, long delayMillis) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;

        return dispatchMessage(message, delayMillis);
    }

    public static boolean sendMessageWithArgDelay(int what, int arg, long delayMillis) {
        return sendMessageWithDelay(what, arg, 0, null, delayMillis);
    }

    public static boolean sendMessageWithObjDelay(int what, int arg, Object obj, long delayMillis) {
        return MessageDispatcher.sendMessageWithDelay(what, arg, 0, obj, delayMillis);
    }

    /**
     * message.what selects the handler list. Each live handler gets its own
     * Message.obtain(message) copy, because one Message can be in only one queue at a time; the
     * message passed in is never queued itself. obj is shared by reference across all the copies.
     */
    public static boolean dispatchMessage(Message message, long delayMillis) {
        synchronized (LOCK) {
            if (handlersByWhat == null) {
                return false;
            }
            List<WeakReference<Handler>> references = handlersByWhat.get(message.what);
            if (references == null) {
                return false;
            }
            for (WeakReference<Handler> reference : references) {
                Handler handler = reference.get();
                if (handler != null) {
                    handler.sendMessageDelayed(Message.obtain(message), delayMillis);
                }
            }
            return true;
        }
    }

    /***
     * 不同的线程调用register() 和 unregister() ,需要进行线程同步处理.
     */
    public static void unregister(int what, Handler handler) {
        // Cancels this handler's pending messages with the code before removing it, and drops
        // cleared references in the same pass.
        synchronized (LOCK) {
            if (handlersByWhat == null || handler == null) {
                return;
            }

            List<WeakReference<Handler>> references = handlersByWhat.get(what);
            if (references == null) {
                return;
            }

            Iterator<WeakReference<Handler>> iterator = references.iterator();
            while (iterator.hasNext()) {
                Handler h = iterator.next().get();
                if (h == handler) {
                    // remove pending messages of this type from the handler.
                    handler.removeMessages(what);
                }
                if (h == null || h == handler) {
                    iterator.remove();
                }
            }
            // An emptied list is deleted, so later sends for this code return false until a
            // handler registers again.
            if (references.size() == 0) {
                handlersByWhat.delete(what);
            }
        }
    }

    public static void unregisterAll(int[] messages, Handler handler) {
        for (int message : messages) {
            unregister(message, handler);
        }
    }

}
