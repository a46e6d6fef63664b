/*
 * Copies each StaffCommentItem in the given list into a new CommentBean, keeping the list order,
 * so the result has one display bean per input item.
 */
package com.fenvotra.util;

import com.fenvotra.model.common.CommentBean;
import com.fenvotra.model.common.StaffCommentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取员工评价，所需转换
 */
public class StaffUtil {
    /**
     * 转化数据后，返回，用于显示
     * @param data
     * @return
     */

    public static List<CommentBean> parseCommentBean(List<StaffCommentItem> data){

        List<CommentBean> beans=new ArrayList<CommentBean>();

        // A null list throws NullPointerException here, and an empty list returns an empty result.
        for (StaffCommentItem item : data) {

            CommentBean bean=new CommentBean();
            bean.setContent(item.getContent());
            bean.setCreateDate(item.getCreateDate());
            // Appending an empty string turns the sender id into its text form, e.g. 42 becomes
            // "42".
            bean.setFromUserId(item.getFromUserId()+"");
            bean.setFromUserImage(item.getFromUserImage());
            bean.setFromUserName(item.getFromUserName());
            bean.setFromUserType(item.getFromUserType());
            bean.setFromUserLabels(item.getFromUserLabels());
            bean.setToUserName(item.getToUserName());
            beans.add(bean);
        }

        return beans;
    }
}
