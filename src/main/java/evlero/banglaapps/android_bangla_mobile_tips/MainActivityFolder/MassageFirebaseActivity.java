/*
 * An activity that only sets the activity_massage_firebase layout as its content; it reads no
 * intent data and keeps no state of its own.
 */
package evlero.banglaapps.android_bangla_mobile_tips.MainActivityFolder;

import android.os.Bundle;

import evlero.banglaapps.android_bangla_mobile_tips.R;

import androidx.appcompat.app.AppCompatActivity;

public class MassageFirebaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massage_firebase);
    }
}
