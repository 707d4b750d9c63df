package f9;

import android.app.Application;

// Stand-in for the OAID SDK's set-up: the stand-in reads the OAID straight from Settings, so there is nothing to set up.
public class f_2 {
    public static void i(Application application) {
    }
}
