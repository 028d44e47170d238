/*
 * Sets Compose content in which a Scaffold puts BackTopBar above a WebView that fills the rest of
 * the screen. The Scaffold's inner padding is applied to the Box, so the page starts below the bar
 * instead of under it. The back button sends its press through onBackPressedDispatcher, so it acts
 * like the system back action.
 */
package com.ralnevik.workoutapp.healthconnect

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import unnamed.AppTheme
import unnamed.BackTopBar

/**
 * Shows the privacy policy page in a WebView under a top bar that has a back button (Health
 * Connect opens it to explain the app's use of health data). Kotlin source of the compiled
 * PermissionsRationaleActivity.java, which Java cannot build (it calls Scaffold by its mangled name).
 */
class PermissionsRationaleActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // With no callback registered on the dispatcher, the press falls through to the
                // default behaviour and finishes the activity.
                Scaffold(topBar = { BackTopBar { onBackPressedDispatcher.onBackPressed() } }) { padding ->
                    Box(modifier = Modifier.padding(padding)) {
                        WebPageScreen("https://www.workout-tracker.example/privacy-policy")
                    }
                }
            }
        }
    }

    /** The plain WebViewClient keeps link navigation inside this view. */
    @Composable
    fun WebPageScreen(url: String) {
        // The factory runs only when the view first enters composition, so the page is loaded
        // once. A different url passed later would not reload it, because no update block is
        // given.
        AndroidView(factory = { context ->
            WebView(context).apply {
                webViewClient = WebViewClient()
                loadUrl(url)
            }
        })
    }
}
