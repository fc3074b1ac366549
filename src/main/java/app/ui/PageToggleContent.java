package app.ui;

import Q.N0_2;
import Q.i0_2;

import java.util.List;

import x.j0_2;

/**
 * Content that lays out one container holding either the animated chart variant or the progress
 * box. The choice follows the current expandedState value; every constructor argument is stored
 * unchanged and read on each run.
 */
public final class PageToggleContent implements t6.n_2 {

    public final c0.c_2 contentModifier;
    public final boolean expanded;
    public final List items;
    public final t6.a_2 visibleState;
    public final t6.a_2 expandedState;
    public final Q.W_2 pageSource;
    public final t6.a_2 pageCountProvider;
    public final long sizeSpec;
    public final t6.a_2 startOffsetProvider;
    public final t6.a_2 endOffsetProvider;
    public final E.c_2 listener;
    public final K0.G_2 contentPadding;
    public final t6.a_2 selectionProvider;
    public final Q.X_2 scrollState;
    public final long spacing;
    public final j0.G_2 brush;
    public final String label;
    public final boolean enabled;
    public final z4.b_2 stateHolder;
    public final int index;

    public PageToggleContent(c0.c_2 contentModifier, boolean expanded, List items, t6.a_2 visibleState, t6.a_2 expandedState, Q.W_2 pageSource, t6.a_2 pageCountProvider, long sizeSpec, t6.a_2 startOffsetProvider, t6.a_2 endOffsetProvider, E.c_2 listener, K0.G_2 contentPadding, t6.a_2 selectionProvider, Q.X_2 scrollState, long spacing, j0.G_2 brush, String label, boolean enabled, z4.b_2 stateHolder, int index) {
        this.contentModifier = contentModifier;
        this.expanded = expanded;
        this.items = items;
        this.visibleState = visibleState;
        this.expandedState = expandedState;
        this.pageSource = pageSource;
        this.pageCountProvider = pageCountProvider;
        this.sizeSpec = sizeSpec;
        this.startOffsetProvider = startOffsetProvider;
        this.endOffsetProvider = endOffsetProvider;
        this.listener = listener;
        this.contentPadding = contentPadding;
        this.selectionProvider = selectionProvider;
        this.scrollState = scrollState;
        this.spacing = spacing;
        this.brush = brush;
        this.label = label;
        this.enabled = enabled;
        this.stateHolder = stateHolder;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Q.o_2 composer = (Q.o_2) obj;
        // When the low two bits of the second argument equal 2 and composer.x() is true, the whole
        // body is skipped and nothing below runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            c0.j_2 modifierCompanion = c0.j_2.a;
            c0.m_2 modifier = androidx.compose.foundation.layout.b_2.e(modifierCompanion, 9, 0.0F, 2);

            C.f_2 contentMeasurement = C.i_2.a;
            c0.c_2 alignment = this.contentModifier;
            C.s_2 measurePolicy = C.q_2.a(alignment, composer);
            int compositeKeyHash = composer.P;
            i0_2 compositionLocals = composer.m();
            c0.m_2 materializedModifier = c0.n_2.b(composer, modifier);

            A0.l_2.a.getClass();
            A0.j_2 constructor = A0.k.b;
            composer.V();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }

