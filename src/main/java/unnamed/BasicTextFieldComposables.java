/*
 * Builds four static composable-lambda wrappers at class load, one for each BasicTextFieldLambda
 * singleton. Each wrapper takes an inner content function, a Composer and change flags. Each key
 * passed to ComposableLambdaKt.c is the same key its lambda passes to ComposerKt.R.
 */
package unnamed;

public final class BasicTextFieldComposables {
	public static final BasicTextFieldComposables INSTANCE = new BasicTextFieldComposables();
	public static Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit> lambda1;
	public static Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit> lambda2;
	public static Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit> lambda3;
	public static Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit> lambda4;

	static {
		// The wrappers are created once here with a fixed key and false, and shared by every
		// caller through the static fields.
		lambda1 = (Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.c(997835932, false, BasicTextFieldLambda1.INSTANCE);
		lambda2 = (Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.c(2105616367, false, BasicTextFieldLambda2.INSTANCE);
		lambda3 = (Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.c(434140383, false, BasicTextFieldLambda3.INSTANCE);
		lambda4 = (Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.c(-34833998, false, BasicTextFieldLambda4.INSTANCE);
	}

	/**
	 * Only the second wrapper has a getter; the other three are read from the public static
	 * fields.
	 */
	public final Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit> getLambda2() {
		return lambda2;
	}
}
