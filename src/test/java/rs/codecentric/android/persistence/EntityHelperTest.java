/*
 * Exercises EntityHelper against the Robolectric application's database. It covers saving,
 * listing, finding by id and by a condition string, updating, deleting, resetting ids and a
 * version-1 upgrade. The id checks assume each test starts with an empty table.
 */
package rs.codecentric.android.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.solsarel.pnwwp.context.ApplicationContext;
import de.solsarel.pnwwp.persistence.entity.ConsultantData;
import de.solsarel.pnwwp.persistence.entity.LicenseCityLetters;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntityHelperTest {

	private final EntityHelper<LicenseCityLetters> helper = new EntityHelper<LicenseCityLetters>(
			(ApplicationContext) RuntimeEnvironment.getApplication(), LicenseCityLetters.class);

	/**
	 * saveOrUpdate writes the new id back into the row, so the returned row can be used for
	 * findById, updates and deletes.
	 */
	private LicenseCityLetters save(String letters, String city) {
		LicenseCityLetters row = new LicenseCityLetters();
		row.licenseLetters = letters;
		row.licenseCity = city;
		helper.saveOrUpdate(row);
		return row;
	}

	/** The query as LicenseNumberFinderActivity builds it. */
	private List<LicenseCityLetters> findByLetters(String letters) {
		EntityMetaData metaData = EntityMetaDataProvider.getInstance().getMetaData(LicenseCityLetters.class);
		// The condition is the ConditionBuilder prefix plus the column name from the metadata and
		// a quoted value, for example licenseLetters' column ='A'.
		return helper.findBy(new ConditionBuilder(metaData).build()
				+ metaData.getPersistentField("licenseLetters").getColumnName() + "='" + letters + "'");
	}

	@Test
	public void savesListsFindsUpdatesAndDeletes() {
		LicenseCityLetters augsburg = save("A", "Augsburg");
		LicenseCityLetters berlin = save("B", "Berlin");

		List<LicenseCityLetters> all = helper.listAll();
		assertEquals(2, all.size());
		// listAll returns the rows in insertion order here, so "A" comes first.
		assertEquals("A", all.get(0).licenseLetters);
		assertEquals("Berlin", helper.findById(berlin.id).licenseCity);
		assertEquals("Augsburg", findByLetters("A").get(0).licenseCity);
		assertTrue(findByLetters("X").isEmpty());

		augsburg.licenseCity = "Stadt Augsburg";
		// A row that already has an id is updated rather than inserted, so the count stays at 2.
		helper.saveOrUpdate(augsburg);
		assertEquals(2, helper.listAll().size());
		assertEquals("Stadt Augsburg", helper.findById(augsburg.id).licenseCity);

		helper.delete(augsburg.id);
		// findById returns null for an id that has no row.
		assertNull(helper.findById(augsburg.id));
		assertEquals(1, helper.listAll().size());
	}

	@Test
	public void rulesTheScreensRestOn() {
		// the new id is written back into the entity
		LicenseCityLetters row = save("K", "Köln");
		assertEquals(1, row.id);
		// null stays null (not "null" or "")
		assertNull(helper.findById(row.id).noData);

		// an entity whose row was deleted is written again under its id
		helper.deleteAll();
		row.licenseCity = "";
		helper.saveOrUpdate(row);
		assertEquals(1, helper.listAll().size());
		// An empty string is stored and read back as "", not as null.
		assertEquals("", helper.findById(1).licenseCity);

		// an emptied table gives its next row id 1 again
		save("M", "München");
		helper.deleteAll();
		// K is written again under id 1 and M gets 2; once the table is emptied, N gets id 1
		// rather than 3.
		assertEquals(1, save("N", "Nürnberg").id);
	}

	@Test
	public void aVersionOneDatabaseIsUpgradedWithItsDroppedTablesMadeAgain() {
		ApplicationContext app = (ApplicationContext) RuntimeEnvironment.getApplication();
		save("K", "Köln");
		// Setting the stored version to 1 and closing the helper makes the next open run the
		// upgrade from version 1.
		app.getDatabaseHelper().getWritableDatabase().setVersion(1);
		app.getDatabaseHelper().close();

		EntityHelper<ConsultantData> consultants = new EntityHelper<ConsultantData>(app, ConsultantData.class);
		consultants.saveOrUpdate(new ConsultantData());
		assertEquals(1, consultants.listAll().size());
		// After the upgrade, ConsultantData can be saved and listed, and the license table still
		// lists one row.
		assertEquals(1, helper.listAll().size());
	}
}
