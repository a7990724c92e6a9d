package evlero.banglaapps.android_bangla_mobile_tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String IMAGE = "android.resource://evlero.banglaapps.android_bangla_mobile_tips/mipmap/ic_launcher";
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /** Writes the stand-in database's data file; single quotes stand for double ones. */
    void data(String json) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), json.replace('\'', '"'));
        System.setProperty("firebase.data", file.getPath());
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void listsTheTipsInKeyOrder() throws Exception {
        data("{'AndroidTipsOnline': {'b': {'a_Title': 'Second', 'b_Desc': 'two', 'e_ImageURL': '" + IMAGE + "'},"
                + " 'a': {'a_Title': 'First', 'b_Desc': 'one', 'e_ImageURL': '" + IMAGE + "', 'unknown': 1}},"
                + " 'PopupMassage': {'dilogShow': 'No'}}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        MainActivity activity = controller.start().postCreate(null).resume().visible().get();
        TextView title = activity.findViewById(R.id.titleActionbarM);
        assertEquals("Android Mobile Tips", title.getText().toString());

        RecyclerView list = activity.findViewById(R.id.myRecycleView);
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
            assertEquals(0xFF2E7D32, bitmap.getPixel(0, 0));
        }
    }
}
