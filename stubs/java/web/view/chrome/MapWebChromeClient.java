// Stand-in for the map page's WebChromeClient (web.view.chrome): the platform's default chrome client.
package web.view.chrome;

import android.webkit.WebChromeClient;

public class MapWebChromeClient extends WebChromeClient {
}
