/*
 * Relays fragment lifecycle events up a chain of fragment managers and walks a listener list for
 * each event. Every dispatch method first looks up its manager's parent fragment. When there is
 * one, it calls the same method on the dispatcher of the manager that holds that parent, with
 * recursive set to true, and that dispatcher repeats the step until it reaches a manager with no
 * parent. Only after that call returns does the method loop over its own listeners, so the topmost
 * manager's listeners are visited first and the originating manager's last. The recursive argument
 * selects listeners: false matches every listener, true only those whose flag is set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class FragmentLifecycleDispatcher {

    // Listeners carry only the recursive flag; dispatching to a matching one throws.
    public static final class Listener {
        /**
         * Marks a listener as matching events that reach this dispatcher from a child manager,
         * that is, calls made with recursive true.
         */
        public boolean recursive;
    }
    /**
     * Copy-on-write list: each loop iterates a snapshot, so adding or removing listeners during a
     * dispatch neither disturbs that pass nor raises ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<FragmentLifecycleDispatcher.Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The manager whose parent decides whether an event travels further up; it is set once in the
     * constructor.
     */
    public final FragmentManager fragmentManager;

    public FragmentLifecycleDispatcher(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Pre-attach event, with the saved-state bundle forwarded unchanged to every ancestor. Example
     * with a fragment nested two deep: the child's dispatcher calls its parent manager's
     * dispatcher, which calls the root's; the root finds no parent and loops over its listeners
     * first.
     */
    public void dispatchOnFragmentPreAttached(Fragment f, Bundle savedInstanceState, boolean recursive) {
        Fragment parent = this.fragmentManager.getParent();
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            FragmentLifecycleDispatcher dispatcher = parentFragmentManager.getLifecycleCallbacksDispatcher();
            // The forwarded call always passes true, whatever recursive was here, so ancestors
            // treat the event as coming from a child.
            dispatcher.dispatchOnFragmentPreAttached(f, savedInstanceState, true);
        }

        // The snapshot is taken after the ancestors have finished, so listeners added to this list
        // during their pass are included.
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            FragmentLifecycleDispatcher.Listener listener = (FragmentLifecycleDispatcher.Listener)iterator.next();
            if (!recursive || listener.recursive) {
                throw null;
            }
        }

    }

    /**
     * Pre-create event; the upward relay carries only the fragment and the flag.
     */
    public void dispatchOnFragmentPreCreated(Fragment f, boolean recursive) {
        this.fragmentManager.getHost().getContext();
        Fragment parent = this.fragmentManager.getParent();
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            FragmentLifecycleDispatcher dispatcher = parentFragmentManager.getLifecycleCallbacksDispatcher();
            dispatcher.dispatchOnFragmentPreCreated(f, true);
        }

        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            FragmentLifecycleDispatcher.Listener listener = (FragmentLifecycleDispatcher.Listener)iterator.next();
            if (!recursive || listener.recursive) {
                throw null;
            }
        }

    }

    /**
     * Create event; every ancestor receives the same savedInstanceState reference that was passed
     * in.
     */
    public void dispatchOnFragmentCreated(Fragment f, Bundle savedInstanceState, boolean recursive) {
        Fragment parent = this.fragmentManager.getParent();
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            FragmentLifecycleDispatcher dispatcher = parentFragmentManager.getLifecycleCallbacksDispatcher();
            dispatcher.dispatchOnFragmentCreated(f, savedInstanceState, true);
        }

        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            FragmentLifecycleDispatcher.Listener listener = (FragmentLifecycleDispatcher.Listener)iterator.next();
            if (!recursive || listener.recursive) {
                throw null;
            }
        }

    }

    /**
     * Activity-created event; no bundle is relayed, only the fragment.
     */
    public void dispatchOnFragmentActivityCreated(Fragment f, boolean recursive) {
        Fragment parent = this.fragmentManager.getParent();
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            FragmentLifecycleDispatcher dispatcher = parentFragmentManager.getLifecycleCallbacksDispatcher();
            dispatcher.dispatchOnFragmentActivityCreated(f, true);
        }

        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            FragmentLifecycleDispatcher.Listener listener = (FragmentLifecycleDispatcher.Listener)iterator.next();
            if (!recursive || listener.recursive) {
                throw null;
            }
        }

    }

    /**
     * Start event. A manager whose getParent returns null ends the chain, so for a top-level
     * manager only this dispatcher's listeners are considered.
     */
    public void dispatchOnFragmentStarted(Fragment f, boolean recursive) {
        Fragment parent = this.fragmentManager.getParent();
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            FragmentLifecycleDispatcher dispatcher = parentFragmentManager.getLifecycleCallbacksDispatcher();
            dispatcher.dispatchOnFragmentStarted(f, true);
        }

        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            FragmentLifecycleDispatcher.Listener listener = (FragmentLifecycleDispatcher.Listener)iterator.next();
            if (!recursive || listener.recursive) {
                throw null;
            }
        }

    }

    /**
     * Resume event, relayed upward with recursive true before the local loop, in the same order as
     * the other events.
     */
    public void dispatchOnFragmentResumed(Fragment f, boolean recursive) {
        Fragment parent = this.fragmentManager.getParent();
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            FragmentLifecycleDispatcher dispatcher = parentFragmentManager.getLifecycleCallbacksDispatcher();
            dispatcher.dispatchOnFragmentResumed(f, true);
        }

        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            FragmentLifecycleDispatcher.Listener listener = (FragmentLifecycleDispatcher.Listener)iterator.next();
            if (!recursive || listener.recursive) {
                throw null;
            }
        }

    }

    /**
     * Pause event, relayed upward with no extra payload.
     */
    public void dispatchOnFragmentPaused(Fragment f, boolean recursive) {
        this.fragmentManager.getHost().getContext();
        Fragment parent = this.fragmentManager.getParent();
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            FragmentLifecycleDispatcher dispatcher = parentFragmentManager.getLifecycleCallbacksDispatcher();
            dispatcher.dispatchOnFragmentPaused(f, true);
        }

        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            FragmentLifecycleDispatcher.Listener listener = (FragmentLifecycleDispatcher.Listener)iterator.next();
            if (!recursive || listener.recursive) {
                throw null;
            }
        }

    }

    /**
     * Save-state event; outState is passed by reference to each ancestor dispatcher, so every
     * level works on one bundle object.
     */
    public void dispatchOnFragmentSaveInstanceState(Fragment f, Bundle outState, boolean recursive) {
        Fragment parent = this.fragmentManager.getParent();
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            FragmentLifecycleDispatcher dispatcher = parentFragmentManager.getLifecycleCallbacksDispatcher();
            dispatcher.dispatchOnFragmentSaveInstanceState(f, outState, true);
        }

        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            FragmentLifecycleDispatcher.Listener listener = (FragmentLifecycleDispatcher.Listener)iterator.next();
            if (!recursive || listener.recursive) {
                throw null;
            }
        }

    }

    /**
     * Stop event. The relay makes one call per ancestor manager: two nested parent fragments give
     * two forwarded calls before this loop runs.
     */
    public void dispatchOnFragmentStopped(Fragment f, boolean recursive) {
        Fragment parent = this.fragmentManager.getParent();
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            FragmentLifecycleDispatcher dispatcher = parentFragmentManager.getLifecycleCallbacksDispatcher();
            dispatcher.dispatchOnFragmentStopped(f, true);
        }

        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            FragmentLifecycleDispatcher.Listener listener = (FragmentLifecycleDispatcher.Listener)iterator.next();
            if (!recursive || listener.recursive) {
                throw null;
            }
        }

    }

    /**
     * Pre-destroy event; unlike Destroyed it carries a bundle, which is relayed unchanged.
     */
    public void dispatchOnFragmentPreDestroyed(Fragment f, Bundle savedInstanceState, boolean recursive) {
        Fragment parent = this.fragmentManager.getParent();
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            FragmentLifecycleDispatcher dispatcher = parentFragmentManager.getLifecycleCallbacksDispatcher();
            dispatcher.dispatchOnFragmentPreDestroyed(f, savedInstanceState, true);
        }

        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            FragmentLifecycleDispatcher.Listener listener = (FragmentLifecycleDispatcher.Listener)iterator.next();
            if (!recursive || listener.recursive) {
                throw null;
            }
        }

    }

    /**
     * Destroy event, forwarded with only the fragment before local listeners are matched.
     */
    public void dispatchOnFragmentDestroyed(Fragment f, boolean recursive) {
        Fragment parent = this.fragmentManager.getParent();
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            FragmentLifecycleDispatcher dispatcher = parentFragmentManager.getLifecycleCallbacksDispatcher();
            dispatcher.dispatchOnFragmentDestroyed(f, true);
        }

        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            FragmentLifecycleDispatcher.Listener listener = (FragmentLifecycleDispatcher.Listener)iterator.next();
            if (!recursive || listener.recursive) {
                throw null;
            }
        }

    }

    /**
     * View-destroyed event; the relay never inspects f or its view and only walks the manager
     * chain.
     */
    public void dispatchOnFragmentViewDestroyed(Fragment f, boolean recursive) {
        Fragment parent = this.fragmentManager.getParent();
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            FragmentLifecycleDispatcher dispatcher = parentFragmentManager.getLifecycleCallbacksDispatcher();
            dispatcher.dispatchOnFragmentViewDestroyed(f, true);
        }

        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            FragmentLifecycleDispatcher.Listener listener = (FragmentLifecycleDispatcher.Listener)iterator.next();
            if (!recursive || listener.recursive) {
                throw null;
            }
        }

    }

    /**
     * View-created event, the only one that carries a view; both v and savedInstanceState are
     * passed up unchanged.
     */
    public void dispatchOnFragmentViewCreated(Fragment f, View v, Bundle savedInstanceState, boolean recursive) {
        Fragment parent = this.fragmentManager.getParent();
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            FragmentLifecycleDispatcher dispatcher = parentFragmentManager.getLifecycleCallbacksDispatcher();
            dispatcher.dispatchOnFragmentViewCreated(f, v, savedInstanceState, true);
        }

        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            FragmentLifecycleDispatcher.Listener listener = (FragmentLifecycleDispatcher.Listener)iterator.next();
            if (!recursive || listener.recursive) {
                throw null;
            }
        }

    }

    /**
     * Detach event; the recursion stops at the first manager that has no parent fragment.
     */
    public void dispatchOnFragmentDetached(Fragment f, boolean recursive) {
        Fragment parent = this.fragmentManager.getParent();
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            FragmentLifecycleDispatcher dispatcher = parentFragmentManager.getLifecycleCallbacksDispatcher();
            dispatcher.dispatchOnFragmentDetached(f, true);
        }

        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            FragmentLifecycleDispatcher.Listener listener = (FragmentLifecycleDispatcher.Listener)iterator.next();
            if (!recursive || listener.recursive) {
                throw null;
            }
        }

    }



}
