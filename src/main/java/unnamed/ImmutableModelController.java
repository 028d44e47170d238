/*
 * A model list that starts with notifications paused. Once resetModels runs, it installs an
 * observer that throws IllegalStateException on any insertion or removal, which fixes the models
 * from then on.
 */
package unnamed;

public class ImmutableModelController extends ModelList {
    /**
     * Shared by all instances; it rejects only insertions and removals, the two callbacks it
     * overrides.
     */
    public static final ModelList.Observer IMMUTABLE_OBSERVER = new ModelList.Observer() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            throw new IllegalStateException("Models cannot be changed once they are added to the controller");
        }
        
        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            throw new IllegalStateException("Models cannot be changed once they are added to the controller");
        }
    };

    public ImmutableModelController(int modelQueueSize) {
        super(modelQueueSize);
        pauseNotifications();
    }
    
    // Installs an observer that rejects any further model change, then resumes notifications.
    public void resetModels() {
        setObserver(IMMUTABLE_OBSERVER);
        resumeNotifications();
    }
}
