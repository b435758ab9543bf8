/*
 * Receives consultant details as strings and keeps them in one ConsultantData record. It
 * overwrites the first stored record or creates a new one, builds the full image URL, starts the
 * image download, saves the record and then closes the activity.
 */
package de.solsarel.pnwwp.net;

import android.app.Activity;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.persistence.entity.ConsultantData;
import de.solsarel.pnwwp.ui.image.ImageUtility;

import rs.codecentric.android.persistence.EntityHelper;

public class JSInterface {

	private Activity context;
	
	private EntityHelper<ConsultantData> consultantHelper;

	public JSInterface(Activity context, EntityHelper<ConsultantData> consultantHelper) {
		
		this.context = context;
		this.consultantHelper = consultantHelper;
	}


	public void setData(final String name, final String agenturNummer, final String ordnung, final String phone, final String mail, final String street, final String plz, final String city, final String imgurl) {
		
		ConsultantData entity = null;
		
		// Only the first listed row is reused, so repeated calls update one record instead of
		// adding more.
		if(consultantHelper.listAll().size() > 0){
			
			entity = consultantHelper.listAll().get(0);
			
		} else{
			
			entity = new ConsultantData();
		}
		
		entity.name = name;
		entity.agenturId = agenturNummer;
		entity.ordNumber = ordnung;
		entity.phone = phone;
		entity.email = mail;
		entity.street = street;
		entity.plz = plz;
		entity.city = city;
		// The incoming path is relative to a resource root, so a root "R/" and an imgurl of
		// "a.png" give "R/a.png".
		entity.imgurl = context.getString(R.string.choose_consultant_url_root_productive) + imgurl;
		
		ImageUtility.downloadImageFromUrl(entity.imgurl);

		consultantHelper.saveOrUpdate(entity);
		
		// The host activity is closed only after the record has been saved.
		context.finish();
	}
}
