/*
 * Holds a house's balance accounts and offers views over them: the available accounts, the sum of
 * their free balances, and a map grouping them by format type name. An account counts as available
 * only when acct_balance_status is "1000". getBalanceMap builds its map once and caches it in
 * balanceMap, so later changes to balance_list, or later sorting of it, do not reach the map. To
 * have the map follow type order, call sortByBalanceType before the first getBalanceMap call.
 */
package com.aldemex.activity.module.property.model.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.model.response.BillCycleResponse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询可用产权人账户余额
 */
public class PropertyBalanceResponse implements Serializable {
    public String house_code;
    public String sum_balance;
    public String basic_bill_amount;
    public List<BalanceListItem> balance_list;
    @SerializedName("serv_code")
    public String serviceCode;
	public BillCycleResponse cycleResponse;
    /**
     * Cache filled by getBalanceMap; it stays null until a call finds a non-null balance_list.
     */
    public Map<String, List<BalanceListItem>> balanceMap;

    public static class BalanceListItem implements Serializable {
        public String cust_code;
        public String cust_name;
        public String balance_type_name;
        public String acct_balance_status;
        public String balance;
        public String freeze_balance;
        public String cust_type;
        public String cust_id;
        public String acct_balance_id;
        public String acct_balance_name;
        public String free_balance;
        public int balance_type_genera;
        
        @SerializedName("format_balance_type")
        public int type;
        @SerializedName("format_balance_type_name")
        public String typeName;
        @SerializedName("format_balance_name")
        public String formatName;
        
        public String getAcct_balance_name() {
            return acct_balance_name;
        }
        /**
         * TextUtils.equals accepts null, so a missing status gives false rather than an exception.
         */
        public boolean isAvailable(){
            return TextUtils.equals("1000", acct_balance_status);
        }

        /**
         * Code 10 passes both this check and isSupportCarport, so such an account counts for both.
         */
        public boolean isSupportProperty() {
            return balance_type_genera == 10 || balance_type_genera == 20;
        }

        public boolean isSupportCarport() {
            return balance_type_genera == 10 || balance_type_genera == 40;
        }
    }
    /**
     * Returns null when balance_list is null, and an empty list when no item is available, so
     * callers must tell these two cases apart.
     */
    public List<BalanceListItem> getAvailableList(){
    	List<BalanceListItem> availableList = null;
        if (balance_list != null) {
            availableList = new ArrayList<>();
            for(BalanceListItem item : balance_list){
                if(item.isAvailable()){
                	availableList.add(item);
                }
            }
        }
        return availableList;
    }
    
    /**
     * Adds the free_balance of each available account, not its balance. For example, two available
     * accounts whose free_balance parses to 12.50 and 3 give a total of 15.50.
     */
    public BigDecimal getAvailableTotalBalance() {
    	BigDecimal total = BigDecimal.ZERO;
    	
    	if(balance_list != null) {
    		for(BalanceListItem item : balance_list){
                if(item.isAvailable()){
                	total = total.add(DigitalUtil.parseDecimalSafe(item.free_balance));
                }
            }
    	}
    	
    	return total;
    }
    
    public Map<String, List<BalanceListItem>> getBalanceMap() {
    	if(balanceMap == null && balance_list != null) {
    		balanceMap = new LinkedHashMap<>();
    		
    		for(BalanceListItem item : balance_list){
                if(item.isAvailable()){
                	// Keys are typeName values in the order they are first seen, so the groups
                	// keep the order of balance_list; a null typeName becomes its own key.
                	if(balanceMap.containsKey(item.typeName)){
                		List<BalanceListItem> list = balanceMap.get(item.typeName);
                		if (list == null) {
							list = new ArrayList<>();
						}
                		list.add(item);
                	} else {
                		List<BalanceListItem> list = new ArrayList<>();
                		list.add(item);
                		balanceMap.put(item.typeName, list);
                	}
                }
            }
    	}
    	
		return balanceMap;
	}
    
    /**
     * 根据余额类型排序，方便展示
     */
    public void sortByBalanceType() {
    	if(balance_list != null) {
    		// Collections.sort is stable, so accounts with equal type keep their list order, and
    		// the list is changed in place.
    		Collections.sort(balance_list, new Comparator<BalanceListItem>() {
				
				@Override
				public int compare(BalanceListItem lf, BalanceListItem rt) {
					return Integer.compare(lf.type, rt.type);
				}

			});
    	}
    }

	public BillCycleResponse getCycleResponse() {
		return cycleResponse;
	}

	public void setCycleResponse(BillCycleResponse cycleResponse) {
		this.cycleResponse = cycleResponse;
	}
}
