// Stands in for the device's media store (the "media" content provider, not part of the app): the pictures on the device.
package stubs.camera;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.Images.Media;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

/**
 * Register it under MediaStore.AUTHORITY. It answers the gallery's queries, adds a picture that is inserted or
 * scanned (the framework scans a file:// EXTRA_OUTPUT of a capture request and sends the camera the entry's
 * uri instead), and opens the file behind an entry for the camera to write into.
 */
public class MediaStoreStandIn extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, mime_type TEXT, date_added INTEGER)");
        return true;
    }

    /** MediaStore.scanFile: the file's entry, added if it is new, under Intent.EXTRA_STREAM. */
    @Override
    public Bundle call(String method, String path, Bundle extras) {
        if (!"scan_file".equals(method)) {
            return null;
        }
        Uri entry;
        try (Cursor cursor = db.query("images", new String[]{Media._ID}, Media.DATA + "=?", new String[]{path}, null, null, null)) {
            ContentValues values = new ContentValues();
            values.put(Media.DATA, path);
            entry = cursor.moveToFirst() ? ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)) : insert(Media.EXTERNAL_CONTENT_URI, values);
        }
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, entry);
        return out;
    }

    /** All pictures, or the one of an entry's uri. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        if (isEntry(uri)) {
            selection = DatabaseUtils.concatenateWhere(selection, Media._ID + "=?");
            args = DatabaseUtils.appendSelectionArgs(args, new String[]{uri.getLastPathSegment()});
        }
        return db.query("images", projection, selection, args, null, null, sort);
    }

    /** A picture on the device: its path under DATA; the type and the time added are filled in when missing. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String path = row.getAsString(Media.DATA);
        if (!row.containsKey(Media.MIME_TYPE)) {
            row.put(Media.MIME_TYPE, URLConnection.guessContentTypeFromName(path));
        }
        if (!row.containsKey(Media.DATE_ADDED)) {
            row.put(Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        }
        return ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, db.insertOrThrow("images", null, row));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!isEntry(uri)) {
            throw new FileNotFoundException(uri.toString());
        }
        try (Cursor cursor = query(uri, new String[]{Media.DATA}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    private static boolean isEntry(Uri uri) {
        return uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
    }
}
