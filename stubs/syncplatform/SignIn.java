package syncplatform;

import com.evlevio.pim.foundation.lang.utils.EncryptUtils;
import com.evlevio.pim.foundation.lang.utils.MD5Utils;

import dalvavex.proto.message.AuthProto;
import dalvavex.proto.message.ErrorLogProto;
import dalvavex.proto.message.EventLogProto;
import dalvavex.proto.message.GetAuthNoPasswordProto;
import dalvavex.proto.message.GetAuthSmsLoginProto;
import dalvavex.proto.message.GetAuthSmsVcodeProto;
import dalvavex.proto.message.GetMobileByImsiProto;
import dalvavex.proto.message.LogoutProto;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

/**
 * The sync platform stand-in's sign-in commands (see SyncPlatform): SMS code and SMS-code login,
 * password login, the telecom SDK's token, IMSI to number, account logout, and the error and
 * event logs. An account is made by the first sign-in of its number; the first password login
 * of a number sets its password (the real platform checks it with the telecom account service),
 * later ones must match. The SMS code is printed where the real platform would send an SMS.
 */
public class SignIn {

    /** The keys the app's AuthBehavior, DefaultLoginManager and DefaultPimAccountManager use. */
    static final int[] PARAM_SIGN = {4, 9};
    static final int[] PARAM_ENCRYPT = {3, 11};
    /** The salt of the app's logout request (WithDrawAccountVerifyActivity). */
    static final String LOGOUT_SALT = "LOGOUT_SALT_PLACEHOLDER";
    /** Values of the header x-pim-auth-failed-result-code the app's login screens know. */
    static final int WRONG_PASSWORD = 9;
    static final int BAD_ACCOUNT = 10;

    static void register(SyncPlatform platform) {
        platform.on("get_auth_sms_vcode_url", SignIn::smsCode);
        platform.on("get_auth_sms_vcode_login_url", SignIn::smsLogin);
        platform.on("auth_url", SignIn::auth);
        platform.on("get_auth_no_password_url", SignIn::noPassword);
        platform.on("get_mobile_by_imsi_url", SignIn::mobileByImsi);
        platform.on("logout_user_url", SignIn::logout);
        platform.on("error_log_url", SignIn::errorLog);
        platform.on("event_log_url", SignIn::eventLog);
    }

    /** Makes a code for the number; code 3 when the client's clock is more than ten minutes off. */
    static void smsCode(Exchange ex) throws Exception {
        GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest request = ex.readCiphered(GetAuthSmsVcodeProto.GetAuthSMSVCodeRequest.PARSER);
        GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse.Builder answer = GetAuthSmsVcodeProto.GetAuthSMSVCodeResponse.newBuilder();
        String mobile = request.getEncryMobile();
        if (Math.abs(request.getTimestamp() - System.currentTimeMillis()) > TimeUnit.MINUTES.toMillis(10)) {
            answer.setCode(3);
        } else if (!mobile.matches("1\\d{10}")) {
            answer.setCode(1);
        } else {
            Account account = ex.accounts().getOrCreate(mobile);
            account.smsCode = ex.accounts().digits(6);
            System.out.println("[sync platform] SMS to " + mobile + ": 验证码 " + account.smsCode);
            answer.setCode(0);
        }
        ex.replyCiphered(answer.build());
    }

    /** Code 0 with a new token when the code is the one sent to the number; it works once. */
    static void smsLogin(Exchange ex) throws Exception {
        GetAuthSmsLoginProto.AuthSMSLoginRequest request = ex.readCiphered(GetAuthSmsLoginProto.AuthSMSLoginRequest.PARSER);
        GetAuthSmsLoginProto.AuthSMSLoginResponse.Builder answer = GetAuthSmsLoginProto.AuthSMSLoginResponse.newBuilder()
                .setToken("");
        Account account = ex.accounts().byMobile(request.getEncryMobile());
        if (account == null || account.smsCode == null) {
            answer.setCode(1).setDesc("请先获取验证码");
        } else if (!account.smsCode.equals(request.getEncryVcode())) {
            answer.setCode(2).setDesc("验证码不正确，请重新输入");
        } else {
            account.smsCode = null;
            String token = ex.accounts().signIn(account);
            answer.setCode(0).setDesc("").setToken(token).setTokenExpires(expiresIn(account))
                    .setPUserId(account.pUserId).setSyncUserId(account.syncUserId).setMobileNum(account.mobile);
        }
        ex.replyCiphered(answer.build());
    }

