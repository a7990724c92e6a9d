/*
 * Robolectric tests of MainActivity, fed by a JSON file that each test writes and names in the
 * "firebase.data" system property. Tests call data() first, then start(), which runs settle() to
 * drive the main looper long enough for loads. They read results through dialogWith, click and
 * viewed, and await repeats idling until a condition holds. The tests cover the tips list, opening
 * details, the drawer, back handling, the offline dialog, the update offer, the popup message and
 * the launch link. AndroidDetailsActivityTest reuses the static helpers.
 */
package evlero.banglaapps.android_bangla_mobile_tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import evlero.banglaapps.android_bangla_mobile_tips.MainActivityFolder.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Resource URI of the app's launcher icon, used wherever a test needs an image that loads.
     */
    static final String IMAGE = "android.resource://evlero.banglaapps.android_bangla_mobile_tips/mipmap/ic_launcher";
    /**
     * One tip node under key 'a', written in the single-quote form that data() converts.
     */
    static final String TIP = "'AndroidTipsOnline': {'a': {'a_Title': 'First', 'b_Desc': 'one', 'e_ImageURL': '" + IMAGE + "'}}";
    /**
     * Popup node with dilogShow 'No', so no popup dialog gets in the way of the other dialog
     * checks.
     */
    static final String NO_POPUP = "'PopupMassage': {'dilogShow': 'No'}";
    static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * Gives each test its own files, which are deleted after the test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /** Writes the stand-in database's data file from its top nodes; single quotes stand for double. */
    void data(String... nodes) throws Exception {
        // Each call makes a new file and points the property at it, so a second call in one test
        // replaces the data seen by later starts.
        File file = folder.newFile();
        // For data("'a': 1", "'b': 2") the file holds {"a": 1, "b": 2}; every single quote is
        // replaced, so values cannot contain a real one.
        Files.writeString(file.toPath(), ("{" + String.join(", ", nodes) + "}").replace('\'', '"'));
        System.setProperty("firebase.data", file.getPath());
    }

    static MainActivity start(Intent intent) throws InterruptedException {
        // setup() runs create through resume and visible before settle lets loads finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    static void settle() throws InterruptedException {
        // Ten rounds advance the main looper by 1 s in total and sleep 100 ms in real time, giving
        // work on other threads time to post back.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Robolectric draws nothing by itself, and a drawer slides only as it is drawn. */
    static void slide(DrawerLayout drawer) {
        // The bitmap is the size of the drawer, so a draw of the root view covers it; a drawer
        // with zero width or height makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Each draw after advancing 100 ms lets the slide animation take its next step.
            drawer.getRootView().draw(canvas);
        }
    }

    /** The latest shown dialog that holds the given view, or null. */
    static Dialog dialogWith(int id) {
        Dialog found = null;
        // Walks every dialog shown so far in order and keeps overwriting found, so the last
        // showing match wins; hidden dialogs are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                found = dialog;
            }
        }
        return found;
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String viewed(Activity activity) {
        // Takes the next started intent off Robolectric's queue, so consecutive calls read
        // consecutive launches.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** From here on only the web link of the store page opens; market: links find no app. */
    static void noStoreApp(String webLink) {
        // With checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so market: links stop opening.
        shadowOf(getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only an ACTION_VIEW intent for exactly webLink resolves, to a made-up browser activity.
        shadowOf(getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)), browser);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds, about 50 s of looper time and 5 s of real sleep, stopping as soon as
        // the condition holds; the final assert fails the test if it never does.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void listsTheTipsInKeyOrder() throws Exception {
        // Tip 'b' comes before 'a' in the file, yet the rows must read First then Second; 'a' also
        // carries an unknown field that must not break the load.
        data("'AndroidTipsOnline': {'b': {'a_Title': 'Second', 'b_Desc': 'two', 'e_ImageURL': '" + IMAGE + "'},"
                + " 'a': {'a_Title': 'First', 'b_Desc': 'one', 'e_ImageURL': '" + IMAGE + "', 'unknown': 1}}", NO_POPUP);
        // Only create() runs here, so the loading dialog is checked while still showing, before
        // start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        MainActivity activity = controller.start().postCreate(null).resume().visible().get();
        TextView title = activity.findViewById(R.id.titleActionbarM);
        assertEquals("Android Mobile Tips", title.getText().toString());

        RecyclerView list = activity.findViewById(R.id.myRecycleView);
        // The list counts 2 only once both rows are bound, and the loading dialog must be closed
        // by then.
        await(() -> list.getChildCount() == 2);
        assertFalse(loading.isShowing());
        String[][] rows = {{"First", "one"}, {"Second", "two"}};
        for (int i = 0; i < 2; i++) {
            TextView rowTitle = list.getChildAt(i).findViewById(R.id.post_title);
            TextView rowDesc = list.getChildAt(i).findViewById(R.id.post_desc);
            assertEquals(rows[i][0], rowTitle.getText().toString());
            assertEquals(rows[i][1], rowDesc.getText().toString());
            ImageView image = list.getChildAt(i).findViewById(R.id.post_image);
            await(() -> image.getDrawable() instanceof BitmapDrawable);
            Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
            // Both rows use IMAGE, so both expect the launcher icon's top-left pixel.
            assertEquals(0xFF2E7D32, bitmap.getPixel(0, 0));
        }

        // Second pass with no tips node at all: the loading dialog must still close.
        data(NO_POPUP);
        controller = Robolectric.buildActivity(MainActivity.class).create();
        Dialog emptyLoading = ShadowDialog.getLatestDialog();
        controller.start().postCreate(null).resume().visible();
        settle();
        assertFalse(emptyLoading.isShowing());
    }

    @Test
    public void tappingATipOpensItsDetailsWithEveryField() throws Exception {
        // Each pair maps a field of the tip node to the extra name the details screen receives it
        // under.
        String[][] keys = {{"downloadtext", "downloadText"}, {"a_Title", "title"}, {"b_Desc", "oneDesc"},
                {"c_Desc", "twoDesc"}, {"d_Desc", "threeDesc"}, {"e_Desc", "fourDesc"}, {"f_Desc", "fiveDesc"},
                {"g_Desc", "sixDesc"}, {"h_Desc", "savenDesc"}, {"i_Desc", "eightDesc"}, {"j_Desc", "nineDesc"},
                {"k_Desc", "tenDesc"}, {"e_ImageURL", "imageURL"}, {"e_ImageURL1", "imageURL1"},
                {"e_ImageURL2", "imageURL2"}, {"e_ImageURL3", "imageURL3"}, {"e_ImageURL4", "imageURL4"},
                {"e_ImageURL5", "imageURL5"}, {"e_ImageURL6", "imageURL6"}, {"e_ImageURL7", "imageURL7"},
                {"e_ImageURL8", "imageURL8"}, {"e_ImageURL9", "imageURL9"}, {"f_WebURL", "webURL"}};
        StringBuilder tip = new StringBuilder("'AndroidTipsOnline': {'a': {");
        for (String[] key : keys) {
            // Each value is its field name plus " value", so any mix-up between fields shows in
            // the compared text.
            tip.append("'").append(key[0]).append("': '").append(key[0]).append(" value', ");
        }
        // The trailing 'x' entry absorbs the ", " left by the last append, keeping the JSON valid;
        // it has no extra to check.
        data(tip.append("'x': ''}}").toString(), NO_POPUP);
        MainActivity activity = start(new Intent());
        RecyclerView list = activity.findViewById(R.id.myRecycleView);
        await(() -> list.getChildCount() == 1);

        list.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AndroidDetailsActivity.class.getName(), details.getComponent().getClassName());
        for (String[] key : keys) {
            assertEquals(key[0] + " value", details.getStringExtra(key[1]));
        }
    }

    @Test
    public void drawerToggleOpensAndClosesIt() throws Exception {
        data(TIP, NO_POPUP);
        MainActivity activity = start(new Intent());
        DrawerLayout drawer = activity.findViewById(R.id.d1);
        // Selecting android.R.id.home once opens the start drawer and selecting it again closes
        // it; slide draws in between so the state settles.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerItemsOpenTheirPages() throws Exception {
        data(TIP, NO_POPUP);
        MainActivity activity = start(new Intent());
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.home, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        nav.getMenu().performIdentifierAction(R.id.contactus, 0);
        assertEquals(Contact_Us.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.privacypolicy, 0);
        assertEquals("https://privacy-policy.example/p/android-mobile-tips-privacy-policy.html", viewed(activity));

        // Share goes through a chooser whose EXTRA_INTENT is an ACTION_SEND with the web store
        // link in its text.
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + "evlero.banglaapps.android_bangla_mobile_tips"));

        String market = "market://details?id=evlero.banglaapps.android_bangla_mobile_tips&hl=en";
        String web = STORE + "evlero.banglaapps.android_bangla_mobile_tips";
        // With the default package manager, the market: link opens for both the update and send
        // items; after noStoreApp only the web link resolves and both fall back to it.
        nav.getMenu().performIdentifierAction(R.id.updateapps, 0);
        assertEquals(market, viewed(activity));
        nav.getMenu().performIdentifierAction(R.id.nav_send, 0);
        assertEquals(market, viewed(activity));
        noStoreApp(web);
        nav.getMenu().performIdentifierAction(R.id.updateapps, 0);
        assertEquals(web, viewed(activity));
        nav.getMenu().performIdentifierAction(R.id.nav_send, 0);
        assertEquals(web, viewed(activity));
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeLeaving() throws Exception {
        data(TIP, NO_POPUP);
        MainActivity activity = start(new Intent());
        DrawerLayout drawer = activity.findViewById(R.id.d1);
        // The drawer is opened directly and drawn open so the first back press has a drawer to
        // close.
        drawer.openDrawer(GravityCompat.START);
        slide(drawer);
        activity.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press only closes the drawer, without the exit dialog.
        assertNull(dialogWith(R.id.LatterOn));

        activity.onBackPressed();
        Dialog exit = dialogWith(R.id.LatterOn);
        // InternetOn dismisses the exit dialog and keeps the activity; a new back press shows it
        // again, and there LatterOn finishes the activity.
        click(exit, R.id.InternetOn);
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        click(dialogWith(R.id.LatterOn), R.id.LatterOn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineAtStartShowsTheNoInternetDialog() throws Exception {
        data(TIP, NO_POPUP);
        ConnectivityManager connectivity = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so start must show the dialog holding Dialogfinish.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start(new Intent());
        Dialog offline = dialogWith(R.id.Dialogfinish);
        click(offline, R.id.Dialogfinish);
        assertFalse(offline.isShowing());
    }

    @Test
    public void aNewerPublishedVersionOffersTheUpdate() throws Exception {
        // Published '2.0' differs from the installed version, so the update dialog appears; its
        // storeURL is not what gets opened.
        data(TIP, NO_POPUP, "'AppUpdate': {'versionName': '2.0', 'storeURL': 'https://store.example/app'}");
        MainActivity activity = start(new Intent());
        Dialog update = dialogWith(R.id.LatterOn);
        click(update, R.id.LatterOn);
        // The LatterOn click opens the market link for this package and leaves the dialog showing,
        // so it can be clicked again.
        assertEquals("market://details?id=evlero.banglaapps.android_bangla_mobile_tips", viewed(activity));
        noStoreApp(STORE + "evlero.banglaapps.android_bangla_mobile_tips");
        // The same click, once only the web link resolves, opens the web store page instead.
        click(update, R.id.LatterOn);
        assertEquals(STORE + "evlero.banglaapps.android_bangla_mobile_tips", viewed(activity));
        click(update, R.id.InternetOn);
        assertFalse(update.isShowing());
    }

    @Test
    public void theInstalledVersionOrNoPublishedVersionOffersNoUpdate() throws Exception {
        // '1.0' matches the installed version, so no update dialog appears; the second start has
        // no AppUpdate node at all.
        data(TIP, NO_POPUP, "'AppUpdate': {'versionName': '1.0', 'storeURL': 'https://store.example/app'}");
        start(new Intent());
        assertNull(dialogWith(R.id.LatterOn));
        data(TIP, NO_POPUP);
        start(new Intent());
        assertNull(dialogWith(R.id.LatterOn));
    }

    /**
     * Popup node with every field set and dilogShow 'Yes'; the other tests edit it with replace.
     */
    static final String POPUP = "'PopupMassage': {'imageUrl': '" + IMAGE + "', 'titleText': 'News',"
            + " 'descText': 'desc', 'detailsText': 'details', 'linkText': 'link', 'dilogShow': 'Yes',"
            + " 'buttonwebURL': 'https://tips-blog.example/new', 'yesbuttonText': 'Install now'}";

    @Test
    public void thePopupMessageShowsFromTheSecondLoadOn() throws Exception {
        data(TIP, POPUP);
        // The first load shows no popup even with dilogShow 'Yes'; only the next start does.
        start(new Intent());
        assertNull(dialogWith(R.id.installButton));
        MainActivity activity = start(new Intent());
        Dialog popup = dialogWith(R.id.installButton);
        assertEquals("News", ((TextView) popup.findViewById(R.id.Dailogtitle)).getText().toString());
        assertEquals("desc", ((TextView) popup.findViewById(R.id.DailogDcs1)).getText().toString());
        assertEquals("details", ((TextView) popup.findViewById(R.id.DailogDcs2)).getText().toString());
        ImageView image = popup.findViewById(R.id.popimage);
        await(() -> image.getDrawable() instanceof BitmapDrawable);
        // The progress bar is hidden once the image is in.
        assertEquals(View.GONE, popup.findViewById(R.id.progressBarpop).getVisibility());
        Button install = popup.findViewById(R.id.installButton);
        assertEquals("Install now", install.getText().toString());
        click(popup, R.id.installButton);
        assertEquals("https://tips-blog.example/new", viewed(activity));
        click(popup, R.id.cancelButton);
        assertFalse(popup.isShowing());

        // Turned before the message comes, only the new screen shows it.
        Robolectric.buildActivity(MainActivity.class).create().start().resume().recreate();
        settle();
        // Counts over every dialog this test has shown; the earlier popup was cancelled, so
        // exactly one can still be showing.
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.isShowing() && dialog.findViewById(R.id.installButton) != null).count());
    }

    @Test
    public void thePopupHidesEmptyTextsAndShowsOnlyWhenAskedTo() throws Exception {
        // Empty descText and detailsText must hide their views rather than show blank lines.
        data(TIP, POPUP.replace("'desc'", "''").replace("'details'", "''"));
        start(new Intent());
        start(new Intent());
        Dialog popup = dialogWith(R.id.installButton);
        assertEquals(View.GONE, popup.findViewById(R.id.DailogDcs1).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.DailogDcs2).getVisibility());
        click(popup, R.id.cancelButton);
        // With 'No', even a later load shows no popup.
        data(TIP, POPUP.replace("'Yes'", "'No'"));
        start(new Intent());
        assertNull(dialogWith(R.id.installButton));
    }

    @Test
    public void aLaunchLinkOpensInAViewer() throws Exception {
        data(TIP, NO_POPUP);
        // A webURL extra on the launch intent is opened with ACTION_VIEW at start.
        MainActivity activity = start(new Intent().putExtra("webURL", "https://tips-blog.example/shared"));
        assertEquals("https://tips-blog.example/shared", viewed(activity));
    }
}
