/*
 * Checks the installed app version against the server version held by VersionModel, offers an
 * update dialog, downloads the package on a background thread and hands it to the system
 * installer. Download progress and the final result travel as messages through
 * ObserverUtil.notifyView, and the activity is expected to route them back into handleOtherMessage
 * on its own thread, where the progress dialog is updated. The fields versionName, progressDialog
 * and downCancel are shared between the dialog callbacks, the download thread and the message
 * handler, so showDialog must have created progressDialog before any download message arrives.
 */
package com.zenmevo.yppatient.utils;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.abase.common.GKLog;
import com.zenmevo.abase.util.ObserverUtil;
import com.zenmevo.abase.util.OkHttpUtil;
import com.zenmevo.abase.widget.DialogFactory;
import com.zenmevo.yppatient.entity.VersionEntity;
import com.zenmevo.yppatient.model.VersionModel;
import com.linsh.utilseverywhere.SharedPreferenceUtils;
import com.squareup.okhttp.Response;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;

public class VersionUtil {
    private static final String TAG = VersionUtil.class.getName();
    private BaseActivity activity;
    private Dialog mDialog;
    private ProgressDialog progressDialog;
    private int versionCode;
    private String versionName;
    /**
     * Volatile because the dismiss listener writes it on the UI thread while the download thread
     * polls it between chunks.
     */
    private volatile boolean downCancel = false;
    /**
     * Message codes sent through ObserverUtil.notifyView and matched in handleOtherMessage; all
     * four are negative and distinct.
     */
    public final int DOWNLOAD_CANCEL = -103;
    public final int DOWNLOAD_FINISH = -102;
    public final int DOWNLOAD_UPDATE_PROGRESS = -101;
    public final int DOWNLOAD_SET_PROGRESS = -100;

    public VersionUtil(BaseActivity activity) {
        this.activity = activity;
        getPackInfo();
    }

