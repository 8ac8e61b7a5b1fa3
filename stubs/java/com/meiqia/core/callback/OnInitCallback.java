// Stand-in for com.meiqia.core.callback.OnInitCallback (MeiQia customer-service SDK, not served):
// the answer to MQConfig.init.
package com.meiqia.core.callback;

public interface OnInitCallback {
    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
