/*
 * Builds a screen with a drawer menu, a list of tips read from the AndroidTipsOnline node of the
 * Firebase realtime database, and pop-up dialogs for updates, a remote message, lost connectivity
 * and exit. onCreate sets up the title bar and a loading dialog that cannot be cancelled, then
 * calls onNewIntent. onNewIntent starts the update check, attaches a listener to the PopupMassage
 * node, builds the FirebaseRecyclerAdapter and shows the no-internet alert when offline. The
 * adapter listens between onStart and onStop, its callbacks close the loading dialog, and tapping
 * a row sends that row's fields as extras to AndroidDetailsActivity. The pop-up listener stores
 * the message fields in instance fields that massageDailog later reads, and a SharedPreferences
 * counter decides whether the message is shown.
 */
package evlero.banglaapps.android_bangla_mobile_tips.MainActivityFolder;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import evlero.banglaapps.android_bangla_mobile_tips.AndroidDetailsActivity;
import evlero.banglaapps.android_bangla_mobile_tips.Contact_Us;
import evlero.banglaapps.android_bangla_mobile_tips.FireBase_Control.UpdateHelper;
import evlero.banglaapps.android_bangla_mobile_tips.FirebaseRecyclerViewModel;
import evlero.banglaapps.android_bangla_mobile_tips.R;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.squareup.picasso.Picasso;

import java.util.Map;

public class MainActivity extends AppCompatActivity implements UpdateHelper.OnUpdateCheckListener {
    /**
     * Always null; the static getInstance calls made through this field resolve by its declared
     * type, FirebaseDatabase, so they never dereference it and act as
     * FirebaseDatabase.getInstance().
     */
    private static final FirebaseDatabase FireBase = null;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle shakil;
    private static int CountAdsClose =1;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private ProgressDialog dialog;
    private RecyclerView mTipsRV;
    private FirebaseRecyclerAdapter<FirebaseRecyclerViewModel, NewsViewHolder> mTipsRVAdapter;
    private DatabaseReference mDatabase;
    private Firebase popupReference;
    private ValueEventListener popupListener;
    String imageUri,title,desc,details,linktext,dilogshowing,ButtonwebURL,yesButtonText;
    TextView myText;
    ProgressBar dialogImageProgress;
    ImageView imagePopmassage;

    static {
        // Because the field is null this branch always runs, once, when the class loads, so disk
        // persistence is on before onNewIntent takes any database reference; Firebase requires
        // persistence to be set before the instance is first used.
        if (FireBase == null) {
            FireBase.getInstance().setPersistenceEnabled(true);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);

        // The title bar is replaced by a custom layout whose text view gets the SolaimanLipi font
        // from assets; getSupportActionBar must return an action bar here, so the activity's theme
        // has to provide one.
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.titlebarmain);
        TextView titleView = findViewById(R.id.titleActionbarM);
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/SolaimanLipi.ttf");
        titleView.setTypeface(typeface);

