/*
 * Drives a name screen. Typed names go into a subject, are debounced, and become the photo search
 * term for the view, and a selected photo is reported back to the repository. The constructor
 * registers the presenter with the view, onAttach loads photos for the default term, and
 * observeName must be called before later name changes reach the view.
 */
package unnamed;

import com.ralnevik.workoutapp.data.model.unsplash.Photo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class NamePresenter implements NameScreenPresenter
{
    public final PhotoRepository repository;
    public ValueSubject<String> nameSubject;
    public final NameScreenView view;
    
    public NamePresenter(final NameScreenView view, final PhotoRepository repository) {
        this.nameSubject = ValueSubject.create();
        this.view = view;
        this.repository = repository;
        view.setPresenter(this);
    }
    
    @Override
    public void observeName() {
        // Debounce waits 400 ms after the last change, on the main thread; skip(1) drops the first
        // name that survives it, and a null or empty name maps to the default term, so clearing
        // the field reloads gym photos.
        this.nameSubject.debounce(400L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).skip(1L).map(new Function<String, String>() {
            @Override
            public String apply(final String name) {
                if (name == null || name.isEmpty()) {
                    return "gym";
                }
                return name;
            }
        }).subscribe(new Consumer<String>() {
            @Override
            public void accept(final String s) {
                // Each settled name triggers a fresh load on the view with the repository and that
                // term.
                NamePresenter.this.view.loadPhotos(NamePresenter.this.repository, s);
            }
        });
    }
    
    @Override
    public void onPhotoSelected(final Photo photo) {
        if (photo != null) {
            // The mark-used call runs on the io scheduler, its result and any error are ignored, and
            // a null photo is skipped.
            this.repository.markPhotoUsed(photo.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(final Object result) {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(final Throwable throwable) {
                }
            });
        }
    }
    
    @Override
    public void onNameChanged(final String s) {
        // Every change feeds the subject; the debounce in observeName decides which values reach
        // the view.
        this.nameSubject.onNext(s);
    }
    
    @Override
    public void onAttach() {
        // The default term is loaded right away, without waiting on the debounce.
        this.view.loadPhotos(this.repository, "gym");
    }
}
