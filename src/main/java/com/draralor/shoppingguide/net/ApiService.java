package com.draralor.shoppingguide.net;

import com.draralor.shoppingguide.model.NormGoodsBean;
import com.draralor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.draralor.shoppingguide.net.bean.ApiResponse;
import com.draralor.shoppingguide.net.bean.AppConfig;
import com.draralor.shoppingguide.net.bean.NineConfig;
import com.draralor.shoppingguide.net.bean.TabBean;
import com.draralor.shoppingguide.net.bean.UserBean;
import com.draralor.shoppingguide.net.bean.VersionBean;
import com.draralor.shoppingguide.page.index.category.bean.ResponseCategoryPro;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The shop's API. Every call goes to the base url with its route in parameter "r".
 */
public interface ApiService {
    /** r=home/agg-class */
    @GET("./")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap Map<String, String> params);

    /** r=home/tabs */
    @GET("./")
    Observable<ApiResponse<List<TabBean>>> getHomeTabs(@QueryMap Map<String, String> params);

    /** r=goods/list: tag, keyword, page, size */
    @GET("./")
    Observable<ApiResponse<List<NormGoodsBean>>> getGoodsList(@QueryMap Map<String, String> params);

    /** r=search/hot-words */
    @GET("./")
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> getHotWords(@QueryMap Map<String, String> params);

    /** r=search/related: keyword */
    @GET("./")
    Observable<ApiResponse<List<String>>> getRelatedWords(@QueryMap Map<String, String> params);

    /** r=app/config */
    @GET("./")
    Observable<ApiResponse<AppConfig>> getAppConfig(@QueryMap Map<String, String> params);

    /** r=app/version */
    @GET("./")
    Observable<ApiResponse<VersionBean>> getLatestVersion(@QueryMap Map<String, String> params);

    /** r=nine/config */
    @GET("./")
    Observable<ApiResponse<NineConfig>> getNineConfig(@QueryMap Map<String, String> params);

    /** r=ddq/sessions */
    @GET("./")
    Observable<ApiResponse<List<TabBean>>> getDdqSessions(@QueryMap Map<String, String> params);

    /** r=user/login: phone; r=user/saving: token */
    @GET("./")
    Observable<ApiResponse<UserBean>> getUser(@QueryMap Map<String, String> params);

    /** r=collect/list: token; r=collect/delete: token, ids */
    @GET("./")
    Observable<ApiResponse<List<NormGoodsBean>>> getCollect(@QueryMap Map<String, String> params);
}
