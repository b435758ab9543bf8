/*
 * Menu page for the user's data, with one button registered through addNewButton for the personal
 * data page and one for the vehicles data page.
 */
package de.solsarel.pnwwp.activity.start_screen.my_data;

import android.os.Bundle;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.ActivityWithButtons;

public class MyDataActivity extends ActivityWithButtons {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_data_page);

		this.addNewButton(R.id.personal_data_btn, PersonalDataActivity.class);
		this.addNewButton(R.id.car_data_btn, VehiclesDataActivity.class);
	}

	@Override
	public String getCustomTitleBarText() {
		return this.getString(R.string.my_data_titlebar_text);
	}

}
