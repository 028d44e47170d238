/*
 * Shows the Google Fit connect screen with a toolbar and a connect button, and acts as the view
 * for a presenter passed in through setPresenter. onCreateView subscribes the presenter, binds the
 * views and pads the button above the system bars. It also forwards button clicks to analytics and
 * then to the presenter, and onDestroyView unsubscribes. When the presenter asks for it,
 * requestGoogleFitPermissions starts the Google sign-in permission flow on the host activity.
 */
package com.ralnevik.workoutapp.googlefit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import com.ralnevik.workoutapp.analytics.Analytics;
import unnamed.BaseFragment;
import unnamed.GoogleFitPresenter;
import unnamed.GoogleFitView;
import unnamed.Injection;

public class GoogleFitFragment extends BaseFragment implements GoogleFitView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.connect_button) Button connectButton;

    /**
     * Must be set through setPresenter before onCreateView runs, because onCreateView calls
     * subscribe on it first thing; a null here fails as soon as the view is created.
     */
    public GoogleFitPresenter presenter;
    /**
     * Taken from Injection when the fragment is constructed, before any view exists.
     */
    public final Analytics analytics = Injection.provideAnalytics();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter.subscribe();

        View view = inflater.inflate(R.layout.fragment_google_fit, container, false);
        ButterKnife.bind(this, view);

        // The layout margin is read once, before any insets arrive. Each inset pass therefore adds
        // the bar height to the original value, and repeated passes do not keep growing the
        // margin.
        int connectButtonBottomMargin = ((ViewGroup.MarginLayoutParams) connectButton.getLayoutParams()).bottomMargin;
        ViewCompat.setOnApplyWindowInsetsListener(connectButton, (v, insets) -> applyBottomInset(connectButtonBottomMargin, v, insets));

        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without this the toolbar's up arrow never reaches onOptionsItemSelected.
        setHasOptionsMenu(true);

        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is logged before the presenter runs, so it is recorded even when the
                // connect flow fails.
                analytics.logEvent("GOOGLE_FIT_CONNECT_CLICKED");
                presenter.onConnectClicked();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the subscribe in onCreateView, so each created and destroyed view gives
        // exactly one subscribe and one unsubscribe.
        presenter.unsubscribe();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            requireActivity().onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void requestGoogleFitPermissions() {
        // The result arrives in the activity's onActivityResult with request code 0
        GoogleSignIn.requestPermissions(requireActivity(), 0,
                GoogleSignIn.getAccountForExtension(requireActivity(), FitnessConfigurations.OPTIONS),
                FitnessConfigurations.OPTIONS);
    }

    @Override
    public void setPresenter(GoogleFitPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Sets the button's bottom margin to its layout margin plus the bottom inset of the system
     * bars. For example, 16 px plus a 48 px navigation bar gives 64 px. The listener is registered
     * on connectButton, so view and connectButton are the same view. The insets are returned
     * unconsumed, so other views still receive them.
     */
    private WindowInsetsCompat applyBottomInset(int defaultMargin, View view, WindowInsetsCompat insets) {
        Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) connectButton.getLayoutParams();
        marginLayoutParams.bottomMargin = defaultMargin + inset.bottom;
        view.setLayoutParams(marginLayoutParams);

        return insets;
    }

    public static GoogleFitFragment newInstance() {
        return new GoogleFitFragment();
    }
}
