/*
 * Drives adding a bank card for user 1: the add screen checks the holder name and the two numbers,
 * looks up the bank by the card's leading digits, and starts the verification screen, which asks
 * for an SMS code and saves the card. fill() enters the three fields and taps next; verify()
 * follows the started intent into the verification screen and requests a code; finish() enters a
 * code and taps finish. Each step settles the backend, so the bankCards table and the toasts can
 * be checked after it.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.Distribution;
import server.BackendServer;

/** O12 add a bank card: holder and number, the bank looked up, then the SMS code sent to the login phone. */
@RunWith(RobolectricTestRunner.class)
public class AddCardbankActivityTest {

    /**
     * The same phone as user 1's login phone in Distribution; SMS codes are read back from the
     * backend under it.
     */
    private static final String PHONE = "13800000000";

    @Before
    public void login() {
        // Only bin 621661 is known to the backend, so a card starting with those six digits gets a
        // bank name and any other card gets none.
        Distribution.login("", "\"smsCodes\":[],\"bankCards\":[],\"bankBins\":[{\"bin\":\"621661\",\"bank_name\":\"中国银行\"}]");
    }

    private static AddCardbankActivity fill(String number, String again) {
        // setupActivity starts the add screen with no extras.
        AddCardbankActivity activity = Robolectric.setupActivity(AddCardbankActivity.class);
        ((EditText) activity.findViewById(R.id.activity_addcardbank_bankNameEdtxt)).setText("王丽");
        ((EditText) activity.findViewById(R.id.activity_addcardbank_bankNumEdtxt)).setText(number);
        ((EditText) activity.findViewById(R.id.activity_addcardbank_againbankNumEdtxt)).setText(again);
        activity.findViewById(R.id.activity_addcardbank_nextstepTxt).performClick();
        TestBackend.settle();
        return activity;
    }

    /** The verification screen as the add screen starts it, with an SMS code asked for. */
    private static VerifyCardbanknumActivity verify(String number) {
        AddCardbankActivity add = fill(number, number);
        // Throws NullPointerException if the add screen refused the input and started nothing.
        Intent next = shadowOf(add).getNextStartedActivity();
        VerifyCardbanknumActivity activity = Robolectric.buildActivity(VerifyCardbanknumActivity.class, next).setup().get();
        // Tapping the code button makes the backend store a code for the login phone, which
        // TestBackend.smsCode then reads.
        activity.findViewById(R.id.activity_verifycardback_getCodeTxt).performClick();
        TestBackend.settle();
        return activity;
    }

    private static void finish(VerifyCardbanknumActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.activity_verifycardback_codeEditTxt)).setText(code);
        activity.findViewById(R.id.activity_verifycardbank_finishstepTxt).performClick();
        TestBackend.settle();
    }

    @Test
    public void O12_addABankCardWithSmsVerification() {
        VerifyCardbanknumActivity activity = verify("6216610100001232");
        // The bank name comes from the bin lookup for 621661.
        assertEquals("中国银行", ((EditText) activity.findViewById(R.id.activity_addcardbank_banknameEdtxt)).getText().toString());
        // The verification screen masks the phone as its first four and last four digits around
        // three stars.
        assertEquals("1380***0000", ((TextView) activity.findViewById(R.id.activity_verifycardback_verifyPhoneTxt)).getText().toString());
        String code = TestBackend.smsCode(PHONE);
        assertNotNull(code);
        finish(activity, code);

        JSONObject card = BackendServer.find("bankCards", "bank_number", "6216610100001232");
        assertEquals("1", card.getString("uid"));
        assertEquals("中国银行", card.getString("bank_name"));
        assertEquals("王丽", card.getString("user_name"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // After a successful add, the card list screen is started and the verification screen
        // finishes.
        assertEquals(BankCardManagementActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void differentNumbersAreRefusedBeforeAnyRequest() {
        // The two numbers differ in the last digit, and the refusal must come before any screen is
        // started.
        AddCardbankActivity activity = fill("6216610100001232", "6216610100001233");

        assertEquals("两次银行卡号不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aNumberFailingTheCheckDigitIsRefused() {
        // Under the mod-10 card check, 6216610100001232 sums to 30 and passes, while changing the
        // last digit to 3 gives 31 and fails.
        AddCardbankActivity activity = fill("6216610100001233", "6216610100001233");

        assertEquals("请填写正确的银行卡号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aCardOfAnUnknownBankAsksForTheBankName() {
        // 6228480012345671 passes the mod-10 check, summing to 60, but matches no stored bin, so
        // the bankname extra is empty.
        AddCardbankActivity activity = fill("6228480012345671", "6228480012345671");
        Intent next = shadowOf(activity).getNextStartedActivity();

        assertEquals(VerifyCardbanknumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("bankname"));
        VerifyCardbanknumActivity verify = Robolectric.buildActivity(VerifyCardbanknumActivity.class, next).setup().get();
        EditText bankname = verify.findViewById(R.id.activity_addcardbank_banknameEdtxt);
        // the layout gives the same hint, so the focus tells that this branch ran
        assertTrue(bankname.isFocused());
        assertEquals("请输入银行卡类型", bankname.getHint().toString());
    }

    @Test
    public void aWrongCodeAddsNoCard() {
        VerifyCardbanknumActivity activity = verify("6216610100001232");
        // Picks a code that surely differs from the stored one: 111111 when the stored code is
        // 000000, else 000000.
        finish(activity, "000000".equals(TestBackend.smsCode(PHONE)) ? "111111" : "000000");

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(TestBackend.store().getJSONArray("bankCards").isEmpty());
    }

    @Test
    public void withoutTheAgreementNothingIsSent() {
        VerifyCardbanknumActivity activity = verify("6216610100001232");
        // One tap is enough for the refusal, so the verification screen starts with the agreement
        // accepted and the tap clears it.
        activity.findViewById(R.id.activity_verifycardbank_agreementLin).performClick();
        finish(activity, TestBackend.smsCode(PHONE));

        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());
        assertTrue(TestBackend.store().getJSONArray("bankCards").isEmpty());
    }
}
