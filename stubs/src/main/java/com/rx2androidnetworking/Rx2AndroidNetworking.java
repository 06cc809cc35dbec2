package com.rx2androidnetworking;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Stand-in for the Rx2 API of Fast Android Networking (not served here): builds a POST with
 * headers and form body parameters, sends it over HttpURLConnection when subscribed, and parses
 * the answer with Gson into the requested class. An HTTP error or an unreadable answer arrives
 * as ANError.
 */
public class Rx2AndroidNetworking {

    private static final Gson GSON = new Gson();

    private Rx2AndroidNetworking() {
    }

    public static PostRequestBuilder post(String url) {
        return new PostRequestBuilder(url);
    }

    public static class PostRequestBuilder {
        private final String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> body = new LinkedHashMap<>();
        private String contentType;

        PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addHeaders(String key, String value) {
            headers.put(key, value);
            return this;
        }

        /**
         * Adds every serialized field of the object as a header.
         */
        public PostRequestBuilder addHeaders(Object object) {
            JsonElement tree = GSON.toJsonTree(object);
            if (tree.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : ((JsonObject) tree).entrySet()) {
                    headers.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
            return this;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            body.put(key, value);
            return this;
        }

        public PostRequestBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public PostRequest build() {
            return new PostRequest(this);
        }
    }

    public static class PostRequest {
        private final PostRequestBuilder builder;

        PostRequest(PostRequestBuilder builder) {
            this.builder = builder;
        }

        public <T> Observable<T> getObjectObservable(final Class<T> type) {
            return Observable.fromCallable(new Callable<T>() {
                @Override
                public T call() throws Exception {
                    String answer = execute();
                    try {
                        T result = GSON.fromJson(answer, type);
                        if (result == null) {
                            throw new ANError(200, answer, "parseError");
                        }
                        return result;
                    } catch (JsonSyntaxException e) {
                        throw new ANError(200, answer, "parseError");
                    }
                }
            });
        }

        private String execute() throws ANError {
            try {
                // The request goes out through HttpURLConnection, on whatever thread subscribes to
                // the Observable; Fast Android Networking itself sends through OkHttp.
                HttpURLConnection connection = (HttpURLConnection) new URL(builder.url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                for (Map.Entry<String, String> header : builder.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (builder.contentType != null) {
                    connection.setRequestProperty("Content-Type", builder.contentType);
                }
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> param : builder.body.entrySet()) {
                    if (form.length() > 0) form.append('&');
                    form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                String answer = read(in);
                connection.disconnect();
                if (code >= 400) {
                    throw new ANError(code, answer, "responseFromServerError");
                }
                return answer;
            } catch (IOException e) {
                throw new ANError(e);
            }
        }

        private static String read(InputStream in) throws IOException {
            if (in == null) return "";
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
