/*
 * Robolectric tests that drive MobileKitActivity's picker and share calls and act as the system
 * apps by answering each intent it starts for result. A message to the game shows up as a log line
 * under tag "Unity", so sent() reads what the game would have received, such as "MobileKit
 * OnImagePickerDone <path>". Every test starts from setUp's state: provider roots cleared, storage
 * mounted, camera and storage permissions granted, and the activity resumed. nextStarted() takes
 * intents off a queue, so each call uses up one and tests must read them in the order they were
 * started. With "cropped", the camera or gallery answer only starts a crop, and the crop's answer
 * brings the report.
 */
package org.pelvolix.mobilekit;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MobileKitActivityTest {
    /**
     * Every camera, crop and share URI is checked against this authority in pictureOf, so it must
     * equal the authority the activity builds its content URIs with.
     */
    private static final String AUTHORITY = "com.fendaro.game.org.pelvolix.mobilekit.provider";

    /**
     * recreate() on this controller replaces the activity, so tests call activity() again
     * afterwards instead of keeping the old instance.
     */
    private ActivityController<MobileKitActivity> controller;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots per authority in a static map, while each test has new folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Storage must be mounted before any pick, or OpenImagePicker only shows "External Storage
        // not ready!", as refusalsStartNothingAndCancelsSendNothing shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With all three granted, OpenImagePicker starts the camera or gallery at once instead of
        // the permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // setup() takes the activity through create, start and resume, so each test begins with a
        // resumed activity.
        controller = Robolectric.buildActivity(MobileKitActivity.class).setup();
    }

    private MobileKitActivity activity() {
        return controller.get();
    }

    private IntentForResult nextStarted() {
        // Removes and returns the oldest intent started for result, or null once none is left.
        return shadowOf(activity()).getNextStartedActivityForResult();
    }

    private void answer(IntentForResult started, int resultCode, Intent data) {
        // The result is matched to the request by the intent that was started, just as the app
        // that was started would answer it.
        shadowOf(activity()).receiveResult(started.intent, resultCode, data);
    }

    /** What reached the Unity stand-in. */
    private static List<String> sent() {
        List<String> messages = new ArrayList<>();
        // Each entry's msg is "gameObject methodName message", joined by single spaces, in the
        // order the messages were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private File pictures() {
        return activity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /** The file of a provider URI in the Pictures folder. */
    private File pictureOf(Uri uri) {
        assertEquals("content", uri.getScheme());
        assertEquals(AUTHORITY, uri.getAuthority());
        // Only the last path segment is used, so this assumes the file lies directly in the
        // Pictures folder.
        return new File(pictures(), uri.getLastPathSegment());
    }

    @Test
    public void launcherStartsActivityToResumed() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Shows that the manifest declares MobileKitActivity as the launcher activity of the
        // package.
        assertEquals(MobileKitActivity.class.getName(), found.get(0).activityInfo.name);

        MobileKitActivity launched = Robolectric.buildActivity(MobileKitActivity.class, main).setup().get();
        assertEquals(Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(launched));
    }

    @Test
    public void cameraPhotoIsReportedWithItsPath() {
        activity().OpenImagePicker("camera", "full");
        IntentForResult camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File photo = pictureOf(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The name is IMG_, then 8 digits, an underscore, 6 digits and .jpg.
        assertTrue(photo.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));

        // The camera answers with no data, so the reported path must come from the file the
        // activity chose before it started the camera.
        answer(camera, RESULT_OK, null);
        assertEquals(List.of("MobileKit OnImagePickerDone " + photo.getAbsolutePath()), sent());
    }

    /** Plays the device's media store: answers the DATA column for any image; under another authority, a name only. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String column = uri.getAuthority().equals("gallery") ? MediaStore.Images.ImageColumns.DATA : MediaStore.Images.ImageColumns.DISPLAY_NAME;
            MatrixCursor cursor = new MatrixCursor(new String[]{column});
            cursor.addRow(new Object[]{"/storage/DCIM/" + uri.getLastPathSegment() + ".jpg"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void galleryPickIsReportedWithMediaStorePathElseUriPath() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "gallery";
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
        ProviderInfo withoutData = new ProviderInfo();
        withoutData.authority = "photos";
        // A second provider with the same class, whose queries return no DATA column.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(withoutData);

        activity().OpenImagePicker("select", "full");
        IntentForResult gallery = nextStarted();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.intent.getData());

        // The gallery provider answers DATA, so /storage/DCIM/42.jpg is reported.
        answer(gallery, RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/42")));
        // A file URI needs no query; its path is reported as it is.
        answer(gallery, RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/Download/cat.png")));
        // The photos provider has no DATA column, so the URI's own path, /images/7, is reported.
        answer(gallery, RESULT_OK, new Intent().setData(Uri.parse("content://photos/images/7")));
        assertEquals(List.of("MobileKit OnImagePickerDone /storage/DCIM/42.jpg",
                "MobileKit OnImagePickerDone /sdcard/Download/cat.png",
                "MobileKit OnImagePickerDone /images/7"), sent());
    }

    /** Checks the crop intent started for source and answers it; returns the crop file. */
    private File cropStarted(Uri source) {
        IntentForResult crop = nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(source, crop.intent.getData());
        assertEquals("image/*", crop.intent.getType());
        assertEquals("true", crop.intent.getStringExtra("crop"));
        // getIntExtra defaults to 0 here, so the check passes only if the activity really set 1.
        assertEquals(1, crop.intent.getIntExtra("aspectX", 0));
        assertEquals(1, crop.intent.getIntExtra("aspectY", 0));
        // The default is true, so this passes only if return-data was set to false explicitly.
        assertFalse(crop.intent.getBooleanExtra("return-data", true));
        File output = pictureOf(crop.intent.getParcelableExtra("output"));
        // The crop answers with no data; the report must come from the output file the activity
        // picked.
        answer(crop, RESULT_OK, null);
        return output;
    }

    @Test
    public void photoOrPickedImageIsCroppedAndCropFileReported() {
        activity().OpenImagePicker("camera", "cropped");
        IntentForResult camera = nextStarted();
        answer(camera, RESULT_OK, null);
        // The crop's source is the camera's own output URI, and the camera answer alone sends
        // nothing.
        File fromPhoto = cropStarted(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        activity().OpenImagePicker("select", "cropped");
        Uri picked = Uri.parse("file:///sdcard/Download/cat.png");
        answer(nextStarted(), RESULT_OK, new Intent().setData(picked));
        // A picked image is cropped from the URI the gallery returned.
        File fromPick = cropStarted(picked);

        assertEquals(List.of("MobileKit OnImagePickerDone " + fromPhoto.getAbsolutePath(),
                "MobileKit OnImagePickerDone " + fromPick.getAbsolutePath()), sent());
    }

    @Test
    public void withoutCropAppUncroppedPathIsReportedAtOnce() {
        activity().OpenImagePicker("camera", "cropped");
        IntentForResult camera = nextStarted();
        File photo = pictureOf(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // From here on a start that no app resolves throws, as on a device without a crop app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        // The camera already started, but starting the crop now throws; the activity reports the
        // uncropped photo's path instead.
        answer(camera, RESULT_OK, null);
        assertEquals(List.of("MobileKit OnImagePickerDone " + photo.getAbsolutePath()), sent());
    }

    @Test
    public void missingPermissionsAreRequestedAndAnswerDecides() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE);
        activity().OpenImagePicker("select", "full");
        // Only the system's permission dialog starts, no picker.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().intent.getAction());
        assertNull(nextStarted());
        assertEquals(66, shadowOf(activity()).getLastRequestedPermission().requestCode);
        String[] asked = {CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(asked, shadowOf(activity()).getLastRequestedPermission().requestedPermissions);

        // CAMERA is denied: a toast and no picker, even for "select", which does not use the
        // camera.
        activity().onRequestPermissionsResult(66, asked, new int[]{PERMISSION_DENIED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertNull(nextStarted());
        assertEquals("Permission revoked.", ShadowToast.getTextOfLatestToast());

        // Here the first result is granted and the others are denied, yet the picker starts: of
        // these two answers, the first entry decides.
        activity().onRequestPermissionsResult(66, asked, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_DENIED});
        assertEquals(Intent.ACTION_PICK, nextStarted().intent.getAction());
    }

    @Test
    public void refusalsStartNothingAndCancelsSendNothing() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        activity().OpenImagePicker("camera", "full");
        assertEquals("External Storage not ready!", ShadowToast.getTextOfLatestToast());
        // The storage check comes first, so neither a picker nor a permission request is started.
        assertNull(nextStarted());
        assertNull(shadowOf(activity()).getLastRequestedPermission());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Only "camera" and "select" start anything; any other action shows a toast.
        activity().OpenImagePicker("video", "full");
        assertEquals("No type provided.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        activity().OpenImagePicker("camera", "cropped");
        answer(nextStarted(), RESULT_OK, null);
        // A cancelled crop sends nothing, not even the uncropped path, unlike the case where no
        // crop app exists.
        answer(nextStarted(), RESULT_CANCELED, null);
        assertEquals(List.of(), sent());
    }

    @Test
    public void shareStartsChooserAndLogsUnservedPath() {
        activity().Share("Score", "I won", "none");
        Intent chooser = shadowOf(activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Score", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("*/*", send.getType());
        assertEquals("Score", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I won", send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(send.hasExtra(Intent.EXTRA_STREAM));

        // The file need not exist; a path under Pictures is turned into a provider URI whose last
        // segment is the file name.
        File shot = new File(pictures(), "shot.png");
        activity().Share("Score", "I won", shot.getPath());
        send = shadowOf(activity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shot, pictureOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));

        // FileProvider throws for a file outside its configured roots; the activity logs this
        // under "VM" and starts no chooser.
        activity().Share("Score", "I won", "/data/elsewhere/shot.png");
        assertNull(shadowOf(activity()).getNextStartedActivity());
        // get(0) assumes that nothing earlier in this test logged under "VM".
        assertTrue(ShadowLog.getLogsForTag("VM").get(0).msg.startsWith("Exception while sending image"));
    }

    @Test
    public void storageStateRules() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertTrue(activity().isExternalStorageReadable());
        assertFalse(activity().isExternalStorageWritable());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(activity().isExternalStorageReadable());
        assertFalse(activity().isExternalStorageWritable());
    }

    /**
     * The activity is recreated at each waiting step, so the pending action, crop choice and photo
     * URI must carry over to the new instance.
     */
    @Test
    public void croppedPhotoSurvivesRecreationWhilePermissionDialogCameraAndCropRun() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CAMERA);
        activity().OpenImagePicker("camera", "cropped");
        // Taking the dialog intent off the queue makes the next nextStarted() return the camera.
        nextStarted(); // the permission dialog
        controller.recreate();
        activity().onRequestPermissionsResult(66, new String[]{CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        IntentForResult camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        controller.recreate();
        // The new instance still starts the crop on the first instance's photo URI.
        answer(camera, RESULT_OK, null);
        IntentForResult crop = nextStarted();
        assertEquals(photo, crop.intent.getData());
        File output = pictureOf(crop.intent.getParcelableExtra("output"));

        controller.recreate();
        // The crop output chosen before recreation is still the path that gets reported.
        answer(crop, RESULT_OK, null);
        assertEquals(List.of("MobileKit OnImagePickerDone " + output.getAbsolutePath()), sent());
    }
}
