package yb;

import android.content.Context;

// Stand-in for the selector's density helper: a(context, dp) gives pixels.
public class e_2 {
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
