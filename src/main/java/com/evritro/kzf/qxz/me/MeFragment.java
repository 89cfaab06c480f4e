/*
 * Builds the me screen. On view creation it binds the views, wires two notice lists to adapters,
 * and sends three presenter requests (config, user and notifications) with the JSON of one fresh
 * BaseRequest. Replies come back through the IMeView callbacks. These fill the views and store the
 * user, float icon and banner objects that the click handlers later read URLs from. The config
 * callback sends a fourth request, for the float icon, only when its flag is "true". The presenter
 * and ButterKnife bindings live exactly as long as the fragment's view.
 */
package com.evritro.kzf.qxz.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evritro.kzf.R;
import com.evritro.kzf.application.MyApplication;
import com.evritro.kzf.base.BaseActivity;
import com.evritro.kzf.base.Constant;
import com.evritro.kzf.entity.been.MainNotificationBeen;
import com.evritro.kzf.entity.been.NoticeBeen;
import com.evritro.kzf.entity.been.QxzUserBeen;
import com.evritro.kzf.entity.request.BaseRequest;
import com.evritro.kzf.entity.result.FloatIconResult;
import com.evritro.kzf.entity.result.MainNotificationResult;
import com.evritro.kzf.entity.result.QxzUserResult;
import com.evritro.kzf.qxz.desc.DescDetailFragment;
import com.evritro.kzf.qxz.desc.DescInfoActivity;
import com.evritro.kzf.qxz.withdraw.AuthPhoneActivity;
import com.evritro.kzf.qxz.withdraw.WithDrawActivity;
import com.evritro.kzf.utils.AppUtils;
import com.evritro.kzf.utils.NumberUtil;
import com.evritro.kzf.utils.ResultUtil;
import com.evritro.kzf.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The me screen: the user's figures, the notices, and the ways to the other screens. On start it
 * asks MePresent for the config, the user and the notices.
 */
public class MeFragment extends Fragment implements IMeView {
    @BindView(R.id.iv_head) ImageView mivHead;
    @BindView(R.id.tv_nick) TextView mtvNick;
    @BindView(R.id.tv_phone) TextView mtvPhone;
    @BindView(R.id.lay_bind_phone) View mBindPhone;
    @BindView(R.id.tv_shifu_ID) TextView mtvShifuID;
    @BindView(R.id.tv_today_earn) TextView mtvTodayEarn;
    @BindView(R.id.tv_balance) TextView mtvBalance;
    @BindView(R.id.tv_withdraw_count) TextView mtvWithdrawCount;
    @BindView(R.id.tv_valid_desc_count) TextView mtvDescCount;
    @BindView(R.id.tv_total_desc_count) TextView mtvTotalDescCount;
    @BindView(R.id.tv_desc_desc_count) TextView mtvDescDescCount;
    @BindView(R.id.tv_share_tips) TextView mtvShareTips;
    @BindView(R.id.tv_invite_tips) TextView mtvInviteTips;
    @BindView(R.id.lay_input_code) View mviewInputCode;
    @BindView(R.id.tv_add_qq) TextView mtvAddQQ;
    @BindView(R.id.rcy_notices) RecyclerView mRecy;
    @BindView(R.id.view_share_activity) View mViewShareActivity;
    @BindView(R.id.iv_share_activity) ImageView mivShareActivity;
    @BindView(R.id.view_flipper) ViewFlipper mMarqueeFlipper;
    @BindView(R.id.rcy_text_notification) RecyclerView mRecyTextNotification;
    @BindView(R.id.iv_qxz_me_ad) ImageView mivBanner;
    @BindView(R.id.tv_level) TextView mtvLevel;
    @BindView(R.id.tv_share_level) TextView mtvShareLevel;
    @BindView(R.id.tv_register_day) TextView mtvRegisterDay;

