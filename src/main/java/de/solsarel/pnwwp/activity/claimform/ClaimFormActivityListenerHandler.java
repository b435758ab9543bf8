/*
 * Connects the claim form's buttons and fields to the listener classes in
 * ClaimFormActivityUIHandlers. attachListeners dereferences each view, so it must run after the
 * activity has assigned them. The three action buttons share one listener and the four photo
 * buttons share another, and each shared listener receives the clicked view in its callback.
 */
package de.solsarel.pnwwp.activity.claimform;

import de.solsarel.pnwwp.activity.claimform.ClaimFormActivityUIHandlers.ClaimFormActionItemClickListener;
import de.solsarel.pnwwp.activity.claimform.ClaimFormActivityUIHandlers.DamageTypeFieldTouchListener;
import de.solsarel.pnwwp.activity.claimform.ClaimFormActivityUIHandlers.DriverTypeFieldTouchListener;
import de.solsarel.pnwwp.activity.claimform.ClaimFormActivityUIHandlers.LocationRefreshClickListener;
import de.solsarel.pnwwp.activity.claimform.ClaimFormActivityUIHandlers.PhotoButtonClickListener;

class ClaimFormActivityListenerHandler{

	static void attachListeners(final ClaimFormActivity activity) {
		final ClaimFormActionItemClickListener actionItemClickListener = new ClaimFormActionItemClickListener(activity);
		//Action Items
		activity.readNoteBtn.setOnClickListener(actionItemClickListener);
		activity.deleteDataBtn.setOnClickListener(actionItemClickListener);
		activity.sendClaimFormBtn.setOnClickListener(actionItemClickListener);

		//Special dialog pickers and touch listeners
		activity.driverTypeTxt.setOnTouchListener(new DriverTypeFieldTouchListener(activity));
		activity.damageTypeText.setOnTouchListener(new DamageTypeFieldTouchListener(activity));

		//Refresh location
		activity.refreshLocBtn.setOnClickListener(new LocationRefreshClickListener(activity));

		// One instance serves all four photo buttons, so this listener needs the clicked view to
		// know which photo slot is meant.
		final PhotoButtonClickListener photoButtonClickListener = new PhotoButtonClickListener(activity);
		activity.photoBtn1.setOnClickListener( photoButtonClickListener);
		activity.photoBtn2.setOnClickListener( photoButtonClickListener);
		activity.photoBtn3.setOnClickListener( photoButtonClickListener);
		activity.photoBtn4.setOnClickListener( photoButtonClickListener);
	}

}
