/* Natives of the SmartPos SDK library (libSmartPosJni). */
package sdk;

public class SmartPosJni {
    public native int sdkGetDeviceplatformTag();

    public native int sdkSysInit();

    /** Copies the raw serial number, NUL-terminated, into serial; 0 or the device's error code. */
    public native int sdkSysGetSn(byte[] serial);

    /** Adds a text line with its left, centre and right parts, size and Typeface style. */
    public native int sdkPrintText(String left, String centre, String right, int size, int style);

    /** Adds an image of ARGB pixels. */
    public native int sdkPrintImage(int[] pixels, int width, int height);

    /** Prints what was added; the device's status. */
    public native int sdkPrintStart();
}
