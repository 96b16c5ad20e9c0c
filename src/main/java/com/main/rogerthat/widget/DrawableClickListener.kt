/*
 * Callback receiving which of four drawable positions was clicked, possibly null.
 */
package com.main.rogerthat.widget

interface DrawableClickListener {
    enum class DrawablePosition {
        TOP, BOTTOM, LEFT, RIGHT
    }

    fun onClick(target: DrawablePosition?)
}
