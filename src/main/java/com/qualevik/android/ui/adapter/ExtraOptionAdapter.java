/*
 * Adapter for a list of option checkboxes, each with a "new" label that can be shown or hidden. It
 * aligns each checkbox left, centre or right according to its position modulo 3. It keeps a single
 * selected position. A click stores that position, rebinds every row through notifyDataSetChanged,
 * and then tells the listener. The selected option's id is captured while rows are bound, so it
 * reflects the last bind of the selected row.
 */
package com.qualevik.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualevik.android.R;
import com.qualevik.android.ui.bean.OptionBean;
import com.qualevik.android.util.UIUtil;

import java.util.List;

/**
 * 功能描述：额外选项适配器
 */
public class ExtraOptionAdapter extends BaseAdapter {

    private List<OptionBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private final LayoutInflater inflater;
    /**
     * Starts at 0, so the first option shows as checked before any click. A value outside the list
     * leaves no row checked.
     */
    private int currentSelected = 0;
    /**
     * Stays empty until the selected row has been bound at least once.
     */
    private String currentSelectedId = "";

    public ExtraOptionAdapter(List<OptionBean> data, Context c, OnItemClickListener mListener) {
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
        ViewHolder holder;
        // Row views are recycled, and a ViewHolder stored in the tag saves repeated findViewById
        // lookups.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_extra_options, null);
            holder.cbTitle = view.findViewById(R.id.cb_title);
            holder.txtNew = view.findViewById(R.id.txt_label_new);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The size is applied again on every bind, for both new and recycled rows.
        UIUtil.Companion.setViewSize(holder.cbTitle,140, 70);

        // This is position modulo 3. For example, position 7 gives 7 - 2*3 = 1, so the checkbox is
        // centred.
        int relative = position - (position/3)*3;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.cbTitle.getLayoutParams();
        // A recycled row drops the rule of the column it was bound to before.
        lp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if(relative==0) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }else if(relative==1) {
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }else if(relative==2) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        final OptionBean bean = this.list.get(position);
        // Only the IS_NEW value shows the label. Any other value hides it with GONE, so a recycled
        // row takes no space for it.
        if(bean.getIs_new()==OptionBean.IS_NEW){
            holder.txtNew.setVisibility(View.VISIBLE);
        }else{
            holder.txtNew.setVisibility(View.GONE);
        }
        holder.cbTitle.setText(bean.getName());
        // A recycled checkbox keeps its old checked state, so the state is set on every bind.
        boolean isCheck = position == currentSelected;
        holder.cbTitle.setChecked(isCheck);
        if(isCheck){
            // The id is updated as a side effect of drawing, not of clicking.
            currentSelectedId = bean.getId();
        }
        holder.cbTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position and bean are the ones fixed at bind time, and a new click listener
                // replaces the old one on each bind.
                currentSelected = position;
                // Rebinding all rows unchecks the row that was selected before.
                notifyDataSetChanged();
                if(onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, bean);
                }
            }
        });

        return view;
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

    public class  ViewHolder {
        public CheckBox cbTitle;
        public TextView txtNew;

    }
}
