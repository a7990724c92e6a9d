/*
 * Compares the version name published under the "AppUpdate" database node with the installed app's
 * versionName and, when they differ, passes the node's storeURL to a callback. Callers chain
 * with(context), onUpdateCheck(listener) and check(). The listener has to be set before check's
 * data arrives, because onDataChange calls it directly.
 */
package evlero.banglaapps.android_bangla_mobile_tips.FireBase_Control;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;

/**
 * Reads the newest published version under "AppUpdate" (versionName, storeURL) and tells the
 * listener the store link when it differs from the installed versionName.
 */
public class UpdateHelper {
    private final Context context;
    private OnUpdateCheckListener onUpdateCheckListener;

    public interface OnUpdateCheckListener {
        void onUpdateCheckListener(String urlApp);
    }

    private UpdateHelper(Context context) {
        this.context = context;
    }

    public static UpdateHelper with(Context context) {
        return new UpdateHelper(context);
    }

    public UpdateHelper onUpdateCheck(OnUpdateCheckListener onUpdateCheckListener) {
        this.onUpdateCheckListener = onUpdateCheckListener;
        return this;
    }

    public void check() {
        // addValueEventListener stays registered, so each later change to the node reruns the
        // comparison and can call the listener again.
        FirebaseDatabase.getInstance().getReference().child("AppUpdate").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Map map = dataSnapshot.getValue(Map.class);
                // A missing node, or a node without versionName, ends the check with no callback.
                if (map == null || map.get("versionName") == null) {
                    return;
                }
                try {
                    String installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    // Any inequality counts, not just a higher number: published "1.0" against
                    // installed "2.0" still reports the link.
                    if (!map.get("versionName").equals(installed)) {
                        onUpdateCheckListener.onUpdateCheckListener((String) map.get("storeURL"));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }
}
