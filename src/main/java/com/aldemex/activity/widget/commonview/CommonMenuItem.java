/*
 * A menu row built as a vertical LinearLayout, with a full-width divider strip under it. The
 * constructor reads the styled attributes into fields through initAttributes. initView then uses
 * those fields to inflate a row holding a left label, a right label and a right icon, and to add
 * the divider beneath it. Attributes must therefore be read before the views are built. The public
 * setters change the child views afterwards. For an exact height, onMeasure shrinks the row's
 * layout height so that the row plus the divider fill the height it was given.
 */
package com.aldemex.activity.widget.commonview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.StrUtil;

/**
 * 自定义控件: 菜单列表Item<br>
 * 可调整属性: <br>
 * <ul>
 *     <li>left_text: 指定左侧菜单项名称</li>
 *     <li>right_text: 指定右侧菜单项名称</li>
 *     <li>right_image_visibility: 设置右侧菜单项图标是否可见</li>
 *     <li>right_image: 指定右侧菜单项图片资源地址</li>
 *     <li>line_height: 分割线高度</li>
 *     <li>line_color: 分割线颜色</li>
 *     <li>mcm_padding: 分割线四周padding, 默认0.0</li>
 *     <li>padding_left: 分割线左侧padding, 默认0.0</li>
 *     <li>padding_right: 分割线右侧padding, 默认0.0</li>
 *     <li>padding_top: 分割线上侧padding, 默认0.0</li>
 *     <li>mcm_padding_bottom: 分割线底侧padding, 默认0.0</li>
 *     <li>visibility_line: 分割线可见性, 默认可见</li>
 * </ul>
 */
public class CommonMenuItem extends LinearLayout {
    //默认分割线高度
    private float lineHeight = 1;
    //默认所有padding数值
    private float padding = 0.0f;
    //默认其余padding, 即4个属性
    private float paddingRight = 0.0f;
    private float paddingLeft = 0.0f;
    private float paddingTop = 0.0f;
    private float paddingBottom = 0.0f;

