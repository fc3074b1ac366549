/*
 * Fills a LazyColumn: invoke receives the list scope, emits the header content, then one row per
 * element of items, then the header content again and one final fixed item. Each row is keyed by
 * applying LyricLineKey to its element and is drawn by a TrackListItem that receives every stored
 * field except headerContent. The states and providers held here therefore reach each row
 * unchanged. The object keeps no mutable state of its own and only forwards what its constructor
 * received.
 */
package app.ui;

import android.content.Context;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.TextMeasurer;
import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import model.LyricLine;

public final class LazyPageList implements Function1 {

    public final Function1 headerContent;
    public final List items;
    public final MutableIntState pageSource;
    public final LazyListState listState;
    public final State firstLabel;
    public final State secondLabel;
    public final State thirdLabel;
    public final float itemSpacing;
    public final MutableState scrollState;
    public final Function0 selectionProvider;
    public final boolean enabled;
    public final SnapshotStateList animationState;
    public final Function0 visibleProvider;
    public final LyricLine line;
    public final TextMeasurer measurer;
    public final Function0 sizeProvider;
    public final Context context;
    public final Fragment fragment;
    public final State leftPadding;
    public final State rightPadding;
    public final State titleState;

    /**
     * Stores each argument as given, with no checks and no copies, so later changes to the items
     * list are seen by the rows built from it.
     */
    public LazyPageList(Function1 headerContent, List items, MutableIntState pageSource, LazyListState listState, State firstLabel, State secondLabel, State thirdLabel, float itemSpacing, MutableState scrollState, Function0 selectionProvider, boolean enabled, SnapshotStateList animationState, Function0 visibleProvider, LyricLine line, TextMeasurer measurer, Function0 sizeProvider, Context context, Fragment fragment, State leftPadding, State rightPadding, State titleState) {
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
        this.line = line;
        this.measurer = measurer;
        this.sizeProvider = sizeProvider;
        this.context = context;
        this.fragment = fragment;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.titleState = titleState;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyColumnScope = (LazyListScope) obj;
        // Throws if the scope is null, before any content is emitted.
        Intrinsics.checkNotNullParameter(lazyColumnScope, "$this$LazyColumn");

        // Runs first, so whatever headerContent adds sits above the lyric rows.
        this.headerContent.invoke(lazyColumnScope);

        Function1 itemKeyFn = new LyricLineKey();
        List itemsList = this.items;
        // The row count is fixed here from itemsList.size(). keyFn and the row lambda each capture
        // the list itself rather than a copy of this count.
        int key = itemsList.size();
        // Maps a row index to the element at that index and then to its key. LazyColumn requires
        // every key to be unique, so two elements that give the same key fail when the list is
        // laid out.
        Function1 keyFn = index -> itemKeyFn.invoke(itemsList.get((Integer) index));

        // The default content type (null) for every row: all rows are lyric lines.
        Function1 contentFn = index -> null;

        // itemsList fills two argument slots, and keyFn uses the same instance, so keys and row
        // content all read one list.
        TrackListItem trackListItem = new TrackListItem(itemsList, this.pageSource, this.listState, this.firstLabel, this.secondLabel, this.thirdLabel, this.itemSpacing, this.scrollState, this.selectionProvider, this.enabled, this.animationState, this.visibleProvider, this.line, this.measurer, itemsList, this.sizeProvider, this.context, this.fragment, this.leftPadding, this.rightPadding, this.titleState);

        // A single composable lambda wraps trackListItem for all rows. LazyColumn calls it with
        // each row's index, so the rows differ only by that index.
        ComposableLambda itemContent = ComposableLambdaKt.composableLambdaInstance(-1091073711, true, trackListItem);

        lazyColumnScope.items(key, keyFn, contentFn, (Function4) itemContent);

        this.headerContent.invoke(lazyColumnScope);
        // Adds a last item with no key and the default content type, drawn by the shared
        // ComposableHolder.composable.
        lazyColumnScope.item(null, null, (Function3) ComposableHolder.composable);

        return Unit.INSTANCE;
    }
}
