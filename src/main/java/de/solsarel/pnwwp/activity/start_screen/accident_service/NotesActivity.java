/*
 * Keeps one free-text note across visits: onCreate loads the first stored NotesData record or
 * makes an empty one, onResume puts its content into the edit text, and onPause copies the text
 * back and saves it. The send button hands the current text to an ACTION_SEND intent, and gaining
 * window focus resizes the edit text to fill the remaining screen height.
 */
package de.solsarel.pnwwp.activity.start_screen.accident_service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.BaseActivity;
import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.persistence.entity.NotesData;

import rs.codecentric.android.persistence.EntityHelper;

public class NotesActivity extends BaseActivity {
	
	private EditText editText;
	private Button sendBtn;	
	private NotesData notesData;
	private EntityHelper<NotesData> notesEntityHelper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notes_page);
				
		editText = (EditText)findViewById(R.id.notes_edit_text);
		sendBtn = (Button)findViewById(R.id.send_notes_btn);
		notesEntityHelper = new EntityHelper<NotesData>((ApplicationContext)getApplication(), NotesData.class);
		
		// An empty store makes get(0) throw, as can the lookup itself; either way a fresh note
		// with empty content is used, and onPause later saves it.
		try {
			notesData = notesEntityHelper.listAll().get(0);
		} catch (Exception e) {
			notesData = new NotesData();
			notesData.content = "";
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Set in onStart, so the listener is replaced on each start rather than added again.
		sendBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sendEmail();
			}
		});
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		 
		if (hasFocus) {
			   // let the edit text fill the space left below status bar, title bar, image and button
			   WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			   Display display = wm.getDefaultDisplay();
			   int displayHeight = display.getHeight();

			   Rect rectangle = new Rect();
			   Window window = getWindow();
			   window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
			   int statusBarHeight = rectangle.top;

			   View customTitleBarHolder = findViewById(R.id.window_title_bar_holder);
			   // The title bar holder may be absent from the layout, in which case it counts as
			   // zero height.
			   int customTitleBarHeight = (customTitleBarHolder != null) ? customTitleBarHolder.getHeight() : 0;

			   int imageHeight = findViewById(R.id.start_page_image_view).getHeight();

			   int height = findViewById(R.id.send_note_btn_holder).getHeight();

			   // View heights are only known after layout, hence this focus callback. Example:
			   // display 800, status bar 25, title bar 40, image 150, button holder 60 gives 525;
			   // the edit text gets 519 plus a 6 top margin, filling the same 525.
			   int editTextHeight = displayHeight - (statusBarHeight + customTitleBarHeight + imageHeight + height);
			   LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, editTextHeight - 6);
			   params.setMargins(0, 6, 0, 0);
			   editText.setLayoutParams(params);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		editText.setText(notesData.content);
	}

	@Override
	protected void onPause() {
		super.onPause();
		notesData.content = editText.getText().toString();
		// Saving on every pause keeps the text even if the activity is destroyed afterwards.
		notesEntityHelper.saveOrUpdate(notesData);
	}
	
	protected void sendEmail() {  	
		Intent sendIntent = new Intent(Intent.ACTION_SEND);		  	
		sendIntent.setType("text/html");
		// The subject and recipient are left empty, so only the note text is prefilled.
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		sendIntent.putExtra(Intent.EXTRA_TEXT, editText.getText().toString());
		String[] targetEmail = { "" };
		sendIntent.putExtra(Intent.EXTRA_EMAIL, targetEmail);
		startActivity(sendIntent);      
	}
	
	@Override
	public String getCustomTitleBarText() {
		return getString(R.string.notes_titlebar_text);
	}		
}
