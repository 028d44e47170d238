/*
 * Builds the settings screen from a preference XML resource and wires each entry's click to an
 * action. Most actions open another activity and log an analytics event; sign-out and
 * disconnecting from Google Fit first ask for confirmation. Dynamic state (premium and coach
 * titles, the Fit connect/disconnect pair, the weekly goal and rest time summaries) is pushed in
 * by the presenter through the View callbacks. The lifecycle sets the call order: setPresenter
 * must run before onCreateView, which subscribes the presenter; onResume reloads the settings;
 * onDestroyView unsubscribes. While resumed, a shared-preference listener validates the numeric
 * default sets and weight increment entries.
 */
package com.ralnevik.workoutapp.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import unnamed.Injection;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.about.AboutActivity;
import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.backupdata.BackupDataActivity;
import com.ralnevik.workoutapp.coachupgrade.CoachUpgradeActivity;
import com.ralnevik.workoutapp.exportdata.ExportDataActivity;
import com.ralnevik.workoutapp.googlefit.GoogleFitActivity;
import com.ralnevik.workoutapp.inapppurchase.BillingManager;
import com.ralnevik.workoutapp.inapppurchase.InAppPurchaseActivity;
import com.ralnevik.workoutapp.main.MainActivity;
import com.ralnevik.workoutapp.reminders.RemindersActivity;
import com.ralnevik.workoutapp.signin.SignInActivity;
import com.ralnevik.workoutapp.util.DateUtil;
import com.ralnevik.workoutapp.util.IntentUtil;
import com.ralnevik.workoutapp.weeklygoal.WeeklyGoalActivity;
import com.codetroopers.betterpickers.hmspicker.HmsPickerBuilder;
import com.codetroopers.betterpickers.hmspicker.HmsPickerDialogFragment;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter's view, a listener for stored preference changes, a Google API
 * connection-failure listener, and the receiver of the hours/minutes/seconds picker result.
 */
