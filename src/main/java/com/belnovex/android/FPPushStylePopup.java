/*
 * Shows a campaign title, message and optional thumbnail as a non-modal dialog that slides down
 * from the top of the screen. onViewCreated styles the card from the arguments, parks the window
 * above the screen, and loads the image. Success, failure or no image URL each lead to
 * showWithAnimation, which slides the window in, marks the message read, and schedules
 * auto-dismiss through the handler. The handler message, the back key and a drag up all cancel
 * pending messages and call dismissWithAnimation, which slides the window out and then calls
 * dismiss(). A short touch reports onClick before dismissing, and onPause cancels pending
 * messages.
 */
package com.belnovex.android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.belnovex.android.interfaces.OnCampaignClickListener;

import org.json.JSONObject;

public class FPPushStylePopup extends DialogFragment {
	private final String tag = this.getClass().getSimpleName();

	/**
	 * Distance from the finger's raw Y to the view's Y, set on ACTION_DOWN so the view follows the
	 * finger without jumping.
	 */
	private float dragOffset;
	/**
	 * Fraction of the card height dragged above the top; it is reset to 0 whenever the drag goes
	 * below the start position.
	 */
	private float dragRatio;
	/**
	 * Durations are in milliseconds and feed ViewPropertyAnimator.setDuration.
	 */
	private final int showDuration = 300;
	private final int hideDuration = 300;
	private final int dragDuration = 200;
	/**
	 * The handler acts only on messages with this what value.
	 */
	private final int dismissMessageId = 1000;
	private final long autoDismissDelay = 4000L;
	private CardView container;
	private OnCampaignClickListener listener;

	private void checkMessage() {
		if (getArguments() != null) {
			FPUtility.getInstance().saveMessageEntry(getArguments().getString("m_idx"));

			BelnoVexManager.getInstance(getContext()).checkMessage(getArguments().getString("c_idx"), getArguments().getString("m_idx"), new NetworkUtility.ObjectListener() {
				@Override
				public void onError(String result, String errMsg) {
					FPLogger.i("checkMsg onError", "code : " + result + " | message : " + errMsg);
				}

				@Override
				public void onComplete(String result, String message, JSONObject jsonObject) {
					FPLogger.i("checkMsg onComplete", "code : " + result + " | message : " + message);
				}
			});
		}
	}

	/**
	 * Dismisses only on the release of the back key, so the down event does not close the popup
	 * twice. Returning true consumes the release.
	 */
	private boolean handleKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			this.handler.removeCallbacksAndMessages(null);
			this.dismissWithAnimation();

