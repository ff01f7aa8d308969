/*
 * Shows a bottom-anchored share sheet whose entries come from the bundled local_data.json asset
 * and are laid out in a horizontal RecyclerView. Tapping an entry maps its display name to WeChat
 * chat, WeChat moments, Weibo or copy-link, then dismisses the sheet. The WeChat paths fetch or
 * build a PNG thumbnail on an IO thread and hand it to the main thread before building the
 * message. The title, link and icon URL given to the constructor are shared by every share action,
 * and getData needs the context reference set by the constructor.
 */
package com.evterio.zhaoqing.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.bean.LocalDataBean;
import com.evterio.zhaoqing.manager.WeiboManager;
import com.evterio.zhaoqing.manager.WxManager;
import com.evterio.zhaoqing.ui.dialog.base.BaseDialog;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.evterio.zhaoqing.utils.JsonUtils;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.List;

/**
 * 弹框分享  (目前只封装微信和微博分享)
 */

public class ShareDialog extends BaseDialog {
    private final String tag = getClass().getSimpleName();

    /**
     * Weak reference to the constructor's context, used for the layout manager, the adapter and
     * asset reading; no call checks whether get() has returned null.
     */
    private WeakReference<Context> mRef;

    private RecyclerView recyclerView;
    private Button cancel;
    private String title;
    private String shareUrl;
    private String iconUrl;

    private ShareAdapter adapter;

