/*
 * An empty history row whose padding creates the gap after a session's sets; bind sets the padding
 * each time the row is bound.
 */
package unnamed;

import android.view.View;

import com.ralnevik.workoutapp.R;

/**
 * Empty history row after a session's sets.
 */
public class SpacerItem extends HistoryItem {

    public enum Padding {
        PADDING_LEFT_AND_TOP
    }

    private final Padding padding;

    public SpacerItem(Padding padding) {
        this.padding = padding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_padding;
    }

    @Override
    public void bind(View view) {
        int spacing = view.getResources().getDimensionPixelSize(R.dimen.spacing_small);
        // Top padding is always one small spacing. Left padding is added only for
        // PADDING_LEFT_AND_TOP, so a null padding gives 0 on the left. Right and bottom are always
        // 0.
        view.setPadding(padding == Padding.PADDING_LEFT_AND_TOP ? spacing : 0, spacing, 0, 0);
    }
}
