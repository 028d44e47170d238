/*
 * Adapts DateSelectionModel to Epoxy as a chainable model that holds an interval, start and end
 * times in milliseconds, a first day of week, and previous and next click listeners, bound through
 * the date selection layout. A controller fills it through the setters, then addTo puts it in the
 * controller and records its hash. Epoxy uses equals to tell whether a rebuilt model differs from
 * the bound one, and the pre- and post-bind checks compare the live hash with the recorded one.
 * Both listeners enter equals and hashCode only as present or absent.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.ralnevik.workoutapp.R;

import unnamed.DateInterval;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.settings.DayOfWeek;

/**
 * Chainable subclass of DateSelectionModel. Each field setter calls onMutation() before it assigns and
 * returns this.
 */
public class DateSelectionModel2 extends DateSelectionModel implements GeneratedModel<DateSelectionModel.Holder> {
   @Override
   public Holder createNewHolder(ViewParent parent) {
      return new Holder();
   }

   public DateSelectionModel2 setDateInterval(DateInterval dateInterval) {
      onMutation();
      this.dateInterval = dateInterval;
      return this;
   }

   /**
    * Stores the value as given, and nothing here checks it against startMillis, so an end before
    * the start passes through unchanged.
    */
   public DateSelectionModel2 setEndDate(long endMillis) {
      onMutation();
      this.endMillis = endMillis;
      return this;
   }

   public DateSelectionModel2 setFirstDayOfWeek(DayOfWeek firstDayOfWeek) {
      onMutation();
      this.firstDayOfWeek = firstDayOfWeek;
      return this;
   }

   @Override
   public void handlePostBind(Holder holder, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(EpoxyViewHolder modelController, Holder holder, int position) {
      // Throws if the hash no longer matches the one recorded in addTo, for example after
      // setStartDate or setEndDate ran with a new value once the model was added.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public DateSelectionModel2 id(long id) {
      super.id(id);
      return this;
   }

   public DateSelectionModel2 setNextClickListener(View.OnClickListener nextClickListener) {
      // Setting a different non-null listener alone does not alter equals or hashCode, so it
      // neither trips the bind-time checks nor makes Epoxy see a changed model.
      onMutation();
      this.nextClickListener = nextClickListener;
      return this;
   }

   public DateSelectionModel2 setPreviousClickListener(View.OnClickListener previousClickListener) {
      onMutation();
      this.previousClickListener = previousClickListener;
      return this;
   }

   public DateSelectionModel2 setSpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback callback) {
      super.spanSizeOverride(callback);
      return this;
   }

   public DateSelectionModel2 setStartDate(long startMillis) {
      onMutation();
      this.startMillis = startMillis;
      return this;
   }

   @Override
   public void unbind(Holder holder) {
      super.unbind(holder);
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof DateSelectionModel2)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         DateSelectionModel2 model = (DateSelectionModel2)other;
         if (this.dateInterval != null) {
            if (!this.dateInterval.equals(model.dateInterval)) {
               return false;
            }
         } else if (model.dateInterval != null) {
            return false;
         }

         // The times are primitives compared with !=, so a difference of one millisecond makes the
         // models unequal.
         if (this.startMillis != model.startMillis) {
            return false;
         } else if (this.endMillis != model.endMillis) {
            return false;
         } else {
            if (this.firstDayOfWeek != null) {
               if (!this.firstDayOfWeek.equals(model.firstDayOfWeek)) {
                  return false;
               }
            } else if (model.firstDayOfWeek != null) {
               return false;
            }

            // listenerMissing is reused below for the next listener once the previous-listener
            // check has passed.
            boolean listenerMissing;
            if (this.previousClickListener == null) {
               listenerMissing = true;
            } else {
               listenerMissing = false;
            }

            boolean otherPreviousMissing;
            if (model.previousClickListener == null) {
               otherPreviousMissing = true;
            } else {
               otherPreviousMissing = false;
            }

            if (listenerMissing != otherPreviousMissing) {
               return false;
            } else {
               if (this.nextClickListener == null) {
                  listenerMissing = true;
               } else {
                  listenerMissing = false;
               }

               boolean otherNextMissing;
               if (model.nextClickListener == null) {
                  otherNextMissing = true;
               } else {
                  otherNextMissing = false;
               }

               if (listenerMissing != otherNextMissing) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }
   }

   @Override
   public void addTo(com.airbnb.epoxy.EpoxyController controller) {
      super.addTo(controller);
      // Runs after super.addTo, so the hash it records includes every field set before the model
      // was added.
      this.addWithDebugValidation(controller);
   }

   @Override
   public int hashCode() {
      int superHash = super.hashCode();
      // A null interval or a null first day contributes 0, which matches equals, where two nulls
      // count as equal.
      int intervalHash;
      if (this.dateInterval != null) {
         intervalHash = this.dateInterval.hashCode();
      } else {
         intervalHash = 0;
      }

      long start = this.startMillis;
      long end = this.endMillis;
      int dayHash;
      if (this.firstDayOfWeek != null) {
         dayHash = this.firstDayOfWeek.hashCode();
      } else {
         dayHash = 0;
      }

      byte previousFlag;
      if (this.previousClickListener != null) {
         previousFlag = 1;
      } else {
         previousFlag = 0;
      }

      byte nextFlag;
      if (this.nextClickListener != null) {
         nextFlag = 1;
      } else {
         nextFlag = 0;
      }

      // 28629151 is 31 to the fifth power
      int partialHash = 31 * (intervalHash + superHash * 28629151);
      // Each long is folded to an int by XORing its high 32 bits into its low 32 bits, as
      // Long.hashCode does. For example, 4294967297 has both halves equal to 1, so it folds to 0.
      // The fields then enter in the order interval, start, end, day, previous, next, with each
      // step multiplying by 31.
      return 31 * (31 * (31 * (31 * (partialHash + (int)(start ^ start >>> 32)) + (int)(end ^ end >>> 32)) + dayHash) + previousFlag) + nextFlag;
   }

   @Override
   public int getDefaultLayout() {
      return R.layout.item_statistics_date_selection;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Labels use the setter names startDate and endDate rather than the field names.
      builder.append("DateSelectionModel_{dateInterval=");
      builder.append(this.dateInterval);
      builder.append(", startDate=");
      builder.append(this.startMillis);
      builder.append(", endDate=");
      builder.append(this.endMillis);
      builder.append(", firstDayOfWeek=");
      builder.append(this.firstDayOfWeek);
      builder.append(", previousClickListener=");
      builder.append(this.previousClickListener);
      builder.append(", nextClickListener=");
      builder.append(this.nextClickListener);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }
}
