/*
 * Opens a fixed home address in a WebView with JavaScript enabled, behind a progress dialog, but
 * only after a connectivity check. With no connection it shows a dialog offering Wi-Fi settings or
 * exit and never inflates the layout. Pull-to-refresh reruns the whole load. Followed links stay
 * in the same view, downloads go to another app through a view intent, and back steps through the
 * WebView history before leaving. A load error blanks the page and shows the same choice dialog.
 */
package evlero.banglaapps.android_bangla_mobile_tips;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class WebsiteActivity extends Activity {
    WebView webview;

    SwipeRefreshLayout swipe;

    private ProgressDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When offline, the layout is never set and only the dialog appears; both of its buttons
        // finish the activity, so the screen can only be left through it.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.activity_website);

            swipe = findViewById(R.id.swipe);

            // Each pull reruns all of LoadWeb: a new progress dialog, new clients and a fresh load
            // of the home address, not a reload of the current page.
            swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    LoadWeb();
                }
            });

            LoadWeb();


        }
    }

    /**
     * Can run more than once. Each call replaces the WebView's client and download listener and
     * puts a new progress dialog in the field, which the page-finished callback then dismisses.
     */
    public void LoadWeb() {
        webview = findViewById(R.id.webView);
        webview.getSettings().setJavaScriptEnabled(true);


        // Not cancelable, so the screen stays blocked until onPageFinished dismisses the dialog.
        dialog = new ProgressDialog(this);
        dialog.show();
        dialog.setMessage(Html.fromHtml("<b>" + getString(R.string.webload) + "</b>"));
        dialog.setCancelable(false);

        // loadUrl returns at once, and the client installed right after it still receives this
        // load's callbacks, because WebView delivers them later on the main thread that is running
        // this method.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl("https://tips-blog.example/");

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // Replaces the failed page before the dialog appears. The dialog can't be
                // cancelled, so the user must choose between Wi-Fi settings and leaving.
                webview.loadUrl("");
                AlertDialog.Builder builder = new AlertDialog.Builder(WebsiteActivity.this);
                builder.setTitle(Html.fromHtml("<b>" + getString(R.string.dialog_internet) + "</b>"));
                builder.setIcon(R.drawable.error);
                builder.setCancelable(false);
                builder.setMessage(Html.fromHtml(getString(R.string.no_connection)));
                builder.setPositiveButton(Html.fromHtml("<b>" + getString(R.string.on) + "</b>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // FLAG_ACTIVITY_NEW_TASK opens the settings in their own task, and finish
                        // then closes this screen instead of waiting for the user to return.
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                });

                builder.setNegativeButton(Html.fromHtml("<b>" + getString(R.string.exit) + "</b>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each finished page, including links loaded inside the view. It stops
                // the refresh spinner and closes the dialog; dismissing a dialog that is no longer
                // showing does nothing.
                swipe.setRefreshing(false);
                dialog.dismiss();
            }
        });

        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are passed to whatever app handles a view intent for the URL;
                // startActivity throws ActivityNotFoundException if no app can.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
    }

    /**
     * Needs an active network that is connected or connecting, and also needs the Wi-Fi or mobile
     * network to be up. For example, an active Ethernet link with Wi-Fi off and no mobile data
     * returns false. Reading network state requires the ACCESS_NETWORK_STATE permission.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Builds the no-connection dialog and returns the builder; the caller shows it.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Html.fromHtml("<b>" + getString(R.string.dialog_internet) + "</b>"));
        builder.setIcon(R.drawable.error);
        // Neither back nor an outside tap closes the dialog; both of its buttons finish the
        // activity.
        builder.setCancelable(false);
        builder.setMessage(Html.fromHtml(getString(R.string.no_connection)));
        builder.setPositiveButton(Html.fromHtml("<b>" + getString(R.string.on) + "</b>"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

        builder.setNegativeButton(Html.fromHtml("<b>" + getString(R.string.exit) + "</b>"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                finish();

            }
        });
        return builder;
    }

    @Override
    public void onBackPressed() {
        // Steps back through the pages visited inside the WebView before leaving the screen.
        if (webview.canGoBack())
            webview.goBack();
        else
            super.onBackPressed();
    }
}
