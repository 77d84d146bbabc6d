/*
 * Shows a campaign image in a borderless, transparent dialog with two close buttons, and reports
 * what the user does with it. The caller sets the bitmap with setImage, and passes the campaign
 * and message ids as arguments under "c_idx" and "m_idx", before the dialog is shown.
 * onViewCreated fits the bitmap to the screen width and sends the read mark. onClick turns each
 * tap into a listener event, plus a saved message entry or a check request, and then dismisses.
 * Without arguments the view is left unsized and no read mark is sent.
 */
package com.belnovex.android;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.belnovex.android.interfaces.OnCampaignClickListener;

import org.json.JSONObject;

public class FPCenterPopup extends DialogFragment implements View.OnClickListener {
    private final String logTag = getClass().getSimpleName();
    private OnCampaignClickListener campaignListener;

    /**
     * Replaced by a scaled copy in onViewCreated when its width differs from the target width; a
     * null value makes the dialog close itself.
     */
    private Bitmap image;

    public void setImage(Bitmap image) {
        this.image = image;
    }


    /**
     * Sends the read mark for the ids in the arguments; both outcomes are only logged, so a failed
     * request leaves the dialog unaffected.
     */
    private void setReadMessage() {
        if( getArguments() != null){
            BelnoVexManager.getInstance(getContext()).setCampaignMessageRead( getArguments().getString("c_idx"), getArguments().getString("m_idx"), new NetworkUtility.ObjectListener() {
                @Override
                public void onComplete(String code, String message, JSONObject data) {
                    FPLogger.i("setReadMsg onComplete","code : " + code + " | message : " +message);
                }

                @Override
                public void onError(String code, String message) {
                    FPLogger.i("setReadMsg onError","code : " + code + " | message : " +message);
                }
            });
        }
    }

    /**
     * Saves the message entry locally and then reports the message as checked; only an image tap
     * calls this.
     */
    private void checkMessage() {
        if( getArguments() != null){
            FPUtility.getInstance().saveMessageEntry( getArguments().getString("m_idx") );
            BelnoVexManager.getInstance(getContext()).checkCampaignMessage( getArguments().getString("c_idx"), getArguments().getString("m_idx"), new NetworkUtility.ObjectListener() {
                @Override
                public void onComplete(String code, String message, JSONObject data) {
                    FPLogger.i("checkMsg onComplete","code : " + code + " | message : " +message);
                }

                @Override
                public void onError(String code, String message) {
                    FPLogger.i("checkMsg onError","code : " + code + " | message : " +message);
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View btnTodayClose = view.findViewById(R.id.btn_today_close);
        View btnClose = view.findViewById(R.id.btn_close);
        View container = view.findViewById(R.id.container);
        ImageView imageView = view.findViewById(R.id.imgv_image);

        btnTodayClose.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        imageView.setOnClickListener(this);

        if( getArguments() != null) {
            // Example: a shorter side of 720 with container margins of 20 and 20 gives margin 40
            // and width 680.
            int screenWidth = FPUtility.getInstance().getMinScreenSize(getActivity());
            int width;
            int margin = 0;

            ConstraintLayout.LayoutParams containerParams = (ConstraintLayout.LayoutParams) container.getLayoutParams();
            if( containerParams != null) {
                margin = containerParams.leftMargin + containerParams.rightMargin;
                FPLogger.e(logTag, "margin : " + margin);
            }

            // Example: a shorter side of 1440 becomes 1080, and width ends up 1080.
            if(screenWidth > 1080 ){
                FPLogger.e(logTag, "Device Width 최대 값을 초과하여 강제 " + 1080 + "로 변경 : " + 1080 );
                screenWidth = 1080;
                // the margin is not subtracted once the width is clamped
                margin = 0;
            }

            width = screenWidth - margin;

            FPLogger.e(logTag,"이미지 여백 값 제외 : " + width);
            // With no bitmap there is nothing to show, so the dialog closes before the view is
            // sized or any read mark is sent.
            if(image == null){
                dismiss();
                return;
            }

            //지정된 사이즈와 같지 않을 경우
            if( width != image.getWidth()) {
                // The scale keeps the aspect ratio: a 1000x500 image for width 680 gives scale
                // 0.68 and a 680x340 bitmap.
                float scale = (float) width / image.getWidth();
                image = Bitmap.createScaledBitmap(image, (int) (image.getWidth() * scale), (int) (image.getHeight() * scale), true);
            }
            container.getLayoutParams().width = width;
            // The multiplication runs before the integer division, which keeps precision:
            // 340*680/680 gives 340 for the example above.
            int heightSize = image.getHeight() * width / image.getWidth();
            imageView.getLayoutParams().height = heightSize;

            imageView.setImageBitmap( image );

            setReadMessage();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fp_center_style_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

	@Override
    public void onResume() {
        super.onResume();

        int screenWidth = FPUtility.getInstance().getMinScreenSize(getActivity());

        // The window takes the full shorter screen side without the 1080 clamp, while the
        // container inside it was limited to 1080 minus margins.
        getDialog().getWindow().setLayout(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setCampaignListener(OnCampaignClickListener listener){
        this.campaignListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The arguments are converted once, so every listener callback below receives the same
        // JSON form of the ids.
        JSONObject jsonObject = FPUtility.getInstance().bundleToJson( getArguments() );
        if(v.getId() == R.id.btn_today_close){
            // A "not today" tap and an image tap save the message entry; a plain close saves
            // nothing.
            FPUtility.getInstance().saveMessageEntry(getArguments().getString("m_idx"));
            if(campaignListener != null){
                campaignListener.onNotToday(jsonObject);
            }
        }else if(v.getId() == R.id.btn_close){
            if(campaignListener != null){
                campaignListener.onClose(jsonObject);
            }
        }else if(v.getId() == R.id.imgv_image){
            FPUtility.getInstance().saveMessageEntry(getArguments().getString("m_idx"));
            checkMessage();
            if(campaignListener != null){
                campaignListener.onClick(jsonObject);
            }
        }

        // A tap on any of the three views ends by closing the dialog, after the listener, if one
        // is set, has run.
        dismiss();
    }
}
