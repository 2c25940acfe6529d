package share;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Handles showing a file choose prompt in a webview by forwarding the request to a listener
 * that performs the file chooser.
 */

public class FileChooserChromeClient extends WebChromeClient {

    private FileChooserListener listener;

    public void setListener(FileChooserListener listener) {
        this.listener = listener;
    }

    /**
     * Forward calls to a listener that will handle the html file input prompt.
     *
     * @param data the callback receiving the chosen file
     */
    public void forwardToListener(ValueCallback<Uri> data, String acceptType) {
        // With no listener set, the request is dropped and the callback is not invoked here.
        if (listener != null) {
            listener.onSingleFile(data);
        }
    }

    public void forwardToListenerDefault(ValueCallback<Uri> data) {
        forwardToListener(data, "");
    }

    public void forwardWithAcceptTypes(ValueCallback<Uri> data, String acceptType, String capture) {
        forwardToListener(data, acceptType);
    }

    /**
     * Forwards the multiple file chooser request to the listener.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uriCallback,
                                     FileChooserParams fileChooserParams) {
        // Returning true tells the WebView this client takes over uriCallback and will deliver
        // the chosen files through it; without a listener, false leaves the request to the WebView.
        if (listener != null) {
            listener.onMultipleFiles(uriCallback);
            return true;
        }
        return false;
    }

    // allows showing of html file chooser view
    public interface FileChooserListener {
        /**
         * onSingleFile receives the single-Uri callbacks; onMultipleFiles receives the Uri array
         * callback from onShowFileChooser.
         */
        void onSingleFile(ValueCallback<Uri> data);
        void onMultipleFiles(ValueCallback<Uri[]> data);
    }
}
