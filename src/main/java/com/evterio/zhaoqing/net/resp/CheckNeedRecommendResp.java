/*
 * Wraps a single int, need_recommend, under data, and the class does no interpretation of it. A
 * data object without the value reads 0 from the int default, while a missing data object leaves
 * getData() null.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;

/**
 * 是否需要推荐融合号
 */

public class CheckNeedRecommendResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int need_recommend;

        public int getNeed_recommend() {
            return need_recommend;
        }

        public void setNeed_recommend(int need_recommend) {
            this.need_recommend = need_recommend;
        }
    }
}
