/*
 * Hosts the Health Connect screen in Compose and wires it to a HealthConnectViewModel and the
 * Health Connect permission flow. The constructor sets up a lazily built ViewModel from this
 * activity's own store, factory and extras, and registers the permission launcher. onCreate sets
 * the content, and the screen receives four callbacks: request permissions, open the installer,
 * open Health Connect settings, and go back. A permission result comes back through
 * onPermissionsResult into the ViewModel's handlePermissionsResult, so the screen learns about
 * grants only through the ViewModel.
 */
package com.ralnevik.workoutapp.healthconnect;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;

import com.ralnevik.workoutapp.R;

import java.util.Set;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ThemeKt;
import unnamed.BaseHealthConnectActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.health.connect.client.HealthConnectClient;
import unnamed.HealthConnectScreenKt;
import unnamed.HealthConnectViewModel;
import unnamed.HealthPermissions;
import kotlin.reflect.KFunction;
import androidx.health.connect.client.PermissionController;

public final class HealthConnectActivity extends BaseHealthConnectActivity {

    /**
     * Single instance through which other screens start this activity with launch.
     */
    public static final Launcher Companion = new Launcher(null);

    public static final int $stable = 8;

    /**
     * Resolved on the first getValue. Because the store comes from this activity, the same
     * ViewModel instance is returned across configuration changes.
     */
    public final Lazy viewModel;
    public final ActivityResultContract<Set<String>, Set<String>> permissionsContract;
    public final ActivityResultLauncher<Set<String>> permissionsLauncher;

    public HealthConnectActivity() {
        super();

        // Create the ViewModel
        Function0 factoryProducer = new FactoryProvider(this);
        // Nothing is built here yet; the store, factory and extras producers run only on the first
        // access through getViewModel.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HealthConnectViewModel.class), new StoreProvider(this),
                factoryProducer,
                new CreationExtrasProvider(null, this));

        // Registers a callback for an activity result in order to handle permission requests from Health Connect.
        permissionsContract = PermissionController.Companion.createRequestPermissionResultContract();
        // Registering in the constructor happens before the activity is started, which
        // registerForActivityResult requires; registering after that point throws. The returned
        // set goes straight to the ViewModel.
        permissionsLauncher = registerForActivityResult(permissionsContract, result -> onPermissionsResult(this, result));
    }

    /**
     * The whole set from HealthPermissions.getAll is requested in one launch. The answer arrives
     * later through onPermissionsResult, not as a return value.
     */
    public final void requestPermissions() {

        // Launches an intent to present the Permission UI for Health Connect.
        permissionsLauncher.launch(HealthPermissions.getAll());
    }

    public final HealthConnectViewModel getViewModel() {
        return (HealthConnectViewModel) viewModel.getValue();
    }

    /**
     * Opens the details page for the Health Connect app with an onboarding link. The intent is
     * limited to the package set on it, and it passes this app's package as callerId.
     */
    public final void openHealthConnectInstaller() {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage("com.android.vending");
        intent.setData(Uri.parse("market://details?id=com.google.android.apps.healthdata&url=healthconnect%3A%2F%2Fonboarding"));
        intent.putExtra("overlay", true);
        intent.putExtra("callerId", this.getPackageName());
        this.startActivity(intent);
    }

    /**
     * Uses the settings action reported by HealthConnectClient. If no activity handles that
     * action, a toast with the install title appears instead (duration 1 is LENGTH_LONG).
     */
    public final void openHealthConnectSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction(HealthConnectClient.Companion.getHealthConnectSettingsAction());
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, this.getString(R.string.install_health_connect_title), 1).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lambda renders HealthConnectContent, and the key given here is the same one
        // HealthConnectContent uses for its trace events.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-2052360231, true, (Function2<Composer, Integer, Unit>) (composer, changed) -> HealthConnectContent(this, composer, changed)));
    }

    public static final Unit HealthConnectContent(HealthConnectActivity activity, Composer composer, int changed) {
        // The body runs unless the low two bits of changed equal 2 while the composer is skipping.
        // For example, changed 2 while skipping goes to skipToGroupEnd, but changed 0 or 1 always
        // runs.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2052360231, changed, -1, "com.ralnevik.workoutapp.healthconnect.HealthConnectActivity.onCreate.<anonymous> (HealthConnectActivity.kt:42)");
            }

            // HealthConnectScreen is wrapped in AppTheme through a remembered lambda, so
            // recomposition reuses one lambda instance.
            ThemeKt.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1982851406, true, (Function2<Composer, Integer, Unit>) (composer2, changed2) -> HealthConnectScreen(activity, composer2, (int) changed2), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Builds the screen from the ViewModel and four callbacks, each kept in its own remembered
     * slot. The slots are read in a fixed order, so adding, removing or reordering a remember step
     * shifts which value each read receives.
     */
    public static final Unit HealthConnectScreen(HealthConnectActivity $this, Composer $composer, int $change) {
        if (($change & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1982851406, $change, -1, "com.ralnevik.workoutapp.healthconnect.HealthConnectActivity.onCreate.<anonymous>.<anonymous> (HealthConnectActivity.kt:43)");
            }

            HealthConnectViewModel viewModel = $this.getViewModel();
            boolean invalid$iv = $composer.changedInstance($this);
            Object it$iv = $composer.rememberedValue();
            // A callback is rebuilt only when the activity instance differs from the last
            // composition or the slot is still empty. Recompositions with the same activity reuse
            // the stored callback.
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = new RequestPermissionsRef($this);
                $composer.updateRememberedValue(it$iv);
            }

            Function0 onRequestPermissions = (Function0) (KFunction) it$iv;
            invalid$iv = $composer.changedInstance($this);
            it$iv = $composer.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = new OpenInstallerRef($this);
                $composer.updateRememberedValue(it$iv);
            }

            Function0 onOpenInstaller = (Function0) (KFunction) it$iv;
            invalid$iv = $composer.changedInstance($this);
            it$iv = $composer.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = new OpenSettingsRef($this);
                $composer.updateRememberedValue(it$iv);
            }

            Function0 onOpenSettings = (Function0) (KFunction) it$iv;
            invalid$iv = $composer.changedInstance($this);
            it$iv = $composer.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                // The back callback is a lambda over the static navigateBack helper rather than a
                // function reference, and it is remembered under the same rule as the other three.
                it$iv = (Function0<Unit>) () -> navigateBack($this);
                $composer.updateRememberedValue(it$iv);
            }

            HealthConnectScreenKt.healthConnectScreen(viewModel, onRequestPermissions, onOpenInstaller, onOpenSettings, (Function0) it$iv, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Goes through the back dispatcher, so registered back callbacks run before the activity
     * finishes.
     */
    public static final Unit navigateBack(HealthConnectActivity this$0) {
        this$0.getOnBackPressedDispatcher().onBackPressed();
        return Unit.INSTANCE;
    }

    /**
     * Passes the set returned by the permission contract to the ViewModel, where the result is
     * interpreted.
     */
    public static void onPermissionsResult(HealthConnectActivity this$0, Set it) {
        this$0.getViewModel().handlePermissionsResult(it);
    }

    public static final class Launcher {
        public Launcher() {
        }

        public final void launch(Context context) {
            // Calling getClass on a null context throws NullPointerException, so a null context
            // fails before any intent is built.
            context.getClass();
            context.startActivity(new Intent(context, HealthConnectActivity.class));
        }

        /**
         * Only delegates to the no-argument constructor; Companion is created through this
         * overload.
         */
        public Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
