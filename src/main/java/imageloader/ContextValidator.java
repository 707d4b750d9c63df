package imageloader;

import android.app.Activity;
import android.content.Context;

/**
 * Tells whether pictures may still be loaded for a context: Glide refuses an activity that is finishing
 * or destroyed.
 */
public final class ContextValidator {
    public static boolean isValid(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
