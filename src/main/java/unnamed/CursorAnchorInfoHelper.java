/*
 * Attaches editor bounds to a CursorAnchorInfo builder, mapping the same EditorBounds twice
 * through BoundsMapper.c so the editor and handwriting bounds match, and returns the builder
 * itself for chaining.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorInfoHelper {

//region Static Methods

    public static final CursorAnchorInfo.Builder applyEditorBoundsInfo(CursorAnchorInfo.Builder $this$applyEditorBoundsInfo, EditorBounds bounds) {
        $this$applyEditorBoundsInfo.setEditorBoundsInfo(
                EditorBoundsBuilders.create()
                        .setEditorBounds(BoundsMapper.c(bounds))
                        .setHandwritingBounds(BoundsMapper.c(bounds)).build()
        );
        return $this$applyEditorBoundsInfo;
    }

//endregion

    public static final CursorAnchorInfoHelper INSTANCE = new CursorAnchorInfoHelper();

}
