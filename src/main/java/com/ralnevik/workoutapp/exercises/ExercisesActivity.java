/*
 * Hosts the exercise picker screen. The three start methods put a mode into the launch intent, and
 * startWithModel also puts a model id; onCreate reads both back, reuses the fragment already in
 * content_frame or adds a new one built for the mode, and then constructs the picker presenter
 * with that fragment, a repository and a JSON sink.
 */
package com.ralnevik.workoutapp.exercises;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevik.workoutapp.R;

import unnamed.BaseActivity;
import unnamed.ExercisePickerMode;
import unnamed.ExercisePickerPresenterImpl;
import unnamed.Injection;

public class ExercisesActivity extends BaseActivity {
    /**
     * Used when the picker works for a given model; the id travels as the "MODEL" extra.
     */
    public static void startWithModel(Context context, String modelId, ExercisePickerMode mode) {
        Intent intent = new Intent(context, ExercisesActivity.class);
        intent.putExtra("MODEL", modelId);
        intent.putExtra("MODE", mode);
        context.startActivity(intent);
    }

    public static void startStatistics(Context context) {
        Intent intent = new Intent(context, ExercisesActivity.class);
        // No "MODEL" extra is put here, so onCreate reads a null model id in this mode.
        intent.putExtra("MODE", ExercisePickerMode.STATISTICS);
        context.startActivity(intent);
    }

    public static void startView(Context context) {
        Intent intent = new Intent(context, ExercisesActivity.class);
        intent.putExtra("MODE", ExercisePickerMode.VIEW);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercises);

        // Every start method puts "MODE", so the extras are present when the activity is launched
        // through them.
        String modelId = getIntent().getExtras().getString("MODEL");
        ExercisePickerMode mode = (ExercisePickerMode) getIntent().getExtras().getSerializable("MODE");

        // After recreation the fragment manager restores the fragment, so looking it up first
        // avoids adding a second copy.
        ExercisesFragment fragment = (ExercisesFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (fragment == null) {
            fragment = ExercisesFragment.createFragment(mode);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, fragment)
                    .commit();
        }

        // Runs on every onCreate, so a restored fragment is also paired with a newly built
        // presenter.
        new ExercisePickerPresenterImpl(modelId, mode, fragment, Injection.provideRepository(getApplicationContext()), Injection.provideJsonSink());
    }
}
