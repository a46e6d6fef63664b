/*
 * Plain data holders for one mall order: the order detail, its timeline, its delivery and its
 * goods, with each good holding its spec pairs. The fields have getters but no setters, so their
 * values come from whatever reads the reply into these types. Each getter returns the stored
 * reference unchanged. A missing object or list therefore reads as null, and a missing primitive
 * reads as 0 or false. Every nested type is Serializable, so an OrderDetail and all its parts can
 * be written out whole by Java serialization.
 */
package com.aldemex.activity.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * One mall order in full: status and its text, after-sales state, times, delivery (tracking,
 * recipient) and goods.
 */
public class OrderResponse extends BaseResponse {

    /**
     * Holds the order as a whole. order_status and after_sales are raw numbers that this class
     * does not map to meanings, while order_status_title and order_status_desc carry the text to
     * show.
     */
    public static class OrderDetail implements Serializable {
        private int order_status;
        private int after_sales;
        private String order_price;
        private String order_status_title;
        private String order_status_desc;
        private String curr_time;
        private String sunshine_url;
        /**
         * Kept as a list of key/value pairs rather than a map, so entries keep the server's order
         * and duplicate keys survive.
         */
        private List<TimeItem> time_list;
        /**
         * Null when the reply carries no delivery block, so reading it needs a null check.
         */
        private Logistics logistics;
        private List<GoodsItem> goods;

        public int getOrder_status() {
            return order_status;
        }

        public int getAfter_sales() {
            return after_sales;
        }

        public String getOrder_price() {
            return order_price;
        }

        public String getOrder_status_title() {
            return order_status_title;
        }

        public String getOrder_status_desc() {
            return order_status_desc;
        }

        public String getCurr_time() {
            return curr_time;
        }

        public String getSunshine_url() {
            return sunshine_url;
        }

        public List<TimeItem> getTime_list() {
            return time_list;
        }

        public Logistics getLogistics() {
            return logistics;
        }

        public List<GoodsItem> getGoods() {
            return goods;
        }

        public static class TimeItem implements Serializable {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class Logistics implements Serializable {
            private String url;
            private String code;
            private String company;
            private String deliver_time;
            private String consignee;
            private String mobile;
            private String address;

            public String getUrl() {
                return url;
            }

            public String getCode() {
                return code;
            }

            public String getCompany() {
                return company;
            }

            public String getDeliver_time() {
                return deliver_time;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * One line of goods. price and sunshine_price stay text, and num is the count, which is 0
         * when absent.
         */
        public static class GoodsItem implements Serializable {
            private String img;
            private String goods_name;
            private String price;
            private int num;
            private String url;
            private boolean sunshine_community;
            private String sunshine_price;
            /**
             * Key/value pairs in list order, with the same shape as TimeItem but their own type.
             */
            private List<SpecItem> spec;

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

            public String getUrl() {
                return url;
            }

            public boolean isSunshine_community() {
                return sunshine_community;
            }

            public String getSunshine_price() {
                return sunshine_price;
            }

            public List<SpecItem> getSpec() {
                return spec;
            }

            public static class SpecItem implements Serializable {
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
