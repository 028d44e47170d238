package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.about.AboutActivity;
import com.ralnevik.workoutapp.backupdata.BackupDataActivity;
import com.ralnevik.workoutapp.exportdata.ExportDataActivity;
import com.ralnevik.workoutapp.googlefit.GoogleFitActivity;
import com.ralnevik.workoutapp.healthconnect.HealthConnectActivity;
import com.ralnevik.workoutapp.premium.PremiumActivity;
import com.ralnevik.workoutapp.reminders.RemindersActivity;
import com.ralnevik.workoutapp.signin.SignInActivity;
import com.ralnevik.workoutapp.weeklygoal.WeeklyGoalActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.concurrent.TimeUnit;

/**
 * Settings screen that ties each preference key to an activity launch, a presenter call or an
 * analytics event. The presenter updates summaries and visibility through SettingsView.
 */
public class SettingsFragment2 extends androidx.preference.c implements SettingsView, SharedPreferences.OnSharedPreferenceChangeListener,
        ApiClient.ConnectionFailedListener {

    /**
     * Assigned only in setPresenter, which must run before the view is created, since several
     * lifecycle methods call it without a null check.
     */
    public SettingsPresenter presenter;
    public final Analytics analytics = AnalyticsProvider.getInstance();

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
    public SignInApiClient googleSignInClient;

    public static SettingsFragment2 newInstance() {
        return new SettingsFragment2();
    }

    @Override
    public View D6(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subscribing here is paired with unsubscribe in G6, so keep both calls in step when
        // moving either.
        presenter.subscribe();

        View view = super.D6(inflater, container, savedInstanceState);
        // The list's own padding is replaced: left, top and right become 0 and the bottom matches
        // the system bar, so the last entry is not drawn under it.
        ViewCompat.setOnApplyWindowInsetsListener(c8(), (view1, insets) -> {
            // Pad the bottom of the list by the system bar inset.
            int bottomInset = insets.getInsets(InsetsCompat.Type.systemBars()).bottom;
            view1.setPadding(0, 0, 0, bottomInset);

            return InsetsCompat.CONSUMED;
        });
        return view;
    }

    @Override
    public void G6() {
        presenter.unsubscribe();
        super.G6();
    }

    @Override
    public void h8(Bundle savedInstanceState, String rootKey) {
        // The keys looked up below come from R.xml.pref_settings, so renaming a key means changing
        // both places.
        Z7(R.xml.pref_settings);
        // Built once and captured by the share handler, so the link always names the installed
        // package.
        final String shareUrl = "https://play.google.com/store/apps/details?id=" + r5().getPackageName();
        GoogleSignInOptions gso = new GoogleSignInOptions.a(GoogleSignInOptions.J).b().a();
        googleSignInClient = com.google.android.gms.auth.api.signin.a.b(r5(), gso);
        signInPreference = d3("SIGN_IN_WITH_GOOGLE");
        signInPreference.D0(new Preference.e() {
            @Override
            public boolean a(Preference preference) {
                SignInActivity.start(r5());
                analytics.logEvent("SETTINGS_SIGN_IN_WITH_GOOGLE_CLICKED");
                return true;
            }
        });
        profileInfoPreference = d3("PROFILE_INFO");
        userIdPreference = d3("USER_ID");
        signOutPreference = (Preference) d3("SIGN_OUT");
        ((Preference) signOutPreference).D0(new Preference.e() {
            @Override
            public boolean a(Preference preference) {
                return true;
            }
        });

        Preference pref = d3("BACKUP_AND_RESTORE");
        pref.F0(false);
        pref.D0(new Preference.e() {
            @Override
            public boolean a(Preference preference) {
                BackupDataActivity.start(r5(), BackupDataMode.BACKUP_AND_RESTORE);
                analytics.logEvent("SETTINGS_BACKUP_AND_RESTORE_CLICKED");
                return true;
            }
        });

        premiumPreference = d3("GO_PREMIUM");
        premiumPreference.D0(new Preference.e() {
            @Override
            public boolean a(Preference preference) {
                PremiumActivity.Companion.start(x5());
                return true;
            }
        });

        weeklyGoalPreference = d3("WEEKLY_GOAL");
        weeklyGoalPreference.D0(new Preference.e() {
            @Override
            public boolean a(Preference preference) {
                WeeklyGoalActivity.launcher.start(r5());
                return true;
            }
        });

        defaultRestTimePreference = d3("DEFAULT_REST_TIME");
        defaultRestTimePreference.D0(new Preference.e() {
            @Override
            public boolean a(Preference preference) {
                presenter.onDefaultRestTimeClicked();
                return true;
            }
        });

        // The cast requires SHOW_COACH_TIPS to be a switch in the XML.
        showCoachTipsPreference = (SwitchPreferenceCompat) d3("SHOW_COACH_TIPS");
        showCoachTipsPreference.C0(new Preference.d() {
            @Override
            public boolean a(Preference preference, Object newValue) {
                // The new value arrives as Object; for a switch preference it is a Boolean.
                presenter.onShowCoachTipsChanged((Boolean) newValue);
                return true;
            }
        });

        pref = d3("VIEW_REMINDERS");
        pref.D0(new Preference.e() {
            @Override
            public boolean a(Preference preference) {
                RemindersActivity.start(r5());
                analytics.logEvent("SETTINGS_VIEW_REMINDERS_CLICKED");
                return true;
            }
        });

        pref = d3("KEEP_SCREEN_ON");
        pref.F0(false);

        pref = d3("REST_TIMER_VIBRATE_ENABLED");
        pref.F0(false);

        pref = d3("REST_TIMER_SOUND_ENABLED");
        pref.F0(false);

        pref = d3("EXPORT_DATA");
        pref.D0(new Preference.e() {
            @Override
            public boolean a(Preference preference) {
                ExportDataActivity.start(r5());
                analytics.logEvent("SETTINGS_EXPORT_DATA_CLICKED");
                return true;
            }
        });

        healthConnectPreference = d3("CONNECT_TO_HEALTH_CONNECT");
        healthConnectPreference.D0(new Preference.e() {
            @Override
            public boolean a(Preference preference) {
                HealthConnectActivity.launcher.start(x5());
                return true;
            }
        });

        googleFitPreference = d3("CONNECT_TO_GOOGLE_FIT");
        googleFitPreference.D0(new Preference.e() {
            @Override
            public boolean a(Preference preference) {
                GoogleFitActivity.launch(r5());
                analytics.logEvent("SETTINGS_GOOGLE_FIT_CLICKED");
                return true;
            }
        });

        disconnectGoogleFitPreference = d3("DISCONNECT_FROM_GOOGLE_FIT");
        disconnectGoogleFitPreference.D0(new Preference.e() {
            @Override
            public boolean a(Preference preference) {
                showDisconnectDialog();
                return true;
            }
        });

        pref = d3("SHARE_APP");
        pref.D0(new Preference.e() {
            @Override
            public boolean a(Preference preference) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The store link is inserted into the check_out_app text and sent as plain text.
                sendIntent.putExtra(Intent.EXTRA_TEXT, S5().getString(R.string.check_out_app, shareUrl));
                sendIntent.setType("text/plain");
                V7(sendIntent);
                analytics.logEvent("SETTINGS_SHARE_APP_CLICKED");
                return true;
            }
        });

        pref = d3("RATE_APP");
        pref.D0(new Preference.e() {
            @Override
            public boolean a(Preference preference) {
                RateAppHelper.rateApp(r5());
                analytics.logEvent("SETTINGS_RATE_APP_CLICKED");
                return true;
            }
        });

        pref = d3("APPLE_APP_STORE");
        pref.D0(new Preference.e() {
            @Override
            public boolean a(Preference preference) {
                ExternalLinks.openUrl(r5(), "https://itunes.apple.com/app/id1409190654");
                analytics.logEvent("SETTINGS_APPLE_APP_STORE_CLICKED");
                return true;
            }
        });

        pref = d3("INSTAGRAM");
        pref.D0(new Preference.e() {
            @Override
            public boolean a(Preference preference) {
                ExternalLinks.openInstagram(r5());
                analytics.logEvent("SETTINGS_INSTAGRAM_CLICKED");
                return true;
            }
        });

        pref = d3("REDDIT");
        pref.D0(new Preference.e() {
            @Override
            public boolean a(Preference preference) {
                ExternalLinks.openReddit(r5());
                analytics.logEvent("SETTINGS_REDDIT_CLICKED");
                return true;
            }
        });

        pref = d3("FACEBOOK");
        pref.D0(new Preference.e() {
            @Override
            public boolean a(Preference preference) {
                ExternalLinks.openFacebook(r5());
                analytics.logEvent("SETTINGS_FACEBOOK_CLICKED");
                return true;
            }
        });

        pref = d3("ABOUT_THE_DEVELOPER");
        pref.D0(new Preference.e() {
            @Override
            public boolean a(Preference preference) {
                AboutActivity.start(r5());
                analytics.logEvent("SETTINGS_ABOUT_THE_DEVELOPER_CLICKED");
                return true;
            }
        });

        // Account preferences start hidden.
        signInPreference.J0(false);
        profileInfoPreference.J0(false);
        userIdPreference.J0(false);
        signOutPreference.J0(false);
    }

    @Override
    public void U6() {
        super.U6();
        // Listener registration is paired with removal in P6, so preference edits are only seen
        // between these two calls.
        presenter.loadSettings();
        d8().L().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void P6() {
        super.P6();
        d8().L().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void setPresenter(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setRestTimeSummary(int restTime) {
        // The stored value is in seconds: 90 becomes 90000 ms before formatting.
        final long restTimeMillis = TimeUnit.SECONDS.toMillis(restTime);
        defaultRestTimePreference.G0(DateFormatter.formatDuration(restTimeMillis));
    }

    @Override
    public void setWeeklyGoalSummary(Integer daysPerWeek) {
        if (daysPerWeek != null) {
            // The count both picks the plural form and fills in the text, so 3 yields the wording
            // for three days. With no goal set (null), a prompt is shown instead.
            weeklyGoalPreference.G0(S5().getQuantityString(R.plurals.days_per_week, daysPerWeek, daysPerWeek));
        } else {
            weeklyGoalPreference.G0(Y5(R.string.set_your_weekly_goal));
        }
    }

    @Override
    public void setPremiumUnlocked(boolean premiumUnlocked) {
        if (premiumUnlocked) {
            premiumPreference.I0(Y5(R.string.premium_unlocked));
        } else {
            premiumPreference.I0(Y5(R.string.go_premium));
        }
    }

    @Override
    public void setShowCoachTips(boolean showCoachTips) {
        showCoachTipsPreference.Q0(showCoachTips);
    }

    @Override
    public void setHealthConnectStatus(int availability) {
        // Visibility is restored here because hideHealthConnect may have hidden the entry earlier.
        healthConnectPreference.J0(true);
        healthConnectPreference.H0(availability);
    }

    @Override
    public void hideHealthConnect() {
        healthConnectPreference.J0(false);
    }

    @Override
    public void showGoogleFitConnected() {
        // After either of these two methods, exactly one of the two Google Fit entries is visible.
        googleFitPreference.J0(true);
        disconnectGoogleFitPreference.J0(false);
    }

    @Override
    public void showGoogleFitDisconnected() {
        googleFitPreference.J0(false);
        disconnectGoogleFitPreference.J0(true);
    }

    @Override
    public void showDefaultRestTimePicker(int defaultRestTime) {
        // The dialog works in milliseconds, so the stored seconds are converted on the way in and
        // back on the way out.
        TimerDialogFragment fragment = TimerDialogFragment.FACTORY.newInstance(Y5(R.string
                .set_default_rest_time), TimeUnit.SECONDS.toMillis(defaultRestTime), TimerInputMode.INPUT);
        fragment.setListener(new TimerDialogFragment.DurationListener() {
            @Override
            public void onDurationSelected(long duration) {
                // Integer division drops partial seconds: 95500 ms is stored as 95.
                presenter.setDefaultRestTime((int) (duration / 1000L));
            }
        });
        fragment.q8(w5(), "TIMER_FRAGMENT");
    }

    /**
     * Google Fit is disconnected only from the positive button; cancel just closes the dialog.
     */
    public final void showDisconnectDialog() {
        String message = S5().getString(R.string.disconnect_from_google_fit_message);
        new MaterialDialogBuilder(r5())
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
        // Non-numeric text or a count below 1 is replaced by "4". The summary then shows whatever
        // text is stored.
        if (key.equals("DEFAULT_SETS")) {
            EditTextPreference pref = (EditTextPreference) d3(key);
            try {
                int defaultSets = Integer.parseInt(pref.V0());
                if (defaultSets < 1) {
                    // The reset value passes this same check, so if writing it triggers this
                    // callback again for the key, that call changes nothing.
                    pref.W0(Integer.toString(4));
                }
            } catch (NumberFormatException e) {
                pref.W0(Integer.toString(4));
            }

            pref.G0(pref.V0());
        } else if (key.equals("WEIGHT_INCREMENT")) {
            EditTextPreference pref = (EditTextPreference) d3(key);
            try {
                float weightIncrement = Float.parseFloat(pref.V0());
                if (weightIncrement <= 0) {
                    pref.W0(Float.toString(2.5F));
                }
            } catch (NumberFormatException e) {
                pref.W0(Float.toString(2.5F));
            }

            pref.G0(pref.V0());
        }
    }

    @Override
    public void onEvent(ConnectionEvent event) {
    }
}
