package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Click handler for one row; it passes the exercise id, not the exercise, to onItemClick.
 */
public final class SupersetExerciseClick implements Function0 {
    public final xq2<String, qe8> onItemClick;
    public final SupersetExercise item;

    public SupersetExerciseClick(xq2<? super String, qe8> onItemClick, SupersetExercise item) {
        this.onItemClick = (xq2<String, qe8>) onItemClick;
        this.item = item;
    }

    public final void click() {
        onItemClick.invoke(item.getId());
    }

    @Override
    public Object invoke() {
        click();
        return qe8.a;
    }
}
