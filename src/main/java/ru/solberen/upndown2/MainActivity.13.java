package ru.solberen.upndown2;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

	/**
	 * LookMastVz reads no field of the view or the activity, so the same arguments always give the
	 * same result.
	 */
	public class GraphicsView extends View {

		// Table lookup by combination code; for some codes the value also depends on Kar.
		// Ms selects between the "б" table and the table for all other values.
		public double LookMastVz(String Ms, byte Komb, byte Kar) {
			// Java's definite-assignment rule needs this start value, because the paired Kar tests
			// in the cases below are not treated as covering every path. It is also what a case
			// would return if a pair of Kar tests ever left a gap.
			double x = 0;
			// Ms must not be null, since equals is called on it. The match is exact and
			// case-sensitive: only the single Cyrillic letter "б" selects this table, and an
			// uppercase letter or a look-alike Latin character goes to the other table.
			if (Ms.equals("б") == true) {
				// Komb is a byte and only 0x01 to 0x40 are listed, so zero, negative codes and
				// anything above 0x40 fall to default and yield 0. In this table a larger Kar
				// never raises the value: where the two Kar branches differ, the high-Kar value is
				// the smaller one.
				switch(Komb) {
					case 0x01: 
					{
						x = 6;
						break;
					}
					case 0x02: 
					{
						x = 4.5;
						break;
					}
					case 0x03: 
					{
						x = 5;
						break;
					}
					case 0x04: 
					{
						x = 5;
						break;
					}
					case 0x05: 
					{
						x = 5;
						break;
					}
					case 0x06: 
					{
						x = 5;
						break;
					}
					case 0x07: 
					{
						x = 5;
						break;
					}
					case 0x08: 
					{
						x = 3.5;
						break;
					}
					case 0x09: 
					{
						x = 4;
						break;
					}
					case 0x0A: 
					{
						x = 4;
						break;
					}
					case 0x0B: 
					{
						x = 4;
						break;
					}
					case 0x0C: 
					{
						x = 4;
						break;
					}
					case 0x0D: 
					{
						x = 3.5;
						break;
					}
					case 0x0E: 
					{
						x = 3.5;
						break;
					}
					case 0x0F: 
					{
						x = 3.5;
						break;
					}
					case 0x10: 
					{
						x = 3.5;
						break;
					}
					case 0x11: 
					{
						x = 4;
						break;
					}
					case 0x12: 
					{
						x = 4;
						break;
					}
					case 0x13: 
					{
						x = 4;
						break;
					}
					case 0x14: 
					{
						x = 4;
						break;
					}
					case 0x15: 
					{
						x = 4;
						break;
					}
					case 0x16: 
					{
						x = 4;
						break;
					}
					case 0x17: 
					{
						x = 3;
						break;
					}
					case 0x18: 
					{
						x = 3;
						break;
					}
					case 0x19: 
					{
						x = 3;
						break;
					}
					case 0x1A: 
					{
						x = 3;
						break;
					}
					case 0x1B: 
					{
						x = 2.5;
						break;
					}
					case 0x1C: 
					{
						x = 2.5;
						break;
					}
					case 0x1D: 
					{
						x = 2.5;
						break;
					}
					case 0x1E: 
					{
						x = 2.5;
						break;
					}
					case 0x1F: 
					{
						x = 2.5;
						break;
					}
					case 0x20: 
					{
						x = 2.5;
						break;
					}
					case 0x21: 
					{
						x = 2.5;
						break;
					}
					case 0x22: 
					{
						x = 2.3;
						break;
					}
					case 0x23: 
					{
						x = 2.3;
						break;
					}
					case 0x24: 
					{
						x = 2.3;
						break;
					}
					case 0x25: 
					{
						x = 2.3;
						break;
					}
					case 0x26: 
					{
						x = 2.3;
						break;
					}
					case 0x27: 
					{
						x = 2.3;
						break;
					}
					case 0x28: 
					{
						x = 2.3;
						break;
					}
					case 0x29: 
					{
						x = 2.3;
						break;
					}
					case 0x2A: 
					{
						x = 2.3;
						break;
					}
					case 0x2B: 
					{
						// Each Kar-dependent case uses a pair of tests, "<= n" and ">= n+1", which
						// together cover every byte value with no overlap, so exactly one
						// assignment runs. A negative Kar always takes the low branch. The split
						// point n differs from case to case (4, 5 or 6), so when editing a
						// threshold, move both numbers together. For example, Komb 0x2B gives 2
						// for Kar 5 and 1.5 for Kar 6.
						if (Kar <= 5) 
						{
							x = 2;
						}
						if (Kar >= 6) 
						{
							x = 1.5;
						}
						break;
					}
					case 0x2C: 
					{
						if (Kar <= 5) 
						{
							x = 2;
						}
						if (Kar >= 6) 
						{
							x = 1.5;
						}
						break;
					}
					case 0x2D: 
					{
						if (Kar <= 5)
						{
							x = 2;
						}
						if (Kar >= 6) 
						{
							x = 1.5;
						}
						break;
					}
					case 0x2E: 
					{
						if (Kar <= 5) 
						{
							x = 2;
						}
						if (Kar >= 6) 
						{
							x = 1.6;
						}
						break;
					}
					case 0x2F: 
					{
						// Both branches give 2, so for 0x2F the result does not depend on Kar.
						if (Kar <= 5) 
						{
							x = 2;
						}
						if (Kar >= 6) 
						{
							x = 2;
						}
						break;
					}
					case 0x30: 
					{
						if (Kar <= 5) 
						{
							x = 2;
						}
						if (Kar >= 6) 
						{
							x = 1.5;
						}
						break;
					}
					case 0x31: 
					{
						if (Kar <= 4) 
						{
							x = 2;
						}
						if (Kar >= 5) 
						{
							x = 1.5;
						}
						break;
					}
					case 0x32: 
					{
						if (Kar <= 4) 
						{
							x = 1.5;
						}
						if (Kar >= 5) 
						{
							x = 1;
						}
						break;
					}
					case 0x33: 
					{
						if (Kar <= 4) 
						{
							x = 1.5;
						}
						if (Kar >= 5) 
						{
							x = 1;
						}
						break;
					}
					case 0x34: 
					{
						if (Kar <= 4) 
						{
							x = 1.6;
						}
						if (Kar >= 5) 
						{
							x = 1;
						}
						break;
					}
					case 0x35: 
					{
						if (Kar <= 4) 
						{
							x = 1.3;
						}
						if (Kar >= 5) 
						{
							x = 1;
						}
						break;
					}
					case 0x36: 
					{
						if (Kar <= 4) 
						{
							x = 1.3;
						}
						if (Kar >= 5) 
						{
							x = 1;
						}
						break;
					}
					case 0x37: 
					{
						if (Kar <= 5) 
						{
							x = 1.3;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x38: 
					{
						if (Kar <= 5) 
						{
							x = 1.3;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x39: 
					{
						if (Kar <= 5) 
						{
							x = 1.3;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x3A: 
					{
						// Unlike its neighbours, 0x3A has no Kar test in this table and always
						// gives 1.
						x = 1;
						break;
					}
					case 0x3B: 
					{
						if (Kar <= 4) 
						{
							x = 1;
						}
						if (Kar >= 5) 
						{
							x = 0.5;
						}
						break;
					}
					case 0x3C: 
					{
						if (Kar <= 5) 
						{
							x = 1;
						}
						if (Kar >= 6) 
						{
							x = 0.5;
						}
						break;
					}
					case 0x3D: 
					{
						if (Kar <= 5) 
						{
							x = 0.6;
						}
						if (Kar >= 6) 
						{
							x = 0.3;
						}
						break;
					}
					case 0x3E: 
					{
						if (Kar <= 4) 
						{
							x = 0.6;
						}
						if (Kar >= 5) 
						{
							x = 0.3;
						}
						break;
					}
					case 0x3F: 
					{
						if (Kar <= 4) 
						{
							x = 0.3;
						}
						if (Kar >= 5) 
						{
							x = 0.3;
						}
						break;
					}
					case 0x40: 
					{
						x = 0;
						break;
					}
					default:
					{
						x = 0;
						break;
					}
				}
			}
			// This is a second test rather than an else, but it is the exact negation of the one
			// above, so exactly one of the two tables is consulted on every call.
			if (Ms.equals("б") == false) 
			{ 
				// In this table the opposite holds: where the Kar branches differ, the high-Kar
				// value is the larger one. For example, Komb 0x09 gives 0.3 for Kar 6 and 0.6 for
				// Kar 7, and Komb 0x2D gives 0.5 for Kar 4 and 1.3 for Kar 5.
				switch(Komb) {
					case 0x01: 
					{
						x = 0;
						break;
					}
					case 0x02: 
					{
						x = 0;
						break;
					}
					case 0x03: 
					{
						x = 0.3;
						break;
					}
					case 0x04: 
					{
						x = 0.3;
						break;
					}
					case 0x05: 
					{
						x = 0.3;
						break;
					}
					case 0x06: 
					{
						x = 0.3;
						break;
					}
					case 0x07: 
					{
						x = 0.3;
						break;
					}
					case 0x08: 
					{
						x = 0;
						break;
					}
					case 0x09: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.6;
						}
						break;
					}
					case 0x0A: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.6;
						}
						break;
					}
					case 0x0B: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7)
						{
							x = 0.6;
						}
						break;
					}
					case 0x0C: 
					{
						if (Kar <= 6) 
						{
							x = 0.6;
						}
						if (Kar >= 7) 
						{
							x = 1;
						}
						break;
					}
					case 0x0D: 
					{
						x = 0;
						break;
					}
					case 0x0E: 
					{
						x = 0;
						break;
					}
					case 0x0F: 
					{
						x = 0;
						break;
					}
					case 0x10: 
					{
						x = 0;
						break;
					}
					case 0x11: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.6;
						}
						break;
					}
					case 0x12: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.6;
						}
						break;
					}
					case 0x13: 
					{
						if (Kar <= 6) 
						{
							x = 0.6;
						}
						if (Kar >= 7) 
						{
							x = 1;
						}
						break;
					}
					case 0x14: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.6;
						}
						break;
					}
					case 0x15: 
					{
						if (Kar <= 6) 
						{
							x = 0.6;
						}
						if (Kar >= 7) 
						{
							x = 1;
						}
						break;
					}
					case 0x16: 
					{
						if (Kar <= 6) 
						{
							x = 0.6;
						}
						if (Kar >= 7) 
						{
							x = 1;
						}
						break;
					}
					case 0x17: 
					{
						if (Kar <= 5) 
						{
							x = 1;
						}
						if (Kar >= 6) 
						{
							x = 1.3;
						}
						break;
					}
					case 0x18: 
					{
						if (Kar <= 5)
						{
							x = 1;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x19: 
					{
						if (Kar <= 5) 
						{
							x = 0.6;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x1A: 
					{
						if (Kar <= 5) 
						{
							x = 0.6;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x1B: 
					{
						if (Kar <= 5) 
						{
							x = 1;
						}
						if (Kar >= 6) 
						{
							x = 1.3;
						}
						break;
					}
					case 0x1C: 
					{
						if (Kar <= 5) 
						{
							x = 1;
						}
						if (Kar >= 6) 
						{
							x = 1.3;
						}
						break;
					}
					case 0x1D: 
					{
						if (Kar <= 5) 
						{
							x = 0.6;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x1E: 
					{
						if (Kar <= 5) 
						{
							x = 0.6;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x1F: 
					{
						if (Kar <= 5) 
						{
							x = 0.6;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x20: 
					{
						if (Kar <= 5) 
						{
							x = 0.6;
						}
						if (Kar >= 6) 
						{
							x = 1;
						}
						break;
					}
					case 0x21: 
					{
						if (Kar <= 5) 
						{
							x = 0.3;
						}
						if (Kar >= 6) 
						{
							x = 0.6;
						}
						break;
					}
					case 0x22: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.6;
						}
						break;
					}
					case 0x23: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.5;
						}
						break;
					}
					case 0x24: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.5;
						}
						break;
					}
					case 0x25: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.5;
						}
						break;
					}
					case 0x26: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.5;
						}
						break;
					}
					case 0x27: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0.3;
						}
						break;
					}
					// From here through 0x2A both branches give 0, so Kar has no effect on these
					// codes.
					case 0x28: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					case 0x29: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					case 0x2A: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					case 0x2B: 
					{
						if (Kar <= 4) 
						{
							x = 0.5;
						}
						if (Kar >= 5) 
						{
							x = 1;
						}
						break;
					}
					case 0x2C: 
					{
						if (Kar <= 4) 
						{
							x = 0.5;
						}
						if (Kar >= 5) 
						{
							x = 1;
						}
						break;
					}
					case 0x2D: 
					{
						if (Kar <= 4) 
						{
							x = 0.5;
						}
						if (Kar >= 5) 
						{
							x = 1.3;
						}
						break;
					}
					case 0x2E: 
					{
						if (Kar <= 4) 
						{
							x = 0.6;
						}
						if (Kar >= 5) 
						{
							x = 1.5;
						}
						break;
					}
					case 0x2F: 
					{
						if (Kar <= 4) 
						{
							x = 0.6;
						}
						if (Kar >= 5) 
						{
							x = 1.5;
						}
						break;
					}
					case 0x30: 
					{
						if (Kar <= 6) 
						{
							x = 0.5;
						}
						if (Kar >= 7) 
						{
							x = 0.6;
						}
						break;
					}
					case 0x31: 
					{
						if (Kar <= 6) 
						{
							x = 0.3;
						}
						if (Kar >= 7) 
						{
							x = 0.6;
						}
						break;
					}
					case 0x32: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0.3;
						}
						break;
					}
					case 0x33: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0.5;
						}
						break;
					}
					case 0x34: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0.3;
						}
						break;
					}
					case 0x35: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					case 0x36: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					case 0x37: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0.3;
						}
						break;
					}
					case 0x38: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					case 0x39: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					case 0x3A: 
					{
						if (Kar <= 6) 
						{
							x = 1;
						}
						if (Kar >= 7) 
						{
							x = 1;
						}
						break;
					}
					case 0x3B: 
					{
						if (Kar <= 5) 
						{
							x = 0.5;
						}
						if (Kar >= 6) 
						{
							x = 0.5;
						}
						break;
					}
					case 0x3C: 
					{
						if (Kar <= 4) 
						{
							x = 0.3;
						}
						if (Kar >= 5) 
						{
							x = 0.3;
						}
						break;
					}
					case 0x3D: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0.3;
						}
						break;
					}
					case 0x3E: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					case 0x3F: 
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					case 0x40:
					{
						if (Kar <= 6) 
						{
							x = 0;
						}
						if (Kar >= 7) 
						{
							x = 0;
						}
						break;
					}
					default:
					{
						x = 0;
						break;
					}
				}
			}
			// A zero result comes both from listed codes whose entry is 0 and from unlisted codes,
			// so a caller cannot tell an unknown Komb from a real zero entry.
			return x;
		}
	}

}
