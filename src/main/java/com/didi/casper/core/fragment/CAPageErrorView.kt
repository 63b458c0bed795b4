package com.didi.casper.core.fragment

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.casper.core.R

/** The page's "load failed, tap to retry" view. */
class CAPageErrorView(context: Context) : LinearLayout(context) {
    init {
        addView(TextView(context).apply { setText(R.string.ca_page_error_retry) })
    }
}
