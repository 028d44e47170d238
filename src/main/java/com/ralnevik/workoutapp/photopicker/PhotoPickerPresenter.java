/*
 * Tells the photo picker view which query to show and which service to fetch it through.
 * loadPhotos shows the default "gym" query at once. search pushes text into a subject that
 * subscribe turns into debounced view updates, so subscribe must run before searches take effect.
 * downloadPhoto sends a download request for a chosen photo's id on the io scheduler.
 */
package com.ralnevik.workoutapp.photopicker;

import com.ralnevik.workoutapp.data.model.unsplash.Photo;
import com.ralnevik.workoutapp.data.source.remote.UnsplashService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class PhotoPickerPresenter implements PhotoPickerContract.Presenter {

    private final PhotoPickerContract.View photoPickerView;
    private final UnsplashService unsplashService;

    /**
     * A PublishSubject passes on only values emitted after it is subscribed, so searches made
     * before subscribe are lost.
     */
    private PublishSubject<String> searchSubject = PublishSubject.create();

    public PhotoPickerPresenter(PhotoPickerContract.View photoPickerView, UnsplashService unsplashService) {
        this.photoPickerView = photoPickerView;
        this.unsplashService = unsplashService;
        this.photoPickerView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Only text left unchanged for 400 ms gets through, so typing "r", "ru", "run" quickly
        // gives one value, "run". skip(1) then drops the first such settled value after
        // subscribing.
        searchSubject.debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .skip(1)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String query) throws Exception {
                        // Empty text falls back to the same default query that loadPhotos uses.
                        if (query == null || query.isEmpty()) {
                            return "gym";
                        }

                        return query;
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String query) throws Exception {
                        photoPickerView.updateView(unsplashService, query);
                    }
                });
    }

    @Override
    public void loadPhotos() {
        photoPickerView.updateView(unsplashService, "gym");
    }

    @Override
    public void search(String query) {
        searchSubject.onNext(query);
    }

    @Override
    public void downloadPhoto(Photo photo) {
        // A null photo is ignored and no request is sent.
        if (photo != null) {
            unsplashService.downloadPhoto(photo.getId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object result) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }
    }
}
