package com.ralnevik.workoutapp;

import android.app.Application;

/**
 * The application.
 */
public class MainApplication extends Application {
}
