/*
 * Checks that AppMethod.getMD5Str turns a string's UTF-8 bytes into 32 lowercase hex digits, using
 * an empty string, an ASCII string and a Chinese string whose characters take several bytes each.
 */
package cn.net.torsalix.android.api.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppMethodTest {

	/** HttpProtocol 的请求签名:MD5 为 UTF-8 字节的 32 位小写十六进制 */
	@Test
	public void md5IsLowerCaseHexOfUtf8Bytes() {
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", AppMethod.getMD5Str(""));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", AppMethod.getMD5Str("abc"));
		assertEquals("71f38f399ffad267d4f574228b491789", AppMethod.getMD5Str("温州"));
	}
}
