/* Stand-in for the Fuiou pay SDK's callback interface (payment service). */
package com.fuiou.mobile;

import android.os.Bundle;

public interface FyPayCallBack {

    void onPayComplete(String rspCode, String rspDesc, Bundle extraData);

    void onPayBackMessage(String paramString);
}
