// Stands in for androidx.databinding ObservableArrayList (data-binding runtime).
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;

public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    /**
     * Not transient, unlike the library's listener registry, so serializing this list also writes
     * its callbacks and fails if one is not serializable.
     */
    private final ArrayList<OnListChangedCallback<? extends ObservableList<T>>> callbacks = new ArrayList<>();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        notifyAdd(size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        notifyAdd(index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int start = size();
        boolean added = super.addAll(collection);
        if (added) notifyAdd(start, size() - start);
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        boolean added = super.addAll(index, collection);
        if (added) notifyAdd(index, collection.size());
        return added;
    }

    @Override
    public void clear() {
        int oldSize = size();
        super.clear();
        if (oldSize != 0) notifyRemove(0, oldSize);
    }

    @Override
    public T remove(int index) {
        T value = super.remove(index);
        notifyRemove(index, 1);
        return value;
    }

    @Override
    public boolean remove(Object object) {
        int index = indexOf(object);
        if (index < 0) return false;
        remove(index);
        return true;
    }

    @Override
    public T set(int index, T object) {
        T value = super.set(index, object);
        for (OnListChangedCallback<? extends ObservableList<T>> c : new ArrayList<>(callbacks)) cast(c).onItemRangeChanged(this, index, 1);
        return value;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        notifyRemove(fromIndex, toIndex - fromIndex);
    }

    private void notifyAdd(int start, int count) {
        for (OnListChangedCallback<? extends ObservableList<T>> c : new ArrayList<>(callbacks)) cast(c).onItemRangeInserted(this, start, count);
    }

    private void notifyRemove(int start, int count) {
        for (OnListChangedCallback<? extends ObservableList<T>> c : new ArrayList<>(callbacks)) cast(c).onItemRangeRemoved(this, start, count);
    }

    @SuppressWarnings("unchecked")
    private OnListChangedCallback<ObservableList<T>> cast(OnListChangedCallback<? extends ObservableList<T>> callback) {
        return (OnListChangedCallback<ObservableList<T>>) callback;
    }
}