    /**
     * Released in onDestroyView so the bound views are not held after the view hierarchy is gone.
     */
    Unbinder mUnbinder;
    MePresent mPresent;
    /**
     * Set only by a getUserInfo reply that passes checkCode, so it is null until then. Every
     * handler that reads a URL from it checks for null first.
     */
    QxzUserBeen mUserBeen;
    /**
     * Set only when the float icon reply passes checkCode and carries data. Its URL is opened by
     * tapping the share activity image.
     */
    NoticeBeen mFloatIcon;
    /**
     * Replaced on every accepted notification reply and may be null, in which case goBannerAd
     * ignores taps.
     */
    NoticeBeen mBanner;
    /**
     * Both backing lists are handed to their NoticeAdapters by reference. They are cleared and
     * refilled in place, never replaced, so the adapters keep seeing them.
     */
    List<NoticeBeen> mNotices = new ArrayList<>();
    List<NoticeBeen> mTextNotices = new ArrayList<>();
    NoticeAdapter mNoticeAdapter;
    NoticeAdapter mTextNoticeAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mNoticeAdapter = new NoticeAdapter(getActivity(), mNotices);
        // Icon notices are laid out four to a row; the text notices below stack in a single
        // column.
        mRecy.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecy.setAdapter(mNoticeAdapter);
        mTextNoticeAdapter = new NoticeAdapter(getActivity(), mTextNotices);
        mRecyTextNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyTextNotification.setAdapter(mTextNoticeAdapter);
        mPresent = new MePresent();
        // Attached before any request is sent, so the presenter's callbacks have this fragment to
        // deliver to.
        mPresent.attachView(this);
        // One JSON string serves as the body of all three requests.
        String json = JSON.toJSONString(new BaseRequest());
        mPresent.getConfig(json);
        mPresent.getUserInfo(json);
        mPresent.getNotification(json);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the attach and bind done in onCreateView. Returning from DescDetailFragment
        // creates the view again, which repeats both steps and all three requests.
        mPresent.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void getUserInfo(QxzUserResult result) {
        // If checkCode rejects the result, nothing on screen changes and mUserBeen keeps its
        // previous value.
        if (!ResultUtil.checkCode(getActivity(), result)) {
            return;
        }
        mUserBeen = result.getData();
        // Also stored app-wide. AuthPhoneActivity reads it back from there to set its phone-valid
        // flag after a successful bind.
        MyApplication.getInstance().setUserBeen(mUserBeen);
        Glide.with(this).load(mUserBeen.getHeadImg()).apply(MyApplication.getInstance().getCircleOptions()).into(mivHead);
        mtvNick.setText(mUserBeen.getNickname());
        mtvPhone.setText(mUserBeen.getPhone());
        // The bind-phone entry shows only while isPhoneValid is 0; any other value hides it.
        mBindPhone.setVisibility(mUserBeen.getIsPhoneValid() == 0 ? View.VISIBLE : View.GONE);
        mtvShifuID.setText("师父ID：" + mUserBeen.getShifuId());
        // The invite-code entry is offered only when the shifu ID is null or empty.
        mviewInputCode.setVisibility(TextUtils.isEmpty(mUserBeen.getShifuId()) ? View.VISIBLE : View.GONE);
        mtvRegisterDay.setText("已注册" + mUserBeen.getRegisterDay() + "天");
        mtvTodayEarn.setText(NumberUtil.getMoneyNumber(mUserBeen.getTodayEarn()));
        mtvBalance.setText(NumberUtil.getMoneyNumber(mUserBeen.getBalance()));
        mtvWithdrawCount.setText(NumberUtil.getMoneyNumber(mUserBeen.getWithdrawTotal()));
        // Counts are turned into text with + "". If one is an int, passing it straight to setText
        // would make it be read as a string resource ID.
        mtvDescCount.setText(mUserBeen.getValidDescCount() + "");
        mtvTotalDescCount.setText(mUserBeen.getTotalDescCount() + "");
        mtvDescDescCount.setText(mUserBeen.getDescDescCount() + "");
        mtvLevel.setText(mUserBeen.getLevel());
        mtvShareLevel.setText(mUserBeen.getShareLevel());
    }

