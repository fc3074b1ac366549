/*
 * Composable body that gates a PercentCollector on a derived Boolean. It keeps a derived state
 * built by DerivedLambda from fallback and visibility, rebuilt when items changes, and reads it
 * during composition, so a change in that derived value recomposes this body. While the value
 * reads true, a PercentCollector over state and content is kept and started through
 * LaunchedEffect. When it reads false, the effect's group is left out, so a running effect leaves
 * the composition and is cancelled.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import java.util.List;

import derived.DerivedLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Runs PercentCollector only while the remembered visible state holds true.
 */
public final class WordVisibilityContent implements Function2 {
   public final List items;
   public final MutableIntState state;
   public final Function0 content;
   public final Function0 fallback;
   public final MutableState visibility;

   public WordVisibilityContent(List items, MutableIntState state, Function0 content, Function0 fallback, MutableState visibility) {
      this.items = items;
      this.state = state;
      this.content = content;
      this.fallback = fallback;
      this.visibility = visibility;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int skipBits = ((Number)changedArg).intValue() & 3;
      Unit unit = Unit.INSTANCE;
      // Low two bits equal to 2 with a skipping composer means nothing changed, so the body
      // returns early.
      if(skipBits == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         return unit;
      }

      composer.startReplaceGroup(1289703724);
      boolean itemsChanged = composer.changed(this.items);
      Object remembered = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // The visible state is recreated from fallback and visibility whenever items changes or the
      // slot is still empty.
      if(itemsChanged || remembered == empty) {
         // items only decides when the derived state is rebuilt; it is not passed to
         // DerivedLambda.
         remembered = SnapshotStateKt.derivedStateOf(new DerivedLambda(5, this.fallback, this.visibility));
         composer.updateRememberedValue(remembered);
      }

      State visible = (State)remembered;
      composer.endReplaceGroup();
      if(((Boolean)visible.getValue()).booleanValue()) {
         // This group exists only while visible reads true, so its remembered collector is dropped
         // when the value turns false.
         composer.startReplaceGroup(1289709937);
         MutableIntState state = this.state;
         boolean stateChanged = composer.changed(state);
         Function0 content = this.content;
         boolean anyChanged = stateChanged | composer.changed(content);
         Object rememberedEffect = composer.rememberedValue();
         if(anyChanged || rememberedEffect == empty) {
            // A null completion is passed here; LaunchedEffect supplies the coroutine's
            // continuation when it starts the collector through invoke.
            rememberedEffect = new PercentCollector(state, content, null);
            composer.updateRememberedValue(rememberedEffect);
         }

         Function2 effect = (Function2)rememberedEffect;
         composer.endReplaceGroup();
         // Keyed on the current playback time, so the effect runs again and writes each new time
         // into state (the effect itself writes once and returns).
         EffectsKt.LaunchedEffect(content.invoke(), effect, composer, 0);
      }

      return unit;
   }
}
