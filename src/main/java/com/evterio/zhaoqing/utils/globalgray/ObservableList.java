/*
 * An ArrayList that tells registered listeners about changes after the underlying ArrayList has
 * applied them. Each call passes the list itself, a start index and a count. Listeners are called
 * in registration order, on the thread that made the change. Only the overridden mutators below
 * send notifications.
 */
package com.evterio.zhaoqing.utils.globalgray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ObservableList<T> extends ArrayList<T> {
    private List<Listener> listeners = new ArrayList<>();

    private void notifyInserted(int start, int count) {
        if (listeners != null) {
            for (Listener listener : listeners) {
                listener.onInserted(this, start, count);
            }
        }
    }

    private void notifyRemoved(int start, int count) {
        if (listeners != null) {
            for (Listener listener : listeners) {
                listener.onRemoved(this, start, count);
            }
        }
    }

    public void addListener(Listener listener) {
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    /**
     * Appends, then reports the new last index with count 1, and always returns true.
     */
    public boolean add(T object) {
        super.add(object);
        notifyInserted(size() - 1, 1);
        return true;
    }

    /**
     * Reports the block between the old and new size. Example: size 2 plus three items calls
     * notifyInserted(2, 3). An empty collection changes nothing and sends no notification.
     */
    public boolean addAll(Collection<? extends T> collection) {
        int oldSize = size();
        boolean changed = super.addAll(collection);
        if (changed) {
            notifyInserted(oldSize, size() - oldSize);
        }
        return changed;
    }

    /**
     * Clearing an empty list sends nothing, and otherwise reports removal of all old entries from
     * index 0.
     */
    public void clear() {
        int oldSize = size();
        super.clear();
        if (oldSize != 0) {
            notifyRemoved(0, oldSize);
        }
    }

    public void removeListener(Listener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        notifyRemoved(index, 1);
        return removed;
    }

    /**
     * Reports toIndex - fromIndex, so an empty range still sends a notification with count 0.
     */
    public void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        notifyRemoved(fromIndex, toIndex - fromIndex);
    }

    /**
     * Replacing is reported as onChanged for one slot, not as a removal plus an insertion.
     */
    public T set(int index, T object) {
        T previousValue = super.set(index, object);
        if (listeners != null) {
            for (Listener listener : listeners) {
                listener.onChanged(this, index, 1);
            }
        }
        return previousValue;
    }

    public void add(int index, T object) {
        super.add(index, object);
        notifyInserted(index, 1);
    }

    /**
     * Removes only the first equal element through remove(int), so exactly one removal is
     * reported. An absent object returns false with no notification.
     */
    public boolean remove(Object object) {
        int index = indexOf(object);
        boolean success = index >= 0;
        if (success) {
            remove(index);
        }
        return success;
    }

    public static interface Listener {
        void onInserted(ArrayList list, int start, int count);

        void onRemoved(ArrayList list, int start, int count);

        void onChanged(ArrayList list, int start, int count);
    }
}
