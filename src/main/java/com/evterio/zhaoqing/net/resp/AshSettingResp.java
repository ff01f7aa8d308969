/*
 * Carries one int flag, is_ash, inside data, on top of whatever BaseResp holds. An absent flag
 * reads 0 from the int default.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;

/**
 * 全局置灰设置
 */

public class AshSettingResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int is_ash;

        public int getIs_ash() {
            return is_ash;
        }

        public void setIs_ash(int is_ash) {
            this.is_ash = is_ash;
        }
    }
}
