/*
 * Drives MainActivity from the Dart side under Robolectric. call sends a channel call to the
 * activity's handler and idles the main looper before it reads the reply. A Dart handler records
 * every call the app makes back. answerPicker plays the system picker's answer into the activity,
 * which lets the app's pick, crop and send path run to its end.
 */
package com.dorvazo.ocr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The Dart side and the user, for the example and the tests, with MainActivity launched under Robolectric. */
class DartSide {
    /**
     * setup() takes the activity through onCreate, so configureFlutterEngine has already run and
     * the engine exists when the constructor uses it.
     */
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Each entry reads as the method name, a space, then the arguments' string form, e.g.
     * "flutterSelectImg " when the argument is an empty string.
     */
    final List<String> dartCalls = new ArrayList<>();

    DartSide() {
        activity.getFlutterEngine().getDartExecutor().setDartHandler(MainActivity.CHANNEL_NAME,
                (call, result) -> dartCalls.add(call.method + " " + call.arguments));
    }

    Object call(String method, Object argument) {
        // Stays "(no reply)" when the handler never answers while the call and the idle run.
        Object[] reply = {"(no reply)"};
        activity.getFlutterEngine().getDartExecutor().send(MainActivity.CHANNEL_NAME, new MethodCall(method, argument),
                result -> reply[0] = result);
        // Runs whatever the handler posted to the main looper, so a reply or Dart call made there
        // is in place before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return reply[0];
    }

    Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Picks these files in the system picker: the first, or all where it allows several; none cancels. */
    void answerPicker(Intent picker, List<File> files) {
        Intent result = new Intent();
        for (File file : files) {
            Uri uri = Uri.fromFile(file);
            // The first file sets the data and starts the clip; later files join the clip only
            // when the picker allowed several, otherwise they are dropped.
            if (result.getData() == null) {
                result.setData(uri).setClipData(ClipData.newRawUri("picked", uri));
            } else if (picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
                result.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        shadowOf(activity).receiveResult(picker, files.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
