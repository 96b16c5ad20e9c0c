/*
 * Resolves a picked Uri to a file path. A file Uri gives its own path, then the media store's DATA
 * column is tried, and as a last resort the content is copied into the app cache. Null means that
 * copy failed.
 */
package com.babylissprocustomfx.app.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked image's Uri into a file path the image helpers can read.
 */
public class RealPathUtil {

    public static String getRealPathFromURI_API19(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] column = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, column, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column[0]);
                // A missing column (index -1) or a null value falls through to the copy below.
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException ignored) {
            // Providers without a file path column are read through their stream below.
        }
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        // The timestamp in the name gives each copy its own file.
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream from the resolver yields null, the same as an IOException.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream, and only the bytes actually read are written.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
