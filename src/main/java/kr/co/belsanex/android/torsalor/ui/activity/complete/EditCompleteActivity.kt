/*
 * Shows a finished photo card as a three-page ticket pager: a QR code page built from the
 * reservation number, the card front loaded from a URL, and a supplied back bitmap. The adapter
 * starts with no pages, applyCardSize records the card size and lays out the pager, and showTicket
 * later fills the adapter, turns to the front page and enables the save button. The page
 * indicators follow the selected page through updateButtonStates. The clearTask flag, read from
 * the intent, makes close and back call openCardComponent instead of finishing, and save asks the
 * presenter for cinemas, whose result returns through onCinemasLoaded or onCinemasError.
 */
package kr.co.belsanex.android.torsalor.ui.activity.complete

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.util.EnumMap
import kr.co.belsanex.android.BaseActivity2
import kr.co.belsanex.android.CinemaListView
import kr.co.belsanex.android.calculateScaledSize
import kr.co.belsanex.android.formatDotDate
import kr.co.belsanex.android.EditCompleteBinding
import kr.co.belsanex.android.EditCompletePresenter
import kr.co.belsanex.android.PhotoCard
import kr.co.belsanex.android.QrItemBinding
import kr.co.belsanex.android.insertEvery
import kr.co.belsanex.android.TicketBackItemBinding
import kr.co.belsanex.android.common.logger.Logger
import kr.co.belsanex.android.common.utils.DisplayUtils
import kr.co.belsanex.android.torsalor.R
import kr.co.belsanex.android.torsalor.glide.GlideApp
import kr.co.belsanex.android.torsalor.webservice.belsanex.CinemaInfo

class EditCompleteActivity : BaseActivity2(), CinemaListView {

    // Presenter
    private val presenter: EditCompletePresenter = EditCompletePresenter(this)
    private val logger = Logger.getLogger("EditCompleteActivity")

    // Data
    private var cardWidth: Int = 0
    /**
     * Both stay zero until applyCardSize runs; the QR page takes its pixel size from cardWidth.
     */
    private var cardHeight: Int = 0
    private var clearTask: Boolean = false

    companion object {
        const val EXTRA_PHOTO_CARD_ID = "extra_key_photo_card_id"
        const val EXTRA_PHOTO_CARD_INFO = "extra_key_photo_card_info"
        const val EXTRA_IS_CLEAR_TASK = "extra_key_is_clear_task"
    }

    private lateinit var binding: EditCompleteBinding

    /**
     * getCount returns 0 until photoCard is set, so no page is built and the lateinit
     * ticketBackImage is not read before showTicket assigns both fields.
     */
    inner class TicketPagerAdapter : PagerAdapter() {
        var photoCard: PhotoCard? = null
        lateinit var ticketBackImage: Bitmap

        override fun getCount(): Int =
            photoCard?.let { 3 } ?: 0

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return when (position) {
                0 -> {
                    val binding = QrItemBinding.inflate(layoutInflater, container, false)
                    container.addView(binding.root)

                    // QR 코드는 카드 폭의 57% 크기로 만든다
                    val width = (cardWidth * 0.57f).toInt()
                    // The QR code is square, for example a cardWidth of 600 gives 342 x 342.
                    val height = width
                    binding.expireDateTextView.text = String.format(getString(R.string.android_date_text), photoCard!!.expireDate.formatDotDate())
                    binding.revNoTextView.text = (photoCard?.reservNo!!).insertEvery("-", 4)
                    binding.qrCodeImageView.setImageBitmap(generateQrCode(photoCard!!.reservNo, width, height))

                    binding.root
                }
                1 -> {
                    val binding = TicketBackItemBinding.inflate(layoutInflater, container, false)
                    container.addView(binding.root)

                    // Glide is bound to the application context here, so the load follows the
                    // application lifecycle rather than this activity's.
                    val glideApp = GlideApp.with(application)
                    glideApp.load(photoCard?.frontImageUrl)
                        .into(binding.imageView)
                    binding.root
                }
                else -> {
                    val binding = TicketBackItemBinding.inflate(layoutInflater, container, false)
                    container.addView(binding.root)

                    binding.imageView.setImageBitmap(ticketBackImage)
                    // A card whose backType matches the RANDOM code shows the extra text layout
                    // over the back image; any other code hides it.
                    photoCard?.let {
                        if (it.backType == PhotoCard.SelectionType.RANDOM.code) {
                            binding.randomBackTextLayout.visibility = View.VISIBLE
                        } else {
                            binding.randomBackTextLayout.visibility = View.GONE
                        }
                    }
                    binding.root
                }
            }
        }