			return true;
		}

		return false;
	}

	// Drag up past 30% of the height dismisses; a short touch counts as a click
	private View.OnTouchListener dragListener = new View.OnTouchListener() {
		public boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Example: view Y 0 and touch at raw Y 300 give offset -300; moving to raw Y
					// 150 puts targetY at -150.
					dragOffset = view.getY() - event.getRawY();

					handler.removeCallbacksAndMessages(null);
					break;
				case MotionEvent.ACTION_MOVE:
					float targetY = event.getRawY() + dragOffset;

					// With targetY -150 and height 500 the ratio is 0.3, which does not exceed the
					// 0.3 threshold, so releasing there counts as a click.
					dragRatio = Math.abs(targetY / view.getHeight());

					if (targetY > 0) {
						targetY = 0;
						dragRatio = 0;
					}

					// Moves the whole dialog window through its decor view, instantly, rather than
					// moving the card.
					getWindowDecorView().animate().y(targetY).setDuration(0).start();
					break;
				case MotionEvent.ACTION_UP:
					if (Math.abs(dragRatio) > 0.3) {
						handler.removeCallbacksAndMessages(null);
						dismissWithAnimation();
					} else {
						// Below the threshold the window snaps back to minus the status bar height
						// before the click is reported. Without a listener the popup still
						// dismisses.
						getWindowDecorView().animate().y(-FPUtility.getInstance().getStatusBarHeight(getContext())).setDuration(dragDuration).start();

						if (listener != null) {
							checkMessage();

							JSONObject data = FPUtility.getInstance().bundleToJson(getArguments());

							listener.onClick(data);
						}

						dismissWithAnimation();
					}
					break;
			}

			// Returns false so the clickable container keeps its default touch handling.
			return false;
		}
	};

	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);

			if (msg.what != dismissMessageId) {
				return;
			}

			// Clears any duplicates so dismissWithAnimation runs once.
			handler.removeCallbacksAndMessages(null);
			dismissWithAnimation();
		}
	};

	private void dismissWithAnimation() {
		// Target Y is minus the card height plus the status bar height, which puts the window
		// fully above the screen. dismiss() runs only when that animation ends.
		getWindowDecorView().animate().y(-(container.getHeight() + FPUtility.getInstance().getStatusBarHeight(getContext()))).setDuration(hideDuration)
			.setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {

					super.onAnimationEnd(animation);

					dismiss();
				}
			}).start();
	}

	private View getWindowDecorView() {
		// Requires a live dialog; getDialog() returns null once the fragment's dialog is gone.
		return getDialog().getWindow().getDecorView();
	}

	private void setReadMessage() {
		if (getArguments() != null) {

			BelnoVexManager.getInstance(getContext()).setReadMessage(getArguments().getString("c_idx"), getArguments().getString("m_idx"), new NetworkUtility.ObjectListener() {
				@Override
				public void onError(String result, String errMsg) {
					FPLogger.i("setReadMsg onError", "code : " + result + " | message : " + errMsg);
				}

				@Override
				public void onComplete(String result, String message, JSONObject jsonObject) {
					FPLogger.i("setReadMsg onComplete", "code : " + result + " | message : " + message);
				}
			});
		}
	}

	private void showWithAnimation() {
		// The image request can answer after the popup was dismissed (back pressed): nothing to show.
		if (getDialog() == null) {
			return;
		}

		// Slides from the parked position posted in onViewCreated down to Y 0.
		getWindowDecorView().animate().y(0).setDuration(showDuration).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);

				// A ViewPropertyAnimator keeps its listener for later animations, so clearing it
				// stops drag animations from rescheduling auto-dismiss.
				getWindowDecorView().animate().setListener(null);

				// Auto-dismiss fires 4000 ms after the popup is fully shown, unless a touch, back
				// press or pause removes it first.
				handler.sendEmptyMessageDelayed(dismissMessageId, autoDismissDelay);
			}
		}).start();

		this.setReadMessage();
		// Reads arguments without a null check; every caller runs inside onViewCreated's arguments
		// check.
		FPUtility.getInstance().saveMessageEntry(getArguments().getString("m_idx"));
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// FLAG_NOT_TOUCH_MODAL passes touches outside the window to the activity behind. Clearing
		// FLAG_DIM_BEHIND and using a transparent background leave only the card visible at the
		// top.
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setGravity(Gravity.TOP);

		return dialog;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fp_push_style_layout, container, false);
	}

	@Override
	public void onPause() {
		super.onPause();

		// Stops auto-dismiss while paused. A resume does not reschedule it, so after a pause the
		// popup stays until dragged or closed with back.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onResume() {
		super.onResume();
		int popupWidth = FPUtility.getInstance().getMinScreenSize(getActivity());

		// The window takes the full shorter screen side, while the card inside is capped at 1080
		// in onViewCreated.
		getDialog().getWindow().setLayout(popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		getDialog().setOnKeyListener((dialog, keyCode, event) -> handleKey(dialog, keyCode, event));

		container = view.findViewById(R.id.container);
		TextView titleTextView = view.findViewById(R.id.txtv_title);
		TextView bodyTextView = view.findViewById(R.id.txtv_message);
		ImageView imageView = view.findViewById(R.id.imgv_image);

		this.container.setClickable(true);
		this.container.setOnTouchListener(dragListener);

		if (getArguments() != null) {
			int popupWidth = FPUtility.getInstance().getMinScreenSize(getActivity());

			// Only widths above 1080 are capped, so a width of exactly 1080 is kept and logs
			// nothing.
			if (popupWidth > 1080) {

				FPLogger.e(tag, "Device Width 최대치를 초과하여 강제 1080로 변경 : " + 1080);
				popupWidth = 1080;
			}

			this.container.getLayoutParams().width = popupWidth;

			String fontColor = getArguments().getString("m_fontcolor");
			String bgColor = getArguments().getString("m_bgcolor");
			String imgUrl = getArguments().getString("m_img_link");
			String title = FPUtility.getInstance(getContext()).unescapeHtml(getArguments().getString("m_title"));
			String message = FPUtility.getInstance(getContext()).unescapeHtml(getArguments().getString("m_msg"));

			titleTextView.setText(title);
			bodyTextView.setText(message);

			if (!TextUtils.isEmpty(fontColor)) {
				// Color.parseColor throws IllegalArgumentException for a string it cannot parse;
				// empty or missing colours keep the layout defaults.
				titleTextView.setTextColor(Color.parseColor(fontColor));
				bodyTextView.setTextColor(Color.parseColor(fontColor));
			}

			if (!TextUtils.isEmpty(bgColor)) {
				this.container.setCardBackgroundColor(Color.parseColor(bgColor));
			}

			// Start hidden above the screen until the show animation runs
			this.container.post(new Runnable() {
				@Override
				public void run() {
					FPPushStylePopup.this.getWindowDecorView().animate()
						.y(-(FPPushStylePopup.this.container.getHeight() + FPUtility.getInstance().getStatusBarHeight(FPPushStylePopup.this.getContext()))).setDuration(0).start();
				}
			});

			if (!TextUtils.isEmpty(imgUrl)) {
				BelnoVexManager.getInstance(getContext()).getAttachedImageURL(imgUrl, new NetworkUtility.NetworkBitmapListener() {
					@Override
					public void onError(String result, String errMsg) {
						// A failed image load still shows the popup, with the image view removed
						// from the layout.
						imageView.setVisibility(View.GONE);
						showWithAnimation();
					}

					@Override
					public void onComplete(String result, String message, Bitmap attachedImg) {
						int width = attachedImg.getWidth();
						int height = attachedImg.getHeight();
						int maxWidth = 160;

						int newWidth = width;
						int newHeight = height;

						// Images 160 px or wider are scaled to 160 px wide while keeping their
						// aspect ratio. Example: 400x300 gives a ratio of 0.4, so the image
						// becomes 160x120. Narrower images are used unchanged.
						if (width >= maxWidth) {
							newWidth = maxWidth;

							float widthRatio = (float) newWidth / width;

							newHeight = (int) (height * widthRatio);

							Bitmap resizedImage = Bitmap.createScaledBitmap(attachedImg, newWidth, newHeight, true);

							imageView.setImageBitmap(resizedImage);
						} else {
							imageView.setImageBitmap(attachedImg);
						}

						showWithAnimation();
					}
				});
			} else {
				// Without an image URL the popup is shown at once with no image view.
				imageView.setVisibility(View.GONE);
				showWithAnimation();
			}
		}
	}

	public void setCampaignListener(OnCampaignClickListener listener) {
		this.listener = listener;
	}
}
