/*
 * Shows the URL passed in the INTENT_EXTRA_WEBVIEW_URL extra in a WebView and acts as the
 * WebActions target of WebViewModel, whose loading, visibility and error flags drive the layout
 * through data binding. onCreate asks Firebase for a fresh ID token for the signed-in user and
 * hands the activity to the token listeners; with no signed-in user it builds the web view at
 * once. setupWebView installs the clients that raise and clear the loading flag around navigation.
 * The lifecycle overrides pause, resume and tear down the WebView along with the activity.
 */
package com.valralor.therock.view.activity.web

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import com.valralor.core.auth.AuthManager
import com.valralor.therock.R
import com.valralor.therock.databinding.ActivityWebBinding
import com.valralor.therock.model.utils.URIManager
import com.valralor.therock.view.activity.base.BaseActivity
import com.valralor.therock.viewmodel.activity.web.WebViewModel

class WebActivity : BaseActivity(), WebViewModel.WebActions {

    private lateinit var binding: ActivityWebBinding

    private lateinit var viewModel: WebViewModel

    var webUrl: String? = null

    var shareUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web)

        setStatusBarColor(resources.getColor(R.color.colorPrimary), false)

        // Set up view model
        viewModel = ViewModelProvider(this).get(WebViewModel::class.java)
        // The three flags start true so the toolbar, share button and page area show before any
        // token result arrives.
        viewModel.view = this
        viewModel.state.bind(viewModel)
        viewModel.state.toolbarVisible.value = true
        viewModel.state.shareVisible.value = true
        viewModel.state.webViewVisible.value = true

        (viewModel.view as WebViewModel.WebActions?)?.bindViewModel(viewModel)

        // Set up lifecycle for live data
        binding.lifecycleOwner = this

        // With no extras or no URL extra, webUrl stays null and setupWebView later loads nothing.
        val extras = intent.extras
        var firebaseTask: Task<GetTokenResult>? = null

        if (extras?.getString("INTENT_EXTRA_WEBVIEW_URL") != null) {
            webUrl = extras.getString("INTENT_EXTRA_WEBVIEW_URL")
            shareUrl = extras.getString("INTENT_EXTRA_WEBVIEW_URL")
        }

        // Passing true forces a token refresh; currentUser is null when nobody is signed in, which
        // leaves the task null.
        firebaseTask =  AuthManager.getInstance().currentUser?.getIdToken(true)

        firebaseTask?.addOnSuccessListener(TokenSuccessListener(this))
        firebaseTask?.addOnFailureListener(TokenFailureListener(this))

        // Only the signed-out case builds the web view here; otherwise the activity is handed to
        // the listeners above.
        if (firebaseTask == null) {
            setupWebView()
        }
    }

    /**
     * The page is blanked and the WebView destroyed before super.onDestroy; any failure is only
     * printed, so super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            binding.webPage.clearHistory()
            binding.webPage.loadUrl("about:blank")
            binding.webPage.removeAllViews()
            binding.webPage.destroyDrawingCache()
            binding.webPage.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * pauseTimers stops JavaScript timers for every WebView in the process, so onResume must
     * resume them.
     */
    override fun onPause() {
        try {
            binding.webPage.onPause()
            binding.webPage.pauseTimers()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onPause()
    }

    override fun onResume() {
        try {
            binding.webPage.onResume()
            binding.webPage.resumeTimers()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onResume()
    }

    // WebActions implementation
    override fun goBack() {
        // The loading flag is raised only when there is history to move through, since otherwise
        // no page load would clear it.
        if (binding.webPage.canGoBack()) {
            viewModel.loading.value = true
            binding.webPage.goBack()
        }
    }

    override fun goForward() {
        if (binding.webPage.canGoForward()) {
            viewModel.loading.value = true
            binding.webPage.goForward()
        }
    }

    override fun reloadPage() {
        viewModel.loading.value = true
        binding.webPage.reload()
    }

    override fun closeActivity() {
        finish()
    }

    /**
     * Shares the URL from the intent extra, not the page shown after in-page navigation.
     */
    override fun shareContent() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)
        startActivity(Intent.createChooser(sharingIntent, "Share Using"))
    }

    fun setupWebView() {
        viewModel.state.webViewVisible.value = true
        viewModel.loading.value = true
        viewModel.errorVisible.value = false

        binding.webPage.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // A progress of 100 means the page has loaded; the isFinishing check keeps the
                // runnable from being posted while the activity is closing.
                if (newProgress >= 100 && !isFinishing) {
                    runOnUiThread(
                        HideProgressRunnable(
                            this@WebActivity
                        )
                    )
                }
            }
        }

        binding.webPage.setOnTouchListener(TouchBlocker.INSTANCE)

        // Enable javascript
        val webSettings = binding.webPage.getSettings()
        webSettings.javaScriptEnabled = true

        // Enable HTML local storage
        webSettings.domStorageEnabled = true

        // Add web client that tracks page loading and hands non-http links to other apps
        binding.webPage.setWebViewClient(PageWebViewClient())

        // Skip reloading when the page already shows the requested url
        if (binding.webPage.url != null && webUrl.equals(binding.webPage.url, true)) {
            // The comparison ignores case, so a shown page whose URL differs from webUrl only in
            // letter case counts as the same and is not reloaded.
            return
        }
        webUrl?.let { binding.webPage.loadUrl(it) }
    }

    inner class PageWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            viewModel.loading.value = false
        }

        /**
         * Returning true tells the WebView not to load the URL itself. URLs starting with http,
         * which includes https, are loaded into the same view explicitly. Anything else goes to
         * URIManager.actionURI with %20 turned into spaces and is started with request code 2.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            viewModel.loading.value = true

            if (url.startsWith("http")) {
                view.loadUrl(url)
            } else {
                // No page load follows, so the progress indicator is stopped here.
                viewModel.loading.value = false
                val loadURIIntent: Intent =
                    URIManager.actionURI(url.replace("%20", " "), null, null)
                try {
                    // A scheme no app can handle throws here; it is ignored.
                    startActivityForResult(loadURIIntent, 2)
                } catch (ex: Exception) {
                    // Nothing to do there, intent not handled
                }
            }

            return true
        }
    }

    // WebViewModel.WebActions implementation (called after initial binding)
    override fun bindViewModel(vm: ViewModel) {
        // The cast requires vm to be a WebViewModel, which onCreate passes in.
        binding.viewModel = vm as WebViewModel
    }

    fun onBackClickListener(v: View) {
        finish()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
