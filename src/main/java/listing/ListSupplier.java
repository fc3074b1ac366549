package listing;

import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * rememberSaveable init of a lyric line's state: true when no pair of the line holds any
 * text, i.e. the line is an interlude.
 */
public final class ListSupplier implements Function0 {
    public final List list;

    public ListSupplier(List list) {
        this.list = list;
    }

    @Override
    public final Object invoke() {
        boolean empty = true;
        for (Object item : this.list) {
            if (!StringsKt.isBlank((String) ((Pair) item).getSecond())) {
                empty = false;
                break;
            }
        }
        return SnapshotStateKt.mutableStateOf(empty, SnapshotStateKt.structuralEqualityPolicy());
    }
}
