/*
 * Turns an array of title strings into list rows that use a bold asset font and play a scale-up
 * animation. Each row reports its click position to the onItemSelectedListner passed to the
 * constructor. The row count is the array length, and the listener gets the index into that same
 * array.
 */
package com.jalvirio.musically;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.MyViewHolder> {

    Context context;
    String cateNameList[];
    int menuOptionSelection = 0;
    Typeface font;
    onItemSelectedListner onItemSelectedListner;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCategoryName;
        public LinearLayout lnrvItemContainer;

        public MyViewHolder(View view) {
            super(view);
            tvCategoryName = view.findViewById(R.id.tvCategoryName);

            lnrvItemContainer = view.findViewById(R.id.lnrvMainContainer);

        }
    }

    public MainCategoryAdapter(Context context, String[] cateNameList, onItemSelectedListner onItemSelectedListner) {
        this.context = context;

        this.cateNameList = cateNameList;
        // The font loads once per adapter rather than on every bind. If the asset file is missing,
        // Typeface.createFromAsset throws here and the adapter is never built.
        font = Typeface.createFromAsset(context.getAssets(), "Caviar_Dreams_Bold.ttf");
        this.onItemSelectedListner = onItemSelectedListner;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_item_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tvCategoryName.setTypeface(font);


        holder.tvCategoryName.setText(cateNameList[position]);

        //Set Animation

        final Animation scaleUp = AnimationUtils.loadAnimation(context, R.anim.scale_up_fast);

        holder.lnrvItemContainer.startAnimation(scaleUp);

        holder.lnrvItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is captured at bind time. This matches the tapped title as long as
                // the array is not changed after binding.
                onItemSelectedListner.onItemSelect(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array passed to the constructor would throw here.
        return cateNameList.length;
    }

    /**
     * Callback that MainCategories implements to learn which row index was tapped.
     */
    public interface onItemSelectedListner {
        void onItemSelect(int position);
    }


}
