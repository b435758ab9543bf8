/*
 * Follows one note through the notes page: typed text is saved when the page is torn down, shown
 * again on later visits, updated in place rather than added, and finally sent. Each visit is a new
 * activity; only the stored row connects them.
 */
package de.solsarel.pnwwp.activity.start_screen.accident_service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import de.solsarel.pnwwp.R;
import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.persistence.entity.NotesData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rs.codecentric.android.persistence.EntityHelper;

@RunWith(RobolectricTestRunner.class)
public class NotesActivityTest {

	@Test
	public void noteIsKeptAndSent() {
		AccidentServiceActivity menu = Robolectric.buildActivity(AccidentServiceActivity.class).setup().get();
		menu.findViewById(R.id.accident_service_btn_4).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ActivityController<NotesActivity> page = Robolectric.buildActivity(NotesActivity.class, intent).setup();
		page.windowFocusChanged(true);
		((EditText) page.get().findViewById(R.id.notes_edit_text)).setText("Zeuge: Herr Meier");
		// Saving happens during teardown, so the full pause-stop-destroy sequence runs before the
		// next visit is built.
		page.pause().stop().destroy();

		// a second visit shows the note and does not add a second one
		page = Robolectric.buildActivity(NotesActivity.class).setup();
		EditText text = (EditText) page.get().findViewById(R.id.notes_edit_text);
		assertEquals("Zeuge: Herr Meier", text.getText().toString());
		text.setText("Zeuge: Frau Schulz");
		page.pause().stop().destroy();
		page = Robolectric.buildActivity(NotesActivity.class).setup();
		assertEquals("Zeuge: Frau Schulz",
				((EditText) page.get().findViewById(R.id.notes_edit_text)).getText().toString());
		// Exactly one NotesData row after two saves shows that the second save overwrote the
		// first.
		assertEquals(1, new EntityHelper<NotesData>((ApplicationContext) RuntimeEnvironment.getApplication(),
				NotesData.class).listAll().size());

		page.get().findViewById(R.id.send_notes_btn).performClick();
		Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The send button must start ACTION_SEND with EXTRA_TEXT set to the note currently shown.
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Zeuge: Frau Schulz", mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}
