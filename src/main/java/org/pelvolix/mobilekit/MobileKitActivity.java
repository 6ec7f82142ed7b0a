/*
 * Lets Unity code get an image from the camera or gallery, optionally cropped square, and sends
 * its absolute file path to the MobileKit object's OnImagePickerDone method. It can also open a
 * share chooser. OpenImagePicker stores the requested types and checks storage and permissions. It
 * then reaches CallImgPicker directly, or later from onRequestPermissionsResult. CallImgPicker
 * launches the camera or gallery, and onActivityResult hands the image to
 * handleActivityResultByURI, which reports the path or launches a crop whose return reports the
 * crop output. The five URI, path and type fields carry this state between calls and survive
 * activity recreation.
 */
package org.pelvolix.mobilekit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MobileKitActivity extends UnityPlayerActivity {
    /**
     * Content URI given to the camera as its output target; the camera result is read back from
     * it, since the image was written there rather than returned.
     */
    private Uri fileURI;
    /**
     * Output target passed to the crop activity; its file path is what reaches Unity after a
     * successful crop.
     */
    private Uri cropURI;
    /**
     * Only the value "cropped" sends the picked image through crop; any other value reports the
     * path straight to Unity.
     */
    private String imageType = "full";
    /**
     * Only "camera" and "select" launch anything in CallImgPicker; any other value just shows a
     * toast.
     */
    private String actionType = "select";
    /**
     * Path that is finally sent to Unity. It is set from the camera file, the gallery query or the
     * crop output, depending on which step ran last.
     */
    private String resultFilePath = "";
    private static final int REQUESTCODE_STORAGE_PERMISSION = 66;

    /**
     * Request codes that tell onActivityResult which launched activity is returning.
     */
    private static final int RESULT_GALLERY = 10;
    private static final int RESULT_CAMERA = 11;
    private static final int RESULT_CROP = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The activity may be recreated while the permission dialog, the camera or the crop app
        // runs. The picker and the returning branches read these afterwards, so they are kept here.
        outState.putParcelable("fileURI", fileURI);
        outState.putParcelable("cropURI", cropURI);
        outState.putString("resultFilePath", resultFilePath);
        outState.putString("imageType", imageType);
        outState.putString("actionType", actionType);
    }

    /**
     * Restores the fields written in onSaveInstanceState so that a result delivered after
     * recreation still finds the camera URI, output path and chosen types.
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState( savedInstanceState );

        fileURI = savedInstanceState.getParcelable("fileURI");
        cropURI = savedInstanceState.getParcelable("cropURI");
        resultFilePath = savedInstanceState.getString("resultFilePath");
        imageType = savedInstanceState.getString("imageType");
        actionType = savedInstanceState.getString("actionType");
    }

    /**
     * Returns true only when READ, WRITE and CAMERA are all granted, even for gallery selection.
     * Otherwise it opens the system request dialog and returns false, and the flow continues in
     * onRequestPermissionsResult.
     */
    private static boolean storagePermitted(Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity,android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity,android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity,android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTCODE_STORAGE_PERMISSION);

            return false;
        }
        return true;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUESTCODE_STORAGE_PERMISSION:
                // The result order follows the request array, so index 0 is the CAMERA answer; an
                // empty array, as from an interrupted request, falls to the toast.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    CallImgPicker();
                }else{
                    Toast.makeText(this, "Permission revoked.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // Open the image picker.
    // actionType : camera, select
    // imageType: full, cropped
    public void OpenImagePicker(String actionType, String imageType) {
        // The types are stored before the permission check because CallImgPicker may run later
        // from the permission callback and reads them from the fields.
        this.imageType   = imageType;
        this.actionType  = actionType;

        // When storage is not mounted, only a toast is shown and Unity gets no message.
        if (!isExternalStorageWritable()) {
            Toast.makeText(getApplicationContext(), "External Storage not ready!", Toast.LENGTH_SHORT).show();
        }
        else if (storagePermitted(this)) { // Checked dangerous runtime permissions
            CallImgPicker();
        }
    }

    /**
     * Any exception from file or URI creation, or from launching the activity, is caught and shown
     * as a toast with its message, and nothing is sent to Unity.
     */
    public void CallImgPicker() {
        try {
            if(actionType.equals("camera")) {
                File f = generateMediaFile();
                fileURI = getFileURI(f);
                // The path is recorded before launch because the camera result carries no path and
                // the RESULT_CAMERA branch reports this one.
                resultFilePath = f.getAbsolutePath();
                // Access is granted to these two camera packages by name, in addition to the
                // intent flags below.
                getApplicationContext().grantUriPermission("com.android.camera", fileURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                getApplicationContext().grantUriPermission("com.sec.android.app.camera", fileURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                i.putExtra(MediaStore.EXTRA_OUTPUT, fileURI);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(i, RESULT_CAMERA);
            }
            else if (actionType.equals("select")) {
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(i, RESULT_GALLERY);
            }
            else {
                Toast.makeText(this, "No type provided.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // No message is sent to Unity on cancel.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        if (requestCode == RESULT_GALLERY) { //Image selected from gallery
            // The gallery returns a content URI, which getPath turns into a file path before the
            // shared handler decides whether to crop.
            resultFilePath = getPath(data.getData());
            handleActivityResultByURI(data.getData());
        }
        else if (requestCode == RESULT_CAMERA) {
            handleActivityResultByURI(fileURI);
        }
        else if (requestCode == RESULT_CROP) { //Cropped
            // resultFilePath already points at the crop output, set in crop before launch.
            UnityPlayer.UnitySendMessage("MobileKit", "OnImagePickerDone", resultFilePath);
        }
    }

    /**
     * Used for both gallery and camera results. In cropped mode the source URI is made readable
     * and writable by several gallery and camera packages, and crop is attempted. If crop cannot
     * launch, the uncropped path is sent at once so that Unity still gets a reply.
     */
    private void handleActivityResultByURI(Uri uri) {
        if (imageType.equals("cropped")) {
            getApplicationContext().grantUriPermission("com.android.camera", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getApplicationContext().grantUriPermission("com.android.gallery3d", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getApplicationContext().grantUriPermission("com.sec.android.gallery3d", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getApplicationContext().grantUriPermission("com.google.android.apps.plus", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getApplicationContext().grantUriPermission("com.google.android.apps.photos", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            boolean cropSuccess = crop(uri);

            if(!cropSuccess) {
                UnityPlayer.UnitySendMessage("MobileKit", "OnImagePickerDone", resultFilePath);
            }
        }
        else {
            UnityPlayer.UnitySendMessage("MobileKit", "OnImagePickerDone", resultFilePath);
        }
    }

    /**
     * Returns true once the crop activity has launched; the answer to Unity then waits for the
     * RESULT_CROP return.
     */
    private boolean crop(Uri uri) {
        boolean success = false;
        // Keeps the source path so that a failure can restore it; the fallback message in
        // handleActivityResultByURI then names the original image and not the unused crop target.
        String backupFilePath = resultFilePath;

        try {
            File f = generateMediaFile();
            cropURI = getFileURI(f);
            // The crop target path replaces the source path before launch, because the RESULT_CROP
            // branch only sends resultFilePath.
            resultFilePath = f.getAbsolutePath();

            getApplicationContext().grantUriPermission("com.android.camera", cropURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getApplicationContext().grantUriPermission("com.android.gallery3d", cropURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getApplicationContext().grantUriPermission("com.sec.android.gallery3d", cropURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getApplicationContext().grantUriPermission("com.google.android.apps.plus", cropURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getApplicationContext().grantUriPermission("com.google.android.apps.photos", cropURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.setDataAndType(uri, "image/*");
            cropIntent.putExtra("output", cropURI);
            cropIntent.putExtra("crop", "true");
            // Aspect 1 to 1 requests a square crop; return-data false asks for the result to be
            // written to the output URI instead of being returned in the intent.
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            cropIntent.putExtra("return-data", false);
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(cropIntent, RESULT_CROP);
            success = true;
        } catch(Exception e) {
            resultFilePath = backupFilePath;
        }

        return success;
    }

    /**
     * An imagePath of "none" shares text only; any other value is attached as a stream through a
     * content URI. Failures, including a missing file or a null argument, are only logged under
     * the tag VM, and the user sees nothing.
     */
    public void Share(String title, String message, String imagePath)
    {
        // Create the intent with the shared content
        try {
            List<Intent> targetedShareIntents = new ArrayList<Intent>();

            Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
            targetedShare.setType("*/*");
            targetedShare.putExtra(Intent.EXTRA_SUBJECT, title);
            targetedShare.putExtra(Intent.EXTRA_TEXT, message);

            if(!imagePath.equals("none")) {
                targetedShare.putExtra(Intent.EXTRA_STREAM, getFileURI(new File(imagePath)));
            }

            targetedShareIntents.add(targetedShare);

            // Show a chooser so the user can pick the target app
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), title);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));

            startActivity(chooserIntent);
        }
        catch (Exception ex) {
            Log.v("VM","Exception while sending image, " + ex.getMessage());
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "IMG_" + timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    /**
     * Builds a File object in the app's external Pictures folder without creating it on disk. The
     * name is IMG_ plus a date and a seconds-resolution time, for example
     * IMG_<yyyyMMdd>_140509.jpg. A null folder from getExternalFilesDir makes getPath throw, which
     * the callers' catch blocks handle.
     */
    private File generateMediaFile() {
        File mediaStorageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        String fPath = mediaStorageDir.getPath();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return new File(fPath + File.separator + "IMG_" + timeStamp + ".jpg");
    }

    /**
     * Only MEDIA_MOUNTED counts, so a read-only mount is reported as not writable.
     */
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    public boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    public Uri getFileURI(File file) {
        Context context = getApplicationContext();
        // The authority is the package name plus a fixed suffix; for package a.b it is
        // a.b.org.pelvolix.mobilekit.provider.
        String authority = context.getPackageName() + ".org.pelvolix.mobilekit.provider";

        return MBKFileProvider.getUriForFile(context, authority, file);
    }

    public String getPath(Uri uri) {
        // A null projection returns all columns; a null cursor falls back to the URI's own path.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            cursor.moveToFirst();
            // Gallery results are turned into a file path through the MediaStore DATA column; a
            // provider without it gives the URI's own path, as with no cursor.
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String result;
            try {
                // The cursor is closed in the finally block even when reading the column throws.
                result = idx < 0 ? uri.getPath() : cursor.getString(idx);
            } finally {
                cursor.close();
            }
            return result;
        }
    }
}
