/*
 * Builds the Epoxy model list for the Coach upgrade screen from four values set through setters:
 * purchased, enabled, and the monthly and annual SKU details. When purchased, only a success model
 * is shown. Otherwise the list runs: header, three benefit rows, then purchase options and terms
 * (only when not enabled), then a divider, a title and nine premium feature rows, with padding
 * models between sections. Clicks on the purchase options are passed to the PurchaseListener given
 * at construction. The setters only store values, so they show up only when models are next built.
 */
package com.ralnevik.workoutapp.coachupgrade;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.EpoxyController;
import com.android.billingclient.api.SkuDetails;
import com.ralnevik.workoutapp.coachonboarding.viewmodel.BenefitModelBuilder;
import com.ralnevik.workoutapp.coachupgrade.viewmodel.CoachUpgradeFeatureModel2;
import com.ralnevik.workoutapp.coachupgrade.viewmodel.CoachUpgradeHeaderModel2;
import com.ralnevik.workoutapp.coachupgrade.viewmodel.CoachUpgradePurchaseOptionsModel2;
import com.ralnevik.workoutapp.coachupgrade.viewmodel.CoachUpgradeTermsOfPurchaseModel2;
import com.ralnevik.workoutapp.coachupgrade.viewmodel.CoachUpgradeTitleModel_;

import unnamed.DividerModel;
import unnamed.EpoxyModelBase;
import unnamed.PaddingModel;

public class CoachUpgradeController extends EpoxyController {
    /**
     * Gets the annual and monthly purchase clicks from the purchase options model. Each click
     * triggers exactly one call.
     */
    public interface PurchaseListener {

        void onMonthlyPurchaseClicked();

        void onAnnualPurchaseClicked();
    }

    @AutoModel
    CoachUpgradeHeaderModel2 coachUpgradeHeaderModel;

    @AutoModel
    PaddingModel coachUpgradeHeaderPaddingModel;

    /**
     * Each benefit row has its own field, because Epoxy does not accept two models with the same
     * id in one build.
     */
    @AutoModel
    BenefitModelBuilder personalizedWorkoutPlansBenefitModel;

    @AutoModel
    PaddingModel personalizedWorkoutPlansBenefitPaddingModel;

    @AutoModel
    BenefitModelBuilder confidenceBenefitModel;

    @AutoModel
    PaddingModel confidenceBenefitPaddingModel;

    @AutoModel
    BenefitModelBuilder exercisesBenefitModel;

    @AutoModel
    PaddingModel exercisesBenefitPaddingModel;

    @AutoModel
    CoachUpgradePurchaseOptionsModel2 coachUpgradePurchaseOptionsModel;

    @AutoModel
    PaddingModel coachUpgradePurchaseOptionsPaddingModel;

    @AutoModel
    CoachUpgradeTermsOfPurchaseModel2 coachUpgradeTermsOfPurchaseModel;

    @AutoModel
    PaddingModel coachUpgradeTermsOfPurchasePaddingModel;

    @AutoModel
    DividerModel premiumFeaturesTopDividerModel;

    @AutoModel
    PaddingModel unlockPremiumFeaturesTitlePaddingModel;

    @AutoModel
    CoachUpgradeTitleModel_ unlockPremiumFeaturesTitleModel;

    /**
     * There is one feature model per row for the same reason. The nine rows below appear in this
     * order on screen.
     */
    @AutoModel
    CoachUpgradeFeatureModel2 premiumPlansFeatureModel;

    @AutoModel
    CoachUpgradeFeatureModel2 unlimitedSchedulesFeatureModel;

    @AutoModel
    CoachUpgradeFeatureModel2 statisticsFeatureModel;

    @AutoModel
    CoachUpgradeFeatureModel2 backupFeatureModel;

    @AutoModel
    CoachUpgradeFeatureModel2 addNotesFeatureModel;

