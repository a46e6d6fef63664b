package com.aldemex.activity.model.oldResponse;

/**
 * Unit card application (api/fenvotra/crm/yikatong): the page to open for applying.
 */
public class GetApplyUnitCardResponse extends Response {
    public ResultBean result;

    public static class ResultBean {
        private String yikatong_url;

        public String getYikatong_url() {
            return yikatong_url;
        }
    }
}
