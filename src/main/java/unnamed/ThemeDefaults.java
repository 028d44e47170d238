/*
 * Builds the app's color sets once in the static initializer and wraps composable content in one
 * of two themes. defaultColors comes from ColorTokens, and dialogColors copies it with four slots
 * replaced by dialog tokens. extraColors holds fixed extra colors, and extraColorsLocal carries
 * them to content. appTheme and dialogTheme follow the same steps: open a restart group, decide
 * whether to skip, provide extraColors through extraColorsLocal, then run a remembered lambda that
 * applies materialTheme with their own color set to the content. Each theme registers a recompose
 * helper so the composer can run it again.
 */
package unnamed;

public final class ThemeDefaults {
   public static final ExtraColors extraColors;
   public static final Colors defaultColors;
   public static final Colors dialogColors;

   /**
    * Gives content access to the ExtraColors provided by either theme, or to the default built by
    * defaultExtraColors outside them.
    */
   public static final ProvidableCompositionLocal<ExtraColors> getExtraColorsLocal() {
      return extraColorsLocal;
   }

   public static final ProvidableCompositionLocal<ExtraColors> extraColorsLocal;
   /**
    * Restart entry registered by appTheme. The trailing int from the composer is ignored, and the
    * original $changed is reused with its lowest bit set.
    */
   public static UnitResult appThemeRecompose(final TriFunction $content, final int $changed, final Composer $composer, final int i) {
      appTheme($content, $composer, ChangedFlags.updateChangedFlags($changed | 1));
      return UnitResult.INSTANCE;
   }
   /**
    * Restart entry for dialogTheme, built the same way as appThemeRecompose.
    */
   public static UnitResult dialogThemeRecompose(final TriFunction $content, final int $changed, final Composer $composer, final int i) {
      dialogTheme($content, $composer, ChangedFlags.updateChangedFlags($changed | 1));
      return UnitResult.INSTANCE;
   }
   public static final void appTheme(final TriFunction<? super Composer, ? super Integer, UnitResult> $content, Composer $composer, int $changed) {
      $composer = $composer.startRestartGroup(-1799007116);
      int $dirty = $changed;
      // If $changed holds no state for $content, the composer compares the instance: 4 when it
      // changed, 2 when it is the same. So $changed 0 with an unchanged lambda gives $dirty 2.
      if (($changed & 6) == 0) {
         $dirty |= $composer.changedInstance($content) ? 4 : 2;
      }
      // Skips the body only when $dirty reports content unchanged (low bits 2) and the composer
      // allows skipping; a changed content gives 4 & 3 == 0 and the body runs.
      if (($dirty & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1799007116, $dirty, -1, "com.example.workoutapp.theme.AppTheme (Theme.kt:70)");
         }
         // Copied into effectively final locals so the lambda below can capture the color sets.
         Colors colors = defaultColors;
         ExtraColors extraColors = ThemeDefaults.extraColors;
         // The key 1046714292 matches the trace key inside appMaterialContent.
         // rememberComposableLambda keeps one lambda instance for this group across
         // recompositions.
         CompositionLocalKt.CompositionLocalProvider(extraColorsLocal.provides(extraColors), (TriFunction) ComposableLambdaKt.rememberComposableLambda(1046714292, true, (TriFunction<Composer, Integer, UnitResult>) (composer, changed) -> {
            return appMaterialContent(colors, $content, composer, changed);
         }, $composer, 54), $composer, ComposeFlags.ChangedBits | 48);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
      if (scopeUpdateScope != null) {
         // Captures the original $content and $changed so the composer can run appTheme again when
         // this scope is invalidated.
         scopeUpdateScope.updateScope((composer, changed) -> appThemeRecompose($content, $changed, composer, changed));
      }

   }
   /**
    * Mirrors appTheme with its own group keys and dialogColors; skipping and restart registration
    * work the same way.
    */
   public static final void dialogTheme(final TriFunction<? super Composer, ? super Integer, UnitResult> $content, Composer $composer, int $changed) {
      $composer = $composer.startRestartGroup(-246402735);
      int $dirty = $changed;
      if (($changed & 6) == 0) {
         $dirty |= $composer.changedInstance($content) ? 4 : 2;
      }
      if (($dirty & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-246402735, $dirty, -1, "com.example.workoutapp.theme.DialogTheme (Theme.kt:87)");
         }
         Colors colors = dialogColors;
         ExtraColors extraColors = ThemeDefaults.extraColors;
         CompositionLocalKt.CompositionLocalProvider(extraColorsLocal.provides(extraColors), (TriFunction) ComposableLambdaKt.rememberComposableLambda(-1719392751, true, (TriFunction<Composer, Integer, UnitResult>) (composer, changed) -> dialogMaterialContent(colors, $content, composer, changed), $composer, 54), $composer, ComposeFlags.ChangedBits | 48);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
      if (scopeUpdateScope != null) {
         scopeUpdateScope.updateScope((composer, changed) -> dialogThemeRecompose($content, $changed, composer, changed));
      }

   }

