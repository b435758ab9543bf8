/*
 * Sends the claim form to a local ClaimServiceStub on port 8089. A filled form with a photo
 * arrives as fields.properties plus photo1.jpg. A wrong token or a stopped service ends in the
 * not-ok status. Missing consent or missing required fields stop the send with a dialog, and a
 * form without a stored consultant offers the chooser. The status arrives asynchronously, so send
 * polls the latest alert dialog until a status message shows up.
 */
package de.solsarel.pnwwp.activity.claimform;

import static de.solsarel.pnwwp.activity.claimform.ClaimFormActivityTest.choosePhoto;
import static de.solsarel.pnwwp.activity.claimform.ClaimFormActivityTest.idle;
import static de.solsarel.pnwwp.activity.claimform.ClaimFormActivityTest.jpeg;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.CheckBox;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.activity.ChooseConsultantActivity;
import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.persistence.entity.ConsultantData;
import de.solsarel.pnwwp.persistence.entity.PersonalData;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import claimservice.ClaimServiceStub;
import rs.codecentric.android.persistence.EntityHelper;

@RunWith(RobolectricTestRunner.class)
public class ClaimFormSendTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final ApplicationContext app = (ApplicationContext) RuntimeEnvironment.getApplication();
	/**
	 * Stopped by the hook when set; a test that stops the stub itself sets this to null so it
	 * isn't stopped twice.
	 */
	private ClaimServiceStub stub;

	@After
	public void stopStub() {
		if (stub != null) {
			stub.stop();
		}
	}

	@Test
	@Config(shadows = ClaimFormActivityTest.FileKeepingMediaStore.class)
	public void filledFormIsSentWithItsPhoto() throws Exception {
		// The stub's own token and customer id, so it accepts the claim.
		stub = new ClaimServiceStub(8089, tmp.getRoot(), ClaimServiceStub.SECURITY_TOKEN, ClaimServiceStub.CUSTOMER_ID);
		stub.start();
		ClaimFormActivity form = startFilledForm();
		// Set before choosing a photo, as in ClaimFormActivityTest.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowActivity.IntentForResult request = choosePhoto(form, form.photoBtn1, R.id.album_photo_btn);
		shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(jpeg(new File(app.getCacheDir(), "unfall.jpg")))));

		assertEquals(form.getString(R.string.request_status_ok), send(form));
		Properties fields = new Properties();
		// Read as UTF-8 on purpose: Properties.load on a bare stream reads ISO-8859-1, which would
		// mangle the "ß" in the street.
		try (InputStreamReader in = new InputStreamReader(
				Files.newInputStream(new File(stub.lastClaim(), "fields.properties").toPath()), StandardCharsets.UTF_8)) {
			fields.load(in);
		}
		assertEquals("Erika", fields.getProperty("firstName"));
		// The street comes from the stored person's address and customerOffice from the
		// consultant's name; the plate and the description were typed in startFilledForm.
		assertEquals("Hauptstraße 1", fields.getProperty("street"));
		assertEquals("Max Berater", fields.getProperty("customerOffice"));
		assertEquals("BN-XY 9", fields.getProperty("claimantLicensePlate"));
		assertEquals("Auffahrunfall", fields.getProperty("circumstancesDescription"));
		// imagePaths[0] is the form's file behind photo button 1, and the service must receive
		// exactly those bytes.
		assertArrayEquals(Files.readAllBytes(new File(form.imagePaths[0]).toPath()),
				Files.readAllBytes(new File(stub.lastClaim(), "photo1.jpg").toPath()));
	}

	@Test
	public void refusedOrUnreachableServiceEndsInNotOk() throws Exception {
		// A different token makes the stub refuse the claim, so it stores nothing and lastClaim
		// stays null.
		stub = new ClaimServiceStub(8089, tmp.getRoot(), "another-token", ClaimServiceStub.CUSTOMER_ID);
		stub.start();
		ClaimFormActivity form = startFilledForm();
		assertEquals(form.getString(R.string.request_status_not_ok), send(form));
		assertNull(stub.lastClaim());

		// With the stub stopped nothing listens on 8089, and a failed connection must also end in
		// not ok.
		stub.stop();
		stub = null;
		form = startFilledForm();
		assertEquals(form.getString(R.string.request_status_not_ok), send(form));
	}

	@Test
	public void consentAndMissingFieldsStopTheSending() {
		// An empty consultant is enough to keep the choose-consultant dialog from opening.
		save(ConsultantData.class, new ConsultantData());
		ClaimFormActivity form = Robolectric.buildActivity(ClaimFormActivity.class).setup().get();
		idle();
		form.damageTypeText.setText("KFZ-Haftpflichtschaden");
		form.vehicleNumber.setText("AB 1");
		// With only the first consent box ticked, sending stops at an email notice instead of
		// sending.
		form.findViewById(R.id.consultant_chk1).performClick();
		form.sendClaimFormBtn.performClick();
		idle();
		assertEquals(form.getString(R.string.alert_send_email_msg),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// Both boxes ticked: after the confirmation, validation lists every missing required field
		// on its own line, after the message and a blank line. Opponent fields get the opponent
		// section title and a space in front. The damage type and vehicle number set above are
		// absent from the list.
		form.findViewById(R.id.consultant_chk2).performClick();
		form.sendClaimFormBtn.performClick();
		idle();
		confirm();
		String opponent = form.getString(R.string.accident_opponent_title) + " ";
		assertEquals(form.getString(R.string.validation_message) + "\n\n"
				+ form.getString(R.string.insurance_holder_name) + "\n"
				+ form.getString(R.string.insurance_holder_lastname) + "\n"
				+ form.getString(R.string.insurance_holder_address) + "\n"
				+ form.getString(R.string.insurance_holder_PLZ) + "\n"
				+ opponent + form.getString(R.string.opponent_name) + "\n"
				+ opponent + form.getString(R.string.opponent_lastname) + "\n"
				+ opponent + form.getString(R.string.vehicle_city) + "\n",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void withoutConsultantTheFormOffersToChooseOne() {
		ClaimFormActivity form = Robolectric.buildActivity(ClaimFormActivity.class).setup().get();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(form.getString(R.string.access_internet_dialog_message), shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(ChooseConsultantActivity.class.getName(),
				shadowOf(form).getNextStartedActivity().getComponent().getClassName());
	}

	/** A form with consultant, personal data and a vehicle; the user fills the rest and agrees. */
	private ClaimFormActivity startFilledForm() {
		PersonalData person = new PersonalData();
		person.firstName = "Erika";
		person.lastName = "Muster";
		person.address = "Hauptstraße 1";
		person.city = "12345 Musterstadt";
		save(PersonalData.class, person);
		ConsultantData consultant = new ConsultantData();
		consultant.name = "Max Berater";
		save(ConsultantData.class, consultant);
		ClaimFormActivity form = Robolectric.buildActivity(ClaimFormActivity.class).setup().get();
		idle();
		// Typed after setup, so these values replace anything prefilled.
		form.vehicleCity.setText("K");
		form.claimantLicenseTxt.setText("BN-XY 9");
		form.accidentDescTxt.setText("Auffahrunfall");
		((CheckBox) form.findViewById(R.id.consultant_chk1)).setChecked(true);
		((CheckBox) form.findViewById(R.id.consultant_chk2)).setChecked(true);
		return form;
	}

	/** Send, confirm, and wait for the status dialog; returns its message. */
	private static String send(ClaimFormActivity form) throws InterruptedException {
		form.sendClaimFormBtn.performClick();
		idle();
		confirm();
		String ok = form.getString(R.string.request_status_ok);
		String notOk = form.getString(R.string.request_status_not_ok);
		// Up to 1000 rounds of 10 ms, about ten seconds. Each round idles so a result posted to
		// the main looper can show its dialog. String.valueOf turns a missing message into "null"
		// instead of throwing.
		for (int i = 0; i < 1000; i++) {
			idle();
			String message = String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
			if (message.equals(ok) || message.equals(notOk)) {
				return message;
			}
			Thread.sleep(10);
		}
		fail("no status dialog");
		return null;
	}

	private static void confirm() {
		// Clicks the positive button of whichever alert dialog is newest, so callers must make
		// sure the confirmation is on top.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private <T> void save(Class<T> type, T entity) {
		new EntityHelper<T>(app, type).saveOrUpdate(entity);
	}
}
