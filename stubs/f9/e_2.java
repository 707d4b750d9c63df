package f9;

import android.content.Context;
import android.provider.Settings;

// Stand-in for the OAID SDK: answers the OAID that the device keeps in Settings.Global "pps_oaid", or b(...) where there is none.
public class e_2 {
    public static void l(Context context, g_2 callback) {
        String oaid = Settings.Global.getString(context.getContentResolver(), "pps_oaid");
        if (oaid == null) {
            callback.b(new IllegalStateException("this device has no OAID"));
        } else {
            callback.a(oaid);
        }
    }
}
