package com.yy.common.util;

/**
 * 服务端配置的基类（见 com.app.common.util.HostConfig）。
 */
public class ApiConfig {
}
