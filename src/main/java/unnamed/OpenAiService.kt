/*
 * Sends a coaching-tip request to a configurable service over HttpURLConnection and turns the JSON
 * answer into an OpenAiResponse. The work is deferred inside a Single, so nothing connects until
 * it is subscribed. Every failure, whether a missing address, a non-200 status or a parse error,
 * reaches the subscriber as an error.
 */
package unnamed

import com.google.gson.Gson
import com.ralnevik.workoutapp.data.model.openai.OpenAiResponse
import com.ralnevik.workoutapp.data.model.openai.OpenAiResponseRequest
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The AI coaching-tip service: posts a request as JSON to `<baseUrl>/responses` and parses the
 * reply. The address is a setting (Injection reads it); with none set, every request fails and
 * the caller shows no tip.
 */
class OpenAiService(private val baseUrl: String?) {
    private val gson = Gson()

    fun request(request: OpenAiResponseRequest): Single<OpenAiResponse> = Single.fromCallable {
        // The check runs at subscription, so a null address still builds a Single, one that fails
        // with IOException.
        val address = baseUrl ?: throw IOException("No address set for the tip service")
        // trimEnd leaves exactly one slash before the path, however many slashes the base address
        // ends with.
        val connection = URL(address.trimEnd('/') + "/responses").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(gson.toJson(request).toByteArray(Charsets.UTF_8)) }
            // Only 200 counts as success; any other status, other 2xx codes included, fails
            // without reading the body.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("Tip service answered " + connection.responseCode)
            }
            connection.inputStream.reader(Charsets.UTF_8).use { gson.fromJson(it, OpenAiResponse::class.java) }
        } finally {
            // Runs after success and after every exception, so the connection is released either
            // way.
            connection.disconnect()
        }
    }
}
