/*
 * Non-Epoxy list item for a text-only flat button. create inflates item_flat_button, getViewType
 * returns the same id, and bind writes the text through ViewHolder.bind and attaches clickListener
 * to the whole item view. Text and listener are final, so a change needs a new instance.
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


public class FlatButtonViewModel extends ViewModel<FlatButtonViewModel.ViewHolder> {

  public final String text;
  public final View.OnClickListener clickListener;

  public FlatButtonViewModel(String text, View.OnClickListener clickListener) {
    this.text = text;
    this.clickListener = clickListener;
  }

  public static ViewHolder create(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView attaches item views itself. Parent only supplies
    // layout params.
    View view = inflater.inflate(R.layout.item_flat_button, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public int getViewType() {
    return R.layout.item_flat_button;
  }

  @Override
  public void bind(ViewHolder holder) {
    holder.bind(text);
    // The listener goes on itemView rather than the text view, so a tap anywhere in the row fires
    // it.
    holder.itemView.setOnClickListener(clickListener);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.flat_button_text_view)
    TextView flatButtonTextView;

    public ViewHolder(View view) {
      super(view);
      // Fills flatButtonTextView before any bind call uses it.
      ButterKnife.bind(this, view);
    }

    public void bind(String text) {
      flatButtonTextView.setText(text);
    }

  }

}
