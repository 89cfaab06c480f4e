/*
 * Lists notices as single text rows. MeFragment uses it for both its icon grid and its text list.
 * Tapping a row opens the notice's URL in WebActivity when it has one.
 */
package com.evritro.kzf.qxz.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritro.kzf.R;
import com.evritro.kzf.entity.been.NoticeBeen;
import com.evritro.kzf.web.WebActivity;

import java.util.List;

/**
 * One row a notice; tapping one that has a page opens it.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.Holder> {
    Context mContext;
    List<NoticeBeen> mDatas;

    public NoticeAdapter(Context context, List<NoticeBeen> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_text must be a TextView, because the inflated view is cast to one.
        return new Holder((TextView) LayoutInflater.from(mContext).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final NoticeBeen been = mDatas.get(position);
        holder.mtvTitle.setText(been.getTitle());
        // A new listener capturing the bound notice is set on every bind, so a recycled row never
        // opens the previous notice's URL.
        holder.mtvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A notice whose URL is null or empty shows its title but ignores taps.
                if (!TextUtils.isEmpty(been.getUrl())) {
                    WebActivity.start(mContext, been.getUrl());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView mtvTitle;

        Holder(TextView itemView) {
            super(itemView);
            mtvTitle = itemView;
        }
    }
}
