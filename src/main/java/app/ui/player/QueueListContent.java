/*
 * Builds the queue sheet's lazy list. When called with a LazyListScope, it adds songs.size() items
 * whose content is one QueueItemContent wrapped as a composable lambda. That content holds the
 * list, currentIndex and both callbacks.
 */
package app.ui.player;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * The queue sheet's list content: one QueueItemContent row per song, the row at currentIndex
 * marked as the current one.
 */
public final class QueueListContent implements Function1 {
    public final List songs;
    public final int currentIndex;
    public final Function2 onSongChanged;
    public final Function2 onSongSelected;

    public QueueListContent(List songs, int currentIndex, Function2 onSongChanged, Function2 onSongSelected) {
        this.songs = songs;
        this.currentIndex = currentIndex;
        this.onSongChanged = onSongChanged;
        this.onSongSelected = onSongSelected;
    }

    @Override
    public final Object invoke(Object p0) {
        LazyListScope scope = (LazyListScope) p0;
        // Every index gets a null content type, so all rows count as one type for reuse.
        Function1<Integer, Object> contentType = index -> null;
        // The null key keys each item by its position; an empty list adds no items.
        scope.items(songs.size(), null, contentType, (Function4) ComposableLambdaKt.composableLambdaInstance(-1398612442, true, new QueueItemContent(songs, currentIndex, onSongChanged, onSongSelected)));
        return Unit.INSTANCE;
    }
}
