/*
 * Drives a vertically paged video feed in which only the selected page plays, through a single
 * VideoPlayer and a single TextureView that is moved into each newly selected item's container.
 * onPageSelected records the position and holder, then calls playCurrentVideo, which does nothing
 * until onPlayerStatusChanged has set playState to 1. Button taps go to the VideoActionListener,
 * and the results come back through updateInteraction, which edits both the list item and the
 * selected holder's views. One goods adapter is shared by every item and is filled through
 * setGoodsList. Every third page selection broadcasts "loadMoreVideo", and updateVideoList either
 * replaces or appends the data.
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.LoadVideoEvent;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.main.adapter.VideoGoodsAdapter;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.resp.SmallLiveListResp.listRowsBean;
import com.evterio.zhaoqing.net.resp.VideoGoodsResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.ItemDecorations;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lmx.library.media.VideoPlayAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表 适配器
 */
public class VideoListAdapter extends VideoPlayAdapter<VideoListAdapter.VideoViewHolder> {

    private Context context; // 上下文，用于访问资源和启动活动
    /**
     * Only onPlayerStatusChanged writes this; playCurrentVideo returns at once while it is 0.
     */
    private int playState = 0; // 播放状态：0-未播放，1-播放中
    private List<listRowsBean> videoList = new ArrayList<>(); // 视频列表数据源
    /**
     * Created once in the constructor and reused for every page; release() frees it.
     */
    private VideoPlayer player; // 视频播放器
    /**
     * A view can have only one parent, so playCurrentVideo detaches this single view from the
     * previous page's container before adding it to the selected one.
     */
    private TextureView textureView; // 视频显示区域
    /**
     * A fresh holder built around the selected itemView in onPageSelected, not the holder passed
     * to onBindViewHolder. updateInteraction and setGoodsList write through it, so onPageSelected
     * must have run first.
     */
    private VideoViewHolder currentHolder; // 当前正在播放的视频项
    /**
     * Starts at 0. The player callbacks and playCurrentVideo use it to index videoList.
     */
    private int currentPosition; // 当前播放的视频位置
    private int page = 1; // 翻页计数，每翻到第 4 次发送加载更多广播
    /**
     * Set true by onRenderingStart and false by onPause. togglePlayback uses it to choose between
     * pause and play.
     */
    private boolean isRendering = false; // 是否正在渲染视频
    public LocalBroadcastManager broadcastManager; // 广播管理器
    /**
     * Set through setListener. The five click handlers call it without a null check, so it must be
     * set before any button is tapped.
     */
    private VideoActionListener listener; // 视频操作监听器
    /**
     * One instance is attached to every item's goods row in onBindViewHolder, so all bound items
     * show the same goods list.
     */
    private VideoGoodsAdapter goodsAdapter; // 视频商品适配器

    /**
     * 视频操作监听器接口
     * <p>
     * 用于定义视频项中各种按钮点击事件的回调方法
     */
    public interface VideoActionListener {
        void onComment(listRowsBean video, int position); // 评论事件

        void onVideoAction(listRowsBean video, int position);

        void onFollow(listRowsBean video, int position); // 关注事件

        void onShare(listRowsBean video, int position); // 分享事件

        void onLike(listRowsBean video, int position); // 点赞事件

        void onSave(listRowsBean video, int position); // 收藏事件
    }

