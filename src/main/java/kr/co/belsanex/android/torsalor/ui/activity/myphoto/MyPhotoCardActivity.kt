/*
 * Connects a presenter to two RecyclerViews of photo cards, one for cards still waiting to print
 * and one for printed cards. onCreate inflates the binding, gives both lists the same adapter
 * class with different listeners, attaches the presenter and asks it for the card size and the
 * photos. The presenter answers through the view callbacks below: setCardLayout stores the size
 * used to draw card backs, showPhotoCards fills both adapters, and the tab, empty-state and remove
 * methods switch what is visible. Row taps and delete taps go from the view holder through the
 * adapter's listener to a confirm dialog and then to the presenter. Making a new card is gated by
 * a five-card limit and a permission check before MakePhotoCardActivity opens.
 */
package kr.co.belsanex.android.torsalor.ui.activity.myphoto

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import kr.co.belsanex.android.BaseActivity2
import kr.co.belsanex.android.MovieCardRenderer
import kr.co.belsanex.android.MyPhotoCardBinding
import kr.co.belsanex.android.MyPhotoCardItemBinding
import kr.co.belsanex.android.MyPhotoPresenter
import kr.co.belsanex.android.MyPhotoView
import kr.co.belsanex.android.PhotoCard
import kr.co.belsanex.android.formatDateWithDivider
import kr.co.belsanex.android.formatKoreanDate
import kr.co.belsanex.android.insertEvery
import kr.co.belsanex.android.common.logger.Logger
import kr.co.belsanex.android.flipView
import kr.co.belsanex.android.ifNotNull
import kr.co.belsanex.android.torsalor.R
import kr.co.belsanex.android.torsalor.glide.GlideApp
import kr.co.belsanex.android.torsalor.ui.activity.complete.EditCompleteActivity
import kr.co.belsanex.android.torsalor.ui.activity.make.MakePhotoCardActivity
import kr.co.belsanex.android.torsalor.ui.activity.select.SelectActivity
import kr.co.belsanex.android.torsalor.webservice.belsanex.CinemaInfo
import kr.co.belsanex.android.setMargins

/**
 * Shows the user's photo cards in two lists: ready cards, which still wait to be printed, and
 * printed cards. The presenter's view callbacks switch which list and which texts are visible.
 */
class MyPhotoCardActivity : BaseActivity2(), MyPhotoView {
    /**
     * Actions a card row reports to its adapter's listener; each list's listener decides what an
     * action means for that list.
     */
    enum class PhotoCardAction {
        DELETE,
        CLICK,
        FLIP,
    }

    /**
     * The value is what getItemViewType returns. onCreateViewHolder inflates the same item layout
     * for both types, so the types only keep RecyclerView from reusing a movie row's holder for a
     * random row and the reverse.
     */
    enum class PhotoCardType(val value: Int) {
        MOVIE(0),
        RANDOM(1),
    }

    /**
     * Assigned in onCreate before the presenter is attached, so a view callback that arrived
     * earlier would throw on this lateinit property.
     */
    private lateinit var binding: MyPhotoCardBinding

    private var leftMargin = 0
    private var topMargin = 0
    /**
     * Size used to draw a card's back face; both stay 0 until setCardLayout runs.
     */
    private var imageWidth = 0
    private var imageHeight = 0


    /**
     * Shared by the settings-screen launch and the runtime permission request in
     * requestCameraPermissions.
     */
    private val PERMISSION_REQUEST_CODE = 1

    /**
     * Built with this activity at construction; onCreate sets it as the view again and onDestroy
     * detaches it.
     */
    private val presenter = MyPhotoPresenter(this)

