/*
 * Holds the server base address and the relative endpoint paths that are appended to it.
 */
package tian.han.tian.entity;

public class ApiConfig {

    public static final String baseUrl = "http://203.0.113.10/m/";

    /**
     * 获取隐私政策
     */
    public static final String getPolicy = "api/getPolicy";

    /**
     * 根据key获取配置
     */
    public static final String queryConfigByKey = "api/queryConfigByKey";
}
