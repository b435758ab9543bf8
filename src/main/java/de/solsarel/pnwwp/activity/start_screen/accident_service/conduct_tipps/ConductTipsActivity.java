/*
 * Menu page for the conduct tips, with three layout buttons, each registered through addNewButton
 * with the activity class for the domestic liability, abroad liability or Kasko loss page.
 */
package de.solsarel.pnwwp.activity.start_screen.accident_service.conduct_tipps;

import android.os.Bundle;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.ActivityWithButtons;

public class ConductTipsActivity extends ActivityWithButtons {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conduct_tips_page);

		// These button ids belong to conduct_tips_page, so the layout has to be set before they
		// are registered.
		addNewButton(R.id.behavior_tips_btn_1, DomesticLiabilityLossActivity.class);
		addNewButton(R.id.behavior_tips_btn_2, AbroadLiabilityLossActivity.class);
		addNewButton(R.id.behavior_tips_btn_3, KaskoLossActivity.class);

	}

	@Override
	public String getCustomTitleBarText() {
		return this.getString(R.string.conduct_tips_titlebar_text);
	}

}