            A0.i_2 setMeasurePolicy = A0.k.f;
            Q.b_2.r(composer, measurePolicy, setMeasurePolicy);
            A0.i_2 setLocalMap = A0.k.e;
            Q.b_2.r(composer, compositionLocals, setLocalMap);
            A0.i_2 setCompositeKeyHash = A0.k.g;
            if (composer.O || !u6.l_2.a(composer.H(), compositeKeyHash)) {
                w.a_2.g(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }

            A0.i_2 setModifier = A0.k.d;
            Q.b_2.r(composer, materializedModifier, setModifier);

            // Both values take their first argument from the expanded field, 1 or 0. fadeInAlpha
            // feeds only the animated transitions, while offsetAlpha goes to both variants.
            long fadeInAlpha = j0.A_2.f(this.expanded ? 1.0f : 0.0f, 0.25f);
            long offsetAlpha = j0.A_2.f(this.expanded ? 1.0f : 0.0f, 0.5f);

            composer.S(-366577477);
            List items = this.items;
            // Both animation specs are rebuilt only when items changes or nothing is stored yet,
            // so runs with the same list reuse the same instances.
            boolean itemsChanged = composer.g(items);
            Object o = composer.H();
            Q.S_2 empty = Q.k.a;
            if (itemsChanged || o == empty) {
                x.s_2 easing = LyricComposables.defaultEasing;
                o = new j0_2(270, 110, easing);
                composer.c0(o);
            }
            j0_2 fastScale = (j0_2) o;
            composer.p(false);

            composer.S(-366568827);
            boolean itemsChanged2 = composer.g(items);
            Object o2 = composer.H();
            if (itemsChanged2 || o2 == empty) {
                x.s_2 easing2 = LyricComposables.defaultEasing;
                o2 = new j0_2(300, 45, easing2);
                composer.c0(o2);
            }
            j0_2 regularScale = (j0_2) o2;
            composer.p(false);

            // Visible content targets 1.005 with the fastScale spec, otherwise 1.0 with
            // regularScale. visibleState is read twice, once for each choice.
            N0_2 scaleState = x.g.b(((Boolean) this.visibleState.a()).booleanValue() ? 1.005f : 1.0f, ((Boolean) this.visibleState.a()).booleanValue() ? fastScale : regularScale, composer, 0);

            // The same value 28 goes to the first slot when expanded and to the third slot
            // otherwise, so the two states offset content on different sides.
            c0.m_2 fillModifier = this.expanded
                    ? androidx.compose.foundation.layout.b_2.f(modifierCompanion, 28, 0.0f, 0.0f, 0.0f, 14)
                    : androidx.compose.foundation.layout.b_2.f(modifierCompanion, 0.0f, 0.0f, 28, 0.0f, 11);

            t6.a_2 expandedState = this.expandedState;
            // The branch follows expandedState's current value. fillModifier, both alpha values
            // and the flag passed to ProgressBoxLambda follow the expanded field instead, and the
            // two may disagree.
            boolean expanded = ((Boolean) expandedState.a()).booleanValue();
            Q.W_2 pageSource = this.pageSource;
            List items2 = this.items;
            long sizeSpec = this.sizeSpec;
            t6.a_2 visibleState = this.visibleState;

            if (expanded) {
                // Animated variant: content enters/exits with fade and scale transitions
                composer.S(1522097286);

                c0.m_2 animationModifier = androidx.compose.animation.b_2.a();

                // This nested container repeats the outer setup steps in the same order, reusing
                // constructor and the setter keys fetched above.
                C.s_2 columnPolicy = C.q_2.a(c0.b_2.z, composer);
                int compositeKeyHash2 = composer.P;
                i0_2 compositionLocals2 = composer.m();
                c0.m_2 animModifier2 = c0.n_2.b(composer, animationModifier);

                composer.V();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.f0();
                }

                Q.b_2.r(composer, columnPolicy, setMeasurePolicy);
                Q.b_2.r(composer, compositionLocals2, setLocalMap);
                if (composer.O || !u6.l_2.a(composer.H(), compositeKeyHash2)) {
                    w.a_2.g(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash);
                }
                Q.b_2.r(composer, animModifier2, setModifier);

                composer.S(260061085);
                // Only a change in items rebuilds countState. A new pageSource or
                // pageCountProvider alone keeps the earlier derived state and the references it
                // captured.
                boolean pageChanged = composer.g(items2);
                Object o3 = composer.H();
                if (pageChanged || o3 == empty) {
                    t6.a_2 pageCountProvider = this.pageCountProvider;
                    t6.a_2 lambda = new Z2.i_2(items2, pageSource, pageCountProvider, 1);
                    o3 = Q.b_2.k(lambda);
                    composer.c0(o3);
                }
                N0_2 countState = (N0_2) o3;
                composer.p(false);

                composer.S(260072796);
                boolean pageChanged2 = composer.g(items2);
                Object o4 = composer.H();
                // This uses the same key as countState, so the two are rebuilt together and
                // visibilityState always wraps the countState from the same run.
                if (pageChanged2 || o4 == empty) {
                    t6.a_2 lambda2 = new Z2.i_2(expandedState, visibleState, countState, 2);
                    o4 = Q.b_2.k(lambda2);
                    composer.c0(o4);
                }
                N0_2 visibilityState = (N0_2) o4;
                composer.p(false);

                boolean isVisible = ((Boolean) visibilityState.getValue()).booleanValue();
                x.s_2 animEasing = LyricComposables.defaultEasing;
                // Enter and exit both target fadeInAlpha, so each transition moves toward the
                // value that the expanded field selected.
                w.w_2 enterTransition = w.r_2.a(new j0_2(550, 300, animEasing), 2).a(new w.w_2(new w.I_2(null, null, new w.C_2(fadeInAlpha, new j0_2(550, 300, animEasing)), null, 55)));
                w.x_2 exitTransition = w.r_2.b().a(new w.x_2(new w.I_2(null, null, new w.C_2(fadeInAlpha, new j0_2(340, animEasing, 2)), null, 55)));

                // scaleState, fillModifier, offsetAlpha and alignment are passed to both variants,
                // so either child receives the same scale and offset inputs.
                androidx.compose.animation.a_2.b(isVisible, null, enterTransition, exitTransition, null, Y.j_2.d(-2063713147, new AnimatedChartVisibility(scaleState, fillModifier, offsetAlpha, alignment, countState, sizeSpec), composer), composer, 1572870, 18);

                composer.p(true);
                composer.p(false);
            } else {
                composer.S(1525386851);
                z4.b_2 stateHolder = this.stateHolder;
                j0.G_2 brush = this.brush;
                String label = this.label;
                boolean enabled = this.enabled;
                t6.a_2 startOffsetProvider = this.startOffsetProvider;
                t6.a_2 endOffsetProvider = this.endOffsetProvider;
                E.c_2 listener = this.listener;
                K0.G_2 contentPadding = this.contentPadding;
                t6.a_2 selectionProvider2 = this.selectionProvider;
                Q.X_2 scrollState = this.scrollState;
                long spacing = this.spacing;
                int index = this.index;

                // The remaining fields are read only in this branch. startOffsetProvider,
                // endOffsetProvider, listener and the rest go unused while expandedState is true.
                c8.l_2.b(Y.j_2.d(69465159, new ProgressBoxLambda(scaleState, fillModifier, offsetAlpha, alignment, startOffsetProvider, endOffsetProvider, items2, this.expanded, visibleState, listener, contentPadding, selectionProvider2, scrollState, sizeSpec, spacing, pageSource, brush, label, enabled, stateHolder, index), composer), composer, 6);
                composer.p(false);
            }

            composer.p(true);
        }
        return f6.r_2.a;
    }
}
