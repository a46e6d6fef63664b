/*
 * Contract for popup models: it covers the payload, the scheduling fields, and getFactor, the
 * score that decides whether and in what order a popup shows.
 */
package com.aldemex.activity.common.PopupManager.PopupModel;

public interface IPopModel<T> {

    T getData();

    long getEndTime();

    /**
     * In the shown implementations a negative result means do not show (-2 for finished, -1 for
     * not now), and any other value is the priority.
     */
    int getFactor(String houseCode, long currentTime);

    String getId();

    int getKind();

    Class<? extends IPopModel> getClazz();

    int getPriority();

    long getStartTime();

    int getTimes();

    int getType();

    /**
     * Api 弹窗类型
     *
     * @return 弹窗种类
     */
    int getUiType();

    boolean isCounted();

    void setData(T data);

    void setEndTime(long endTime);

    void setId(String id);

    void setKind(int kind);

    void setPriority(int priority);

    void setStartTime(long startTime);

    void setTimes(int times);

    void setType(int type);

    void setUiType(int UIType);

    void setHouseCode(String houseCode);

    String getHouseCode();
}
