/*
 * A ViewGroup that draws a 3 by 3 grid of selectable dots, follows a finger across them and, on
 * release, checks the drawn sequence against the app lock password kept in AppPreferences. The
 * constructor reads styling from XML attributes and adds nine PatternDot children. onMeasure and
 * onLayout make the view square and place the dots, onTouchEvent collects dots into selectedDots,
 * and onDraw joins them with lines. On ACTION_UP the pattern becomes a string of dot indices.
 * Depending on the set_pass_word_app_lock flag, it is either registered through two matching draws
 * or compared with the saved value, and success opens QuestionAppLockActivity. The listener given
 * to setCallBack must be a PasswordAppLockActivity.PatternCallback, because the view reaches the
 * activity through it.
 */
package com.elrino.vpnapero3.ui.applock.pass

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.elrino.vpnapero3.R.styleable
import com.elrino.vpnapero3.ui.applock.question.QuestionAppLockActivity
import com.elrino.vpnapero3.utils.AppPreferences
import com.free.vpn.proxy.unblock.vpnpro.R

// Pattern View
open class LockPatternView : ViewGroup {

    private var normalDrawable: Drawable? = null
    private var selectedDrawable: Drawable? = null

    /**
     * When positive, each dot keeps this fixed size and is centred in an equal cell. At 0,
     * onLayout derives the dot size from padding and spacing.
     */
    private var dotSize = 0f
    /**
     * Extra margin around each dot's bounds that still counts as touching that dot.
     */
    private var touchSlop = 0f
    /**
     * Animation resource played when a dot becomes active; 0 means no animation.
     */
    private var animationResId = 0
    private var lineColor = 0
    private var lineWidth = 0f
    private var padding = 0f
    private var spacing = 0f
    /**
     * When set, a jump over the middle dot of a row, a column or a main diagonal also selects that
     * middle dot.
     */
    private var autoConnect = false
    private var hapticEnabled = false
    private var vibrateDuration = 0

    private var listener: OnPatternListener? = null
    /**
     * Dots in the order they were selected; this list is both the path that is drawn and the
     * pattern that is entered.
     */
    private var selectedDots: MutableList<PatternDot> = ArrayList<PatternDot>()
    /**
     * Latest touch position, used for the trailing line from the last dot to the finger.
     */
    private var lastX = 0f
    private var lastY = 0f

