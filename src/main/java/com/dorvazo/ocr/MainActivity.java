/*
 * Hosts the Flutter UI and answers requests on one method channel: picking images, opening the
 * store listing, producing a hashed device identifier, and probing for a vendor OS class. Picking
 * goes through PictureSelector with a style built in openPictureSelector, with optional cropping
 * through UCrop via CropCallback. Results arrive from the selector listener or from
 * onActivityResult and go to handleSelectedMedia, which copies each file into app-specific
 * external storage and sends a comma-joined path list back to Dart as flutterSelectImg.
 * configureFlutterEngine sets the static methodChannel, and handleSelectedMedia needs it to be
 * set. openPictureSelector stores selectorStyle, and buildCropOptions reads it later, so crop
 * colors follow the most recent selector style.
 */
package com.dorvazo.ocr;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yalantis.ucrop.UCrop;

import imageloader.ContextValidator;
import imageloader.ImageEngineFactory;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.UUID;

import wb.e_2;
import wb.f_2;

public class MainActivity extends FlutterActivity {
    /**
     * The Dart side must use this exact name, or its calls reach no handler.
     */
    public static final String CHANNEL_NAME = "com.dorvazo.ocr/androidChannel";
    /**
     * Set to this in onCreate. The device-id lookup and the store toast read it, so both rely on
     * onCreate having already run.
     */
    public Activity activity;
    /**
     * Static, so it holds the channel of the most recently configured engine. handleSelectedMedia
     * calls invokeMethod on it directly.
     */
    public static MethodChannel methodChannel;
    /**
     * Null until openPictureSelector first runs. buildCropOptions checks for null and falls back
     * to resource colors.
     */
    public wb.c_2 selectorStyle = null;

    @Deprecated
    public class CropCallback implements CropEngine {

        @Override
        public void onStartCrop(Fragment fragment, LocalMedia currentLocalMedia, ArrayList<LocalMedia> dataSource, int requestCode) {
            String currentCropPath = currentLocalMedia.g();

            Uri inputUri;
            // A path that passes either PictureMimeType check is parsed as a URI as it stands. Any
            // other path is treated as a plain file path and wrapped in a file URI.
            if (PictureMimeType.d(currentCropPath) || PictureMimeType.h(currentCropPath)) {
                inputUri = Uri.parse(currentCropPath);
            } else {
                inputUri = Uri.fromFile(new File(currentCropPath));
            }
            // The name comes from yb.d_2.e applied to the CROP_ prefix and always ends in .jpg.
            // The file goes under getSandboxPath.
            String fileName = yb.d_2.e("CROP_") + ".jpg";
            Uri destinationUri = Uri.fromFile(new File(getSandboxPath(), fileName));
            UCrop.Options options = buildCropOptions();


            ArrayList<String> dataCropSource = new ArrayList<>();
            // Every item in dataSource adds its g() value, in order, so UCrop receives the whole
            // list next to the current input.
            for (int i = 0; i < dataSource.size(); i++) {
                LocalMedia media = dataSource.get(i);
                dataCropSource.add(media.g());
            }

            UCrop uCrop = UCrop.of(inputUri, destinationUri, dataCropSource);
            uCrop.withOptions(options);
            // Both loaders return early when ContextValidator rejects the context. In that case b
            // never calls its callback.
            uCrop.setImageEngine(new hc.d_2() {
                @Override
                public void a(Context context, String url, ImageView imageView) {
                    if (!ContextValidator.isValid(context)) {
                        return;
                    }

                    // Thumbnails are always requested at a fixed 180 by 180 size.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void b(Context context, Uri uri, int maxWidth, int maxHeight, hc.d_2.a_2<Bitmap> callback) {

                    if (!ContextValidator.isValid(context)) {
                        return;
                    }

                    // The bitmap is loaded with maxWidth and maxHeight as override bounds, so the
                    // caller's limits pass straight to Glide.
                    RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().override(maxWidth, maxHeight);
                    builder.load(uri)
                            .into(new o8.e_2<Bitmap>() {
                                @Override
                                public void s(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void p(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // On success the bitmap is passed on. A null callback is
                                    // tolerated here and on the error path.
                                    if (callback != null) {
                                        callback.a(resource);
                                    }
                                }

                                @Override
                                public void j(@Nullable Drawable errorDrawable) {
                                    // On error the callback receives null, so the caller can tell
                                    // a failed load from a loaded bitmap.
                                    if (callback != null) {
                                        callback.a(null);
                                    }
                                }
                            });
                }
            });
            // Starting through the fragment routes the crop result back to that fragment under the
            // given requestCode.
            uCrop.start(fragment.getActivity(), fragment, requestCode);
        }
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);

        methodChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL_NAME);

        //Method channel handler
        methodChannel
                .setMethodCallHandler(new MethodChannel.MethodCallHandler() {
                    @Override
                    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull final MethodChannel.Result result) {
                        if (methodCall.method.equals("selectImgOne")) {
                            // The reply is sent at once, before the user picks anything. The
                            // chosen paths arrive later through flutterSelectImg.
                            openPictureSelector(true, 1);
                            result.success(null);
                        }
                        if (methodCall.method.equals("selectImgMore")) {
                            // The argument is turned into text and parsed. For example, 9 allows
                            // up to nine images. A non-numeric argument throws
                            // NumberFormatException, and a null argument throws
                            // NullPointerException, before any reply is sent.
                            Integer maxNum = Integer.valueOf(methodCall.arguments.toString());
                            openPictureSelector(false, maxNum);
                            result.success(null);
                        }
                        if (methodCall.method.equals("goRate")) {
                            openAppStore();
                            // Replies true once the intent has been tried, even when no store app
                            // handled it and the toast was shown.
                            result.success(true);
                        }
                        // Here the reply comes later, from the callback. The order is a non-empty
                        // oaid, then ANDROID_ID, then a random UUID with dashes removed. The
                        // result is a prefix plus the md5 of the chosen value, for example
                        // androidId_ followed by 32 lowercase hex characters.
                        if (methodCall.method.equals("getDeviceUUid")) {
                            /**
                             * 初始化Oaid Sdk
                             */
                            f9.f_2.i(MainActivity.this.getApplication());
                            /**
                             * 获取到Oaid
                             */
                            f9.e_2.l(activity, new f9.g_2() {
                                @Override
                                public void a(String oaid) {
                                    if (oaid == null || "".equals(oaid)) {
                                        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                                        if (androidId == null || "".equals(androidId)) {
                                            String uuId = UUID.randomUUID().toString().replaceAll("-", "");
                                            if (uuId == null || "".equals(uuId)) {
                                                result.success("");
                                            } else {
                                                String deviceId = "uuid_" + md5(uuId);
                                                result.success(deviceId);
                                            }
                                        } else {
                                            String deviceId = "androidId_" + md5(androidId);
                                            result.success(deviceId);
                                        }
                                    } else {
                                        String deviceId = "oaid_" + md5(oaid);
                                        result.success(deviceId);
                                    }
                                }

                                @Override
                                public void b(Exception e) {
                                    // On failure the oaid is skipped and the same
                                    // ANDROID_ID-then-UUID fallback is used as for an empty oaid.
                                    String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                                    if (androidId == null || "".equals(androidId)) {
                                        String uuId = UUID.randomUUID().toString().replaceAll("-", "");
                                        if (uuId == null || "".equals(uuId)) {
                                            result.success("");
                                        } else {
                                            String deviceId = "uuid_" + md5(uuId);
                                            result.success(deviceId);
                                        }
                                    } else {
                                        String deviceId = "androidId_" + md5(androidId);
                                        result.success(deviceId);
                                    }
                                }
                            });
                        }
                        if (methodCall.method.equals("isHm")) {
                            // Looks up the class by name through reflection and calls its static
                            // getOsBrand. The reply is "1" for any non-null return and "0" for a
                            // null return or any Throwable, such as the class being absent.
                            try {
                                Class mClass = Class.forName("com.huawei.system.BuildEx");
                                Object osBrand = mClass.getMethod("getOsBrand").invoke(mClass);
                                if (osBrand == null) {
                                    result.success("0");
                                } else {
                                    result.success("1");
                                }
                            } catch (Throwable e) {
                                result.success("0");
                            }
                        }
                    }
                });
    }

    /**
     * Later non-empty candidates override earlier ones. The order of priority is r() over D() over
     * B() over z(). For example, when both B() and r() are set, the copy is made from r().
     */
    public final void handleSelectedMedia(ArrayList<LocalMedia> result) {
        String selectedPaths = "";
        for (LocalMedia media : result) {
            // A zero I() or v() triggers measuring through yb.k_2.g or yb.k_2.o, chosen by which
            // PictureMimeType check x() passes. The measured values are written back with D0 and
            // o0.
            if (media.I() == 0 || media.v() == 0) {
                if (PictureMimeType.i(media.x())) {
                    lb.b_2 size = yb.k_2.g(getContext(), media.B());
                    media.D0(size.e());
                    media.o0(size.b());
                } else if (PictureMimeType.j(media.x())) {
                    lb.b_2 size = yb.k_2.o(getContext(), media.B());
                    media.D0(size.e());
                    media.o0(size.b());
                }
            }
            String path = media.z();

            if (media.B() != null && !"".equals(media.B())) {
                path = media.B();
            }

            if (media.D() != null && !"".equals(media.D())) {
                path = media.D();
            }

            if (media.r() != null && !"".equals(media.r())) {
                path = media.r();
            }


            // copyFileToSandbox returns "" or null on failure. Either is appended as is, so a
            // failed item becomes an empty entry or the text null.
            String imgPath = copyFileToSandbox(new File(path));

            // The file at the r() path is deleted after the copy, whether or not the copy
            // succeeded.
            if (media.r() != null && !"".equals(media.r())) {
                File file = new File(media.r());
                file.delete();
            }


            // Every path is followed by a comma. For two items a and b this builds "a,b,", which
            // the trim below turns into "a,b".
            selectedPaths = selectedPaths + imgPath + ",";
        }
        // For an empty result list the string is still the initial empty literal, so nothing is
        // trimmed.
        if ("" != selectedPaths) {
            selectedPaths = selectedPaths.substring(0, selectedPaths.length() - 1);
        }

        // Sent even when the list is empty, so Dart always receives a string here.
        methodChannel.invokeMethod("flutterSelectImg", selectedPaths);
    }


    /**
     * The Sandbox subfolder of the app's external files directory is created on demand. Its path
     * is returned with a trailing separator.
     */
    public final String getSandboxPath() {
        File externalFilesDir = getContext().getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * The fixed flags are set first. Colors come from the last selectorStyle when one exists and
     * its main style's T() is nonzero; otherwise they come from resource colors. Inside the styled
     * branch, each color must pass yb.t_2.c, or a resource color replaces it.
     */
    public final UCrop.Options buildCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.A(true);
        options.z(true);
        options.H(true);
        options.x(getSandboxPath());
        options.b(true);
        options.f(false);
        options.E(100f);
        // A zero T() is handled the same way as a missing style.
        if (selectorStyle == null || selectorStyle.c().T() == 0) {
            options.K(ContextCompat.getColor(getContext(), bb.g_2.e_2.d1));
            options.M(ContextCompat.getColor(getContext(), bb.g_2.e_2.l1));
            options.Q(ContextCompat.getColor(getContext(), bb.g_2.e_2.d1));
        } else {
            e_2 mainStyle = selectorStyle.c();
            boolean isChangeStatusBarFontColor = mainStyle.W();
            int statusBarColor = mainStyle.T();
            options.c(isChangeStatusBarFontColor);
            if (yb.t_2.c(statusBarColor)) {
                options.K(statusBarColor);
                options.M(statusBarColor);
            } else {
                options.K(ContextCompat.getColor(getContext(), bb.g_2.e_2.d1));
                options.M(ContextCompat.getColor(getContext(), bb.g_2.e_2.d1));
            }
            f_2 bottomBarStyle = selectorStyle.d();
            if (yb.t_2.c(bottomBarStyle.q())) {
                options.Q(bottomBarStyle.q());
            } else {
                options.Q(ContextCompat.getColor(getContext(), bb.g_2.e_2.l1));
            }
        }
        return options;
    }

    /**
     * 文件拷贝到自己的沙盒，并返回新文件路径
     */
    public String copyFileToSandbox(File file) {
        try {
            // Returns "" when the source is absent or the copy fails, null on an unexpected Throwable,
            // and otherwise the destination path.
            if (!file.exists()) {
                return "";
            }
            // Every copy gets a fresh name of 32 hex characters with .jpg, whatever the source
            // format. The copy sits directly in the external files directory, not in the Sandbox
            // subfolder.
            String sandboxFileName = getContext().getExternalFilesDir("").getPath() + "/" + UUID.randomUUID().toString().replaceAll("-", "") + ".jpg";
            File sandboxFile = new File(sandboxFileName);
            File fileParent = sandboxFile.getParentFile();
            if (!fileParent.exists()) {
                fileParent.mkdirs();
            }
            // Try-with-resources closes both streams even when a read or write throws.
            try (FileInputStream fis = new FileInputStream(file);
                 FileOutputStream fos = new FileOutputStream(sandboxFile)) {
                byte[] buffer = new byte[1024];
                int len = 0;
                // Copies in chunks of up to 1024 bytes. The loop stops when read returns -1 at end
                // of stream.
                while ((len = fis.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return "";
            } catch (IOException e) {
                e.printStackTrace();
                sandboxFile.delete();
                return "";
            }
            return sandboxFileName;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Hashes the UTF-8 bytes of the string and renders the 16-byte digest as 32 lowercase hex
     * characters.
     */
    public static String md5(String string) {
        MessageDigest digest;
        try {
            // Every Java platform must support MD5, so this wrapper only covers a missing
            // algorithm.
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        byte[] bytes;
        try {
            bytes = string.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            bytes = null;
        }
        byte[] hash = digest.digest(bytes);

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Masking with 0xFF turns a negative byte into 0 to 255, so -1 becomes ff. A leading
            // zero is added below 0x10 because toHexString drops it, so 0x0A gives 0a, not a.
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    public void openAppStore() {
        // A market URI for this app's own package id.
        Uri uri = Uri.parse("market://details?id=" + "com.dorvazo.ocr");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The store opens in its own task and document and is kept out of history.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            MainActivity.this.startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            // Reached when no installed app handles market URIs, so the user sees a short toast
            // instead of a crash.
            Toast.makeText(activity, "打开应用商店失败", Toast.LENGTH_SHORT).show();
        }
    }

    public final void openPictureSelector(boolean isSingle, Integer maxNum) {
        // A null maximum falls back to 1.
        if (maxNum == null) {
            maxNum = 1;
        }
        e_2 mainStyle = new e_2();
        mainStyle.W0(true);
        mainStyle.J0(false);
        mainStyle.G0(true);
        mainStyle.P0(bb.g_2.g_3.j1);
        mainStyle.H0(bb.g_2.g_3.V1);
        mainStyle.R0(bb.g_2.g_3.b2);
        mainStyle.U0(ContextCompat.getColor(getContext(), bb.g_2.e_2.D0));
        mainStyle.T0(getString(bb.g_2.m_2.O0));
        mainStyle.q0(bb.g_2.g_3.W1);
        mainStyle.s0(yb.e_2.a(getContext(), 52));
        mainStyle.M0(getString(bb.g_2.m_2.G0));
        mainStyle.O0(14);
        mainStyle.N0(ContextCompat.getColor(getContext(), bb.g_2.e_2.l1));
        mainStyle.I0(yb.e_2.a(getContext(), 6));
        mainStyle.Q0(bb.g_2.g_3.a2);
        mainStyle.Y0(getString(bb.g_2.m_2.P0));
        mainStyle.Z0(ContextCompat.getColor(getContext(), bb.g_2.e_2.l1));
        mainStyle.D0(ContextCompat.getColor(getContext(), bb.g_2.e_2.Q0));
        mainStyle.B0(true);
        mainStyle.K0(true);
        mainStyle.o0(false);

        boolean isAllWithImage = true;

        f_2 bottomBarStyle = new f_2();
        bottomBarStyle.y(isAllWithImage);
        bottomBarStyle.w(isAllWithImage);
        bottomBarStyle.D(bb.g_2.g_3.V0);
        bottomBarStyle.O(bb.g_2.g_3.z1);
        bottomBarStyle.C(bb.g_2.g_3.C1);

        wb.b_2 albumStyle = new wb.b_2();
        albumStyle.I(ContextCompat.getColor(getContext(), bb.g_2.e_2.f1));
        albumStyle.K(getString(bb.g_2.m_2.s0));
        albumStyle.L(ContextCompat.getColor(getContext(), bb.g_2.e_2.J0));
        albumStyle.M(16);
        albumStyle.T(false);
        albumStyle.O(getString(bb.g_2.m_2.u0));
        albumStyle.P(ContextCompat.getColor(getContext(), bb.g_2.e_2.l1));


        // Stored in the field so that a later crop in buildCropOptions uses these same style
        // objects.
        selectorStyle = new wb.c_2();
        selectorStyle.i(bottomBarStyle);
        selectorStyle.g(albumStyle);
        selectorStyle.h(mainStyle);

        // The isSingle flag picks 1 or 2 for b1 and is also passed to l. maxNum goes to t0. The
        // result listener hands the picked items to handleSelectedMedia.
        PictureSelector.create(getActivity())
                .j(SelectMimeType.c())
                .n0(ImageEngineFactory.create())
                .c1(selectorStyle)
                .b0(new CropCallback())
                .b1(isSingle ? 1 : 2)
                .l(isSingle)
                .l(isSingle)
                .t0(maxNum)
                .e(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        handleSelectedMedia(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ArrayList<LocalMedia> selectList;
            switch (requestCode) {
                // 图片选择
                case 909:
                case 188:
                    selectList = PictureSelector.obtainSelectorList(data);
                    handleSelectedMedia(selectList);
                    break;
            }

        } else if (resultCode == RESULT_CANCELED) {
            Log.i("PictureSelector", "onActivityResult PictureSelector Cancel");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate so the field is ready before any channel call that reads
        // it.
        activity = this;
    }
}
