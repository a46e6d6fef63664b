/*
 * Shows the details of one house trade record, passed in the launching intent as a serialized
 * HouseTradeItem under "houseItem". onCreate reads the item first, then binds the views, then
 * fills them, because both later steps read the item and setView writes to the views bound by
 * initView. Trade type "2" is shown as a sale price shortened to 万 with a truncated price per
 * square meter. Trade type "1" is shown as a monthly rent with a smaller suffix. Most other fields
 * fall back to "-" when missing or blank.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.fenvotra.adapter.item.HouseTradeItem;
import com.fenvotra.util.StringUtil;

public class HouseTradeRecordDetailActivity extends BaseActivity {
	
	private Bundle bundle;
	private HouseTradeItem houseItem;
	private TextView tvPrice;
	private TextView tvPriceTxt;
	private TextView tvUnitPrice;
	private TextView tvBarginDate;
	private TextView tvHouseType;
	private TextView tvDecorate;
	private TextView tvOrientation;
	private TextView tvFloor;
	private TextView tvCondition;
	private TextView tvFurniture;
	private TextView tvElectric;
	private TextView tvUsage;
	private TextView tvPropertyRight;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_trade_record_detail);
		initParams();
		initView();
		setView();
	}
	
	/**
	 * The launching intent must carry extras holding this key, because both later steps call
	 * methods on the item.
	 */
	private void initParams() {
		bundle = getIntent().getExtras();
		houseItem = (HouseTradeItem) bundle.getSerializable("houseItem");
	}
	
	private void initView() {
		tvPriceTxt = (TextView) findViewById(R.id.tv_price_txt);
		// The label reads house price for trade type "2" and rent for "1"; any other type keeps
		// the label text from the layout.
		if(houseItem.getTradeType().equals("2")){
			tvPriceTxt.setText("房价：");
		}else if(houseItem.getTradeType().equals("1")){
			tvPriceTxt.setText("租金：");
		}
		tvPrice = (TextView) findViewById(R.id.tv_price);
		tvUnitPrice = (TextView) findViewById(R.id.tv_unit_price);
		tvBarginDate = (TextView) findViewById(R.id.tv_bargin_date);
		tvHouseType = (TextView) findViewById(R.id.tv_housetype);
		tvDecorate = (TextView) findViewById(R.id.tv_decorate);
		tvOrientation = (TextView) findViewById(R.id.tv_orientation);
		tvFloor = (TextView) findViewById(R.id.tv_floor);
		tvCondition = (TextView) findViewById(R.id.tv_condition);
		tvFurniture = (TextView) findViewById(R.id.tv_furniture);
		tvElectric = (TextView) findViewById(R.id.tv_electric);
		tvUsage = (TextView) findViewById(R.id.tv_usage);
		tvPropertyRight = (TextView) findViewById(R.id.tv_property_right);
	}
	
	/**
	 * True only for null, "0" and "0.0", so other spellings of zero such as "0.00" or "" count as
	 * non-zero here.
	 */
	private boolean checkIsNullOrZero(String param) {
		if(param == null){
			return true;
		} else if (param.equals("0") || param.equals("0.0")) {
				return true;
		}
		return false;
	}
	
	private void setView() {
		String price;
		// A null price or square becomes a single space so the string building below has text to
		// work on; the unit price branch still checks the raw getters for null.
		if (houseItem.getPrice() == null) {
			price = " ";
		} else {
			price = houseItem.getPrice();
		}
		String square;
		if (houseItem.getSquare() == null) {
			square = " ";
		} else {
			square = houseItem.getSquare();
		}
		if(houseItem.getTradeType().equals("2")){
			String priceStr = price;
			// Only the integer part is used for the 万 form. For "1250000.5" the part "1250000" has
			// seven digits, so the last four are dropped and it shows the yen string plus "125万".
			// Dropping digits truncates, so "1259999" also gives 125万. A price such as "8500" has
			// fewer than five digits and keeps its full text, decimals included.
			String intPriceStr = priceStr.split("\\.")[0];
			if(intPriceStr.length() < 5) {
				tvPrice.setText(getResources().getString(R.string.yen) + price);
			} else {
				tvPrice.setText(getResources().getString(R.string.yen) + intPriceStr.substring(0, intPriceStr.length() - 4) + "万");
			}
			if (houseItem.getPrice() != null && houseItem.getSquare() != null) {
				if (this.checkIsNullOrZero(price) || this.checkIsNullOrZero(square)) {
					tvUnitPrice.setText("");
					tvUnitPrice.setVisibility(View.GONE);
				} else {
					double price2 = Double.parseDouble(price);
					double square2 = Double.parseDouble(square);
					// The unit price is price over area cut to an int; for example, 1250000 / 89.5
					// = 13966.48 is shown as 13966.
					String averagePrice = String.valueOf((int) (price2 / square2));
					tvUnitPrice.setText("(" + getResources().getString(R.string.yen) + averagePrice + "/m" + getResources().getString(R.string.two_power) + ")");
					tvUnitPrice.setVisibility(View.VISIBLE);
				}
			} else {
				// With either value missing the text is cleared, but the visibility is left as it
				// was.
				tvUnitPrice.setText("");
			}
		} else if (houseItem.getTradeType().equals("1")) {
			// The span runs from the first "/" to the end, so for a price of "3000" only the "/月"
			// tail is drawn at half size.
			String priceStr = getResources().getString(R.string.yen) + price + "元/月";
			SpannableStringBuilder ssb =new SpannableStringBuilder(); 
			ssb.append(priceStr);  
			int start = priceStr.indexOf("/");  
			int end = priceStr.length();  
			ssb.setSpan(new RelativeSizeSpan(0.5f), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			tvPrice.setText(ssb);
			tvUnitPrice.setVisibility(View.GONE);
		}
		// Only null becomes "-"; an empty date string is shown as empty.
		tvBarginDate.setText(houseItem.getTradeDate() == null ? "-" : houseItem.getTradeDate());
		String houseType;
		String countF = houseItem.getCountF();
		String countT = houseItem.getCountT();
		String countY = houseItem.getCountY();
		String countW = houseItem.getCountW();
		if (this.checkIsNullOrZero(countF) && this.checkIsNullOrZero(countT)
				&& this.checkIsNullOrZero(countY) && this.checkIsNullOrZero(countW)) {
			// Area keeps only the part before the first ".", e.g. "89.50" gives 89m²; a square
			// value with no "." is shown whole.
			String areaNum = checkIsNullOrZero(houseItem.getSquare()) ? "-"
					: houseItem.getSquare().split("\\.")[0] + "m" + getResources().getString(R.string.two_power);
			houseType = areaNum;
		} else {
			// Each missing or zero count becomes "-" in its own slot; for example, counts "3",
			// "2", "0", "1" with square "89.50" give "3房 2厅 -阳 1卫 89m²".
			countF = this.checkIsNullOrZero(countF) ? "-" : countF;
			countT = this.checkIsNullOrZero(countT) ? "-" : countT;
			countY = this.checkIsNullOrZero(countY) ? "-" : countY;
			countW = this.checkIsNullOrZero(countW) ? "-" : countW;
			String areaNum = checkIsNullOrZero(houseItem.getSquare()) ? "-"
					: houseItem.getSquare().split("\\.")[0] + "m"
							+ getResources().getString(R.string.two_power);
			houseType = countF + "房 " + countT + "厅 " + countY + "阳 " + countW + "卫 " + areaNum;
		}
		tvHouseType.setText(houseType);
		// A parking-space usage shows decoration as "-" whatever the item holds.
		if ("车位".equals(houseItem.getPropertyUsage())) {
			tvDecorate.setText("-");
		} else {
			tvDecorate.setText(StringUtil.isBlank(houseItem.getPropertyDecoration()) ? "-" : houseItem.getPropertyDecoration());
		}
		tvOrientation.setText(StringUtil.isBlank(houseItem.getPropertyDirection()) ? "-" : houseItem.getPropertyDirection());
		// Floor and total floors are replaced separately, so a missing total shows as, for
		// example, "5/-".
		tvFloor.setText((StringUtil.isBlank(houseItem.getFloor()) ? "-" : houseItem.getFloor()) + "/" + (StringUtil.isBlank(houseItem.getFloorAll()) ? "-" : houseItem.getFloorAll()));
		tvCondition.setText(StringUtil.isBlank(houseItem.getPropertyOccupy()) ? "-" : houseItem.getPropertyOccupy());
		tvFurniture.setText(StringUtil.isBlank(houseItem.getPropertyFurniture()) ? "-" : houseItem.getPropertyFurniture());
		tvElectric.setText(StringUtil.isBlank(houseItem.getPropertyElectric()) ? "-" : houseItem.getPropertyElectric());
		tvUsage.setText(StringUtil.isBlank(houseItem.getPropertyUsage()) ? "-" : houseItem.getPropertyUsage());
		tvPropertyRight.setText(StringUtil.isBlank(houseItem.getPropertyOwn()) ? "-" : houseItem.getPropertyOwn());
	}
	
	/**
	 * Closes this detail screen, returning to the activity below it in the back stack.
	 */
	public void onBackClick(View view) {
		this.finish();
	}
}
