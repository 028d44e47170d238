/*
 * Each bind clears the features layout and inflates one row per feature. The emoji is taken by the
 * same index, and its text is left empty when emojis is shorter. A feature's text is parsed as
 * HTML by withLinks. Its URL spans are swapped for ClickableSpans that call linkClickListener, and
 * LinkMovementMethod is set so the text view passes taps to those spans. The five buttons get
 * their listeners on every bind, so a reused holder never keeps a listener from an earlier model.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

/**
 * Home card listing what is new in this version, one row per feature with its emoji; links inside
 * a feature's text go to the link listener, the buttons to their own listeners.
 */
@EpoxyModelClass
public abstract class WhatsNewModel extends EpoxyModelWithHolder<WhatsNewModel.Holder> {

  /** Gets the address of a link tapped inside a feature's text. */
  public interface LinkClickListener {
    void onLinkClick(String link);
  }

  /**
   * Must be non-null. Its length sets how many rows bind creates.
   */
  @EpoxyAttribute public String[] features;
  /**
   * May be shorter than features; rows past its end show no emoji.
   */
  @EpoxyAttribute public String[] emojis;

  /**
   * Read when a link is tapped, not at bind time. A null value makes link taps do nothing.
   */
  @EpoxyAttribute public LinkClickListener linkClickListener;
  @EpoxyAttribute public View.OnClickListener rateAppClickListener;
  @EpoxyAttribute public View.OnClickListener instagramClickListener;
  @EpoxyAttribute public View.OnClickListener redditClickListener;
  @EpoxyAttribute public View.OnClickListener facebookClickListener;
  @EpoxyAttribute public View.OnClickListener dismissClickListener;

  @Override
  public void bind(Holder holder) {
    // Holders are reused, so without this each bind would add another full set of rows below the
    // old ones.
    holder.featuresLayout.removeAllViews();
    for (int i = 0; i < features.length; i++) {
      View row = LayoutInflater.from(holder.getContext())
          .inflate(R.layout.item_home_whats_new_feature, holder.featuresLayout, false);
      ((TextView) row.findViewById(R.id.emoji_text_view)).setText(i < emojis.length ? emojis[i] : "");
      TextView featureTextView = row.findViewById(R.id.feature_text_view);
      featureTextView.setText(withLinks(features[i]));
      // Without a movement method, the text view does not deliver taps to ClickableSpans.
      featureTextView.setMovementMethod(LinkMovementMethod.getInstance());
      holder.featuresLayout.addView(row);
    }

    // A null listener replaces any listener left from an earlier bind.
    holder.rateAppButton.setOnClickListener(rateAppClickListener);
    holder.instagramButton.setOnClickListener(instagramClickListener);
    holder.redditButton.setOnClickListener(redditClickListener);
    holder.facebookButton.setOnClickListener(facebookClickListener);
    holder.dismissButton.setOnClickListener(dismissClickListener);
  }

  /** The feature's html with each link handing its address to the link listener. */
  private CharSequence withLinks(String feature) {
    // FROM_HTML_MODE_LEGACY parses the HTML. Copying the result into a SpannableString makes it
    // possible to remove and add spans.
    SpannableString text = new SpannableString(HtmlCompat.fromHtml(feature, HtmlCompat.FROM_HTML_MODE_LEGACY));
    for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
      // The address is kept before the span is removed, so the click handler can still use it.
      final String link = span.getURL();
      // Start and end are read before removeSpan, since they return -1 once the span is gone.
      int start = text.getSpanStart(span);
      int end = text.getSpanEnd(span);
      text.removeSpan(span);
      // The new span covers exactly the old link's characters. SPAN_EXCLUSIVE_EXCLUSIVE keeps it
      // from spreading over text inserted at either end.
      text.setSpan(new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
          // The listener is checked at tap time, so one set after bind is still used.
          if (linkClickListener != null) linkClickListener.onLinkClick(link);
        }
      }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return text;
  }

  /**
   * The fields are package-private so that the binding class in this package can assign them.
   */
  public static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.features_layout)
    ViewGroup featuresLayout;

    @BindView(R.id.instagram_button)
    ImageButton instagramButton;

    @BindView(R.id.reddit_button)
    ImageButton redditButton;

    @BindView(R.id.facebook_button)
    ImageButton facebookButton;

    @BindView(R.id.rate_app_button)
    Button rateAppButton;

    @BindView(R.id.dismiss_button)
    Button dismissButton;
  }
}
