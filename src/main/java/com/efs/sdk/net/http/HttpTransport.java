/*
 * Declares the contract for an HTTP transport. send takes a URL, an optional content type, an
 * optional encoding and an optional body stream, and may return a null response stream. The
 * transport also exposes its host, takes the response and full status through setters, and can be
 * reset. Headers are read by index through getName, getValue and size.
 */
package com.efs.sdk.net.http;

import org.jetbrains.annotations.Nullable;
import java.io.IOException;
import java.io.InputStream;

public interface HttpTransport {

    public interface HeaderList {
        String getName(int i);

        String getValue(int i);

        int size();
    }

    public interface ResponseStatus extends HeaderList {
        int getCode();

        String getReason();
    }

    public interface ResponseHeaders extends HeaderList {
        String getContentType();
    }

    public interface FullResponseStatus extends ResponseStatus {
    }

    public interface HttpResponse extends ResponseHeaders {
        @Nullable
        byte[] readBody() throws IOException;

        String getEncoding();

        String getUrl();
    }

    @Nullable
    InputStream send(String url, @Nullable String contentType, @Nullable String encoding, @Nullable InputStream inputStream);

    String getHost();

    void setResponse(HttpResponse httpResponse);

    void setStatus(FullResponseStatus fullResponseStatus);

    void reset();
}
