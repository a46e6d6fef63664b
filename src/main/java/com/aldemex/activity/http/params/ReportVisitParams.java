/*
 * Records one page-to-page visit. Each setter writes an abbreviated field, such as setFromType to
 * f_type and setToId to t_id. Any field left unset stays null.
 */
package com.aldemex.activity.http.params;

/** A page-visit record: who went from which page to which, in which house. */
public class ReportVisitParams extends BaseRequestParams {
    private String account_id;
    private String house_code;
    private String project_code;
    private String f_type;
    private String f_id;
    private String t_type;
    private String t_id;

    public void setAccountId(String accountId) {
        account_id = accountId;
    }

    public void setHouseCode(String houseCode) {
        house_code = houseCode;
    }

    public void setProjectCode(String projectCode) {
        project_code = projectCode;
    }

    public void setFromType(String fromType) {
        f_type = fromType;
    }

    public void setFromId(String fromId) {
        f_id = fromId;
    }

    public void setToType(String toType) {
        t_type = toType;
    }

    public void setToId(String toId) {
        t_id = toId;
    }

    /**
     * The constructor, placed after the setters, fixes the visit-log path and sends the record
     * with GET.
     */
    public ReportVisitParams() {
        api = "api/fenvotra/visit_log";
        method = "GET";
    }
}
