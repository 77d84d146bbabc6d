/*
 * Plays an advertisement video passed in the "adVideo" extra and reports on it. onCreate reads the
 * AdVideoData and, only when its video file is non-empty, sets the URI and tracking URLs and
 * registers the prepared and completion listeners. Once the video is prepared, playback starts, a
 * 500 ms timer writes elapsed and total time into the title views, and the start-tracking URL is
 * requested. On completion the view model is asked to add points for the event, and then the
 * player exits. exitPlayer is the single way out: it stops the timer, requests the
 * complete-tracking URL if playback was running, and finishes.
 */
package com.torsalor.mop.presentation.ui.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback

import com.torsalor.mop.BaseApplication
import com.torsalor.mop.data.model.AdVideoData
import com.torsalor.mop.databinding.ActivityAdVideoPlayBinding
import com.torsalor.mop.presentation.viewmodel.AdVideoPlayViewModel
import com.orhanobut.logger.Logger

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class AdVideoPlayActivity : HiltBindingActivity<ActivityAdVideoPlayBinding, AdVideoPlayViewModel>() {
    override val viewModelClass: Class<AdVideoPlayViewModel> = AdVideoPlayViewModel::class.java
    override fun getToolbarLayout(): Nothing? = null
    override fun createBinding(): ActivityAdVideoPlayBinding = ActivityAdVideoPlayBinding.inflate(layoutInflater)

    private val progressIntervalMs: Long = 500

    /**
     * Assigned only when the video file is non-empty. setupVideoView reads it, so it must not run
     * before that assignment.
     */
    private lateinit var videoUrl: Uri
    private var adVideoData : AdVideoData? = null
    private var timerDisposable: Disposable? = null
    private var secondaryDisposable: Disposable? = null
    /**
     * True from onVideoPrepared until exitPlayer. It gates the complete-tracking request so that
     * request is sent at most once.
     */
    private var isPlayingVideo: Boolean = false

    /**
     * Both URLs stay "" unless the data supplies them, and if either is empty, both tracking
     * requests are skipped.
     */
    private var startTrackingUrl: String = ""
    private var completeTrackingUrl: String = ""

    /**
     * Builds mm:ss with zero padding, e.g. 125 gives "02:05" and 59 gives "00:59". Minutes are not
     * wrapped into hours, so 3600 gives "60:00".
     */
    private fun formatTime(sec: Int): String {
        val s: String = (
                if (sec / 60 == 0) {
                    "00:"
                } else {
                    String.format("%02d", sec / 60) + ":"
                }
                ) + if (sec % 60 == 0) {
            "00"
        } else {
            String.format("%02d", sec % 60)
        }
        return s
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel

        // A missing or differently typed extra leaves adVideoData null, so no video is prepared
        // and only the exit paths work.
        adVideoData = intent.getSerializableExtra("adVideo") as? AdVideoData
        adVideoData?.videoFile?.let {
            if (it.isNotEmpty()) {
                videoUrl = Uri.parse(it)
                prepareVideo()
            }
        }

        val clickListener = View.OnClickListener { onPlayerClick(this, it) }
        binding.adContainer.setOnClickListener(clickListener)
        binding.adVideo.setOnClickListener(clickListener)
        binding.adImage.setOnClickListener(clickListener)

        // Back is routed through the close image, so it follows the same exitPlayer path as a tap
        // on that image.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.adImage.callOnClick()
            }
        })
    }

    private fun prepareVideo() {
        adVideoData?.let {
            val startTracking = it.startTracking
            if (!startTracking.isNullOrEmpty()) {
                startTrackingUrl = startTracking
            }
        }
        adVideoData?.let {
            val completeTracking = it.completeTracking
            if (!completeTracking.isNullOrEmpty()) {
                completeTrackingUrl = completeTracking
            }
        }

        Logger.d("videoUrl : $videoUrl")
        Logger.d("startTracking : $startTrackingUrl")
        Logger.d("completeTracking : $completeTrackingUrl")

        // At the natural end of the video, isPlayingVideo is still true, so exitPlayer also sends
        // the complete-tracking request after points are requested.
        binding.adVideo.setOnCompletionListener {
            onVideoCompleted(this, it)
        }
        setupVideoView()
    }

    private fun onVideoCompleted(activity: AdVideoPlayActivity, player: MediaPlayer?) {
        Logger.d("video play complete")
        activity.adVideoData?.let {
            val eventNo = it.eventNo
            // Points are requested only when the event number is present.
            if (eventNo != null) {
                activity.viewModel.plusPoint(eventNo)
            }
        }
        activity.exitPlayer()
    }

    /**
     * The close image exits. The container and the video itself toggle between landscape full
     * screen (image hidden) and portrait (image shown).
     */
    private fun onPlayerClick(activity: AdVideoPlayActivity, it: View) {
        if (it == activity.binding.adImage) {
            activity.exitPlayer()
            return
        }

        // An undefined orientation falls through to the portrait branch.
        val orientation = activity.resources.configuration.orientation
        // portrait: switch to landscape full screen
        if (orientation != Configuration.ORIENTATION_UNDEFINED &&
            activity.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        ) {
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            activity.binding.adImage.visibility = View.GONE
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // landscape: back to portrait
        else {
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            activity.binding.adImage.visibility = View.VISIBLE
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun exitPlayer() {
        Logger.d("isPlayVideo : $isPlayingVideo")
        timerDisposable?.dispose()
        timerDisposable = null
        // Any exit while playing, including through the image or back, pauses the video and
        // requests the complete-tracking URL.
        if (isPlayingVideo) {
            isPlayingVideo = false
            binding.adVideo.pause()
            if (!(startTrackingUrl.isEmpty() || completeTrackingUrl.isEmpty())) {
                BaseApplication.getInstance().requestAdTracking(completeTrackingUrl)
            } else {
                Logger.d("tracking url is empty")
            }
        }

        finish()
    }

    private fun startProgressTimer() {
        // Disposing first keeps only one timer running if the player is prepared more than once.
        timerDisposable?.dispose()
        timerDisposable = Observable.interval(progressIntervalMs, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Positions are in milliseconds and integer division drops the fraction, e.g.
                // 65400 ms shows "01:05".
                val curTimeSec: Int = binding.adVideo.currentPosition / 1000
                val totalTimeSec: Int = binding.adVideo.duration / 1000
                binding.titleText.text = formatTime(curTimeSec)
                binding.subtitleText.text = " / " + formatTime(totalTimeSec)
            }
    }

    private fun setupVideoView() {
        Logger.d("videoUrl : $videoUrl")
        binding.adVideo.setVideoURI(videoUrl)
        binding.adVideo.setOnPreparedListener {
            onVideoPrepared(this, it)
        }
    }

    /**
     * Marks playback as running before starting it, so any exit from here on sends the
     * complete-tracking request.
     */
    private fun onVideoPrepared(activity: AdVideoPlayActivity, mediaPlayer: MediaPlayer?) {
        activity.startProgressTimer()
        activity.isPlayingVideo = true
        activity.binding.adVideo.start()

        if (activity.startTrackingUrl.isNotEmpty() && activity.completeTrackingUrl.isNotEmpty()) {
            BaseApplication.getInstance().requestAdTracking(activity.startTrackingUrl)
        } else {
            Logger.d("tracking url is empty")
        }
    }

    /**
     * The timer is also disposed here because the activity can be destroyed without going through
     * exitPlayer.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerDisposable?.dispose()
        timerDisposable = null
        secondaryDisposable?.dispose()
        secondaryDisposable = null
    }
}
