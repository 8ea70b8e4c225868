/*
 * Hosts the main screen: three fragments share one container, and the radio buttons switch which
 * one is visible. mCurrentId records the shown tab so that activity results and permission results
 * reach that tab's fragment. On creation the screen registers the user's push tag and alias, then
 * asks the server for app info. If the server version is newer, the user may download the package,
 * which must match this app's package name and signatures before the installer opens. The download
 * runs on an OkHttp thread and reports back through mHandler, and pressing back twice within 1.5
 * seconds leaves the screen.
 */
package com.solveren.logistic.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.solveren.base.AlertDialog;
import com.solveren.logistic.LoginManager;
import com.solveren.logistic.R;
import com.solveren.logistic.api.RemoteApi;
import com.solveren.logistic.data.Result.AppInfoResult;
import com.solveren.logistic.data.UserBean;
import com.solveren.logistic.ui.BaseFragmentActivity;
import com.solveren.logistic.ui.fragment.BillFragment;
import com.solveren.logistic.ui.fragment.DemandFragment;
import com.solveren.logistic.ui.fragment.PersonFragment;
import com.solveren.logistic.utils.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observer;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener{

    /**
     * ButterKnife.bind in onCreate fills these fields, and they are package-private so the binder
     * can assign them.
     */
    @Bind(R.id.frame_view)
    FrameLayout frameView;
    @Bind(R.id.info_view)
    RadioButton infoView;
    @Bind(R.id.bill_view)
    RadioButton billView;
    @Bind(R.id.person_view)
    RadioButton personView;

    private FragmentManager mFragmentManager;
    private DemandFragment mDemandFragment;
    private BillFragment mBillFragment;
    private PersonFragment mPersonFragment;
    /**
     * Id of the checked radio button; after initFragment it is info_view, bill_view or
     * person_view, and onClick, onActivityResult and onRequestPermissionsResult branch on it.
     */
    private int mCurrentId;

    /**
     * Time in milliseconds of the previous back press; zero means no press yet, so the first press
     * always shows the toast.
     */
    private long mLastBack = 0;
    /**
     * What codes for mHandler: 1 runs the signature check and install, and 2 reports a failed
     * download.
     */
    private final int MSG_APK_UPDATE = 1;
    private final int MSG_APK_FAIL = 2;

    /**
     * The download callback runs on an OkHttp worker thread, so it posts here to hide the dialog
     * and start the install, or show the failure, on the main thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_APK_UPDATE) {//更新安装应用
                hideProgressDialog();
                // The file name must match the one loadApp writes; a package that fails the check
                // is deleted rather than left on storage.
                File file = new File(Settings.getAppRootPath(), "logistics.apk");
                if (isSignedLikeThisApp(file)) {
                    installAPK(Uri.fromFile(file));
                } else {
                    file.delete();
                    showToast("安装包校验失败");
                }
            }
            if (msg.what == MSG_APK_FAIL) {
                hideProgressDialog();
                showToast("下载失败,请检查网络");
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initFragment();
        initClickView();

        // getCurrentUser is used without a null check, so this screen expects a logged-in user to
        // be set before it starts.
        final UserBean user = LoginManager.getCurrentUser();
        // The tag is the first two space-separated words of the custom line joined without a
        // space, e.g. "X Y Z" gives "XY"; a single word is the tag by itself.
        if (user.getUr_customline() != null && !user.getUr_customline().equals("")) {
            String[] strs = user.getUr_customline().split(" ");
            String tag = strs.length > 1 ? strs[0] + strs[1] : strs[0];
            Set<String> set = new HashSet<>();
            set.add(tag);
            // Both callbacks ignore their result, so registration errors are not reported.
            JPushInterface.setTags(this, set, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {

                }
            });
            // The alias is the user's phone number, and like the tag it is set only when the
            // custom line is non-empty.
            String phone = LoginManager.getCurrentUser().getU_phone();
            JPushInterface.setAlias(this, phone, new TagAliasCallback() {

                @Override
                public void gotResult(int i, String s, Set<String> set) {

                }
            });
        }
        // The version check runs on every creation of this screen.
        updateApp();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // To return to login, callers start this activity with FLAG_ACTIVITY_CLEAR_TOP and the
        // boolean extra finish set to true. If either one is missing, the screen stays as it is.
        int flags = intent.getFlags();
        if ((Intent.FLAG_ACTIVITY_CLEAR_TOP & flags) != 0 && intent.getBooleanExtra("finish", false)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Adds all three fragments to frame_view in one transaction and keeps them, so switching tabs
     * only hides and shows them and never recreates them. The demand fragment starts visible, and
     * mCurrentId is set to its button to match.
     */
    private void initFragment() {
        mDemandFragment = new DemandFragment();
        mBillFragment = new BillFragment();
        mPersonFragment = new PersonFragment();
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frame_view,mPersonFragment);
        fragmentTransaction.add(R.id.frame_view,mBillFragment);
        fragmentTransaction.add(R.id.frame_view,mDemandFragment);
        fragmentTransaction.hide(mPersonFragment);
        fragmentTransaction.hide(mBillFragment);
        fragmentTransaction.show(mDemandFragment);
        fragmentTransaction.commit();
        infoView.setChecked(true);
        mCurrentId = R.id.info_view;
    }

    private void initClickView() {
        infoView.setOnClickListener(this);
        billView.setOnClickListener(this);
        personView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicking the tab already shown does nothing. Otherwise one transaction hides the current
        // tab's fragment and shows the clicked one. For example, going from info_view to bill_view
        // hides the demand fragment and shows the bill fragment.
        if(mCurrentId != v.getId()) {
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            switch (mCurrentId) {
                case R.id.info_view:
                    fragmentTransaction.hide(mDemandFragment);
                    break;
                case R.id.bill_view:
                    fragmentTransaction.hide(mBillFragment);
                    break;
                case R.id.person_view:
                    fragmentTransaction.hide(mPersonFragment);
                    break;
                // An unrecognised current id is treated as the demand tab being shown.
                default:
                    fragmentTransaction.hide(mDemandFragment);
                    mCurrentId = R.id.info_view;
                    break;
            }
            switch (v.getId()) {
                case R.id.info_view:
                    fragmentTransaction.show(mDemandFragment);
                    break;
                case R.id.bill_view:
                    fragmentTransaction.show(mBillFragment);
                    break;
                case R.id.person_view:
                    fragmentTransaction.show(mPersonFragment);
                    break;
                default:
                    fragmentTransaction.show(mDemandFragment);
                    mCurrentId = R.id.info_view;
                    break;
            }
            // Recorded before the commit so that later clicks and forwarded results see the new
            // tab.
            mCurrentId = v.getId();
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the fragment of the tab now shown receives the result. A fragment that started a
        // request must therefore still be visible when the result arrives.
        switch (mCurrentId) {
            case R.id.info_view:
                mDemandFragment.onActivityResult(requestCode,resultCode,data);
                break;
            case R.id.bill_view:
                mBillFragment.onActivityResult(requestCode,resultCode,data);
                break;
            case R.id.person_view:
                mPersonFragment.onActivityResult(requestCode,resultCode,data);
                break;
            default:
                mDemandFragment.onActivityResult(requestCode,resultCode,data);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // For example, presses at 0 ms and 1000 ms leave a gap of 1000, which is not above 1500,
        // so the second press exits; a gap of 2000 shows the toast again. mLastBack is updated on
        // every press, so each toast restarts the window.
        long current = System.currentTimeMillis();
        if (current - mLastBack > 1500) {
            showToast("连续按两次返回健退出APP");
        } else {
            super.onBackPressed();
        }
        mLastBack = current;
    }

    private void updateApp() {
        // Errors and an unsuccessful result are both ignored, so a failed check shows nothing.
        RemoteApi.getAppInfo()
                .subscribe(new Observer<AppInfoResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final AppInfoResult result) {
                        if (result.isSuccess()) {
                            String currentStr = getAppVersionName(MainActivity.this);
                            // When the installed version name cannot be read, no comparison is
                            // made.
                            if (currentStr != null) {
                                // Versions are compared as three dot-separated integers, major
                                // first, and an update is offered only when the server's version
                                // is greater. Current 1.2.3 against server 1.3.0: the majors are
                                // equal and minor 2 is not above 3, so no branch clears isUpdate
                                // and the dialog shows. Current 1.10.0 against 1.9.5 stops at
                                // minor 10 > 9. Fewer than three parts or a non-numeric part
                                // throws inside the try and is caught, so no dialog appears.
                                String[] cStrs = currentStr.split("\\.");
                                String[] nStrs = result.getAppinfo().getSapp_version().split("\\.");
                                try {
                                    boolean isUpdate = true;
                                    if (Integer.parseInt(cStrs[0]) > Integer.parseInt(nStrs[0])) {
                                        isUpdate = false;
                                    } else if (Integer.parseInt(cStrs[0]) == Integer.parseInt(nStrs[0]) && Integer.parseInt(cStrs[1]) > Integer.parseInt(nStrs[1])) {
                                        isUpdate = false;
                                    } else if (Integer.parseInt(cStrs[0]) == Integer.parseInt(nStrs[0]) && Integer.parseInt(cStrs[1]) == Integer.parseInt(nStrs[1]) && Integer.parseInt(cStrs[2]) > Integer.parseInt(nStrs[2])) {
                                        isUpdate = false;
                                    } else if (Integer.parseInt(cStrs[0]) == Integer.parseInt(nStrs[0]) && Integer.parseInt(cStrs[1]) == Integer.parseInt(nStrs[1]) && Integer.parseInt(cStrs[2]) == Integer.parseInt(nStrs[2])) {
                                        isUpdate = false;
                                    }
                                    if (isUpdate) {
                                        // Confirming shows a progress dialog, which mHandler hides
                                        // when the download ends, whether it succeeds or fails.
                                        new AlertDialog.Builder(MainActivity.this).setMessage("有新版本APP,是否更新").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                showProgressDialog("正在下载");
                                                loadApp(result.getAppinfo().getSapp_appurl());
                                            }
                                        }).create().show();
                                    }
                                } catch (Exception e) {

                                }
                            }

                        }
                    }
                });
    }
    /**
     * Returns the installed versionName, or null if the lookup throws.
     */
    public String getAppVersionName(Context context) {
        String versionName = null;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }



    /**
     * Streams the response into logistics.apk under the app root path, replacing any earlier file.
     * The install message is sent only if the copy and both closes succeed; otherwise, and on
     * onFailure, the failure message is sent.
     */
    private void loadApp(String url) {
        OkHttpClient client = new OkHttpClient.Builder().build();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(MSG_APK_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The stream is read in 2048-byte chunks until read returns -1.
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                boolean isNext = true;
                // 储存下载文件的目录
                String savePath = Settings.getAppRootPath();
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    long sum = 0;

                    File file = new File(savePath, "logistics.apk");
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {

                        fos.write(buf, 0, len);
                        sum += len;

                    }
                    fos.flush();
                } catch (Exception e) {
                    isNext = false;
                } finally {
                    // Each close has its own try, so a failure closing the input still lets the
                    // output close. Either close failing turns the outcome into the failure
                    // message.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        isNext = false;
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        isNext = false;
                    }
                    if (isNext) {
                        Message msg = new Message();
                        msg.what = MSG_APK_UPDATE;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(MSG_APK_FAIL);
                    }
                }
            }
        });
    }

    /**
     * Returns true only when the file parses as a package with this app's package name and its set
     * of signing certificates equals the installed app's set. Comparing as sets ignores order. A
     * file that does not parse gives a null archive and so false, and any exception also gives
     * false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            if (!getPackageName().equals(archive.packageName)) {
                return false;
            }
            Set<Signature> archiveSigs = new HashSet<>(Arrays.asList(archive.signatures));
            Set<Signature> installedSigs = new HashSet<>(Arrays.asList(installed.signatures));
            return archiveSigs.equals(installedSigs);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Opens the system package installer for the file and then finishes this screen. setData and
     * setType each clear the other's value, so setDataAndType is what leaves both set.
     */
    private void installAPK(Uri apk) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setType("application/vnd.android.package-archive");
        intent.setData(apk);
        intent.setDataAndType(apk,
                "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded the same way as onActivityResult, only to the fragment of the current tab.
        switch (mCurrentId) {
            case R.id.info_view:
                mDemandFragment.onRequestPermissionsResult(requestCode,permissions,grantResults);
                break;
            case R.id.bill_view:
                mBillFragment.onRequestPermissionsResult(requestCode,permissions,grantResults);
                break;
            case R.id.person_view:
                mPersonFragment.onRequestPermissionsResult(requestCode,permissions,grantResults);
                break;
            default:
                mDemandFragment.onRequestPermissionsResult(requestCode,permissions,grantResults);
                break;
        }
    }
}