public class SettingsFragment extends PreferenceFragmentCompat implements SettingsContract.View,
        SharedPreferences.OnSharedPreferenceChangeListener, GoogleApiClient.OnConnectionFailedListener,
        HmsPickerDialogFragment.HmsPickerDialogHandlerV2 {
    /**
     * Injected through setPresenter and not set anywhere else here, so it is null until then;
     * onCreateView dereferences it.
     */
    private SettingsContract.Presenter presenter;
    /**
     * Created in onCreatePreferences and used only by the sign-out confirmation dialog.
     */
    private GoogleSignInClient googleSignInClient;
    /**
     * These preferences are kept as fields because presenter callbacks update their titles,
     * summaries or visibility after the screen is built.
     */
    private Preference signInWithGooglePreference;
    private Preference profileInfoPreference;
    private Preference userIdPreference;
    private Preference signOutPreference;
    private Preference goPremiumPreference;
    private Preference unlockCoachPreference;
    private Preference weeklyGoalPreference;
    private Preference defaultRestTimePreference;
    private Preference connectToGoogleFitPreference;
    private Preference disconnectFromGoogleFitPreference;

    /**
     * Obtained once when the fragment object is constructed and shared by all click handlers.
     */
    private final Analytics analytics = Injection.provideAnalytics();

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Add the preferences defined in the XML file
        addPreferencesFromResource(R.xml.pref_settings);
        // Declared final so the share click listener can capture it; it is built from the app's
        // own package name.
        final String playStoreUrl = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();

        // Default sign-in options plus an email request; the resulting client is needed so
        // sign-out also ends the Google session, not only the app's own user.
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        gsoBuilder.requestEmail();
        GoogleSignInOptions gso = gsoBuilder.build();
        googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

        // Every key passed to findPreference must exist in the XML resource, otherwise the
        // returned null makes the following setter call throw.
        signInWithGooglePreference = (Preference) findPreference("SIGN_IN_WITH_GOOGLE");
        signInWithGooglePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                SignInActivity.startActivity(getActivity());
                analytics.logEvent("SETTINGS_SIGN_IN_WITH_GOOGLE_CLICKED");
                // Returning true tells the preference framework the click was handled.
                return true;
            }
        });
        profileInfoPreference = (Preference) findPreference("PROFILE_INFO");
        userIdPreference = (Preference) findPreference("USER_ID");
        signOutPreference = (Preference) findPreference("SIGN_OUT");
        signOutPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                showSignOutAlertDialog();
                return true;
            }
        });

        Preference backupAndRestore = (Preference) findPreference("BACKUP_AND_RESTORE");
        // Lets a long title wrap onto several lines instead of being cut off.
        backupAndRestore.setSingleLineTitle(false);
        backupAndRestore.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                BackupDataActivity.startActivity(getActivity());
                analytics.logEvent("SETTINGS_BACKUP_AND_RESTORE_CLICKED");
                return true;
            }
        });

        goPremiumPreference = (Preference) findPreference("GO_PREMIUM");
        goPremiumPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                InAppPurchaseActivity.startActivity(getActivity());
                return true;
            }
        });

        unlockCoachPreference = (Preference) findPreference("UNLOCK_COACH");
        unlockCoachPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                // Started with the fragment's context instead of the activity, unlike the other
                // entries.
                CoachUpgradeActivity.startActivity(getContext());
                return true;
            }
        });

        weeklyGoalPreference = (Preference) findPreference("WEEKLY_GOAL");
        weeklyGoalPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                WeeklyGoalActivity.startActivity(getActivity());
                return true;
            }
        });

        defaultRestTimePreference = (Preference) findPreference("DEFAULT_REST_TIME");
        defaultRestTimePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                // The picker targets this fragment, so the chosen time comes back through
                // onDialogHmsSet; reference 0 is the tag that callback checks.
                HmsPickerBuilder hpb = new HmsPickerBuilder()
                        .setFragmentManager(getFragmentManager())
                        .setStyleResId(R.style.BetterPickersDialogFragment)
                        .setTargetFragment(SettingsFragment.this)
                        .setReference(0);
                hpb.show();
                return true;
            }
        });

        Preference viewRemindersPreference = (Preference) findPreference("VIEW_REMINDERS");
        viewRemindersPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                RemindersActivity.startActivity(getActivity());
                analytics.logEvent("SETTINGS_VIEW_REMINDERS_CLICKED");
                return true;
            }
        });

        // These switches need no click handler, since the preference framework stores their values
        // itself; only title wrapping is configured.
        Preference keepScreenOnPreference = (Preference) findPreference("KEEP_SCREEN_ON");
        keepScreenOnPreference.setSingleLineTitle(false);

        Preference restTimerPreference = (Preference) findPreference("REST_TIMER_NOTIFICATION_ENABLED");
        restTimerPreference.setSingleLineTitle(false);

        Preference restTimerVibratePreference = (Preference) findPreference("REST_TIMER_VIBRATE_ENABLED");
        restTimerVibratePreference.setSingleLineTitle(false);

        Preference restTimerSoundEnabledPreference = (Preference) findPreference("REST_TIMER_SOUND_ENABLED");
        restTimerSoundEnabledPreference.setSingleLineTitle(false);

        Preference exportDataPreference = (Preference) findPreference("EXPORT_DATA");
        exportDataPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                ExportDataActivity.startActivity(getActivity());
                analytics.logEvent("SETTINGS_EXPORT_DATA_CLICKED");
                return true;
            }
        });

        connectToGoogleFitPreference = (Preference) findPreference("CONNECT_TO_GOOGLE_FIT");
        connectToGoogleFitPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                GoogleFitActivity.startActivity(getActivity());
                analytics.logEvent("SETTINGS_GOOGLE_FIT_CLICKED");
                return true;
            }
        });
        // Disconnecting does not act at once; it opens a confirmation dialog whose positive button
        // calls the presenter.
        disconnectFromGoogleFitPreference = (Preference) findPreference("DISCONNECT_FROM_GOOGLE_FIT");
        disconnectFromGoogleFitPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                showDisconnectFromGoogleFitAlertDialog();
                return true;
            }
        });

        Preference shareAppPreference = (Preference) findPreference("SHARE_APP");
        shareAppPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                // Sends a plain-text share containing a localized message with the store link
                // built above, letting the user pick the receiving app.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.check_out_app, playStoreUrl));
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                analytics.logEvent("SETTINGS_SHARE_APP_CLICKED");
                return true;
            }
        });

        // Rating and the following entries open external pages or apps through IntentUtil, each
        // logging its own event name.
        Preference rateAppPreference = (Preference) findPreference("RATE_APP");
        rateAppPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                IntentUtil.openPlayStore(getActivity());
                analytics.logEvent("SETTINGS_RATE_APP_CLICKED");
                return true;
            }
        });
        Preference appleAppStorePreference = (Preference) findPreference("APPLE_APP_STORE");
        appleAppStorePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                IntentUtil.openUrl(getActivity(), "https://itunes.apple.com/app/id1409190654");
                analytics.logEvent("SETTINGS_APPLE_APP_STORE_CLICKED");
                return true;
            }
        });

        Preference instagramPreference = (Preference) findPreference("INSTAGRAM");
        instagramPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                IntentUtil.openInstagram(getActivity());
                analytics.logEvent("SETTINGS_INSTAGRAM_CLICKED");
                return true;
            }
        });

        Preference twitterPreference = (Preference) findPreference("TWITTER");
        twitterPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                IntentUtil.openTwitter(getActivity());
                analytics.logEvent("SETTINGS_TWITTER_CLICKED");
                return true;
            }
        });

        Preference facebookPreference = (Preference) findPreference("FACEBOOK");
        facebookPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                IntentUtil.openFacebook(getActivity());
                analytics.logEvent("SETTINGS_FACEBOOK_CLICKED");
                return true;
            }
        });

        Preference aboutDeveloperPreference = (Preference) findPreference("ABOUT_THE_DEVELOPER");
        aboutDeveloperPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                AboutActivity.startActivity(getActivity());
                analytics.logEvent("SETTINGS_ABOUT_THE_DEVELOPER_CLICKED");
                return true;
            }
        });

        // The sign-in related entries are hidden after their listeners are attached, and nothing
        // shown here makes them visible again.
        signInWithGooglePreference.setVisible(false);
        profileInfoPreference.setVisible(false);
        userIdPreference.setVisible(false);
        signOutPreference.setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subscribing before the view exists opens the presenter's database instance before
        // onResume calls loadSettings, which reads from it.
        presenter.subscribe();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume refreshes titles and summaries after returning from the
        // purchase, weekly goal or Fit screens.
        presenter.loadSettings();

        // Listen for preference changes while the screen is visible
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stop listening for preference changes while paused
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing closes the presenter's database instance, so no presenter data call may
        // follow this point.
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void setPresenter(SettingsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Rejects a sets count below 1 or non-numeric text by writing back 4. For example, "0"
        // parses to 0 and is replaced, and "abc" throws NumberFormatException and is replaced the
        // same way.
        if (key.equals("DEFAULT_SETS")) {
            EditTextPreference defaultSetPreference = (EditTextPreference) findPreference(key);
            try {
                int value = Integer.parseInt(defaultSetPreference.getText());
                if (value < 1) {
                    defaultSetPreference.setText(Integer.toString(4));
                }
            } catch (NumberFormatException e) {
                defaultSetPreference.setText(Integer.toString(4));
            }
            // The summary shows the stored text after any correction, so the user sees the value
            // actually kept.
            defaultSetPreference.setSummary(defaultSetPreference.getText());
        } else if (key.equals("WEIGHT_INCREMENT")) {
            // The weight increment must be strictly positive. "0", "-1" or unparsable text is
            // replaced by "2.5", which is what Float.toString(2.5f) gives.
            EditTextPreference weightIncrementPreference = (EditTextPreference) findPreference(key);
            try {
                float value = Float.parseFloat(weightIncrementPreference.getText());
                if (value <= 0) {
                    weightIncrementPreference.setText(Float.toString(2.5f));
                }
            } catch (NumberFormatException e) {
                weightIncrementPreference.setText(Float.toString(2.5f));
            }
            weightIncrementPreference.setSummary(weightIncrementPreference.getText());
        }
    }

    @Override
    public void updatePremiumStatus() {
        // The title reflects the billing manager's static premium flag when the presenter calls
        // this, which happens on each settings load.
        if (BillingManager.isPremiumEnabled()) {
            goPremiumPreference.setTitle(getString(R.string.premium_unlocked));
        } else {
            goPremiumPreference.setTitle(getString(R.string.go_premium));
        }
    }

    @Override
    public void updateCoachStatus() {
        // Same pattern as the premium title, driven by the coach flag.
        if (BillingManager.isCoachEnabled()) {
            unlockCoachPreference.setTitle(getString(R.string.coach_unlocked));
        } else {
            unlockCoachPreference.setTitle(getString(R.string.unlock_coach));
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Confirms before signing out; the positive button runs the presenter's sign-out, then the
     * Google client's.
     */
    private void showSignOutAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.sign_out_message));
        builder.setPositiveButton(R.string.sign_out, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The presenter logs out the current user, navigates to the main screen and
                // switches the default database configuration. The Google client sign-out follows.
                presenter.signOut();
                googleSignInClient.signOut();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only closes the dialog and leaves the user signed in.
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showDisconnectFromGoogleFitAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.disconnect_from_google_fit_message));
        builder.setPositiveButton(R.string.disconnect, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The event is logged only on confirmation, not when the entry is first tapped.
                analytics.logEvent("SETTINGS_DISCONNECT_FROM_GOOGLE_FIT_CLICKED");
                presenter.disconnectFromGoogleFit();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void updateWeeklyGoalPreference(Integer weeklyGoal) {
        // A null goal means none is set yet, so a prompt is shown instead. Otherwise the goal
        // selects the plural form and is also its format argument, e.g. 3 gives the "3" form of
        // days per week.
        if (weeklyGoal != null) {
            weeklyGoalPreference.setSummary(getResources().getQuantityString(R.plurals.days_per_week, weeklyGoal, weeklyGoal));
        } else {
            weeklyGoalPreference.setSummary(getString(R.string.set_your_weekly_goal));
        }
    }

    @Override
    public void updateDefaultRestTimePreference(int defaultRestTime) {
        // The stored rest time is in seconds, and formatDuration receives milliseconds. For
        // example, 90 becomes 90000.
        defaultRestTimePreference.setSummary(DateUtil.formatDuration(TimeUnit.SECONDS.toMillis(defaultRestTime)));
    }

    @Override
    public void showDisconnectFromGoogleFit() {
        // This and the next method keep exactly one of the connect and disconnect entries visible.
        connectToGoogleFitPreference.setVisible(false);
        disconnectFromGoogleFitPreference.setVisible(true);
    }

    @Override
    public void showConnectToGoogleFit() {
        connectToGoogleFitPreference.setVisible(true);
        disconnectFromGoogleFitPreference.setVisible(false);
    }

    @Override
    public void showMainView() {
        // Clears the back stack so the settings screen is not returned to after sign-out.
        MainActivity.startActivityAndClearStack(getActivity());
    }

    @Override
    public void onDialogHmsSet(int reference, boolean isNegative, int hours, int minutes, int seconds) {
        // Handles only the rest time picker tagged 0. The timestamp is divided by 1000 to get
        // seconds, so 1 minute 30 seconds stored as 90000 ms becomes 90.
        if (reference == 0) {
            presenter.setDefaultRestTime((int) (DateUtil.convertToTimestamp(hours, minutes, seconds) / 1000));
        }
    }
}
