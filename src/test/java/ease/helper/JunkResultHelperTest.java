package ease.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JunkResultHelperTest {

    /** The intent the done page receives: the started one after crossing a process boundary. */
    private static Intent delivered(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return received;
    }

    @Test
    public void typeSourceAndResultReachTheDonePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        JunkResultHelper.setResult(activity, 5_000_000L, "from_home", "junk");
        Intent size = delivered(activity);
        assertEquals("com.normelia.module.result.NativeDoneActivity", size.getComponent().getClassName());
        assertEquals("junk", size.getStringExtra("type"));
        assertEquals("from_home", size.getStringExtra("from_source"));
        assertEquals(Long.valueOf(5_000_000L), JunkResultHelper.fromIntent(size));

        JunkResultHelper.launchResult(activity, 7, "from_notify", "phone_boost");
        Intent count = delivered(activity);
        assertEquals("phone_boost", count.getStringExtra("type"));
        assertEquals(Integer.valueOf(7), JunkResultHelper.fromIntent(count));

        JunkResultHelper.openResultPage(activity, null, "from_done", "anti_virus");
        assertNull(JunkResultHelper.fromIntent(delivered(activity)));
    }
}
