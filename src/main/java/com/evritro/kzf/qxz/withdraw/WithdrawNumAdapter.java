/*
 * Shows the withdrawable amounts as text rows with 元 appended and tracks a single selected
 * position. Taps are reported to an optional listener. Selection starts at 0. A tap moves it and
 * redraws every row, so only one row is highlighted at a time.
 */
package com.evritro.kzf.qxz.withdraw;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritro.kzf.R;
import com.evritro.kzf.callback.OnItemClickListener;

import java.util.List;

/**
 * The amounts that can be withdrawn, in yuan; the chosen one stands out, the first at the start.
 */
public class WithdrawNumAdapter extends RecyclerView.Adapter<WithdrawNumAdapter.Holder> {
    Context mContext;
    List<String> mDatas;
    /**
     * Index of the highlighted row. It stays 0 even for an empty list, where no row matches it.
     */
    int mSelectPosition = 0;
    OnItemClickListener mOnItemClickListener;

    public WithdrawNumAdapter(Context context, List<String> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(mContext).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // The selected row gets an orange background with white text; the others get grey with
        // dark text. Both colours are set on every bind, so a recycled row loses its old
        // highlight.
        boolean selected = position == mSelectPosition;
        holder.mtvNum.setText(mDatas.get(position) + "元");
        holder.mtvNum.setBackgroundColor(selected ? Color.parseColor("#FF7F27") : Color.parseColor("#EEEEEE"));
        holder.mtvNum.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        holder.mtvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row's current index at tap time instead of the position captured at
                // bind time, which can be out of date after the list changes.
                mSelectPosition = holder.getAdapterPosition();
                // The whole list is redrawn so the previously selected row loses its colour.
                notifyDataSetChanged();
                // The listener is optional. It receives the new index after the redraw has been
                // requested.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mSelectPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView mtvNum;

        Holder(TextView itemView) {
            super(itemView);
            mtvNum = itemView;
        }
    }
}
