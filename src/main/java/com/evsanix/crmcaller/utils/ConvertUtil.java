package com.evsanix.crmcaller.utils;

import android.content.res.Resources;

import com.evsanix.crmcaller.AppController;
import com.evsanix.crmcaller.R;

/**
 * The code tables of the CRM, all read from the string arrays: customer type, give-up reason,
 * income and marriage. Unknown text or codes give "".
 */
public class ConvertUtil {

    /**
     * "7类：首次面谈" gives the code of type 7 in customer_type_codes.
     */
    public static String getCustomerTypeCode(String typeName) {
        int end = typeName == null ? -1 : typeName.indexOf("类");
        if (end <= 0) {
            return "";
        }
        String[] codes = res().getStringArray(R.array.customer_type_codes);
        try {
            return codes[Integer.parseInt(typeName.substring(0, end).trim())];
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getAbandonReasonCodeWithName(String reason) {
        return lookup(reason, R.array.add_subtotal_reason_array, R.array.add_subtotal_reason_codes);
    }

    public static String getIncomeStrWithCode(String code) {
        return lookup(code, R.array.income_codes, R.array.income_names);
    }

    public static String getMarriageStrWithCode(String code) {
        return lookup(code, R.array.marriage_codes, R.array.marriage_names);
    }

    private static String lookup(String key, int fromArray, int toArray) {
        String[] from = res().getStringArray(fromArray);
        for (int i = 0; i < from.length; i++) {
            if (from[i].equals(key)) {
                return res().getStringArray(toArray)[i];
            }
        }
        return "";
    }

    private static Resources res() {
        return AppController.getInstance().getResources();
    }
}
