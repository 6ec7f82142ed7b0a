/*
 * Plays one whole pick: the loop answers every intent started for result until the activity starts
 * no more. So the number of rounds follows from the two properties: "camera" with "full" takes one
 * round, while "select" with "cropped" takes two, gallery then crop. An intent that carries an
 * output URI gets a JPEG written there and no data back. Any other intent gets a new file in the
 * app's DCIM folder, returned as a file URI.
 */
package org.pelvolix.mobilekit;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start: Android launches MobileKitActivity, the game calls OpenImagePicker(action,
 * imageType) from -Daction and -DimageType, and this plays the camera, gallery and crop apps until
 * the pick is done. It prints each intent started and each message that reaches Unity.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileKitExample {
    @Test
    public void run() throws Exception {
        // Sends every log line to standard output, so the message the activity sends to the game
        // is printed too.
        ShadowLog.stream = System.out;
        // A device with storage, whose user granted the permissions.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MobileKitActivity activity = Robolectric.buildActivity(MobileKitActivity.class, main).setup().get();

        // Without -Daction or -DimageType this runs a gallery pick with no crop.
        activity.OpenImagePicker(System.getProperty("action", "select"), System.getProperty("imageType", "full"));

        IntentForResult started;
        // A crop started while answering the camera or gallery is picked up in the next round; the
        // loop ends when nothing more is started.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            Intent intent = started.intent;
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output == null) {
                output = intent.getParcelableExtra("output");
            }
            System.out.println("started: " + intent.getAction() + " data=" + intent.getData() + " output=" + output);
            Intent result = null;
            if (output != null) { // the camera or crop app writes its image
                // The image is written through the content resolver to the provider URI, so the
                // file exists where the activity looks for it.
                try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
                    image().compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else { // the gallery answers with a picked image
                File picked = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DCIM), "picked.jpg");
                // The DCIM folder may not exist yet, and FileOutputStream does not create it.
                picked.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(picked)) {
                    image().compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                result = new Intent().setData(Uri.fromFile(picked));
            }
            // Every step succeeds; camera and crop answers carry null data, as the activity
            // expects.
            shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, result);
        }
    }

    private static Bitmap image() {
        // Any small valid bitmap will do; only the fact that an image file exists matters.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        return bitmap;
    }
}
