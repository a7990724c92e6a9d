package evlero.banglaapps.android_bangla_mobile_tips;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evlero.banglaapps.android_bangla_mobile_tips.MainActivityFolder.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here: launches MainActivity, lets it run and prints
 * what the main screen shows. The database stand-in reads -Dfirebase.data, by default the sample.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 2 s of looper time in 100 ms steps, with short real sleeps between them for work from
        // other threads.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        System.out.println(((TextView) activity.findViewById(R.id.titleActionbarM)).getText());
        RecyclerView list = activity.findViewById(R.id.myRecycleView);
        // getChildCount counts only the rows laid out, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("- " + ((TextView) row.findViewById(R.id.post_title)).getText()
                    + ": " + ((TextView) row.findViewById(R.id.post_desc)).getText());
        }
    }
}
