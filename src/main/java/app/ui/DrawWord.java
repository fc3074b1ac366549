/*
 * Immutable value record for one word to be drawn: its time, text, text layout, packed top-left
 * offset, brush lambda and percent lambda. It gives field-by-field equality, a matching hash and a
 * readable toString. Nothing is computed here; callers build it and read the public fields.
 */
package app.ui;

import androidx.compose.ui.text.TextLayoutResult;

import geometry.Offsets;
import kotlin.jvm.internal.Intrinsics;

public final class DrawWord {

   public final float time;
   public final String word;
   public final TextLayoutResult layout;
   public final long topLeft;
   public final GradientStopsLambda brush;
   public final ProgressFractionLambda percent;

   public DrawWord(float time, String word, TextLayoutResult layout, long topLeft, GradientStopsLambda brush, ProgressFractionLambda percent) {
      // Only word is null-checked. layout, brush and percent are dereferenced by equals and
      // hashCode, so a null in any of them makes those calls throw NullPointerException.
      Intrinsics.checkNotNullParameter(word, "word");
      this.time = time;
      this.word = word;
      this.layout = layout;
      this.topLeft = topLeft;
      this.brush = brush;
      this.percent = percent;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof DrawWord)) {
         return false;
      } else {
         DrawWord that = (DrawWord)other;
         // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which ==
         // would not. topLeft goes through Offsets.isEqual instead of comparing the raw longs.
         if(Float.compare(this.time, that.time) == 0 && Intrinsics.areEqual(this.word, that.word) && this.layout.equals(that.layout) && Offsets.isEqual(this.topLeft, that.topLeft) && this.brush.equals(that.brush) && this.percent.equals(that.percent)) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int timeHash = Float.hashCode(this.time);
      int wordHash = (timeHash * 31 + this.word.hashCode()) * 31;
      // Fields enter the 31-multiplier chain in declaration order: time, word, layout, topLeft,
      // brush, percent.
      return this.percent.hashCode() + (this.brush.hashCode() + (((wordHash + this.layout.hashCode()) * 31) + Long.hashCode(this.topLeft)) * 31) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DrawWord(time=");
      builder.append(this.time);
      builder.append(", word=");
      builder.append(this.word);
      builder.append(", layout=");
      builder.append(this.layout);
      builder.append(", topLeft=");
      // topLeft is a long, but it is formatted as an Offset rather than printed as a raw number.
      String topLeftText = Offsets.toString(this.topLeft);
      builder.append(topLeftText);
      builder.append(", brush=");
      builder.append(this.brush);
      builder.append(", percent=");
      builder.append(this.percent);
      builder.append(")");
      return builder.toString();
   }
}
