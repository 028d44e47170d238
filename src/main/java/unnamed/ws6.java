/*
 * Reads the fields nm, r and hd into a us6 of the name string and the ag value from qg.f, and
 * returns null when hd is true.
 */
package unnamed;

import java.io.EOFException;

public class ws6 {
	public static final JsonReader.Options NAMES = JsonReader.Options.a("nm", "r", "hd");

	public static us6 parse(JsonReader jsonReader, LottieComposition lottieComposition) throws EOFException, sp3 {
		boolean zJ = false;
		String strN = null;
		ag agVar2 = null;
		// Unknown names go to t(), a repeated name keeps its last value, and absent fields leave
		// null or false.
		while (jsonReader.i()) {
			int iR = jsonReader.r(NAMES);
			if (iR != 0) {
				if (iR != 1) {
					if (iR != 2) {
						jsonReader.t();
					} else {
						zJ = jsonReader.j();
					}
				} else {
					agVar2 = qg.f(jsonReader, lottieComposition, true);
				}
			} else {
				strN = jsonReader.n();
			}
		}
		// hidden entries are skipped
		if (zJ) {
			return null;
		}
		return new us6(strN, agVar2);
	}
}
