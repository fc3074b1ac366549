/*
 * Measure lambda for the SubcomposeLayout of one lyric line. It lays out text at the incoming max
 * width and takes the height as line height times line count. The width is the right edge of the
 * widest line. It then subcomposes a WordBoxContent keyed by wordList and measures that single
 * child at exactly this width and height. The final layout has the child's measured size and is
 * placed by a SwitchFunction over the placeable.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import layout.Measurables;
import sequences.SwitchFunction;
import text.TextLayouts;
import text.TextStyles;
import unit.PackedUnits;

public final class WordMeasureContent implements Function2 {
   public final TextMeasurer textMeasurer;
   public final String text;
   public final TextStyle lyricStyle;
   public final List wordList;
   public final Function3 onLineClick;

   public WordMeasureContent(TextMeasurer textMeasurer, String text, TextStyle lyricStyle, List wordList, Function3 onLineClick) {
      this.textMeasurer = textMeasurer;
      this.text = text;
      this.lyricStyle = lyricStyle;
      this.wordList = wordList;
      this.onLineClick = onLineClick;
   }

   @Override
   public final Object invoke(Object scopeArg, Object constraintsArg) {
      SubcomposeMeasureScope scope = (SubcomposeMeasureScope)scopeArg;
      Constraints constraints = (Constraints)constraintsArg;
      Intrinsics.checkNotNullParameter(scope, "$this$SubcomposeLayout");
      // Only the max width of the incoming constraints is used; their min width and both height
      // bounds are ignored.
      int maxWidth = PackedUnits.maxWidth(PackedUnits.constraintsValue(constraints));
      // Height is unbounded, so the text wraps at maxWidth but is never cut vertically.
      long textConstraints = ConstraintsKt.Constraints(0, maxWidth, 0, Constraints.Infinity);
      TextLayoutResult layout = TextLayouts.measure(this.textMeasurer, this.text, this.lyricStyle, textConstraints, 924);
      long lineHeight = TextStyles.lineHeight(this.lyricStyle);
      MultiParagraph paragraph = layout.getMultiParagraph();
      int lineCount = paragraph.getLineCount();
      PackedUnits.checkArithmetic(lineHeight);
      // Keeps bits 32 to 39 of lineHeight and multiplies its value by lineCount, e.g. 20
      // with 3 lines gives 60.
      long totalHeight = TextUnitKt.pack(0xff00000000L & lineHeight, PackedUnits.textUnitValue(lineHeight) * lineCount);

      // right edge of the widest line, or a failure result
      Object widest;
      try {
         Iterator iterator = RangesKt.until(0, paragraph.getLineCount()).iterator();
         IntIterator lineIterator = (IntIterator)iterator;
         // With no lines, the NoSuchElementException is caught below and the width falls back to
         // maxWidth.
         if(!lineIterator.hasNext()) {
            throw new NoSuchElementException();
         }

         // For each line, reads the right edge of the box one offset before the line end. The
         // maximum over all lines is kept.
         float right = layout.getBoundingBox(layout.getLineEnd(((IntIterator)iterator).nextInt(), true) - 1).getRight();
         while(lineIterator.hasNext()) {
            right = Math.max(right, layout.getBoundingBox(layout.getLineEnd(((IntIterator)iterator).nextInt(), true) - 1).getRight());
         }

         widest = right;
      } catch (Throwable error) {
         widest = ResultKt.createFailure(error);
      }

      // Example: with right edges 120.4 and 240.6 the width is 240.6 and roundToInt gives 241; on
      // failure with maxWidth 300 the width is 300.
      Float fallbackWidth = (float)PackedUnits.maxWidth(PackedUnits.constraintsValue(constraints));
      // A wrapped failure (Result.Failure) falls back to the full max width.
      float width = ((Number)(widest instanceof Result.Failure ? fallbackWidth : widest)).floatValue();
      WordBoxContent boxContent = new WordBoxContent(this.onLineClick, constraints, layout);
      ComposableLambda boxComposable = ComposableLambdaKt.composableLambdaInstance(-663729564, true, boxContent);
      // Only the first measurable from the subcomposition is used; if the content emits none,
      // first throws NoSuchElementException.
      Measurable measurable = (Measurable)CollectionsKt.first(scope.subcompose(this.wordList, (Function2) boxComposable));
      int roundedWidth = MathKt.roundToInt(width);
      int height = Measurables.roundToPx(scope, totalHeight);
      if(height < 0 | roundedWidth < 0) {
         throw new IllegalArgumentException("width and height must be >= 0");
      }

      // Min and max are equal on both axes, so the child is given exactly roundedWidth by height.
      Placeable placeable = Measurables.measure(measurable, ConstraintsKt.Constraints(roundedWidth, roundedWidth, height, height));
      int placeableWidth = placeable.getWidth();
      int placeableHeight = placeable.getHeight();
      SwitchFunction placement = new SwitchFunction(12, placeable);
      // The layout reports the placeable's own size and no alignment lines.
      return scope.layout(placeableWidth, placeableHeight, MapsKt.emptyMap(), placement);
   }
}
