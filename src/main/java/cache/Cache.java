/*
 * Key-value cache contract in which each operation has a locked form, plus Unlocked get and put
 * that skip the internal lock for callers bracketing them with lock() and unlock().
 */
package cache;

public interface Cache {
    public abstract void clear();

    public abstract Object get(Object object);

    public abstract void lock();

    public abstract void put(Object object, Object object1);

    public abstract void putUnlocked(Object object, Object object1);

    public abstract void remove(Object object);

    public abstract void removeAll(Iterable iterable);

    public abstract void trimToLevel(int i);

    public abstract void unlock();

    public abstract Object getUnlocked(Object object);
}
