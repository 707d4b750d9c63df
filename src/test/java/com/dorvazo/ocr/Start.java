package com.dorvazo.ocr;

import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (see the README): launches MainActivity, sends the calls in -Dcalls, picks the files in -Dpick
 * (none cancels), sets -DandroidId and -Doaid, and prints the replies, the calls made on Dart and the
 * activities that the app started.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        DartSide dart = new DartSide();
        ContentResolver resolver = dart.activity.getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, System.getProperty("androidId"));
        Settings.Global.putString(resolver, "pps_oaid", System.getProperty("oaid"));
        List<File> files = new ArrayList<>();
        for (String name : System.getProperty("pick", "").split(",")) {
            if (!name.isEmpty()) {
                files.add(new File(name));
            }
        }
        for (String call : System.getProperty("calls", "").split(" ")) {
            String[] methodAndArgument = call.split(":", 2);
            Object reply = dart.call(methodAndArgument[0], methodAndArgument.length > 1 ? methodAndArgument[1] : null);
            System.out.println(call + " replied " + reply);
            for (Intent started = dart.nextStarted(); started != null; started = dart.nextStarted()) {
                System.out.println("started " + started);
                if (Intent.ACTION_GET_CONTENT.equals(started.getAction())) {
                    dart.answerPicker(started, files);
                }
            }
            dart.dartCalls.forEach(dartCall -> System.out.println("called on Dart: " + dartCall));
            dart.dartCalls.clear();
        }
    }
}
