package com.yy.common.http;

/**
 * 持有 HttpRequestHandle 的页面所实现的标记接口。
 */
public interface HttpRequestListener {
}
