/*
 * Answers any POST with a non-blank string input, whatever its headers, model or key, whereas the
 * OpenAI API turns away a request without a valid API key with 401.
 */
package openai;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the AI tip server, which can't be reached here: a local HTTP server on the loopback
 * address answering POST /responses. It reads the request's "input" and answers with an
 * "output_text" tip made from it; a request without input gets 400. Tests start it and point the
 * app's tip-service setting at {@link #baseUrl()}.
 */
public final class OpenAiStandInServer implements AutoCloseable {
    private final HttpServer server;

    private OpenAiStandInServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free loopback port. */
    public static OpenAiStandInServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/responses", OpenAiStandInServer::answer);
        server.start();
        return new OpenAiStandInServer(server);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        int status = 400;
        JsonObject reply = new JsonObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonObject request = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (request.has("input") && !request.get("input").getAsString().trim().isEmpty()) {
                status = 200;
                reply.addProperty("output_text", "Tip: " + request.get("input").getAsString().trim());
            }
        } else {
            status = 405;
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
