/*
 * ViewGroup for a list row that keeps a strip of action buttons past its right edge and scrolls
 * them into view on a left swipe. The constructor reads the action type and builds the strip;
 * onFinishInflate takes the single inflated child as content and appends the strip. onMeasure
 * sizes both children and sets maxOffset to the strip's full width, onLayout places the strip
 * beyond the view's width, and open and close animate scrollX between 0 and maxOffset, clamped on
 * every frame. Button clicks close the row and report the itemKey and positions stored by
 * setListener to an ItemActionListener.
 */
package com.jallera.meldarix.widget.swipeLayout;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallera.meldarix.AppResources;
import com.jallera.meldarix.R;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.ScreenUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SwipeLayout extends ViewGroup implements View.OnTouchListener {

  private static final String TAG = "SwipeLayout";
  private String className = SwipeLayout.class.getSimpleName();
  private int backgroundColor = 0xff000000;
  private int editColor = 0xff0099f1; //编辑的颜色
  private int deleteColor = 0xffed4e4e; // 删除的颜色
  private int textColor = 0xffffffff; // 文字的颜色
  private int highlightColor = 0xffffffff;
  private int borderColor = 0xffffffff; // 边框

  private VelocityTracker velocityTracker;
  /**
   * Scroll range for scrollX: minOffset is 0 and maxOffset is the strip's width plus its margins
   * and this view's horizontal padding, both set in onMeasure.
   */
  private int minOffset;
  private int maxOffset;

  /**
   * Built in setupActions and added as the second child in onFinishInflate.
   */
  private LinearLayout buttonContainer;
  private float density;

  private View contentView;

  /**
   * Scaled fling thresholds from ViewConfiguration, in pixels per second.
   */
  private int minFlingVelocity;
  private int maxFlingVelocity;

  private ItemActionListener actionListener = null;
  /**
   * Both stay -1 until setListener supplies real values.
   */
  private int position = -1;
  private int primaryPosition = -1;
  private int actionType = 0;
  /**
   * Set as soon as an open or close animation starts, not when it ends.
   */
  private boolean opened = false;

  private SwipeOpenListener openListener;
  private String itemKey = "";

  public SwipeLayout(Context context) {
    this(context, null);
  }

  public SwipeLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);

  }

  public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr);
    // Read once here and used by dpToPx.
    density = context.getResources().getDisplayMetrics().density;

    TypedArray ta =
        context.obtainStyledAttributes(attrs, AppResources.Styleable.SwipeLayout, defStyleAttr, defStyleRes);
    // Only "self" changes the result; "detail", a missing value or any other text keeps actionType
    // 0, the delete-only strip.
    String type = ta.getString(0);
    if (!TextUtils.isEmpty(type) && "detail".equals(type)) {
      actionType = 0;
    } else if (!TextUtils.isEmpty(type) && "self".equals(type)) {
      actionType = 1;
    }
    ta.recycle();
    // Must run here, before onFinishInflate, which adds the buttonContainer built by this call.
    setupActions(actionType, context);
    ViewConfiguration configuration = ViewConfiguration.get(getContext());
    minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
  }

  public void setOnSwipeLatoutListener(SwipeOpenListener listener) {
    openListener = listener;
  }

  //Setup Actions
  public void setupActions(int type, Context context) {
    if (type == 0) {
      // Each button gets this fixed width of 67 dp in pixels and fills the strip's height.
      int deleteSize = ScreenUtils.dpToPxInt(context, 67);
      LayoutParams params =
              new LayoutParams(deleteSize, LayoutParams.MATCH_PARENT);

      TextView deleteBtn = new TextView(context);
      deleteBtn.setLayoutParams(params);
      deleteBtn.setBackgroundColor(deleteColor);
      deleteBtn.setGravity(Gravity.CENTER);
      deleteBtn.setText(getResources().getString(R.string.delete));
      deleteBtn.setTextColor(textColor);
      deleteBtn.setTextSize(14);

      deleteBtn.setOnClickListener(new OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
          VdsAgent.onClick(this, v);
          close();
          // Closes the row first, then reports the delete with primaryPosition before position.
          if (actionListener != null) {
            actionListener.onDeleteAt(itemKey,primaryPosition, position);
          }
        }
      });

      MarginLayoutParams layoutParams =
          new MarginLayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                  android.view.ViewGroup.LayoutParams.MATCH_PARENT);

      buttonContainer = new LinearLayout(context);
      buttonContainer.setLayoutParams(layoutParams);
      buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
      buttonContainer.addView(deleteBtn);

    } else if (type == 1) {
      // Edit and delete sit side by side, edit first, both 67 dp wide and sharing one params
      // object.
      int deleteSize = ScreenUtils.dpToPxInt(context, 67);
      LayoutParams params =
          new LayoutParams(deleteSize, LayoutParams.MATCH_PARENT);

      TextView editBtn = new TextView(context);
      editBtn.setLayoutParams(params);
      editBtn.setBackgroundColor(editColor);
      editBtn.setGravity(Gravity.CENTER);
      editBtn.setText(getResources().getString(R.string.edit));
      editBtn.setTextColor(textColor);

      editBtn.setOnClickListener(new OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
          VdsAgent.onClick(this, v);
          close();
          if (actionListener != null) {
            // Edit reports only itemKey and position.
            actionListener.onEdit(itemKey, position);
          }
        }
      });

      TextView deleteBtn = new TextView(context);
      deleteBtn.setLayoutParams(params);
      deleteBtn.setBackgroundColor(deleteColor);
      deleteBtn.setGravity(Gravity.CENTER);
      deleteBtn.setText(getResources().getString(R.string.delete));
      deleteBtn.setTextColor(textColor);

      deleteBtn.setOnClickListener(new OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
          VdsAgent.onClick(this, v);
          close();
          if (actionListener != null) {
            // This delete reports position before primaryPosition, the reverse order of the
            // delete-only strip.
            actionListener.onDeleteAt(itemKey, position, primaryPosition);
          }
        }
      });

      MarginLayoutParams layoutParams =
          new MarginLayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                  android.view.ViewGroup.LayoutParams.MATCH_PARENT);

      buttonContainer = new LinearLayout(context);
      buttonContainer.setLayoutParams(layoutParams);
      buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
      buttonContainer.addView(editBtn);
      buttonContainer.addView(deleteBtn);

    }

  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int paddingLeft = getPaddingLeft();
    int paddingRight = getPaddingRight();
    int paddingTop = getPaddingTop();
    int paddingBottom = getPaddingBottom();

    int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
    int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
    int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
    int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);

    int width = 0;
    int height = 0;

    // Lets ViewGroup record a provisional size; setMeasuredDimension below replaces it.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // get the height of contentView.
    if (contentView != null) {
      // Margins and this view's padding are added around the content's measured size; content 72
      // px tall with no padding or margins gives a height of 72.
      measureChildWithMargins(contentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
      MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();
      height = Math.max(lp.topMargin + lp.bottomMargin + contentView.getMeasuredHeight() + paddingTop
              + paddingBottom, 0);
      width = lp.leftMargin + lp.rightMargin + contentView.getMeasuredWidth() + paddingLeft + paddingRight
              + 0;
    }

    // get the height of buttonContainer.
    if (buttonContainer != null) {
      MarginLayoutParams lp = (MarginLayoutParams) buttonContainer.getLayoutParams();
      measureChildWithMargins(buttonContainer, widthMeasureSpec, 0, heightMeasureSpec, 0);
      int measuredHeight =
          lp.topMargin + lp.bottomMargin + buttonContainer.getMeasuredHeight() + paddingTop
              + paddingBottom;
      // 处理 layout_height="match_parent"
      if (lp.height != LayoutParams.MATCH_PARENT) {
        // A MATCH_PARENT strip follows the row's height, so only a fixed or wrap height may raise
        // it; such a strip is refitted in remeasureMatchParent.
        height = Math.max(measuredHeight, height);
      }

      // Under a wrap_content width the row measures content plus strip, though after layout the
      // strip lies past the visible width.
      width += lp.leftMargin + lp.rightMargin + buttonContainer.getMeasuredWidth() + paddingLeft
          + paddingRight;

      // The scroll needed to reveal the whole strip; two 201 px buttons with no padding or margins
      // give 402.
      maxOffset =
          lp.leftMargin + lp.rightMargin + buttonContainer.getMeasuredWidth() + paddingLeft + paddingRight;
      minOffset = 0;

      Log.d(TAG, "margin = " + lp.leftMargin);
    }

    // 处理 layout_width="match_parent"
    if (specModeWidth == MeasureSpec.EXACTLY) {
      // EXACTLY specs override the computed size in each dimension.
      width = specSizeWidth;
    }
    if (specModeHeight == MeasureSpec.EXACTLY) {
      height = specSizeHeight;
    }
    Log.e("123", "w= "+ width+"  h= "+height);
    setMeasuredDimension(width, height);
    // 重新处理 match_parent
    remeasureMatchParent(widthMeasureSpec);

  }

  /**
   * 重新处理 layout_height= "match_parent"
   */
  private void remeasureMatchParent(int specWidth) {
    // Remeasures every child whose height is MATCH_PARENT at exactly this view's measured height,
    // so a strip in a 72 px row becomes 72 px tall.
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View v = getChildAt(i);
      // The cast holds because checkLayoutParams forces every child onto this class's
      // LayoutParams.
      LayoutParams lp = (LayoutParams) v.getLayoutParams();
      if (lp.height == LayoutParams.MATCH_PARENT) {
        int oldWidth = lp.width;
        // Pinning width to the measured width makes the child's width spec exact for this pass, so
        // only its height changes; the original value is restored right after.
        lp.width = v.getMeasuredWidth();

        int heightMeasureSpec =
            MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        measureChildWithMargins(v, specWidth, 0, heightMeasureSpec, 0);
        lp.width = oldWidth;
      }
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int paddingLeft = getPaddingLeft();
    int paddingRight = getPaddingRight();
    int paddingTop = getPaddingTop();
    if (contentView != null) {
      MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();
      // Content sits at the padding corner offset by its margins, at its measured size.
      int left = paddingLeft + lp.leftMargin;
      int top = paddingTop + lp.topMargin;
      int right = left + contentView.getMeasuredWidth();
      int bottom = top + contentView.getMeasuredHeight();
      contentView.layout(left, top, right, bottom);
    }

    // the buttons are placed just past the right edge, hidden until scrolled in
    if (buttonContainer != null) {
      MarginLayoutParams lp = (MarginLayoutParams) buttonContainer.getLayoutParams();
      // The x position adds getWidth() to the left padding and margin.
      int left = paddingLeft + lp.leftMargin + getWidth();
      int right = left + buttonContainer.getMeasuredWidth();

      // Centered vertically: a 72 px row with a 60 px strip gives top 6 and bottom 66.
      int top = getMeasuredHeight() / 2 - buttonContainer.getMeasuredHeight() / 2;
      int buttom = top + buttonContainer.getMeasuredHeight();
      buttonContainer.layout(left, top, right, buttom);
    }

  }

  /**
   * True only when opened and the touch x, less getLeft(), lies left of getRight() minus the strip
   * width.
   */
  private boolean isInSwipeArea(MotionEvent ev) {
    int mOffset = (int) ev.getX() - getLeft();
    int buttomLeft = getRight() - buttonContainer.getWidth();
    Log.d(TAG, "offsetX = " + mOffset);
    Log.d(TAG, "buttomLeft = " + buttomLeft);
    return opened && mOffset < buttomLeft;
  }

  float downX;

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean consume = super.onTouchEvent(event);
    LogUtils.show(className, "onTouchEvent=" + event.getAction() + ",currentposition ==>" + position);
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
      downX = event.getX();
      // Returning true for DOWN makes this view the target for the following MOVE and UP events.
      consume = true;
      LogUtils.show(className, "onTouchEvent=ACTION_DOWN " + downX);
      break;
    case MotionEvent.ACTION_MOVE:
      consume = false;

      // Measured from the DOWN position, not the previous event, with a 40 px dead zone: +50
      // closes, -50 opens, anything within 40 either way does nothing. Every MOVE past the
      // threshold calls open or close again, starting another animation, and open notifies
      // openListener each time.
      float xOff = event.getX() - downX;
      if (xOff > 40) {
        LogUtils.show(className, "onTouchEvent=ACTION_MOVE 向右滑动 " + xOff);
        close();
      } else if (xOff < -40) {
        LogUtils.show(className, "onTouchEvent=ACTION_MOVE 向左滑动 " + xOff);
        open();
      }

      break;
    case MotionEvent.ACTION_UP:
      downX = 0;
      consume = false;
      break;
    }
    return consume;

  }

  /**
   * 水平滚动View
   */
  private void scrollWithinBounds(int deltaX) {
    deltaX = clampScroll(deltaX);
    scrollBy(deltaX, 0);
  }

  /**
   * 支持水平滚动的矫正
   */
  private int clampScroll(int deltaX) {
    int scrollX = getScrollX();
    // Shrinks deltaX so scrollX plus deltaX stays within minOffset and maxOffset; with maxOffset
    // 200, scrollX 150 and deltaX 80 the result is 50, and scrollX 30 with deltaX -50 gives -30.
    int newX = deltaX + scrollX;
    if (newX > maxOffset) {
      deltaX = maxOffset - scrollX;
    } else if (newX < minOffset) {
      deltaX = minOffset - scrollX;
    }
    return deltaX;
  }

  private void trackVelocity(MotionEvent event) {
    // Obtains a tracker lazily on first use, then feeds it each event.
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);
  }

  private void resetVelocityTracker() {
    // Reuses an existing tracker by clearing its samples rather than obtaining a new one.
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    } else {
      velocityTracker.clear();
    }
  }

  private void recycleVelocityTracker() {
    // Returns the tracker to the pool and drops the reference, so the next trackVelocity obtains a
    // fresh one.
    if (velocityTracker != null) {
      velocityTracker.recycle();
      velocityTracker = null;
    }
  }

  private boolean isFullyOpened() {
    return getScrollX() >= maxOffset;
  }

  private boolean isFullyClosed() {
    return getScrollX() <= minOffset;
  }

  private void handleFling(int velocityX) {
    Log.e("123", "左滑= "+velocityX);
    // Negative velocity is a leftward fling and opens; zero or rightward closes. Unlike open, this
    // path does not notify openListener.
    if (velocityX < 0) {
      animateScrollTo(maxOffset);
      opened = true;
    } else {
      animateScrollTo(minOffset);
      opened = false;
    }
  }

  public boolean isOpened() {
    return opened;
  }

  public void toggle() {
    if (!opened) {
      open();
    } else {
      close();
    }
  }

  public void open() {
    // Notifies openListener with the stored position; close has no matching callback.
    animateScrollTo(maxOffset);
    opened = true;
    if (openListener != null) {
      openListener.onOpened(this, position);
    }
  }

  public void close() {
    animateScrollTo(minOffset);
    opened = false;
  }

  private void animateScrollTo(int to) {
    // Runs from the current scrollX to the target over 200 ms, slowing toward the end.
    final ValueAnimator animator = ObjectAnimator.ofFloat(getScrollX(), to);
    animator.setInterpolator(new DecelerateInterpolator());
    animator.setDuration(200);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float mScrollX = (Float) animation.getAnimatedValue();
        int scrollX = (int) mScrollX;
        // Scrolls by the gap between the truncated animated value and the current scrollX, so each
        // frame lands on that value unless clamping cuts it short.
        scrollWithinBounds(scrollX - getScrollX());
      }
    });
    animator.start();
  }

  private int dpToPx(int dp) {
    // Truncates toward zero: density 2.75 and 67 dp give 184.25, returned as 184.
    return (int) (density * dp);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Counts only inflated children, since the strip is added afterwards; with none, contentView
    // is null and measure and layout skip it.
    if (getChildCount() > 1) {
      Log.e("refresh", "PullRefreshLayout only can host 1 elements");
      throw new IllegalStateException("PullRefreshLayout only can host 1 elements");
    }

    contentView = getChildAt(0);

    // Appended after the content, so it is child 1 and drawn above it; its plain
    // MarginLayoutParams fail checkLayoutParams, so addView swaps in this class's LayoutParams
    // through generateLayoutParams.
    addView(buttonContainer);
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    // Only this class's LayoutParams pass, which keeps the casts in onMeasure and
    // remeasureMatchParent valid.
    return p instanceof LayoutParams;
  }

  @Override
  protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return new LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override
  protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
    // Resolves to the ViewGroup.LayoutParams constructor, which copies width and height; margins
    // start at 0.
    return new LayoutParams(lp);
  }

  @Override
  public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new LayoutParams(getContext(), attrs);
  }

  public static class LayoutParams extends MarginLayoutParams {
    public LayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);
    }

    public LayoutParams(int width, int height) {
      super(width, height);
    }

    public LayoutParams(MarginLayoutParams source) {
      super(source);
    }

    public LayoutParams(ViewGroup.LayoutParams source) {
      super(source);
    }
  }

  /**
   * 获取编辑、删除等的监听
   */
  public interface ItemActionListener {

    /**
     * 点击编辑按钮，编辑item
     *
     * @param itemId 当前操作的item唯一标识id
     */
    void onEdit(String itemId, int position);

    /**
     * 点击删除当前item
     *
     * @param itemId 当前操作的item唯一标识id
     */
    void onDeleteAt(String itemId, int position, int primaryPosition);

    void onDelete(String itemId, int position);

    void onItemAction(String itemId, int position);

    void onItemClick3(String itemId, int position);

    void onPositionChanged(int position, int newposition);

  }

  /**
   * Called from open with the stored position.
   */
  public interface SwipeOpenListener {

    public void onOpened(SwipeLayout swipeItemLayout, int position);
  }

  /**
   * 设置点击删除、编辑的监听
   *
   * @param actionListener 各项操作的监听
   * @param itemKey 当前item的唯一标识key
   */
  public void setListener(ItemActionListener actionListener, int primaryPosition, String itemKey, int position) {
    // Also sets primaryPosition, which both delete buttons report.
    this.actionListener = actionListener;
    this.position = position;
    this.itemKey = itemKey;
    this.primaryPosition = primaryPosition;
  }

  /**
   * 设置点击删除、编辑的监听
   *
   * @param actionListener 各项操作的监听
   * @param itemKey 当前item的唯一标识key
   */
  public void setListener(ItemActionListener actionListener, int position, String itemKey) {
    // Leaves primaryPosition as it was, -1 unless the other overload set it.
    this.actionListener = actionListener;
    this.position = position;
    this.itemKey = itemKey;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // Always false, so as an OnTouchListener it never consumes the event.
    return false;
  }
}
