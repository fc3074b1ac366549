package app.ui;

/**
 * Coroutine body that reads one int from source and writes it into state once. It does not loop.
 */
public final class PercentCollector extends l6.i_2 implements t6.n_2 {

   public final Q.W_2 state;
   public final t6.a_2 source;

   public PercentCollector(Q.W_2 state, t6.a_2 source, j6.c_2 completion) {
      super(2, completion);
      this.state = state;
      this.source = source;
   }

   @Override
   public final j6.c_2 create(Object value, j6.c_2 completion) {
      return new PercentCollector(this.state, this.source, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each call creates a fresh copy and runs it directly with Unit.
      PercentCollector collector = (PercentCollector)this.create((L7.A_2)scope, (j6.c_2)completion);
      f6.r_2 unit = f6.r_2.a;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      S1.b_2.P(result);
      // source must yield a Number. intValue truncates, e.g. 42.9 becomes 42.
      int value = ((Number)this.source.a()).intValue();
      ((Q.c0_2)this.state).f(value);
      return f6.r_2.a;
   }
}
