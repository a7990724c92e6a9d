/*
 * Shows the detail screen for one tip. It reads a title, a download label, ten descriptions, ten
 * image URLs and a web URL from the launching intent's extras, puts them into the layout's views,
 * and loads every image with Picasso. The first image is requested a second time with a callback
 * that drives a progress dialog and, on failure, an error dialog. A banner ad and an interstitial
 * are loaded in onCreate. Back presses are counted in a static field shared by every instance, so
 * every second exit tries the interstitial when it has loaded, and closing that ad finishes the
 * screen.
 */
package evlero.banglaapps.android_bangla_mobile_tips;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class AndroidDetailsActivity extends AppCompatActivity {
    /**
     * Static, so the count carries across instances of this screen for the life of the process: 1
     * means the next back press just finishes, and 2 means it tries the interstitial first.
     */
    private static int CountAdsClose = 1;
    private static final String TAG = AndroidDetailsActivity.class.getSimpleName();
    String mainTitleText;

    String mainImageURL;
    String mainImageURL1;
    String mainImageURL2;
    String mainImageURL3;
    String mainImageURL4;
    String mainImageURL5;
    String mainImageURL6;
    String mainImageURL7;
    String mainImageURL8;
    String mainImageURL9;
    String mainDescriptionText;
    String secondDescriptionText;
    String threeDescriptionText;
    String fourDescriptionText;
    String fiveDescriptionText;
    String sixDescriptionText;
    String savenDescriptionText;
    String eightDescriptionText;
    String nineDescriptionText;
    String tenDescriptionText;
    String mainWebURL;
    String downloadText;
    ImageView mainImageview;

    ImageView mainImageview1;
    ImageView mainImageview2;
    ImageView mainImageview3;
    ImageView mainImageview4;
    ImageView mainImageview5;
    ImageView mainImageview6;
    ImageView mainImageview7;
    ImageView mainImageview8;
    ImageView mainImageview9;
    private AdView adView;
    /**
     * Stays null until an onAdLoaded callback stores the loaded ad; onBackPressed compares it by
     * reference with mInterstitialAd to decide whether the interstitial is ready.
     */
    Ad adfacebook;
    InterstitialAd mInterstitialAd;

    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_android_details);
        //Facebook Interstial Ads Start
        mInterstitialAd = new InterstitialAd(this, getString(R.string.AndroidInterstialAds));

        // setAdListener keeps a single listener, so the second call below replaces this one;
        // whichever listener is installed when the load completes receives onAdLoaded, and both
        // store the ad the same way.
        mInterstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                AndroidDetailsActivity.this.adfacebook = ad;
            }
        });
        mInterstitialAd.loadAd();
        mInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                adfacebook = ad;
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                finish();
                CountAdsClose = 1;

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
        //Facebook Interstial Ads End
        loadBanner1();
        // Swaps the action bar's title area for a custom layout; getSupportActionBar returns null
        // when the theme has no action bar, which would throw here. The title view is found
        // through the activity because the custom view is attached to its window.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.titlebardetails);
        TextView textView = findViewById(R.id.titleActionbarD);
        // createFromAsset throws when no asset exists at this path, so the name must match the
        // packaged font file exactly.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/SolaimanLipi.ttf");
        textView.setTypeface(custom_font);
        // getExtras returns null when the launching intent carries no extras, so this screen must
        // be started with them; any key that is absent simply yields null.
        Bundle mBundle = getIntent().getExtras();
        mainTitleText = mBundle.getString("title");
        downloadText = mBundle.getString("downloadText");
        mainDescriptionText = mBundle.getString("oneDesc");
        secondDescriptionText = mBundle.getString("twoDesc");
        threeDescriptionText = mBundle.getString("threeDesc");
        fourDescriptionText = mBundle.getString("fourDesc");
        fiveDescriptionText = mBundle.getString("fiveDesc");
        sixDescriptionText = mBundle.getString("sixDesc");
        savenDescriptionText = mBundle.getString("savenDesc");
        eightDescriptionText = mBundle.getString("eightDesc");
        nineDescriptionText = mBundle.getString("nineDesc");
        tenDescriptionText = mBundle.getString("tenDesc");

        mainImageURL = mBundle.getString("imageURL");
        mainImageURL1 = mBundle.getString("imageURL1");
        mainImageURL2 = mBundle.getString("imageURL2");
        mainImageURL3 = mBundle.getString("imageURL3");
        mainImageURL4 = mBundle.getString("imageURL4");
        mainImageURL5 = mBundle.getString("imageURL5");
        mainImageURL6 = mBundle.getString("imageURL6");
        mainImageURL7 = mBundle.getString("imageURL7");
        mainImageURL8 = mBundle.getString("imageURL8");
        mainImageURL9 = mBundle.getString("imageURL9");
        mainWebURL = mBundle.getString("webURL");
        mainImageview = findViewById(R.id.mainImage);
        mainImageview1 = findViewById(R.id.mainImage1);
        mainImageview2 = findViewById(R.id.mainImage2);
        mainImageview3 = findViewById(R.id.mainImage3);
        mainImageview4 = findViewById(R.id.mainImage4);
        mainImageview5 = findViewById(R.id.mainImage5);
        mainImageview6 = findViewById(R.id.mainImage6);
        mainImageview7 = findViewById(R.id.mainImage7);
        mainImageview8 = findViewById(R.id.mainImage8);
        mainImageview9 = findViewById(R.id.mainImage9);


        // Index i feeds the matching view: 0 goes to mainImageview and 1 through 9 go to
        // mainImageview1 through mainImageview9, so allimage[3] holds imageURL3 and is shown in
        // mainImageview3.
        String[] allimage = new String[]{mainImageURL, mainImageURL1, mainImageURL2, mainImageURL3, mainImageURL4, mainImageURL5, mainImageURL6, mainImageURL7, mainImageURL8, mainImageURL9};

        TextView download = findViewById(R.id.download);
        TextView mainTitle = findViewById(R.id.mainTitle);
        TextView mainDescription = findViewById(R.id.mainDescription);
        TextView secondDescription = findViewById(R.id.secondDescription);
        TextView threeDescription = findViewById(R.id.threeDescription);
        TextView FourDescription = findViewById(R.id.FourDescription);
        TextView FiveDescription = findViewById(R.id.FiveDescription);
        TextView SixDescription = findViewById(R.id.SixDescription);
        TextView savenDescription = findViewById(R.id.savenDescription);
        TextView eightDescription = findViewById(R.id.eightDescription);
        TextView nineDescription = findViewById(R.id.nineDescription);
        TextView tenDescription = findViewById(R.id.tenDescription);
        TextView webURL = findViewById(R.id.webURL);

        download.setText(downloadText);
        mainTitle.setText(mainTitleText);
        mainDescription.setText(mainDescriptionText);
        secondDescription.setText(secondDescriptionText);
        threeDescription.setText(threeDescriptionText);
        FourDescription.setText(fourDescriptionText);
        FiveDescription.setText(fiveDescriptionText);
        SixDescription.setText(sixDescriptionText);
        savenDescription.setText(savenDescriptionText);
        eightDescription.setText(eightDescriptionText);
        nineDescription.setText(nineDescriptionText);
        tenDescription.setText(tenDescriptionText);
        webURL.setText(mainWebURL);
        // These loads run asynchronously without callbacks, so their failures go unreported. Only
        // the first image is watched, through the second request made in loadImageFromUrl.
        Picasso.with(this).load(allimage[0]).into(mainImageview);
        Picasso.with(this).load(allimage[1]).into(mainImageview1);
        Picasso.with(this).load(allimage[2]).into(mainImageview2);
        Picasso.with(this).load(allimage[3]).into(mainImageview3);
        Picasso.with(this).load(allimage[4]).into(mainImageview4);
        Picasso.with(this).load(allimage[5]).into(mainImageview5);
        Picasso.with(this).load(allimage[6]).into(mainImageview6);
        Picasso.with(this).load(allimage[7]).into(mainImageview7);
        Picasso.with(this).load(allimage[8]).into(mainImageview8);
        Picasso.with(this).load(allimage[9]).into(mainImageview9);
        // Requests the first image again into the same view, this time with a callback that closes
        // the progress dialog.
        loadImageFromUrl(allimage[0]);
    }

    /**
     * The parameter shadows the field of the same name. Shows a cancelable progress dialog, then
     * loads the URL into mainImageview with the launcher icon as both the placeholder and the
     * error image; the callback closes the dialog either way and opens the error dialog on
     * failure.
     */
    private void loadImageFromUrl(String mainImageURL) {

        dialog = new ProgressDialog(this);
        dialog.show();
        dialog.setMessage(Html.fromHtml("<b>"+getString(R.string.waite)+"</b>"));
        dialog.setCancelable(true);

        Picasso.with(AndroidDetailsActivity.this)
                .load(mainImageURL)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(mainImageview, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Because the dialog is cancelable, the user may already have closed it by
                        // the time the load ends.
                        if (dialog.isShowing())
                        {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError() {
                        if (dialog.isShowing())
                        {
                            dialog.dismiss();
                        }
                        // Runs whenever Picasso reports that the load failed, whatever the cause.
                        NoInternetConnection();

                    }
                });


    }
    /**
     * Inflates the error layout against the content root only to resolve its layout parameters
     * (attachToRoot is false). Shows it in an AlertDialog that back presses and outside taps can't
     * close, so the layout's button is the only way out; the activity itself stays open.
     */
    private void NoInternetConnection() {
        final ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.image_error_circleinternetdialog, viewGroup, false);


        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        // A transparent window background lets only the inflated layout's own background show,
        // instead of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        Button mFinshButton= dialogView.findViewById(R.id.Dialogfinish);
        mFinshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
    /**
     * Called from onCreate after setContentView, because banner_container1 must already be in the
     * view hierarchy or findViewById returns null. The AdView is kept in a field so onDestroy can
     * release it.
     */
    public void loadBanner1() {

        // Instantiate an AdView view
        adView = new AdView(this, getResources().getString(R.string.AndroidBannerAds), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container1);
        // Add the ads view
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();
    }


    @Override
    public void onBackPressed() {
        // Trace from a fresh process: the first exit finds 1, raises it to 2 and finishes without
        // an ad. The next exit from any instance finds 2 and shows the interstitial if it has
        // loaded, and the count stays at 2 until the dismiss callback resets it.
        if (CountAdsClose == 2) {
            if (adfacebook == mInterstitialAd) {
                // The screen does not finish here; onInterstitialDismissed finishes it once the ad
                // is closed.
                mInterstitialAd.show();
            } else {
                // Ad not ready (not yet loaded, or failed): reset so the following exit starts the
                // cycle again, and leave without an ad.
                CountAdsClose = 1;
                finish();
            }
        } else {
            CountAdsClose = CountAdsClose + 1;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases both ads, so neither keeps this finished screen alive.
        adView.destroy();
        mInterstitialAd.destroy();
        super.onDestroy();
    }
}