    @Override
    public void showFloatIcon(String showFloatIcon) {
        // These texts come from Constant, which the config request fills, so they can only be set
        // from this callback.
        mtvShareTips.setText(Constant.SHARE_TIP_LINE1);
        mtvInviteTips.setText(Constant.USER_REG_AWARD);
        // SERVICE_QQ may be absent from the config. In that case the QQ line keeps its layout
        // text, and goAddQQ does nothing.
        if (Constant.SERVICE_QQ != null) {
            mtvAddQQ.setText(Constant.SERVICE_QQ.getQqTips() + Constant.SERVICE_QQ.getQqNumber());
        }
        // Only the exact string "true" asks for the float icon. null, "false" or "TRUE" leave it
        // unrequested, because equals is case-sensitive.
        if ("true".equals(showFloatIcon)) {
            mPresent.getFloatIconInfo(JSON.toJSONString(new BaseRequest()));
        }
    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult result) {
        // Needs both an accepted result and non-null data; otherwise nothing changes.
        if (ResultUtil.checkCode(getActivity(), result) && result.getData() != null) {
            mFloatIcon = result.getData();
            mViewShareActivity.setVisibility(View.VISIBLE);
            Glide.with(this).load(mFloatIcon.getImage()).into(mivShareActivity);
        }
    }

    @Override
    public void showNotificationView(MainNotificationResult result) {
        if (!ResultUtil.checkCode(getActivity(), result)) {
            return;
        }
        MainNotificationBeen data = result.getData();
        // Cleared first, so a repeated reply (for example after returning from the back stack)
        // does not append a second set of marquee lines.
        mMarqueeFlipper.removeAllViews();
        if (data.getMarquee() != null) {
            for (String text : data.getMarquee()) {
                TextView textView = new TextView(getActivity());
                textView.setText(text);
                mMarqueeFlipper.addView(textView);
            }
            // Flipping starts only when marquee texts came back; with none, the flipper stays
            // empty.
            mMarqueeFlipper.startFlipping();
        }
        // Each list is cleared even when the reply has none, so old notices disappear. Each refill
        // is followed by a notify so its adapter redraws.
        mNotices.clear();
        if (data.getNotices() != null) {
            mNotices.addAll(data.getNotices());
        }
        mNoticeAdapter.notifyDataSetChanged();
        mTextNotices.clear();
        if (data.getTexts() != null) {
            mTextNotices.addAll(data.getTexts());
        }
        mTextNoticeAdapter.notifyDataSetChanged();
        // When the new banner is null, the image keeps its current visibility, but taps are
        // ignored because goBannerAd checks mBanner.
        mBanner = data.getBanner();
        if (mBanner != null) {
            mivBanner.setVisibility(View.VISIBLE);
            Glide.with(this).load(mBanner.getImage()).into(mivBanner);
        }
    }

    @OnClick(R.id.lay_bind_phone)
    void bindPhone() {
        AuthPhoneActivity.start(getActivity());
    }

    /**
     * Both the earnings figure and the card's more icon open the same page.
     */
    @OnClick({R.id.tv_today_earn, R.id.iv_card_more})
    void goTodayEarn() {
        if (mUserBeen != null) {
            WebActivity.start(getActivity(), mUserBeen.getTodayEarnUrl());
        }
    }

    @OnClick(R.id.lay_input_code)
    void inputInviteCode() {
        if (mUserBeen != null) {
            WebActivity.start(getActivity(), mUserBeen.getInviteCodeUrl());
        }
    }

    @OnClick(R.id.tv_add_qq)
    void goAddQQ() {
        // The key comes from the config. joinQQGroup itself shows a toast when QQ cannot take the
        // link.
        if (Constant.SERVICE_QQ != null) {
            AppUtils.joinQQGroup(getActivity(), Constant.SERVICE_QQ.getQqKeyAndroid());
        }
    }

