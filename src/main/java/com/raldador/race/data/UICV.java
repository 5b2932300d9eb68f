package com.raldador.race.data;

/**
 * Texts of the race screen and the summary.
 */
public class UICV {
	/** Minutes, seconds and hundredths: 83.45 s gives "01:23:45". */
	public static String formatTime(float seconds) {
		int cs = (int) (seconds * 100);
		return String.format("%02d:%02d:%02d", cs / 6000, cs / 100 % 60, cs % 100);
	}

	/** Whole seconds, digits only: 12.7 gives "12". */
	public static String formatLevelBest(float seconds) {
		return String.valueOf((int) seconds);
	}
}
