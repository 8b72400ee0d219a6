package com.norronor.portal.home;

import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.QueryRoomNoByCardNo;

import com.alibaba.fastjson.TypeReference;

// Carries the generic type of the room number lookup response for Gson
class QueryRoomNoTypeToken extends TypeReference<BaseModel<QueryRoomNoByCardNo>> {
    final BreakfastCouponPresenter presenter;

    /**
     * Built per response in swipeCard to supply the type for Gson parsing.
     */
    QueryRoomNoTypeToken(BreakfastCouponPresenter p) {
        super();
        presenter = p;
    }
}