        // The loading dialog cannot be cancelled. It is dismissed when the list has loaded, or
        // when the no-internet dialog is closed.
        dialog = new ProgressDialog(this);
        dialog.setTitle("");
        dialog.setCancelable(false);
        dialog.setMessage(Html.fromHtml("<b>"+getString(R.string.webload)+"</b>"));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Receives local broadcasts only while the activity is resumed, because onPostResume
        // registers it and onPause unregisters it.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("pushNotification")){
                    intent.getStringExtra("message");
                }
            }
        };
        // The list, the adapter and the listeners are built inside onNewIntent, so this call must
        // stay in onCreate. onStart uses mTipsRVAdapter and needs it to exist already.
        onNewIntent(this.getIntent());

        //Navigation bar
        drawerLayout = findViewById(R.id.d1);
        // The toggle ties the drawer to the action bar's home button, which
        // setDisplayHomeAsUpEnabled makes visible; syncState sets the indicator to match the
        // drawer's current state, and onOptionsItemSelected forwards taps on that button to the
        // toggle.
        shakil = new ActionBarDrawerToggle(this,drawerLayout,R.string.Open,R.string.Close);

        shakil.setDrawerIndicatorEnabled(true);
        drawerLayout.addDrawerListener(shakil);
        shakil.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Each drawer item either stays on this screen or starts another activity; every branch
        // ends in return false, so NavigationView does not mark the tapped item as selected.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                int menuItemId = menuItem.getItemId();
                if (menuItemId == R.id.home) {
                    //nothing to do, you are here!
                } else if (menuItemId == R.id.updateapps) {
                    // The market scheme opens the Play Store app; when no activity can handle it,
                    // the ActivityNotFoundException switches to the web page of the same listing.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=evlero.banglaapps.android_bangla_mobile_tips&hl=en")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=evlero.banglaapps.android_bangla_mobile_tips")));
                    }
                }else if (menuItemId == R.id.contactus) {
                    Intent iContactUs = new Intent(MainActivity.this,Contact_Us.class);
                    startActivity(iContactUs);
                } else if (menuItemId == R.id.privacypolicy) {
                // The privacy policy page opens in whatever app handles web links.
                Intent intentwebURL = new Intent(Intent.ACTION_VIEW);
                intentwebURL.setData(Uri.parse("https://privacy-policy.example/p/android-mobile-tips-privacy-policy.html"));
                startActivity(intentwebURL);
            }else if (menuItemId == R.id.nav_share) {
                // Any exception from building or starting the share chooser is caught and dropped,
                // so a failed share leaves the screen unchanged.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String shareBody = "Android Mobile Tips";
                    String shareSub = "Let Me Recommend You This Application\n";
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareSub + "https://play.google.com/store/apps/details?id=evlero.banglaapps.android_bangla_mobile_tips&hl=en"+"\n\n");
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                }catch (Exception e) {
                    }
            } else if (menuItemId == R.id.nav_send) {
                    // Behaves like the update entry: opens this app's store listing, with the same
                    // market-then-web fallback.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=evlero.banglaapps.android_bangla_mobile_tips&hl=en")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=evlero.banglaapps.android_bangla_mobile_tips")));
                    } }
            return false;
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The drawer toggle consumes taps on the home button by opening or closing the drawer;
        // other items go to the default handling.
        if (shakil.onOptionsItemSelected(item)) {

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
//============================================manage the drawer===================================================
        DrawerLayout dr = findViewById(R.id.d1);
         // Back first closes an open drawer; only when it is closed does the exit dialog appear,
         // and the activity ends only through that dialog's NO button, while Yes just closes the
         // dialog.
         if (dr.isDrawerOpen(GravityCompat.START)) {
              dr.closeDrawer(GravityCompat.START);
                }
         else {
             ViewGroup viewGroup = findViewById(android.R.id.content);
             View dialogView = LayoutInflater.from(this).inflate(R.layout.exitcircleimagedialog, viewGroup, false);
             AlertDialog.Builder builder = new AlertDialog.Builder(this);
             builder.setView(dialogView);
             final AlertDialog alertDialog = builder.create();
             // Not cancellable, so neither back nor a touch outside closes it; one of its two
             // buttons has to be pressed.
             alertDialog.setCancelable(false);
             // A transparent window background lets the custom layout's own shape show instead of
             // the default dialog frame; the update, no-internet and message dialogs below do the
             // same.
             alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
             alertDialog.show();
             final TextView Dialogtitle = dialogView.findViewById(R.id.Dailogtitle);
             Button NO = dialogView.findViewById(R.id.LatterOn);
             Button Yes = dialogView.findViewById(R.id.InternetOn);
             Typeface custom_fonttitle = Typeface.createFromAsset(this.getAssets(), "fonts/BLKCHCRY.TTF");
             Dialogtitle.setTypeface(custom_fonttitle);
             NO.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     alertDialog.dismiss();
                     finish();
                 }
             });
             Yes.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     alertDialog.dismiss();
                 }
             });
           }
            }
    @Override
    protected void onNewIntent(Intent intent) {

        // When called from onCreate the argument is getIntent() itself, so the check and the URL
        // read see the same extras; a webURL extra opens that address in a viewer app before the
        // rest of the screen is built.
        if (getIntent().getExtras()!= null){
            if (getIntent().getStringExtra("webURL") != null){
                Intent intentwebURL = new Intent(Intent.ACTION_VIEW);
                intentwebURL.setData(Uri.parse(intent.getStringExtra("webURL")));
                startActivity(intentwebURL);
            }
        }
//================================Apps Update Control Procedure=====================================
        UpdateHelper.with(this)
                .onUpdateCheck(this)
                .check();
 //==============Popup Message Procedure =======================
        Firebase.setAndroidContext(this);
        // The listener of an earlier call is removed first, so only one listener is attached.
        if (popupReference != null) popupReference.removeEventListener(popupListener);
        // The older Firebase client reads the PopupMassage node; addValueEventListener fires once
        // with the current value and again on every change, so the code below can run several
        // times per launch.
        popupReference = new Firebase("https://mobile-tips-db.example/PopupMassage");
        popupListener = popupReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The node is read as a map, and a missing key leaves its field null;
                // massageDailog reads these fields, so they must be filled before it runs.
                Map map = dataSnapshot.getValue(Map.class);
                 imageUri = (String) map.get("imageUrl");
                 title = (String) map.get("titleText");
                 desc = (String) map.get("descText");
                 details = (String) map.get("detailsText");
                 linktext = (String) map.get("linkText");
                 dilogshowing = (String) map.get("dilogShow");
                 ButtonwebURL = (String) map.get("buttonwebURL");
                 yesButtonText = (String) map.get("yesbuttonText");
                SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                // Worked example from the default of -1: the first snapshot raises it to 0 and
                // stores 0 without a dialog; every later snapshot, in this launch or a later one,
                // finds 0 and stores 0 again. A stored value above 0 only grows, so the message
                // then never shows.
                int intLaunchCount = pref.getInt("appLaunchCount", -1);
                if(intLaunchCount== 0){
                    // Only the exact text Yes shows the message; any other value, including an
                    // empty one, leaves it hidden.
                    if (dilogshowing.equals("Yes")) {
                        massageDailog();
                    } else if (dilogshowing.isEmpty()) {
                    }
                    } else {
                    intLaunchCount++;
                    }
                // The count is written back on every snapshot, changed or not; apply saves it
                // asynchronously.
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("appLaunchCount", intLaunchCount);
                editor.apply();
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
        // keepSynced keeps the tips node cached and updated locally, which together with
        // persistence lets the list fill from the cache when offline; mDatabase and tipsRef point
        // at the same path.
        mDatabase = FireBase.getInstance().getReference().child("AndroidTipsOnline");
        mDatabase.keepSynced(true);
        mTipsRV = findViewById(R.id.myRecycleView);
        DatabaseReference tipsRef = FireBase.getInstance().getReference().child("AndroidTipsOnline");
        // Rows appear in ascending order of the child keys under AndroidTipsOnline.
        Query tipsQuery = tipsRef.orderByKey();
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // so it can skip a layout pass on each change.
        mTipsRV.setHasFixedSize(true);
        mTipsRV.setLayoutManager(new LinearLayoutManager(this));
        FirebaseRecyclerOptions tipsOptions = new FirebaseRecyclerOptions.Builder<FirebaseRecyclerViewModel>()
                .setQuery(tipsQuery, FirebaseRecyclerViewModel.class)
                .build();

        // Offline, the no-internet alert appears over the loading dialog; buildDialog returns that
        // same loading dialog, which is already showing, so this show call does not open a second
        // one.
        if(!isConnected(this)) {
            buildDialog(this).show();
        }

        // A new adapter is built on every call to onNewIntent and replaces the earlier one on the
        // list; it receives rows only while listening, which onStart and onStop control.
        mTipsRVAdapter = new FirebaseRecyclerAdapter<FirebaseRecyclerViewModel, NewsViewHolder>(tipsOptions) {
            @Override
            protected void onBindViewHolder(@NonNull NewsViewHolder holder, final int position, @NonNull final FirebaseRecyclerViewModel model) {

                holder.setTitle(model.getA_Title());
                holder.setDesc(model.getB_Desc());
                holder.setImage(getBaseContext(),model.getE_ImageURL());
                // onDataChanged removes the loading dialog once the list has loaded, with rows or
                // without; a bound row removes it too.
                dialog.dismiss();

                holder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String  downloadtext = model.getDownloadtext();
                        String a_Title = model.getA_Title();
                        String b_Desc = model.getB_Desc();
                        String c_Desc = model.getC_Desc();
                        String d_Desc = model.getD_Desc();
                        String e_Desc = model.getE_Desc();
                        String f_Desc = model.getF_Desc();
                        String g_Desc = model.getG_Desc();
                        String h_Desc = model.getH_Desc();
                        String i_Desc = model.getI_Desc();
                        String j_Desc = model.getJ_Desc();
                        String k_Desc = model.getK_Desc();
                        String e_ImageURL = model.getE_ImageURL();
                        String e_ImageURL1 = model.getE_ImageURL1();
                        String e_ImageURL2 = model.getE_ImageURL2();
                        String e_ImageURL3 = model.getE_ImageURL3();
                        String e_ImageURL4 = model.getE_ImageURL4();
                        String e_ImageURL5 = model.getE_ImageURL5();
                        String e_ImageURL6 = model.getE_ImageURL6();
                        String e_ImageURL7 = model.getE_ImageURL7();
                        String e_ImageURL8 = model.getE_ImageURL8();
                        String e_ImageURL9 = model.getE_ImageURL9();
                        String f_WebURL = model.getF_WebURL();
                        // Every field of the tapped row goes out as a string extra under a key
                        // unlike its getter: getB_Desc becomes oneDesc, getK_Desc becomes tenDesc,
                        // and getE_ImageURL to getE_ImageURL9 become imageURL to imageURL9, so the
                        // receiving activity has to read these exact keys.
                        Intent intent = new Intent(getApplicationContext(),AndroidDetailsActivity.class);

                        intent.putExtra("downloadText",downloadtext);
                        intent.putExtra("title",a_Title);
                        intent.putExtra("oneDesc",b_Desc);
                        intent.putExtra("twoDesc",c_Desc);
                        intent.putExtra("threeDesc",d_Desc);
                        intent.putExtra("fourDesc",e_Desc);
                        intent.putExtra("fiveDesc",f_Desc);
                        intent.putExtra("sixDesc",g_Desc);
                        intent.putExtra("savenDesc",h_Desc);
                        intent.putExtra("eightDesc",i_Desc);
                        intent.putExtra("nineDesc",j_Desc);
                        intent.putExtra("tenDesc",k_Desc);
                        intent.putExtra("imageURL",e_ImageURL);
                        intent.putExtra("imageURL1",e_ImageURL1);
                        intent.putExtra("imageURL2",e_ImageURL2);
                        intent.putExtra("imageURL3",e_ImageURL3);
                        intent.putExtra("imageURL4",e_ImageURL4);
                        intent.putExtra("imageURL5",e_ImageURL5);
                        intent.putExtra("imageURL6",e_ImageURL6);
                        intent.putExtra("imageURL7",e_ImageURL7);
                        intent.putExtra("imageURL8",e_ImageURL8);
                        intent.putExtra("imageURL9",e_ImageURL9);
                        intent.putExtra("webURL",f_WebURL);
                        startActivity(intent);

       }
    });}
    @Override
    public void onDataChanged() {
        // Dismissing a dialog that is already closed does nothing, so the repeated dismiss calls
        // from here, onBindViewHolder and the no-internet button do not conflict.
        dialog.dismiss();
    }
    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each row inflates firebaserecyclerviewmodel without attaching it, because the
        // RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.firebaserecyclerviewmodel, parent, false);
        return new NewsViewHolder(view);
    }
        };
        mTipsRV.setAdapter(mTipsRVAdapter);
    }
 //=============================Internet Connection Check Procedure============================
        public boolean isConnected(Context context) {
            // Returns true only when an active network exists and is connected or connecting, and
            // the wifi or the mobile network is too; for example, a device with only an Ethernet
            // connection has an active network yet gets false.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if(activeNetwork !=null&& activeNetwork.isConnectedOrConnecting()){
                    android.net.NetworkInfo wifi=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    android.net.NetworkInfo mobile=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    return (mobile!=null && mobile.isConnectedOrConnecting()) ||
                        (wifi!=null && wifi.isConnectedOrConnecting());
                    }else{
                         return false;   }
                    }

        /**
         * Shows the no-internet alert as a side effect and returns the loading dialog created in
         * onCreate, not a new dialog.
         */
        public ProgressDialog buildDialog(Context context) {
            NoInternetConnection();
            return dialog;
            }

        /**
         * The alert is not cancellable, so its Dialogfinish button is the only way to close it.
         */
        private void NoInternetConnection(){
            ViewGroup viewGroup = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.no_internet_circleimagedialog, viewGroup, false);//inflate the custom layout/view
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            final AlertDialog alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.show();
            Button Exit = dialogView.findViewById(R.id.Dialogfinish);
            Exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // Offline, no row may come to dismiss the loading dialog, so it closes here too.
                    dialog.dismiss();
                }
            });
        }

    @Override
    public void onStart() {
        super.onStart();
        // Between startListening and stopListening the adapter receives rows and change events;
        // outside that span the list stops updating.
        mTipsRVAdapter.startListening();

       }
    @Override
    public void onStop() {
        super.onStop();
        mTipsRVAdapter.stopListening();
    }
    @Override
    protected void onDestroy() {
        // Detaches the pop-up listener so later snapshots no longer reach this activity;
        // popupReference is set in onNewIntent, which onCreate always calls, so it is not null
        // here.
        popupReference.removeEventListener(popupListener);
        super.onDestroy();
    }
    //================================Apps Update Control Procedure=====================================
    @Override
    public void onUpdateCheckListener(String urlApp) {
        // Shows an update alert that cannot be cancelled: LatterOn opens the store listing with
        // the market-then-web fallback and leaves the alert open, while InternetOn only dismisses
        // it.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.updatecircleimagedialog, viewGroup, false);//inflate the custom layout/view
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        final TextView Dialogtitle = dialogView.findViewById(R.id.Dailogtitle);
        Button LatterOn = dialogView.findViewById(R.id.LatterOn);
        Button InternetOn = dialogView.findViewById(R.id.InternetOn);
        Typeface custom_fonttitle = Typeface.createFromAsset(this.getAssets(),"fonts/Alpine.ttf");
        Dialogtitle.setTypeface(custom_fonttitle);
        Typeface custom_font = Typeface.createFromAsset(this.getAssets(),"fonts/title.ttf");
        LatterOn.setTypeface(custom_font);
        InternetOn.setTypeface(custom_font);
        LatterOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=evlero.banglaapps.android_bangla_mobile_tips")));
                }  catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=evlero.banglaapps.android_bangla_mobile_tips")));
                }
            }
        });
        InternetOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        }

    /**
     * Holds the inflated row view; each setter looks up its child view by id on every bind instead
     * of caching it.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        View mView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }

        public void setTitle(String title) {
            TextView mTitleTextView = mView.findViewById(R.id.post_title);
            mTitleTextView.setText(title);
        }

        public void setDesc(String desc) {
            TextView mDescTextView = mView.findViewById(R.id.post_desc);
            mDescTextView.setText(desc);
        }

        public void setImage(Context ctx, String image) {
            ImageView mImageView = mView.findViewById(R.id.post_image);
            // Picasso fetches the image URL asynchronously and places it in the row's image view
            // when it arrives.
            Picasso.with(ctx).load(image).into(mImageView);
        }
    }


//============================live handel messaages on Pop up diloge========================================================
    @Override
    protected void onPause() {
        // Unregistering here and registering in onPostResume keeps the receiver active only in the
        // foreground; this single call removes both of its filter registrations.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }
    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The same receiver is registered twice, once per action, so it gets both
        // registrationComplete and pushNotification broadcasts.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,new IntentFilter("pushNotification"));
    }

//==========================================================massageDailog Procedure==========================================================
    private void massageDailog() {

        // Builds the message pop-up from the fields stored by the PopupMassage listener; it cannot
        // be cancelled, and only its cancel button closes it.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.massagedilog, viewGroup, false);//inflate the custom layout/view
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);//set the custom view using setView() method
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button LatterOn = dialogView.findViewById(R.id.LatterOn);
        Button InternetOn = dialogView.findViewById(R.id.InternetOn);

        // Both views are kept in fields so the Picasso callback in loadImageFromUrl can still
        // reach them after the image load finishes.
        dialogImageProgress = dialogView.findViewById(R.id.progressBarpop);
        imagePopmassage = dialogView.findViewById(R.id.popimage);
        Picasso.with(this).load(imageUri).into(imagePopmassage);
        loadImageFromUrl(imageUri);

        final TextView Dialogtitle = dialogView.findViewById(R.id.Dailogtitle);
        Dialogtitle.setText(title);
        final TextView DailogDcs1 = dialogView.findViewById(R.id.DailogDcs1);
        DailogDcs1.setText(desc);
        // An empty description or details text hides its view, so no blank gap is left in the
        // dialog.
        if(desc.isEmpty()){DailogDcs1.setVisibility(View.GONE); }
        final TextView DailogDcs2 = dialogView.findViewById(R.id.DailogDcs2);
        DailogDcs2.setText(details);
        if(details.isEmpty()){DailogDcs2.setVisibility(View.GONE); }


    Button installButton = dialogView.findViewById(R.id.installButton);
    Button cancelButton = dialogView.findViewById(R.id.cancelButton);
                // The confirm button shows yesbuttonText and opens buttonwebURL in a viewer app,
                // leaving the dialog open.
                installButton.setText(yesButtonText);

    Typeface custom_font = Typeface.createFromAsset(this.getAssets(),"fonts/SolaimanLipi.ttf");
    Dialogtitle.setTypeface(custom_font);
    installButton.setTypeface(custom_font);
    cancelButton.setTypeface(custom_font);
    installButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intentwebURL = new Intent(Intent.ACTION_VIEW);
            intentwebURL.setData(Uri.parse(ButtonwebURL));
            startActivity(intentwebURL);
        }
    });
    cancelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            alertDialog.dismiss();
        }
    });
}

//===============================load Image on Pop up diloge============================================================
    private void loadImageFromUrl(String url){
        // The loadimage mipmap shows while loading and again on error; on success the progress bar
        // is hidden and the image made visible, while on error nothing changes, so the progress
        // bar stays visible.
        Picasso.with(this).load(url).placeholder(R.mipmap.loadimage)
                .error(R.mipmap.loadimage).into(imagePopmassage, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                // The progress bar field is null until massageDailog has looked it up.
                if (dialogImageProgress != null) {
                    dialogImageProgress.setVisibility(View.GONE);
                    imagePopmassage.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onError() {

            }
        });
    }
}
