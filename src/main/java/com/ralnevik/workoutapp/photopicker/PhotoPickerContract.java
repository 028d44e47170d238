/*
 * Declares the photo picker's roles: the presenter loads photos, takes search text and requests
 * downloads, and the view receives a service and a query to fetch results with.
 */
package com.ralnevik.workoutapp.photopicker;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.data.model.unsplash.Photo;
import com.ralnevik.workoutapp.data.source.remote.UnsplashService;

public class PhotoPickerContract {
    public interface View extends BaseView<Presenter> {
        void updateView(UnsplashService unsplashService, String query);
    }

    public interface Presenter extends BasePresenter {
        void loadPhotos();

        void search(String query);

        void downloadPhoto(Photo photo);
    }
}
