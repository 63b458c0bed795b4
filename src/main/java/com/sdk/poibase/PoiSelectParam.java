/*
 * Holds what the address selection flow needs: chosen start, end and way points, search query and
 * context, UI switches, and the callbacks that supply user info or receive the selected location.
 * Scene names and page type values are plain string and int constants. buildParams turns the
 * instance into request parameters by adding token, user_id and is_search to the common map, and
 * cloneParam gives a copy that shares pairs, lists and callbacks with the original.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 地址输入参数
 */
public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {
    private static final long serialVersionUID = 1743290509223551494L;

    public String entrancePageId;
    public String confirmEntrancePage;
    // 出发地点
    public PoiSelectPointPair startPoiAddressPair;
    // 目的地-地址
    public PoiSelectPointPair endPoiAddressPair;
    // 乘车选中时间
    public int selectTime;

    public int city_id;
    public String city_name;
    public String departure_time;
    public String flightNo;
    public String query;
    public ArrayList<RpcPoi> recommends;
    public int headerShowType;
    /**
     * Defaults to 1, which resolveAddressType in ParamConverter maps to -1; only 3 and 4 have
     * mappings there.
     */
    public int addressType = 1;
    public String order_type = "0";
    public String requestScene;
    public int requestPageNum;
    public String businessType = "";
    public String currentTraceId = "";
    public FenceInfo recFenceInfo;
    public String mansearch;
    public String assist;
    public String primaryId;
    public String is_no_cache;//不要缓存
    public String is_test;//test信息
    public String textSearchSessionID = "";
    public SearchTextCallback searchTextCallback;
    public CommonAddressCallback commonAddressCallback;
    public CommonAddressControlType commonAddressControlType;
    /**
     * 是否显示城市选择
     */
    public boolean showSelectCity = true;
    /**
     * 是否允许切换城市,可以不显示城市选择
     */
    public boolean canSelectCity = true;
    /**
     * 是否是切换城市模式
     */
    public boolean isSearchCityMode = false;
    /**
     * 是否展示常用地址
     */
    public boolean showCommonAddress = true;
    public float fontScale = 0;
    public boolean isCrossCity = false;
    public boolean showAllCity = false;
    public boolean hideHomeCompany = false;
    public String searchHint;

    public String wifiInfor;
    public boolean isShowStationInfo;
    public boolean isUseStationCardInConfirmPage = true;
    public boolean isUseStyleWithV5ForConfirmPage = false;
    @Deprecated
    public boolean isDispalyDestinationMapEntrance = false;
    public boolean isDispalyDestinationMapEntranceV6 = false;
    public StationInfo stationInfo;
    public int entranceDepartureConfirmPageType;

    /**
     * Stores the given list reference without copying, so later changes by the caller show through
     * here.
     */
    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    /**
     * True only when a start pair exists and its POI passes RpcPoi.isValid; toAddressParam checks
     * this before reading the start POI.
     */
    public boolean hasStartPoi() {
        return startPoiAddressPair != null && startPoiAddressPair.hasValidPoi();
    }

    /**
     * Same check as hasStartPoi, for the destination pair.
     */
    public boolean hasEndPoi() {
        return endPoiAddressPair != null && endPoiAddressPair.hasValidPoi();
    }

    /**
     * Typed by the class parameter C; ParamConverter moves it between param types through
     * getCities and setCities.
     */
    private ArrayList<C> cities;
    public LocationSelectCallback managerCallback;
    /**
     * Source of token and user id for buildParams and getUserId; when null, neither token nor
     * user_id is added and getUserId returns an empty string.
     */
    public UserInfoCallback getUserInfoCallback;
    public static final String HOMEPAGE_SCENE = "homepage";
    public static final String HOME_SCENE = "home";
    public static final String CHANGE_SCENE = "change";
    public static final String ADDRESS_SCENE = "address";
    public static final String CALL_CAR_SCENE = "call_car";
    public static final String BOOK_SCENE = "book";
    public static final String PICK_AIRPORT_SCENE = "pick_airport";
    public static final String DROP_ARIPORT_SCENE = "drop_ariport";
    public static final String BABY_CAR_SCENE = "baby_car";
    public static final String PINCHECHE_SCENE = "pincheche";
    public static final String DISABLE_CAR_SCENE = "disable_car";
    public static final String BUSINESS_CAR_SCENE = "business_car";
    public static final String HOMEPAGE_NOMAP_SCENE = "homepage_nomap";
    public static final String CONFIRM_PAGE_SCENE = "confirmpage";
    public static final String SELECT_DROPOFF_MAP_SCENE = "select_dropoff_map";
    public static final String WAYPOINT_SCENE = "waypoint";
    public static final String INDV_PICKUP_SCENE = "indvpickup";
    public static final String INDV_DESTINATION_SCENE = "indvdestination";
    public static final String AIRPORT_DESTINATION_SCENE = "airport_destination";
    public static final String INTERCITY_CARPOOL_SCENE = "intercity_carpool";


    public static final String COMPANY_SCENE = "company";

    public static final String YUEGANG_SCENE = "yuegang";

    public static final String SMALL_MAP_HOMEPAGE_SCENE = "smallmaphomepage";

    public static final String PICKUPCONFIRM_LIST_SCENE = "pickupconfirm_list";
    public static final String DROPOFF_CONFIRM_LIST_SCENE = "dropoff_confirm_list";

    public static final String TRIP_ASSISTANT_SCENE = "trip_assistant";

    public static final String PICKUP_CONFIRM_SCENE = "pickupconfirm";
    public static final String DROPOFF_CONFIRM_SCENE = "dropoff_confirm";

    public static final String EXTRA_ADDRESS_PARAM = "ExtraAddressParam";

    public static final int TYPE_0 = 0;

    /**
     * Constants in each lettered group share one value, so comparing a value against TYPE_1_A also
     * matches TYPE_1_B through TYPE_1_F.
     */
    public static final int TYPE_1_A = 1;
    public static final int TYPE_1_B = 1;
    public static final int TYPE_1_C = 1;
    public static final int TYPE_1_D = 1;
    public static final int TYPE_1_E = 1;
    public static final int TYPE_1_F = 1;

    public static final int TYPE_2_A = 2;
    public static final int TYPE_2_B = 2;
    public static final int TYPE_2_C = 2;
    public static final int TYPE_2_D = 2;
    public static final int TYPE_2_E = 2;

    public static final int TYPE_3_A = 3;
    public static final int TYPE_3_B = 3;
    public static final int TYPE_3_C = 3;

    public static final int TYPE_4_A = 4;
    public static final int TYPE_4_B = 4;
    public static final int TYPE_4_C = 4;

    public static final int TYPE_5 = 5;

    public static final int TYPE_8 = 8;


    public @interface AddressPageType {
    }

    /**
     * SOURCE retention drops the annotation at compile time, so reflection cannot see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ManagerCallback {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AddressScene {
    }

    public boolean isShowCommonAddress = false;

    public boolean isShowLocation = false;

    /**
     * Default 8 equals TYPE_8.
     */
    public int placeType = 8;

    public int isNeedCommon = 0;//场景下是否需要常用地址列表

    //是否展示路况信息
    public boolean isDisplayTrafficReport = true;

    public boolean isShowCityIndexControlView = true;

    public boolean isConfirmed = false;

    //途经点集合
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();

    public boolean isShowWayPointNewGuidebubble = false;//新用户引导气泡

    public boolean isShowWayPointCompleteButton = false;//显示途经点页面完成按钮

    public boolean isNeedEnableClickCityTopTab = false;//上车点、目的地选择城市顶部栏点击

    public boolean isShowTipsInDepartureConfirmPage = false;

    public boolean showAddressSwitch = true;

    public boolean isSupportRespectOldMode = false;

    /**
     * Sent as is_search only when greater than 0; zero or negative leaves the key out.
     */
    public int isSearch = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneParam();
    }

    /**
     * The copy comes from super.clone, and when that is Object.clone it is shallow: primitive and
     * string fields are independent, but startPoiAddressPair, endPoiAddressPair,
     * wayPointDataPairList, cities and the callbacks are shared, so changing those objects affects
     * both copies.
     */
    public PoiSelectParam cloneParam() {
        PoiSelectParam<A, C> poiSelectParam = null;
        try {
            poiSelectParam = (PoiSelectParam<A, C>) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return poiSelectParam;
    }

    /**
     * Starts from toCommonMap, then puts token and user_id from getUserInfoCallback when
     * non-empty, overwriting same-named common entries. Example: token "t" with user id "" gives a
     * map with token "t", and user_id only if toCommonMap supplied one.
     */
    public Map<String, Object> buildParams(Context context) {
        Map<String, Object> params = toCommonMap(context);

        if (getUserInfoCallback != null) {
            if (!TextUtils.isEmpty(getUserInfoCallback.getToken())) {
                params.put("token", getUserInfoCallback.getToken());
            }
            if (!TextUtils.isEmpty(getUserInfoCallback.getUserId())) {
                params.put("user_id", getUserInfoCallback.getUserId());
            }
        }

        if (isSearch > 0) {
            params.put("is_search", isSearch);
        }
        return params;
    }

    /**
     * Returns "" when no callback is set; otherwise whatever the callback returns, unchecked.
     */
    public String getUserId() {
        return getUserInfoCallback != null ? getUserInfoCallback.getUserId() : "";
    }

    /**
     * 创建额外参数的HashMap
     */
    public HashMap<String, Object> createExtraMap() {
        return new HashMap<String, Object>();
    }
}
