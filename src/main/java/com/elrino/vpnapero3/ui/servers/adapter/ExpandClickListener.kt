/*
 * Toggles a group row's sub-server panel with an animated height change. Each click records the
 * position in the adapter's expandedPosition, or -1 on collapse, and flips the group's isExpand
 * flag. It then sets arrow rotation and divider alpha from the adapter's fields and animates
 * frameSubServer from its current height to the target, using HeightUpdateListener for each frame
 * and HeightAnimatorListener for the end. Because onBindViewHolder rebuilds the open state from
 * expandedPosition, only one group is drawn open after any rebind.
 */
package com.elrino.vpnapero3.ui.servers.adapter

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.elrino.vpnapero3.model.GroupServer
import com.elrino.vpnapero3.ui.servers.adapter.ServerGroupAdapter.GroupViewHolder
import com.elrino.vpnapero3.utils.anim.HeightAnimatorListener
import com.elrino.vpnapero3.utils.anim.HeightUpdateListener

class ExpandClickListener(
    private val owner: ServerGroupAdapter,
    private val position: Int,
    private val item: GroupServer,
    private val holder: GroupViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.run {


            // This is set before the branch, and the collapse branch then overwrites it with -1.
            expandedPosition = position

            if (!item.isExpand) {
                // The scroll is requested before the animation starts. With no listener set, no
                // scroll happens.
                itemListener?.scrollToNextItem(position)
                item.isExpand = !item.isExpand
                holder.binding.imageExtend.rotation = expandedRotation
                holder.binding.lineView.alpha = dimmedAlpha

                val toggleView = holder.binding.frameSubServer
                val duration = animDuration
                // The panel is sized as one itemHeight per server plus padding. For example, 3
                // servers at 120 px with 26 px padding give a 386 px target.
                val expandFrameHeight =
                    itemHeight * item.listServer.size + subPadding
                val targetHeight: Int = expandFrameHeight
                val currentHeight = toggleView.height

                // A panel that was GONE reports height 0, so expanding animates up from 0 once it
                // is visible.
                toggleView.visibility = View.VISIBLE

                val positionAnimator = ValueAnimator.ofInt(currentHeight, targetHeight)
                positionAnimator.addUpdateListener(HeightUpdateListener(toggleView))
                positionAnimator.addListener(HeightAnimatorListener(targetHeight, toggleView))
                positionAnimator.interpolator = DecelerateInterpolator()
                positionAnimator.duration = duration.toLong()
                positionAnimator.start()

            } else {
                expandedPosition = -1
                item.isExpand = !item.isExpand
                holder.binding.imageExtend.rotation = 0f
                holder.binding.lineView.alpha = 0f

                val toggleView = holder.binding.frameSubServer
                val duration = animDuration
                // Collapse always animates toward 0. The view is kept VISIBLE here, and anything
                // done when the animation ends belongs to HeightAnimatorListener.
                val targetHeight: Int = 0
                val currentHeight = toggleView.height// Height before the animation

                toggleView.visibility = View.VISIBLE

                val positionAnimator = ValueAnimator.ofInt(currentHeight, targetHeight)
                positionAnimator.addUpdateListener(HeightUpdateListener(toggleView))
                positionAnimator.addListener(HeightAnimatorListener(targetHeight, toggleView))
                positionAnimator.interpolator = DecelerateInterpolator()
                positionAnimator.duration = duration.toLong()
                positionAnimator.start()

            }

        }
    }
}
