/*
 * Resolves a Uri to a filesystem path. A file uri gives its path directly. A media document id or
 * a numeric download document id is mapped to a MediaStore or downloads content uri, and any other
 * content uri is queried as it is. Every query goes through queryDataColumn, which reads the DATA
 * column of the first row and turns failures into null.
 */
package app.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Uri 转文件路径
 */
public class UriUtils {

    /**
     * Returns the file path behind a file uri, a media content uri or a media document uri, or
     * null when the uri has no file behind it.
     */
    public static String getPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document uris are checked before the plain content scheme because they use that scheme
        // too, but their id must be mapped first. Every path in this branch returns.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            String[] parts = DocumentsContract.getDocumentId(uri).split(":");
            // An id such as "image:42" splits into a type and a row id. The row id then selects
            // that row by _ID in the matching MediaStore table.
            if (parts.length == 2) {
                Uri contentUri;
                if ("image".equals(parts[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(parts[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(parts[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                return queryDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{parts[1]});
            }
            // An id that does not split into exactly two parts is tried as a numeric download id.
            // A non-numeric id returns null.
            try {
                long id = Long.parseLong(DocumentsContract.getDocumentId(uri));
                return queryDataColumn(context, ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), id), null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    selection, selectionArgs, null);
            // Only the first row is read. A null cursor or an empty result falls through to null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            // Any exception is logged and yields null, including the one getColumnIndexOrThrow
            // raises when DATA is absent.
            FileLogger.getInstance().logException(UriUtils.class.getSimpleName(), e);
        } finally {
            // Runs on every path, including the early return inside the try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
