/*
 * Static string utilities: accent folding for search, price formatting, space escaping for URLs,
 * MD5 digests as hex or Base64, and the installed app version. The only state is the pair of fixed
 * lookup arrays used by prepareForSearch.
 */
package cz.seltevex.teetime.cgf.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class StringHelper {

	/**
	 * inputArr[i] is replaced by outPutArr[i], so both arrays must keep the same length and order.
	 */
	private static String[] inputArr = { "\u011B", "\u00E9", "\u0161",
			"\u010D", "\u0159", "\u017E", "\u00FD", "\u00E1", "\u00ED",
			"\u00E9", "\u00FA", "\u016F", "\u010F", "\u0165", "\u0148",
			"\u00F3", "\u00E4", "\u013A", "\u0155", "\u00F4" };

	private static String[] outPutArr = { "e", "e", "s", "c", "r", "z", "y",
			"a", "i", "e", "u", "u", "d", "t", "n", "o", "a", "l", "r", "o" };

	public static String prepareForSearch(String toEdit) {
		// Lowercases with the default locale before replacing, so the lookup table is applied to
		// the lowercased text; null input throws.
		toEdit = toEdit.toLowerCase();
		for (int i = 0; i < inputArr.length; i++) {
			toEdit = toEdit.replaceAll(inputArr[i], outPutArr[i]);
		}
		return toEdit;
	}

	public static String formatPrice(double number, String currency) {
		if (!TextUtils.isEmpty(currency)) {
			// Whole numbers print without decimals, e.g. 12.0 with currency X gives "12 X" and
			// 12.5 gives "12.50 X"; values outside int range fail the cast check and use the
			// two-decimal branch, whose separator follows the default locale.
			if (number == (int) number) {
				return String.format(Locale.US, "%d %s", (int) number, currency);
			} else {
				return String.format("%.2f %s", number, currency);
			}

		} else {
			if (number == (int) number) {
				return String.format(Locale.US, "%d", (int) number);
			} else {
				return String.format("%.2f", number);
			}

		}
	}

	public static String removeCharsForURL(String input) {
		if (!TextUtils.isEmpty(input)) {
			// Only spaces are escaped, as %20; null or empty input is returned unchanged.
			return input.replace(" ", "%20");
		}
		return input;
	}

	public static String getMD5(String input) {
		String strHash = null;
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.update(input.getBytes());
			byte[] hash = digest.digest();
			StringBuilder builder = new StringBuilder();
			// Adding 0x100 and dropping the first character keeps a leading zero, e.g. byte 0x0A
			// gives 266, "10a", then "0a", so the result is 32 hex characters; on
			// NoSuchAlgorithmException the method returns null.
			for (int i = 0; i < hash.length; ++i) {
				builder.append(Integer.toString((hash[i] & 0xFF) + 0x100, 16)
						.substring(1));
			}
			strHash = builder.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return strHash;
	}

	public static String getPasswordHash(String input) {
		String strHash = null;
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so the digest depends on that encoding
			// for non-ASCII input.
			digest.update(input.getBytes());
			byte[] hash = digest.digest();
			// Base64.DEFAULT adds a trailing newline, so the returned string ends with a line
			// break.
			strHash = Base64.encodeToString(hash, Base64.DEFAULT);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return strHash;
	}
	
	public static String getAppVersion(Context context) {
		String version = "";
		try {
			// Any failure in the lookup is printed and leaves the empty string as the result.
			PackageInfo pInfo =	context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = pInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return version;
	}
}
