/*
 * Builds a screen of the user's desc counts and incomes, invite code, QR pictures and share
 * options. onCreateView binds the views with ButterKnife and runs init, which fills the static
 * texts from Constant and then, if MyApplication holds a QxzUserBeen, the user's numbers. Click
 * handlers open WebActivity pages, share text, copy the code, or draw a layout into a PNG through
 * saveView and then save or share it. Handlers that need user data do nothing when none was
 * present at creation.
 */
package com.evritro.kzf.qxz.desc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.evritro.kzf.R;
import com.evritro.kzf.application.MyApplication;
import com.evritro.kzf.base.BaseActivity;
import com.evritro.kzf.base.Constant;
import com.evritro.kzf.entity.been.NoticeBeen;
import com.evritro.kzf.entity.been.QxzUserBeen;
import com.evritro.kzf.qxz.me.NoticeAdapter;
import com.evritro.kzf.utils.AppUtils;
import com.evritro.kzf.utils.NumberUtil;
import com.evritro.kzf.web.WebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The apprentice contribution: the user's apprentices, what they brought in, the invite code and
 * the ways to share it, filled from the user data that the me screen loaded and from Constant.
 */
public class DescDetailFragment extends Fragment {
    /**
     * Bound by ButterKnife in onCreateView and unbound in onDestroyView; outside that span they
     * must not be used.
     */
    @BindView(R.id.sv_content) NestedScrollView mSV;
    @BindView(R.id.tv_valid_desc_count) TextView mtvValidDescCount;
    @BindView(R.id.tv_total_desc_count) TextView mtvTotalDescCount;
    @BindView(R.id.tv_desc_desc_count) TextView mtvDescDescCount;
    @BindView(R.id.tv_desc_income) TextView mtvDescIncome;
    @BindView(R.id.tv_income_from_desc) TextView mtvIncomeFromDesc;
    @BindView(R.id.tv_income_from_desc_desc) TextView mtvIncomeFromDescDesc;
    @BindView(R.id.tv_today_desc_num) TextView mtvTodayDescNum;
    @BindView(R.id.tv_code) TextView mtvCode;
    @BindView(R.id.rcy_doc) RecyclerView mRecyDoc;
    @BindView(R.id.tv_level) TextView mtvLevel;
    @BindView(R.id.tv_award_per_valid_tip) TextView mtvAwardPerValidTip;
    @BindView(R.id.tv_share_money) TextView mtvShareMoney;
    @BindView(R.id.lay_share_body) View mShareBody;
    @BindView(R.id.tv_total_desc_income) TextView mtvTotalDescIncome;
    @BindView(R.id.tv_share_type_4_code) TextView mtvShareType4Code;
    @BindView(R.id.iv_code) ImageView mivCode;
    @BindView(R.id.iv_share_type_4_code_one) ImageView mivShareType4CodeOne;
    @BindView(R.id.iv_share_type_4_code_two) ImageView mivShareType4CodeTwo;
    @BindView(R.id.cb_show_rule) CheckBox mCbRule;
    @BindView(R.id.tv_rule_detail) TextView mtvRuleDetail;

    Unbinder mUnbinder;
    /**
     * Read once in init, so a later setUserBeen reaches this screen only when its view is created
     * again.
     */
    QxzUserBeen mUserBeen;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_desc_detail, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // init writes to bound views, so it must run after bind.
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    private void init() {
        List<NoticeBeen> docs = new ArrayList<>();
        // Only non-empty texts become rows: TextUtils.isEmpty is true for null and "", so with
        // EARN_SHARE_FROM_SUBDESC null the list has two rows.
        for (String text : new String[]{Constant.EARN_SHARE_FROM_DESC, Constant.EARN_SHARE_FROM_SUBDESC, Constant.EARN_SHARE_TOTAL}) {
            if (!TextUtils.isEmpty(text)) {
                NoticeBeen doc = new NoticeBeen();
                doc.setTitle(text);
                docs.add(doc);
            }
        }
        mRecyDoc.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyDoc.setAdapter(new NoticeAdapter(getActivity(), docs));
        mtvAwardPerValidTip.setText(Constant.SHARE_FOR_USER_PRICE_TEXT);
        mtvShareMoney.setText(Constant.SHARE_FOR_USER_RATIO_TEXT);
        mtvRuleDetail.setText(Constant.DESC_INTRO);
        // GONE rather than INVISIBLE, so the hidden rule text takes no space.
        mCbRule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mtvRuleDetail.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        mUserBeen = MyApplication.getInstance().getUserBeen();
        // Returns only after the Constant texts and the toggle are set, so the user fields keep
        // their layout text.
        if (mUserBeen == null) {
            return;
        }
        // The + "" turns each int into text; setText(int) would instead look up a string resource
        // id.
        mtvValidDescCount.setText(mUserBeen.getValidDescCount() + "");
        mtvTotalDescCount.setText(mUserBeen.getTotalDescCount() + "");
        mtvDescDescCount.setText(mUserBeen.getDescDescCount() + "");
        mtvTodayDescNum.setText(mUserBeen.getTodayDescNum() + "");
        // The amounts are in cents, and NumberUtil.getMoneyNumber formats them.
        mtvDescIncome.setText(NumberUtil.getMoneyNumber(mUserBeen.getTodayDescIncome()));
        mtvIncomeFromDesc.setText(NumberUtil.getMoneyNumber(mUserBeen.getIncomeFromDesc()));
        mtvIncomeFromDescDesc.setText(NumberUtil.getMoneyNumber(mUserBeen.getIncomeFromDescDesc()));
        mtvTotalDescIncome.setText(NumberUtil.getMoneyNumber(totalIncome()));
        mtvCode.setText(mUserBeen.getInviteCode());
        mtvShareType4Code.setText(mUserBeen.getInviteCode());
        mtvLevel.setText(mUserBeen.getLevel());
        // The same QR picture is loaded into all three image views.
        for (ImageView code : new ImageView[]{mivCode, mivShareType4CodeOne, mivShareType4CodeTwo}) {
            Glide.with(this).load(mUserBeen.getQrCodeUrl()).into(code);
        }
    }

