/*
 * Shows the signed-in user's profile from the local database and lets the user replace the avatar
 * with a cropped, compressed photo from the camera or gallery. initData and initView set up the
 * TakePhoto helper and the crop and compress options, and showUserInfo fills the rows from the
 * stored UserInfo and Role records. An ActionSheet choice starts a pick; takeSuccess turns the
 * result into Base64 and hands it to the presenter. successUpload then shows the avatar,
 * broadcasts it and saves the local path. The field bp carries the decoded bitmap between these
 * steps, so it must be set before successUpload runs.
 */
package com.ixlador.ngj.module.mine.personalcenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.guoqi.actionsheet.ActionSheet;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.BaseActivity;
import com.ixlador.ngj.library.model.EventMessage;
import com.ixlador.ngj.library.util.BitmapUtil;
import com.ixlador.ngj.library.util.CommonUtil;
import com.ixlador.ngj.library.util.Toast;
import com.ixlador.ngj.library.util.preference.PreferenceImpl;
import com.ixlador.ngj.library.view.ItemCattle;
import com.ixlador.ngj.library.view.ItemChonse;
import com.ixlador.ngj.model.mine.Role;
import com.ixlador.ngj.model.mine.UserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.EventBus;

/** 个人中心 */
public class PersonelCenterActivity extends BaseActivity
        implements View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener, ActionSheet.OnActionSheetSelected, MineContract.View {

    private CircleImageView civAvatar;
    private ItemCattle itemUserName, itemSex, itemLoginAccount, itemJobNumber, itemPhone, itemOffice;
    private ItemChonse itemUpdPassWord;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private Uri imageUri;
    private MineContract.Presenter mPresenter;
    private String iconPath;
    /**
     * Last bitmap decoded by any Glide callback here; successUpload shows and broadcasts whatever
     * this holds at that moment.
     */
    private Bitmap bp;

    /**
     * Row read in showUserInfo; kept so successUpload can write the new head path back to the same
     * database record.
     */
    private UserInfo userInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_personelcenter;
    }

    @Override
    protected void initData() {
        mPresenter = new MinePresenter(this.mContext, this);

        // getTakePhoto creates the helper lazily, so it works whichever of initData or initView
        // runs first.
        takePhoto = getTakePhoto();
        // 1:1 裁剪
        cropOptions = new CropOptions
                .Builder()
                .setAspectX(1)
                .setAspectY(1)
                .setWithOwnCrop(false)
                .create();

        // 最大为50kb
        compressConfig = new CompressConfig.Builder().
                setMaxSize(50 * 1024).
                setMaxPixel(800).create();

        // The cap is 50 * 1024 = 51200 bytes and the longest side is 800 px, so takeSuccess reads
        // a compressed path.
        takePhoto.onEnableCompress(compressConfig, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Lets TakePhoto restore its pending pick state after the activity is recreated, mirroring
        // onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);

        setActivityTitle(mContext.getResources().getString(R.string.personelcenter));
        addBackButton();
        getNavLeftRl().setOnClickListener(this);

        civAvatar = $(R.id.civ_avatar);

        itemUserName = $(R.id.item_username);
        itemSex = $(R.id.item_sex);
        itemLoginAccount = $(R.id.item_loginaccount);
        itemJobNumber = $(R.id.item_jobnumber);
        itemPhone = $(R.id.item_phone);
        itemOffice = $(R.id.item_office);

        itemUpdPassWord = $(R.id.item_updatepassword);

        // The password row uses tv_choseContent as its second text, so it gets the same grey,
        // 14-size value style as the other rows.
        initViewStyle(itemUserName.textView, itemUserName.textView1);
        initViewStyle(itemSex.textView, itemSex.textView1);
        initViewStyle(itemLoginAccount.textView, itemLoginAccount.textView1);
        initViewStyle(itemJobNumber.textView, itemJobNumber.textView1);
        initViewStyle(itemPhone.textView, itemPhone.textView1);
        initViewStyle(itemOffice.textView, itemOffice.textView1);
        initViewStyle(itemUpdPassWord.textView, itemUpdPassWord.tv_choseContent);

        civAvatar.setOnClickListener(this);
        itemUpdPassWord.setOnClickListener(this);

        showUserInfo();
    }

    /**
     * Takes the single UserInfo row and every Role row; when no user row exists, nothing is filled
     * and the avatar stays unchanged.
     */
    private void showUserInfo() {
        userInfo = SQLite.select().
                from(UserInfo.class).querySingle();
        List<Role> roles =  new Select().from(Role.class).queryList();

        if (userInfo != null) {
            // 头像
            final String headUrl = "http://img.example"+
                    userInfo.getHeadUrl();
            // A locally saved avatar path, written by successUpload, takes priority over the
            // server head URL.
            String avatar = PreferenceImpl.getPreference(mContext).getString("iconPath");
            if (avatar != null) {
                Glide.with(mContext).load(avatar)
                        .apply(CommonUtil.GlideInit())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                BitmapDrawable b = (BitmapDrawable) resource;
                                bp = b.getBitmap();
                                civAvatar.setImageBitmap(bp);
                            }
                        });
            }else {
                Glide.with(mContext).load(headUrl)
                        .apply(CommonUtil.GlideInit())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                BitmapDrawable b = (BitmapDrawable) resource;
                                bp = b.getBitmap();
                                civAvatar.setImageBitmap(bp);
                            }
                        });
            }

            itemUserName.setContent(userInfo.getName());
            // Sex is compared as text, so only a value of 1 shows 男; any other value, including 0
            // or 2, shows 女.
            if (String.valueOf(userInfo.getSex()).equals("1")){
                itemSex.setContent("男");
            }else {
                itemSex.setContent("女");
            }
            itemLoginAccount.setContent(userInfo.getLoginName());
            itemJobNumber.setContent(userInfo.getWorkNo());
            itemPhone.setContent(userInfo.getPhone());

            List<String> nameList =new ArrayList<>();
            for (Role r1:roles) {
                nameList.add(r1.getName());
            }
            // Joins role names by stripping the list brackets, e.g. roles "A" and "B" give "[A,
            // B]" and then "A, B"; no roles give an empty string.
            String officeOne = nameList.toString().replace("[","")
                    .replace("]","");
            itemOffice.setContent(officeOne);
        }
    }

    private void initViewStyle(TextView textView, TextView textView2) {
        textView.setTextColor(mContext.getResources().getColor(R.color.tit_black));
        textView2.setTextColor(mContext.getResources().getColor(R.color.gray1_color));
        textView2.setTextSize(14);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_activity_left:
                finish();
                break;
            case R.id.civ_avatar:
                // The sheet reports the chosen option back through onClick(int).
                ActionSheet.showSheet(mContext, this, null);
                break;
            case R.id.item_updatepassword:
                openActivity(UpdPassWordActivity.class);
                break;

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the helper's state before the superclass writes the bundle.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results come back here and must reach TakePhoto, which then calls
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wraps TakePhotoImpl in a proxy bound to this InvokeListener, so each pick call first goes
     * through invoke for a permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed path, so the upload respects compressConfig.
        iconPath = result.getImage().getCompressPath();
        Log.d("图片地址", iconPath);

        Glide.with(mContext).load(iconPath)
                .apply(CommonUtil.GlideInit())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        BitmapDrawable b = (BitmapDrawable) resource;
                        bp = b.getBitmap();
                        String bpStr = BitmapUtil.bitmapToBase64(bp);
                        String houzhui = MimeTypeMap.getFileExtensionFromUrl(iconPath);
                        mPresenter.uploadHeadUrl(bpStr,houzhui);
                    }
                });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Toast.getInstance(mContext).show("Error:" + msg, 0);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Builds a new file under external storage at temp/<current millis>.jpg, creating the folder
     * if missing, so each pick gets its own crop target.
     */
    private Uri getImageCropUri() {
        File file = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    @Override
    public void onClick(int id) {
        switch (id) {
            // 拍照
            case 200:
                imageUri = getImageCropUri();
                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                break;
            // 相册
            case 100:
                imageUri = getImageCropUri();
                takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                break;
        }
    }

    @Override
    public void successUpload(String success) {
        toastLong(success);
        civAvatar.setImageBitmap(bp);
        EventBus.getDefault().post(new EventMessage("upload_head",bp));

        PreferenceImpl.getPreference(mContext).put("iconPath",iconPath);
        if (userInfo != null) {
            userInfo.setHeadUrl(iconPath);
            userInfo.update();
        }
    }
}
