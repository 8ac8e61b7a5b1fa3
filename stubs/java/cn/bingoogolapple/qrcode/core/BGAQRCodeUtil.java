// Stand-in for cn.bingoogolapple.qrcode.core.BGAQRCodeUtil (BGAQRCode library, not served): the
// unit conversion the app calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.TypedValue;

public class BGAQRCodeUtil {

    /** dp to whole pixels for the context's display density. */
    public static int dp2px(Context context, float dpValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
