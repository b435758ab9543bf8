package rs.codecentric.android.persistence;

import java.util.HashMap;

/**
 * Singleton class that holds SQLStatement definitions for each persistent class.
 */
public final class SQLProvider {
	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static final SQLProvider INSTANCE = new SQLProvider();
	
	private HashMap<Class<?>, SQLGenerator.SQLStatements> sqlMap;
	
	private SQLProvider() {
		sqlMap = new HashMap<Class<?>, SQLGenerator.SQLStatements>(0);
	}
	
	/**
	 * Associates SQL statements with specified entity class
	 */
	public void addSQL(Class<?> entityClass, SQLGenerator.SQLStatements sqlStatements) {
		// Replaces any statements already registered for the class.
		sqlMap.put(entityClass, sqlStatements);
	}
	
	/**
	 * Retrieves <code>SQLStatements</code> instance for specified entity
	 */
	public SQLGenerator.SQLStatements getSQL(Class<?> entityClass) {
		// Null for a class that was never registered.
		return sqlMap.get(entityClass);
	}
	
	/**
	 * Singleton instance accessor.
	 */
	public static SQLProvider getInstance() {
		return INSTANCE;
	}

}
