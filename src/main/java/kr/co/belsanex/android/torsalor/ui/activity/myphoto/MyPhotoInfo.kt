package kr.co.belsanex.android.torsalor.ui.activity.myphoto

import kr.co.belsanex.android.PhotoCard

/**
 * A card of the my-cards lists with the face it shows now; flipping a row changes side.
 */
class MyPhotoInfo(val card: PhotoCard, var side: PhotoSide = PhotoSide.FRONT) {

    /**
     * Only two faces; every card starts on FRONT unless the caller gives another side.
     */
    enum class PhotoSide {
        FRONT,
        BACK,
    }
}
