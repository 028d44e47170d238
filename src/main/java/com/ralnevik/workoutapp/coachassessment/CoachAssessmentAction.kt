/*
 * Defines the assessment steps as objects of one abstract class, each also usable as a navigation
 * route. A route's serializer writes no fields and always decodes back to the same object. The
 * companion properties are aliases for these objects, and Step pairs one of them with a visibility
 * check.
 */
package com.ralnevik.workoutapp.coachassessment

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The steps of the coach assessment, each a singleton that is also its navigation route (the
 * activity registers one destination per step; the view model names the step that follows).
 * Navigation finds a route's serializer through its INSTANCE and serializer(), as for its sibling
 * CoachAssessmentRoute.
 */
abstract class CoachAssessmentAction {
    /**
     * Each step is a single instance, so steps can be compared by identity.
     */
    object StartAction : CoachAssessmentAction() // welcome
    object PreviousAction : CoachAssessmentAction() // units
    object ConfirmAction : CoachAssessmentAction() // gender
    object ResultStepAction : CoachAssessmentAction() // age
    object RetryAction : CoachAssessmentAction() // fitness goal
    object BackAction : CoachAssessmentAction() // experience level
    object SkipAction : CoachAssessmentAction() // workouts per week
    object ContinueAction : CoachAssessmentAction() // workout duration
    object NextAction : CoachAssessmentAction() // workout setup
    object SubmitAction : CoachAssessmentAction() // muscle importance
    object FinishAction : CoachAssessmentAction() // equipment

    // Getters, not stored values: the code that first touches a step object initialises this class
    // first, and a stored value read then would still be null.
    companion object {
        val START: CoachAssessmentAction get() = StartAction
        val PREVIOUS: CoachAssessmentAction get() = PreviousAction
        val CONFIRM: CoachAssessmentAction get() = ConfirmAction
        val RESULT: CoachAssessmentAction get() = ResultStepAction
        val RETRY: CoachAssessmentAction get() = RetryAction
        val BACK: CoachAssessmentAction get() = BackAction
        val SKIP: CoachAssessmentAction get() = SkipAction
        val CONTINUE: CoachAssessmentAction get() = ContinueAction
        val NEXT: CoachAssessmentAction get() = NextAction
        val SUBMIT: CoachAssessmentAction get() = SubmitAction
        val FINISH: CoachAssessmentAction get() = FinishAction
    }

    /**
     * Builds a new serializer on every call. Its descriptor is named after the runtime class, for
     * example com.ralnevik.workoutapp.coachassessment.CoachAssessmentAction$StartAction for
     * StartAction, so each step gets a distinct serial name.
     */
    fun serializer(): KSerializer<Any> = object : KSerializer<Any> {
        @OptIn(InternalSerializationApi::class)
        override val descriptor: SerialDescriptor = buildSerialDescriptor(this@CoachAssessmentAction.javaClass.name, StructureKind.OBJECT)

        // Encodes an empty structure, since a step object carries no state of its own.
        override fun serialize(encoder: Encoder, value: Any) = encoder.encodeStructure(descriptor) {}

        // Reads that empty structure and returns the receiving object itself, so decoding a step
        // always yields the same singleton.
        override fun deserialize(decoder: Decoder): Any = decoder.decodeStructure(descriptor) { this@CoachAssessmentAction }
    }

    /**
     * Returns the bare class name, for example StartAction, instead of the default name-and-hash
     * text.
     */
    override fun toString(): String = javaClass.simpleName
}
