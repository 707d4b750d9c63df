/*
 * Tests MainActivity's channel methods through DartSide: device id, rating, picking with crop and
 * copy, and the crop options. Pictures are real JPEG or PNG files 30 pixels high, in a temporary
 * folder, whose width tells them apart. They are picked through DartSide.answerPicker. The paths
 * that come back on flutterSelectImg are split on commas and measured, which shows which pictures
 * arrived and in what order.
 */
package com.dorvazo.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * JUnit makes a new test object per test, so each test gets a freshly launched activity and an
     * empty dartCalls list.
     */
    private final DartSide dart = new DartSide();

    /**
     * The file is named after its width and format, e.g. "40.png", and holds a black 40 by 30
     * picture.
     */
    private File picture(int width, String format) throws Exception {
        File file = folder.newFile(width + "." + format);
        ImageIO.write(new BufferedImage(width, 30, BufferedImage.TYPE_INT_RGB), format, file);
        return file;
    }

    private File picture(int width) throws Exception {
        return picture(width, "jpg");
    }

    /**
     * Strips the "flutterSelectImg " prefix from the given Dart call, leaving its comma-joined
     * paths.
     */
    private String sentPaths(int call) {
        return dart.dartCalls.get(call).substring("flutterSelectImg ".length());
    }

    /**
     * Answers the picker that the last call started, then reads only the first Dart call, so it
     * suits a test's first pick.
     */
    private String[] pick(File... files) {
        dart.answerPicker(dart.nextStarted(), Arrays.asList(files));
        return sentPaths(0).split(",");
    }

    private int width(String path) throws Exception {
        return ImageIO.read(new File(path)).getWidth();
    }

    @Test
    public void isHmIsZeroWithoutHarmonyOs() {
        assertEquals("0", dart.call("isHm", null));
    }

    @Test
    public void deviceIdTakesOaidThenAndroidIdThenUuid() {
        // With neither an OAID nor an ANDROID_ID set, the id falls back to "uuid_" and 32
        // lower-case hex digits.
        assertTrue(((String) dart.call("getDeviceUUid", null)).matches("uuid_[0-9a-f]{32}"));
        Settings.Secure.putString(dart.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        // The same 32-digit digest of "abc" follows either prefix, so the prefix alone shows which
        // source was chosen.
        assertEquals("androidId_900150983cd24fb0d6963f7d28e17f72", dart.call("getDeviceUUid", null));
        // Once an OAID exists it wins, even though the ANDROID_ID is still set.
        Settings.Global.putString(dart.activity.getContentResolver(), "pps_oaid", "abc");
        assertEquals("oaid_900150983cd24fb0d6963f7d28e17f72", dart.call("getDeviceUUid", null));
    }

    @Test
    public void goRateOpensTheStoreOrSaysItCannot() {
        assertEquals(true, dart.call("goRate", null));
        Intent store = dart.nextStarted();
        assertEquals(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dorvazo.ocr")).addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK).toUri(0),
                store.toUri(0));
        // From here startActivity throws when nothing resolves the intent, which sends the second
        // goRate down its failure path. It still replies true but shows the toast.
        Shadows.shadowOf(dart.activity.getApplication()).checkActivities(true);
        assertEquals(true, dart.call("goRate", null));
        assertEquals("打开应用商店失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectImgOneSendsACopyOfTheCrop() throws Exception {
        // selectImgOne replies null at once; the picked path comes later as a call on Dart.
        assertEquals(null, dart.call("selectImgOne", null));
        String[] paths = pick(picture(40, "png"));
        assertEquals(1, paths.length);
        assertEquals(40, width(paths[0]));
        // The source is a PNG, yet the first byte read is 0xFF, which starts a JPEG, so the path
        // sent is the crop's output and not the picked file.
        assertEquals("the crop writes a JPEG", 0xFF, new FileInputStream(paths[0]).read());
        // The sandbox folder holds no files once the path has been sent.
        assertEquals(0, new File(dart.activity.getSandboxPath()).list().length);
    }

    @Test
    public void selectImgMoreSendsAtMostTheCountAndNothingWhenCancelled() throws Exception {
        // The count goes in as the string "2" here and as the int 2 below; both are accepted.
        assertEquals(null, dart.call("selectImgMore", "2"));
        String[] paths = pick(picture(10), picture(20), picture(30));
        // Three pictures were picked, but only the first two, widths 10 and 20, arrive, in pick
        // order.
        assertEquals(2, paths.length);
        assertEquals(10, width(paths[0]));
        assertEquals(20, width(paths[1]));
        dart.dartCalls.clear();
        dart.call("selectImgMore", 2);
        // An empty answer cancels the picker, and no flutterSelectImg call reaches Dart.
        dart.answerPicker(dart.nextStarted(), new ArrayList<>());
        assertTrue(dart.dartCalls.isEmpty());
    }

    @Test
    public void onActivityResultHandsOnThePickWithAnEmptyEntryForANonFile() throws Exception {
        // Both request codes, 188 and 909, lead to a Dart call. A file Uri hands on its path, and
        // a content Uri that is no file gives an empty entry.
        dart.activity.onActivityResult(188, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(10))));
        dart.activity.onActivityResult(909, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1.jpg")));
        assertEquals(10, width(sentPaths(0)));
        assertEquals("flutterSelectImg ", dart.dartCalls.get(1));
    }

    @Test
    public void cropAndCopyRules() throws Exception {
        MainActivity activity = dart.activity;
        UCrop.Options options = activity.buildCropOptions();
        List<Object> fallback = Arrays.asList(activity.getColor(R.color.selector_d1), activity.getColor(R.color.selector_l1),
                activity.getColor(R.color.selector_d1));
        // Each of the three colour options must equal the matching selector colour from this list.
        assertEquals(fallback, Arrays.asList(options.values.get("K"), options.values.get("M"), options.values.get("Q")));

        // A missing source gives an empty path instead of an exception.
        assertEquals("", activity.copyFileToSandbox(new File(folder.getRoot(), "missing.jpg")));

        Fragment fragment = new Fragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "crop").commitNow();
        // The activity is finishing before the crop starts, so ContextValidator refuses the load
        // and the crop gets no picture.
        activity.finish();
        LocalMedia media = new LocalMedia(Uri.fromFile(picture(10)));
        activity.new CropCallback().onStartCrop(fragment, media, new ArrayList<>(Arrays.asList(media)), 69);
        assertEquals("nothing is loaded for a finishing activity", 0, new File(activity.getSandboxPath()).list().length);
    }
}
