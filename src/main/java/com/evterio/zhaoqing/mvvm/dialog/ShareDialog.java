/*
 * Bottom-anchored share sheet that shows a four-column grid of share targets and turns each tap
 * into a poster screen, a WeChat friend or Moments share, or a clipboard copy. The constructor
 * used sets the state: shareType and posterId decide which grid items appear and what the poster
 * screen receives, while infoId and callback turn on a server-side share record whose success
 * notifies the caller. initView builds the item list through buildShareItems and hands it to the
 * inner ShareAdapter. The adapter's click handler records the share, runs the action picked by the
 * item's display name, then dismisses the dialog.
 */
package com.evterio.zhaoqing.mvvm.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.bean.ResourceList;
import com.evterio.zhaoqing.databinding.ShareDialogBinding;
import com.evterio.zhaoqing.manager.WxShareHelper;
import com.evterio.zhaoqing.mvvm.base.dialog.BindingDialog;
import com.evterio.zhaoqing.mvvm.page.share.activity.SharePosterActivity;
import com.evterio.zhaoqing.net.loader.VideoLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.GlideImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 分享弹框
 */
public class ShareDialog extends BindingDialog<ShareDialogBinding> {

    private final String TAG = getClass().getSimpleName();
    private String description = "";
    private ShareAdapter adapter;
    private String title;
    private String iconUrl;
    /**
     * Holds the constructor's shareText argument; it is the link sent to WeChat, copied to the
     * clipboard and passed to the poster screen as "url".
     */
    private String shareUrl;
    /**
     * Only the second constructor sets this; otherwise the poster screen receives null as
     * "poster_id".
     */
    private String posterId;
    // 1=分享名片  2、3=生成海报
    private int shareType = 0;
    public static final int SHARE_TYPE_CARD = 1;
    public static final int SHARE_TYPE_POSTER = 2;
    /**
     * Types 2 and 3 both show the poster item; they differ only in that type 3 keeps the copy-link
     * item.
     */
    public static final int SHARE_TYPE_POSTER_ALT = 3;
    private final WeakReference<Context> contextRef;
    /**
     * Only the third constructor sets this; it fires after a successful share record.
     */
    private ShareCallback callback;
    private String shareText;
    /**
     * Only the third constructor sets this; when null or empty, no share record is sent and the
     * callback never fires.
     */
    private String infoId;

    /**
     * shareType stays 0, so the grid holds only WeChat, Moments and copy link, and no share is
     * recorded.
     */
    public ShareDialog(
            Context context,
            String title,
            String shareText,
            String iconUrl,
            String description
    ) {
        super(context);
        this.contextRef = new WeakReference<>(context);
        this.title = title;
        this.iconUrl = iconUrl;
        this.description = description;
        this.shareUrl = shareText;
    }

    /**
     * Picks the leading grid item through shareType; infoId stays null, so taps are not recorded.
     */
    public ShareDialog(Context context, String title, String shareText, String iconUrl, String description, int shareType, String posterId) {
        super(context);
        this.contextRef = new WeakReference<>(context);
        this.title = title;
        this.iconUrl = iconUrl;
        this.description = description;
        this.shareUrl = shareText;
        this.shareType = shareType;
        this.posterId = posterId;
    }

