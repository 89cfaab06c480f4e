/*
 * Screen that lists a user's records. On creation it binds its views, attaches a DescInfoPresent
 * and asks it for data, and the presenter later calls showDescInfo to fill the list and two count
 * fields. The RecyclerView adapter shares mDatas with the activity, so the list is changed in
 * place and then announced with notifyDataSetChanged.
 */
package com.evritro.kzf.qxz.desc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evritro.kzf.R;
import com.evritro.kzf.base.BaseActivity;
import com.evritro.kzf.entity.been.DescInfoItemBeen;
import com.evritro.kzf.entity.request.BaseRequest;
import com.evritro.kzf.entity.result.DescInfoResult;
import com.evritro.kzf.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

public class DescInfoActivity extends BaseActivity implements IDescInfoView {
    @BindView(R.id.tv_total_desc_count)
    TextView mtvTotalDescCount;
    @BindView(R.id.tv_valid_desc_count)
    TextView mtvValidDescCount;
    @BindView(R.id.recy_record)
    RecyclerView mRecy;
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    /**
     * The adapter and the activity hold the same list instance. Assigning a new list to mDatas
     * would leave the adapter showing the old one.
     */
    DescInfoRecordAdapter mAdapter;
    DescInfoPresent mPresent;
    List<DescInfoItemBeen> mDatas;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desc_info);
        ButterKnife.bind(this);
        init();
    }

    /**
     * The order matters. The list exists before the adapter that wraps it, and attachView runs
     * before getDescInfo because the request first calls showLoadingView on the attached view. The
     * request parameters are a default BaseRequest serialized to JSON.
     */
    private void init() {
        mtvTitle.setText("徒弟详情");
        mDatas =new ArrayList<DescInfoItemBeen>();
        mAdapter =new DescInfoRecordAdapter(this,mDatas);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mAdapter);
        mPresent=new DescInfoPresent();
        mPresent.attachView(this);
        mPresent.getDescInfo(JSON.toJSONString(new BaseRequest()));
    }
    /**
     * Passes no extras, since the screen loads all of its data itself.
     */
    public static void start(Context context) {
        Intent intent =new Intent(context,DescInfoActivity.class);
        context.startActivity(intent);
    }
    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    @Override
    public void showDescInfo(DescInfoResult result) {
        // Nothing changes unless ResultUtil.checkCode accepts the result. A null items list leaves
        // an empty list on screen instead of failing. The counts are turned into text by
        // concatenation, so a count of 12 becomes "12".
        if (ResultUtil.checkCode(this,result)){
            mDatas.clear();
            List<DescInfoItemBeen> items=result.getData().getItems();
            if (items!=null){
                mDatas.addAll(items);
            }
            mAdapter.notifyDataSetChanged();
            mtvTotalDescCount.setText(result.getData().getTotalDesc()+"");
            mtvValidDescCount.setText(result.getData().getValidDesc()+"");
        }

    }
}