    /**
     * Sum of the two income fields in cents, e.g. 150 from incomeFromDesc plus 50 from
     * incomeFromDescDesc gives 200.
     */
    private int totalIncome() {
        return mUserBeen.getIncomeFromDesc() + mUserBeen.getIncomeFromDescDesc();
    }

    /**
     * Four views lead to the levelUrl page.
     */
    @OnClick({R.id.tv_level, R.id.tv_award_per_valid_tip, R.id.iv_look_rule_detail, R.id.tv_look_rule_detail})
    void goLevel() {
        if (mUserBeen != null) {
            WebActivity.start(getActivity(), mUserBeen.getLevelUrl());
        }
    }

    @OnClick({R.id.lay_valid_desc_count, R.id.lay_total_desc_count})
    void goDescInfo() {
        // Needs no user data, so it works even when none was loaded.
        DescInfoActivity.start(getActivity());
    }

    @OnClick(R.id.lay_share_ad)
    void goShareByAD() {
        if (mUserBeen != null) {
            WebActivity.start(getActivity(), mUserBeen.getShareAdUrl());
        }
    }

    @OnClick({R.id.tv_desc_desc_income_tip_more, R.id.iv_desc_desc_income_tip_more})
    void goIncomeInfo() {
        if (mUserBeen != null) {
            WebActivity.start(getActivity(), mUserBeen.getIncomeInfoUrl());
        }
    }

    @OnClick(R.id.lay_share_weichat)
    void shareNormal() {
        if (mUserBeen != null) {
            // The text is SHARE_TIP_LINE1, then the invite code after a label, then shareUrl,
            // separated by spaces.
            AppUtils.shareText(getActivity(), Constant.SHARE_TIP_LINE1 + " 邀请码：" + mUserBeen.getInviteCode() + " " + mUserBeen.getShareUrl());
        }
    }

    @OnClick(R.id.lay_go_share_income)
    void shareIncome() {
        if (mUserBeen != null) {
            // The formatted totalIncome goes into the text ahead of shareUrl.
            AppUtils.shareText(getActivity(), "我靠收徒赚了" + NumberUtil.getMoneyNumber(totalIncome()) + "元 " + mUserBeen.getShareUrl());
        }
    }

    @OnClick(R.id.lay_copy_code)
    void copyCode() {
        if (mUserBeen != null) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // A plain-text clip labelled code that holds only the invite code.
            clipboard.setPrimaryClip(ClipData.newPlainText("code", mUserBeen.getInviteCode()));
            showToast("邀请码已复制");
        }
    }

    /** Saves the picture of the tapped QR layout. */
    @OnClick({R.id.lay_share_qr_one, R.id.lay_share_qr_two})
    void saveBitmap(View view) {
        // A null file means saveView has already shown its failure toast.
        File file = saveView(view);
        if (file != null) {
            showToast("图片已保存到" + file.getAbsolutePath());
        }
    }

    @OnClick(R.id.tv_save_share_type_2)
    void saveShareType2() {
        // Reuses saveBitmap, so the share body layout gets the same save and toast path as the QR
        // layouts.
        saveBitmap(mShareBody);
    }

    /** Link, poster, the two QR layouts, income: each button shares one of them. */
    @OnClick({R.id.btn_share_1, R.id.btn_share_2, R.id.btn_share_3, R.id.btn_share_4, R.id.btn_share_5})
    void goShareType(View view) {
        // btn_share_5 has no case of its own and reaches shareIncome through default.
        switch (view.getId()) {
            case R.id.btn_share_1:
                shareNormal();
                break;
            case R.id.btn_share_2:
                shareView(mShareBody);
                break;
            case R.id.btn_share_3:
                // getView is the fragment's root; the two QR layouts have no bound field, so they
                // are found by id here.
                shareView(getView().findViewById(R.id.lay_share_qr_one));
                break;
            case R.id.btn_share_4:
                shareView(getView().findViewById(R.id.lay_share_qr_two));
                break;
            default:
                shareIncome();
        }
    }

    private void shareView(View view) {
        // When saving fails nothing is shared; the failure toast comes from saveView.
        File file = saveView(view);
        if (file != null) {
            AppUtils.shareImage(getActivity(), file);
        }
    }

    /** The view's picture as a PNG file in the app's pictures folder, or null when it can't be written. */
    private File saveView(View view) {
        // The bitmap takes the view's current laid-out size at 4 bytes a pixel, e.g. 1080 by 1920
        // needs 8,294,400 bytes; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view and its children as they are shown now.
        view.draw(new Canvas(bitmap));
        // The millisecond time in the name gives each save its own file.
        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream whether compress succeeds or not.
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            showToast("保存失败");
            return null;
        }
    }

    /**
     * Casts the host activity, so this fragment must sit in a BaseActivity.
     */
    private void showToast(String msg) {
        ((BaseActivity) getActivity()).showToast(msg);
    }
}
