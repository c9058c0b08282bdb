// Stand-in for the support library's NavUtils: up navigation through the framework Activity.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public final class NavUtils {
    private NavUtils() {
    }

    public static void navigateUpFromSameTask(Activity activity) {
        Intent upIntent = activity.getParentActivityIntent();
        if (upIntent == null) {
            throw new IllegalArgumentException("Activity " + activity.getClass().getSimpleName()
                    + " has no parent activity in the manifest");
        }
        activity.navigateUpTo(upIntent);
    }
}
