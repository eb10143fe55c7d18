package sas.gallery.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.clicks.WebviewClickListener
import sas.gallery.R

/** A web page inside the app, the one the Intent's data names; back closes it. */
class WebviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        intent.dataString?.let { findViewById<WebView>(R.id.webView).loadUrl(it) }
        findViewById<View>(R.id.imgBack).setOnClickListener(WebviewClickListener(this, 1))
    }
}
