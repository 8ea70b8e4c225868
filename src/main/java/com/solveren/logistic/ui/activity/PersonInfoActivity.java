/*
 * Shows a user's stored verification details (name, line, pay term and four document photos), lets
 * the user switch into edit mode, retake any photo with the camera, and upload the changes. The
 * title button first opens a confirmation that calls setEnable(true) and relabels the button, and
 * the next press runs sendInfo. Replacing a photo records the target slot in mClickImageView and
 * mClickImagePath and launches the camera into a shared temp file. onActivityResult then rescales
 * that file on a worker thread into the slot's own file, and mHandler displays it on the main
 * thread. The isChange flags set there decide which photos previews read locally and which
 * sendInfo attaches.
 */
package com.solveren.logistic.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;
import com.solveren.base.AlertDialog;
import com.solveren.logistic.LoginManager;
import com.solveren.logistic.R;
import com.solveren.logistic.api.RemoteApi;
import com.solveren.logistic.data.Result.BaseResult;
import com.solveren.logistic.data.Result.UserInfoResult;
import com.solveren.logistic.ui.BaseActivity;
import com.solveren.logistic.ui.view.CityListView;
import com.solveren.logistic.utils.IntentParams;
import com.solveren.logistic.utils.Settings;
import com.solveren.logistic.utils.SystemsUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PersonInfoActivity extends BaseActivity {

    @Bind(R.id.name_view)
    EditText nameView;
    @Bind(R.id.line_view)
    CityListView lineView;
    @Bind(R.id.pay_type_view)
    Spinner payTypeView;
    @Bind(R.id.xs_view)
    ImageView xsView;
    @Bind(R.id.js_view)
    ImageView jsView;
    @Bind(R.id.poi_view)
    ImageView poiView;
    @Bind(R.id.yzz_view)
    ImageView yzzView;

    /**
     * Stored details passed in under the "confirm_info" extra. It is null when the extra is
     * absent; the fields then stay blank and no server image is loaded.
     */
    private UserInfoResult.RRinfoBean mConfirmInfo;

    /**
     * Adds zoom to the most recent preview image; each preview replaces it with a new attacher on
     * its new image view.
     */
    PhotoViewAttacher mAttacher;
    /**
     * Shared file the camera writes into for every slot. It is only a source: onActivityResult
     * reads it back and rescales it into the slot's own file.
     */
    String mTempImgPath;
    /**
     * Slot file and view the pending camera capture belongs to, set by the replace choice and kept
     * across recreation; onActivityResult ignores a result while either is null.
     */
    String mClickImagePath;
    ImageView mClickImageView;

    /**
     * Per-slot local files holding the rescaled captures; previews and sendInfo read these paths,
     * never the temp file.
     */
    String mXsImgPath;
    String mJsImgPath;
    String mPoiImgPath;
    String mYyzzImgPath;

    /**
     * Each is set when a camera result arrives for its slot and is never reset; a set flag makes
     * the preview show the local file and makes sendInfo attach it.
     */
    boolean isChangeXsImg;
    boolean isChangeJsImg;
    boolean isChangePoiImg;
    boolean isChangeYyzzImg;

    /**
     * The message codes mHandler handles: the photo is saved, or it could not be read.
     */
    private final static int MESSAGE_IMAGE_FINISH = 0;
    private final static int MESSAGE_IMAGE_FAIL = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_info);
        // The layout must be set first, because bind looks up each bound id in it and fails on a
        // missing one.
        ButterKnife.bind(this);

        // The right title button doubles as a mode switch: its current label tells which action a
        // press means.
        initTitle("认证信息", null, null, "编辑", new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                TextView view = (TextView) v;
                // In read-only mode a press only asks for confirmation; accepting enables the
                // fields and image actions and relabels the button to "上传" so the next press
                // uploads.
                if ("编辑".equals(view.getText().toString())) {
                    new AlertDialog.Builder(PersonInfoActivity.this)
                            .setMessage("确认修改个人认证信息?")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    setEnable(true);
                                    view.setText("上传");
                                }
                            })
                            .create()
                            .show();
                    return;
                } else {
                    // Any label other than "编辑" means edit mode is on, so the press submits.
                    sendInfo();
                }

            }
        });
        mConfirmInfo = (UserInfoResult.RRinfoBean) getIntent().getSerializableExtra("confirm_info");
        // All paths share the temp directory and have fixed names, so a new capture into a slot
        // overwrites that slot's previous file.
        mTempImgPath = Settings.getTempPath() + "temp.jpg";

        mXsImgPath = Settings.getTempPath() + "xs.jpg";
        mJsImgPath = Settings.getTempPath() + "js.jpg";
        mPoiImgPath = Settings.getTempPath() + "poi.jpg";
        mYyzzImgPath = Settings.getTempPath() + "yyzz.jpg";
        // The camera may outlive this screen; the slot it fills is restored.
        if (savedInstanceState != null) {
            mClickImagePath = savedInstanceState.getString("click_path");
            // A saved NO_ID finds no view, so the target stays null and a late camera result is
            // ignored.
            mClickImageView = (ImageView) findViewById(savedInstanceState.getInt("click_view"));
        }
        // The spinner needs its adapter before initView selects the stored pay term, so this call
        // has to come first.
        initPayType();
        initView();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("click_path", mClickImagePath);
        // The view is stored by id because the view object itself does not survive recreation;
        // NO_ID marks that no replace was pending.
        outState.putInt("click_view", mClickImageView == null ? View.NO_ID : mClickImageView.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful capture with a known target slot is handled; a cancelled camera leaves
        // the slot file and its flag unchanged.
        if (requestCode == IntentParams.REQUEST_GET_CAMERA_PICTURE && resultCode == RESULT_OK && mClickImagePath != null && mClickImageView != null) {
            // The target is matched by identity against the four bound views, and only the
            // matching slot's flag is set.
            if (mClickImageView == xsView) {
                isChangeXsImg = true;
            }
            if (mClickImageView == jsView) {
                isChangeJsImg = true;
            }
            if (mClickImageView == poiView) {
                isChangePoiImg = true;
            }
            if (mClickImageView == yzzView) {
                isChangeYyzzImg = true;
            }
            showProgressDialog("正在处理图片");
            // Decoding and rescaling a full camera photo runs off the main thread; the outcome is
            // reported through mHandler, whose messages are handled on the main thread where views
            // can be touched.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = getBitmapFromUrl(mTempImgPath);
                    if (bitmap != null) {
                        // The rescaled photo goes to the slot's own file, so the next capture into
                        // the temp file cannot overwrite it.
                        SystemsUtils.saveBitmap(mClickImagePath, bitmap);
                    }
                    mHandler.sendEmptyMessage(bitmap != null ? MESSAGE_IMAGE_FINISH : MESSAGE_IMAGE_FAIL);
                }
            }).start();
        }
    }

    /**
     * Created during field initialisation on the main thread, so it is bound to the main looper
     * and handleMessage runs there.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A photo finished after the screen was closed has no views left to show it.
            if (isDestroyed()) {
                return;
            }
            if (msg.what == MESSAGE_IMAGE_FAIL) {
                hideProgressDialog();
                showToast("图片处理失败");
            }
            if (msg.what == MESSAGE_IMAGE_FINISH) {
                hideProgressDialog();
                // Both caches are skipped because every capture for a slot reuses the same file
                // path; a cached copy would show the earlier photo.
                Glide.with(PersonInfoActivity.this)
                        .load(mClickImagePath)
                        .fitCenter()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(mClickImageView);
            }
        }
    };

    private void initView() {
        // The screen always opens read-only; only the title button's confirmation turns editing
        // on.
        setEnable(false);
        if (mConfirmInfo != null) {
            nameView.setText(mConfirmInfo.getUr_truename());
            lineView.setText(mConfirmInfo.getUr_customline());
            // Stored pay types start at 1 while spinner positions start at 0: pay type 3 selects
            // position 2, the third entry. sendInfo adds the 1 back.
            payTypeView.setSelection(mConfirmInfo.getUr_paytype() - 1);
            // Each stored image name is fetched from its own server folder; an empty name leaves
            // that slot without a picture.
            if (!mConfirmInfo.getUr_xslicimg().isEmpty()) {
                loadImag(Settings.getRemotImgPath("xsimg/", mConfirmInfo.getUr_xslicimg()), xsView);
            }
            if (!mConfirmInfo.getUr_jslicimg().isEmpty()) {
                loadImag(Settings.getRemotImgPath("jsimg/", mConfirmInfo.getUr_jslicimg()), jsView);
            }
            if (!mConfirmInfo.getUr_poiimg().isEmpty()) {
                loadImag(Settings.getRemotImgPath("poiimg/", mConfirmInfo.getUr_poiimg()), poiView);
            }
            if (!mConfirmInfo.getUr_yyzzimg().isEmpty()) {
                loadImag(Settings.getRemotImgPath("yyzzimg/", mConfirmInfo.getUr_yyzzimg()), yzzView);
            }
        }
    }

    private void initPayType() {
        // Five entries at positions 0 to 4, which map to pay types 1 to 5.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.items_spinner);
        String[] list = new String[]{"7天", "30天", "60天", "90天", "120天"};
        adapter.addAll(list);
        payTypeView.setAdapter(adapter);
    }

    private void sendInfo() {
        // The line is read with getAddress here, while initView filled the same custom view with
        // setText.
        final String name = nameView.getText().toString();
        final String line = lineView.getAddress();
        // Converts the 0-based position back to the 1-based pay type: position 0 sends 1, position
        // 4 sends 5.
        final int payType = payTypeView.getSelectedItemPosition() + 1;
        // When the name check fails only a toast is shown and no request is made.
        if (isNullOrEmpty(name)) {
            showToast("请输入姓名");
        } else {


            // the map key also carries the multipart file name
            Map<String, RequestBody> map = new HashMap<>();

            // Only slots replaced on this screen are attached; an untouched slot has no part in
            // the request, and with no replacements the map is empty.
            if (isChangeXsImg) {
                map.put("ur_xslicimg\"; filename=\"info_xs.jpg", getImgBody(mXsImgPath));
            }
            if (isChangeJsImg) {
                map.put("ur_jslicimg\"; filename=\"info_js.jpg", getImgBody(mJsImgPath));
            }
            if (isChangePoiImg) {
                map.put("ur_poiimg\"; filename=\"info_poi.jpg", getImgBody(mPoiImgPath));
            }
            if (isChangeYyzzImg) {
                map.put("ur_yyzzimg\"; filename=\"info_yyzz.jpg", getImgBody(mYyzzImgPath));
            }
            // The dialog is closed again in onError or onNext, whichever arrives.
            showProgressDialog("正在提交");

            // The user id comes from the current login; name, line and pay type are always sent,
            // photos only as collected above.
            RemoteApi.changeRegisterInfo(LoginManager.getCurrentUser().getU_id(), name, line, payType, map)
                    .subscribe(new Observer<BaseResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();
                            showToast("上传失败");

                        }

                        @Override
                        public void onNext(BaseResult result) {
                            hideProgressDialog();
                            // Success closes the screen; a refused result keeps it open in edit
                            // mode so the user can submit again.
                            if (result.isSuccess()) {
                                showToast("上传成功");
                                finish();
                            } else {
                                showToast("上传失败");

                            }
                        }
                    });
        }
    }

    private void setEnable(boolean isEnable) {
        // Text fields and spinner follow the mode; the image views are clickable in both modes,
        // and only their click action changes.
        nameView.setEnabled(isEnable);
        lineView.setEnabled(isEnable);
        payTypeView.setEnabled(isEnable);

        if (isEnable) {
            // Edit mode: each image opens a two-item chooser, where position 0 previews and
            // position 1 replaces the photo.
            xsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] items = new String[]{"查看", "替换"};
                    new android.app.AlertDialog.Builder(PersonInfoActivity.this)
                            .setItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case 0:
                                            ImageView imageView = new ImageView(PersonInfoActivity.this);

                                            // A replaced image is previewed from its local file,
                                            // otherwise from the server copy if there is one.
                                            if (isChangeXsImg) {
                                                loadImag(mXsImgPath, imageView);
                                            } else if (mConfirmInfo != null) {
                                                loadImag(Settings.getRemotImgPath("xsimg/",
                                                        mConfirmInfo.getUr_xslicimg()), imageView);
                                            }

                                            // The attacher adds pinch zoom to the preview image;
                                            // it is kept in mAttacher, replacing any earlier
                                            // preview's attacher.
                                            mAttacher = new PhotoViewAttacher(imageView);
                                            // The preview is a square whose side comes from the
                                            // image_show_size dimension.
                                            int size = getResources().getDimensionPixelSize(R.dimen.image_show_size);
                                            imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                                            new AlertDialog.Builder(PersonInfoActivity.this)
                                                    .setContentView(imageView)
                                                    .create()
                                                    .show();
                                            break;

                                        case 1:
                                            // The slot is recorded before the camera starts so the
                                            // result can be routed back to it; onSaveInstanceState
                                            // also keeps it.
                                            mClickImageView = xsView;
                                            mClickImagePath = mXsImgPath;
                                            // From Android 6 on, permissions are requested first
                                            // and the camera is started from
                                            // onRequestPermissionsResult; older versions start it
                                            // at once.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(new String[]{
                                                        Manifest.permission.CAMERA,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                }, 0);
                                            } else {
                                                // The camera writes into the shared temp file;
                                                // onActivityResult copies a rescaled version into
                                                // the slot.
                                                SystemsUtils.toCameraActivity(PersonInfoActivity.this, mTempImgPath);

                                            }
                                            break;
                                    }
                                }
                            })
                            .create()
                            .show();
                }
            });
            // Same chooser as the first image, using the js slot's flag, local file and server
            // folder.
            jsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] items = new String[]{"查看", "替换"};
                    new android.app.AlertDialog.Builder(PersonInfoActivity.this)
                            .setItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case 0:
                                            ImageView imageView = new ImageView(PersonInfoActivity.this);

                                            if (isChangeJsImg) {
                                                loadImag(mJsImgPath, imageView);
                                            } else if (mConfirmInfo != null) {
                                                loadImag(Settings.getRemotImgPath("jsimg/",
                                                        mConfirmInfo.getUr_jslicimg()), imageView);
                                            }
                                            mAttacher = new PhotoViewAttacher(imageView);
                                            int size = getResources().getDimensionPixelSize(R.dimen.image_show_size);
                                            imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                                            new AlertDialog.Builder(PersonInfoActivity.this)
                                                    .setContentView(imageView)
                                                    .create()
                                                    .show();
                                            break;

                                        case 1:
                                            mClickImageView = jsView;
                                            mClickImagePath = mJsImgPath;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(new String[]{
                                                        Manifest.permission.CAMERA,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                }, 0);
                                            } else {
                                                SystemsUtils.toCameraActivity(PersonInfoActivity.this, mTempImgPath);
                                            }
                                            break;
                                    }
                                }
                            })
                            .create()
                            .show();
                }
            });
            // Same chooser again, for the poi slot with its own flag, file and folder.
            poiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] items = new String[]{"查看", "替换"};
                    new android.app.AlertDialog.Builder(PersonInfoActivity.this)
                            .setItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case 0:
                                            ImageView imageView = new ImageView(PersonInfoActivity.this);
                                            if (isChangePoiImg) {
                                                loadImag(mPoiImgPath, imageView);
                                            } else if (mConfirmInfo != null) {
                                                loadImag(Settings.getRemotImgPath("poiimg/",
                                                        mConfirmInfo.getUr_poiimg()), imageView);
                                            }

                                            mAttacher = new PhotoViewAttacher(imageView);
                                            int size = getResources().getDimensionPixelSize(R.dimen.image_show_size);
                                            imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                                            new AlertDialog.Builder(PersonInfoActivity.this)
                                                    .setContentView(imageView)
                                                    .create()
                                                    .show();
                                            break;

                                        case 1:
                                            mClickImageView = poiView;
                                            mClickImagePath = mPoiImgPath;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(new String[]{
                                                        Manifest.permission.CAMERA,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                }, 0);
                                            } else {
                                                SystemsUtils.toCameraActivity(PersonInfoActivity.this, mTempImgPath);
                                            }
                                            break;
                                    }
                                }
                            })
                            .create()
                            .show();
                }
            });
            // Same chooser for the last slot; note its flag and file use the yyzz names while the
            // view is yzzView.
            yzzView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] items = new String[]{"查看", "替换"};
                    new android.app.AlertDialog.Builder(PersonInfoActivity.this)
                            .setItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case 0:
                                            ImageView imageView = new ImageView(PersonInfoActivity.this);
                                            if (isChangeYyzzImg) {
                                                loadImag(mYyzzImgPath, imageView);
                                            } else if (mConfirmInfo != null) {
                                                loadImag(Settings.getRemotImgPath("yyzzimg/",
                                                        mConfirmInfo.getUr_yyzzimg()), imageView);
                                            }
                                            mAttacher = new PhotoViewAttacher(imageView);
                                            int size = getResources().getDimensionPixelSize(R.dimen.image_show_size);
                                            imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                                            new AlertDialog.Builder(PersonInfoActivity.this)
                                                    .setContentView(imageView)
                                                    .create()
                                                    .show();
                                            break;

                                        case 1:
                                            mClickImageView = yzzView;
                                            mClickImagePath = mYyzzImgPath;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(new String[]{
                                                        Manifest.permission.CAMERA,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                }, 0);
                                            } else {
                                                SystemsUtils.toCameraActivity(PersonInfoActivity.this, mTempImgPath);
                                            }
                                            break;
                                    }
                                }
                            })
                            .create()
                            .show();
                }
            });
        } else {
            // Read-only mode: a tap only previews the stored server image, with no replace action.
            xsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageView imageView = new ImageView(PersonInfoActivity.this);
                    // Missing confirm info or an empty stored name skips loading, which leaves an
                    // empty image in the dialog.
                    if (mConfirmInfo != null && !"".equals(mConfirmInfo.getUr_xslicimg())) {
                        loadImag(Settings.getRemotImgPath("xsimg/",
                                mConfirmInfo.getUr_xslicimg()), imageView);
                    }
                    mAttacher = new PhotoViewAttacher(imageView);
                    int size = getResources().getDimensionPixelSize(R.dimen.image_show_size);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                    new AlertDialog.Builder(PersonInfoActivity.this)
                            .setContentView(imageView)
                            .create()
                            .show();
                }
            });
            // Same read-only preview, for the js image.
            jsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageView imageView = new ImageView(PersonInfoActivity.this);
                    if (mConfirmInfo != null && !"".equals(mConfirmInfo.getUr_jslicimg())) {
                        loadImag(Settings.getRemotImgPath("jsimg/",
                                mConfirmInfo.getUr_jslicimg()), imageView);
                    }
                    mAttacher = new PhotoViewAttacher(imageView);
                    int size = getResources().getDimensionPixelSize(R.dimen.image_show_size);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                    new AlertDialog.Builder(PersonInfoActivity.this)
                            .setContentView(imageView)
                            .create()
                            .show();
                }
            });
            // Same read-only preview, for the poi image.
            poiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageView imageView = new ImageView(PersonInfoActivity.this);
                    if (mConfirmInfo != null && !"".equals(mConfirmInfo.getUr_poiimg())) {
                        loadImag(Settings.getRemotImgPath("poiimg/",
                                mConfirmInfo.getUr_poiimg()), imageView);
                    }
                    mAttacher = new PhotoViewAttacher(imageView);
                    int size = getResources().getDimensionPixelSize(R.dimen.image_show_size);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                    new AlertDialog.Builder(PersonInfoActivity.this)
                            .setContentView(imageView)
                            .create()
                            .show();
                }
            });
            // Same read-only preview, for the yyzz image.
            yzzView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageView imageView = new ImageView(PersonInfoActivity.this);
                    if (mConfirmInfo != null && !"".equals(mConfirmInfo.getUr_yyzzimg())) {
                        loadImag(Settings.getRemotImgPath("yyzzimg/",
                                mConfirmInfo.getUr_yyzzimg()), imageView);
                    }
                    mAttacher = new PhotoViewAttacher(imageView);
                    int size = getResources().getDimensionPixelSize(R.dimen.image_show_size);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                    new AlertDialog.Builder(PersonInfoActivity.this)
                            .setContentView(imageView)
                            .create()
                            .show();
                }
            });
        }
    }

    /**
     * For a server URL, File(path) names no local file, so lastModified returns 0 and the
     * signature is the constant "0"; such images are cached by URL alone. The placeholder shows
     * until the load completes.
     */
    private void loadImag(String path, ImageView imageView) {
        // A replaced photo rewrites the same local file, so its change time keys the cache.
        Glide.with(PersonInfoActivity.this)
                .load(path)
                .signature(new StringSignature(String.valueOf(new File(path).lastModified())))
                .placeholder(R.drawable.loding)
                .fitCenter()
                .into(imageView);
    }


    /**
     * Scales the photo to fit within 1500x1500, keeping its aspect ratio. For example, 3000x2000
     * gives factors 0.5 and 0.75, and the smaller one, 0.5, yields 1500x1000. A 750x500 photo is
     * scaled up by 2.0 to the same 1500x1000. Returns null when the file cannot be decoded.
     */
    private Bitmap getBitmapFromUrl(String url) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the header: it fills outWidth and outHeight without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        final int width = 1500;
        final int height = 1500;
        // If the file cannot be read, the bounds are -1 and the sample size below computes to 0,
        // which the decoder treats as 1; the second decode then returns null.
        BitmapFactory.decodeFile(url, options);
        options.inJustDecodeBounds = false;
        // Decodes at a fraction that still covers the bound, so a large photo is never held at
        // full size.
        options.inSampleSize = Math.max(options.outWidth / width, options.outHeight / height);
        Bitmap bitmap = BitmapFactory.decodeFile(url, options);
        if (bitmap == null) {
            return null;
        }

        int bitWidth = bitmap.getWidth();
        int bitHeight = bitmap.getHeight();

        // 计算缩放比例
        Matrix matrix = new Matrix();
        float scale = (float) width / bitWidth;
        float scale1 = (float) height / bitHeight;

        // The smaller factor fits both sides: a 2000x1500 decode gives 0.75 and 1.0, so 0.75 is
        // used and the result is 1500x1125.
        if (scale > scale1) {
            scale = scale1;
        }
        matrix.postScale(scale, scale);
        // 得到新的图片
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitWidth, bitHeight, matrix, true);
        // 回收源图片; at scale one the new image is the source itself and is kept
        if (newBitmap != bitmap) {
            bitmap.recycle();
        }

        return newBitmap;
    }

    /**
     * The body is backed by the file at this path; okhttp reads it when the request is written, so
     * the file must exist at that moment.
     */
    private static RequestBody getImgBody(String path) {
        File file = new File(path);
        return RequestBody.create(MediaType.parse("image/jpeg; charset=UTF-8"), file);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The indices follow the order of the requested array: camera first, then storage. The
        // request code is not checked; every request in this class uses 0. An interrupted request
        // delivers no results and counts as refused.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showToast("请授权使用摄像头");
        } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            showToast("请授权使用SD Card");
        } else {
            // Both permissions granted: the camera starts, with the target slot already recorded
            // by the replace choice.
            SystemsUtils.toCameraActivity(this, mTempImgPath);
        }
    }
}
