/*
 * Builds each slider page on demand. instantiateItem inflates slider_item, starts a Glide load of
 * the joined picture address into it, sets the caption, adds the page to the pager and returns the
 * page itself as its key. isViewFromObject and destroyItem rely on that key.
 */
package com.jalvirio.musically;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * One page per top creator in AppConstatnt.TOPPER_URL: the picture from TOPPER_PRE_URL and the
 * caption from TOPPER_NAME at the same index.
 */
public class MyCustomPagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater layoutInflater;
    /**
     * The launcher icon shows while a picture loads and stays there when the load fails.
     */
    RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher);

    public MyCustomPagerAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // TOPPER_NAME must be at least this long, since the same position indexes both arrays.
        return AppConstatnt.TOPPER_URL.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without attaching it, so the addView below is the only add.
        View itemView = layoutInflater.inflate(R.layout.slider_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.imgTopper);
        TextView textView = itemView.findViewById(R.id.tvTopperName);
        Glide.with(context).load(AppConstatnt.TOPPER_PRE_URL + AppConstatnt.TOPPER_URL[position])
                .apply(requestOptions).into(imageView);
        textView.setText(AppConstatnt.TOPPER_NAME[position]);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
