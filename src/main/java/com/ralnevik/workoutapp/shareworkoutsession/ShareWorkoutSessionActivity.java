/*
 * Loads one workout session from Realm by the id in the intent and hands it, with the user's
 * weight unit, to ShareWorkoutSessionController for display. The share button draws the card view
 * into a bitmap, writes it as a PNG in the cache and offers it through a chooser via a
 * FileProvider URI. The Realm instance stays open from onCreate to onDestroy because the session
 * it returns is a live object that the controller reads while building rows.
 */
package com.ralnevik.workoutapp.shareworkoutsession;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.realm.Realm;
import unnamed.BaseActivity;
import unnamed.Injection;

/**
 * Shows a finished session as a card (ShareWorkoutSessionController) and shares the card, drawn
 * into a PNG in the app's cache, through ACTION_SEND.
 */
public class ShareWorkoutSessionActivity extends BaseActivity {

    private static final String EXTRA_WORKOUT_SESSION_ID = "WORKOUT_SESSION_ID";

    private Realm realm;
    private View shareCardView;

    public static void launch(Context context, String workoutSessionId) {
        Intent intent = new Intent(context, ShareWorkoutSessionActivity.class);
        intent.putExtra(EXTRA_WORKOUT_SESSION_ID, workoutSessionId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_workout_session);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        shareCardView = findViewById(R.id.share_card_layout);

        realm = Realm.getDefaultInstance();
        WorkoutSession workoutSession = realm.where(WorkoutSession.class)
                .equalTo("id", getIntent().getStringExtra(EXTRA_WORKOUT_SESSION_ID))
                .findFirst();

        ShareWorkoutSessionController controller = new ShareWorkoutSessionController();
        RecyclerView recyclerView = findViewById(R.id.share_workout_session_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(controller.getAdapter());
        controller.setWorkoutSession(workoutSession, Injection.provideSettings(getApplicationContext()).getWeightUnit());

        findViewById(R.id.share_button).setOnClickListener(v -> shareWorkoutSession());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing here ends the session object's validity, so nothing may read it after onDestroy.
        realm.close();
    }

    public void shareWorkoutSession() {
        // The bitmap takes the card's laid-out size, so sharing works only after layout; a zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(shareCardView.getWidth(), shareCardView.getHeight(), Bitmap.Config.ARGB_8888);
        shareCardView.draw(new Canvas(bitmap));

        File directory = new File(getCacheDir(), "shared");
        directory.mkdirs();
        // The file name is fixed, so each share overwrites the last image instead of adding to the
        // cache.
        File file = new File(directory, "workout_session.png");
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (IOException e) {
            Log.e("ShareWorkoutSession", "Could not write the shared image", e);
            // On a write failure the error is logged, and no chooser opens.
            return;
        }

        // The authority must match a FileProvider declared for this package with the
        // ".fileprovider" suffix, and the read grant lets the chosen app open the file.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/png");
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_workout)));
    }
}
