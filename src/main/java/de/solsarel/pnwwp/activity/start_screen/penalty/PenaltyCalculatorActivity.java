/*
 * Screen that shows the penalty for a chosen road type and speed range. onCreate inflates the
 * layout and shows "?" placeholders; onStart fills the spinner from speed_ranges and attaches
 * listeners to the spinner and both radio buttons. Both listeners write the shared fields
 * roadTypeSelected and speedRangeSelected. Once a speed range is known, either listener calls
 * setPenalties, which asks PenaltyCalculator for the chosen road type's table and writes money,
 * points and months into the three text views.
 */
package de.solsarel.pnwwp.activity.start_screen.penalty;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.BaseActivity;

public class PenaltyCalculatorActivity extends BaseActivity {

	protected ArrayAdapter<CharSequence> speedSpinnerAdapter;

	protected RadioButton rb1;
	protected RadioButton rb2;
	protected Spinner speedRangeSpinner;

	/**
	 * A value of 0 means in-city (first radio button) and 1 means out-of-city; it stays in-city
	 * until the second button is clicked.
	 */
	private int roadTypeSelected = 0;
	/**
	 * A value of -1 means no range has been chosen yet; penalties are looked up only once this
	 * holds a spinner position of 0 or more.
	 */
	private int speedRangeSelected = -1;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.penalty_calculator_page);

		TextView amouth = (TextView) findViewById(R.id.penalty_amouth_textview);
		// The "? " takes the place of the number that fillPenaltiesDataInView later writes before
		// the same label.
		amouth.setText("? "
				+ this.getString(R.string.penalty_amouth_text));

		TextView points = (TextView) findViewById(R.id.penalty_points_text);
		points.setText("? " + this.getString(R.string.penalty_points_text));

		TextView months = (TextView) findViewById(R.id.penalty_months_text);
		months.setText("? " + this.getString(R.string.penalty_months_text));

		// Views are only looked up here; their listeners are attached in onStart.
		rb1 = (RadioButton) findViewById(R.id.road_type_option1);
		rb2 = (RadioButton) findViewById(R.id.road_type_option2);

		speedRangeSpinner = (Spinner) findViewById(R.id.spinner_speed_range);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// The adapter and listeners are rebuilt on every start because onStop drops the adapter
		// reference.
		speedSpinnerAdapter = ArrayAdapter.createFromResource(this,
				R.array.speed_ranges, R.layout.spinner_list_item);

		speedRangeSpinner.setAdapter(speedSpinnerAdapter);

		AdapterView.OnItemSelectedListener speedRangeListener = new SpeedRangeItemSelectedListener();

		speedRangeSpinner.setOnItemSelectedListener(speedRangeListener);

		ButtonClickListener clickListener = new ButtonClickListener();

		rb1.setOnClickListener(clickListener);
		rb2.setOnClickListener(clickListener);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// Releases the adapter; the next onStart creates a fresh one.
		speedSpinnerAdapter = null;
	}
	
	/**
	 * Works from its parameters, not the fields. Any road type other than 0 or 1, or a negative
	 * range, leaves the views unchanged.
	 */
	void setPenalties(int roadTypeSelected, int speedRangeSelected) {

		if (roadTypeSelected == 0 && speedRangeSelected > -1) {

			Penalty penalty = PenaltyCalculator.getInCityPenalties(this, speedRangeSelected);
			fillPenaltiesDataInView(penalty);
		}

		if (roadTypeSelected == 1 && speedRangeSelected > -1) {
			Penalty penalty = PenaltyCalculator.getOutCityPenalties(this, speedRangeSelected);
			fillPenaltiesDataInView(penalty);
		}
	}

	public void fillPenaltiesDataInView(Penalty penalty)
	{
		// The value is boxed so toString can build the text; for example, money 80 becomes "80 "
		// followed by the amount label.
		Integer data = penalty.getMoney();
		TextView text_content = (TextView) findViewById(R.id.penalty_amouth_textview);
		text_content.setText(data.toString() + " " + this.getString(R.string.penalty_amouth_text));
		
		data = penalty.getPoints();
		text_content = (TextView) findViewById(R.id.penalty_points_text);
		text_content.setText(data.toString() + " " + this.getString(R.string.penalty_points_text));
		
		data = penalty.getMonths();
		text_content = (TextView) findViewById(R.id.penalty_months_text);
		text_content.setText(data.toString() + " " + this.getString(R.string.penalty_months_text));
	}

	class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {

			// Each case stores the road type but recomputes only if a speed range was already
			// picked; before that the choice is just remembered.
			switch (view.getId()) {
			case R.id.road_type_option1:
				roadTypeSelected = 0;
				if (speedRangeSelected > -1) {
					setPenalties(roadTypeSelected, speedRangeSelected);
				}
				break;
			case R.id.road_type_option2:
				roadTypeSelected = 1;
				if (speedRangeSelected > -1) {
					setPenalties(roadTypeSelected, speedRangeSelected);
				}
				break;
			}
		}

	}

	class SpeedRangeItemSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// The spinner position is passed straight on as the range index, so the order of
			// speed_ranges must match the 0–9 cases in PenaltyCalculator.
			speedRangeSelected = pos;

			if (speedRangeSelected > -1) {
				setPenalties(roadTypeSelected, speedRangeSelected);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}

	/**
	 * Supplies the calculator title string for the inherited title-bar hook.
	 */
	@Override
	public String getCustomTitleBarText() {

		return this.getString(R.string.penalty_calculator_title);
	}

}
