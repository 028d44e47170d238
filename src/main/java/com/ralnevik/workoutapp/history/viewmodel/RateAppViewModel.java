/*
 * Drives a three-stage rate-the-app card shown in a RecyclerView list. bind paints the holder for
 * the current stage and attaches both click handlers. The first answer moves the stage from
 * INITIAL_PROMPT to FEEDBACK (negative) or RATING (positive). Any answer in those later stages
 * finishes the prompt, and a positive reply opens an email draft or the store page. Each click
 * logs an analytics event and turns off the show-prompt flag through rateAppPrompter. The stage is
 * kept on the view model, not the holder, so it survives holder recycling.
 */
package com.ralnevik.workoutapp.history.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.data.preferences.RateAppPrompter;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.rating.RatingPreferences;
import com.ralnevik.workoutapp.util.ExternalLinks;

public class RateAppViewModel extends ViewModel<RateAppViewModel.ViewHolder> {

  private final RatingPreferences ratingPreferences;
  private final RateAppPrompter rateAppPrompter;
  private final Analytics analytics;

  private enum PromptStage {
    INITIAL_PROMPT,
    FEEDBACK,
    RATING
  }

  /**
   * Starts at INITIAL_PROMPT and only moves forward. The click handlers read it when a click
   * happens, not at bind time, so a click after a stage change takes the new stage's branch.
   */
  private PromptStage stage = PromptStage.INITIAL_PROMPT;

  public RateAppViewModel(
      RatingPreferences ratingPreferences, RateAppPrompter rateAppPrompter, Analytics analytics) {
    this.ratingPreferences = ratingPreferences;
    this.rateAppPrompter = rateAppPrompter;
    this.analytics = analytics;
  }

  /**
   * Inflates with attachToRoot false so the RecyclerView, not the inflater, adds the view. parent
   * still supplies the layout params.
   */
  public static RateAppViewModel.ViewHolder createViewHolder(ViewGroup parent) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rate_app, parent, false);
    return new RateAppViewModel.ViewHolder(view);
  }

  @Override
  public int getViewType() {
    // Returns the layout resource id as the view type. CalendarDayViewModel and WhatsNewViewModel
    // do the same with their own layouts.
    return R.layout.item_rate_app;
  }

  @Override
  public void bind(final ViewHolder holder) {
    // Captured by both listeners to start the email and store activities.
    final Context context = holder.itemView.getContext();
    // Sets the texts for the stage as it is now. The setOnClickListener calls below replace any
    // listeners left by an earlier bind of a recycled holder.
    holder.bindPromptStage(stage);

    holder.negativeButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Example: on a fresh card, a negative click takes INITIAL_PROMPT, sets FEEDBACK and
            // logs the not-really event. A second negative click then takes FEEDBACK and finishes
            // the prompt.
            switch (stage) {
              case INITIAL_PROMPT:
                stage = PromptStage.FEEDBACK;
                // The holder's adapter position is passed along; what the preferences do with it is not
                // shown here.
                ratingPreferences.onPromptStageChanged(holder.getAdapterPosition());
                analytics.logEvent("APP_RATING_INITIAL_PROMPT_NOT_REALLY");
                break;

              case FEEDBACK:
                analytics.logEvent("APP_RATING_FEEDBACK_NO_THANKS");
                // getAdapterPosition is read at click time and returns RecyclerView.NO_POSITION
                // (-1) when the item's position is not currently known.
                ratingPreferences.onPromptFinished(holder.getAdapterPosition());
                break;

              case RATING:
                analytics.logEvent("APP_RATING_RATING_NO_THANKS");
                ratingPreferences.onPromptFinished(holder.getAdapterPosition());
                break;
            }

            // Runs after every branch, including the INITIAL_PROMPT stage changes, so any single
            // click clears the show-prompt flag.
            rateAppPrompter.setShowRateAppPrompt(false);
          }
        });

    holder.positiveButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            switch (stage) {
              case INITIAL_PROMPT:
                stage = PromptStage.RATING;
                ratingPreferences.onPromptStageChanged(holder.getAdapterPosition());
                analytics.logEvent("APP_RATING_INITIAL_PROMPT_YES");
                break;

              case FEEDBACK:
                // If no app can handle the email intent, nothing opens, but the prompt is still
                // finished and the event logged.
                sendFeedbackEmail(context);
                ratingPreferences.onPromptFinished(holder.getAdapterPosition());
                analytics.logEvent("APP_RATING_FEEDBACK_OK_SURE");
                break;

              case RATING:
                ExternalLinks.openPlayStore(context);
                ratingPreferences.onPromptFinished(holder.getAdapterPosition());
                analytics.logEvent("APP_RATING_RATING_OK_SURE");
                break;
            }

            rateAppPrompter.setShowRateAppPrompt(false);
          }
        });
  }

  /**
   * Holds the title and two buttons, plus the item's context for string lookups. The view fields
   * are public so the binding class can assign them.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    @BindView(R.id.title_text_view) public TextView titleTextView;

    @BindView(R.id.negative_button) public Button negativeButton;

    @BindView(R.id.positive_button) public Button positiveButton;

    public ViewHolder(View itemView) {
      super(itemView);

      // Must run before any show method because it fills the three view fields. The context is
      // cached once for later text updates.
      ButterKnife.bind(this, itemView);
      context = itemView.getContext();
    }

    /**
     * Every stage sets all three texts, so moving a recycled holder between stages leaves no stale
     * label.
     */
    public void bindPromptStage(PromptStage stage) {
      switch (stage) {
        case INITIAL_PROMPT:
          showInitialPrompt();
          break;

        case FEEDBACK:
          showFeedbackPrompt();
          break;

        case RATING:
          showRatingPrompt();
          break;
      }
    }

    private void showInitialPrompt() {
      titleTextView.setText(context.getString(R.string.enjoying_daily_strength));
      negativeButton.setText(context.getString(R.string.not_really));
      positiveButton.setText(context.getString(R.string.yes_exclamation));
    }

    private void showFeedbackPrompt() {
      titleTextView.setText(context.getString(R.string.give_feedback));
      negativeButton.setText(context.getString(R.string.no_thanks));
      positiveButton.setText(context.getString(R.string.ok_sure));
    }

    /**
     * Shares button labels with the feedback stage and differs only in the title.
     */
    private void showRatingPrompt() {
      titleTextView.setText(context.getString(R.string.rating_play_store));
      negativeButton.setText(context.getString(R.string.no_thanks));
      positiveButton.setText(context.getString(R.string.ok_sure));
    }
  }

  private void sendFeedbackEmail(Context context) {
    // ACTION_SENDTO with a bare mailto: URI limits matching activities to email handlers. The
    // recipient and subject come from the extras.
    Intent intent = new Intent(Intent.ACTION_SENDTO);
    intent.setData(Uri.parse("mailto:"));
    intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@mail.example"});
    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_email_subject));

    // resolveActivity returns null when no installed activity handles the intent. Skipping
    // startActivity in that case avoids an ActivityNotFoundException.
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(intent);
    }
  }
}
