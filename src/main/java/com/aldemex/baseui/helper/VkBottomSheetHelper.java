/*
 * Static helpers that build and show bottom sheets through CommonBottomSheetBuilder, each adding
 * two or three items plus a cancel entry set with setTitle and setAction. showTwoSheetOptions
 * takes Kotlin function callbacks and a FragmentManager directly; the other three take a Context,
 * return without showing anything unless it is an AppCompatActivity, and use its support
 * FragmentManager. Those three wrap each item click in an adapter that reports a fixed zero-based
 * position through BottomSheetItemClick and then dismisses the sheet, with one exception in
 * showThreeItemSheet. Each sheet is shown with a null fragment tag.
 */
package com.aldemex.baseui.helper;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.aldemex.activity.R;
import com.aldemex.baseui.widget.dialog.CommonBottomSheetBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class VkBottomSheetHelper {
    /**
     * Callback for the Context-based helpers, which pass the sheet as fragment, null for
     * actionWheel and value, and a hard-coded position as index.
     */
    public interface BottomSheetItemClick
    {
        void onItemClick(DialogFragment fragment, View actionWheel, int index, String value);
    }

    /**
     * Both items pass 0 as the first addItem argument and their action values in the third, the
     * slot where the other helpers pass R.color.bottom_sheet_item_text. The cancel text goes
     * through setTitle and cancelClick through setAction. None of the given callbacks is wrapped,
     * so dismissing the sheet is up to them.
     */
    public static void showTwoSheetOptions(CharSequence firstText,
                                           int firstAction,
                                           final Function2<CommonBottomSheetBuilder.CommonBottomSheet, Integer, Unit> firstClick,
                                           CharSequence secondText,
                                           int secondAction,
                                           final Function2<CommonBottomSheetBuilder.CommonBottomSheet, Integer, Unit> secondClick,
                                           CharSequence cancel,
                                           Function1<CommonBottomSheetBuilder.CommonBottomSheet, Unit> cancelClick,
                                           FragmentManager manager){
        CommonBottomSheetBuilder sheetBuilder = new CommonBottomSheetBuilder();

        sheetBuilder.addItem(0, firstText, firstAction, false, firstClick)
                .addItem(0, secondText, secondAction, false, secondClick)
                .setTitle(cancel)
                .setAction(cancelClick)
                .build()
                .show(manager, null);
    }

    public static void showSingleItemSheet( Context context, String text, int action, BottomSheetItemClick itemClick){
        // Any other Context, null included, makes the call a silent no-op, since the support
        // FragmentManager is needed to show the sheet.
        if(!(context instanceof AppCompatActivity)){
            return;
        }

        // Here the action goes in the first addItem slot and the text color resource in the third.
        new CommonBottomSheetBuilder().addItem(
                action, text, R.color.bottom_sheet_item_text, false,
                new Function2<CommonBottomSheetBuilder.CommonBottomSheet, Integer, Unit>() {
                    @Override
                    public Unit invoke(CommonBottomSheetBuilder.CommonBottomSheet commonBottomSheet, Integer integer) {
                        // The Integer the builder passes is ignored and position 0 is reported;
                        // the callback runs before dismiss, so it still receives an open sheet.
                        if(itemClick != null) {
                            itemClick.onItemClick(commonBottomSheet, null, 0, null);
                        }
                        commonBottomSheet.dismiss();
                        return null;
                    }
                }).setTitle("取消").setAction(new Function1<CommonBottomSheetBuilder.CommonBottomSheet, Unit>() {
            @Override
            public Unit invoke(CommonBottomSheetBuilder.CommonBottomSheet commonBottomSheet) {
                commonBottomSheet.dismiss();
                return null;
            }
        }).build().show(((AppCompatActivity)context).getSupportFragmentManager(), null);
    }

    public static void showThreeItemSheet(  Context context,
                                            String text1, int action1,
                                            String text2, int action2,
                                            String text3, int action3,
                                            BottomSheetItemClick itemClick){
        // Same AppCompatActivity guard as showSingleItemSheet.
        if(!(context instanceof AppCompatActivity)){
            return;
        }

        new CommonBottomSheetBuilder().addItem(
                action1, text1, R.color.bottom_sheet_item_text, false,
                new Function2<CommonBottomSheetBuilder.CommonBottomSheet, Integer, Unit>() {
                    @Override
                    public Unit invoke(CommonBottomSheetBuilder.CommonBottomSheet commonBottomSheet, Integer integer) {
                        if(itemClick != null) {
                            // Positions reported are 0, 1 and 2 in item order, whatever index the
                            // builder passes.
                            itemClick.onItemClick(commonBottomSheet, null, 0, null);
                        }
                        commonBottomSheet.dismiss();
                        return null;
                    }
                })
                .addItem(action2, text2, R.color.bottom_sheet_item_text, false,
                        new Function2<CommonBottomSheetBuilder.CommonBottomSheet, Integer, Unit>() {
                            @Override
                            public Unit invoke(CommonBottomSheetBuilder.CommonBottomSheet commonBottomSheet, Integer integer) {
                                // Unlike the first and third items, this one does not dismiss; the
                                // sheet stays open unless itemClick dismisses the fragment it
                                // receives.
                                if(itemClick != null) {
                                    itemClick.onItemClick(commonBottomSheet, null, 1, null);
                                }
                                return null;
                            }
                })
                .addItem(action3, text3, R.color.bottom_sheet_item_text, false,
                        new Function2<CommonBottomSheetBuilder.CommonBottomSheet, Integer, Unit>() {
                            @Override
                            public Unit invoke(CommonBottomSheetBuilder.CommonBottomSheet commonBottomSheet, Integer integer) {
                                if(itemClick != null) {
                                    itemClick.onItemClick(commonBottomSheet, null, 2, null);
                                }
                                commonBottomSheet.dismiss();
                                return null;
                            }
                }).setTitle("取消").setAction(new Function1<CommonBottomSheetBuilder.CommonBottomSheet, Unit>() {
            @Override
            public Unit invoke(CommonBottomSheetBuilder.CommonBottomSheet commonBottomSheet) {
                commonBottomSheet.dismiss();
                return null;
            }
        }).build().show(((AppCompatActivity)context).getSupportFragmentManager(), null);
    }

    public static void showTwoItemSheet(    Context context,
                                            String text1, int action1,
                                            String text2, int action2,
                                            BottomSheetItemClick itemClick){
        if(!(context instanceof AppCompatActivity)){
            return;
        }

        new CommonBottomSheetBuilder().addItem(
                action1, text1, R.color.bottom_sheet_item_text, false,
                new Function2<CommonBottomSheetBuilder.CommonBottomSheet, Integer, Unit>() {
                    @Override
                    public Unit invoke(CommonBottomSheetBuilder.CommonBottomSheet commonBottomSheet, Integer integer) {
                        // Reports position 0 here and 1 for the second item, each followed by
                        // dismiss.
                        if(itemClick != null) {
                            itemClick.onItemClick(commonBottomSheet, null, 0, null);
                        }

                        commonBottomSheet.dismiss();
                        return null;
                    }
                })
                .addItem(action2, text2, R.color.bottom_sheet_item_text, false,
                new Function2<CommonBottomSheetBuilder.CommonBottomSheet, Integer, Unit>() {
                    @Override
                    public Unit invoke(CommonBottomSheetBuilder.CommonBottomSheet commonBottomSheet, Integer integer) {
                        if(itemClick != null) {
                            itemClick.onItemClick(commonBottomSheet, null, 1, null);
                        }

                        commonBottomSheet.dismiss();
                        return null;
                    }
                })
                .setTitle("取消").setAction(new Function1<CommonBottomSheetBuilder.CommonBottomSheet, Unit>() {
            @Override
            public Unit invoke(CommonBottomSheetBuilder.CommonBottomSheet commonBottomSheet) {
                commonBottomSheet.dismiss();
                return null;
            }
        }).build().show(((AppCompatActivity)context).getSupportFragmentManager(), null);
    }
}
