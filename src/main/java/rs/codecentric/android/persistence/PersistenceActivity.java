package rs.codecentric.android.persistence;

import android.app.Activity;

/**
 * Base persistence class that is supposed to be extended by Activities
 * that access the database.
 * 
 * SQLDAO instances can access the DatabaseHelper through the instance variable
 * dbHelper.
 */
public abstract class PersistenceActivity extends Activity {

	protected DatabaseHelper dbHelper;

	@Override
	protected void onStart() {
		super.onStart();
		// The application must be a PersistenceApplicationContext or this cast throws; dbHelper
		// stays null until onStart.
		dbHelper = ((PersistenceApplicationContext) getApplication()).getDatabaseHelper();
	}

}