        override fun getItemPosition(`object`: Any): Int {
            // notifyDataSetChanged() 때 모든 페이지를 다시 만들도록 한다
            return POSITION_NONE
        }

        /**
         * Each page's root view is also its key object, because instantiateItem returns
         * binding.root.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean =
            view == `object`

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            (container as ViewPager).removeView(`object` as View)
        }

        /**
         * 여백 없는 흑백 QR 코드 비트맵을 만든다
         */
        @Throws(WriterException::class, IllegalArgumentException::class)
        fun generateQrCode(text: String, sizeX: Int, sizeY: Int): Bitmap {
            val hintsMap = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            // A margin of 0 drops the quiet zone, so the dark modules reach the bitmap edges.
            hintsMap[EncodeHintType.MARGIN] = 0
            val bitMatrix: BitMatrix = MultiFormatWriter().encode(
                text,
                BarcodeFormat.QR_CODE, sizeX, sizeY, hintsMap
            )

            // The bitmap takes the matrix's own dimensions, since ZXing can return a matrix larger
            // than the requested size when the code needs more modules.
            val width = bitMatrix.width
            val height = bitMatrix.height
            val pixels = IntArray(width * height)

            for (y in 0 until height) {
                // Pixels are stored row by row, for example with width 342, pixel (5, 2) lands at
                // index 2 * 342 + 5 = 689.
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (bitMatrix.get(x, y)) {
                        Color.BLACK
                    } else {
                        Color.WHITE
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, width, 0, 0, width, height)
            }
            return bitmap
        }
    }

    /**
     * Only page selection is handled; it keeps the indicator matching the visible page.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            updateButtonStates(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    fun getPageChangeListener(): ViewPager.OnPageChangeListener = pageChangeListener

    /**
     * Treats the first eight characters as four year, two month and two day digits and joins them
     * with the escaped unit characters, so "12345678" becomes 1234, 56 and 78 with a unit after
     * each; input shorter than eight characters is returned unchanged.
     */
    private fun formatKoreanDate(date: String): String {
        if (date.length < 8) return date.toString()
        val year = date.toString().substring(0, 4)
        val month = date.toString().substring(4, 6)
        val day = date.toString().substring(6, 8)
        return "${year}\ub144${month}\uc6d4${day}\uc77c"
    }

    /**
     * Positions 0 to 2 enable exactly one indicator; any other value, such as -1, disables all
     * three.
     */
    private fun updateButtonStates(position: Int) {
        when (position) {
            0 -> {
                binding.indicator1.isEnabled = true
                binding.indicator2.isEnabled = false
                binding.indicator3.isEnabled = false
            }
            1 -> {
                binding.indicator1.isEnabled = false
                binding.indicator2.isEnabled = true
                binding.indicator3.isEnabled = false
            }
            2 -> {
                binding.indicator1.isEnabled = false
                binding.indicator2.isEnabled = false
                binding.indicator3.isEnabled = true
            }
            else -> {
                binding.indicator1.isEnabled = false
                binding.indicator2.isEnabled = false
                binding.indicator3.isEnabled = false
            }
        }
    }

    // CinemaListView interface implementation
    override fun showLoading() {
        binding.progressBar.visibility = android.view.View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = android.view.View.GONE
    }

    override fun onCinemasError() {
        super.showServiceError()
    }

    override fun onCinemasLoaded(cinemas: List<CinemaInfo>) {
        super.showCinemaList(cinemas)
    }

    override fun onPhotoCardError() {
        showServiceError()
    }

    /**
     * Back follows the same rule as the close button.
     */
    override fun onBackPressed() {
        if (clearTask) {
            openCardComponent()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ticketViewPager.adapter = TicketPagerAdapter()
        // A limit of 3 keeps all three pages alive, so swiping never rebuilds the QR bitmap or
        // reloads the front image.
        binding.ticketViewPager.offscreenPageLimit = 3
        binding.ticketViewPager.currentItem = 0

        // The view is set before refreshLayout so that the presenter can call back into this
        // activity.
        presenter.view = this
        presenter.refreshLayout()

        // Read before any close or back action, because both use it to choose between
        // openCardComponent() and finish().
        clearTask = intent.getBooleanExtra(EXTRA_IS_CLEAR_TASK, false)
        if (intent.hasExtra(EXTRA_PHOTO_CARD_ID)) {
            presenter.loadPhotoCard(intent.getIntExtra(EXTRA_PHOTO_CARD_ID, -1))
        } else if (intent.hasExtra(EXTRA_PHOTO_CARD_INFO)) {
            val json = intent.getStringExtra(EXTRA_PHOTO_CARD_INFO)
            val photoCard = Gson().fromJson(json, PhotoCard::class.java)
            presenter.showPhotoCard(photoCard)
        }

        binding.closeButton.setOnClickListener { view -> onCloseClicked(view) }
        binding.printPopButton.setOnClickListener { view ->  onSaveClicked(view) }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
    }

    override fun applyCardSize(cardWidth: Int, cardHeight: Int, actualWidth: Int, actualHeight: Int) {
        this.cardWidth = cardWidth
        this.cardHeight = cardHeight

        binding.ticketViewPager.layoutParams.height = cardHeight + DisplayUtils().calculateScaledSize(320, 11, this.cardWidth)

        // With clipToPadding off, the neighbouring pages draw into the side padding and peek in
        // beside the centred card.
        binding.ticketViewPager.clipToPadding = false

        val screenWidth = DisplayUtils().getRealDisplay(applicationContext).x
        // For example, with a screen width of 1080, a card width of 800 and a 20 px margin
        // dimension, the padding is (1080 - 800) / 2 - 20 = 120 on each side.
        val sideMargin = (screenWidth - cardWidth) / 2 - resources.getDimensionPixelSize(R.dimen.view_pager_card_margin)
        binding.ticketViewPager.setPadding(sideMargin, 0, sideMargin, 0)

        // Save stays disabled until showTicket has a card to act on.
        binding.printPopButton.isEnabled = false

        updateButtonStates(-1) // 모든 페이지 버튼 비활성화
    }

    private fun onCloseClicked(v: View) {
        if (clearTask) {
            openCardComponent()
        } else {
            finish()
        }
    }

    private fun onSaveClicked(v: View) {
        presenter.loadCinemas()
    }


    /**
     * Both adapter fields are set before the notify call because the back page reads the lateinit
     * bitmap as soon as it is built.
     */
    override fun showTicket(photoCard: PhotoCard, ticketBackImage: Bitmap) {
        (binding.ticketViewPager.adapter as TicketPagerAdapter).photoCard = photoCard
        (binding.ticketViewPager.adapter as TicketPagerAdapter).ticketBackImage = ticketBackImage
        // Because getItemPosition returns POSITION_NONE, the notify call discards and rebuilds
        // every page with the new card.
        binding.ticketViewPager.adapter?.notifyDataSetChanged()
        // The pager opens on the front image page without a scroll animation.
        binding.ticketViewPager.setCurrentItem(1, false)
        binding.ticketViewPager.addOnPageChangeListener(pageChangeListener)
        binding.printPopButton.isEnabled = true

        // The listener is attached only after the jump to page 1, so onPageSelected does not fire
        // for it and the indicators are set here directly.
        updateButtonStates(1)
    }
}
