/*
 * Models the weather reply: data holds a list of forecasts, each with a week label and high and
 * low values, and a now object with a text description. Although it sits in the base package, it
 * extends BaseResp like the other replies.
 */
package com.evterio.zhaoqing.net.resp.base;

import java.util.List;

/**
 * 天气
 */

public class WeatherResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * forecasts is null when absent; nothing here sorts the list, so it keeps the order it was
         * filled in.
         */
        private List<ForecastsBean> forecasts;
        private NowBean now;

        public List<ForecastsBean> getForecasts() {
            return forecasts;
        }

        public void setForecasts(List<ForecastsBean> forecasts) {
            this.forecasts = forecasts;
        }

        public NowBean getNow() {
            return now;
        }

        public void setNow(NowBean now) {
            this.now = now;
        }

        public static class ForecastsBean {
            private String week;
            /**
             * high and low are strings, not numbers, so comparing or sorting them needs a parse;
             * they are kept exactly as received.
             */
            private String high;
            private String low;

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public String getHigh() {
                return high;
            }

            public void setHigh(String high) {
                this.high = high;
            }

            public String getLow() {
                return low;
            }

            public void setLow(String low) {
                this.low = low;
            }
        }

        public static class NowBean {
            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
