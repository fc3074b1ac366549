/*
 * Holds the entries and entryValues attribute ids, at indexes 0 and 1.
 */
package app.ui.actions;

public abstract class AttrsHolder {
   public static final int[] ATTRS;

   static {
      ATTRS = new int[]{android.R.attr.entries, android.R.attr.entryValues};
   }
}