    @OnClick(R.id.iv_share_activity)
    void onClickShareActivity() {
        if (mFloatIcon != null) {
            WebActivity.start(getActivity(), mFloatIcon.getUrl());
        }
    }

    @OnClick(R.id.iv_share_activity_close)
    void closeShareActivity() {
        mViewShareActivity.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_qxz_me_ad)
    void goBannerAd() {
        if (mBanner != null) {
            WebActivity.start(getActivity(), mBanner.getUrl());
        }
    }

    @OnClick(R.id.tv_share_level)
    void goTeacherLevel() {
        if (mUserBeen != null) {
            WebActivity.start(getActivity(), mUserBeen.getTeacherLevelUrl());
        }
    }

    @OnClick(R.id.iv_staff_service)
    void goStaffService() {
        // Needs no null check, because the URL comes from Constant rather than from the user data.
        WebActivity.start(getActivity(), Constant.STAFF_SERVICE_URL);
    }

    @OnClick(R.id.lay_teach)
    void goTeach() {
        if (mUserBeen != null) {
            WebActivity.start(getActivity(), mUserBeen.getTeachUrl());
        }
    }

    @OnClick(R.id.lay_share_tips)
    void share() {
        if (mUserBeen != null) {
            // Shares the tip line, a space, then the share URL. For example, tip "T" and URL "U"
            // give "T U".
            AppUtils.shareText(getActivity(), Constant.SHARE_TIP_LINE1 + " " + mUserBeen.getShareUrl());
        }
    }

    @OnClick(R.id.lay_invite_tips)
    void apprentice() {
        // The invite tips and the contribution row (goDescContri) both lead to the same detail
        // fragment.
        showDescDetail();
    }

    @OnClick(R.id.tv_withdraw)
    void withdraw() {
        // Passes 0 as the balance when user data has not arrived, so the withdraw screen still
        // opens.
        WithDrawActivity.start(getActivity(), mUserBeen == null ? 0 : mUserBeen.getBalance());
    }

    @OnClick(R.id.lay_desc_contri)
    void goDescContri() {
        showDescDetail();
    }

    @OnClick(R.id.lay_level)
    void goLevel() {
        if (mUserBeen != null) {
            WebActivity.start(getActivity(), mUserBeen.getLevelUrl());
        }
    }

    @OnClick(R.id.lay_setting)
    void goSetting() {
        if (mUserBeen != null) {
            WebActivity.start(getActivity(), mUserBeen.getSettingUrl());
        }
    }

    @OnClick(R.id.lay_desc_info)
    void goDescCount() {
        DescInfoActivity.start(getActivity());
    }

    @OnClick(R.id.lay_sign_activity)
    void goSignActivity() {
        if (mUserBeen != null) {
            WebActivity.start(getActivity(), mUserBeen.getSignUrl());
        }
    }

    /** Shows the apprentice contribution in this screen's place; back returns here. */
    private void showDescDetail() {
        // getId() is the container this fragment was added to, android.R.id.content in
        // MainActivity. The detail fragment therefore takes over the whole content area, and this
        // fragment's view is destroyed until back is pressed.
        getFragmentManager().beginTransaction()
                .replace(getId(), new DescDetailFragment())
                .addToBackStack(null)
                .commit();
    }

    /**
     * This and the next three calls forward to the host activity. The host must be a BaseActivity,
     * or the cast throws ClassCastException.
     */
    @Override
    public void showToast(String msg) {
        ((BaseActivity) getActivity()).showToast(msg);
    }

    @Override
    public void showLoadingView() {
        ((BaseActivity) getActivity()).showLoadingView();
    }

    @Override
    public void dismissLoadingView() {
        ((BaseActivity) getActivity()).dismissLoadingView();
    }

    @Override
    public void showError() {
        ((BaseActivity) getActivity()).showError();
    }
}
