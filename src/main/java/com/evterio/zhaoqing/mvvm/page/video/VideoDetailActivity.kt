/*
 * Plays a vertical, page-by-page feed of videos and handles the like, follow, comment and share
 * actions on each one. Each swipe settles on one item through a PagerSnapHelper. When the list
 * gets near its end, the next page is fetched and appended. Each server call updates the shared
 * `list`, then refreshes just the affected row with a payload string. Any broadcast already
 * playing is paused on entry and resumed in `onDestroy`.
 */
package com.evterio.zhaoqing.mvvm.page.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.evterio.zhaoqing.R
import com.evterio.zhaoqing.manager.DialogHelper
import com.evterio.zhaoqing.manager.FloatWindowManager
import com.evterio.zhaoqing.manager.UserSession
import com.evterio.zhaoqing.manager.VideoPlayerManager
import com.evterio.zhaoqing.mvvm.base.activity.BaseActivity
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity
import com.evterio.zhaoqing.net.loader.VideoLoader
import com.evterio.zhaoqing.net.observer.ApiObserver
import com.evterio.zhaoqing.net.resp.VideoDetailResp
import com.evterio.zhaoqing.net.resp.base.BaseResp
import com.evterio.zhaoqing.utils.DebugLog
import com.evterio.zhaoqing.utils.SoftKeyboardAdjuster
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle4.android.ActivityEvent
import java.util.ArrayList

class VideoDetailActivity : BaseActivity(), View.OnClickListener {

    private val tag = VideoDetailActivity::class.java.simpleName

    companion object {
        const val VIDEO_ID = "video_id"
        const val VIDEO_SHOW_TYPE = "video_show_type"
    }

