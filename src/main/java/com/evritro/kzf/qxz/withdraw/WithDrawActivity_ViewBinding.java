/*
 * Connects WithDrawActivity's annotated fields and click methods to the views inside a root view.
 * The constructor looks up each required view by id, casts it and stores it in the target's field.
 * It also puts a DebouncingOnClickListener on six views, each forwarding to one of record, submit,
 * onClickWeiChat, bindAliPay, goAddQQ and back. The numbered fields keep those six views so unbind
 * can remove their listeners; unbind then clears every field and the target, and a second call
 * throws.
 */
package com.evritro.kzf.qxz.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.kzf.R;

/**
 * Declared generic over T extends WithDrawActivity, so the same binding also fills subclasses of
 * the activity.
 */
public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these six fields holds one clickable view, kept only so unbind can detach its
   * listener.
   */
  private View view2131296861;

  private View view2131296344;

  private View view2131296738;

  private View view2131296737;

  private View view2131296500;

  private View view2131296438;

  @UiThread
  public WithDrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    // tv_title_menu is both a field and a click target: it is looked up once, cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_menu, "field 'mtvMenu' and method 'record'");
    target.mtvMenu = Utils.castView(view, R.id.tv_title_menu, "field 'mtvMenu'", TextView.class);
    view2131296861 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record();
      }
    });
    target.mtvCouldWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_could_with_draw, "field 'mtvCouldWithDraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mbtnSubmit' and method 'submit'");
    target.mbtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mbtnSubmit'", Button.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.mtvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mtvTips'", TextView.class);
    target.mtvMoreTips = Utils.findRequiredViewAsType(source, R.id.tv_more_tips, "field 'mtvMoreTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bing_weichat, "field 'mtvBindWeiChat' and method 'onClickWeiChat'");
    target.mtvBindWeiChat = Utils.castView(view, R.id.tv_bing_weichat, "field 'mtvBindWeiChat'", TextView.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeiChat();
      }
    });
    target.mivWeichatOffImg = Utils.findRequiredViewAsType(source, R.id.iv_weichat_off_img, "field 'mivWeichatOffImg'", ImageView.class);
    target.mtvWeichatOfficialTip = Utils.findRequiredViewAsType(source, R.id.tv_weichat_tip, "field 'mtvWeichatOfficialTip'", TextView.class);
    target.mtvWeichatOffName = Utils.findRequiredViewAsType(source, R.id.tv_weichat_off_name, "field 'mtvWeichatOffName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bing_ali_pay, "field 'mtvBindAliPay' and method 'bindAliPay'");
    target.mtvBindAliPay = Utils.castView(view, R.id.tv_bing_ali_pay, "field 'mtvBindAliPay'", TextView.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindAliPay();
      }
    });
    // lay_ali_pay and lay_auth are stored as plain View, without a cast.
    target.mviewAliPay = Utils.findRequiredView(source, R.id.lay_ali_pay, "field 'mviewAliPay'");
    target.mtvAddQQ = Utils.findRequiredViewAsType(source, R.id.tv_add_qq, "field 'mtvAddQQ'", TextView.class);
    target.mRecyNum = Utils.findRequiredViewAsType(source, R.id.rcy_withdraw_num, "field 'mRecyNum'", RecyclerView.class);
    target.mViewAuth = Utils.findRequiredView(source, R.id.lay_auth, "field 'mViewAuth'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mWebView'", WebView.class);
    // lay_add_qq and iv_back have no field and only receive a listener.
    view = Utils.findRequiredView(source, R.id.lay_add_qq, "method 'goAddQQ'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mtvTitle = null;
    target.mtvMenu = null;
    target.mtvCouldWithDraw = null;
    target.mbtnSubmit = null;
    target.mtvTips = null;
    target.mtvMoreTips = null;
    target.mtvBindWeiChat = null;
    target.mivWeichatOffImg = null;
    target.mtvWeichatOfficialTip = null;
    target.mtvWeichatOffName = null;
    target.mtvBindAliPay = null;
    target.mviewAliPay = null;
    target.mtvAddQQ = null;
    target.mRecyNum = null;
    target.mViewAuth = null;
    target.mWebView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;

    // The target is cleared last, which arms the guard at the top of unbind.
    this.target = null;
  }
}
