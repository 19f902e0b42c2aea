/*
 * Generic envelope that Gson fills for each ApiService answer. Callers check getStatus before
 * using getData; the data may be null.
 */
package com.draralor.shoppingguide.net.bean;

/**
 * The shop API's envelope: status 0 is success; total counts all rows of a paged list.
 */
public class ApiResponse<T> {
    private int status;
    private String msg;
    private int total;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public T getData() {
        return data;
    }
}
