package com.ralnevik.workoutapp.constants;

/**
 * Represents view modes that can be used throughout the app
 */
public enum ViewMode {

    /**
     * Chooses whether a screen edits an object, only shows it, or creates a new one.
     */
    EDIT,   // edit an existing object
    VIEW,   // only view an object, can't edit
    ADD     // add a new object
}
