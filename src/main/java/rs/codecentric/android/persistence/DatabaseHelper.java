/*
 * Extends SQLiteOpenHelper with a list of generated SQL statements. The constructor asks the
 * metadata provider for every persistent class and the SQL provider for each class's statements,
 * skipping classes that have none. Entities must therefore be registered before the helper is
 * built.
 */
package rs.codecentric.android.persistence;

import java.util.ArrayList;
import java.util.List;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the application database. Subclasses create the tables from
 * <code>sqlStatements</code> in onCreate.
 */
public abstract class DatabaseHelper extends SQLiteOpenHelper {

	// One entry per entity registered in the SQLProvider
	protected List<SQLGenerator.SQLStatements> sqlStatements;

	public DatabaseHelper(PersistenceApplicationContext context, String name, int version) {
		super(context, name, null, version);
		sqlStatements = new ArrayList<SQLGenerator.SQLStatements>(0);
		Class<?>[] entityClasses = context.getEntityMetaDataProvider().getPersistentClasses();
		if (entityClasses != null) {
			for (Class<?> entityClass : entityClasses) {
				SQLGenerator.SQLStatements statements = context.getSQLProvider().getSQL(entityClass);
				if (statements != null) {
					sqlStatements.add(statements);
				}
			}
		}
	}

}
