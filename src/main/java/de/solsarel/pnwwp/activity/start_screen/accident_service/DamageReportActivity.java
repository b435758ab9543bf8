/*
 * Shows the damage-report screen: two buttons open phone-call dialogs, each built from an alert
 * text and a telephone number resource, and the third opens a general web view page for the claim
 * form with a title.
 */
package de.solsarel.pnwwp.activity.start_screen.accident_service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.ActivityWithButtons;
import de.solsarel.pnwwp.activity.web.GeneralWebViewActivity;
import de.solsarel.pnwwp.context.AlertDialogFactory;

public class DamageReportActivity extends ActivityWithButtons {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.damage_report_page);
		
		// The dialogs are created here in onCreate, before any click, so their text and number are
		// fixed for this activity's lifetime.
		addNewButton(R.id.damage_report_btn_1, AlertDialogFactory.createPhoneCallDialog(
			this, 
			getString(R.string.damage_report_alert_text_1), 
			getString(R.string.damage_report_tel_number_1)));
		
		addNewButton(R.id.damage_report_btn_2, AlertDialogFactory.createPhoneCallDialog(
				this, 
				getString(R.string.damage_report_alert_text_2), 
				getString(R.string.damage_report_tel_number_2)));
		
		Button btn = (Button) findViewById(R.id.damage_report_btn_3);
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Extras travel by string key, so "url_extra" and "title" must stay in step with
				// the keys the web view activity reads.
				Intent intent = new Intent(DamageReportActivity.this, GeneralWebViewActivity.class);
				intent.putExtra("url_extra", "https://www.insurance.example/appform");
				intent.putExtra("title", getString(R.string.claim_form_title));
				startActivity(intent);
			}
		});
	}
	
	@Override
	public String getCustomTitleBarText() {
		return getString(R.string.damage_report_titlebar_text);
	}
}
