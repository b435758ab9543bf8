package rs.codecentric.android.persistence;

import java.util.HashMap;

/**
 * Simple cache-like mechanism. One object per class is kept.
 * Cached object is later retrieved by simply calling <code>read</code> and
 * passing it the <code>Class</code> object that represents the entity that was
 * previously cached.
 */
public class EntityTransactionCache {

	private static final EntityTransactionCache INSTANCE = new EntityTransactionCache();

	// Cache
	private HashMap<Class<?>, Object> cache;

	private EntityTransactionCache() {
		cache = new HashMap<Class<?>, Object>(0);
	}

	public void cache(Object entity) {
		// Keyed by the runtime class, so only one object per exact class is kept and a later
		// entity replaces the earlier one.
		cache.put(entity.getClass(), entity);
	}

	public Object read(Class<?> entityClass) {
		// Null when nothing of exactly this class is cached; subclasses are stored under their own
		// key.
		return cache.get(entityClass);
	}

	/**
	 * Clears the cache programmatically
	 */
	public void clear() {
		cache.clear();
	}

	/**
	 * Singleton instance
	 */
	public static EntityTransactionCache getInstance() {
		return INSTANCE;
	}

}
