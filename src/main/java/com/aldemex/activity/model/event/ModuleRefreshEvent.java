/*
 * A BaseEvent that names the module to refresh by a string; the two constants give the known
 * names.
 */
package com.aldemex.activity.model.event;

/**
 * 服务评价或者月度评价成功后，eventbus触发刷新列表页面
 */

public class ModuleRefreshEvent extends BaseEvent {
    /*
    模块名称
     HousekeeperEvaluation-服务评价
     */
    private String module;

    /**
     * The constructor accepts any string, including null, so these constants are the only module
     * names defined here.
     */
    public static final String MODULE_HousekeeperEvaluation = "HousekeeperEvaluation";
    public static final String MODULE_MonthlyEvaluation = "MonthlyEvaluation";


    public ModuleRefreshEvent(String module) {
        this.module = module;
    }

    public String getModuleName() {
        return module;
    }
}
