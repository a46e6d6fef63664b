package com.aldemex.activity.http.response;

/**
 * Common dictionary of the older version: server-given page urls (black pearl, sunshine service
 * and FM, account, order, second-hand orders, report), the bot switch and the reward texts.
 */
public class CommonDictResponse extends BaseResponse {
    public Dict result;

    public static class Dict {
        public String blackPearlUrl;
        public boolean is_bot_open;
        public String sunshineServiceUrl;
        public String sunshineFMUrl;
        public String accountUrl;
        public String orderUrl;
        public String mySecondaryUrl;
        public String reportUrl;
        public String rewardMax;
        public String rewardHint;
        public String rewardMessage;
    }
}
