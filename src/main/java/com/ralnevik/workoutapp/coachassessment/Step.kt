package com.ralnevik.workoutapp.coachassessment

/** One step of the coach assessment: shown while isVisible holds (always, unless a check is given). */
class Step(val action: CoachAssessmentAction, val isVisible: () -> Boolean = { true })
