/*
 * Shows the coach upgrade screen as a RecyclerView driven by a CoachUpgradeController and connects
 * it to billing for a monthly and an annual subscription. setPresenter must be called before the
 * view is created, because onCreateView calls presenter.start(). In the billing flow,
 * onBillingClientReady queries both subscription ids, and onSkuDetailsLoaded stores the results
 * and passes them to the controller. Purchase clicks then launch the flow with those stored
 * details, and onCoachPurchased marks the coach as purchased. Each state change is followed by
 * requestModelBuild so the list redraws.
 */
package com.ralnevik.workoutapp.coachupgrade;

import billing.BillingCallback;
import billing.BillingHelper;
import billing.BillingListener;

import com.ralnevik.workoutapp.analytics.Analytics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import unnamed.Injection;
import com.ralnevik.workoutapp.R;

import java.util.Arrays;
import java.util.List;

public class CoachUpgradeFragment extends Fragment implements CoachUpgradeView, BillingListener, BillingCallback, CoachUpgradeController.PurchaseListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.coach_upgrade_recycler_view)
    RecyclerView coachUpgradeRecyclerView;

    private Analytics analytics;

    private BillingHelper billingHelper;

    private CoachUpgradeController coachUpgradeController;
    private CoachUpgradePresenter presenter;

    private SkuDetails coachMonthlySkuDetails;
    private SkuDetails coachAnnualSkuDetails;

    public static CoachUpgradeFragment newInstance() {
        return new CoachUpgradeFragment();
    }

    public CoachUpgradeFragment() {
        // Analytics is obtained in the constructor, so it is available before any view exists.
        analytics = Injection.provideAnalytics();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coach_upgrade, container, false);

        ButterKnife.bind(this, rootView);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        // The action bar is non-null here because the toolbar was just installed as the support
        // action bar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_24dp);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Without this the fragment would not receive the home item in onOptionsItemSelected, so
        // the close icon would do nothing.
        setHasOptionsMenu(true);

        coachUpgradeRecyclerView.setHasFixedSize(true);
        coachUpgradeRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The controller receives this fragment as its PurchaseListener, so purchase clicks come
        // back to onMonthlyPurchaseClicked and onAnnualPurchaseClicked.
        coachUpgradeController = new CoachUpgradeController(requireContext(), this);
        coachUpgradeRecyclerView.setAdapter(coachUpgradeController.getAdapter());

        // The billing helper is created on every view creation and released in onPause.
        billingHelper = new BillingHelper(requireContext(), Injection.provideRepository(requireContext()));
        billingHelper.setBillingListener(this);
        billingHelper.setBillingCallback(this);

        // The presenter starts last, after the controller exists, because setCoachEnabled
        // dereferences coachUpgradeController.
        presenter.start();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        billingHelper.destroy();
    }

    @Override
    public void setPresenter(CoachUpgradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setCoachEnabled(boolean isCoachEnabled) {
        coachUpgradeController.setCoachEnabled(isCoachEnabled);
        coachUpgradeController.requestModelBuild();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Back navigation is triggered first, and the close event is logged after it.
                requireActivity().onBackPressed();
                analytics.logEvent("COACH_UPGRADE_CLOSE_CLICKED");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBillingClientReady() {
        // Both ids are queried as subscriptions; the results arrive in onSkuDetailsLoaded.
        billingHelper.querySkuDetails(BillingClient.SkuType.SUBS, Arrays.asList(new String[]{"coach_monthly", "coach_annual"}));
    }

    @Override
    public void onSkuDetailsLoaded(List<SkuDetails> skuDetailsList) {
        // Both stored values are replaced on every load and passed to the controller, then a
        // rebuild is requested so the purchase options can show them.
        coachAnnualSkuDetails = billingHelper.findSkuDetails(skuDetailsList, "coach_annual");
        coachMonthlySkuDetails = billingHelper.findSkuDetails(skuDetailsList, "coach_monthly");
        coachUpgradeController.setCoachAnnualSkuDetails(coachAnnualSkuDetails);
        coachUpgradeController.setCoachMonthlySkuDetails(coachMonthlySkuDetails);
        coachUpgradeController.requestModelBuild();
    }

    @Override
    public void onCoachPurchased() {
        coachUpgradeController.setCoachPurchased(true);
        coachUpgradeController.requestModelBuild();

        analytics.logEvent("COACH_UPGRADE_COACH_PURCHASED");
    }

    // CoachUpgradeController.PurchaseListener

    @Override
    public void onMonthlyPurchaseClicked() {
        // The details stay null until onSkuDetailsLoaded has run, so an early click only logs the
        // event.
        if (coachMonthlySkuDetails != null) {
            billingHelper.launchPurchaseFlow(requireActivity(), coachMonthlySkuDetails);
        }

        analytics.logEvent("COACH_UPGRADE_MONTHLY_OPTION_SELECTED");
    }

    @Override
    public void onAnnualPurchaseClicked() {
        // This mirrors the monthly handler; with no annual details loaded, no purchase flow
        // starts, but the selection is still logged.
        if (coachAnnualSkuDetails != null) {
            billingHelper.launchPurchaseFlow(requireActivity(), coachAnnualSkuDetails);
        }

        analytics.logEvent("COACH_UPGRADE_ANNUAL_OPTION_SELECTED");
    }

}
