/*
 * Holds a fine as three mutable whole numbers: the euro amount, the points and the months of
 * driving ban. No value is checked, so zero or negative amounts are stored unchanged.
 */
package de.solsarel.pnwwp.activity.start_screen.penalty;

/**
 * A fine in euros, points and months of driving ban.
 */
public class Penalty {

	private int money;
	private int points;
	private int months;

	public Penalty(int money, int points, int months) {
		this.money = money;
		this.points = points;
		this.months = months;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public int getMonths() {
		return months;
	}

	public void setMonths(int months) {
		this.months = months;
	}
}