    /**
     * Reads the installed package's version. If the lookup fails, versionCode stays 0 and
     * versionName stays null, so any server version code above 0 counts as newer.
     */
    private void getPackInfo() {
        PackageManager packageManager = activity.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * The message content is ignored; any data-update message simply re-runs the version check and
     * the dialog.
     */
    public void handleDataUpdateMessage(Message message) {
        showDialog();
    }

    /**
     * Returns the installed version name until a download starts, after which downFile replaces it
     * with the downloaded file's name.
     */
    public String getVersion() {
        return versionName;
    }

    /**
     * Example: installed code 12 and server code 13 gives true; an equal or lower server code
     * gives false.
     */
    public boolean hasNewVersion() {
        return versionCode < VersionModel.getInstance().getVersion().getVersioncode();
    }

    private void showDialog() {
        final VersionEntity.Version version = VersionModel.getInstance().getVersion();
        if (version == null) {
            return;
        }
        // Both branches store the result, so other screens can read the "newVersion" flag and the
        // version name without checking again. With no newer version the stored name is cleared
        // and no dialog is shown.
        if (hasNewVersion()) {
            SharedPreferenceUtils.putBoolean("newVersion", true);
            SharedPreferenceUtils.putString("version",version.getVersionname());
        }else {
            SharedPreferenceUtils.putBoolean("newVersion", false);
            SharedPreferenceUtils.putString("version", "");
            return;
        }
        // Server content carries literal backslash-n pairs, which are turned into real line breaks
        // before display.
        mDialog = DialogFactory.showMessageDialogTwo(activity, "立即更新", "新版本\n" + version.getContent().replace("\\n", "\n"),
                Gravity.LEFT | Gravity.CENTER_VERTICAL, new View.OnClickListener() {
                    // Confirm handler: replaces the prompt with a horizontal progress dialog and
                    // starts the download from the version's URL.
                    @Override
                    public void onClick(View v) {
                        DialogFactory.dismissDialog(mDialog);

                        progressDialog = new ProgressDialog(activity);
                        progressDialog.setTitle("正在下载");
                        progressDialog.setMessage("请稍候...");
                        // The only button on the progress dialog dismisses it, which trips the
                        // dismiss listener below and so cancels the download.
                        progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                progressDialog.dismiss();
                            }
                        });
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        // Any dismissal, by the button or otherwise, sets downCancel; the download
                        // thread notices it at its next read.
                        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                downCancel = true;
                            }
                        });
                        String downloadString = version.getUrl();
                        GKLog.e("查看数据downloadString",""+downloadString);
                        progressDialog.show();
                        downFile(downloadString);
                    }
                }, new View.OnClickListener() {
                    // Decline handler: when the update is forced (isforce == 1) the process is
                    // ended instead of letting the user continue; otherwise the prompt just
                    // closes.
                    @Override
                    public void onClick(View v) {
                        if (version.getIsforce() == 1) {
                            // On SDK levels 1 through 7 the package is restarted through
                            // ActivityManager; later levels kill the process and exit the VM.
                            if (Build.VERSION.SDK_INT == 1 || Build.VERSION.SDK_INT == 2 || Build.VERSION.SDK_INT == 3 || Build.VERSION.SDK_INT == 4 || Build.VERSION.SDK_INT == 5 || Build.VERSION.SDK_INT == 6 || Build.VERSION.SDK_INT == 7) {
                                ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                                am.restartPackage(activity.getPackageName());
                            } else {
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            }
                        }
                        DialogFactory.dismissDialog(mDialog);
                    }
                });
        // Non-cancelable, so back or an outside tap cannot skip the choice, which matters for
        // forced updates.
        mDialog.setCancelable(false);
    }

    /**
     * Resets the cancel flag before the thread starts, so a cancel from an earlier download does
     * not abort this one.
     */
    private void downFile(final String url) {
        downCancel = false;
        progressDialog.show();

        new Thread() {
            public void run() {
                InputStream is = null;
                FileOutputStream fileOutputStream = null;
                try {
                    // Example: ".../app-2.3.apk" gives type "apk" and name "app-2.3". A URL with
                    // no dot makes the second substring throw, which ends in the catch block as a
                    // cancel.
                    String type = url.substring(url.lastIndexOf(".") + 1, url.length()).toLowerCase();
                    String versonName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
                    Response response = OkHttpUtil.getAsyn(url);
                    // contentLength is -1 when the server sends no length. It is still posted, and
                    // the per-chunk progress updates below are then skipped.
                    int length = (int) response.body().contentLength();
                    setProgressBarSize(length);
                    is = response.body().byteStream();
                    if (is != null) {

                        int currentLength = 0;
                        // Stores the file name in versionName because update() later rebuilds the
                        // same path from it.
                        versionName = versonName + "." + type;
                        File file = new File(downloadDir(),
                                versionName);
                        fileOutputStream = new FileOutputStream(file);

                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            // Cancellation is checked once per 1024-byte chunk. Returning here
                            // still runs the finally block, which closes both streams, and leaves
                            // the partial file on disk.
                            if (downCancel) {
                                ObserverUtil.notifyView(activity, DOWNLOAD_CANCEL, 7);
                                return;
                            }
                            fileOutputStream.write(buffer, 0, len);
                            currentLength += len;
                            if (length > 0) {
                                updateProgressBar(currentLength);
                            }
                        }
                    }
                    fileOutputStream.flush();
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    // Posted only after the file is flushed and closed, so update() sees the
                    // complete file.
                    ObserverUtil.notifyView(activity, DOWNLOAD_FINISH, 7);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, from parsing the URL to network or disk errors, is reported as
                    // a cancel.
                    ObserverUtil.notifyView(activity, DOWNLOAD_CANCEL, 7);
                } finally {
                    closeQuietly(fileOutputStream);
                    closeQuietly(is);
                }
            }
        }.start();
    }

    /**
     * Swallows close errors, so one failing stream does not stop the other from being closed in
     * the finally block.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Must run after a completed downFile, since it finds the file through versionName. A missing
     * file ends the method quietly with no install.
     */
    void update() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File f = new File(downloadDir(), versionName);
        if (!f.exists()) {
            return;
        }
        // A package that fails the signature check is deleted rather than offered to the
        // installer.
        if (!isSignedLikeThisApp(f)) {
            f.delete();
            return;
        }
        intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
        activity.startActivity(intent);
        // After handing the package to the installer, the app ends its own process, using the same
        // SDK split as the forced-update path.
        if (Build.VERSION.SDK_INT == 1 || Build.VERSION.SDK_INT == 2 || Build.VERSION.SDK_INT == 3 || Build.VERSION.SDK_INT == 4 || Build.VERSION.SDK_INT == 5 || Build.VERSION.SDK_INT == 6 || Build.VERSION.SDK_INT == 7) {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            am.restartPackage(activity.getPackageName());
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * Prefers the app-specific external files directory. When that returns null, it falls back to
     * the shared external storage root.
     */
    private File downloadDir() {
        File dir = activity.getExternalFilesDir(null);
        return dir != null ? dir : Environment.getExternalStorageDirectory();
    }

    /**
     * Accepts the file only when it parses as a package, has this app's package name, carries at
     * least one signature, and its signature array equals the installed app's element by element
     * and in order.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = activity.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !activity.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Both progress helpers send a byte count in a Bundle; handleOtherMessage reads it back under
     * the "count" key.
     */
    void updateProgressBar(int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        ObserverUtil.notifyView(activity, DOWNLOAD_UPDATE_PROGRESS, 7, null, bundle);
    }

    void setProgressBarSize(int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        ObserverUtil.notifyView(activity, DOWNLOAD_SET_PROGRESS, 7, null, bundle);
    }

    /**
     * Runs on the thread that receives the posted messages and needs progressDialog to exist.
     */
    public void handleOtherMessage(Message msg) {
        switch (msg.what) {
            case DOWNLOAD_FINISH:
                Toast.makeText(activity, "下载完成", Toast.LENGTH_SHORT).show();
                // hide() rather than dismiss() leaves the dismiss listener, and so downCancel,
                // untouched.
                progressDialog.hide();
                update();
                break;
            case DOWNLOAD_SET_PROGRESS:
                if (msg.obj instanceof Bundle) {
                    Bundle bundle = (Bundle) msg.obj;
                    int count = bundle.getInt("count");
                    // Sizes are shown in whole KiB by integer division: 5,242,880 bytes gives a
                    // max of 5120, and an unknown length of -1 gives 0.
                    progressDialog.setMax(count / 1024);
                }
                break;
            case DOWNLOAD_UPDATE_PROGRESS:
                if (msg.obj instanceof Bundle) {
                    Bundle bundle = (Bundle) msg.obj;
                    int count = bundle.getInt("count");
                    progressDialog.setProgress(count / 1024);
                }
                break;
            case DOWNLOAD_CANCEL:
                Toast.makeText(activity, "取消下载", Toast.LENGTH_SHORT).show();
                progressDialog.hide();
                break;
        }
    }
}
