/*
 * Connects views in a fragment's layout to fields of a MeFragment and routes taps on some of those
 * views to its methods, then reverses all of it in unbind. The constructor finds each view in
 * source by its R.id and assigns it to a target field, casting to ImageView, TextView,
 * RecyclerView or ViewFlipper where the field is typed that way. For each clickable view it keeps
 * the view in a private field of this binding and sets a DebouncingOnClickListener that calls one
 * method on the target. unbind is meant to run once after construction: it nulls the target's view
 * fields, removes every listener set here and drops target, so a second call throws
 * IllegalStateException.
 */
package com.evritro.kzf.qxz.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.kzf.R;

/**
 * T is any MeFragment subtype, so a subclass of the fragment can be bound through these same field
 * assignments and listeners.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind; unbind treats a null here as
     * "already cleared".
     */
    protected T target;

    /**
     * These nineteen fields hold exactly the views that got a click listener in the constructor,
     * one per listener, so unbind can detach each listener. Views that only fill a target field
     * and take no click are not kept here.
     */
    private View view2131296505;
    private View view2131296865;
    private View view2131296527;
    private View view2131296731;
    private View view2131296478;
    private View view2131296472;
    private View view2131296835;
    private View view2131296484;
    private View view2131296564;
    private View view2131296558;
    private View view2131296529;
    private View view2131296880;
    private View view2131296515;
    private View view2131296530;
    private View view2131296542;
    private View view2131296442;
    private View view2131296518;
    private View view2131296479;
    private View view2131296560;

    /**
     * Runs on the main thread, because it looks up views and sets listeners on them.
     */
    @UiThread
    public MeFragment_ViewBinding(final T target, View source) {
        // Stored before any lookup so that the listeners created below and unbind reach the same
        // fragment.
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is not found in source or the
        // view is not an ImageView; the quoted description names the field in that error.
        target.mivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mivHead'", ImageView.class);
        target.mtvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mtvNick'", TextView.class);
        target.mtvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mtvPhone'", TextView.class);
        // A plain findRequiredView is enough here because mBindPhone is typed as View; the local
        // variable view is reused by every later block that sets a listener.
        View view = Utils.findRequiredView(source, R.id.lay_bind_phone, "field 'mBindPhone' and method 'bindPhone'");
        target.mBindPhone = view;
        // Kept only so that unbind can clear this listener later.
        view2131296505 = view;
        // The debouncing listener suppresses rapid repeated taps, so a quick double tap on the row
        // does not call bindPhone twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter captured by the anonymous class, so
                // the listener calls the fragment directly and not through this.target.
                target.bindPhone();
            }
        });
        target.mtvShifuID = Utils.findRequiredViewAsType(source, R.id.tv_shifu_ID, "field 'mtvShifuID'", TextView.class);
        // A view that needs both a typed field and a listener is fetched untyped first; castView
        // on the next line then checks that it is a TextView, while the raw view is kept for the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_today_earn, "field 'mtvTodayEarn' and method 'goTodayEarn'");
        target.mtvTodayEarn = Utils.castView(view, R.id.tv_today_earn, "field 'mtvTodayEarn'", TextView.class);
        view2131296865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goTodayEarn();
            }
        });
        target.mtvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mtvBalance'", TextView.class);
        target.mtvWithdrawCount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_count, "field 'mtvWithdrawCount'", TextView.class);
        target.mtvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_valid_desc_count, "field 'mtvDescCount'", TextView.class);
        target.mtvTotalDescCount = Utils.findRequiredViewAsType(source, R.id.tv_total_desc_count, "field 'mtvTotalDescCount'", TextView.class);
        target.mtvDescDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_desc_count, "field 'mtvDescDescCount'", TextView.class);
        target.mtvShareTips = Utils.findRequiredViewAsType(source, R.id.tv_share_tips, "field 'mtvShareTips'", TextView.class);
        target.mtvInviteTips = Utils.findRequiredViewAsType(source, R.id.tv_invite_tips, "field 'mtvInviteTips'", TextView.class);

        // The input-code row is stored as a plain View, so no cast is needed before its listener
        // is set.
        view = Utils.findRequiredView(source, R.id.lay_input_code, "field 'mviewInputCode' and method 'inputInviteCode'");
        target.mviewInputCode = view;
        view2131296527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inputInviteCode();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_add_qq, "field 'mtvAddQQ' and method 'goAddQQ'");
        target.mtvAddQQ = Utils.castView(view, R.id.tv_add_qq, "field 'mtvAddQQ'", TextView.class);
        view2131296731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goAddQQ();
            }
        });
        // Views bound only to a field, like this RecyclerView, get no listener and no private
        // field, and unbind only nulls the target field.
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.rcy_notices, "field 'mRecy'", RecyclerView.class);

        // The share-activity container takes no clicks itself; its image opens the activity via
        // onClickShareActivity below, and its close image calls closeShareActivity further down.
        target.mViewShareActivity = Utils.findRequiredView(source, R.id.view_share_activity, "field 'mViewShareActivity'");
        view = Utils.findRequiredView(source, R.id.iv_share_activity, "field 'mivShareActivity' and method 'onClickShareActivity'");
        target.mivShareActivity = Utils.castView(view, R.id.iv_share_activity, "field 'mivShareActivity'", ImageView.class);
        view2131296478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShareActivity();
            }
        });
        target.mMarqueeFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'mMarqueeFlipper'", ViewFlipper.class);
        target.mRecyTextNotification = Utils.findRequiredViewAsType(source, R.id.rcy_text_notification, "field 'mRecyTextNotification'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_qxz_me_ad, "field 'mivBanner' and method 'goBannerAd'");
        target.mivBanner = Utils.castView(view, R.id.iv_qxz_me_ad, "field 'mivBanner'", ImageView.class);
        view2131296472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBannerAd();
            }
        });
        target.mtvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mtvLevel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share_level, "field 'mtvShareLevel' and method 'goTeacherLevel'");
        target.mtvShareLevel = Utils.castView(view, R.id.tv_share_level, "field 'mtvShareLevel'", TextView.class);
        view2131296835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goTeacherLevel();
            }
        });
        target.mtvRegisterDay = Utils.findRequiredViewAsType(source, R.id.tv_register_day, "field 'mtvRegisterDay'", TextView.class);
        // From here on, each view is bound only to a method: the fragment gets no field for it,
        // and this binding's private field is the only reference kept.
        view = Utils.findRequiredView(source, R.id.iv_staff_service, "method 'goStaffService'");
        view2131296484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goStaffService();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_teach, "method 'goTeach'");
        view2131296564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goTeach();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_share_tips, "method 'share'");
        view2131296558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_invite_tips, "method 'apprentice'");
        view2131296529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.apprentice();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'withdraw'");
        view2131296880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.withdraw();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_desc_contri, "method 'goDescContri'");
        view2131296515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goDescContri();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_level, "method 'goLevel'");
        view2131296530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goLevel();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_setting, "method 'goSetting'");
        view2131296542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSetting();
            }
        });
        // iv_card_more calls the same goTodayEarn as tv_today_earn above, so two views share one
        // handler, each with its own listener and its own field to clear.
        view = Utils.findRequiredView(source, R.id.iv_card_more, "method 'goTodayEarn'");
        view2131296442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goTodayEarn();
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_desc_info, "method 'goDescCount'");
        view2131296518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goDescCount();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_activity_close, "method 'closeShareActivity'");
        view2131296479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeShareActivity();
            }
        });
        // This is the last listener set; its view is the last one cleared in unbind.
        view = Utils.findRequiredView(source, R.id.lay_sign_activity, "method 'goSignActivity'");
        view2131296560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSignActivity();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this method, or the fields and listeners set up
     * here stay in place.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Read into a local variable so that the null check and the field clearing below all act
        // on the same fragment.
        T target = this.target;
        // Guards against a second unbind: this.target is nulled at the end of a first call, so
        // calling again throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every view field leaves the fragment holding no reference to views from the
        // layout that was bound.
        target.mivHead = null;
        target.mtvNick = null;
        target.mtvPhone = null;
        target.mBindPhone = null;
        target.mtvShifuID = null;
        target.mtvTodayEarn = null;
        target.mtvBalance = null;
        target.mtvWithdrawCount = null;
        target.mtvDescCount = null;
        target.mtvTotalDescCount = null;
        target.mtvDescDescCount = null;
        target.mtvShareTips = null;
        target.mtvInviteTips = null;
        target.mviewInputCode = null;
        target.mtvAddQQ = null;
        target.mRecy = null;
        target.mViewShareActivity = null;
        target.mivShareActivity = null;
        target.mMarqueeFlipper = null;
        target.mRecyTextNotification = null;
        target.mivBanner = null;
        target.mtvLevel = null;
        target.mtvShareLevel = null;
        target.mtvRegisterDay = null;

        // Each listener is an anonymous class that holds the fragment, so it is detached from its
        // view before the binding's own reference to that view is dropped.
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
        view2131296865.setOnClickListener(null);
        view2131296865 = null;
        view2131296527.setOnClickListener(null);
        view2131296527 = null;
        view2131296731.setOnClickListener(null);
        view2131296731 = null;
        view2131296478.setOnClickListener(null);
        view2131296478 = null;
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
        view2131296835.setOnClickListener(null);
        view2131296835 = null;
        view2131296484.setOnClickListener(null);
        view2131296484 = null;
        view2131296564.setOnClickListener(null);
        view2131296564 = null;
        view2131296558.setOnClickListener(null);
        view2131296558 = null;
        view2131296529.setOnClickListener(null);
        view2131296529 = null;
        view2131296880.setOnClickListener(null);
        view2131296880 = null;
        view2131296515.setOnClickListener(null);
        view2131296515 = null;
        view2131296530.setOnClickListener(null);
        view2131296530 = null;
        view2131296542.setOnClickListener(null);
        view2131296542 = null;
        view2131296442.setOnClickListener(null);
        view2131296442 = null;
        view2131296518.setOnClickListener(null);
        view2131296518 = null;
        view2131296479.setOnClickListener(null);
        view2131296479 = null;
        view2131296560.setOnClickListener(null);
        view2131296560 = null;

        // Done last, after all clearing, so that only a completed unbind marks the binding as
        // cleared for the check above.
        this.target = null;
    }
}
