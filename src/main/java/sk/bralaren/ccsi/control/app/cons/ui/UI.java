/*
 * Provides string constants for building display text, plus Android helpers that convert between
 * dp and pixels, work out the device's natural orientation and find a MIME type from a URL. Each
 * helper reads the current display metrics, configuration or MimeTypeMap through the given Context
 * or the platform singleton, and keeps no state between calls.
 */
package sk.bralaren.ccsi.control.app.cons.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Surface;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

public final class UI {
    public static final String EMPTY_STRING = "";

    public static final String BACK_SLASH = "\\";
    public static final String FRONT_SLASH = "/";
    public static final String SPACE = " ";
    public static final String RIGHT_ROUND_BRACKET = ")";
    public static final String LEFT_ROUND_BRACKET = "(";
    public static final String ROUND_BRACKETS_VALUE = "(%s)";

    public static final String NL = "\n";
    public static final String DOT = ".";
    public static final String COMMA = ",";
    public static final String COLON = ":";
    public static final String COMMA_SPACE = ", ";
    public static final String COLON_SPACE = COLON + SPACE;
    public static final String HYPHEN = "-";
    public static final String SPACE_HYPHEN_SPACE = SPACE + HYPHEN + SPACE;
    public static final String HYPHEN_SPACE = HYPHEN + SPACE;

    public static final String MINUTE = "'";
    public static final String UNDERSCORE = "_";

    public static final String ZERO = "0";
    public static final String MINUS_ONE = "-1";
    public static final String MINUS = "-";
    public static final String PLUS = "+";
    public static final String PERCENTAGE = "%";
    public static final String X = "x";
    public static final String OK = "OK";
    public static final String CASINO_GAME_END = "...";
    public static final String VS = "vs.";
    public static final String VS_SPACE = SPACE + VS + SPACE;

    /**
     * Scales by the display density and rounds to the nearest pixel: at density 1.5, 3 dp gives
     * 4.5, which is returned as 5.
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
    }

    public static int getDeviceDefaultOrientation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Configuration config = context.getResources().getConfiguration();

        int rotation = windowManager.getDefaultDisplay().getRotation();

        // Rotation is measured from the natural orientation. A device that reports landscape at 0
        // or 180 degrees, or portrait at 90 or 270, is naturally landscape, as many tablets are.
        // Every other combination is treated as naturally portrait.
        if (((rotation == Surface.ROTATION_0 ||
                rotation == Surface.ROTATION_180) && config.orientation == Configuration.ORIENTATION_LANDSCAPE)
                || ((rotation == Surface.ROTATION_90 ||
                rotation == Surface.ROTATION_270) && config.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            return Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return Configuration.ORIENTATION_PORTRAIT;
        }
    }

    public static String getMimeType(String url) {
        // Stays empty when neither attempt finds an extension. When an extension is found but no
        // type maps to it, the lookup can return null.
        String type = EMPTY_STRING;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (!TextUtils.isEmpty(extension)) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        } else {
            // Retries with all whitespace removed, because a URL whose file name contains spaces
            // can yield no extension on the first try.
            extension = MimeTypeMap.getFileExtensionFromUrl(url.replaceAll("\\s+", ""));
            if (!TextUtils.isEmpty(extension)) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }
        }
        return type;
    }

    /**
     * Does the same conversion as dpToPx but truncates instead of rounding, so 3 dp at density 1.5
     * gives 4 here rather than 5.
     */
    public static int convertDpToPixels(Context context, final int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The factor is densityDpi over the 160 dpi baseline: at 480 dpi the factor is 3, so 2.5
        // dp becomes 7.5 px. The float cast keeps fractional factors such as 1.5 at 240 dpi.
        return dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Inverts convertDpToPixel: at 480 dpi, 90 px becomes 30 dp.
        return px / (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }
}
