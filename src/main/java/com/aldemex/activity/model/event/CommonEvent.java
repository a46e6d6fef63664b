/*
 * Groups three BaseEvent subclasses used as refresh signals; only PropertyRefreshEvent carries
 * data, a public showOrder flag.
 */
package com.aldemex.activity.model.event;

public class CommonEvent {
    public static class PrestoreRefreshEvent extends BaseEvent {//预存充值成功，刷新界面

    }

    public static class PropertyRefreshEvent extends BaseEvent {//刷新支付,刷新物业订单数据
        /**
         * Defaults to true, so the no-argument constructor means show the order.
         */
        public boolean showOrder = true;

        public PropertyRefreshEvent() {
        }

        public PropertyRefreshEvent(boolean showOrder) {
            this.showOrder = showOrder;
        }
    }

    public static class PropertyEvaluateEvent extends BaseEvent {//订单评价成功，刷新列表

    }
}
