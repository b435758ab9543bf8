package de.solsarel.pnwwp.ui.custom;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ErrorDialogFragment extends DialogFragment {
  private Dialog mDialog = null;

  
  /**
   * Sets the dialog to be used for this fragment.
   * 
   * @param dialog Dialog
   */
  public void setDialog(Dialog dialog) {
      mDialog = dialog;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
      // Returns whatever setDialog stored, so setDialog must run before the fragment is shown;
      // otherwise this is null.
      return mDialog;
  }
}
