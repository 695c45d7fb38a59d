/*
 * Runs an update check through UpdataManager. It shows a loading dialog when isnotify is true and
 * installs a parser that copies version, link, content and status from the server JSON onto the
 * manager. It also installs an exit handler that returns to HomeActivity. Both listeners are set
 * before request(isnotify) is issued.
 */
package com.lanrelor.shaoxing.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.lanrelor.shaoxing.home.HomeActivity;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.pelvofen.updata.manager.UpdataManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateUitl {
    public static void update(final Activity activity, final boolean isnotify) {
        UpdataManager updataManager = UpdataManager.getInstance(activity);
        // The dialog is created on every call, even when isnotify is false. For that reason parse
        // dismisses it only if it is showing.
        final Dialog dialog = DialogHelper.loadingDialog(activity, R.string.dialog_loading_update_text);
        if (isnotify && !dialog.isShowing()) {
            dialog.show();
        }
        updataManager.setParseInfoListener(new UpdataManager.ParseInfoListener() {
            @Override
            public void parse(UpdataManager up, String oridata) {
                // Dismissal is posted to the UI thread, since Dialog methods must run there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
                // This null guard comes after the dismissal, so the dialog closes even when there
                // is no reply data.
                if (up == null || oridata == null) return;
                JSONObject obj;
                try {
                    obj = new JSONObject(oridata);
                    // Update fields are applied only when return_code is 0. A missing code also
                    // reads as 0; a missing return_params object then ends in the JSONException
                    // catch.
                    if (obj.optInt("return_code") == 0) {
                        JSONObject json = obj.getJSONObject("return_params");
                        String version = json.optString("edition");
                        // The "link" value is the download URL passed to setDownloadUrl.
                        String updateMessage = json.optString("link");
                        String content = json.optString("content");
                        String updateStatus = json.optString("is_update");
                        up.setCurrentVersion(version);
                        up.setDownloadUrl(updateMessage);
                        up.setMessage(content);
                        up.setUpdateStatus(updateStatus);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        updataManager.setOnExitListener(new UpdataManager.OnExitListener() {
            @Override
            public void exit() {
                // The current activity finishes first. If it is not HomeActivity, HomeActivity is
                // started with CLEAR_TOP and SINGLE_TOP and an "exit" extra set to true. An
                // existing HomeActivity then has the activities above it cleared and receives this
                // intent.
                activity.finish();
                if (activity.getClass() != HomeActivity.class) {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("exit", true);
                    activity.startActivity(intent);
                }
            }
        });
        updataManager.request(isnotify);
    }
}
