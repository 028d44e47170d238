/*
 * Shows a bottom-sheet dialog whose whole content is a Compose card built from three inputs.
 * Companion.newInstance stores heading, subtitle and image id in the fragment's arguments under
 * the keys HEADING, SUBTITLE and IMAGE. onCreateView reads them back under the same keys, so the
 * two places must change together. onCreateView then installs DiscoveryScreen as the content of a
 * ComposeView; DiscoveryScreen wraps DiscoveryBody in AppTheme, and DiscoveryBody draws a
 * DiscoveryCard whose click handler dismisses the sheet through onRefreshClick.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DiscoveryFragment extends BottomSheetDialogFragment {
   public static final DiscoveryFragment.Companion Companion = new DiscoveryFragment.Companion();
   public static final int PREVIEW_COUNT = 8;

   /**
    * Only closes the sheet; returning Unit lets the Function0 click lambda return this result
    * directly.
    */
   public static final Unit onRefreshClick(DiscoveryFragment fragment) {
      fragment.dismiss();
      return Unit.INSTANCE;
   }

   /**
    * The keys must stay paired. -58345879 matches the key onCreateView passes to
    * composableLambdaInstance, and 900218206 given to rememberComposableLambda matches the trace
    * key in DiscoveryBody.
    */
   public static final Unit DiscoveryScreen(String heading, String subtitle, int image, DiscoveryFragment this$0, Composer $composer, int $changed) {
            // When the low two bits of $changed equal 2 (for example 2 or 6) and the composer
            // allows skipping, the previous output is kept and nothing below runs.
            if (($changed & 3) == 2 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               // A trace start here is matched by traceEventEnd after the content, and both are
               // guarded by the same check, so starts and ends stay paired.
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-58345879, $changed, -1, "com.example.workoutapp.discovery.DiscoveryFragment.onCreateView.<anonymous>.<anonymous> (DiscoveryFragment.kt:44)");
               }

               ThemeKt.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(900218206, true,
                     (Function2<Composer, Integer, Unit>) (composer, changed) -> DiscoveryBody(heading, subtitle, image, this$0, composer, (int) changed),
                     $composer, 54), $composer, 6);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            return Unit.INSTANCE;
         }

   public static final Unit DiscoveryBody(String heading, String subtitle, int image, DiscoveryFragment fragment, Composer $composer, int $changed) {
         if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(900218206, $changed, -1, "com.example.workoutapp.discovery.DiscoveryFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (DiscoveryFragment.kt:45)");
            }

            // The click lambda is cached in a composer slot. It is rebuilt only when the fragment
            // instance differs from the last composition or the slot is still Empty; otherwise
            // recompositions hand DiscoveryCard the same callback object.
            boolean changed = $composer.changedInstance(fragment);
            Object onClick = $composer.rememberedValue();
            if (changed || onClick == Composer.Companion.getEmpty()) {
               onClick = (Function0<Unit>) () -> onRefreshClick(fragment);
               $composer.updateRememberedValue(onClick);
            }

            DiscoveryCardKt.DiscoveryCard(heading, subtitle, image, (Function0) onClick, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // requireArguments fails when the fragment has no arguments, so create it through
            // Companion.newInstance; a missing string becomes an empty string.
            String value = this.requireArguments().getString("HEADING");
            if (value == null) {
               value = "";
            }

            final String heading = value;
            value = this.requireArguments().getString("SUBTITLE");
            if (value == null) {
               value = "";
            }

            final String subtitle = value;
            // Bundle.getInt returns 0 when IMAGE is absent.
            final int image = this.requireArguments().getInt("IMAGE");
            // requireNonNull throws when the fragment has no context yet.
            final ComposeView composeView = new ComposeView(Objects.requireNonNull(this.getContext()), null, 0);
            final DiscoveryFragment fragment = this;
            // The values are captured as finals, so every recomposition reads the same heading,
            // subtitle and image.
            composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-58345879, true,
                  (Function2<Composer, Integer, Unit>) (composer, changed) -> DiscoveryScreen(heading, subtitle, image, fragment, composer, (int) changed)));
            return composeView;
         }

   public static final class Companion {
      /**
       * Inputs go into the arguments bundle, which the system keeps when it recreates the
       * fragment, unlike constructor fields.
       */
      public final DiscoveryFragment newInstance(String heading, String subtitle, int imageId) {
         DiscoveryFragment fragment = new DiscoveryFragment();
         Bundle args = new Bundle();
         args.putString("HEADING", heading);
         args.putString("SUBTITLE", subtitle);
         args.putInt("IMAGE", imageId);
         fragment.setArguments(args);
         return fragment;
      }

      public Companion() {
      }
   }
}
