package rs.codecentric.android.persistence;

import android.app.ListActivity;

/**
 * Base persistence class that is supposed to be extended by ListActivities
 * that access the database.
 * 
 * Sub-classing PersistenceListActivity brings basically the same functionality
 * to inheritors as PersistenceActivity. A dbHelper instance is provided so that
 * DAO object (such as SQLDAO) can access the database.
 */
public class PersistenceListActivity extends ListActivity {

	protected DatabaseHelper dbHelper;

	@Override
	protected void onStart() {
		//same as for PersistenceActivity
		super.onStart();
		// dbHelper is null before onStart, so subclasses cannot use it in onCreate.
		dbHelper = ((PersistenceApplicationContext) getApplication()).getDatabaseHelper();
	}

}
