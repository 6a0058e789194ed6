// Stand-in for Instabug's Request: a plain request description (endpoint or full url, method, headers,
// parameters, optional file to download into); only the members this app calls.
package com.instabug.library.networkv2.request;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Request {
    /** Result callbacks: one of the two is called once per request. */
    public interface Callbacks<T, E> {
        void onSucceeded(T response);

        void onFailed(E error);
    }

    private final String endpoint;
    private final String url;
    private final String method;
    private final boolean hasUuid;
    private final boolean defaultParametersDisabled;
    private final File fileToDownload;
    private final List<RequestParameter> headers;
    private final List<RequestParameter> parameters;

    private Request(Builder builder) {
        this.endpoint = builder.endpoint;
        this.url = builder.url;
        this.method = builder.method;
        this.hasUuid = builder.hasUuid;
        this.defaultParametersDisabled = builder.defaultParametersDisabled;
        this.fileToDownload = builder.fileToDownload;
        this.headers = Collections.unmodifiableList(new ArrayList<>(builder.headers));
        this.parameters = Collections.unmodifiableList(new ArrayList<>(builder.parameters));
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getUrl() {
        return url;
    }

    public String getRequestMethod() {
        return method;
    }

    public boolean hasUuid() {
        return hasUuid;
    }

    public boolean isDefaultParametersDisabled() {
        return defaultParametersDisabled;
    }

    public File getFileToDownload() {
        return fileToDownload;
    }

    public List<RequestParameter> getHeaders() {
        return headers;
    }

    public List<RequestParameter> getRequestBodyParameters() {
        return parameters;
    }

    @Override
    public String toString() {
        return "Request{" + method + " " + (url != null ? url : endpoint) + "}";
    }

    public static class Builder {
        private String endpoint;
        private String url;
        private String method = "GET";
        private boolean hasUuid = true;
        private boolean defaultParametersDisabled;
        private File fileToDownload;
        private final List<RequestParameter> headers = new ArrayList<>();
        private final List<RequestParameter> parameters = new ArrayList<>();

        public Builder endpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder hasUuid(boolean hasUuid) {
            this.hasUuid = hasUuid;
            return this;
        }

        public Builder disableDefaultParameters(boolean disabled) {
            this.defaultParametersDisabled = disabled;
            return this;
        }

        public Builder fileToDownload(File file) {
            this.fileToDownload = file;
            return this;
        }

        public Builder addHeader(RequestParameter header) {
            headers.add(header);
            return this;
        }

        public Builder addParameter(RequestParameter parameter) {
            parameters.add(parameter);
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
