/*
 * Returns the query head for the entity's table, ending in a space: appending "id=5" for ClaimData
 * gives SELECT * FROM claim_data WHERE id=5.
 */
package rs.codecentric.android.persistence;

/**
 * Builds the start of a query on an entity's table, to which the caller
 * appends its condition.
 */
public class ConditionBuilder {

	private EntityMetaData metaData;

	public ConditionBuilder(EntityMetaData metaData) {
		this.metaData = metaData;
	}

	/**
	 * @return <code>SELECT * FROM table WHERE </code>
	 */
	public String build() {
		return "SELECT * FROM " + metaData.getTableName() + " WHERE ";
	}

}
