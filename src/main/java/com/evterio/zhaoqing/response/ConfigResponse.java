/*
 * Describes the bottom menu configuration as a tree of MenusBean entries, each with an id, name,
 * target and optional child menus of the same type. MenusBean is Parcelable, so a menu and its
 * whole subtree can be passed between Android components. No setters exist, so values come only
 * from whatever fills the fields.
 */
package com.evterio.zhaoqing.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 底部菜单配置（ygys-zq-config.json）
 */
public class ConfigResponse {

    public static class DataBean {
        private List<MenusBean> menus;

        public List<MenusBean> getMenus() {
            return menus;
        }

        /**
         * One menu entry: id picks the tab (10/100/1000/10000 at the top level, sub-tab ids below),
         * target is the H5 page it loads, menus are its sub-tabs.
         */
        public static class MenusBean implements Parcelable {
            private int id;
            private String name;
            private String target;
            private List<MenusBean> menus;

            protected MenusBean(Parcel in) {
                id = in.readInt();
                name = in.readString();
                target = in.readString();
                // Reads child menus with the same CREATOR, which recurses through the subtree; a
                // list written as null comes back null.
                menus = in.createTypedArrayList(CREATOR);
            }

            public static final Creator<MenusBean> CREATOR = new Creator<MenusBean>() {
                @Override
                public MenusBean createFromParcel(Parcel in) {
                    return new MenusBean(in);
                }

                @Override
                public MenusBean[] newArray(int size) {
                    return new MenusBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order of id, name, target and menus must match the read order in the
                // Parcel constructor; a new field has to be added at the same position in both.
                dest.writeInt(id);
                dest.writeString(name);
                dest.writeString(target);
                dest.writeTypedList(menus);
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTarget() {
                return target;
            }

            public List<MenusBean> getMenus() {
                return menus;
            }
        }
    }
}
