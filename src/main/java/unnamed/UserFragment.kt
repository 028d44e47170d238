/*
 * onCreateView reads the user whose id newInstance stored, copies name, bio and links into plain
 * strings, and closes Realm. Only then does it build a ComposeView under DialogTheme, so the
 * screen renders values read once and holds no Realm object.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.ralnevik.workoutapp.common.data.local.model.User
import io.realm.Realm

/**
 * A schedule creator's profile: name, bio and links, each link opened in the browser.
 */
class UserFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val realm = Realm.getDefaultInstance()
        // With no matching user, user is null and the screen shows empty text and no links.
        val user = realm.where(User::class.java).equalTo("id", requireArguments().getString(USER)).findFirst()
        val name = user?.name.orEmpty()
        // The long bio wins whenever it is not null, even if empty; otherwise the short bio is
        // used, or an empty string.
        val bio = user?.longBio ?: user?.shortBio.orEmpty()
        // Each link becomes a pair of label and url, with empty strings where the platform or the
        // url is null.
        val links = user?.links.orEmpty().map { (it.platform?.name ?: "") to it.url.orEmpty() }
        // Closed before composition, which is why every value above is copied out of the managed
        // object first.
        realm.close()
        return ComposeView(requireContext()).apply {
            setContent {
                DialogTheme {
                    Scaffold(topBar = { CloseTopBar(onClose = { dismiss() }) }) { padding ->
                        Column(Modifier.padding(padding).padding(16.dp)) {
                            Text(name, style = MaterialTheme.typography.headlineSmall)
                            Text(bio, Modifier.padding(top = 8.dp))
                            links.forEach { (platform, url) ->
                                TextButton(onClick = { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }) {
                                    Text(platform)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val USER = "USER"

        @JvmStatic
        fun newInstance(userId: String): UserFragment = UserFragment().apply {
            arguments = Bundle().apply { putString(USER, userId) }
        }
    }
}
