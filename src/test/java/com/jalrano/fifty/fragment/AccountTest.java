/*
 * Runs account flows end to end through the real screens against a live server. The flows are
 * registering with an SMS code, logging in, resetting the password, and the refusals the forms
 * make before any request. Each test draws a new random phone number so that runs do not collide
 * with accounts left on the server. The helpers chain as openFromLogin, then submitWithCode, then
 * register, alongside logIn. Each waits on toasts because answers arrive later through
 * HttpManager.
 */
package com.jalrano.fifty.fragment;

import static com.jalrano.fifty.TestSupport.click;
import static com.jalrano.fifty.TestSupport.idle;
import static com.jalrano.fifty.TestSupport.mainPage;
import static com.jalrano.fifty.TestSupport.serverBack;
import static com.jalrano.fifty.TestSupport.starts;
import static com.jalrano.fifty.TestSupport.stopServer;
import static com.jalrano.fifty.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jalrano.fifty.R;
import com.jalrano.fifty.activity.LoginActivity;
import com.jalrano.fifty.activity.MainActivity;
import com.jalrano.fifty.activity.RegisterActivity;
import com.jalrano.fifty.activity.SearchActivity;
import com.jalrano.fifty.activity.SettingActivity;
import com.jalrano.fifty.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Random;

/**
 * Accounts against the running stand-in server, as a new user would make and use one. The SMS
 * codes are read from the server's console, which the tests expect in api-server.log.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs after every test, so a test that calls stopServer cannot leave later tests without a
     * server.
     */
    @After
    public void restart() {
        serverBack();
    }

    private static String freshPhone() {
        // "139" plus eight zero-padded digits always makes 11 digits; nextInt returning 4217 gives
        // 13900004217.
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    private static String smsCode(String phone) throws Exception {
        // The path comes from the api.server.log system property, and the whole log is read on
        // every call.
        List<String> console = Files.readAllLines(Paths.get(System.getProperty("api.server.log")), StandardCharsets.UTF_8);
        String sent = "SMS to " + phone + ": code ";
        String code = null;
        for (String line : console) {
            // Keeps the suffix of the last matching line, so the newest code for this phone wins;
            // with "SMS to 13900004217: code 482913" last, this returns 482913, and it returns
            // null when no line matches.
            code = line.startsWith(sent) ? line.substring(sent.length()) : code;
        }
        return code;
    }

    private static void waitForToast(String text) throws Exception {
        // Looks only at the latest toast, so an earlier toast with the same text does not count
        // once another has shown.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static <T> T hosted(FragmentActivity activity) {
        // The first fragment in the manager is the one ClosingHostActivity added; the caller's
        // variable type picks the cast.
        return (T) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Taps a link of the login screen and opens the register screen it starts.
     */
    private static ActivityController<RegisterActivity> openFromLogin(int link, String type) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The tap must start RegisterActivity, and its intent is reused to build that screen so
        // the type extra reaches it.
        Intent intent = starts(login, login.findViewById(link), RegisterActivity.class);
        // The register link sends type "3" and the forgot-password link sends "4".
        assertEquals(type, intent.getStringExtra("type"));
        // setup takes the screen through create, start and resume, so it is registered with
        // EventBus and can be closed by an event.
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup();
    }

    /**
     * Asks a code for phone, then submits the form with it: registers or resets by the screen's
     * type.
     */
    private static void submitWithCode(RegisterActivity activity, String phone, String password) throws Exception {
        RegisterFragment form = hosted(activity);
        form.register_tel.setText(phone);
        click(form.register_getCode);
        // Waiting for the success toast lets the server's reply arrive before the code is read
        // from its log.
        waitForToast("发送成功");
        // While the countdown runs, the code button must refuse taps.
        assertFalse(form.register_getCode.isEnabled());
        // Waits until the button shows a number of seconds in its countdown text.
        waitFor(() -> form.register_getCode.getText().toString().matches("\\d+s后发送"));
        form.reg_code.setText(smsCode(phone));
        form.register_pwd.setText(password);
        // The agreement box must be ticked, or the form refuses with the last toast checked in
        // refusedInputToastsAndSendsNothing.
        form.register_xy_cb.setChecked(true);
        click(form.register_btn);
    }

    private static void register(String phone, String password) throws Exception {
        ActivityController<RegisterActivity> screen = openFromLogin(R.id.login_registerBtn, "3");
        submitWithCode(screen.get(), phone, password);
        waitForToast("注册成功,去登录");
        // The screen must close itself after a successful register.
        assertTrue(screen.get().isFinishing());
        // The code's countdown goes on ticking after the finished screen is destroyed.
        screen.pause().stop().destroy();
        // The sleep and idle give the countdown that is still running a chance to tick after
        // destroy, inside this test.
        Thread.sleep(1000);
        idle();
    }

    private static LoginActivity logIn(String name, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        LoginFragment form = hosted(activity);
        form.login_name.setText(name);
        form.login_password.setText(password);
        // The tap validates the fields and, when they pass, sends the login request, whose answer
        // arrives later.
        click(activity.findViewById(R.id.login_loginBtn));
        return activity;
    }

    @Test
    public void newUserRegistersLogsInAndOpensSettings() throws Exception {
        String phone = freshPhone();
        register(phone, "secret1");
        // Registering alone must store the phone.
        assertEquals(phone, SpUtils.getInstance().get(SpUtils.PrefKey.USERTEL));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Pages 1 and 2 each have a search entry and a personal entry, and before login the
        // personal entry must open LoginActivity.
        for (int page = 1; page <= 2; page++) {
            View view = mainPage(main, page).getView();
            starts(main, view.findViewById(R.id.search_title), SearchActivity.class);
            starts(main, view.findViewById(R.id.search_gr), LoginActivity.class);
        }

        LoginActivity login = logIn(phone, "secret1");
        waitForToast("登录成功");
        // A successful login must close the login screen.
        assertTrue(login.isFinishing());
        assertEquals("true", SpUtils.getInstance().get(SpUtils.PrefKey.LOGINSTATE));
        // The test expects the name prefix plus digits 8 to 10 of the phone, so 13900004217 gives
        // 421.
        assertEquals("用户" + phone.substring(7, 10), SpUtils.getInstance().get(SpUtils.PrefKey.USERNAME));
        assertEquals(phone, SpUtils.getInstance().get(SpUtils.PrefKey.USERTEL));
        assertTrue(SpUtils.getInstance().get(SpUtils.PrefKey.USERTOKEN).length() > 0);
        // Once LOGINSTATE is "true", the same entry on both pages must open SettingActivity
        // instead.
        for (int page = 1; page <= 2; page++) {
            starts(main, mainPage(main, page).getView().findViewById(R.id.search_gr), SettingActivity.class);
        }
    }

    @Test
    public void resetPasswordWithANewCodeThenLogInWithIt() throws Exception {
        String phone = freshPhone();
        register(phone, "secret1");
        // The forgot link reuses RegisterActivity with type "4", and submitting there resets the
        // password.
        RegisterActivity reset = openFromLogin(R.id.login_forgetBtn, "4").get();
        submitWithCode(reset, phone, "secret2");
        waitForToast("重置成功,请重新登录");
        // The old password must now be refused.
        logIn(phone, "secret1");
        waitForToast("用户名或密码错误");
        // The loading dialog shown for the refused login must be dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Login also accepts the generated user name in place of the phone, here with the new
        // password.
        logIn("用户" + phone.substring(7, 10), "secret2");
        waitForToast("登录成功");
    }

    @Test
    public void refusedInputToastsAndSendsNothing() throws Exception {
        // A blank name is refused at the tap itself, so the toast is checked without waiting.
        logIn("  ", "secret1");
        assertEquals("请输入正确的用户名", ShadowToast.getTextOfLatestToast());
        // A five-character password is refused, while "secret1", at seven characters, passes.
        logIn("someone", "12345");
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        RegisterFragment form = hosted(openFromLogin(R.id.login_registerBtn, "3").get());
        // Ten digits, one short of a phone number, so the code request is refused.
        form.register_tel.setText("1391234567");
        click(form.register_getCode);
        assertEquals("请输入正确的手机号码以供注册", ShadowToast.getTextOfLatestToast());
        // Each of the first three rows spoils one field, password, phone or code in that order,
        // with the fields before it valid; the last row is all valid but the agreement box was
        // never ticked, so the checks must run in this order.
        String[][] refused = {
                {"12345", "13912345678", "123456", "请输入正确的密码"},
                {"secret1", "1391234567", "123456", "请输入正确的手机号！"},
                {"secret1", "13912345678", "12345", "请输入正确的验证码！"},
                {"secret1", "13912345678", "123456", "请先阅读并同意协议！"}};
        for (String[] input : refused) {
            form.register_pwd.setText(input[0]);
            form.register_tel.setText(input[1]);
            form.reg_code.setText(input[2]);
            click(form.register_btn);
            assertEquals(input[3], ShadowToast.getTextOfLatestToast());
        }
        // No loading dialog has appeared in this test, so none of the refused taps sent a request.
        assertNull(ShadowDialog.getLatestDialog());
        // From here connections find nothing listening; restart restores the port after the test.
        stopServer();
        logIn("someone", "secret1");
        // A failed connection must end in the network toast.
        waitForToast("网络好像有点问题，请检查！");
        // The dialog opened for that request must be closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
