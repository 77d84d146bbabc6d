/*
 * Shows a movie vote result as up to five rows of paired cards, then captures the whole screen as
 * an image to either save or share. onViewCreated reads the arguments, asks the activity-scoped
 * view model for the result list, and collects its state. Each Success list goes to
 * bindMovieCards, which styles each pair through the card, text and poster helpers, and then
 * checkImageLoaded waits a second and captures the parent layout. The downloadImage flag chooses
 * between saving with a media scan and sharing through InstagramManager, and the binding is usable
 * only between onCreateView and onDestroyView.
 */
package com.torsalor.mop.presentation.ui.fragment

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.imageLoader
import coil.request.ImageRequest
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.common.UiState
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.showDialog
import com.torsalor.mop.common.manager.InstagramManager
import com.torsalor.mop.data.model.VoteMovieData
import com.torsalor.mop.databinding.FragmentVoteMovieResultBinding
import com.torsalor.mop.presentation.viewmodel.VoteMovieResultViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import coil.transform.RoundedCornersTransformation

// 영화 투표 결과 화면 프래그먼트
@AndroidEntryPoint
class VoteMovieResultFragment : BaseHiltFragmentAlt() {
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep the view tree
     * once it is gone; always read it through binding.
     */
    private var _binding: FragmentVoteMovieResultBinding? = null
    /**
     * activityViewModels shares this instance with the host activity, so results may already hold
     * a state from an earlier screen when this view starts collecting.
     */
    private val viewModel: VoteMovieResultViewModel by activityViewModels()
    /**
     * True means save to storage and false means share. It is read only after the one-second delay
     * in checkImageLoaded, and by then onViewCreated has set it from the arguments.
     */
    private var downloadImage = true

