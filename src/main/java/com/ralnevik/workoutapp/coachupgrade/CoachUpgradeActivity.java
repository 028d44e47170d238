/*
 * Hosts the Coach upgrade screen. It sets the layout, finds or creates the upgrade fragment in its
 * container, and then pairs that fragment with a new presenter that also gets the app's analytics
 * provider.
 */
package com.ralnevik.workoutapp.coachupgrade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnevik.workoutapp.AnalyticsProvider;

public class CoachUpgradeActivity extends AppCompatActivity {
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CoachUpgradeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492902);

        CoachUpgradeFragment coachUpgradeFragment = (CoachUpgradeFragment) getSupportFragmentManager().findFragmentById(2131296482);
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only when none is found, which keeps the container from holding two.
        if (coachUpgradeFragment == null) {
            coachUpgradeFragment = CoachUpgradeFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(2131296482, coachUpgradeFragment).commit();
        }

        // A presenter is built on every onCreate, including after recreation, and no reference to
        // it is kept here.
        new CoachUpgradePresenter(coachUpgradeFragment, AnalyticsProvider.getInstance(getApplicationContext()));
    }
}
