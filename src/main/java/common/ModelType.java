/* Barcode model: bundled (thick) or downloaded (thin). */
package common;

public enum ModelType { TYPE_THICK, TYPE_THIN }
