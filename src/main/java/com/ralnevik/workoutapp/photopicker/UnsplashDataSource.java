/*
 * Pages through photo search results for one fixed query for an AndroidX paged list. The first
 * load asks for page 1 with the requested size and remembers that size. Each later page uses the
 * same size, with a page key starting at 2 and rising by one. Requests run on the io scheduler,
 * results arrive on the main thread, and the listener hears only about the first page's outcome.
 */
package com.ralnevik.workoutapp.photopicker;

import androidx.paging.PageKeyedDataSource;

import com.ralnevik.workoutapp.data.model.unsplash.Photo;
import com.ralnevik.workoutapp.data.model.unsplash.SearchResults;
import com.ralnevik.workoutapp.data.source.remote.UnsplashService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UnsplashDataSource extends PageKeyedDataSource<Integer, Photo> {

    private final UnsplashService unsplashService;
    private final String query;
    private final Listener listener;
    /**
     * Set by loadInitial and reused by loadAfter, so loadInitial must run first for later pages to
     * get a size.
     */
    private int initialLoadSize;

    public UnsplashDataSource(UnsplashService unsplashService, String query, Listener listener) {
        this.unsplashService = unsplashService;
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, final LoadInitialCallback<Integer, Photo> callback) {
        initialLoadSize = params.requestedLoadSize;
        unsplashService.searchPhotos(query, 1, initialLoadSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<SearchResults>() {
                            @Override
                            public void accept(SearchResults searchResults) throws Exception {
                                listener.onInitialPhotosLoaded(searchResults);
                                // Position 0 and the service's total let the list size itself, the
                                // null previous key means nothing loads before this page, and the
                                // next key is 2 because page 1 was just loaded.
                                callback.onResult(searchResults.getResults(), 0, searchResults.getTotal(), null, 2);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                listener.onInitialPhotosLoadError();
                            }
                        });
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Photo> callback) {

    }

    @Override
    public void loadAfter(LoadParams<Integer> params, final LoadCallback<Integer, Photo> callback) {
        // The key is the page number to fetch: the first call after the initial load fetches page
        // 2 and passes 3 on as the next key.
        final int page = params.key;

        unsplashService.searchPhotos(query, page, initialLoadSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<SearchResults>() {
                            @Override
                            public void accept(SearchResults searchResults) throws Exception {
                                callback.onResult(searchResults.getResults(), page + 1);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
    }


    /**
     * Callbacks for the initial page only, since loadAfter never calls the listener.
     */
    interface Listener {
        void onInitialPhotosLoaded(SearchResults searchResults);
        void onInitialPhotosLoadError();
    }
}
