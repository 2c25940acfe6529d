/*
 * Lets the file downloader fetch files over OkHttp. Configuration collects timeouts and a proxy on
 * one builder. Creator builds a single OkHttpClient from that builder and shares it among every
 * connection it creates, one connection per URL. Each connection sends a plain GET when execute is
 * called, then serves the response code, headers and body stream, and closes the response in
 * ending.
 */
package com.jallera.meldarix.utils;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The file downloader's connection made over OkHttp.
 */
public class Okhttp3FileDownloadUrlConnection implements FileDownloadConnection {

    private final OkHttpClient client;
    private final Request request;
    /**
     * Null until execute succeeds. The code, header and stream getters all read it, so execute
     * must run first.
     */
    private Response response;

    public Okhttp3FileDownloadUrlConnection(String url, OkHttpClient client) {
        this.client = client;
        this.request = new Request.Builder().url(url).build();
    }

    @Override
    public void execute() throws IOException {
        // A synchronous call. Network failures arrive as IOException, while non-2xx statuses do
        // not throw; the caller checks getResponseCode instead.
        response = client.newCall(request).execute();
    }

    @Override
    public int getResponseCode() throws IOException {
        return response.code();
    }

    @Override
    public String getResponseHeaderField(String name) {
        return response.header(name);
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return response.body().byteStream();
    }

    @Override
    public void ending() {
        if (response != null) {
            // Closing releases the body and its connection. The null check covers the case where
            // execute never ran or threw.
            response.close();
        }
    }

    /** Timeouts (ms) and proxy of the client that downloads use. */
    public static class Configuration {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public Configuration connectTimeout(int millis) {
            builder.connectTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public Configuration readTimeout(int millis) {
            builder.readTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public Configuration proxy(Proxy proxy) {
            builder.proxy(proxy);
            return this;
        }
    }

    public static class Creator implements FileDownloadHelper.ConnectionCreator {
        private final OkHttpClient client;

        public Creator(Configuration configuration) {
            // The client is built once at this point, so later changes to the Configuration do not
            // reach it.
            client = configuration.builder.build();
        }

        @Override
        public FileDownloadConnection create(String url) throws IOException {
            return new Okhttp3FileDownloadUrlConnection(url, client);
        }
    }
}
