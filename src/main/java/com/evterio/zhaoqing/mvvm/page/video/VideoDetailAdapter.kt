/*
 * Shows a list of video posts, where each recycled item view keeps one player that is created on
 * its first bind and reused after that. A full bind rewinds and loads the item's video, fills the
 * cover, texts and counters, and wires the click handlers. The payload bind redraws only the part
 * named by one of the companion keys. Like, comment, write-comment, share and follow clicks go to
 * a listener by position, and that listener must be set before any item is tapped. Detaching a
 * view stops its player and clears its media.
 */
package com.evterio.zhaoqing.mvvm.page.video

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.evterio.zhaoqing.R
import com.evterio.zhaoqing.manager.VideoPlayerManager
import com.evterio.zhaoqing.net.resp.VideoDetailResp
import com.evterio.zhaoqing.utils.DebugLog
import com.evterio.zhaoqing.utils.GlideImageLoader
import com.evterio.zhaoqing.widget.StrokeTextView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Every bind reads the item at the given position from data, and the adapter never changes that
 * list. The caller must update the counts and flags in data before notifying with a payload.
 */
class VideoDetailAdapter(private val context: Context, private val data: List<VideoDetailResp.DataBean.ListRowsBean>) : RecyclerView.Adapter<VideoDetailAdapter.VideoDetailViewHolder>() {

    private val tag: String = VideoDetailAdapter::class.java.simpleName

    /**
     * Loads the item's video URL into the holder's player and starts it. It returns without change
     * when the inner video URL is null, and shows a toast when the whole video object is null. The
     * safe calls skip playback if the holder has no player.
     */
    private fun playVideo(holder: VideoDetailViewHolder, position: Int) {
        val player = holder.playerView.player
        DebugLog.logError(GsonUtils.toJson(data[position].info.video))
        if (data[position].info.video != null) {
            if (data[position].info.video.video == null) {
                return
            }
            player?.setMediaItem(MediaItem.fromUri(data[position].info.video.video))
            player?.prepare()
            player?.play()
        } else {
            ToastUtils.showShort("视频地址为空")
        }
    }

    /**
     * Only an is_subscribe value of 1 hides the follow button. Any other value, including 0, shows
     * it.
     */
    private fun refreshFollow(position: Int, holder: VideoDetailViewHolder) {
        if (data[position].info.ronghehao.is_subscribe == 1) {
            holder.follow.visibility = View.GONE
        } else {
            holder.follow.visibility = View.VISIBLE
        }
    }

    /**
     * An is_like value of 1 selects the pressed icon, and any other value selects the plain one.
     * The count text comes from info.like_num either way.
     */
    private fun refreshLike(holder: VideoDetailViewHolder, position: Int) {
        holder.like.text = data[position].info.like_num.toString()
        if (data[position].is_like == 1) {
            holder.likeIcon.setImageResource(R.mipmap.video_detail_v2_like_pressed)
        } else {
            holder.likeIcon.setImageResource(R.mipmap.video_detail_v2_like)
        }
    }

    private fun updateDetailOverflow(holder: VideoDetailViewHolder) {
        // Passing UNSPECIFIED with size 0 lets the TextView report the width its text wants, not
        // the width its parent would give it.
        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        holder.detail.measure(w, h)
        // The arrow appears only when that natural width reaches SizeUtils.dp2px(300f) - 2. Shorter text fits
        // on one line and needs no expand control.
        if (holder.detail.measuredWidth >= SizeUtils.dp2px(300f) - 2) {
            holder.moreDetailArrow.visibility = View.VISIBLE
        } else {
            holder.moreDetailArrow.visibility = View.GONE
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoDetailViewHolder =
            VideoDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_video_detail, parent, false))