    /**
     * The permissions needed to make a card depend on the API level, so the result is chosen from
     * one of three branches.
     */
    private fun hasCameraPermissions(): Boolean {
        val cameraGranted = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        val writeStorageGranted = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        val readImagesGranted = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_MEDIA_IMAGES
        ) == PackageManager.PERMISSION_GRANTED
        val userSelectedGranted = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        ) == PackageManager.PERMISSION_GRANTED
        Log.d("111", "gg" + cameraGranted)
        Log.d("222", "gg" + writeStorageGranted)
        Log.d("333", "gg" + readImagesGranted)
        Log.d("444", "gg" + userSelectedGranted)

        // Below API 33 it needs CAMERA and READ_EXTERNAL_STORAGE; on API 34 and up CAMERA,
        // READ_MEDIA_IMAGES and READ_MEDIA_VISUAL_USER_SELECTED must all be granted; API 33 itself
        // falls to the last branch and needs CAMERA and READ_MEDIA_IMAGES.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED &&

                    ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    ) == PackageManager.PERMISSION_GRANTED

        }
        else {
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED &&
                   ContextCompat.checkSelfPermission(
                       applicationContext,
                       Manifest.permission.READ_MEDIA_IMAGES
                   ) == PackageManager.PERMISSION_GRANTED

        }
    }

    /**
     * If the system wants a rationale for camera, write-storage or media images, the user is sent
     * to this app's settings page instead of a permission dialog; otherwise the system dialog is
     * asked for a list that depends on the API level.
     */
    private fun requestCameraPermissions() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)) {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).run {

                // A "package" URI with this app's package name makes the settings screen open on
                // this app's detail page.
                data = Uri.fromParts("package", packageName, null)

                startActivityForResult(this, PERMISSION_REQUEST_CODE)
            }
        } else {
            // Below API 33 the list adds READ_EXTERNAL_STORAGE; API 34 and up adds
            // READ_MEDIA_VISUAL_USER_SELECTED; API 33 gets the three shared permissions only.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(
                    arrayOf(   Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_EXTERNAL_STORAGE),
                    PERMISSION_REQUEST_CODE
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                requestPermissions(
                    arrayOf(   Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_MEDIA_IMAGES,

                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED),
                    PERMISSION_REQUEST_CODE
                )
            } else {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_MEDIA_IMAGES),
                    PERMISSION_REQUEST_CODE
                )

            }
        }
    }

    private val logger = Logger.getLogger("MyPhotoCardActivity")

    /**
     * Listener for the ready list: DELETE asks for confirmation first, CLICK opens the card in the
     * edit screen, and any other action does nothing.
     */
    private val readyAdapterListener: (PhotoCardAction, MyPhotoInfo) -> Unit = { action, myPhotoInfo ->
        when (action) {
            PhotoCardAction.DELETE -> {
                val builder = AlertDialog.Builder(this)
                builder.setMessage(R.string.delete_ready_photo_card)
                // The presenter is called only from the OK button; the cancel button's empty
                // handler just lets the dialog close.
                builder.setPositiveButton(R.string.ok) { _, _ ->
                    presenter.deletePhoto(myPhotoInfo)
                }
                builder.setNegativeButton(R.string.cancel) { _, _ -> }
                builder.show()
            }
            PhotoCardAction.CLICK -> {
                selectPhoto(myPhotoInfo)
            }
            else -> {
            }
        }
    }

    /**
     * Delete on a printed card goes through deletePrintedPhoto, not deletePhoto. Only DELETE is
     * handled.
     */
    private val printedAdapterListener: (PhotoCardAction, MyPhotoInfo) -> Unit = { action, myPhotoInfo ->
        when (action) {
            PhotoCardAction.DELETE -> {
                val builder = AlertDialog.Builder(this)
                builder.setMessage(R.string.delete_printed_photo_card)
                // The printed list uses its own confirmation text and presenter call, so the two
                // kinds of card are deleted through separate paths.
                builder.setPositiveButton(R.string.ok) { _, _ ->
                    presenter.deletePrintedPhoto(myPhotoInfo)
                }
                builder.setNegativeButton(R.string.cancel) { _, _ -> }
                builder.show()
            }
            else -> {
            }
        }
    }

    /**
     * Selects the ready tab button, shows description texts 1 to 3 and the print-place text, hides
     * text 4, and swaps the ready list in.
     */
    override fun showReadyTab() {
        binding.readyPhotoCardButton.isSelected = true
        binding.printedPhotoCardButton.isSelected = false
        binding.photoCardDescTextView2.visibility = View.VISIBLE
        binding.photoCardDescTextView.visibility = View.VISIBLE
        binding.photoCardDescTextView3.visibility = View.VISIBLE
        binding.photoCardDescTextView4.visibility = View.GONE
        binding.printPlaceTextView.visibility = View.VISIBLE

        // The same 48 is passed to setMargins by every layout method in this class.
        val margin = 48
        // The count comes from the ready adapter and is 0 while its list is null, so the text only
        // shows the real count after showPhotoCards has filled the adapter.
        val photoCardList =
            (binding.readyRecyclerView.adapter as PhotoCardAdapter).photoCards?.size ?: 0

        binding.photoCardDescTextView.setMargins(margin, margin, margin, margin)
        binding.photoCardDescTextView2.setMargins(margin, 0, margin, margin)
        // Unlike the other texts, text 3 gets no left or top margin here.
        binding.photoCardDescTextView3.setMargins(0, 0, margin, margin)
        binding.photoCardDescTextView5.setMargins(margin, 0, margin, margin)

        // The count fills the resource's format placeholder, for example 3 ready cards gives
        // format(3); Html.fromHtml then turns any markup in that string into styled text.
        binding.photoCardDescTextView.text =
            Html.fromHtml(getString(R.string.android_print_wait_photo_desc).format(photoCardList))

        binding.printedRecyclerView.visibility = View.GONE
        binding.readyRecyclerView.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE rather than GONE keeps these views' space in the layout while they are hidden.
     */
    override fun hideEmptyContent() {
        binding.emptyContentImageView.visibility = View.INVISIBLE
        binding.emptyContentTextView.visibility = View.INVISIBLE
        binding.makePhotoCardButton.visibility = View.INVISIBLE
        binding.printPlacePhotoCardButton.visibility = View.INVISIBLE
    }

    /**
     * Both delete failures and load failures end in the base class's service error display.
     */
    override fun onDeleteFailed() {
        showServiceError()
    }

    /**
     * Lays out the printed tab, the mirror of showReadyTab: printed list shown, ready list and
     * refresh button hidden.
     */
    override fun showPrintedTab() {
        binding.readyPhotoCardButton.isSelected = false
        binding.printedPhotoCardButton.isSelected = true
        binding.photoCardDescTextView.visibility = View.VISIBLE
        binding.photoCardDescTextView2.visibility = View.VISIBLE
        binding.photoCardDescTextView3.visibility = View.GONE
        binding.photoCardDescTextView4.visibility = View.VISIBLE
        binding.printPlaceTextView.visibility = View.GONE

        val margin = 48
        binding.photoCardDescTextView.setMargins(margin, margin, margin, margin)
        binding.photoCardDescTextView2.setMargins(margin, 0, margin, margin)
        binding.photoCardDescTextView4.setMargins(margin, 0, margin, margin)
        binding.photoCardDescTextView5.setMargins(margin, 0, margin, margin)

        // The printed tab's texts are fixed strings, unlike the ready tab's text with its card
        // count.
        binding.photoCardDescTextView.text = getString(R.string.print_completed_photo_desc)
        binding.photoCardDescTextView2.text = getString(R.string.print_completed_photo_desc_1)

        binding.readyRecyclerView.visibility = View.GONE
        binding.printedRecyclerView.visibility = View.VISIBLE
    }

    /**
     * Inner class, so its view holders can read the activity's imageWidth and imageHeight when
     * drawing card backs.
     */
    inner class PhotoCardAdapter(private val listener: (PhotoCardAction, MyPhotoInfo) -> Unit) :
        RecyclerView.Adapter<PhotoCardViewHolder>() {

        /**
         * Null until showPhotoCards sets a fresh mutable copy; removeReadyCard and
         * removePrintedCard remove items from it in place.
         */
        var photoCards: MutableList<MyPhotoInfo>? = null

        override fun getItemCount(): Int {
            return photoCards?.size ?: 0
        }

        /**
         * Movie cards and random cards get separate view types, picked from backType. Every other
         * code counts as RANDOM.
         */
        override fun getItemViewType(position: Int): Int {
            // When the list is null the super call runs, and RecyclerView.Adapter's default there
            // is 0, the same number as MOVIE.
            photoCards?.let { list ->
                // 영화포토카드
                if (list[position].card.backType == PhotoCard.SelectionType.MOVIE.code) {
                    return PhotoCardType.MOVIE.value
                } else { // 랜덤포토카드
                    return PhotoCardType.RANDOM.value
                }
            }
            return super.getItemViewType(position)
        }

        override fun onBindViewHolder(holder: PhotoCardViewHolder, position: Int) {
            ifNotNull(photoCards, holder) { photoCards, holder ->
                holder.bind(photoCards[position], listener)
            }
        }

        /**
         * viewType is not read: every row uses MyPhotoCardItemBinding.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoCardViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = MyPhotoCardItemBinding.inflate(inflater, parent, false)
            return PhotoCardViewHolder(binding)
        }

    }

    /**
     * Rows are recycled, so bind sets each visibility and click listener again for every card
     * rather than relying on what a previous card left.
     */
    inner class PhotoCardViewHolder(private val binding: MyPhotoCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            myPhotoInfo: MyPhotoInfo,
            listener: (PhotoCardAction, MyPhotoInfo) -> Unit
        ) {
            val activity = this@MyPhotoCardActivity
            val photoCard = myPhotoInfo.card
            // The face shown is kept in MyPhotoInfo, not the holder, so a flipped card keeps its
            // side when scrolled away and bound again.
            if (myPhotoInfo.side == MyPhotoInfo.PhotoSide.FRONT) {
                GlideApp.with(activity.applicationContext).load(photoCard.frontImageUrl).into(
                    binding.photoCardImageView
                )

                binding.revNoTextView.text =
                    photoCard.reservNo.insertEvery("-", 4)

                // Once the promotion has ended, its title replaces the expiry date text.
                if (myPhotoInfo.card.promotionEnd) {
                    binding.printExpireDateTextView.text =
                        activity.getString(R.string.promotion_end_title)
                } else {
                    // Otherwise the text is "~" followed by the expiry-date string filled with the
                    // card's expireDate written with "." between its parts.
                    binding.printExpireDateTextView.text =
                        "~" + java.lang.String.format(
                            activity.getString(R.string.android_print_expire_date),
                            photoCard.expireDate.formatDateWithDivider(
                                "."
                            )
                        )
                }

            } else {
                // The back face is drawn locally at the size given by setCardLayout. It needs
                // imageWidth and imageHeight to be set before binding.
                binding.photoCardImageView.setImageBitmap(
                    MovieCardRenderer(binding.root.context).renderPhotoCard(
                        photoCard,
                        activity.imageWidth,
                        activity.imageHeight
                    )
                )
            }

            // Random cards hide the flip button and other cards show it; the wait branch below
            // hides it again, so only printed non-random cards end up with a visible flip button.
            if (photoCard.backType == PhotoCard.SelectionType.RANDOM.code) {
                itemView.findViewById<View>(R.id.flipButton)?.let {
                    it.visibility = View.GONE
                }
            } else {
                itemView.findViewById<View>(R.id.flipButton)?.let {
                    it.visibility = View.VISIBLE
                }
            }

            // A WAIT status marks a card that has not been printed yet: no print date or share,
            // the expiry layout is shown instead.
            if (photoCard.status == PhotoCard.PhotoCardStatus.WAIT.code) {
                binding.printedDateTextView.visibility = View.GONE
                binding.shareButton.visibility = View.GONE
                // The !! throws if the item layout has no view with this id.
                itemView.findViewById<View>(R.id.expireDateLayout)!!.visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.flipButton)?.let {
                    it.visibility = View.GONE
                }

                binding.promotionEndTextView.visibility = View.GONE
                // A wait card whose promotion ended shows its notice and gets an empty click
                // listener, which also replaces a CLICK listener left by a card this holder showed
                // before.
                if (myPhotoInfo.card.promotionEnd) {
                    binding.promotionEndTextView.visibility = View.VISIBLE
                    itemView.setOnClickListener { }
                } else {
                    itemView.setOnClickListener {
                        listener(PhotoCardAction.CLICK, myPhotoInfo)
                    }
                }
                // An empty handler replaces any flip handler a printed card left on this recycled
                // holder.
                binding.flipButton.setOnClickListener { }
            } else {
                binding.printedDateTextView.visibility = View.VISIBLE
                binding.shareButton.visibility = View.VISIBLE
                // The printed line is built in steps: date, then "/" and the cinema name, then a
                // space and the "print" string; a card with both date and cinema reads as
                // date/cinema followed by that string.
                if (TextUtils.isEmpty(myPhotoInfo.card.printDate) == false) {
                    binding.printedDateTextView.text =
                        myPhotoInfo.card.printDate?.let { it.formatKoreanDate() }
                }

                if (TextUtils.isEmpty(myPhotoInfo.card.printCinemaName) == false) {
                    if (TextUtils.isEmpty(binding.printedDateTextView.text.toString()) == false) {
                        binding.printedDateTextView.text =
                            binding.printedDateTextView.text.toString() + "/"
                    }
                    binding.printedDateTextView.text =
                        binding.printedDateTextView.text.toString() + myPhotoInfo.card.printCinemaName
                }

                if (TextUtils.isEmpty(binding.printedDateTextView.text.toString()) == false) {
                    binding.printedDateTextView.text =
                        binding.printedDateTextView.text.toString() + " " + activity.getString(R.string.print)
                }

                itemView.findViewById<View>(R.id.expireDateLayout)!!.visibility = View.GONE
                // binding.root is the itemView, so this empty listener clears a CLICK listener
                // left by a wait card that used this holder before; printed cards do nothing on
                // tap.
                binding.root.setOnClickListener { }

                binding.shareButton.isClickable = true
                // Share opens the card's sharePageUrl with a VIEW intent, letting the system pick
                // the app that shows it.
                binding.shareButton.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(photoCard.sharePageUrl)
                    activity.startActivity(intent)
                }

                // The first callback given to flipView toggles the stored side and redraws the
                // image: BACK is drawn locally by MovieCardRenderer at the stored size, FRONT is
                // loaded again from frontImageUrl.
                binding.flipButton.setOnClickListener {
                    AnimationUtils().flipView(
                        itemView.findViewById<View>(R.id.cardView2)!!, 200L,
                        {
                            if (myPhotoInfo.side == MyPhotoInfo.PhotoSide.FRONT) {
                                myPhotoInfo.side = MyPhotoInfo.PhotoSide.BACK
                                binding.photoCardImageView.setImageBitmap(
                                    MovieCardRenderer(binding.root.context).renderPhotoCard(
                                        photoCard,
                                        activity.imageWidth,
                                        activity.imageHeight
                                    )
                                )
                            } else {
                                myPhotoInfo.side = MyPhotoInfo.PhotoSide.FRONT
                                GlideApp.with(activity.applicationContext)
                                    .load(photoCard.frontImageUrl).into(binding.photoCardImageView)
                            }
                        }, { }
                    )
                }
            }

            // Delete is wired for every card; which presenter call it leads to depends only on the
            // listener the adapter was built with.
            binding.deleteButton.setOnClickListener {
                listener(PhotoCardAction.DELETE, myPhotoInfo)
            }
        }
    }

    /**
     * Back goes to SelectActivity with CLEAR_TOP, which removes the activities above an existing
     * SelectActivity in the task, then closes this one; super is not called, hence the lint
     * suppression.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val intent = Intent(this, SelectActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        this.startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MyPhotoCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar, getString(R.string.my_photo_card))

        // Both lists use a default LinearLayoutManager, which lays rows out vertically.
        binding.readyRecyclerView.layoutManager =
            LinearLayoutManager(
                this
            )

        binding.printedRecyclerView.layoutManager =
            LinearLayoutManager(
                this
            )
        // Both lists use the same adapter class. Only the listener differs, and it decides whether
        // delete means deletePhoto or deletePrintedPhoto.
        binding.readyRecyclerView.adapter = PhotoCardAdapter(readyAdapterListener)
        binding.printedRecyclerView.adapter =
            PhotoCardAdapter(
                printedAdapterListener
            )

        // The view is attached before updateLayout and loadPhotos, so their callbacks such as
        // setCardLayout and showPhotoCards have a target.
        presenter.view = this
        presenter.updateLayout()
        presenter.loadPhotos()

        // An empty state is shown only for a loaded list that is empty; a null list, before
        // showPhotoCards has run, still goes to the normal tab.
        binding.readyPhotoCardButton.setOnClickListener {
            val list = (binding.readyRecyclerView.adapter as PhotoCardAdapter).photoCards
            if (list != null && list.isEmpty()) {
                showReadyEmptyState()
            } else {
                hideEmptyContent()
                showReadyTab()
            }
        }
        binding.printedPhotoCardButton.setOnClickListener {
            val list = (binding.printedRecyclerView.adapter as PhotoCardAdapter).photoCards
            if (list != null && list.isEmpty()) {
                showPrintedEmptyState()
            } else {
                hideEmptyContent()
                showPrintedTab()
            }
        }
        binding.makePhotoCardButton.setOnClickListener {
            val readyList = (binding.readyRecyclerView.adapter as PhotoCardAdapter).photoCards

            // With five or more ready cards a dialog stops the flow; a null list passes this
            // check.
            if (readyList != null && readyList.size >= 5) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.max_photo_card_title)
                builder.setMessage(R.string.max_photo_card_desc)
                builder.setPositiveButton(
                    R.string.ok
                ) { _, _ -> }
                builder.show()
                return@setOnClickListener
            }
            Log.d("ABBB","ABBB")
            // Without the permissions a dialog offers to request them and the tap ends there, so
            // the user has to tap again after granting before MakePhotoCardActivity opens.
            if (!hasCameraPermissions()) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.require_permission_title)
                builder.setMessage(getString(R.string.require_permission_desc) + ".")
                builder.setPositiveButton(
                    R.string.ok
                ) { _, _ -> requestCameraPermissions() }
                builder.show()
                return@setOnClickListener
            }
            Log.d("SSS","SSS")

            bindCardComponent(MyPhotoCardActivity::class.java)
            startActivity(Intent(this, MakePhotoCardActivity::class.java))
        }
        // The empty-state button and the print-place text both ask the presenter for cinemas, and
        // the presenter answers through showCinemas.
        binding.printPlacePhotoCardButton.setOnClickListener {
            presenter.loadCinemas()
        }
        binding.printPlaceTextView.setOnClickListener {
            presenter.loadCinemas()
        }
    }

    /**
     * The presenter holds this activity as its view, and detach runs here as the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    /**
     * Hides both lists, description texts 1 to 4 and the print-place text, selects the printed tab
     * button, and shows the empty image, its text and both action buttons.
     */
    override fun showPrintedEmptyState() {
        binding.readyRecyclerView.visibility = View.GONE
        binding.printedRecyclerView.visibility = View.GONE
        binding.readyPhotoCardButton.isSelected = false
        binding.printedPhotoCardButton.isSelected = true

        binding.photoCardDescTextView.visibility = View.GONE
        binding.photoCardDescTextView2.visibility = View.GONE
        binding.photoCardDescTextView3.visibility = View.GONE
        binding.photoCardDescTextView4.visibility = View.GONE
        binding.printPlaceTextView.visibility = View.GONE

        binding.emptyContentImageView.visibility = View.VISIBLE
        binding.emptyContentTextView.visibility = View.VISIBLE

        val margin = 48
        // Text 5 stays visible in empty states and gets full margins here.
        binding.photoCardDescTextView5.setMargins(margin, margin, margin, margin)

        binding.emptyContentTextView.text = getString(R.string.empty_printed_photo_card)
        binding.makePhotoCardButton.visibility = View.VISIBLE
        binding.printPlacePhotoCardButton.visibility = View.VISIBLE
    }

    override fun onLoadFailed() {
        showServiceError()
    }

    /**
     * Empty state for the ready tab, with the same views as showPrintedEmptyState but the ready
     * tab selected and different text.
     */
    override fun showReadyEmptyState() {
        binding.readyRecyclerView.visibility = View.GONE
        binding.printedRecyclerView.visibility = View.GONE
        binding.readyPhotoCardButton.isSelected = true
        binding.printedPhotoCardButton.isSelected = false
        binding.photoCardDescTextView.visibility = View.GONE
        binding.photoCardDescTextView2.visibility = View.GONE
        binding.photoCardDescTextView3.visibility = View.GONE
        binding.photoCardDescTextView4.visibility = View.GONE
        binding.printPlaceTextView.visibility = View.GONE
        binding.emptyContentImageView.visibility = View.VISIBLE
        binding.emptyContentTextView.visibility = View.VISIBLE

        val margin = 48
        binding.photoCardDescTextView5.setMargins(margin, margin, margin, margin)

        binding.emptyContentTextView.text = getString(R.string.empty_photo_card)
        binding.makePhotoCardButton.visibility = View.VISIBLE
        binding.printPlacePhotoCardButton.visibility = View.VISIBLE
    }

    /**
     * Cinema display is left to the base class's showCinemaList.
     */
    override fun showCinemas(cinemaInfoList: List<CinemaInfo>) {
        super.showCinemaList(cinemaInfoList)
    }

    /**
     * Only the card, not the whole MyPhotoInfo, is sent as Gson JSON under
     * "extra_key_photo_card_info", so EditCompleteActivity must read that key and the side shown
     * here is not passed on.
     */
    override fun selectPhoto(myPhotoInfo: MyPhotoInfo) {
        val intent = Intent(this, EditCompleteActivity::class.java)
        intent.putExtra(
            "extra_key_photo_card_info",
            Gson().toJson(myPhotoInfo.card)
        )
        startActivity(intent)
    }

    /**
     * toMutableList makes new lists, so later removals change the adapters' lists and not the
     * presenter's. The ready list is made visible and the printed list INVISIBLE, while the tab
     * buttons' selection is left to the tab methods.
     */
    override fun showPhotoCards(
        readyPhotoCardList: List<MyPhotoInfo>,
        printedPhotoCardList: List<MyPhotoInfo>
    ) {
        (binding.readyRecyclerView.adapter as PhotoCardAdapter).photoCards =
            readyPhotoCardList.toMutableList()

        (binding.printedRecyclerView.adapter as PhotoCardAdapter).photoCards =
            printedPhotoCardList.toMutableList()

        binding.readyRecyclerView.visibility = View.VISIBLE
        binding.printedRecyclerView.visibility = View.INVISIBLE

        (binding.readyRecyclerView.adapter as PhotoCardAdapter).notifyDataSetChanged()
        (binding.printedRecyclerView.adapter as PhotoCardAdapter).notifyDataSetChanged()
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Must run before any card back is bound, because back faces are drawn with imageWidth and
     * imageHeight and a width or height of 0 reaches the renderer otherwise.
     */
    override fun setCardLayout(left: Int, top: Int, width: Int, height: Int) {
        this.leftMargin = left
        this.topMargin = top
        this.imageWidth = width
        this.imageHeight = height
    }

    /**
     * indexOf finds the first equal item and takeIf drops -1, so a card not in the list changes
     * nothing. The same index goes to removeAt and notifyItemRemoved so the row animation matches
     * the data. For a list [a], removing a returns true; for [a, b], removing b returns false; a
     * null list returns true.
     */
    override fun removeReadyCard(photoCard: MyPhotoInfo): Boolean {
        with(binding.readyRecyclerView.adapter as PhotoCardAdapter) {
            this@with.photoCards?.indexOf(photoCard)?.takeIf { it >= 0 }?.let {
                this@with.photoCards?.removeAt(it)
                this@with.notifyItemRemoved(it)
            }
            return this@with.photoCards?.isEmpty() ?: true
        }
    }

    /**
     * Same as removeReadyCard, but for the printed list.
     */
    override fun removePrintedCard(photoCard: MyPhotoInfo): Boolean {
        with(binding.printedRecyclerView.adapter as PhotoCardAdapter) {
            this@with.photoCards?.indexOf(photoCard)?.takeIf { it >= 0 }?.let {
                this@with.photoCards?.removeAt(it)
                this@with.notifyItemRemoved(it)
            }
            return this@with.photoCards?.isEmpty() ?: true
        }
    }

    /**
     * Shows the loading overlay; hideProgress hides it again.
     */
    override fun showProgress() {
        // Made visible without any count, so one hideProgress call hides it however many
        // showProgress calls came before.
        binding.progressBar.visibility = View.VISIBLE
    }
}
