/*
 * Serves as the Android Application that ties the persistence layer together. inspectClass fills
 * the shared EntityMetaDataProvider, and a subclass assigns dbHelper. The helper collects its SQL
 * statements in its constructor, so all entity classes must be inspected first. Until dbHelper is
 * assigned, EntityHelper has no database to use.
 */
package rs.codecentric.android.persistence;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import android.app.Application;

import rs.codecentric.android.persistence.annotations.Entity;
import rs.codecentric.android.persistence.annotations.Id;
import rs.codecentric.android.persistence.annotations.Transient;

/**
 * Application that reads persistent classes into EntityMetaData and
 * holds the DatabaseHelper of the application.
 */
public class PersistenceApplicationContext extends Application {

	// Set by the subclass once the SQL of all entities is registered
	protected DatabaseHelper dbHelper;

	/**
	 * Reads the persistent fields of an <code>@Entity</code> class and registers
	 * its EntityMetaData. Static and <code>@Transient</code> fields are left out,
	 * the <code>@Id</code> field is the key. Classes without <code>@Entity</code> are ignored.
	 */
	public void inspectClass(Class<?> entityClass) {
		if (!entityClass.isAnnotationPresent(Entity.class)) {
			return;
		}
		EntityMetaData metaData = new EntityMetaData(entityClass);
		// getDeclaredFields returns only this class's own fields, in no guaranteed order, so
		// inherited fields are not persisted.
		for (Field field : entityClass.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Transient.class)) {
				continue;
			}
			metaData.addPersistentField(field, field.isAnnotationPresent(Id.class));
		}
		getEntityMetaDataProvider().addMetaData(entityClass, metaData);
	}

	public EntityMetaDataProvider getEntityMetaDataProvider() {
		return EntityMetaDataProvider.getInstance();
	}

	public SQLProvider getSQLProvider() {
		return SQLProvider.getInstance();
	}

	/**
	 * @return the database helper, <code>null</code> until the subclass sets it
	 */
	public DatabaseHelper getDatabaseHelper() {
		return dbHelper;
	}

}
