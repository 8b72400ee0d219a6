package com.norronor.portal.home;

import com.norronor.portal.bean.BaseModel;
import com.norronor.portal.bean.BreakfastInfo;

import com.alibaba.fastjson.TypeReference;

// Carries the generic type of the breakfast info response for Gson
class BreakfastInfoTypeToken extends TypeReference<BaseModel<BreakfastInfo>> {
    final BreakfastCouponPresenter presenter;

    /**
     * Built per response in swipeCard to supply the type for Gson parsing.
     */
    BreakfastInfoTypeToken(BreakfastCouponPresenter p) {
        super();
        presenter = p;
    }
    
}
