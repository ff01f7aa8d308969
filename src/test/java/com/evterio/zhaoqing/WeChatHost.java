package com.evterio.zhaoqing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;

/**
 * The WeChat app, a host that can't be had, as the served SDK sees it: a package with WeChat's
 * signature and a provider under the SDK's authority. What the SDK hands WeChat is what the app
 * asked for: mini-program launches go to the provider, other requests start WeChat's entry activity.
 */
public final class WeChatHost {

    private WeChatHost() {
    }

    /** Installs WeChat; each mini-program launch's arguments (appId, userName, path, type ...) go to launches. */
    public static void install(List<String[]> launches) throws Exception {
        java.lang.reflect.Field sign = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sign.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) sign.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        ShadowContentResolver.registerProviderInternal("com.tencent.mm.sdk.comm.provider", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] p, String s, String[] args, String o) {
                if (uri.getPath().endsWith("launchWXMiniprogram")) launches.add(args);
                return null;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues v) { return null; }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    /** The next message a share handed WeChat's entry activity, waited for (a picture may be fetched first). */
    public static SendMessageToWX.Req nextShare() {
        Bundle[] req = new Bundle[1];
        AppTest.waitFor(() -> {
            for (Intent i; req[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && "com.tencent.mm".equals(i.getComponent().getPackageName())) req[0] = i.getExtras();
            }
            return req[0] != null;
        });
        return new SendMessageToWX.Req(req[0]);
    }
}
