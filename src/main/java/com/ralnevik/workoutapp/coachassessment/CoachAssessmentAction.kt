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

    companion object {
        val START: CoachAssessmentAction = StartAction
        val PREVIOUS: CoachAssessmentAction = PreviousAction
        val CONFIRM: CoachAssessmentAction = ConfirmAction
        val RESULT: CoachAssessmentAction = ResultStepAction
        val RETRY: CoachAssessmentAction = RetryAction
        val BACK: CoachAssessmentAction = BackAction
        val SKIP: CoachAssessmentAction = SkipAction
        val CONTINUE: CoachAssessmentAction = ContinueAction
        val NEXT: CoachAssessmentAction = NextAction
        val SUBMIT: CoachAssessmentAction = SubmitAction
        val FINISH: CoachAssessmentAction = FinishAction
    }

    fun serializer(): KSerializer<Any> = object : KSerializer<Any> {
        @OptIn(InternalSerializationApi::class)
        override val descriptor: SerialDescriptor = buildSerialDescriptor(this@CoachAssessmentAction.javaClass.name, StructureKind.OBJECT)

        override fun serialize(encoder: Encoder, value: Any) = encoder.encodeStructure(descriptor) {}

        override fun deserialize(decoder: Decoder): Any = decoder.decodeStructure(descriptor) { this@CoachAssessmentAction }
    }

    override fun toString(): String = javaClass.simpleName
}
