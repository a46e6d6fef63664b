/*
 * Shows a swipeable guide made from six images and reveals the login and register buttons only on
 * the last page. initViews builds one ImageView per drawable and serves them through an inline
 * PagerAdapter that adds and removes those same view objects. A page-change listener then shows or
 * hides the button layout. Each button opens its screen and finishes this one.
 */
package com.aldemex.activity.act.register;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.act.login.LoginAct;

import java.util.ArrayList;
import java.util.List;

public class RegVisitorAct extends BaseActivity implements View.OnClickListener {
    private ViewPager pager;
    private List<View> pageViews;
    private RelativeLayout buttonsLayout;
    private Button loginButton;
    private Button registButton;

    private void initViews() {
        buttonsLayout = (RelativeLayout) findViewById(R.id.rlBtns);
        loginButton = (Button) findViewById(R.id.btnLogin);
        registButton = (Button) findViewById(R.id.btnRegist);

        loginButton.setOnClickListener(this);
        registButton.setOnClickListener(this);

        pager = (ViewPager) findViewById(R.id.viewPager);
        pageViews = new ArrayList<View>();

        // The array order is the page order; adding or removing an ID changes the page count and
        // so which page counts as last.
        int[] resIds = {R.mipmap.visitor1,R.mipmap.visitor2,R.mipmap.visitor3,R.mipmap.visitor4,R.mipmap.visitor5,R.mipmap.visitor6};

        for (int i = 0; i < resIds.length; i++) {
            // Each page view is created once here and reused; the adapter only attaches and
            // detaches these instances, never builds new ones.
            ImageView view = new ImageView(this);
            view.setImageResource(resIds[i]);
            pageViews.add(view);
        }

        PagerAdapter pagerAdapter = new PagerAdapter() {

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                ((ViewPager) container).removeView(pageViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ((ViewPager) container).addView(pageViews.get(position));
                // The page view itself is returned as the key object, which is what lets
                // isViewFromObject compare by identity.
                return pageViews.get(position);
            }

            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };

        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // 最后一页显示登录/注册按钮
                if(pager.getCurrentItem() == pager.getAdapter().getCount()- 1){
                    buttonsLayout.setVisibility(View.VISIBLE);
                }else{
                    buttonsLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void gotoRegister(){
        startActivity(new Intent(this, RegisterActivity.class));
        // Finishing removes the guide from the back stack, so back from the registration or login
        // screen does not return here.
        finish();
    }

    private void gotoLogin(){
        startActivity(new Intent(this, LoginAct.class));
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnLogin:
                gotoLogin();
                break;
            case R.id.btnRegist:
                gotoRegister();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_reg_visitor);

        initViews();
    }
}
