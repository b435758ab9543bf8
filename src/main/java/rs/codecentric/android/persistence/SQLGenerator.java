/*
 * Builds a CREATE TABLE statement from an entity's metadata and wraps it in an SQLStatements
 * holder. Each persistent field becomes one column, in the order the metadata lists the fields.
 * The id field becomes the primary key, and every other column gets its type from columnType. An
 * unsupported field type throws, so no statement is produced at all.
 */
package rs.codecentric.android.persistence;

/**
 * Makes the SQL statements of an entity from its EntityMetaData.
 */
public class SQLGenerator {

	/**
	 * SQL statements of one entity.
	 */
	public static class SQLStatements {

		private String createTableSQL;

		SQLStatements(String createTableSQL) {
			this.createTableSQL = createTableSQL;
		}

		public String getCreateTableSQL() {
			return createTableSQL;
		}
	}

	/**
	 * The id column is INTEGER PRIMARY KEY without AUTOINCREMENT, so an
	 * emptied table gives id 1 to its next row. A table that exists is kept.
	 */
	public static SQLStatements generateSQL(EntityMetaData metaData) {
		StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
		sb.append(metaData.getTableName()).append(" (");
		// A separator goes before every column except the first, giving "a, b, c" with no trailing
		// comma.
		boolean first = true;
		for (EntityMetaData.PersistentField persistentField : metaData.getPersistentFields()) {
			if (!first) {
				sb.append(", ");
			}
			first = false;
			sb.append(persistentField.getColumnName()).append(' ');
			// The id field is matched by reference, so it must be the same PersistentField object
			// that getPersistentFields returns; its Java type is never looked at.
			if (persistentField == metaData.getIdField()) {
				sb.append("INTEGER PRIMARY KEY");
			} else {
				sb.append(columnType(persistentField.field.getType()));
			}
		}
		sb.append(")");
		return new SQLStatements(sb.toString());
	}

	/**
	 * Maps primitive long and int to INTEGER, double or Double to REAL and String to TEXT; any
	 * other class ends in IllegalArgumentException naming that class.
	 */
	static String columnType(Class<?> type) {
		if (type == long.class || type == int.class) {
			return "INTEGER";
		}
		if (type == double.class || type == Double.class) {
			return "REAL";
		}
		if (type == String.class) {
			return "TEXT";
		}
		throw new IllegalArgumentException("Unsupported field type " + type.getName());
	}

}
