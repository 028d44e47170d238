/*
 * RecyclerView item for the add-button layout without Epoxy. create inflates a ViewHolder,
 * getViewType reports the layout id, and bind hands the fixed text and listener to
 * ViewHolder.bind. Because getViewType returns the same id that create inflates, the view type
 * always matches the layout.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;


public class AddButtonViewModel extends ViewModel<AddButtonViewModel.ViewHolder> {

  public final String text;
  public final View.OnClickListener clickListener;

  public AddButtonViewModel(String text, View.OnClickListener clickListener) {
    this.text = text;
    this.clickListener = clickListener;
  }

  public static ViewHolder create(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView adds item views to the parent itself. Parent is
    // passed only so the root gets its layout params.
    View view = inflater.inflate(R.layout.item_add_button, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public int getViewType() {
    return R.layout.item_add_button;
  }

  @Override
  public void bind(ViewHolder holder) {
    // Both label and listener are written on every bind, so a recycled holder shows nothing from
    // its earlier item.
    holder.bind(text, clickListener);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.add_button)
    Button addButton;

    public ViewHolder(View itemView) {
      super(itemView);
      // Fills addButton through AddButtonViewModel$ViewHolder_ViewBinding, and this must happen
      // before bind touches the field.
      ButterKnife.bind(this, itemView);
    }

    public void bind(String text, View.OnClickListener clickListener) {
      addButton.setText(text);
      addButton.setOnClickListener(clickListener);
    }

  }

}
