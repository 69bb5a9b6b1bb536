package com.ixlador.ngj.module.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.ixlador.ngj.R;
import com.ixlador.ngj.library.base.BaseFragment;
import com.ixlador.ngj.library.model.EventMessage;
import com.ixlador.ngj.library.util.CommonUtil;
import com.ixlador.ngj.library.util.EventBusUtil;
import com.ixlador.ngj.library.util.preference.PreferenceImpl;
import com.ixlador.ngj.library.view.item_view;
import com.ixlador.ngj.model.mine.UserInfo;
import com.ixlador.ngj.module.mine.help.HelpCenterActivity;
import com.ixlador.ngj.module.mine.personalcenter.MineContract;
import com.ixlador.ngj.module.mine.personalcenter.MinePresenter;
import com.ixlador.ngj.module.mine.personalcenter.PersonelCenterActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinePageFragment extends BaseFragment implements View.OnClickListener,MineContract.UnReadMsgView{
    public static MinePageFragment newInstance(String name) {
        Bundle arg = new Bundle();
        arg.putString("name", name);
        MinePageFragment f = new MinePageFragment();
        f.setArguments(arg);
        return f;
    }
    CircleImageView profileImage;
    item_view itemHelpCenter;
    item_view itemMyCollection;
    RelativeLayout rlMessage;
    private TextView  tvMessage;
    item_view itemAboutUs;
    item_view itemSetting;
    private ImageView iv_sex;
    private TextView tv_name;
    private TextView tv_company;
    private MinePresenter  minePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine,container,false);
    }

    @Override
    protected void initData() {
        if(!EventBusUtil.isRegister(this)) {
            EventBusUtil.register(this);
        }
        minePresenter=new MinePresenter(getActivity(),this);
    }


    @Override
    protected void findView(View view) {
        profileImage = $(R.id.profile_image);
        profileImage.setOnClickListener(this);
        itemHelpCenter = (item_view) $(R.id.item_helpcenter);
        itemHelpCenter.setOnClickListener(this);
        itemMyCollection = (item_view) $(R.id.item_mycollection);
        itemMyCollection.setOnClickListener(this);
        rlMessage = $(R.id.rl_messageNotify);
        rlMessage.setOnClickListener(this);
        tvMessage = $(R.id.item_msg_count);
        itemAboutUs = (item_view) $(R.id.item_aboutus);
        itemAboutUs.setOnClickListener(this);
        itemSetting = (item_view) $(R.id.item_setting);
        itemSetting.setOnClickListener(this);
        iv_sex = $(R.id.iv_sex);
        tv_name = $(R.id.tv_name);
        tv_company = $(R.id.tv_company);
        showUserInfo();
        minePresenter.getUnReadMsg();
    }

    private void showUserInfo() {
        UserInfo userInfo = (UserInfo) SQLite.select().from(UserInfo.class).querySingle();
        if (userInfo != null) {
            String iconPath = PreferenceImpl.getPreference(mActivity).getString("iconPath");
            String url = "http://app.example" + userInfo.getHeadUrl();
            if (iconPath != null) {
                Glide.with(mActivity).load(iconPath).apply(CommonUtil.GlideInit()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Bitmap bitmap = ((BitmapDrawable)resource).getBitmap();
                        profileImage.setImageBitmap(bitmap);
                    }
                });
            } else {
                Glide.with(mActivity).load(url).apply(CommonUtil.GlideInit()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Bitmap bitmap = ((BitmapDrawable)resource).getBitmap();
                        profileImage.setImageBitmap(bitmap);
                    }
                });
            }
            tv_name.setText(userInfo.getName());
            if (String.valueOf(userInfo.getSex()).equals("1")) {
                iv_sex.setImageResource(R.mipmap.boy);
            } else {
                iv_sex.setImageResource(R.mipmap.girl);
            }
            tv_company.setText(userInfo.getCompanyName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.profile_image) {
            openActivity(PersonelCenterActivity.class);

        } else if (i == R.id.item_helpcenter) {
            openActivity(HelpCenterActivity.class);

        } else if (i == R.id.item_mycollection) {
            openActivity(MyCollectionActivity.class);

        } else if (i == R.id.rl_messageNotify) {
            startActivityForResult(new Intent(getActivity(), MessageNotificationActivity.class), 11);

        } else if (i == R.id.item_aboutus) {
            openActivity(AboutActivity.class);

        } else if (i == R.id.item_setting) {
            openActivity(SettingActivity.class);

        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            if (minePresenter != null) {
                minePresenter.getUnReadMsg();
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        if (event != null) {
            String message = event.getMessage();
            if (message.equals("upload_head")) {
                Bitmap bitmap = (Bitmap) event.getData();
                profileImage.setImageBitmap(bitmap);
            }
        }
    }
    @Override
    public void showUnReadMsg(Integer unread) {
        EventBus.getDefault().post(new EventMessage("unread_message_flag",unread));
        if(unread>0){
            tvMessage.setText(""+unread);
            tvMessage.setVisibility(View.VISIBLE);
        }else {
            tvMessage.setVisibility(View.GONE);
        }
    }
}
