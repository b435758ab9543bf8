/*
 * Maps one entity class to its table through Android's SQLiteDatabase. Queries return a Cursor
 * that read turns into new instances field by field, and saveOrUpdate copies the fields into
 * ContentValues for an insert or a replace. Column names and the id column come from the
 * EntityMetaData fetched once in the constructor. Each call reaches the database through the
 * application's DatabaseHelper, which must already be set.
 */
package rs.codecentric.android.persistence;

import java.util.ArrayList;
import java.util.List;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads and writes the entities of one class. The persistent fields are the
 * public fields of the entity, read and written through reflection.
 */
public class EntityHelper<T> {

	private PersistenceApplicationContext context;

	private Class<T> entityClass;

	private EntityMetaData metaData;

	public EntityHelper(PersistenceApplicationContext context, Class<T> entityClass) {
		this.context = context;
		this.entityClass = entityClass;
		metaData = context.getEntityMetaDataProvider().getMetaData(entityClass);
	}

	/**
	 * @return all entities in id order
	 */
	public List<T> listAll() {
		// Null columns select every column, which read needs because it looks up each persistent
		// field's column.
		return read(getDatabase().query(metaData.getTableName(), null, null, null, null, null,
				metaData.getIdField().getColumnName()));
	}

	/**
	 * @return the entity with that id, or <code>null</code> if none
	 */
	public T findById(long id) {
		List<T> entities = read(getDatabase().query(metaData.getTableName(), null,
				metaData.getIdField().getColumnName() + "=?", new String[] { String.valueOf(id) }, null, null, null));
		// Only the first row is used should the query return more.
		return entities.isEmpty() ? null : entities.get(0);
	}

	/**
	 * Runs a query on the entity's table, such as one started by ConditionBuilder.
	 */
	public List<T> findBy(String query) {
		// The query must return every persistent column, as SELECT * does, because read throws
		// IllegalArgumentException for a missing one.
		return read(getDatabase().rawQuery(query, null));
	}

	/**
	 * Inserts an entity with id 0 and writes the new id into it; any other
	 * entity is written under its id, inserted again if its row is gone.
	 */
	public void saveOrUpdate(T entity) {
		try {
			EntityMetaData.PersistentField idField = metaData.getIdField();
			ContentValues values = new ContentValues();
			for (EntityMetaData.PersistentField persistentField : metaData.getPersistentFields()) {
				String column = persistentField.getColumnName();
				Object value = persistentField.field.get(entity);
				if (value == null) {
					values.putNull(column);
				} else if (value instanceof Long) {
					values.put(column, (Long) value);
				} else if (value instanceof Integer) {
					values.put(column, (Integer) value);
				} else if (value instanceof Double) {
					values.put(column, (Double) value);
				} else {
					// A value that is not a Long, Integer or Double must be a String, or this cast
					// throws ClassCastException.
					values.put(column, (String) value);
				}
			}
			// An id of 0 marks a new entity.
			if (idField.field.getLong(entity) == 0) {
				// The id column is left out so the database chooses the new id. insertOrThrow
				// returns that row id, for example 7, which is then written back into the entity.
				values.remove(idField.getColumnName());
				long id = getDatabase().insertOrThrow(metaData.getTableName(), null, values);
				idField.field.set(entity, id);
			} else {
				// REPLACE first deletes any row with the same key and then inserts, so an update
				// and a re-insert are one statement.
				getDatabase().replaceOrThrow(metaData.getTableName(), null, values);
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void delete(long id) {
		getDatabase().delete(metaData.getTableName(), metaData.getIdField().getColumnName() + "=?",
				new String[] { String.valueOf(id) });
	}

	public void deleteAll() {
		getDatabase().delete(metaData.getTableName(), null, null);
	}

	private SQLiteDatabase getDatabase() {
		// Called on every operation; SQLiteOpenHelper keeps the opened database and hands back the
		// same one.
		return context.getDatabaseHelper().getWritableDatabase();
	}

	/**
	 * Makes one entity per row and closes the cursor. A NULL column gives
	 * <code>null</code>; a primitive field keeps its default then.
	 */
	private List<T> read(Cursor cursor) {
		List<T> entities = new ArrayList<T>(0);
		try {
			while (cursor.moveToNext()) {
				// Needs an accessible no-argument constructor; fields that are not persistent keep
				// the values it sets.
				T entity = entityClass.getDeclaredConstructor().newInstance();
				for (EntityMetaData.PersistentField persistentField : metaData.getPersistentFields()) {
					int index = cursor.getColumnIndexOrThrow(persistentField.getColumnName());
					Class<?> type = persistentField.field.getType();
					Object value = null;
					if (!cursor.isNull(index)) {
						if (type == long.class) {
							value = cursor.getLong(index);
						} else if (type == int.class) {
							value = cursor.getInt(index);
						} else if (type == double.class || type == Double.class) {
							value = cursor.getDouble(index);
						} else {
							// Types other than primitive long, int, double and Double are read as
							// text.
							value = cursor.getString(index);
						}
					}
					// Setting null into a primitive field would throw, so that case is skipped.
					if (value != null || !type.isPrimitive()) {
						persistentField.field.set(entity, value);
					}
				}
				entities.add(entity);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			// The cursor is closed even when reflection fails.
			cursor.close();
		}
		return entities;
	}

}
