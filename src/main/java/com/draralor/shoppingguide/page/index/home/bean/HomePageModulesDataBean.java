package com.draralor.shoppingguide.page.index.home.bean;

/**
 * 模块数据-Bean. Nothing reads a field of it yet.
 */
public class HomePageModulesDataBean {
}
