/*
 * Robolectric tests of the smaller screens. They cover the Contact_Us texts and font, and
 * WebsiteActivity loading the blog in a WebView with refresh, links, downloads, back and error
 * handling. They also cover WebsiteActivity's offline path and MassageFirebaseActivity's layout.
 */
package evlero.banglaapps.android_bangla_mobile_tips;

import static evlero.banglaapps.android_bangla_mobile_tips.MainActivityTest.viewed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import evlero.banglaapps.android_bangla_mobile_tips.MainActivityFolder.MassageFirebaseActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The page WebsiteActivity loads first and again after each refresh.
     */
    static final String BLOG = "https://tips-blog.example/";

    @Test
    public void contactUsShowsItsTextsInItsFont() {
        Contact_Us activity = Robolectric.buildActivity(Contact_Us.class).setup().get();
        for (int id : new int[] {R.id.textView3, R.id.textView4}) {
            TextView text = activity.findViewById(id);
            assertFalse(text.getText().toString().isEmpty());
            // Not the default typeface, so a custom font was applied.
            assertNotEquals(Typeface.DEFAULT, text.getTypeface());
        }
    }

    @Test
    public void theBlogLoadsInsideAndRefreshes() throws Exception {
        WebsiteActivity activity = Robolectric.buildActivity(WebsiteActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe);
        assertEquals(BLOG, shadowOf(web).getLastLoadedUrl());
        Dialog wait = ShadowDialog.getLatestDialog();
        // A progress dialog is up while the first page loads.
        assertTrue(wait.isShowing());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Refreshing is set by hand so the test can show that onPageFinished clears both it and
        // the wait dialog.
        swipe.setRefreshing(true);
        client.onPageFinished(web, BLOG);
        assertFalse(wait.isShowing());
        assertFalse(swipe.isRefreshing());

        // Returning true means the app handled the link itself by loading it into the same
        // WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, BLOG + "post"));
        assertEquals(BLOG + "post", shadowOf(web).getLastLoadedUrl());
        // A download is not handled in the WebView but handed out as an ACTION_VIEW of its URL.
        shadowOf(web).getDownloadListener().onDownloadStart(BLOG + "app.apk", "", "", "", 1);
        assertEquals(BLOG + "app.apk", viewed(activity));

        // SwipeRefreshLayout has no getter for its listener, so the private mListener field is
        // read to fire a refresh as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A refresh reloads the blog's start page, not the current post, and shows the wait dialog
        // again.
        assertEquals(BLOG, shadowOf(web).getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // While the WebView can go back, a back press goes back one page and keeps the activity;
        // once it cannot, a back press finishes it.
        shadowOf(web).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(web).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoadErrorOffersWifiSettings() {
        WebsiteActivity activity = Robolectric.buildActivity(WebsiteActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        // A host lookup error brings up an alert whose positive button opens Wi-Fi settings and
        // finishes the activity.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", BLOG);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineTheBlogOnlyOffersTheNoConnectionDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WebsiteActivity activity = Robolectric.buildActivity(WebsiteActivity.class).setup().get();
        // Without a network no WebView is found at all, only the no_connection alert; its negative
        // button finishes the activity.
        assertEquals(null, activity.findViewById(R.id.webView));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.no_connection), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theMessageScreenShowsItsLayout() {
        MassageFirebaseActivity activity = Robolectric.buildActivity(MassageFirebaseActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof TextView);
    }
}