    companion object {
        /**
         * The keys written here must match the ones onViewCreated reads. A missing downloadImage
         * key reads back as false, which means share.
         */
        fun newInstance(
            title: String,
            subTitle: String,
            voteNo: String,
            param: String,
            downloadImage: Boolean
        ): VoteMovieResultFragment {
            return VoteMovieResultFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("subTitle", subTitle)
                    putString("voteNo", voteNo)
                    putString("param", param)
                    putBoolean("downloadImage", downloadImage)
                }
            }
        }
    }

    // 이미지 로딩을 잠시 기다린 뒤 결과 화면을 저장하거나 공유
    private fun checkImageLoaded() {
        // Tied to the view lifecycle, so a capture still waiting in its delay is cancelled if the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Passed to scanFile as the completion callback and does nothing with the path or uri.
            fun onScanCompleted(path: String, uri: Uri) {
            }

            // A fixed wait that gives the enqueued Coil poster requests time to finish before the
            // layout is captured. Posters that are still loading are captured as they look at that
            // moment.
            delay(1000)

            // Sharing returns early, so it shows no dialog and runs no media scan.
            if (!downloadImage) {
                InstagramManager.shareImage(requireActivity(), binding.voteMovieResultLayoutParent)
                return@launch
            }

            // A non-null path means the capture was written. A null path falls through to the
            // failure dialog in the run block.
            viewModel.saveCaptureImage(binding.voteMovieResultLayoutParent)?.let { path ->
                activity?.let {
                    var dialog = it.showDialog("저장되었습니다.")
                    dialog?.show()
                }
                // Registers the saved file with the media store so gallery apps can find it. It
                // uses the application context, so it does not depend on this fragment.
                MediaScannerConnection.scanFile(
                    BaseApplication.getInstance().applicationContext,
                    arrayOf(path),
                    null,
                    ::onScanCompleted
                )
            } ?: run {
                activity?.let {
                    var dialog = it.showDialog("실패하였습니다.")
                    dialog?.show()
                }
            }
        }
    }

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding
        get() = _binding!!

    // 픽 여부와 숨김 여부에 따라 투표 수 문구를 만든다.
    private fun formatVoteCount(isPick: Boolean, hideAt: Boolean, voteCount: Int?): String {
        // Examples: a hidden pick gives "PICK", a shown pick with 12 votes gives "12표", a shown
        // non-pick with a null count gives "0표", and a hidden non-pick gives an empty string.
        return when {
            isPick && hideAt -> "PICK"
            isPick -> "${voteCount ?: 0}표"
            !hideAt -> "${voteCount ?: 0}표"
            else -> ""
        }
    }

    private fun loadPoster(
        imageView: ImageView,
        url: String,
        loadFailImageView: View
    ) {
        // Loads asynchronously, and the listener shows or hides the failure image once the request
        // ends. The 4 dp corner radius is converted to pixels with the system display density.
        val imageLoader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .crossfade(false)
            .listener(
                onSuccess = { _, _ -> loadFailImageView.visibility = View.GONE },
                onError = { _, _ -> loadFailImageView.visibility = View.VISIBLE }
            )
            .transformations(RoundedCornersTransformation(4 * Resources.getSystem().displayMetrics.density))
            .build()
        imageLoader.enqueue(request)
    }

    private fun setCardBackground(layout: ConstraintLayout, colorRes: Int, cornerRadiusPx: Float) {
        // Only a GradientDrawable background is recolored and rounded; any other background type
        // is left unchanged.
        val drawable = layout.background as? GradientDrawable
        drawable?.setColor(layout.resources.getColor(colorRes, null))
        drawable?.cornerRadius = cornerRadiusPx
    }

    private fun setEmptyBackground(view: ImageView) {
        // Gives the poster view a light grey rounded background so an empty slot still shows a
        // card shape while the poster loads or after it fails.
        val drawable = ContextCompat.getDrawable(
            view.context,
            R.drawable.round
        ) as? GradientDrawable
        drawable?.setColor(view.resources.getColor(R.color.color_f5f5f5, null))
        drawable?.cornerRadius = 4 * Resources.getSystem().displayMetrics.density
        view.background = drawable
    }

    /**
     * The picked side gets bold white text to stand out on the primary color, and the other side
     * gets regular grey text.
     */
    private fun applyTextStyle(textView: TextView, isPick: Boolean) {
        textView.setTypeface(
            ResourcesCompat.getFont(
                textView.context,
                R.font.spoqa_han_sans_neo_regular
            ),
            if (isPick) Typeface.DEFAULT_BOLD.style else Typeface.DEFAULT.style
        )
        textView.setTextColor(
            if (isPick) Color.WHITE else ContextCompat.getColor(
                textView.context,
                R.color.color_999999
            )
        )
    }

    // 카드 이미지와 투표 수, 1위/2위 아이콘까지 한 번에 표시
    private fun bindMovieCards(list: List<Pair<VoteMovieData, VoteMovieData>>) {
        // One rank icon per row, indexed the same way as topViews and bottomViews.
        var icons = listOf(
            binding.movieCardLine1, binding.movieCardLine2, binding.movieCardLine3, binding.movieCardLine4, binding.movieCardLine5
        )

        // topViews[i] shows list[i].first and bottomViews[i] shows list[i].second.
        val topViews = listOf(
            ViewData(
                binding.topMovieCard1,
                binding.topMovieCardImage1,
                binding.topMovieCardEmpty1,
                binding.topMovieCardText1
            ),
            ViewData(
                binding.topMovieCard2,
                binding.topMovieCardImage2,
                binding.topMovieCardEmpty2,
                binding.topMovieCardText2
            ),
            ViewData(
                binding.topMovieCard3,
                binding.topMovieCardImage3,
                binding.topMovieCardEmpty3,
                binding.topMovieCardText3
            ),
            ViewData(
                binding.topMovieCard4,
                binding.topMovieCardImage4,
                binding.topMovieCardEmpty4,
                binding.topMovieCardText4
            ),
            ViewData(
                binding.topMovieCard5,
                binding.topMovieCardImage5,
                binding.topMovieCardEmpty5,
                binding.topMovieCardText5
            ),
        )

        val bottomViews = listOf(
            ViewData(
                binding.bottomMovieCard1,
                binding.bottomMovieCardImage1,
                binding.bottomMovieCardEmpty1,
                binding.bottomMovieCardText1
            ),
            ViewData(
                binding.bottomMovieCard2,
                binding.bottomMovieCardImage2,
                binding.bottomMovieCardEmpty2,
                binding.bottomMovieCardText2
            ),
            ViewData(
                binding.bottomMovieCard3,
                binding.bottomMovieCardImage3,
                binding.bottomMovieCardEmpty3,
                binding.bottomMovieCardText3
            ),
            ViewData(
                binding.bottomMovieCard4,
                binding.bottomMovieCardImage4,
                binding.bottomMovieCardEmpty4,
                binding.bottomMovieCardText4
            ),
            ViewData(
                binding.bottomMovieCard5,
                binding.bottomMovieCardImage5,
                binding.bottomMovieCardEmpty5,
                binding.bottomMovieCardText5
            ),
        )

        // A list longer than five throws IndexOutOfBoundsException. With fewer than five, the
        // remaining rows keep their layout defaults.
        list.forEachIndexed { index, value ->
            val (leftCard, rightCard) = value
            // Only the left card's flag decides which side is highlighted, and the bottom side
            // always gets the opposite. For example, if leftCard.isPick is false, the bottom card
            // gets the primary color and bold white text, and the row icon is second_pick.
            val isPick = leftCard.isPick

            setCardBackground(
                topViews[index].layout,
                if (isPick) R.color.primary_500 else R.color.color_e0e0e0,
                4 * Resources.getSystem().displayMetrics.density
            )
            setEmptyBackground(topViews[index].thumbImageView)
            loadPoster(topViews[index].thumbImageView, leftCard.url, topViews[index].errorImageView)
            applyTextStyle(topViews[index].countTextView, isPick)
            // The count text uses each card's own isPick and hideAt flags, not the shared isPick
            // used for styling.
            topViews[index].countTextView.text =
                formatVoteCount(leftCard.isPick, leftCard.hideAt, leftCard.voteCount)

            setCardBackground(
                bottomViews[index].layout,
                if (!isPick) R.color.primary_500 else R.color.color_e0e0e0,
                4 * Resources.getSystem().displayMetrics.density
            )
            setEmptyBackground(bottomViews[index].thumbImageView)
            loadPoster(bottomViews[index].thumbImageView, rightCard.url, bottomViews[index].errorImageView)
            applyTextStyle(bottomViews[index].countTextView, !isPick)
            bottomViews[index].countTextView.text =
                formatVoteCount(rightCard.isPick, rightCard.hideAt, rightCard.voteCount)

            // The row icon follows the left card: first_pick if it was picked, otherwise
            // second_pick.
            val resId = if (isPick) {
                R.drawable.first_pick
            } else {
                R.drawable.second_pick
            }
            icons[index].setImageDrawable(ContextCompat.getDrawable(requireContext(), resId))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        _binding = FragmentVoteMovieResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // With CREATED, collection keeps running until the view is destroyed, so every new
            // Success rebinds the cards and starts another capture.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.results.collect {
                    // Only a loaded result is drawn and captured.
                    val list = (it as? UiState.Success)?.item ?: return@collect
                    bindMovieCards(list)
                    checkImageLoaded()
                }
            }
        }

        // Without arguments, no request is made and the titles stay at their layout defaults. A
        // missing string becomes empty before it reaches the view model.
        arguments?.let {
            downloadImage = it.getBoolean("downloadImage")
            binding.titleTextView.text = it.getString("title") ?: ""
            binding.subTitleTextView.text = it.getString("subTitle") ?: ""
            val voteNo = it.getString("voteNo") ?: ""
            val param = it.getString("param") ?: ""
            viewModel.getVoteMovieResultList(voteNo, param)
        }

        binding.closeButton.setOnClickListener {
            // Pops the activity's back stack, not a child fragment manager's, so this fragment
            // must have been added to that back stack for close to remove it.
            requireActivity().supportFragmentManager.popBackStack()
        }

    }
}

/** The views of one vote card: its frame, poster, load-failure image and vote count. */
private class ViewData(
    val layout: ConstraintLayout,
    val thumbImageView: ImageView,
    val errorImageView: ImageView,
    val countTextView: TextView,
)
