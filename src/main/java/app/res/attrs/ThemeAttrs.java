/*
 * Holds a fixed array of twelve attribute resource ids, three from the platform and nine from the
 * app, kept in one set order so each attribute has a stable position in the array.
 */
package app.res.attrs;

import com.calvidex.musicplay.R;

public abstract class ThemeAttrs {

    public static final int[] attrIds = new int[] {
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable,
            R.attr.layoutManager,
            R.attr.reverseLayout,
            R.attr.spanCount,
            R.attr.stackFromEnd
    };
}
