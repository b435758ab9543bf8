/*
 * Shows a page with two titled text sections for a liability loss abroad. onCreate builds a map
 * from each title view's id to the section view below it, then hands that map to one
 * ExpandableListTitleTouchListener, which is attached to both titles. The title bar text comes
 * from a string resource through getCustomTitleBarText.
 */
package de.solsarel.pnwwp.activity.start_screen.accident_service.conduct_tipps;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.BaseActivity;
import de.solsarel.pnwwp.ui.handlers.ExpandableListTitleTouchListener;

import java.util.HashMap;

public class AbroadLiabilityLossActivity extends BaseActivity {

	private TextView title1;
	private TextView title2;
	private HashMap<Integer, View> viewSections;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abroad_liability_loss_page);

		this.title1 = (TextView) findViewById(R.id.abroad_liability_loss_text_1_title);
		this.title2 = (TextView) findViewById(R.id.abroad_liability_loss_text_2_title);
		this.viewSections = new HashMap<Integer, View>(2);
		// The keys are the ids of the same title views that get the listener below, so this map is
		// the only link between a title and its section.
		this.viewSections.put(R.id.abroad_liability_loss_text_1_title, findViewById(R.id.abroad_liability_loss_section_1));
		this.viewSections.put(R.id.abroad_liability_loss_text_2_title, findViewById(R.id.abroad_liability_loss_section_2));
		// One listener instance serves both titles, and it gets the application context rather
		// than this activity.
		View.OnTouchListener listTitleTouchListener = new ExpandableListTitleTouchListener(this.viewSections, this.getApplicationContext());
		

		this.title1.setOnTouchListener(listTitleTouchListener);
		this.title2.setOnTouchListener(listTitleTouchListener);

	}

	@Override
	public String getCustomTitleBarText() {
		return this.getString(R.string.abroad_liability_loss_titlebar_text);
	}

}
