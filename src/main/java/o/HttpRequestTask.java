/*
 * Sends a single HTTP request on whatever thread runs it and reports the outcome once to a
 * callback. configure must be called first to set method, URL, body, content type, timeout and
 * callback. run then executes the request and passes a success flag with either the response body
 * or an error text. Only a 200 status counts as success.
 */
package o;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class HttpRequestTask implements Runnable {
    static class HttpResult {
        public boolean success;
        public String message;

        public HttpResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }
    }

    private String url;
    private String method;
    private String body;
    private String contentType;
    private int timeoutMs;

    private HttpResponseCallback callback = null;

    /**
     * A null method defaults to POST and a null content type to application/json. url, body and
     * timeout are kept as given.
     */
    public void configure(String method, String url, String body,
                          String contentType, int timeoutMs,
                          HttpResponseCallback callback) {
        this.method = (method == null) ? "POST" : method;
        this.url = url;
        this.body = body;
        this.contentType = (contentType == null) ? "application/json" : contentType;
        this.timeoutMs = timeoutMs;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpResult result = execute();
        notifyResult(result.success, result.message);
    }

    /**
     * Clearing the callback after the first report means running the same task again sends the
     * request but notifies nobody.
     */
    private void notifyResult(boolean success, String message) {
        if (callback != null)
            callback.onResponse(success, message);
        callback = null;
    }

    private HttpResult execute() {
        HttpURLConnection connection = null;
        BufferedOutputStream out = null;
        BufferedInputStream in = null;
        ByteArrayOutputStream resultBuffer = null;
        int statusCode = -1;
        String responseBody = "";

        try {
            URL uri = new URL(url);
            connection = (HttpURLConnection) uri.openConnection();
            // One timeout value covers both connecting and each read. Under HttpURLConnection, 0
            // means waiting without limit.
            connection.setReadTimeout(timeoutMs);
            connection.setConnectTimeout(timeoutMs);


            try {
                connection.setRequestMethod(method);
            } catch (ProtocolException e)  {
                // fall back to POST when the method is rejected
                method = "POST";
                connection.setRequestMethod("POST");
            }

            connection.setRequestProperty("Content-Type", this.contentType);
            // Line feeds are stripped so the header value stays on one line.
            String userAgentValue = UserAgentProvider.getUserAgent().replaceAll("[\\n]", "");
            connection.setRequestProperty("User-Agent", userAgentValue);

            // only POST requests are sent; any other method ends with status -1
            if (method.equals("POST")) {
                connection.setDoOutput(true);
                connection.setUseCaches(false);

                // The body is encoded as UTF-8 and its byte count fixes the streamed length. A
                // null body throws here, and the catch turns that into a failed result carrying
                // the exception's message.
                byte[] data = body.getBytes("UTF-8");
                connection.setFixedLengthStreamingMode(data.length);
                out = new BufferedOutputStream(connection.getOutputStream());
                out.write(data);
                out.close();

                connection.connect();
                statusCode = connection.getResponseCode();

                in = new BufferedInputStream(connection.getInputStream());

                byte[] resultBytes = new byte[1024];

                resultBuffer = new ByteArrayOutputStream();
                int bytesRead;
                // Copies the response in 1024-byte chunks until read returns -1 at end of stream.
                while ((bytesRead = in.read(resultBytes)) != -1) {
                    resultBuffer.write(resultBytes, 0, bytesRead);
                }
                // The response bytes are decoded as UTF-8, the same charset used for the request
                // body.
                responseBody = new String(resultBuffer.toByteArray(), "UTF-8");
                resultBuffer.close();
            }

        } catch (Exception e) {
            // Any failure from URL parsing through reading ends here. The finally block still runs
            // before this result is returned.
            return new HttpResult(false, e.getLocalizedMessage());
        } finally {
            // Each cleanup step has its own try. An exception from one, including on a stream that
            // was never opened, does not stop the others.
            try { out.close(); } catch (Exception e) {}
            try { resultBuffer.close(); } catch (Exception e) {}
            try { in.close(); } catch (Exception e) {}
            try { connection.disconnect(); } catch (Exception e) {}
        }

        // For example, a 204 response gives false with "Status code in HTTP response is not OK:
        // 204". A method other than POST, which never sends, gives the same text with -1.
        if (statusCode == HttpURLConnection.HTTP_OK) {
            return new HttpResult(true, responseBody);
        } else {
            return new HttpResult(false, "Status code in HTTP response is not OK: " + statusCode);
        }
    }
}
