/*
 * Composes a button through q40.c with a label built from the int i, an onClick action, a modifier
 * dVar and a boolean z. GDOutlinedButtonImpl builds per-parameter change bits from the caller's
 * flags i2 and a defaults mask i3, fills in defaults, and composes. GDOutlinedButtonText draws the
 * label, and GDOutlinedButton is the entry the registered restart lambda calls again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class GDOutlinedButtonKt {
	public static Unit GDOutlinedButton(androidx.compose.ui.d dVar, int i, boolean z, Function0 function0, int i2, int i3, Composer composer, int i4) {
		// Forwards i2 with bit 1 set through m16.a, and forwards the defaults mask i3 unchanged.
		GDOutlinedButtonImpl(dVar, i, z, function0, composer, m16.a(i2 | 1), i3);
		return Unit.INSTANCE;
	}

	public static Unit GDOutlinedButtonText(int i, pt6 MyAppButton, Composer composer, int i2) {
		// When mask 17 reads exactly 16 and composer.h() is true, J() replaces drawing the label.
		if ((i2 & 17) == 16 && composer.h()) {
			composer.J();
		} else {
			if (ComposerKt.I()) {
				ComposerKt.R(1621931648, i2, -1, "com.example.workoutapp.ui.common.GDOutlinedButton.<anonymous> (GDOutlinedButton.kt:30)");
			}
			gz7.b(fp7.b(i, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
			if (ComposerKt.I()) {
				ComposerKt.Q();
			}
		}
		return Unit.INSTANCE;
	}

	public static final void GDOutlinedButtonImpl(androidx.compose.ui.d dVar, int i, boolean z, Function0<Unit> onClick, Composer composer, int i2, int i3) {
		// change flags built from the caller's flags (i2) and the defaults mask (i3)
		int changedFlags = i2;
		androidx.compose.ui.d dVar2;
		boolean z3 = z;
		Composer composerG = composer.g(-2012562382);
		// Bit 1 of i3 marks dVar as defaulted: its slot gets 6 with no comparison, and d.a_4
		// replaces it later.
		int i4 = i3 & 1;
		if (i4 != 0) {
			changedFlags = i2 | 6;
			dVar2 = dVar;
		} else if ((i2 & 6) == 0) {
			dVar2 = dVar;
			changedFlags = (composerG.R(dVar) ? 4 : 2) | i2;
		} else {
			dVar2 = dVar;
		}
		if ((i2 & 48) == 0) {
			changedFlags |= composerG.c(i) ? 32 : 16;
		}
		// Bit 4 of i3 marks z as defaulted: its slot takes 384, and z becomes true below.
		int i5 = i3 & 4;
		if (i5 != 0) {
			changedFlags |= 384;
		} else if ((i2 & 384) == 0) {
			changedFlags |= composerG.a(z3) ? 256 : 128;
		}
		if ((i2 & 3072) == 0) {
			changedFlags |= composerG.C(onClick) ? 2048 : 1024;
		}
		// Example: slots reporting 2, 16, 128 and 1024 sum to 1170, which matches under mask 1171;
		// only then can h() pick J() over composing.
		if ((changedFlags & 1171) == 1170 && composerG.h()) {
			composerG.J();
		} else {
			// Defaults are set only after the flags are built, so the flags describe the arguments
			// as passed.
			if (i4 != 0) {
				dVar2 = androidx.compose.ui.d.a_4;
			}
			if (i5 != 0) {
				z3 = true;
			}
			if (ComposerKt.I()) {
				ComposerKt.R(-2012562382, changedFlags, -1, "com.example.workoutapp.ui.common.GDOutlinedButton (GDOutlinedButton.kt:21)");
			}
			// The label lambda shares key 1621931648 with GDOutlinedButtonText; the flags move
			// onClick's slot down 9 bits into mask 14, keep z's slot (mask 896), and add the
			// constant 805306368.
			q40.c(onClick, androidx.compose.foundation.layout.w.e(dVar2, 0.0f, 1, null), z3, null, o40.a.t(0L, zf4.a.a(composerG, zf4.b).x(), 0L, 0L, composerG, o40.o << 12, 13), null, null, null, null, (Function3) ComposableLambdaKt.e(1621931648, true,
					(Function3<pt6, Composer, Integer, Unit>) (scope, composer1, changed) -> GDOutlinedButtonText(i, scope, composer1, changed), composerG, 54), composerG, changedFlags >> 9 & 14 | 805306368 | changedFlags & 896, 488);
			if (ComposerKt.I()) {
				ComposerKt.Q();
			}
		}
		// When j() returns non-null, a lambda is registered that calls GDOutlinedButton with the
		// resolved dVar and z but the original i2 and i3.
		s07 s07VJ = composerG.j();
		if (s07VJ != null) {
			final androidx.compose.ui.d dVar3 = dVar2;
			final boolean z4 = z3;
			// re-invoked on recomposition with the original flags
			s07VJ.a((composer1, changed) -> GDOutlinedButton(dVar3, i, z4, onClick, i2, i3, composer1, changed));
		}
	}
}
