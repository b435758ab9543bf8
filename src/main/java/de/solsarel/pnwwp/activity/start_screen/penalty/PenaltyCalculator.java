/*
 * Maps a speed-range index to a three-value penalty read from an Android typed-array resource,
 * with separate tables for in-city and out-of-city roads. Both methods follow the same steps: pick
 * the array for indices 0 through 9, read its first three integer items into a Penalty, recycle
 * the array and return. An index outside 0–9 matches no case, so the caller gets the all-zero
 * Penalty built at the start.
 */
package de.solsarel.pnwwp.activity.start_screen.penalty;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import de.solsarel.pnwwp.R;

public class PenaltyCalculator {

	/**
	 * Index 0 selects in_city_penalties_10 and 9 selects in_city_penalties_70; for example, range
	 * 3 reads in_city_penalties_21_25.
	 */
	public static Penalty getInCityPenalties(Context context, int range) {

		Penalty penalty = new Penalty(0, 0, 0);

		Resources res = context.getResources();
		// Stays null when no case below matches, which the later null check detects so that
		// nothing is read.
		TypedArray penalty_array = null;

		switch (range) {
		case 0:
			penalty_array = res.obtainTypedArray(R.array.in_city_penalties_10);
			break;
		case 1:
			penalty_array = res
					.obtainTypedArray(R.array.in_city_penalties_11_15);
			break;
		case 2:
			penalty_array = res
					.obtainTypedArray(R.array.in_city_penalties_16_20);
			break;
		case 3:
			penalty_array = res
					.obtainTypedArray(R.array.in_city_penalties_21_25);
			break;
		case 4:
			penalty_array = res
					.obtainTypedArray(R.array.in_city_penalties_26_30);
			break;
		case 5:
			penalty_array = res
					.obtainTypedArray(R.array.in_city_penalties_31_40);
			break;
		case 6:
			penalty_array = res
					.obtainTypedArray(R.array.in_city_penalties_41_50);
			break;
		case 7:
			penalty_array = res
					.obtainTypedArray(R.array.in_city_penalties_51_60);
			break;
		case 8:
			penalty_array = res
					.obtainTypedArray(R.array.in_city_penalties_61_70);
			break;
		case 9:
			penalty_array = res.obtainTypedArray(R.array.in_city_penalties_70);
			break;
		}

		if (penalty_array != null) {
			// Items are read by position: 0 is money, 1 is points, 2 is months; an item that is
			// not defined yields the default 0.
			penalty.setMoney(penalty_array.getInt(0, 0));
			penalty.setPoints(penalty_array.getInt(1, 0));
			penalty.setMonths(penalty_array.getInt(2, 0));
			// Must come after all reads, because a TypedArray must not be used once it is
			// recycled.
			penalty_array.recycle();
		}

		return penalty;
	}

	/**
	 * Uses the same index order as the in-city method but reads the out_city_penalties arrays, so
	 * the two switches must stay in step.
	 */
	public static Penalty getOutCityPenalties(Context context, int range) {
		Penalty penalty = new Penalty(0, 0, 0);

		Resources res = context.getResources();
		TypedArray penalty_array = null;

		switch (range) {
		case 0:
			penalty_array = res
					.obtainTypedArray(R.array.out_city_penalties_10);
			break;
		case 1:
			penalty_array = res
					.obtainTypedArray(R.array.out_city_penalties_11_15);
			break;
		case 2:
			penalty_array = res
					.obtainTypedArray(R.array.out_city_penalties_16_20);
			break;
		case 3:
			penalty_array = res
					.obtainTypedArray(R.array.out_city_penalties_21_25);
			break;
		case 4:
			penalty_array = res
					.obtainTypedArray(R.array.out_city_penalties_26_30);
			break;
		case 5:
			penalty_array = res
					.obtainTypedArray(R.array.out_city_penalties_31_40);
			break;
		case 6:
			penalty_array = res
					.obtainTypedArray(R.array.out_city_penalties_41_50);
			break;
		case 7:
			penalty_array = res
					.obtainTypedArray(R.array.out_city_penalties_51_60);
			break;
		case 8:
			penalty_array = res
					.obtainTypedArray(R.array.out_city_penalties_61_70);
			break;
		case 9:
			penalty_array = res.obtainTypedArray(R.array.out_city_penalties_70);
			break;
		}

		if (penalty_array != null) {
			penalty.setMoney(penalty_array.getInt(0, 0));
			penalty.setPoints(penalty_array.getInt(1, 0));
			penalty.setMonths(penalty_array.getInt(2, 0));
			penalty_array.recycle();
		}

		return penalty;
	}

}
