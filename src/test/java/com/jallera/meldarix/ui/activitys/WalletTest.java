/*
 * Tests the account-security and wallet screens from the user center, reached by LoginTest and
 * AccountTest. Each step clicks a row, then builds the next started screen with open(). Results
 * are checked on the server Store's User record, which the screens change through the server.
 * Verification codes are read from store.codes, keyed by the phone number or email they were sent
 * to.
 */
package com.jallera.meldarix.ui.activitys;

import static com.jallera.meldarix.ui.activitys.login.LoginTest.next;
import static meldarix.user.AccountTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.login.LoginTest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import meldarix.user.AccountTest;
import meldarix.user.UserCenterInfoActivity;
import stubs.server.Store;

/** Account security (password, trade code, binding) and the wallet (card, balance, withdrawal). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void services() {
        Host.services();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Activity from, int row, Class<T> type) {
        // Clicks the row on the screen, then builds the activity that click started and lets Host
        // settle.
        click(from, row);
        T screen = Robolectric.buildActivity(type, next(from)).setup().get();
        Host.idle();
        return screen;
    }

    private static void type(Activity a, Object... idAndText) {
        // The arguments alternate a view id (Integer) and its text. A pair given in the wrong
        // order fails the cast, and an odd count reads past the end.
        for (int i = 0; i < idAndText.length; i += 2) {
            ((EditText) a.findViewById((Integer) idAndText[i])).setText((String) idAndText[i + 1]);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void resetPasswordSetTradeCodeAndBindAnEmail() {
        HomeActivity home = LoginTest.home();
        LoginTest.login("13900000033");
        Store.User user = LoginTest.user("mobile", "13900000033");
        UserCenterInfoActivity center = AccountTest.userCenter(home);
        UserInfoActivity security = open(center, R.id.rl_user_pwd_modify, UserInfoActivity.class);

        ResetPasswordsActivity reset = open(security, R.id.rl_update_password, ResetPasswordsActivity.class);
        assertEquals("+86 13900000033", text(reset, R.id.tv_spinner));
        click(reset, R.id.tv_get_code);
        String code = Host.server().store.codes.get("13900000033");
        // Appending "0" makes the code wrong: the toast must report it and the password must not
        // be set.
        type(reset, R.id.et_input_code, code + "0", R.id.et_input_number_password, "pass123", R.id.et_confirm_input_number_password, "pass123");
        click(reset, R.id.tv_confirm);
        assertEquals(reset.getString(R.string.input_code_incorrect), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_input_code, code);
        click(reset, R.id.tv_confirm);
        // With the correct code, the password reaches the server and the screen closes.
        assertEquals("pass123", user.password);
        assertTrue(reset.isFinishing());

        SetTransactionPasswordActivity trade = open(security, R.id.rl_set_transaction_password, SetTransactionPasswordActivity.class);
        click(trade, R.id.tv_get_code);
        // A fresh code is fetched for the trade password, and the typed password must match its
        // confirmation.
        type(trade, R.id.et_input_code, Host.server().store.codes.get("13900000033"),
                R.id.et_input_number_password, "123456", R.id.et_confirm_input_number_password, "123456");
        click(trade, R.id.tv_confirm);
        assertEquals("123456", user.tradeCode);
        assertTrue(trade.isFinishing());

        SelectBindOnAccountActivity bindings = open(center, R.id.rl_bind_on_account, SelectBindOnAccountActivity.class);
        assertEquals("13900000033", text(bindings, R.id.tv_telephone_content));
        BindOnAccountActivity bind = open(bindings, R.id.rl_email, BindOnAccountActivity.class);
        type(bind, R.id.et_phone, "ann33@example.org");
        click(bind, R.id.tv_get_code);
        // A wrong code leaves the email unbound and keeps the screen open.
        type(bind, R.id.et_input_code, "0");
        click(bind, R.id.tv_confirm);
        assertNull(user.email);
        assertFalse(bind.isFinishing());
        type(bind, R.id.et_input_code, Host.server().store.codes.get("ann33@example.org"));
        click(bind, R.id.tv_confirm);
        assertEquals("ann33@example.org", user.email);
        // The bindings screen, still open underneath, must show the new email.
        assertEquals("ann33@example.org", text(bindings, R.id.tv_email_content));
    }

    @Test
    public void bindACardWithTheTradeCodeThenWithdrawAndDeleteTheCard() {
        HomeActivity home = LoginTest.home();
        LoginTest.login("13900000034");
        Store.User user = LoginTest.user("mobile", "13900000034");
        // The trade code and balance are put straight into the Store so that the wallet screens
        // start from that state.
        user.tradeCode = "123456"; // set on the security screen
        user.balance = 100; // a guide's earnings
        UserCenterInfoActivity center = AccountTest.userCenter(home);
        WFWBActivity wallet = open(center, R.id.rl_wfwb, WFWBActivity.class);
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.rl_add_bank_card).getVisibility());
        UserPwdSetActivity check = open(wallet, R.id.rl_add_bank_card, UserPwdSetActivity.class);
        type(check, R.id.mPswEditText, "654321");
        // A wrong trade code shows the error toast and keeps the check screen open. The right one
        // closes it and leads on to binding a card.
        click(check, R.id.tv_complete);
        assertFalse(check.isFinishing());
        assertEquals(check.getString(R.string.txt_transaction_password_error), ShadowToast.getTextOfLatestToast());
        type(check, R.id.mPswEditText, "123456");
        click(check, R.id.tv_complete);
        assertTrue(check.isFinishing());

        BindBankCardActivity card = Robolectric.buildActivity(BindBankCardActivity.class, next(check)).setup().get();
        type(card, R.id.et_name, "Ann", R.id.et_card_number, "6222020200112233");
        SelectBankNameActivity banks = open(card, R.id.tv_bank, SelectBankNameActivity.class);
        RecyclerView list = banks.findViewById(R.id.recycle);
        shadowOf(Looper.getMainLooper()).idle(); // the screen lays the list out
        // getChildAt counts laid-out rows from the top of the list, so index 4 is the fifth bank,
        // which must be ICBC.
        Host.tap(list.getChildAt(4)); // ICBC, the fifth row
        click(card, R.id.tv_submit);
        assertEquals("6222020200112233", user.bankCard.get("cardNumber"));
        assertEquals("ICBC", user.bankCard.get("bank"));

        // the balance screens hang off the guide hub, which nothing opens: started as that hub starts them
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class)).setup().get();
        Host.idle();
        assertEquals("100.00", text(account, R.id.tv_account_balance));
        TheBalanceOfWithdrawalActivity draw = open(account, R.id.tv_withdraw_deposit, TheBalanceOfWithdrawalActivity.class);
        // Withdrawing 30 from 100 must leave 70.00.
        type(draw, R.id.et_cash_withdrawal_amount, "30");
        click(draw, R.id.tv_confirm_withdrawal);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.mPswEditText)).setText("123456");
        Host.idle();
        assertEquals(1, user.cashDraws.size());
        assertEquals(ShowDetailsActivity.class.getName(), next(draw).getComponent().getClassName());
        // The account screen, still open, must already show the reduced balance.
        assertEquals("70.00", text(account, R.id.tv_account_balance));
        DetailActivity details = open(account, R.id.tv_next, DetailActivity.class);
        RecyclerView rows = details.findViewById(R.id.recycle); // a dated header, then the withdrawal
        // Row 0 is a header whose time reads like "yyyy-MM-dd HH:mm"; row 1 is the withdrawal.
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.tv_year)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals(details.getString(R.string.withdraw_deposit), ((TextView) rows.getChildAt(1).findViewById(R.id.tv_detail_type)).getText().toString());

        wallet = open(AccountTest.userCenter(home), R.id.rl_wfwb, WFWBActivity.class);
        // The wallet shows only the last four digits of 6222020200112233.
        assertEquals("2233", text(wallet, R.id.tv_bank_number));
        click(wallet, R.id.tv_delete);
        // tv_setting in the confirm dialog deletes the card, and the add-card row shows again.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_setting));
        Host.idle();
        assertNull(user.bankCard);
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.rl_add_bank_card).getVisibility());
    }
}
