package rs.codecentric.android.persistence.annotations;

/**
 * Defines the type of cascade to be performed from entity to persist, update or remove
 * other entities mapped to this entity
 * 
 */
public enum CascadeType {
	/**
	 * Relationship annotations default to an empty cascade array, so list values explicitly.
	 */
	ALL,
	PERSIST,
	REMOVE,
	REFRESH
}
