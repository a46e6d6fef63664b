/*
 * Builds the rows of a house trade list: each row gets a room-and-area summary, decoration and
 * orientation, the trade date, a price, and an average price per square metre. getView builds the
 * row for a position once, from the HouseTradeItem at that position, and stores it in rowViews.
 * Later calls for that position return the stored row unchanged and ignore the recycled view the
 * list offers. Price text depends on the trade type: "2" gets a yen price, shortened to 万 for
 * large values, plus an average price; "1" gets a monthly rent with a half-size suffix and no
 * average price.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.fenvotra.adapter.item.HouseTradeItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseTradeListAdapter extends BaseAdapter {
    private Context context;
    private List<HouseTradeItem> list;
    private LayoutInflater inflater;
    /**
     * Built rows keyed by list position. This class adds entries and never removes them, so a
     * changed item at a cached position keeps its old text until a caller supplies a new map
     * through setRowViews.
     */
    Map<Integer, View> rowViews = new HashMap<Integer, View>();

    public HouseTradeListAdapter(Context context, List<HouseTradeItem> data) {
        this.context = context;
        this.list = data;
        inflater = LayoutInflater.from(context);
    }

    public Map<Integer, View> getRowViews() {
        return rowViews;
    }

    public void setRowViews(Map<Integer, View> rowViews) {
        this.rowViews = rowViews;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Treats null and the exact strings "0" and "0.0" as missing. Any other spelling, such as
     * "0.00" or "", counts as a value.
     */
    private boolean checkIsNullOrZero(String str) {
        if (str == null || str.equals("0") || str.equals("0.0")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A cached row is returned as built, without re-reading the item, which keeps one View per
        // position for as long as the map is kept.
        View rowView = rowViews.get(position);
        if (rowView == null) {
            HouseTradeItem item = list.get(position);
            rowView = inflater.inflate(R.layout.house_trade_item, null);
            String housePpoint = item.getCountF();
            String houseParlor = item.getCountT();
            String houseBalcony = item.getCountY();
            String houseWc = item.getCountW();
            String houseInfoStr = null;
            // Parking spaces (usage "车位") skip the room counts and show only the integer part of
            // the area. For example, square "12.5" gives "车位/12m" followed by the two_power
            // string, or "车位/-" when the area is missing.
            if (item.getPropertyUsage().equals("车位")) {
                houseInfoStr = "车位/" + (checkIsNullOrZero(item.getSquare()) ?
                        "-" : item.getSquare().split("\\.")[0] + "m" + context.getResources().getString(R.string.two_power));
            } else {

                // With all four counts missing, the summary falls back to the area alone, or "-"
                // if that is missing too.
                if (checkIsNullOrZero(housePpoint) && checkIsNullOrZero(houseParlor) && checkIsNullOrZero(houseBalcony) && checkIsNullOrZero(houseWc)) {
                    if (checkIsNullOrZero(item.getSquare())) {
                        houseInfoStr = "-";
                    } else {
                        houseInfoStr = item.getSquare().split("\\.")[0]
                                + "m" + context.getResources().getString(R.string.two_power);
                    }
                } else {
                    // Otherwise every count is shown, each missing one as "-". Counts "3", "2",
                    // null, "1" with square "89.6" give "3房 2厅 -阳 1卫 89m" plus the two_power
                    // string.
                    houseInfoStr = (checkIsNullOrZero(housePpoint) ? "-" : housePpoint) + "房 "
                            + (checkIsNullOrZero(houseParlor) ? "-" : houseParlor) + "厅 "
                            + (checkIsNullOrZero(houseBalcony) ? "-" : houseBalcony) + "阳 "
                            + (checkIsNullOrZero(houseWc) ? "-" : houseWc) + "卫 "
                            + (checkIsNullOrZero(item.getSquare()) ? "-" : item.getSquare().split("\\.")[0]
                            + "m" + context.getResources().getString(R.string.two_power));
                }
            }
            TextView houseInfoTV = (TextView) rowView.findViewById(R.id.tv_house_info);
            houseInfoTV.setText(houseInfoStr);
            // A null decoration or direction becomes a single space, and 朝向 is appended only to a
            // real direction.
            String decorateAndTowardsStr = (item.getPropertyDecoration() == null ? " " : item.getPropertyDecoration())
                    + " " + (item.getPropertyDirection() == null ? " " : item.getPropertyDirection() + "朝向");
            TextView houseTowardsTV = (TextView) rowView.findViewById(R.id.tv_house_towards);
            // Parking spaces leave the decoration and orientation line blank.
            if (item.getPropertyUsage().equals("车位")) {
                houseTowardsTV.setText("");
            } else {
                houseTowardsTV.setText(decorateAndTowardsStr);
            }
            String tradeTime = "成交时间：" + (item.getTradeDate() == null ? " " : item.getTradeDate());
            TextView houseTradeTimeTV = (TextView) rowView.findViewById(R.id.tv_house_trade_time);
            houseTradeTimeTV.setText(tradeTime);
            // A missing price becomes a single space; the average-price check below tests for that
            // same space.
            String totalPriceStr = item.getPrice() == null ? " " : item.getPrice();
            TextView houseTotalPrice = (TextView) rowView.findViewById(R.id.tv_total_price);
            // Sale prices with an integer part of under five digits are shown in full with their
            // decimals, e.g. "3445.00". Longer ones drop their last four digits without rounding:
            // "123456.78" has integer part "123456", shown as "12万".
            if (item.getTradeType().equals("2")) {
                /*format 3445.00 -> price/万*/
                if (totalPriceStr.split("\\.")[0].length() < 5) {
                    houseTotalPrice.setText(context.getResources().getString(R.string.yen)+ totalPriceStr);
                } else {
                    String newTotalPriceStr = totalPriceStr.split("\\.")[0];
                    houseTotalPrice.setText(context.getResources().getString(R.string.yen) + newTotalPriceStr.substring(0, newTotalPriceStr.length() - 4) + "万");
                }

            } else if (item.getTradeType().equals("1")) {// 出租
                /** set rant price format 3445.00 -> price元/月, "/月" shown at half size */
                String rantPriceStr = context.getResources().getString(R.string.yen) + totalPriceStr.split("\\.")[0] + "元" + "/月";
                // The rent keeps only the integer part of the price, and the span covers from the
                // first slash to the end of the text. Trade types other than "1" and "2" leave the
                // price view as inflated.
                SpannableStringBuilder multiWord = new SpannableStringBuilder();
                multiWord.append(rantPriceStr);
                int spanStart = rantPriceStr.indexOf("/");
                int spanEnd = rantPriceStr.length();
                multiWord.setSpan(new RelativeSizeSpan(0.5f), spanStart, spanEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                houseTotalPrice.setText(multiWord);
            }
            String squareStr = item.getSquare() == null ? " " : item.getSquare();
            TextView houseAveragePrice = (TextView) rowView.findViewById(R.id.tv_average_price);
            // An average price needs both values present and non-zero, under the same three
            // spellings checkIsNullOrZero uses. Non-numeric text here makes Double.parseDouble
            // throw NumberFormatException.
            if (!totalPriceStr.equals(" ") && !squareStr.equals(" ") && !totalPriceStr.equals("0") && !squareStr.equals("0") && !totalPriceStr.equals("0.0") && !squareStr.equals("0.0")) {
                /*format (300.00/47.45)/m^2 -> price/m^2*/
                double houseTotalPriceDouble = Double.parseDouble(totalPriceStr);
                double houseSquareDouble = Double.parseDouble(squareStr);
                // The cast truncates: price "1200000" over square "100.5" is 11940.298..., shown
                // as 11940.
                int houseAveragePriceInt = (int) (houseTotalPriceDouble / houseSquareDouble);
                String averagePriceStr = context.getResources().getString(R.string.yen) + (houseAveragePriceInt) + "元" + "/m" + context.getResources().getString(R.string.two_power);

                // Only sales show the average; rentals clear it, and any other trade type leaves
                // the view as inflated.
                if (item.getTradeType().equals("2")) {// 出售
                    houseAveragePrice.setText(averagePriceStr);
                } else if (item.getTradeType().equals("1")) {// 出租
                    houseAveragePrice.setText("");
                }
            } else {
                // Without usable values, a sale shows the unit text with a blank where the number
                // would be.
                String averagePriceStr = context.getResources().getString(R.string.yen) + " " + "元" + "/m" + context.getResources().getString(R.string.two_power);

                if (item.getTradeType().equals("2")) {// 出售
                    houseAveragePrice.setText(averagePriceStr);
                } else if (item.getTradeType().equals("1")) {// 出租
                    houseAveragePrice.setText("");
                }
            }
            // Storing the row here is what makes later calls for this position return it.
            rowViews.put(position, rowView);
        }
        return rowView;
    }
}
