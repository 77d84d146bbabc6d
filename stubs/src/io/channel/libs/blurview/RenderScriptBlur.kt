package io.channel.libs.blurview

// Stand-in for the blur-view library the chat SDK bundles (not served).

import android.content.Context

/**
 * The blur algorithm a BlurView is set up with; the stand-in blurs nothing.
 */
class RenderScriptBlur(context: Context) : BlurAlgorithm
