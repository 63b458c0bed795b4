package com.didi.casper.core.util

import android.content.Context
import android.view.View

/** The view a card gets when its engine cannot render it. */
class CARenderErrorView(context: Context) : View(context)
