/*
 * Shows a rating as a row of five star images. The full, half and empty drawables come from XML
 * attributes or built-in defaults. The constructor inflates a layout holding a LinearLayout, and
 * setLevel rebuilds that row on every call, starting at level 0, which is five empty stars.
 */
package anda.travel.driver.widget;

import anda.travel.driver.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * <p>星级评价</p>
 */
public class Start extends RelativeLayout {

    /**
     * 已选择的图标资源ID
     */
    private int selectedResId;
    /**
     * 半选的图标资源ID
     */
    private int halfResId;
    /**
     * 未选择的图片资源id
     */
    private int normalResId;
    /**
     * 星级个数
     */
    private final static int MAX_LEVEL = 5;
    /**
     * 视图布局
     */
    private LinearLayout levelContainer;
    /**
     * 布局参数
     */
    private LinearLayout.LayoutParams starLayoutParams;


    public Start(Context context) {
        this(context, null);
    }

    public Start(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Start(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index from the Start styleable: 2 is the full star, 1 the half
        // star and 0 the empty star. Each falls back to its bundled drawable when it is not set in
        // XML.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Start);
        selectedResId = typedArray.getResourceId(2, R.drawable.icon_star_sel);
        halfResId = typedArray.getResourceId(1, R.drawable.icon_star_half);
        normalResId = typedArray.getResourceId(0, R.drawable.icon_star_nor);
        typedArray.recycle();
        initLayout();
    }

    private void initLayout() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_start_level, null);
        // One LayoutParams instance is shared by every star image, giving each star a right margin
        // of padding_large.
        starLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        starLayoutParams.setMargins(0, 0, (int) getContext().getResources().getDimension(R.dimen.padding_large), 0);
        levelContainer = (LinearLayout) view.findViewById(R.id.ll);
        addView(view);
        setLevel(0);
    }

    /**
     * 设置几星级
     * @param level 星级，限制在0到5之间，小数部分显示为半星
     */
    public void setLevel(double level) {
        // Old stars are removed first so repeated calls never stack rows.
        levelContainer.removeAllViews();
        if (level < 0) {
            level = 0;
        } else if (level > MAX_LEVEL) {
            level = MAX_LEVEL;
        }
        // Truncation sets the number of full stars, and the star right after them is half only
        // when level has a nonzero fraction. For 3.5, stars 1-3 are full, 4 is half and 5 is
        // empty. For 3.0, star 4 is empty. Even 3.1 gives a half star, and 5 gives five full
        // stars.
        int levelInt = (int) level;
        for (int i = 1; i <= MAX_LEVEL; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(starLayoutParams);
            if (i <= levelInt) {
                imageView.setImageResource(selectedResId);
            } else if (i > levelInt + 1) {
                imageView.setImageResource(normalResId);
            } else {
                //i == levelInt + 1
                if (level == levelInt) {
                    imageView.setImageResource(normalResId);
                } else {
                    imageView.setImageResource(halfResId);
                }
            }
            levelContainer.addView(imageView);
        }
    }
}
