package com.efs.sdk.net.http;

import i10.m_2;

import java.io.IOException;
import java.io.InputStream;

public interface HttpTransport {

    /**
     * Headers are read by position: getName(i) and getValue(i) with the same index describe one
     * header, for i from 0 up to size() - 1.
     */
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

    /**
     * Adds no members to ResponseStatus, but setStatus accepts only this narrower type.
     */
    public interface FullResponseStatus extends ResponseStatus {
    }

    public interface HttpResponse extends ResponseHeaders {
        @m_2
        byte[] readBody() throws IOException;

        String getEncoding();

        String getUrl();
    }

    @m_2
    InputStream send(String url, @m_2 String contentType, @m_2 String encoding, @m_2 InputStream inputStream);

    String getHost();

    void setResponse(HttpResponse httpResponse);

    void setStatus(FullResponseStatus fullResponseStatus);

    void reset();
}
