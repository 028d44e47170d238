/*
 * A screen with one export button. Tapping it opens the system's create-document picker, and the
 * chosen Uri comes back in onActivityResult, where the CSV is written through the content
 * resolver. The presenter field is assigned only through setPresenter. onCreate builds an
 * ExportDataPresenter with this view and keeps no reference to it, so presenter must already be
 * set by then for onStart to subscribe. subscribe and unsubscribe follow onStart and onStop.
 */
package com.ralnevik.workoutapp.exportdata;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.ralnevik.workoutapp.R;

import java.io.IOException;
import java.io.OutputStream;

import unnamed.BaseActivity;
import unnamed.WorkoutSessionCsvExport;

/**
 * Export data: the export button lets the user pick where to save a spreadsheet (the system's
 * document picker), then writes the finished workout sessions there as CSV.
 */
public class ExportDataActivity extends BaseActivity implements ExportDataContract$View {
    /**
     * Lets onActivityResult tell the picker's reply apart from other results.
     */
    public static final int CREATE_DOCUMENT_REQUEST = 1;

    public ExportDataContract$Presenter presenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ExportDataActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_data);
        // The result is not kept; the presenter field is filled only when setPresenter is called.
        new ExportDataPresenter(this);
        findViewById(R.id.export_button).setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            // CATEGORY_OPENABLE asks for a document that can be opened as a stream, which
            // openOutputStream needs. The title is only the suggested name, which the user can
            // change in the picker.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("text/csv");
            intent.putExtra(Intent.EXTRA_TITLE, "workouts.csv");
            startActivityForResult(intent, CREATE_DOCUMENT_REQUEST);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.subscribe();
    }

    @Override
    public void onStop() {
        // Unsubscribes before super.onStop, the reverse of the order in onStart.
        presenter.unsubscribe();
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaves without writing when the reply belongs to another request, the user cancelled the
        // picker, or no Uri came back.
        if (requestCode != CREATE_DOCUMENT_REQUEST || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // try-with-resources closes the stream on both success and IOException.
        try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
            WorkoutSessionCsvExport.write(outputStream);
            Toast.makeText(this, R.string.data_exported, Toast.LENGTH_SHORT).show();
            // The activity finishes only after a successful write. On IOException it stays open,
            // so the user can pick a place again.
            finish();
        } catch (IOException e) {
            Toast.makeText(this, R.string.export_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setPresenter(ExportDataContract$Presenter presenter) {
        this.presenter = presenter;
    }
}
