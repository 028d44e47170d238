/*
 * Keeps one view-model store per back-stack entry id in an insertion-ordered map. Stores are
 * created on first request and cleared either one at a time or all together. FACTORY builds
 * instances of this class, and the companion's create obtains one for a given store by passing
 * that store and FACTORY.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NavControllerViewModel extends BaseViewModel implements StoreOwner {
    public static final NavControllerViewModelFactory Companion = new NavControllerViewModelFactory(null);
    public static final androidx.lifecycle.z.c FACTORY = new androidx.lifecycle.z.c() {
        @Override
        public BaseViewModel a(CreationParams modelType, Extras extras) {
            return FactoryDefaults.createFromParams(this, modelType, extras);
        }

        @Override
        public <T extends BaseViewModel> T b(Class<T> modelClass) {
            // Ignores the requested class and always builds a new NavControllerViewModel, so this
            // factory fits only that type.
            return (T) new NavControllerViewModel();
        }

        @Override
        public BaseViewModel c(Class modelClass, Extras extras) {
            return FactoryDefaults.createFromClass(this, modelClass, extras);
        }
    };
    public final Map<String, ViewStore> viewModelStores = new LinkedHashMap<>();

    public static final class NavControllerViewModelFactory {
        public NavControllerViewModelFactory() {

        }

        public NavControllerViewModelFactory(DefaultsMarker marker) {
            this();
        }

        public final NavControllerViewModel create(ViewStore viewModelStore) {
            return new androidx.lifecycle.z(viewModelStore, NavControllerViewModel.getFactory(), null, 4, null).b(NavControllerViewModel.class);
        }
    }

    @Override
    public ViewStore getStore(String backStackEntryId) {
        ViewStore viewModelStore = this.viewModelStores.get(backStackEntryId);
        // The first lookup for an id creates and records an empty store; later lookups for the
        // same id return that same store.
        if (viewModelStore == null) {
            viewModelStore = new ViewStore();
            this.viewModelStores.put(backStackEntryId, viewModelStore);
        }
        return viewModelStore;
    }

    @Override
    public void clearStores() {
        // Each store is cleared before the map is emptied, so every store held is cleared rather
        // than just forgotten.
        for (ViewStore viewModelStore : viewModelStores.values()) {
            viewModelStore.clear();
        }
        this.viewModelStores.clear();
    }

    public final void clearStore(String backStackEntryId) {
        // Removing before clearing means a repeated or unknown id finds nothing and does nothing.
        ViewStore viewModelStore = viewModelStores.remove(backStackEntryId);
        if (viewModelStore != null) {
            viewModelStore.clear();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NavControllerViewModel{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("} ViewModelStores (");
        // Ids are listed comma-separated in insertion order, for example
        // NavControllerViewModel{1b6d3586} ViewModelStores (a, b).
        Iterator<String> it = viewModelStores.keySet().iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append(')');
        return sb.toString();
    }

    public static final androidx.lifecycle.z.c getFactory() {
        return FACTORY;
    }
}
