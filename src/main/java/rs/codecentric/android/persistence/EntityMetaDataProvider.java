package rs.codecentric.android.persistence;

import java.util.HashMap;
import java.util.Set;

/**
 * Singleton class that holds EntityMetaData instances 
 * for each persistent class.
 */
public class EntityMetaDataProvider {
	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static final EntityMetaDataProvider INSTANCE = new EntityMetaDataProvider();
	
	// Keeps EntityMetaData for each persistent class
	private HashMap<Class<?>, EntityMetaData> metaDataMap;
	
	private EntityMetaDataProvider() {
		metaDataMap = new HashMap<Class<?>, EntityMetaData>(0);
	}
	
	/**
	 * Method that associates EntityMetaData
	 * instance with the persistent class
	 */
	public void addMetaData(Class<?> entity, EntityMetaData metaData) {
		// A second call for the same class replaces the earlier metadata.
		metaDataMap.put(entity, metaData);
	}
	
	/**
	 * Method that retrieves EntityMetaData
	 * instance for specified entity
	 */
	public EntityMetaData getMetaData(Class<?> entity) {
		// Null for a class that was never added.
		return metaDataMap.get(entity);
	}
	
	/**
	 * Method that returns all keys (i.e. entity
	 * classes) defined in this provider.
	 * 
	 * @return all defined entity classes, or <code>null</code> if none
	 */
	public Class<?>[] getPersistentClasses() {
		Class<?>[] entityClasses = null;
		Set<Class<?>> clazzes = metaDataMap.keySet();
		// An empty map yields null rather than an empty array, so callers must check for null.
		if(clazzes != null && ! clazzes.isEmpty()) {
			entityClasses = new Class[clazzes.size()];
			entityClasses = clazzes.toArray(entityClasses);
		}
		return entityClasses;
	}
	
	/**
	 * Singleton instance accessor.
	 * 
	 * @return singleton instance, non <code>null</code>
	 */
	public static EntityMetaDataProvider getInstance() {
		return INSTANCE;
	}

}
