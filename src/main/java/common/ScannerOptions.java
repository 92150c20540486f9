/* Barcode scanner options; the host hands them in. */
package common;

public interface ScannerOptions {
}
