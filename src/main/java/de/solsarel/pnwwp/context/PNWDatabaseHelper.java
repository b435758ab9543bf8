/*
 * Builds and migrates the SQLite schema from the SQL statements held in the inherited
 * sqlStatements field. onCreate runs each create-table statement in turn. onUpgrade from a version
 * below 2 drops the consultant and claim tables and then calls onCreate again.
 */
package de.solsarel.pnwwp.context;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import rs.codecentric.android.persistence.DatabaseHelper;
import rs.codecentric.android.persistence.PersistenceApplicationContext;
import rs.codecentric.android.persistence.SQLGenerator;

public class PNWDatabaseHelper extends DatabaseHelper {

	public static String CREATE_ANDROID_METADATA = "CREATE TABLE android_metadata (locale TEXT)";
	
	Context context;

	public PNWDatabaseHelper(PersistenceApplicationContext context, String databaseName, int databaseVersion) {
		super(context, databaseName, databaseVersion);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// If there are no statements (null or empty), the database is left without any tables.
		if (sqlStatements == null || sqlStatements.isEmpty()) {
			return;
		}

		for (SQLGenerator.SQLStatements statements : sqlStatements) {
			String sql = statements.getCreateTableSQL();
			db.execSQL(sql);
		}
	}

	@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
               
        // For example, an upgrade from version 1 to 2 runs upgradeVersion2, while an upgrade
        // starting at 2 or higher does nothing, so any later version needs its own branch here.
        if (oldVersion < 2) {
               upgradeVersion2(db);
        }
 
        
    }
 
    private void upgradeVersion2(final SQLiteDatabase db) {
        // Both tables are dropped and created anew from the current entities, so their rows are lost.
        db.execSQL("DROP TABLE IF EXISTS consultant_data");
        db.execSQL("DROP TABLE IF EXISTS claim_data");
        onCreate(db);
     
    }
 
	
}
