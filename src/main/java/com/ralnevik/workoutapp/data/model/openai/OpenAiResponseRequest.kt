/*
 * Wraps one required, non-null input string in an immutable value class.
 */
package com.ralnevik.workoutapp.data.model.openai

data class OpenAiResponseRequest(
    val input: String
)
