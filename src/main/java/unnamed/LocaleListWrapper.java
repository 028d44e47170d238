/*
 * Adapts an android.os.LocaleList to LocaleListInterface, passing each query straight to the
 * wrapped list and exposing it again through unwrap.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListInterface {
   public final LocaleList mLocaleList;

   public LocaleListWrapper(Object localeList) {
      // Any object that is not a LocaleList fails here with a ClassCastException.
      this.mLocaleList = (LocaleList)localeList;
   }

   @Override
   public boolean equals(Object other) {
      // Two wrappers are equal when their unwrapped LocaleLists are, which keeps equals consistent
      // with hashCode below.
      return this.mLocaleList.equals(((LocaleListInterface)other).unwrap());
   }

   @Override
   public Locale get(int index) {
      return this.mLocaleList.get(index);
   }

   @Override
   public int hashCode() {
      return this.mLocaleList.hashCode();
   }

   @Override
   public boolean isEmpty() {
      return this.mLocaleList.isEmpty();
   }

   @Override
   public int size() {
      return this.mLocaleList.size();
   }

   @Override
   public String toLanguageTags() {
      return this.mLocaleList.toLanguageTags();
   }

   @Override
   public String toString() {
      return this.mLocaleList.toString();
   }

   @Override
   public Object unwrap() {
      return this.mLocaleList;
   }
}
