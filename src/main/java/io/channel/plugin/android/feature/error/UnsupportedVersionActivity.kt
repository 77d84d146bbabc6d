/*
 * Shows a full-screen unsupported-version error with a close button. Tapping refresh opens a store
 * web page through an ACTION_VIEW intent and finishes this activity, and tapping close only
 * finishes it.
 */
package io.channel.plugin.android.feature.error

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.dordavel.channel.plugin.android.databinding.ChActivityUnsupportedVersionBinding

import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.view.error.ChFullScreenErrorView
import io.channel.plugin.android.view.error.ChannelErrorView

class UnsupportedVersionActivity : BaseActivity<ChActivityUnsupportedVersionBinding>() {
  override fun onActivityCreate(savedInstanceState: Bundle?): Boolean {
    with(binding.chFullScreenErrorView) {
      setState(
        ChFullScreenErrorView.State(
          errorState = ChannelErrorView.State.UnsupportedVersion,
          showCloseButton = true
        )
      )
      setOnRefreshClickListener {
        val intent = Intent(Intent.ACTION_VIEW).apply {
          data = Uri.parse("https://play.google.com/store")
        }
        startActivity(intent)
        // Finishing right after launching the store removes this screen from the back stack, so
        // pressing back from the store does not return to the error.
        finish()
      }
      setOnCloseButtonClickListener {
        finish()
      }
    }
    return true
  }
}
