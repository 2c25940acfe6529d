/*
 * Shared string keys under which these screens put and read Intent extras and Bundle values, so
 * the sending and the receiving screen must use the same constant.
 */
package pay.guide.abs.activities;

public interface ExtraKeys {

    /**
     * 填写订单时,选中的数据.
     */
    String SELECTED_DATA = "selected_data";

    /**
     * 导游更多详情界面传递的导游信息.
     */
    String GUIDER_DETAILS_BEAN = "guider_details_bean";

    /**
     * 订单详情界面传递的数据.
     */
    String TOURIST_ORDER_DETAILS_BEAN = "tourist_order_details_bean";

    String CAR_RECORD = "carRecord";

    /**
     * Carries the chosen guide back from the guide detail screen, through the guide list, to
     * whoever opened that list.
     */
    String TOURIST_RECORD = "touristRecord";


    String SAVE_RECORD = "saveRecord";

    /**
     * 开始日期
     */
    String START_DATE = "start_date";

    /**
     * 结束日期
     */
    String END_DATE = "end_date";

    String TOURIST = "tourist";

    String GUIDER = "guider";

    /**
     * 显示哪一个列表用的变量
     */
    String LIST_TYPE = "list_type";

    /**
     * 城市代码
     */
    String CITY_CODE = "city_code";

    /**
     * 订单号
     */
    String ORDER_NUMBER = "order_number";
}
