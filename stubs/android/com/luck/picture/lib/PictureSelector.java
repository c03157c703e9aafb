/* Stand-in for PictureSelector (com.luck.picture.lib, not served by any registry): only the members this app calls,
   on Android's own gallery (ACTION_GET_CONTENT) and camera (MediaStore.ACTION_IMAGE_CAPTURE) intents. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * create(activity).openGallery(..)/openCamera(..)...forResult(code) starts the system picker or
 * camera; the activity's onActivityResult then calls obtainMultipleResult(data), which copies the
 * picked picture into the save folder (or takes the camera's file) and describes it as LocalMedia.
 */
public final class PictureSelector {

    /** The last request started; obtainMultipleResult reads it. */
    static volatile Context appContext;
    static volatile File saveDir;
    static volatile boolean compress;
    static volatile File pendingCameraFile;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, true);
    }

    /**
     * The library's version reads the LocalMedia list that its own picker screen puts into the
     * result Intent. This stub ignores such extras and builds the list from the Intent's Uris
     * instead. When the Intent carries no Uris, it uses the camera file and settings saved by the
     * latest forResult.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<LocalMedia>();
        Context context = appContext;
        if (context == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<Uri>();
        if (data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                Uri uri = data.getClipData().getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            File shot = pendingCameraFile;
            pendingCameraFile = null;
            if (shot != null && shot.isFile() && shot.length() > 0) {
                String path = shot.getAbsolutePath();
                // The library compresses the picture to fill compressPath when compress is on.
                // Here compressPath is just the uncompressed camera file, and in copyIntoSaveDir
                // it is the plain copy.
                result.add(new LocalMedia(path, compress ? path : null, null, shot.getName()));
            }
            return result;
        }
        pendingCameraFile = null;
        for (Uri uri : uris) {
            try {
                result.add(copyIntoSaveDir(context, uri));
            } catch (IOException e) {
                // an unreadable pick is left out
            }
        }
        return result;
    }

    private static LocalMedia copyIntoSaveDir(Context context, Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        boolean isFile = ContentResolver.SCHEME_FILE.equals(uri.getScheme());
        String name = isFile ? new File(uri.getPath()).getName() : displayName(resolver, uri);
        String suffix = suffixOf(resolver, uri, name);

        File dir = saveDir != null ? saveDir : context.getCacheDir();
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File copy = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + suffix);
        InputStream in = isFile ? new FileInputStream(uri.getPath()) : resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(copy);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
        String copyPath = copy.getAbsolutePath();
        String path = isFile ? uri.getPath() : uri.toString();
        return new LocalMedia(path, compress ? copyPath : null, isFile ? null : copyPath,
                name != null ? name : copy.getName());
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // no provider answers: fall back to the Uri
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri.getLastPathSegment();
    }

    private static String suffixOf(ContentResolver resolver, Uri uri, String name) {
        if (name != null && name.lastIndexOf('.') > 0) {
            return name.substring(name.lastIndexOf('.'));
        }
        String type = null;
        try {
            type = resolver.getType(uri);
        } catch (RuntimeException e) {
            // unknown type
        }
        String ext = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        return ext != null ? "." + ext : ".jpg";
    }
}
