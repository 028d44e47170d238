/*
 * Third singleton content lambda: it computes change flags, may skip through J(), and otherwise
 * calls the inner field once.
 */
package unnamed;

public final class BasicTextFieldLambda3 extends Lambda implements Function3 {
	public static final BasicTextFieldLambda3 INSTANCE = new BasicTextFieldLambda3();
	public BasicTextFieldLambda3() {
		super(3);
	}

	public final void renderContent(Function2<? super Composer, ? super Integer, Unit> innerTextField, Composer composer, int changed) {
		int i;
		// When the caller gave no bits under mask 6, composer.C(innerTextField) adds 4 if true or
		// 2 if false.
		if ((changed & 6) == 0) {
			i = changed | (composer.C(innerTextField) ? 4 : 2);
		} else {
			i = changed;
		}
		// Example: changed 0 and C false give i 2; 2 & 19 is 2, not 18, so the content is invoked.
		if ((i & 19) == 18 && composer.h()) {
			composer.J();
		} else {
			if (ComposerKt.I()) {
				// R and Q bracket the call only while ComposerKt.I() is true.
				ComposerKt.R(434140383, i, -1, "androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt.lambda-3.<anonymous> (BasicTextField.kt:806)");
			}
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
