/*
 * Shows the contact screen and gives two of its text views a font loaded from the app's assets.
 */
package evlero.banglaapps.android_bangla_mobile_tips;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class Contact_Us extends Activity {
    Button b1, b2, b3;
    String MyAdUnitId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact__us);

        TextView textView3 = findViewById(R.id.textView3);
        TextView textView4 = findViewById(R.id.textView4);

        // createFromAsset throws if no asset exists at this path, so the name must match the
        // packaged file exactly.
        Typeface bangla = Typeface.createFromAsset(getAssets(), "fonts/BLKCHCRY.TTF");
        textView3.setTypeface(bangla);
        textView4.setTypeface(bangla);
    }
}
