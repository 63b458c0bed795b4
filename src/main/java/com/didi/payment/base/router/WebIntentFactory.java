/*
 * Pluggable builder turning a WebModel into the Intent that WebRouter starts.
 */
package com.didi.payment.base.router;

import android.content.Intent;

import com.didi.payment.base.view.webview.WebModel;

public interface WebIntentFactory {

    Intent createIntent(WebModel model);

}
