/*
 * Models a paged response. It carries a status code, a server time, paging counters (page, size,
 * total), a cac_id string, and a DataBean whose total_saving list holds coupon_num and time pairs.
 * No field is initialised, so references start null and numbers start 0 until the setters run.
 * Reading coupon counts takes three steps: getData, then getTotal_saving, then each entry's
 * getCoupon_num. Each step can yield null on a bean whose setters were never called.
 */
package com.draralor.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * Description: 实时领券次数
 */
public class ResponseGetCouponTimes {

    private String cac_id;
    private DataBean data;
    private int page;
    private long server_time;
    private int size;
    private int status;
    private int total;

    public String getCac_id() {
        return cac_id;
    }

    public DataBean getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * DataBean is a static nested class, so it can be created and filled without an instance of
     * the enclosing ResponseGetCouponTimes.
     */
    public static class DataBean {

        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {
            /**
             * coupon_num and time are long rather than int, so they hold values beyond
             * 2,147,483,647 without overflow.
             */
            private long coupon_num;
            private long time;

            public long getCoupon_num() {
                return coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
