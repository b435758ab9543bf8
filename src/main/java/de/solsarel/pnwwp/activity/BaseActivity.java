/*
 * Gives each screen persistence helpers for consultant and claim data, built in onCreate from the
 * application object, and reloads the stored consultant on every onResume. onStart sets the title
 * bar from the subclass's getCustomTitleBarText. It also offers intents for writing an email and
 * calling the consultant.
 */
package de.solsarel.pnwwp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.persistence.entity.ClaimData;
import de.solsarel.pnwwp.persistence.entity.ConsultantData;
import de.solsarel.pnwwp.ui.custom.CustomWindowTitleBar;
import de.solsarel.pnwwp.ui.custom.CustomWindowTitleBarSetter;

import java.util.List;

import rs.codecentric.android.persistence.EntityHelper;

/**
 * {@link BaseActivity} is the base activity for all other activities. It
 * represents a {@link FragmentActivity} which holds all activities together.
 * 
 * 
 */
public abstract class BaseActivity extends FragmentActivity implements
		CustomWindowTitleBar {

	/**
	 * Subclasses such as the consultant web screens pass consultantHelper to their JavaScript
	 * bridge in onStart, after this onCreate has created it.
	 */
	protected EntityHelper<ConsultantData> consultantHelper;
	protected EntityHelper<ClaimData> claimHelper;

	/*
	 * Top components authentication screen
	 */
	protected ConsultantData consultantData;
	private TextView consultantText;
	private ImageView consultantImage;
	private ImageButton callBtn;
	private ImageButton emailBtn;
	private LinearLayout screenImage;

	private boolean hasTopImage = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast assumes the manifest's application class is ApplicationContext; with any other
		// class it throws ClassCastException.
		consultantHelper = new EntityHelper<ConsultantData>(
				(ApplicationContext) getApplication(), ConsultantData.class);
		claimHelper = new EntityHelper<ClaimData>(
				(ApplicationContext) getApplication(), ClaimData.class);

	}

	@Override
	protected void onStart() {
		super.onStart();
		setCustomTitleBar();
	}

	@Override
	protected void onResume() {
		super.onResume();
		List<ConsultantData> cData = consultantHelper.listAll();
		// Only the first stored consultant is used. With none stored, consultantData is null,
		// which the ask consultant screen checks before building its URL. Subclasses call
		// super.onResume first, so they see the fresh value.
		consultantData = cData.size() > 0 ? cData.get(0) : null;
	}

	public void setCustomTitleBar() {
		CustomWindowTitleBarSetter.setTitleBar(this, getCustomTitleBarText());
	}

	public void setCustomTitleBar(String title) {
		CustomWindowTitleBarSetter.setTitleBar(this, title);
	}

	/*
	 * Generic functions and components of the authentication screens
	 */

	/**
	 * Starts an intent to open an email program.
	 */
	protected void sendEmail(String mailto) {
		Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
		sendIntent.setType("text/html");
		sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
		// The address goes in as a one-element array because EXTRA_EMAIL expects a String array.
		sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { mailto });
		startActivity(sendIntent);
	}

	/**
	 * Basic functionality to call the consultant.
	 * 
	 * @param phoneNumber
	 *            The phone number of consultant to be called.
	 */
	protected void callConsultant(String phoneNumber) {
		String call = "tel:" + phoneNumber;

		// ACTION_CALL places the call at once instead of opening the dialer like the ACTION_DIAL
		// used by the web screens, and it needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(call));
		startActivity(intent);
	}

	protected void setHasTopImage(boolean value) {
		hasTopImage = value;
	}

	protected void hideConsultantData() {
		consultantText.setVisibility(View.GONE);
		consultantImage.setVisibility(View.GONE);
		callBtn.setVisibility(View.GONE);
		emailBtn.setVisibility(View.GONE);
		screenImage
				.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.startkopfbild));
	}
}
