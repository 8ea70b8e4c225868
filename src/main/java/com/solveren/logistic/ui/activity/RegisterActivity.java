/*
 * Runs a registration form with two flows. The first checks phone, SMS code, password and
 * confirmation, name, a line address from CityListView and a payment term, then sends them through
 * RemoteApi with up to four document photos as multipart parts. The photo flow goes takePicture,
 * then an optional runtime permission step, then the camera, then onActivityResult, which scales
 * and saves the picture on a worker thread and reports back through mHandler. mHandler also drives
 * the once-a-second countdown after an SMS code request. The countdown value, the per-slot loaded
 * flags and the pending slot (mClickImageView with mClickImagePath) are the state these paths
 * share.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solveren.base.AlertDialog;
import com.solveren.logistic.R;
import com.solveren.logistic.api.RemoteApi;
import com.solveren.logistic.data.Result.BaseResult;
import com.solveren.logistic.data.Result.RegisterResult;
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

public class RegisterActivity extends BaseActivity {

  /**
   * What codes mHandler handles: a one-second countdown tick, the signal that a captured photo
   * has been scaled and saved, and the signal that it could not be read.
   */
  private static final int MESSAGE_TIME = 0;
  private static final int MESSAGE_IMAGE_FINISH = 1;
  private static final int MESSAGE_IMAGE_FAIL = 2;

  @Bind(R.id.phone_view) EditText phoneView;
  @Bind(R.id.password_view) EditText passwordView;
  @Bind(R.id.confirm_view) EditText confirmView;
  @Bind(R.id.validate_view) EditText validateView;
  @Bind(R.id.name_view) EditText nameView;
  @Bind(R.id.time_view) TextView timeView;
  @Bind(R.id.register_view) Button registerView;
  @Bind(R.id.contract_view) TextView contractView;
  @Bind(R.id.pay_type_view) Spinner payTypeView;
  @Bind(R.id.xs_view) ImageView xsView;
  @Bind(R.id.js_view) ImageView jsView;
  @Bind(R.id.poi_view) ImageView poiView;
  @Bind(R.id.yzz_view) ImageView yzzView;
  @Bind(R.id.line_view) CityListView lineView;

  /**
   * Seconds left on the SMS-code countdown. 0 means no countdown is running and the code view can
   * be tapped. getValidate sets it to 60, and each MESSAGE_TIME tick lowers it by one.
   */
  private int mTime = 0;

  /**
   * One flag per photo slot, set to true once a photo for that slot is saved. register()
   * requires only the xs and js flags; poi and yyzz are uploaded only when set.
   */
  boolean isLoadXsImg;
  boolean isLoadJsImg;
  boolean isLoadPoiImg;
  boolean isLoadYyzzImg;

  /**
   * Shared file the camera writes its raw picture to. Every slot uses it, so each new shot
   * overwrites the previous raw picture before that picture is scaled into the slot's own file.
   */
  String mTempImgPath;

  /**
   * Per-slot files holding the scaled photos, all set in initView. register() uploads from them
   * and the view dialogs load from them.
   */
  String mXsImgPath;

  String mJsImgPath;

  String mPoiImgPath;

  String mYyzzImgPath;

  /**
   * Target file and view of the photo being taken. takePicture sets them, and onActivityResult and
   * the handler read them. They are written to the saved state so that a camera result arriving
   * after the activity was recreated still reaches the right slot.
   */
  String mClickImagePath;

  ImageView mClickImageView;

  /**
   * Zoom attacher of the latest preview. Each view dialog replaces it with one bound to its own
   * new ImageView.
   */
  PhotoViewAttacher mAttacher;

  /**
   * Created during field initialisation on the main thread, so its messages run there. This lets
   * the worker thread and the delayed countdown update views through it.
   */
  private Handler mHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      // A photo finished after the screen was closed has no views left to show it.
      if (isDestroyed()) {
        return;
      }
      // Example: getValidate sets 60 and shows the 60-second text. The first tick makes it 59 and
      // schedules the next tick. The tick that reaches 0 restores the prompt text, re-enables the
      // view and schedules nothing further, which ends the chain.
      if (msg.what == MESSAGE_TIME) {
        mTime--;
        timeView.setText("" + mTime);
        if (mTime <= 0) {
          mTime = 0;
          timeView.setText("获取验证码");
          timeView.setEnabled(true);
        } else {
          timeView.setText(mTime + "秒");
          mHandler.sendEmptyMessageDelayed(MESSAGE_TIME, 1000);
        }
      }
      // mClickImageView is compared by reference against each bound view, so only the flag of the
      // slot that was just shot is set.
      if (msg.what == MESSAGE_IMAGE_FINISH) {
        hideProgressDialog();
        if (mClickImageView == xsView) {
          isLoadXsImg = true;
        }
        if (mClickImageView == jsView) {
          isLoadJsImg = true;
        }
        if (mClickImageView == poiView) {
          isLoadPoiImg = true;
        }
        if (mClickImageView == yzzView) {
          isLoadYyzzImg = true;
        }
        // Memory and disk caching are skipped because a retake rewrites the same file path. A
        // cached copy would keep showing the older photo.
        Glide.with(RegisterActivity.this)
            .load(mClickImagePath)
            .fitCenter()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(mClickImageView);
      }
      // Sent when the raw picture could not be decoded. Nothing is saved, so the slot keeps its
      // previous flag and image.
      if (msg.what == MESSAGE_IMAGE_FAIL) {
        hideProgressDialog();
        showToast("图片处理失败");
      }
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register);
    // Fills the @Bind fields from the layout just set. Every listener and init step below depends
    // on those fields being non-null.
    ButterKnife.bind(this);
    initTitle("用户注册");
    contractView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(RegisterActivity.this, ContractActivity.class);
        startActivity(intent);
      }
    });
    timeView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        getValidate();
      }
    });
    registerView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        register();
      }
    });
    // initView has to run before any photo is taken, because it sets the file paths that
    // takePicture and onActivityResult use.
    initPayType();
    initView();
    // The camera may outlive this screen; the slot it fills is restored.
    if (savedInstanceState != null) {
      mClickImagePath = savedInstanceState.getString("click_path");
      // If no slot was pending, the stored id is View.NO_ID and findViewById returns null.
      // onActivityResult then ignores any camera result.
      mClickImageView = (ImageView) findViewById(savedInstanceState.getInt("click_view"));
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("click_path", mClickImagePath);
    // Stores the slot as its view id, because the view object itself cannot go into a Bundle.
    // onCreate resolves it back after recreation.
    outState.putInt("click_view", mClickImageView == null ? View.NO_ID : mClickImageView.getId());
  }

  /**
   * Only a successful result for REQUEST_GET_CAMERA_PICTURE is handled. Anything else leaves the
   * slot's previous image in place.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == IntentParams.REQUEST_GET_CAMERA_PICTURE && resultCode == RESULT_OK) {
      // Both are set by takePicture. If either is missing there is no slot to fill, and the result
      // is dropped without a dialog.
      if (mClickImagePath != null && mClickImageView != null) {
        showProgressDialog("正在处理图片");
        // Decoding and scaling a camera picture is slow, so it runs off the main thread. The
        // thread touches no views and only posts one message to mHandler when done.
        new Thread(new Runnable() {
          @Override public void run() {
            // Reads the shared raw picture, not the slot file. saveBitmap then writes the scaled
            // copy to the slot's own path, which is what gets previewed and uploaded.
            Bitmap bitmap = getBitmapFromUrl(mTempImgPath);
            if (bitmap != null) {
              SystemsUtils.saveBitmap(mClickImagePath, bitmap);
            }
            mHandler.sendEmptyMessage(bitmap != null ? MESSAGE_IMAGE_FINISH : MESSAGE_IMAGE_FAIL);
          }
        }).start();
      }
    }
  }

  @Override protected void onDestroy() {
    // Drops pending countdown ticks and photo results so that none of them runs after destruction.
    // A worker that posts after this point is caught by the isDestroyed check in handleMessage.
    mHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // Indexes follow the order passed to requestPermissions: 0 is CAMERA, 1 is
    // WRITE_EXTERNAL_STORAGE. The camera starts only when both are granted.
    // An interrupted request delivers no results and counts as refused.
    if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
      showToast("请授权使用摄像头");
    } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED) {
      showToast("请授权使用SD Card");
    } else {
      // The slot was already recorded by takePicture before permissions were requested, so only
      // the shared raw path is passed to the camera.
      SystemsUtils.toCameraActivity(this, mTempImgPath);
    }
  }

  /**
   * Checks the fields in a fixed order: phone, code, password present, password at least 6
   * characters, confirmation present, both passwords equal, name, then the xs and js photos. The
   * first failing check shows its toast and nothing is sent.
   */
  private void register() {
    String phonenum = phoneView.getText().toString();
    String passwd1 = passwordView.getText().toString();
    String passwd2 = confirmView.getText().toString();
    String phonever = validateView.getText().toString();
    String name = nameView.getText().toString();
    String line = lineView.getAddress();
    // Spinner positions 0 to 4 become codes 1 to 5. For example, the third entry (index 2) is sent
    // as "3".
    int payType = payTypeView.getSelectedItemPosition() + 1;
    if (isNullOrEmpty(phonenum)) {
      showToast("请填写手机号");
    } else if (isNullOrEmpty(phonever)) {
      showToast("请填写验证码");
    } else if (isNullOrEmpty(passwd1)) {
      showToast("请填写密码");
    } else if (passwd1.length() < 6) {
      showToast("请设置6-15位密码");
    } else if (isNullOrEmpty(passwd2)) {
      showToast("请确认密码");
    } else if (!passwd1.equals(passwd2)) {
      showToast("密码不一致");
    } else if (isNullOrEmpty(name)) {
      showToast("请填写姓名");
    } else if (!isLoadXsImg) {
      showToast("请拍摄行使证照片");
    } else if (!isLoadJsImg) {
      showToast("请拍摄驾驶证照片");
    } else {
      // Map keys carry the multipart file name after the form field name
      Map<String, RequestBody> map = new HashMap<>();
      // The xs and js parts are always present here, because the checks above already required
      // both flags.
      map.put("ur_xslicimg\"; filename=\"info_xs.jpg", getImgBody(mXsImgPath));
      map.put("ur_jslicimg\"; filename=\"info_js.jpg", getImgBody(mJsImgPath));
      // The poi and yyzz parts are added only when their flags are set, so an optional photo that
      // was never taken sends no part at all.
      if (isLoadPoiImg) {
        map.put("ur_poiimg\"; filename=\"info_poi.jpg", getImgBody(mPoiImgPath));
      }
      if (isLoadYyzzImg) {
        map.put("ur_yyzzimg\"; filename=\"info_yyzz.jpg", getImgBody(mYyzzImgPath));
      }
      showProgressDialog("正在注册");
      // The call is made on the current thread and its callbacks update views, so RemoteApi's
      // observable must deliver results on the main thread.
      RemoteApi.register(phonenum, phonever, passwd1, passwd2, name, line, "" + payType, map)
          .subscribe(new Observer<RegisterResult>() {
            @Override public void onCompleted() {

            }

            // Any failure, whatever its cause, gets the same network message. The progress dialog
            // is hidden on both the error path and the result path.
            @Override public void onError(Throwable e) {
              hideProgressDialog();
              showToast("请检查网络情况");
            }

            @Override public void onNext(RegisterResult result) {
              hideProgressDialog();
              // On success the screen closes. Otherwise the server's error text is shown and the
              // form stays filled for another attempt.
              if (result.isSuccess()) {
                showToast("注册成功");
                finish();
              } else {
                showToast(result.getError());
              }
            }
          });
    }
  }

  /**
   * Requests an SMS code and starts a 60-second countdown. Taps while mTime is above 0 do nothing.
   * The countdown runs whatever the request returns; a failure is shown as a toast.
   */
  private void getValidate() {
    String phone = phoneView.getText().toString();
    if (isNullOrEmpty(phone)) {
      showToast("请先填写手机号");
    } else {
      // Setting mTime before the request is sent means a second tap made while the request is
      // still pending is already ignored.
      if (mTime <= 0) {
        mTime = 60;
        RemoteApi.getValidate(phone).subscribe(new Observer<BaseResult>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            showToast("获取验证码失败,请检查网络");
          }

          @Override public void onNext(BaseResult result) {
            if (!result.isSuccess()) {
              showToast(result.getError());
            }
          }
        });
        // The view is disabled and the first tick is scheduled right after the request is issued,
        // without waiting for its reply.
        timeView.setEnabled(false);
        timeView.setText(mTime + "秒");
        mHandler.sendEmptyMessageDelayed(MESSAGE_TIME, 1000);
      }
    }
  }

  /**
   * Fills the spinner with five fixed day terms. Their order is what fixes the 1 to 5 code that
   * register() sends.
   */
  private void initPayType() {
    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.items_spinner);
    String[] list = new String[] { "7天", "30天", "60天", "90天", "120天" };
    adapter.addAll(list);
    payTypeView.setAdapter(adapter);
  }

  private void initView() {
    // All files sit in one temp directory, and each slot has a fixed name, so a retake overwrites
    // that slot's earlier photo in place.
    mTempImgPath = Settings.getTempPath() + "temp.jpg";
    mXsImgPath = Settings.getTempPath() + "xs.jpg";
    mJsImgPath = Settings.getTempPath() + "js.jpg";
    mPoiImgPath = Settings.getTempPath() + "poi.jpg";
    mYyzzImgPath = Settings.getTempPath() + "yyzz.jpg";
    // The first tap opens the camera (after the permissions, from Android M). Once the slot is
    // flagged, a tap offers "view" (0) or "replace" (1).
    xsView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (isLoadXsImg) {
          String[] items = new String[] { "查看", "替换" };
          new android.app.AlertDialog.Builder(RegisterActivity.this).setItems(items,
              new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  // For "view", the slot file is loaded into a new zoomable ImageView and shown in
                  // a square dialog whose side is image_show_size pixels. For "replace", the
                  // camera opens again for the same slot.
                  switch (which) {
                    case 0:
                      if (!isLoadXsImg) {
                        showToast("还未拍摄此照片");
                      } else {
                        ImageView imageView = new ImageView(RegisterActivity.this);
                        Glide.with(RegisterActivity.this)
                            .load(mXsImgPath)
                            .fitCenter()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(imageView);
                        mAttacher = new PhotoViewAttacher(imageView);
                        int width = getResources().getDimensionPixelSize(R.dimen.image_show_size);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
                        new AlertDialog.Builder(RegisterActivity.this).setContentView(imageView)
                            .create()
                            .show();
                      }
                      break;
                    case 1:
                      isLoadXsImg = true;
                      takePicture(xsView, mXsImgPath);
                      break;
                  }
                }
              }).create().show();
        } else {
          takePicture(xsView, mXsImgPath);
        }
      }
    });

    // Same view-or-replace flow as the xs slot, using the js file and flag.
    jsView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (isLoadJsImg) {
          String[] items = new String[] { "查看", "替换" };
          new android.app.AlertDialog.Builder(RegisterActivity.this).setItems(items,
              new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  switch (which) {
                    case 0:
                      if (!isLoadJsImg) {
                        showToast("还未拍摄此照片");
                      } else {
                        ImageView imageView = new ImageView(RegisterActivity.this);
                        Glide.with(RegisterActivity.this)
                            .load(mJsImgPath)
                            .fitCenter()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(imageView);
                        mAttacher = new PhotoViewAttacher(imageView);
                        int width = getResources().getDimensionPixelSize(R.dimen.image_show_size);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
                        new AlertDialog.Builder(RegisterActivity.this).setContentView(imageView)
                            .create()
                            .show();
                      }
                      break;
                    case 1:
                      isLoadJsImg = true;
                      takePicture(jsView, mJsImgPath);
                      break;
                  }
                }
              }).create().show();
        } else {
          takePicture(jsView, mJsImgPath);
        }
      }
    });

    // Same view-or-replace flow as the xs slot, using the poi file and flag. The poi photo is
    // optional at registration.
    poiView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (isLoadPoiImg) {
          String[] items = new String[] { "查看", "替换" };
          new android.app.AlertDialog.Builder(RegisterActivity.this).setItems(items,
              new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  switch (which) {
                    case 0:
                      if (!isLoadPoiImg) {
                        showToast("还未拍摄此照片");
                      } else {
                        ImageView imageView = new ImageView(RegisterActivity.this);
                        Glide.with(RegisterActivity.this)
                            .load(mPoiImgPath)
                            .fitCenter()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(imageView);
                        mAttacher = new PhotoViewAttacher(imageView);
                        int width = getResources().getDimensionPixelSize(R.dimen.image_show_size);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
                        new AlertDialog.Builder(RegisterActivity.this).setContentView(imageView)
                            .create()
                            .show();
                      }
                      break;
                    case 1:
                      isLoadPoiImg = true;
                      takePicture(poiView, mPoiImgPath);
                      break;
                  }
                }
              }).create().show();
        } else {
          takePicture(poiView, mPoiImgPath);
        }
      }
    });

    // Same view-or-replace flow as the xs slot, using the yyzz file and flag with yzzView. The
    // yyzz photo is optional at registration.
    yzzView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (isLoadYyzzImg) {
          String[] items = new String[] { "查看", "替换" };
          new android.app.AlertDialog.Builder(RegisterActivity.this).setItems(items,
              new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  switch (which) {
                    case 0:
                      if (!isLoadYyzzImg) {
                        showToast("还未拍摄此照片");
                      } else {
                        ImageView imageView = new ImageView(RegisterActivity.this);
                        Glide.with(RegisterActivity.this)
                            .load(mYyzzImgPath)
                            .fitCenter()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(imageView);
                        mAttacher = new PhotoViewAttacher(imageView);
                        int width = getResources().getDimensionPixelSize(R.dimen.image_show_size);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
                        new AlertDialog.Builder(RegisterActivity.this).setContentView(imageView)
                            .create()
                            .show();
                      }
                      break;
                    case 1:
                      isLoadYyzzImg = true;
                      takePicture(yzzView, mYyzzImgPath);
                      break;
                  }
                }
              }).create().show();
        } else {
          takePicture(yzzView, mYyzzImgPath);
        }
      }
    });
  }

  /**
   * Remembers the slot, then opens the camera. From Android M, permissions are requested at
   * runtime, and the camera is started from onRequestPermissionsResult once they are granted.
   * Earlier versions launch it directly.
   */
  private void takePicture(ImageView view, String path) {
    mClickImageView = view;
    mClickImagePath = path;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // onRequestPermissionsResult does not check the request code, so this must stay the only
      // permission request the screen makes.
      requestPermissions(new String[] {
              Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
          }, 0);
    } else {
      SystemsUtils.toCameraActivity(RegisterActivity.this, mTempImgPath);
    }
  }

  // Scales the photo to fit within a 1500x1500 box, keeping its aspect ratio
  private Bitmap getBitmapFromUrl(String url) {
    int w = 1500;
    int h = 1500;

    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
    // allocated. This gives the size needed for the sample factor below.
    BitmapFactory.decodeFile(url, options);
    options.inJustDecodeBounds = false;
    // Decodes at a fraction that still covers the box, so a large photo is never held at full size.
    options.inSampleSize = Math.max(options.outWidth / w, options.outHeight / h);
    // Example: a 4000x3000 photo gives max(2, 2) = 2 and decodes at 2000x1500. A 1200x900 photo
    // gives 0, which the decoder treats as 1.
    Bitmap bitmap = BitmapFactory.decodeFile(url, options);
    // A missing or unreadable file ends here with null, and the caller then posts
    // MESSAGE_IMAGE_FAIL.
    if (bitmap == null) {
      return null;
    }
    int oldW = bitmap.getWidth();
    int oldH = bitmap.getHeight();
    Matrix matrix = new Matrix();
    float ratioW = w / (float)oldW;
    float ratioH = h / (float)oldH;
    float ratio;
    // The smaller ratio wins so that both sides fit. For 2000x1500, ratioW is 0.75 and ratioH is
    // 1.0, so the ratio is 0.75 and the result is 1500x1125. An image smaller than the box gets a
    // ratio above 1 and is enlarged.
    if (ratioW > ratioH) {
      ratio = ratioH;
    } else {
      ratio = ratioW;
    }
    matrix.postScale(ratio, ratio);
    Bitmap temp =
        Bitmap.createBitmap(bitmap, 0, 0, oldW, oldH, matrix, true);
    // Frees the full-size source as soon as the scaled copy exists; only the copy is returned and
    // saved. At ratio one the copy is the source itself and is kept.
    if (temp != bitmap) {
      bitmap.recycle();
    }
    return temp;
  }

  /**
   * The whole file becomes the part body and is read when the request is written, so the slot file
   * must not be rewritten until the upload has been sent.
   */
  private static RequestBody getImgBody(String path) {
    File file = new File(path);
    return RequestBody.create(MediaType.parse("image/jpeg; charset=UTF-8"), file);
  }
}
