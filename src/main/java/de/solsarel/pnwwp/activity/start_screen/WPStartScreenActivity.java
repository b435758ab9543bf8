/*
 * Start screen with a two-page horizontal pager of menu buttons. ScreenSwitchListener keeps the
 * page text and the two indicator dots in step with the visible page. The first time the window
 * gains focus, a shared-preferences flag triggers a background thread that fills the license city
 * letters table from a raw resource while a progress dialog is shown. A Handler then dismisses
 * that dialog on the main thread. All eleven menu buttons share one listener that dispatches by
 * view id to other activities or to internet confirmation dialogs.
 */
package de.solsarel.pnwwp.activity.start_screen;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.BaseActivity;
import de.solsarel.pnwwp.activity.start_screen.accident_service.AccidentServiceActivity;
import de.solsarel.pnwwp.activity.start_screen.insurance.InsuranceActivity;
import de.solsarel.pnwwp.activity.start_screen.license_number_finder.LicenseNumberFinderActivity;
import de.solsarel.pnwwp.activity.start_screen.my_data.MyDataActivity;
import de.solsarel.pnwwp.activity.start_screen.my_insurance.MyInsuranceActivity;
import de.solsarel.pnwwp.activity.start_screen.parking_place_finder.MyParkingPlaceActivity;
import de.solsarel.pnwwp.activity.start_screen.penalty.PenaltyCalculatorActivity;
import de.solsarel.pnwwp.activity.start_screen.road_assistance.RoadAssistanceActivity;
import de.solsarel.pnwwp.activity.web.AppInfoWebActivity;
import de.solsarel.pnwwp.activity.web.GeneralWebViewActivity;
import de.solsarel.pnwwp.context.AlertDialogFactory;
import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.persistence.entity.LicenseCityLetters;
import de.solsarel.pnwwp.ui.custom.HorizontalPagerWithPageControl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import rs.codecentric.android.persistence.EntityHelper;

public class WPStartScreenActivity extends BaseActivity {
	
	private HorizontalPagerWithPageControl mPager;
	private TextView pagingText;
	private ImageView pageDot1;
	private ImageView pageDot2;
	
	/**
	 * Created on the UI thread but used from DatabaseInitializationThread to save each parsed row.
	 */
	private EntityHelper<LicenseCityLetters> cityLettersHelper;
	private SharedPreferences settings;
	/**
	 * Created in onWindowFocusChanged and dismissed only by the Handler in
	 * DatabaseInitializationThread once the import ends.
	 */
	private ProgressDialog dbInitProgressBarDialog;
	
