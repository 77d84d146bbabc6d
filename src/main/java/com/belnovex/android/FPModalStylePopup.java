/*
 * Displays a campaign image in a bottom sheet that opens fully expanded, scales the bitmap to fit
 * the screen, and reports the message to BelnoVexManager. onCreateDialog attaches a show listener,
 * and the sheet behaviour and dismiss handling are configured only once the dialog is shown.
 * onViewCreated connects the close, not-today and image views to onClick, chooses a container from
 * the "vmode" argument, and sizes the image. In portrait it sizes immediately; in landscape it
 * waits until layout is done. The arguments bundle holds "c_idx", "m_idx" and "vmode", feeds every
 * network call, and is converted to JSON for each listener callback.
 */
package com.belnovex.android;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovex.android.interfaces.OnCampaignClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.json.JSONObject;

/**
 * Bottom-sheet campaign popup showing one image. setImage must be called before the view is
 * created; with no image set (a popup recreated by the system), onViewCreated dismisses it.
 */
public class FPModalStylePopup extends BottomSheetDialogFragment implements View.OnClickListener{
	/**
	 * Log tag for the message written when the portrait width is capped.
	 */
	private final String tag = this.getClass().getSimpleName();

	private ImageView imageView;
	/**
	 * Supplied by setImage; replaced by a scaled copy whenever the sizing code has to rescale it.
	 */
	private Bitmap bitmap;
	/**
	 * Optional; every callback checks it for null first.
	 */
	private OnCampaignClickListener listener;
	/**
	 * Only one of the two containers is made visible, chosen by isBannerMode; both still receive
	 * the bitmap width so either can hold the image.
	 */
	private View rlContainer;
	private View llContainer;

	/**
	 * Records the m_idx entry, then reports the message to BelnoVexManager. Both outcomes are only
	 * logged, and nothing happens without arguments.
	 */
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
	 * Fits the image into the window height left after the visible container. Example: window 1920
	 * and container 420 give a target of 1500; a 1000x2000 bitmap scales by 0.75 to 750x1500. The
	 * view is then set to 750x1500.
	 */
	private void resizeImage(int minusHeight) {
		int targetHeight = FPUtility.getInstance().getWindowHeight(getActivity()) - minusHeight;

		if (targetHeight != this.bitmap.getHeight()) {
			float size = (float) targetHeight / (float) this.bitmap.getHeight();

			this.bitmap = Bitmap.createScaledBitmap(this.bitmap, (int) (this.bitmap.getWidth() * size), (int) (this.bitmap.getHeight() * size), true);
		}

		this.imageView.getLayoutParams().width = this.bitmap.getWidth() * targetHeight / this.bitmap.getHeight();
		this.imageView.getLayoutParams().height = this.bitmap.getHeight();

		this.rlContainer.getLayoutParams().width = this.bitmap.getWidth();
		this.llContainer.getLayoutParams().width = this.bitmap.getWidth();

		this.imageView.setImageBitmap(this.bitmap);
	}

	/**
	 * Runs on any dismissal of the shown sheet, so onClose is also reported after a not-today or
	 * image tap. The JSON is built from the arguments before dismiss().
	 */
	private void handleDismiss(DialogInterface dialog) {
		JSONObject data = FPUtility.getInstance().bundleToJson(getArguments());

		if (listener != null) {
			listener.onClose(data);
		}

		dismiss();
	}

