/*
 * newInstance packs the type and the two ids into the arguments, and onCreateView reads them back
 * and hosts CreateSupersetScreen in a ComposeView under AppTheme. Back and save both just dismiss,
 * and onDismiss then runs the callback given to setOnCloseCallback. The callback lives in a field,
 * not in the arguments, so it must be set on each instance, and a fragment the system recreates
 * starts without one.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Full-screen dialog holding the create-superset screen for one workout (or session) and the
 * exercise it was opened on. The close callback runs whenever the dialog goes away.
 */
class SupersetDialogFragment : DialogFragment() {

    private var onCloseCallback: (() -> Unit)? = null

    fun setOnCloseCallback(callback: () -> Unit) {
        onCloseCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar and the full-screen platform theme, so the Compose content fills the
        // window.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws if the fragment was built without arguments, that is, not through newInstance.
        val args = requireArguments()
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The cast and the two !! throw during composition when an argument is missing
                    // or has the wrong type.
                    CreateSupersetScreen(
                        args.getSerializable(TYPE) as SupersetType,
                        args.getString(ID)!!,
                        args.getString(OTHER_ID)!!,
                        onBack = { dismiss() },
                        onSave = { dismiss() },
                    )
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onCloseCallback?.invoke()
    }

    companion object {
        private const val TYPE = "TYPE"
        private const val ID = "ID"
        private const val OTHER_ID = "OTHER_ID"

        @JvmStatic
        fun newInstance(type: SupersetType, id: String, otherId: String) =
            SupersetDialogFragment().apply { arguments = bundleOf(TYPE to type, ID to id, OTHER_ID to otherId) }
    }
}
