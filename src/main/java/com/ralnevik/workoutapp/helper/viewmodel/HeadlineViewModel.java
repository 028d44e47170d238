/*
 * RecyclerView item that shows one headline without Epoxy. create inflates item_headline,
 * getViewType returns that layout id, and bind passes text to ViewHolder.bind.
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


public class HeadlineViewModel extends ViewModel<HeadlineViewModel.ViewHolder> {

  /**
   * Unlike the other view models, text is not final; a new value appears only at the next bind.
   */
  public String text;

  public HeadlineViewModel(String text) {
    this.text = text;
  }

  public static ViewHolder create(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false since RecyclerView inserts item views itself, and parent gives the
    // layout params.
    View view = inflater.inflate(R.layout.item_headline, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public int getViewType() {
    return R.layout.item_headline;
  }

  @Override
  public void bind(ViewHolder holder) {
    holder.bind(text);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.headline_text_view)
    TextView headlineTextView;

    public ViewHolder(View itemView) {
      super(itemView);
      // Fills headlineTextView through HeadlineViewModel$ViewHolder_ViewBinding, which must happen
      // before bind runs.
      ButterKnife.bind(this, itemView);
    }

    public void bind(String text) {
      headlineTextView.setText(text);
    }

  }

}