    /** Password login: the account and password come encrypted, with a sign of the account. */
    static void auth(Exchange ex) throws Exception {
        AuthProto.AuthRequest request = ex.read(AuthProto.AuthRequest.PARSER);
        String mobile = decrypt(request.getAccount());
        String sign = EncryptUtils.toMd5(EncryptUtils.encrypt(request.getAccount().getBytes(StandardCharsets.UTF_8),
                PARAM_SIGN[0], PARAM_SIGN[1]));
        if (mobile == null || mobile.isEmpty() || !sign.equals(request.getVerifySign())) {
            authFailed(ex, BAD_ACCOUNT);
            return;
        }
        Account account = ex.accounts().getOrCreate(mobile);
        if (account.password == null) {
            account.password = request.getPassword();
        } else if (!account.password.equals(request.getPassword())) {
            authFailed(ex, WRONG_PASSWORD);
            return;
        }
        String token = ex.accounts().signIn(account);
        ex.reply(AuthProto.AuthResponse.newBuilder().setToken(token).setTokenExpires(expiresIn(account))
                .setSyncUserId(account.syncUserId).setPUserId(account.pUserId).setMobileNum(account.mobile).build());
    }

    /** The telecom SDK's access token is a token this platform gave a signed-in account. */
    static void noPassword(Exchange ex) throws Exception {
        GetAuthNoPasswordProto.AuthNoPasswordRequest request = ex.read(GetAuthNoPasswordProto.AuthNoPasswordRequest.PARSER);
        Account account = ex.accounts().byToken(request.getAccesstoken());
        if (account == null) {
            ex.reply(403);
            return;
        }
        String token = ex.accounts().signIn(account);
        ex.reply(GetAuthNoPasswordProto.AuthNoPasswordResponse.newBuilder().setMobileNum(account.mobile).setToken(token)
                .setTokenExpires(expiresIn(account)).setSyncUserId(account.syncUserId).setPUserId(account.pUserId).build());
    }

    /** Code 0 and the number in desc for an IMSI the platform has seen with a number (error logs). */
    static void mobileByImsi(Exchange ex) throws Exception {
        GetMobileByImsiProto.GetMobileByIMSIRequest request = ex.readCiphered(GetMobileByImsiProto.GetMobileByIMSIRequest.PARSER);
        String mobile = ex.accounts().mobileByImsi(request.getEncryImsi());
        ex.replyCiphered(mobile == null
                ? GetMobileByImsiProto.GetMobileByIMSIResponse.newBuilder().setCode(1).setDesc("").build()
                : GetMobileByImsiProto.GetMobileByIMSIResponse.newBuilder().setCode(0).setDesc(mobile).build());
    }

    /** Closes the signed-in account: its token, data and number go; md must match. */
    static void logout(Exchange ex) throws Exception {
        Account account = ex.account();
        LogoutProto.LogoutRequest request = ex.read(LogoutProto.LogoutRequest.PARSER);
        String md = MD5Utils.GetMD5Code(request.getTimes() + LOGOUT_SALT + request.getUserId());
        if (!account.mobile.equals(request.getUserId()) || !md.equalsIgnoreCase(request.getMd())) {
            ex.reply(400);
            return;
        }
        ex.accounts().remove(account);
        ex.reply(LogoutProto.LogoutResponse.getDefaultInstance());
    }

    static void errorLog(Exchange ex) throws Exception {
        ErrorLogProto.ErrorLogRequest request = ex.read(ErrorLogProto.ErrorLogRequest.PARSER);
        for (ErrorLogProto.ErrorLog log : request.getLogListList()) {
            ex.accounts().errorLogs.add(log);
            if (!request.getImsi().isEmpty() && ex.accounts().byMobile(log.getMobileNum()) != null) {
                ex.accounts().seenImsi(request.getImsi(), log.getMobileNum());
            }
        }
        ex.reply(ErrorLogProto.ErrorLogResponse.newBuilder().setResCode(0).setResMessage("").build());
    }

    static void eventLog(Exchange ex) throws Exception {
        EventLogProto.EventLogRequest request = ex.read(EventLogProto.EventLogRequest.PARSER);
        ex.accounts().eventLogs.addAll(request.getLogListList());
        ex.reply(EventLogProto.EventLogResponse.newBuilder().setResCode(0).build());
    }

    private static int expiresIn(Account account) {
        return (int) (account.tokenExpires - System.currentTimeMillis() / 1000);
    }

    private static void authFailed(Exchange ex, int code) throws Exception {
        ex.http.getResponseHeaders().set("x-pim-auth-failed-result-code", String.valueOf(code));
        ex.reply(403);
    }

    /** Undoes the app's EncryptUtils.encrypt(bytes, PARAM_ENCRYPT) and Base64; null if not Base64. */
    static String decrypt(String text) {
        byte[] data;
        try {
            data = Base64.getDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int s = ((PARAM_ENCRYPT[0] % 8) + 8) % 8;
        for (int i = 0; i < data.length; i++) {
            int b = (data[i] ^ (PARAM_ENCRYPT[1] + i)) & 0xff;
            data[i] = (byte) (((b >>> s) | (b << (8 - s))) & 0xff);
        }
        return new String(data, StandardCharsets.UTF_8);
    }
}
