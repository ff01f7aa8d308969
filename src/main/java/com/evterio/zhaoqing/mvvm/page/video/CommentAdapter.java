/*
 * Renders comment rows from the list passed to the constructor through the BindingAdapter base.
 * The base inflates adapter_comment and hands each binding and position to bindItem. bindItem
 * loads the user's avatar with rounded corners and shows the update time as formatted by
 * formatUpdateTime, which compares it with the current day.
 */
package com.evterio.zhaoqing.mvvm.page.video;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.CommentAdapterBinding;
import com.evterio.zhaoqing.mvvm.base.adapter.BindingAdapter;
import com.evterio.zhaoqing.net.resp.CommentListResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CommentAdapter extends BindingAdapter<CommentAdapter.CommentViewHolder, CommentAdapterBinding, CommentListResp.DataBean.ListRowsBean> {

    public CommentAdapter(Context context, List<CommentListResp.DataBean.ListRowsBean> data) {
        super(context, data);
    }

    //格式化时间戳
    private String formatUpdateTime(long updateTime) {
        StringBuilder builder = new StringBuilder();
        long current = System.currentTimeMillis();
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(current);
        // Both calendars use the default time zone, so days are counted in device local time.
        Calendar calendar = Calendar.getInstance();
        //时间戳单位为秒，乘以1000转为毫秒
        calendar.setTimeInMillis(updateTime * 1000);

        // The day difference is only computed within the same calendar year and is -1 across
        // years. For example, day-of-year 120 now against 119 gives 1 and prints 昨天 HH:mm. A
        // comment from the last day of the previous year, viewed on the first day of this one,
        // falls to the MM-dd HH:mm form, as does any future timestamp with its negative
        // difference.
        int dayDetal = currentCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                ? currentCalendar.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) : -1;
        if (dayDetal == 0) {
            builder.append("今天").append(" ");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
            builder.append(simpleDateFormat.format(calendar.getTimeInMillis()));
        } else if (dayDetal == 1) {
            builder.append("昨天").append(" ");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
            builder.append(simpleDateFormat.format(calendar.getTimeInMillis()));
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            builder.append(simpleDateFormat.format(calendar.getTimeInMillis()));
        }
        return builder.toString();
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {


        public CommentViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public CommentViewHolder createViewHolder(View view, int viewType) {
        return new CommentViewHolder(view);
    }

    @Override
    public void bindItem(final CommentAdapterBinding dataBinding, final int position) {
        // Rows without a user skip the avatar load and clear the avatar. The radius is passed through SizeUtils.dp2px(20).
        if (data.get(position).getUser() != null) {
            GlideImageLoader.loadRoundedCorners(contextRef.get(), dataBinding.avatarView, data.get(position).getUser().getAvatar(), SizeUtils.dp2px(20));
        } else {
            Glide.with(contextRef.get()).clear(dataBinding.avatarView);
        }
        // getUpdatetime is passed unchanged, and formatUpdateTime treats it as seconds.
        dataBinding.timeView.setText(formatUpdateTime(data.get(position).getUpdatetime()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_comment;
    }
}
