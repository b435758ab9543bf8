/*
 * Built by PersistenceApplicationContext.inspectClass through the package-private constructor and
 * addPersistentField. EntityHelper and ConditionBuilder then read the table name, the fields and
 * the id field from it. Names are derived once by toSnakeCase and kept in the object.
 */
package rs.codecentric.android.persistence;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Table and persistent fields of one entity class.
 * Table and column names are the class and field names in snake case
 * (ClaimData -> claim_data, firstName -> first_name).
 */
public class EntityMetaData {

	private String tableName;

	// All persistent fields, the id field included
	private List<PersistentField> persistentFields;

	private PersistentField idField;

	EntityMetaData(Class<?> entityClass) {
		tableName = toSnakeCase(entityClass.getSimpleName());
		persistentFields = new ArrayList<PersistentField>(0);
	}

	void addPersistentField(Field field, boolean isId) {
		PersistentField persistentField = new PersistentField(field);
		persistentFields.add(persistentField);
		if (isId) {
			// If several fields are marked as id, the last one added wins.
			idField = persistentField;
		}
	}

	/**
	 * An entity has structure when it has an <code>@Id</code> field,
	 * only then a table is made for it.
	 */
	public boolean hasStructure() {
		return idField != null;
	}

	/**
	 * @return the persistent field of that Java name, or <code>null</code> if none
	 */
	public PersistentField getPersistentField(String name) {
		// Compares Java field names, not column names, so "firstName" is found and "first_name" is
		// not.
		for (PersistentField persistentField : persistentFields) {
			if (persistentField.field.getName().equals(name)) {
				return persistentField;
			}
		}
		return null;
	}

	String getTableName() {
		return tableName;
	}

	List<PersistentField> getPersistentFields() {
		return persistentFields;
	}

	PersistentField getIdField() {
		return idField;
	}

	static String toSnakeCase(String name) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			// Each capital after the first character gets an underscore, so GPSData becomes
			// g_p_s_data. Digits and underscores pass unchanged.
			if (Character.isUpperCase(c)) {
				if (i > 0) {
					sb.append('_');
				}
				sb.append(Character.toLowerCase(c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * A persistent field and its column.
	 */
	public static class PersistentField {

		/**
		 * Package-visible so EntityHelper can read and write the value by reflection.
		 */
		final Field field;

		private final String columnName;

		PersistentField(Field field) {
			this.field = field;
			columnName = toSnakeCase(field.getName());
		}

		public String getColumnName() {
			return columnName;
		}
	}

}
