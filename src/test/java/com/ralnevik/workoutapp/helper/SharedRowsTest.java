/*
 * Checks two shared list rows under Robolectric. An EpoxyController defined in the first test adds
 * a headline row and a padding row to a RecyclerView, and the list is measured and laid out by
 * hand so that its children exist. The test then reads back the headline text and the padding
 * row's pixel height. The second test binds a headline holder to a row inflated from item_body and
 * expects an IllegalStateException.
 */
package com.ralnevik.workoutapp.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.EpoxyModelBase;
import unnamed.PaddingModel;

@RunWith(RobolectricTestRunner.class)
public class SharedRowsTest {

  @Test
  public void controllerShowsHeadlineAndPaddingRows() {
    // setup() drives the activity through create, start and resume, so it has a window that can
    // host the list.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    EpoxyController controller = new EpoxyController() {
      @Override
      protected void buildModels() {
        new HeadlineModel2().id(1).headline("Push day").addTo(this);
        new PaddingModel().id(2).setSpacing(EpoxyModelBase.SpacingValue.LARGE).addTo(this);
      }
    };
    // The adapter is attached before the build is requested, so the models added in buildModels
    // reach this list.
    list.setAdapter(controller.getAdapter());
    activity.setContentView(list);
    controller.requestModelBuild();
    // The explicit exact 480x800 measure and layout create the child views that getChildAt reads
    // below. Without them there would be no children to read.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);

    TextView headline = list.getChildAt(0).findViewById(R.id.headline_text_view);
    assertEquals("Push day", headline.getText().toString());
    // The padding row's height must equal the large spacing dimension in pixels, which ties
    // SpacingValue.LARGE to R.dimen.spacing_large.
    assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.spacing_large),
        list.getChildAt(1).getHeight());
  }

  @Test
  public void holderFailsOnAMissingView() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The FrameLayout is passed as parent with attachToRoot false, so the row gets layout params
    // but is not added to it.
    View row = LayoutInflater.from(activity)
        .inflate(R.layout.item_body, new FrameLayout(activity), false);

    HeadlineModel.Holder holder = new HeadlineModel.Holder();
    assertThrows(IllegalStateException.class, () -> holder.bindView(row));
  }
}
