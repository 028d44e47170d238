package unnamed;

import java.net.Proxy;

/** Returns a complete request line, like {@code GET / HTTP/1.1}. */
public final class RequestLine {

    public static String buildRequestLine(Request request, Proxy.Type proxyType) {
        StringBuilder result = new StringBuilder();
        result.append(request.method());
        result.append(' ');
        // Absolute form is used only for plain HTTP sent through an HTTP proxy. HTTPS and direct
        // connections get only the path.
        if (useAbsoluteForm(request, proxyType)) {
            result.append(request.url());
        } else {
            result.append(requestPath(request.url()));
        }
        result.append(" HTTP/1.1");
        return result.toString();
    }

    /**
     * Returns true if the request line should contain the full URL with host and port (like "GET
     * http://android.com/foo HTTP/1.1") or only the path-absolute (like "GET /foo HTTP/1.1").
     */
    public static boolean useAbsoluteForm(Request request, Proxy.Type proxyType) {
        return !request.isHttps() && proxyType == Proxy.Type.HTTP;
    }

    /**
     * Returns the path to request, like the '{@code /}' in {@code GET / HTTP/1.1}. Includes the
     * query component if it exists.
     */
    public static String requestPath(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        // Example: path "/a" with query "x=1" gives "/a?x=1". A null query adds no '?'.
        return query != null ? (path + '?' + query) : path;
    }
}
