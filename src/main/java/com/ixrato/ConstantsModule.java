/*
 * Registers a React Native native module named Constants. Its methods give JavaScript a fixed key
 * string and use that same key to AES-encrypt strings to hex or decrypt them from hex, returning
 * each result through a JavaScript callback.
 */
package com.ixrato;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.brivador.core.exception.UncheckedException;
import com.brivador.core.util.crypto.CryptoUtil;

public class ConstantsModule extends ReactContextBaseJavaModule {

    public ConstantsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Constants";
    }

    @ReactMethod
    public void achieveDesKey(Callback cb) {
        cb.invoke("YOUR_DES_KEY");
    }

    @ReactMethod
    public void encrypt(String data, Callback callback) {
        // If CryptoUtil throws UncheckedException, the stack trace is printed and the callback
        // gets null instead of hex.
        String dataHex = null;
        try {
            dataHex = CryptoUtil.aesEncryptToHex(data, "YOUR_DES_KEY");
        } catch (UncheckedException e) {
            e.printStackTrace();
        }
        callback.invoke(dataHex);
    }

    @ReactMethod
    public void decrypt(String data, Callback callback) {
        // A failed decryption likewise passes null to the callback.
        String dataStr = null;
        try {
            dataStr = CryptoUtil.aesDecryptFromHex(data, "YOUR_DES_KEY");
        } catch (UncheckedException e) {
            e.printStackTrace();
        }
        callback.invoke(dataStr);
    }

}
