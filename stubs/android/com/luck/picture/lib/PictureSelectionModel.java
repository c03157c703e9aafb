/* Stand-in for PictureSelector (com.luck.picture.lib, not served by any registry): only the members this app calls,
   on Android's own gallery (ACTION_GET_CONTENT) and camera (MediaStore.ACTION_IMAGE_CAPTURE) intents. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;

import java.io.File;

/** The chained options of one gallery or camera request. */
public class PictureSelectionModel {

    private final Activity activity;
    private final int chooseMode;
    private final boolean camera;
    private int selectionMode = PictureConfig.SINGLE;
    private boolean compress;
    private String compressSavePath;
    private String imageFormat = ".jpg";

    PictureSelectionModel(Activity activity, int chooseMode, boolean camera) {
        this.activity = activity;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    // The system picker draws its own screen: engine, theme, grid, preview and camera-tile
    // options have nothing to act on and are accepted as they are.

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel isWeChatStyle(boolean weChatStyle) {
        return this;
    }

    public PictureSelectionModel isSingleDirectReturn(boolean singleDirectReturn) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int spanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean showCamera) {
        return this;
    }

    /** SINGLE picks one picture; anything else lets the picker return several. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** true: getCompressPath() names the copy kept in the save folder. */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Folder for the camera's file and for copies of picked pictures. */
    public PictureSelectionModel compressSavePath(String path) {
        this.compressSavePath = path;
        return this;
    }

    /** Suffix of the camera's file, e.g. ".png". */
    public PictureSelectionModel imageFormat(String suffix) {
        if (!TextUtils.isEmpty(suffix)) {
            this.imageFormat = suffix.startsWith(".") ? suffix : "." + suffix;
        }
        return this;
    }

    public void forResult(int requestCode) {
        File dir;
        if (!TextUtils.isEmpty(compressSavePath)) {
            dir = new File(compressSavePath);
        } else {
            dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = activity.getFilesDir();
            }
        }
        dir.mkdirs();
        PictureSelector.appContext = activity.getApplicationContext();
        PictureSelector.saveDir = dir;
        PictureSelector.compress = compress;
        PictureSelector.pendingCameraFile = null;

        Intent intent;
        if (camera) {
            File shot = new File(dir, "IMG_" + System.currentTimeMillis() + imageFormat);
            PictureSelector.pendingCameraFile = shot;
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriFor(shot));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(chooseMode == PictureMimeType.ofImage() ? "image/*" : "*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != PictureConfig.SINGLE);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            // no camera / gallery app, or the file Uri was refused
            PictureSelector.pendingCameraFile = null;
            Toast.makeText(activity, camera ? "无法打开相机" : "无法打开相册", Toast.LENGTH_SHORT).show();
        }
    }

    /** A content:// Uri from the app's FileProvider ("<package>.provider") when declared, else a file:// Uri. */
    private Uri uriFor(File file) {
        try {
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        } catch (RuntimeException e) {
            return Uri.fromFile(file);
        }
    }
}
