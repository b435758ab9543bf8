/*
 * Lets the user pick a licence plate letter code from a spinner and shows the city stored for that
 * code. onCreate creates the entity helper, and onStart uses it to load every LicenseCityLetters
 * row into a string list that backs the spinner. Choosing an entry copies its letters into the
 * letters field and calls getCityForLetters, which builds a query condition on the licenseLetters
 * column and puts the city of the first match into cityText. onStart has to run after onCreate,
 * because it reads the helper that onCreate creates.
 */
package de.solsarel.pnwwp.activity.start_screen.license_number_finder;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.BaseActivity;
import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.persistence.entity.LicenseCityLetters;

import java.util.ArrayList;
import java.util.List;

import rs.codecentric.android.persistence.ConditionBuilder;
import rs.codecentric.android.persistence.EntityHelper;
import rs.codecentric.android.persistence.EntityMetaData;
import rs.codecentric.android.persistence.EntityMetaDataProvider;

public class LicenseNumberFinderActivity extends BaseActivity {

	protected Spinner cityLettersSpinner;

	protected TextView cityText;

	/**
	 * Spinner positions index into this list, so the selection listener reads the chosen code with
	 * get(pos).
	 */
	protected List<String> licenceLetters;

	protected ArrayAdapter<String> licenseLettersAdapter;

	/**
	 * Holds the code of the latest selection, which getCityForLetters reads when it builds its
	 * query.
	 */
	private String letters = "";

	private EntityHelper<LicenseCityLetters> cityLettersHelper;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.license_number_finder_page);
		this.setCustomTitleBar();

		this.cityText = (TextView) this.findViewById(R.id.result_city_text);
		this.cityLettersSpinner = (Spinner) this.findViewById(R.id.cityLettersSpinner);
		this.licenceLetters = null;

		this.cityLettersHelper = new EntityHelper<LicenseCityLetters>(
				(ApplicationContext) this.getApplication(), LicenseCityLetters.class);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The list is rebuilt from the database on every start, so rows changed while the page was
		// stopped appear in the spinner.
		this.licenceLetters = this.createSpinnerOptionsFromDb();

		this.licenseLettersAdapter = new ArrayAdapter<String>(this, R.layout.spinner_list_item, this.licenceLetters);

		this.cityLettersSpinner.setAdapter(this.licenseLettersAdapter);
		
		AdapterView.OnItemSelectedListener cityLettersListener = new CityLettersItemSelectedListener();
		// The listener is set after the adapter, so the positions it receives refer to the current
		// list.
		this.cityLettersSpinner.setOnItemSelectedListener(cityLettersListener);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Only the adapter is dropped here, and onStart builds a new one on the next start.
		this.licenseLettersAdapter = null;
	}

	@Override
	public String getCustomTitleBarText() {
		return this.getString(R.string.license_finder_title);
	}

	/**
	 * Search the licence city based on the selected licence letters
	 */
	private void getCityForLetters() {

		try {
			EntityMetaData entityMData = EntityMetaDataProvider.getInstance().getMetaData(LicenseCityLetters.class);
			ConditionBuilder cb = new ConditionBuilder(entityMData);
			// The condition is the builder's output followed by the licenseLetters column name,
			// "=" and the selected code in single quotes.
			String query = cb.build() + entityMData.getPersistentField("licenseLetters").getColumnName() + "='"
					+ this.letters + "'";

			List<LicenseCityLetters> foundCities = this.cityLettersHelper.findBy(query);

			// An empty result leaves cityText showing whatever city it showed before.
			if (foundCities.size() > 0) {
				this.cityText.setText(foundCities.get(0).licenseCity);
			}
		} catch (RuntimeException e) {
			// A RuntimeException from the metadata lookup or the query is only printed, and
			// cityText keeps its previous value.
			e.printStackTrace();
		}
	}

	/**
	 * reads the availible license letters from the data base and creates a list
	 * of string which is used as spinner options
	 * 
	 * @return the license letters as spinner options
	 */
	private List<String> createSpinnerOptionsFromDb() {

		// The order returned by listAll becomes the order of the spinner entries.
		List<LicenseCityLetters> cityLetters = this.cityLettersHelper.listAll();
		List<String> letters = new ArrayList<String>();

		for (LicenseCityLetters cityLetter : cityLetters) {
			letters.add(cityLetter.licenseLetters);
		}
		return letters;
	}

	class CityLettersItemSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(final AdapterView<?> parent, final View v, final int pos, final long row) {
			// A negative position carries no selection, so no lookup is run for it.
			if (pos > -1) {
				letters = licenceLetters.get(pos);
				getCityForLetters();
			}
		}

		/**
		 * When nothing is selected, letters and the shown city stay as they were.
		 */
		@Override
		public void onNothingSelected(final AdapterView<?> parent) {
		}
	}

}
