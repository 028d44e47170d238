/*
 * Describes a subheader row with a header and an optional subtitle for a RecyclerView. The static
 * factory inflates the row layout, whose id also serves as the view type, and bind passes both
 * strings to the holder, which hides the subtitle view when it is null or empty.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;

import java.util.Objects;


public class SubheaderViewModel extends ViewModel<SubheaderViewModel.ViewHolder> {

  public String header;
  public String subtitle;

  public SubheaderViewModel(String header) {
    this.header = header;
    // The default is empty rather than null, and bind still hides the subtitle view.
    this.subtitle = "";
  }

  public SubheaderViewModel(String header, String subtitle) {
    this.header = header;
    this.subtitle = subtitle;
  }

  public static ViewHolder createViewHolder(ViewGroup parent) {
    // attachToRoot is false because the RecyclerView attaches the row itself; parent only supplies
    // layout params.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subheader, parent,
        false);
    return new ViewHolder(view);
  }

  @Override
  public int getViewType() {
    return R.layout.item_subheader;
  }

  @Override
  public void bind(ViewHolder holder) {
    holder.bind(header, subtitle);
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) return false;
    if (!(o instanceof SubheaderViewModel)) return false;
    SubheaderViewModel viewModel = (SubheaderViewModel) o;
    // header must be non-null here, since it is dereferenced, while subtitle is compared
    // null-safely.
    return this.header.equals(viewModel.header) && Objects.equals(this.subtitle, viewModel.subtitle);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.subheader_text_view)
    TextView subheaderTextView;

    @BindView(R.id.subtitle_text_view)
    TextView subtitleTextView;

    public ViewHolder(View view) {
      super(view);
      // Fills the annotated text views through the matching view-binding class, so they are set
      // before any bind call.
      ButterKnife.bind(this, view);
    }

    public void bind(String headline, String subtitle) {
      subheaderTextView.setText(headline);

      if (subtitle == null || subtitle.isEmpty()) {
        subtitleTextView.setVisibility(View.GONE);
      } else {
        subtitleTextView.setText(subtitle);
        subtitleTextView.setVisibility(View.VISIBLE);
      }
    }
  }
}
