/*
 * Composes one row of the playback queue, taking the row index, the Composer and the change flags
 * as its second to fourth arguments; the first argument is not read. The row reads its MediaItem
 * from the captured list and picks a background tint from whether the index matches selectedIndex.
 * A remembered click callback is wrapped in a composed clickable modifier. Three QueueItemSlot
 * lambdas show the item's content, and a QueueItemTrailing lambda receives the reorder callback
 * with the index and the item.
 */
package app.ui.player;

import androidx.compose.foundation.Clickables;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.media3.common.MediaItem;



import graphics.Color;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import material.ColorSchemes;
import material.ListItems;

/**
 * Renders one queue row for the given index. The row whose index equals selectedIndex gets the
 * tinted background, and every other row a transparent one.
 */
public final class QueueItemContent implements Function4 {
    public final List items;
    public final int selectedIndex;
    public final Function2 onSelect;
    public final Function2 onReorder;

    public QueueItemContent(List items, int selectedIndex, Function2 onSelect, Function2 onReorder) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.onReorder = onReorder;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        int index = ((Number) p1).intValue();
        Composer composer = (Composer) p2;
        int flags = ((Number) p3).intValue();
        // When bits 0x30 are clear, they are filled from composer.changed(index): 0x20 if it returns
        // true, else 0x10. The test on those bits below depends on this.
        if ((flags & 0x30) == 0) {
            flags |= composer.changed(index) ? 0x20 : 0x10;
        }
        // Skipping needs bits 0x80 and 0x10 set and bit 0x01 clear. For incoming flags 0x80 and an
        // unchanged index, the step above makes them 0x90 and the row may skip. A changed index
        // yields 0xA0, and the row is recomposed.
        if ((flags & 0x91) == 0x90 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // items.get throws when index lies outside the list, and any element that is not a
            // MediaItem fails the cast below.
            Object entry = items.get(index);
            MediaItem item = (MediaItem) entry;
            boolean isCurrent = index == selectedIndex;
            composer.startReplaceGroup(-125615429);
            // Example: index 3 with selectedIndex 3 gets the theme's primary colour at alpha 0.1,
            // while any other index gets Color.transparent.
            long songBgColor = isCurrent ? Color.copyAlpha(ColorSchemes.primary(composer.consume(ColorSchemeKt.getLocalColorScheme())), 0.1f) : Color.transparent;
            composer.endReplaceGroup();
            // The ListItem's own container is transparent (as the sheet header's), so this
            // background is what marks the current row.
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier background = Clickables.background(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), songBgColor, shape);
            composer.startReplaceGroup(-125606488);
            Function2 onSelect = this.onSelect;
            // The click callback is rebuilt when onSelect is a new instance, when the index bits
            // under 0x70 read 0x20, or when item changed, so it captures the current index and
            // item. Otherwise the remembered one is reused and the clickable modifier keeps the
            // same callback.
            boolean callbackChanged = composer.changedInstance(onSelect) | ((flags & 0x70) == 0x20) | composer.changed(item);
            Object callbackValue = composer.rememberedValue();
            if (callbackChanged || callbackValue == Composer.Companion.getEmpty()) {
                callbackValue = new QueueItemCallback(onSelect, index, item, 0);
                composer.updateRememberedValue(callbackValue);
            }
            Function0 onClick = (Function0) callbackValue;
            composer.endReplaceGroup();
            Modifier clickableModifier = ComposedModifierKt.composed(background, InspectableValueKt.getNoInspectorInfo(), new ClickableModifierFactory(onClick));
            ListItems.ListItem((Function2) ComposableLambdaKt.rememberComposableLambda(354515863, true, new QueueItemSlot(0, item), composer, 54), clickableModifier, (Function2) ComposableLambdaKt.rememberComposableLambda(1389755892, true, new QueueItemSlot(1, item), composer, 54), (Function2) ComposableLambdaKt.rememberComposableLambda(-1128475629, true, new QueueItemSlot(2, item), composer, 54), (Function2) ComposableLambdaKt.rememberComposableLambda(648260146, true, new QueueItemTrailing(onReorder, index, item), composer, 54), ListItems.colors(Color.transparent, composer, 0), 0.0f, 0.0f, composer, 224262, 452);
        }
        return Unit.INSTANCE;
    }
}
