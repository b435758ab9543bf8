package de.solsarel.pnwwp.ui.handlers;

import android.view.MotionEvent;
import android.view.View;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.start_screen.my_data.VehiclesDataActivity;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Same accordion as ExpandableListTitleTouchListener, but it also saves the collapsing vehicle's
 * input fields and loads the expanding vehicle's fields through the activity.
 */
public class ExpandableVehicleListTitleTouchListener implements View.OnTouchListener{
   
    private HashMap<Integer,View> viewSections;   
    private int selectedItemIndex = -1;
    // remembers the last expanded section in order to commit its input fields
    // back to the Java objects
    private View previousVisibleView = null;
    private VehiclesDataActivity activity = null;
   
    public ExpandableVehicleListTitleTouchListener(HashMap<Integer, View> viewSections, VehiclesDataActivity activity)
    {
       this.viewSections = viewSections;
       this.activity = activity;
    }
   
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		
		// Snapshot taken before the loop changes selectedItemIndex, so the saved data goes to the
		// vehicle that was open.
		int tempSelectedItemIndex = selectedItemIndex;
		
	    // Only ACTION_UP acts; every other action is consumed without effect.
	    if (MotionEvent.ACTION_UP == event.getAction())
	    {
	    	// set the fields first, to preserve the values of the
	    	// vehicle which is just about to be collapsed
	    	if (previousVisibleView != null) {
	    		// preserve the values
	    		activity.setInputFields(previousVisibleView);
	    		activity.gatherDataForVehicle(tempSelectedItemIndex);    		
	    	}
	    	
		   Iterator<View>it = viewSections.values().iterator();
		   // The touched title's id must be a key in viewSections.
		   View associatedView = viewSections.get(v.getId());
		   View currentVisibleView = null;
		    while(it.hasNext())
		    {
			   View view = it.next();
			   if(view.getId() != associatedView.getId()) {	   
			        view.setVisibility(View.GONE);
			   } else {
			       if (view.getVisibility() != View.VISIBLE) {
			           view.setVisibility(View.VISIBLE);
			    	   //	indicate that we have a visible view
				       currentVisibleView = associatedView;
				       // as we need it after the instance swap
				       previousVisibleView = currentVisibleView;
				       // find out which section is expanded
				       selectedItemIndex = findSelectedItemIndex(v);
				       // signal this back to the activity as well
				       activity.selectedItemIndex = selectedItemIndex;
			       } else {
			           //indicate that no visible view exists
			    	   selectedItemIndex = -1;
			    	   // signal back to the activity that the section was collapsed
			    	   activity.selectedItemIndex = -1;
			    	   // this is the currently collapsed ListView
			           view.setVisibility(View.GONE);
			           currentVisibleView = null;
			       }			          
			  }
			   
		   }
		   
		   // fill the fields of the section that became visible
		   if (currentVisibleView != null) {
			  // Same order as the save above: bind the fields of the section first, then fill them
			  // for the selected vehicle.
			  activity.setInputFields(currentVisibleView);
			  activity.fillDataForVehicle(selectedItemIndex);
		   }
			 
		   return true;
		     
	    }
	    else
	    {
	    	return true;	    	
	    }

	}

    /**
     * Maps the five vehicle title ids to indices 0 to 4; for example vehicle3_title gives 2.
     */
    private int findSelectedItemIndex(View v) {
    	// unknown title views yield the invalid index -1
    	int currentItemIndex = -1;
    	// as every TextView has its own id mapping to an actual ListView
    	switch (v.getId()) {
    	case R.id.vehicle1_title:
    		currentItemIndex = 0;
    		break;
    	case R.id.vehicle2_title:
    		currentItemIndex = 1;
    		break;
    	case R.id.vehicle3_title:
    		currentItemIndex = 2;
    		break;
    	case R.id.vehicle4_title:
    		currentItemIndex = 3;
    		break;
    	case R.id.vehicle5_title:
    		currentItemIndex = 4;
    		break;
    	default:
    		break;
    	}
    	
    	return currentItemIndex;
	}

	public int getSelectedItemIndex() {
		return selectedItemIndex;
	}

	public void setSelectedItemIndex(int selectedItemIndex) {
		this.selectedItemIndex = selectedItemIndex;
	}
}
