/*
 * Lets a subclass bind layout buttons either to starting another activity or to showing a dialog.
 * Each addNewButton call appends a button and its ButtonAction to two lists at the same index.
 * onStart then gives every registered button one shared listener, which finds the clicked view's
 * id and runs the action stored at that index.
 */
package de.solsarel.pnwwp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public abstract class ActivityWithButtons extends BaseActivity {

	class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The lists are searched in order, so if two entries share an id only the first one
			// acts.
			for (int i = 0; i < buttons.size(); i++) {
				if (buttons.get(i).getId() == v.getId()) {
					if (buttonActions.get(i).buttonActionType == ButtonAction.INTENT_ACTION) {
						startActivity(new Intent(v.getContext(),
								buttonActions.get(i).activity));
						return;
					} else {
						buttonActions.get(i).dialog.show();
						return;
					}
				}
			}
		}
	}

	private List<Button> buttons;
	private List<ButtonAction> buttonActions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buttons = new ArrayList<Button>();
		buttonActions = new ArrayList<ButtonAction>();
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected void onStart() {
		super.onStart();
		ButtonClickListener clickListener = new ButtonClickListener();
		for (Button button : buttons) {
			button.setOnClickListener(clickListener);
		}
	}

	@SuppressWarnings("rawtypes")
	public void addNewButton(final int buttonId, final Class activity) {
		final Button btn = (Button) findViewById(buttonId);
		this.buttons.add(btn);
		this.buttonActions.add(new ButtonAction(activity));
	}

	public void addNewButton(final int buttonId, final Dialog dialog) {
		final Button btn = (Button) findViewById(buttonId);
		this.buttons.add(btn);
		this.buttonActions.add(new ButtonAction(dialog));
	}

}
