package de.solsarel.pnwwp.activity.start_screen.my_insurance;

import android.os.Bundle;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.ActivityWithButtons;
import de.solsarel.pnwwp.activity.web.AppInfoWebActivity;

/**
 * Module which contains links to the app info page, the page with privacy
 * info and the disclaimer page.
 * 
 */
public class MyInsuranceActivity extends ActivityWithButtons {

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.my_insurance_page);

		// Binds buttons 1 to 3 of my_insurance_page to the app info, privacy and disclaimer pages.
		// The layout is set first so that the button ids are present.
		this.addNewButton(R.id.my_insurance_btn_1 ,
				AppInfoWebActivity.class);

		this.addNewButton(R.id.my_insurance_btn_2 ,
				PrivacyAndInformationsActivity.class);

		this.addNewButton(R.id.my_insurance_btn_3 ,
				DisclaimerActivity.class);
	}

	@Override
	public String getCustomTitleBarText() {
		return this.getString(R.string.my_insurance_title);
	}
}
