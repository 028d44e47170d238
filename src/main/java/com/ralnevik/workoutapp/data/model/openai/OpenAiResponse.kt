/*
 * Gson fills outputText from the output_text key, leaving it null when that key is absent.
 */
package com.ralnevik.workoutapp.data.model.openai

import com.google.gson.annotations.SerializedName

data class OpenAiResponse(
    @field:SerializedName("output_text")
    val outputText: String?
)
