/*
 * Settings screen built from a preference XML resource: it wires each preference to an activity
 * launch, a dialog, an external link or a presenter call, and logs most clicks to analytics. The
 * presenter is injected through setPresenter, subscribed while the view exists and asked to reload
 * in onResume; it pushes state back through the SettingsView setters, which update summaries,
 * titles, checked state and visibility. Edits to the default sets and weight increment values are
 * corrected in onSharedPreferenceChanged while the fragment is resumed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.about.AboutActivity;
import com.ralnevik.workoutapp.backupdata.BackupDataActivity;
import com.ralnevik.workoutapp.exportdata.ExportDataActivity;
import com.ralnevik.workoutapp.googlefit.GoogleFitActivity;
import com.ralnevik.workoutapp.healthconnect.HealthConnectActivity;
import com.ralnevik.workoutapp.premium.PremiumActivity;
import com.ralnevik.workoutapp.reminders.RemindersActivity;
import com.ralnevik.workoutapp.signin.SignInActivity;
import com.ralnevik.workoutapp.weeklygoal.WeeklyGoalActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.concurrent.TimeUnit;

public class SettingsFragment2 extends androidx.preference.PreferenceFragmentCompat implements SettingsView, SharedPreferences.OnSharedPreferenceChangeListener,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set by setPresenter; it must be set before onCreateView runs, since the lifecycle methods
     * call it without a null check.
     */
    public SettingsPresenter presenter;
    /**
     * Obtained once, when the fragment is constructed.
     */
    public final Analytics analytics = Injection.provideAnalytics();

    public Preference signInPreference;
    public Preference profileInfoPreference;
    public Preference userIdPreference;
    public Preference signOutPreference;
    public Preference premiumPreference;
    public Preference weeklyGoalPreference;
    public Preference defaultRestTimePreference;
    public SwitchPreferenceCompat showCoachTipsPreference;
    public Preference healthConnectPreference;
    public Preference googleFitPreference;
    public Preference disconnectGoogleFitPreference;
    /**
     * Built in onCreatePreferences with options that request the user's email.
     */
    public GoogleSignInClient googleSignInClient;

    /**
     * Takes no arguments; the presenter still has to be attached through setPresenter before the
     * view is created.
     */
    public static SettingsFragment2 newInstance() {
        return new SettingsFragment2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subscribing here is paired with unsubscribe in onDestroyView, so keep both calls in step when
        // moving either.
        presenter.subscribe();

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The list draws under the system bars, so its bottom padding is set from their inset and
        // the insets are returned consumed, which stops them reaching child views. Left, top and
        // right padding are reset to 0.
        ViewCompat.setOnApplyWindowInsetsListener(getListView(), (view1, insets) -> {
            // Pad the bottom of the list by the system bar inset.
            int bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            view1.setPadding(0, 0, 0, bottomInset);

            return WindowInsetsCompat.CONSUMED;
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Preferences must be inflated first; every findPreference below reads a key from this
        // resource and uses the result without a null check, so a key missing from the XML throws
        // NullPointerException here.
        addPreferencesFromResource(R.xml.pref_settings);
        // Store listing address built from this app's package name and captured by the share
        // listener below.
        final String shareUrl = "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName();
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso);
        signInPreference = findPreference("SIGN_IN_WITH_GOOGLE");
        // Each click listener returns true to mark the click handled, so the preference does no
        // default handling such as starting its own intent.
        signInPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                SignInActivity.start(requireActivity());
                analytics.logEvent("SETTINGS_SIGN_IN_WITH_GOOGLE_CLICKED");
                return true;
            }
        });
        profileInfoPreference = findPreference("PROFILE_INFO");
        userIdPreference = findPreference("USER_ID");
        signOutPreference = (Preference) findPreference("SIGN_OUT");
        ((Preference) signOutPreference).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                return true;
            }
        });

        Preference pref = findPreference("BACKUP_AND_RESTORE");
        // setIconSpaceReserved(false) removes the empty space kept for an icon on this row.
        pref.setIconSpaceReserved(false);
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                BackupDataActivity.start(requireActivity(), BackupDataMode.BACKUP_AND_RESTORE);
                analytics.logEvent("SETTINGS_BACKUP_AND_RESTORE_CLICKED");
                return true;
            }
        });

        premiumPreference = findPreference("GO_PREMIUM");
        premiumPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                PremiumActivity.Companion.start(requireContext());
                return true;
            }
        });

        weeklyGoalPreference = findPreference("WEEKLY_GOAL");
        weeklyGoalPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                WeeklyGoalActivity.launcher.start(requireActivity());
                return true;
            }
        });

        defaultRestTimePreference = findPreference("DEFAULT_REST_TIME");
        defaultRestTimePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Unlike the launches around it, this only notifies the presenter;
                // showDefaultRestTimePicker is the view method that opens the picker.
                presenter.onDefaultRestTimeClicked();
                return true;
            }
        });

        showCoachTipsPreference = (SwitchPreferenceCompat) findPreference("SHOW_COACH_TIPS");
        // The new switch state arrives as a Boolean and is passed to the presenter; returning true
        // lets the preference store it.
        showCoachTipsPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                presenter.onShowCoachTipsChanged((Boolean) newValue);
                return true;
            }
        });

        // pref is reused for rows that are not kept in fields, since nothing refers to them after
        // setup.
        pref = findPreference("VIEW_REMINDERS");
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                RemindersActivity.start(requireActivity());
                analytics.logEvent("SETTINGS_VIEW_REMINDERS_CLICKED");
                return true;
            }
        });

        // These three rows get no listener here; only their icon space is removed.
        pref = findPreference("KEEP_SCREEN_ON");
        pref.setIconSpaceReserved(false);

        pref = findPreference("REST_TIMER_VIBRATE_ENABLED");
        pref.setIconSpaceReserved(false);

        pref = findPreference("REST_TIMER_SOUND_ENABLED");
        pref.setIconSpaceReserved(false);

        pref = findPreference("EXPORT_DATA");
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                ExportDataActivity.start(requireActivity());
                analytics.logEvent("SETTINGS_EXPORT_DATA_CLICKED");
                return true;
            }
        });

        healthConnectPreference = findPreference("CONNECT_TO_HEALTH_CONNECT");
        healthConnectPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                HealthConnectActivity.Companion.launch(requireContext());
                return true;
            }
        });

        googleFitPreference = findPreference("CONNECT_TO_GOOGLE_FIT");
        googleFitPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                GoogleFitActivity.launch(requireActivity());
                analytics.logEvent("SETTINGS_GOOGLE_FIT_CLICKED");
                return true;
            }
        });

        disconnectGoogleFitPreference = findPreference("DISCONNECT_FROM_GOOGLE_FIT");
        disconnectGoogleFitPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Disconnecting asks for confirmation first; the presenter is only called from the
                // dialog's positive button.
                showDisconnectDialog();
                return true;
            }
        });

        pref = findPreference("SHARE_APP");
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Plain-text ACTION_SEND intent whose text is the check_out_app string formatted
                // with the store address; it is started directly, not wrapped in a chooser.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.check_out_app, shareUrl));
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                analytics.logEvent("SETTINGS_SHARE_APP_CLICKED");
                return true;
            }
        });

        pref = findPreference("RATE_APP");
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                RateAppHelper.rateApp(requireActivity());
                analytics.logEvent("SETTINGS_RATE_APP_CLICKED");
                return true;
            }
        });

        pref = findPreference("APPLE_APP_STORE");
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                ExternalLinks.openUrl(requireActivity(), "https://itunes.apple.com/app/id1409190654");
                analytics.logEvent("SETTINGS_APPLE_APP_STORE_CLICKED");
                return true;
            }
        });

        pref = findPreference("INSTAGRAM");
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                ExternalLinks.openInstagram(requireActivity());
                analytics.logEvent("SETTINGS_INSTAGRAM_CLICKED");
                return true;
            }
        });

        pref = findPreference("REDDIT");
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                ExternalLinks.openReddit(requireActivity());
                analytics.logEvent("SETTINGS_REDDIT_CLICKED");
                return true;
            }
        });

        pref = findPreference("FACEBOOK");
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                ExternalLinks.openFacebook(requireActivity());
                analytics.logEvent("SETTINGS_FACEBOOK_CLICKED");
                return true;
            }
        });

        pref = findPreference("ABOUT_THE_DEVELOPER");
        pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                AboutActivity.start(requireActivity());
                analytics.logEvent("SETTINGS_ABOUT_THE_DEVELOPER_CLICKED");
                return true;
            }
        });

        // Account preferences start hidden.
        signInPreference.setVisible(false);
        profileInfoPreference.setVisible(false);
        userIdPreference.setVisible(false);
        signOutPreference.setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listener registration is paired with removal in onPause, so preference edits are only seen
        // between these two calls.
        presenter.loadSettings();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void setPresenter(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setRestTimeSummary(int restTime) {
        // restTime is in seconds; e.g. 90 becomes 90000 ms before DateFormatter formats it.
        final long restTimeMillis = TimeUnit.SECONDS.toMillis(restTime);
        defaultRestTimePreference.setSummary(DateFormatter.formatDuration(restTimeMillis));
    }

    @Override
    public void setWeeklyGoalSummary(Integer daysPerWeek) {
        // Null means no goal is set and shows a prompt instead. Otherwise daysPerWeek both picks
        // the plural form and fills the format, e.g. 3 selects the form for 3 and prints 3.
        if (daysPerWeek != null) {
            weeklyGoalPreference.setSummary(getResources().getQuantityString(R.plurals.days_per_week, daysPerWeek, daysPerWeek));
        } else {
            weeklyGoalPreference.setSummary(getString(R.string.set_your_weekly_goal));
        }
    }

    @Override
    public void setPremiumUnlocked(boolean premiumUnlocked) {
        if (premiumUnlocked) {
            premiumPreference.setTitle(getString(R.string.premium_unlocked));
        } else {
            premiumPreference.setTitle(getString(R.string.go_premium));
        }
    }

    @Override
    public void setShowCoachTips(boolean showCoachTips) {
        showCoachTipsPreference.setChecked(showCoachTips);
    }

    @Override
    public void setHealthConnectStatus(int availability) {
        // availability is passed to setTitle(int), so it is a string resource id rather than a
        // count; the row is made visible before its title is set.
        healthConnectPreference.setVisible(true);
        healthConnectPreference.setTitle(availability);
    }

    @Override
    public void setHealthConnectVisible(boolean visible) {
        healthConnectPreference.setVisible(visible);
    }

    @Override
    public void hideHealthConnect() {
        healthConnectPreference.setVisible(false);
    }

    @Override
    public void showGoogleFitConnected() {
        googleFitPreference.setVisible(true);
        disconnectGoogleFitPreference.setVisible(false);
    }

    @Override
    public void showGoogleFitDisconnected() {
        googleFitPreference.setVisible(false);
        disconnectGoogleFitPreference.setVisible(true);
    }

    @Override
    public void showDefaultRestTimePicker(int defaultRestTime) {
        // The picker works in milliseconds, so the stored seconds are converted on the way in.
        TimerFragment fragment = TimerFragment.FACTORY.newInstance(getString(R.string
                .set_default_rest_time), TimeUnit.SECONDS.toMillis(defaultRestTime), TimerMode.INPUT);
        fragment.setListener(new TimerFragment.DurationListener() {
            @Override
            public void onDurationSelected(long duration) {
                // Long division drops the remainder; e.g. 90500 ms is saved as 90 seconds.
                presenter.setDefaultRestTime((int) (duration / 1000L));
            }
        });
        fragment.show(getChildFragmentManager(), "TIMER_FRAGMENT");
    }

    public final void showDisconnectDialog() {
        String message = getResources().getString(R.string.disconnect_from_google_fit_message);
        // Built with the activity as context; the negative button only dismisses, so cancelling
        // changes nothing.
        new MaterialAlertDialogBuilder(requireActivity())
                .setMessage(message)
                .setPositiveButton(R.string.disconnect, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        analytics.logEvent("SETTINGS_DISCONNECT_FROM_GOOGLE_FIT_CLICKED");
                        presenter.disconnectGoogleFit();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only two keys are checked and other changes are ignored. A correction calls setText,
        // which stores the value and runs this method again for the same key, where the now valid
        // value passes unchanged.
        if (key.equals("DEFAULT_SETS")) {
            EditTextPreference pref = (EditTextPreference) findPreference(key);
            try {
                // Values below 1 and text that is not a whole number fall back to 4; e.g. "0", ""
                // and "abc" all become "4". Integer.parseInt also throws NumberFormatException for
                // null text, so an unset value resets too.
                int defaultSets = Integer.parseInt(pref.getText());
                if (defaultSets < 1) {
                    pref.setText(Integer.toString(4));
                }
            } catch (NumberFormatException e) {
                pref.setText(Integer.toString(4));
            }

            // The summary is set after any correction so it shows the stored value.
            pref.setSummary(pref.getText());
        } else if (key.equals("WEIGHT_INCREMENT")) {
            EditTextPreference pref = (EditTextPreference) findPreference(key);
            try {
                // Zero, negative or unparsable values fall back to 2.5; e.g. "0" and "x" become
                // "2.5", while "1.25" is kept.
                float weightIncrement = Float.parseFloat(pref.getText());
                if (weightIncrement <= 0) {
                    pref.setText(Float.toString(2.5F));
                }
            } catch (NumberFormatException e) {
                pref.setText(Float.toString(2.5F));
            }

            pref.setSummary(pref.getText());
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult event) {
    }
}