    /**
     * Keeps the caller's list object itself, so the clear and addAll calls in updateVideoList also
     * change the caller's list. The player is bound to the texture view once, here.
     */
    public VideoListAdapter(Context context, List<listRowsBean> videoList) {
        this.context = context;
        this.videoList = videoList;
        player = new VideoPlayer();
        textureView = new TextureView(context);
        player.setTextureView(textureView);
        broadcastManager = LocalBroadcastManager.getInstance(context);
        goodsAdapter = new VideoGoodsAdapter();
        // Only taps on the child with id R.id.ll are handled. A logged-out user is sent to
        // LoginActivity; otherwise the tapped goods item's h5 url opens in WebActivity.
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll) {
                        if (!UserSession.isLoggedIn()) {
                            ActivityUtils.startActivity(new Intent(context,
                                    LoginActivity.class));
                        } else {
                            WebActivity.startComplete(context,
                                    ((VideoGoodsResp.DataBean) adapter.getData().get(position)).getH5_url(),
                                    false, true);
                        }
                }
            }
        });
    }

    /**
     * 播放或暂停视频按钮点击事件处理方法
     */
    private void togglePlayback(View view) {
        // Acts on the shared player, whichever item's play area was tapped.
        if (isRendering) {
            player.pause();
        } else {
            player.play();
        }
    }

    /**
     * 播放当前视频
     * <p>
     * 该方法配置并启动当前选中视频的播放，包括：
     * 1. 停止之前的视频播放
     * 2. 设置播放器回调
     * 3. 添加视频显示区域到容器
     * 4. 加载并播放视频
     */
    private void playCurrentVideo() {
        // Nothing plays until onPlayerStatusChanged(2, 1) sets playState to 1. Before that, onPageSelected()
        // only records the position and holder.
        if (playState == 0) {
            return;
        }
        // Stops whatever was playing before the callback is swapped and the texture view is moved.
        // This runs even when there is no holder yet.
        player.stop();
        // Is null when no page has been selected yet, for example when onPlayerStatusChanged(2, 1)
        // or a refresh arrives before onPageSelected.
        if (currentHolder == null) {
            return;
        }
        currentHolder.getLoadingBar().setVisibility(View.VISIBLE); // 显示加载进度条
        // 设置播放器状态监听回调
        player.setPlayerCallback(new VideoPlayer.PlayerCallback() {
            // Each call replaces the previous callback. The callbacks read currentHolder and
            // currentPosition when they fire, not when they are set, so after a page change they
            // update the newly selected item.
            @Override
            public void onRenderingStart() {
                isRendering = true; // 标记为正在渲染状态
                currentHolder.getPlayIcon().setVisibility(View.GONE); // 隐藏播放图标
                currentHolder.getCoverImage().setVisibility(View.GONE); // 隐藏封面图
                currentHolder.getLoadingBar().setVisibility(View.INVISIBLE); // 隐藏加载进度条
                DebugLog.logError("播放器>onRenderingStart");
                // The id is turned into a string by concatenation with "", so an info_id of 57
                // posts "57".
                EventBus.getDefault().post(new LoadVideoEvent("" + videoList.get(currentPosition).getInfo_id())); // 发送视频加载事件
            }

            @Override
            public void onProgress(float per) {

            }

            @Override
            public void onReset() {
                currentHolder.getCoverImage().setVisibility(View.VISIBLE); // 显示封面图
                currentHolder.getLoadingBar().setVisibility(View.INVISIBLE); // 隐藏加载进度条
                DebugLog.logError("播放器>onReset");
            }

            @Override
            public void onComplete() {
                // Restarting on completion makes each video loop until the page changes or the
                // player is stopped.
                player.play();// 自动重播
                DebugLog.logError("播放器>onComplete");
            }

            @Override
            public void onPause() {
                isRendering = false; // 标记为非渲染状态
                currentHolder.getPlayIcon().setVisibility(View.VISIBLE); // 显示播放图标
                currentHolder.getPlayIcon().setBackgroundResource(R.mipmap.video_jixu);
                currentHolder.getLoadingBar().setVisibility(View.INVISIBLE); // 隐藏加载进度条
                DebugLog.logError("播放器>onPause");
            }

            @Override
            public void onStop() {
                currentHolder.getCoverImage().setVisibility(View.VISIBLE); // 显示封面图
                currentHolder.getLoadingBar().setVisibility(View.INVISIBLE); // 隐藏加载进度条
                DebugLog.logError("播放器>onStop");
            }
        });
        // 将视频显示区域添加到容器中（如果尚未添加）
        if (textureView.getParent() != currentHolder.getVideoContainer()) {
            // The cast holds because every addView of the texture view in this adapter targets a
            // FrameLayout video container. Without the removal, addView would throw, since the
            // view already has a parent.
            if (textureView.getParent() != null) {
                ((FrameLayout) textureView.getParent()).removeView(textureView); // 从跟父容器移除视频显示区域
            }
            currentHolder.getVideoContainer().addView(textureView); // 将视频显示区域添加到容器中
        }
        DebugLog.logError("视频" + new Gson().toJson(videoList.get(currentPosition)));
        // With no video object, the loading bar is hidden and a toast is shown. The player is
        // already stopped and the cover stays visible.
        if (videoList.get(currentPosition).getVideo() == null) {
            currentHolder.getLoadingBar().setVisibility(View.INVISIBLE); // 隐藏加载进度条
            ToastUtils.showShort("视频地址不存在");
            return;
        }
        // 设置当前视频并开始播放
        player.setVideoPath(videoList.get(currentPosition).getVideo().getVideo());
        // Starts loading the path just set. onRenderingStart later hides the cover and the loading
        // bar.
        player.start(); // 开始播放视频
    }

    /**
     * The position is the one the click lambda captured at bind time. The five handlers all pass
     * the list item at that position to the listener.
     */
    private void onLikeClick(int position, View view) {
        listener.onLike(videoList.get(position), position);
    }

    private void onCommentClick(int position, View view) {
        listener.onComment(videoList.get(position), position);
    }

    private void onSaveClick(int position, View view) {
        listener.onSave(videoList.get(position), position);
    }

    private void onShareClick(int position, View view) {
        listener.onShare(videoList.get(position), position);
    }

    private void onFollowClick(int position, View view) {
        listener.onFollow(videoList.get(position), position);
    }

    // 创建新的视图
    @Override
    @NonNull
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches it.
        View v = LayoutInflater.from(context).inflate(R.layout.item_main, parent, false);
        return new VideoViewHolder(v);
    }

    // 获取数据总数
    @Override
    public int getItemCount() {
        return videoList.size();
    }

    // 替换视图中的内容
    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // RESOURCE caches the decoded image on disk, so cover and avatar images are not decoded
        // again when items are rebound.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(videoList.get(position).getThumb()).apply(options).into(holder.getCoverImage());
        // getRonghehao() is dereferenced without a check, so each item needs it to be non-null.
        Glide.with(context).load(videoList.get(position).getRonghehao().getImage()).apply(options).into(holder.getAvatarImage());
        holder.getNicknameText().setText(videoList.get(position).getRonghehao().getName());
        holder.getCommentText().setText(videoList.get(position).getTitle());
        // Counts are written as plain integers because updateInteraction later reads these texts
        // back with Integer.parseInt.
        holder.getLikeCountText().setText("" + videoList.get(position).getLike_num());
        holder.getCommentCountText().setText("" + videoList.get(position).getComment_num());
        holder.getSaveCountText().setText("" + videoList.get(position).getCollect_num());
        // The share slot shows read_num.
        holder.getShareCountText().setText("" + videoList.get(position).getRead_num());
        // Only the value 1 counts as liked; any other value shows the plain icon. The same holds
        // for collect and focus below.
        if (videoList.get(position).getIs_like() == 1) {
            holder.getLikeIcon().setImageResource(R.mipmap.video_detail_v2_like_pressed);
        } else {
            holder.getLikeIcon().setImageResource(R.mipmap.video_detail_v2_like);
        }
        if (videoList.get(position).getIs_collect() == 1) {
            holder.getSaveIcon().setImageResource(R.mipmap.video_detail_v2_save_pressed);
        } else {
            holder.getSaveIcon().setImageResource(R.mipmap.video_detail_v2_save);
        }
        // updateInteraction uses the same two styles when a follow or unfollow result comes back.
        if (videoList.get(position).getIs_focus() == 1) {
            holder.getFocusButton().setBackgroundResource(R.drawable.solid_f8f8f8_50);
            holder.getFocusButton().setTextColor(Color.parseColor("#999999"));
            holder.getFocusButton().setText("取消关注");
        } else {
            holder.getFocusButton().setBackgroundResource(R.drawable.solid_ffa924_50);
            holder.getFocusButton().setTextColor(Color.parseColor("#ffffff"));
            holder.getFocusButton().setText("立即关注");
        }
        // Listeners are set again on every bind because recycled holders still carry the previous
        // item's lambdas and captured positions.
        holder.getLikeButton().setOnClickListener(v -> {
            onLikeClick(position, v);
        });
        holder.getCommentButton().setOnClickListener(v -> {
            onCommentClick(position, v);
        });
        holder.getSaveButton().setOnClickListener(v -> {
            onSaveClick(position, v);
        });
        holder.getShareButton().setOnClickListener(v -> {
            onShareClick(position, v);
        });
        holder.getFocusButton().setOnClickListener(v -> {
            onFollowClick(position, v);
        });
        holder.getPlayLayout().setOnClickListener(v -> {
            togglePlayback(v);
        });
        // A new horizontal layout manager is set on each bind, replacing the one the recycled view
        // already had.
        holder.getGoodsRecyclerView().setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false));
        // 复用的视图项已带有间距装饰，不再重复添加
        if (holder.getGoodsRecyclerView().getItemDecorationCount() == 0) {
            holder.getGoodsRecyclerView().addItemDecoration(new ItemDecorations.HorizontalMarginDecoration(0, 15));
        }
        // Every item gets the same goodsAdapter, so replacing its data in setGoodsList changes
        // every bound goods row.
        holder.getGoodsRecyclerView().setAdapter(goodsAdapter);
    }

    @Override
    public void onPageSelected(int position, View itemView) {
        currentPosition = position;
        // page starts at 1, and three selections take it to 2, 3 and 4. At 4 it goes back to 1 and
        // the broadcast is sent, so every third selection asks for more videos.
        page += 1;
        if (page == 4) {
            page = 1;
            Intent intent = new Intent();
            intent.setAction("loadMoreVideo");
            broadcastManager.sendBroadcast(intent);
        }
        // findViewById on the same itemView yields the same widgets the bound holder uses, so
        // changes made through this holder show on screen.
        currentHolder = new VideoViewHolder(itemView);
        // Playback begins here only while playState is 1. Otherwise this page's video starts when
        // onPlayerStatusChanged(2, 1) arrives.
        playCurrentVideo();
    }

    /**
     * Only the pair (2, 1) enables playback and plays the current page. Any other pair sets
     * playState to 0 and stops the player, so later page selections stay silent until (2, 1) comes
     * again.
     */
    public void onPlayerStatusChanged(int mainId, int playId) {
        DebugLog.logError("播放器视频状态mainId>" + mainId + "  playId>" + playId);
        if (mainId == 2 && playId == 1) {
            if (player != null) {
                playState = 1;
                playCurrentVideo();
            }
        } else {
            if (player != null) { // 结束播放
                playState = 0;
                player.stop();
            }
        }
    }

    /**
     * Changes both the list item and the views of currentHolder, so the position should be the
     * selected page. A type matching none of the six strings does nothing.
     */
    public void updateInteraction(int position, String type) {
        if (type.equals("点赞")) {
            videoList.get(position).setIs_like(1);
            videoList.get(position).setLike_num(videoList.get(position).getLike_num() + 1);
            currentHolder.getLikeIcon().setImageResource(R.mipmap.video_detail_v2_like_pressed);
            // The new count comes from the displayed text, not from the model. With the text at
            // "12", a like shows "13" while like_num also rises by one. Non-numeric text would
            // make parseInt throw NumberFormatException.
            currentHolder.getLikeCountText().setText("" + (Integer.parseInt(currentHolder.getLikeCountText().getText().toString()) + 1));
        } else if (type.equals("取消点赞")) {
            videoList.get(position).setIs_like(0);
            videoList.get(position).setLike_num(videoList.get(position).getLike_num() - 1);
            currentHolder.getLikeIcon().setImageResource(R.mipmap.video_detail_v2_like);
            currentHolder.getLikeCountText().setText("" + (Integer.parseInt(currentHolder.getLikeCountText().getText().toString()) - 1));
        } else if (type.equals("收藏")) {
            videoList.get(position).setIs_collect(1);
            videoList.get(position).setCollect_num(videoList.get(position).getCollect_num() + 1);
            currentHolder.getSaveIcon().setImageResource(R.mipmap.video_detail_v2_save_pressed);
            currentHolder.getSaveCountText().setText("" + (Integer.parseInt(currentHolder.getSaveCountText().getText().toString()) + 1));
        } else if (type.equals("取消收藏")) {
            videoList.get(position).setIs_collect(0);
            videoList.get(position).setCollect_num(videoList.get(position).getCollect_num() - 1);
            currentHolder.getSaveIcon().setImageResource(R.mipmap.video_detail_v2_save);
            currentHolder.getSaveCountText().setText("" + (Integer.parseInt(currentHolder.getSaveCountText().getText().toString()) - 1));
        } else if (type.equals("关注")) {
            // Follow and unfollow change only the flag and the button style; no count is shown for
            // them.
            videoList.get(position).setIs_focus(1);
            currentHolder.getFocusButton().setBackgroundResource(R.drawable.solid_f8f8f8_50);
            currentHolder.getFocusButton().setTextColor(Color.parseColor("#999999"));
            currentHolder.getFocusButton().setText("取消关注");
        } else if (type.equals("取消关注")) {
            videoList.get(position).setIs_focus(0);
            currentHolder.getFocusButton().setBackgroundResource(R.drawable.solid_ffa924_50);
            currentHolder.getFocusButton().setTextColor(Color.parseColor("#ffffff"));
            currentHolder.getFocusButton().setText("立即关注");
        }
    }

    public void release() {
        // Frees the shared player. No new player is created afterwards, so playCurrentVideo would
        // reuse the released instance.
        player.release();
    }

    public void updateVideoList(List<listRowsBean> list, int type) {
        DebugLog.logError("type>>>" + type);
        // Type 1 replaces the data and resets the load-more counter. Any other type appends.
        if (type == 1) { // 刷新数据
            videoList.clear();
            page = 1;
            videoList.addAll(list);
            // Replays only if the refreshed list still reaches the current position, and
            // playCurrentVideo also needs playState 1 and a selected holder.
            if (currentPosition < videoList.size()) {
                playCurrentVideo(); // 重新播放当前视频
            }
        } else {
            videoList.addAll(list);
        }
        // Rebinds every visible item, which refreshes text, icons and the click lambdas' captured
        // positions.
        notifyDataSetChanged();
    }

    public void setListener(VideoActionListener listener) {
        this.listener = listener;
    }

    public void setGoodsList(List<VideoGoodsResp.DataBean> videoGood) {
        DebugLog.logError("视频关联商品>" + new Gson().toJson(videoGood));
        if (goodsAdapter != null) {
            // currentHolder must already be set by onPageSelected(). An empty list hides the goods row.
            if (videoGood.size() > 0)
                currentHolder.getGoodsRecyclerView().setVisibility(View.VISIBLE);
            else
                currentHolder.getGoodsRecyclerView().setVisibility(View.GONE);
            // Only the selected page's goods row has its visibility changed. The data replacement
            // reaches every row that shares this adapter.
            goodsAdapter.replaceData(videoGood);
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An inner class, so it can reach adapter state. It looks up each child view once by id;
     * findViewById returns null for an id missing from the layout.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private TextView commentText; // 视频标题文本
        private ImageView coverImage; // 视频封面图像
        private TextView likeCountText; // 点赞数量文本
        private TextView commentCountText; // 评论数量文本
        private TextView saveCountText; // 收藏数量文本
        private TextView shareCountText; // 分享栏数量文本
        private VideoLoadingProgressbar loadingBar; // 加载进度条
        private LinearLayout likeButton; // 点赞按钮
        private LinearLayout commentButton; // 评论按钮
        private LinearLayout saveButton; // 收藏按钮
        private LinearLayout shareButton; // 分享按钮
        private ImageView likeIcon; // 点赞图标
        private ImageView saveIcon; // 收藏图标
        private ImageView avatarImage; // 用户头像图像
        private TextView nicknameText; // 用户昵称文本
        private FrameLayout videoContainer; // 视频显示容器
        private ImageView playIcon; // 播放/暂停图标
        private RelativeLayout playLayout; // 播放区域布局
        private RecyclerView goodsRecyclerView; // 商品推荐RecyclerView
        private TextView focusButton; // 关注按钮

        /**
         * Used both by onCreateViewHolder and by onPageSelected, which wraps an already bound
         * itemView a second time.
         */
        public VideoViewHolder(@NonNull View v) {
            super(v);
            likeIcon = v.findViewById(R.id.video_detail_like_icon);
            saveIcon = v.findViewById(R.id.video_detail_save_icon);
            videoContainer = v.findViewById(R.id.flVideo);
            coverImage = v.findViewById(R.id.ivCover);
            loadingBar = v.findViewById(R.id.pbLoading);
            nicknameText = v.findViewById(R.id.tvNickname);
            commentText = v.findViewById(R.id.tv_comment);
            avatarImage = v.findViewById(R.id.iv_icon);
            likeCountText = v.findViewById(R.id.video_detail_like);
            commentCountText = v.findViewById(R.id.video_detail_comment);
            saveCountText = v.findViewById(R.id.video_detail_save);
            shareCountText = v.findViewById(R.id.video_detail_share);
            likeButton = v.findViewById(R.id.video_detail_like_btn);
            commentButton = v.findViewById(R.id.video_detail_comment_btn);
            saveButton = v.findViewById(R.id.video_detail_save_btn);
            shareButton = v.findViewById(R.id.video_detail_share_btn);

            focusButton = v.findViewById(R.id.tvFocus);
            playIcon = v.findViewById(R.id.iv_video_play);
            playLayout = v.findViewById(R.id.rl_video_play);
            goodsRecyclerView = v.findViewById(R.id.rv_good);

        }

        /**
         * The getters return the views found in the constructor. The adapter sets visibility,
         * images, text and listeners through them.
         */
        public ImageView getCoverImage() {
            return coverImage;
        }

        public ImageView getAvatarImage() {
            return avatarImage;
        }

        public TextView getFocusButton() {
            return focusButton;
        }

        public LinearLayout getLikeButton() {
            return likeButton;
        }

        public LinearLayout getCommentButton() {
            return commentButton;
        }

        public LinearLayout getSaveButton() {
            return saveButton;
        }

        public LinearLayout getShareButton() {
            return shareButton;
        }

        public RelativeLayout getPlayLayout() {
            return playLayout;
        }

        public RecyclerView getGoodsRecyclerView() {
            return goodsRecyclerView;
        }

        public VideoLoadingProgressbar getLoadingBar() {
            return loadingBar;
        }

        public TextView getNicknameText() {
            return nicknameText;
        }

        public ImageView getPlayIcon() {
            return playIcon;
        }

        public FrameLayout getVideoContainer() {
            return videoContainer;
        }

        public TextView getCommentText() {
            return commentText;
        }

        public TextView getLikeCountText() {
            return likeCountText;
        }

        public TextView getCommentCountText() {
            return commentCountText;
        }

        public TextView getSaveCountText() {
            return saveCountText;
        }

        public TextView getShareCountText() {
            return shareCountText;
        }

        public ImageView getLikeIcon() {
            return likeIcon;
        }

        public ImageView getSaveIcon() {
            return saveIcon;
        }
    }
}
