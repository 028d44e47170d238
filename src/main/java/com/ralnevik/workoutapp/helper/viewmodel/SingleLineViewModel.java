/*
 * RecyclerView row with an icon and text, built without Epoxy. create inflates item_single_line
 * and getViewType returns the same id. bind sets the image and text through ViewHolder.bind, then
 * either installs clickListener or makes the row non-clickable. clickListener, unlike the image
 * and text fields, is not final and can be replaced before a later bind.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;


public class SingleLineViewModel extends ViewModel<SingleLineViewModel.ViewHolder> {

  public final int imageResource;
  public final String text;

  public View.OnClickListener clickListener;

  public SingleLineViewModel(int imageResource, String text, View.OnClickListener clickListener) {
    this.imageResource = imageResource;
    this.text = text;

    this.clickListener = clickListener;
  }

  public static ViewHolder create(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView attaches the item view itself; parent only
    // supplies layout params.
    View view = inflater.inflate(R.layout.item_single_line, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public int getViewType() {
    return R.layout.item_single_line;
  }

  @Override
  public void bind(ViewHolder holder) {
    holder.bind(imageResource, text);
    // With a null listener, any listener a recycled itemView kept from an earlier item is cleared.
    if (clickListener != null) {
      holder.itemView.setOnClickListener(clickListener);
    } else {
      holder.itemView.setOnClickListener(null);
      // This must follow setOnClickListener(null), because View.setOnClickListener marks the view
      // clickable even for a null listener. In the reverse order the row would stay clickable with
      // no action.
      holder.itemView.setClickable(false);
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.single_line_image_view)
    ImageView singleLineImageView;

    @BindView(R.id.single_line_text_view)
    TextView singleLineTextView;

    public ViewHolder(View itemView) {
      super(itemView);
      // Fills both view fields through SingleLineViewModel$ViewHolder_ViewBinding before bind can
      // use them.
      ButterKnife.bind(this, itemView);
    }

    public void bind(int imageResource, String text) {
      // Image and text are both overwritten on every bind, so a recycled row shows none of its
      // earlier item.
      singleLineImageView.setImageResource(imageResource);
      singleLineTextView.setText(text);
    }

  }

}
