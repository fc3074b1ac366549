/*
 * Suspend lambda that, when started, reads source once, converts the result to an int, writes it
 * into state and finishes. create copies the captured state and source into a fresh instance for
 * each new coroutine, and invoke builds that instance and runs its single step directly.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PercentCollector extends SuspendLambda implements Function2<Object, Object, Object> {

   public final MutableIntState state;
   public final Function0 source;

   public PercentCollector(MutableIntState state, Function0 source, Continuation completion) {
      super(2, completion);
      this.state = state;
      this.source = source;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new PercentCollector(this.state, this.source, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      PercentCollector collector = (PercentCollector)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown before source is read.
      ResultKt.throwOnFailure(result);
      // source must return a Number; intValue truncates, e.g. 42.9f gives 42.
      int value = ((Number)this.source.invoke()).intValue();
      this.state.setIntValue(value);
      return Unit.INSTANCE;
   }
}
