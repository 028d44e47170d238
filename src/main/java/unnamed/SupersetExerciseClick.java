/*
 * Row click handler: invoking it passes item.getId() to onItemClick and returns Unit.
 * SupersetExerciseItemsContent caches one per row and replaces it when onItemClick or the item
 * changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SupersetExerciseClick implements Function0 {
    public final Function1<String, Unit> onItemClick;
    public final SupersetItem item;

    public SupersetExerciseClick(Function1<? super String, Unit> onItemClick, SupersetItem item) {
        this.onItemClick = (Function1<String, Unit>) onItemClick;
        this.item = item;
    }

    public final void click() {
        onItemClick.invoke(item.getId());
    }

    @Override
    public Object invoke() {
        click();
        return Unit.INSTANCE;
    }
}
