/*
 * Reads the data query parameter from the opening link and, when it is present, hands it to the
 * presenter together with the repository's premium flag. The presenter may answer through the
 * three start methods below. The activity calls finish in onCreate whether or not anything was
 * found, and unsubscribes the presenter in onDestroy.
 */
package com.ralnevik.workoutapp.deeplinking;

import android.net.Uri;
import android.os.Bundle;

import com.ralnevik.workoutapp.main.MainActivity;
import com.ralnevik.workoutapp.premium.PremiumActivity;
import com.ralnevik.workoutapp.scheduledetail.ScheduleDetailActivity;

import unnamed.BaseActivity;
import unnamed.Injection;

/**
 * Opens a shared schedule's link (ScheduleDetailActivity.SHARE_LINK, the schedule's JSON as the
 * "data" parameter): the schedule is saved and shown, or the paywall or the app's start is shown
 * instead. The screen has no view of its own and closes at once.
 */
public class DeepLinkingActivity extends BaseActivity implements DeepLinkingContract$View {

    public DeepLinkingContract$Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new presenter is not kept here; the field must already be set through setPresenter
        // before subscribe runs.
        new DeepLinkingPresenter(this, Injection.provideSettings(this), Injection.provideAnalytics());
        presenter.subscribe();
        Uri link = getIntent().getData();
        // A link without a data parameter, or an intent with no link at all, leaves scheduleJson
        // null, and the screen then just closes with nothing opened.
        String scheduleJson = link != null ? link.getQueryParameter("data") : null;
        if (scheduleJson != null) {
            presenter.saveSchedule(Injection.provideRepository(this).isPremium(), scheduleJson);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void setPresenter(DeepLinkingContract$Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showSplashView() {
        MainActivity.start(this);
    }

    @Override
    public void showScheduleDetailView(String scheduleId) {
        ScheduleDetailActivity.start(this, scheduleId);
    }

    @Override
    public void showInAppPurchaseView() {
        PremiumActivity.Companion.start(this);
    }
}
