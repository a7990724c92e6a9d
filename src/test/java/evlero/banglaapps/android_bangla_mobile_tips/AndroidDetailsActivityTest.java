/*
 * Robolectric tests of AndroidDetailsActivity, driven by the same extras MainActivity sends. One
 * test checks the texts, banner and ten images under a progress dialog, one checks a first image
 * that fails to load, and one checks the back-press interstitial count. They borrow IMAGE, await,
 * click and dialogWith from MainActivityTest.
 */
package evlero.banglaapps.android_bangla_mobile_tips;

import static evlero.banglaapps.android_bangla_mobile_tips.MainActivityTest.IMAGE;
import static evlero.banglaapps.android_bangla_mobile_tips.MainActivityTest.await;
import static evlero.banglaapps.android_bangla_mobile_tips.MainActivityTest.click;
import static evlero.banglaapps.android_bangla_mobile_tips.MainActivityTest.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AndroidDetailsActivityTest {
    /**
     * The same resource URI with the mipmap name swapped, so it points at the loadimage resource.
     */
    static final String GREY = IMAGE.replace("ic_launcher", "loadimage");
    /**
     * TEXTS and TEXT_VIEWS pair by index: extra TEXTS[i] must show in view TEXT_VIEWS[i], e.g.
     * "webURL" in R.id.webURL.
     */
    static final String[] TEXTS = {"title", "downloadText", "oneDesc", "twoDesc", "threeDesc", "fourDesc",
            "fiveDesc", "sixDesc", "savenDesc", "eightDesc", "nineDesc", "tenDesc", "webURL"};
    static final int[] TEXT_VIEWS = {R.id.mainTitle, R.id.download, R.id.mainDescription, R.id.secondDescription,
            R.id.threeDescription, R.id.FourDescription, R.id.FiveDescription, R.id.SixDescription,
            R.id.savenDescription, R.id.eightDescription, R.id.nineDescription, R.id.tenDescription, R.id.webURL};
    /**
     * Index 0 is fed by "imageURL" and index i by "imageURL" + i.
     */
    static final int[] IMAGE_VIEWS = {R.id.mainImage, R.id.mainImage1, R.id.mainImage2, R.id.mainImage3,
            R.id.mainImage4, R.id.mainImage5, R.id.mainImage6, R.id.mainImage7, R.id.mainImage8, R.id.mainImage9};

    /** The extras that MainActivity writes: the first image green, the other nine grey. */
    static Intent extras(String firstImage) {
        Intent intent = new Intent().putExtra("imageURL", firstImage);
        for (String key : TEXTS) {
            intent.putExtra(key, key + " value");
        }
        // Starts at 1 because "imageURL" alone already holds the first image.
        for (int i = 1; i < 10; i++) {
            intent.putExtra("imageURL" + i, GREY);
        }
        return intent;
    }

    static AndroidDetailsActivity start(Intent intent) {
        return Robolectric.buildActivity(AndroidDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTipWithABannerAndWaitsForTheFirstImage() throws Exception {
        AndroidDetailsActivity activity = start(extras(IMAGE));
        // Read before any looper idling, so the latest dialog is the one shown during setup.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog);
        for (int i = 0; i < TEXTS.length; i++) {
            assertEquals(TEXTS[i] + " value", ((TextView) activity.findViewById(TEXT_VIEWS[i])).getText().toString());
        }
        LinearLayout banner = activity.findViewById(R.id.banner_container1);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        for (int i = 0; i < IMAGE_VIEWS.length; i++) {
            ImageView image = activity.findViewById(IMAGE_VIEWS[i]);
            await(() -> image.getDrawable() instanceof BitmapDrawable);
            int pixel = ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
            // Index 0 must carry the launcher image's top-left pixel and the nine others the
            // loadimage one, which shows each view got its own extra.
            assertEquals(i == 0 ? 0xFF2E7D32 : 0xFFBDBDBD, pixel);
        }
        // Checked last, after every image has loaded; await fails the test if the dialog is still
        // showing when its rounds run out.
        await(() -> !wait.isShowing());
    }

    @Test
    public void aFirstImageThatFailsShowsTheImageErrorDialog() throws Exception {
        // Swapping the name to "missing" gives a first image the test expects to fail to load.
        start(extras(IMAGE.replace("ic_launcher", "missing")));
        Dialog wait = ShadowDialog.getLatestDialog();
        await(() -> dialogWith(R.id.Dialogfinish) != null);
        // The progress dialog must already be closed once the error dialog is up.
        assertFalse(wait.isShowing());
        Dialog error = dialogWith(R.id.Dialogfinish);
        click(error, R.id.Dialogfinish);
        assertFalse(error.isShowing());
    }

    @Test
    public void everySecondExitShowsTheLoadedInterstitial() throws Exception {
        // CountAdsClose is static, so it is set on null and outlives each activity; starting it at
        // 1 fixes which exit comes first in the cycle.
        Field count = AndroidDetailsActivity.class.getDeclaredField("CountAdsClose");
        count.setAccessible(true);
        count.setInt(null, 1);
        AndroidDetailsActivity first = start(extras(IMAGE));
        first.onBackPressed();
        assertTrue(first.isFinishing());

        AndroidDetailsActivity second = start(extras(IMAGE));
        // Both fields hold one object, so whatever shows mInterstitialAd shows the ad loaded into
        // adfacebook.
        assertSame(second.mInterstitialAd, second.adfacebook);
        second.onBackPressed();
        assertTrue(second.isFinishing());
        // Having started at 1, the count reads 1 again after two exits, so one full cycle has
        // passed.
        assertEquals(1, count.getInt(null));
    }
}
