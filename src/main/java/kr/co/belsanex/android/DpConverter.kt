package kr.co.belsanex.android

/**
 * Photo card proportions: a card is 560x932 (the saved front image), so a width w on screen
 * goes with the height w * 932 / 560.
 */
object DpConverter {
    /**
     * These are integers, so convert truncates: width 300 gives 279600 / 560 = 499.
     */
    private const val CARD_WIDTH = 560
    private const val CARD_HEIGHT = 932

    /**
     * Width over height of a card.
     */
    fun ratio(): Float = CARD_WIDTH.toFloat() / CARD_HEIGHT

    /**
     * The card height for the given card width.
     */
    fun convert(width: Int): Int = width * CARD_HEIGHT / CARD_WIDTH
}