    private lateinit var recyclerView: RecyclerView
    /**
     * Adapter position of the last settled page. The scroll listener compares against it so that
     * repeated idle events on the same page do no work.
     */
    private var currentPosition = 0
    private lateinit var videoId: String
    /**
     * Rows in adapter order. Every click handler indexes it by adapter position. Pages are only
     * ever appended, so earlier positions stay valid.
     */
    private val list = ArrayList<VideoDetailResp.DataBean.ListRowsBean>()
    private lateinit var adapter: VideoDetailAdapter
    private lateinit var dismissCommentLayout: View
    private lateinit var commentLayout: LinearLayout
    private lateinit var commentEdit: EditText
    private lateinit var commentSend: Button
    private lateinit var root: ConstraintLayout
    private var videoShowType: Int = 1
    /**
     * Row chosen when the comment box was opened. The send button reads it later, so it must be
     * set before the user can press send.
     */
    private var commentPos = 0
    private lateinit var snapHelper: PagerSnapHelper
    private var isOpenComment = false
    /**
     * Set when the comment list is opened. The next `onPause` consumes it instead of pausing the
     * player.
     */
    private var isReadyShare = false
    /**
     * True only when `initLogic` paused a broadcast, so `onDestroy` resumes only what this screen
     * stopped.
     */
    private var isPlayingBroadcast = false
    /**
     * Last page requested. The first load uses page 1, and each later load pre-increments it.
     */
    private var page = 1
    private lateinit var layoutManager:LinearLayoutManager
    private lateinit var inputMethodManager: InputMethodManager
    private lateinit var floatUtil: SoftKeyboardAdjuster
    private lateinit var close: ImageView
    private lateinit var menu: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_detail)
        // Order matters: `initData` needs nothing from the views, but `initLogic` calls
        // `getVideoData`, which needs `videoId` from `initData` and the adapter and layout manager
        // from `initView`.
        initView()
        initData()
        initLogic()
    }

    override fun onPause() {
        super.onPause()
        // With no attached video row there is no player to pause.
        val holder = getHolder() ?: return
        // Skips exactly one pause after opening the comment list, then resets. Any later pause
        // stops playback again.
        if (isReadyShare){
            isReadyShare = false
        }else{
            holder.playerView.player?.pause()
        }
    }

    private fun getHolder(): VideoDetailAdapter.VideoDetailViewHolder? {
        // Takes the first attached child of the layout manager. Returns null if nothing is
        // attached or that child's holder is not a video row.
        val childAt = layoutManager.getChildAt(0)
        if (childAt != null) {
            val holder = recyclerView.getChildViewHolder(childAt)
            if (holder is VideoDetailAdapter.VideoDetailViewHolder) {
                return holder
            }
        }
        return null
    }

    override fun onResume() {
        super.onResume()
        //如果当前播放器是暂停的，就重新播放
        val holder = getHolder()
        // Only resumes when the play icon is hidden and the player is not already playing. A video
        // left showing its play icon stays paused.
        if (holder != null && (holder.playIcon.isGone || holder.playIcon.isInvisible)){
            val play = holder.playerView.player?.isPlaying!!
            if (!play){
                holder.playerView.player?.play()
            }
        }
        if (isOpenComment){
            Toast.makeText(this, "分享成功！", Toast.LENGTH_SHORT).show()
            isOpenComment = false
        }
    }

    private fun initLogic() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //保持屏幕常亮
        // Loads the first page using the video id from the intent.
        getVideoData(true)
        //如果已经开启听直播，就关闭
        if (VideoPlayerManager.instance.getIsBroadcastPlaying()){
            isPlayingBroadcast = true
            FloatWindowManager.getInstance().hideFloatView(false)
            VideoPlayerManager.instance.pauseBroadcast()
        }
    }

    private fun initView() {
        DebugLog.logError("视频播放")

        root  = findViewById(R.id.video_detail_root)
        close = findViewById(R.id.video_detail_close)
        menu = findViewById(R.id.video_detail_menu)
        recyclerView = findViewById(R.id.video_detail_recyclerview)
        dismissCommentLayout = findViewById(R.id.video_detail_dismiss_comment_layout)
        commentLayout = findViewById(R.id.video_detail_comment_layout)
        commentEdit = findViewById(R.id.video_detail_comment_edit)
        commentSend = findViewById(R.id.video_detail_comment_send)
        close.setOnClickListener(this)
        menu.setOnClickListener(this)
        dismissCommentLayout.setOnClickListener(this)
        commentSend.setOnClickListener(this)
        snapHelper = PagerSnapHelper()
        // The snap helper makes each fling settle on a single full-height item. The scroll
        // listener and the menu button use it to find the current page.
        snapHelper.attachToRecyclerView(recyclerView)
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        recyclerView.layoutManager = layoutManager
        // The adapter is built over `list`. Every later change to `list` is followed by a notify
        // call here.
        adapter = VideoDetailAdapter(this, list)
        recyclerView.adapter = adapter
        // Must run after `root` and `commentLayout` are looked up above, because it binds them.
        setFloatView()
        onScrollListener()
        adapterClickListener()
    }

    private fun setFloatView() {
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        floatUtil = SoftKeyboardAdjuster(this)
        // Binds the comment bar to the root layout for keyboard adjustment. `onDestroy` unbinds
        // it.
        floatUtil.bind(root, commentLayout)
    }

    /**
     * 适配器里的点击事件
     */
    private fun adapterClickListener() {
        // Writing a comment, liking and following are gated behind login and open the login screen
        // otherwise. Opening the comment list and sharing are not gated.
        adapter.setOnItemClickListener(object : VideoDetailAdapter.VideoDetailClickListener {

            override fun onWriteCommentClick(position: Int) {
                //弹出评论输入框
                if (!UserSession.isLoggedIn()) {
                    ActivityUtils.startActivity(Intent(this@VideoDetailActivity, LoginActivity::class.java))
                } else {
                    showComment()
                    // `commentPos` is only read when send is pressed, so setting it after
                    // `showComment` is enough.
                    commentPos = position
                }
            }

            override fun onLikeClick(position: Int) {
                //取消点赞或点赞
                if (!UserSession.isLoggedIn()) {
                    ActivityUtils.startActivity(Intent(this@VideoDetailActivity, LoginActivity::class.java))
                } else {
                    // An `is_like` of 1 sends an unlike request. Any other value sends a like
                    // request.
                    if (list[position].is_like ==  1){
                        unlike(
                            list[position].infoid.toString(), position)
                    }else{
                        like(
                            list[position].infoid.toString(), position)
                    }
                    
                }
            }

            override fun onCommentClick(position: Int) {
                //跳转评论列表
                isReadyShare = true
                val intent = Intent(this@VideoDetailActivity, CommentActivity::class.java)
                // Passes the content id, current comment count and row position to the comment
                // list.
                intent.putExtra("CONTENT_ID", list[position].info.id)
                intent.putExtra("COMMENT_NUM", list[position].info.comment_num)
                intent.putExtra("POSITION", position)
                startActivity(intent)
            }

            override fun onShareClick(position: Int) {
                share(position)
            }

            override fun onFollowClick(position: Int) {
                //关注
                if (!UserSession.isLoggedIn()) {
                    ActivityUtils.startActivity(Intent(this@VideoDetailActivity, LoginActivity::class.java))
                } else {
                    followMember(position)
                }
            }
        })
    }

    private fun followMember(position: Int) {
        // Subscribes by `ronghehao_id`. On success only the follow part of the row is refreshed.
        // The request is dropped if the activity is destroyed first.
        VideoLoader().subscribeRonghehao(list[position].info.ronghehao_id.toString()).compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ApiObserver<BaseResp>() {
                override fun onSuccess(resp: BaseResp) {
                    Toast.makeText(this@VideoDetailActivity, "关注成功！", Toast.LENGTH_SHORT).show()
                    adapter.notifyItemChanged(position,"refresh_follow")
                }

                override fun onError(code: Int, msg: String) {
                    Toast.makeText(this@VideoDetailActivity, "关注失败！", Toast.LENGTH_SHORT).show()
                }

            })
    }

    private fun unlike(id: String, position: Int) {
        VideoLoader().cancelLike(id).compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ApiObserver<BaseResp>() {
                override fun onSuccess(resp: BaseResp) {
                    // The local like state changes only after the server succeeds. For example,
                    // `like_num` 10 becomes 9 and `is_like` becomes 0, then only the like area is
                    // redrawn.
                    list[position].is_like = 0
                    list[position].info.like_num--
                    adapter.notifyItemChanged(position, "refresh_like")
                }

                override fun onError(code: Int, msg: String) {
                    Toast.makeText(this@VideoDetailActivity, "取消点赞失败！", Toast.LENGTH_SHORT).show()
                }

            })
    }

    private fun like(id: String, position: Int) {
        VideoLoader().like(id).compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ApiObserver<BaseResp>() {
                override fun onSuccess(resp: BaseResp) {
                    // Mirror of `unlike`: `is_like` becomes 1 and `like_num` goes up by one after
                    // success.
                    list[position].is_like = 1
                    list[position].info.like_num++
                    adapter.notifyItemChanged(position, "refresh_like")
                }

                override fun onError(code: Int, msg: String) {
                    Toast.makeText(this@VideoDetailActivity, "点赞失败！", Toast.LENGTH_SHORT).show()
                }

            })
    }

    private fun sendComment(contentId: String, content: String) {
        // Posts the typed text against the row's `infoid`.
        VideoLoader().publishComment(contentId, "0", content).compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ApiObserver<BaseResp>() {

                override fun onSuccess(resp: BaseResp) {
                    Toast.makeText(this@VideoDetailActivity, "发表评论成功！", Toast.LENGTH_SHORT).show()
                    // The input closes only on success. On failure the bar and its text remain so
                    // the user can resend.
                    hideComment()
                }

                override fun onError(code: Int, msg: String) {
                    Toast.makeText(this@VideoDetailActivity, "发表评论失败！", Toast.LENGTH_SHORT).show()
                }

            })
    }

    private fun share(position: Int) {
        DialogHelper.showShareDialogWithListener(
            this, list[position].title, "http://share.example/video/" + list[position].section_content_id,
            list[position].info.thumb, list[position].description, list[position].info.id.toString()
        ) {
            // Runs from the share dialog's callback and bumps the local share count. The server
            // total is not refetched.
            list[position].info.share_num++
            adapter.notifyItemChanged(position, "refresh_share")
        }
    }

    private fun onScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When scrolling settles, the page under the snap helper becomes current. A new
                // page marks the item two ahead as preloaded: landing on 3 marks list[5]. If that
                // item has no video, it is left unmarked and the rest of this stop still runs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    //滑动停止,判断当前位置
                    val snapView = snapHelper.findSnapView(layoutManager) ?: return
                    // The snapped child's adapter position becomes the new current page.
                    val position = recyclerView.getChildAdapterPosition(snapView)
                    if (currentPosition != position) {
                        //如果不是同一个item，就判断后面第二个item是否预加载，如果没有就标记预加载
                        val i = position + 2
                        if (i < list.size && !list[i].isPreload) {
                            Log.i(tag, "Preload Video!!! position=$i")
                            val info = list[i].info
                            if (info.video != null) list[i].isPreload = true
                        }
                        // Passes a payload so the adapter redraws only the player part of the
                        // newly current row.
                        adapter.notifyItemChanged(position, "refresh_player")
                        // Loads the next page when exactly two rows remain after this one. With 10
                        // rows, landing on position 7 triggers it: 10 - 1 - 7 = 2.
                        if (list.size - 1 - position == 2) {
                            getVideoData(false)
                        }
                    }
                    // Updated even when unchanged, so the next settle compares against the page
                    // now showing.
                    currentPosition = position
                }
            }
        })
    }

    private fun initData() {
        // Both values come from the starting intent. The show type falls back to 1 when absent.
        videoId = intent.getStringExtra(VIDEO_ID).toString()
        videoShowType = intent.getIntExtra(VIDEO_SHOW_TYPE, 1)

    }

    private fun getVideoData(isFirstIn:Boolean) {
        val loader = VideoLoader()
        if (isFirstIn){
            // The first load uses the incoming `videoId` as the list key with page 1.
            loader.getVideoList(videoId, 1)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(object : ApiObserver<VideoDetailResp>() {
                    override fun onSuccess(resp: VideoDetailResp) {
                        DebugLog.logError("视频详情>" +  Gson().toJson(resp))
                        getVideoListSuccess(true, resp)
                    }

                    override fun onError(code: Int, msg: String) {
                        ToastUtils.showShort(msg)
                    }
                })
        }else{
            // Later pages use the `section_id` of the first row as the list key, with the page
            // number incremented before the call.
            loader.getVideoList(list[0].section_id.toString(), ++page)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(object : ApiObserver<VideoDetailResp>() {
                    override fun onSuccess(resp: VideoDetailResp) {
                        DebugLog.logError("视频详情>" +  Gson().toJson(resp))
                        getVideoListSuccess(false, resp)
                    }

                    override fun onError(code: Int, msg: String) {
                        // Rolls the page counter back on failure, so the same page is requested
                        // again next time.
                        page--
                    }
                })
        }
    }

    private fun getVideoListSuccess(isFirstIn: Boolean, resp: VideoDetailResp) {
        // New rows are always appended, then the whole list is redrawn.
        list.addAll(resp.data.list_rows)
        adapter.notifyDataSetChanged()
        // On the first load, rows are marked preloaded from the front, up to three. Marking stops
        // at the first following row that is missing or has no video.
        if(isFirstIn && list.isNotEmpty()){
            var index = 0
            while (index < 3){
                val i = index + 1
                Log.i(tag, "i=$index")
                // Example: with rows whose videos are [v, v, null], this marks rows 0 and 1, then
                // returns when row 2 has no video. With four video rows it marks 0, 1 and 2, then
                // breaks.
                list[index].isPreload = true
                if (index == 2) break
                if (i >= list.size) return
                val info = list[i].info
                if (info.video == null) return
                index++
            }
        }
    }

    override fun setImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes `initLogic`: shows the floating view again and resumes the broadcast it paused.
        if (isPlayingBroadcast){
            FloatWindowManager.getInstance().resumeFloatView()
            VideoPlayerManager.instance.resumeBroadcast()
        }
        // Releases every player through the shared manager as the screen goes away.
        VideoPlayerManager.instance.releaseAll()
        // Releases the keyboard binding set in `setFloatView`.
        floatUtil.unbind()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.video_detail_close -> {
                finish()
            }
            R.id.video_detail_menu -> {
                // Shares whichever row is currently snapped. Does nothing if no view is snapped.
                val snapView = snapHelper.findSnapView(layoutManager) ?: return
                val position = recyclerView.getChildAdapterPosition(snapView)
                share(position)
            }
            R.id.video_detail_comment_send -> {
                // Uses the row recorded when the comment box was opened, not the row now on
                // screen.
                val id = list[commentPos].infoid.toString()
                sendComment(id, commentEdit.text.toString())
            }
            R.id.video_detail_dismiss_comment_layout -> {
                hideComment()
            }
        }
    }

    private fun showComment() {
        // Shows the input bar and the dismiss layer, focuses the field and asks for the keyboard.
        commentLayout.isVisible = true
        dismissCommentLayout.isVisible = true
        commentEdit.requestFocus()
        inputMethodManager.showSoftInput(commentEdit, 1)
    }

    private fun hideComment(){
        // Reverses `showComment`: hides both layers and closes the keyboard for the field's
        // window. The typed text is left in place.
        commentLayout.isGone = true
        dismissCommentLayout.isGone = true
        inputMethodManager.hideSoftInputFromWindow(commentEdit.windowToken, 2)
    }

}
