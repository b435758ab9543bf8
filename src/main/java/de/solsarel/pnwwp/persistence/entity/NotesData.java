/*
 * Persistent note that holds one piece of text content, keyed by its id.
 */
package de.solsarel.pnwwp.persistence.entity;

import rs.codecentric.android.persistence.annotations.Entity;
import rs.codecentric.android.persistence.annotations.Id;

@Entity
public class NotesData {

	@Id
	public long id;
	
	public String content;
}
