/*
 * Binds an Exercise's name into a TextView inside a RelativeLayout, and tracks pending work as bit
 * flags in mDirtyFlags. setExercise sets bit 0x1 and markAllDirty sets bit 0x2, and each then
 * requests a rebind. executeBindings takes and clears the flags under the object lock. If either
 * bit was set, it pushes the name into nameText, or null when no exercise is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevik.workoutapp.common.data.local.model.Exercise;

public class ExerciseItemBinding extends BaseExerciseItemBinding  {

    public static final SparseIntArray sViewsWithIds = null;
    public final RelativeLayout rootLayout;
    public final TextView nameText;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * markAllDirty call.
     */
    public long mDirtyFlags = -1L;

    public ExerciseItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps two views from the root into the bindings array: index 0 is the layout and index 1
        // is the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    public ExerciseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        markAllDirty();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped out under the lock, so a setExercise call made during binding sets
            // a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Exercise exercise = mExercise;
        java.lang.String exerciseGetName = null;

        // Mask 0x3 covers both the exercise bit and the full-rebind bit, so flags of 0x2 from
        // markAllDirty still refresh the text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (exercise != null) {
                    // read exercise.getName()
                    exerciseGetName = exercise.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, exerciseGetName);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setExercise(Exercise Exercise) {
        this.mExercise = Exercise;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }



    public void markAllDirty() {
            synchronized(this) {
                // Assigns rather than ORs, so any bits already set are replaced by the full-rebind
                // bit alone.
                mDirtyFlags = 0x2L;
            }
            requestRebind();
    }

}
