package sk.bralaren.ccsi.control.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reading the photos that the controls take.
 */
public class ImageUtils {

    private ImageUtils() {
    }

    /**
     * The whole file, Base64 without line breaks, as the server takes it in JSON.
     */
    public static String fileToBase64String(String path) {
        try {
            // The whole file is read into memory, and the text is about 4/3 of it: a 3 MB photo
            // gives 4 MB. NO_WRAP leaves out the line breaks every 76 characters.
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read photo " + path, e);
        }
    }

    /**
     * Size in bytes of the photo behind the uri, as text.
     */
    public static String getPhotosSize(Context context, Uri uri) {
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r")) {
            // getStatSize is -1 when the descriptor is not a regular file, and the text is then
            // "-1".
            return String.valueOf(descriptor.getStatSize());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot open photo " + uri, e);
        }
    }

    private static BitmapFactory.Options readBounds(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read and no pixels are allocated. outWidth and outHeight stay -1 if
        // the file cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options;
    }

    /**
     * Each call reads the header again.
     */
    public static int getWidth(File file) {
        return readBounds(file).outWidth;
    }

    public static int getHeight(File file) {
        return readBounds(file).outHeight;
    }

    /**
     * The file path of a file uri, or the path that the media store holds for a content uri.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        // A file uri already carries its path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // null when the provider returns no cursor or no row.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        }
    }
}
