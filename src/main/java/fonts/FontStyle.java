/* Font style of a printed or shown row. */
package fonts;

public enum FontStyle { NORMAL, BOLD, ITALIC }
