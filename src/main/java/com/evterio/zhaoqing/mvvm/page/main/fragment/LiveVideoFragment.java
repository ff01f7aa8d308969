/*
 * Shows one live stream in a JzvdStd player. newInstance packs the stream bean into the fragment
 * arguments. The first onCreateView unpacks it, inflates the layout, points the player at the
 * bean's URL, starts the animated live badge and loads the bean's icon as the poster. The inflated
 * view is kept in rootView and returned on later onCreateView calls, so this setup runs once per
 * instance. Playback is released on pause, on destroy and whenever a StopLiveEvent arrives, and
 * the EventBus registration made in onCreateView is undone in onDestroy.
 */
package com.evterio.zhaoqing.mvvm.page.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.JzvdStd;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.StopLiveEvent;
import com.evterio.zhaoqing.mvvm.base.fragment.RxBaseFragment;
import com.evterio.zhaoqing.net.resp.LiveRongHeHaoListResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播appfragment
 */

public class LiveVideoFragment extends RxBaseFragment {

    private View rootView;
    private JzvdStd videoPlayer;
    private ImageView gifView;
    /**
     * Static, so it is shared by every instance; each instance's first onCreateView overwrites it
     * with that instance's bean.
     */
    private static LiveRongHeHaoListResp.DataBean liveBean;
    public static LiveVideoFragment newInstance(LiveRongHeHaoListResp.DataBean bean) {

        LiveVideoFragment newFragment = new LiveVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("_bean",bean);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.logError("onPause>>>>");
        if (videoPlayer!=null){
            // releaseAllVideos is static and stops every Jzvd player in the process, not only this
            // fragment's.
            Jzvd.releaseAllVideos();
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayer!=null){
            Jzvd.releaseAllVideos();
        }
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (rootView == null) {
            liveBean = (LiveRongHeHaoListResp.DataBean)getArguments().getSerializable("_bean");
            DebugLog.logError("直播>"+new Gson().toJson(liveBean));
            rootView = inflater.inflate(R.layout.fragment_tab_video, container, false);
            videoPlayer = rootView.findViewById(R.id.jzVideo);
            gifView = rootView.findViewById(R.id.live_living_gif);

            videoPlayer.setUp(liveBean.getUrl(),"");

            GlideImageLoader.loadGif(getActivity(), gifView,R.mipmap.live_living_gif);

            //设置视频首帧
            RequestOptions ro = new RequestOptions()
                    .frame(0)
                    .centerCrop();
            // frame(0) asks Glide for the first frame when the icon points at a video. The options
            // are set as defaults on the activity's request manager rather than on this single
            // request.
            Glide.with(getActivity())
                    .setDefaultRequestOptions(ro)
                    .load(liveBean.getIcon())
                    .into(videoPlayer.posterImageView);
        }

        //开启通知
        if (!EventBus.getDefault().isRegistered(this)) {
            // onCreateView can run again for the same instance, so registration is checked first
            // to avoid registering twice.
            EventBus.getDefault().register(this);
        }

        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(StopLiveEvent event) {
        if (videoPlayer!=null){
            Jzvd.releaseAllVideos();
        }
    }

}
