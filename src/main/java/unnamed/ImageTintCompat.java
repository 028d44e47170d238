/*
 * Reads and writes an ImageView's image tint list and tint mode through static methods. Each outer
 * method forwards its call to the nested ImageTintImpl, which calls the matching ImageView
 * accessor directly.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public class ImageTintCompat
{
    /**
     * These getters return what the view currently holds, so a value set through the setters below
     * reads back here.
     */
    public static ColorStateList getImageTint(final ImageView imageView) {
        return ImageTintImpl.getTint(imageView);
    }
    
    public static PorterDuff.Mode getImageTintMode(final ImageView imageView) {
        return ImageTintImpl.getTintMode(imageView);
    }
    
    public static void setImageTint(final ImageView imageView, final ColorStateList list) {
        ImageTintImpl.setTint(imageView, list);
    }
    
    public static void setImageTintMode(final ImageView imageView, final PorterDuff.Mode mode) {
        ImageTintImpl.setTintMode(imageView, mode);
    }
    
    /**
     * Keeps the direct ImageView calls in one place, separate from the forwarding methods of the
     * outer class.
     */
    public static class ImageTintImpl
    {
        public static ColorStateList getTint(final ImageView imageView) {
            return imageView.getImageTintList();
        }
        
        public static PorterDuff.Mode getTintMode(final ImageView imageView) {
            return imageView.getImageTintMode();
        }
        
        public static void setTint(final ImageView imageView, final ColorStateList imageTintList) {
            imageView.setImageTintList(imageTintList);
        }
        
        public static void setTintMode(final ImageView imageView, final PorterDuff.Mode imageTintMode) {
            imageView.setImageTintMode(imageTintMode);
        }
    }
}