    @AutoModel
    CoachUpgradeFeatureModel2 addPhotosToExercisesFeatureModel;

    @AutoModel
    CoachUpgradeFeatureModel2 exportDataFeatureModel;

    @AutoModel
    CoachUpgradeFeatureModel2 plateCalculatorFeatureModel;

    @AutoModel
    CoachUpgradeFeatureModel2 addMeasurementsFeatureModel;

    @AutoModel
    com.ralnevik.workoutapp.coachupgrade.viewmodel.CoachUpgradeSuccessModel_ coachUpgradeSuccessModel;

    private final Context context;
    private final PurchaseListener listener;
    /**
     * When true, hides the purchase options, their terms and the two paddings after them. It is
     * also passed to the header.
     */
    private boolean coachEnabled;
    /**
     * May be null. In that case each price and trial period read from it reaches the models as
     * null, and no exception is thrown.
     */
    private SkuDetails coachMonthlySkuDetails;
    private SkuDetails coachAnnualSkuDetails;
    /**
     * Takes precedence over everything else: when true, buildModels emits only the success model.
     */
    private boolean coachPurchased;

    /**
     * Stores the flag only. A model rebuild must be requested separately for the screen to change.
     */
    public void setCoachEnabled(boolean coachEnabled) {
        this.coachEnabled = coachEnabled;
    }

    public void setCoachMonthlySkuDetails(SkuDetails coachMonthlySkuDetails) {
        this.coachMonthlySkuDetails = coachMonthlySkuDetails;
    }

    public void setCoachAnnualSkuDetails(SkuDetails coachAnnualSkuDetails) {
        this.coachAnnualSkuDetails = coachAnnualSkuDetails;
    }

    public void setCoachPurchased(boolean coachPurchased) {
        this.coachPurchased = coachPurchased;
    }

    /**
     * The context resolves every string resource during each build. The listener is called from
     * the click handlers without a null check.
     */
    public CoachUpgradeController(Context context, PurchaseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Example of row counts: purchased gives 1 model. Not purchased but enabled gives 8
     * header/benefit rows, then divider, padding and title (3), then 9 features, for 20. Not
     * enabled adds 4 purchase rows, for 24.
     */
    @Override
    protected void buildModels() {
        // Checked before coachEnabled, so purchased and enabled both true still shows only the
        // success model.
        if (coachPurchased) {
            coachUpgradeSuccessModel.addTo(this);
        } else {
            coachUpgradeHeaderModel.coachEnabled(coachEnabled)
                    .addTo(this);

            coachUpgradeHeaderPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.LARGE)
                    .addTo(this);

            // Each benefit takes an image resource and two strings resolved from the context at
            // build time.
            personalizedWorkoutPlansBenefitModel.imageResId(2131230939)
                    .title(context.getString(2131886235))
                    .subtitle(context.getString(2131886234))
                    .addTo(this);

            personalizedWorkoutPlansBenefitPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.LARGE)
                    .addTo(this);

            confidenceBenefitModel.imageResId(2131230937)
                    .title(context.getString(2131886231))
                    .subtitle(context.getString(2131886230))
                    .addTo(this);

            confidenceBenefitPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.LARGE)
                    .addTo(this);

            exercisesBenefitModel.imageResId(2131231044)
                    .title(context.getString(2131886233))
                    .subtitle(context.getString(2131886232))
                    .addTo(this);

            exercisesBenefitPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.LARGE)
                    .addTo(this);

            // Purchase options and terms are only shown while Coach is not enabled.
            coachUpgradePurchaseOptionsModel.annualPrice(coachAnnualSkuDetails != null ? coachAnnualSkuDetails.getPrice() : null)
                    .annualFreeTrialPeriod(coachAnnualSkuDetails != null ? coachAnnualSkuDetails.getFreeTrialPeriod() : null)
                    .monthlyPrice(coachMonthlySkuDetails != null ? coachMonthlySkuDetails.getPrice() : null)
                    .monthlyFreeTrialPeriod(coachMonthlySkuDetails != null ? coachMonthlySkuDetails.getFreeTrialPeriod() : null)
                    .annualClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is looked up when the click happens, so the handler
                            // always reaches the one passed to the constructor.
                            listener.onAnnualPurchaseClicked();
                        }
                    })
                    .monthlyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onMonthlyPurchaseClicked();
                        }
                    })
                    .addIf(!coachEnabled, this);

            // Uses the same condition as the options model, so the gap after the options is added
            // or removed together with the options.
            coachUpgradePurchaseOptionsPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                    .addIf(!coachEnabled, this);

            // Terms take only the annual trial period, not the monthly one, plus both prices. A
            // null SKU detail gives null, as above.
            coachUpgradeTermsOfPurchaseModel.annualFreeTrialPeriod(coachAnnualSkuDetails != null ? coachAnnualSkuDetails.getFreeTrialPeriod() : null)
                    .annualPrice(coachAnnualSkuDetails != null ? coachAnnualSkuDetails.getPrice() : null)
                    .monthlyPrice(coachMonthlySkuDetails != null ? coachMonthlySkuDetails.getPrice() : null)
                    .addIf(!coachEnabled, this);

            coachUpgradeTermsOfPurchasePaddingModel.setSpacing(EpoxyModelBase.SpacingValue.LARGE)
                    .addIf(!coachEnabled, this);

            // From here on, rows are added whether or not Coach is enabled. The divider separates
            // the benefits and purchase area from the feature list.
            premiumFeaturesTopDividerModel.padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT)
                    .addTo(this);

            unlockPremiumFeaturesTitlePaddingModel.setSpacing(EpoxyModelBase.SpacingValue.LARGE)
                    .addTo(this);

            unlockPremiumFeaturesTitleModel.title(context.getString(2131886900))
                    .addTo(this);

            // Each feature row takes an iconColor resource, an icon drawable and a title and
            // description resolved from the context.
            premiumPlansFeatureModel.iconColor(2131099726)
                    .icon(2131230973)
                    .title(context.getString(2131886718))
                    .description(context.getString(2131886719))
                    .addTo(this);

            // Uses the same icon resource as the personalized plans benefit row above.
            unlimitedSchedulesFeatureModel.iconColor(2131099723)
                    .icon(2131230939)
                    .title(context.getString(2131886268))
                    .description(context.getString(2131886899))
                    .addTo(this);

            statisticsFeatureModel.iconColor(2131099692)
                    .icon(2131231037)
                    .title(context.getString(2131886861))
                    .description(context.getString(2131886862))
                    .addTo(this);

            backupFeatureModel.iconColor(2131099782)
                    .icon(2131230962)
                    .title(context.getString(2131886159))
                    .description(context.getString(2131886161))
                    .addTo(this);

            addNotesFeatureModel.iconColor(2131099675)
                    .icon(2131230965)
                    .title(context.getString(2131886121))
                    .description(context.getString(2131886122))
                    .addTo(this);

            addPhotosToExercisesFeatureModel.iconColor(2131100291)
                    .icon(2131230921)
                    .title(context.getString(2131886123))
                    .description(context.getString(2131886124))
                    .addTo(this);

            exportDataFeatureModel.iconColor(2131099727)
                    .icon(2131230976)
                    .title(context.getString(2131886363))
                    .description(context.getString(2131886358))
                    .addTo(this);

            plateCalculatorFeatureModel.iconColor(2131099774)
                    .icon(2131230938)
                    .title(context.getString(2131886702))
                    .description(context.getString(2131886703))
                    .addTo(this);

            // The last row in the list. No padding model follows it.
            addMeasurementsFeatureModel.iconColor(2131100337)
                    .icon(2131231022)
                    .title(context.getString(2131886119))
                    .description(context.getString(2131886120))
                    .addTo(this);
        }
    }
}
