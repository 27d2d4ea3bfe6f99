/*
 * Caches values weakly under Long keys in a collection.LruCache, with trimToLevel forwarded to it
 * under the lock. The Object-keyed Cache methods cast their key to Long and forward to long-based
 * lookup, store and remove methods, which box the key again with Long.valueOf before touching the
 * LruCache. Locked variants wrap one LruCache call in the ReentrantLock; Unlocked variants expect
 * the caller to already hold lock().
 */
package cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public class WeakValueCache implements cache.Cache {
	private final collection.LruCache cache;
	private final ReentrantLock lock;
	
	public WeakValueCache() {
		cache = new collection.LruCache();
		lock = new ReentrantLock();
	}
	
	public void clear() {
		lock.lock();
		try {
			cache.clear();
		} finally {
			lock.unlock();
		}
	}
	
	public void lock() {
		lock.lock();
	}
	
	public Object lookup(Long cacheKey) {
		return lookupLocked(cacheKey.longValue());
	}
	
	public Object lookupLocked(long cacheKey) {
		Reference ref = null;
		lock.lock();
		try {
			ref = (Reference)cache.get(Long.valueOf(cacheKey));
		} finally {
			lock.unlock();
		}
		// Null both for unknown keys and for values the collector has already reclaimed.
		if(ref != null) {
			return ref.get();
		}
		return null;
	}
	
	public Object lookupUnlocked(long cacheKey) {
		Reference ref = (Reference)cache.get(Long.valueOf(cacheKey));
		if(ref != null) {
			return ref.get();
		}
		return null;
	}
	
	public Object get(Object cacheKey) {
		// A key of another type throws ClassCastException here, and a null key passes the cast but
		// fails with NullPointerException when lookup unboxes it.
		return lookup((Long)cacheKey);
	}
	
	public Object getUnlocked(Object cacheKey) {
		return lookupUnlockedBoxed((Long)cacheKey);
	}
	
	public Object lookupUnlockedBoxed(Long cacheKey) {
		return lookupUnlocked(cacheKey.longValue());
	}
	
	public void store(Long cacheKey, Object cacheValue) {
		storeLocked(cacheKey.longValue(), cacheValue);
	}
	
	public void storeLocked(long cacheKey, Object cacheValue) {
		lock.lock();
		try {
			cache.put(Long.valueOf(cacheKey), new WeakReference(cacheValue));
		} finally {
			lock.unlock();
		}
	}
	
	public void storeUnlocked(long cacheKey, Object cacheValue) {
		cache.put(Long.valueOf(cacheKey), new WeakReference(cacheValue));
	}
	
	public void storeUnlockedBoxed(Long cacheKey, Object cacheValue) {
		storeUnlocked(cacheKey.longValue(), cacheValue);
	}
	
	/**
	 * Takes the lock; safe to call while lock() is held.
	 */
	public void trimToLevel(int level) {
		lock.lock();
		try {
			cache.trimToLevel(level);
		} finally {
			lock.unlock();
		}
	}
	
	public void put(Object cacheKey, Object cacheValue) {
		store((Long)cacheKey, cacheValue);
	}
	
	public void putUnlocked(Object cacheKey, Object cacheValue) {
		storeUnlockedBoxed((Long)cacheKey, cacheValue);
	}
	
	public void remove(Object cacheKey) {
		removeLocked((Long)cacheKey);
	}
	
	public void removeAll(Iterable cacheKeys) {
		Iterator keys;
		lock.lock();
		try {
			for(keys = cacheKeys.iterator(); keys.hasNext();) {
				// A key that is not a Long aborts the loop with ClassCastException after earlier
				// keys were already removed; finally still releases the lock.
				Long key = (Long)keys.next();
				cache.remove(key);
			}

		} finally {
			lock.unlock();
		}
	}
	
	public void removeLocked(Long cacheKey) {
		lock.lock();
		try {
			cache.remove(cacheKey);
		} finally {
			lock.unlock();
		}
	}
	
	public void unlock() {
		lock.unlock();
	}
}
