/*
 * Collects shared constants: many String values, int codes in small positive, negative and
 * thousands ranges, and one UTF-8 Charset, all public static final in a class whose only
 * constructor is private. Every String and int here is a compile-time constant, so the compiler
 * copies its value into each class that reads it. Editing a value therefore takes effect only in
 * classes compiled afterwards. Several names hold the same value, so neither the strings nor the
 * codes are unique identifiers.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

public class TsmKeys {
    /**
     * The private constructor keeps other classes from creating instances; every member is static,
     * so no instance is needed to read them.
     */
    private TsmKeys() {
    }

    /**
     * Each value must be matched exactly, because String.equals is case-sensitive: a lookup with
     * "isdefaultposition" would not equal this constant.
     */
    public static final String isDefaultPositionKey = "isDefaultPosition";

    public static final String startXKey = "startX";

    public static final String startYKey = "startY";

    public static final String numSizeKey = "numSize";

    public static final String isAudioKey = "isAudio";

    public static final String isVibrateKey = "isVibrate";

    /**
     * The name says "Ok" but the value is "enableOKBtn" with a capital OK; go by the value when
     * the string is written out by hand.
     */
    public static final String enableOkBtnKey = "enableOKBtn";

    public static final String secureWidthKey = "secureWidth";

    public static final String secureHeightKey = "secureHeight";

    public static final String titleColorKey = "titleColor";

    public static final String titleSizeKey = "titleSize";

    public static final String titleFontKey = "titleFont";

    public static final String numberKeyColorKey = "numberKeyColor";

    public static final String sessionKeyName = "sessionKey";

    public static final String mpanKey = "mpan";

    public static final String cardTypeKey = "cardType";

    public static final String opStatusKey = "opStatus";

    public static final String quotaKey = "quota";

    public static final String callCenterNumberKey = "callCenterNumber";

    public static final String emailKey = "email";

    public static final String websiteKey = "website";

    public static final String apkIconKey = "apkIcon";

    public static final String apkNameKey = "apkName";

    public static final String apkPackageNameKey = "apkPackageName";

    public static final String apkDownloadUrlKey = "apkDownloadUrl";

    public static final String apkSignKey = "apkSign";

    public static final String cardCapabilityKey = "cardCapability";

    public static final String tokenIdKey = "tokenId";

    public static final String tagKey = "tag";

    public static final String vendorPayNameKey = "vendorPayName";

    public static final String vendorPayAliasTypeKey = "vendorPayAliasType";

    public static final String vendorPayStatusKey = "vendorPayStatus";

    public static final String vendorPayStatusForBankAppKey = "vendorPayStatusForBankApp";

    public static final String cardNumberKey = "cardNumber";

    public static final String cardNumberFromVendorKey = "cardNumberFromVendor";

    public static final String accountStatusKey = "accountStatus";

    public static final String unsupportedDescKey = "unsupportedDesc";

    public static final String guideTypeKey = "guideType";

    public static final String nfcStatusKey = "nfcStatus";

    public static final String getCardInfoChannelsKey = "getCardInfoChannels";

    public static final String numForeBitmapsKey = "numForeBitmaps";

    public static final String keyboardBgColorKey = "keyboardBgColor";

    public static final String titleBgColorKey = "titleBgColor";

    public static final String doneBgColorKey = "doneBgColor";

    public static final String delBgColorKey = "delBgColor";

    public static final String numBgColorKey = "numBgColor";

    public static final String secretKeyName = "secretKey";

    /**
     * The value begins with an underscore, unlike most keys here, and cardListStatusNewKey differs
     * from it only by the trailing "New".
     */
    public static final String cardListStatusKey = "_cardListStatus";

    public static final String cardListStatusNewKey = "_cardListStatusNew";

    public static final String encryptDataKey = "encryptData";

    public static final String appAidKey = "appAid";

    /**
     * The value uses a capital "QR" ("isQRCard") while the name uses "Qr"; the same mismatch
     * between name and value appears in payWithNfcStatusKey ("payWithNFCStatus") and userIdCardKey
     * ("userIDCard").
     */
    public static final String isQrCardKey = "isQRCard";

    public static final String appVersionKey = "appVersion";

    public static final String appNameKey = "appName";

    public static final String appIconKey = "appIcon";

    public static final String lastDigitsKey = "lastDigits";

    public static final String mpanStatusKey = "mpanStatus";

    public static final String mpanIdKey = "mpanId";

    public static final String issuerNameKey = "issuerName";

    /**
     * The value starts with an underscore ("_keyboard"), so it is not equal to a plain "keyboard".
     */
    public static final String keyboardKey = "_keyboard";

    /**
     * These are two-character strings, not numbers: Integer.parseInt turns both "01" and
     * oneTextKey's "1" into 1, yet "01".equals("1") is false.
     */
    public static final String twoDigitZeroKey = "00";

    public static final String twoDigitOneKey = "01";

    public static final String interfaceIdKey = "interfaceId";

    public static final String transIdKey = "transId";

    public static final String transTypeKey = "transType";

    public static final String transDateKey = "transDate";

    public static final String amountKey = "amount";

    public static final String orderNoKey = "orderNo";

    public static final String messageIdKey = "messageId";

    public static final String messageDateKey = "messageDate";

    public static final String expirationDateKey = "expirationDate";

    public static final String messagePriorityKey = "messagePriority";

    public static final String windowSizeKey = "windowSize";

    public static final String contentKey = "content";

    public static final String tokenKey = "token";

    public static final String queryIdKey = "queryId";

    public static final String labelKey = "label";

    public static final String valueKey = "value";

    public static final String availableKey = "available";

    /**
     * The two values use snake_case ("rel_value", "discount_value"), unlike the camelCase values
     * around them.
     */
    public static final String relValueKey = "rel_value";

    public static final String discountValueKey = "discount_value";

    public static final String promotionIdKey = "promotionId";

    public static final String paramsKey = "params";

    public static final String otpExpirationDateKey = "otpExpirationDate";

    public static final String userNameKey = "userName";

    public static final String merchantIdKey = "merchantId";

    public static final String loginStatusKey = "loginStatus";

    public static final String passwordForPayStatusKey = "passwordForPayStatus";

    public static final String payWithNfcStatusKey = "payWithNFCStatus";

    public static final String orderNumberKey = "orderNumber";

    public static final String merchantNameKey = "merchantName";

    /**
     * Holds "merchantId", the same value as merchantIdKey. Equal string constants are interned, so
     * merchantIdKey == merchantIdAltKey is true as well as equals.
     */
    public static final String merchantIdAltKey = "merchantId";

    public static final String orderAmountKey = "orderAmount";

    public static final String discountAmountKey = "discountAmount";

    public static final String payAmountKey = "payAmount";

    public static final String signedDataKey = "signedData";

    public static final String signKeyIndexKey = "signKeyIndex";

    public static final String currencyCodeKey = "currencyCode";

    public static final String macKey = "mac";

    public static final String macKeyIndexKey = "macKeyIndex";

    public static final String iccDataKey = "iccData";

    public static final String verifyMethodKey = "verifyMethod";

    public static final String extraInfoKey = "extraInfo";

    public static final String supportCardAttrKey = "supportCardAttr";

    public static final String issuerIdKey = "issuerId";

    public static final String cardStatusKey = "cardStatus";

    public static final String dpanKey = "dpan";

    public static final String fpanKey = "fpan";

    public static final String deviceTypeKey = "deviceType";

    public static final String cardInfoKey = "cardInfo";

    public static final String isStartInForegroundKey = "isStartInForeground";

    public static final String callbackKey = "callback";

    /**
     * The labels use mixed case, "OK" and "Del", and only an exact match equals them.
     */
    public static final String okLabelKey = "OK";

    public static final String delLabelKey = "Del";

    /**
     * Same value "01" as twoDigitOneKey; the two names can be used in place of each other.
     */
    public static final String twoDigitOneKeyB = "01";

    /**
     * The value includes the leading dot, so appending it to a base name such as "plugin" gives
     * "plugin.jar", and endsWith(".jar") does not match a name like "ajar".
     */
    public static final String jarSuffixKey = ".jar";

    public static final String xiaomiKey = "Xiaomi";

    /**
     * Each int code is named after its value plus a letter suffix. Same-valued ones, such as
     * code0a through code0f, all hold 0 and behave the same at runtime. Two of them cannot label
     * separate cases in one switch, because the compiler rejects duplicate case values.
     */
    public static final int code0a = 0;

    /**
     * The value 1 has seven names (code1a to code1g) and 2 has six (code2a to code2f), spread
     * through the class.
     */
    public static final int code1a = 1;

    public static final int code20 = 20;

    public static final int code2a = 2;

    public static final int code3a = 3;

    public static final int code0b = 0;

    public static final int code1b = 1;

    public static final int code2b = 2;

    /**
     * These three consecutive values, 2000, 2001 and 2002, each have only one name among the
     * constants.
     */
    public static final int code2000 = 2000;

    public static final int code2001 = 2001;

    public static final int code2002 = 2002;

    /**
     * Negative codes run from -1 through -8 (codeNeg1a, codeNeg2 up to codeNeg8), and -1 alone has
     * three names: codeNeg1a, codeNeg1b and codeNeg1c.
     */
    public static final int codeNeg1a = -1;

    public static final String startActivityKey = "startActivity";

    public static final int code1c = 1;

    public static final String activityPathKey = "activityPath";

    public static final String activityPackageNameKey = "activityPackageName";

    public static final String startActivityFlagKey = "startActivityFlag";

    /**
     * Version strings use zero-padded two-digit fields, so for these values String.compareTo
     * orders them the same way as the numbers: "01.00.02" < "01.00.19" < "01.00.31" < "01.00.38" <
     * "01.00.40", the last being version0040Key further down.
     */
    public static final String version0002Key = "01.00.02";

    public static final String version0019Key = "01.00.19";

    public static final String version0031Key = "01.00.31";

    public static final String version0038Key = "01.00.38";

    public static final String walletPhoneNoKey = "walletPhoneNo";

    public static final String simNumKey = "simNum";

    public static final String simNoKey = "simNo";

    public static final String simNo2Key = "simNo2";

    public static final String rootFlagKey = "rootFlag";

    public static final String sessionIdKey = "sessionId";

    public static final String sceneKey = "scene";

    public static final String userRealNameKey = "userRealName";

    public static final String userIdCardKey = "userIDCard";

    public static final String actionTypeKey = "actionType";

    public static final int code0d = 0;

    public static final int code1e = 1;

    public static final int code2e = 2;

    /**
     * Single-character text, distinct from the two-character "00" and "01": "0".equals("00") is
     * false. zeroTextKeyB and oneTextKeyB repeat these exact values.
     */
    public static final String zeroTextKey = "0";

    public static final String oneTextKey = "1";

    public static final String zeroTextKeyB = "0";

    public static final String oneTextKeyB = "1";

    /**
     * The value ends in an underscore, so a suffix can be joined straight on; for example
     * "passwordKeyBoard_" + 3 gives "passwordKeyBoard_3".
     */
    public static final String passwordKeyBoardPrefixKey = "passwordKeyBoard_";

    /**
     * The thousands range runs 1000 through 1004 without gaps. 1000 also has the names code1000b
     * and code1000c, and 1001 also has the name code1001b.
     */
    public static final int code1000 = 1000;

    public static final int code1001 = 1001;

    public static final int code245 = 245;

    public static final int code3b = 3;

    /**
     * 12, 6 and 10 each come back later under a second name: code12b, code6b and code10b.
     */
    public static final int code12a = 12;

    public static final int code6a = 6;

    public static final int code3c = 3;

    public static final int code10 = 10;

    public static final String callbackFlagKey = "callbackFlag";
    
    /**
     * A fixed literal run of '0' characters. Any prefix taken from it with substring(0, n) works
     * only while n is no greater than its length; a larger n throws
     * StringIndexOutOfBoundsException.
     */
    public static final String zeroPaddingKey = "0000000000000000000000";
    
    /**
     * An Android package name held as a plain String. String.equals against it is exact, so a
     * difference in case or an extra space does not match.
     */
    public static final String miuiTsmClientPackageKey = "com.miui.tsmclient";
    
    public static final String rsaEncryptSeIdKey = "rsaEncryptSeId";
    
    public static final String sm2EncryptSeIdKey = "sm2EncryptSeId";
    
    public static final String version0040Key = "01.00.40";
    
    public static final int code47 = 47;
    
    /**
     * Within each group of status words the values are distinct, so equals can tell every member
     * apart: the three account values, the three guideType values, the three nfc values, and the
     * loggedIn, setupComplete and enabled pairs.
     */
    public static final String accountNormalKey = "accountNormal";
    
    public static final String accountAbnormalNeedGuideKey = "accountAbnormalNeedGuide";
    
    public static final String accountAbnormalOtherReasonKey = "accountAbnormalOtherReason";
    
    public static final String guideTypeNoneKey = "guideTypeNone";
    
    public static final String guideTypeUnionPayKey = "guideTypeUnionPay";
    
    public static final String guideTypeVendorPayKey = "guideTypeVendorPay";
    
    /**
     * Mind the casing: "nfcWithSE" and "nfcWithoutSE" end in a capital SE, while "noNfc" is mixed
     * case.
     */
    public static final String nfcWithSeKey = "nfcWithSE";
    
    public static final String nfcWithoutSeKey = "nfcWithoutSE";
    
    public static final String noNfcKey = "noNfc";
    
    public static final String loggedInKey = "loggedIn";
    
    public static final String notLoggedInKey = "notLoggedIn";
    
    /**
     * The second value is spelled "setupInComplete" with a capital C, and an exact comparison
     * needs that capital.
     */
    public static final String setupCompleteKey = "setupComplete";
    
    public static final String setupInCompleteKey = "setupInComplete";
    
    public static final String enabledKey = "enabled";
    
    public static final String disabledKey = "disabled";
    
    /**
     * These are more values from 0 to 4 that repeat earlier codes. code4a and code4b both hold 4,
     * and code3a through code3e all hold 3.
     */
    public static final int code1f = 1;
    
    public static final int code2c = 2;
    
    public static final int code0c = 0;
    
    public static final int code1d = 1;
    
    public static final int code2d = 2;
    
    public static final int code3d = 3;
    
    public static final int code4a = 4;
    
    /**
     * These values are upper-case words, unlike the camelCase values around them, so "credit" or
     * "Credit" would not equal creditKey.
     */
    public static final String creditKey = "CREDIT";
    
    public static final String debitKey = "DEBIT";
    
    public static final String progressCallbackFlagKey = "progressCallbackFlag";
    
    public static final String innerInterfaceFlagKey = "innerInterfaceFlag";
    
    public static final String infoKey = "info";
    
    public static final String signatureKey = "signature";
    
    public static final String packageNameKey = "packageName";
    
    public static final String jarVersionCodeKey = "jarVersionCode";
    
    /**
     * Each key from titleKey to doneRightKey has a value that no other constant here uses.
     */
    public static final String titleKey = "title";
    
    public static final String widthKey = "width";
    
    public static final String heightKey = "height";
    
    public static final String titleHeightKey = "titleHeight";
    
    public static final String rowKey = "row";
    
    public static final String colKey = "col";
    
    public static final String outPaddingLeftKey = "outPaddingLeft";
    
    public static final String outPaddingTopKey = "outPaddingTop";
    
    public static final String outPaddingRightKey = "outPaddingRight";
    
    public static final String outPaddingBottomKey = "outPaddingBottom";
    
    public static final String titleDrawablePaddingKey = "titleDrawablePadding";
    
    public static final String doneRightKey = "doneRight";
    
    public static final int code1000b = 1000;
    
    public static final int code2f = 2;
    
    /**
     * code13 to code19, together with code20 near the top, cover 13 through 20 with exactly one
     * constant per value.
     */
    public static final int code13 = 13;
    
    public static final String verifyMsgKey = "verifyMsg";
    
    public static final String srcPackageNameKey = "srcPackageName";
    
    public static final String resultKey = "result";
    
    public static final int code12b = 12;
    
    public static final String hostPackageNameKey = "hostPackageName";
    
    public static final int code7 = 7;
    
    public static final int codeNeg3 = -3;
    
    public static final int code9 = 9;
    
    public static final int codeNeg5 = -5;
    
    public static final int code3e = 3;
    
    public static final int code15 = 15;
    
    public static final int code16 = 16;
    
    public static final int codeNeg1b = -1;
    
    /**
     * Same value "result" as resultKey; both names refer to the identical interned String.
     */
    public static final String resultAltKey = "result";
    
    public static final int code11 = 11;
    
    public static final int code0e = 0;
    
    public static final int code5 = 5;
    
    public static final int codeNeg7 = -7;
    
    public static final int code14 = 14;
    
    public static final int code17 = 17;
    
    public static final int code1g = 1;
    
    public static final String phoneNumberKey = "phoneNumber";
    
    public static final int code8 = 8;
    
    public static final int code0f = 0;
    
    public static final int code1002 = 1002;
    
    public static final int code1000c = 1000;
    
    public static final int code6b = 6;
    
    public static final String verifyStatusKey = "verifyStatus";
    
    /**
     * Repeats phoneNumberKey's value "phoneNumber", just as interfaceIdAltKey further down repeats
     * interfaceIdKey's "interfaceId".
     */
    public static final String phoneNumberAltKey = "phoneNumber";
    
    public static final int codeNeg1c = -1;
    
    public static final int code18 = 18;
    
    public static final String errorCodeKey = "errorCode";
    
    public static final int codeNeg2 = -2;
    
    public static final String hostHashKey = "hostHash";
    
    public static final int code19 = 19;
    
    public static final int code111 = 111;
    
    public static final int codeNeg4 = -4;
    
    public static final int code1003 = 1003;
    
    public static final String interfaceIdAltKey = "interfaceId";
    
    public static final String errorDescKey = "errorDesc";
    
    public static final int code1001b = 1001;
    
    public static final int code1004 = 1004;
    
    public static final int codeNeg6 = -6;
    
    public static final int code10b = 10;
    
    public static final int codeNeg8 = -8;
    
    public static final int code4b = 4;


    public static final String innerPaddingLeftKey = "innerPaddingLeft";

    public static final String innerPaddingTopKey = "innerPaadingTop";

    public static final String innerPaddingRightKey = "innerPaddingRight";

    public static final String innerPaddingBottomKey = "innerPaddingBottom";

    public static final String confirmBtnOutPaddingRightKey = "confirmBtnOutPaddingRight";

    public static final String confirmBtnWidthKey = "confirmBtnWidth";

    public static final String confirmBtnHeightKey = "confirmBtnHeight";

    /**
     * The keyboard, title, done, del and num backgrounds each have a Bitmap key and a NinePatch
     * key, and the two sets never share a value.
     */
    public static final String keyboardBgBitmapKey = "keyboardBgBitmap";

    public static final String titleBgBitmapKey = "titleBgBitmap";

    public static final String titleIconBitmapKey = "titleIconBitmap";

    public static final String titleDropBitmapKey = "titleDropBitmap";

    public static final String doneBgBitmapKey = "doneBgBitmap";

    public static final String doneForeBitmapKey = "doneForeBitmap";

    public static final String delBgBitmapKey = "delBgBitmap";

    public static final String delForeBitmapKey = "delForeBitmap";

    public static final String numBgBitmapKey = "numBgBitmap";

    public static final String enableDismissOnOutsideTouchKey = "enableDismissOnOutsideTouch";

    public static final String enableDismissOnConfirmClickKey = "enableDismissOnConfirmClick";

    public static final String keyboardBgNinePatchKey = "keyboardBgNinePatch";

    public static final String delBgNinePatchKey = "delBgNinePatch";

    public static final String doneBgNinePatchKey = "doneBgNinePatch";

    public static final String numBgNinePatchKey = "numBgNinePatch";

    public static final String titleBgNinePatchKey = "titleBgNinePatch";

    public static final String enableLightStatusBarKey = "enableLightStatusBar";

    /**
     * Unlike the fields above, this is not a compile-time constant. Charset.forName runs when the
     * class is initialized, so the first read of this field triggers initialization of TsmKeys,
     * while reading the String or int constants does not. The lookup ignores case, so "utf-8"
     * finds UTF-8, which every Java platform must support, and no UnsupportedCharsetException
     * arises.
     */
    public static final Charset utf8Charset = Charset.forName("utf-8");

    public static final String seIdKey = "seId";
    
}
