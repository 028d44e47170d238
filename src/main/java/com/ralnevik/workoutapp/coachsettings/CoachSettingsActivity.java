package com.ralnevik.workoutapp.coachsettings;

import androidx.appcompat.widget.Toolbar;

import unnamed.BaseActivity;

/** Host of the coach settings; its toolbar is bound by CoachSettingsActivity_ViewBinding. */
public class CoachSettingsActivity extends BaseActivity {
    public Toolbar toolbar;
}
