/*
 * Describes a mall order as an Order. It has an id, a numeric status with its display title, a
 * price string, a Logistics holding the tracking code, and a list of Goods. Each Goods has an
 * image, name, price, quantity and Spec key/value pairs. The response class itself declares no
 * field holding orders, and every nested class here is read-only.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * The mall's order list (one page of the user's orders): status, price, goods with their specs and
 * the delivery's tracking code.
 */
public class OrderListResponse extends BaseResponse {

    public static class Order implements Serializable {
        private String order_id;
        /**
         * order_status is an int with order_status_title as its text, so code can branch on the
         * number and show the title.
         */
        private int order_status;
        private String order_status_title;
        private String order_price;
        private Logistics logistics;
        private List<Goods> goods;

        public String getOrder_id() {
            return order_id;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getOrder_status_title() {
            return order_status_title;
        }

        public String getOrder_price() {
            return order_price;
        }

        public Logistics getLogistics() {
            return logistics;
        }

        public List<Goods> getGoods() {
            return goods;
        }

        public static class Logistics implements Serializable {
            private String code;

            public String getCode() {
                return code;
            }
        }

        public static class Goods implements Serializable {
            private String img;
            private String goods_name;
            private String price;
            /**
             * num is an int while price stays a string; nothing here multiplies them into a line
             * total.
             */
            private int num;
            private List<Spec> spec;

            public String getImg() {
                return img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getPrice() {
                return price;
            }

            public int getNum() {
                return num;
            }

            public List<Spec> getSpec() {
                return spec;
            }

            /**
             * Spec comes as a list of key/value pairs rather than a map, so a key can repeat and
             * the order is kept.
             */
            public static class Spec implements Serializable {
                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
