/*
 * Walks the shown screen's views depth first and prints every visible non-empty text. Bottom
 * navigation tabs are printed from the menu instead of from their child views. When MainActivity
 * finishes itself and starts another screen, that screen is built and laid out by hand before the
 * walk. In NATIVE graphics mode, the laid-out root view is drawn into a bitmap at its own size.
 */
package com.ralnevik.workoutapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnevik.workoutapp.main.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a user would: creates MainApplication, launches MainActivity (following it into
 * the onboarding on a first start), prints the texts the screen shows and, when native graphics is on (-Drobolectric.graphicsMode=NATIVE,
 * x86_64 only), saves target/screenshot.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() throws Exception {
    Activity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    // Running the posted work first records any activity MainActivity starts as part of its first
    // frames.
    ShadowLooper.idleMainLooper();
    // a first start hands on to the onboarding: show the screen MainActivity opened
    Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
    // Taken only when MainActivity finished itself and left an intent behind. A returning user
    // stays on MainActivity and skips this branch.
    if (activity.isFinishing() && next != null) {
      // not made visible: the tour's rows scroll on frame after frame, so it is laid out by hand
      activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
          .create().start().postCreate(null).resume().get();
      // Lets the new screen's posted work run before it is measured.
      ShadowLooper.idleMainLooper();
      View decor = activity.getWindow().getDecorView();
      android.util.DisplayMetrics display = activity.getResources().getDisplayMetrics();
      // Without visible() no layout pass happens. Measuring and laying out the decor view at the
      // display's exact size gives it a non-zero width and height for the walk and the bitmap.
      decor.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
      decor.layout(0, 0, display.widthPixels, display.heightPixels);
    }
    System.out.println("Application: " + activity.getApplication().getClass().getName());
    System.out.println("Screen: " + activity.getClass().getName());
    View root = activity.getWindow().getDecorView();
    print(root);

    if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
      // The bitmap takes the root's laid-out size. Android rejects a zero width or height, so this
      // depends on layout having run.
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Screenshot: target/screenshot.png");
    }
  }

  private static void print(View view) {
    // A view that is not VISIBLE is skipped together with all its children.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    // The tabs' titles and checked state are read from the menu. The early return keeps the same
    // labels from being printed again from the child views.
    if (view instanceof BottomNavigationView) {
      BottomNavigationView navigation = (BottomNavigationView) view;
      for (int i = 0; i < navigation.getMenu().size(); i++) {
        System.out.println("  [tab] " + navigation.getMenu().getItem(i).getTitle()
            + (navigation.getMenu().getItem(i).isChecked() ? " (selected)" : ""));
      }
      return;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
    }
  }
}