    /**
     * Horizontal margins of the inflated row, in pixels. A nonzero start or end value takes
     * precedence, and zero falls back to the shared margin.
     */
    private float marginStart;
    private float marginEnd;
    private float margin;
    //默认分割线不可见
    private boolean lineVisible = false;
    /**
     * Background colour painted on the divider strip.
     */
    private int lineColor;
    //左侧菜单项文本对象
    private TextView leftTextView;
    private String leftText;
    private int leftTextSize;
    private int leftTextColor;
    /**
     * Defaults to true only when left_text is non-empty, unless left_text_visible is set
     * explicitly.
     */
    private boolean leftTextVisible;
    //右侧菜单项文本对象
    private TextView rightTextView;
    private String rightText;
    private float rightTextSize;
    private int rightTextColor;
    private boolean rightTextVisible;
    //右侧菜单项图标对象
    private ImageView rightImageView;
    private int rightImageResId;
    private boolean rightImageVisible;
    //分割线
    private LinearLayout lineView;
    //根容器
    private View contentView;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Wrap-content and at-most specs keep the size super.onMeasure computed; only an exact
        // height is split between the row and the divider.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            return;
        }
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // Example: an exact 48px height with the default 0.5 line height gives Math.round(0.5f) =
        // 1, so the row is set to 47px.
        int withoutLineHeight = MeasureSpec.getSize(heightMeasureSpec);
        //正好是内容高度
        params.height = withoutLineHeight - Math.round(lineHeight);
        // super.onMeasure has already measured the children with the earlier params, so the new
        // height takes effect on the layout pass that setLayoutParams requests.
        contentView.setLayoutParams(params);
        //高度精确, 正好是重新设置后的高度
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        // Only an exact height spec reaches this point, so the measured height is the spec's size.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * All three constructors end here, so every instance reads its attributes and builds its
     * children before it is used.
     */
    public CommonMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public CommonMenuItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonMenuItem(Context context) {
        this(context, null);
    }

    /**
     * 初始化属性
     * @param context 上下文对象
     * @param attrs 属性配置对象
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // An attribute that is absent from XML, or every attribute when attrs is null, takes the
        // fallback passed to its getter below.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonMenuItem);

        marginStart = array.getDimension(R.styleable.CommonMenuItem_margin_start, 0);
        marginEnd = array.getDimension(R.styleable.CommonMenuItem_margin_end, 0);
        margin = array.getDimension(R.styleable.CommonMenuItem_mcm_margin, 0);

        rightImageResId = array.getResourceId(R.styleable
                .CommonMenuItem_right_image, R.mipmap.more_dark);
        rightImageVisible = array.getBoolean(R.styleable.CommonMenuItem_right_image_visibility,
                true);
        rightText = array.getString(R.styleable.CommonMenuItem_right_text);
        // The fallbacks 15 and 45 are raw pixel counts, because initView applies text sizes with
        // COMPLEX_UNIT_PX.
        rightTextSize = array.getDimensionPixelSize(R.styleable.CommonMenuItem_right_text_size, 15);
        rightTextColor = array.getColor(R.styleable.CommonMenuItem_right_text_color, getResources
                ().getColor(R.color.V4_F1));
        // Right text is shown by default only when right_text is non-empty; an explicit
        // right_text_visible attribute overrides this.
        rightTextVisible = array.getBoolean(R.styleable.CommonMenuItem_right_text_visible,
                !StrUtil.isEmpty(rightText));

        leftText = array.getString(R.styleable.CommonMenuItem_left_text);
        leftTextSize = array.getDimensionPixelSize(R.styleable.CommonMenuItem_left_text_size, 45);
        leftTextColor = array.getColor(R.styleable.CommonMenuItem_left_text_color, getResources()
                .getColor(R.color.V4_F1));
        leftTextVisible = array.getBoolean(R.styleable.CommonMenuItem_left_text_visible,
                !StrUtil.isEmpty(leftText));

        // Kept as a float and rounded only where it is used, so the 0.5 default becomes a 1px
        // divider.
        lineHeight = array.getDimension(R.styleable.CommonMenuItem_line_height, 0.5f);
        lineColor = array.getColor(R.styleable.CommonMenuItem_line_color, getResources()
                .getColor(R.color.V4_F4));
        padding = array.getDimension(R.styleable.CommonMenuItem_mcm_padding, 0.0f);
        paddingLeft = array.getDimension(R.styleable.CommonMenuItem_padding_left, 0.0f);
        paddingRight = array.getDimension(R.styleable.CommonMenuItem_padding_right, 0.0f);
        paddingTop = array.getDimension(R.styleable.CommonMenuItem_padding_top, 0.0f);
        paddingBottom = array.getDimension(R.styleable.CommonMenuItem_mcm_padding_bottom, 0.0f);
        // When visibility_line is absent the divider is shown.
        lineVisible = array.getBoolean(R.styleable.CommonMenuItem_visibility_line, true);
        //释放属性配置对象
        array.recycle();
        //设置菜单项为垂直分布排列方式
        setOrientation(LinearLayout.VERTICAL);
        //初始化控件
        initView(context);
    }

    private void initView(Context context) {
        //获取菜单项视图对象
        contentView = LayoutInflater.from(context).inflate(R.layout.widget_common_menu_item, this,
                false);
        //查找子View对象
        leftTextView = (TextView) contentView.findViewById(R.id.left_tv);
        rightTextView = (TextView) contentView.findViewById(R.id.right_tv);
        rightImageView = (ImageView) contentView.findViewById(R.id.right_iv);

        //-------- 初始化子视图 --------//
        //左边文字信息
        if (!TextUtils.isEmpty(leftText)) {
            leftTextView.setText(leftText);
        }
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        leftTextView.setTextColor(leftTextColor);
        if (!leftTextVisible) {
            leftTextView.setVisibility(GONE);
        } else {
            leftTextView.setVisibility(VISIBLE);
        }
        //右边文字信息
        if (!TextUtils.isEmpty(rightText)) {
            rightTextView.setText(rightText);
        }
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        rightTextView.setTextColor(rightTextColor);
        if (!rightTextVisible) {
            rightTextView.setVisibility(GONE);
        } else {
            rightTextView.setVisibility(VISIBLE);
        }
        //右边图标
        rightImageView.setImageResource(rightImageResId);
        if (!rightImageVisible) {
            rightImageView.setVisibility(GONE);
        } else {
            rightImageView.setVisibility(VISIBLE);
        }

        // The cast holds because the row was inflated against this LinearLayout.
        LayoutParams params = (LayoutParams)contentView.getLayoutParams();
        // Example: margin_start 0 with mcm_margin 16 gives a start margin of 16, while
        // margin_start 8 gives 8 whatever mcm_margin is.
        params.setMarginStart(Math.round(marginStart != 0.0f ? marginStart : margin));
        params.setMarginEnd(Math.round(marginEnd != 0.0f ? marginEnd : margin));

        //添加内容View
        addView(contentView, params);

        //初始化分割线
        lineView = new LinearLayout(context);
        //设置分割线颜色
        lineView.setBackgroundColor(lineColor);
        //设置分割线基本参数: 宽度和高度
        params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(lineHeight));
        //设置分割线padding边距值
        params.setMargins(/*left*/Math.round(paddingLeft != 0.0f ? paddingLeft : padding),
                /*top*/Math.round(paddingTop != 0.0f ? paddingTop : padding),
                /*right*/Math.round(paddingRight != 0.0f ? paddingRight : padding),
                /*bottom*/Math.round(paddingBottom != 0.0f ? paddingBottom : padding));
        //添加效果
        addView(lineView, params);
        // GONE also removes the strip from the layout, so it takes no space.
        if (!lineVisible) {
            lineView.setVisibility(GONE);
        }
    }

    /**
     * 设置左侧菜单项的名称
     * @param leftTextName 菜单项名称
     */
    public void setLeftTextName(String leftTextName) {
        // Replaces the text from left_text; it works only after construction has created the view.
        leftTextView.setText(leftTextName);
    }

    /**
     * 设置右侧菜单项的名称
     * @param name 菜单项名称
     */
    public void setRightTextName(String name) {
        rightTextView.setText(name);
    }

    /**
     * 为右侧菜单项设置自定义图标
     * @param drawable 图标对象
     */
    public void setRightImageView(Drawable drawable) {
        // The drawable replaces the right_image resource set during initView.
        rightImageView.setImageDrawable(drawable);
    }

    /**
     * 设置分割线可见性
     * @param visible 可见性
     */
    public void setLineVisible(boolean visible) {
        // GONE rather than INVISIBLE, so hiding the divider also frees its space.
        if (visible) { lineView.setVisibility(View.VISIBLE); }
        else { lineView.setVisibility(View.GONE); }
    }

    /**
     * 获取右侧文本视图
     * @return 文本View
     */
    public TextView getRightTv() {
        // Exposes the child view so callers can change attributes that have no setter here.
        return rightTextView;
    }

}
