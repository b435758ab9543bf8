/*
 * On finger lift over a section title, looks up the section view mapped to the title's id, hides
 * every other section and toggles that one, fading it in when it opens. The caller supplies the
 * id-to-section map, and it is read on every touch.
 */
package de.solsarel.pnwwp.ui.handlers;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.HashMap;
import java.util.Iterator;

public class ExpandableListTitleTouchListener implements View.OnTouchListener{
   
    private HashMap<Integer,View> viewSections;   
    private Animation fadeInAnimation;
    /**
     * Held only for the accessors; onTouch never reads it.
     */
    private int selectedItemIndex = -1;
   
    public ExpandableListTitleTouchListener(HashMap<Integer, View> viewSections, Context ctx)
    {
       this.viewSections = viewSections;
	   fadeInAnimation =  AnimationUtils.loadAnimation(ctx, android.R.anim.fade_in);
       fadeInAnimation.setDuration(1000);
    }
   
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
	    
	    // Sections toggle once, on ACTION_UP, when the finger lifts.
	    if (MotionEvent.ACTION_UP == event.getAction())
	    {
		   Iterator<View>it = viewSections.values().iterator();
		   // The touched view's id must be a map key, since associatedView is dereferenced for
		   // each section.
		   View associatedView = viewSections.get(v.getId());
		    while(it.hasNext())
		    {
			   View view = it.next();
			   if(view.getId() != associatedView.getId())
			   {	   
			         view.setVisibility(View.GONE);
			   }
			   else
			   {
			       if (view.getVisibility() != View.VISIBLE)
			       {
			    	    view.setVisibility(View.VISIBLE);
			    	    view.startAnimation(fadeInAnimation);
			       }			       
			       else
			       {
			    	    view.setVisibility(View.GONE);
			       }			          
			  }		
		   }
		   return true;
		   
	    }
	    else
	    {
	    	// Consuming ACTION_DOWN as well is what lets the later ACTION_UP reach this listener.
	    	return true;	    	
	    }

	}

	public int getSelectedItemIndex() {
		return selectedItemIndex;
	}

	public void setSelectedItemIndex(int selectedItemIndex) {
		this.selectedItemIndex = selectedItemIndex;
	}
}
