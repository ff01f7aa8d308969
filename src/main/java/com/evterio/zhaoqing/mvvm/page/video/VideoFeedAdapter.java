/*
 * Drives a paged short-video feed: each page shows a cover, author info, counts and action
 * buttons, and button taps are passed to a VideoActionListener. One VideoPlayer and one
 * TextureView serve every page. When a page is selected, onPageSelected stores its index and a
 * holder over its view, then playCurrentVideo resets the player, moves the TextureView into that
 * page and prepares the new source. Results of actions come back through updateActionState, which
 * edits both the list item and the selected page's views. All pages share one goods adapter,
 * filled by updateGoods, and a page-selection counter requests more videos until appendVideos
 * resets it.
 */
package com.evterio.zhaoqing.mvvm.page.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.LoadMoreVideoEvent;
import com.evterio.zhaoqing.data.event.LoadVideoEvent;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.main.adapter.VideoGoodsAdapter;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.resp.SmallLiveListResp.listRowsBean;
import com.evterio.zhaoqing.net.resp.VideoGoodsResp.DataBean;
import com.evterio.zhaoqing.utils.ItemDecorations;
import com.evterio.zhaoqing.utils.DebugLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lmx.library.media.VideoPlayAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends VideoPlayAdapter, whose onPageSelected callback supplies the selected index and its item
 * view; the rest is ordinary RecyclerView binding over videoList.
 */
public class VideoFeedAdapter extends VideoPlayAdapter<VideoFeedAdapter.VideoViewHolder> {

    /**
     * The constructor replaces this empty default with the caller's list object, so items added by
     * appendVideos also appear in the caller's list.
     */
    private List<listRowsBean> videoList = new ArrayList<>();
    /**
     * Only the player callbacks change this: true in onPlaying, false in onPause. togglePlayback
     * reads it to choose between pause and start.
     */
    private boolean isPlaying = false;
    /**
     * Must be set through setListener before the first button tap, because every click handler
     * calls it directly.
     */
    private VideoActionListener listener;
    //暴露点赞、评论等事件
    public interface VideoActionListener {
        void onLikeClick(listRowsBean video, int position);
        void onCommentClick(listRowsBean video, int position);
        void onSaveClick(listRowsBean video, int position);
        void onShareClick(listRowsBean video, int position);
        void onAvatarClick(listRowsBean video, int position);
        void onFocusClick(listRowsBean video, int position);
    }
   
    /**
     * Only onPageSelected writes this index; playCurrentVideo and the onPlaying callback read the
     * item at it.
     */
    private int currentPosition;                  // 当前播放的视频索引
    private VideoPlayer player;              // 播放器实例（核心管理视频切换的对象）
    private TextureView textureView;              // 视频渲染窗口（核心展示组件）
    /**
     * Counts page selections since the last append, starting at 1, so three selections give
     * 1→2→3→4 and post LoadMoreVideoEvent once.
     */
    private int pageCount = 1;
    private Context context;
    /**
     * Null until the first page is selected. playCurrentVideo, the player callbacks,
     * updateActionState and updateGoods all write to this holder's views.
     */
    private VideoViewHolder currentHolder;
    /**
     * A single goods adapter is attached to every page's goods list in onBindViewHolder, so new
     * data from updateGoods shows on all bound pages.
     */
    private VideoGoodsAdapter goodsAdapter;
    public VideoFeedAdapter(Context context, List<listRowsBean> videoList) {
        this.context = context;
        this.videoList = videoList;
        // The player and its render surface are created once; the TextureView is later moved
        // between page containers rather than recreated.
        player = new VideoPlayer();
        textureView = new TextureView(context);
        player.setTextureView(textureView);
        goodsAdapter = new VideoGoodsAdapter();
        // A tap on a goods item's R.id.ll child opens that item's H5 page when the user is logged
        // in, otherwise the login screen.
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll) {
                    if (UserSession.isLoggedIn()) {
                        // The cast holds because updateGoods fills this adapter with DataBean
                        // items.
                        String url = ((DataBean) adapter.getData().get(position)).getH5_url();
                        WebActivity.startComplete(context,url,false,true);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        ActivityUtils.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Finds all page views once. onPageSelected also builds this holder directly over a selected
     * page's view, so these ids must exist in item_main.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImage,avatarImage,likeIcon,playIcon,saveIcon;
        private TextView nicknameText,commentText,focusText,likeText,commentCountText,collectText,shareText;
        private VideoLoadingProgressbar loadingBar;
        private FrameLayout videoContainer;
        private LinearLayout likeButton;

        private LinearLayout commentButton;

        private LinearLayout saveButton;

        private LinearLayout shareButton;
        private RelativeLayout playLayout;
        private RecyclerView goodsRecycler;
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            likeIcon = itemView.findViewById(R.id.video_detail_like_icon);
            saveIcon = itemView.findViewById(R.id.video_detail_save_icon);
            videoContainer = itemView.findViewById(R.id.flVideo);
            coverImage = itemView.findViewById(R.id.ivCover);
            loadingBar = itemView.findViewById(R.id.pbLoading);
            nicknameText = itemView.findViewById(R.id.tvNickname);
            commentText = itemView.findViewById(R.id.tv_comment);
            avatarImage = itemView.findViewById(R.id.iv_icon);
            likeText = itemView.findViewById(R.id.video_detail_like);
            commentCountText = itemView.findViewById(R.id.video_detail_comment);
            collectText = itemView.findViewById(R.id.video_detail_save);
            shareText = itemView.findViewById(R.id.video_detail_share);
            likeButton = itemView.findViewById(R.id.video_detail_like_btn);
            commentButton = itemView.findViewById(R.id.video_detail_comment_btn);
            saveButton = itemView.findViewById(R.id.video_detail_save_btn);
            shareButton = itemView.findViewById(R.id.video_detail_share_btn);
            focusText = itemView.findViewById(R.id.tvFocus);
            playIcon = itemView.findViewById(R.id.iv_video_play);
            playLayout = itemView.findViewById(R.id.rl_video_play);
            goodsRecycler = itemView.findViewById(R.id.rv_good);
        }
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every page uses item_main; viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main, parent, false);
        return new VideoFeedAdapter.VideoViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // 图片加载的缓存策略
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // 加载视频封面图
        Glide.with(context)
                .load(videoList.get(position).getThumb())
                .apply(options)
                .into(holder.coverImage);


