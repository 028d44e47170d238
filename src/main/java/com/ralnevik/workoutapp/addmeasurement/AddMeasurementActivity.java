/*
 * One screen serves both adding and editing. start opens it empty, while startForEdit passes a
 * measurement id that onCreate looks up in the Realm it opens for the activity's life. save checks
 * the name, maps the checked radio button to a type and writes both in a transaction, either onto
 * the looked-up row or onto a new one. The Realm is closed in onDestroy, after which the held
 * measurement can no longer be read.
 */
package com.ralnevik.workoutapp.addmeasurement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.domain.model.MeasurementType;

import java.util.UUID;

import io.realm.Realm;
import unnamed.BaseActivity;

/**
 * Adds a custom body measurement (tracked from the start) or renames and retypes one: a name and
 * whether it is a weight, a percentage or a size.
 */
public class AddMeasurementActivity extends BaseActivity {

  private static final String EXTRA_MEASUREMENT = "MEASUREMENT";

  private Realm realm;
  private Measurement measurement;
  private TextInputLayout nameInputLayout;
  private RadioGroup typeRadioGroup;

  public static void start(Context context) {
    context.startActivity(new Intent(context, AddMeasurementActivity.class));
  }

  public static void startForEdit(Context context, String measurementId) {
    context.startActivity(new Intent(context, AddMeasurementActivity.class).putExtra(EXTRA_MEASUREMENT, measurementId));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_measurement);
    realm = Realm.getDefaultInstance();
    Toolbar toolbar = findViewById(R.id.toolbar);
    nameInputLayout = findViewById(R.id.name_text_input_layout);
    typeRadioGroup = findViewById(R.id.type_radio_group);

    String measurementId = getIntent().getStringExtra(EXTRA_MEASUREMENT);
    // An id with no matching row gives null, so the screen falls back to add mode and saving
    // creates a new measurement.
    measurement = measurementId == null ? null
        : realm.where(Measurement.class).equalTo(Measurement.ID, measurementId).findFirst();
    toolbar.setTitle(measurement == null ? R.string.add_measurement : R.string.edit_measurement);
    // The fields are filled only on a fresh start, because after recreation the system restores
    // what the user had typed and this would overwrite it. Any type other than percentage or size
    // is shown as weight.
    if (measurement != null && savedInstanceState == null) {
      nameInputLayout.getEditText().setText(measurement.getName());
      typeRadioGroup.check(measurement.getMeasurementType() == MeasurementType.PERCENTAGE ? R.id.percentage_radio_button
          : measurement.getMeasurementType() == MeasurementType.SIZE ? R.id.size_radio_button : R.id.weight_radio_button);
    }
    findViewById(R.id.save_button).setOnClickListener(view -> save());
  }

  private void save() {
    EditText nameEditText = nameInputLayout.getEditText();
    // Surrounding spaces are dropped, so a name made only of spaces counts as empty and the screen
    // stays open.
    String name = nameEditText.getText().toString().trim();
    if (name.isEmpty()) {
      nameInputLayout.setError(getString(R.string.measurement_name_required));
      return;
    }
    // With no button checked the id is -1, which falls through to WEIGHT, just as onCreate shows
    // any unknown type as weight.
    int checked = typeRadioGroup.getCheckedRadioButtonId();
    MeasurementType type = checked == R.id.percentage_radio_button ? MeasurementType.PERCENTAGE
        : checked == R.id.size_radio_button ? MeasurementType.SIZE : MeasurementType.WEIGHT;
    // Runs synchronously on this thread, on the Realm opened in onCreate. The held measurement is
    // managed by that same Realm, so setting its fields here updates the stored row in place.
    realm.executeTransaction(transactionRealm -> {
      Measurement saved = measurement;
      if (saved == null) {
        // A random UUID string becomes the primary key, and new measurements are marked custom and
        // tracked. Edits leave both of those flags as they were.
        saved = transactionRealm.createObject(Measurement.class, UUID.randomUUID().toString());
        saved.setCustom(true);
        saved.setTracked(true);
      }
      saved.setName(name);
      saved.setMeasurementType(type);
    });
    // Reached only after the transaction has committed; a failed name check returns before this
    // point.
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    realm.close();
  }
}
