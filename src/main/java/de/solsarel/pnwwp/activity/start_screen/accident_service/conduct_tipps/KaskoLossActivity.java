/*
 * Shows the Kasko loss page with four titled text sections. onCreate maps each of the four title
 * ids to its section view, builds one ExpandableListTitleTouchListener from that map and attaches
 * it to all four titles. The structure follows the two-section liability pages, extended to four
 * entries.
 */
package de.solsarel.pnwwp.activity.start_screen.accident_service.conduct_tipps;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.BaseActivity;
import de.solsarel.pnwwp.ui.handlers.ExpandableListTitleTouchListener;

import java.util.HashMap;

public class KaskoLossActivity extends BaseActivity {

	private TextView title1;
	private TextView title2;
	private TextView title3;
	private TextView title4;
	private HashMap<Integer, View> viewSections;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kasko_loss_page);

		this.title1 = (TextView) findViewById(R.id.kasko_loss_text_1_title);
		this.title2 = (TextView) findViewById(R.id.kasko_loss_text_2_title);
		this.title3 = (TextView) findViewById(R.id.kasko_loss_text_3_title);
		this.title4 = (TextView) findViewById(R.id.kasko_loss_text_4_title);
		// The map is created with an initial capacity of 2, and HashMap grows it as needed to hold
		// the four entries below.
		this.viewSections = new HashMap<Integer, View>(2);
		// Keys are the title view ids that get the listener, so adding a section means adding a
		// title field, a map entry and a setOnTouchListener call.
		this.viewSections.put(R.id.kasko_loss_text_1_title, findViewById(R.id.kasko_loss_section_1));
		this.viewSections.put(R.id.kasko_loss_text_2_title, findViewById(R.id.kasko_loss_section_2));
		this.viewSections.put(R.id.kasko_loss_text_3_title, findViewById(R.id.kasko_loss_section_3));
		this.viewSections.put(R.id.kasko_loss_text_4_title, findViewById(R.id.kasko_loss_section_4));
		View.OnTouchListener listTitleTouchListener = new ExpandableListTitleTouchListener(this.viewSections, this.getApplicationContext());
		
		// All four titles share the one listener and its map.
		this.title1.setOnTouchListener(listTitleTouchListener);
		this.title2.setOnTouchListener(listTitleTouchListener);
		this.title3.setOnTouchListener(listTitleTouchListener);
		this.title4.setOnTouchListener(listTitleTouchListener);

	}

	@Override
	public String getCustomTitleBarText() {
		return this.getString(R.string.kasko_loss_titlebar_text);
	}

}
