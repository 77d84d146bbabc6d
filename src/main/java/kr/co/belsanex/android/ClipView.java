package kr.co.belsanex.android;

/**
 * Marks a child of ImageClipLayout that the user can select and move on the photo.
 */
public interface ClipView {
}