    /**
     * The player stays set on the PlayerView, so the next bind of this holder reuses it. Moving to
     * idle here brings the cover back through the state listener.
     */
    override fun onViewDetachedFromWindow(holder: VideoDetailViewHolder) {
        holder.playerView.player?.stop()
        holder.playerView.player?.clearMediaItems()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * A click that arrives before setOnItemClickListener throws
     * UninitializedPropertyAccessException, because the click handlers read this field.
     */
    private lateinit var listener: VideoDetailClickListener

    fun setOnItemClickListener(listener: VideoDetailClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VideoDetailViewHolder, position: Int) {
        // A holder gets a player and a state listener only on its first bind. Recycled holders
        // keep both, so later binds add no extra listeners.
        if (holder.playerView.player == null) {
            val player = VideoPlayerManager.instance.newPlayer(context)
            player.addListener(object: Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    Log.i(tag, "onPlaybackStateChanged!!! state=$playbackState")
                    // 1: idle, 3: ready
                    when(playbackState) {
                        // Idle shows the cover thumbnail, for example after the view is detached
                        // and the player stopped. Ready hides the cover so the video shows
                        // through.
                        1 -> {
                            holder.cover.visibility = View.VISIBLE
                        }
                        3 -> {
                            holder.cover.visibility = View.GONE
                        }
                    }
                }

            })
            holder.playerView.setPlayer(player)
        }

        // Rewinds the current item before the new video is set and started.
        holder.playerView.player?.seekTo(0)
        playVideo(holder, position)
        GlideImageLoader.loadUrl(
            context,
            holder.cover,
            data[position].info.thumb
        )
        holder.title.text = data[position].title
        holder.detail.text = data[position].description
        updateDetailOverflow(holder)
        refreshLike(holder, position)
        holder.comment.text = data[position].info.comment_num.toString()
        GlideImageLoader.loadRoundedCorners(
            context, holder.avatar,
            data[position].info.ronghehao.image, SizeUtils.dp2px(20f)
        )
        holder.name.text = data[position].info.ronghehao.name
        refreshFollow(position, holder)
        holder.share.text = data[position].info.share_num.toString()

