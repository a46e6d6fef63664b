/*
 * Binds a mixed list of coupon rows in which view type 0 shows a category heading and view type 1
 * shows one coupon card. For a card, convert picks the layout split and background from whether a
 * remark exists and whether the coupon is usable, then calls bindCouponInfo for the text, colours
 * and images. A coupon counts as usable only when its status is 1 and the adapter-wide enableFlag
 * is 1, and getPresentIconRes applies the same test. The tvUseCoupon button is registered as a
 * child click view, so the screen that owns the adapter receives its taps.
 */
package com.aldemex.activity.common.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.response.CouponNew;
import com.aldemex.activity.model.response.CouponNewResultItem;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 多布局adapter
 * 同时展现分类标题和coupon item两种布局
 */
public class MultipleCouponQuickAdapter extends BaseMultiItemQuickAdapter<CouponNewResultItem, BaseViewHolder> {

  
  /**
   * Applies to every row: with 0, even coupons whose status is 1 are drawn with the disabled
   * background and colours and get no use button.
   */
  public int enableFlag; //0代表不可用  1代表可用
  
  
  
  public Context context;
  
  
  public MultipleCouponQuickAdapter(List<CouponNewResultItem> couponNewResultItems,Context context,int enableFlag) {
    super(couponNewResultItems);
    // The item type numbers must match what each CouponNewResultItem reports as its item type, or
    // the library cannot pick a layout for the row.
    addItemType(0, R.layout.item_coupon_new_title);
    addItemType(1, R.layout.item_coupon_new);
    this.context = context;
    this.enableFlag = enableFlag;
    addChildClickViewIds(R.id.tvUseCoupon);
  }
  
  @Override
  public void convert(BaseViewHolder helper, CouponNewResultItem item) {
  
    if (item == null) {
      return;
    }
    switch (helper.getItemViewType()) {
      case 0:
        helper.setText(R.id.tvCategory,item.getCoupon_category());
        break;
      case 1:
        //说明有coupon信息
        CouponNew couponNew = item.getCoupon();
          // A card without a remark pushes the guideline to 100% and hides the tips text; a card
          // with a remark keeps 75% and shows it below the guideline.
          Guideline guideline = helper.findView(R.id.guideline1);
        if(TextUtils.isEmpty(couponNew.getRemark())){
          guideline.setGuidelinePercent(1.0f);
          //则说明没有提示
          helper.getView(R.id.tvCouponUseTips).setVisibility(View.GONE);
          // Same usability test as in bindCouponInfo and getPresentIconRes; keep all three in step
          // so the background agrees with the text colours and button.
          if(couponNew.getStatus() == 1 &&enableFlag == 1){
           helper.setBackgroundResource(R.id.llCouponNewWhole,R.drawable.shape_coupon_notips_bg_enable);
            bindCouponInfo(helper,couponNew);
          }else{
            //coupon不可用  不可点击
            helper.setBackgroundResource(R.id.llCouponNewWhole,R.drawable.shape_coupon_notips_bg_disable);
           bindCouponInfo(helper,couponNew);
          }
        }else{
          guideline.setGuidelinePercent(0.75f);
          helper.getView(R.id.tvCouponUseTips).setVisibility(View.VISIBLE);
          helper.setText(R.id.tvCouponUseTips,couponNew.getRemark());
          if(couponNew.getStatus() == 1 &&enableFlag == 1){
            helper.setBackgroundResource(R.id.llCouponNewWhole,R.drawable.vector_coupon_new_useable);
           bindCouponInfo(helper,couponNew);
          }else{
            //coupon不可用  不可点击
            helper.setBackgroundResource(R.id.llCouponNewWhole,R.drawable.vector_coupon_new_useless);
           bindCouponInfo(helper,couponNew);
          }
        }
        
        break;
        
      default:
        break;
  
    }
  }
  
  /**
   * 获取marketingCoupon礼物icon的资源id
   */
  public final int getPresentIconRes(CouponNew coupon) {
    // Used as both the fallback image and the Glide placeholder for gift coupons, so a usable gift
    // shows the valid icon while its logo loads.
    if (coupon.getStatus() == 1 && enableFlag == 1) {
      //赠券有效
      return R.mipmap.icon_coupon_present_valid;
    } else {
      //赠券无效
      return R.mipmap.icon_coupon_present_unvalid;
    }
  }
  
  /**
   * Matches zero or more digits over the whole string, so an empty string also returns true.
   */
  public boolean isNumeric(String str) {
    Pattern pattern = Pattern.compile("[0-9]*");
    Matcher isNum = pattern.matcher(str);
    if (!isNum.matches()) {
      return false;
    }
    return true;
  }
  
  
  
