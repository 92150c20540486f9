/* Tells whether the bundled barcode model is on the class path. */
package models;

public final class ModelCheck {
    public static final String MODEL = "mlkit_barcode_models/barcode_model.tflite";

    public static boolean isBundled() {
        return Thread.currentThread().getContextClassLoader().getResource(MODEL) != null;
    }
}
