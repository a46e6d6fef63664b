/*
 * Static helpers for property and parking-space bills. They split bills by whether they carry a
 * positive order_id and build the request bodies for bill queries and payment orders. They also
 * sum amount fields over BillData lists, find billing-cycle bounds, fire the unpaid-bills request
 * and handle a few navigation and event tasks. There are no fields: each method works only on its
 * arguments, except buildPropertyQueryBody, which reads the ZZEContext singleton.
 * getEarliestUnorderedCycleId reorders the caller's list through sortByBillingCycle before it
 * reads it, so callers see their list sorted latest first afterwards.
 */
package com.aldemex.activity.module.property.bills;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.event.CommonEvent;
import com.aldemex.activity.model.response.CarResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.main.NewMainActivity;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.property.model.response.BillData;
import com.aldemex.activity.module.property.model.response.PointData;
import com.aldemex.activity.module.property.model.response.PropertyBillResponse;
import com.aldemex.activity.module.property.model.response.PropertyQueryBody;
import com.aldemex.activity.module.property.model.response.PropertySubmitOrderBody;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PropertyBillHelper {


    /**
     * Returns true as soon as any bill's order_id is not positive; a null or empty list gives
     * false. For example, order ids 12, 0, 7 give true, and 12, 7 give false.
     */
    public static boolean hasBillsWithoutOrder(List<PropertyBillResponse.BillListItem> billListItem) {
        if (billListItem == null || billListItem.isEmpty()) {
            return false;
        }
        // Only whether this list ends up empty decides the result; the collected bills are not
        // returned.
        List<PropertyBillResponse.BillListItem> unorderedBills = new ArrayList<>();
        for (PropertyBillResponse.BillListItem bill : billListItem) {
            if (!DigitalUtil.isPositive(bill.order_id)) {
                unorderedBills.add(bill);
            }
        }
        return !unorderedBills.isEmpty();
    }

    /**
     * 构建车位费提交bean
     *<p>
     * 根据车位信息和标准账单数据构建提交给后台的payList参数，
     * 过滤掉应缴金额和实收金额均不大于0的数据项
     * </p>
     *
     * @param carportData 车位数据
     * @param billDatas 标准账单数据
     * @return 提交订单的Body
     */
    public static PropertySubmitOrderBody buildCarportSubmitBody(CarResponse.CarportData carportData, List<BillData> billDatas) {
        PropertySubmitOrderBody submitOrderBody = new PropertySubmitOrderBody();
        submitOrderBody.projectCode = carportData.project_code;
        submitOrderBody.projectName = carportData.project_name;
        // Both submit builders set source to the same value 0.
        submitOrderBody.source = 0;
        List<PropertySubmitOrderBody.PayInfo> payInfos = new ArrayList<>();
        for (BillData billData : billDatas) {
            // An item is kept when either amount is positive, so an item with charge 0 and
            // mayAmount 1500 is still submitted.
            if (billData.charge > 0 || billData.mayAmount > 0) {
                PropertySubmitOrderBody.PayInfo payInfo = new PropertySubmitOrderBody.PayInfo();
                // Carport items always use servType "2", while buildSubmitOrderBody takes the type
                // from its caller.
                payInfo.servType = String.valueOf(2);
                payInfo.servCode = carportData.parking_code;
                payInfo.servName = carportData.parking_name;
                payInfo.chargeType = billData.chargeType;
                // charge takes priority over mayAmount: charge 800 with mayAmount 1500 pays 800,
                // and charge 0 with mayAmount 1500 pays 1500.
                payInfo.payAmountItem = billData.charge > 0 ? billData.charge : billData.mayAmount;
                // Only chargeType "2" items get orderId -1; all others leave orderId at the
                // PayInfo default.
                if (TextUtils.equals(billData.chargeType, "2")) {
                    payInfo.orderId = -1;
                }
                // Falls back to billingCycleId when billingCycleIdMax is null or empty.
                payInfo.payBillingCycleId = StrUtil.isEmpty(billData.billingCycleIdMax) ?
                    billData.billingCycleId : billData.billingCycleIdMax;
                payInfos.add(payInfo);
            }
        }
        submitOrderBody.payList = payInfos;
        return submitOrderBody;
    }

    /**
     * Unlike the carport builder, only items with a positive charge are kept, and
     * payBillingCycleId always takes billingCycleIdMax with no fallback. servType and the house
     * code and name apply to every item. A non-null point adds combinedwith.vpoint.requestPoint;
     * with a null point, combinedwith is left unset.
     */
    public static PropertySubmitOrderBody buildSubmitOrderBody(List<BillData> billDatas, String projectCode, String projectName, String houseCode, String houseName, PointData point, int servType) {
        PropertySubmitOrderBody submitOrderBody = new PropertySubmitOrderBody();
        submitOrderBody.projectCode = projectCode;
        submitOrderBody.projectName = projectName;
        submitOrderBody.source = 0;

        List<PropertySubmitOrderBody.PayInfo> payInfos = new ArrayList<>();
        for (BillData billData : billDatas) {
            if (billData.charge > 0) {
                PropertySubmitOrderBody.PayInfo payInfo = new PropertySubmitOrderBody.PayInfo();
                payInfo.servType = String.valueOf(servType);
                payInfo.servCode = houseCode;
                payInfo.servName = houseName;
                payInfo.chargeType = billData.chargeType;
                payInfo.payAmountItem = billData.charge;
                if (TextUtils.equals(billData.chargeType, "2")) {
                    payInfo.orderId = -1;
                }
                payInfo.payBillingCycleId = billData.billingCycleIdMax;
                payInfos.add(payInfo);
            }
        }
        submitOrderBody.payList = payInfos;

        if (point != null) {
            PropertySubmitOrderBody.VPointData vPointData = new PropertySubmitOrderBody.VPointData();
            vPointData.requestPoint = point.point;
            PropertySubmitOrderBody.CombinedData combinedData = new PropertySubmitOrderBody.CombinedData();
            combinedData.vpoint = vPointData;
            submitOrderBody.combinedwith = combinedData;
        }
        return submitOrderBody;
    }

    /**
     * Returns a new list holding only the bills whose order_id is positive, in their input order;
     * the bills list must not be null.
     */
    public static List<PropertyBillResponse.BillListItem> filterOrderedBills(List<PropertyBillResponse.BillListItem> bills) {
        List<PropertyBillResponse.BillListItem> billLists = new ArrayList<>();
        for (PropertyBillResponse.BillListItem bill : bills) {
            if (DigitalUtil.isPositive(bill.order_id)) {
                billLists.add(bill);
            }
        }
        return billLists;
    }

    /**
     * Bills with a positive order_id pass through as the same instances. Every other bill is
     * replaced by bill.clone(), whose pay item list keeps only items with status_cd "2". An
     * unordered bill with a null item list is still cloned and added, with no filtering.
     */
    public static List<PropertyBillResponse.BillListItem> filterBillsByPayStatus(List<PropertyBillResponse.BillListItem> bills) {
        List<PropertyBillResponse.BillListItem> billLists = new ArrayList<>();
        for (PropertyBillResponse.BillListItem bill : bills) {
            if (DigitalUtil.isPositive(bill.order_id)) {
                billLists.add(bill);
            } else {
                PropertyBillResponse.BillListItem tempBill = bill.clone();
                if (bill.bill_pay_item_list != null) {
                    List<PropertyBillResponse.BillPayItemListItem> newPayItems = new ArrayList<>();
                    for (PropertyBillResponse.BillPayItemListItem payItem : bill.bill_pay_item_list) {
                        if (TextUtils.equals(payItem.status_cd, "2")) {
                            newPayItems.add(payItem);
                        }
                    }
                    // The filtered list is assigned to the clone, not to the bill being iterated.
                    tempBill.bill_pay_item_list = newPayItems;
                }
                billLists.add(tempBill);
            }
        }
        return billLists;
    }

    /**
     * Sorts the list in place, latest cycle first, so the first bill without a positive order_id
     * is the most recent unordered one. For cycles 202403 (ordered), 202402 (unordered) and 202401
     * (unordered), it returns "202402".
     */
    public static String getEarliestUnorderedCycleId(List<PropertyBillResponse.BillListItem> bills) {
        sortByBillingCycle(bills);
        for (PropertyBillResponse.BillListItem bill : bills) {
            if (!DigitalUtil.isPositive(bill.order_id)) {
                return bill.billing_cycle_id;
            }
        }
        // Reached only when every bill is ordered; it returns the latest cycle. An empty list
        // throws IndexOutOfBoundsException here.
        return bills.get(0).billing_cycle_id;
    }

    /**
     * Compares the strings lexicographically, which matches time order for same-length yyyyMM ids.
     * For example, "202401" beats "202312" because '4' > '3' at the fourth character. A null or
     * empty list gives "", and every billingCycleIdMax must be non-null.
     */
    public static String getLatestBillingCycleMax(List<BillData> billDatas) {
        if (billDatas == null || billDatas.isEmpty()) {
            return "";
        }
        String billingCycleIdMax = billDatas.get(0).billingCycleIdMax;
        for (BillData billData : billDatas) {
            if (billingCycleIdMax.compareTo(billData.billingCycleIdMax) < 0) {
                billingCycleIdMax = billData.billingCycleIdMax;
            }
        }
        return billingCycleIdMax;
    }

    /**
     * Mirror of getLatestBillingCycleMax over billingCycleIdMin; it keeps the smallest string, so
     * "202312" wins over "202401".
     */
    public static String getEarliestBillingCycleMin(List<BillData> billDatas) {
        if (billDatas == null || billDatas.isEmpty()) {
            return "";
        }
        String billingCycleIdMin = billDatas.get(0).billingCycleIdMin;
        for (BillData billData : billDatas) {
            if (billingCycleIdMin.compareTo(billData.billingCycleIdMin) > 0) {
                billingCycleIdMin = billData.billingCycleIdMin;
            }
        }
        return billingCycleIdMin;
    }

    /**
     * Adds billCharge over all items as an int; the list must be non-null. The other sum* methods
     * over BillData follow the same pattern, each on its own field.
     */
    public static int sumBillCharge(List<BillData> bills) {
        int sum = 0;
        for (BillData billData : bills) {
            sum += billData.billCharge;
        }
        return sum;
    }

    public static int sumCharge(List<BillData> bills) {
        int sum = 0;
        for (BillData billData : bills) {
            sum += billData.charge;
        }
        return sum;
    }

    /**
     * The project and house codes are read from ZZEContext when the method is called, so they must
     * be set beforehand. The month strings are passed through unchanged, and the three qry fields
     * are fixed constants.
     */
    public static PropertyQueryBody buildPropertyQueryBody(String billStartMonth, String billEndMonth) {
        PropertyQueryBody propertyQueryBody = new PropertyQueryBody();
        propertyQueryBody.projectCode = ZZEContext.getInstance().getProjectCode();
        propertyQueryBody.qryType = String.valueOf(1);
        propertyQueryBody.servCode = ZZEContext.getInstance().getHouseCode();
        propertyQueryBody.qryChargeType = String.valueOf(0);
        propertyQueryBody.billEndMonth = billEndMonth;
        propertyQueryBody.billStartMonth = billStartMonth;
        propertyQueryBody.qryBillType = String.valueOf(1);
        return propertyQueryBody;
    }

    /**
     * The request and its subscriber are handed to rxManager together. On success, the callback
     * receives httpResult.getData() as is. On failure, the Throwable is dropped and onFail gets
     * null. A null callback makes both outcomes no-ops.
     */
    public static void queryUnpaidBills(RxManager rxManager, String beforeDate,
                                        IInteractorView interactorView, final VsCallback<PropertyBillResponse> callback) {
        rxManager.add(HttpManager.getInstance().createService(PropertyApiService.class).getUnpaidBillsBeforeDate(beforeDate),
            new RxSubscriber<HttpResult<PropertyBillResponse>>(interactorView) {
                @Override public void onSuccess(HttpResult<PropertyBillResponse> httpResult) {
                    if (callback != null) {
                        callback.onSuccess(httpResult.getData());
                    }
                }

                @Override public int getLoadType() {
                    return 1;
                }

                @Override
                public void onFail(Throwable e) {
                    if (callback != null) {
                        callback.onFail(null);
                    }
                }
            });
    }

    /**
     * The only BillData sum that accepts a null list, returning 0 instead of throwing.
     */
    public static int sumMayAmount(List<BillData> bills) {
        if (bills == null) {
            return 0;
        }
        int sum = 0;
        for (BillData billData : bills) {
            sum += billData.mayAmount;
        }
        return sum;
    }

    /**
     * A null or empty month starts from the current month; otherwise the month is parsed as
     * yyyyMM. Calendar handles year rollover and negative years: ("202311", 1) gives "202411", and
     * ("202311", -2) gives "202111".
     */
    public static String addYearsToMonth(String month, int years) {
        Calendar cal = Calendar.getInstance();
        if (!TextUtils.isEmpty(month)) {
            cal = TimeUtil.parseCalendar(month, "yyyyMM");
        }
        cal.add(Calendar.MONTH, 12 * years);
        return TimeUtil.formatDate(cal.getTime(), "yyyyMM");
    }

    public static int sumPaidAmount(List<BillData> bills) {
        int sum = 0;
        for (BillData billData : bills) {
            sum += billData.paidAmount;
        }
        return sum;
    }

    public static void startNewMainActivity(Context context) {
        Intent in = new Intent(context, NewMainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing NewMainActivity in the task and finishes
        // the activities above it instead of stacking a new copy.
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // NEW_TASK lets this start from a Context that is not an Activity.
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(in);
    }

    /**
     * Maps "3" to utility-related fees and "2" to other order fees; every other value, including
     * "1", falls to property service fee. A null chargeType throws NullPointerException in a
     * String switch.
     */
    public static String getBillTypeName(String chargeType) {
        switch (chargeType) {
            case "3":
                return "水电煤相关费用";
            case "2":
                return "其他订单费用";
            default:
                return "物业服务费";
        }
    }

    /** A month's bills (bill_charge, in fen) as yuan. */
    public static BigDecimal getMonthAmount(List<BillData> bills) {
        // Sums in int fen first, so the same non-null list precondition as sumBillCharge applies.
        return DigitalUtil.centsToYuanDecimal(sumBillCharge(bills));
    }

    /** After a payment the open bills screens reload, without offering the unpaid order again. */
    public static void refreshAfterPay(Activity activity) {
        EventBus.getDefault().post(new CommonEvent.PropertyRefreshEvent(false));
    }

    public static int sumTotalCharge(List<BillData> bills) {
        int sum = 0;
        for (BillData billData : bills) {
            sum += billData.totalCharge;
        }
        return sum;
    }

    /**
     * For ordered bills (positive order_id), it adds bill_charge for each item whose
     * should_pay_amount is not positive. For unordered bills, status "1" adds the full
     * bill_charge, status "2" adds only the positive part of bill_charge minus should_pay_amount,
     * and other statuses add nothing. For example, items (status 1, charge 100), (status 2, charge
     * 100, pay 30) and (status 2, charge 20, pay 50) give 100 + 70 + 0 = 170. Here
     * bill_pay_item_list must be non-null.
     */
    public static BigDecimal calculateUnpaidTotal(List<PropertyBillResponse.BillListItem> actualBills) {
        BigDecimal sum = BigDecimal.ZERO;
        for (PropertyBillResponse.BillListItem bill : actualBills) {
            if (DigitalUtil.isPositive(bill.order_id)) {
                for (PropertyBillResponse.BillPayItemListItem billPayItem : bill.bill_pay_item_list) {
                    if (!DigitalUtil.isPositive(billPayItem.should_pay_amount)) {
                        BigDecimal itemCharge = DigitalUtil.parseDecimalSafe(billPayItem.bill_charge);
                        sum = sum.add(itemCharge);
                    }
                }
            } else {
                for (PropertyBillResponse.BillPayItemListItem billPayItem : bill.bill_pay_item_list) {
                    if (TextUtils.equals("1", billPayItem.status_cd)) {
                        BigDecimal itemCharge = DigitalUtil.parseDecimalSafe(billPayItem.bill_charge);
                        sum = sum.add(itemCharge);
                    } else if (TextUtils.equals("2", billPayItem.status_cd)) {
                        BigDecimal itemCharge = DigitalUtil.parseDecimalSafe(billPayItem.bill_charge);
                        BigDecimal payAmount = DigitalUtil.parseDecimalSafe(billPayItem.should_pay_amount);
                        BigDecimal subtract = itemCharge.subtract(payAmount);
                        if (subtract.compareTo(BigDecimal.ZERO) > 0) {
                            sum = sum.add(subtract);
                        }
                    }
                }
            }
        }
        return sum;
    }

    /**
     * Adds should_pay_amount over every item of every bill, regardless of order or status. Null
     * lists at either level are skipped, so a null input gives zero.
     */
    public static BigDecimal sumShouldPayAmount(List<PropertyBillResponse.BillListItem> actualBills) {
        BigDecimal sum = BigDecimal.ZERO;
        if (actualBills != null) {
            for (PropertyBillResponse.BillListItem originBill : actualBills) {
                if (originBill.bill_pay_item_list != null) {
                    for (PropertyBillResponse.BillPayItemListItem originPayItem : originBill.bill_pay_item_list) {
                        BigDecimal shouldPayAmount = DigitalUtil.parseDecimalSafe(originPayItem.should_pay_amount);
                        sum = sum.add(shouldPayAmount);
                    }
                }
            }
        }
        return sum;
    }

    // Sorts bills by billing cycle, latest first.
    public static void sortByBillingCycle(List<PropertyBillResponse.BillListItem> unpaidBills) {
        // Sorts in place on parsed yyyyMM months. Collections.sort is stable, so bills from the
        // same month keep their relative order. Each billing_cycle_id must parse, because the
        // parsed Calendar is compared directly.
        Collections.sort(unpaidBills, new Comparator<PropertyBillResponse.BillListItem>() {
            @Override
            public int compare(PropertyBillResponse.BillListItem billListItem,
                               PropertyBillResponse.BillListItem t1) {
                Calendar duration = TimeUtil.parseCalendar(billListItem.billing_cycle_id, "yyyyMM");
                Calendar duration1 = TimeUtil.parseCalendar(t1.billing_cycle_id, "yyyyMM");
                return duration1.compareTo(duration);
            }
        });
    }

}
