// Stand-in for the app's own handler in android-async-http's package (com.loopj.android.http.aa): byte[] callbacks of the served handler as text.
package com.loopj.android.http;

import org.apache.http.Header;

import java.io.UnsupportedEncodingException;

public abstract class aa extends AsyncHttpResponseHandler {

    public abstract void onSuccess(int statusCode, Header[] headers, String responseString) throws UnsupportedEncodingException;

    public abstract void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);

    /** The server no longer accepts the login (the app's 401 handling calls this). */
    public abstract void onLoginInvalid(String invalidMessage);

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String text = TextHttpResponseHandler.getResponseString(responseBody, getCharset());
        try {
            onSuccess(statusCode, headers, text);
        } catch (UnsupportedEncodingException e) {
            onFailure(statusCode, headers, text, e);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        onFailure(statusCode, headers, TextHttpResponseHandler.getResponseString(responseBody, getCharset()), error);
    }
}