	/**
	 * A single instance is registered on every menu button; it tells them apart by view id.
	 */
	private ButtonClickListener clickListener;
	private ImageButton menu_btn1;
	private ImageButton menu_btn2;
	private ImageButton menu_btn3;
	private ImageButton menu_btn4;
	private ImageButton menu_btn5;
	private ImageButton menu_btn6;
	private ImageButton menu_btn7;
	private ImageButton menu_btn8;
	private ImageButton menu_btn9;
	private ImageButton menu_btn10;
	private ImageButton menu_btn11;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_page);
		
		// initialize members
		this.mPager = (HorizontalPagerWithPageControl) findViewById(R.id.horizontal_pager);
		this.mPager.addPagerControl();
		this.mPager.setOnScreenSwitchListener(new ScreenSwitchListener());
		
		this.pagingText = (TextView) findViewById(R.id.pagingTextView);
		// The initial " 1/2" text matches the first page shown on start and must stay in line with
		// the strings built in onScreenSwitched.
		String pagingTextStr = getString(R.string.paging_text) + " 1/2";
		this.pagingText.setText(pagingTextStr);
		this.pageDot1 = (ImageView) findViewById(R.id.pageDot1);
		this.pageDot2 = (ImageView) findViewById(R.id.pageDot2);
		
		this.cityLettersHelper = new EntityHelper<LicenseCityLetters>((ApplicationContext) getApplication(), LicenseCityLetters.class);
		// The same file name and "isFirstRun" key must be used wherever the first-run flag is read.
		this.settings = getSharedPreferences(ApplicationContext.PREFS_NAME, MODE_PRIVATE);
		
		this.clickListener = new ButtonClickListener();
		this.menu_btn1 = (ImageButton) findViewById(R.id.menu_grid_btn_00);
		this.menu_btn2 = (ImageButton) findViewById(R.id.menu_grid_btn_01);
		this.menu_btn3 = (ImageButton) findViewById(R.id.menu_grid_btn_02);
		this.menu_btn4 = (ImageButton) findViewById(R.id.menu_grid_btn_10);
		this.menu_btn5 = (ImageButton) findViewById(R.id.menu_grid_btn_11);
		this.menu_btn6 = (ImageButton) findViewById(R.id.menu_grid_btn_12);
		this.menu_btn7 = (ImageButton) findViewById(R.id.menu_grid_btn_1_00);
		this.menu_btn8 = (ImageButton) findViewById(R.id.menu_grid_btn_1_01);
		this.menu_btn9 = (ImageButton) findViewById(R.id.menu_grid_btn_1_02);
		this.menu_btn10 = (ImageButton) findViewById(R.id.menu_grid_btn_1_10);
		this.menu_btn11 = (ImageButton) findViewById(R.id.menu_grid_btn_1_11);
		
		this.menu_btn1.setOnClickListener(this.clickListener);
		this.menu_btn2.setOnClickListener(this.clickListener);
		this.menu_btn3.setOnClickListener(this.clickListener);
		this.menu_btn4.setOnClickListener(this.clickListener);
		this.menu_btn5.setOnClickListener(this.clickListener);
		this.menu_btn6.setOnClickListener(this.clickListener);
		this.menu_btn7.setOnClickListener(this.clickListener);
		this.menu_btn8.setOnClickListener(this.clickListener);
		this.menu_btn9.setOnClickListener(this.clickListener);
		this.menu_btn10.setOnClickListener(this.clickListener);
		this.menu_btn11.setOnClickListener(this.clickListener);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// Window focus changes fire on both gain and loss, and can happen many times; only a gain
		// goes on to check the first-run flag.
		if(hasFocus) {
			
			// A missing key defaults to true, so a fresh install runs the import.
			boolean isFirstRun = settings.getBoolean("isFirstRun", true);
			
			if (isFirstRun) {
				this.dbInitProgressBarDialog = ProgressDialog.show(WPStartScreenActivity.this, WPStartScreenActivity.this.getString(R.string.db_init_progress_bar_title),
						WPStartScreenActivity.this.getString(R.string.db_init_progress_bar_text), true);
				
				
				DatabaseInitializationThread initThread = new DatabaseInitializationThread();
				initThread.start();
				
				 // The flag is written right after the thread starts, not after it finishes. A
				 // later focus gain, during or after the import, therefore never starts a second
				 // thread.
				 SharedPreferences.Editor editor = settings.edit();
				 editor.putBoolean("isFirstRun", false);
				 editor.commit();
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getCustomTitleBarText() {
		// No custom title text is supplied for the start screen.
		return null;
	}
	
	/**
	 * Listener which gets triggered when the current screen gets changed.
	 */
	private class ScreenSwitchListener implements HorizontalPagerWithPageControl.OnScreenSwitchListener {
		
		/**
		 * Screen 0 is the first page; any other value is treated as the second of the two pages.
		 */
		public void onScreenSwitched(int screen) {
			if (screen == 0) {
				String pagingTextStr = getString(R.string.paging_text) + " 1/2";
				WPStartScreenActivity.this.pagingText.setText(pagingTextStr);
				WPStartScreenActivity.this.pageDot1.setImageDrawable(getResources().getDrawable(R.drawable.page_control_aktiv));
				WPStartScreenActivity.this.pageDot2.setImageDrawable(getResources().getDrawable(R.drawable.page_control));
			} else {
				String pagingTextStr = getString(R.string.paging_text) + " 2/2";
				WPStartScreenActivity.this.pagingText.setText(pagingTextStr);
				WPStartScreenActivity.this.pageDot1.setImageDrawable(getResources().getDrawable(R.drawable.page_control));
				WPStartScreenActivity.this.pageDot2.setImageDrawable(getResources().getDrawable(R.drawable.page_control_aktiv));
			}
	    }
	}
	
	/**
	 * Thread which initializes the database
	 */
	private class DatabaseInitializationThread extends Thread {

	    /**
	     * The Handler is created when the thread object is constructed in onWindowFocusChanged on
	     * the UI thread, so it binds to the main looper. That makes handleMessage run where the
	     * dialog may be dismissed.
	     */
	    private Handler handler = new Handler() {
	        @Override
	        public void handleMessage(Message message) {
	        	WPStartScreenActivity.this.dbInitProgressBarDialog.dismiss();
	        }
	    };
	    
		public void run() {
			createListOfCityLetters();
			
			// Sent after the import returns, including after an IOException, because that
			// exception is caught inside createListOfCityLetters.
			handler.sendEmptyMessage(0);
		}

		private void createListOfCityLetters() {
			// read the content from the inputStream to a list
			InputStream is = WPStartScreenActivity.this.getResources().openRawResource(R.raw.cities);
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			String s;
			try {
				while ((s = br.readLine()) != null) {
					// Each line holds letters and city separated by ";". A line "X;Y" gives
					// licenseLetters X and licenseCity Y.
					String[] tokens = s.split(";");
					LicenseCityLetters licenseCityLetters = new LicenseCityLetters();
					licenseCityLetters.licenseCity = tokens[1];
					licenseCityLetters.licenseLetters = tokens[0];
					// Each line is saved as its own call, so the rows are written one by one as
					// they are read.
					cityLettersHelper.saveOrUpdate(licenseCityLetters);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Closing the reader in finally also closes the underlying raw resource stream,
				// whether or not reading failed.
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
	}
	
	class ButtonClickListener implements View.OnClickListener {
		
		public void onClick(View view) {
			// Each case starts one target; a click from a view with an id not listed here does
			// nothing.
			switch(view.getId()){
			
			//my data button
			case R.id.menu_grid_btn_00:
				startActivity(new Intent(WPStartScreenActivity.this, MyDataActivity.class));
				break;
				
			//my insurance button	
			case R.id.menu_grid_btn_01: 
				startActivity(new Intent(WPStartScreenActivity.this, MyInsuranceActivity.class));
				break;
				
			//accident service button	
			case R.id.menu_grid_btn_02: 
				startActivity(new Intent(WPStartScreenActivity.this, AccidentServiceActivity.class));
				break;
				
			//road assistance button	
			case R.id.menu_grid_btn_10: 
				startActivity(new Intent(WPStartScreenActivity.this, RoadAssistanceActivity.class));
				break;
				
			//choose consultant button	
			case R.id.menu_grid_btn_11: 
				// Web targets go through a confirmation dialog that receives the web activity
				// class, URL string and title, instead of starting an activity directly.
				AlertDialogFactory.accessInternetDialog(WPStartScreenActivity.this, getString(R.string.access_internet_dialog_message),
						GeneralWebViewActivity.class, 
						getString(R.string.choose_consultant_url_productive),
						getString(R.string.choose_consultant_title)).show();
				break;
				
			//insurance button	
			case R.id.menu_grid_btn_12: 
				// These cases build the intent from the clicked view's context, while the earlier
				// ones use the activity itself.
				startActivity(new Intent(view.getContext(), InsuranceActivity.class));
				break;
				
			//ask consultant button	
			case R.id.menu_grid_btn_1_00: 
				AlertDialogFactory.accessInternetDialog(WPStartScreenActivity.this, getString(R.string.access_internet_dialog_message),
						GeneralWebViewActivity.class, 
						getString(R.string.ask_consultant_url_productive), 
						getString(R.string.ask_consultant_title)).show();
				break;
				
			//penalty calculator button	
			case R.id.menu_grid_btn_1_01: 
				startActivity(new Intent(view.getContext(), PenaltyCalculatorActivity.class));
				break;
				
			//my parking place button	
			case R.id.menu_grid_btn_1_02: 
				startActivity(new Intent(view.getContext(), MyParkingPlaceActivity.class));
				break;
				
			//find your license button	
			case R.id.menu_grid_btn_1_10: 
				startActivity(new Intent(view.getContext(), LicenseNumberFinderActivity.class));
				break;
				
			//app info button
			case R.id.menu_grid_btn_1_11: 
				startActivity(new Intent(view.getContext(), AppInfoWebActivity.class));
				break;
			}
		}
	}
}
