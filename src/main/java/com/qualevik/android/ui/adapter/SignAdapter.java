/*
 * Adapter for a row of daily sign-in items, each drawn through view binding with connecting lines,
 * a reward amount and a status text. Signed items show the signed text and are disabled. The first
 * unsigned position met while binding is remembered and labelled as clickable. Later unsigned
 * items show their day number instead. The right line is disabled only when both the item and the
 * next one are signed.
 */
package com.qualevik.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.qualevik.android.R;
import com.qualevik.android.databinding.ItemSignBinding;
import com.qualevik.android.ui.bean.OptionBean;
import com.qualevik.android.ui.bean.SignBean;
import com.qualevik.android.util.PayConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：签到适配器
 */
public class SignAdapter extends BaseAdapter {

    private List<SignBean.SignList> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private final LayoutInflater inflater;
    private int currentSelected = 0;
    /**
     * Set once, by whichever unsigned item is bound first, and kept for all later binds. Example:
     * if the items are signed, signed, unsigned, unsigned and bound in order, it becomes 2.
     */
    private int firstUnSigned = -1;//记录第一次签到未签的item位置
    private String currentSelectedId = "";

    public SignAdapter(ArrayList<SignBean.SignList> data, Context c, OnItemClickListener mListener) {
        list = data;
        context = c;
        onItemClickListener = mListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int i) {
        return this.list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new view is inflated on every call and the recycled view is ignored, so no state from
        // an earlier bind carries over.
        ItemSignBinding binding = ItemSignBinding.inflate(inflater,parent,false);

        // With a single item, this branch wins, so the right line stays visible even on the last
        // item.
        if (position == 0) { //第一个
            binding.ivLineLeft.setVisibility(View.GONE);
            binding.ivLineRight.setVisibility(View.VISIBLE);
        } else if (position == list.size() - 1) { //最后一个
            binding.ivLineRight.setVisibility(View.GONE);
            binding.ivLineLeft.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_heat_line));
        } else { //中间
            binding.ivLineRight.setVisibility(View.VISIBLE);
            binding.ivLineLeft.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_heat_line));
        }
        final SignBean.SignList bean = this.list.get(position);
        binding.txtReward.setText(PayConfig.getStamp3Digit(bean.getGet_integral()));
        if (bean.is_sign()) { //已签到
            binding.txtTime.setText(R.string.signed);
        } else {
            //未签到
            if (firstUnSigned == -1) firstUnSigned = position; //记录第一次未签的item
            // Only the remembered position gets the "click to sign" text. Other unsigned days show
            // their day through the sign_day string.
            if (position == firstUnSigned) {
                //第一次点击可签
                binding.txtTime.setText(context.getString(R.string.click_to_sign));
            }else {
                binding.txtTime.setText(context.getString(R.string.sign_day, bean.getDay()));
            }
        }

        //根据签到状态判断是否左右线的颜色
        boolean isSign = bean.is_sign();
        boolean isRSign = false;
        // The bounds check makes the last item treat its missing neighbour as unsigned.
        if (position + 1 < list.size()) {
            isRSign = list.get(position + 1).is_sign();
        }

        // Unsigned items stay enabled, and their lines keep the state they had when inflated.
        if (isSign){
            binding.getRoot().setEnabled(false);
            if (isRSign) {
                //左右都选中
                binding.ivLineRight.setEnabled(false);
            }
        } else {
            binding.getRoot().setEnabled(true);
        }

        return binding.getRoot();
    }

    public String getCurrentSelectedId(){
        return currentSelectedId;
    }

    public int getCurrentSelected(){
        return currentSelected;
    }


    public interface OnItemClickListener {
        void onItemClick(int position, OptionBean bean);
    }

}
