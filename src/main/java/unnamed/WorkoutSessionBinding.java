/*
 * Data binding for a workout session row. The constructor maps the inflated layout into a two-slot
 * array, with the RelativeLayout root at index 0 and the date TextView at index 1, then marks the
 * binding dirty and requests a rebind. executeBindings only clears the dirty flags, and setSession
 * stores the session without flagging a change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;

public class WorkoutSessionBinding extends BaseWorkoutSessionBinding {

    /**
     * Maps view ids to binding slots; only the date text view gets an id-based slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_text_view, 1);
    }

    /**
     * Starts with all bits set. initialize sets it to 2, so hasPendingBindings reports true until
     * executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public final RelativeLayout mRoot;

    public WorkoutSessionBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of binding slots that mapBindings fills.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    public WorkoutSessionBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[1]);
        mRoot = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag tags the view with this binding.
        mRoot.setTag(null);
        setRootTag(view);
        initialize();
    }

    @Override
    public void executeBindings() {
        synchronized (this) { mDirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0L; }
    }

    @Override
    public void setSession(WorkoutSession workoutSession) {
        this.workoutSession = workoutSession;
    }

    // Marks the bindings dirty and schedules a rebind
    public void initialize() {
        synchronized (this) { mDirtyFlags = 2L; }
        requestRebind();
    }
}
