/*
 * Models one hotel's revenue answer as a tree of plain beans. The top level holds the hotel type,
 * a link and four sub-objects, each null when absent. The strategy board carries a list of
 * messages with competitor adjustments. The warning pairs a suggestion with a competitor
 * comparison, each built from a head text, a TypeContentBean, an end text and a row list. The
 * forecast and pace parts keep their series as fastjson JSONArray values rather than beans. Every
 * getter returns the held object itself, so edits through it change this instance.
 */
package com.norronor.portal.bean;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

/**
 * Revenue suggestions for a hotel: price suggestions, a price warning with its own suggestion
 * and competitor comparison, and the data of the forecast and pace charts.
 */
public class HomeRevenueManagement {

    /**
     * ForecastFlowRPBean has its own hotelType; the two are separate fields and nothing here keeps
     * them equal.
     */
    private String hotelType;
    /**
     * A link string kept as received; nothing here checks or builds it.
     */
    private String linkUrl;
    /**
     * The field name starts with get, so its accessors read getGetHotelSuggestedStrategyBoardRP
     * and setGetHotelSuggestedStrategyBoardRP. Renaming the field changes the property name that
     * setter-based mapping looks for.
     */
    private GetHotelSuggestedStrategyBoardRPBean getHotelSuggestedStrategyBoardRP;
    /**
     * Null when the reply carries no price warning; suggestMessage and competeMessage are reached
     * through it.
     */
    private AdjustWarningMessageRPBean adjustWarningMessageRP;
    /**
     * Null when no forecast came back; its series stays a raw JSONArray.
     */
    private ForecastFlowRPBean forecastFlowRP;
    private QueryHotelBizDayFlowPaceHisRPBean queryHotelBizDayFlowPaceHisRP;

    public String getHotelType() {
        return hotelType;
    }