    private var linePaint : Paint = Paint(Paint.DITHER_FLAG)
    private var vibrator: Vibrator? = null
    /**
     * Reused on each release to build the pattern string.
     */
    private var patternBuilder = StringBuilder()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, styleable.LockPatternView, 0, 0)
        normalDrawable = typedArray.getDrawable(styleable.LockPatternView_lpv_dotNormal)
        selectedDrawable = typedArray.getDrawable(styleable.LockPatternView_lpv_dotSelected)
        dotSize = typedArray.getDimension(styleable.LockPatternView_lpv_dotSize, 0f)
        touchSlop = typedArray.getDimension(styleable.LockPatternView_lpv_touchArea, 0f)
        animationResId = typedArray.getResourceId(styleable.LockPatternView_lpv_dotAnimation, 0)
        lineColor = typedArray.getColor(styleable.LockPatternView_lpv_lineColor, Color.TRANSPARENT)
        lineWidth = typedArray.getDimension(styleable.LockPatternView_lpv_lineWidth, 0f)
        padding = typedArray.getDimension(styleable.LockPatternView_lpv_padding, 0f)
        spacing = typedArray.getDimension(styleable.LockPatternView_lpv_spacing, 0f)
        autoConnect = typedArray.getBoolean(styleable.LockPatternView_lpv_autoConnect, false)
        hapticEnabled = typedArray.getBoolean(styleable.LockPatternView_lpv_hapticFeedback, false)
        // Default vibration length is 20 milliseconds.
        vibrateDuration = typedArray.getInt(styleable.LockPatternView_lpv_vibrateDuration, 20)
        typedArray.recycle()
        // The vibrator is fetched only when haptics are on and the view is outside the layout
        // editor. updateState dereferences it when a touched dot activates with haptics enabled.
        if (hapticEnabled && !isInEditMode) {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        linePaint!!.style = Paint.Style.STROKE
        linePaint!!.strokeWidth = lineWidth
        linePaint!!.color = lineColor
        linePaint!!.isAntiAlias = true
        // Post-increment makes this loop add dots with indices 1 to 9, so the child at position p
        // has index p + 1. The auto-connect lookups in onTouchEvent depend on that offset.
        var i = 0
        while (i++ < 9) {
            addView(PatternDot(context, i))
        }
        // ViewGroups skip onDraw by default, and the connecting lines need it to run.
        setWillNotDraw(false)
    }

    /**
     * Draws a segment between each consecutive pair of selected dots, then one from the last
     * selected dot to the latest touch point, so the line follows the finger during a drag.
     */
    protected override fun onDraw(canvas: Canvas) {
        var i = 1
        while (i < selectedDots.size) {
            val start = selectedDots[i - 1]
            val end = selectedDots[i]
            canvas.drawLine(
                start.getCenterX().toFloat(), start.getCenterY()
                    .toFloat(), end.getCenterX().toFloat(), end.getCenterY()
                    .toFloat(), linePaint!!
            )
            i++
        }
        if (selectedDots.size > 0) {
            val last = selectedDots[selectedDots.size - 1]
            canvas.drawLine(
                last.getCenterX().toFloat(), last.getCenterY()
                    .toFloat(), lastX, lastY, linePaint!!
            )
        }
    }

    /**
     * Children are repositioned only when the bounds changed. Children 0 to 8 fill rows left to
     * right, with row = i / 3 and column = i % 3.
     */
    protected override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (changed) {
            var i = 0
            // Example: width 300 and dotSize 60 give cells of 100. The dot in column 1 then starts
            // at x = 100 + 20 = 120 and ends at 180.
            if (dotSize > 0) {
                val offset = ((right - left) / 3).toFloat()
                while (i < 9) {
                    val dot = getChildAt(i) as PatternDot
                    val row = i / 3
                    val col = i % 3
                    val x = (offset * col + (offset - dotSize) / 2f).toInt()
                    val y = (offset * row + (offset - dotSize) / 2f).toInt()
                    dot.layout(x, y, (x + dotSize).toInt(), (y + dotSize).toInt())
                    i++
                }
            } else {
                // Without a fixed dot size, each dot takes a third of the width left after padding
                // on both sides and two gaps. Width 300 with padding 15 and spacing 15 gives dots
                // of 80, and column 2 starts at 15 + 95 * 2 = 205.
                val offset =
                    (right - left - padding * 2f - spacing * 2f) / 3f
                while (i < 9) {
                    val dot = getChildAt(i) as PatternDot
                    val row = i / 3
                    val col = i % 3
                    val x = (padding + (offset + spacing) * col).toInt()
                    val y = (padding + (offset + spacing) * row).toInt()
                    dot.layout(x, y, (x + offset).toInt(), (y + offset).toInt())
                    i++
                }
            }
        }
    }

    /**
     * Measures a square whose side is the available width. The height spec is ignored, and an
     * UNSPECIFIED width gives a 0 by 0 view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        if (mode != MeasureSpec.AT_MOST && mode != MeasureSpec.EXACTLY) {
            width = 0
        }
        setMeasuredDimension(width, width)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        // Down and move share one path: record the point, find the dot under it, and add that dot
        // if it is not yet active.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            lastX = event.x
            lastY = event.y
            val x = lastX
            val y = lastY
            var dot: PatternDot? = null
            var i = 0
            // The first child whose bounds, widened by touchSlop on every side, contain the point
            // wins. Where widened areas overlap, the lower index is chosen.
            while (i < getChildCount()) {
                val d = getChildAt(i) as PatternDot
                if (x >= d.left - touchSlop && x < d.right + touchSlop && y >= d.top - touchSlop && y < d.bottom + touchSlop) {
                    dot = d
                    break
                }
                i++
            }
            // Active dots are skipped, so each dot enters the pattern at most once until the grid
            // is reset on release.
            if (dot != null && !dot.active) {
                if (selectedDots.size > 0 && autoConnect) {
                    var previousDot = selectedDots[selectedDots.size - 1]
                    val next: PatternDot
                    // Order the two dots so that previousDot has the lower index
                    if (previousDot.index > dot.index) {
                        val temp = previousDot
                        previousDot = dot
                        next = temp
                    } else {
                        next = dot
                    }
                    // pass is the middle dot between the ordered pair, if there is one. Row case:
                    // a lower index of 1, 4 or 7 with a gap of 2, for example 1 and 3, gives child
                    // 1, which is dot 2. Column case: a lower index up to 3 with a gap of 6, for
                    // example 2 and 8, gives child 4, which is dot 5. The diagonals 1 to 9 and 3
                    // to 7 also give dot 5.
                    var pass: PatternDot? = null
                    val previousDotIndex = previousDot.index
                    if (previousDotIndex % 3 == 1 && next.index - previousDotIndex == 2) {
                        pass = getChildAt(previousDotIndex) as PatternDot
                    } else if (previousDotIndex <= 3 && next.index - previousDotIndex == 6) {
                        pass = getChildAt(previousDotIndex + 2) as PatternDot
                    } else if (previousDotIndex == 1 && next.index == 9 || previousDotIndex == 3 && next.index == 7) {
                        pass = getChildAt(4) as PatternDot
                    }
                    // The middle dot is added before the touched dot, so the stored order follows
                    // the stroke. It is flagged as auto-connected so it does not vibrate.
                    if (pass != null && !pass.active) {
                        pass.updateState(true, true)
                        selectedDots.add(pass)
                    }
                }
                dot.updateState(true, false)
                selectedDots.add(dot)
            }
            // Redraws only when something is selected, which keeps the trailing line following the
            // finger.
            if (selectedDots.size > 0) {
                invalidate()
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // A release with nothing selected does nothing.
            if (selectedDots.size > 0) {
                if (listener != null) {

                    // Each index is a single digit from 1 to 9, so the string length equals the
                    // number of dots; for example, dots 1, 2, 3 and 6 give 1236.
                    patternBuilder!!.setLength(0) // Clear the StringBuilder
                    for (dot in selectedDots) {
                        patternBuilder!!.append(dot.index)
                    }
                    // The view reaches the activity through the listener, so a listener of any
                    // other type throws ClassCastException here.
                    val activity = (listener as PasswordAppLockActivity.PatternCallback).activity
                    val pattern: String =
                        patternBuilder.toString()
                    // The flag defaults to true, which means no pattern is saved yet and the draw
                    // is handled as setup.
                    if (AppPreferences.getInstance().prefs.getBoolean("set_pass_word_app_lock", true)) {
                        // In setup mode a pattern of fewer than four dots is rejected, and the
                        // setup stage stays unchanged.
                        if (pattern.length < 4) {
                            activity.showToast(R.string.you_need_connect_4_dots)
                        } else {
                            // First stage of setup: remember the pattern and enable reset so the
                            // user can start over. The next draw must match this pattern.
                            if (activity.awaitingFirstPattern) {
                                activity.binding.lockPatternLayout.titleText.setText(activity.getString(R.string.redraw_pattern))
                                activity.binding.lockPatternLayout.resetButton.isEnabled = true
                                activity.binding.lockPatternLayout.resetButton.alpha = 1f
                                activity.firstPattern = pattern
                                activity.awaitingFirstPattern = false
                                activity.firstPatternSet = true
                            } else if (activity.firstPatternSet) {
                                if (activity.firstPattern.equals(pattern)) {
                                    AppPreferences.getInstance().prefs.edit()
                                        .putString(
                                            "pass_word_app_lock",
                                            activity.firstPattern
                                        ).apply()
                                    AppPreferences.getInstance().prefs.edit()
                                        .putBoolean(
                                            "set_pass_word_app_lock",
                                            false
                                        ).apply()
                                    activity.startActivity(
                                        Intent(
                                            activity, QuestionAppLockActivity::class.java
                                        )
                                    )
                                    activity.finish()
                                } else {
                                    activity.showToast(R.string.invalid_password)
                                }
                            }
                        }
                    } else {
                        // Verify mode compares the whole index string with the saved one, and no
                        // minimum length applies here.
                        if (AppPreferences.getInstance().prefs.getString(
                                "pass_word_app_lock", ""
                            ).equals(pattern)
                        ) {
                            activity.startActivity(
                                Intent(
                                    activity, QuestionAppLockActivity::class.java
                                )
                            )
                            activity.finish()
                        } else {
                            activity.showToast(R.string.invalid_password)
                        }
                    }

                }
                // Whatever the outcome, every dot is deactivated and the path is cleared, so the
                // next touch starts a fresh pattern.
                selectedDots.clear()
                var i = 0
                while (i < getChildCount()) {
                    (getChildAt(i) as PatternDot).updateState(false, false)
                    i++
                }
                invalidate()
            }
        }
        // Returning true claims the whole gesture, so move and up events keep arriving after down.
        return true
    }

    /**
     * Must be called with a PasswordAppLockActivity.PatternCallback before the user releases a
     * pattern. Without a listener, a release only clears the grid.
     */
    fun setCallBack(listener: LockPatternView.OnPatternListener) {
        this.listener = listener
    }


    /**
     * Empty marker type; the view uses it only to find the activity through PatternCallback.
     */
    interface OnPatternListener {

    }

    /**
     * One dot of the grid. index runs from 1 to 9, and active marks whether the dot is part of the
     * current pattern.
     */
    open inner class PatternDot internal constructor(context: Context, internal val index: Int) :
        View(context) {
        internal var active: Boolean = false

        init {
            // Uses the outer view's drawable, which the constructor loads before any dot is
            // created.
            background = normalDrawable
        }

        /**
         * Centre in parent coordinates, valid only after onLayout has placed the dot.
         */
        fun getCenterX(): Int {
            return (left + right) / 2
        }

        fun getCenterY(): Int {
            return (top + bottom) / 2
        }

        /**
         * Acts only when the state actually changes, so repeated calls have no effect. The
         * selected drawable is swapped in only if one was configured, and the animation starts on
         * activation and is cleared on reset. Vibration fires only for a dot the finger reached
         * directly, not for one filled in by auto-connect.
         */
        fun updateState(active: Boolean, autoConnected: Boolean) {
            if (this.active != active) {
                this.active = active
                if (selectedDrawable != null) {
                    background = if (!active) normalDrawable else selectedDrawable
                }
                if (animationResId != 0) {
                    if (active) {
                        startAnimation(
                            AnimationUtils.loadAnimation(
                                context,
                                animationResId
                            )
                        )
                    } else {
                        clearAnimation()
                    }
                }
                if (hapticEnabled && !autoConnected && active) {
                    vibrator!!.vibrate(vibrateDuration.toLong())
                }
            }
        }
    }
}
