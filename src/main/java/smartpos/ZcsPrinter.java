/*
 * SmartPos printer: prints JSON text and image items through the SmartPos SDK natives, with the
 * column and alignment rules of DevicePrinter.
 */
package smartpos;

import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

import fonts.FontStyle;
import printing.BitmapUtils;
import printing.PrinterBase;
import sdk.SdkBridge;

public final class ZcsPrinter extends PrinterBase {
    @Override
    public void printImage(JSONObject params) throws JSONException {
        Bitmap bitmap = BitmapUtils.loadBitmap(params.getString("file_path"));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        SdkBridge.jni.sdkPrintImage(pixels, width, height);
    }

    @Override
    public void printText(JSONObject params) throws JSONException {
        String text = params.getString("text");
        FontStyle style = switch (params.optString("font_style")) {
            case "bold" -> FontStyle.BOLD;
            case "italic" -> FontStyle.ITALIC;
            default -> FontStyle.NORMAL;
        };
        int size = params.getInt("font_size");
        boolean centre = switch (params.getString("align")) {
            case "center", "centre" -> true;
            default -> false;
        };
        // A tab after the first character splits two parts into left and right; other text goes
        // to the centre or the left by its alignment.
        String left = text;
        String middle = "";
        String right = "";
        if (text.indexOf("\t") > 0) {
            String[] parts = text.split("\t");
            if (parts.length == 2) {
                left = parts[0];
                right = parts[1];
            }
        } else if (centre) {
            left = "";
            middle = text;
        }
        SdkBridge.jni.sdkPrintText(left, middle, right, size, style.ordinal());
    }

    @Override
    public int startPrinting() {
        return SdkBridge.jni.sdkPrintStart();
    }
}