    public ShareDialog(Context context, String title, String shareUrl, String iconUrl) {
        super(context);
        this.mRef = new WeakReference<>(context);
        this.title = title;
        this.shareUrl = shareUrl;
        this.iconUrl = iconUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.share_recyclerview);
        // Horizontal, not reversed, so the first JSON entry appears at the left.
        recyclerView.setLayoutManager(new LinearLayoutManager(mRef.get(), RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(new MyItemDecoration());
        // The adapter's items come straight from the asset, so editing local_data.json changes
        // which share targets are offered.
        adapter = new ShareAdapter(mRef.get(), getData());
        recyclerView.setAdapter(adapter);

        cancel = findViewById(R.id.share_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // The window settings below are applied after super.show(), once the dialog's window
        // exists.
        super.show();

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Full-width, content-height window pinned to the bottom with a 30% dim makes the
            // dialog read as a bottom sheet.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.dimAmount = 0.3f;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void handleLogic() {

    }

    /**
     * Binds each JSON entry to an icon and label and routes clicks to the share helpers, which
     * read the outer dialog's title, shareUrl and iconUrl.
     */
    private class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ItemViewHolder> {
        private WeakReference<Context> mRef;
        private LayoutInflater inflater;
        private List<LocalDataBean.DataBean> data;

        private class ItemViewHolder extends RecyclerView.ViewHolder {
            private ImageView icon;
            private TextView text;

            public ItemViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.share_icon);
                text = itemView.findViewById(R.id.share_txt);
            }
        }

        public ShareAdapter(Context context, List<LocalDataBean.DataBean> data) {
            this.mRef = new WeakReference<>(context);
            this.inflater = LayoutInflater.from(context);
            this.data = data;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_share, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            LocalDataBean.DataBean dataBean = data.get(position);
            holder.text.setText(dataBean.getName());
            // The icon is found by name at runtime through getResId rather than by a compiled R
            // id.
            GlideImageLoader.loadResource(mRef.get(), holder.icon, getResId(dataBean.getResourceName()));
            holder.itemView.setOnClickListener(v -> {
                String name = dataBean.getName();
                //微信 朋友圈 微博 复制链接
                //0   1     2    3
                int type = -1;
                // Dispatch relies on the exact Chinese display names, so a renamed entry in
                // local_data.json falls through to -1 and only closes the dialog.
                switch (name) {
                    case "微信":
                        type = 0;
                        break;
                    case "朋友圈":
                        type = 1;
                        break;
                    case "微博":
                        type = 2;
                        break;
                    case "复制链接":
                        type = 3;
                        break;
                    default:
                        break;
                }

                switch (type) {
                    case 0:
                        shareToWx(0);
                        break;
                    case 1:
                        shareToWx(1);
                        break;
                    case 2:
                        shareToWeiBo();
                        break;
                    case 3:
                        saveToClipBoard(shareUrl);
                        break;
                    default:
                        break;

                }
                // Runs right after dispatch, so for WeChat the dialog is already gone when the
                // background thumbnail task delivers its result.
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            // A null list, for example when the asset gave no data array, shows an empty row
            // instead of failing.
            return data != null ? data.size() : 0;
        }

        private int getResId(String resName) {
            // getIdentifier returns 0 when no mipmap of that name exists in this package.
            return mRef.get().getResources().getIdentifier(resName, "mipmap", mRef.get().getPackageName());
        }


        //分享至微信
        private void shareToWx(int scene) {
            Log.i(tag, "shareToWx-->shareUrl=" + shareUrl + " title=" + title + " iconUrl=" + iconUrl);
            Observable<ByteArrayOutputStream> observable = Observable.create(emitter -> {
                // The check is case-sensitive and looks only at the URL's end, so ".../a.PNG" or
                // ".../a.png?x=1" use the launcher icon instead of downloading.
                if (!TextUtils.isEmpty(iconUrl) && (iconUrl.endsWith(".png") || iconUrl.endsWith(".jpg") || iconUrl.endsWith(".jpeg"))) {
                    Bitmap btp;
                    try (InputStream in = new URL(iconUrl).openStream()) {
                        btp = BitmapFactory.decodeStream(in);
                    }
                    // Remote images are scaled to 100x100 before PNG compression to keep thumbData
                    // small; the launcher-icon branch compresses at its native size.
                    Bitmap thum = Bitmap.createScaledBitmap(btp, 100, 100, true);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    thum.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    emitter.onNext(baos);
                    emitter.onComplete();
                } else {
                    Bitmap btp = BitmapFactory.decodeResource(mRef.get().getResources(), R.mipmap.ic_launcher);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    btp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    emitter.onNext(baos);
                    emitter.onComplete();
                }
            });

            // The download and compression run on the IO scheduler, and onNext is delivered on the
            // main thread where shareWx is called. Any exception thrown inside create, such as a
            // failed download, goes to onError and nothing is shared.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ByteArrayOutputStream>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull ByteArrayOutputStream byteArrayOutputStream) {
                            shareWx(scene, shareUrl, title, byteArrayOutputStream);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        //分享至微信
        private void shareWx(int scene, String url, String title, ByteArrayOutputStream baos) {
            Log.i(tag, "shareWx!!!");
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = url;

            WXMediaMessage msg = new WXMediaMessage();
            msg.title = TextUtils.isEmpty(title) ? "" : title;
            msg.thumbData = baos.toByteArray();
            msg.mediaObject = webpageObject;
            WxManager.getInstance().shareToWxSync("123123", msg, scene);
        }

        //分享至新浪微博
        private void shareToWeiBo() {
            // Weibo receives the title, an empty string and the link, with no thumbnail.
            WeiboManager.getInstance().shareToSina(title, "", shareUrl);
        }

        //保存文本至粘贴板
        private void saveToClipBoard(String text) {
            ClipboardManager clipboard = (ClipboardManager) mRef.get().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies only the link, not the title.
            ClipData clipData = ClipData.newPlainText("sina", text);
            clipboard.setPrimaryClip(clipData);
            Toast.makeText(mRef.get(), "已复制到剪贴板！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds a 100px left gap before every item except the one at adapter position 0, so items 1, 2
     * and 3 are spaced while the first sits flush left.
     */
    private static class MyItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            if (position != 0) {
                outRect.left = 100;
            }
        }
    }


    /**
     * Reads an asset as text by joining its lines with no separators, which is enough for JSON; on
     * any exception it prints the trace and returns null.
     */
    private String readLocalData(Context context, String path) {
        try (InputStreamReader inputStreamReader = new InputStreamReader(context.getResources().getAssets().open(path));
             BufferedReader buffer = new BufferedReader(inputStreamReader)) {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = buffer.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses the asset into LocalDataBean and returns its entry list for the adapter.
     */
    private List<LocalDataBean.DataBean> getData() {
        String json = readLocalData(mRef.get(), "local_data.json");
        LocalDataBean bean = JsonUtils.fromJson(json, LocalDataBean.class);
        return bean.getData();
    }
}
