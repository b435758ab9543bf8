package rs.codecentric.android.persistence.annotations;

/**
 * Defines strategies for fetching data from the database.
 * The EAGER strategy is a requirement on the persistence provider runtime that
 * data must be eagerly fetched. The LAZY strategy is a hint to the persistence
 * provider runtime that data should be fetched lazily when it is first accessed.
 */
public enum FetchType {
	/**Defines that data can be lazily fetched*/
	LAZY,
	/**Defines that data must be eagerly fetched*/
	EAGER
}
