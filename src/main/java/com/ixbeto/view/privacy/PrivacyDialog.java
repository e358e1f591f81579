/*
 * Non-cancelable dialog that shows the privacy tips text. In that text, the user agreement name
 * and the privacy policy name, both taken from resources, become blue, 18dp, clickable links; each
 * link opens PrivacyViewActivity with the matching URL. The exit and enter buttons forward to the
 * listener given to setListener, and they do nothing while no listener is set. The static show
 * method builds the dialog, shows it and widens it to 90% of the screen width.
 */
package com.ixbeto.view.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixbeto.view.R;

public class PrivacyDialog extends Dialog{

    private Activity activity;
    private IPrivacyListener listener;

    public PrivacyDialog(Activity context) {
        super(context, R.style.PrivacyThemeDialog);
        activity = context;
        setContentView(R.layout.dialog_privacy);
        initView();
        // With both settings off, the Back key and touches outside the dialog cannot dismiss it,
        // so only the two buttons end it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        TextView tv_privacy_tips = findViewById(R.id.tv_privacy_tips);
        TextView btn_exit = findViewById(R.id.btn_exit);
        TextView btn_enter = findViewById(R.id.btn_enter);

        String string = activity.getResources().getString(R.string.privacy_tips);
        String str_user_protocol = activity.getResources().getString(R.string.privacy_tips_yhxy);
        String str_privacy = activity.getResources().getString(R.string.privacy_tips_yszc);
        // indexOf finds the first occurrence of each name, and both names must appear in the tips
        // text; otherwise the start is -1 and setSpan rejects it. For example, in "Read A and B",
        // "A" starts at 5 and gets the range 5 to 6.
        int yhxy_start = string.indexOf(str_user_protocol);
        int yszc_start = string.indexOf(str_privacy);

        SpannableString spannedString = new SpannableString(string);

        // change text color
        ForegroundColorSpan yhxy_color = new ForegroundColorSpan(activity.getResources().getColor(R.color.colorBlue));
        // Each range covers exactly the name's characters; start plus length is the exclusive end.
        spannedString.setSpan(yhxy_color, yhxy_start, yhxy_start + str_user_protocol.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan yszc_color = new ForegroundColorSpan(activity.getResources().getColor(R.color.colorBlue));
        spannedString.setSpan(yszc_color, yszc_start, yszc_start + str_privacy.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // change text size
        AbsoluteSizeSpan yhxy_size = new AbsoluteSizeSpan(18, true);
        // The true flag makes the 18 a size in dip rather than in pixels.
        spannedString.setSpan(yhxy_size, yhxy_start, yhxy_start+str_user_protocol.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan yszc_size = new AbsoluteSizeSpan(18, true);
        spannedString.setSpan(yszc_size, yszc_start, yszc_start + str_privacy.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // change event
        ClickableSpan yhxy_span = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PrivacyViewActivity.class);
                intent.putExtra("url", activity.getResources().getString(R.string.user_agreement_url));
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding this drops the default link styling, including the underline and the
                // link color, so the blue ForegroundColorSpan above stays in effect.
                ds.setUnderlineText(false);
            }
        };
        // The same range as the color and size spans, so the whole styled word is the click
        // target.
        spannedString.setSpan(yhxy_span, yhxy_start, yhxy_start+str_user_protocol.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan yszc_span = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PrivacyViewActivity.class);
                intent.putExtra("url", activity.getResources().getString(R.string.privacy_policy_url));
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannedString.setSpan(yszc_span, yszc_start, yszc_start + str_privacy.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // transparent highlight when a link is pressed
        tv_privacy_tips.setHighlightColor(Color.TRANSPARENT);
        // must writed to support click event
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set after the movement method so that the ClickableSpans receive touches.
        tv_privacy_tips.setText(spannedString);

        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit only reports the answer; PrivacyActivity's listener decides what happens
                // next.
                if(listener != null) listener.onDisagree();
            }
        });

        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) listener.onAgree();
            }
        });

    }

    public void setListener(IPrivacyListener listener) {
        this.listener = listener;
    }

    /**
     * Builds, shows and sizes the dialog in one step. The width is applied to the window after
     * show(), using the same 90% rule that PrivacyActivity uses.
     */
    public static PrivacyDialog show(Activity activity) {
        PrivacyDialog dialog = new PrivacyDialog(activity);
        dialog.show();
        // 根据设备分辨率自适应弹出框的大小
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // For example, a 720 px wide screen gives a 648 px wide dialog.
        attributes.width = (int)(dm.widthPixels * 0.9f);
        dialog.getWindow().setAttributes(attributes);

        return dialog;
    }
}
