/*
 * Flow the weekly goal screen runs in, either onboarding or home.
 */
package com.ralnevik.workoutapp.weeklygoal;

public enum Mode {
    ONBOARDING,
    HOME
}
