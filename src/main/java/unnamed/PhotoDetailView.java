/*
 * View contract for showing one photo or its URL and hiding progress.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.data.model.unsplash.Photo;

public interface PhotoDetailView extends BaseView {

    void hideProgress();

    void showPhoto(Photo photo);

    void showPhotoUrl(String url);
}
