/*
 * An abstract view group for a bar with an optional action menu: it resolves a themed context,
 * keeps a content height, offers helpers to measure and place children left-to-right or reversed,
 * and fades itself in and out. animateToVisibility, setVisibility and VisibilityAnimListener share
 * currentAnimator: preparing an animation registers it, its end clears it and applies the target
 * visibility unless it was cancelled, and a direct visibility change cancels it. The touch and
 * hover handlers always return true, so events over the bar are consumed there.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

public abstract class Schedulers extends ViewGroup {
   public final Schedulers.VisibilityAnimListener animationListener = this.new VisibilityAnimListener();
   public ActionMenuView actionMenuView;
   public androidx.appcompat.widget.a menuPresenter;
   public int contentHeight;
   public ViewAnimator currentAnimator;
   public boolean touchBlocked;
   public boolean hoverBlocked;
   public final Context themedContext;

   public Schedulers(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public Schedulers(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      TypedValue value = new TypedValue();
      // Wraps the context in the resolved theme only when the attribute resolves to a non-zero
      // resource id, otherwise the given context is used as is.
      if (context.getTheme().resolveAttribute(AttrIds.themeAttr, value, true) && value.resourceId != 0) {
         this.themedContext = new ContextThemeWrapper(context, value.resourceId);
      } else {
         this.themedContext = context;
      }

   }

   /**
    * Moves a coordinate toward or away from the start: offset(100, 30, true) gives 70 and
    * offset(100, 30, false) gives 130.
    */
   public static int offset(int position, int amount, boolean reverse) {
      if (reverse) {
         position -= amount;
      } else {
         position += amount;
      }

      return position;
   }

   public int measureViewLeft(View child, int availableWidth, int heightSpec, int spacing) {
      // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the child may be narrower than
      // availableWidth. With 200 available, a 150-wide child and spacing 10 the result is 40; a
      // 195-wide child gives 0 through the clamp.
      child.measure(MeasureSpec.makeMeasureSpec(availableWidth, Integer.MIN_VALUE), heightSpec);
      return Math.max(0, availableWidth - child.getMeasuredWidth() - spacing);
   }

   public int positionChild(View child, int x, int y, int contentHeight, boolean reverse) {
      int width = child.getMeasuredWidth();
      int height = child.getMeasuredHeight();
      // Centers the child vertically in contentHeight: a 20-high child in 48 moves down 14.
      y += (contentHeight - height) / 2;
      if (reverse) {
         child.layout(x - width, y, x, y + height);
      } else {
         child.layout(x, y, x + width, y + height);
      }

      // Returns the signed width rather than a new position, so callers add it themselves: a
      // 40-wide child gives -40 when reversed and 40 otherwise.
      if (reverse) {
         x = -width;
      } else {
         x = width;
      }

      return x;
   }

   public ViewAnimator animateToVisibility(int visibility, long duration) {
      // A running animation is cancelled first so its end callback cannot apply an old target
      // visibility.
      if (this.currentAnimator != null) {
         this.currentAnimator.cancel();
      }

      ViewAnimator animator;
      // 0 is View.VISIBLE. A hidden view is set fully transparent before fading in, so the fade
      // starts at alpha 0.
      if (visibility == 0) {
         if (this.getVisibility() != 0) {
            this.setAlpha(0.0F);
         }

         animator = ViewAnimatorCompat.animate(this).alpha(1.0F);
         animator.setDuration(duration);
         animator.setListener(this.animationListener.setupAnimation(animator, visibility));
      } else {
         animator = ViewAnimatorCompat.animate(this).alpha(0.0F);
         animator.setDuration(duration);
         animator.setListener(this.animationListener.setupAnimation(animator, visibility));
      }

      return animator;
   }

   /**
    * While an animation is registered, reports where it is heading rather than the current
    * visibility.
    */
   public int getAnimatedVisibility() {
      int visibility;
      if (this.currentAnimator != null) {
         visibility = this.animationListener.targetVisibility;
      } else {
         visibility = this.getVisibility();
      }

      return visibility;
   }

   public int getContentHeight() {
      return this.contentHeight;
   }

   @Override
   public void onConfigurationChanged(Configuration configuration) {
      super.onConfigurationChanged(configuration);
      // Reloads the content height from styled attributes on every configuration change, then
      // forwards the change to the menu presenter if there is one.
      TypedArray array = this.getContext().obtainStyledAttributes((AttributeSet)null, StyleableIds.styleableAttrs, AttrIds.defaultStyleAttr, 0);
      this.setContentHeight(array.getLayoutDimension(StyleableIds.heightIndex, 0));
      array.recycle();
      androidx.appcompat.widget.a presenter = this.menuPresenter;
      if (presenter != null) {
         presenter.H(configuration);
      }

   }

   @Override
   public boolean onHoverEvent(MotionEvent event) {
      int action = event.getActionMasked();
      // 9 is hover enter, 10 hover exit and 3 cancel. If the parent handler ignores the enter, the
      // rest of that hover sequence skips it until exit or cancel.
      if (action == 9) {
         this.hoverBlocked = false;
      }

      boolean handled;
      if (!this.hoverBlocked) {
         handled = super.onHoverEvent(event);
         if (action == 9 && !handled) {
            this.hoverBlocked = true;
         }
      }

      if (action == 10 || action == 3) {
         this.hoverBlocked = false;
      }

      return true;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      int action = event.getActionMasked();
      // 0 is down, 1 up and 3 cancel. A gesture whose down was not handled bypasses the parent
      // handler until it ends.
      if (action == 0) {
         this.touchBlocked = false;
      }

      boolean handled;
      if (!this.touchBlocked) {
         handled = super.onTouchEvent(event);
         if (action == 0 && !handled) {
            this.touchBlocked = true;
         }
      }

      if (action == 1 || action == 3) {
         this.touchBlocked = false;
      }

      return true;
   }

   public void setContentHeight(int height) {
      this.contentHeight = height;
      this.requestLayout();
   }

   @Override
   public void setVisibility(int visibility) {
      // Setting the same value does nothing. Otherwise the running animation is cancelled, so its
      // end callback cannot override this call.
      if (visibility != this.getVisibility()) {
         if (this.currentAnimator != null) {
            this.currentAnimator.cancel();
         }

         super.setVisibility(visibility);
      }

   }

   /**
    * Holds the target of the current fade and whether it was cancelled. Its callbacks call the
    * superclass setVisibility, bypassing the override that would cancel currentAnimator.
    */
   public class VisibilityAnimListener implements AnimatorListener {
      public boolean cancelled = false;
      public int targetVisibility;

      @Override
      public void onAnimationEnd(View view) {
         // A cancelled animation leaves currentAnimator and visibility as they are, since whatever
         // cancelled it is handling the state.
         if (!this.cancelled) {
            Schedulers.this.currentAnimator = null;
            Schedulers.super.setVisibility(this.targetVisibility);
         }

      }

      @Override
      public void onAnimationStart(View view) {
         // Makes the view visible at the start of either fade, so a fade-out stays on screen until
         // its end applies the target.
         Schedulers.super.setVisibility(0);
         this.cancelled = false;
      }

      @Override
      public void onAnimationCancel(View view) {
         this.cancelled = true;
      }

      /**
       * Must be called before the animation runs: it registers the animator as current and records
       * the visibility to apply at its end.
       */
      public VisibilityAnimListener setupAnimation(ViewAnimator animator, int visibility) {
         Schedulers.this.currentAnimator = animator;
         this.targetVisibility = visibility;
         return this;
      }
   }
}
