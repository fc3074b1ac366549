/*
 * Keeps the state of a suspended DBUtil.performSuspending call so it can resume later. The
 * database, the action, two flags, the last result and the label survive between suspensions.
 */
package app.migration;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class MigrationContinuation extends ContinuationImpl {
   public RoomDatabase dataSource;
   public Function1 action;
   public boolean firstFlag;
   public boolean secondFlag;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // the sign bit tells the suspend function that it is being resumed
      this.label |= Integer.MIN_VALUE;
      // Re-enters performSuspending with this object, so the call picks up at the saved label.
      return DBUtil.performSuspending(null, false, false, null, this);
   }

   public MigrationContinuation(Continuation p1) {
      super(p1);
   }
}