   public static UnitResult appMaterialContent(final Colors $colors, final TriFunction $content, final Composer $composer, final int $changed) {

      // A value of 2 in the low bits means nothing relevant changed; with a skipping composer the
      // materialTheme call is skipped.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1046714292, $changed, -1, "com.example.workoutapp.theme.AppTheme.<anonymous> (Theme.kt:77)");
         }

         // Renders the content inside materialTheme with the captured colors;
         // dialogMaterialContent makes the same call, differing only in the colors and trace key.
         MaterialThemeKt.materialTheme($colors, null, null, $content, $composer, 6, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return UnitResult.INSTANCE;
   }

   public static UnitResult dialogMaterialContent(final Colors $colors, final TriFunction $content, final Composer $composer, final int $changed) {

      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1719392751, $changed, -1, "com.example.workoutapp.theme.DialogTheme.<anonymous> (Theme.kt:94)");
         }

         MaterialThemeKt.materialTheme($colors, null, null, $content, $composer, 6, 6);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return UnitResult.INSTANCE;
   }

   public static ExtraColors defaultExtraColors() {
      // Fallback value for extraColorsLocal when no theme above the reader provides one.
      return new ExtraColors(0L, 0L, 0L, 0L, 0L, 31, null);
   }

   static {
      // defaultColors must be assigned before dialogColors, because dialogColors is copied from
      // it.
      Colors colors = ColorSchemes.create(ColorTokens.primary(), ColorTokens.onPrimary(), ColorTokens.primaryContainer(), ColorTokens.onPrimaryContainer(), ColorTokens.inversePrimary(), ColorTokens.secondary(), ColorTokens.onSecondary(), ColorTokens.secondaryContainer(), ColorTokens.onSecondaryContainer(), ColorTokens.tertiary(), ColorTokens.onTertiary(), ColorTokens.tertiaryContainer(), ColorTokens.onTertiaryContainer(), ColorTokens.background(), ColorTokens.onBackground(), ColorTokens.surface(), ColorTokens.onSurface(), ColorTokens.surfaceVariant(), ColorTokens.onSurfaceVariant(), ColorTokens.surfaceTint(), ColorTokens.inverseSurface(), ColorTokens.inverseOnSurface(), ColorTokens.error(), ColorTokens.onError(), ColorTokens.errorContainer(), ColorTokens.onErrorContainer(), ColorTokens.outline(), ColorTokens.outlineVariant(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -268435456, 15, null);
      defaultColors = colors;
      // Only the colors set in the mask differ from the default scheme
      dialogColors = Colors.copy$default(colors, ColorTokens.dialogPrimary(), 0L, 0L, 0L, 0L, 0L, 0L, ColorTokens.dialogSecondaryContainer(), 0L, 0L, 0L, 0L, 0L, ColorTokens.dialogBackground(), 0L, ColorTokens.dialogSurface(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -41090, 15, null);
      // The first two slots share one value, and the colors are fixed rather than taken from
      // ColorTokens.
      extraColors = new ExtraColors(ColorFactory.of(4282682111L), ColorFactory.of(4282682111L), ColorFactory.of(4281440875L), ColorFactory.of(3019898879L), ColorFactory.of(2315255808L), null);
      // Because staticCompositionLocalOf is given defaultExtraColors as its default, readers with
      // no provider above them get that value instead of failing.
      extraColorsLocal = CompositionLocalKt.staticCompositionLocalOf(ThemeDefaults::defaultExtraColors);
   }
}
