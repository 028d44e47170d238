/*
 * startRemoteActivity sets an IllegalArgumentException on the first failed intent check, a
 * RemoteIntentException when DataLayer.openOnWatch refuses, and null otherwise. Its future is
 * complete on return, where the library's completes later.
 */
package androidx.wear.remote.interactions;

import android.content.Context;
import android.content.Intent;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import pairedwatch.DataLayer;

/**
 * Stand-in for androidx.wear.remote.interactions.RemoteActivityHelper (wear-remote-interactions is
 * left out: it asks Play services for the watch's companion app and then the phone's Wear app to
 * forward the intent, neither of which is here). It checks the intent as the library does and hands
 * it to the paired watch of the data layer stand-in, which opens it on a connected node. Only the
 * members the app calls.
 */
public final class RemoteActivityHelper {
    private final Context context;

    public RemoteActivityHelper(Context context) {
        this.context = context;
    }

    /** Opens the intent on the watch with this id; the future fails when no such watch is connected. */
    public ListenableFuture<Void> startRemoteActivity(Intent targetIntent, String targetNodeId) {
        ResolvableFuture<Void> result = ResolvableFuture.create();
        if (!Intent.ACTION_VIEW.equals(targetIntent.getAction())) {
            result.setException(new IllegalArgumentException("Only android.intent.action.VIEW action is currently supported for starting a remote activity"));
        } else if (targetIntent.getData() == null) {
            result.setException(new IllegalArgumentException("Data Uri is required when starting a remote activity"));
        } else if (targetIntent.getCategories() == null || !targetIntent.getCategories().contains(Intent.CATEGORY_BROWSABLE)) {
            result.setException(new IllegalArgumentException("The category android.intent.category.BROWSABLE must be present on the intent"));
        } else if (!DataLayer.get(context).openOnWatch(targetNodeId, targetIntent)) {
            result.setException(new RemoteIntentException("Error while opening the activity on watch " + targetNodeId));
        } else {
            result.set(null);
        }
        return result;
    }

    public static final class RemoteIntentException extends Exception {
        public RemoteIntentException(String message) {
            super(message);
        }
    }
}
