package app.migration;

import app.coroutines.ResumableFrame;
import app.coroutines.context.Resumable;
import app.data.DataSource;
import app.functions.OneArgFunction;

/**
 * Holds the state of a suspended call: the fields keep its values across a suspension, and label
 * records where execution resumes.
 */
public final class MigrationContinuation extends ResumableFrame {
   public DataSource dataSource;
   public OneArgFunction action;
   public boolean firstFlag;
   public boolean secondFlag;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // the sign bit tells the suspend function that it is being resumed
      this.label |= Integer.MIN_VALUE;
      // Re-enters the suspended call with this frame, so it can find the result and the flagged
      // label.
      return com.bumptech.glide.c_2.T(null, this, null, false, false);
   }

   public MigrationContinuation(Resumable p1) {
      super(p1);
   }
}
