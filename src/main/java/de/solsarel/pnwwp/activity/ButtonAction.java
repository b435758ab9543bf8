/*
 * Describes what one button does: start an activity class or show a dialog. buttonActionType tells
 * which, and each constructor sets only its own field.
 */
package de.solsarel.pnwwp.activity;

import android.app.Dialog;

public class ButtonAction {

	public static final int INTENT_ACTION = 1;
	public static final int DIALOG_ACTION = 2;

	public int buttonActionType = -1;

	@SuppressWarnings("rawtypes")
	public Class activity;
	public Dialog dialog;

	@SuppressWarnings("rawtypes")
	public ButtonAction(Class activity) {
		this.activity = activity;
		this.buttonActionType = INTENT_ACTION;
	}

	public ButtonAction(Dialog dialog) {

		this.dialog = dialog;
		this.buttonActionType = DIALOG_ACTION;
	}
}