    /**
     * shareType stays 0, so no poster item appears; a non-empty infoId makes every tap send a
     * share record.
     */
    public ShareDialog(Context context, String title, String shareText, String iconUrl, String description, String infoId, ShareCallback callback) {
        super(context);
        this.contextRef = new WeakReference<>(context);
        this.title = title;
        this.shareUrl = shareText;
        this.iconUrl = iconUrl;
        this.description = description;
        this.infoId = infoId;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void initData() {

    }

    /**
     * The display names double as the switch keys in onItemClick, and the resource names are
     * resolved as mipmap names in getIconResId. Example: type 1 gives 分享名片, 微信, 朋友圈, 复制链接 (4
     * items); type 2 gives 生成海报, 微信, 朋友圈 (3); type 0 gives 微信, 朋友圈, 复制链接 (3).
     */
    private List<ResourceList.NamedResource> buildShareItems() {

        List<ResourceList.NamedResource> items = new ArrayList<>();
        DebugLog.logError("分享类型>" + shareType);
        if (shareType == SHARE_TYPE_CARD) {
            items.add(new ResourceList.NamedResource("分享名片", "icon_share_paper"));
        } else if (shareType == SHARE_TYPE_POSTER) {
            items.add(new ResourceList.NamedResource("生成海报", "icon_share_paper"));
        } else if (shareType == SHARE_TYPE_POSTER_ALT) {
            items.add(new ResourceList.NamedResource("生成海报", "icon_share_paper"));
        }
        items.add(new ResourceList.NamedResource("微信", "icon_wx"));
        items.add(new ResourceList.NamedResource("朋友圈", "icon_pyq"));
        // 生成海报（类型 2）时不显示复制链接
        if (shareType != SHARE_TYPE_POSTER) {
            items.add(new ResourceList.NamedResource("复制链接", "icon_fzlj"));
        }
        return items;
    }


    @Override
    public void initView() {

        // Four columns, so the longest list (4 items) fits on one row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // The list is built once here; changing shareType after initView does not change the grid.
        adapter = new ShareAdapter(contextRef.get(), buildShareItems());
        binding.recyclerView.setAdapter(adapter);

        binding.cancelButton.setOnClickListener((View view) -> {
            onCloseClick(view);
        });
    }

    @Override
    public void show() {
        super.show();

        // Window attributes are applied after super.show(), giving a full-width, content-height
        // sheet at the bottom with a 0.3 dim behind it.
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            //窗口的宽度
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            //窗口高度为包裹内容
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //背景昏暗度
            params.dimAmount = 0.3f;
            win.setAttributes(params);
            //显示在底部
            win.setGravity(Gravity.BOTTOM);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }


    /**
     * Declared as an inner class so its handlers can read the dialog's title, shareUrl, posterId,
     * infoId and callback, and call the dialog's dismiss().
     */
    public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {

        private final List<ResourceList.NamedResource> items;
        private final WeakReference<Context> contextRef;
        private final LayoutInflater inflater;

        public ShareAdapter(Context context, List<ResourceList.NamedResource> data) {
            this.contextRef = new WeakReference<>(context);
            this.inflater = LayoutInflater.from(context);
            this.items = data;
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows rather than an exception.
            return items != null ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {
            ResourceList.NamedResource item = items.get(position);
            holder.getTitleView().setText(item.getName());
            // The icon id comes from looking up the item's resource name at bind time.
            GlideImageLoader.loadResource(contextRef.get(), holder.getIconView(), getIconResId(item.getResource()));
            // The listener is set on every bind, so a recycled row always acts on the item now
            // bound to it.
            holder.itemView.setOnClickListener((View view) -> {
                onItemClick(item, view);
            });
        }

        @NonNull
        @Override
        public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_share, parent, false);
            return new ShareViewHolder(view);
        }

        /**
         * Order per tap: start the asynchronous share record, run the action, then dismiss. A name
         * with no matching case still records and dismisses.
         */
        private void onItemClick(ResourceList.NamedResource item, View view) {

            recordShare();

            // Matching is on the exact display text, so renaming an item in buildShareItems
            // without changing its case here drops the item into the default branch.
            switch (item.getName()) {
                default:
                    break;
                case "分享名片":
                case "生成海报":
                    openPoster();
                    break;
                case "微信":
                    shareToWeChat(1);
                    break;
                case "朋友圈":
                    shareToWeChat(2);
                    break;
                case "复制链接":
                    copyToClipboard(shareUrl);
                    break;
            }
            dismiss();
        }

        /**
         * Sends a record only when infoId is non-empty. The callback runs only on a successful
         * response, and the error branch does nothing, so a failed record is not reported.
         */
        private void recordShare() {
            if (!TextUtils.isEmpty(infoId)) {
                new VideoLoader()
                        .recordShare(infoId)
                        .subscribe(new ApiObserver<BaseResp>() {
                            @Override
                            public void onSuccess(@NonNull BaseResp response) {
                                if (callback != null) {
                                    callback.onShared();
                                }
                            }

                            @Override
                            public void onError(int code, @NonNull String msg) {

                            }
                        });
            }
        }

        private void copyToClipboard(String shareText) {
            ClipboardManager cmb = (ClipboardManager) contextRef.get().getSystemService(contextRef.get().CLIPBOARD_SERVICE);
            // Stores the text as a plain-text clip labelled "sina", then shows a short toast
            // confirming the copy.
            cmb.setPrimaryClip(ClipData.newPlainText("sina", shareText));
            Toast.makeText(contextRef.get(), "已复制到剪贴板！", Toast.LENGTH_SHORT).show();
        }

        // 1=微信好友，其他=朋友圈
        private void shareToWeChat(int scene) {
            if (scene == 1) {
                // Both branches pass the same link, title, icon URL and description; only the
                // WeChat target differs.
                WxShareHelper.getInstance().shareToSessionWithDesc(shareUrl, title, iconUrl, description);
            } else {
                WxShareHelper.getInstance().shareToTimelineWithDesc(shareUrl, title, iconUrl, description);
            }
        }

        /**
         * Passes the dialog's share data to SharePosterActivity under the extra keys poster_id,
         * title, desc, icon and url.
         */
        private void openPoster() {
            Intent intent = new Intent(contextRef.get(), SharePosterActivity.class);
            intent.putExtra("poster_id", posterId);
            intent.putExtra("title", title);
            intent.putExtra("desc", description);
            intent.putExtra("icon", iconUrl);
            intent.putExtra("url", shareUrl);
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
        }

        private void placeholder() {

        }

        private int getIconResId(String iconName) {
            // Looks the name up as a mipmap in this app's package; Resources.getIdentifier returns
            // 0 when no such resource exists.
            return contextRef.get().getResources().getIdentifier(iconName, "mipmap", contextRef.get().getPackageName());
        }

        public class ShareViewHolder extends RecyclerView.ViewHolder {

            private final ImageView iconView;
            private final TextView titleView;

            public ShareViewHolder(View itemView) {
                super(itemView);
                this.iconView = itemView.findViewById(R.id.share_icon);
                this.titleView = itemView.findViewById(R.id.share_txt);
            }

            public TextView getTitleView() {
                return titleView;
            }

            public ImageView getIconView() {
                return iconView;
            }
        }
    }

    /**
     * Notified after the server accepts a share record; it is only reachable through the third
     * constructor.
     */
    public interface ShareCallback {
        void onShared();
    }
}
