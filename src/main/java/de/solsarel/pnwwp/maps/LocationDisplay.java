package de.solsarel.pnwwp.maps;

// interface for displaying location on screen
public interface LocationDisplay {
	/**
	 * Receives an already formatted address text.
	 */
	void showAddress(String address);
}