        // 加载作者头像
        Glide.with(context)
                .load(videoList.get(position).getRonghehao().getImage())
                .apply(options)
                .into(holder.avatarImage);



        holder.nicknameText.setText(videoList.get(position).getRonghehao().getName());
        holder.commentText.setText(videoList.get(position).getRonghehao().getDesc());
        // Counts are written as plain integer text, and updateActionState parses that text back,
        // so these labels must stay numeric.
        holder.likeText.setText(videoList.get(position).getLike_num() + "");
        holder.commentCountText.setText(videoList.get(position).getComment_num() + "");
        holder.collectText.setText(videoList.get(position).getCollect_num() + "");
        // The share slot shows read_num.
        holder.shareText.setText(videoList.get(position).getRead_num() + "");

        // Each flag is compared with 1, and any other value gives the unpressed icon or the follow
        // button.
        if (videoList.get(position).getIs_like() == 1) {
            holder.likeIcon.setImageResource(R.mipmap.video_detail_v2_like_pressed);
        } else {
            holder.likeIcon.setImageResource(R.mipmap.video_detail_v2_like);
        }
        if (videoList.get(position).getIs_collect() == 1) {
            holder.saveIcon.setImageResource(R.mipmap.video_detail_v2_save_pressed);
        } else {
            holder.saveIcon.setImageResource(R.mipmap.video_detail_v2_save);
        }
        if (videoList.get(position).getIs_focus() == 1) {
            holder.focusText.setBackgroundResource(R.drawable.solid_f8f8f8_50);
            holder.focusText.setTextColor(Color.parseColor("#999999"));
            holder.focusText.setText("取消关注");
        } else {
            holder.focusText.setBackgroundResource(R.drawable.solid_ffa924_50);
            holder.focusText.setTextColor(Color.parseColor("#ffffff"));
            holder.focusText.setText("立即关注");
        }

        // 设置点赞点击事件
        holder.likeButton.setOnClickListener(v -> onLikeButtonClick(position, v));
        // 设置评论点击事件
        holder.commentButton.setOnClickListener(v -> onCommentButtonClick(position, v));
        // 设置保存点击事件
        holder.saveButton.setOnClickListener(v -> onSaveButtonClick(position, v));
        // 设置分享点击事件
        holder.shareButton.setOnClickListener(v -> onShareButtonClick(position, v));
        //设置关注点击事件
        holder.focusText.setOnClickListener(v -> onFocusButtonClick(position, v));
        //设置播放暂停按钮
        holder.playLayout.setOnClickListener(v -> togglePlayback(v));

