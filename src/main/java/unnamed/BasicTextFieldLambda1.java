/*
 * Singleton content lambda that either skips through composer.J() or calls the inner text field
 * with its own change bits.
 */
package unnamed;

public final class BasicTextFieldLambda1 extends Lambda implements Function3 {
	public static final BasicTextFieldLambda1 INSTANCE = new BasicTextFieldLambda1();
	public BasicTextFieldLambda1() {
		super(3);
	}

	public final void renderContent(Function2<? super Composer, ? super Integer, Unit> innerTextField, Composer composer, int changed) {
		// With neither bit of mask 6 set, adds 4 or 2 depending on composer.C(innerTextField);
		// otherwise the caller's flags stand.
		int i = (changed & 6) == 0 ? changed | (composer.C(innerTextField) ? 4 : 2) : changed;
		// Example: changed 16 with C false gives i 18, so composer.h() alone decides whether J()
		// replaces the call.
		if ((i & 19) == 18 && composer.h()) {
			composer.J();
		} else {
			if (ComposerKt.I()) {
				ComposerKt.R(997835932, i, -1, "androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt.lambda-1.<anonymous> (BasicTextField.kt:610)");
			}
			// Only the bits under mask 14 are forwarded as the inner call's flags.
			innerTextField.invoke(composer, Integer.valueOf(i & 14));
			if (ComposerKt.I()) {
				ComposerKt.Q();
			}
		}
	}

	@Override
	public Object invoke(Object obj, Object obj2, Object obj3) {
		renderContent((Function2) obj, (Composer) obj2, ((Number) obj3).intValue());
		return Unit.INSTANCE;
	}
}
