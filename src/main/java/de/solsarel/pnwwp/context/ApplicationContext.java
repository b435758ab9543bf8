/*
 * Sets up the application when it starts. It keeps the application context in a static field for
 * getAppContext and gives the certificate fingerprint list to SPKIPinUtil. It then registers each
 * class named in the persistent_classes string array, generates SQL for every entity that has
 * metadata with structure, and finally builds PNWDatabaseHelper. Entity metadata is only read
 * after all named classes have been inspected.
 */
package de.solsarel.pnwwp.context;

import android.content.Context;

import de.solsarel.pnwwp.R;
import de.solsarel.ssl.SPKIPinUtil;

import rs.codecentric.android.persistence.EntityMetaData;
import rs.codecentric.android.persistence.PersistenceApplicationContext;
import rs.codecentric.android.persistence.SQLGenerator;

public class ApplicationContext extends PersistenceApplicationContext {

	/**
	 * This is set only in onCreate, so getAppContext returns null before the application has been
	 * created.
	 */
	private static Context context;

	public static final String PREFS_NAME = "PNWWPPrefsFile";

	@Override
	public void onCreate() {
		super.onCreate();

		context = getApplicationContext();

		SPKIPinUtil.sharedInstance().setKnownFingerprints(trustedCertificates);

		try {
			// read persistent class names from resources
			String[] persistentClasses = getResources().getStringArray(R.array.persistent_classes);

			// load each persistent class and register it
			if (persistentClasses != null && persistentClasses.length != 0) {
				for (String persistentClass : persistentClasses) {
					inspectClass(Class.forName(persistentClass));
				}
			}

			// extract meta data from persistent classes
			Class<?>[] persistentEntityClasses = getEntityMetaDataProvider().getPersistentClasses();

			if (persistentEntityClasses != null && persistentEntityClasses.length > 0) {
				for (Class<?> persistentClass : persistentEntityClasses) {

					EntityMetaData entityMetaData = getEntityMetaDataProvider().getMetaData(persistentClass);
					// An entity with no metadata, or whose metadata has no structure, gets no SQL
					// statements.
					if (entityMetaData != null && entityMetaData.hasStructure()) {

						// create sql statements from persistent classes
						SQLGenerator.SQLStatements statements = SQLGenerator.generateSQL(entityMetaData);
						getSQLProvider().addSQL(persistentClass, statements);
					}
				}
			}

			// create database
			dbHelper = new PNWDatabaseHelper((PersistenceApplicationContext) getApplicationContext(), "pnwwp", 2);

		} catch (ClassNotFoundException e) {
			// A class name in the resource array that cannot be loaded is rethrown unchecked, so
			// application start fails.
			throw new RuntimeException(e);
		}
	}

	public static Context getAppContext() {
		return context;
	}

	/**
	 * Instance field initializers run during construction, before onCreate, so this array is
	 * already filled when onCreate passes it to the pin utility.
	 */
	private String[] trustedCertificates = {"29 7c 40 b1 0a 37 b7 d1 b0 7c b3 3b 44 f6 44 70 64 4d d5 02"};

}
