/*
 * Keeps each value behind a WeakReference in a HashMap guarded by one ReentrantLock. The locked
 * methods take and release the lock around a single map call, or around the whole key loop in
 * removeAll. getUnlocked and putUnlocked touch the map bare, so callers hold lock() around them.
 * Because the lock is reentrant, the locked methods may also run while lock() is held.
 */
package cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public class SimpleWeakCache implements cache.Cache {
	private final HashMap entries;
	private final ReentrantLock lock;
	
	public SimpleWeakCache() {
		entries = new HashMap();
		lock = new ReentrantLock();
	}
	
	public void clear() {
		lock.lock();
		try {
			entries.clear();
		} finally {
			lock.unlock();
		}
	}
	
	public void lock() {
		lock.lock();
	}
	
	public Object get(Object key) {
		Reference ref = null;
		lock.lock();
		try {
			ref = (Reference)entries.get(key);
		} finally {
			lock.unlock();
		}
		// A key whose value was already collected returns null, exactly like a missing key; the
		// dereference happens after the lock is released.
		if(ref != null) {
			return ref.get();
		}
		return null;
	}
	
	public Object getUnlocked(Object key) {
		Reference ref = (Reference)entries.get(key);
		if(ref != null) {
			return ref.get();
		}
		return null;
	}
	
	public void put(Object key, Object value) {
		lock.lock();
		try {
			entries.put(key, new WeakReference(value));
		} finally {
			lock.unlock();
		}
	}
	
	public void putUnlocked(Object key, Object value) {
		entries.put(key, new WeakReference(value));
	}
	
	public void remove(Object cacheKey) {
		lock.lock();
		try {
			entries.remove(cacheKey);
		} finally {
			lock.unlock();
		}
	}
	
	public void removeAll(Iterable cacheKeys) {
		Iterator keys;
		lock.lock();
		try {
			for(keys = cacheKeys.iterator(); keys.hasNext();) {
				Object key = keys.next();
				entries.remove(key);
			}

		} finally {
			lock.unlock();
		}
	}
	
	public void trimToLevel(int level) {
	}
	
	public void unlock() {
		lock.unlock();
	}
}
