/*
 * Ranking response: result holds the ordered donor list and, separately, one Donor entry, with all
 * values as public fields read directly.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * 赞赏排行
 */
public class GetStaticDonorsResponse extends BaseResponse {

    public Result result;

    @Override
    public String toString() {
        return "GetStaticDonorsResponse{" +
                "Result=" + result +
                '}';
    }

    public class Result implements Serializable {
        // 排行
        public List<Donor> donors;

        public Donor donor;
    }


    public class Donor implements Serializable {
        /**
         * 昵称
         */
        public String nickname;

        /**
         * Starts false, and no code here changes it, so a caller has to set it to mark an entry.
         */
        public boolean isSelf = false;

        /**
         * 用户头像
         */
        public String avatar;

        /**
         * 排名
         */
        public String ranking;

        /**
         * 总金额（积分）
         */
        public String amount;

        /**
         * 打赏比例
         */
        public String rate;

    }

}
