/*
 * Settings screen where one click handler serves the back button and three items. The two policy
 * items open PrivacyViewActivity with the page address in the "url" extra. The contact item opens
 * a dialog that its OK button closes, and back finishes the activity.
 */
package com.ixbeto.view.fab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixbeto.view.R;
import com.ixbeto.view.privacy.PrivacyViewActivity;

/**
 * Settings screen opened by the floating button: policy pages and the contact dialog.
 */
public class SettingsActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        findViewById(R.id.settings_btn_back).setOnClickListener(this);
        findViewById(R.id.settings_item_privacy).setOnClickListener(this);
        findViewById(R.id.settings_item_agreement).setOnClickListener(this);
        findViewById(R.id.settings_item_contact_us).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view match no branch and do nothing.
        int id = view.getId();
        if (id == R.id.settings_btn_back) {
            finish();
        } else if (id == R.id.settings_item_privacy) {
            openUrl(R.string.privacy_policy_url);
        } else if (id == R.id.settings_item_agreement) {
            openUrl(R.string.user_agreement_url);
        } else if (id == R.id.settings_item_contact_us) {
            showContactUs();
        }
    }

    private void openUrl(int urlId) {
        Intent intent = new Intent(this, PrivacyViewActivity.class);
        // The address is read from the string resource here, so PrivacyViewActivity receives the
        // text, not the resource id.
        intent.putExtra("url", getString(urlId));
        startActivity(intent);
    }

    private void showContactUs() {
        // The local is final so the OK button's listener can close this same dialog.
        final Dialog dialog = new Dialog(this, R.style.PrivacyThemeDialog);
        dialog.setContentView(R.layout.dialog_contact_us);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
