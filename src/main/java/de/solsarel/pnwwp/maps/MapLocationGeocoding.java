package de.solsarel.pnwwp.maps;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import de.solsarel.pnwwp.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MapLocationGeocoding 
{
    private static final String TAG = "MapLocationGeocoding";

    /**
     * Returns the first match's address lines joined by ", ", e.g. "A" and "B" give "A, B". No
     * match (an empty list or null) gives "", a lookup error gives the not-found text.
     */
    public static String reverseGeoCode(Context context, double latitude, double longitude)
    {
        String val = "";

        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Blocking lookup limited to one result.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) { 
            	// Inclusive bound because the index is the last line; -1 means no lines.
            	for(int i=0; i<=addresses.get(0).getMaxAddressLineIndex(); i++){
            		val += addresses.get(0).getAddressLine(i);
            		
            		if(i != addresses.get(0).getMaxAddressLineIndex()){
            			val += ", ";
            		}
            	}
            	
            	return val;
            }
        }
        catch (IOException e) {
            Log.w(TAG, "Error resolving address on location: lat:" + latitude + ", long: " + longitude);
            val = context.getString(R.string.my_location_address_not_found);
        }

        return val;
    }

}
