package com.didi.nav.sdk.common.assistant;

import com.didi.nav.sdk.common.assistant.bean.EndPoiData;

/**
 * ClassName: AssistantPoiHandler
 * Function: support search poi by query
 */
public interface AssistantPoiHandler {

    /**
     * check the poi is valid.
     */
    boolean isPoiValid(EndPoiData.BaseInfo baseInfo);

    /**
     * get the poi state.
     */
    int getPoiState(boolean b);

    /**
     * check the poi selectable.
     */
    boolean isPoiSelectable(EndPoiData.BaseInfo baseInfo);

    /**
     * search the Poi by query.
     */
    boolean searchPoi(String poiName, SugPageCallBack callBack);
}
