/*
 * Shows a fixed usage notice for the merchant list feature in a text view, with a back button that
 * closes the screen.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldemex.activity.R;

public class BusinessReadmeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readme);
        // Each numbered paragraph is wrapped in "\n\r" pairs so the text view shows a blank gap
        // between the rules.
        StringBuffer content = new StringBuffer();
        content.append("良商乐功能使用提示：\n\r");
        content.append("\n\r1，本功能作用在于团结业主一起抵制不良商家，维护业主正当权益；本列表中商家为本小区周边商家；\n\r");
        content.append("\n\r2，商家的初始血量为100，“砍一刀”可使商家血量减2，“加滴血”可使商家血量加1；\n\r");
        content.append("\n\r3，当商家血量为0时，状态自动改为已阵亡并进入黑榜；此时必须通过邀请用户为此商家加血的方式回血，当加血达到100次时，此商家满血复活并自动退出黑榜进入活力排行；\n\r");
        content.append("\n\r4，活力排行为血量从低到高排列的商家列表，黑榜为所有血量为0的商家列表，并按阵亡时间从新到旧排列；\n\r");
        TextView tv_content = (TextView)findViewById(R.id.tv_content);
        tv_content.setText(content);
    }

    public void onBackClick(View v) {
        finish();
    }

}
