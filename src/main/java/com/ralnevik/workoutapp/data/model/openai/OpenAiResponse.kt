package com.ralnevik.workoutapp.data.model.openai

import unnamed.d67

/**
 * outputText is nullable, so a response without an "output_text" field parses to null rather than
 * failing.
 */
data class OpenAiResponse(
    @field:d67("output_text")
    val outputText: String?
)