        //商品列表
        //创建RecyclerView管理器
        LinearLayoutManager manage2 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // A new horizontal layout manager replaces the one on a recycled holder at every bind.
        holder.goodsRecycler.setLayoutManager(manage2);
        //设置间距（复用的视图只添加一次）
        if (holder.goodsRecycler.getItemDecorationCount() == 0) {
            holder.goodsRecycler.addItemDecoration(new ItemDecorations.HorizontalMarginDecoration(0, 15));
        }
        //设置适配器
        holder.goodsRecycler.setAdapter(goodsAdapter);
    }

    /**
     * 更新点赞、收藏、关注的状态
     */
    public void updateActionState(int position, String action) {
        // 更新数据以及当前视图的图标、文字
        if (action.equals("点赞")) {
            // Only the six exact labels are handled, and any other string changes nothing. The
            // position should be the selected page, because the views changed are those of
            // currentHolder.
            videoList.get(position).setIs_like(1);
            videoList.get(position).setLike_num(videoList.get(position).getLike_num() + 1);
            currentHolder.likeIcon.setImageResource(R.mipmap.video_detail_v2_like_pressed);
            // The shown count comes from the label text, not from like_num: a label of "12"
            // becomes "13" while like_num goes up by one on its own.
            currentHolder.likeText.setText((Integer.parseInt(currentHolder.likeText.getText().toString()) + 1) + "");
        } else if (action.equals("取消点赞")) {
            videoList.get(position).setIs_like(0);
            videoList.get(position).setLike_num(videoList.get(position).getLike_num() - 1);
            currentHolder.likeIcon.setImageResource(R.mipmap.video_detail_v2_like);
            currentHolder.likeText.setText((Integer.parseInt(currentHolder.likeText.getText().toString()) - 1) + "");
        } else if (action.equals("收藏")) {
            videoList.get(position).setIs_collect(1);
            videoList.get(position).setCollect_num(videoList.get(position).getCollect_num() + 1);
            currentHolder.saveIcon.setImageResource(R.mipmap.video_detail_v2_save_pressed);
            currentHolder.collectText.setText((Integer.parseInt(currentHolder.collectText.getText().toString()) + 1) + "");
        } else if (action.equals("取消收藏")) {
            videoList.get(position).setIs_collect(0);
            videoList.get(position).setCollect_num(videoList.get(position).getCollect_num() - 1);
            currentHolder.saveIcon.setImageResource(R.mipmap.video_detail_v2_save);
            currentHolder.collectText.setText((Integer.parseInt(currentHolder.collectText.getText().toString()) - 1) + "");
        } else if (action.equals("关注")) {
            // Follow has no counter, only the flag and the same button style that onBindViewHolder
            // applies.
            videoList.get(position).setIs_focus(1);
            currentHolder.focusText.setBackgroundResource(R.drawable.solid_f8f8f8_50);
            currentHolder.focusText.setTextColor(Color.parseColor("#999999"));
            currentHolder.focusText.setText("取消关注");
        } else if (action.equals("取消关注")) {
            videoList.get(position).setIs_focus(0);
            currentHolder.focusText.setBackgroundResource(R.drawable.solid_ffa924_50);
            currentHolder.focusText.setTextColor(Color.parseColor("#ffffff"));
            currentHolder.focusText.setText("立即关注");
        }
    }

    /**
     * Each handler receives the position captured when the page was bound and sends the listener
     * the item at that index along with the index.
     */
    private void onLikeButtonClick(int position, View view) {
        // 点赞交给监听器处理
        listener.onLikeClick(videoList.get(position), position);
    }

    private void onCommentButtonClick(int position, View view) {
        // 评论交给监听器处理
        listener.onCommentClick(videoList.get(position), position);
    }

    private void onSaveButtonClick(int position, View view) {
        // 保存交给监听器处理
        listener.onSaveClick(videoList.get(position), position);
    }

    private void onShareButtonClick(int position, View view) {
        // 分享交给监听器处理
        listener.onShareClick(videoList.get(position), position);
    }

    private void onFocusButtonClick(int position, View view) {
        // 关注交给监听器处理
        listener.onFocusClick(videoList.get(position), position);
    }
    //播放暂停实现
    private void togglePlayback(View view) {
        // Chooses pause or start from the last state the player reported, not from a count of
        // taps.
        if(isPlaying){
            player.pause();
        }else{
            player.start();
        }
    }
    @Override
    public void onPageSelected(int itemPosition, View itemView) {
        // The index must be stored before playCurrentVideo, which loads the item at
        // currentPosition.
        currentPosition = itemPosition;
        pageCount++;
        // The event fires only on the exact value 4; later selections push the counter past it, so
        // there is no further event until appendVideos resets it.
        if (pageCount == 4) {
            LoadMoreVideoEvent loadVideoEvent = new LoadMoreVideoEvent();
            EventBus.getDefault().post(loadVideoEvent);
        }
        // A new holder is built over the given view, so its fields point at the page now on screen
        // and not at a recycled holder.
        currentHolder = new VideoViewHolder(itemView);
        playCurrentVideo();
    }

    public void appendVideos(List<listRowsBean> newVideos, int type) {
        // Type 1 appends and then restarts playback of the current index; any other type only
        // appends. Both cases rebind the visible pages with notifyDataSetChanged.
        DebugLog.logError("type>>>" + type);
        // Back to 1, so the next three page selections request another load.
        pageCount = 1;
        if(type == 1){
            videoList.addAll(newVideos);
            playCurrentVideo();
        }else{
            videoList.addAll(newVideos);
        }
        notifyDataSetChanged();
    }

    private void playCurrentVideo() {
        // The reset runs before the null check, so the previous source stops even when no page has
        // been selected yet.
        player.reset();
        if(currentHolder == null)return;
        // 显示加载进度
        currentHolder.loadingBar.setVisibility(View.VISIBLE);

        // 设置播放状态监听
        player.setPlayerCallback(new VideoPlayer.PlayerCallback() {
            @Override
            public void onPlaying() {
                // 开始播放：隐藏播放按钮、封面和加载进度
                isPlaying = true;
                currentHolder.playIcon.setVisibility(View.GONE);
                currentHolder.coverImage.setVisibility(View.GONE);
                currentHolder.loadingBar.setVisibility(View.INVISIBLE);
                // Posts the info_id of the playing item each time the player reports the playing
                // state, including after a loop restart.
                EventBus.getDefault().post(new LoadVideoEvent(videoList.get(currentPosition).getInfo_id() + ""));
            }

            @Override
            public void onPause() {
                isPlaying = false;
                currentHolder.playIcon.setVisibility(View.VISIBLE);
                currentHolder.playIcon.setBackgroundResource(R.mipmap.video_jixu);
                currentHolder.loadingBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStop() {
                // Stop and error both show the cover again and hide the loading bar.
                currentHolder.coverImage.setVisibility(View.VISIBLE);
                currentHolder.loadingBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {
                // Starting again on completion loops the clip.
                player.start();
            }

            @Override
            public void onProgress(float percent) {

            }

            @Override
            public void onError() {
                currentHolder.coverImage.setVisibility(View.VISIBLE);
                currentHolder.loadingBar.setVisibility(View.INVISIBLE);
            }
        });

        // 绑定 TextureView
        if (textureView.getParent() != currentHolder.videoContainer) {
            // A view can have only one parent, so the TextureView is detached from the previous
            // page's container before it is added here; the cast expects that container to be a
            // FrameLayout.
            if (textureView.getParent() != null) {
                ((FrameLayout) textureView.getParent()).removeView(textureView);
            }
            // The TextureView is added only when it is not already in this container, so playing
            // the same page again does not add it twice.
            currentHolder.videoContainer.addView(textureView);
        }

        // 设置视频地址
        if(videoList.get(currentPosition).getVideo() == null){
            // An item with no video object stops here with a toast, and the player stays reset and
            // unprepared.
            currentHolder.loadingBar.setVisibility(View.INVISIBLE);
            ToastUtils.showShort("视频地址不存在");
            return;
        }
        // prepare only begins loading; the page's views change when the player reports back
        // through the callback set above.
        player.setVideoPath(videoList.get(currentPosition).getVideo().getVideo());

        // 开始加载播放
        player.prepare();
    }

    /**
     * 释放所有播放器资源
     */
    public void releasePlayer() {
        // The player serves every page, so this stops playback for the whole feed.
        player.release();
    }

    @Override
    public int getItemCount() {
        // The count includes items added by appendVideos, because they go into this same list.
        return videoList.size();
    }

    public void setListener(VideoActionListener listener) {
        this.listener = listener;
    }

    public void updateGoods(List<DataBean> videoGood) {
        // goodsAdapter is assigned in the constructor and never cleared, so this check passes. A
        // page must already be selected, because the visibility change uses currentHolder.
        if(goodsAdapter != null){
            if (videoGood.size() > 0) {
                // Only the selected page's goods list is shown or hidden, but the shared data
                // change reaches every page.
                currentHolder.goodsRecycler.setVisibility(View.VISIBLE);
            }else {
                currentHolder.goodsRecycler.setVisibility(View.GONE);
            }
            goodsAdapter.replaceData(videoGood);
            goodsAdapter.notifyDataSetChanged();
        }
    }
}
