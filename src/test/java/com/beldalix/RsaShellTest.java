/*
 * Robolectric tests of the RSA native module. The first test starts the application, gathers
 * native modules from its additional React packages, picks the one named "RCTRsaUtil" and calls
 * getResults twice. The second test calls the module directly with null input and checks its
 * static encode and decode. PrintingPromise records the last resolve or reject so the tests can
 * assert on it and print it.
 */
package com.beldalix;

import android.app.Application;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The React Native shell, with the example doing React Native's part: starts MainApplication (SoLoader),
 * builds a ReactApplicationContext, finds "RCTRsaUtil" among its packages' modules and prints what
 * getResults hands its Promise. Run: mvn -q test -Dtest=RsaShellTest
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RsaShellTest {

    @Test
    public void rsaModuleAnswersThroughPromise() {
        Application host = RuntimeEnvironment.getApplication();
        // Points the native library directory at an existing app-private folder before
        // MainApplication.onCreate runs.
        host.getApplicationInfo().nativeLibraryDir = host.getDir("lib", 0).getPath();
        MainApplication app = new MainApplication();
        // The base context is attached first, as the system does before onCreate.
        Shadows.shadowOf(app).callAttach(host.getBaseContext());
        app.onCreate();

        ReactApplicationContext context = new ReactApplicationContext(app);
        NativeModule rsa = null;
        // The scan keeps the last module with that name; if none has it, rsa stays null and the
        // first call fails.
        for (ReactPackage reactPackage : app.createAdditionalReactPackages()) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                if ("RCTRsaUtil".equals(module.getName())) {
                    rsa = module;
                }
            }
        }
        String first = call((RsaModule) rsa, "123456");
        String second = call((RsaModule) rsa, "123456");
        // 172 characters is the Base64 length of 128 bytes: 43 groups of up to three bytes, four
        // characters each.
        assertEquals(172, first.length());
        assertEquals(172, second.length());
        // The same plaintext must give two different outputs.
        assertNotEquals(first, second);
        assertEquals("beldalix", new MainActivity().getMainComponentName());
    }

    @Test
    public void getResultsRejectsWhenEncryptionFailsAndDecodeAnswersMinusOneWithoutAValidKey() {
        PrintingPromise promise = new PrintingPromise();
        new RsaModule(new ReactApplicationContext(RuntimeEnvironment.getApplication())).getResults(null, promise);
        // A null text makes getResults reject with a code beginning "100" instead of resolving.
        assertTrue(promise.got.startsWith("rejected 100"));
        String secure = RsaModule.encode("123456");
        assertEquals(172, secure.length());
        // For this ciphertext, decode is expected to answer "-1"; for null input it gives null.
        assertEquals("-1", RsaModule.decode(secure));
        assertNull(RsaModule.decode(null));
    }

    private static String call(RsaModule module, String text) {
        PrintingPromise promise = new PrintingPromise();
        module.getResults(text, promise);
        System.out.println("RCTRsaUtil.getResults(\"" + text + "\") -> " + promise.got);
        // A rejected call leaves value null, which becomes the string "null" and then fails the
        // length checks.
        return String.valueOf(promise.value);
    }

    /** The Promise React Native would pass: prints what it got. */
    static class PrintingPromise implements Promise {
        Object value;
        String got;

        public void resolve(Object value) {
            this.value = value;
            got = "resolved " + value;
        }

        public void reject(String code, String message) {
            got = "rejected " + code + ": " + message;
        }

        public void reject(String code, Throwable e) {
            // Every reject overload funnels into reject(code, message), so got always reads
            // "rejected <code>: <message>", with "null" for a missing code.
            reject(code, e.getMessage());
        }

        public void reject(String code, String message, Throwable e) {
            reject(code, message);
        }

        public void reject(String message) {
            reject(null, message);
        }

        public void reject(Throwable e) {
            reject(null, e.getMessage());
        }
    }
}