        // Each handler captures the position from this bind. The payload bind does not replace
        // these handlers.
        holder.likeBtn.setOnClickListener {
            listener.onLikeClick(position)
        }
        holder.commentBtn.setOnClickListener {
            listener.onCommentClick(position)
        }
        holder.writeComment.setOnClickListener {
            listener.onWriteCommentClick(position)
        }
        holder.shareBtn.setOnClickListener {
            listener.onShareClick(position)
        }
        // The play icon is visible only while the user has paused the video. If the holder has no
        // player, neither branch runs and the tap does nothing.
        holder.playControl.setOnClickListener {
            if (holder.playerView.player != null && holder.playerView.player!!.isPlaying) {
                holder.playerView.player?.pause()
                holder.playIcon.visibility = View.VISIBLE
            } else if (holder.playerView.player != null && !holder.playerView.player!!.isPlaying) {
                holder.playerView.player?.play()
                holder.playIcon.visibility = View.GONE
            }
        }
        holder.follow.setOnClickListener {
            listener.onFollowClick(position)
        }
        // The arrow's rotation also records the expanded state. A rotation of 0 means collapsed to
        // 1 line, and 180 means expanded to 20 lines with the cover shown, so each tap switches
        // between the two.
        holder.moreDetailArrow.setOnClickListener {
            if (holder.moreDetailArrow.rotation == 0f) {
                holder.moreDetailArrow.rotation = 180f
                holder.moreDetailCover.visibility = View.VISIBLE
                holder.detail.maxLines = 20
            } else if (holder.moreDetailArrow.rotation == 180f) {
                holder.moreDetailArrow.rotation = 0f
                holder.moreDetailCover.visibility = View.GONE
                holder.detail.maxLines = 1
            }
        }
    }

    /**
     * An empty payload list falls through to super, which runs the full bind. Otherwise only the
     * first payload is read, and an unknown key changes nothing.
     */
    override fun onBindViewHolder(holder: VideoDetailViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        when(payloads[0]) {
            PAYLOAD_REFRESH_PLAYER -> {
                // The manager's players are stopped before this holder's video restarts from the
                // start.
                VideoPlayerManager.instance.stopAll()
                holder.playerView.player?.seekTo(0)
                playVideo(holder, position)
            }
            PAYLOAD_REFRESH_COMMENT -> {
                holder.comment.text = data[position].info.comment_num.toString()
            }
            PAYLOAD_REFRESH_LIKE -> {
                refreshLike(holder, position)
            }
            PAYLOAD_REFRESH_FOLLOW -> {
                // This refresh only hides the button and never reads is_subscribe, so it cannot
                // show the button again.
                holder.follow.visibility = View.GONE
            }
            PAYLOAD_REFRESH_SHARE -> {
                holder.share.text = data[position].info.share_num.toString()
            }
            else -> {}
        }
    }

    /**
     * Each view is looked up once when the holder is created, so binds read these fields instead
     * of calling findViewById.
     */
    class VideoDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById<ImageView>(R.id.video_detail_user_avatar)
        val cover: ImageView = itemView.findViewById<ImageView>(R.id.video_detail_cover)
        val playIcon: ImageView = itemView.findViewById<ImageView>(R.id.video_detail_play_icon)
        val playControl: View = itemView.findViewById<View>(R.id.video_detail_play_control)
        val moreDetailCover: View = itemView.findViewById<View>(R.id.video_detail_more_detail_cover)
        val writeComment: TextView = itemView.findViewById<TextView>(R.id.video_detail_write_comment)
        val commentBtn: LinearLayout = itemView.findViewById<LinearLayout>(R.id.video_detail_comment_btn)
        val comment: StrokeTextView = itemView.findViewById<StrokeTextView>(R.id.video_detail_comment)
        val likeBtn: LinearLayout = itemView.findViewById<LinearLayout>(R.id.video_detail_like_btn)
        val likeIcon: ImageView = itemView.findViewById<ImageView>(R.id.video_detail_like_icon)
        val like: StrokeTextView = itemView.findViewById<StrokeTextView>(R.id.video_detail_like)
        val shareBtn: LinearLayout = itemView.findViewById<LinearLayout>(R.id.video_detail_share_btn)
        val share: StrokeTextView = itemView.findViewById<StrokeTextView>(R.id.video_detail_share)
        val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.video_detail_shop_recyclerview)
        val detail: TextView = itemView.findViewById<TextView>(R.id.video_detail_detail)
        val moreDetailArrow: ImageView = itemView.findViewById<ImageView>(R.id.video_detail_more_detail)
        val title: TextView = itemView.findViewById<TextView>(R.id.video_detail_title)
        val name: TextView = itemView.findViewById<TextView>(R.id.video_detail_user_name)
        val follow: TextView = itemView.findViewById<TextView>(R.id.video_detail_user_follow)
        val playerView: PlayerView = itemView.findViewById<PlayerView>(R.id.video_detail_playerview)
    }

    /**
     * The payload bind compares these strings by equality against payloads[0]. Callers pass one of
     * them to notifyItemChanged.
     */
    companion object {
        const val PAYLOAD_REFRESH_PLAYER = "refresh_player"
        const val PAYLOAD_REFRESH_COMMENT = "refresh_comment"
        const val PAYLOAD_REFRESH_LIKE = "refresh_like"
        const val PAYLOAD_REFRESH_SHARE = "refresh_share"
        const val PAYLOAD_REFRESH_FOLLOW = "refresh_follow"
    }

    /**
     * Each callback receives the position captured when the item was last fully bound. The
     * implementer updates data and then notifies with the matching payload key.
     */
    interface VideoDetailClickListener {
        fun onLikeClick(position: Int)
        fun onCommentClick(position: Int)
        fun onWriteCommentClick(position: Int)
        fun onShareClick(position: Int)
        fun onFollowClick(position: Int)
    }

}
