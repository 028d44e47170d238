package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One row of the premium screen's feature list: an icon on a tinted circle, a title and a description. */
data class FeatureItem(
    @DrawableRes val iconRes: Int,
    @ColorRes val colorRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
)