    public void setHotelType(String hotelType) {
        this.hotelType = hotelType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public GetHotelSuggestedStrategyBoardRPBean getGetHotelSuggestedStrategyBoardRP() {
        return getHotelSuggestedStrategyBoardRP;
    }

    public void setGetHotelSuggestedStrategyBoardRP(GetHotelSuggestedStrategyBoardRPBean getHotelSuggestedStrategyBoardRP) {
        this.getHotelSuggestedStrategyBoardRP = getHotelSuggestedStrategyBoardRP;
    }

    public AdjustWarningMessageRPBean getAdjustWarningMessageRP() {
        return adjustWarningMessageRP;
    }

    public void setAdjustWarningMessageRP(AdjustWarningMessageRPBean adjustWarningMessageRP) {
        this.adjustWarningMessageRP = adjustWarningMessageRP;
    }

    public ForecastFlowRPBean getForecastFlowRP() {
        return forecastFlowRP;
    }

    public void setForecastFlowRP(ForecastFlowRPBean forecastFlowRP) {
        this.forecastFlowRP = forecastFlowRP;
    }

    public QueryHotelBizDayFlowPaceHisRPBean getQueryHotelBizDayFlowPaceHisRP() {
        return queryHotelBizDayFlowPaceHisRP;
    }

    public void setQueryHotelBizDayFlowPaceHisRP(QueryHotelBizDayFlowPaceHisRPBean queryHotelBizDayFlowPaceHisRP) {
        this.queryHotelBizDayFlowPaceHisRP = queryHotelBizDayFlowPaceHisRP;
    }

    /**
     * Holds only a message list, so an empty board shows up as either an empty list or a null one.
     */
    public static class GetHotelSuggestedStrategyBoardRPBean {

        /**
         * Null, not empty, when the key is missing.
         */
        private List<MessageListBean> messageList;

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        public void setMessageList(List<MessageListBean> messageList) {
            this.messageList = messageList;
        }

        /**
         * warningTime is "yyyy-MM-dd HH:mm:ss"; the message expires overTime minutes later.
         */
        public static class MessageListBean {

            /**
             * The three parts of one message are kept as separate strings; nothing here joins
             * them.
             */
            private String startMessage;
            private String adjustMessage;
            private String endMessage;
            /**
             * For example, a warningTime of 10:00:00 with overTime 30 expires at 10:30:00.
             */
            private String warningTime;
            /**
             * Boxed, so a missing value is null, and adding it to a time unboxes and throws
             * NullPointerException.
             */
            private Integer overTime;
            /**
             * Competitors' price changes tied to this message; CompeteMessageBean.DataListBean
             * reuses this row class.
             */
            private List<CompeteHotelAdjustMessageListBean> competeHotelAdjustMessageList;

            public String getStartMessage() {
                return startMessage;
            }

            public void setStartMessage(String startMessage) {
                this.startMessage = startMessage;
            }

            public String getAdjustMessage() {
                return adjustMessage;
            }

            public void setAdjustMessage(String adjustMessage) {
                this.adjustMessage = adjustMessage;
            }

            public String getEndMessage() {
                return endMessage;
            }

            public void setEndMessage(String endMessage) {
                this.endMessage = endMessage;
            }

            public String getWarningTime() {
                return warningTime;
            }

            public void setWarningTime(String warningTime) {
                this.warningTime = warningTime;
            }

            public Integer getOverTime() {
                return overTime;
            }

            public void setOverTime(Integer overTime) {
                this.overTime = overTime;
            }

            /**
             * Returns the list as held; it is null when the message names no competitor.
             */
            public List<CompeteHotelAdjustMessageListBean> getCompeteHotelAdjustMessageList() {
                return competeHotelAdjustMessageList;
            }

            public void setCompeteHotelAdjustMessageList(List<CompeteHotelAdjustMessageListBean> competeHotelAdjustMessageList) {
                this.competeHotelAdjustMessageList = competeHotelAdjustMessageList;
            }

            /**
             * One competitor's change. All four fields are strings, so priceDifference must be
             * parsed before any arithmetic, e.g. "15" to 15.
             */
            public static class CompeteHotelAdjustMessageListBean {

                private String hotelName;
                private String adjustPriceContent;
                /**
                 * A free string; this class checks none of its values.
                 */
                private String adjustType;
                private String priceDifference;

                public String getHotelName() {
                    return hotelName;
                }

                public void setHotelName(String hotelName) {
                    this.hotelName = hotelName;
                }

                public String getAdjustPriceContent() {
                    return adjustPriceContent;
                }

                public void setAdjustPriceContent(String adjustPriceContent) {
                    this.adjustPriceContent = adjustPriceContent;
                }

                public String getAdjustType() {
                    return adjustType;
                }

                public void setAdjustType(String adjustType) {
                    this.adjustType = adjustType;
                }

                public String getPriceDifference() {
                    return priceDifference;
                }

                public void setPriceDifference(String priceDifference) {
                    this.priceDifference = priceDifference;
                }
            }
        }
    }

    /**
     * Repeats MessageListBean's warningTime/overTime pair as its own fields, then splits the text
     * into a suggestion and a competitor comparison.
     */
    public static class AdjustWarningMessageRPBean {

        private String warningTime;
        private Integer overTime;
        /**
         * The warning's own suggestion; null when the warning has none.
         */
        private SuggestMessageBean suggestMessage;
        private CompeteMessageBean competeMessage;

        public String getWarningTime() {
            return warningTime;
        }

        public void setWarningTime(String warningTime) {
            this.warningTime = warningTime;
        }

        public Integer getOverTime() {
            return overTime;
        }

        public void setOverTime(Integer overTime) {
            this.overTime = overTime;
        }

        public SuggestMessageBean getSuggestMessage() {
            return suggestMessage;
        }

        public void setSuggestMessage(SuggestMessageBean suggestMessage) {
            this.suggestMessage = suggestMessage;
        }

        public CompeteMessageBean getCompeteMessage() {
            return competeMessage;
        }

        public void setCompeteMessage(CompeteMessageBean competeMessage) {
            this.competeMessage = competeMessage;
        }

        /**
         * Made of a head text, an adjustAdvice whose type picks the colour, an end text and
         * per-room rows.
         */
        public static class SuggestMessageBean {

            private String head;
            private TypeContentBean adjustAdvice;
            private String end;
            /**
             * Uses this class's own DataListBean with roomType and adjustPrice, not the competitor
             * row type of CompeteMessageBean.
             */
            private List<DataListBean> dataList;

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public TypeContentBean getAdjustAdvice() {
                return adjustAdvice;
            }

            public void setAdjustAdvice(TypeContentBean adjustAdvice) {
                this.adjustAdvice = adjustAdvice;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }

            public List<DataListBean> getDataList() {
                return dataList;
            }

            public void setDataList(List<DataListBean> dataList) {
                this.dataList = dataList;
            }

            /**
             * A per-room suggestion. adjustPrice is a string, so "-20" must be parsed to -20
             * before comparing.
             */
            public static class DataListBean {

                private String roomType;
                private String adjustPriceContent;
                private String adjustType;
                private String adjustPrice;

                public String getRoomType() {
                    return roomType;
                }

                public void setRoomType(String roomType) {
                    this.roomType = roomType;
                }

                public String getAdjustPriceContent() {
                    return adjustPriceContent;
                }

                public void setAdjustPriceContent(String adjustPriceContent) {
                    this.adjustPriceContent = adjustPriceContent;
                }

                public String getAdjustType() {
                    return adjustType;
                }

                public void setAdjustType(String adjustType) {
                    this.adjustType = adjustType;
                }

                public String getAdjustPrice() {
                    return adjustPrice;
                }

                public void setAdjustPrice(String adjustPrice) {
                    this.adjustPrice = adjustPrice;
                }
            }
        }

        /**
         * Follows the same head, TypeContentBean and end pattern as SuggestMessageBean, with an
         * extra middle text.
         */
        public static class CompeteMessageBean {

            private String head;
            /**
             * Uses the same red/green rule on its type as adjustAdvice.
             */
            private TypeContentBean compareType;
            private String middle;
            private String end;
            /**
             * Rows are CompeteMessageBean.DataListBean, so each inherits hotelName,
             * adjustPriceContent, adjustType and priceDifference from the strategy board row.
             */
            private List<DataListBean> dataList;

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public TypeContentBean getCompareType() {
                return compareType;
            }

            public void setCompareType(TypeContentBean compareType) {
                this.compareType = compareType;
            }

            public String getMiddle() {
                return middle;
            }

            public void setMiddle(String middle) {
                this.middle = middle;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }

            public List<DataListBean> getDataList() {
                return dataList;
            }

            public void setDataList(List<DataListBean> dataList) {
                this.dataList = dataList;
            }

            /** A competitor's price change: the same fields as the strategy board's. */
            public static class DataListBean extends GetHotelSuggestedStrategyBoardRPBean.MessageListBean.CompeteHotelAdjustMessageListBean {
            }
        }

        /**
         * type "UP"/"gt" is shown red, anything else green.
         */
        public static class TypeContentBean {

            /**
             * By the rule above, "down", "lt" or a null type all show green; only "UP" and "gt"
             * show red.
             */
            private String type;
            private String content;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }

    /**
     * Forecast chart data, handed to the chart page as JSON.
     */
    public static class ForecastFlowRPBean {

        private String hotelType;
        /**
         * A time string kept as sent; nothing here parses it.
         */
        private String updateTime;
        /**
         * A raw fastjson JSONArray, so entries are read by key without a bean class and the whole
         * array can be written back with toJSONString.
         */
        private JSONArray hotelFlowForecastList;

        public String getHotelType() {
            return hotelType;
        }

        public void setHotelType(String hotelType) {
            this.hotelType = hotelType;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public JSONArray getHotelFlowForecastList() {
            return hotelFlowForecastList;
        }

        /**
         * Stores the array itself, so later edits to it show through this bean.
         */
        public void setHotelFlowForecastList(JSONArray hotelFlowForecastList) {
            this.hotelFlowForecastList = hotelFlowForecastList;
        }
    }

    /**
     * Pace chart data, handed to the chart page as JSON.
     */
    public static class QueryHotelBizDayFlowPaceHisRPBean {

        private String updateTime;
        /**
         * Like the forecast list, a raw JSONArray: null when absent and empty when the reply sends
         * [].
         */
        private JSONArray hotelFlowPaceHisList;

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public JSONArray getHotelFlowPaceHisList() {
            return hotelFlowPaceHisList;
        }

        public void setHotelFlowPaceHisList(JSONArray hotelFlowPaceHisList) {
            this.hotelFlowPaceHisList = hotelFlowPaceHisList;
        }
    }
}
