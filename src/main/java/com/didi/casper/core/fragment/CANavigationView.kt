/*
 * Builds the navigation bar in code. It is a white vertical layout whose first row holds the back
 * button and a title filling the remaining width, and whose second child is a grey separator line.
 * The setters change the title, the colours and the separator; a colour string that
 * Color.parseColor rejects is ignored and the current colour stays.
 */
package com.didi.casper.core.fragment

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.casper.core.R

/** The page's navigation bar: a back button, the title and a separator line below. */
class CANavigationView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val backButton = Button(context).apply { id = R.id.ca_nav_back; setText(R.string.ca_nav_back) }
    private val titleView = TextView(context).apply { id = R.id.ca_nav_title; gravity = Gravity.CENTER }
    private val separator = View(context).apply { id = R.id.ca_nav_separator; setBackgroundColor(Color.LTGRAY) }

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(backButton)
            // Width 0 with weight 1 gives the title all the width the back button leaves, and its
            // centre gravity centres the text in that space, not across the whole bar.
            addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        })
        // The separator's height of 1 is in pixels, not dp.
        addView(separator, LayoutParams(LayoutParams.MATCH_PARENT, 1))
    }

    fun setBackClickListener(listener: OnClickListener) {
        backButton.setOnClickListener(listener)
    }

    /** {title, color}: the title text and, optionally, its colour ("#RRGGBB"). */
    fun setTitleOptions(options: Map<String, Any?>?) {
        // A missing or non-string title clears the text, while a missing colour keeps the previous
        // one.
        titleView.text = options?.get("title") as? String ?: ""
        parseColor(options?.get("color") as? String)?.let { titleView.setTextColor(it) }
    }

    fun setNavigationBarBackgroundColor(color: String?) {
        parseColor(color)?.let { setBackgroundColor(it) }
    }

    fun setSeparatorSingleLineHidden(hidden: Boolean) {
        // GONE also removes the line's one-pixel height from the bar.
        separator.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    /**
     * runCatching turns the IllegalArgumentException from an unknown colour into null, which the
     * callers skip.
     */
    private fun parseColor(color: String?): Int? = color?.let { runCatching { Color.parseColor(it) }.getOrNull() }
}