	/**
	 * Called from the show listener because the design_bottom_sheet view only exists after the
	 * dialog is shown; if it is missing, no behaviour or dismiss listener is set.
	 */
	private void setupBottomSheet(DialogInterface dialog) {
		BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
		View bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

		if (bottomSheet != null) {
			bottomSheet.setBackgroundResource(android.R.color.transparent);

			BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);

			// Opens fully expanded; skipping the collapsed state makes a downward drag go straight
			// to hidden.
			behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
			behavior.setSkipCollapsed(true);
			behavior.setHideable(true);

			// Installed on show, so a dialog that is never shown never reports onClose.
			bottomSheetDialog.setOnDismissListener(dialogInterface -> handleDismiss(dialogInterface));
		}
	}

	/**
	 * Reads getArguments() without a null check; it is called only from onViewCreated after
	 * arguments were checked.
	 */
	private boolean isBannerMode() {
		return "ba".equalsIgnoreCase(getArguments().getString("vmode"));
	}

	/**
	 * Posted from onViewCreated so the container has been measured and getHeight() is not still
	 * zero.
	 */
	private void resizeToRlContainer() {
		this.resizeImage(this.rlContainer.getHeight());
	}

	private void resizeToLlContainer() {
		this.resizeImage(this.llContainer.getHeight());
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

	@Override
	public void onClick(View view) {
		JSONObject data = FPUtility.getInstance().bundleToJson(getArguments());
		int id = view.getId();
		if (id == R.id.txtv_today_close || id == R.id.btn_today_close) {

			FPUtility.getInstance().saveMessageEntry(getArguments().getString("m_idx"));

			if (listener != null) {
				listener.onNotToday(data);
			}

		} else if (id == R.id.imgv_close || id == R.id.btn_close) {

			// onClose is reported once, by handleDismiss, when dismiss() below closes the sheet.

		} else if (id == R.id.imgv_image) {

			FPUtility.getInstance().saveMessageEntry(getArguments().getString("m_idx"));
			checkMessage();

			if (listener != null) {
				listener.onClick(data);
			}

		}
		// Every branch, including taps on unmatched ids, closes the sheet.
		dismiss();
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// The show listener is needed because the bottom-sheet view does not exist yet when the
		// dialog is created.
		dialog.setOnShowListener(dialogInterface -> setupBottomSheet(dialogInterface));

		return dialog;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fp_modal_style_layout, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		View txtvTodayClose = view.findViewById(R.id.txtv_today_close);
		View imgvClose = view.findViewById(R.id.imgv_close);
		View btnTodayClose = view.findViewById(R.id.btn_today_close);
		View btnClose = view.findViewById(R.id.btn_close);
		rlContainer = view.findViewById(R.id.rl_container);
		llContainer = view.findViewById(R.id.ll_container);
		imageView = view.findViewById(R.id.imgv_image);

		txtvTodayClose.setOnClickListener(this);
		imgvClose.setOnClickListener(this);
		btnTodayClose.setOnClickListener(this);
		btnClose.setOnClickListener(this);
		imageView.setOnClickListener(this);

		// Round only the top corners: the outline extends below the view by the radius
		imageView.setOutlineProvider(new ViewOutlineProvider() {

			@Override
			public void getOutline(View view, Outline outline) {
				int cornerRadius = (int) getContext().getResources().getDimension(R.dimen.fp_24dp);

				outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + cornerRadius, cornerRadius);
			}
		});
		imageView.setClipToOutline(true);

		// With no arguments, nothing is sized or reported and the layout is left as inflated.
		if (getArguments() != null) {
			if (this.bitmap == null) {
				dismiss();
				return;
			}

			if (isBannerMode()) {
				this.rlContainer.setVisibility(View.VISIBLE);
			} else {
				this.llContainer.setVisibility(View.VISIBLE);
			}

			// Portrait scales the bitmap to the screen's shorter side, capped at 1080. Example:
			// shorter side 1440 and a 720x1280 bitmap give width 1080 and scale 1.5, so the bitmap
			// becomes 1080x1920.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

				int deviceWidth = FPUtility.getInstance().getMinScreenSize(getActivity());

				int width = deviceWidth;

				if (deviceWidth >= 1080) {
					FPLogger.e(tag, "Device Width 최대치를 초과하여 강제 1080로 변경 : " + 1080);
					width = 1080;
				}

				if (width != this.bitmap.getWidth()) {
					float size = (float) width / (float) this.bitmap.getWidth();

					this.bitmap = Bitmap.createScaledBitmap(this.bitmap, (int) (this.bitmap.getWidth() * size), (int) (this.bitmap.getHeight() * size), true);
				}

				int height = this.bitmap.getHeight() * width / this.bitmap.getWidth();

				this.imageView.getLayoutParams().width = this.bitmap.getWidth();
				this.imageView.getLayoutParams().height = height;

				this.rlContainer.getLayoutParams().width = this.bitmap.getWidth();
				this.llContainer.getLayoutParams().width = this.bitmap.getWidth();

				this.imageView.setImageBitmap(this.bitmap);
			} else {
				if (isBannerMode()) {
					// In landscape the available height depends on the container, so resizing
					// waits for layout through post().
					this.rlContainer.post(() -> resizeToRlContainer());
				} else {
					this.llContainer.post(() -> resizeToLlContainer());
				}
			}

			// Marks the message read each time the view is created with arguments and an image.
			setReadMessage();
		}
	}

	public void setCampaignListener(OnCampaignClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Must precede onViewCreated; the reference is kept and may later be replaced by a scaled
	 * copy.
	 */
	public void setImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
