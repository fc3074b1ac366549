package app.ui;

import A0.J0_2;

import Q.N0_2;
import Q.f0_2;

import android.content.Context;

import java.util.List;

/**
 * Builds the lazy column in a fixed order: header content, one row per entry of items, header
 * content again, then a trailing item.
 */
public final class LazyPageList implements t6.k {

    public final t6.k headerContent;
    public final List items;
    public final Q.W_2 pageSource;
    public final E.x_2 listState;
    public final N0_2 firstLabel;
    public final N0_2 secondLabel;
    public final N0_2 thirdLabel;
    public final float itemSpacing;
    public final Q.X_2 scrollState;
    public final t6.a_2 selectionProvider;
    public final boolean enabled;
    public final a0.r_2 animationState;
    public final t6.a_2 visibleProvider;
    public final z4.b_2 stateHolder;
    public final K0.G_2 brush;
    public final t6.a_2 sizeProvider;
    public final Context context;
    public final com.bumptech.glide.g glideRequestManager;
    public final f0_2 leftPadding;
    public final f0_2 rightPadding;
    public final N0_2 titleState;

    public LazyPageList(t6.k headerContent, List items, Q.W_2 pageSource, E.x_2 listState, N0_2 firstLabel, N0_2 secondLabel, N0_2 thirdLabel, float itemSpacing, Q.X_2 scrollState, t6.a_2 selectionProvider, boolean enabled, a0.r_2 animationState, t6.a_2 visibleProvider, z4.b_2 stateHolder, K0.G_2 brush, t6.a_2 sizeProvider, Context context, com.bumptech.glide.g glideRequestManager, f0_2 leftPadding, f0_2 rightPadding, N0_2 titleState) {
        this.headerContent = headerContent;
        this.items = items;
        this.pageSource = pageSource;
        this.listState = listState;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.itemSpacing = itemSpacing;
        this.scrollState = scrollState;
        this.selectionProvider = selectionProvider;
        this.enabled = enabled;
        this.animationState = animationState;
        this.visibleProvider = visibleProvider;
        this.stateHolder = stateHolder;
        this.brush = brush;
        this.sizeProvider = sizeProvider;
        this.context = context;
        this.glideRequestManager = glideRequestManager;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.titleState = titleState;
    }

    @Override
    public final Object b(Object obj) {
        E.g lazyColumnScope = (E.g) obj;
        u6.l_2.e(lazyColumnScope, "$this$LazyColumn");

        // headerContent runs both here and after the rows, so anything it adds appears above and
        // below the list.
        this.headerContent.b(lazyColumnScope);

        L7.u_2 itemKeyFn = new L7.u_2(9);
        List itemsList = this.items;
        // The row count is fixed here from itemsList.size(). keyFn, contentFn and the row lambda
        // each capture the list itself rather than a copy of this count.
        int key = itemsList.size();
        B0.Z_2 keyFn = new B0.Z_2(23, itemKeyFn, itemsList);

        W6.a_2 contentFn = new W6.a_2(18, itemsList);

        // itemsList fills two argument positions, and both refer to the same list.
        TrackListItem trackListItem = new TrackListItem(itemsList, this.pageSource, this.listState, this.firstLabel, this.secondLabel, this.thirdLabel, this.itemSpacing, this.scrollState, this.selectionProvider, this.enabled, this.animationState, this.visibleProvider, this.stateHolder, this.brush, itemsList, this.sizeProvider, this.context, this.glideRequestManager, this.leftPadding, this.rightPadding, this.titleState);

        Y.d_2 itemContent = new Y.d_2(-1091073711, trackListItem, true);

        J0_2 item = new J0_2(keyFn, contentFn, itemContent);
        lazyColumnScope.a.a(key, item);

        this.headerContent.b(lazyColumnScope);
        // This is added last, so the trailing item always follows the second header pass.
        E.g.a(lazyColumnScope, LazyPageListSingletons.trailingItem, 2);

        return f6.r_2.a;
    }
}
