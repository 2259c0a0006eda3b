package tian.han.tian.entity;

import java.util.Map;

/**
 * Holds the api/queryConfigByKey response. obj maps names to ad code ids and switches; closeAd
 * stays -1 when the response carries none.
 */
public class AdConfigModel {
    private int code;
    private Map<String, String> obj;
    private int closeAd = -1;
    private int vacation;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }
}