  /**
   * Fills every text and image of a coupon card and also resets the views it hides, which recycled
   * holders need so a previous coupon's state does not carry over. When usable, the price is
   * theme-coloured, the use button is shown and the deadline label appears only if end_time is
   * nonzero and TimeUtil reports it near; otherwise all of these are greyed or hidden.
   */
  public final void bindCouponInfo(BaseViewHolder helper,CouponNew item) {
    CouponNew coupon = item;

    if(coupon.getStatus() == 1 &&enableFlag == 1){
      helper.setTextColor(R.id.tvCouponPrice,context.getResources().getColor(R.color.theme_fenvotra));
      helper.setVisible(R.id.tvUseCoupon, true);

      if (coupon.getEnd_time() != 0){
        //截至日期转换
        boolean shouldTellMeEndTime = TimeUtil.isNearDeadline(TimeUtil.toDate(coupon.getEnd_time()));
        if(shouldTellMeEndTime){
          //显示即将过期
          helper.setVisible(R.id.tvItsDeadLine,true);
        }else{
          helper.setVisible(R.id.tvItsDeadLine,false);
        }
      }else{
        helper.setVisible(R.id.tvItsDeadLine,false);
      }
      helper.setTextColor(R.id.tvCouponUseTips,context.getResources().getColor(R.color.V4_F3));
      
      
    }else{
      helper.setTextColor(R.id.tvCouponPrice,context.getResources().getColor(R.color.V4_F2));
      helper.setVisible(R.id.tvUseCoupon, false);
      helper.setVisible(R.id.tvItsDeadLine,false);
      helper.setTextColor(R.id.tvCouponUseTips,context.getResources().getColor(R.color.V4_F2));
    }
    // This equals call needs a non-null discount.
    if (coupon.getDiscount().equals("present_coupon")) {
 
      helper.setVisible(R.id.leftLl, false);
      helper.setVisible(R.id.couponPresentImg, true);
      if (TextUtils.isEmpty(coupon.logoUrl)) {
        // Clearing first cancels any Glide load still pending for this recycled image view, so
        // that a late load cannot replace the local icon.
        Glide.with(context).clear(helper.<View>getView(R.id.couponPresentImg));
        helper.setImageResource(R.id.couponPresentImg, getPresentIconRes(coupon));
      } else {
        ImageView couponPresentImg = helper.getView(R.id.couponPresentImg);
        
        Glide.with(context).load(coupon.logoUrl)
            .centerCrop()
            .placeholder(getPresentIconRes(coupon))
            .into(couponPresentImg);
      }
    } else {
      
      helper.setVisible(R.id.leftLl, true);
      helper.setVisible(R.id.couponPresentImg, false);
      // Example: type 100 with discount "8.5" gives "8.5折", and the span enlarges only its last
      // character; any other type above 99 gives the yuan symbol followed by the discount, with
      // the symbol at 20dip.
      if (coupon.getType() > 99) {
        //如果type>99，代表折扣或者免单
        String discount = coupon.getDiscount();
        String s = "";
        if (coupon.getType() == 100) {
          //如果是折扣
          s = discount + "折";
          
        } else {
          //如果是免单
          s = context.getResources().getString(R.string.currency_symbol_yuan) + discount;
        }
        
        
        Spannable spannable = new SpannableString(s);
        
        if (coupon.getType() == 100) {
          // The true argument means the size is read as density-independent pixels.
          AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(17, true);
          spannable.setSpan(absoluteSizeSpan, s.length() - 1, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
          AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(20, true);
          spannable.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
          
        }
        helper.setText(R.id.tvCouponPrice, spannable);
        
        
      } else {
        String type = coupon.getDiscount();
        
        if (!TextUtils.isEmpty(type)) {
          try {
            // Only the first character decides the format: a leading digit keeps the text and
            // enlarges its last character, while anything else has its first character replaced by
            // the yuan symbol, which is then enlarged.
            if (isNumeric(type.substring(0, 1))) {
              SpannableString spannable = new SpannableString(type);
              
              AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(17, true);
              spannable.setSpan(absoluteSizeSpan, type.length() - 1, type.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
              helper.setText(R.id.tvCouponPrice, spannable);
            } else {
              //首字符替换为货币符号
              type = context.getResources().getString(R.string.currency_symbol_yuan) + type.substring(1);
              
              SpannableString spannable = new SpannableString(type);
              
              
              AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(20, true);
              spannable.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
              helper.setText(R.id.tvCouponPrice, spannable);
            }
          } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            helper.setText(R.id.tvCouponPrice, type);
          }
          
          
        } else {
          helper.setText(R.id.tvCouponPrice, type);
        }
      }
    }
    
    helper.setText(R.id.tvUseCondition, coupon.getCondition());
    helper.setText(R.id.tvCouponContent, coupon.getTitle());
    if (TextUtils.isEmpty(coupon.validPeriod)) {
      // validPeriod overrides the start and end times; without it both timestamps are formatted as
      // year.month.day joined by a dash.
      helper.setText(R.id.tvCouponUseTime, TimeUtil.formatMillis(coupon.getStart_time(), "yyyy.MM.dd") + " - "
          + TimeUtil.formatMillis(coupon.getEnd_time(), "yyyy.MM.dd"));
    } else {
      helper.setText(R.id.tvCouponUseTime, coupon.validPeriod);
    }
    
    if (TextUtils.isEmpty(coupon.getObject())) {
      //如果空的话
  
      helper.setVisible(R.id.tvCouponUseBusiness, false);
    } else {
      helper.setVisible(R.id.tvCouponUseBusiness, true);
      
      helper.setText(R.id.tvCouponUseBusiness, coupon.getObject());
    }
    // Status 2 shows the used stamp; any other status hides it, resetting recycled views.
    if (coupon.getStatus() != 2) {
      helper.setVisible(R.id.imgCouponStatus, false);
    } else {
      //如果服务端返回的是已使用的优惠券状态
      helper.setVisible(R.id.imgCouponStatus, true);
      helper.setImageResource(R.id.imgCouponStatus, R.mipmap.status_tag_used_grey_64);
    }
    
    
  }
}
