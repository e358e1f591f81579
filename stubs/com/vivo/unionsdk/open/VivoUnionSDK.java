// Stand-in for the vivo account SDK (a sign-in service), not the vivo SDK itself: login shows a
// plain dialog that signs in one stand-in account, and exit a plain confirmation dialog.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.UUID;

/**
 * Keeps a single account callback and answers login and exit with plain dialogs. Login always
 * reports the same fixed name and open id with a new random token, where the real service reports
 * the signed-in user's account and a token issued by its servers.
 */
public class VivoUnionSDK {
    static final String ACCOUNT_NAME = "vivo_player";
    static final String ACCOUNT_OPENID = "standin-openid-0001";

    private static VivoAccountCallback accountCallback;

    // The stand-in reads no device data, so the agreement changes nothing.
    public static void onPrivacyAgreed(Context context) {
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("vivo 账号")
                .setMessage(ACCOUNT_NAME)
                .setCancelable(false)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        accountCallback.onVivoAccountLogin(ACCOUNT_NAME, ACCOUNT_OPENID, UUID.randomUUID().toString());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        accountCallback.onVivoAccountLoginCancel();
                    }
                })
                .show();
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}
