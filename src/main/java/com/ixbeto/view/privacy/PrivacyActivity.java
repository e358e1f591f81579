/*
 * Launch screen that gates the app on privacy consent. onCreate reads a stored flag: if it is
 * unset, the screen shows PrivacyDialog; if it is set, the screen continues after a short delay.
 * Agreeing stores the flag, tells the account manager that consent was given, and asks it to log
 * in. A successful login starts analytics with the open id and opens the main activity through an
 * implicit action. Declining, a failed login or a logout ends the process.
 */
package com.ixbeto.view.privacy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ixbeto.sdklib.analytics.AnalyticsManager;
import com.ixbeto.sdklib.base.AccountManager;
import com.ixbeto.sdklib.base.IAccountManagerListener;
import com.ixbeto.sdklib.factory.IxbetoFactory;
import com.ixbeto.view.R;

import java.util.List;

public class PrivacyActivity extends Activity {
    public static final String SP_PRIVACY = "SP_PRIVACY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Gives the splash the same orientation as the main activity it will open.
        setRequestedOrientation(getMainActivityOrientation());

        // Defaults to false, so the first launch always shows the dialog.
        boolean isCheckPrivacy = SPUtil.get(this, SP_PRIVACY, false);
        if (!isCheckPrivacy) {
            showPrivacy();
        } else {
            // Consent was already given, so the dialog is skipped and the login flow starts after
            // 100 ms.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onPrivacyAgreed();
                }
            }, 100);
        }
    }

    private void showPrivacy() {
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.show();
        // 根据设备分辨率自适应弹出框的大小
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The dialog is 90% of the screen width; for example, a 1080 px wide screen gives
        // (int)(1080 * 0.9f) = 972 px.
        attributes.width = (int)(dm.widthPixels * 0.9f);
        dialog.getWindow().setAttributes(attributes);

        dialog.setListener(new IPrivacyListener() {
            @Override
            public void onAgree() {
                SPUtil.put(PrivacyActivity.this, SP_PRIVACY, true);

                dialog.dismiss();
                onPrivacyAgreed();
            }

            @Override
            public void onDisagree() {
                // Storing false means the dialog appears again on the next launch.
                SPUtil.put(PrivacyActivity.this, SP_PRIVACY, false);
                finish();
                System.exit(0);
            }
        });
    }

    private void onPrivacyAgreed() {

        AccountManager manager = IxbetoFactory.getAccountManager();
        manager.onPrivacyAgreed(getApplication());
        // The listener is set before login is called, so the login result has somewhere to go.
        manager.setListener(new IAccountManagerListener() {
            @Override
            public void onAccountLogin(boolean success, String openId) {
                if (success) {
                    AnalyticsManager.getInstance().init(getApplication());
                    AnalyticsManager.getInstance().login(openId);
                    goMainActivity();
                } else {
                    System.exit(0);
                }
            }

            @Override
            public void onAccountLogout() {
                System.exit(0);
            }
        });
        manager.login(this);

    }

    private void goMainActivity() {
        Intent intent = new Intent();
        // Any activity that declares this action with CATEGORY_DEFAULT in its intent filter is
        // opened; the same intent is resolved in getMainActivityOrientation.
        intent.setAction(getPackageName() + ".START_MAIN_ACTIVITY");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        // Finishing removes the splash, so Back from the main activity does not return to it.
        finish();
    }

    private int getMainActivityOrientation() {
        Intent intent = new Intent();
        intent.setAction(getPackageName() + ".START_MAIN_ACTIVITY");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        PackageManager packageManager = getPackageManager();
        // MATCH_DEFAULT_ONLY resolves activities the same way startActivity does. The first
        // match's orientation is used, and portrait is the fallback when nothing matches.
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (infos != null && infos.size() > 0) {
            return infos.get(0).activityInfo.screenOrientation;
        }
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
