/*
 * Renders a what's-new card. Its feature rows, three image-button links and analytics are set up
 * once in the holder constructor, while bind only attaches the dismiss and rate listeners the
 * caller supplied. The constructor inflates one row per entry of the whats-new string array,
 * pairing it with the emoji at the same index. Each image button opens an external page and logs a
 * click event. Because rows are added at construction, a recycled holder keeps its rows and later
 * binds do not add them again.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.Injection;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.util.ExternalLinks;

public class WhatsNewViewModel extends ViewModel<WhatsNewViewModel.ViewHolder> {

  /**
   * Supplied by the owner, so dismiss and rate behavior lives outside this card. bind reattaches
   * them to each holder it binds.
   */
  private final View.OnClickListener dismissListener;
  private final View.OnClickListener rateAppListener;

  public WhatsNewViewModel(
      View.OnClickListener dismissListener, View.OnClickListener rateAppListener) {
    this.dismissListener = dismissListener;
    this.rateAppListener = rateAppListener;
  }

  public static WhatsNewViewModel.ViewHolder createViewHolder(ViewGroup parent) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_home_whats_new, parent, false);
    return new WhatsNewViewModel.ViewHolder(view);
  }

  @Override
  public int getViewType() {
    return R.layout.item_home_whats_new;
  }

  @Override
  public void bind(final WhatsNewViewModel.ViewHolder holder) {
    holder.dismissButton.setOnClickListener(dismissListener);
    holder.rateAppButton.setOnClickListener(rateAppListener);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.features_layout) ViewGroup featuresLayout;
    @BindView(R.id.instagram_button) ImageButton instagramButton;
    @BindView(R.id.twitter_button) ImageButton twitterButton;
    @BindView(R.id.facebook_button) ImageButton facebookButton;
    @BindView(R.id.rate_app_button) Button rateAppButton;
    @BindView(R.id.dismiss_button) Button dismissButton;

    private final Analytics analytics;

    public ViewHolder(View itemView) {
      super(itemView);

      // Taken from Injection because the holder is built in the static createViewHolder, which has
      // no access to view model fields.
      analytics = Injection.provideAnalytics();

      ButterKnife.bind(this, itemView);

      final Context context = itemView.getContext();
      String[] whatsNew = context.getResources().getStringArray(R.array.whats_new_array);
      String[] whatsNewEmojis =
          context.getResources().getStringArray(R.array.whats_new_emoji_array);
      // The loop runs over whatsNew, so the emoji array needs at least as many entries. For
      // example, 3 features with 2 emojis throw ArrayIndexOutOfBoundsException at i = 2.
      for (int i = 0; i < whatsNew.length; i++) {
        featuresLayout.addView(
            createFeatureView(context, (ViewGroup) itemView.getParent(), whatsNewEmojis[i], whatsNew[i]));
      }

      instagramButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              ExternalLinks.openInstagram(context);
              analytics.logEvent("HOME_WHATS_NEW_INSTAGRAM_CLICKED");
            }
          });

      twitterButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              ExternalLinks.openTwitter(context);
              analytics.logEvent("HOME_WHATS_NEW_TWITTER_CLICKED");
            }
          });

      facebookButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              ExternalLinks.openFacebook(context);
              analytics.logEvent("HOME_WHATS_NEW_FACEBOOK_CLICKED");
            }
          });
    }

    private View createFeatureView(
        Context context, ViewGroup parent, String emoji, String whatsNew) {
      // Not attached here; the caller adds the returned row to featuresLayout.
      View view = LayoutInflater.from(context).inflate(R.layout.item_single_line, parent, false);
      TextView emojiTextView =
          (EmojiAppCompatTextView) view.findViewById(R.id.emoji_text_view);
      TextView singleLineTextView = (TextView) view.findViewById(R.id.single_line_text_view);

      emojiTextView.setText(emoji);
      singleLineTextView.setText(whatsNew);

      return view;
    }
  }
}
